/*
 * Shows the details of one withdrawal: its order number, creation time and bank account, plus a
 * three-stage timeline of start, in-hand and end. The constructors inflate the layout into this
 * LinearLayout and then bind the annotated fields. bind fills the text from a BillDetailsModel.
 * For withdrawal status 1 or 2 it also collapses the in-hand stage and restyles the end stage. The
 * finish button depends on the flag that setType stores before bind runs, and clicking it closes
 * the hosting Activity.
 */
package com.pririvel.seller.view.bill;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.BillDetailsModel;
import com.jalrator.android.framework.ui.data.Bindable;

import java.util.List;

public class NewWithdrawDepositView extends LinearLayout implements Bindable<BillDetailsModel>, View.OnClickListener {
    @BindView(R.id.but_finish)
    Button butFinish;
    @BindView(R.id.iv_withdraw_end_select_point)
    ImageView ivWithdrawEndSelectPoint;
    @BindView(R.id.iv_withdraw_end_unselect_point)
    ImageView ivWithdrawEndUnselectPoint;
    @BindView(R.id.iv_withdraw_in_hand_select_point)
    ImageView ivWithdrawInHandSelectPoint;
    @BindView(R.id.iv_withdraw_in_hand_unselect_point)
    ImageView ivWithdrawInHandUnselectPoint;
    @BindView(R.id.iv_withdraw_start_select_point)
    ImageView ivWithdrawStartSelectPoint;
    @BindView(R.id.line_blue_view1)
    View lineBlueView1;
    /**
     * Bound to the view with id line_gray_view2; both final-status branches of bind hide it.
     */
    @BindView(R.id.line_gray_view2)
    View lineGrayView;
    @BindView(R.id.tv_account_title)
    TextView tvAccountTitle;
    @BindView(R.id.tv_bank_account_name)
    TextView tvBankAccountName;
    @BindView(R.id.tv_bank_account_no)
    TextView tvBankAccountNo;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_trading_hour)
    TextView tvTradingHour;
    @BindView(R.id.tv_trading_time_title)
    TextView tvTradingTimeTitle;
    @BindView(R.id.tv_withdraw_end_status)
    TextView tvWithdrawEndStatus;
    @BindView(R.id.tv_withdraw_end_tip)
    TextView tvWithdrawEndTip;
    @BindView(R.id.tv_withdraw_in_hand_status)
    TextView tvWithdrawInHandStatus;
    @BindView(R.id.tv_withdraw_in_hand_tip)
    TextView tvWithdrawInHandTip;
    @BindView(R.id.tv_withdraw_order_no)
    TextView tvWithdrawOrderNo;
    @BindView(R.id.tv_withdraw_order_no_title)
    TextView tvWithdrawOrderNoTitle;
    @BindView(R.id.tv_withdraw_start_status)
    TextView tvWithdrawStartStatus;
    @BindView(R.id.tv_withdraw_time_end)
    TextView tvWithdrawTimeEnd;
    @BindView(R.id.tv_withdraw_time_in_hand)
    TextView tvWithdrawTimeInHand;
    @BindView(R.id.tv_withdraw_time_start)
    TextView tvWithdrawTimeStart;

    public NewWithdrawDepositView(Context context) {
        this(context, null);
    }

    public NewWithdrawDepositView(Context context, AttributeSet attrs) {
        // Passes -1 as the default style attribute; all three constructors end in the last one, so
        // every path inflates and binds exactly once.
        this(context, attrs, -1);
    }

    public NewWithdrawDepositView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView(){
        // Inflating with this as the root attaches the layout's children to this view.
        // ButterKnife.bind must come after it because it looks each annotated id up among those
        // children and throws if one is absent.
        LinearLayout.inflate(getContext(), R.layout.new_withdraw_deposit_view, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(BillDetailsModel data) {
        // A null model leaves every view as it was, including the finish button's visibility and
        // listener.
        if (data == null) return;
        // Precondition: the list holds at least one entry, because entry 0 gives the start time.
        // For status 1 or 2 it needs a second entry, because entry 1 gives the end time, and on
        // failure also the end status text and reason.
        List<BillDetailsModel.WithdrawalVOListBean> withdrawalVOList = data.getWithdrawalVOList();

        tvWithdrawOrderNo.setText(data.getTradeNo());
        tvTradingHour.setText(data.getCreateTime());
        tvBankName.setText("开户行：" + data.getOpenBank());
        tvBankAccountName.setText("姓名：" + data.getName());
        tvBankAccountNo.setText("卡号：" + data.getBankNo());
        tvWithdrawTimeStart.setText(withdrawalVOList.get(0).getTime());


        // Status 1 hides the in-hand stage's status, tip, time and point, together with the gray
        // line and the end's unselected point. It then shows the end's selected point with the
        // success icon and blue status text. The end status text itself is not set here, so it
        // keeps the layout's text. Any status other than 1 or 2 skips both branches and keeps the
        // inflated layout.
        if (data.getWithdrawalStatus() == 1) {//成功

            ivWithdrawEndUnselectPoint.setVisibility(GONE);
            lineGrayView.setVisibility(GONE);
            tvWithdrawInHandStatus.setVisibility(GONE);
            tvWithdrawInHandTip.setVisibility(GONE);
            ivWithdrawInHandSelectPoint.setVisibility(GONE);
            tvWithdrawTimeInHand.setVisibility(GONE);
            ivWithdrawEndSelectPoint.setVisibility(VISIBLE);

            ivWithdrawEndSelectPoint.setImageResource(R.drawable.icon_succen);
            tvWithdrawEndStatus.setTextColor(getResources().getColor(R.color.common_blue1));


            tvWithdrawTimeEnd.setText(withdrawalVOList.get(1).getTime());

        } else if (data.getWithdrawalStatus() == 2) {//失败
            ivWithdrawEndUnselectPoint.setVisibility(GONE);
            lineGrayView.setVisibility(GONE);
            tvWithdrawInHandStatus.setVisibility(GONE);
            tvWithdrawInHandTip.setVisibility(GONE);
            ivWithdrawInHandSelectPoint.setVisibility(GONE);
            tvWithdrawTimeInHand.setVisibility(GONE);
            ivWithdrawEndSelectPoint.setVisibility(VISIBLE);
            tvWithdrawEndTip.setVisibility(VISIBLE);

            ivWithdrawEndSelectPoint.setImageResource(R.drawable.ic_delete_pic);
            tvWithdrawEndStatus.setTextColor(Color.RED);
            tvWithdrawEndStatus.setText(withdrawalVOList.get(1).getStatus());
            tvWithdrawTimeEnd.setText(withdrawalVOList.get(1).getTime());
            tvWithdrawEndTip.setText(withdrawalVOList.get(1).getReason());
        }

        // The flag is read at bind time, so setType only takes effect on the next bind.
        if (type) {
            butFinish.setVisibility(VISIBLE);
        } else {
            butFinish.setVisibility(GONE);
        }
        butFinish.setOnClickListener(this);
    }

    /**
     * Defaults to false, so the finish button stays hidden unless setType(true) runs before bind.
     */
    private boolean type;

    public void setType(boolean type) {
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // The context is cast to Activity, so this view must be created with an Activity context;
        // any other Context throws ClassCastException on click.
        if (v.getId() == R.id.but_finish) {
            ((Activity) getContext()).finish();
        }
    }
}
