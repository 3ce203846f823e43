/*
 * Dialog showing download progress in a spiral bar and a percentage label, with a title, a notice
 * and two close controls. Both close controls call the optional close callback and then dismiss.
 * The constructor binds the views before any setter can be used.
 */
package com.pririvel.seller.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class DownLoadDialog extends DialogView {
    @BindView(R.id.spiralProgressBar)
    SpiralProgressBar spiralProgressBar;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    public DownLoadDialog(Context context) {

        super(context, R.style.DialogThemeDefalut, R.layout.view_dialog_download);
        // Tapping outside never closes it, so the download can only be closed through the close
        // controls or the dialog's cancelable setting.
        setCancelableOnTouchOutside(false);
        ButterKnife.bind(this, getContentView());
    }

    public void setDialogCancelable(boolean cancelable) {
        getDialog().setCancelable(cancelable);
    }

    public void hideCloseButtons() {
        tv_close.setVisibility(View.GONE);
        iv_close.setVisibility(View.GONE);
    }

    /**
     * Both ids do the same thing: notify the callback, if one is set, and then dismiss.
     */
    @OnClick({R.id.tv_close, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                if (closeCallBack != null) {
                    closeCallBack.onClose();
                }
                dismiss();
                break;
            case R.id.iv_close:
                if (closeCallBack != null) {
                    closeCallBack.onClose();
                }
                dismiss();
                break;
        }
    }

    OnCloseCallBack closeCallBack;

    public void setCloseCallBack(OnCloseCallBack closeCallBack) {
        this.closeCallBack = closeCallBack;
    }

    public interface OnCloseCallBack {
        void onClose();
    }


    /**
     * Restarts the bar animation on every call and stops it once progress reaches the bar's
     * maximum. For example, with a maximum of 100, a progress of 45 shows "45%" and keeps
     * animating, while 100 shows "100%" and stops. Nothing happens if the bar is not bound.
     */
    public void updateProgress(int progress) {
        if (spiralProgressBar != null) {
            spiralProgressBar.startAnimation(600L);
            spiralProgressBar.setProgress(progress);

            if (progress >= spiralProgressBar.getMax()) {
                spiralProgressBar.stopAnimation();
            }

            tv_progress.setText(progress + "%");
        }
    }

    public void setNoticeText(CharSequence text) {
        tv_notice.setText(text);
    }
    public void setTitleText(CharSequence text) {
        tv_title.setText(text);
    }
}
