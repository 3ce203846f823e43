/*
 * A pull-to-refresh, paged list of transfer records, ten per page, whose rows copy the transfer
 * number on long press and open a detail screen on tap. Refresh and load-more share one params map
 * and overwrite pageNum and pageSize in it before each query. The page asked for is kept in
 * requestedPage and copied into pageNum only when extractData gets the response. extractData also
 * stores that response, so hasMoreData can compare pageNum times ten with its total.
 */
package com.pririvel.seller.view.inventory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.AllotRecordDetailActivity;
import com.pririvel.seller.model.AllotRecordModel;
import com.pririvel.seller.service.CheckInventoryMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

import java.util.ArrayList;

public class AllotRecordListView extends PTRListDataView<AllotRecordModel.Record> {

    private int pageNum = 1;
    private int requestedPage = 1;

    /**
     * Both miners send this map, and getParams exposes it, so any extra keys a caller puts here go
     * out with every refresh and load-more request.
     */
    ArrayMap<String, Object> params = new ArrayMap<String, Object>();

    public AllotRecordListView(Context context) {
        this(context, null);
    }

    public AllotRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Load-more is switched on here; whether another page is actually fetched is then decided
        // by hasMoreData.
        setCanLoadMore(true);
        ListDivider divider = new ListDivider(getContext(), 1, DensityUtil.dip2px(getContext(), 10), getResources().getColor(R.color.color_F8F8F8));
        divider.setDrawFirst(false);
        setListColor(0);

    }

    /**
     * Holds the latest page response; hasMoreData reads its total, so it relies on extractData
     * having run for that page first.
     */
    private AllotRecordModel lastResponse;

    /**
     * 返回分页 调拨记录列表适配器
     *
     * @return
     */
    @Override
    protected RecyclerViewBaseAdapter<AllotRecordModel.Record, SimpleViewHolder> createAdapter() {

        RecyclerViewBaseAdapter<AllotRecordModel.Record, SimpleViewHolder> simpleViewHolderRecyclerViewBaseAdapter = new RecyclerViewBaseAdapter<AllotRecordModel.Record, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(AllotRecordListView.this.getContext(), R.layout.item_allot_record_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, AllotRecordModel.Record record, int position) {
                // Views are looked up on every bind because the plain SimpleViewHolder keeps no
                // references to them.
                TextView allotNoText = holder.itemView.findViewById(R.id.tv_allot_no);
                TextView modelNumText = holder.itemView.findViewById(R.id.tv_model_num);
                TextView totalNumText = holder.itemView.findViewById(R.id.tv_total_num);
                TextView warehouseFromText = holder.itemView.findViewById(R.id.tv_warehouse_from);
                TextView warehouseToText = holder.itemView.findViewById(R.id.tv_warehouse_to);
                TextView createNameText = holder.itemView.findViewById(R.id.tv_create_name);
                TextView timeText = holder.itemView.findViewById(R.id.tv_time);
                allotNoText.setText(record.productTransferNo);


                // 长按复制调拨单号
                allotNoText.setOnLongClickListener(view -> {
                    Utils.copyToClipboard(record.productTransferNo, AllotRecordListView.this.getContext());
                    ToastUtil.showTextToast(AllotRecordListView.this.getContext(), "复制成功");
                    return true;
                });

                modelNumText.setText(record.spuTotalNum);
                totalNumText.setText(record.transferTotalNum);
                warehouseFromText.setText(record.warehouseNameFrom);
                warehouseToText.setText(record.warehouseNameTo);
                createNameText.setText(record.createUserName);
                timeText.setText(record.completionTime);

            }
        };
        //item 没有背景 颜色
        simpleViewHolderRecyclerViewBaseAdapter.setBackgroundResource(0);
        simpleViewHolderRecyclerViewBaseAdapter.setOnItemClickListener((view, o, i) -> openDetail(view, o, i));

        return simpleViewHolderRecyclerViewBaseAdapter;


    }

    //打开详情界面
    private static void openDetail(View view, AllotRecordModel.Record o, int i) {
        // Passes the whole record to the detail activity through its intent factory; the method
        // can be static because it needs only the tapped view's context.
        view.getContext().startActivity(AllotRecordDetailActivity.newIntent(view.getContext(), o));
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The next page is asked for; pageNum moves on only once it arrives. After a refresh sets
        // page 1, the first load-more asks for page 2.
        requestedPage = pageNum + 1;
        this.params.put("pageNum", requestedPage);
        // The page size of 10 is also fixed in hasMoreData, so the two must change together or the
        // end of the list is computed wrongly.
        this.params.put("pageSize", 10);
        return ZData.getFactory(CheckInventoryMiners.class).queryAllotRecordPage(this.params, observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Resetting requestedPage as well means that when the refresh response arrives,
        // extractData commits page 1 and not the number left by an earlier load-more.
        this.pageNum = 1;
        requestedPage = 1;
        this.params.put("pageNum", 1);
        this.params.put("pageSize", 10);
        return ZData.getFactory(CheckInventoryMiners.class).queryAllotRecordPage(this.params, observer).setShowLoading(false);
    }

    // 已加载条数小于总数时还有下一页
    @Override
    protected boolean hasMoreData(ArrayList<AllotRecordModel.Record> dataList) {

        int total = lastResponse.total;

        // With a total of 25, after page 2 the test is 20 < 25, so another page loads; after page
        // 3 it is 30 < 25, which is false, and loading stops. A total of 0 stops after page 1.
        return this.pageNum * 10 < total;
    }

    @Override
    protected ArrayList<AllotRecordModel.Record> extractData(DataMiner miner) {
        lastResponse = ((CheckInventoryMiners.AllotRecordEntity) miner.getData()).getResponseData();
        // Committing only here means that if a load-more never returns, pageNum is unchanged and
        // the next load-more asks for the same page again.
        pageNum = requestedPage;
        return lastResponse.records;
    }

    public ArrayMap<String, Object> getParams() {
        if (params == null) {
            params = new ArrayMap<>();
        }
        return params;
    }
}
