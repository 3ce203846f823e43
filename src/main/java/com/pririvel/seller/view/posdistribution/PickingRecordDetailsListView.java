/*
 * Shows the goods lines of one picking record as a pull-to-refresh list. getMapRes turns the
 * public filter fields into request parameters, the picking-record-details data miner fetches with
 * them, and extractData hands the response list to the adapter. Each row shows price, quantity and
 * total, shows or hides product fields according to the static ProductInfo display flags, and
 * nests a PickingRecordDetailsChildAdapter listing the source orders. The filter fields and
 * setWaitPickUpStatus must be set before a refresh, because getMapRes reads them when each miner
 * is created. hasMoreData always answers false, so the first response is treated as the whole
 * list.
 */
package com.pririvel.seller.view.posdistribution;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.PickingRecordDetailModel;
import com.pririvel.seller.model.ProductInfo;
import com.pririvel.seller.model.SearchParam;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

public class PickingRecordDetailsListView extends PTRListDataView<PickingRecordDetailModel> {

    /**
     * searchParam, code, source, customerId and batchNo are assigned directly by the host screen;
     * null or empty values are left out of the request.
     */
    public SearchParam searchParam;
    public String code;
    public String source;
    public String customerId;
    public String batchNo;
    /**
     * Sent on every request; it stays 0 unless setWaitPickUpStatus has run first.
     */
    int waitPickUpStatus;

    /**
     * Kept so click handlers inside the adapter can start activities through getHostContext.
     */
    private Context context;

    public PickingRecordDetailsListView(Context context) {
        super(context);
        this.context = context;
    }

