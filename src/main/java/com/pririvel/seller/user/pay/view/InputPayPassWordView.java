/*
 * Page for entering the payment password: a white vertical layout inflated from
 * view_input_password, with one click handler for back, confirm and forgot password. Back sends
 * null to the callback, moves a parent ZViewPager to page 0 and hides the keyboard. Confirm needs
 * non-empty text, shows a toast otherwise, and passes the text on. Forgot password opens a web
 * page through Router.
 */
package com.pririvel.seller.user.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.R2;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.EditTextWithDelete;

import java.net.URLEncoder;

public class InputPayPassWordView extends LinearLayout {
    @BindView(R2.id.et_pass_word)
    EditTextWithDelete etPassWord;
    /**
     * Null until setInputPassWordCallBack is called, and every handler checks it before use.
     */
    private InputPassWordCallBack callBack;

    public InputPayPassWordView(Context context) {
        this(context, null);
    }

    public InputPayPassWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout.inflate(context, R.layout.view_input_password, this);
        // Must follow the inflate, because binding looks up the R2 ids among the inflated children
        // and fails if they are missing.
        ButterKnife.bind(this);
        setBackgroundResource(R.color.common_text_white);

    }

    @OnClick({R2.id.iv_back, R2.id.tv_sure, R2.id.tv_forget_password})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            if (callBack != null) {
                // Back is the only path that delivers a null password; confirm never passes null
                // or empty text.
                callBack.onPasswordEntered(null);
            }
            // The page changes only when the direct parent is a ZViewPager; otherwise back just
            // notifies and hides the keyboard.
            if (getParent() instanceof ZViewPager) {
                ((ZViewPager) getParent()).setCurrentItem(0);
            }
            KeyboardUtil.hideKeyboard(etPassWord);
        } else if (i == R.id.tv_sure) {
            String passWord = etPassWord.getText().toString();
            // Empty text shows a toast and returns, so neither the callback nor the keyboard hide
            // runs.
            if (StringUtil.isEmpty(passWord)) {
                ToastUtil.showTextToastAsync(getContext(), "请填写支付密码");
                return;
            }
            if (callBack != null) {
                callBack.onPasswordEntered(passWord);
            }
            KeyboardUtil.hideKeyboard(etPassWord);
        } else if (i == R.id.tv_forget_password) {
            String clickUrl = "http://www.shop.example/wap/tmpl/member/usercenter.html?1=1&issetpay=1";
            // Encoding keeps the target's ?, & and = from being read as part of the outer router
            // query; the one-argument encode uses the platform default charset.
            clickUrl = URLEncoder.encode(clickUrl);
            Router.open(getContext(), "apphref://H5Activity?zresource=n&phtml5url=" + clickUrl);
        }
    }

    public void setInputPassWordCallBack(InputPassWordCallBack callBack) {
        this.callBack = callBack;
    }

    public interface InputPassWordCallBack {
        void onPasswordEntered(String password);
    }
}
