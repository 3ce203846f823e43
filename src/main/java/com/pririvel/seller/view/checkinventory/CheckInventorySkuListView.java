/*
 * Shows a pull-to-refresh, pageable list of warehouse SKU records, loaded ten at a time from
 * queryWarehouseSkuPage and filtered by the selected warehouses, an optional keyword field and an
 * optional quantity sort. createDataMiner builds the page-1 request and createLoadMoreDataMiner
 * builds the next page, and both take their filters from addQueryParams. extractData keeps the
 * latest response in skuInfo, so hasMoreData can compare pageNum * 10 with that response's total.
 * The search setters only store values, so a caller must call refresh before they reach a request.
 * Tapping a row opens a detail screen, and its modify button opens a dialog; a reported stock
 * change there reloads the whole list.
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

import com.bumptech.glide.Glide;
import com.pririvel.seller.R;
import com.pririvel.seller.activity.CheckInventoryActivity;
import com.pririvel.seller.activity.InventoryDetailActivity;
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
import java.util.List;

/**
 * 查货-列表-sku视图
 */
public class CheckInventorySkuListView extends PTRListDataView<WarehouseRecord> {

  /**
   * Latest parsed page response. It stays null until extractData has run once, and hasMoreData
   * reads its total.
   */
  private WarehouseSkuInfo skuInfo;

  /**
   * Page last requested. Refresh resets it to 1, and each load-more sets it to the page after the
   * rows shown before the request is built.
   */
  private int pageNum = 1;
  /**
   * The one modify dialog this view keeps. A new one replaces it, and it is removed again once its
   * change callback fires.
   */
  ModifyInventoryDialog modifyDialog;
  String searchKeyword;
  /**
   * Chooses which request field gets searchKeyword. Values 0 to 4 each map to one field; any other
   * value sends no keyword at all.
   */
  int searchType = 0;
  /**
   * An empty value means no sort. Any other value is sent as totalNumSort, with ordering by
   * actualNum.
   */
  String totalSort = "";

  public CheckInventorySkuListView(Context context) {
    this(context, null);
  }

  public CheckInventorySkuListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setCanLoadMore(true);

