/*
 * Shows a pull-to-refresh, load-more list of payment records for a date range, filtered either by
 * customer account or by invoice name. The first load and every load-more build the same request
 * from getMapRes, which reads the public filter fields and the paging cursor nextAfterKey.
 * extractData keeps each response and moves nextAfterKey forward, so the next load-more continues
 * after the last page. hasMoreData compares the page length with pageSize. Each row shows the
 * amounts per payment method and passes clicks to an optional OnItemClickListener.
 */
package com.pririvel.seller.view.posdistribution;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.pririvel.seller.R;
import com.pririvel.seller.model.StatisticListModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.EnumConfig;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

public class DistributionRecordListView  extends PTRListDataView<StatisticListModel.RecordsBean> {

    public String invoiceName;
    public String erpCustomerAccount;
    /**
     * Chooses the filter sent by getMapRes: 1 sends erpCustomerAccount, 2 sends invoiceName, and
     * any other value sends neither.
     */
    public int searchType = 2;
    public Object nextAfterKey = null;
    /**
     * Both bounds start from the same getDateOffset(0) value, so by default the range is one day
     * once getMapRes adds 00:00:00 to the start and 23:59:59 to the end.
     */
    public String startTime = ToolUtils.getDateOffset(0);
    public String endTime = ToolUtils.getDateOffset(0);

    /**
     * Sent as the page size and also read by hasMoreData: a page of 10 or more records with the
     * default of 10 allows another load-more, while a page of 7 ends paging.
     */
    public int pageSize = 10;
    /**
     * Overwritten by every extractData call, so it only ever holds the most recent page's
     * response.
     */
    private StatisticListModel lastResponse;
    private Context context;
    private OnItemClickListener itemClickListener;
    public void setOnItemClickListener(OnItemClickListener l){
        this.itemClickListener = l;
    }

    /**
     * Unlike the AttributeSet constructor, this one does not call setCanLoadMore(true) or
     * setListColor(0).
     */
    public DistributionRecordListView(Context context) {
        super(context);
        this.context = context;
    }

