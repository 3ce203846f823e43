/*
 * Shows a centered notice with an HTML title and body, a confirm button, and optionally a row of
 * agreement links with a check box. create inflates the layout and wires the confirm button to the
 * caller's listener, followed by a dismiss when autoDismiss is set. Touches outside the dialog do
 * not close it. startCountDown disables the confirm button and appends the remaining seconds to
 * sureText until CountDownLogic reaches zero. resetSureButton then restores the plain text and
 * enables the button. setAccords turns each agreement that has a name and a URL into a blue
 * clickable span that opens H5Activity. A separate check box flips the flag that isChecked
 * returns, and dismiss stops any running countdown before closing.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.model.NoticeModel;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.CountDownLogic;

import java.util.List;

public class NoticeDialog extends DialogView {
    /**
     * Length in seconds of the confirm-button countdown that startCountDown runs.
     */
    private int countDownSeconds = 10;
    /**
     * Starts unchecked and is toggled only by taps on the agreement check box.
     */
    private boolean checked = false;
    /**
     * Set to true in setAccords once at least one agreement has both a name and a URL.
     */
    private boolean hasAccords = false;
    private boolean autoDismiss = true;
    private boolean needCountDown = false;
    private CountDownLogic countDownLogic;
    private View.OnClickListener sureClickListener;
    /**
     * Base text of the confirm button; the countdown appends the remaining seconds to it.
     */
    private String sureText = "我已阅读";

    NoticeDialog(final Context context, int themeResId, int resId) {
        super(context, themeResId, resId);
    }

    public static NoticeDialog create(final Context context) {
        final NoticeDialog dialog = new NoticeDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_notice);
        View viewById = dialog.getContentView().findViewById(R.id.tv_sure);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller's listener runs before the optional dismiss, so it still sees the
                // dialog showing.
                if (dialog.sureClickListener != null) {
                    dialog.sureClickListener.onClick(view);
                }
                if (dialog.autoDismiss) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);
        dialog.setCancelableOnTouchOutside(false);
        if (dialog.needCountDown) {
            dialog.startCountDown();
        }
        return dialog;
    }

    public NoticeDialog setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public NoticeDialog setContent(String content) {
        // Null or empty content leaves the layout's text. Otherwise the content is parsed as HTML,
        // so tags such as <b> render as styles.
        if (StringUtil.isNotEmpty(content)) {
            ((TextView) getContentView().findViewById(R.id.tv_content)).setText(Html.fromHtml(content));
        }
        return this;
    }

    public NoticeDialog setTitle(String title) {
        // An empty title falls back to the default 温馨提示 heading.
        if (StringUtil.isEmpty(title)) {
            ((TextView) getContentView().findViewById(R.id.tv_title)).setText("温馨提示");
        } else {
            ((TextView) getContentView().findViewById(R.id.tv_title)).setText(Html.fromHtml(title));
        }
        return this;
    }

    public void startCountDown() {
        ((TextView) getContentView().findViewById(R.id.tv_sure)).setEnabled(false);
        countDownLogic = new CountDownLogic(countDownSeconds);
        countDownLogic.setCallback(new CountDownLogic.Callback() {
            @Override
            public void onHmsChanged(final int hour, int minute, int second) {
                // Reaching 0:0:0 stops and drops the logic, then restores the button.
                if (hour == 0 && minute == 0 && second == 0) {
                    if (countDownLogic != null) {
                        countDownLogic.stop();
                        countDownLogic = null;
                    }
                    resetSureButton();
                } else {
                    // Hours are not added; the remaining time is minutes times 60 plus seconds, so
                    // 1 minute 5 seconds shows sureText followed by 65.
                    int seconds = minute * 60 + second;
                    ((TextView) getContentView().findViewById(R.id.tv_sure)).setText(sureText + seconds);
                }
            }

            @Override
            public void onDhmsChanged(int day, int hour, int minute, int second) {

            }
        });
        countDownLogic.start();
    }

    /**
     * Puts back sureText with no number and re-enables the button.
     */
    public void resetSureButton() {
        ((TextView) getContentView().findViewById(R.id.tv_sure)).setText(sureText);
        ((TextView) getContentView().findViewById(R.id.tv_sure)).setEnabled(true);
    }

    @Override
    public void dismiss() {
        // Stopping here keeps the callback from writing to the button of a dismissed dialog.
        if (countDownLogic != null) {
            countDownLogic.stop();
            countDownLogic = null;
        }
        super.dismiss();
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean hasAccords() {
        return hasAccords;
    }

    public NoticeDialog setAccords(final List<NoticeModel.AccordListBean> list) {
        TextView tvArrangementTip = getContentView().findViewById(R.id.tv_arrangement_tip);
        TextView tvArrangement = getContentView().findViewById(R.id.tv_arrangement);
        LinearLayout llArrangement = getContentView().findViewById(R.id.ll_arrangement);
        final CheckedTextView ctArrangement = getContentView().findViewById(R.id.ct_arrangement);
        // A null or empty list hides both the tip and the agreement row.
        if (ListUtil.isListNotEmpty(list)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // The text starts with the 已同意 prefix, followed by one 《name》 span for each usable
            // entry, in list order.
            spannableStringBuilder.append("已同意");
            for (final NoticeModel.AccordListBean accordListBean : list) {
                // Entries that are null, or that lack a non-blank name or URL, are skipped without
                // a span.
                if (accordListBean != null && StringUtil.isNotBlank(accordListBean.getAccord_name()) && StringUtil.isNotBlank(accordListBean.getAccord_url())) {
                    hasAccords = true;
                    // Each usable entry resets the check box to unchecked on screen; the checked
                    // field is not touched.
                    ctArrangement.setChecked(false);
                    SpannableString fuwu = new SpannableString("《" + accordListBean.getAccord_name() + "》");
                    fuwu.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#3A9CED")), 0, fuwu.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Opens the agreement URL in H5Activity with its name as the title and shows
                    // the name in a toast. updateDrawState removes the underline, so only the blue
                    // color marks the link.
                    fuwu.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            context.startActivity(H5Activity.createIntent(context, accordListBean.getAccord_url(), accordListBean.getAccord_name()));
                            ToastUtil.showTextToast(context, accordListBean.getAccord_name());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                    }, 0, fuwu.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(fuwu);
                }
            }
            // Both rows are shown only while hasAccords is true.
            tvArrangementTip.setVisibility(hasAccords ? View.VISIBLE : View.GONE);
            llArrangement.setVisibility(hasAccords ? View.VISIBLE : View.GONE);
            ctArrangement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the field and then shows the new value on the check box.
                    checked = !checked;
                    ctArrangement.setChecked(checked);
                }
            });
            // LinkMovementMethod routes taps on the TextView to the ClickableSpans; without it the
            // links do not respond.
            tvArrangement.setMovementMethod(LinkMovementMethod.getInstance());
            tvArrangement.setText(spannableStringBuilder);
        } else {
            tvArrangementTip.setVisibility(View.GONE);
            llArrangement.setVisibility(View.GONE);
        }
        return this;
    }

    public NoticeDialog setOnSureClickListener(View.OnClickListener listener) {
        this.sureClickListener = listener;
        return this;
    }

    public NoticeDialog setSureText(String text) {
        // Null or empty text is ignored. Otherwise the text replaces both the button label and the
        // base that the countdown uses.
        if (StringUtil.isNotEmpty(text)) {
            this.sureText = text;
            ((TextView) getContentView().findViewById(R.id.tv_sure)).setText(this.sureText);
        }
        return this;
    }
}
