/*
 * Opens the details of one bill from an order number passed in the intent. Its layout fields are
 * bound, and the finish button closes the screen. onCreate asks BillMiners for that bill, and a
 * successful reply is unpacked on the main thread into billDetailsModel.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.BillDetailsModel;
import com.pririvel.seller.service.BillMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseActivity;

public class ShowDetailsActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Null until the detail request succeeds; it is set only from the main-thread runnable in
     * onDataSuccess.
     */
    private BillDetailsModel billDetailsModel;
    @BindView(R.id.tv_withdrawal_ordername)
    TextView tvWithdrawalOrdername;
    @BindView(R.id.tv_withdrawal_order)
    TextView tvWithdrawalOrder;
    @BindView(R.id.tv_trading_hourname)
    TextView tvTradingHourname;
    @BindView(R.id.tv_trading_hour)
    TextView tvTradingHour;
    @BindView(R.id.line_blue_view1)
    View lineBlueView1;
    @BindView(R.id.line_gray_view2)
    View lineGrayView;
    @BindView(R.id.line_blue_view2)
    View lineBlueView2;
    @BindView(R.id.img_to_audit)
    ImageView imgToAudit;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_dispose)
    TextView tvTimeDispose;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.but_finish)
    Button butFinish;
    @BindView(R.id.tv_account_title)
    TextView tvAccountTitle;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_account_name)
    TextView tvBankAccountName;
    @BindView(R.id.tv_bank_account_no)
    TextView tvBankAccountNo;
    /**
     * Order number read from the intent under the key getPayOrderSn and sent as the lookup value
     * of the detail request.
     */
    private String payOrderSn;

    @Override
    protected void parseIntent(Intent intent) {
          payOrderSn = intent.getStringExtra("getPayOrderSn");
    }

    @Override
    public void onClick(View v) {
        // Only the finish button is registered with this listener, so other ids fall through with
        // no action.
        switch (v.getId()){
            case R.id.but_finish: finish();break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_show_details);
        // Binding must come before setOnClickListener, since butFinish is null until
        // ButterKnife.bind fills it.
        ButterKnife.bind(this);
        butFinish.setOnClickListener(this);
        // The request uses payOrderSn, so parseIntent must have stored it before this line runs; a
        // missing extra sends null.
        ZData.getFactory(BillMiners.class).fetchBillDetail(payOrderSn, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // No message is shown on failure, and billDetailsModel stays null.
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // The cast to BillDetailsEntity throws ClassCastException if the miner
                        // holds another type, and the response data is cast to BillDetailsModel
                        // the same way.
                        BaseDataEntity billDetailsEntity = (BillMiners.BillDetailsEntity) dataMiner.getData();
                        billDetailsModel = (BillDetailsModel) billDetailsEntity.getResponseData();
                    }
                });
            }
        });
    }
    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @Override
    protected void saveExtraState(Bundle outState) {

    }
}
