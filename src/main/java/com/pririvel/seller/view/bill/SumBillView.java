/*
 * Shows the account balance summary, meaning available, cash-available and frozen amounts from one
 * fetch, and offers two actions. The bill-detail action opens BillActivity directly. The
 * withdrawal action first fetches bank card data and opens the withdrawal screen only when the
 * response carries data.
 */
package com.pririvel.seller.view.bill;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.BillActivity;
import com.pririvel.seller.activity.RequestWithdrawalActivity;
import com.pririvel.seller.model.RequestWithdrawalModel;
import com.pririvel.seller.model.SumBillModel;
import com.pririvel.seller.service.BillMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.util.TaskUtil;

public class SumBillView extends SimpleDataView<SumBillModel> implements View.OnClickListener
{
    private TextView availView;
    private TextView cashAvailView;
    private TextView frozenView;
    private TextView billDetailView;
    private TextView requestWithdrawalView;

    public SumBillView(Context context)
    {
        super(context);
    }

    public SumBillView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected DataMiner onCreateDataMiner(DataMiner.DataMinerObserver observer)
    {
        // Data comes from fetchSumBill with the framework's observer, and SimpleDataView passes
        // the result to onBindData.
        return ZData.getFactory(BillMiners.class).fetchSumBill(observer);
    }

    @Override
    protected View onCreateContentView(Context context)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.view_sum_bill, null);
        initViews(view);
        return view;
    }

    private void initViews(View view)
    {
        availView = view.findViewById(R.id.tv_avail);
        cashAvailView = view.findViewById(R.id.tv_cashAvailBal);
        frozenView = view.findViewById(R.id.tv_acctCashFroBal);
        billDetailView = view.findViewById(R.id.bill_detail);
        requestWithdrawalView = view.findViewById(R.id.tv_request_withdrawal);

        // Both clickable views share this listener; onClick branches on the view id.
        billDetailView.setOnClickListener(this);
        requestWithdrawalView.setOnClickListener(this);
    }

    @Override
    protected void onBindData(View view, SumBillModel data)
    {
        availView.setText(data.getAcctAvailBal());
        cashAvailView.setText(data.getCashAvailBal());
        // The frozen amount is prefixed with a fixed label written in code rather than taken from
        // a resource.
        frozenView.setText("提现冻结金额   "+data.getAcctCashFroBal());
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_request_withdrawal:
                // The bank card request runs on its own observer, and its success path posts to
                // the main thread before touching the response and starting an activity.
                ZData.getFactory(BillMiners.class).fetchBankCard(new DataMiner.DataMinerObserver()
                {
                    @Override
                    public void onDataSuccess(final DataMiner data)
                    {
                        TaskUtil.postMain(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // The response is cast to RequestWithdrawalEntity, so
                                // fetchBankCard's result must have that type.
                                BillMiners.RequestWithdrawalEntity entity = (BillMiners.RequestWithdrawalEntity)data.getData();
                                RequestWithdrawalModel model = entity.getResponseData();
                                // The withdrawal screen opens only when the response data is
                                // non-null; otherwise nothing happens.
                                if (model != null)
                                {
                                    getContext().startActivity(new Intent(getContext(), RequestWithdrawalActivity.class));
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner data, DataMiner.DataMinerError error)
                    {
                        // On error nothing opens, and this observer reports the error as not
                        // handled.
                        return false;
                    }
                }).execute();
                break;
            case R.id.bill_detail:
                // Bill detail opens directly, with no request first.
                getContext().startActivity(new Intent(getContext(), BillActivity.class));
                break;
        }
    }


}
