/*
 * Pull-to-refresh list of pending orders, fetched ten at a time from
 * WholesaleOrderPlacementMiners.getPendingOrderListPage and optionally filtered by operator name
 * and customer. createDataMiner restarts at page 1, and createLoadMoreDataMiner moves to the next
 * page; both share currentPage. extractData stores each response in pendingOrderData, which
 * hasMoreData then reads, so hasMoreData depends on extractData having run for the same response.
 * Each row sums its items into sale and return counts and a net amount. The row's load and delete
 * actions go to StatisticsListener.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.model.CustomerListModel;
import com.pririvel.seller.model.PendingOrderListModel;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LoadPendingOrderListView extends PTRListDataView<PendingOrderListModel.RecordsBean> {
    /**
     * Latest page response. It stays null until the first extractData.
     */
    private PendingOrderListModel pendingOrderData;
    /**
     * Page number sent as "current". createDataMiner resets it to 1, and createLoadMoreDataMiner
     * increments it before each request.
     */
    private int currentPage = 1;

    /**
     * Must be set before a row's load or delete is tapped, since the row click handlers call it
     * without a null check.
     */
    StatisticsListener statisticsListener;
    /**
     * Optional filter. When non-null, its invoice name and id are sent with every page request.
     */
    CustomerListModel customerModel;
    /**
     * Optional filter, sent only when non-empty.
     */
    String operatorName;

    public LoadPendingOrderListView(Context context) {
        this(context, null);
    }

    public LoadPendingOrderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(true);
        setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<PendingOrderListModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PendingOrderListModel.RecordsBean, MyViewHolder>() {
            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(final MyViewHolder holder, final PendingOrderListModel.RecordsBean recordsBean, int position) {
                holder.itemView.getContext();
                holder.customerView.setText("客户：" + recordsBean.getInvoiceName());
                holder.operatorView.setText("操作员：" + recordsBean.getOperatorName());

                // Item totals are recomputed on every bind from the record's item list. Null
                // entries in the list are skipped.
                List<PendingOrderListModel.RecordsBean.PendingOrderItemVosBean> pendingOrderItemVos = recordsBean.getPendingOrderItemVos();
                if (pendingOrderItemVos != null) {
                    BigDecimal allSalePrice = new BigDecimal("0.00");
                    BigDecimal allReturnPrice = new BigDecimal("0.00");
                    int saleTotal = 0;
                    int returnTotal = 0;
                    // type 1 is a sale, anything else a return
                    for (PendingOrderListModel.RecordsBean.PendingOrderItemVosBean pendingOrderItemVosBean : pendingOrderItemVos) {
                        if (pendingOrderItemVosBean != null) {
                            // For example, a sale of 2 at 10.00 and a return of 1 at 5.00 show
                            // sale count 2, return count -1 and ￥15.00 in blue. Returns worth more
                            // than sales give a negative amount in red.
                            if (pendingOrderItemVosBean.getType() == 1) {
                                saleTotal += pendingOrderItemVosBean.getQuantity();
                                // getUnitPrice must be non-null for every item counted.
                                allSalePrice = allSalePrice.add(pendingOrderItemVosBean.getUnitPrice().multiply(new BigDecimal(pendingOrderItemVosBean.getQuantity())));
                            } else {
                                allReturnPrice = allReturnPrice.add(pendingOrderItemVosBean.getUnitPrice().multiply(new BigDecimal(pendingOrderItemVosBean.getQuantity())));
                                returnTotal += pendingOrderItemVosBean.getQuantity();
                            }
                        }
                    }
                    holder.saleNumView.setText("" + saleTotal);
                    // The return count is displayed negated.
                    holder.returnNumView.setText("" + -returnTotal);
                    holder.allPriceView.setText("￥" + allSalePrice.subtract(allReturnPrice));
                    // A net amount of exactly zero counts as non-negative and is shown in blue.
                    holder.allPriceView.setTextColor(allSalePrice.subtract(allReturnPrice).compareTo(BigDecimal.ZERO) >= 0 ? getContext().getResources().getColor(R.color.color_4A94FD) : getContext().getResources().getColor(R.color.color_EE1B1B));
                } else {
                    // A record with no item list shows zero counts and ￥0.00 in blue.
                    holder.saleNumView.setText("0");
                    holder.returnNumView.setText("0");
                    holder.allPriceView.setText("￥" + new BigDecimal("0.00"));
                    holder.allPriceView.setTextColor(getContext().getResources().getColor(R.color.color_4A94FD));
                }

                holder.orderNumView.setText(recordsBean.getPendingNo());

                holder.timeView.setText(recordsBean.getPendingTime());
                // Listeners are set again on every bind, so a recycled holder always acts on the
                // record it currently shows.
                holder.loadView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        statisticsListener.onLoadClick(recordsBean);
                    }
                });

                holder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the adapter position at the time this row was bound.
                        statisticsListener.onDeleteClick(recordsBean, position);
                    }
                });
            }

            @Override
            protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new MyViewHolder(View.inflate(getContext(), R.layout.view_load_pending_order_list_item, null));
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Pre-increment means the first load-more after a refresh asks for page 2, then 3, and so
        // on.
        params.put("current", ++currentPage);
        // Page size 10 must match the 10 used in hasMoreData.
        params.put("size", 10);
        if (StringUtil.isNotEmpty(operatorName)) {
            params.put("operatorName", operatorName);
        }
        if (customerModel != null) {
            params.put("customerName", customerModel.getInvoiceName());
            params.put("customerId", customerModel.getId());
        }
        return ZData.getFactory(WholesaleOrderPlacementMiners.class).getPendingOrderListPage(params, observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Resetting here means a refresh after several load-mores starts paging again from page 1.
        currentPage = 1;
        params.put("current", 1);
        params.put("size", 10);

        if (StringUtil.isNotEmpty(operatorName)) {
            params.put("operatorName", operatorName);
        }

        if (customerModel != null) {
            params.put("customerName", customerModel.getInvoiceName());
            params.put("customerId", customerModel.getId());
        }
        return ZData.getFactory(WholesaleOrderPlacementMiners.class).getPendingOrderListPage(params, observer).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<PendingOrderListModel.RecordsBean> recordsBeans) {
        // The decision uses the server total, not the size of the returned list. With a total of
        // 25, pages 1 and 2 report more (10 and 20 are below 25), and page 3 does not (30 is not
        // below 25).
        int total = pendingOrderData.getTotal();
        return currentPage * 10 < total;
    }

    @Override
    protected ArrayList<PendingOrderListModel.RecordsBean> extractData(DataMiner dataMiner) {
        // Assumes both data miners return a PendingOrderListEntity; any other type fails the cast.
        WholesaleOrderPlacementMiners.PendingOrderListEntity entity = (WholesaleOrderPlacementMiners.PendingOrderListEntity) dataMiner.getData();
        pendingOrderData = entity.getResponseData();
        return pendingOrderData.getRecords();
    }

    /**
     * Looks up each row view once when the holder is created, so bindData can reuse the
     * references.
     */
    public static class MyViewHolder extends SimpleViewHolder {
        TextView customerView;
        TextView operatorView;
        TextView saleNumView;
        TextView returnNumView;
        TextView allPriceView;
        TextView orderNumView;
        TextView timeView;
        TextView deleteView;
        TextView loadView;

        public MyViewHolder(View itemView) {
            super(itemView);
            customerView = itemView.findViewById(R.id.tv_customer);
            operatorView = itemView.findViewById(R.id.tv_operator);
            saleNumView = itemView.findViewById(R.id.tv_sale_num);
            returnNumView = itemView.findViewById(R.id.tv_return_num);
            allPriceView = itemView.findViewById(R.id.tv_all_price);
            orderNumView = itemView.findViewById(R.id.tv_order_num);
            timeView = itemView.findViewById(R.id.tv_time);
            deleteView = itemView.findViewById(R.id.tv_delete);
            loadView = itemView.findViewById(R.id.tv_load);
        }
    }

    /**
     * Takes effect at the next data miner creation. Setting it does not reload the list.
     */
    public void setCustomerData(CustomerListModel customerData) {
        this.customerModel = customerData;
    }

    /**
     * Like the customer filter, this applies to the next request only and does not trigger a
     * reload.
     */
    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    /**
     * Receives the record whose load or delete control was tapped. A delete also carries the row's
     * bound position.
     */
    public interface StatisticsListener {
        void onLoadClick(PendingOrderListModel.RecordsBean model);

        void onDeleteClick(PendingOrderListModel.RecordsBean model, int position);
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }
}
