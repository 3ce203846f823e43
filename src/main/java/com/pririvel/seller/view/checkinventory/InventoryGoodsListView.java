/*
 * A pull-to-refresh, paged list of warehouse SKU records that queries a backend in pages of ten
 * using filters set by its callers. Each row shows SKU fields (some hidden by global ProductInfo
 * flags) and has a button that opens a ModifyInventoryDialog. A successful change flags the
 * hosting InventoryGoodsActivity as updated and refreshes from page one. Tapping a row opens
 * InventoryDetailActivity for a result. The filter setters only store values; they take effect on
 * the next refresh or load-more request, because each request rebuilds its parameters from the
 * fields.
 */
package com.pririvel.seller.view.checkinventory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.pririvel.seller.R;
import com.pririvel.seller.activity.InventoryDetailActivity;
import com.pririvel.seller.activity.InventoryGoodsActivity;
import com.pririvel.seller.model.InventoryChangeModel;
import com.pririvel.seller.model.ProductInfo;
import com.pririvel.seller.model.WarehouseRecord;
import com.pririvel.seller.model.WarehouseSkuInfo;
import com.pririvel.seller.service.CheckInventoryMiners;
import com.pririvel.seller.view.inventory.ModifyInventoryDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;

public class InventoryGoodsListView extends PTRListDataView<WarehouseRecord> {
    String searchKeyword;
    /**
     * Default 2 makes a keyword search match against skuSpec unless a caller picks another type.
     */
    int searchType = 2;
    String totalSort = "";
    ArrayList<Integer> warehouseIds;
    String spuCode;
    private WarehouseSkuInfo skuInfo;
    /**
     * Page last requested. hasMoreData compares it with the server total, so it must match the
     * page whose rows were just extracted.
     */
    private int pageNum = 1;
    /**
     * At most one dialog is kept; opening another removes this one first.
     */
    ModifyInventoryDialog modifyDialog;//修改库存弹框

    public InventoryGoodsListView(Context context) {
        this(context, null);
    }

