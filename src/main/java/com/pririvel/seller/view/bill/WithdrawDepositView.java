/*
 * Renders one withdrawal record. It shows header texts for account type name, order number,
 * creation time and source, plus a description parsed from JSON. A timeline's last step reads as
 * pending, succeeded or failed. The constructor inflates the layout, binds fifteen views, then
 * snapshots the judge step's initial text, colors and time text. bind can run again on the same
 * view, so its non-success branch writes those snapshots back rather than leaving a previous
 * record's result on screen.
 */
package com.pririvel.seller.view.bill;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.GetGoodsbodyModel;
import com.pririvel.seller.model.NewBillDetailsModel;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.data.Bindable;

public class WithdrawDepositView extends LinearLayout implements Bindable<NewBillDetailsModel> {
    @BindView(R.id.wd_capital_state_name)
    TextView wdCapitalStateName;
    @BindView(R.id.wd_order_sn)
    TextView wdOrderSN;
    @BindView(R.id.wd_create_time)
    TextView wdCreateTime;
    @BindView(R.id.wd_source)
    TextView wdSource;
    @BindView(R.id.wd_account_type_name)
    TextView wdAccountTypeName;
    @BindView(R.id.img_to_audit)
    ImageView imgToAudit;
    @BindView(R.id.img_judge)
    ImageView imgJudge;
    @BindView(R.id.line_view2)
    View lineView2;
    @BindView(R.id.line_view3)
    View lineView3;
    @BindView(R.id.line_view4)
    View lineView4;
    @BindView(R.id.tv_to_audit)
    TextView tvToAudit;
    @BindView(R.id.tv_judge)
    TextView tvJudge;
    @BindView(R.id.tv_succeed_time)
    TextView tvSucceedTime;
    @BindView(R.id.tv_to_audit_time)
    TextView tvToAuditTime;
    @BindView(R.id.tv_judge_time)
    TextView tvJudgeTime;

    /**
     * Layout defaults of tvJudge and tvJudgeTime, captured once in the constructor and written
     * back whenever account_type is not 1.
     */
    private CharSequence defaultJudgeText;
    private ColorStateList defaultJudgeColors;
    private CharSequence defaultJudgeTimeText;

    public WithdrawDepositView(Context context) {
        this(context, (AttributeSet)null);
    }

    @Override
    public void bind(NewBillDetailsModel data) {
        wdCapitalStateName.setText(data.getAccount_type_name());
        wdOrderSN.setText(data.getOrder_sn());
        wdCreateTime.setText(data.getCreate_time());
        // Source values 1 and 2 each pick one fixed label; any other value leaves wdSource with
        // whatever text it already had.
        if(data.getSource() == 1) {
            wdSource.setText("支付宝");
        }if(data.getSource() == 2) {
            wdSource.setText("银行卡");
        }
        // capital_body holds a JSON string whose desc field supplies the account type text.
        GetGoodsbodyModel getGoodsBody = ZJson.parseObject(data.getCapital_body(), GetGoodsbodyModel.class);
        wdAccountTypeName.setText(getGoodsBody.getDesc());
        tvSucceedTime.setText(data.getCreate_time());
        // The audit step's text is colored blue on every bind, whatever the account type.
        tvToAudit.setTextColor(Color.BLUE);
        tvToAuditTime.setText(data.getCreate_time());
        if(data.getAccount_type() == 0){
            imgToAudit.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.img_withdraw_color));
        }
        // account_type 1 swaps the line views and turns the judge step blue, with its success
        // text, update time and success icon. Every other value takes the else branch, which
        // resets the judge step to its layout defaults.
        if(data.getAccount_type() == 1){
            lineView3.setVisibility(GONE);
            lineView4.setVisibility(VISIBLE);
            tvJudge.setTextColor(Color.BLUE);
            tvJudge.setText("提现成功");
            tvJudgeTime.setText(data.getUpdate_time());
            imgJudge.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_succeen_type));
            imgToAudit.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.img_withdraw_color));
        }else {
            tvJudge.setText(defaultJudgeText);
            tvJudge.setTextColor(defaultJudgeColors);
            tvJudgeTime.setText(defaultJudgeTimeText);
            lineView3.setVisibility(VISIBLE);
            lineView4.setVisibility(GONE);
            imgJudge.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.img_withdraw_deposit));
        }
        // State 2 builds on the reset done by the else branch above and then overrides the judge
        // icon, color, text and time. For example, account_type 2 gets lineView3 visible and
        // lineView4 gone from the else branch, then red failure text with update_time here.
        if(data.getAccount_type() == 2){
            imgJudge.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_error_type));
            imgToAudit.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.img_withdraw_color));
            tvJudge.setTextColor(Color.RED);
            tvJudge.setText("提现失败");
            tvJudgeTime.setText(data.getUpdate_time());
        }
    }

    public WithdrawDepositView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WithdrawDepositView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(this.getContext(), R.layout.withdraw_deposit_view, this);
        ButterKnife.bind(this);
        // Read only after ButterKnife.bind has filled tvJudge and tvJudgeTime, so the values are
        // the layout's own initial text and colors.
        defaultJudgeText = tvJudge.getText();
        defaultJudgeColors = tvJudge.getTextColors();
        defaultJudgeTimeText = tvJudgeTime.getText();
    }
}