    public DistributionRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setCanLoadMore(true);
        setListColor(0);
    }

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }

    @Override
    protected RecyclerViewBaseAdapter<StatisticListModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<StatisticListModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Inflated without a parent, so the root layout params in the item layout are not
                // applied against the list.
                View itemView = View.inflate(parent.getContext(), R.layout.distribution_records_item,null);
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final StatisticListModel.RecordsBean item, final int position) {

                if (item!=null){
                    TextView tv_name= holder.itemView.findViewById(R.id.tv_name);
                    TextView tv_no= holder.itemView.findViewById(R.id.tv_no);
                    TextView tv_time= holder.itemView.findViewById(R.id.tv_time);
                    TextView tv_received_amount= holder.itemView.findViewById(R.id.tv_received_amount);
                    TextView tv_platform_balance= holder.itemView.findViewById(R.id.tv_platform_balance);
                    TextView tv_account_payment= holder.itemView.findViewById(R.id.tv_account_payment);
                    TextView tv_deduction= holder.itemView.findViewById(R.id.tv_deduction);
                    TextView tv_offline= holder.itemView.findViewById(R.id.tv_offline);

                    tv_name.setText(item.getInvoiceName());
                    // Falls back to the invoice name when the record has no ERP customer account,
                    // so the number line is never left blank by a missing account.
                    if (ToolUtils.isNullOrEmpty(item.getErpCustomerAccount())){
                        tv_no.setText(""+item.getInvoiceName());
                    }else {
                        tv_no.setText(""+item.getErpCustomerAccount());
                    }

                    if (ToolUtils.isNullOrEmpty(item.getPayTime())){
                        tv_time.setText("--");
                    }else {
                        // Every dash in the pay time becomes a dot, and a missing pay time shows
                        // "--" instead.
                        tv_time.setText(""+item.getPayTime().replace("-","."));
                    }

                    // All five amounts are reset before the loop because view holders are reused:
                    // a method missing from this record would otherwise keep the amount from a row
                    // bound earlier.
                    tv_platform_balance.setText("0.00");
                    tv_account_payment.setText("0.00");
                    tv_deduction.setText("0.00");
                    tv_offline.setText("0.00");
                    tv_received_amount.setText("0.00");

                    // Each payment-method entry is compared with the four known codes. An
                    // unmatched code is ignored, and if a code appears twice, the later entry's
                    // amount wins.
                    for (int i = 0;i<item.getPayMethList().size();i++){
                        if (item.getPayMethList().get(i).getPayMeth().equals(EnumConfig.PaymentType.PLATFORM_BALANCE.getCode())){
                            tv_platform_balance.setText(ToolUtils.formatPrice(""+item.getPayMethList().get(i).getAmount()));
                        }
                        if (item.getPayMethList().get(i).getPayMeth().equals(EnumConfig.PaymentType.ACCOUNT_PAYMENT.getCode())){
                            tv_account_payment.setText(ToolUtils.formatPrice(""+item.getPayMethList().get(i).getAmount()));
                        }
                        if (item.getPayMethList().get(i).getPayMeth().equals(EnumConfig.PaymentType.DEDUCTION.getCode())){
                            tv_deduction.setText(ToolUtils.formatPrice(""+item.getPayMethList().get(i).getAmount()));
                        }
                        if (item.getPayMethList().get(i).getPayMeth().equals(EnumConfig.PaymentType.OFFLINE.getCode())){
                            tv_offline.setText(ToolUtils.formatPrice(""+item.getPayMethList().get(i).getAmount()));
                        }
                    }
                    // The received amount comes from the record's total, not from adding up the
                    // per-method amounts shown above.
                    tv_received_amount.setText(ToolUtils.formatPrice(""+item.getTotalAmount()));

                    // The position is captured when the row is bound and is only passed on if a
                    // listener was set through setOnItemClickListener.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (itemClickListener!=null) {
                                itemClickListener.onItemClick(view,position);
                            }
                        }
                    });
                }
            }
        };
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Refresh and load-more send identical parameters; only the nextAfterKey held at call time
        // tells the pages apart. The miner's own loading indicator is turned off.
        return ZData.getFactory(DistributionMiners.class).getPayTradePage(getMapRes(), observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.getFactory(DistributionMiners.class).getPayTradePage(getMapRes(), observer).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<StatisticListModel.RecordsBean> recordsBeans) {
        // The list is tested through its string form. When isNullOrEmpty does not flag it, the
        // result is true only for a full page, which is at least pageSize records.
        return ToolUtils.isNullOrEmpty(""+recordsBeans)?false:(pageSize <= recordsBeans.size());
    }

    @Override
    protected ArrayList<StatisticListModel.RecordsBean> extractData(DataMiner miner) {
        // Casts without a check, so the miner's data must be a statisticEntity.
        DistributionMiners.statisticEntity entity = (DistributionMiners.statisticEntity)miner.getData();
        lastResponse = entity.getResponseData();

        // The cursor changes only when the response carries a key, so a response without one
        // leaves the previous cursor for the next request.
        if (!ToolUtils.isNullOrEmpty(""+lastResponse.getNextAfterKey())){
            nextAfterKey = lastResponse.getNextAfterKey();
        }
        return lastResponse.getRecords();
    }

    public ArrayMap<String, Object> getMapRes() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        //满足翻页
        if (!ToolUtils.isNullOrEmpty(""+nextAfterKey)){
            // Once a page has returned a key, that key is sent on every later request built here,
            // including a refresh, until the field is changed from outside.
            map.put("nextAfterKey",nextAfterKey);
        }

        map.put("pageSize",pageSize);
        map.put("startTime", startTime + " 00:00:00");
        map.put("endTime",endTime + " 23:59:59");
        // With searchType 1 and account "A01", the map gets erpCustomerAccount=A01 and no
        // invoiceName, even if invoiceName is set.
        if (searchType == 1 && !ToolUtils.isNullOrEmpty(erpCustomerAccount)){
            map.put("erpCustomerAccount",erpCustomerAccount);
        }
        if (!ToolUtils.isNullOrEmpty(""+ invoiceName) && searchType == 2){
            map.put("invoiceName",invoiceName);
        }
        // Logs the full request map as JSON at error level on every request.
        Log.e("map请求数据",new Gson().toJson(map));
        return map;
    }

    /**
     * Exposes the adapter held by the base class so callers can read the bound records.
     */
    public RecyclerViewBaseAdapter<StatisticListModel.RecordsBean, ?> getAdapter() {
        return adapter;
    }
}
