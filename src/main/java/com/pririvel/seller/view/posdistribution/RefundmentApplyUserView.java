/*
 * Shows a pull-to-refresh, paged list of customers with after-sale totals, for either after-sale
 * type 2 or type 3. getParams builds each request from afterSaleType, the optional name filters
 * and the cursor. createDataMiner clears that cursor so a refresh starts at the first page, and
 * extractData stores the next one for load-more. Tapping a row opens DistributionGoodsListActivity
 * for that customer, with one argument chosen by the type.
 */
package com.pririvel.seller.view.posdistribution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.DistributionGoodsListActivity;
import com.pririvel.seller.model.PosUserStatsModel;
import com.pririvel.seller.service.PosHomeMiners;
import com.jalrator.textile.common.tools.ClickUtils;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;

public class RefundmentApplyUserView extends PTRListDataView<PosUserStatsModel.RecordsBean> {
    /**
     * Only 2 and 3 have a row label and a click target; other values leave the label as is and
     * make taps do nothing.
     */
    int afterSaleType = 2;
    /**
     * Optional filters; each is sent only when non-empty.
     */
    String invoiceName;
    String erpCustomerAccount;
    private PosUserStatsModel stats;
    /**
     * Cursor returned by the last response; null means the next request asks for the first page.
     */
    public Object nextAfterKey = null;

    public RefundmentApplyUserView(Context context) {
        this(context, null);
    }

    public RefundmentApplyUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(true);
        setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<PosUserStatsModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PosUserStatsModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.refundment_apply_user_view, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, PosUserStatsModel.RecordsBean data, int position) {
                TextView shortName = holder.itemView.findViewById(R.id.tv_short_name);
                TextView tv_amount_title = holder.itemView.findViewById(R.id.tv_amount_title);
                if (afterSaleType == 2) {
                    tv_amount_title.setText("退款金额");
                } else if (afterSaleType == 3){
                    tv_amount_title.setText("取消备货金额");
                }
                TextView tvAccountName = holder.itemView.findViewById(R.id.tv_account_name);
                TextView tv_amount = holder.itemView.findViewById(R.id.tv_amount);
                TextView tvTotalNum = holder.itemView.findViewById(R.id.tv_total_num);
                // The short name prefers invoiceName and falls back to erpCustomerAccount when the
                // name is null or empty; null then shows as empty text.
                String text = StringUtil.emptyIfNull(data.getInvoiceName()).equals("") ? data.getErpCustomerAccount() : data.getInvoiceName();
                shortName.setText(StringUtil.emptyIfNull(text));
                tvAccountName.setText(StringUtil.emptyIfNull(data.getErpCustomerAccount()));
                // The amount is shown through toString with a ¥ prefix, not through a price
                // formatter.
                tv_amount.setText("¥" + data.getAmount().toString());
                tvTotalNum.setText("" + data.getNum());

                // The listener is set anew on each bind, so a recycled row always opens the record
                // it currently shows.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Repeated fast taps are dropped so one tap opens only one screen.
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        // The type is read at tap time, so a setType call after binding changes
                        // what a tap opens.
                        int type = afterSaleType;
                        if (type == 2){
                            String title = StringUtil.isNotEmpty(data.getInvoiceName()) ? data.getInvoiceName() : "" + data.getErpCustomerAccount();
                            // Type 2 passes 1 as the seventh argument; the type 3 branch is
                            // identical apart from passing 2.
                            getContext().startActivity(DistributionGoodsListActivity.createIntent(getContext()
                                    , title , "" + data.getCustomerId(),data.getGroupKeyV1(), 4, data.getGroupType(),
                                    1, "", 1,data.getDataSource(),new ArrayList<>(), ""));
                        }else if (type == 3){
                            String title = StringUtil.isNotEmpty(data.getInvoiceName()) ? data.getInvoiceName() : "" + data.getErpCustomerAccount();
                            getContext().startActivity(DistributionGoodsListActivity.createIntent(getContext()
                                    , title , "" + data.getCustomerId(),data.getGroupKeyV1(), 4, data.getGroupType(),
                                    2, "", 1,data.getDataSource(),new ArrayList<>(), ""));
                        }
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver customObserver) {
        return ZData.getFactory(PosHomeMiners.class).getAfterSaleCustomerStats(getParams(), customObserver).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver customObserver) {
        // Cleared before getParams runs so a refresh never sends an earlier cursor.
        nextAfterKey = null;
        return ZData.getFactory(PosHomeMiners.class).getAfterSaleCustomerStats(getParams(), customObserver).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<PosUserStatsModel.RecordsBean> dataList) {
        // False before the first response arrives, since stats is still null.
        return stats != null && stats.isHasNext();
    }

    @Override
    protected ArrayList<PosUserStatsModel.RecordsBean> extractData(DataMiner dataMiner) {
        stats = ((PosHomeMiners.UserStatsDataEntity) dataMiner.getData()).getResponseData();
        // Storing the cursor here lets the next load-more request continue from this page.
        nextAfterKey = stats.getNextAfterKey();
        return stats.getRecords();
    }

    /**
     * Only stores the filters; they take effect at the next getParams call.
     */
    public void setNameFilters(String invoiceName, String erpCustomerAccount) {
        this.invoiceName = invoiceName;
        this.erpCustomerAccount = erpCustomerAccount;
    }

    /**
     * The cursor is sent unchanged, unlike the receive-record list, which turns it into a string
     * on tabs other than 1.
     */
    public ArrayMap<String, Object> getParams() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("afterSaleType", afterSaleType);
        if (StringUtil.isNotEmpty(invoiceName)) {
            params.put("invoiceName", invoiceName);
        }
        if (StringUtil.isNotEmpty(erpCustomerAccount)) {
            params.put("erpCustomerAccount", erpCustomerAccount);
        }
        if (nextAfterKey != null) {
            params.put("nextAfterKey", nextAfterKey);
        }
        // Page size is fixed at 10 and cannot be changed from outside.
        params.put("pageSize", 10);
        return params;
    }

    /**
     * Takes effect at the next request and the next bind or tap.
     */
    public void setType(int type) {
        this.afterSaleType = type;
    }
}
