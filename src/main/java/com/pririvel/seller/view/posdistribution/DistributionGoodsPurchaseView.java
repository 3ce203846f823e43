/*
 * Shows a pull-to-refresh, paged list of purchase SKU records for one customer inside a
 * DistributionGoodsListActivity, which supplies the status tab, the paging fields, the dirty flag,
 * the price sort state and the query map. Each page comes from
 * DistributionMiners.getUniqueCodePage with customerId added. extractData prepares each record:
 * optional pre-checking, total price, and an editable distribution number taken from the field
 * that matches the tab. It can also sort the page by price. Each row binds a nested
 * GoodsPurchaseChildAdapter over its order codes, and check state flows both ways between a record
 * and its source orders; changes are reported through OnItemClickListener.
 */
package com.pririvel.seller.view.posdistribution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririvel.seller.R;
import com.pririvel.seller.activity.DistributionGoodsListActivity;
import com.pririvel.seller.model.ProductInfo;
import com.pririvel.seller.model.UniqueCodePageListModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.posdistribution.adapter.GoodsPurchaseChildAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Rows are RecordsBean objects; check flags, expand state and edited distribution numbers are
 * written onto those beans, so they survive view recycling and can be read back through
 * getAdapter.
 */
public class DistributionGoodsPurchaseView extends PTRListDataView<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> {

    /**
     * Kept to read colours and drawables during binding and to start the image preview activity.
     */
    private Context context;
    /**
     * Added under "customerId" to every query map, on refresh and on load-more; if it is never
     * set, the map carries null under that key.
     */
    public String customerId;
    /**
     * Passed to every child adapter on bind; the value "3" hides the warehouse icon and makes both
     * warehouse views ignore clicks.
     */
    private String groupType = "2";
    /**
     * Assigned by casting the context in both constructors, so hosting this view in any other
     * context type throws ClassCastException at construction.
     */
    private DistributionGoodsListActivity activity;
    private OnItemClickListener onItemClickListener;
    /**
     * Replaced on every extractData call, for refresh and load-more alike, with a Gson copy of
     * just the latest page in server order; earlier pages are not kept in it.
     */
    public ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> purchaseRecords;

    public interface OnItemClickListener {
        /**
         * Fired from the warehouse icon or text only when groupType is not "3" and the status tab
         * is neither 2 nor 4.
         */
        void onWarehouseClick(View view, int position);

        /**
         * isChecked is the record-level state after the change: true only if every source order of
         * the record is checked.
         */
        void onItemChecked(int position, Boolean isChecked);

        /**
         * Receives the page list itself before any price sort; that same list is then sorted in
         * place and returned, so a kept reference later shows the sorted order.
         */
        void onDataLoaded(ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> purchaseRecords);

        /**
         * Positions index the record, then its order code list, then that code's source order
         * list.
         */
        void onDistributionNumChanged(int position, int orderCodePosition, int sourceOrderPosition, int distributionNum);
    }

    /**
     * Unlike the XML constructor, this one leaves load-more and the list colour at the base class
     * defaults.
     */
    public DistributionGoodsPurchaseView(Context context) {
        super(context);
        this.context = context;
        this.activity = (DistributionGoodsListActivity) context;
    }

