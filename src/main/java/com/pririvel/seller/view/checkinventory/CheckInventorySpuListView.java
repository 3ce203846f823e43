/*
 * Shows a pull-to-refresh list of warehouse spu records, loaded ten per page from
 * queryWarehouseSpuPage with the same warehouse, keyword and sort filters as the SKU list. Paging
 * uses two counters. createLoadMoreDataMiner records the page it asks for in requestedPageNum, and
 * extractData copies that into pageNum only once the response is parsed. hasMoreData therefore
 * compares the last page actually received with the response total, and a refresh resets both
 * counters to 1. Tapping a row opens a goods screen for that record and passes along the selected
 * warehouse ids.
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

import androidx.collection.ArrayMap;

import com.bumptech.glide.Glide;
import com.pririvel.seller.R;
import com.pririvel.seller.activity.CheckInventoryActivity;
import com.pririvel.seller.activity.InventoryGoodsActivity;
import com.pririvel.seller.model.ProductInfo;
import com.pririvel.seller.model.WarehouseSpuInfo;
import com.pririvel.seller.service.CheckInventoryMiners;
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
 * 查货-列表-款式视图
 */
public class CheckInventorySpuListView extends PTRListDataView<WarehouseSpuInfo.Records> {

  /**
   * Latest parsed page response. It is null until extractData first runs, and hasMoreData reads
   * its total.
   */
  private WarehouseSpuInfo spuInfo;

  /**
   * Reset to 1 on refresh and advanced once a load-more page has been parsed.
   */
  private int pageNum = 1;

  /**
   * Page asked for by the latest request, taken into pageNum when its response is parsed.
   */
  private int requestedPageNum = 1;

  String searchKeyword;
  /**
   * Chooses which request field gets searchKeyword. Values 0 to 4 each map to one field, and any
   * other value adds no keyword.
   */
  int searchType = 0;
  /**
   * An empty value means no sort. Otherwise it is sent as totalNumSort together with ordering by
   * actualNum.
   */
  String totalSort = "";

  public CheckInventorySpuListView(Context context) {
    this(context, null);
  }

  public CheckInventorySpuListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setCanLoadMore(true);

