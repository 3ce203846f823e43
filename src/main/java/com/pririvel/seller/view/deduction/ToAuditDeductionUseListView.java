/*
 * Shows a pull-to-refresh, paged list of the logged-in store's deduction records awaiting audit,
 * lets the user tick rows, and sends the ticked ids as one batch approval or rejection.
 * createDataMiner and createLoadMoreDataMiner request pages of 10 rows. extractData keeps the
 * response so hasMoreData can compare the rows loaded against its total. Check state lives on each
 * RecordsBean. Every change, whether from a row click, setCheckAll or a successful submit, is
 * reported to the check-all listener as (all checked, checked count).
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
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 扣费用户
 */
public class ToAuditDeductionUseListView extends PTRListDataView<ToAuditDeductionUserListModel.RecordsBean> {
    /**
     * Last response model kept by extractData; it is null until the first page has been extracted.
     */
    private ToAuditDeductionUserListModel userListModel;

    /**
     * 1-based number of the last page requested: set to 1 on refresh, raised by each load-more and
     * stepped back when that load fails.
     */
    private int pageIndex = 1;

    /**
     * Read once at construction and sent as storeId on every page request; stays 0 when no user or
     * store is logged in.
     */
    private int storeId;

    /**
     * Set by the wrapper view so its select-all checkbox and counter follow the rows.
     */
    private ToAuditDeductionAmountListView.IsCheckAllListener checkAllListener;

    public ToAuditDeductionUseListView(Context context) {
        this(context, null);
    }

