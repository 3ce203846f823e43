/*
 * Shows a paged, pull-to-refresh list of bill detail rows fetched through
 * PayMentMiners.getBillDetails, ten rows per request. A refresh builds the request for page 1, and
 * a load-more derives the page from how many rows are already shown; both send the same filter
 * fields, which callers set through the setters before refreshing. extractData unpacks each
 * response and stores its has-more flag, which hasMoreData then reports. The adapter sorts rows
 * into three view types, each with its own layout and binding branch, so the type decision and the
 * bind branch must stay in step.
 */
package com.pririvel.seller.view.paymentdaysmanagement;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.PaymentBillDetailModel;
import com.pririvel.seller.service.PayMentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

public class AlreadyPaymentDetailView extends PTRListDataView<PaymentBillDetailModel.DataBean> {
    /**
     * Page number of the last request. Refresh resets it to 1, and each load-more sets it to the
     * page after the rows shown.
     */
    private int page = 1;
    /**
     * Has-more flag of the last response parsed by extractData; it stays false until the first
     * response is parsed.
     */
    private boolean hasMore = false;

    public AlreadyPaymentDetailView(Context context) {
        this(context, null);
    }

    public AlreadyPaymentDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<PaymentBillDetailModel.DataBean, ?> createAdapter() {
        // Adapter over the loaded rows. The view type picks the layout in createDataViewHolder,
        // and bindData recomputes the type from the position so it fills that same layout's views.
        return new RecyclerViewBaseAdapter<PaymentBillDetailModel.DataBean, SimpleViewHolder>() {
            // Type 2 needs both a goods name equal to the fixed label and trans type 20. Any other
            // non-null row whose trans type isn't 26 is type 0, and trans type 26 or a null item
            // falls to type 1. For example, trans type 20 with another goods name gives 0, and
            // trans type 26 gives 1.
            @Override
            protected int getDataItemViewType(int position) {
                PaymentBillDetailModel.DataBean item = getItem(position);
                if (item != null && StringUtil.isEqual(item.getGoodsName(), "期初") && item.getTransType() == 20) {
                    return 2;
                } else if (item != null && item.getTransType() != 26) {
                    return 0;
                } else {
                    return 1;
                }

            }

            // Types 0 and 2 get their own layouts; every other type, which here means 1, gets the
            // repayment layout.
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                if (viewType == 0) {
                    return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_refund_already_payment, null));
                } else if (viewType == 2) {
                    return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_refund_already_payment_start, null));
                }
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_repayment_already_payment, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final PaymentBillDetailModel.DataBean item, int position) {
                // Each branch looks up only ids from the layout chosen for that type, so the type
                // check here must match the one used when the holder was created.
                if (getDataItemViewType(position) == 0) {
                    TextView tvDisplace = ViewUtil.findView(holder.itemView, R.id.tv_displace);
                    // The tag is shown only for bill type 1 and hidden otherwise, so a reused row
                    // never keeps a previous item's visibility.
                    tvDisplace.setVisibility(item.getBillType() == 1 ? View.VISIBLE : View.GONE);
                    TextView tvAssociatedNumber = ViewUtil.findView(holder.itemView, R.id.tv_associated_number); //订单编号
                    TextView tvTitleType = ViewUtil.findView(holder.itemView, R.id.tv_title_type);
                    ZImageView ivPictureGoods = ViewUtil.findView(holder.itemView, R.id.iv_picture_goods);
                    TextView tvGoodName = ViewUtil.findView(holder.itemView, R.id.tv_good_name);
                    TextView tvVipPirce = ViewUtil.findView(holder.itemView, R.id.tv_vip_price);
                    TextView tvSum_price = ViewUtil.findView(holder.itemView, R.id.tv_sum_price); //总金额
                    TextView tvUnitPrice = ViewUtil.findView(holder.itemView, R.id.tv_unit_price); // （*数量*单价）
                    TextView tvSkuid = ViewUtil.findView(holder.itemView, R.id.tv_skuid); // 商品编码
                    TextView tvAccountTime = ViewUtil.findView(holder.itemView, R.id.tv_account_time);   //入账时间
                    TextView tvRealName = ViewUtil.findView(holder.itemView, R.id.tv_real_name);
                    TextView tvPhone = ViewUtil.findView(holder.itemView, R.id.tv_phone);
                    // An empty image path clears the image with null, so a recycled row doesn't
                    // show the previous item's picture.
                    if (StringUtil.isNotEmpty(item.getGoodsImage()))
                        ivPictureGoods.setImageUri(item.getGoodsImage());
                    else
                        ivPictureGoods.setImageUri(null);
                    // Tapping opens a one-image preview at index 0, and only when the row has an
                    // image path. The listener is replaced on each bind so it refers to the item
                    // now shown.
                    ivPictureGoods.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!StringUtil.isEmpty(item.getGoodsImage())) {
                                ArrayList<String> images = new ArrayList<String>();
                                images.add(item.getGoodsImage());
                                AlreadyPaymentDetailView.this.getContext().startActivity(PreviewImageActivity.createIntentWithSave(AlreadyPaymentDetailView.this.getContext(), images, 0, false));
                            }
                        }
                    });
                    // Goods name and spec are joined with a space; a null spec shows as the text
                    // null through string concatenation.
                    tvGoodName.setText(item.getGoodsName() + " " + item.getGoodsSpec());
                    tvAssociatedNumber.setText(item.getOrderSn());
                    tvTitleType.setText(item.getTransType_cn());
                    // Pay type 1 gets one amount color, and every other value gets the other.
                    if (item.getPayType() == 1) {
                        tvSum_price.setTextColor(AlreadyPaymentDetailView.this.getResources().getColor(R.color.common_10));
                    } else {
                        tvSum_price.setTextColor(AlreadyPaymentDetailView.this.getResources().getColor(R.color.color_gray_d2));
                    }
                    tvSum_price.setText(item.getAmount_fmt());
                    // Shows quantity times formatted unit price in brackets; for example, 3 and
                    // 12.00 give (3×12.00).
                    tvUnitPrice.setText("（" + item.getGoodsNum() + "×" + item.getGoodsPrice_fmt() + ")");
                    // An empty code blanks the text rather than leaving the view untouched, so a
                    // recycled row doesn't keep an old code.
                    if (StringUtil.isNotEmpty(item.getGoodsCode())) {
                        tvSkuid.setText("商品编码：" + item.getGoodsCode());
                    } else {
                        tvSkuid.setText("");
                    }
                    tvAccountTime.setText("入账时间：" + item.getRelianceTime());
                    if (item.getVipPriceMark() == 1) {
                        tvVipPirce.setVisibility(View.VISIBLE);
                    } else {
                        tvVipPirce.setVisibility(View.GONE);
                    }
                    tvRealName.setText(item.getUserName());
                    tvPhone.setText(item.getMobile());
                } else if (getDataItemViewType(position) == 2) {
                    TextView tvRealName = ViewUtil.findView(holder.itemView, R.id.tv_real_name);
                    TextView tvPhone = ViewUtil.findView(holder.itemView, R.id.tv_phone);
                    TextView tvTitleType = ViewUtil.findView(holder.itemView, R.id.tv_title_type);
                    TextView tvTime = ViewUtil.findView(holder.itemView, R.id.tv_time);
                    TextView tvStartAmount = ViewUtil.findView(holder.itemView, R.id.tv_start_amount);
                    TextView tvStartAmountTitle = ViewUtil.findView(holder.itemView, R.id.tv_start_amount_title);
                    tvStartAmountTitle.setText(item.getGoodsName());
                    tvStartAmount.setText(item.getAmount_fmt());
                    // Amounts that parse below zero get one color, while zero and positive amounts
                    // get the other. For example, -50 takes the first and 50 the second.
                    tvStartAmount.setTextColor(Color.parseColor(NumberUtil.parseDouble(item.getAmount()) < 0 ? "#0FB983" : "#FF2D51"));
                    tvTime.setText("入账时间：" + item.getRelianceTime());
                    tvTitleType.setText(item.getTransType_cn());
                    tvRealName.setText(item.getUserName());
                    tvPhone.setText(item.getMobile());
                } else {
                    // The label prefix is five characters, so the span from index 5 to the end
                    // colors only the formatted amount.
                    SpannableString ssRepaymentPrice = new SpannableString("还款金额：" + item.getAmount_fmt());
                    ssRepaymentPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#FA6400")), 5, ssRepaymentPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    TextView tvAssociatedNumber = ViewUtil.findView(holder.itemView, R.id.tv_associated_number); //订单编号
                    TextView tvTitleType = ViewUtil.findView(holder.itemView, R.id.tv_title_type);
                    TextView tvRepaymentPrice = ViewUtil.findView(holder.itemView, R.id.tv_repayment_price);
                    TextView tvAccountTime = ViewUtil.findView(holder.itemView, R.id.tv_account_time);   //入账时间
                    TextView tvRealName = ViewUtil.findView(holder.itemView, R.id.tv_real_name);
                    TextView tvPhone = ViewUtil.findView(holder.itemView, R.id.tv_phone);

                    tvAssociatedNumber.setText(item.getOrderSn());
                    tvTitleType.setText(item.getTransType_cn());

                    tvRepaymentPrice.setText(ssRepaymentPrice);
                    tvAccountTime.setText("入账时间：" + item.getRelianceTime());
                    tvRealName.setText(item.getUserName());
                    tvPhone.setText(item.getMobile());

                }
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver listener) {
        // Derived from the rows shown so this asks for the next page, or again for a failed one.
        // The filters passed must match the refresh call, or pages would come from different
        // result sets.
        page = getData().size() / 10 + 1;
        // With 20 rows shown, 20 / 10 + 1 asks for page 3. The size argument 10 must stay equal to
        // the divisor above, or the derived page no longer lines up with the rows.
        return ZData.getFactory(PayMentMiners.class).getBillDetails(page, 10, creditOrderState, overdueState, billingStatus, startTime, endTime, payOrderSn, timeType, userName, listener);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver listener) {
        // A refresh always restarts at page 1 with the same filters, so the list is rebuilt from
        // the first page of the current filters.
        page = 1;
        return ZData.getFactory(PayMentMiners.class).getBillDetails(page, 10, creditOrderState, overdueState, billingStatus, startTime, endTime, payOrderSn, timeType, userName, listener);
    }

    /**
     * Ignores the list passed in and returns the flag saved by the latest extractData call.
     */
    @Override
    protected boolean hasMoreData(ArrayList<PaymentBillDetailModel.DataBean> list) {
        return hasMore;
    }

    @Override
    protected ArrayList<PaymentBillDetailModel.DataBean> extractData(DataMiner dataMiner) {
        // Casts the miner's data to the bill detail entity and takes the rows from its response
        // data; it saves the has-more flag as a side effect for hasMoreData.
        PayMentMiners.PaymentBillDetailEntity entity = (PayMentMiners.PaymentBillDetailEntity) dataMiner.getData();
        ArrayList<PaymentBillDetailModel.DataBean> dataBeen = entity.getResponseData().getData();
        hasMore = entity.hasMore();
        return dataBeen;
    }

    /**
     * Filters are sent unchanged with every page request. They are read when a miner is built, so
     * a setter takes effect from the next refresh or load-more.
     */
    private String creditOrderState;
    private String overdueState;
    private String billingStatus;
    private String startTime;
    private String endTime;
    private String timeType;
    private String payOrderSn;
    private String userName;

    /**
     * Setters only store the value; nothing is reloaded until the list refreshes.
     */
    public void setCreditOrderState(String creditOrderState) {
        this.creditOrderState = creditOrderState;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
