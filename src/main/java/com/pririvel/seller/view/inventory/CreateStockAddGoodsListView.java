/*
 * Shows a paged, pull-to-refresh, three-column grid of goods loaded through querySpuSimplePage,
 * filtered by an optional keyword. The request field that carries the keyword depends on
 * searchType. A refresh requests page 1 and each load-more requests the next page; extractData
 * commits the requested page number and keeps the latest response so hasMoreData can compare the
 * rows loaded with the total. Each loaded goods entry is marked with the summed input quantities
 * of already selected SKUs that share its sysSpuId, shown as a badge on the tile. Taps go to the
 * StatisticsListener, which must be set before a tile is tapped.
 */
package com.pririvel.seller.view.inventory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.model.StockGoodsDataModel;
import com.pririvel.seller.model.StockGoodsModel;
import com.pririvel.seller.model.StockGoodsSkuModel;
import com.pririvel.seller.model.StockGoodsUtils;
import com.pririvel.seller.service.CheckInventoryMiners;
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

public class CreateStockAddGoodsListView extends PTRListDataView<StockGoodsModel> {
    private static final int PAGE_SIZE = 20;
    /**
     * Last page whose data has arrived.
     */
    private int pageNum = 1;
    /**
     * Page of the request in flight, copied into pageNum only when its data is extracted.
     */
    private int requestPageNum = 1;
    private StockGoodsDataModel dataModel;
    int searchType;
    String searchKeyword;
    private int specType = 0;
    private int itemWidth;
    StatisticsListener statisticsListener;

    public CreateStockAddGoodsListView(Context context) {
        this(context, null);
    }

    public CreateStockAddGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(true);
        setGridLayout(3);

        // Tiles are square. Example: on a 1080 px screen, 1080 / 3 - 52 = 308 px per side. The
        // value is computed once, at construction.
        itemWidth = DensityUtil.getScreenWidth(getContext()) / 3 - 52;
    }

    @Override
    protected RecyclerViewBaseAdapter<StockGoodsModel, ?> createAdapter() {

        return new RecyclerViewBaseAdapter<StockGoodsModel, MyViewHolder>() {

            @Override
            @SuppressLint("SetTextI18n")
            protected void bindData(MyViewHolder holder, final StockGoodsModel item, int position) {

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);

                holder.layout.setLayoutParams(params);

                holder.imageView.setCornerRadius(DensityUtil.dip2px(CreateStockAddGoodsListView.this.getContext(), 8)).setImageUri(item.spuImage);

                holder.codeText.setText(item.spuCode);
                holder.titleText.setText(item.spuName);
                // takeNum is already text, and the badge is hidden when it is empty so tiles with
                // no selected SKUs show no count.
                holder.selectNumText.setText(item.takeNum);
                if (!TextUtils.isEmpty(item.takeNum)) {
                    holder.selectNumText.setVisibility(VISIBLE);
                } else {
                    holder.selectNumText.setVisibility(GONE);
                }

                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        statisticsListener.onGoodsClick(item);
                    }
                });
            }

            @Override
            protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new MyViewHolder(View.inflate(CreateStockAddGoodsListView.this.getContext(), R.layout.item_create_stock_add_goods_list_view, null));
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The next page is requested, and pageNum advances only once its data arrives. After a
        // refresh loads page 1, the first load-more requests page 2.
        requestPageNum = pageNum + 1;
        params.put("pageNum", requestPageNum);
        params.put("pageSize", PAGE_SIZE);
        // searchType 1 sends searchKey, 3 sends skuSpec, 4 sends skuCode and 5 sends barCode. Any
        // other type, or an empty keyword, sends no filter.
        if (StringUtil.isNotEmpty(searchKeyword)) {
            if (searchType == 1) {
                params.put("searchKey", searchKeyword);
            } else if (searchType == 3) {
                params.put("skuSpec", searchKeyword);
            } else if (searchType == 4) {
                params.put("skuCode", searchKeyword);
            } else if (searchType == 5) {
                params.put("barCode", searchKeyword);
            }
        }

        return ZData.getFactory(CheckInventoryMiners.class)
                .querySpuSimplePage(params, observer)
                .setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // A refresh resets both counters, so the next load-more starts again from page 2.
        pageNum = 1;
        requestPageNum = 1;
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGE_SIZE);
        if (StringUtil.isNotEmpty(searchKeyword)) {
            if (searchType == 1) {
                params.put("searchKey", searchKeyword);
            } else if (searchType == 3) {
                params.put("skuSpec", searchKeyword);
            } else if (searchType == 4) {
                params.put("skuCode", searchKeyword);
            } else if (searchType == 5) {
                params.put("barCode", searchKeyword);
            }
        }

        return ZData.getFactory(CheckInventoryMiners.class)
                .querySpuSimplePage(params, observer)
                .setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<StockGoodsModel> list) {
        // Example with total 45: after page 2, 2 * 20 = 40 < 45, so there is more; after page 3,
        // 60 >= 45, so loading stops. It reads dataModel, which is set in extractData.
        return pageNum * PAGE_SIZE < dataModel.total;
    }

    @Override
    protected ArrayList<StockGoodsModel> extractData(DataMiner dataMiner) {
        CheckInventoryMiners.StockGoodsEntity entity = (CheckInventoryMiners.StockGoodsEntity) dataMiner.getData();
        dataModel = entity.getResponseData();
        // pageNum advances only here. If a load-more never reaches this point, the next load-more
        // asks for the same page again.
        pageNum = requestPageNum;
        ArrayList<StockGoodsModel> list = dataModel.records;

        ArrayList<StockGoodsSkuModel> selectedStockGoodsSkuModels = StockGoodsUtils.getSelectedGoodsSpecModels();
        // Marking runs only when both lists have entries. With no selected SKUs, takeNum keeps the
        // value that came from the response.
        if (ListUtil.isListNotEmpty(list) && ListUtil.isListNotEmpty(selectedStockGoodsSkuModels)) {
            for (StockGoodsModel item : list) {

                boolean isSelected = false;
                int inPutNum = 0;
                // Sums every selected SKU of the same goods entry. Example: two matches with 3 and
                // 2 give takeNum "5"; no match gives "".
                for (StockGoodsSkuModel stockGoodsSkuModel : selectedStockGoodsSkuModels) {
                    if (TextUtils.equals(item.sysSpuId, stockGoodsSkuModel.sysSpuId)) {
                        isSelected = true;
                        inPutNum += stockGoodsSkuModel.getInPutNum();
                    }
                }

                if (isSelected) {
                    item.takeNum = String.valueOf(inPutNum);
                } else {
                    item.takeNum = "";
                }
            }
        }
        return list;
    }

    public static class MyViewHolder extends SimpleViewHolder {
        RelativeLayout layout;
        ZImageView imageView;
        TextView selectNumText, codeText, titleText;

        public MyViewHolder(View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.rl_layout);
            imageView = itemView.findViewById(R.id.z_image_view);
            selectNumText = itemView.findViewById(R.id.tv_select_num);
            codeText = itemView.findViewById(R.id.tv_code);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Applies only to the next request built by createDataMiner or createLoadMoreDataMiner. It
     * does not start a reload itself.
     */
    public void setSearchFilter(int searchType, String searchKeyword) {
        this.searchType = searchType;
        this.searchKeyword = searchKeyword;
    }

    public void setSpecType(int specType) {
        this.specType = specType;
    }


    public interface StatisticsListener {
        void onGoodsClick(StockGoodsModel goodsModel);
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }
}
