/*
 * Shows a paged, pull-to-refresh grid of a warehouse's goods styles, three per row, from which
 * goods can be added to an allot. Each card shows how many units are already chosen.
 * createDataMiner starts a fresh page-1 query and createLoadMoreDataMiner asks for the next page,
 * both using the warehouse, search and spec-type values set beforehand through the setters.
 * extractData keeps the response, advances the page counter and copies chosen counts from the
 * saved selection into the fetched records before they are shown. hasMoreData then compares the
 * pages loaded against the server's total. Card taps go to the StatisticsListener.
 */
package com.pririvel.seller.view.inventory;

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
import com.pririvel.seller.model.AllotGoodsModel;
import com.pririvel.seller.model.AllotGoodsSkuModel;
import com.pririvel.seller.model.AllotGoodsSpuModel;
import com.pririvel.seller.model.AllotGoodsUtils;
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

public class CreateAllotAddGoodsListView extends PTRListDataView<AllotGoodsModel.Records> {
    /**
     * Last page number whose data has been extracted.
     */
    private int pageNum = 1;
    /**
     * Page number of the request in flight; extractData copies it into pageNum.
     */
    private int requestPageNum = 1;
    /**
     * Side length in pixels of each square card: a third of the screen width, less 52.
     */
    private int itemWidth;
    private int specType = 0; //0是分色码展示数据，1是分尺码展示数据
    StatisticsListener statisticsListener;
    /**
     * warehouseId, searchType and searchKey are sent with every query, so they must be set before
     * the refresh or load-more they should affect.
     */
    int warehouseId;
    int searchType;
    String searchKey;
    /**
     * The latest response, kept for its total in hasMoreData; null until the first page arrives.
     */
    private AllotGoodsModel allotGoodsModel;

    public CreateAllotAddGoodsListView(Context context) {
        this(context, null);
    }