    ListDivider spaceDecoration = new ListDivider(getContext(), 1,
        DensityUtil.dip2px(getContext(), 10.0F), getResources().getColor(R.color.color_F8F8F8));
    spaceDecoration.setDrawFirst(false);
    setListColor(0);
  }

  /**
   * Adds the filters that first-page and load-more requests share, so every page of one listing
   * uses the same criteria. Warehouse ids are added only when the host is a CheckInventoryActivity
   * with at least one selected; otherwise the key is left out rather than sent empty.
   */
  private void addQueryParams(ArrayMap<String, Object> map) {
    if (getContext() instanceof CheckInventoryActivity) {
      List<Integer> ids = ((CheckInventoryActivity) getContext()).getSelectedWarehouseIds();
      if (ListUtil.isListNotEmpty(ids)) {
        map.put("warehouseIdList", ids);
      }
    }

    // A null or empty keyword skips the switch whatever searchType holds. For example, type 3 with
    // keyword "A1" puts skuCode=A1, while type 7 adds nothing.
    if (!TextUtils.isEmpty(searchKeyword)) {
      switch (searchType) {
        case 0:
          map.put("skuName", searchKeyword);
          break;

        case 1:
          map.put("spuCode", searchKeyword);
          break;

        case 2:
          map.put("skuSpec", searchKeyword);
          break;

        case 3:
          map.put("skuCode", searchKeyword);
          break;

        case 4:
          map.put("barCode", searchKeyword);
          break;
      }
    }

    // A non-empty totalSort always brings the fixed orderBy value with it, so the sort direction
    // applies to actualNum.
    if (!TextUtils.isEmpty(totalSort)) {
      map.put("totalNumSort", totalSort);
      map.put("orderBy", "actualNum");
    }
  }

  @Override
  protected RecyclerViewBaseAdapter<WarehouseRecord, SimpleViewHolder> createAdapter() {
    RecyclerViewBaseAdapter<WarehouseRecord, SimpleViewHolder> adapter =
        new RecyclerViewBaseAdapter<WarehouseRecord, SimpleViewHolder>() {
          // Runs from the dialog's change listener. A non-null model reloads the list from page 1,
          // and the dialog is removed in either case.
          private void onModifyChanged(FragmentActivity currentActivity, InventoryChangeModel model) {
            if (model != null) {
              CheckInventorySkuListView.this.refresh();
            }
            if (modifyDialog != null) {
              currentActivity.getSupportFragmentManager().beginTransaction().remove(modifyDialog).commit();
            }
          }

          // The context must be an AppCompatActivity because the cast is unchecked. Any earlier
          // dialog is removed first so only one stays attached, and the new one receives the full
          // loaded list plus the tapped record.
          private void showModifyDialog(WarehouseRecord bean, View view) {
            AppCompatActivity currentActivity = (AppCompatActivity) CheckInventorySkuListView.this.getContext();
            if (modifyDialog != null) {
              currentActivity.getSupportFragmentManager().beginTransaction().remove(modifyDialog).commit();
            }

            modifyDialog =
                ModifyInventoryDialog.newInstance(CheckInventorySkuListView.this.getData(), bean, null, 1);
            modifyDialog.setOnInventoryChangeListener(model -> onModifyChanged(currentActivity, model));
            // show is skipped if the dialog is already attached, so the same fragment is not added
            // twice.
            if (!modifyDialog.isAdded()) {
              modifyDialog.show(currentActivity.getSupportFragmentManager(), "CheckInventorySkuView");
            }
          }

          @Override
          protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(
                View.inflate(CheckInventorySkuListView.this.getContext(), R.layout.item_check_inventory_sku_view, null));
          }

          @Override
          protected void bindData(SimpleViewHolder holder, final WarehouseRecord data, int position) {
            TextView tv_modifyinventory = holder.itemView.findViewById(R.id.tv_modifyinventory);
            // The listener is set on every bind, so a recycled row's button always acts on the
            // record bound to it now.
            tv_modifyinventory.setOnClickListener(view -> showModifyDialog(data, view));

            ImageView ivPhoto = holder.itemView.findViewById(R.id.iv_photo);
            TextView tvSkuCode = holder.itemView.findViewById(R.id.tv_skuCode);
            TextView tvNum = holder.itemView.findViewById(R.id.tvNum);
            TextView tvName = holder.itemView.findViewById(R.id.tv_name);
            TextView tvSkuSpec = holder.itemView.findViewById(R.id.tv_skuSpec);
            TextView tvSpuCode = holder.itemView.findViewById(R.id.tv_spuCode);
            TextView tvBarCode = holder.itemView.findViewById(R.id.tv_barCode);

            // Visibility follows the global ProductInfo display flags. The SKU code uses INVISIBLE
            // so its space stays in the row, while the other fields collapse with GONE.
            tvSkuCode.setVisibility(ProductInfo.showSkuCode ? View.VISIBLE : View.INVISIBLE);
            tvName.setVisibility(ProductInfo.showName ? View.VISIBLE : View.GONE);
            tvSkuSpec.setVisibility(ProductInfo.showSkuSpec ? View.VISIBLE : View.GONE);
            tvSpuCode.setVisibility(ProductInfo.showSpuCode ? View.VISIBLE : View.GONE);
            tvBarCode.setVisibility(ProductInfo.showBarCode ? View.VISIBLE : View.GONE);

            // With images switched off, an empty URL is passed, so no product picture loads and
            // Glide shows the placeholder colour instead.
            String imageUrl = ProductInfo.showImage ? data.skuImage : "";
            Glide.with(ivPhoto.getContext()).load(imageUrl).centerCrop().placeholder(R.color.color_FAFAFA).into(ivPhoto);
            tvSkuCode.setText("商品编码：" + data.skuCode);
            tvNum.setText("x" + data.actualNum);
            tvName.setText(data.skuName);
            tvSkuSpec.setText("规格：" + data.skuSpec);
            tvSpuCode.setText("款式编码：" + data.spuCode);
            tvBarCode.setText("条码：" + data.barCode);
          }
        };
    adapter.setBackgroundResource(0);
    // Taps on a row go to openDetail, while the modify button keeps its own listener from
    // bindData.
    adapter.setOnItemClickListener(this::openDetail);
    return adapter;
  }

  /**
   * The context must be an Activity. The record travels as the WarehouseRecord extra, and request
   * code 1 lets the host tell this screen's result apart.
   */
  private void openDetail(View view, WarehouseRecord bean, int position) {
    Activity currentActivity = (Activity) getContext();
    Intent detailIntent = new Intent(currentActivity, InventoryDetailActivity.class);
    detailIntent.putExtra("WarehouseRecord", bean);
    currentActivity.startActivityForResult(detailIntent, 1);
  }

  @Override
  protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
    ArrayMap<String, Object> params = new ArrayMap<>();
    // After a refresh the first load-more asks for page 2, and a failed one asks for the same page.
    pageNum = getData().size() / 10 + 1;
    // Rows are counted, not pages: with 20 rows loaded the request asks for page 20 / 10 + 1 = 3.
    params.put("pageNum", pageNum);
    params.put("pageSize", 10);
    addQueryParams(params);

    return ZData.getFactory(CheckInventoryMiners.class)
        .queryWarehouseSkuPage(params, dataMinerObserver)
        .setShowLoading(false);
  }

  @Override
  protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
    ArrayMap<String, Object> params = new ArrayMap<>();
    // Resetting here makes hasMoreData count from the first page again after every refresh.
    pageNum = 1;
    params.put("pageNum", 1);
    params.put("pageSize", 10);
    addQueryParams(params);
    return ZData.getFactory(CheckInventoryMiners.class)
        .queryWarehouseSkuPage(params, dataMinerObserver)
        .setShowLoading(false);
  }

  /**
   * The check assumes pages of ten. With a total of 25, there is more after the refresh (10 < 25)
   * and after page 2 (20 < 25), and none once pageNum is 3 (30 < 25 is false).
   */
  @Override
  protected boolean hasMoreData(ArrayList<WarehouseRecord> data) {
    int total = skuInfo.getTotal();
    return pageNum * 10 < total;
  }

  @Override
  protected ArrayList<WarehouseRecord> extractData(DataMiner dataMiner) {
    // The cast assumes the miner came from queryWarehouseSkuPage. The response is stored before
    // its records are returned so that hasMoreData can read its total.
    CheckInventoryMiners.WarehouseSkuInfoEntity responseEntity =
        (CheckInventoryMiners.WarehouseSkuInfoEntity) dataMiner.getData();
    skuInfo = responseEntity.getResponseData();
    ArrayList<WarehouseRecord> warehouseRecordArrayList = skuInfo.getRecords();
    return warehouseRecordArrayList;
  }

  @Override
  public void refresh() {
    // adapter may still be null before the list is first built. Footer views from the previous
    // listing are dropped before reloading, and onModifyChanged also reaches this path.
    if (adapter != null) {
      adapter.removeAllFooterViews();
    }
    super.refresh();
  }

  /**
   * Only stores the value; it takes effect on the next request, so call refresh to apply it.
   */
  public void setSearchKeyword(String searchKeyword) {
    this.searchKeyword = searchKeyword;
  }

  public void setSearchType(int searchType) {
    this.searchType = searchType;
  }

  public void setTotalSort(String sortType) {
    this.totalSort = sortType;
  }
}