    ListDivider spaceDecoration = new ListDivider(getContext(), 1,
        DensityUtil.dip2px(getContext(), 10.0F), getResources().getColor(R.color.color_F8F8F8));
    spaceDecoration.setDrawFirst(false);
    setListColor(0);
  }

  /**
   * Builds the filters shared by first-page and load-more requests. Warehouse ids are sent only
   * when the host is a CheckInventoryActivity with at least one selected.
   */
  private void addQueryParams(ArrayMap<String, Object> map) {
    if (getContext() instanceof CheckInventoryActivity) {
      List<Integer> ids = ((CheckInventoryActivity) getContext()).getSelectedWarehouseIds();
      if (ListUtil.isListNotEmpty(ids)) {
        map.put("warehouseIdList", ids);
      }
    }

    // A null or empty keyword sends no keyword field, whatever searchType is.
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

    if (!TextUtils.isEmpty(totalSort)) {
      map.put("totalNumSort", totalSort);
      map.put("orderBy", "actualNum");
    }
  }

  @Override
  protected RecyclerViewBaseAdapter<WarehouseSpuInfo.Records, SimpleViewHolder> createAdapter() {
    RecyclerViewBaseAdapter<WarehouseSpuInfo.Records, SimpleViewHolder> adapter =
        new RecyclerViewBaseAdapter<WarehouseSpuInfo.Records, SimpleViewHolder>() {
          @Override
          protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(
                View.inflate(CheckInventorySpuListView.this.getContext(), R.layout.item_check_inventory_spu_view, null));
          }

          @Override
          protected void bindData(SimpleViewHolder holder, final WarehouseSpuInfo.Records data, int position) {
            ImageView ivPhoto = holder.itemView.findViewById(R.id.iv_photo);
            TextView tvName = holder.itemView.findViewById(R.id.tv_name);
            TextView tvSpuCode = holder.itemView.findViewById(R.id.tv_spuCode);
            TextView tvSaleableNum = holder.itemView.findViewById(R.id.tv_saleableNum);

            // Name and style code follow the global ProductInfo display flags, while the quantity
            // line is always shown.
            tvName.setVisibility(ProductInfo.showName ? View.VISIBLE : View.GONE);
            tvSpuCode.setVisibility(ProductInfo.showSpuCode ? View.VISIBLE : View.GONE);

            // With images switched off, an empty URL is passed, so Glide shows only the
            // placeholder colour.
            String imageUrl = ProductInfo.showImage ? data.spuImage : "";
            Glide.with(ivPhoto.getContext()).load(imageUrl).centerCrop().placeholder(R.color.color_FAFAFA).into(ivPhoto);

            tvName.setText(data.spuName);
            tvSpuCode.setText("款式编码：" + data.spuCode);
            tvSaleableNum.setText("x" + data.actualNum);
          }
        };
    adapter.setBackgroundResource(0);
    adapter.setOnItemClickListener(this::openDetail);
    return adapter;
  }

  /**
   * The context must be an Activity. The record goes as the Records extra, and request code 2
   * keeps this result apart from the SKU list's code 1.
   */
  private void openDetail(View view, WarehouseSpuInfo.Records bean, int position) {
    Activity currentActivity = (Activity) getContext();
    Intent detailIntent = new Intent(currentActivity, InventoryGoodsActivity.class);
    detailIntent.putExtra("Records", bean);

    if (getContext() instanceof CheckInventoryActivity) {
      List<Integer> ids = ((CheckInventoryActivity) getContext()).getSelectedWarehouseIds();
      if (ListUtil.isListNotEmpty(ids)) {
        // The ids are copied into an ArrayList because the extra method takes one, and they are
        // added only when some are selected, as in addQueryParams.
        detailIntent.putIntegerArrayListExtra("warehouseIdList", new ArrayList<>(ids));
      }
    }
    currentActivity.startActivityForResult(detailIntent, 2);
  }

  @Override
  protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
    ArrayMap<String, Object> params = new ArrayMap<>();

    // The first load-more after a refresh asks for page 2.
    requestedPageNum = pageNum + 1;
    // pageNum moves forward only when extractData parses a response. A request that never yields
    // one leaves pageNum unchanged, so the next load-more asks for the same page.
    params.put("pageNum", requestedPageNum);
    params.put("pageSize", 10);

    addQueryParams(params);

    return ZData.getFactory(CheckInventoryMiners.class)
        .queryWarehouseSpuPage(params, dataMinerObserver)
        .setShowLoading(false);
  }

  @Override
  protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
    ArrayMap<String, Object> params = new ArrayMap<>();

    // Both counters go back to 1, so the parsed refresh response also leaves pageNum at 1.
    pageNum = 1;
    requestedPageNum = 1;
    params.put("pageNum", 1);
    params.put("pageSize", 10);

    addQueryParams(params);

    return ZData.getFactory(CheckInventoryMiners.class)
        .queryWarehouseSpuPage(params, dataMinerObserver)
        .setShowLoading(false);
  }

  /**
   * With a total of 25, there is more after page 1 (10 < 25) and page 2 (20 < 25), and none after
   * page 3 (30 < 25 is false).
   */
  @Override
  protected boolean hasMoreData(ArrayList<WarehouseSpuInfo.Records> data) {
    int total = spuInfo.getTotal();
    return pageNum * 10 < total;
  }

  @Override
  protected ArrayList<WarehouseSpuInfo.Records> extractData(DataMiner dataMiner) {
    CheckInventoryMiners.WarehouseSpuInfoEntity responseEntity =
        (CheckInventoryMiners.WarehouseSpuInfoEntity) dataMiner.getData();

    spuInfo = responseEntity.getResponseData();
    // The page is committed here rather than when the request is built, so hasMoreData reflects
    // pages actually received.
    pageNum = requestedPageNum;
    ArrayList<WarehouseSpuInfo.Records> warehouseSpuInfoArrayList = spuInfo.getRecords();

    return warehouseSpuInfoArrayList;
  }

  @Override
  public void refresh() {
    // adapter may be null before the list is built. Old footer views are removed before the reload
    // starts.
    if (adapter != null) {
      adapter.removeAllFooterViews();
    }
    super.refresh();
  }

  /**
   * Only stores the value, so call refresh for it to reach a request.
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