    public PickingRecordDetailsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setCanLoadMore(true);
        setListColor(0);
    }

    /**
     * Static accessor the anonymous adapter and its listeners use to reach the context stored on
     * this view.
     */
    static Context getHostContext(PickingRecordDetailsListView view) {
        return view.context;
    }

    @Override
    protected RecyclerViewBaseAdapter<PickingRecordDetailModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PickingRecordDetailModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Inflated with a null parent, so the layout_* attributes on the item layout's
                // root are not applied at inflation.
                View view = View.inflate(parent.getContext(), R.layout.picking_record_detail_item,null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, PickingRecordDetailModel model, int position) {
                // A null model returns before any view in the row is touched.
                if (model == null) return;

                final View view = holder.itemView;

                ZRecyclerView childRecyclerView = view.findViewById(R.id.childRecyclerView);
                View bottomLayout = view.findViewById(R.id.ll_bottom);

                TextView tvSku = view.findViewById(R.id.tv_sku);
                TextView tvName = view.findViewById(R.id.tv_name);
                TextView tvModel = view.findViewById(R.id.tv_model);
                ZImageView image = view.findViewById(R.id.image);
                TextView tvCode = view.findViewById(R.id.tv_code);
                TextView tvDistributionPrice = view.findViewById(R.id.tv_distributionPrice);
                TextView tvNum = view.findViewById(R.id.tv_num);
                TextView tvAmount = view.findViewById(R.id.tv_amount);
                TextView tvBarCode = view.findViewById(R.id.tv_barCode);
                TextView tvShow = view.findViewById(R.id.tv_show);


                tvNum.setText("× " + model.num);

                //配货价
                tvDistributionPrice.setText(Html.fromHtml("<font color='#333333'>配货价：</font> <font color='#EE1B1B'>¥ " + ToolUtils.formatPrice("" + model.price) + "</font>"));

                //合计金额
                tvAmount.setText("¥ " + ToolUtils.formatPrice(model.totalAmount));


                // When showImage is set, a non-empty skuImage is loaded with rounded corners, and
                // tapping opens a preview of that single URI. An empty skuImage shows the
                // placeholder instead. When the flag is off, the placeholder is set and the view
                // is hidden.
                if (ProductInfo.showImage) {
                    if (!ToolUtils.isNullOrEmpty(model.skuImage)) {
                        image.setCornerRadius(6);
                        image.setImageUri(model.skuImage);
                    } else {
                        image.setImageResId(R.drawable.placeholder);
                    }
                    image.setVisibility(View.VISIBLE);

                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ArrayList<String> uri = new ArrayList<>();
                            uri.add(model.skuImage);
                            getHostContext(PickingRecordDetailsListView.this).startActivity(PreviewImageActivity.createIntentWithSave(getHostContext(PickingRecordDetailsListView.this), uri, 0, false));
                        }
                    });
                } else {
                    image.setImageResId(R.drawable.placeholder);
                    image.setVisibility(View.GONE);
                }


                // Each text field below follows the same pattern: its ProductInfo flag decides
                // both the label text and the visibility. A hidden field keeps whatever text it
                // already had.
                if (ProductInfo.showName) {
                    tvName.setText("商品名称："+model.skuName);
                    tvName.setVisibility(View.VISIBLE);
                } else {
                    tvName.setVisibility(View.GONE);
                }

                if (ProductInfo.showSpuCode) {
                    tvCode.setText("款式编码："+model.spuCode);
                    tvCode.setVisibility(View.VISIBLE);
                } else {
                    tvCode.setVisibility(View.GONE);
                }

                if (ProductInfo.showSkuSpec) {
                    tvModel.setText("颜色规格："+model.skuSpec);
                    tvModel.setVisibility(View.VISIBLE);
                } else {
                    tvModel.setVisibility(View.GONE);
                }

                if (ProductInfo.showSkuCode) {
                    tvSku.setText("商品编码："+model.skuCode);
                    tvSku.setVisibility(View.VISIBLE);
                } else {
                    tvSku.setVisibility(View.GONE);
                }

                if (ProductInfo.showBarCode) {
                    tvBarCode.setText("条码："+model.barCode);
                    tvBarCode.setVisibility(View.VISIBLE);
                } else {
                    tvBarCode.setVisibility(View.GONE);
                }

                //商品图片
                if (ProductInfo.showImage && !ToolUtils.isNullOrEmpty(model.skuImage)) {
                    // Runs after the block above. With showImage on and a non-empty skuImage, the
                    // URI and click listener are set a second time. Every other case ends on the
                    // placeholder image, including showImage off, where the view stays hidden.
                    image.setImageUri(model.skuImage);
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ArrayList<String> uri = new ArrayList<>();
                            uri.add(model.skuImage);
                            getHostContext(PickingRecordDetailsListView.this).startActivity(PreviewImageActivity.createIntentWithSave(getHostContext(PickingRecordDetailsListView.this), uri, 0, false));
                        }
                    });

                } else {
                    image.setImageResId(R.drawable.placeholder);
                }


                //二级列表
                if (ListUtil.isListNotEmpty(model.sourceOrderNoList)) {
                    // Copies the parent record's source onto each child detail, because
                    // PickingRecordDetailsChildAdapter picks its label from the detail's own
                    // source field.
                    for (PickingRecordDetailModel.CodeDetail codeDetail : model.sourceOrderNoList) {
                        codeDetail.setSource(model.source);
                    }
                }

                // A new layout manager and a new child adapter are created on every bind, so the
                // nested list always reflects this model's sourceOrderNoList.
                childRecyclerView.setLayoutManager(new LinearLayoutManager(getHostContext(PickingRecordDetailsListView.this)));

                childRecyclerView.setAdapter(new PickingRecordDetailsChildAdapter(getHostContext(PickingRecordDetailsListView.this),
                        model.sourceOrderNoList));

                // isRvTga is stored on the model, so the expanded or collapsed state of the bottom
                // section survives a rebind when the row scrolls away and back.
                if (model.isRvTga) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    tvShow.setText("收起");
                } else {
                    bottomLayout.setVisibility(View.GONE);
                    tvShow.setText("展开");
                }

                // Flips the model flag and the views together. The label reads "收起" (collapse)
                // while the section is expanded and "展开" (expand) while it is collapsed.
                tvShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (model.isRvTga) {
                            model.isRvTga = false;
                            bottomLayout.setVisibility(View.GONE);
                            tvShow.setText("展开");
                        } else {
                            model.isRvTga = true;
                            bottomLayout.setVisibility(View.VISIBLE);
                            tvShow.setText("收起");
                        }
                    }
                });

            }
        };
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Refresh and load-more both call the same endpoint, with parameters from getMapRes and
        // the loading indicator turned off.
        return ZData.getFactory(DistributionMiners.class).getPickingRecordDetails(getMapRes(), dataMinerObserver).setShowLoading(false);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        return ZData.getFactory(DistributionMiners.class).getPickingRecordDetails(getMapRes(), dataMinerObserver).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<PickingRecordDetailModel> data) {
        // Always false: the request carries no page parameters, so one response is taken as the
        // complete list.
        return false;
    }

    @Override
    protected ArrayList<PickingRecordDetailModel> extractData(DataMiner dataMiner) {
        // Casts to PickingRecordDetailEntity; a miner holding any other type throws
        // ClassCastException here.
        DistributionMiners.PickingRecordDetailEntity entity = (DistributionMiners.PickingRecordDetailEntity) dataMiner.getData();

        return entity.getResponseData();
    }

    /**
     * Builds a fresh map on every call. For example, searchParam key "k" with param "p", code "C",
     * customerId "7", other strings empty and status 1 gives {k=p, code=C, customerId=7,
     * waitPickUpStatus=1}.
     */
    public ArrayMap<String, Object> getMapRes() {

        ArrayMap<String, Object> map = new ArrayMap<>();

        // The search pair and code are sent together or not at all: an empty key, param or code
        // drops all three.
        if (searchParam != null && !TextUtils.isEmpty(searchParam.getKey()) && !TextUtils.isEmpty(searchParam.getParam()) && !TextUtils.isEmpty(code)) {
            map.put(searchParam.getKey(), searchParam.getParam());
            map.put("code", code);
        }

        if (!TextUtils.isEmpty(customerId)) {
            map.put("customerId", customerId);
        }
        if (!TextUtils.isEmpty(source)) {
            map.put("source", source);
        }
        if (!TextUtils.isEmpty(batchNo)) {
            map.put("batchNo", batchNo);
        }

        map.put("waitPickUpStatus", waitPickUpStatus);

        return map;
    }




    /**
     * Takes effect on the next request built through getMapRes.
     */
    public void setWaitPickUpStatus(int waitPickUpStatus) {
        this.waitPickUpStatus = waitPickUpStatus;

    }
}
