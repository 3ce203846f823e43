/*
 * Shows a paged list of inventory change records, which a host narrows with filter setters before
 * it asks for a reload. The base list view gets its requests from createDataMiner, which resets to
 * page 1, and from createLoadMoreDataMiner, which picks the next page. Both build the same request
 * through addFilterParams and ask the inventory miners for 10 records per page. extractData then
 * keeps the response so that hasMoreData can compare the pages fetched with the server's total.
 * Each record is drawn by an adapter that shows or hides product fields by static ProductInfo
 * flags, colours the quantity by direction and opens a detail screen on tap.
 */
package com.pririvel.seller.view.checkinventory;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.InventoryRecordDetailActivity;
import com.pririvel.seller.model.InventoryRecordModel;
import com.pririvel.seller.model.ProductInfo;
import com.pririvel.seller.service.CheckInventoryMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

import java.util.ArrayList;
import java.util.List;

public class InventoryRecordListView extends PTRListDataView<InventoryRecordModel.Record> {

    private InventoryRecordModel responseModel;
    /**
     * Page counter starting at 1. A first-page request resets it and each next-page request sets
     * it to the page after the rows shown, so it always holds the last page requested.
     */
    private int pageNum = 1;

    /**
     * searchType chooses the request key that carries searchText: 1 mainNo, 2 skuCode (the
     * default), 3 barCode, 4 skuName, 5 spuCode, 6 skuSpec. Any other value sends no search key.
     */
    int searchType = 2;
    String searchText;

    List<Integer> warehouseIds = new ArrayList<>();
    List<String> businessTypes = new ArrayList<>();

    /**
     * An empty string means no bound on that side. A non-empty value is sent by addFilterParams as
     * a whole day.
     */
    String createTimeStart = "";
    String createTimeEnd = "";

    /**
     * Only a positive value reaches the request, so 0, the default, leaves this filter out.
     */
    int changeValue;


    public InventoryRecordListView(Context context) {
        this(context, null);
    }

