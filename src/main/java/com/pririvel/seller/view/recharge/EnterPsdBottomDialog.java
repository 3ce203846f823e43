/*
 * A bottom dialog that collects a payment password, lets the user mask or reveal it, and on
 * confirm passes the MD5 hash of the trimmed text to a registered listener. The superclass
 * inflates the layout, and ButterKnife then binds the fields and the click handler to it. Empty
 * input shows a toast and fires no callback. The plain text never leaves the dialog through the
 * listener.
 */
package com.pririvel.seller.view.recharge;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.jalrator.android.framework.util.MD5;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.BottomView;

/**
 * 类描述：输入密码的dialog
 */
public class EnterPsdBottomDialog extends BottomView {

    @BindView(R.id.et_input_psd)
    EditText etInputPsd;
    @BindView(R.id.fl_hide_show_data)
    FrameLayout flHideShowData;
    private OnPasswordEnterListener passwordEnterListener;

    public EnterPsdBottomDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.dialog_enter_psd);
        // Binding must follow the super call, because the content view it searches only exists
        // once the superclass has inflated the layout.
        ButterKnife.bind(this, getContentView());
        init();
    }

    private void init() {
    }

    /**
     * Only the text is cleared; the current masking mode and the toggle's selected state stay as
     * they are.
     */
    public void clearInput() {
        etInputPsd.setText("");
    }

    @OnClick({R.id.fl_hide_show_data, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_hide_show_data:
                // The toggle frame's selected flag records whether the text is masked. Starting
                // unselected, the first tap masks the text and selects the frame, and the next tap
                // reveals it and deselects the frame.
                if (view.isSelected()) {
                    //显示密码
                    etInputPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏密码
                    etInputPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                view.setSelected(!view.isSelected());
                break;
            case R.id.tv_confirm:
                // Trimming makes whitespace-only input count as empty, and the hash is taken of
                // the trimmed text.
                String inputPsd = etInputPsd.getText().toString().trim();
                if (TextUtils.isEmpty(inputPsd)) {
                    ToastUtil.showResToast(context, R.string.apply_for_cash_input_psd);
                    return;
                }
                // With no listener set, a valid password is simply dropped, and the dialog is not
                // dismissed here in either case.
                if (this.passwordEnterListener != null) {
                    this.passwordEnterListener.onPasswordEntered(MD5.md5(inputPsd));
                }
                break;
        }
    }

    //输入密码回调
    public void setPasswordEnterListener(OnPasswordEnterListener passwordEnterListener) {
        this.passwordEnterListener = passwordEnterListener;
    }

    public interface OnPasswordEnterListener {
        void onPasswordEntered(String password);

    }

}
