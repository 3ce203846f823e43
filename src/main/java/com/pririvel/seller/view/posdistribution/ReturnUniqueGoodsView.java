/*
 * Shows a paged, pull-to-refresh list of after-sale SKU records. Each row shows product details
 * and has a collapsible nested list of unique codes, with check state kept on the record and code
 * beans. Loading reads and writes paging and selection state on the host
 * DistributionGoodsListActivity, so the view only works inside that activity. extractData flattens
 * each record's per-company code lists, totals their amounts and pre-checks everything while the
 * activity's dirty flag is set, then reports the records to the listener and posts the source
 * order count. Row checkboxes, the child adapter and setCheckAll keep record and code check flags
 * in step, and forward changes to the listener.
 */
package com.pririvel.seller.view.posdistribution;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.DistributionGoodsListActivity;
import com.pririvel.seller.event.DistributionReturnGoodsNumEvent;
import com.pririvel.seller.model.AfterSaleUniqueCodeListModel;
import com.pririvel.seller.model.ProductInfo;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.posdistribution.adapter.ReturnGoodsUniqueCodeChildAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZMaxHeightRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ReturnUniqueGoodsView extends PTRListDataView<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean> {
    private Context context;
    /**
     * Cast from the constructor's context; supplies pageNum, pageSize, dirty and buildQueryMap,
     * which both data miners and extractData share.
     */
    private DistributionGoodsListActivity activity;
    /**
     * Optional; every callback site null-checks it, so an unset listener silently drops events.
     */
    private OnItemClickListener itemClickListener;

    /**
     * Callbacks out of the list: a row's all-checked state after any check change, the
     * change-price tap with the row's code list, taps on the warehouse area, and each page's
     * records after extraction.
     */
    public interface OnItemClickListener{
        void onItemCheckChanged(int position, Boolean b);

        void onCodeListClick(View view, int position, ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleCodeListBean> afterSaleCodeList);

        void onItemViewClick(View view, int position);

        void onDataLoaded(ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean> data);
    }

    /**
     * Unlike the attribute constructor, this one leaves load-more and list colour at the base
     * class defaults.
     */
    public ReturnUniqueGoodsView(Context context) {
        super(context);
        this.context = context;
        // Throws ClassCastException if the context is not a DistributionGoodsListActivity.
        activity = (DistributionGoodsListActivity) context;
    }

    public ReturnUniqueGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        activity = (DistributionGoodsListActivity) context;
        // Enables the load-more path, which goes through createLoadMoreDataMiner.
        setCanLoadMore(true);
        setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.distribution_return_goods_item, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean o, int position) {

                if (o != null) {

                    TextView tvSkuDesc = holder.itemView.findViewById(R.id.tv_skuDesc);
                    ZMaxHeightRecyclerView recyclerView = holder.itemView.findViewById(R.id.recyclerView);
                    ZImageView image = holder.itemView.findViewById(R.id.image);
                    TextView tvReturnTotalAmount = holder.itemView.findViewById(R.id.tv_return_total_amount);
                    TextView tvShow = holder.itemView.findViewById(R.id.tv_show);
                    TextView tvSkuCode = holder.itemView.findViewById(R.id.tv_skuCode);
                    TextView tvSkuName = holder.itemView.findViewById(R.id.tv_skuName);
                    TextView tvNum = holder.itemView.findViewById(R.id.tv_num);
                    TextView tvNo = holder.itemView.findViewById(R.id.tv_no);
                    LinearLayout imgWarehouse = holder.itemView.findViewById(R.id.img_warehouse);
                    CheckBox checkbox = holder.itemView.findViewById(R.id.checkbox);
                    TextView tvStatus = holder.itemView.findViewById(R.id.tv_status);
                    TextView tvWarehouse = holder.itemView.findViewById(R.id.tv_warehouse);
                    TextView tvChangePrice = holder.itemView.findViewById(R.id.tv_change_price);


                    // Rows are recycled, so each flag branch sets both content and visibility to
                    // overwrite whatever the previous record left.
                    if (ProductInfo.showImage) {
                        if (!ToolUtils.isNullOrEmpty(o.getSkuImage())) {
                            image.setCornerRadius(6);
                            image.setImageUri(o.getSkuImage());
                        } else {
                            image.setImageResId(R.drawable.placeholder);
                        }
                        image.setVisibility(View.VISIBLE);
                        // The listener captures this row's record, so the preview always opens
                        // that record's image as the only entry, at index 0.
                        image.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 保存需要预览的图片的路径数组
                                ArrayList<String> imgs = new ArrayList<>();
                                imgs.add(o.getSkuImage());
                                context.startActivity(PreviewImageActivity.createIntentWithSave(context, imgs, 0, false));
                            }
                        });
                    } else {
                        image.setImageResId(R.drawable.placeholder);
                        image.setVisibility(View.GONE);
                    }

                    //商品名称
                    if (ProductInfo.showName) {
                        tvSkuName.setText("商品名称：" + o.getSkuName());
                        tvSkuName.setVisibility(View.VISIBLE);
                    } else {
                        tvSkuName.setVisibility(View.GONE);
                    }
                    //款号
                    if (ProductInfo.showSpuCode) {
                        tvSkuCode.setText("款号：" + o.getSpuCode());
                        tvSkuCode.setVisibility(View.VISIBLE);
                    } else {
                        tvSkuCode.setVisibility(View.GONE);
                    }
                    //规格
                    if (ProductInfo.showSkuSpec) {
                        tvSkuDesc.setText("颜色规格：" + o.getSkuSpecs());
                        tvSkuDesc.setVisibility(View.VISIBLE);
                    } else {
                        tvSkuDesc.setVisibility(View.GONE);
                    }
                    //编码
                    if (ProductInfo.showSkuCode) {
                        tvNo.setText("商品编码：" + o.getSkuCode());
                        tvNo.setVisibility(View.VISIBLE);
                    } else {
                        tvNo.setVisibility(View.GONE);
                    }

                    tvNum.setText("× " + o.getNum());
                    // hasTotalAmount is filled in extractData, not returned by the server as shown
                    // here.
                    tvReturnTotalAmount.setText("¥ " + ToolUtils.formatPrice("" + o.getHasTotalAmount()));
                    // Types 2 and 5 show the change-price entry and type 3 hides it; any other
                    // type leaves status text and that entry as the last bind set them.
                    if (o.getAfterSaleType()==2){
                        tvStatus.setText("退货");
                        tvChangePrice.setVisibility(View.VISIBLE);
                    }
                    if (o.getAfterSaleType()==5){
                        tvStatus.setText("线下退货");
                        tvChangePrice.setVisibility(View.VISIBLE);
                    }
                    if (o.getAfterSaleType()==3){
                        tvStatus.setText("取消备货");
                        tvChangePrice.setVisibility(View.GONE);
                    }
                    // String concatenation renders a null warehouse name as "null".
                    tvWarehouse.setText("" + o.getWarehouseName());
                    checkbox.setChecked(o.isChecked());

                    // A fresh child adapter is built on every bind over this record's code list.
                    ReturnGoodsUniqueCodeChildAdapter adapter = new ReturnGoodsUniqueCodeChildAdapter(context, o);

                    ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                    // More than 10 codes caps the nested list at 320dp, converted to pixels for
                    // the current density; for example 640px at density 2.0. Otherwise it wraps
                    // its content.
                    if (adapter.getItemCount()>10){
                        layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320, context.getResources().getDisplayMetrics());
                    } else {
                        recyclerView.setLayoutParams(layoutParams);
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    recyclerView.setLayoutParams(layoutParams);


                    // The layout manager and adapter are replaced on every bind, so no nested list
                    // state carries over between records.
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(adapter);

                    // Setting one code's flag recomputes the row's state by scanning every code,
                    // so the row reads as checked only when all codes are checked. An empty code
                    // list counts as all checked.
                    adapter.setOnItemClickListener(new ReturnGoodsUniqueCodeChildAdapter.OnItemClickListener() {
                        @Override
                        public void onItemCheckChanged(AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleCodeListBean bean, Boolean checked) {
                            bean.setChecked(checked);
                            boolean all = true;
                            for (AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleCodeListBean afterSaleCodeListBean : o.getAfterSaleCodeList()) {
                                if (!afterSaleCodeListBean.isChecked()) {
                                    all = false;
                                }
                            }
                            checkbox.setChecked(all);
                            o.setChecked(all);
                            if (itemClickListener != null) {
                                itemClickListener.onItemCheckChanged(position, all);
                            }
                        }
                    });
                    // The container and the label below both report the same callback with the row
                    // position.
                    imgWarehouse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                itemClickListener.onItemViewClick(v, position);
                            }
                        }
                    });
                    tvWarehouse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                itemClickListener.onItemViewClick(v, position);
                            }
                        }
                    });
                    // The box has already toggled when this runs. Its new state is pushed to every
                    // code and to the record, and the child adapter redraws so its rows match.
                    checkbox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkbox.setChecked(checkbox.isChecked());
                            for (AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleCodeListBean bean : o.getAfterSaleCodeList()) {
                                bean.setChecked(checkbox.isChecked());
                            }
                            o.setChecked(checkbox.isChecked());
                            adapter.notifyDataSetChanged();
                            if (itemClickListener != null) {
                                itemClickListener.onItemCheckChanged(position, checkbox.isChecked());
                            }
                        }
                    });
                    // Hands the listener the record's whole code list, not only the checked codes.
                    tvChangePrice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (itemClickListener != null) {
                                itemClickListener.onCodeListClick(view, position, o.getAfterSaleCodeList());
                            }
                        }
                    });

                    // The expanded state is stored on the record, so it survives scrolling and
                    // rebinding; the block after this applies it on each bind.
                    tvShow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (o.isShowRvTag()) {
                                o.setShowRvTag(false);
                                recyclerView.setVisibility(View.GONE);
                                tvShow.setText("展开");
                            } else {
                                o.setShowRvTag(true);
                                recyclerView.setVisibility(View.VISIBLE);
                                tvShow.setText("收起");
                            }
                        }
                    });
                    if (o.isShowRvTag()) {
                        tvShow.setText("收起");
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        tvShow.setText("展开");
                        recyclerView.setVisibility(View.GONE);
                    }
                }

            }
        };

    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The page number is set before buildQueryMap() runs, so the query asks for the page after
        // the records already loaded. A failed load-more leaves it pointing at the same page.
        activity.pageNum = adapter.getData2().size() / activity.pageSize + 1;
        // Built the same way as the refresh miner; only pageNum differs, and setShowLoading(false)
        // turns off the miner's own loading display.
        return ZData.getFactory(DistributionMiners.class).getAfterSaleUniqueCodePage(activity.buildQueryMap(), observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // A refresh restarts at page 1 and clears dirty before the request. Pages extracted while
        // dirty is still false arrive unchecked; pages extracted after the activity sets it again
        // are pre-checked.
        activity.pageNum = 1;
        activity.dirty = false;
        return ZData.getFactory(DistributionMiners.class).getAfterSaleUniqueCodePage(activity.buildQueryMap(), observer).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean> data) {
        // A full page means more may follow. With pageSize 20, a page of 20 keeps load-more on and
        // a page of 13 ends it.
        return ToolUtils.isNullOrEmpty(data + "") ? false : activity.pageSize <= data.size();
    }

    @Override
    protected ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean> extractData(DataMiner dm) {
        // The miner's data is the entity type produced by getAfterSaleUniqueCodePage; its response
        // body holds the page and the source order count.
        AfterSaleUniqueCodeListModel data = ((DistributionMiners.afterSaleUniqueCodeListEntity) dm.getData()).getResponseData();
        // Records are only processed when the page object exists and has at least one record.
        if (ToolUtils.isNullOrEmpty(data.getAppAfterSaleSkuDataVOIPage() + "") ? false : data.getAppAfterSaleSkuDataVOIPage().getRecords().size() > 0) {
            for (AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean datum : data.getAppAfterSaleSkuDataVOIPage().getRecords()) {

                // The codes of every company entry are merged into one list that replaces the
                // record's code list. Null entries and empty lists are skipped. Records with no
                // company entries keep their own code list.
                if(!ListUtil.isListEmpty(datum.getAfterSaleSkuCompanyNameList())){
                    ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleCodeListBean> afterSaleCodeListDate = new ArrayList<>();
                    for (AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleSkuCompanyNameBean afterSaleSkuCompanyNameBean:  datum.getAfterSaleSkuCompanyNameList()) {
                        if(afterSaleSkuCompanyNameBean==null){
                            continue;
                        }
                        if(ListUtil.isListEmpty(afterSaleSkuCompanyNameBean.getAfterSaleCodeList())){
                            continue;
                        }
                        afterSaleCodeListDate.addAll(afterSaleSkuCompanyNameBean.getAfterSaleCodeList());
                    }
                    datum.setAfterSaleCodeList(afterSaleCodeListDate);
                }

                // While dirty is set, the record and each of its codes are pre-checked.
                if (activity.dirty) {
                    datum.setChecked(true);
                }
                double totalAmount = 0;
                for (AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean.AfterSaleCodeListBean afterSaleCodeListBean : datum.getAfterSaleCodeList()) {
                    if (activity.dirty) {
                        afterSaleCodeListBean.setChecked(true);
                    }
                    // Refund types 2 and 3 add price × num; any other type adds the price once per
                    // code. For example, num 3 at 10.5 adds 31.5, while the same code of another
                    // type adds 10.5.
                    if (afterSaleCodeListBean.getRefundType() == Integer.valueOf(2) || afterSaleCodeListBean.getRefundType() == Integer.valueOf(3)) {
                        totalAmount = totalAmount + afterSaleCodeListBean.getNum() * afterSaleCodeListBean.getAfterSalePrice();
                    } else {
                        totalAmount = totalAmount + afterSaleCodeListBean.getAfterSalePrice();
                    }
                    // Written after each code, so the final value is the sum over all codes. A
                    // record with an empty code list keeps whatever hasTotalAmount it already had.
                    datum.setHasTotalAmount(totalAmount);
                }
            }
        }
        // A missing page yields an empty list, and that same list object goes to the listener and
        // back to the base class.
        ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean> records = data.getAppAfterSaleSkuDataVOIPage() == null
                ? new ArrayList<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean>()
                : data.getAppAfterSaleSkuDataVOIPage().getRecords();
        if (itemClickListener != null) {
            itemClickListener.onDataLoaded(records);
        }
        // Posted on every extraction, including load-more pages, carrying this response's
        // sourceOrderNoCount.
        EventBus.getDefault().post(new DistributionReturnGoodsNumEvent(data.getSourceOrderNoCount()));
        return records;
    }

    /**
     * Checks or unchecks every loaded record and each of its codes, then redraws all rows. It does
     * not call itemClickListener.
     */
    public void setCheckAll(Boolean isCheck) {
        for (int i = 0; i < adapter.getData2().size(); i++) {
            AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean recordsBean = adapter.getData2().get(i);
            recordsBean.setChecked(isCheck);
            for (int j = 0; j < recordsBean.getAfterSaleCodeList().size(); j++) {
                recordsBean.getAfterSaleCodeList().get(j).setChecked(isCheck);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Exposes the base class adapter so callers can read the loaded records and their check flags.
     */
    public RecyclerViewBaseAdapter<AfterSaleUniqueCodeListModel.AppAfterSaleSkuDataVOIPageBean.RecordsBean, ?> getAdapter() {
        return adapter;
    }
}
