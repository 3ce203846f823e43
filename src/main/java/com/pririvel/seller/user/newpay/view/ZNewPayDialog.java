/*
 * Shows a payment dialog at the bottom of the screen. Its content is a pager that cannot be
 * swiped, holding the main page and the second page, or only the second page when the order's
 * business type is 6. The dialog receives results from both pages through onPayResult and
 * onPayCancel, and decides for each status whether to dismiss, whether to forward to the outer
 * callback, or both. The pay type picked on the main page is kept in payType and pushed into the
 * second page. After show(), every dismissal can report the last stored result, and half a second
 * later the window height is fitted to the current page.
 */
package com.pririvel.seller.user.newpay.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.newpay.action.NewPayResultCallBack;
import com.pririvel.seller.user.newpay.model.NewPayResult;
import com.pririvel.seller.user.newpay.model.ZNewPayOrder;
import com.pririvel.seller.user.pay.model.PayEnum;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class ZNewPayDialog extends DialogView implements NewPayResultCallBack {

    private ZViewPager viewPager;

    private NewPayMainView mainView;
    private NewPaySecondView secondView;
    private ZNewPayOrder payOrder;
    private NewPayResult payResult;
    private PayEnum.PayType payType;

    private NewPayResultCallBack callBack;

    /**
     * Set to true once a success or a cancel has been forwarded directly, which stops the dismiss
     * listener from forwarding a second time; show() clears it for each new showing.
     */
    private boolean resultReported;

    private ZNewPayDialog(Context context, int theme, int layoutId) {
        super(context, theme, layoutId);
    }

    public ZNewPayDialog(Context context, ZNewPayOrder payOrder, NewPayResultCallBack callBack) {
        this(context, R.style.DialogThemeDefalut, R.layout.dialog_view_pay);
        ButterKnife.bind(this, getContentView());
        this.setAnimation(R.style.BottomToTopAnim);
        this.setGravity(Gravity.BOTTOM);
        this.payOrder = payOrder;
        this.callBack = callBack;

        // Business type 6 gives a pager with one page, holding only the second view; any other
        // value gives two pages, main then second.
        final boolean singlePage = payOrder.getBusinessType() == 6;
        // The cast needs the root of dialog_view_pay to be a ZViewPager.
        viewPager = (ZViewPager) getContentView();
        viewPager.setAdapter(new BasePagerAdapter() {
            @Override
            public int getCount() {
                return singlePage ? 1 : 2;
            }

            @Override
            protected View createItemView(Context context, int position) {
                // In single-page mode the only position is 0, yet it still gets the second view.
                if (singlePage)
                    return createSecondView();

                View view = null;
                if (position == 0)
                    view = createMainView();
                else if (position == 1)
                    view = createSecondView();
                return view;
            }
        });

        // With swiping turned off, pages change only through setCurrentItem calls.
        viewPager.setScrollable(false);

        if (!singlePage) {
            // Each time a page is selected, the window is resized to that page's height; no
            // listener is added in single-page mode because there is no page change.
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    View view = null;
                    if (position == 0)
                        view = mainView;
                    else
                        view = secondView;
                    resizeWindow(view);
                }
            });
        }
    }

    /**
     * Stores the page in mainView, where the page listener and the delayed resize in show() can
     * reach it.
     */
    private View createMainView() {
        mainView = new NewPayMainView(context);
        mainView.bindOrder(payOrder, this, new NewPayMainView.OnPayTypeCheckListener() {
            @Override
            public void onPayTypeChecked(PayEnum.PayType payType) {
                ZNewPayDialog.this.payType = payType;
                // The choice is written both to payType, which onPayResult reads for in-progress
                // results, and to the second page.
                secondView.setPayType(payType);
            }
        });
        return mainView;
    }

    private View createSecondView() {
        secondView = new NewPaySecondView(context);
        secondView.bindOrder(payOrder, this);
        return secondView;
    }

    /**
     * 重新计算窗口高度
     */
    private void resizeWindow(View view) {

        if (view == null)
            return;

        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null)
            return;

        DisplayMetrics display = view.getResources().getDisplayMetrics();

        int width = display.widthPixels;
        int height = 0;
        // Width is capped at the screen width, and an UNSPECIFIED height (its size of 0 is
        // ignored) lets the view report its full content height; on a 1080 px wide display the
        // width spec is AT_MOST 1080.
        int w = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int h = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED);

        view.measure(w, h);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.height = view.getMeasuredHeight();
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public void onPayResult(NewPayResult payResult) {
        // Stored even when null, so that a later dismissal reports the latest result.
        this.payResult = payResult;
        if (payResult == null)
            return;

        if (payResult.isPaySuc()) {
            // Marked as reported before dismiss(), so the dismiss listener does not pass the
            // success on again.
            resultReported = true;
            dismiss();
            if (callBack != null) {
                callBack.onPayResult(payResult);
            }
        } else if (payResult.getStatus() == PayEnum.PayStatus.PAY_ING) {
            // An in-progress result keeps the dialog open only for ALI_PAY_BAR and WX_PAY_BAR;
            // resultReported is left false, so a dismissal also forwards the stored result through
            // the listener.
            if (payType != PayEnum.PayType.ALI_PAY_BAR && payType != PayEnum.PayType.WX_PAY_BAR)
                dismiss();
            if (callBack != null) {
                callBack.onPayResult(payResult);
            }
        } else {
            // Any other status: for type 6 the dialog is only dismissed, which leaves the report
            // to the dismiss listener; for other types it stays open and the result is forwarded
            // directly.
            if (payOrder.getBusinessType() == 6) {
                dismiss();
            } else {
                if (callBack != null) {
                    callBack.onPayResult(payResult);
                }
            }
        }
    }

    @Override
    public void onPayCancel() {
        // Flagged before dismissing, so the listener does not follow the cancel with a stored
        // payResult.
        resultReported = true;
        dismiss();
        if (callBack != null) {
            callBack.onPayCancel();
        }
    }

    @Override
    public DialogView show() {
        resultReported = false;
        super.show();
        // Every dismissal reports the stored payResult (null if none arrived), unless a success
        // or a cancel was already passed on, and stops the second view's pay action.
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (callBack != null && !resultReported) {
                    callBack.onPayResult(payResult);
                }
                secondView.stopPayAction();
            }
        });

        // The Handler is bound to the calling thread's looper, so the task runs on that thread 500
        // ms after show; resizeWindow returns early if the chosen page has not been created.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (payOrder.getBusinessType() == 6) {
                    if (secondView != null) {
                        // Type 6 always starts on ALI_PAY_BAR, and storing it in payType keeps the
                        // dialog open when an in-progress result arrives.
                        payType = PayEnum.PayType.ALI_PAY_BAR;
                        secondView.setPayType(payType);
                    }
                    resizeWindow(secondView);
                } else {
                    resizeWindow(mainView);
                }
            }
        }, 500);

        return this;
    }
}
