/*
 * Lists after-sale goods records with a check box per record and per code, and reports selection,
 * warehouse and price actions to a listener. The view must be created with a
 * DistributionGoodsListActivity as its context, because the paging state lives there.
 * createDataMiner resets pageNo to 1 and clears selectAll, createLoadMoreDataMiner advances
 * pageNo, and both build the request from activity.getReturnParams(). extractData works out each
 * record's total, applies select-all to newly loaded records and hands each page to the listener.
 * Check state is kept on the model beans, so a record's box and its code boxes stay in step both
 * ways and survive rebinding.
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
import com.pririvel.seller.model.AfterSaleListModel;
import com.pririvel.seller.model.ProductInfo;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.posdistribution.adapter.ReturnGoodsChildAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZMaxHeightRecyclerView;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

public class ReturnGoodsView extends PTRListDataView<AfterSaleListModel.RecordsBean> {

    private DistributionGoodsListActivity activity; // 分销
    private AfterSaleListModel afterSaleList;
    private Context context;
    /**
     * Callbacks for the host. onCheckChanged gets the record's adapter position and its new check
     * state, and onRecordsLoaded gets each page as it is extracted.
     */
    public interface OnItemClickListener {
        void onRecordsLoaded(ArrayList<AfterSaleListModel.RecordsBean> records);

        void onCheckChanged(int position, Boolean check);
        void onWarehouseClick(View v, int position);
        void onChangePriceClick(View v, int position, ArrayList<AfterSaleListModel.RecordsBean.AfterSaleCodeListBean> afterSaleCodeList);
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ReturnGoodsView(Context context) {
        super(context);
        this.context = context;
        // The cast throws ClassCastException for any other context, so this view only works when
        // constructed with a DistributionGoodsListActivity.
        activity = (DistributionGoodsListActivity) this.context;
    }

    public ReturnGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        activity = (DistributionGoodsListActivity) this.context;
        setCanLoadMore(true);
        setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<AfterSaleListModel.RecordsBean, ?> createAdapter() {

        RecyclerViewBaseAdapter<AfterSaleListModel.RecordsBean, ?> adapter = new RecyclerViewBaseAdapter<AfterSaleListModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                View v = View.inflate(parent.getContext(), R.layout.distribution_return_goods_item, null);
                return new SimpleViewHolder(v);
            }

            @Override
            protected void onBindItem(SimpleViewHolder holder, final AfterSaleListModel.RecordsBean data, final int position) {
                if (data == null) {
                    return;
                }
                TextView tv_skuDesc = holder.itemView.findViewById(R.id.tv_skuDesc); //颜色规格
                ZMaxHeightRecyclerView recyclerView = holder.itemView.findViewById(R.id.recyclerView); //商品码列表
                ZImageView image = holder.itemView.findViewById(R.id.image);  //退货商品图片
                TextView tv_return_total_amount = holder.itemView.findViewById(R.id.tv_return_total_amount); //退货总金额
                TextView tv_show = holder.itemView.findViewById(R.id.tv_show); //展开和收起商品码
                TextView tv_skuCode = holder.itemView.findViewById(R.id.tv_skuCode);
                TextView tv_skuName = holder.itemView.findViewById(R.id.tv_skuName);
                TextView tv_num = holder.itemView.findViewById(R.id.tv_num);
                TextView tv_no = holder.itemView.findViewById(R.id.tv_no);
                LinearLayout img_warehouse = holder.itemView.findViewById(R.id.img_warehouse);
                CheckBox checkBox = (CheckBox) holder.itemView.findViewById(R.id.checkbox);
                TextView tvStatus = (TextView) holder.itemView.findViewById(R.id.tv_status);
                TextView tvWarehouse = (TextView) holder.itemView.findViewById(R.id.tv_warehouse);
                TextView tvChangePrice = (TextView) holder.itemView.findViewById(R.id.tv_change_price);

                // ProductInfo's static flags decide which product fields appear. Each hidden field
                // is set to GONE so it takes no space in the row.
                if (ProductInfo.showImage) {
                    if (!ToolUtils.isNullOrEmpty(data.getSkuImage())) {
                        image.setCornerRadius(6);
                        image.setImageUri(data.getSkuImage());
                    } else {
                        image.setImageResId(R.drawable.placeholder);
                    }
                    image.setVisibility(View.VISIBLE);

                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> urls = new ArrayList<>();
                            urls.add(data.getSkuImage());
                            // The preview gets a one-item list holding this record's image, opened
                            // at index 0.
                            context.startActivity(PreviewImageActivity.createIntentWithSave(context, urls, 0, false));
                        }
                    });
                } else {
                    image.setImageResId(R.drawable.placeholder);
                    image.setVisibility(View.GONE);
                }
                if (ProductInfo.showName) {
                    tv_skuName.setText("商品名称：" + data.getSkuName());
                    tv_skuName.setVisibility(View.VISIBLE);
                } else {
                    tv_skuName.setVisibility(View.GONE);
                }

                if (ProductInfo.showSpuCode) {
                    tv_skuCode.setText("款号：" + data.getSpuCode());
                    tv_skuCode.setVisibility(View.VISIBLE);
                } else {
                    tv_skuCode.setVisibility(View.GONE);
                }

                if (ProductInfo.showSkuSpec) {
                    tv_skuDesc.setText("颜色规格：" + data.getSkuSpecs());
                    tv_skuDesc.setVisibility(View.VISIBLE);
                } else {
                    tv_skuDesc.setVisibility(View.GONE);
                }
                if (ProductInfo.showSkuCode) {
                    tv_no.setText("商品编码：" + data.getSkuCode());
                    tv_no.setVisibility(View.VISIBLE);
                } else {
                    tv_no.setVisibility(View.GONE);
                }

                tv_num.setText("× " + data.getNum());

                // The amount shown is hasTotalAmount, which extractData works out from the
                // record's after-sale codes.
                tv_return_total_amount.setText("¥ " + ToolUtils.formatPrice("" + data.getHasTotalAmount()));

                // Only type 2 and type 3 set the status label and the change-price button: type 2
                // shows the button and type 3 hides it. Any other type leaves both as they already
                // are.
                if (data.getAfterSaleType() == 2) {
                    tvStatus.setText("退货");
                    tvChangePrice.setVisibility(View.VISIBLE);
                }
                if (data.getAfterSaleType() == 3) {
                    tvStatus.setText("取消备货");
                    tvChangePrice.setVisibility(View.GONE);
                }
                tvWarehouse.setText(data.getWarehouseName() + "");
                checkBox.setChecked(data.isChecked());

                // A new child adapter is built on each bind over the record's own code list, so
                // child check changes write straight into this bean.
                final ReturnGoodsChildAdapter childAdapter = new ReturnGoodsChildAdapter(context, data.getAfterSaleCodeList());

                //设置下拉最大高度
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                // With up to 10 codes the inner list wraps its content. With more than 10 its
                // height is fixed at 320dp converted to pixels, for example 640 px on a screen
                // with density 2.0.
                if (ToolUtils.isNullOrEmpty("" + data.getAfterSaleCodeList()) || data.getAfterSaleCodeList().size() <= 10) {
                    recyclerView.setLayoutParams(layoutParams);
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320, context.getResources().getDisplayMetrics());
                }

                recyclerView.setLayoutParams(layoutParams);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(childAdapter);

                childAdapter.setOnItemClickListener(new ReturnGoodsChildAdapter.OnItemClickListener() {
                    @Override
                    public void onCheckedChanged(int childPosition, Boolean isChecked) {
                        // The record counts as checked when at least one of its codes is checked.
                        // With three codes and one checked, the record box is ticked; unchecking
                        // that last one clears it.
                        data.getAfterSaleCodeList().get(childPosition).setChecked(isChecked);
                        Boolean isUnchecked = true;
                        for (AfterSaleListModel.RecordsBean.AfterSaleCodeListBean netdiskFile : data.getAfterSaleCodeList()) {
                            if (netdiskFile.isChecked()) {
                                isUnchecked = false;
                            }
                        }
                        checkBox.setChecked(!isUnchecked);
                        data.setChecked(!isUnchecked);
                        if (itemClickListener != null) {
                            itemClickListener.onCheckChanged(position, !isUnchecked);
                        }
                    }
                });

                //--仓库
                img_warehouse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onWarehouseClick(v, position);
                        }
                    }
                });

                //仓库名称--tv_warehouse
                tvWarehouse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onWarehouseClick(v, position);
                        }
                    }
                });
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // By the time onClick runs, the click has already toggled the box, so its
                        // current state is the new one. That state is copied to every code, and
                        // the child list is redrawn to show it.
                        Boolean isChecked = checkBox.isChecked();
                        checkBox.setChecked(isChecked);
                        for (AfterSaleListModel.RecordsBean.AfterSaleCodeListBean netdiskFile : data.getAfterSaleCodeList()) {
                            netdiskFile.setChecked(isChecked);
                        }
                        data.setChecked(isChecked);
                        childAdapter.notifyDataSetChanged();
                        if (itemClickListener != null) {
                            itemClickListener.onCheckChanged(position, isChecked);
                        }
                    }
                });

                tvChangePrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onChangePriceClick(v, position, data.getAfterSaleCodeList());

                        }
                    }
                });

                tv_show.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The expanded state is stored on the bean as showRvTag, so rebinding,
                        // handled just below, restores it instead of collapsing every row.
                        if (data.isShowRvTag()) {
                            data.setShowRvTag(false);
                            recyclerView.setVisibility(View.GONE);
                            tv_show.setText("展开");
                        } else {
                            data.setShowRvTag(true);
                            recyclerView.setVisibility(View.VISIBLE);
                            tv_show.setText("收起");
                        }
                    }
                });

                if (data.isShowRvTag()) {
                    tv_show.setText("收起");
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    tv_show.setText("展开");
                    recyclerView.setVisibility(View.GONE);
                }
            }
        };
        return adapter;
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver o) {
        // pageNo moves to the next page before activity.getReturnParams() is called to build the
        // request.
        activity.pageNo = activity.pageNo + 1;
        DataMiner dataMiner = ZData.getFactory(DistributionMiners.class).getAfterSaleList(activity.getReturnParams(),o);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver o)   {
        // A refresh restarts from page 1 and turns select-all off, so extractData no longer marks
        // reloaded records as checked.
        activity.pageNo = 1;
        activity.selectAll = false;
        DataMiner dataMiner = ZData.getFactory(DistributionMiners.class).getAfterSaleList(activity.getReturnParams(),o);
        dataMiner.setShowLoading(false);
        return dataMiner;
    }

    @Override
    protected boolean hasMoreData(ArrayList<AfterSaleListModel.RecordsBean> records) {
        // There are no more pages when the record list is empty or shorter than activity.pageSize.
        // With a page size of 20, a page of 20 records allows another load, while 13 records end
        // paging.
        return (ToolUtils.isNullOrEmpty("" + afterSaleList.getRecords())) || (activity.pageSize > afterSaleList.getRecords().size()) ? false : true;
    }

    @Override
    protected ArrayList<AfterSaleListModel.RecordsBean> extractData(DataMiner dataMiner) {
        afterSaleList = ((DistributionMiners.afterSaleListEntity) dataMiner.getData()).getResponseData();
        if (!ToolUtils.isNullOrEmpty("" + afterSaleList) && (afterSaleList.getRecords().size() > 0)) {
            for (AfterSaleListModel.RecordsBean data : afterSaleList.getRecords()) {

                // While select-all is on, each new page's records and codes are marked checked, so
                // records loaded by scrolling join the selection.
                if (activity.selectAll) {
                    data.setChecked(true);
                }
                // The total restarts at zero for each record. A code with refund type 2 adds num
                // times afterSalePrice; any other code adds afterSalePrice alone. For example,
                // codes of (type 2, num 3, price 10.0) and (type 1, price 5.0) give 35.0. The
                // total is stored after each code, so the last store holds the full sum, and a
                // record with no codes keeps whatever total it had.
                double hasTotalAmount = 0;
                for (AfterSaleListModel.RecordsBean.AfterSaleCodeListBean afterSaleCodeListBean : data.getAfterSaleCodeList()) {
                    if (activity.selectAll)
                        afterSaleCodeListBean.setChecked(true);
                    if (afterSaleCodeListBean.getRefundType() == Integer.valueOf(2)) {
                        hasTotalAmount += (afterSaleCodeListBean.getNum() * afterSaleCodeListBean.getAfterSalePrice());
                    } else {
                        hasTotalAmount += afterSaleCodeListBean.getAfterSalePrice();
                    }
                    data.setHasTotalAmount(hasTotalAmount);
                }
            }
        }

        // The listener gets only this page's records, not the whole loaded list.
        if (itemClickListener != null) {
            itemClickListener.onRecordsLoaded(afterSaleList.getRecords());
        }
        return afterSaleList.getRecords();
    }

    public void setCheckAll(Boolean isChecked) {
        // Walks every record already loaded into the adapter and sets it and all its codes to the
        // given state, then rebinds all rows. activity.selectAll is not changed here, so records
        // loaded later are marked only if the activity sets that flag.
        for (int i = 0; i < adapter.getData2().size(); i++) {
            AfterSaleListModel.RecordsBean records = (AfterSaleListModel.RecordsBean) adapter.getData2().get(i);
            records.setChecked(isChecked);
            for (int j = 0; j < records.getAfterSaleCodeList().size(); j++) {
                records.getAfterSaleCodeList().get(j).setChecked(isChecked);
            }
        }
        adapter.notifyDataSetChanged();
    }

}
