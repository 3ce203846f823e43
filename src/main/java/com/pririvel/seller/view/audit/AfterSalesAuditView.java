/*
 * Shows a pull-to-refresh list of after-sales audit summaries for one store, with no paging. Each
 * row shows a short name with its account, a refund amount rounded to two decimals, and a count.
 * Tapping a row opens the detail screen for that item. The list is loaded by a single request
 * built from the storeId, keyword and type fields. Because the view is a page, it reloads whenever
 * it is shown, so the setters must run before the page is shown or refreshed.
 */
package com.pririvel.seller.view.audit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.AfterSalesAuditDetailActivity;
import com.pririvel.seller.model.AfterTheAuditPageModel;
import com.pririvel.seller.service.PHPDistributionMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.viewpager.Page;

import java.math.BigDecimal;
import java.util.ArrayList;

public class AfterSalesAuditView extends PTRListDataView<AfterTheAuditPageModel> implements Page {

    /**
     * Filters sent with the request; storeId is also handed to the detail screen.
     */
    private int type;
    private String storeId;
    private String keyword;

    public AfterSalesAuditView(Context context) {
        this(context, null);
    }

    public AfterSalesAuditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paging is off, which matches createLoadMoreDataMiner returning null.
        setCanLoadMore(false);
        setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<AfterTheAuditPageModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<AfterTheAuditPageModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int viewType) {
                return new SimpleViewHolder(View.inflate(AfterSalesAuditView.this.getContext(), R.layout.after_sales_audit_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final AfterTheAuditPageModel item, int position) {
                RelativeLayout rlAfterSalesAuditLayout = holder.itemView.findViewById(R.id.rl_after_sales_audit_layout);
                TextView tvAfterName = holder.itemView.findViewById(R.id.tv_after_name);
                TextView tvAfterTotalPrice = holder.itemView.findViewById(R.id.tv_after_total_price);
                TextView tvAfterTotalSum = holder.itemView.findViewById(R.id.tv_after_total_sum);
                // The amount goes through its string form before rounding half-up to two places,
                // so 12.345 shows as 12.35.
                BigDecimal p = new BigDecimal(String.valueOf(item.getRefundAmount()));
                tvAfterName.setText(item.getShortName() + "(" + item.getAccount()+")");
                tvAfterTotalPrice.setText("" + p.setScale(2, BigDecimal.ROUND_HALF_UP));
                tvAfterTotalSum.setText("" + item.getCount());

                // The listener captures this row's item, but reads storeId when clicked, so it
                // uses the field's value at that moment.
                rlAfterSalesAuditLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AfterSalesAuditView.this.getContext().startActivity(AfterSalesAuditDetailActivity.createIntent(AfterSalesAuditView.this.getContext(), storeId, item.getShortName(),item.getUuid()));
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // The three filters are serialised to one JSON string and sent under the single key
        // "data".
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        SimpleArrayMap<String, Object> simpleArrayMap = new ArrayMap<>();
        simpleArrayMap.put("storeId", storeId);
        simpleArrayMap.put("keyword", keyword);
        simpleArrayMap.put("type", type);
        params.put("data", ZJson.toJson(simpleArrayMap));
        PHPDistributionMiners miners = ZData.getFactory(PHPDistributionMiners.class);
        return miners.getStoreAppAfterTheAuditPage(params, dataMinerObserver).setShowLoading(false);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        return null;
    }

    @Override
    protected ArrayList<AfterTheAuditPageModel> extractData(DataMiner dataMiner) {
        // The cast assumes the miner from createDataMiner returns an AfterTheAuditPageEntity; any
        // other type fails with ClassCastException.
        return ((PHPDistributionMiners.AfterTheAuditPageEntity) dataMiner.getData()).getResponseData();
    }

    @Override
    public void onPageInit() {

    }

    /**
     * Reloads on every show, so changed filters take effect when the page appears.
     */
    @Override
    public void onPageShow() {
        refresh();
    }

    @Override
    public void onPageHide() {

    }

    /**
     * These setters only store values; nothing reloads until refresh runs.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
