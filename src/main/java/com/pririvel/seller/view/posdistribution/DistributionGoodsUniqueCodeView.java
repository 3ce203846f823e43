/*
 * Shows a paged, pull-to-refresh list of goods records, each row with prices, warehouse, a status
 * badge and an expandable nested list of order codes whose source-order entries carry checkboxes.
 * Loading runs through the base list view: createDataMiner asks for page one,
 * createLoadMoreDataMiner asks for the next page, and both build their query from the host
 * activity. The activity also holds the shared page counter, page size, price sort state, dirty
 * flag and current status tab. extractData derives row totals, pre-checks entries while the dirty
 * flag is set, reports the page to the listener and over EventBus, keeps a copy and sorts by
 * price. Check state lives on the record objects and is kept in step by the row checkbox, the
 * nested list and setCheckAll, with changes reported through OnItemClickListener.
 */
package com.pririvel.seller.view.posdistribution;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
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
import com.pririvel.seller.event.DistributionUniqueGoodsNumEvent;
import com.pririvel.seller.model.ProductInfo;
import com.pririvel.seller.model.UniqueCodePageListModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.posdistribution.adapter.GoodsUniqueCodeChildAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;

// 分货列表-唯一码
public class DistributionGoodsUniqueCodeView extends PTRListDataView<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> {

    /**
     * Kept for resource lookups and for starting the image preview activity.
     */
    private Context context;
    /**
     * Both constructors cast the context, so the view can only be created inside
     * DistributionGoodsListActivity; any other host makes the constructor throw
     * ClassCastException.
     */
    private DistributionGoodsListActivity activity;
    private OnItemClickListener itemClickListener;
    /**
     * Replaced on every extractData with a Gson round-trip copy of the loaded page, in the order
     * the server returned it. Later sorting and checkbox changes on the displayed records do not
     * reach this copy.
     */
    public ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> uniqueRecords;
    /**
     * Sent as "customerId" with every first-page and load-more query. If setCustomerId was never
     * called, the query carries a null value.
     */
    public String customerId;

    /**
     * Unlike the attribute-set constructor, this one neither enables load-more nor sets the list
     * colour, so code that creates the view directly gets the base class defaults for both.
     */
    public DistributionGoodsUniqueCodeView(Context context) {
        super(context);
        this.context = context;
        activity = (DistributionGoodsListActivity) context;
    }

