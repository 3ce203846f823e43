/*
 * Shows unique-code purchase records, each with its own checkbox and a nested list of order codes,
 * inside a DistributionPrintUniqueCodeDetailActivity. Paging state, the select-all flag and the
 * query parameters live on that activity. A refresh resets its pageNum to 1 and its checkAll to
 * false, a load-more increments pageNum, and both then call its buildQueryParams. Check state is
 * kept on the model objects, both on each record and on each nested order-code entry, and the row
 * handlers report changes to the OnItemClickListener. extractData and setCheckAll apply select-all
 * across that nested structure.
 */
package com.pririvel.seller.view.posprint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.DistributionPrintUniqueCodeDetailActivity;
import com.pririvel.seller.model.ProductInfo;
import com.pririvel.seller.model.PurchasePrintModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.posprint.adapter.PrintUniqueCodeChildAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

/**
 * 打印唯一码列表的view
 * */
public class DistributionPrintUniqueCodeView extends PTRListDataView<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> {

    /**
     * Told about record check changes and about each parsed batch; every call is skipped while it
     * is null.
     */
    private OnItemClickListener listener;
    private Context context;
    /**
     * Holds pageNum, checkAll and buildQueryParams for the requests made below; both constructors
     * set it.
     */
    private DistributionPrintUniqueCodeDetailActivity detailActivity;

    public interface OnItemClickListener {
        void onItemChecked(int position, Boolean isChecked);
        void onDataLoaded(ArrayList<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> item);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public DistributionPrintUniqueCodeView(Context context) {
        super(context);
        this.context=context;
        // Both constructors cast the context, so inflating this view outside a
        // DistributionPrintUniqueCodeDetailActivity throws ClassCastException.
        detailActivity= (DistributionPrintUniqueCodeDetailActivity) context;
    }

