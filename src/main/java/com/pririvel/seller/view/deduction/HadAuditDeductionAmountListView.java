/*
 * Lists the audit records of the logged-in user's store, ten per page, always requested with
 * auditStatus 3. createDataMiner loads page 1 and createLoadMoreDataMiner loads the page after the
 * rows shown, both through getAuditRecordPage. extractData keeps the response model, and
 * hasMoreData compares the page against its total. Rows reuse the to-audit item layout with the
 * check box hidden and the audit time and status shown.
 */
package com.pririvel.seller.view.deduction;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ToAuditDeductionAmountListModel;
import com.pririvel.seller.service.PayMentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class HadAuditDeductionAmountListView extends PTRListDataView<ToAuditDeductionAmountListModel.RecordsBean> {

    /**
     * Store id taken from the logged-in user at construction and sent as storeId on every request;
     * it stays 0 when there is no user or store.
     */
    private int storeId;
    /**
     * Latest response, set by extractData; hasMoreData reads its total.
     */
    private ToAuditDeductionAmountListModel auditModel;

    //页码
    private int pageIndex = 1;

    public HadAuditDeductionAmountListView(Context context) {
        this(context, null);
    }

    /**
     * The store is read only here, so a later change of login does not update storeId for this
     * view.
     */
    public HadAuditDeductionAmountListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setListColor(0);
        User user = LoginManager.getLoginUser();
        if (user != null) {
            if (user.getStore() != null) {
                storeId = user.getStore().getStore_id();
            }
        }
    }

    @Override
    protected RecyclerViewBaseAdapter<ToAuditDeductionAmountListModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<ToAuditDeductionAmountListModel.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {

                // Shares item_to_audit_deduction_user, so bindData hides or shows parts of it to
                // fit audited records.
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.item_to_audit_deduction_user, null));
            }

            @Override
            protected void bindData(SimpleViewHolder simpleViewHolder, ToAuditDeductionAmountListModel.RecordsBean recordsBean, int i) {
                //商家名
                TextView storeName = (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_store_name);
                TextView takeGoodsAmount = (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_take_goods_deduction_amount);
                //进货保证金
                TextView tvPurchaseDeductionAmount = (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_purchase_deduction_amount);
                //总的金额
                TextView tvTotal = (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_total_amount);
                //审核时间
                TextView tvTime = (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_time);
                //审核状态
                TextView tvStatus = (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_status);
                //选择框
                CheckedTextView mCheckStroView = (CheckedTextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.ctv_store_check);
                // Visibility is set on every bind because rows are recycled.
                mCheckStroView.setVisibility(View.GONE);
                //审核时间
                tvTime.setVisibility(View.VISIBLE);
                //审核状态
                tvStatus.setVisibility(View.VISIBLE);

                storeName.setText(recordsBean.getShortName());

                //货款代扣款
                takeGoodsAmount.setText(recordsBean.getDeductionAmountYuan().toString());
                //进货保证金
                tvPurchaseDeductionAmount.setText(recordsBean.getPurchaseAmountYuan().toString());
                //合计扣款
                tvTotal.setText(recordsBean.getDeductionTotalAmount().toString());
                //审核时间
                tvTime.setText("审核时间：" + recordsBean.getAuditTime());
                // The server's state description is shown first. States 1 and 2 replace it with
                // fixed text and a fixed color. Other states keep the description and the
                // layout's text color.
                ColorStateList defaultStatusColor = (ColorStateList) tvStatus.getTag(R.id.tv_status);
                // The layout's own colors are stored in the view's tag under tv_status on the
                // first bind and restored on each later bind. A recycled row that showed a state 1
                // or 2 color therefore returns to the default for other states.
                if (defaultStatusColor == null) {
                    defaultStatusColor = tvStatus.getTextColors();
                    tvStatus.setTag(R.id.tv_status, defaultStatusColor);
                }
                tvStatus.setTextColor(defaultStatusColor);
                tvStatus.setText(recordsBean.getStateDesc());
                if (recordsBean.getState() == 1) {
                    tvStatus.setText("已通过");
                    tvStatus.setTextColor(ColorUtil.parseColor("#2DC475"));
                }

                if (recordsBean.getState() == 2) {
                    tvStatus.setText("已拒绝");
                    tvStatus.setTextColor(ColorUtil.parseColor("#FF0017"));
                }


            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Page after the rows shown: 10 rows loaded request page 2 and 20 request page 3, so a
        // page that failed is asked for again.
        pageIndex = getData().size() / 10 + 1;
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("auditStatus", 3);
        data.put("current", pageIndex);
        data.put("storeId", storeId);
        // Page size 10 matches the divisor above and the multiplier in hasMoreData.
        data.put("size", 10);
        return ZData.getFactory(PayMentMiners.class).getAuditRecordPage(data, dataMinerObserver).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Refresh resets to page 1 so hasMoreData compares against the first page.
        pageIndex = 1;
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("auditStatus", 3);
        data.put("current", pageIndex);
        data.put("storeId", storeId);

        data.put("size", 10);
        return ZData.getFactory(PayMentMiners.class).getAuditRecordPage(data, dataMinerObserver).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<ToAuditDeductionAmountListModel.RecordsBean> list) {
        // 10 per page: with a total of 15, page 1 has more and page 2 is the last.
        int total = auditModel.getTotal();
        if ((pageIndex * 10) < total) {
            return true;
        }
        return false;
    }

    @Override
    protected ArrayList<ToAuditDeductionAmountListModel.RecordsBean> extractData(DataMiner dataMiner) {
        // The model is kept so hasMoreData can read its total.
        PayMentMiners.StoreDeductionAuditAmountEntity auditAmountEntity = (PayMentMiners.StoreDeductionAuditAmountEntity) dataMiner.getData();
        auditModel = auditAmountEntity.getResponseData();
        return auditModel.getRecords();
    }

}
