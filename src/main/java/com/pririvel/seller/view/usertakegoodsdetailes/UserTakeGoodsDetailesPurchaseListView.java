/*
 * Shows a paged, pull-to-refresh list of take-goods purchase records, where each card nests three
 * levels: a goods summary, a list of grouped records with pay-method tags, and an expandable list
 * of per-order rows under each group. Callers set filter fields through the setters before a load.
 * createDataMiner starts at page 1 and createLoadMoreDataMiner advances the shared currentPage;
 * both build the same request map from those fields. extractData unwraps the response into the
 * outer records, and hasMoreData compares the page length with the request size of 10.
 */
package com.pririvel.seller.view.usertakegoodsdetailes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.UserPurchaseGoodsDetailModel;
import com.pririvel.seller.service.UserTakeGoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Each element of the list is one RecordsBeanX, and it is bound to one card by the adapter from
 * createAdapter.
 */
public class UserTakeGoodsDetailesPurchaseListView extends PTRListDataView<UserPurchaseGoodsDetailModel.RecordsBeanX> {

    /**
     * Filter values are copied into every request map as they are at the time of the call,
     * including nulls, so set them before starting a load.
     */
    private String startTime;
    private String endTime;
    private String storeId;
    private String goodsName;
    private String goodsCode;

    /**
     * Never-set uuid stays 0 and is still sent, because both request builders put it without a
     * check.
     */
    private int uuid;
    private boolean isKx;
    /**
     * A value of -1 leaves payStatus out of the request. Any other value is sent, including the
     * default 0 when setIsPay was never called; for example setIsPay(-1) sends no payStatus key
     * and setIsPay(0) sends payStatus=0.
     */
    private int payStatus;
    /**
     * The list references are put into the request map as given, so a null list is sent as a null
     * value.
     */
    private ArrayList<Integer> changePriceList;
    private ArrayList<Integer> payMethList;