    public DistributionGoodsPurchaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.activity = (DistributionGoodsListActivity) context;
        // Enables paging, so createLoadMoreDataMiner is used once a full page has arrived.
        setCanLoadMore(true);
        setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean, SimpleViewHolder>() {


            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Inflated with a null parent, so the root layout params in the item XML are not
                // applied against the RecyclerView.
                View v = View.inflate(parent.getContext(), R.layout.distribution_goods_purchase_item, null);
                return new SimpleViewHolder(v);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean record, int position) {
                // A null record returns early, leaving whatever the recycled holder showed before.
                if (record == null) {
                    return;
                }
                // The tab is read on every bind, so a rebind after the activity switches tabs
                // picks up the new badge and warehouse rules.
                int currentTab = activity.getStatusTab();
                TextView tv_total_price = holder.itemView.findViewById(R.id.tv_total_price);
                TextView tv_skuDesc = holder.itemView.findViewById(R.id.tv_skuDesc);
                TextView tv_status = holder.itemView.findViewById(R.id.tv_status);
                ZRecyclerView recyclerView = holder.itemView.findViewById(R.id.recyclerView);
                ZImageView image = holder.itemView.findViewById(R.id.image);
                TextView purchase_price = holder.itemView.findViewById(R.id.tv_price);
                TextView tv_show = holder.itemView.findViewById(R.id.tv_show);
                TextView tv_skuCode = holder.itemView.findViewById(R.id.tv_skuCode);
                TextView tv_skuName = holder.itemView.findViewById(R.id.tv_skuName);
                TextView tv_num = holder.itemView.findViewById(R.id.tv_num);
                TextView tv_no = holder.itemView.findViewById(R.id.tv_no);
                // A long press copies the raw SKU code, without the label prefix, and consumes the
                // event.
                tv_no.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Utils.copyToClipboard(record.getSkuCode(), DistributionGoodsPurchaseView.this.getContext());
                        return true;
                    }
                });
                LinearLayout img_warehouse = holder.itemView.findViewById(R.id.img_warehouse);
                CheckBox checkbox = holder.itemView.findViewById(R.id.checkbox);
                TextView tv_warehouse = holder.itemView.findViewById(R.id.tv_warehouse);
                tv_num.setText("× " + record.getNum());

                // These ProductInfo static flags decide which fields each row shows; a flag turned
                // off hides its view with GONE, so no gap is left.
                if (ProductInfo.showImage) {
                    if (!ToolUtils.isNullOrEmpty(record.getSkuImage())) {
                        image.setCornerRadius(6);
                        image.setImageUri(record.getSkuImage());
                    } else {
                        image.setImageResId(R.drawable.placeholder);
                    }
                    image.setVisibility(View.VISIBLE);
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The preview gets a one-item list opened at index 0.
                            ArrayList<String> list = new ArrayList<>();
                            list.add(record.getSkuImage());
                            context.startActivity(PreviewImageActivity.createIntentWithSave(context, list, 0, false));
                        }
                    });
                } else {
                    image.setImageResId(R.drawable.placeholder);
                    image.setVisibility(View.GONE);
                }

                if (ProductInfo.showName) {
                    tv_skuName.setText("商品名称：" + record.getSkuName());
                    tv_skuName.setVisibility(View.VISIBLE);
                } else {
                    tv_skuName.setVisibility(View.GONE);
                }

                if (ProductInfo.showSpuCode) {
                    tv_skuCode.setText("款号：" + record.getSpuCode());
                    tv_skuCode.setVisibility(View.VISIBLE);
                } else {
                    tv_skuCode.setVisibility(View.GONE);
                }

                if (ProductInfo.showSkuSpec) {
                    tv_skuDesc.setText("颜色规格：" + record.getSkuSpecs());
                    tv_skuDesc.setVisibility(View.VISIBLE);
                } else {
                    tv_skuDesc.setVisibility(View.GONE);
                }
                if (ProductInfo.showSkuCode) {
                    tv_no.setText("商品编码：" + record.getSkuCode());
                    tv_no.setVisibility(View.VISIBLE);
                } else {
                    tv_no.setVisibility(View.GONE);
                }
                // The total price is not in the response; extractData stores num × purchase price
                // on the record before binding.
                tv_total_price.setText("¥ " + ToolUtils.formatPrice(record.getPurchaseTotalPrice() + ""));
                purchase_price.setText("¥ " + ToolUtils.formatPrice(record.getPurchasePrice() + ""));
                tv_warehouse.setText(record.getWarehouseName() + "");
                // setChecked does not fire the OnClickListener set below, so restoring the state
                // on rebind sends no callback.
                checkbox.setChecked(record.isChecked());
                // Tab 1 shows an empty status label with no background, and both warehouse views.
                if (currentTab == 1) {
                    tv_status.setText("");
                    tv_status.setBackground(null);
                    tv_status.setVisibility(View.VISIBLE);
                    img_warehouse.setVisibility(View.VISIBLE);
                    tv_warehouse.setVisibility(View.VISIBLE);
                }
                // In tab 2 the badge appears only when distributionStatus is 1; the icon is
                // INVISIBLE so it still takes its space.
                if (currentTab == 2) {
                    img_warehouse.setVisibility(View.INVISIBLE);
                    tv_warehouse.setVisibility(View.VISIBLE);
                    if (record.getDistributionStatus() == 1) {
                        tv_status.setText("已配");
                        tv_status.setVisibility(View.VISIBLE);
                        tv_status.setTextColor(context.getResources().getColor(R.color.green_00bc75));
                        tv_status.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_00bc75_4dp));
                    } else {
                        tv_status.setVisibility(View.GONE);
                    }
                }
                if (currentTab == 3) {
                    img_warehouse.setVisibility(View.VISIBLE);
                    tv_warehouse.setVisibility(View.VISIBLE);
                    // excType must be non-null here because equals is called on it; "2" and "6"
                    // each get a label, and anything else hides the badge.
                    if (record.getExcType().equals("2")) {
                        tv_status.setText("缺货");
                        tv_status.setVisibility(View.VISIBLE);
                    } else if(record.getExcType().equals("6")){
                        tv_status.setText("下架");
                        tv_status.setVisibility(View.VISIBLE);
                    } else {
                        tv_status.setVisibility(View.GONE);
                    }
                    tv_status.setTextColor(context.getResources().getColor(R.color.red_EE1B1B));
                    tv_status.setBackground(context.getResources().getDrawable(R.drawable.bg_view_documents_item_order));
                }
                // Tab 4 hides both warehouse views and shows a badge only when isCancel equals
                // "1", which also must be non-null.
                if (currentTab == 4) {
                    img_warehouse.setVisibility(View.INVISIBLE);
                    tv_warehouse.setVisibility(View.INVISIBLE);
                    if (record.getIsCancel().equals("1")) {
                        tv_status.setText("订单取消");
                        tv_status.setVisibility(View.VISIBLE);
                        tv_status.setTextColor(context.getResources().getColor(R.color.red_EE1B1B));
                        tv_status.setBackground(context.getResources().getDrawable(R.drawable.bg_view_documents_item_order));
                    } else {
                        tv_status.setVisibility(View.GONE);
                    }
                }
                // Runs after the tab branches, so groupType "3" overrides their icon visibility
                // whatever the tab.
                if (StringUtil.isEqual(groupType, "3")) {
                    img_warehouse.setVisibility(View.INVISIBLE);
                }
                // Runs whatever ProductInfo.showImage is, so the image source is set again; the
                // visibility chosen in that branch stays.
                image.setCornerRadius(6);
                if (!ToolUtils.isNullOrEmpty(record.getSkuImage())) {
                    image.setImageUri(record.getSkuImage());
                } else {
                    image.setImageResId(R.drawable.placeholder);
                }
                // A fresh child adapter is built on each bind over the record's own order code
                // list, so its edits land on the same beans this row reads.
                GoodsPurchaseChildAdapter adapter = new GoodsPurchaseChildAdapter(context, record.getOrderCodeList(),currentTab);
                adapter.setPurchaseType(groupType);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new GoodsPurchaseChildAdapter.OnItemClickListener() {
                    @Override
                    public void onChildChecked(int orderCodePosition, int sourceOrderPosition, Boolean isChecked) {
                        // The child flag is stored first, so the scan below already sees the new
                        // value.
                        record.getOrderCodeList().get(orderCodePosition).getSourceOrderNoInfoList().get(sourceOrderPosition).setChecked(isChecked);
                        // the record is checked only when all of its source orders are checked
                        boolean tag = true;
                        for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean : record.getOrderCodeList()) {
                            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean sourceOrderNoInfoListBean : orderCodeListBean.getSourceOrderNoInfoList()) {
                                if (!sourceOrderNoInfoListBean.isChecked()) {
                                    tag = false;
                                }
                            }
                        }
                        // Example: with two source orders, checking one while the other is
                        // unchecked leaves the record unchecked; checking the second sets it to
                        // true.
                        checkbox.setChecked(tag);
                        record.setChecked(tag);
                        if (null != onItemClickListener) {
                            onItemClickListener.onItemChecked(position, tag);
                        }
                    }

                    @Override
                    public void onChildNumChanged(int orderCodePosition, int sourceOrderPosition, int distributionNum) {
                        // Overwrites the editable number that extractData seeded from the
                        // tab-specific field; the activity is told through
                        // onDistributionNumChanged.
                        record.getOrderCodeList().get(orderCodePosition).getSourceOrderNoInfoList().get(sourceOrderPosition).setEtDistributionNum(distributionNum);
                        if (null != onItemClickListener) {
                            onItemClickListener.onDistributionNumChanged(position, orderCodePosition, sourceOrderPosition, distributionNum);
                        }
                    }
                });
                img_warehouse.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtil.isEqual(groupType, "3")) {
                            return;
                        }
                        // Tabs 2 and 4 show the icon as INVISIBLE; this also ignores taps on the
                        // visible warehouse text.
                        if( currentTab == 2 || currentTab == 4){
                            return;
                        }
                        if (null != onItemClickListener) {
                            onItemClickListener.onWarehouseClick(v, position);
                        }
                    }
                });
                tv_warehouse.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtil.isEqual(groupType, "3")) {
                            return;
                        }
                        if( currentTab == 2 || currentTab == 4){
                            return;
                        }
                        if (null != onItemClickListener) {
                            onItemClickListener.onWarehouseClick(v, position);
                        }
                    }
                });
                // By the time onClick runs the widget has already toggled, so isChecked gives the
                // new state.
                checkbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean tag = checkbox.isChecked();
                        checkbox.setChecked(tag);
                        // The new state goes down to every source order of the record, and the
                        // child adapter then redraws their checkboxes.
                        for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean : record.getOrderCodeList()) {
                            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean sourceOrderNoInfoListBean : orderCodeListBean.getSourceOrderNoInfoList()) {
                                sourceOrderNoInfoListBean.setChecked(tag);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        if (null != onItemClickListener) {
                            onItemClickListener.onItemChecked(position, tag);
                        }
                    }
                });
                TextView show = tv_show;
                show.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // rvTag is kept on the record, so the expanded or collapsed state survives
                        // scrolling; the block below applies it on each bind.
                        if (record.isRvTag()) {
                            record.setRvTag(false);
                            recyclerView.setVisibility(View.GONE);
                            show.setText("展开");
                        } else {
                            record.setRvTag(true);
                            recyclerView.setVisibility(View.VISIBLE);
                            show.setText("收起");
                        }
                    }
                });
                if (record.isRvTag()) {
                    show.setText("收起");
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    show.setText("展开");
                    recyclerView.setVisibility(View.GONE);
                }

            }
        };
    }


    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // The page number is set before the query map is built, since buildQueryMap reads it
        // from the activity: the page after the records already loaded, also after a failed
        // load-more. Refresh resets it to 1.
        activity.pageNum = adapter.getData2().size() / activity.pageSize + 1;
        ArrayMap<String, Object> map = activity.buildQueryMap();
        map.put("customerId", customerId);
        return ZData.getFactory(DistributionMiners.class)
                .getUniqueCodePage(map, dataMinerObserver)
                .setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Clearing dirty here means records from a refresh arrive unchecked unless the activity
        // sets it again before extraction; load-more pages are pre-checked while the activity has
        // it set.
        activity.pageNum = 1;
        activity.dirty = false;
        ArrayMap<String, Object> map = activity.buildQueryMap();
        map.put("customerId", customerId);
        return ZData.getFactory(DistributionMiners.class)
                .getUniqueCodePage(map, dataMinerObserver)
                .setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> data) {
        // A page shorter than pageSize ends paging. Example: with pageSize 20, 20 records allow
        // another load and 19 do not.
        return !ToolUtils.isNullOrEmpty(data + "") && data.size() >= activity.pageSize;
    }

    @Override
    protected ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> extractData(DataMiner dataMiner) {
        // Cast to the entity type that getUniqueCodePage produces; any other data type throws
        // ClassCastException.
        DistributionMiners.uniqueCodePageListEntity entity = (DistributionMiners.uniqueCodePageListEntity) dataMiner.getData();
        UniqueCodePageListModel pageListModel = entity.getResponseData();
        // Preparation is skipped for an empty page, but the listener call and the copy below still
        // run.
        if (!ToolUtils.isNullOrEmpty(pageListModel + "") && entity.getResponseData().getAppPurchaseSkuDataVOIPage().getRecords().size() > 0) {
            int currentTab = activity.getStatusTab();
            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean record : entity.getResponseData().getAppPurchaseSkuDataVOIPage().getRecords()) {
                // When the activity is dirty, every record and source order in the incoming page
                // starts checked.
                if(activity.dirty){
                    record.setChecked(true);
                }
                for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCodeListBean : record.getOrderCodeList()) {
                    for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean sourceOrderNoInfoListBean : orderCodeListBean.getSourceOrderNoInfoList()) {
                        if(activity.dirty){
                            sourceOrderNoInfoListBean.setChecked(true);
                        }
                        // This is assigned inside the source-order loop, so a record with no
                        // source orders keeps its server total. Example: num 3 at 12.5 gives 37.5.
                        record.setPurchaseTotalPrice(record.getNum() * record.getPurchasePrice());
                        // The editable number is seeded from the field that matches the tab:
                        // undistributed for 1, distributed for 2, exception count for 3,
                        // cancellable for 4.
                        if(currentTab == 1){
                            sourceOrderNoInfoListBean.setEtDistributionNum(sourceOrderNoInfoListBean.getUnDistributionNum());
                        }
                        if(currentTab == 2){
                            sourceOrderNoInfoListBean.setEtDistributionNum(sourceOrderNoInfoListBean.getDistributionNum());
                        }
                        if(currentTab == 3){
                            sourceOrderNoInfoListBean.setEtDistributionNum(sourceOrderNoInfoListBean.getExpNum());
                        }
                        if(currentTab == 4){
                            sourceOrderNoInfoListBean.setEtDistributionNum(sourceOrderNoInfoListBean.getCancelAbleNum());
                        }
                    }
                }
            }
        }
        // Called once per page, after preparation and before sorting, even when the page is empty.
        if (null != onItemClickListener) {
            onItemClickListener.onDataLoaded(entity.getResponseData().getAppPurchaseSkuDataVOIPage().getRecords());
        }
        // deep copy of the records taken before sorting
        purchaseRecords = new Gson().fromJson(new Gson().toJson(entity.getResponseData().getAppPurchaseSkuDataVOIPage().getRecords()),
                new TypeToken<ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean>>() {
                }.getType());
        // 1: ascending by purchase price, 2: descending by purchase price
        if (activity.priceSortState == 1) {
            // Sorting needs at least two records and works only within this page; pages added by
            // load-more are sorted separately and appended, so the whole list is not globally
            // ordered.
            if (!ToolUtils.isNullOrEmpty(entity.getResponseData().getAppPurchaseSkuDataVOIPage().getRecords() + "") && entity.getResponseData().getAppPurchaseSkuDataVOIPage().getRecords().size() > 1) {
                Collections.sort(entity.getResponseData().getAppPurchaseSkuDataVOIPage().getRecords(), new Comparator<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean>() {
                    @Override
                    public int compare(UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean o1, UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean o2) {
                        // Double.compare orders by price ascending; Collections.sort is stable, so
                        // records with equal prices keep their server order.
                        return Double.compare(o1.getPurchasePrice(), o2.getPurchasePrice());
                    }
                });
            }
        } else if (activity.priceSortState == 2) {
            if (!ToolUtils.isNullOrEmpty(entity.getResponseData().getAppPurchaseSkuDataVOIPage().getRecords() + "") && entity.getResponseData().getAppPurchaseSkuDataVOIPage().getRecords().size() > 1) {
                Collections.sort(entity.getResponseData().getAppPurchaseSkuDataVOIPage().getRecords(), new Comparator<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean>() {
                    @Override
                    public int compare(UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean o1, UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean o2) {
                        // The arguments are swapped to sort by price descending.
                        return Double.compare(o2.getPurchasePrice(), o1.getPurchasePrice());
                    }
                });
            }
        }
        // Returns the same list object that was given to onDataLoaded, now possibly sorted.
        return entity.getResponseData().getAppPurchaseSkuDataVOIPage().getRecords();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Sets every loaded record and each of its source orders to the given state; unlike the
     * checkbox path, it calls no listener.
     */
    public void setCheckAll(Boolean checked) {
        for (int i = 0; i < adapter.getData2().size(); i++) {
            adapter.getData2().get(i).setChecked(checked);
            ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean> orderCodeListBeans = adapter.getData2().get(i).getOrderCodeList();
            for (int j = 0; j < orderCodeListBeans.size(); j++) {
                for (int k = 0; k < orderCodeListBeans.get(j).getSourceOrderNoInfoList().size(); k++) {
                    (orderCodeListBeans.get(j)).getSourceOrderNoInfoList().get(k).setChecked(checked);
                }
            }
        }
        // The refresh is posted, so it runs on the UI thread after the current pass instead of
        // while the loop's caller is still active.
        post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Takes effect on the next refresh or load-more, since the id is read only when a data miner
     * is built.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Takes effect on the next bind; rows already on screen keep the previous rules until they are
     * rebound.
     */
    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    /**
     * Exposes the base adapter so callers can read the loaded records and their check and
     * distribution state.
     */
    public RecyclerViewBaseAdapter<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean, ?> getAdapter() {
        return adapter;
    }
}
