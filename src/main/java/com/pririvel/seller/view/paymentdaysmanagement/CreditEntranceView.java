/*
 * Shows credit statistics for the logged-in user's store and serves as an entry panel to related
 * list screens. The constructor captures the store id once, and createDataMiner requests the
 * statistics with it. createContentView inflates the layout and caches the child views, and
 * bindData writes the counts and amount into those cached views. Each of the five clickable rows
 * opens its own activity.
 */
package com.pririvel.seller.view.paymentdaysmanagement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.HistoryBillActivity;
import com.pririvel.seller.activity.NotBillActivity;
import com.pririvel.seller.activity.PreferentialPaymentAuditActivity;
import com.pririvel.seller.activity.ToAuditListActivity;
import com.pririvel.seller.activity.TobepaidPaymentActivity;
import com.pririvel.seller.model.StatsDataModel2;
import com.pririvel.seller.service.PayMentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

public class CreditEntranceView extends PTRDataView<StatsDataModel2> implements View.OnClickListener {

    private RelativeLayout rlToAudit; //待审核
    private RelativeLayout rlTobepaidPayment;  //应付账期
    private RelativeLayout rlUnfinishedBill;   //未出账账单
    private RelativeLayout rlHistoryBill;      //历史账单
    private TextView tvToAuditNum;              //待审核数
    private TextView tvShouldAlsoAmount;        //应还金额
    private RelativeLayout rlPreferentialPayment;
    private TextView tvPreferentialPaymentNum;

    /**
     * Store id taken from the login user at construction. It stays 0 when no user or store is
     * available, and it is never read again from the login, so later logins don't update it.
     */
    private int storeId;

    public CreditEntranceView(Context context) {
        this(context, null);
    }

    public CreditEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        User user = LoginManager.getLoginUser();
        if (user != null && user.getStore() != null) {
            storeId = user.getStore().getStore_id();
        }
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver listener) {
        // Builds the statistics request with loading display turned off, using the store id
        // captured in the constructor.
        return ZData.getFactory(PayMentMiners.class).getCreditStatistics(storeId, listener).setShowLoading(false);
    }

    @Override
    protected View createContentView(Context context) {
        // Inflated without a parent. The found views are kept in fields because bindData writes to
        // them instead of searching contentView, so this must run before bindData.
        View view = LayoutInflater.from(context).inflate(R.layout.credit_entrance_view, null);
        rlToAudit = view.findViewById(R.id.rl_to_audit);
        rlTobepaidPayment = view.findViewById(R.id.rl_tobepaid_payment);
        rlUnfinishedBill = view.findViewById(R.id.rl_unfinished_bill);
        rlHistoryBill = view.findViewById(R.id.rl_history_bill);
        tvToAuditNum = view.findViewById(R.id.tv_to_audit_num);
        tvShouldAlsoAmount = view.findViewById(R.id.tv_should_also_amount);

        rlPreferentialPayment = view.findViewById(R.id.rl_preferential_payment);
        tvPreferentialPaymentNum = view.findViewById(R.id.tv_preferential_payment_num);

        // All five rows share this view's onClick, which dispatches on the clicked row's id.
        rlToAudit.setOnClickListener(this);
        rlTobepaidPayment.setOnClickListener(this);
        rlUnfinishedBill.setOnClickListener(this);
        rlHistoryBill.setOnClickListener(this);
        rlPreferentialPayment.setOnClickListener(this);
        return view;
    }

    @Override
    protected void bindData(View contentView, StatsDataModel2 dataModel) {
        // The label prefix is three characters and the suffix one, so the span from 3 to length -
        // 1 colors only the count. For example, a count of 12 gives a six-character string and the
        // span [3, 5).
        SpannableString ssToAuditNum = new SpannableString("待审核" + dataModel.getContractCheckNum() + "个");
        ssToAuditNum.setSpan(new ForegroundColorSpan(Color.parseColor("#FA6400")), 3, ssToAuditNum.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvToAuditNum.setText(ssToAuditNum);

        // The five-character prefix leaves the span from 5 to the end covering the currency sign
        // and the formatted amount.
        SpannableString ssShouldAlsoAmount = new SpannableString("应还金额：" + "¥" + dataModel.getRepamentTotalAmountFm());
        ssShouldAlsoAmount.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2D51")), 5, ssShouldAlsoAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvShouldAlsoAmount.setText(ssShouldAlsoAmount);

        // Uses the same label and span rule as the audit count, applied to the discount check
        // count.
        SpannableString ssPreferentialPaymentNum = new SpannableString("待审核" + dataModel.getDiscountCheckNum() + "个");
        ssPreferentialPaymentNum.setSpan(new ForegroundColorSpan(Color.parseColor("#FA6400")), 3, ssPreferentialPaymentNum.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPreferentialPaymentNum.setText(ssPreferentialPaymentNum);
    }

    @Override
    public void onClick(View v) {
        // Each case starts a plain intent with no extras; a click on any other view id does
        // nothing.
        switch (v.getId()) {
            case R.id.rl_history_bill:   //历史账单
                getContext().startActivity(new Intent(getContext(), HistoryBillActivity.class));
                break;
            case R.id.rl_to_audit:      //待审核
                getContext().startActivity(new Intent(getContext(), ToAuditListActivity.class));
                break;
            case R.id.rl_tobepaid_payment:  //应付账期
                getContext().startActivity(new Intent(getContext(), TobepaidPaymentActivity.class));
                break;
            case R.id.rl_unfinished_bill:   //未出账单
                getContext().startActivity(new Intent(getContext(), NotBillActivity.class));
                break;
            case R.id.rl_preferential_payment: // 优惠还款
                getContext().startActivity(new Intent(getContext(), PreferentialPaymentAuditActivity.class));
                break;
        }
    }
}
