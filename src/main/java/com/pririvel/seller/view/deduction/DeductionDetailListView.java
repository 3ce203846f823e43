/*
 * Pages through the deduction records of one account in a pull-to-refresh list, ten rows per
 * request. setQuery supplies the account number and query type, and both are read each time a
 * miner is built. createDataMiner starts at page 1 and createLoadMoreDataMiner continues from the
 * row count, each calling the endpoint that the query type selects. extractData keeps the response
 * model so that hasMoreData can compare the requested page against its total. bindData picks one
 * of two row layouts for each record.
 */
package com.pririvel.seller.view.deduction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.model.DeductionDetailListModel;
import com.pririvel.seller.service.PayMentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class DeductionDetailListView extends PTRListDataView<DeductionDetailListModel.RecordsBean>{

    /**
     * Latest page response, set by extractData; hasMoreData reads its total.
     */
    private DeductionDetailListModel detailModel;
    /**
     * Store of the user logged in at construction; null when nobody is logged in, and then
     * relative image paths produce no URL.
     */
    private Store store;
    /**
     * Sent as accountNo on every request; null until setQuery is called.
     */
    private String accountNo;

    //页码
    private int pageIndex = 1;
    /**
     * 1拿货代扣 2进货代扣 3 代发代扣
     */
    private int queryType = 1;

    public DeductionDetailListView(Context context) {
        this(context, null);
    }

    /**
     * Enables load-more and adds a 10dp divider in color_F8F8F8 that is not drawn before the first
     * row, then caches the logged-in user's store for building image URLs.
     */
    public DeductionDetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(true);
        ListDivider listDivider = new ListDivider(getContext(), 1, DensityUtil.dip2px(getContext(), 10.0F), getResources().getColor(R.color.color_F8F8F8));
        listDivider.setDrawFirst(false);
        setItemDecoration(listDivider);
        setCanLoadMore(true);
        User user = LoginManager.getLoginUser();
        if (user != null) {
            store = user.getStore();
        }
    }

    @Override
    protected RecyclerViewBaseAdapter<DeductionDetailListModel.RecordsBean, ?> createAdapter() {
        // Each row is inflated from item_deduction_detail, which holds both layouts; bindData
        // shows one and hides the other.
        return new RecyclerViewBaseAdapter<DeductionDetailListModel.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {

                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.item_deduction_detail, null));
            }

            @Override
            protected void bindData(SimpleViewHolder simpleViewHolder, DeductionDetailListModel.RecordsBean recordsBean, int i) {

               // Rows are recycled, so both branches set the visibility of both layouts; otherwise
               // a row could keep the layout of the record it held before.
               LinearLayout mLlNoOrder = (LinearLayout) ViewUtil.findView(simpleViewHolder.itemView, R.id.ll_no_order_layout);
                LinearLayout mLLOrher = (LinearLayout) ViewUtil.findView(simpleViewHolder.itemView, R.id.ll_other_layout);

                // Only type 44 records under query type 1 use the short layout with state, return
                // amount and return time; every other record, including type 44 under query types
                // 2 and 3, uses the goods layout.
                if (queryType == 1 && recordsBean.getType() == 44) {
                    mLlNoOrder.setVisibility(View.VISIBLE);
                    mLLOrher.setVisibility(View.GONE);

                    TextView tvPrice = (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_price);
                    TextView tvState = (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_state);
                    TextView tvNoOrderTime = (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_no_order_time);

                    tvState.setText(recordsBean.getTypeText());
                    tvPrice.setText("退货金额：" + recordsBean.getAmount());
                    tvNoOrderTime.setText("退货时间：" + recordsBean.getCreateTime());
                } else {
                    mLlNoOrder.setVisibility(View.GONE);
                    mLLOrher.setVisibility(View.VISIBLE);

                    TextView tvAssociatedNumber = (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_associated_number);
                    TextView tvTitleType = (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_title_type);
                    ZImageView ivPictureGoods = (ZImageView) ViewUtil.findView(simpleViewHolder.itemView, R.id.iv_picture_goods);

                    TextView tvGoodName = (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_good_name);
                    TextView tvSumPrice = (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_sum_price);
                    TextView tvUnitPrice = (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_unit_price);
                    TextView tvSkuid = (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_skuid);

                    TextView tvTime = (TextView) ViewUtil.findView(simpleViewHolder.itemView, R.id.tv_time);

                    // The URL is the image as given when it starts with http, otherwise built from
                    // the store id and the image path, and it stays empty when there is no store.
                    String goodsUrl = "";
                    if (StringUtil.startsWith(recordsBean.getGoodsImage(), "http")) {
                        goodsUrl = recordsBean.getGoodsImage();
                    } else if (store != null) {
                        //用店铺id和商品图片拼接图片地址
                        goodsUrl = "http://images.example/store/goods/" + store.getStore_id() + "/" + recordsBean.getGoodsImage();
                    }

                    ivPictureGoods.setImageUri(goodsUrl);
                    final String imgUrl = goodsUrl;
                    // A fresh listener is set on every bind so a recycled image opens the current
                    // row's URL; with an empty URL the tap does nothing.
                    ivPictureGoods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!StringUtil.isEmpty(imgUrl)) {
                                ArrayList<String> imageUrls = new ArrayList<>();
                                imageUrls.add(imgUrl);
                                DeductionDetailListView.this.getContext().startActivity(PreviewImageActivity.createIntentWithSave(DeductionDetailListView.this.getContext(), imageUrls, 0, false));
                            }
                        }
                    });
                    tvGoodName.setText(recordsBean.getGoodsName() + " " + recordsBean.getGoodsSpec());
                    //关联单号
                    tvAssociatedNumber.setText("关联单号：" + recordsBean.getOrderSn());
                    tvTitleType.setText(recordsBean.getTypeText());
                    //总价
                    if(NumberUtil.toDouble(recordsBean.getAmount()) < 0){
                        // The amount string is parsed as a number: below zero, for example -5.00,
                        // it shows in color_gray_d2, otherwise in common_10.
                        tvSumPrice.setTextColor(DeductionDetailListView.this.getResources().getColor(R.color.color_gray_d2));
                    }else{
                        tvSumPrice.setTextColor(DeductionDetailListView.this.getResources().getColor(R.color.common_10));
                    }
                    tvSumPrice.setText(recordsBean.getAmount());
                    //数量
                    tvUnitPrice.setText("×" + recordsBean.getGoodsNum());

                    //商品编码
                    if (StringUtil.isNotEmpty(recordsBean.getGoodsCode())) {
                        tvSkuid.setText("商品编码：" + recordsBean.getGoodsCode());
                    } else {
                        // Cleared rather than left alone so a recycled row does not keep the
                        // previous record's goods code.
                        tvSkuid.setText("");
                    }
                    //时间
                    if (recordsBean.getType() == 2 || recordsBean.getType() == 5 || recordsBean.getType() == 10) {
                        // Types 2, 5 and 10 get the pick-up time label, type 3 the revoke time
                        // label, and every other type the return time label.
                        tvTime.setText("拿货时间：" + recordsBean.getCreateTime());
                    } else if (recordsBean.getType() == 3) {
                        tvTime.setText("撤销时间：" + recordsBean.getCreateTime());
                    } else {
                        tvTime.setText("退货时间：" + recordsBean.getCreateTime());
                    }
                }
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {

        // Builds the same parameters as createDataMiner except for the page: with 20 rows loaded
        // the request is for page 3, and with 15 rows it is for page 2 again.
        ArrayMap<String, Object> data = new ArrayMap<>();
        // Asks for the page after the rows shown, so the first load-more after a refresh requests
        // page 2 and a failed page is asked for again.
        pageIndex = getData().size() / 10 + 1;
        data.put("current", pageIndex);

        data.put("accountNo", accountNo);
        // Page size 10 must match the divisor used for pageIndex and the multiplier in
        // hasMoreData.
        data.put("size", 10);

        DataMiner dataMiner;
        // Query types 1 and 2 each pick their own page call; any other value, not just 3, falls
        // through to the proxy call.
        if (queryType == 1) {//拿货代扣
            dataMiner = ZData.getFactory(PayMentMiners.class).getMerchantDeductionPage(data, dataMinerObserver).setShowLoading(false);
        } else if (queryType == 2) {//进货代扣

            dataMiner = ZData.getFactory(PayMentMiners.class).getMerchantPurchasePage(data, dataMinerObserver).setShowLoading(false);
        } else {//代发代扣

            dataMiner = ZData.getFactory(PayMentMiners.class).getMerchantProxyPage(data, dataMinerObserver).setShowLoading(false);
        }
        return dataMiner;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {

        ArrayMap<String, Object> data = new ArrayMap<>();
        // Resetting to 1 makes hasMoreData compare against the first page after a refresh.
        pageIndex = 1;
        data.put("current", pageIndex);

        data.put("accountNo", accountNo);
        data.put("size", 10);
        DataMiner dataMiner;
        if (queryType == 1) {//拿货代扣
            dataMiner = ZData.getFactory(PayMentMiners.class).getMerchantDeductionPage(data, dataMinerObserver).setShowLoading(false);
        } else if (queryType == 2) {//进货代扣

            dataMiner = ZData.getFactory(PayMentMiners.class).getMerchantPurchasePage(data, dataMinerObserver).setShowLoading(false);
        } else {//代发代扣
            dataMiner = ZData.getFactory(PayMentMiners.class).getMerchantProxyPage(data, dataMinerObserver).setShowLoading(false);
        }

        return dataMiner;
    }

    @Override
    protected boolean hasMoreData(ArrayList<DeductionDetailListModel.RecordsBean> list) {
        // Reads the total stored by the latest extractData, not the list argument. With a total of
        // 25, page 2 gives 20 < 25 so more is loaded; page 3 gives 30 and loading stops.
        int total = detailModel.getTotal();
        if ((pageIndex * 10) < total) {
            return true;
        }
        return false;
    }

    @Override
    protected ArrayList<DeductionDetailListModel.RecordsBean> extractData(DataMiner dataMiner) {
        // All three query types are read as DeductionDetailListEntity; the model is kept for
        // hasMoreData and its records become the new rows.
        PayMentMiners.DeductionDetailListEntity partnerEntity = (PayMentMiners.DeductionDetailListEntity) dataMiner.getData();
        detailModel = partnerEntity.getResponseData();
        return detailModel.getRecords();
    }

    /**
     * Takes effect on the next miner build, so call it before the first refresh; queryType 1, 2 or
     * 3 selects the endpoint, and the type 44 layout applies only under 1.
     */
    public void setQuery(String accountNo, int queryType) {
        this.accountNo = accountNo;
        this.queryType = queryType;
    }
}