    public DistributionPrintUniqueCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        detailActivity= (DistributionPrintUniqueCodeDetailActivity) context;
        setCanLoadMore(true);
        setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean,?> createAdapter() {
        RecyclerViewBaseAdapter<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.distribution_print_uniquecode_item,null);
                SimpleViewHolder holder = new SimpleViewHolder(view);
                return holder;
            }
            /**
             *  将数据和view绑定
             *  @param holder
             *  @param item
             *  @param position
             * */
            @Override
            protected void bindData(final SimpleViewHolder holder, final PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean item, final int position) {
                // A null item leaves the row's views as they were.
                if(item != null) {
                    TextView tv_skuDesc = holder.itemView.findViewById(R.id.tv_skuDesc);
                    ZRecyclerView recyclerView = holder.itemView.findViewById(R.id.recyclerView);
                    final ZImageView image = holder.itemView.findViewById(R.id.image);
                    TextView tv_price = holder.itemView.findViewById(R.id.tv_price);
                    final TextView tv_show = holder.itemView.findViewById(R.id.tv_show);
                    TextView tv_skuCode = holder.itemView.findViewById(R.id.tv_skuCode);
                    TextView tv_skuName = holder.itemView.findViewById(R.id.tv_skuName);
                    TextView tv_num = holder.itemView.findViewById(R.id.tv_num);
                    TextView tv_no = holder.itemView.findViewById(R.id.tv_no);
                    final CheckBox checkbox = holder.itemView.findViewById(R.id.checkbox);
                    tv_num.setText("× " + item.getNum());
                    //showImage 是否展示商品图片：true是，false否
                    if(ProductInfo.showImage) {
                        if (!ToolUtils.isNullOrEmpty(item.getSkuImage())) {
                            image.setCornerRadius(6);
                            image.setImageUri(item.getSkuImage());
                        } else {
                            image.setImageResId(R.drawable.placeholder);
                        }
                        image.setVisibility(View.VISIBLE);
                        // The preview gets a one-element list holding this record's image URL and
                        // opens at index 0, including when the placeholder was shown instead.
                        image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> imageUrls = new ArrayList<>();
                                imageUrls.add(item.getSkuImage());
                                context.startActivity(PreviewImageActivity.createIntentWithSave(context, imageUrls, 0, false));
                            }
                        });
                    }else{
                        image.setImageResId(R.drawable.placeholder);
                        image.setVisibility(View.GONE);
                    }
                    //是否显示商品名称：true是，false否
                    if(ProductInfo.showName) {
                        tv_skuName.setText("商品名称：" + item.getSkuName());
                        tv_skuName.setVisibility(View.VISIBLE);
                    }else{
                        tv_skuName.setVisibility(View.GONE);
                    }
                    //showSpuCode:是否显示商品款号：true是，false否
                    if(ProductInfo.showSpuCode) {
                        tv_skuCode.setText("款号：" + item.getSpuCode());
                        tv_skuCode.setVisibility(View.VISIBLE);
                    }else{
                        tv_skuCode.setVisibility(View.GONE);
                    }
                    //showSkuSpec:显示商品规格：true是，false否
                    if(ProductInfo.showSkuSpec) {
                        tv_skuDesc.setText("颜色规格：" + item.getSkuSpecs());
                        tv_skuDesc.setVisibility(View.VISIBLE);
                    }else{
                        tv_skuDesc.setVisibility(View.GONE);
                    }
                    //showSkuCode:显示商品编码：true是，false否
                    if(ProductInfo.showSkuCode) {
                        tv_no.setText("商品编码：" + item.getSkuCode());
                        tv_no.setVisibility(View.VISIBLE);
                    }else{
                        tv_no.setVisibility(View.GONE);
                    }
                    tv_price.setText("¥ "+ToolUtils.formatPrice(""+item.getPurchasePrice()));

                    // The checkbox shows the stored record flag, which the child-change handler
                    // below, extractData and setCheckAll all set.
                    checkbox.setChecked(item.isChecked());
                    // A new child adapter is built on every bind over this record's orderCodeList,
                    // so the nested check state always comes from the model rather than from a
                    // previous adapter.
                    final PrintUniqueCodeChildAdapter printUniqueCodeChildAdapter = new PrintUniqueCodeChildAdapter(context,item.getOrderCodeList());
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(printUniqueCodeChildAdapter);
                    //子item的监听
                    printUniqueCodeChildAdapter.setOnItemClickListener(new PrintUniqueCodeChildAdapter.OnItemClickListener() {
                        @Override
                        public void onCheckChanged(int groupPosition, int childPosition, boolean isChecked) {
                            // The child's change is written into the model first so that the scan
                            // below sees it. The record counts as checked only if every nested
                            // entry is checked: with three entries of which two are checked, isAll
                            // is false, so unchecking any one entry unchecks the record.
                            item.getOrderCodeList().get(groupPosition).getSourceOrderNoInfoList().get(childPosition).setChecked(isChecked);
                            boolean isAll = true;
                            for (PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean bean : item.getOrderCodeList()){
                                for(PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean bean1:bean.getSourceOrderNoInfoList()){
                                    if(!bean1.isChecked()) {
                                        isAll = false;
                                    }
                                }
                            }
                            checkbox.setChecked(isAll);
                            item.setChecked(isAll);
                            // The listener gets the recomputed record state, not the changed
                            // child's own state.
                            if(listener!=null){
                                listener.onItemChecked(position,isAll);
                            }
                        }
                    });

                    //商品的checkbox选中和取消事件
                    checkbox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // A CheckBox toggles itself before its click listener runs, so
                            // isChecked is already the new state, and the next line sets that same
                            // value again.
                            boolean isChecked = checkbox.isChecked();
                            checkbox.setChecked(isChecked);
                            // Every nested entry takes the record's new state, and the child
                            // adapter is then redrawn so the nested checkboxes show it.
                            for (PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean bean : item.getOrderCodeList()) {
                                for (PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean bean1 : bean.getSourceOrderNoInfoList()) {
                                    bean1.setChecked(isChecked);
                                }
                            }
                            printUniqueCodeChildAdapter.notifyDataSetChanged();
                            if(listener!=null){
                                listener.onItemChecked(position,isChecked);
                            }

                        }
                    });
                    //展开和收起点击事件
                    tv_show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The expanded state is stored on the record through rvTag, so it
                            // survives rebinding; the block after this listener applies it on each
                            // bind.
                            if(item.isRvTag()){
                                item.setRvTag(false);
                                recyclerView.setVisibility(View.GONE);
                                tv_show.setText("展开");
                            }else {
                                item.setRvTag(true);
                                recyclerView.setVisibility(View.VISIBLE);
                                tv_show.setText("收起");
                            }
                        }
                    });

                    // Applies the stored rvTag: true shows the nested list with the collapse
                    // label, and false hides it with the expand label.
                    if(item.isRvTag()){
                        tv_show.setText("收起");
                        recyclerView.setVisibility(View.VISIBLE);
                    }else {
                        tv_show.setText("展开");
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        };
        return adapter;
    }

    /**
     * The host's page number is incremented before buildQueryParams reads it, so the request asks
     * for the page after the last one requested.
     */
    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        //底部加载更多时加一个页码
        detailActivity.pageNum++;
        ArrayMap<String,Object> params = detailActivity.buildQueryParams();
        return ZData.getFactory(DistributionMiners.class).getPurchasePrintRecordList(params,observer).setShowLoading(false);
    }

    /**
     * Both resets happen before buildQueryParams, so the request is built from the reset values.
     */
    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        //下拉刷新时将页码重置
        detailActivity.pageNum = 1;
        //点击全选再刷新就会全选，所以刷新数据将是否全选中重置为false
        detailActivity.checkAll = false;
        ArrayMap<String, Object>  params = detailActivity.buildQueryParams();
        return ZData.getFactory(DistributionMiners.class).getPurchasePrintRecordList(params,observer).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> items) {
        // Reports that no further page exists for any batch, whatever its size.
        return false;
    }

    /**
     *  把请求结果解析成列表，全选状态下把新数据都设为选中
     *  @param dataMiner
     *  @return List
     * */
    @Override
    protected ArrayList<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> extractData(DataMiner dataMiner) {
        // The cast assumes the miner came from getPurchasePrintRecordList in one of the two create
        // methods above.
        PurchasePrintModel data = ((DistributionMiners.purchasePrintListEntity)dataMiner.getData()).getResponseData();
        ArrayList<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> list = data.getAppPurchaseSkuDataVOIPage().getRecords();
        // When select-all is on, every record in the batch and each of its nested entries is
        // marked checked before the list is returned, so rows loaded while select-all is active
        // appear checked. For example, a batch of two records with three entries each ends with
        // all eight flags true.
        if (detailActivity.checkAll&&  !ToolUtils.isNullOrEmpty(""+data) && data.getAppPurchaseSkuDataVOIPage().getRecords().size()>0) {
            for(PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean bean:data.getAppPurchaseSkuDataVOIPage().getRecords()) {
                bean.setChecked(true);
                for (PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean bean1 : bean.getOrderCodeList()) {
                    for (PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean bean2 : bean1.getSourceOrderNoInfoList()) {
                        bean2.setChecked(true);
                    }
                }
            }
        }
        // The listener sees the batch after any select-all marking and before it is returned.
        if(listener!=null){
            listener.onDataLoaded(list);
        }
        return list;
    }

    /**
     *  设置全选
     *  @param isChecked
     * */
    public void setCheckAll(Boolean isChecked) {
        // Covers every record the inherited adapter currently holds, setting the record flag and
        // each nested entry. detailActivity.checkAll is not changed here; extractData reads that
        // flag separately for batches loaded later.
        for (int i = 0;i< adapter.getData2().size();i++){
            adapter.getData2().get(i).setChecked(isChecked);
            ArrayList<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean> orderCodeList = adapter.getData2().get(i).getOrderCodeList();
            for (int j = 0;j< orderCodeList.size();j++) {
                for (int k = 0;k< orderCodeList.get(j).getSourceOrderNoInfoList().size();k++) {
                    orderCodeList.get(j).getSourceOrderNoInfoList().get(k).setChecked(isChecked);
                }
            }
        }
        // View.post queues the redraw on the view's message queue, so it runs after this method
        // has returned rather than during it.
        post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Exposes the inherited adapter so callers can read the loaded records and their check flags.
     */
    public RecyclerViewBaseAdapter<PurchasePrintModel.AppPurchaseSkuDataVOIPageBean.RecordsBean, ?> getAdapter() {
        return adapter;
    }
}