    /**
     * Used when the view is inflated from XML. It turns on load-more paging, which drives
     * createLoadMoreDataMiner and hasMoreData.
     */
    public DistributionGoodsUniqueCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        activity = (DistributionGoodsListActivity) context;
        setCanLoadMore(true);
        setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Inflated without a parent; the holder only needs the row's child views, which
                // bindData looks up on each bind.
                View v = View.inflate(parent.getContext(), R.layout.distribution_goods_uniquecode_item, null);
                TextView status = v.findViewById(R.id.tv_status);
                // Stores the layout's original text, colours and background of the status badge.
                // Tabs 2, 3 and 4 overwrite these, so a recycled holder could not get them back
                // otherwise. Tab 1 restores them from this tag in bindData, in the same array
                // order.
                status.setTag(new Object[]{status.getText(), status.getTextColors(), status.getBackground()});
                return new SimpleViewHolder(v);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean item, final int position) {
                if(item == null){
                    return;
                }

                // Read from the activity on every bind, so the layout follows the tab at bind
                // time; after a tab switch, rows only change once they are rebound.
                int statusTab = activity.getStatusTab();

                // 总金额
                TextView tv_total_price = holder.itemView.findViewById(R.id.tv_total_price);
                // 规格
                TextView tv_skuDesc = holder.itemView.findViewById(R.id.tv_skuDesc);
                // 状态
                TextView tv_status = holder.itemView.findViewById(R.id.tv_status);
                // RecyclerView
                ZRecyclerView recyclerView = holder.itemView.findViewById(R.id.recyclerView);
                // 商品图片
                ZImageView image = holder.itemView.findViewById(R.id.image);
                // 价格
                TextView tv_price = holder.itemView.findViewById(R.id.tv_price);
                // 展开
                TextView tv_show = holder.itemView.findViewById(R.id.tv_show);
                // 款号
                TextView tv_skuCode = holder.itemView.findViewById(R.id.tv_skuCode);
                // 商品名称
                TextView tv_skuName = holder.itemView.findViewById(R.id.tv_skuName);
                // 数量
                TextView tv_num = holder.itemView.findViewById(R.id.tv_num);
                // 编码
                TextView tv_no = holder.itemView.findViewById(R.id.tv_no);
                // 仓库下三角
                LinearLayout img_warehouse = holder.itemView.findViewById(R.id.img_warehouse);
                // CheckBox
                CheckBox checkbox = holder.itemView.findViewById(R.id.checkbox);
                // 仓库
                TextView tv_warehouse = holder.itemView.findViewById(R.id.tv_warehouse);
                // 改价
                TextView tv_change_price = holder.itemView.findViewById(R.id.tv_change_price);

                // Reset on every bind because holders are recycled; tabs 1 and 3 show it again
                // only when the record's price switch is 1.
                tv_change_price.setVisibility(View.GONE);
                tv_num.setText("× " + item.getNum());

                // Tab 1 puts back the badge defaults saved in createDataViewHolder, undoing any
                // text or colours a recycled holder kept from another tab.
                if(statusTab == 1){
                    Object[] statusDefaults = (Object[]) tv_status.getTag();
                    tv_status.setText((CharSequence) statusDefaults[0]);
                    tv_status.setTextColor((ColorStateList) statusDefaults[1]);
                    tv_status.setBackground((Drawable) statusDefaults[2]);
                    tv_status.setVisibility(View.VISIBLE);
                    if(item.getKxUpdatePriceSwitch() == 1){
                        tv_change_price.setVisibility(View.VISIBLE);
                    }
                    img_warehouse.setVisibility(View.VISIBLE);
                    tv_warehouse.setVisibility(View.VISIBLE);
                }

                if(statusTab == 2){
                    // INVISIBLE hides the dropdown arrow but keeps its space in the layout, unlike
                    // GONE. The warehouse click listeners below also ignore taps on tab 2.
                    img_warehouse.setVisibility(View.INVISIBLE);
                    tv_warehouse.setVisibility(View.VISIBLE);
                    // Only distributionStatus 1 gets the green "已配" badge; any other value hides
                    // the badge.
                    if(item.getDistributionStatus() == 1){
                        tv_status.setText("已配");
                        tv_status.setVisibility(View.VISIBLE);
                        tv_status.setTextColor(context.getResources().getColor(R.color.green_00bc75));
                        tv_status.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_00bc75_4dp));
                    }else{
                        tv_status.setVisibility(View.GONE);
                    }
                }

                if(statusTab == 3){
                    if(item.getKxUpdatePriceSwitch() == 1){
                        tv_change_price.setVisibility(View.VISIBLE);
                    }
                    img_warehouse.setVisibility(View.VISIBLE);
                    tv_warehouse.setVisibility(View.VISIBLE);
                    // excType "2" shows "缺货" and "6" shows "下架"; any other value hides the badge.
                    // The red style below is applied either way.
                    if(item.getExcType().equals("2")){
                        tv_status.setText("缺货");
                        tv_status.setVisibility(View.VISIBLE);
                    }else if(item.getExcType().equals("6")){
                        tv_status.setText("下架");
                        tv_status.setVisibility(View.VISIBLE);
                    }else{
                        tv_status.setVisibility(View.GONE);
                    }
                    tv_status.setTextColor(context.getResources().getColor(R.color.red_EE1B1B));
                    tv_status.setBackground(context.getResources().getDrawable(R.drawable.bg_view_documents_item_order));
                }

                // On tab 4 the warehouse name and arrow are hidden, and the badge appears only
                // when isCancel is "1".
                if(statusTab == 4){
                    img_warehouse.setVisibility(View.INVISIBLE);
                    tv_warehouse.setVisibility(View.INVISIBLE);
                    if(item.getIsCancel().equals("1")){
                        tv_status.setText("订单取消");
                        tv_status.setVisibility(View.VISIBLE);
                        tv_status.setTextColor(context.getResources().getColor(R.color.red_EE1B1B));
                        tv_status.setBackground(context.getResources().getDrawable(R.drawable.bg_view_documents_item_order));
                    }else{
                        tv_status.setVisibility(View.GONE);
                    }
                }

                // 商品图片
                if (ProductInfo.showImage) {
                    // With an image URL the picture is loaded with rounded corners; without one
                    // the placeholder is shown. Both cases stay clickable.
                    if (!ToolUtils.isNullOrEmpty(item.getSkuImage())) {
                        image.setCornerRadius(6);
                        image.setImageUri(item.getSkuImage());
                    } else {
                        image.setImageResId(R.drawable.placeholder);
                    }
                    image.setVisibility(View.VISIBLE);
                    // Opens the preview on a one-element list holding this record's image URL, at
                    // index 0.
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> mList = new ArrayList<>();
                            mList.add(item.getSkuImage());
                            Intent intent = PreviewImageActivity.createIntentWithSave(context, mList, 0, false);
                            context.startActivity(intent);
                        }
                    });
                }else{
                    image.setImageResId(R.drawable.placeholder);
                    image.setVisibility(View.GONE);
                }
                // 商品名称
                if(ProductInfo.showName){
                    tv_skuName.setText("商品名称：" + item.getSkuName());
                    tv_skuName.setVisibility(View.VISIBLE);
                }else{
                    tv_skuName.setVisibility(View.GONE);
                }
                // 款号
                if(ProductInfo.showSpuCode){
                    tv_skuCode.setText("款号：" + item.getSpuCode());
                    tv_skuCode.setVisibility(View.VISIBLE);
                }else{
                    tv_skuCode.setVisibility(View.GONE);
                }
                // 规格
                if(ProductInfo.showSkuSpec){
                    tv_skuDesc.setText("颜色规格：" + item.getSkuSpecs());
                    tv_skuDesc.setVisibility(View.VISIBLE);
                }else{
                    tv_skuDesc.setVisibility(View.GONE);
                }
                // 商品编码
                if(ProductInfo.showSkuCode){
                    tv_no.setText("商品编码：" + item.getSkuCode());
                    tv_no.setVisibility(View.VISIBLE);
                }else{
                    tv_no.setVisibility(View.GONE);
                }
                // 总金额
                tv_total_price.setText("¥ " + ToolUtils.formatPrice("" + item.getPurchaseTotalPrice()));
                // 单价
                SpannableStringBuilder builder = new SpannableStringBuilder("¥ " + ToolUtils.formatPrice("" + item.getPurchasePrice()));
                // A member-price flag of 1 appends a red "(会)" marker after the unit price.
                if(item.getMemberPriceFlag() == 1){
                    builder.append(CharSequenceUtil.colorText("(会)", ColorUtil.parseColor("#EE1B1B")));
                }
                tv_price.setText(builder);
                // 仓库
                tv_warehouse.setText(item.getWarehouseName() + "");

                // 全选
                boolean isChecked = item.isChecked();
                checkbox.setChecked(isChecked);

                // A new child adapter is built on every bind over this record's own order-code
                // list. Checks made in the nested list therefore write straight into the record
                // the row shows.
                final GoodsUniqueCodeChildAdapter adapter;
                adapter = new GoodsUniqueCodeChildAdapter(context, item.getOrderCodeList(), statusTab);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                final TextView showText = tv_show;
                final ZRecyclerView childRecyclerView = recyclerView;
                final CheckBox finalCheckbox = checkbox;
                adapter.setOnItemClickListener(new GoodsUniqueCodeChildAdapter.OnItemClickListener() {
                    @Override
                    public void onChildChecked(int position1, int position2, boolean isChecked) {
                        // 子 CheckBox 选择
                        item.getOrderCodeList().get(position1).getSourceOrderNoInfoList().get(position2).setChecked(isChecked);
                        // The row counts as checked only when every source entry under every order
                        // code is checked. For example, with three entries of which one is
                        // unchecked, the result is false. A record with no entries stays true.
                        boolean checked = true;
                        for(UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean mOrderCodeListBean : item.getOrderCodeList()){
                            for(UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean mSourceOrderNoInfoListBean : mOrderCodeListBean.getSourceOrderNoInfoList()){
                                if(!mSourceOrderNoInfoListBean.isChecked()){
                                    checked = false;
                                }
                            }
                        }
                        item.setChecked(checked);
                        finalCheckbox.setChecked(checked);
                        // Reports the row's bound position together with the recomputed state, so
                        // the listener can update a select-all control or totals.
                        if(itemClickListener != null){
                            itemClickListener.onItemCheckChanged(position, checked);
                        }
                    }
                });
                // 仓库下三角
                img_warehouse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tab is read again at click time, so warehouse changes stay blocked
                        // on tabs 2 and 4 even if the row was bound under another tab.
                        if(activity.getStatusTab() != 2 && activity.getStatusTab() != 4){
                            if(itemClickListener != null){
                                itemClickListener.onWarehouseClick(v, position);
                            }
                        }
                    }
                });
                // 仓库
                tv_warehouse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(activity.getStatusTab() != 2 && activity.getStatusTab() != 4){
                            if(itemClickListener != null){
                                itemClickListener.onWarehouseClick(v, position);
                            }
                        }
                    }
                });
                // 复选框 CheckBox
                checkbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A CheckBox has already toggled itself before onClick runs, so this reads
                        // the new state chosen by the tap.
                        boolean isChecked = finalCheckbox.isChecked();
                        finalCheckbox.setChecked(isChecked);
                        // Pushes the new state down to every source entry of the row, then
                        // refreshes the nested list so its checkboxes show it.
                        for(UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean mOrderCodeListBean : item.getOrderCodeList()){
                            for(UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean mSourceOrderNoInfoListBean : mOrderCodeListBean.getSourceOrderNoInfoList()){
                                mSourceOrderNoInfoListBean.setChecked(isChecked);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        if(itemClickListener != null){
                            itemClickListener.onItemCheckChanged(position, isChecked);
                        }
                    }
                });
                // 改价
                tv_change_price.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(itemClickListener != null){
                            itemClickListener.onChangePriceClick(v, position);
                        }
                    }
                });
                // 展开
                tv_show.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // rvTag stores the expanded state on the record rather than the holder, so
                        // it survives scrolling and rebinding.
                        if (item.isRvTag()) {
                            item.setRvTag(false);
                            childRecyclerView.setVisibility(View.GONE);
                            showText.setText("展开");
                        } else {
                            item.setRvTag(true);
                            childRecyclerView.setVisibility(View.VISIBLE);
                            showText.setText("收起");
                        }
                    }
                });

                // Applies the stored expanded state on each bind; otherwise a recycled holder
                // would keep the previous record's state.
                if (item.isRvTag()) {
                    showText.setText("收起");
                    childRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    showText.setText("展开");
                    childRecyclerView.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callBack) {
        // pageNum is set before buildQueryMap so the query asks for the page after the records
        // already loaded, also after a failed load-more. The counter lives on the activity and is
        // shared with it.
        activity.pageNum = adapter.getData2().size() / activity.pageSize + 1;
        // customerId is added after buildQueryMap, so it replaces any value the activity may have
        // put under the same key.
        ArrayMap<String, Object> params = activity.buildQueryMap();
        params.put("customerId", customerId);
        DataMiner mDataMiner = ZData.getFactory(DistributionMiners.class).getUniqueCodePage(params, callBack).setShowLoading(false);

        return mDataMiner;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver callBack) {
        // A full reload always asks for page one, and load-more later continues from the record
        // count.
        activity.pageNum = 1;
        // Clears the dirty flag before the request. Records from this reload come in pre-checked
        // only if the activity sets dirty again before the data arrives. Load-more does not touch
        // the flag, so pages appended while it is true arrive checked.
        activity.dirty = false;
        ArrayMap<String, Object> params = activity.buildQueryMap();
        params.put("customerId", customerId);
        DataMiner mDataMiner = ZData.getFactory(DistributionMiners.class).getUniqueCodePage(params, callBack).setShowLoading(false);
        return mDataMiner;
    }

    @Override
    protected boolean hasMoreData(ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> recordsBeans) {
        // A page shorter than pageSize ends paging. With a pageSize of 20, a page of 20 allows
        // another load, and a page of 7 does not.
        if (ToolUtils.isNullOrEmpty(recordsBeans + "")) {
            return false;
        } else if (recordsBeans.size() >= activity.pageSize) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> extractData(DataMiner miner) {
        ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> mList;
        // The miner's data is expected to be the uniqueCodePageListEntity produced by
        // getUniqueCodePage; the records are read from it before any check.
        DistributionMiners.uniqueCodePageListEntity uniqueCodePageListEntity = ((DistributionMiners.uniqueCodePageListEntity) miner.getData());
        UniqueCodePageListModel mUniqueCodePageListModel = uniqueCodePageListEntity.getResponseData();
        mList = mUniqueCodePageListModel.getAppPurchaseSkuDataVOIPage().getRecords();
        if (!ToolUtils.isNullOrEmpty(mUniqueCodePageListModel + "") && mUniqueCodePageListModel.getAppPurchaseSkuDataVOIPage().getRecords().size() > 0) {
            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean recordsBean : mUniqueCodePageListModel.getAppPurchaseSkuDataVOIPage().getRecords()) {
                // While the activity's dirty flag is set, each incoming record and all of its
                // source entries are marked checked, matching a select-all made before the page
                // arrived.
                if(activity.dirty){
                    recordsBean.setChecked(true);
                }
                for(UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean mOrderCodeListBean : recordsBean.getOrderCodeList()){
                    for(UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean mSourceOrderNoInfoListBean : mOrderCodeListBean.getSourceOrderNoInfoList()){
                        // This runs once per source entry but writes the same value each time,
                        // e.g. num 3 at price 12.5 gives 37.5. A record with no source entries
                        // keeps the total sent by the server.
                        recordsBean.setPurchaseTotalPrice(recordsBean.getNum() * recordsBean.getPurchasePrice());
                        if(activity.dirty){
                            mSourceOrderNoInfoListBean.setChecked(true);
                        }
                    }
                }
            }
        }
        // The listener gets the page before sorting, and it is the same list object that is sorted
        // below and returned.
        if (itemClickListener != null) {
            itemClickListener.onRecordsLoaded(mList);
        }
        // Posts the response's source-order count so other parts of the screen can show it.
        EventBus.getDefault().post(new DistributionUniqueGoodsNumEvent(uniqueCodePageListEntity.getResponseData().getSourceOrderNoCount()));
        uniqueRecords = new Gson().fromJson(new Gson().toJson(mUniqueCodePageListModel.getAppPurchaseSkuDataVOIPage().getRecords()), new TypeToken<ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean>>() {
        }.getType());
        // Sort state 1 orders the page by ascending purchase price and 2 by descending; any other
        // value keeps server order. Only this page is sorted, so after load-more the list is
        // ordered page by page, not as a whole.
        if (activity.priceSortState == 1) {
            if (!ToolUtils.isNullOrEmpty(mList + "") && mList.size() > 1) {
                Collections.sort(mList, new Comparator<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean>() {
                    @Override
                    public int compare(UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean o1, UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean o2) {
                        int result = 0;
                        result = Double.compare(o1.getPurchasePrice(), o2.getPurchasePrice());
                        return result;
                    }
                });
            }
        } else if (activity.priceSortState == 2) {
            if (!ToolUtils.isNullOrEmpty(mList + "") && mList.size() > 1) {
                Collections.sort(mList, new Comparator<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean>() {
                    @Override
                    public int compare(UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean o1, UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean o2) {
                        int result = 0;
                        result = Double.compare(o2.getPurchasePrice(), o1.getPurchasePrice());
                        return result;
                    }
                });
            }
        }
        return mList;
    }

    // 全选
    public void setCheckAll(Boolean isCheckAll){
        // Applies the state to every loaded record and to each source entry beneath it, the same
        // data the row checkbox and nested lists read.
        for(int i = 0; i < adapter.getData2().size(); i++){
            adapter.getData2().get(i).setChecked(isCheckAll);
            ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean> orderCodeList = adapter.getData2().get(i).getOrderCodeList();
            for(int j = 0; j < orderCodeList.size(); j++){
                for(int k = 0; k < orderCodeList.get(j).getSourceOrderNoInfoList().size(); k++){
                    UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean sourceOrderNoInfoListBean = orderCodeList.get(j).getSourceOrderNoInfoList().get(k);
                    sourceOrderNoInfoListBean.setChecked(isCheckAll);
                }
            }
        }
        // The refresh is posted to the view's message queue, so it runs on the UI thread after
        // this call returns rather than in the middle of it.
        post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Call before a load starts, since both data miners read this field when they build their
     * query.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Callbacks run on the UI thread: after each page is extracted, when a row's check state
     * changes, and on warehouse or change-price taps with the row's bound position.
     */
    public static interface OnItemClickListener {
        public void onRecordsLoaded(ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> recordsBeans);

        public void onItemCheckChanged(int position, Boolean isChecked);

        public void onWarehouseClick(View v, int position);

        public void onChangePriceClick(View v, int position);
    }

    /**
     * Gives the host activity the base class's adapter, so it can read the loaded records and
     * their check state.
     */
    public RecyclerViewBaseAdapter<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean, ?> getAdapter() {
        return adapter;
    }
}
