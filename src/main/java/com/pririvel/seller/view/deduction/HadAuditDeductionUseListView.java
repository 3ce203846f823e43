/*
 * Shows a pull-to-refresh list of deduction records that have already been audited for the
 * logged-in user's store, ten rows per page. Refresh and load-more each build a request map
 * holding the store id and a page number and pass it to the getStoreDeductionAuditPage miner.
 * extractData keeps the whole response in responseData so that hasMoreData can compare the pages
 * requested with the server's total. The adapter binds each record into a row layout that is
 * shared with the pending list, showing the audit time and an approved or rejected status and
 * hiding the row's checkbox.
 */
package com.pririvel.seller.view.deduction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ToAuditDeductionUserListModel;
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

public class HadAuditDeductionUseListView extends PTRListDataView<ToAuditDeductionUserListModel.RecordsBean> {
    /**
     * One-based number of the last page requested. Refresh resets it to 1, and each load-more
     * sets it to the page after the rows shown before the request is built.
     */
    private int pageIndex = 1;
    /**
     * Store of the logged-in user, read once in the constructor; it stays 0 when there is no user
     * or store, and that 0 is then sent as storeId.
     */
    private int storeId;
    /**
     * Last response body stored by extractData; hasMoreData reads its total, so it has to hold the
     * response for the page just loaded.
     */
    private ToAuditDeductionUserListModel responseData;

    public HadAuditDeductionUseListView(Context context) {
        this(context,null);
    }

    public HadAuditDeductionUseListView(Context context,AttributeSet attrs) {
        super(context, attrs);
        setListColor(0);
        User user= LoginManager.getLoginUser();
        if(user!=null && user.getStore()!=null){
            storeId=user.getStore().getStore_id();
        }
    }

    @Override
    protected RecyclerViewBaseAdapter<ToAuditDeductionUserListModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<ToAuditDeductionUserListModel.RecordsBean, SimpleViewHolder>() {


            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_to_audit_deduction_user, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, ToAuditDeductionUserListModel.RecordsBean deductionAmountBean, final int position) {
                TextView tvStoreName=(TextView) ViewUtil.findView(holder.itemView,R.id.tv_store_name);
                TextView tvTakeGoodsDeductionAmount=(TextView) ViewUtil.findView(holder.itemView,R.id.tv_take_goods_deduction_amount);
                TextView tvPurchaseDeductionAmount=(TextView) ViewUtil.findView(holder.itemView,R.id.tv_purchase_deduction_amount);
                TextView tvTotalAmount=(TextView) ViewUtil.findView(holder.itemView,R.id.tv_total_amount);
                TextView tvTime=(TextView) ViewUtil.findView(holder.itemView,R.id.tv_time);
                TextView tvDaiTag=(TextView) ViewUtil.findView(holder.itemView,R.id.tv_dai_tag);
                TextView tvStatus=(TextView) ViewUtil.findView(holder.itemView,R.id.tv_status);
                tvDaiTag.setVisibility(deductionAmountBean.isOpen()?View.VISIBLE:View.GONE);
                CheckedTextView ctvStoreCheck=(CheckedTextView)ViewUtil.findView(holder.itemView,R.id.ctv_store_check);
                ctvStoreCheck.setChecked(deductionAmountBean.isCheck());
                // Rows are recycled, so every visibility is set on each bind: this list shows the
                // time and status and hides the selection checkbox of the shared layout.
                tvTime.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                ctvStoreCheck.setVisibility(View.GONE);
                tvStoreName.setText(deductionAmountBean.getAccountInfo());
                tvTakeGoodsDeductionAmount.setText(deductionAmountBean.getDeductionAmount().toString());
                tvPurchaseDeductionAmount.setText(deductionAmountBean.getPurchaseDeductionAmount().toString());
                tvTotalAmount.setText(deductionAmountBean.getTotalDeductionAmount().toString());
                tvTime.setText("审核时间："+deductionAmountBean.getAuditTime());
                // State 20 is labelled approved and state 30 rejected; any other state leaves the
                // status text empty.
                if(deductionAmountBean.getState()==20){
                    tvStatus.setText("已通过");
                    tvStatus.setTextColor(ColorUtil.parseColor("#2DC475"));
                }else if(deductionAmountBean.getState()==30){
                    tvStatus.setText("已拒绝");
                    tvStatus.setTextColor(ColorUtil.parseColor("#FF0017"));
                }else{
                    tvStatus.setText("");
                }
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The next page follows the rows already loaded at ten per page, so with 20 rows loaded
        // this requests page 20/10+1 = 3.
        pageIndex = getData().size() / 10 + 1;
        ArrayMap<String,Object> arrayMap=new ArrayMap<>();
        arrayMap.put("audit",true);
        arrayMap.put("current",pageIndex);
        arrayMap.put("storeId",storeId);
        arrayMap.put("size",10);
        return ZData.getFactory(PayMentMiners.class).getStoreDeductionAuditPage(arrayMap,observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Refresh always restarts at page 1, so hasMoreData measures from the first page again.
        pageIndex=1;
        ArrayMap<String,Object> arrayMap=new ArrayMap<>();
        arrayMap.put("audit",true);
        arrayMap.put("current",pageIndex);
        arrayMap.put("storeId",storeId);
        arrayMap.put("size",10);
        return ZData.getFactory(PayMentMiners.class).getStoreDeductionAuditPage(arrayMap,observer).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<ToAuditDeductionUserListModel.RecordsBean> list) {
        // Pages requested times ten is compared with the server total: after page 2 with a total
        // of 25, 20 < 25 and more is loaded; after page 3, 30 >= 25 and paging stops. This needs
        // extractData to have stored responseData first.
        int totalCount=responseData.getTotal();
        return pageIndex*10<totalCount;
    }

    @Override
    protected ArrayList<ToAuditDeductionUserListModel.RecordsBean> extractData(DataMiner miner) {
        // Casts the miner's payload to the entity that getStoreDeductionAuditPage produces, keeps
        // the response for hasMoreData, and returns its records as the rows for this page.
        PayMentMiners.StoreDeductionAuditUserEntity responseEntity=(PayMentMiners.StoreDeductionAuditUserEntity)miner.getData();
        responseData=responseEntity.getResponseData();
        return responseData.getRecords();
    }
}