    public InventoryRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Enables the next-page requests that createLoadMoreDataMiner serves.
        setCanLoadMore(true);
        ListDivider itemDecoration = new ListDivider(getContext(), 1, DensityUtil.dpToPx(getContext(), 10.0F), getResources().getColor(R.color.color_F8F8F8));
        itemDecoration.setDrawFirst(false);
        setListColor(0);
    }

    /**
     * Adds only the filters that are set, so an unset filter is absent from the request rather
     * than sent blank. Both page requests call this, so later pages use the same filters as the
     * first.
     */
    private void addFilterParams(ArrayMap<String, Object> pairs) {
        // TextUtils.isEmpty treats null and "" alike, so a null searchText skips the search key
        // whatever searchType holds.
        if (!TextUtils.isEmpty(searchText)) {
            switch (searchType) {
                case 1:
                    pairs.put("mainNo", searchText);
                    break;
                case 2:
                    pairs.put("skuCode", searchText);
                    break;
                case 3:
                    pairs.put("barCode", searchText);
                    break;
                case 4:
                    pairs.put("skuName", searchText);
                    break;
                case 5:
                    pairs.put("spuCode", searchText);
                    break;
                case 6:
                    pairs.put("skuSpec", searchText);
                    break;
            }
        }

        if (ListUtil.isListNotEmpty(warehouseIds)) {
            pairs.put("warehouseIdList", warehouseIds);
        }

        if (ListUtil.isListNotEmpty(businessTypes)) {
            pairs.put("businessTypeList", businessTypes);
        }

        if(changeValue > 0){
            pairs.put("change", changeValue);
        }

        // Appending the first and last second of the day makes both end days inclusive, so the
        // same day for start and end returns that whole day.
        if (!TextUtils.isEmpty(createTimeStart)) {
            pairs.put("createTimeStart", createTimeStart + " 00:00:00");
        }

        if (!TextUtils.isEmpty(createTimeEnd)) {
            pairs.put("createTimeEnd", createTimeEnd + " 23:59:59");
        }
    }

    @Override
    protected RecyclerViewBaseAdapter<InventoryRecordModel.Record, MyViewHolder> createAdapter() {
        RecyclerViewBaseAdapter<InventoryRecordModel.Record, MyViewHolder> adapter = new RecyclerViewBaseAdapter<InventoryRecordModel.Record, MyViewHolder>() {
            @Override
            protected void bindData(MyViewHolder holder, InventoryRecordModel.Record item, int position) {

                // Visibility is set again on every bind because holders are reused, so a flag
                // changed elsewhere shows on rows bound after the change.
                holder.iv_image.setVisibility(ProductInfo.showImage ? View.VISIBLE : View.GONE);
                holder.tv_skuCode.setVisibility(ProductInfo.showSkuCode ? View.VISIBLE : View.GONE);
                holder.tv_skuName.setVisibility(ProductInfo.showName ? View.VISIBLE : View.GONE);
                holder.tv_skuSpec.setVisibility(ProductInfo.showSkuSpec ? View.VISIBLE : View.GONE);
                holder.tv_spuCode.setVisibility(ProductInfo.showSpuCode ? View.VISIBLE : View.GONE);
                holder.tv_barCode.setVisibility(ProductInfo.showBarCode ? View.VISIBLE : View.GONE);

                holder.tv_mainNo.setText("单据号：" + item.mainNo);
                // The listener is replaced on each bind and reads the label at click time, so a
                // reused holder always copies the number of the record it shows now. Stripping the
                // prefix leaves only the number on the clipboard.
                holder.tv_mainNo.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        String temp = holder.tv_mainNo.getText().toString();
                        if (!TextUtils.isEmpty(temp)) {
                            temp = temp.replace("单据号：", "");
                        }
                        Utils.copyToClipboard(temp, getContext());
                        ToastUtil.showTextToast(getContext(), "复制成功");
                        return true;
                    }
                });
                holder.tv_warehouseName.setText(item.warehouseName);
                holder.tv_businessType.setText("业务类型：" + item.businessName);
                holder.tv_createTime.setText(item.createTime);

                holder.iv_image.setImageUri(item.skuImage);

                holder.tv_skuName.setText(item.skuName);
                holder.tv_skuSpec.setText("颜色规格：" + item.skuSpec);
                holder.tv_spuCode.setText("款式编码：" + item.spuCode);
                holder.tv_skuCode.setText("商品编码：" + item.skuCode);
                holder.tv_barCode.setText("条码：" + item.barCode);

                // The count is shown without its sign, and the colour carries the direction:
                // goodChangeValue 5 shows "x5" in red, while -3 shows "x3" in green, and so does
                // 0.
                holder.tv_num.setText("x" + Math.abs(item.goodChangeValue));

                if (item.goodChangeValue > 0) {
                    holder.tv_num.setTextColor(Color.parseColor("#F03D29"));
                } else {
                    holder.tv_num.setTextColor(getResources().getColor(R.color.color_00bc75));
                }

                holder.tv_goodStockValue.setText("变更前库存：" + item.goodStockValue);
                holder.tv_goodStockAfterValue.setText("变更后库存：" + item.goodStockAfterValue);
            }

            @Override
            protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new MyViewHolder(View.inflate(parent.getContext(), R.layout.item_inventory_record, null));
            }
        };
        adapter.setBackgroundResource(0);
        // A tap on a row hands that row's record to openDetail.
        adapter.setOnItemClickListener((view, item, position) -> openDetail(view, item, position));
        return adapter;
    }

    /**
     * Starts the activity from the tapped view's own context, so it needs no reference to this
     * list and can be static.
     */
    private static void openDetail(View view, InventoryRecordModel.Record item, int position) {
        view.getContext().startActivity(InventoryRecordDetailActivity.createIntent(view.getContext(), item));
    }


    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // After the first page (1), this asks for page 2; a failed page is asked for again.
        pageNum = getData().size() / 10 + 1;
        params.put("pageNum", pageNum);
        // The page size must match the divisor of 10 above and the factor in hasMoreData; a
        // different size would skip or repeat records.
        params.put("pageSize", 10);
        addFilterParams(params);
        return ZData.getFactory(CheckInventoryMiners.class).queryInventoryTransactionRecords(params, observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Resetting to 1 means a reload after a filter change starts from the top, and hasMoreData
        // then counts only one page.
        pageNum = 1;
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        addFilterParams(params);
        return ZData.getFactory(CheckInventoryMiners.class).queryInventoryTransactionRecords(params, observer).setShowLoading(false);
    }

    // pages hold 10 records each
    @Override
    protected boolean hasMoreData(ArrayList<InventoryRecordModel.Record> datas) {
        // responseModel is assigned in extractData, so extractData must run on a response before
        // hasMoreData is asked about it.
        int total = responseModel.total;
        // With a total of 25, after page 2 the check is 20 < 25, so another page is allowed. After
        // page 3 it is 30 < 25, so loading stops. A total of exactly 20 stops after page 2.
        return pageNum * 10 < total;
    }

    @Override
    protected ArrayList<InventoryRecordModel.Record> extractData(DataMiner miner) {
        CheckInventoryMiners.InventoryRecordEntity entity = (CheckInventoryMiners.InventoryRecordEntity) miner.getData();
        // Keeps the whole response and not only its records, because hasMoreData needs its total
        // later.
        return (responseModel = entity.getResponseData()).records;
    }

    /**
     * Holder for one record row. Its constructor fills the annotated fields through ButterKnife,
     * so every field is set before the adapter's bindData runs.
     */
    public static class MyViewHolder extends SimpleViewHolder {

        @BindView(R.id.tv_mainNo)
        TextView tv_mainNo;
        @BindView(R.id.tv_warehouseName)
        TextView tv_warehouseName;
        @BindView(R.id.tv_businessType)
        TextView tv_businessType;
        @BindView(R.id.tv_createTime)
        TextView tv_createTime;
        @BindView(R.id.iv_image)
        ZImageView iv_image;
        @BindView(R.id.tv_skuName)
        TextView tv_skuName;
        @BindView(R.id.tv_skuSpec)
        TextView tv_skuSpec;
        @BindView(R.id.tv_spuCode)
        TextView tv_spuCode;
        @BindView(R.id.tv_skuCode)
        TextView tv_skuCode;
        @BindView(R.id.tv_barCode)
        TextView tv_barCode;
        @BindView(R.id.tv_goodStockValue)
        TextView tv_goodStockValue;
        @BindView(R.id.tv_goodStockAfterValue)
        TextView tv_goodStockAfterValue;
        @BindView(R.id.tv_num)
        TextView tv_num;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Each setter stores the given value as is and returns this for chaining. None of them
     * reloads, so new filters take effect at the next first-page or next-page request.
     */
    public InventoryRecordListView setWarehouseIds(List<Integer> warehouseIds) {
        this.warehouseIds = warehouseIds;
        return this;
    }


    public InventoryRecordListView setBusinessTypes(List<String> businessTypes) {
        this.businessTypes = businessTypes;
        return this;
    }

    /**
     * addFilterParams appends a time of day to each non-empty value, so these should carry only
     * the day.
     */
    public InventoryRecordListView setCreateTimeRange(String start, String end) {
        this.createTimeStart = start;
        this.createTimeEnd = end;
        return this;
    }

    public InventoryRecordListView setSearch(int searchType, String searchText) {
        this.searchType = searchType;
        this.searchText = searchText;
        return this;
    }

    public InventoryRecordListView setChangeValue(int changeValue) {
        this.changeValue = changeValue;
        return this;
    }
}
