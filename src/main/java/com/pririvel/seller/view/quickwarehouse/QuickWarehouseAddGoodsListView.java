/*
 * Shows a paged, three-column grid of goods styles loaded from getGoodsSpuList, 20 per page, with
 * an optional fuzzy name filter. Refresh and load-more share two counters. createDataMiner resets
 * them, createLoadMoreDataMiner requests the page after the last one received, extractData commits
 * it, and hasMoreData compares the pages received against the reported total. Each record is
 * matched by spu code against the static selection map in SelectedGoodsSpecColorModel, so a cell
 * can show a badge with the quantity already picked for that style. Tapping a cell hands the
 * record to the StatisticsListener.
 */
package com.pririvel.seller.view.quickwarehouse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.model.GoodsSpuListModel;
import com.pririvel.seller.model.SelectedGoodsSpecColorModel;
import com.pririvel.seller.model.WholesaleOrderPlacementColorSpecModel;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class QuickWarehouseAddGoodsListView extends PTRListDataView<GoodsSpuListModel.RecordsBean> {

    /**
     * pageNum is the last page whose data has arrived. requestPageNum is the page being requested.
     * extractData copies the second into the first, so a failed request leaves pageNum unchanged.
     */
    private int pageNum = 1;
    private int requestPageNum = 1;
    /**
     * Width and height in pixels of each square grid cell, computed once in the constructor.
     */
    private int columnWidth;
    private GoodsSpuListModel spuListModel;
    StatisticsListener listener;
    int fuzzyMatchType;
    String fuzzyName;

    public QuickWarehouseAddGoodsListView(Context context) {
        this(context, null);
    }

    public QuickWarehouseAddGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(true);
        setGridLayout(3);
        // Takes a third of the screen width in pixels and subtracts 52 pixels, which are not
        // converted from dp. On a 1080 px wide screen this gives 360 - 52 = 308 px per cell.
        columnWidth = DensityUtil.getScreenWidth(getContext()) / 3 - 52;
    }

    @Override
    protected RecyclerViewBaseAdapter<GoodsSpuListModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<GoodsSpuListModel.RecordsBean, MyViewHolder>() {

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(MyViewHolder holder, final GoodsSpuListModel.RecordsBean item, int position) {
                // Forces the cell to be square, columnWidth by columnWidth, on every bind.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(columnWidth, columnWidth);
                holder.layout.setLayoutParams(layoutParams);
                holder.image.setCornerRadius(DensityUtil.dip2px(QuickWarehouseAddGoodsListView.this.getContext(), 8)).setImageUri(item.getImage());
                holder.codeText.setText(item.getSpuCode());
                holder.titleText.setText(item.getSpuName());
                WholesaleOrderPlacementColorSpecModel colorSpecModel = item.getColorSpecModel();
                // The badge is shown only when a selection model exists and its total is above
                // zero. Otherwise it is hidden, so a recycled cell never keeps an old count.
                if (colorSpecModel != null) {
                    int selectNum = colorSpecModel.getAllTakeNum();
                    holder.selectNumText.setText(selectNum + "");
                    if (selectNum > 0) {
                        holder.selectNumText.setVisibility(View.VISIBLE);
                    } else {
                        holder.selectNumText.setVisibility(View.GONE);
                    }
                } else {
                    holder.selectNumText.setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calls the listener without a null check, so setStatisticsListener must
                        // be called before the grid can be tapped.
                        listener.onItemSelected(item);
                    }
                });
            }

            @Override
            protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(QuickWarehouseAddGoodsListView.this.getContext(), R.layout.item_quick_warehouse_add_goods_list_view, null);
                return new MyViewHolder(view);
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The next page is requested, and the counter advances only once its data arrives. After a
        // refresh sets it to 1, the first load-more asks for page 2.
        requestPageNum = pageNum + 1;
        params.put("pageNum", requestPageNum);
        // The page size 20 must match the 20 used in hasMoreData, or paging stops early or asks
        // for empty pages.
        params.put("pageSize", 20);
        // The filter is sent only when the name is non-empty. fuzzyMatchType alone has no effect.
        if (StringUtil.isNotEmpty(fuzzyName)) {
            params.put("fuzzyMatchType", fuzzyMatchType);
            params.put("fuzzyName", fuzzyName);
        }
        // setShowLoading(false) suppresses the loading indicator for load-more requests.
        return ZData.getFactory(WholesaleOrderPlacementMiners.class).getGoodsSpuList(params, observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // A refresh restarts paging. Both counters go back to 1 so the next load-more asks for
        // page 2.
        pageNum = 1;
        requestPageNum = 1;
        params.put("pageNum", 1);
        params.put("pageSize", 20);
        if (StringUtil.isNotEmpty(fuzzyName)) {
            params.put("fuzzyMatchType", fuzzyMatchType);
            params.put("fuzzyName", fuzzyName);
        }
        return ZData.getFactory(WholesaleOrderPlacementMiners.class).getGoodsSpuList(params, observer).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<GoodsSpuListModel.RecordsBean> items) {
        // Relies on spuListModel from the most recent extractData. With a total of 45, after page
        // 2 it checks 40 < 45 and returns true. After page 3 it checks 60 < 45 and returns false.
        int total = spuListModel.getTotal();
        return pageNum * 20 < total;
    }

    @Override
    protected ArrayList<GoodsSpuListModel.RecordsBean> extractData(DataMiner dataMiner) {
        // The miner's data must be a GoodsSpuListEntity, as produced by both miner factories
        // above.
        spuListModel = ((WholesaleOrderPlacementMiners.GoodsSpuListEntity) dataMiner.getData()).getResponseData();
        // Commits the page number only once data has arrived, which the load-more request relies
        // on.
        pageNum = requestPageNum;
        ArrayList<GoodsSpuListModel.RecordsBean> records = spuListModel.getRecords();
        // Every record is overwritten with the map entry for its spu code. A style with no entry
        // gets null, which hides its badge.
        LinkedHashMap<String, WholesaleOrderPlacementColorSpecModel> selectedGoodsSpecMap = SelectedGoodsSpecColorModel.getSelectedGoodsSpecMap();
        if (selectedGoodsSpecMap != null && ListUtil.isListNotEmpty(records)) {
            for (GoodsSpuListModel.RecordsBean recordsBean : records) {
                if (recordsBean != null) {
                    recordsBean.setColorSpecModel(selectedGoodsSpecMap.get(recordsBean.getSpuCode()));
                }
            }
        }
        return records;
    }

    /**
     * Only stores the filter. It applies to the next miner created, so the caller must trigger a
     * refresh to reload with it.
     */
    public void setFuzzyFilter(int fuzzyMatchType, String fuzzyName) {
        this.fuzzyMatchType = fuzzyMatchType;
        this.fuzzyName = fuzzyName;
    }

    public void setStatisticsListener(StatisticsListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped record. The shown code makes no change to the selection itself.
     */
    public interface StatisticsListener {
        void onItemSelected(GoodsSpuListModel.RecordsBean item);
    }

    public static class MyViewHolder extends SimpleViewHolder {
        RelativeLayout layout;
        ZImageView image;
        TextView selectNumText;
        TextView codeText;
        TextView titleText;

        public MyViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.rl_layout);
            image = itemView.findViewById(R.id.z_image_view);
            selectNumText = itemView.findViewById(R.id.tv_select_num);
            codeText = itemView.findViewById(R.id.tv_code);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }

}