    public ToAuditDeductionUseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setListColor(0);
        User user = LoginManager.getLoginUser();
        if (user != null && user.getStore() != null) {
            storeId = user.getStore().getStore_id();
        }
    }

    /**
     * Recomputes the check state after one row is toggled, skipping null rows. allChecked turns
     * false on any unchecked row, and checkedCount counts the checked ones. Example: rows
     * [checked, unchecked, checked] report (false, 2). An empty list returns without notifying, so
     * the listener keeps its last state.
     */
    private void updateCheckAllState() {
        if (!ListUtil.isListNotEmpty(getData())) {
            return;
        }
        boolean allChecked = true;
        int checkedCount = 0;

        for (ToAuditDeductionUserListModel.RecordsBean temp : getData()) {
            if (temp == null) {
                continue;
            }
            if (temp.isCheck())
                checkedCount += 1;
            else
                allChecked = false;

        }
        ToAuditDeductionAmountListView.IsCheckAllListener listener;
        if ((listener = checkAllListener) != null) {
            listener.onCheckAllStateChanged(allChecked, checkedCount);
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
            protected void bindData(SimpleViewHolder holder, final ToAuditDeductionUserListModel.RecordsBean bean, int position) {
                TextView storeNameView = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_store_name);
                TextView takeGoodsAmountView = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_take_goods_deduction_amount);
                TextView purchaseAmountView = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_purchase_deduction_amount);
                TextView totalAmountView = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_total_amount);
                final TextView timeView = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_time);
                TextView statusView = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_status);
                TextView daiTagView = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_dai_tag);
                daiTagView.setVisibility(bean.isOpen() ? View.VISIBLE : View.GONE);
                final CheckedTextView checkBox = (CheckedTextView) ViewUtil.findView(holder.itemView, R.id.ctv_store_check);
                // This list hides time and status and always shows the checkbox; its state is
                // restored from the bean because holders are reused across rows.
                timeView.setVisibility(View.GONE);
                statusView.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(bean.isCheck());

                // CheckedTextView does not toggle itself on click, so the listener flips it,
                // writes the new state to the bean, then recomputes the check-all state.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkBox.setChecked(!checkBox.isChecked());
                        bean.setCheck(checkBox.isChecked());
                        updateCheckAllState();
                    }
                });

                storeNameView.setText(bean.getAccountInfo());
                // Each amount must be non-null, since toString() is called on it directly.
                takeGoodsAmountView.setText(bean.getDeductionAmount().toString());
                purchaseAmountView.setText(bean.getPurchaseDeductionAmount().toString());
                totalAmountView.setText(bean.getTotalDeductionAmount().toString());
            }
        };
    }


    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The page counter is advanced before the request is built. Example: after the first page,
        // pageIndex goes from 1 to 2 and current=2 is sent.
        pageIndex += 1;
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("audit",false);

        param.put("current", pageIndex);
        param.put("storeId", storeId);
        // The page size of 10 must match the 10 in hasMoreData and in createDataMiner.
        param.put("size", 10);
        // Captured so the error handler can tell whether pageIndex has moved on since this
        // request.
        final int requestedPage = pageIndex;
        final DataMiner.DataMinerObserver inner = observer;
        return ZData.getFactory(PayMentMiners.class).getStoreDeductionAuditPage(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                inner.onDataSuccess(dataMiner);
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Steps the counter back so the next load-more asks for the same page again, but
                // only if no newer request has changed it. Example: page 3 fails while pageIndex
                // is still 3, so it becomes 2 and the next load asks for 3.
                if (pageIndex == requestedPage) {
                    pageIndex = requestedPage - 1;
                }
                return inner.onDataError(dataMiner, error);
            }
        }).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        pageIndex = 1;
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("audit",false);

        param.put("current", pageIndex);
        param.put("storeId", storeId);
        param.put("size", 10);
        return ZData.getFactory(PayMentMiners.class).getStoreDeductionAuditPage(param, observer)
                .setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<ToAuditDeductionUserListModel.RecordsBean> list) {
        // More pages exist while pages loaded times 10 is below the total. Example: a total of 25
        // gives true at page 1 (10) and page 2 (20), and false at page 3 (30). userListModel must
        // already be set by extractData.
        int total = userListModel.getTotal();
        return this.pageIndex * 10 < total;
    }

    @Override
    protected ArrayList<ToAuditDeductionUserListModel.RecordsBean> extractData(DataMiner dataMiner) {
        PayMentMiners.StoreDeductionAuditUserEntity entity = (PayMentMiners.StoreDeductionAuditUserEntity) dataMiner.getData();
        // Kept so that hasMoreData sees the total from this same response.
        userListModel = entity.getResponseData();
        return  userListModel.getRecords();
    }

    /**
     * Collects the ids of checked, non-null rows into one audit request. An empty list returns
     * silently. A list with nothing ticked shows a toast and sends nothing.
     */
    public void submitAudit(boolean isPass) {
        if (ListUtil.isListEmpty(getData())) {
            return;
        }
        ArrayMap<String, Object> param = new ArrayMap<>();
        // 20：通过，30：拒绝
        param.put("state", isPass ? 20 : 30);
        List<Long> checkedIds = new ArrayList<>();
        for (ToAuditDeductionUserListModel.RecordsBean bean : getData()) {
            if (bean == null || !bean.isCheck()) {
                continue;
            }
            checkedIds.add(bean.getId());
        }
        if (ListUtil.isListEmpty(checkedIds)) {
            ToastUtil.showTextToast(getContext(), "请勾选数据");
            return;
        }
        param.put("ids", checkedIds);
        ZData.getFactory(PayMentMiners.class).auditStoreDeduction(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The UI work is posted to the main thread. Clearing checks before refresh reports
                // (false, 0) to the listener.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        setCheckAll(false);
                        refresh();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }

    /**
     * Sets every non-null row to the given state, redraws all rows and reports the result. The
     * count grows only when checking, so unchecking always reports 0, while checking three rows
     * reports (true, 3). The listener is notified even for an empty list.
     */
    public void setCheckAll(boolean isChecked) {
        int checkedCount = 0;
        if (ListUtil.isListNotEmpty(getData())) {
            for (ToAuditDeductionUserListModel.RecordsBean temp : getData()) {
                if (temp == null) {
                    continue;
                }
                temp.setCheck(isChecked);
                if (isChecked) {
                    checkedCount += 1;
                }
            }
        }
        adapter.notifyDataSetChanged();
        ToAuditDeductionAmountListView.IsCheckAllListener listener;
        if ((listener = checkAllListener) != null) {
            listener.onCheckAllStateChanged(isChecked, checkedCount);
        }
    }

    /**
     * Only one listener is held; a later call replaces it.
     */
    public void setIsCheckAllListener(ToAuditDeductionAmountListView.IsCheckAllListener allListener) {
        this.checkAllListener = allListener;
    }

}