    public CreateAllotAddGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(true);
        // Three columns, matching the division by 3 in itemWidth.
        setGridLayout(3);
        // For example, a 1080px-wide screen gives 1080 / 3 - 52 = 308px.
        itemWidth = DensityUtil.getScreenWidth(getContext()) / 3 - 52;
    }

    @Override
    protected RecyclerViewBaseAdapter<AllotGoodsModel.Records, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<AllotGoodsModel.Records, MyViewHolder>() {
            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(MyViewHolder holder, AllotGoodsModel.Records data, int position) {
                // Forces every card to an itemWidth by itemWidth square on each bind.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth);
                holder.layout.setLayoutParams(params);
                holder.image
                        .setCornerRadius(DensityUtil.dip2px(getContext(), 8))
                        .setImageUri(data.spuImage);
                holder.codeText.setText(data.spuCode);
                holder.titleText.setText(data.spuName);
                // totalInPutNum already includes the counts restored from the saved selection in
                // extractData; the badge is hidden when it is 0 or less.
                int totalNum = data.totalInPutNum;
                holder.selectNumText.setText(totalNum + "");
                if(totalNum > 0){
                    holder.selectNumText.setVisibility(View.VISIBLE);
                }else {
                    holder.selectNumText.setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped record is passed on as it is, with its restored counts.
                        statisticsListener.onItemClick(data);
                    }
                });
            }

            @Override
            protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new MyViewHolder(View.inflate(getContext(), R.layout.item_create_allot_add_goods_list_view, null));
            }
        };
    }

    /**
     * Builds the same query as createDataMiner, but for page pageNum + 1, with page size 20.
     */
    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Asks for the next page; pageNum moves on only once it arrives. A refresh resets it to 1.
        requestPageNum = pageNum + 1;
        params.put("warehouseId", warehouseId);
        params.put("pageNum", requestPageNum);
        params.put("pageSize", 20);
        // searchKey is sent only when non-empty, under the parameter matching searchType; a type
        // other than 1, 3, 4 or 5 adds no search filter at all.
        if (StringUtil.isNotEmpty(searchKey)) {
            if (searchType == 1) {
                //名称
                params.put("searchKey", searchKey);
            } else if (searchType == 3) {
                //颜色尺码
                params.put("skuSpec", searchKey);
            } else if (searchType == 4) {
                //货号
                params.put("skuCode", searchKey);
            } else if (searchType == 5) {
                //条形码
                params.put("barCode", searchKey);

            }
        }
        // specType 0 calls selectAllotGoodsModel1 and any other value calls
        // selectAllotGoodsModel2. extractData picks the matching result list by the same test, so
        // specType must not change between a request and its result.
        if (specType == 0) {
            //分色码
            return ZData.getFactory(CheckInventoryMiners.class).selectAllotGoodsModel1(params, dataMinerObserver).setShowLoading(false);
        } else {
            //分尺码
            return ZData.getFactory(CheckInventoryMiners.class).selectAllotGoodsModel2(params, dataMinerObserver).setShowLoading(false);
        }
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Resetting both counters makes a refresh start again from page 1, even after several
        // load-mores.
        pageNum = 1;
        requestPageNum = 1;
        params.put("warehouseId", warehouseId);
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        if (StringUtil.isNotEmpty(searchKey)) {
            if (searchType == 1) {
                //名称
                params.put("searchKey", searchKey);
            } else if (searchType == 3) {
                //颜色尺码
                params.put("skuSpec", searchKey);
            } else if (searchType == 4) {
                //货号
                params.put("skuCode", searchKey);
            } else if (searchType == 5) {
                //条形码
                params.put("barCode", searchKey);

            }
        }
        if (specType == 0) {
            //分色码
            return ZData.getFactory(CheckInventoryMiners.class).selectAllotGoodsModel1(params, dataMinerObserver).setShowLoading(false);
        } else {
            //分尺码
            return ZData.getFactory(CheckInventoryMiners.class).selectAllotGoodsModel2(params, dataMinerObserver).setShowLoading(false);
        }
    }

    @Override
    protected boolean hasMoreData(ArrayList<AllotGoodsModel.Records> data) {
        // pageNum is already the page just extracted. For example, with total 45, after page 2 (40
        // < 45) more is loaded, and after page 3 (60 >= 45) loading stops; the data argument is
        // not used.
        int total = allotGoodsModel.total;
        return (pageNum * 20) < total;
    }

    @Override
    protected ArrayList<AllotGoodsModel.Records> extractData(DataMiner dataMiner) {
        // The miner's data is cast to AllotGoodsEntity, and the response is kept for hasMoreData.
        allotGoodsModel = ((CheckInventoryMiners.AllotGoodsEntity) dataMiner.getData()).getResponseData();
        // The page counter moves only here, once a response has been extracted.
        pageNum = requestPageNum;
        ArrayList<AllotGoodsModel.Records> records = allotGoodsModel.records;

        // The saved selection of spus with their chosen skus, used to restore counts on freshly
        // fetched records.
        ArrayList<AllotGoodsSpuModel> spuList = AllotGoodsUtils.getSelectedGoodsSpecModels();
        if (spuList != null && ListUtil.isListNotEmpty(records)) {
            for (AllotGoodsModel.Records record : records) {
                // The probe has only spuCode set, so contains and indexOf find the saved spu
                // through AllotGoodsSpuModel's equals against that probe.
                AllotGoodsSpuModel allotGoodsSpuModel = new AllotGoodsSpuModel();
                allotGoodsSpuModel.spuCode = record.spuCode;
                AllotGoodsSpuModel selectedSpu = null;
                if (spuList.contains(allotGoodsSpuModel)) {
                    selectedSpu = spuList.get(spuList.indexOf(allotGoodsSpuModel));
                }
                // Records whose style has no saved skus are returned as fetched.
                if (selectedSpu != null && ListUtil.isListNotEmpty(selectedSpu.skuList)) {
                    if (specType == 0) {
                        //分色码
                        if (ListUtil.isListNotEmpty(record.spuTransferResultItem1DTOList)) {
                            // Colour mode: skus are nested under colour groups, and both the
                            // group's takeNum and the record's totalInPutNum add up the counts.
                            for (AllotGoodsModel.SpuResultItem colorList : record.spuTransferResultItem1DTOList) {
                                if (ListUtil.isListNotEmpty(colorList.details)) {
                                    for (AllotGoodsModel.DetailsDTO skuList : colorList.details) {
                                        for (AllotGoodsSkuModel allotGoodsSkuModel : selectedSpu.skuList) {
                                            if (skuList.skuId == allotGoodsSkuModel.skuId) {
                                                // Left untouched when fetched stock is 0 or less. If
                                                // the saved saleable stock is at most the fetched
                                                // one, the chosen count is kept. Otherwise the count
                                                // is capped at the fetched stock, e.g. saved 10,
                                                // chosen 3 and fetched 5 gives 3.
                                                if (skuList.saleableNum > 0) {
                                                    if (allotGoodsSkuModel.saleableNum <= skuList.saleableNum) {
                                                        skuList.inPutNum = allotGoodsSkuModel.inPutNum;
                                                    } else {
                                                        skuList.inPutNum = Math.min(allotGoodsSkuModel.inPutNum, skuList.saleableNum);
                                                    }
                                                }
                                            }
                                        }
                                        // Added once for each fetched sku, matched or not, so the
                                        // totals also include any inPutNum the fetched sku already
                                        // carried.
                                        record.totalInPutNum += skuList.inPutNum;
                                        colorList.takeNum += skuList.inPutNum;
                                    }
                                }
                            }
                        }
                    } else {
                        //分尺码
                        if (ListUtil.isListNotEmpty(record.spuTransferResultItem2DTOList)) {
                            // Size mode: skus form a flat list with no groups, so only the record
                            // total is summed.
                            for (AllotGoodsModel.DetailsDTO skuList : record.spuTransferResultItem2DTOList) {
                                for (AllotGoodsSkuModel allotGoodsSkuModel : selectedSpu.skuList) {
                                    if (skuList.skuId == allotGoodsSkuModel.skuId) {
                                        // Same rule as the colour branch: nothing is restored when
                                        // fetched stock is 0 or less; otherwise the saved count is
                                        // kept or capped at the fetched stock.
                                        if (skuList.saleableNum > 0) {
                                            if (allotGoodsSkuModel.saleableNum <= skuList.saleableNum) {
                                                skuList.inPutNum = allotGoodsSkuModel.inPutNum;
                                            } else {
                                                skuList.inPutNum = Math.min(allotGoodsSkuModel.inPutNum, skuList.saleableNum);
                                            }
                                        }
                                    }
                                }
                                record.totalInPutNum += skuList.inPutNum;
                            }
                        }
                    }
                }
            }
        }
        // The fetched records are changed in place and returned for display.
        return records;
    }

    /**
     * The values are only stored and take effect at the next refresh or load-more.
     */
    public void setSearch(int type, String value) {
        searchType = type;
        searchKey = value;
    }

    /**
     * Chooses both the query and the result list that are read; it applies from the next request.
     */
    public void setSpecType(int specType) {
        this.specType = specType;
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }

    /**
     * Holds the card's views, looked up by id once when the holder is created.
     */
    public static class MyViewHolder extends SimpleViewHolder {
        RelativeLayout layout;
        ZImageView image;
        TextView selectNumText, codeText, titleText;

        public MyViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.rl_layout);
            image = itemView.findViewById(R.id.z_image_view);
            selectNumText = itemView.findViewById(R.id.tv_select_num);
            codeText = itemView.findViewById(R.id.tv_code);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * The only callback: a tap on a card, which passes that card's record.
     */
    public interface StatisticsListener {
        void onItemClick(AllotGoodsModel.Records data);
    }

}
