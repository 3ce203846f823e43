/*
 * Lists per-account refund totals for a supplier as a pull-to-refresh page with a single load and
 * no paging. Each refresh calls createDataMiner, which sends the current storeId, keyword and type
 * as supplierId, selectValue and selectType to getStoreRefundUserTotal. extractData hands the
 * response list to the adapter, which shows name and account, the refund amount at two decimals
 * and the goods count in each row. Tapping a row opens AfterFastSalesAuditDetailActivity for that
 * entry. The setters only store values, so they take effect on the next refresh, which onPageShow
 * triggers.
 */
package com.pririvel.seller.view.fastaudit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.AfterFastSalesAuditDetailActivity;
import com.pririvel.seller.model.AfterFastTheAuditPageModel;
import com.pririvel.seller.service.PHPDistributionMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.viewpager.Page;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 售后商品审核
 */
public class AfterFastSalesAuditView extends PTRListDataView<AfterFastTheAuditPageModel> implements Page {

    /**
     * These query values are read each time createDataMiner builds a request, so set them before
     * refreshing.
     */
    private String storeId;

    private String keyword;

    /**
     * Sent as selectType, and 0 until setType is called.
     */
    private int type;

    public AfterFastSalesAuditView(Context context) {
        this(context, null);

    }

    public AfterFastSalesAuditView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The whole result comes from one request, which is why createLoadMoreDataMiner returns
        // null.
        setCanLoadMore(false);

        setListColor(0);

    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("supplierId", storeId);
        map.put("selectValue", keyword);
        map.put("selectType", type);
        // Load errors show no toast in this view.
        return ZData.getFactory(PHPDistributionMiners.class)
                .getStoreRefundUserTotal(map, observer).setShowErrorToast(false);
    }

    @Override
    protected ArrayList<AfterFastTheAuditPageModel> extractData(DataMiner dataMiner) {
        PHPDistributionMiners.AfterFastTheAuditPageEntity entity =
                (PHPDistributionMiners.AfterFastTheAuditPageEntity) dataMiner.getData();
        return entity.getResponseData();
    }

    @Override
    protected RecyclerViewBaseAdapter<AfterFastTheAuditPageModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<AfterFastTheAuditPageModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Inflating with a null parent means the row root's layout_ attributes are not
                // applied from a parent.
                return new SimpleViewHolder(View.inflate(getContext(), R.layout.after_fast_sales_audit_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final AfterFastTheAuditPageModel model, int position) {
                RelativeLayout rl_after_sales_audit_layout = holder.itemView.findViewById(R.id.rl_after_sales_audit_layout);
                TextView tv_after_name = holder.itemView.findViewById(R.id.tv_after_name);
                TextView tv_after_total_price = holder.itemView.findViewById(R.id.tv_after_total_price);
                TextView tv_after_total_sum = holder.itemView.findViewById(R.id.tv_after_total_sum);
                tv_after_name.setText(model.getShortName() + "(" + model.getAccount() + ")");
                // Passing the amount through its string form keeps the decimal digits as printed,
                // then it is rounded half up to two places: 12.345 becomes 12.35 and 7 becomes
                // 7.00.
                tv_after_total_price.setText(new BigDecimal(model.getRefundAmount() + "").setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                tv_after_total_sum.setText(model.getGoodsNum() + "");

                rl_after_sales_audit_layout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // storeId is read when the row is tapped, so a later setStoreId changes
                        // what an already bound row sends.
                        getContext().startActivity(AfterFastSalesAuditDetailActivity.createIntent(getContext(),storeId,
                                model.getShortName(), model.getUuid(), model.isKxFlag()));
                    }
                });
            }
        };
    }

    @Override
    public void onPageInit() {

    }

    @Override
    public void onPageShow() {
        // Each time the page is shown, the list reloads with the current storeId, keyword and
        // type.
        refresh();
    }

    @Override
    public void onPageHide() {

    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