    public InventoryGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setCanLoadMore(true);
        ListDivider divider = new ListDivider(this.getContext(), LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this.getContext(), 10.0F), this.getResources().getColor(R.color.color_F8F8F8));
        divider.setDrawFirst(false);
        this.setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<WarehouseRecord, SimpleViewHolder> createAdapter() {
        // Rows are inflated with a null parent, so the item layout's own layout params are not
        // applied against the list.
        RecyclerViewBaseAdapter<WarehouseRecord, SimpleViewHolder> recyclerViewBaseAdapter = new RecyclerViewBaseAdapter<WarehouseRecord, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(InventoryGoodsListView.this.getContext(), R.layout.item_inventory_goods_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, WarehouseRecord item, int position) {
                //修改库存
                ((TextView) holder.itemView.findViewById(R.id.tv_modifyinventory)).setOnClickListener(v -> showModifyDialog(item, v));
                ImageView ivPhoto = holder.itemView.findViewById(R.id.iv_photo);

                TextView tv = holder.itemView.findViewById(R.id.tv_skuCode);
                TextView tv1 = holder.itemView.findViewById(R.id.tv_skuSpec);
                TextView tv2 = holder.itemView.findViewById(R.id.tv_barCode);
                TextView tv3 = holder.itemView.findViewById(R.id.tv_saleableNum);

                // ProductInfo flags are static and shared, so toggling them elsewhere changes
                // these rows on their next bind.
                tv.setVisibility(ProductInfo.showSkuCode ? VISIBLE : GONE);
                tv1.setVisibility(ProductInfo.showSkuSpec ? VISIBLE : GONE);
                tv2.setVisibility(ProductInfo.showBarCode ? VISIBLE : GONE);

                // When images are switched off, an empty string is loaded instead of the SKU's
                // URL, so no product image is requested.
                String skuImage = ProductInfo.showImage ? item.skuImage : "";
                Glide.with(ivPhoto.getContext())
                        .load(skuImage)
                        .centerCrop().placeholder(R.color.color_FAFAFA)
                        .into(ivPhoto);

                tv.setText("商品编码：" + item.skuCode);
                tv1.setText("规格：" + item.skuSpec);
                tv2.setText("条码：" + item.barCode);
                // The trailing count is actualNum, prefixed with "x".
                tv3.setText("x" + item.actualNum);
            }

            // Runs when the dialog reports back. A null changeModel means nothing changed, so the
            // list is left as is, but the dialog is still removed in either case.
            private void onInventoryChanged(FragmentActivity activity
                    , InventoryChangeModel changeModel) {
                if (null != changeModel) {
                    // Marks the host activity so that it knows inventory was edited.
                    if (getContext() instanceof InventoryGoodsActivity) {
                        ((InventoryGoodsActivity) getContext()).updated = true;
                    }
                    refresh();
                }
                if (modifyDialog != null) {
                    activity.getSupportFragmentManager().beginTransaction().remove(modifyDialog).commit();
                }
            }

            private void showModifyDialog(WarehouseRecord itemRecord, View view) {
                // Requires the view to sit directly in an AppCompatActivity; any other context
                // throws ClassCastException here.
                FragmentActivity activity = (AppCompatActivity) getContext();
                if (modifyDialog != null) {
                    activity.getSupportFragmentManager().beginTransaction().remove(modifyDialog).commit();
                }
                // Receives the whole loaded list together with the tapped record and no
                // InventoryEs row, with mode 1. InventoryListSkuView passes the opposite
                // combination with mode 0.
                modifyDialog = ModifyInventoryDialog.newInstance(InventoryGoodsListView.this.getData(), itemRecord, null, 1);
                // The lambda captures this activity, so a later change callback removes the dialog
                // through the same fragment manager.
                modifyDialog.setOnInventoryChangeListener(changeModel -> onInventoryChanged(activity, changeModel));
                if (!modifyDialog.isAdded())
                    modifyDialog.show(activity.getSupportFragmentManager(), "CheckInventorySkuView");
            }
        };
        recyclerViewBaseAdapter.setBackgroundResource(0);
        // A row tap outside the modify button opens the detail screen.
        recyclerViewBaseAdapter.setOnItemClickListener((v, item, position) -> openDetail(v, item, position));
        return recyclerViewBaseAdapter;
    }

    private void openDetail(View v, WarehouseRecord item, int position) {
        Activity activity = (Activity) getContext();
        Intent intent = new Intent(activity, InventoryDetailActivity.class);
        intent.putExtra("WarehouseRecord", item);
        // Request code 1 lets the hosting activity recognise the result coming back from the
        // detail screen.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callBack) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Derived from the rows already shown, so the first load-more asks for page 2 after a
        // refresh and a request that did not complete is asked for again with the same page.
        this.pageNum = this.getData().size() / 10 + 1;
        params.put("pageNum", this.pageNum);

        params.put("pageSize", 10);
        this.buildFilterParams(params);
        return ZData.getFactory(CheckInventoryMiners.class).queryWarehouseSkuPage(params, callBack).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver callBack) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // A refresh always restarts at page 1, so hasMoreData starts from the first page.
        this.pageNum = 1;
        params.put("pageNum", this.pageNum);
        params.put("pageSize", 10);
        this.buildFilterParams(params);
        return ZData.getFactory(CheckInventoryMiners.class).queryWarehouseSkuPage(params, callBack).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<WarehouseRecord> list) {
        // Reads the total stored by extractData for the latest response. For example, with a total
        // of 25 the checks are 1×10 < 25 (more), 2×10 < 25 (more), then 3×10 < 25 (stop).
        int total = this.skuInfo.getTotal();
        return this.pageNum * 10 < total;
    }

    @Override
    protected ArrayList<WarehouseRecord> extractData(DataMiner dataMiner) {
        // The miner's data is cast to WarehouseSkuInfoEntity; any other result type throws here.
        CheckInventoryMiners.WarehouseSkuInfoEntity WarehouseSkuInfoEntity = (CheckInventoryMiners.WarehouseSkuInfoEntity) dataMiner.getData();
        // Kept in a field because hasMoreData needs the response's total, which the returned list
        // does not carry.
        this.skuInfo = WarehouseSkuInfoEntity.getResponseData();
        return this.skuInfo.getRecords();
    }

    /**
     * Adds optional filters to the shared page parameters. Empty or null fields add nothing, so an
     * empty keyword lists every SKU.
     */
    private void buildFilterParams(ArrayMap<String, Object> params) {
        if (ListUtil.isListNotEmpty(this.warehouseIds)) {
            params.put("warehouseIdList", this.warehouseIds);
        }
        if (!TextUtils.isEmpty(this.searchKeyword)) {
            // The keyword goes under exactly one key chosen by searchType. A type outside 0–4 adds
            // no keyword filter at all.
            switch (this.searchType) {
                case 0:
                    params.put("skuName", this.searchKeyword);
                    break;
                case 1:
                    params.put("spuCode", this.searchKeyword);
                    break;
                case 2:
                    params.put("skuSpec", this.searchKeyword);
                    break;
                case 3:
                    params.put("skuCode", this.searchKeyword);
                    break;
                case 4:
                    params.put("barCode", this.searchKeyword);
                    break;
            }
        }
        // Any non-empty sort value also forces ordering by actualNum. The value itself is passed
        // through unchecked.
        if (!TextUtils.isEmpty(this.totalSort)) {
            params.put("totalNumSort", this.totalSort);
            params.put("orderBy", "actualNum");
        }
        // spuCode is sent as an exact-match filter, separate from the keyword search on spuCode in
        // case 1.
        if (!TextUtils.isEmpty(this.spuCode)) {
            params.put("spuCodePrecise", this.spuCode);
        }
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setTotalSort(String totalSort) {
        this.totalSort = totalSort;
    }

    /**
     * The list is stored as given, not copied, so later changes to it by the caller affect the
     * next request.
     */
    public void setWarehouseId(ArrayList<Integer> warehouseIds) {
        this.warehouseIds = warehouseIds;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }
}
