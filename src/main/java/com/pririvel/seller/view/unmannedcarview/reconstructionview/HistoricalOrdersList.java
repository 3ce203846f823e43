/*
 * Shows a paged, pull-to-refresh list of historical order records, loaded through
 * TakeGoodsCarNewMiners2.selectPageByUser with the miner's loading display turned off. The setters
 * only store filters; createDataMiner and createLoadMoreDataMiner read them each time they build a
 * request map. createDataMiner asks for page 1, and createLoadMoreDataMiner works out the next
 * page from the rows already held. extractData takes the records out of the response entity, and
 * hasMoreData compares their count with pageSize. The adapter from createAdapter turns each record
 * into one item_historical_order_list_view row.
 */
package com.pririvel.seller.view.unmannedcarview.reconstructionview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.model.SelectPageByUserModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners2;
import com.pririvel.seller.tools.RxTextTool;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.Utils;

import java.util.ArrayList;

public class HistoricalOrdersList extends PTRListDataView<SelectPageByUserModel.RecordsBean> {

    /**
     * Both dates must be non-empty for a time filter to be sent. With only one of them set, the
     * request carries neither a start time nor an end time.
     */
    private String startDate;
    private String endDate;
    //非必传字段
    private int sendGoodsUserId; //发货人id
    /**
     * Zero means unset, as it does for sendGoodsUserId: an id of 0 is never put in the request, so
     * the default int value leaves the filter off.
     */
    private int consigneeUserId; //收货人id
    /**
     * A null or empty list leaves this filter out of the request. A non-empty list is stored and
     * sent by reference, not copied.
     */
    private ArrayList<Integer> orderTypeArr; //订单类型
    private ArrayList<Integer> taskStatusArr; //订单状态
    /**
     * Reset to 1 by createDataMiner and recomputed by createLoadMoreDataMiner. Its only use is
     * filling the "current" request key.
     */
    private int pageNo=1;
    /**
     * Used in three places: as the "size" request key, as the threshold in hasMoreData and as the
     * divisor for the next page number. Changing it changes all three.
     */
    private int pageSize=10;

    public HistoricalOrdersList(Context context) {
        this(context, null);
    }

