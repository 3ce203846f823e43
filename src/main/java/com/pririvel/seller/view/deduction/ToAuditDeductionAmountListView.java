/*
 * Lists deduction records awaiting audit for the logged-in user's store, lets the user tick
 * records one at a time or all at once, and submits the ticked ones for batch approval or
 * rejection. Paging works as in the audited list: refresh requests page 1, load-more derives the
 * page from the rows shown, and hasMoreData compares the pages requested with the total kept by
 * extractData. Each change to a tick updates the record's check flag and reports the all-checked
 * state and the checked count through IsCheckAllListener. batchAudit reads those flags, sends the
 * joined ids, and on success clears every tick and refreshes.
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
import com.pririvel.seller.model.ToAuditDeductionAmountListModel;
import com.pririvel.seller.service.PayMentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;

public class ToAuditDeductionAmountListView extends PTRListDataView<ToAuditDeductionAmountListModel.RecordsBean> {
    /**
     * One-based number of the last page requested. Refresh resets it to 1, and load-more sets it
     * to the page after the rows shown before building the request.
     */
    private int pageIndex = 1;
    private int storeId;
    /**
     * Receives the select-all state and the checked count after tick changes; while it is null,
     * changes are not reported.
     */
    private IsCheckAllListener checkAllListener;
    /**
     * Recounts the ticks over the loaded records, skipping null entries; isAllCheck stays true
     * only if no non-null record is unchecked. On an empty list nothing is reported, so the
     * select-all control keeps its last state.
     */
    private void notifyCheckAllState(){
        if(ListUtil.isListNotEmpty((List)getData())){
            boolean isAllCheck=true;
            int checkNum=0;
            for(ToAuditDeductionAmountListModel.RecordsBean tempResponseBean:getData()){
                if(tempResponseBean!=null){
                    if(tempResponseBean.isCheck()){
                        ++checkNum;
                    }else{
                        isAllCheck=false;
                    }
                }
            }
            if(checkAllListener!=null){
                checkAllListener.onCheckAllStateChanged(isAllCheck, checkNum);
            }
        }
    }
    /**
     * Sets every non-null record to the same flag, then rebinds all rows so the checkboxes match.
     * The count reported is the number of non-null records when checking and 0 when unchecking,
     * and the listener is called even when the list is empty.
     */
    public void setCheckAll(boolean check){
        int checkNum=0;
        if(ListUtil.isListNotEmpty((List)getData())) {
            for (ToAuditDeductionAmountListModel.RecordsBean tempResponseBean : getData()) {
                if (tempResponseBean != null) {
                    tempResponseBean.setCheck(check);
                    if(check){
                        ++checkNum;
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        if(checkAllListener!=null){
            checkAllListener.onCheckAllStateChanged(check, checkNum);
        }
    }
    public void setIsCheckAllListener(IsCheckAllListener checkAllListener) {
        this.checkAllListener = checkAllListener;
    }
    /**
     * Last response from extractData; hasMoreData reads its total.
     */
    private ToAuditDeductionAmountListModel responseData;

    public ToAuditDeductionAmountListView(Context context) {
        this(context,null);
    }

    public ToAuditDeductionAmountListView(Context context,AttributeSet attrs) {
        super(context, attrs);
        setListColor(0);
        User user= LoginManager.getLoginUser();
        if(user!=null && user.getStore()!=null){
            storeId=user.getStore().getStore_id();
        }
    }

    @Override
    protected RecyclerViewBaseAdapter<ToAuditDeductionAmountListModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<ToAuditDeductionAmountListModel.RecordsBean, SimpleViewHolder>() {


            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_to_audit_deduction_user, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final ToAuditDeductionAmountListModel.RecordsBean deductionAmountBean, final int position) {
                TextView tvStoreName=(TextView) ViewUtil.findView(holder.itemView,R.id.tv_store_name);
                TextView tvTakeGoodsDeductionAmount=(TextView) ViewUtil.findView(holder.itemView,R.id.tv_take_goods_deduction_amount);
                TextView tvPurchaseDeductionAmount=(TextView) ViewUtil.findView(holder.itemView,R.id.tv_purchase_deduction_amount);
                TextView tvTotalAmount=(TextView) ViewUtil.findView(holder.itemView,R.id.tv_total_amount);
                TextView tvTime=(TextView) ViewUtil.findView(holder.itemView,R.id.tv_time);
                TextView tvStatus=(TextView) ViewUtil.findView(holder.itemView,R.id.tv_status);
                final CheckedTextView ctvStoreCheck=(CheckedTextView)ViewUtil.findView(holder.itemView,R.id.ctv_store_check);
                tvStoreName.setText(deductionAmountBean.getShortName());
                tvTakeGoodsDeductionAmount.setText(deductionAmountBean.getDeductionAmountYuan().toString());
                tvPurchaseDeductionAmount.setText(deductionAmountBean.getPurchaseAmountYuan().toString());
                tvTotalAmount.setText(deductionAmountBean.getDeductionTotalAmount().toString());
                tvTime.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
                // The check state comes from the record on every bind because row views are
                // recycled, and the click listener is replaced each time so that it updates the
                // record now bound to the row.
                ctvStoreCheck.setChecked(deductionAmountBean.isCheck());
                ctvStoreCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // CheckedTextView does not toggle itself on click, so the handler flips
                        // it, copies the new state into the record and then recounts for the
                        // select-all control.
                        ctvStoreCheck.setChecked(!ctvStoreCheck.isChecked());
                        deductionAmountBean.setCheck(ctvStoreCheck.isChecked());
                        notifyCheckAllState();
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Ten rows per page: with 10 rows loaded this asks for page 2.
        pageIndex = getData().size() / 10 + 1;
        ArrayMap<String,Object> arrayMap=new ArrayMap<>();
        // Uses the same auditStatus filter as refresh, so both requests page through the same set.
        arrayMap.put("auditStatus",0);
        arrayMap.put("current",pageIndex);
        arrayMap.put("storeId",storeId);
        arrayMap.put("size",10);
        return ZData.getFactory(PayMentMiners.class).getAuditRecordPage(arrayMap,observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Refresh restarts paging at page 1.
        pageIndex=1;
        ArrayMap<String,Object> arrayMap=new ArrayMap<>();
        arrayMap.put("auditStatus",0);
        arrayMap.put("current",pageIndex);
        arrayMap.put("storeId",storeId);
        arrayMap.put("size",10);
        return ZData.getFactory(PayMentMiners.class).getAuditRecordPage(arrayMap,observer).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<ToAuditDeductionAmountListModel.RecordsBean> list) {
        // After page 1 with a total of 15, 10 < 15 and load-more continues; after page 2, 20 >= 15
        // and paging stops.
        int totalCount=responseData.getTotal();
        return pageIndex*10<totalCount;
    }

    @Override
    protected ArrayList<ToAuditDeductionAmountListModel.RecordsBean> extractData(DataMiner miner) {
        // Keeps the whole response for hasMoreData and returns only its records.
        PayMentMiners.StoreDeductionAuditAmountEntity responseEntity=(PayMentMiners.StoreDeductionAuditAmountEntity)miner.getData();
        responseData=responseEntity.getResponseData();
        return responseData.getRecords();
    }
    /**
     * true approves the ticked records and false rejects them. With no rows loaded it returns
     * silently; with rows but none ticked it shows a toast asking the user to tick data and sends
     * nothing.
     */
    public void batchAudit( boolean auditStatus){
        if(ListUtil.isListEmpty(getData())){
            return;
        }
        ArrayMap<String,Object> arrayMap=new ArrayMap<>();
        // 1 approves the checked records, 2 rejects them
        arrayMap.put("auditStatus",auditStatus?1:2);
        String auditIds="";
        for(ToAuditDeductionAmountListModel.RecordsBean tempResponseBean:getData()){
            if(tempResponseBean==null){
                continue;
            }
            if(tempResponseBean.isCheck()){
                // Builds a comma-separated id list with no leading comma, so ids 5 and then 8 give
                // 5,8.
                auditIds=auditIds+(StringUtil.isEmpty(auditIds)?tempResponseBean.getId():(","+tempResponseBean.getId()));
            }
        }
        if(StringUtil.isEmpty(auditIds)){
            ToastUtil.showTextToast(getContext(),"请勾选数据");
            return;
        }
        arrayMap.put("auditIds",auditIds);
        arrayMap.put("storeId",storeId);
        ZData.getFactory(PayMentMiners.class).auditDeductionBalance(arrayMap,new DataMiner.DataMinerObserver(){

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The UI work is posted to the main thread. Ticks are cleared before the refresh,
                // so the select-all control and its count drop back to unchecked and 0.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        setCheckAll(false);
                        refresh();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).execute();
    }
    /**
     * Implemented by the owning view to mirror the list's selection in its select-all control.
     */
    public interface IsCheckAllListener{
        void  onCheckAllStateChanged(boolean isCheckAll, int checkedNum);
    }
}