    /**
     * Shared page counter for both data miners: a refresh sets it to 1 and each load-more raises
     * it before the request, so a refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    int currentPage = 1;

    public UserTakeGoodsDetailesPurchaseListView(Context context) {
        this(context, null);
    }

    public UserTakeGoodsDetailesPurchaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Load-more is switched on here so the base view can use createLoadMoreDataMiner together
        // with hasMoreData.
        this.setListColor(0);
        this.setCanLoadMore(true);
    }

    @Override
    protected RecyclerViewBaseAdapter<UserPurchaseGoodsDetailModel.RecordsBeanX, ?> createAdapter() {
        // Outer adapter with one card per RecordsBeanX; each bind builds the nested lists of that
        // card afresh.
        return new RecyclerViewBaseAdapter<UserPurchaseGoodsDetailModel.RecordsBeanX, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(
                        View.inflate(parent.getContext(), R.layout.user_take_goods_detailes_list_item, null));
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder holder, UserPurchaseGoodsDetailModel.RecordsBeanX record, int position) {
                //商品列表外层Recyclerview
                RecyclerView mRecyclerViewRoot = ViewUtil.findView(holder.itemView, R.id.recycler_view);
                ZImageView goodsImg = ViewUtil.findView(holder.itemView, R.id.zimg_sweep_goods);
                TextView tvGoodsName = ViewUtil.findView(holder.itemView, R.id.tv_sweep_product_name);
                TextView tvGoodsPrice = ViewUtil.findView(holder.itemView, R.id.tv_goods_price);
                TextView tvGoodsSpec = ViewUtil.findView(holder.itemView, R.id.tv_goods_spec);
                TextView tvGoodsNum = ViewUtil.findView(holder.itemView, R.id.tv_num);
                TextView tvGoodsCode = ViewUtil.findView(holder.itemView, R.id.tv_goods_code);
                TextView tvGoodsTotlePrice = ViewUtil.findView(holder.itemView, R.id.tv_goods_totle_price);
                TextView tvPriceMemo = ViewUtil.findView(holder.itemView, R.id.tv_price_memo);


                // An image value that contains "http" is used as it is, while a bare file name is
                // appended to a store path built from storeId. For example, "a.jpg" with storeId
                // "12" ends in "/12/a.jpg", so storeId must be set before binding. getGoodsImage
                // must not return null here because contains is called on it.
                String imgUrl = record.getGoodsImage().contains("http") ? record.getGoodsImage() :
                        "http://images.shop.example/store/goods/" + storeId + "/" + record.getGoodsImage();
                goodsImg.setImageUri(imgUrl);

                tvGoodsName.setText(record.getGoodsName());
                tvGoodsSpec.setText(record.getGoodsSpce());
                tvGoodsCode.setText("商家编码：" + record.getGoodsId());
                tvGoodsPrice.setText("¥ " + record.getGoodsPrice());
                tvGoodsNum.setText("x " + record.getPurchaseTakenGoodsNum());
                tvGoodsTotlePrice.setText(record.getPurchaseTotalAmount() + "");
                // The memo splits the total into balance, deduction, credit-term and offline
                // parts, in that order.
                tvPriceMemo.setText("(余额" + record.getPurchaseBalanceAmount() +
                        "，抵扣" + record.getPurchaseDeductionAmount() +
                        "，账期" + record.getPurchaseCreditAmount() +
                        "，线下" + record.getPurchaseOfflineAmount() + ")");


                //根据上一级Recylerview中绑定的数据，重新创建一个Adapter
                RecyclerViewBaseAdapter<UserPurchaseGoodsDetailModel.RecordsBeanX.RecordsBean, SimpleViewHolder> mAdapterChild =
                        new RecyclerViewBaseAdapter<UserPurchaseGoodsDetailModel.RecordsBeanX.RecordsBean, SimpleViewHolder>() {
                            // Child rows inflate without a parent, so their root layout params
                            // come from the adapter rather than from the layout file.
                            @Override
                            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                                return new SimpleViewHolder(
                                        View.inflate(getContext(), R.layout.user_take_goods_detailes_child_item, null));
                            }

                            @Override
                            protected void bindData(SimpleViewHolder holder, UserPurchaseGoodsDetailModel.RecordsBeanX.RecordsBean recordsBean, int position) {

                                TextView tvTime = ViewUtil.findView(holder.itemView, R.id.tv_time);

                                FlowLayout flowlayout = ViewUtil.findView(holder.itemView, R.id.flowlayout);

                                TextView tvNum = ViewUtil.findView(holder.itemView, R.id.tv_num);

                                ImageView ivOPen = ViewUtil.findView(holder.itemView, R.id.iv_open);

                                ZRecyclerView mRecyclerView = ViewUtil.findView(holder.itemView, R.id.recycler_view);

                                // The expanded state is kept on the RecordsBean itself and not on
                                // the holder, so it survives both recycling and the fresh child
                                // adapter created on each outer bind.
                                ivOPen.setImageResource(recordsBean.isOpen() ? R.mipmap.ic_arrow_up : R.mipmap.ic_arrow_down);
                                mRecyclerView.setVisibility(recordsBean.isOpen() ? View.VISIBLE : View.GONE);

                                // A click toggles the flag and then calls this child adapter's
                                // notifyDataSetChanged, which rebinds every group row so that the
                                // arrow and the visibility match the new state. The listener is
                                // replaced on each bind.
                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        recordsBean.setOpen(!recordsBean.isOpen());
                                        notifyDataSetChanged();
                                    }
                                });

                                tvTime.setText(recordsBean.getCreateTime());
                                // Appending "" turns the count into text, so setText never takes a
                                // number as a string resource id.
                                tvNum.setText(recordsBean.getPurchaseTakenGoodsNum() + "");

                                // Holders are recycled, so the old tags are cleared first; without
                                // this, tags from earlier bindings would pile up in the flow
                                // layout.
                                flowlayout.removeAllViews();
                                List<Integer> payMeths = recordsBean.getPayMeths();
                                if (ListUtil.isListNotEmpty(payMeths)) {
                                    flowlayout.setVisibility(View.VISIBLE);
                                    for (Integer payMeth : payMeths) {
                                        // Null codes are skipped. Codes other than 1, 9, 6 and 7
                                        // still add a tag, but that tag keeps whatever text the
                                        // tag layout already has, because the switch has no
                                        // default branch.
                                        if (payMeth != null) {
                                            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                            );
                                            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_user_take_pay_meth_tag, null);
                                            TextView tvName = view.findViewById(R.id.tv_title);
                                            switch (payMeth){
                                                case 1:
                                                    tvName.setText("余额");
                                                    break;
                                                case 9:
                                                    tvName.setText("抵");
                                                    break;
                                                case 6:
                                                    tvName.setText("账");
                                                    break;
                                                case 7:
                                                    tvName.setText("线下");
                                                    break;
                                            }
                                            // Margins are in pixels, so each tag gets a 20 px gap
                                            // on its right before the next one.
                                            layoutParams.setMargins(0, 0, 20, 0);
                                            flowlayout.addView(view, layoutParams);
                                        }
                                    }
                                } else {
                                    flowlayout.setVisibility(View.GONE);
                                }


                                // Innermost adapter with one row per order item. A new one is made
                                // on every group bind, so it holds no state beyond the items given
                                // to it.
                                RecyclerViewBaseAdapter<UserPurchaseGoodsDetailModel.RecordsBeanX.RecordsBean.ItemsBean, SimpleViewHolder> adapter =
                                        new RecyclerViewBaseAdapter<UserPurchaseGoodsDetailModel.RecordsBeanX.RecordsBean.ItemsBean, SimpleViewHolder>() {
                                            @Override
                                            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                                                return new SimpleViewHolder(View.inflate(getContext(), R.layout.user_purchase_goods_detailes_code_item, null));
                                            }

                                            @Override
                                            protected void bindData(SimpleViewHolder holder, UserPurchaseGoodsDetailModel.RecordsBeanX.RecordsBean.ItemsBean itemsBean, int position) {
                                                TextView tvUniqueCode = ViewUtil.findView(holder.itemView, R.id.tv_unique_code);
                                                TextView tvNum = ViewUtil.findView(holder.itemView, R.id.tv_num);
                                                tvUniqueCode.setText("采购单号: " + itemsBean.getPurchaseOrderSn());
                                                tvNum.setText(itemsBean.getPurchaseTakenGoodsNum() + "件");
                                            }
                                        };

                                ArrayList<UserPurchaseGoodsDetailModel.RecordsBeanX.RecordsBean.ItemsBean> items = recordsBean.getItems();
                                // With empty or null items the data call is skipped, and the
                                // recycler view still gets this fresh adapter with no rows.
                                if (ListUtil.isListNotEmpty(items)) {
                                    adapter.setDataAndNotify(items);
                                }
                                mRecyclerView.setAdapter(adapter);
                                // The vertical layout is applied after the adapter on every bind,
                                // so the recycled inner list always has a layout.
                                RecyclerViewUtil.setupVerticalList(mRecyclerView, 0);
                            }
                        };

                // The group adapter is only filled when there are records; otherwise the card's
                // inner list is set to an empty adapter.
                ArrayList<UserPurchaseGoodsDetailModel.RecordsBeanX.RecordsBean> records = record.getRecords();
                if (ListUtil.isListNotEmpty(records)) {
                    mAdapterChild.setDataAndNotify(records);
                }
                mRecyclerViewRoot.setAdapter(mAdapterChild);
                RecyclerViewUtil.setupVerticalList(mRecyclerViewRoot, 0);


            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // The page is raised before the request is built, so the first load-more after a refresh
        // asks for page 2.
        currentPage++;
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("storeId", storeId);
        map.put("uuid", uuid);

        map.put("goodsName", goodsName);
        map.put("goodsCode", goodsCode);
        map.put("changePriceList", changePriceList);
        map.put("payMethList", payMethList);
        // Here -1 means no pay-status filter, and the key is left out instead of being sent.
        if (-1 != payStatus) {
            map.put("payStatus", payStatus);
        }

        map.put("current", currentPage);
        // The page size of 10 must match the threshold in hasMoreData, or paging would stop too
        // early or go on too long.
        map.put("size", 10);
        // The request goes through the same listUserTakeGoods call as the first page, with the
        // loading display turned off.
        return ZData.getFactory(UserTakeGoodsMiners.class).listUserTakeGoods(map, observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Resetting to 1 makes a refresh start over, and later load-more calls then continue from
        // 2.
        currentPage = 1;
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("storeId", storeId);
        map.put("uuid", uuid);

        map.put("goodsName", goodsName);
        map.put("goodsCode", goodsCode);
        map.put("changePriceList", changePriceList);
        map.put("payMethList", payMethList);
        if (-1 != payStatus) {
            map.put("payStatus", payStatus);
        }

        map.put("current", currentPage);
        map.put("size", 10);
        return ZData.getFactory(UserTakeGoodsMiners.class).listUserTakeGoods(map, observer).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<UserPurchaseGoodsDetailModel.RecordsBeanX> recordsBeanXES) {
        // A full page means more may follow: 10 records gives true and 7 gives false. A last page
        // of exactly 10 leads to one more request, which then returns fewer records.
        return ListUtil.getListSize(recordsBeanXES) >= 10;
    }

    @Override
    protected ArrayList<UserPurchaseGoodsDetailModel.RecordsBeanX> extractData(DataMiner dataMiner) {
        // The miner's data is cast to UserPurchaseGoodsDetailEntity, and the outer records are
        // taken from its response model; both the entity and the model must be non-null.
        UserTakeGoodsMiners.UserPurchaseGoodsDetailEntity responseData = (UserTakeGoodsMiners.UserPurchaseGoodsDetailEntity) dataMiner.getData();
        UserPurchaseGoodsDetailModel data = responseData.getResponseData();
        return data.getRecords();
    }

    public void setChangePriceList(ArrayList<Integer> changePriceList) {
        this.changePriceList = changePriceList;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIsKx(boolean kx) {
        isKx = kx;
    }

    /**
     * Sets the payStatus filter; pass -1 to drop it from requests.
     */
    public void setIsPay(int isPay) {
        this.payStatus = isPay;
    }

    public void setPayMethList(ArrayList<Integer> payMethList) {
        this.payMethList = payMethList;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * storeId is used both as a request filter and in building the image paths of bare file names.
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }
}
