/*
 * Holds stateless static helpers: dialing a number, copying text to the clipboard, building
 * agreement text with two clickable 《》 ranges, and turning a resource id into an
 * `android.resource` URI string. None of the helpers call each other or share state.
 */
package com.jalrator.textile.common.tools;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.router.Router;

public class Utils {

    /**
     * Empty input does nothing. Input without "tel:" gets it added, so "123" becomes "tel:123".
     * `ACTION_VIEW` opens a dialer rather than placing the call, and failures such as no app to
     * handle it are printed.
     */
    public static void dial(Context context, String tel) {
        if (StringUtil.isEmpty(tel)){
            return;
        }
        String telUrl = tel;
        if (!tel.contains("tel:")){
            telUrl = "tel:" + tel;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(telUrl));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void copyToClipboard(String text, Context context){
        // Puts `text` on the clipboard as plain text, replacing what was there.
        ClipboardManager clipboard =(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
    }

    /**
     * `zhxy` fills the format argument of `tip_arrangement`. The text must contain 《 and 》, or
     * `indexOf` gives -1 and `setSpan` throws.
     */
    public static SpannableString buildPrivacySpannable(final Context context, String zhxy) {
        String textStr = context.getString(R.string.tip_arrangement, zhxy);
        int pos1Start = textStr.indexOf("《");
        // The `+1` makes the range include the closing 》: in "x《A》y" the range runs from 1 to 4
        // and covers 《A》.
        int pos1End = textStr.indexOf("》") + 1;
        SpannableString ss = new SpannableString(textStr);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The first bracketed range opens the detail screen with `type=1`, the last with
                // `type=2`.
                Router.openByName(context, "PrivacyStateDetailActivity?type=1");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the link colour but removes the underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, pos1Start, pos1End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.RED), pos1Start, pos1End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Uses the last 《》 pair; if the text has only one pair, both spans cover the same range.
        int pos2Start = textStr.lastIndexOf("《");
        int pos2End = textStr.lastIndexOf("》") + 1;
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Router.openByName(context, "PrivacyStateDetailActivity?type=2");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, pos2Start, pos2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.RED), pos2Start, pos2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public static String getResourceUri(Context context, int resId){
        try {
            return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                    + context.getResources().getResourcePackageName(resId) + "/"
                    + context.getResources().getResourceTypeName(resId) + "/"
                    + context.getResources().getResourceEntryName(resId)).toString();
        }catch (Exception e){
            return "";
        }
    }

}
