/*
 * Builds a centered, fade-animated dialog that asks the user to accept or decline a privacy
 * notice. The create factory wires the cancel and ok buttons to caller-supplied Runnables and
 * fills the content text with a spannable string. Two ranges of that string are clickable and open
 * a detail screen through the router, with type=1 or type=2 as the query parameter.
 */
package com.pririvel.seller.user.view.privacystate;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class PrivacyStateDialog  extends DialogView {

    protected PrivacyStateDialog(Context context, int themeResId, int animLayout) {
        super(context, themeResId, animLayout);
    }

    /**
     * Both Runnables are called without null checks, so callers must pass non-null actions.
     */
    public static PrivacyStateDialog create(final Context context, final Runnable cancelAction, final Runnable okAction) {
        final PrivacyStateDialog dialog = new PrivacyStateDialog(context, R.style.DialogThemeDefalut,
                com.pririvel.seller.user.R.layout.dialog_privacy_state);

        dialog.getContentView().findViewById(com.pririvel.seller.user.R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancel dismisses first and then runs the caller's action.
                cancelAction.run();
            }
        });
        TextView textView = dialog.getContentView().findViewById(com.pririvel.seller.user.R.id.tv_content);//协议内容
        textView.setText(context.getString(com.pririvel.seller.user.R.string.tip_privacy_state_dialog));
        // LinkMovementMethod is what lets the TextView deliver taps to the ClickableSpans; without
        // it the links would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The spannable agreement text replaces the plain text set two lines above, so the
        // spannable string is what the user sees.
        textView.setText(buildAgreementText(context));
        dialog.getContentView().findViewById(com.pririvel.seller.user.R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ok runs the caller's action before dismissing, the reverse of the cancel
                // button's order.
                okAction.run();
                dialog.dismiss();
            }
        });

        dialog.setAnimation(com.jalrator.textile.common.R.style.CenterFadeAnim);
        // Touches outside the dialog do not close it, so the user has to pick a button or use
        // back.
        dialog.setCancelableOnTouchOutside(false);
        dialog.setGravity(Gravity.CENTER);
        dialog.build();
        // A cancel that comes from outside the buttons, such as the back key, also runs
        // cancelAction.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelAction.run();
            }
        });
        return dialog;
    }

    /**
     * Spans are placed at fixed character offsets (173 to 182 and 183 to 192) into the agreement
     * string resource. If that text is shorter than 192 characters, setSpan throws
     * IndexOutOfBoundsException, and if it changes, the links cover different words.
     */
    private static SpannableString buildAgreementText(final Context context) {
        String agreement = context.getString(com.pririvel.seller.user.R.string.agreement);
        SpannableString spanString = new SpannableString(agreement);
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the detail screen with type=1; the second span below opens it with type=2.
                Router.openByName(context, "PrivacyStateDetailActivity?type=1");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The text is drawn in the paint's link colour without an underline; a red
                // ForegroundColorSpan is also set over the same range.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 173, 182, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.RED), 173, 182, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Router.openByName(context, "PrivacyStateDetailActivity?type=2");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 183, 192, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.RED), 183, 192, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }
}
