/*
 * Shows a pull-to-refresh list of order documents that loads in pages. A refresh sets pageNum to 1
 * and a load-more sets it from the rows already shown, and both build the request from getMapRes,
 * which reads the public filter fields. extractData keeps the response so that hasMoreData can
 * compare pageNum times pageSize with its total. Each row shows the order number, send status,
 * customer, operator, item counts, amount and a two-column payment breakdown. Taps on the row or
 * its print icon go to itemClickListener with the row's position.
 */
package com.pririvel.seller.view.wholesaleorderplacement.viewDocuments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pririvel.seller.R;
import com.pririvel.seller.model.ViewDocumentsModel;
import com.pririvel.seller.service.ViewDocumentsMiners;
import com.pririvel.seller.tools.EnumConfig;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.wholesaleorderplacement.viewDocuments.adapter.ViewDocumentPayItemAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ViewDocumentsListView extends PTRListDataView<ViewDocumentsModel.RecordsBean> {

    /**
     * Page numbers start at 1: refresh resets to 1 and each load-more sets it from the rows shown
     * before the request is built.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    public String searchKey = "";
    /**
     * -1 means no send-status filter, and getMapRes then leaves the key out.
     */
    public int sendStatus = -1;
    public int timeSelectType = 1;
    /**
     * The default range covers the day given by ToolUtils.getDateOffset(0), from midnight to its
     * last second.
     */
    public String startTime = ToolUtils.getDateOffset(0) + " 00:00:00";
    public String endTime = ToolUtils.getDateOffset(0) + " 23:59:59";
    public List<String> customerTagList = new ArrayList<>();
    public List<Integer> paymentStatusList = new ArrayList<>();
    public List<Long> warehouseIdList = new ArrayList<>();
    /**
     * -1 means no item type filter, and getMapRes then leaves the key out.
     */
    public int itemType = -1;
    public List<EnumConfig.SourceTypeByWeb> sourceTypeByWebList = new ArrayList<>();
    public Boolean orderTimeOrderType = false;
    public Boolean payableAmountOrderType;//金额排序
    public Boolean saleCountOrderType;//销量排序
    private OnItemClickListener itemClickListener;
    private Context hostContext;
    /**
     * Written by extractData and read by hasMoreData, so a page must be extracted before the
     * more-data check.
     */
    private ViewDocumentsModel response;

    @Override
    protected RecyclerViewBaseAdapter<ViewDocumentsModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<ViewDocumentsModel.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.view_documents_item, null);
                return new SimpleViewHolder(view);
            }

            @SuppressLint("StringFormatInvalid")
            @Override
            protected void bindData(SimpleViewHolder holder, ViewDocumentsModel.RecordsBean info, final int position) {
                if (info == null) {
                    return;
                }
                RecyclerView mRecyclerView = holder.itemView.findViewById(R.id.mRecyclerView);
                // Each bind installs a new two-column grid for the payment breakdown, using the
                // host context.
                mRecyclerView.setLayoutManager(new GridLayoutManager(hostContext, 2));

                String type = info.getPaymentTypeAmount();
                // The replace turns each name:amount pair into "name: ¥amount", so the loop can
                // split each pair on that marker.
                String paymenttype = EnumConfig.PaymentType.getPaymentTypeReplaceName(type).replace(":", ": ¥");

                List<String> mlistType = new ArrayList<>();
                for (int i = 0; i < paymenttype.split(",").length; i++) {
                    String orderTag = paymenttype.split(",")[i];
                    // For example, "Cash:12.5,Card:3" becomes "Cash: ¥12.5,Card: ¥3", and each
                    // entry is rebuilt as the name, ": ¥" and the amount passed through
                    // formatPrice; every comma-separated entry must contain a colon for index 1 to
                    // exist.
                    String pay = orderTag.split(": ¥")[0] + ": " + "¥" + ToolUtils.formatPrice(orderTag.split(": ¥")[1]);
                    mlistType.add(pay);
                }
                mRecyclerView.setAdapter(new ViewDocumentPayItemAdapter(hostContext, mlistType));


                ImageView img_print = holder.itemView.findViewById(R.id.img_print);

                TextView tv_no = holder.itemView.findViewById(R.id.tv_no);
                //订单状态
                TextView tv_order_status = holder.itemView.findViewById(R.id.tv_order_status);
                //客户名
                TextView tv_company = holder.itemView.findViewById(R.id.tv_company);

                //业务员
                TextView tv_user = holder.itemView.findViewById(R.id.tv_user);

                //共X款
                TextView tv_sum = holder.itemView.findViewById(R.id.tv_sum);
                //销件数/退货件数
                TextView tv_sum_detail = holder.itemView.findViewById(R.id.tv_sum_detail);
                //金额
                TextView tv_amount = holder.itemView.findViewById(R.id.tv_amount);
                //付款状态
                TextView tv_pay_status = holder.itemView.findViewById(R.id.tv_pay_status);
                //下单时间
                TextView tv_order_createTime = holder.itemView.findViewById(R.id.tv_order_createTime);

                tv_no.setText("" + info.getPosOrderNo());
                tv_order_status.setText("" + EnumConfig.SendStatus.getSendStatusName(info.getSendStatus()));
                // Orders that are not yet sent get a red badge; every other status gets a green
                // one.
                if (info.getSendStatus() == EnumConfig.SendStatus.NOT_SENT.getCode()) {
                    tv_order_status.setBackground(getResources().getDrawable(R.drawable.bg_view_documents_item_order));
                    tv_order_status.setTextColor(getResources().getColor(R.color.red_EE1B1B));
                } else {
                    tv_order_status.setBackground(getResources().getDrawable(R.drawable.bg_view_documents_item_order_green));
                    tv_order_status.setTextColor(getResources().getColor(R.color.green_38C26F));
                }
                tv_sum.setText("共" + info.getSpuCount() + "款");
                // The sale count is shown in blue, the separator in dark gray and the refund count
                // in red.
                tv_sum_detail.setText(Html.fromHtml("<font color='#4A94FD'>" + info.getSaleNum() +
                        "</font><font color='#333333'> / </font><font color='#EE1B1B'>" + info.getRefundNum() + "</font>"));
                tv_order_createTime.setText("下单时间:" + info.getOrderTime());
                tv_amount.setText("¥" + ToolUtils.formatPrice("" + info.getPayableAmount()));
                // A positive amount is shown in blue, and a zero or negative amount in red.
                if (info.getPayableAmount() > 0) {
                    tv_amount.setTextColor(getResources().getColor(R.color.blue_4A94FD));
                } else {
                    tv_amount.setTextColor(getResources().getColor(R.color.red_EE1B1B));
                }
                tv_pay_status.setText(EnumConfig.PaymentStatus.getPaymentStatusName(info.getPaymentStatus()));
                // Unpaid is detected by comparing the displayed status text with UNPAID's name, so
                // it depends on getPaymentStatusName returning that same text.
                if (tv_pay_status.getText().toString().equals(EnumConfig.PaymentStatus.UNPAID.getName())) {
                    tv_pay_status.setTextColor(getResources().getColor(R.color.red_EE1B1B));
                } else {
                    tv_pay_status.setTextColor(getResources().getColor(R.color.black_333333));
                }
                tv_company.setText(info.getCustomerName());
                if (!ToolUtils.isNullOrEmpty(info.getOperator())) {
                    tv_user.setText(info.getOperator());
                } else {
                    // The text is set explicitly when there is no operator, so a recycled row does
                    // not keep the previous row's operator.
                    tv_user.setText("");
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is called without a null check, so setOnItemClickListener
                        // must run before rows can be tapped; the row and the print icon share
                        // this callback and are told apart by the view passed.
                        itemClickListener.onItemClick(v, position);
                    }
                });

                img_print.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(v, position);
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver miner) {
        // Set from the rows shown first, so getMapRes asks for the next page, or again for a failed
        // one.
        pageNum = getData().size() / pageSize + 1;
        return ZData.getFactory(ViewDocumentsMiners.class).getOrderPage(getMapRes(), miner).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver miner) {
        pageNum = 1;
        // A refresh always starts again from the first page, whatever is shown.
        return ZData.getFactory(ViewDocumentsMiners.class).getOrderPage(getMapRes(), miner).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<ViewDocumentsModel.RecordsBean> list) {
        int totalCount = response.getTotal();
        // For example, with pageSize 10 and a total of 25, page 2 gives 20 < 25, so more data is
        // expected; page 3 gives 30, which stops loading.
        if (pageNum * pageSize < totalCount) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected ArrayList<ViewDocumentsModel.RecordsBean> extractData(DataMiner miner) {
        ViewDocumentsMiners.ViewDocumentsEntity Presponse = (ViewDocumentsMiners.ViewDocumentsEntity) miner.getData();
        // The whole response is cached so hasMoreData can read its total.
        response = Presponse.getResponseData();
        return response.getRecords();
    }

    public void resetQuery() {
        // Resets paging and the list and item type filters, but leaves searchKey, sendStatus, the
        // times and the sort flags as they were; the source list ends up holding only WEB_CREATE,
        // unlike the empty list it starts with.
        pageNum = 1;
        pageSize = 10;
        customerTagList.clear();
        paymentStatusList.clear();
        warehouseIdList.clear();
        itemType = -1;
        sourceTypeByWebList.clear();
        sourceTypeByWebList.add(EnumConfig.SourceTypeByWeb.WEB_CREATE);
        timeSelectType = 1;
    }

    /**
     * 参数集合
     */
    public ArrayMap<String, Object> getMapRes() {
        ArrayMap<String, Object> mapRes = new ArrayMap<>();
        // Page number and size are always sent; the other keys are added only when their checks
        // pass.
        mapRes.put("pageNum", pageNum);
        mapRes.put("pageSize", pageSize);
        if (!ToolUtils.isNullOrEmpty(searchKey)) {
            mapRes.put("searchKey", searchKey);
        }
        if (sendStatus != (-1)) {
            mapRes.put("sendStatus", sendStatus);
        }
        if (!ToolUtils.isNullOrEmpty(startTime)) {
            mapRes.put("startTime", startTime);
        }
        if (!ToolUtils.isNullOrEmpty(endTime)) {
            mapRes.put("endTime", endTime);
        }
        if (!ToolUtils.isNullOrEmpty(customerTagList + "")) {
            mapRes.put("custmerTagList", customerTagList);
        }
        if (!ToolUtils.isNullOrEmpty(paymentStatusList + "")) {
            mapRes.put("paymentStatus", paymentStatusList);
        }
        if (!ToolUtils.isNullOrEmpty(warehouseIdList + "")) {
            mapRes.put("warehouseIdList", warehouseIdList);
        }
        if (itemType != -1) {
            mapRes.put("itemType", itemType);
        }
        if (!ToolUtils.isNullOrEmpty(sourceTypeByWebList + "")) {
            mapRes.put("sourceTypeByWebList", sourceTypeByWebList);
        }
        if (!ToolUtils.isNullOrEmpty(orderTimeOrderType + "")) {
            mapRes.put("orderTimeOrderType", orderTimeOrderType);
        }
        if (!ToolUtils.isNullOrEmpty(payableAmountOrderType + "")) {
            mapRes.put("payableAmountOrderType", payableAmountOrderType);
        }
        if (!ToolUtils.isNullOrEmpty(saleCountOrderType + "")) {
            mapRes.put("saleCountOrderType", saleCountOrderType);
        }
        // timeSelectType is sent with every request, with no check.
        mapRes.put("timeSelectType", timeSelectType);//操作时间状态选择

        // Every request map is logged as JSON at error level each time it is built.
        Log.e("map请求数据", new Gson().toJson(mapRes));
        return mapRes;
    }

    public RecyclerViewBaseAdapter<ViewDocumentsModel.RecordsBean, ?> getAdapter() {
        // Returns the adapter field from the base list view.
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ViewDocumentsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
        // Only this constructor turns on load-more and sets the list color; the one-argument
        // constructor just stores the context.
        setCanLoadMore(true);
        setListColor(0);
    }

    public ViewDocumentsListView(Context context) {
        super(context);
        this.hostContext = context;
    }
}
