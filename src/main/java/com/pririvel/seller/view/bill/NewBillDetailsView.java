/*
 * Detail screen for a single bill. It fetches the bill by billId through BillMiners with the
 * loading indicator turned off, inflates a fixed layout and fills the shared header: subject,
 * icon, signed amount and settlement notice. It then places one sub-view, chosen by the
 * transaction type code, into main_content. setId, setPayMeth and setType must be called before
 * loading, because the fetch reads billId and binding reads payMethod and billType.
 */
package com.pririvel.seller.view.bill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.BillDetailsModel;
import com.pririvel.seller.service.BillMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

public class NewBillDetailsView extends SimpleDataView<BillDetailsModel> {
    private String billId;
    /**
     * String code. Only "1" and "9" get a label text during binding.
     */
    private String payMethod;
    /**
     * Used only to configure the withdrawal sub-view.
     */
    private boolean billType;


    public NewBillDetailsView(Context context) {
        super(context);

    }

    public NewBillDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected DataMiner onCreateDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.getFactory(BillMiners.class).fetchBillDetail(billId, observer).setShowLoading(false);
    }

    @Override
    protected View onCreateContentView(Context ctx) {
        return RelativeLayout.inflate(ctx, R.layout.new_bill_details_view, null);
    }
    /**
     * Takes a String bill id, so it is an overload and does not change the int view id set by
     * View.setId.
     */
    public void setId(String id){
        billId=id;
    }
    public void setPayMeth(String meth){
        payMethod = meth;
    }
    public void setType(boolean type){
        billType =type;
    }
    @Override
    protected void onBindData(View v, BillDetailsModel data) {

        TextView tv_bank_settlement= (TextView) ViewUtil.findView(v, R.id.tv_bank_settlement);
        NestedScrollView scrollview= (NestedScrollView) ViewUtil.findView(v, R.id.scrollview);
        final TextView tv_getgoods_explain= (TextView) ViewUtil.findView(v, R.id.tv_getgoods_explain);
        final TextView tv_pay_meth_= (TextView) ViewUtil.findView(v, R.id.tv_pay_meth);
        View ll_pay_meth= ViewUtil.findView(v, R.id.ll_pay_meth);
        View ll_bottom= ViewUtil.findView(v, R.id.ll_bottom);
        TextView tv_name = (TextView) ViewUtil.findView(v, R.id.tv_details_name);
        tv_name.setText(data.getSubject());
        // The settlement notice is visible only when the bill state is 0. Its text is set in every
        // case, so getSettleAmount must not be null here.
        tv_bank_settlement.setVisibility(data.getBillState()==0?View.VISIBLE:View.GONE);
        tv_bank_settlement.setText("银行结算中（"+data.getSettleAmount().toString()+"）");
        TextView tv_moeny=(TextView)ViewUtil.findView(v, R.id.tv_moeny);
        // The sign comes from the numeric amount, while the shown text comes from getAmountYuan.
        // Positive amounts get a plus prefix; zero and negative amounts show as returned.
        if (data.getAmount() > 0) {
            tv_moeny.setText("+" + data.getAmountYuan());
        } else {
            tv_moeny.setText(data.getAmountYuan());
        }
        ZImageView icon = (ZImageView) ViewUtil.findView(v, R.id.tv_details_img);
        icon.setImageScaleType(ImageView.ScaleType.FIT_XY).setImageUri(data.getIcon());

        RelativeLayout main_content =  (RelativeLayout)ViewUtil.findView(v, R.id.main_content);
        // Clearing first keeps a rebind from stacking a second sub-view under the first.
        main_content.removeAllViews();
        // Each transaction type code picks at most one sub-view. A code in none of the lists
        // leaves main_content empty below the header.
        if (3 == data.getTransType()) {//提现
            NewWithdrawDepositView view = new NewWithdrawDepositView(getContext());
            view.setType(billType);
            view.bind(data);
            main_content.addView(view);
        } else if (6 == data.getTransType() || (9 == data.getTransType() && data.getOrderType() != 2) || 10 == data.getTransType() || 28 == data.getTransType() ||
               30 == data.getTransType()||34 == data.getTransType()||54 == data.getTransType()||55 == data.getTransType()) {
            // Type 9 splits on order type: order type 2 goes to the increase view further down,
            // and any other order type comes here.
            ll_bottom.setVisibility(View.VISIBLE);
            tv_getgoods_explain.setText(currentData.getRemark());
            // The payment-method row's visibility is changed only when payMethod is non-empty.
            // Codes other than 1 and 9 leave its label text unchanged.
            if(StringUtil.isNotEmpty(payMethod)){
                ll_pay_meth.setVisibility(StringUtil.isNotEmpty(payMethod)?View.VISIBLE:View.GONE);
                if(StringUtil.isEqual("1",payMethod)){
                    tv_pay_meth_.setText("正常支付");
                }else if(StringUtil.isEqual("9",payMethod)){
                    tv_pay_meth_.setText("抵扣金额支付(混合)");
                }
            }

            NewBillGetGoodsView view = new NewBillGetGoodsView(getContext());
            // The goods sub-view is handed the outer scroll view before binding.
            view.setScrollview(scrollview);
            view.bind(data);
            main_content.addView(view);
        } else if (4 == data.getTransType() || 42 == data.getTransType() || (9 == data.getTransType() && data.getOrderType() == 2)) {
            NewIncreasedView view = new NewIncreasedView(getContext());
            view.bind(data);
            main_content.addView(view);
        } else if (1 == data.getTransType() || 2 == data.getTransType() || 14 == data.getTransType() ||
                16 == data.getTransType() || 17 == data.getTransType() || 31 == data.getTransType() || 32 == data.getTransType() || 26 == data.getTransType() || 24 == data.getTransType()) {
            // Order and refund codes share one sub-view, which is bound with the same data as the
            // header.
            OrderAndRefundView view = new OrderAndRefundView(getContext());
            view.bind(data);
            main_content.addView(view);
        }

    }
}
