/*
 * Shows an order's amount and lets the user pick WeChat or Alipay bar payment. The constructor
 * inflates the layout and binds the views, and bindOrder must then be called to set the price,
 * title and offline tip and to store both callbacks. Clicks arrive in onViewClicked. The two
 * options switch payType and the check marks together, the pay button reports the choice and moves
 * the parent pager to page 1, and the close icon reports a cancel.
 */
package com.pririvel.seller.user.newpay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.newpay.action.NewPayResultCallBack;
import com.pririvel.seller.user.newpay.model.ZNewPayOrder;
import com.pririvel.seller.user.pay.model.PayEnum;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.ToastUtil;

/**
 * 支付方式选择
 */
public class NewPayMainView extends LinearLayout {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_wx_pay_amount)
    CheckedTextView tvWxPayAmount;
    @BindView(R.id.tv_zfb_pay_amount)
    CheckedTextView tvZfbPayAmount;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Starts as WeChat to match the check state set in the constructor, so paying without touching
     * an option uses WeChat.
     */
    private PayEnum.PayType payType = PayEnum.PayType.WX_PAY_BAR;
    @BindView(R.id.tv_offline_tip)
    TextView tvOfflineTip;

    /**
     * 回调处理
     */
    private NewPayResultCallBack resultCallBack;

    //支付方式选择回调
    private OnPayTypeCheckListener payTypeCheckListener;

    public NewPayMainView(Context context) {
        this(context, null);
    }

    public NewPayMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation has to come before ButterKnife.bind, because binding looks up the child views
        // by id and fails if they are missing. The check marks can be set only after binding fills
        // the fields.
        inflate(context, R.layout.view_pay_main_new, this);
        setBackgroundResource(R.color.transparent);
        ButterKnife.bind(this);
        tvWxPayAmount.setChecked(true);
        tvZfbPayAmount.setChecked(false);
    }

    /**
     * 立即支付
     */
    private void onPayImmediately() {
        if (payType == null) {
            ToastUtil.showTextToast(getContext(), "请选择支付方式");
            return;
        }
        switch (payType) {
            case WX_PAY_BAR:
            case ALI_PAY_BAR:
                // The listener is told first and the page switch follows. If this view's direct
                // parent is not a ZViewPager, the click does nothing, not even notify the
                // listener.
                if (getParent() instanceof ZViewPager) {
                    if (payTypeCheckListener != null)
                        payTypeCheckListener.onPayTypeChecked(payType);
                    ((ZViewPager) getParent()).setCurrentItem(1);
                }
                break;
        }
    }

    /**
     * Without a bindOrder call, resultCallBack is null and closing has no effect.
     */
    protected void onCloseClicked() {
        if (resultCallBack != null) {
            resultCallBack.onPayCancel();
        }
    }

    public void bindOrder(ZNewPayOrder order, NewPayResultCallBack resultInterface, OnPayTypeCheckListener payTypeCheckListener) {
        // A null order leaves both callbacks unset, so the pay and close buttons stay silent.
        if (order == null) return;

        this.resultCallBack = resultInterface;
        tvPrice.setText(order.getOrder_amount().toString());
        this.payTypeCheckListener = payTypeCheckListener;
        // Types 1, 2, 3 and 5 get the refund title, and any other type keeps the layout's default
        // title. The tip below uses a different set: type 3 gets the title but no tip, and type 4
        // gets neither.
        if (order.getBusinessType() == 1
                || order.getBusinessType() == 2
                || order.getBusinessType() == 3
                || order.getBusinessType() == 5) {
            tvTitle.setText("待退款");
        }
        tvOfflineTip.setVisibility((order.getBusinessType() == 1
                || order.getBusinessType() == 2
                || order.getBusinessType() == 5) ? VISIBLE : GONE);
    }

    /**
     * 确认选择支付方式
     */
    public interface OnPayTypeCheckListener {
        void onPayTypeChecked(PayEnum.PayType payType);
    }

    /**
     * All four ids go to this one method, and the id decides the branch. When selecting an option,
     * the other option is always unchecked, so exactly one is checked.
     */
    @OnClick({R.id.tv_wx_pay_amount, R.id.tv_zfb_pay_amount, R.id.tv_immediate_payment, R.id.image_close})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_wx_pay_amount) {//微信付款
            payType = PayEnum.PayType.WX_PAY_BAR;
            tvWxPayAmount.setChecked(true);
            tvZfbPayAmount.setChecked(false);
        } else if (id == R.id.tv_zfb_pay_amount) {//支付宝付款
            payType = PayEnum.PayType.ALI_PAY_BAR;
            tvZfbPayAmount.setChecked(true);
            tvWxPayAmount.setChecked(false);
        } else if (id == R.id.tv_immediate_payment) {//立即支付
            onPayImmediately();
        } else if (id == R.id.image_close) {
            onCloseClicked();
        }
    }
}
