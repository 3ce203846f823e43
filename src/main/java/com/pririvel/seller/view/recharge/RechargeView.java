/*
 * Loads the account's amount info, shows the available balance, lists payment methods and starts a
 * recharge. onCreateContentView builds the views and the adapter, onCreateDataMiner fetches the
 * account info, and onBindData fills in the balance and the list. onBindData relies on the views
 * that onCreateContentView created. On submit the amount is validated, the server is asked for a
 * pay serial, and an order goes to ZPayManage. The order carries the pay type last chosen in the
 * list and the callback given to setPayResultCallBack.
 */
package com.pririvel.seller.view.recharge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AmountInfoModel;
import com.pririvel.seller.model.PaySnModel;
import com.pririvel.seller.service.BillMiners;
import com.pririvel.seller.service.ShopMallMiners;
import com.pririvel.seller.user.pay.action.PayResultCallBack;
import com.pririvel.seller.user.pay.action.ZPayManage;
import com.pririvel.seller.user.pay.model.PayEnum;
import com.pririvel.seller.user.pay.model.ZPayOrder;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.AccuracyInputFilter;

import java.math.BigDecimal;
import java.util.ArrayList;

public class RechargeView extends SimpleDataView<AmountInfoModel> {
    private TextView balanceText;
    private Button startChargeButton;
    private ZRecyclerView recyclerView;
    private EditText moneyInput;
    private RecyclerViewBaseAdapter adapter;
    /**
     * Defaults to Alipay, matching the first list item that onBindData checks, so submitting works
     * without any tap.
     */
    private PayEnum.PayType payType = PayEnum.PayType.ALI_PAY;
    private PayResultCallBack payResultCallBack;
    /**
     * Set from the raw input on every submit, before validation, so getPrice returns the last text
     * read even when it was empty or rejected.
     */
    private String price;


    public RechargeView(Context context) {
        super(context);
    }


    /**
     * 发起支付的接口 参数钱的金额
     *
     * @param money
     */
    private void requestPayment(String money) {

        DataMiner miner = ZData.getFactory(BillMiners.class)
                .createPaymentRecharge(money, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // If the response carries no model, the order goes out without a pay
                        // serial.
                        PaySnModel model = ((BillMiners.PaymentInfoEntity) dataMiner.getData()).getResponseData();
                        ZPayOrder order = new ZPayOrder();
                        if (model != null) {
                            order.setPay_sn(model.getPay_sn());
                        }
                        order.setTrade_type("APP");
                        // The payment code follows payType, and any other type leaves it unset.
                        if (payType == PayEnum.PayType.ALI_PAY) {   //支付宝支付
                            order.setPayment_code("alipay");
                        } else if (payType == PayEnum.PayType.WX_PAY) {   //微信支付
                            order.setPayment_code("wxpay");
                        }
                        // The view's context must be an Activity for this cast to succeed.
                        ZPayManage.pay((Activity) getContext(), payType.getType(), order, payResultCallBack);
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {

                        // No error handling happens in this view; the miner receives false.
                        return false;
                    }
                });
        // The request is only built above, and nothing is sent until execute runs.
        miner.execute();
    }


    private void applyInputFilter() {
        AccuracyInputFilter.addAccuracyFilter(moneyInput);
    }


    private void submitRecharge() {
        if (payType == null) {
            ToastUtil.showTextToast(getContext(), "请选择支付类型");
            return;
        }
        // The text is not trimmed, unlike the password dialog's input.
        price = moneyInput.getText().toString();
        if (TextUtils.isEmpty(price)) {
            ToastUtil.showTextToast(getContext(), "请输入金额");
            return;
        }
        // BigDecimal compares by value: "0.005" gives -1 and shows the toast, while "0.01" gives 0
        // and "1" gives 1, and both pass.
        if (new BigDecimal(price).compareTo(new BigDecimal("0.01")) < 0) {
            ToastUtil.showTextToast(getContext(), "输入金额必须大于等于0.01");
            return;
        }
        requestPayment(price);
    }

    private ArrayList<RechargeItemView.RechargeModel> buildRechargeModels() {
        ArrayList<RechargeItemView.RechargeModel> models = new ArrayList<>();
        // The list holds a single Alipay entry, which sits at position 0.
        models.add(new RechargeItemView.RechargeModel(R.drawable.recharge_alipay_icon,
                "支付宝"));
        return models;
    }

    public String getPrice() {
        return price;
    }

    @Override
    protected DataMiner onCreateDataMiner(DataMiner.DataMinerObserver observer) {
        // The account info fetched here arrives in onBindData as AmountInfoModel.
        return ZData.getFactory(ShopMallMiners.class).getAmountInfo(observer); //获取账户信息的接口
    }

    @Override
    protected View onCreateContentView(Context context) {
        final View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_recharge,
                this, false);
        startChargeButton = rootView.findViewById(R.id.start_charge_btn);
        moneyInput = rootView.findViewById(R.id.et_recharge_money);
        startChargeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRecharge();
            }
        });
        applyInputFilter();
        balanceText = rootView.findViewById(R.id.tv_balance);
        recyclerView = rootView.findViewById(R.id.zRecyclerView);
        // Each row is a new RechargeItemView; its checkable behaviour comes from the view, not the
        // holder.
        adapter = new RecyclerViewBaseAdapter<RechargeItemView.RechargeModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent,
                                                            int viewType) {
                return new SimpleViewHolder(new RechargeItemView(RechargeView.this.getContext()));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, RechargeItemView.RechargeModel data, int position) {
                ((Bindable) holder.itemView).bind(data);
            }
        }.setOnItemCheckListener(new RecyclerViewBaseAdapter.OnItemCheckListener<RechargeItemView.RechargeModel>() {
            @Override
            public void onItemCheck(int position, RechargeItemView.RechargeModel data, boolean isChecked) {
                // Positions map to pay types, with 0 for Alipay and 1 for WeChat. The isChecked
                // flag is ignored, so any check event at those positions sets the type.
                if (position == 0) {
                    payType = PayEnum.PayType.ALI_PAY; //支付宝支付
                } else if (position == 1) {
                    payType = PayEnum.PayType.WX_PAY; //微信支付
                }
            }
        });
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerView, 0);
        return rootView;
    }

    public void setPayResultCallBack(PayResultCallBack callBack) {
        this.payResultCallBack = callBack;

    }

    @Override
    protected void onBindData(View itemView, AmountInfoModel data) {
        // The balance is formatted into the string resource's placeholder.
        String text = String.format(getResources().getString(R.string.recharge_remain_money_hint),
                data.getAvailablePredeposit());
        balanceText.setText(text);
        ArrayList<RechargeItemView.RechargeModel> models = buildRechargeModels();
        // Fresh models are built on each bind and appended to the adapter.
        adapter.addData(models);
        // Checking the first item keeps the list's checked row consistent with payType's Alipay
        // default.
        adapter.setItemCheckedAndNotify(models.get(0), true); // default select the first one
    }

}