    public HistoricalOrdersList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<SelectPageByUserModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<SelectPageByUserModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_historical_order_list_view, null));
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder holder, SelectPageByUserModel.RecordsBean record, int position) {
                // The visibility checks below each set both VISIBLE and GONE, because a recycled
                // row otherwise keeps whatever the previous record left on it.
                Context context = holder.itemView.getContext();
                TextView tvOrderNo = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_order_no);
                TextView tvState = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_state);
                TextView tvTag = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_tag);
                TextView tvCarCode = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_car_code);
                TextView tvTime = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_time);
                TextView tvDepartCarPeople = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_depart_car_people);
                TextView tvCancelReason = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_cancel_reason);
                TextView tvUseCarTime = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_use_car_time);
                LinearLayout llAddressLayout = (LinearLayout) ViewUtil.findView(holder.itemView, R.id.ll_address_layout);
                TextView tvXhAdadress = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_xh_adadress);
                TextView tvZhAdadress = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_zh_adadress);
                TextView tvLocation = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_location);
                tvOrderNo.setText("订单号:"+record.getOrderNo());
                // Long-pressing copies the bare order number, without the label prefix, to the
                // clipboard. Returning true consumes the press, so no click follows it.
                tvOrderNo.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Utils.copyToClipboard(record.getOrderNo(),context);
                        ToastUtil.showTextToastAsync(context,"复制成功");
                        return true;
                    }
                });
                // Only status 40 gets the completed text and green style. Every other status,
                // including the 50 checked below, is shown with the cancelled text in red.
                int status = record.getStatus();
                if (status == 40) { // 40-已完成
                    tvState.setText("已完成");
                    tvState.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_b7e6b6);
                    tvState.setTextColor(context.getResources().getColor(R.color.color_008000));
                } else {
                    tvState.setText("已取消");
                    tvState.setBackgroundResource(R.drawable.shape_rectangle_0000_5_stroke_ec808d);
                    tvState.setTextColor(context.getResources().getColor(R.color.color_D9001B));
                }
                // The order type picks the tag letter, its frame and which name fills the people
                // line. Types 10, 20 and 30 use the delivery user, 40 and 60 the consignee, and 50
                // the shipper. For example, a type 60 record shows 送 with the consignee's name.
                int orderType = record.getOrderType();
                switch (orderType) {
                    case 10:
                    case 20:
                    case 30:
                        tvTag.setText("叫");
                        tvTag.setBackgroundResource(R.drawable.shape_rectangle_0000_2_stroke_f59a23);
                        tvDepartCarPeople.setText("收货人: "+record.getDeliveryUserName());
                        break;
                    case 40:
                    case 60:
                        tvTag.setText("送");
                        tvTag.setBackgroundResource(R.drawable.shape_rectangle_0000_2_stroke_0b52f7);
                        tvDepartCarPeople.setText("收货人: "+record.getConsigneeUserName());
                        break;
                    case 50:
                        tvTag.setText("退");
                        tvTag.setBackgroundResource(R.drawable.shape_rectangle_0000_2_stroke_d9001b);
                        tvDepartCarPeople.setText("发车人: "+record.getShipperUserName());
                        break;
                }
                // The cancel reason line appears only for status 50 with a non-empty reason. A
                // status 50 record with an empty reason hides it.
                if (status == 50 && StringUtil.isNotEmpty(record.getCancelReason())){
                    tvCancelReason.setVisibility(View.VISIBLE);
                    tvCancelReason.setText("取消原因: "+record.getCancelReason());
                }else {
                    tvCancelReason.setVisibility(View.GONE);
                }
                // For status 50 with order type 10, 20 or 30, the row shows the use-car time
                // instead of the two address lines and the trip summary. Any other pairing, such
                // as status 50 with type 40, shows the addresses and summary.
                if (status == 50 && (orderType == 10 || orderType == 20 || orderType == 30) ){
                    tvUseCarTime.setVisibility(View.VISIBLE);
                    llAddressLayout.setVisibility(View.GONE);
                    tvLocation.setVisibility(View.GONE);
                    tvUseCarTime.setText("用车时间: "+record.getUsingTimeStr());

                }else {
                    tvUseCarTime.setVisibility(View.GONE);
                    llAddressLayout.setVisibility(View.VISIBLE);
                    tvLocation.setVisibility(View.VISIBLE);

                    // Each address line joins a time string and a site name with three spaces.
                    tvXhAdadress.setText(record.getDispatchedAtSimple()+"   "+record.getDepartureSiteName());
                    tvZhAdadress.setText(record.getArrivedAtSimple()+"   "+record.getDestinationSiteName());

                    // The summary reads 行驶, the situation time, ，共, the distance, then km.
                    // setForegroundColor is called after each piece, pairing color_blue with the
                    // time and the distance and color_333333 with the text after them. The
                    // distance becomes text by concatenating an empty string.
                    RxTextTool.from("行驶").append(record.getSituationTime()).setForegroundColor(context.getResources().getColor(R.color.color_blue))
                            .append("，共").setForegroundColor(context.getResources().getColor(R.color.color_333333))
                            .append(record.getEstimatedTotalDrivingDistance() + "")
                            .setForegroundColor(context.getResources().getColor(R.color.color_blue))
                            .append("km")
                            .setForegroundColor(context.getResources().getColor(R.color.color_333333)).into(tvLocation);
                }
                // Car number and creation time are filled for every record, outside the status and
                // type branches.
                tvCarCode.setText("车辆编号: "+record.getVehicleNo());
                tvTime.setText(record.getCreatedAt());
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The page number is set from the rows shown before the request is built, so the first
        // "next" call after createDataMiner asks for page 2 and a failed page is asked for again.
        pageNo=getData().size()/pageSize+1;
        // With 20 rows held and pageSize 10, pageNo becomes 20/10+1 = 3, so "current" asks for the
        // third page.
        ArrayMap<String,Object> arrayMap=new ArrayMap<>();
        arrayMap.put("current",pageNo);
        arrayMap.put("size",pageSize);
        // This map is built the same way in createDataMiner. Keep the two in step.
        arrayMap.put("orderTypeFront",6);
        if (ListUtil.isListNotEmpty(orderTypeArr)) {
            arrayMap.put("orderTypeForHistoryList",orderTypeArr);
        }
        if (ListUtil.isListNotEmpty(taskStatusArr)) {
            arrayMap.put("statusList",taskStatusArr);
        }
        if(StringUtil.isNotEmpty(startDate) && StringUtil.isNotEmpty(endDate)) {
            // Times are appended to the dates so that the range covers the whole of both the start
            // day and the end day.
            arrayMap.put("startTime",startDate+" 00:00:00");
            arrayMap.put("endTime",endDate+" 23:59:59");
        }
        if (sendGoodsUserId != 0) {
            // The sender id goes in under the key shipperUserId.
            arrayMap.put("shipperUserId", sendGoodsUserId);
        }
        if (consigneeUserId != 0) {
            arrayMap.put("consigneeUserId", consigneeUserId);
        }

        return ZData.getFactory(TakeGoodsCarNewMiners2.class)
                .selectPageByUser(arrayMap, observer)
                .setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // A fresh load restarts at page 1, however many rows are already held.
        pageNo=1;
        ArrayMap<String,Object> arrayMap=new ArrayMap<>();
        arrayMap.put("current",pageNo);
        arrayMap.put("size",pageSize);
        // orderTypeFront is sent with the fixed value 6 on every request, both here and in
        // createLoadMoreDataMiner.
        arrayMap.put("orderTypeFront",6);
        if(ListUtil.isListNotEmpty(orderTypeArr)) {
            arrayMap.put("orderTypeForHistoryList",orderTypeArr);
        }
        if(ListUtil.isListNotEmpty(taskStatusArr)) {
            arrayMap.put("statusList",taskStatusArr);
        }
        if(StringUtil.isNotEmpty(startDate) && StringUtil.isNotEmpty(endDate)) {
            arrayMap.put("startTime",startDate+" 00:00:00");
            arrayMap.put("endTime",endDate+" 23:59:59");
        }
        if (sendGoodsUserId != 0) {
            arrayMap.put("shipperUserId", sendGoodsUserId);
        }
        if (consigneeUserId != 0) {
            arrayMap.put("consigneeUserId", consigneeUserId);
        }

        return ZData.getFactory(TakeGoodsCarNewMiners2.class)
                .selectPageByUser(arrayMap, observer)
                .setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<SelectPageByUserModel.RecordsBean> records) {
        // A full page means more may follow. With pageSize 10, a page of 10 records returns true
        // and a page of 7 returns false, which ends load more. When the records end exactly on a
        // full page, one more request is made before paging stops.
        return ListUtil.getListSize(records)>=pageSize;
    }

    @Override
    protected ArrayList<SelectPageByUserModel.RecordsBean> extractData(DataMiner miner) {
        // The rows are the records list inside the response data of the SelectPageByUserEntity
        // held by the miner.
        TakeGoodsCarNewMiners2.SelectPageByUserEntity entity = (TakeGoodsCarNewMiners2.SelectPageByUserEntity) miner.getData();
        return entity.getResponseData().getRecords();
    }

    /**
     * Setters only store values and start no request. New filters apply when the next miner is
     * built.
     */
    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setConsigneeUserId(int consigneeUserId) {
        this.consigneeUserId = consigneeUserId;
    }

    /**
     * The list is kept by reference, not copied.
     */
    public void setOrderTypeArr(ArrayList<Integer> orderTypeArr) {
        this.orderTypeArr = orderTypeArr;
    }

    public void setSendGoodsUserId(int sendGoodsUserId) {
        this.sendGoodsUserId = sendGoodsUserId;
    }

    public void setTaskStatusArr(ArrayList<Integer> taskStatusArr) {
        this.taskStatusArr = taskStatusArr;
    }
}
