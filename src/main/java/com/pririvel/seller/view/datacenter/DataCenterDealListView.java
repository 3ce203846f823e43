/*
 * A pull-to-refresh, paged list of store members, each with an order count, fetched from
 * DataCenterMiners.queryStoreUserData and filtered by groupType and date. A refresh builds a
 * page-1 request, and a load-more request derives its page from the number of rows already shown.
 * extractData keeps the response model so that hasMoreData can compare its total with page times
 * 10. Tapping a row's link opens DeliveryDetailActivity with the member id and this view's
 * groupType, startTime, month and year. The chained setters should run before loading, because
 * each request reads groupType and date when it is built.
 */
package com.pririvel.seller.view.datacenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.DeliveryDetailActivity;
import com.pririvel.seller.model.PickingDataModel;
import com.pririvel.seller.model.PickingMember;
import com.pririvel.seller.service.DataCenterMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class DataCenterDealListView extends PTRListDataView<PickingMember> {

    /**
     * 1-based index of the last requested page. Refresh resets it to 1 and load-more sets it to
     * the page after the rows shown, so hasMore always sees the page just fetched.
     */
    private int page = 1;
    /**
     * Sent as group_type in every request and passed on to the detail screen; it is read when a
     * request is built, so a change applies from the next load.
     */
    String groupType;
    String date;
    /**
     * Model of the latest response; hasMoreData reads its total, so extractData must have run at
     * least once before hasMoreData is asked.
     */
    PickingDataModel dataModel;
    /**
     * month, year and startTime are never sent with list requests; they only travel as extras to
     * DeliveryDetailActivity.
     */
    long month;
    long year;
    long startTime = 0;

    public DataCenterDealListView(Context context) {
        this(context, null);
    }

    public DataCenterDealListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Enables load-more, so the base view calls createLoadMoreDataMiner when the user reaches
        // the end.
        setCanLoadMore(true);
        new ListDivider(getContext(), LinearLayoutManager.VERTICAL, DensityUtil.dp2px(getContext(), 10.0F), getResources().getColor(R.color.color_F8F8F8)).setDrawFirst(false);
        setListColor(Color.TRANSPARENT);
    }

    @Override
    protected RecyclerViewBaseAdapter<PickingMember, SimpleViewHolder> createAdapter() {
        return new RecyclerViewBaseAdapter<PickingMember, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_brows_history, null);
                return new SimpleViewHolder(view);
            }


            @Override
            protected void bindData(SimpleViewHolder holder, PickingMember data, int position) {
                TextView nameTv = holder.itemView.findViewById(R.id.tv_name);
                TextView numTv = holder.itemView.findViewById(R.id.tv_num);
                TextView contentTv = holder.itemView.findViewById(R.id.tv_content);

                nameTv.setText(data.member_name);
                // Concatenating with an empty string hands setText a CharSequence; a bare int
                // would pick the string-resource-id overload.
                numTv.setText("" + data.order_num);
                contentTv.setTextColor(holder.itemView.getResources().getColor(R.color.color_4a94fd));
                // Fixed label text, not taken from the row data.
                contentTv.setText("拿货明细");
                // The listener is replaced on each bind, so a recycled holder opens the member it
                // currently shows.
                contentTv.setOnClickListener(view -> {
                    openDeliveryDetail(holder, data, view);
                });
            }

            private void openDeliveryDetail(SimpleViewHolder holder, PickingMember data, View view) {
                // groupType, startTime, month and year are read from the outer view when the link
                // is tapped, not when the row was bound. The extra keys must match what
                // DeliveryDetailActivity reads.
                Intent intent = new Intent(holder.itemView.getContext(), DeliveryDetailActivity.class);
                intent.putExtra("member_id", data.member_id);
                intent.putExtra("group_type", groupType);
                intent.putExtra("startTime", startTime);
                intent.putExtra("month", month);
                intent.putExtra("year", year);
                holder.itemView.getContext().startActivity(intent);
            }
        };
    }

    /**
     * page follows the rows shown, so the first load-more after a refresh asks for page 2 and a
     * failed page is asked for again. The page_size of 10 must stay equal to the 10 used in hasMore.
     */
    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        // Integer division: with 20 rows shown the request is for 20 / 10 + 1 = 3.
        page = getData().size() / 10 + 1;
        param.put("page", page);
        // Goes through the logged-in user's store, so a user with a store must exist whenever a
        // load starts.
        param.put("merchant_store_id", LoginManager.getLoginUser().getStore().getStore_id());
        param.put("page_size", 10);
        param.put("group_type", groupType);
        param.put("date", date);
        // Turns off the miner's own loading display for this request.
        DataMiner miner = ZData.getFactory(DataCenterMiners.class).queryStoreUserData(param, dataMinerObserver).setShowLoading(false);
        return miner;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        // Resetting here lets hasMoreData compare total against the first page after a refresh.
        page = 1;
        param.put("merchant_store_id", LoginManager.getLoginUser().getStore().getStore_id());
        param.put("page", page);
        param.put("page_size", 10);
        param.put("group_type", groupType);
        param.put("date", date);
        DataMiner miner = ZData.getFactory(DataCenterMiners.class).queryStoreUserData(param, dataMinerObserver).setShowLoading(false);
        return miner;
    }

    @Override
    protected boolean hasMoreData(ArrayList<PickingMember> list) {
        int total = dataModel.total;
        // The list argument is ignored. With total 25, page 2 gives 20 < 25 (more), page 3 gives
        // 30 >= 25 (stop), and a total of 0 stops after the first page.
        if (page * 10 >= total) {
            return false;
        }
        return true;
    }

    @Override
    protected ArrayList<PickingMember> extractData(DataMiner miner) {
        // Both requests go through queryStoreUserData, so the cast expects that query's
        // PickingMemberEntity.
        DataCenterMiners.PickingMemberEntity entity = (DataCenterMiners.PickingMemberEntity) miner.getData();
        // Stored before returning, so the total belongs to the response just received.
        dataModel = entity.getResponseData();
        return entity.getResponseData().data;
    }

    /**
     * Each setter returns this so calls can be chained; new values take effect on the next request
     * or tap.
     */
    public DataCenterDealListView setDate(String date) {
        this.date = date;
        return this;
    }

    public DataCenterDealListView setGroupType(String groupType) {
        this.groupType = groupType;
        return this;
    }

    public DataCenterDealListView setMonth(long month) {
        this.month = month;
        return this;
    }

    public DataCenterDealListView setYear(long year) {
        this.year = year;
        return this;
    }

    public DataCenterDealListView setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }
}
