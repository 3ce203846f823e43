/*
 * Shows a pull-to-refresh list of purchase refund audit summaries, one row per merchant, loaded in
 * a single request with paging turned off. The storeId, keyword and type given to the setters are
 * read only when createDataMiner builds the request parameters, so they must be set before a load
 * starts. onPageShow starts that load each time the page is shown. extractData takes the row list
 * out of the response entity, and tapping a row opens the refund audit detail screen for that
 * row's uuid and short name under the current storeId.
 */
package com.pririvel.seller.view.audit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.PurchaseRefundAuditDetailActivity;
import com.pririvel.seller.model.AfterTheAuditPageModel;
import com.pririvel.seller.service.AfterTheAuditMiners;
import com.pririvel.seller.service.PHPDistributionMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.viewpager.Page;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PurchaseAuditView extends PTRListDataView<AfterTheAuditPageModel> implements Page {

    private String storeId;
    private String keyword;
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public PurchaseAuditView(Context context) {
        this(context, null);
    }

    public PurchaseAuditView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // All rows come from the one request built in createDataMiner, and no later pages are
        // fetched.
        setCanLoadMore(false);
        setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<AfterTheAuditPageModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<AfterTheAuditPageModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(getContext(), R.layout.after_sales_audit_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final AfterTheAuditPageModel model, int position) {
                RelativeLayout layout = holder.itemView.findViewById(R.id.rl_after_sales_audit_layout);
                TextView tvMerchant = holder.itemView.findViewById(R.id.tv_after_name);
                TextView tvMoney = holder.itemView.findViewById(R.id.tv_after_total_price);
                TextView tvNum = holder.itemView.findViewById(R.id.tv_after_total_sum);
                // The row title is the short name followed by the account in parentheses.
                tvMerchant.setText(model.getShortName()+"("+model.getAccount()+")");
                // The amount goes through its string form into a BigDecimal and is rounded half-up
                // to two places, so a value printing as 12.345 shows 12.35 and a value of 5 shows
                // 5.00.
                tvMoney.setText(""+ new BigDecimal(String.valueOf(model.getRefundAmount())).setScale(2, BigDecimal.ROUND_HALF_UP));
                tvNum.setText(""+model.getCount());
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //单商家
                        getContext().startActivity(PurchaseRefundAuditDetailActivity.createIntent(getContext(), storeId, model.getShortName(),
                                model.getUuid() + "", false));
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Returns no miner, because paging is switched off in the constructor.
        return null;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("storeId", storeId);
        params.put("keyword", keyword);
        params.put("type", type);

        return ZData.getFactory(AfterTheAuditMiners.class)
                .fetchUserGroup(params, observer)
                .setShowLoading(false);
    }

    @Override
    protected ArrayList<AfterTheAuditPageModel> extractData(DataMiner miner) {
        // The response data is cast to the PHPDistributionMiners page entity, and its response
        // data is the row list handed to the adapter.
        PHPDistributionMiners.AfterTheAuditPageEntity pageEntity = (PHPDistributionMiners.AfterTheAuditPageEntity) miner.getData();
        ArrayList<AfterTheAuditPageModel> listModels = pageEntity.getResponseData();
        return listModels;
    }

    @Override
    public void onPageInit() {
    }

    @Override
    public void onPageShow() {
        // Reloads on every show, so setter changes made while the page was hidden take effect
        // here.
        autoRefresh();
    }

    @Override
    public void onPageHide() {
    }
}
