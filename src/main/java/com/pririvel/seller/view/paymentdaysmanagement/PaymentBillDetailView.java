/*
 * Shows a paged ledger of bill detail entries for a contract, loaded 10 rows at a time. The
 * filters are contract, credit order state, time range, time period and transaction type. The time
 * range defaults to the current month, computed when the view is built. Each entry is drawn with
 * one of three layouts. getDataItemViewType chooses the layout from the transaction type and goods
 * name, and bindData chooses the same branch again when it fills the row. As in the other paged
 * lists, extractData stores the server's more-pages flag, which hasMoreData returns.
 */
package com.pririvel.seller.view.paymentdaysmanagement;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

/**
 * 描述：应收台账详情列表
 */
public class PaymentBillDetailView extends PTRListDataView<PaymentBillDetailModel.DataBean> {

    /**
     * Page number of the last request. Refresh resets it to 1 and each load-more sets it to the
     * page after the rows shown, with 10 rows per page.
     */
    private int pageIndex = 1;
    /**
     * Set from each response in extractData and returned by hasMoreData.
     */
    private boolean hasMore = false;
    /**
     * Sent as they are with every request. startTime and endTime start as the current month, and
     * the others are null until their setters run.
     */
    private String transType, startTime, endTime, creditOrderState, billType, orderType, contractNo, timePeriod;

    public PaymentBillDetailView(Context context) {
        this(context, null);
    }

    public PaymentBillDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setListColor(Color.TRANSPARENT);
        // Both bounds are taken from the same clock reading pattern at construction, formatted
        // "yyyy-MM-dd HH:mm:ss". A first load without setStartTime or setEndTime therefore covers
        // the current month.
        startTime = DateTimeUtils.formatStartOfMonth(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        endTime = DateTimeUtils.formatEndOfMonth(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected RecyclerViewBaseAdapter<PaymentBillDetailModel.DataBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PaymentBillDetailModel.DataBean, SimpleViewHolder>() {
            @Override
            protected int getDataItemViewType(int position) {
                PaymentBillDetailModel.DataBean bean = getItem(position);
                if (bean != null && bean.getTransType() == 26 || bean.getTransType() == 42) {//还款、退款统一为1
                    return 1;
                } else if (StringUtil.equals(bean.getGoodsName(),"期初") && bean.getTransType() == 20){//期初统一为2
                    return 2;
                }else {
                    return 0;
                }
            }

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Type 0 gets the goods entry layout, 2 gets the opening-entry layout, and every
                // other value (1) gets the repayment layout.
                if (viewType == 0) {
                    return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_refund_notbill_payment,
                            null));
                } else if (viewType == 2){
                   return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_repayment_payment_start_detail,
                            null));
                } else {
                    return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_repayment_notbill_payment,
                            null));
                }
            }

            @Override
            protected void bindData(SimpleViewHolder holder, PaymentBillDetailModel.DataBean bean, int position) {
                // The type is computed again from the position, so the branch matches the layout
                // that createDataViewHolder inflated for the same row.
                if (getDataItemViewType(position) == 0) {

                    TextView tvassociated_number = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_associated_number);
                    ImageView iv_displace = (ImageView) ViewUtil.findView(holder.itemView, R.id.iv_displace);
                    // The displace icon is shown only for billType 1 and hidden for every other
                    // value.
                    iv_displace.setVisibility(bean.getBillType() == 1 ? View.VISIBLE : View.GONE);
                    TextView tv_title_type = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_title_type);
                    ZImageView iv_picture_goods = (ZImageView) ViewUtil.findView(holder.itemView, R.id.iv_picture_goods);
                    TextView tvgood_name = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_good_name);
                    ImageView iv_vip_price = (ImageView) ViewUtil.findView(holder.itemView, R.id.iv_vip_price);
                    TextView tv_sum_price = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_sum_price);
                    TextView tv_unit_price = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_unit_price);
                    TextView tvskuid = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_skuid);
                    TextView tv_account_time = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_account_time);

                    // With an empty image URL, the image view is cleared.
                    if (StringUtil.isNotEmpty(bean.getGoodsImage()))
                        iv_picture_goods.setImageUri(bean.getGoodsImage());
                    else
                        iv_picture_goods.setImageUri(null);
                    tvgood_name.setText(bean.getGoodsName() + " " + bean.getGoodsSpec());
                    tvassociated_number.setText(bean.getOrderSn());
                    tv_title_type.setText(bean.getTransType_cn());
                    // A payType of 1 draws the total in common_10. Every other payType draws it in
                    // color_gray_d2.
                    if (bean.getPayType() == 1) {
                        tv_sum_price.setTextColor(getResources().getColor(R.color.common_10));
                    } else {
                        tv_sum_price.setTextColor(getResources().getColor(R.color.color_gray_d2));
                    }
                    tv_sum_price.setText(bean.getAmount_fmt());
                    // For example, goodsNum 3 with a formatted price "12.00" gives "（3×12.00)".
                    tv_unit_price.setText("（" + bean.getGoodsNum() + "×" + bean.getGoodsPrice_fmt() + ")");
                    // With an empty goods code, the SKU text view is cleared.
                    if (StringUtil.isNotEmpty(bean.getGoodsCode()))
                        tvskuid.setText("商品编码：" + bean.getGoodsCode());
                    else
                        tvskuid.setText("");
                    tv_account_time.setText("入账时间：" + bean.getRelianceTime());

                    // The VIP price icon is visible only when the mark is 1 and gone otherwise, so
                    // a reused row drops an earlier row's icon.
                    if (bean.getVipPriceMark() == 1) {
                        iv_vip_price.setVisibility(View.VISIBLE);
                    } else {
                        iv_vip_price.setVisibility(View.GONE);
                    }

                } else if (getDataItemViewType(position) == 2){
                    TextView tv_title_type = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_title_type);
                    TextView tv_time = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_time);
                    TextView tv_start_amount_title = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_start_amount_title);
                    TextView tv_start_amount = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_start_amount);

                    tv_start_amount_title.setText(bean.getGoodsName());
                    tv_start_amount.setText(bean.getAmount_fmt());
                    tv_start_amount.setTextColor(Color.parseColor(NumberUtil.toDouble(bean.getAmount()) < 0 ? "#0FB983" : "#FF2D51"));
                    tv_time.setText("入账时间：" + bean.getRelianceTime());
                    tv_title_type.setText(bean.getTransType_cn());
                } else {

                    TextView tvassociated_number = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_associated_number);
                    TextView tv_title_type = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_title_type);
                    TextView tv_repayment_refund = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_repayment_refund);
                    TextView tv_repayment_price = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_repayment_price);
                    TextView tv_account_time = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_account_time);

                    SpannableString amountText = null;
                    // transType 42 shows the goods name in the refund label and uses the refund
                    // prefix. Every other type hides the label and uses the repayment prefix.
                    if (bean.getTransType() == 42) {
                        tv_repayment_refund.setVisibility(View.VISIBLE);
                        tv_repayment_refund.setText(bean.getGoodsName());
                        amountText = new SpannableString("退款金额：" + bean.getAmount_fmt());
                    } else {
                        tv_repayment_refund.setVisibility(View.GONE);
                        amountText = new SpannableString("还款金额：" + bean.getAmount_fmt());
                    }
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF4354"));
                    // Both prefixes are 5 characters long, counting the full-width colon, so the
                    // span runs from index 5 to the end. Only the amount is colored: in
                    // "还款金额：100.00" just "100.00" is colored.
                    amountText.setSpan(foregroundColorSpan, 5, amountText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    tvassociated_number.setText(bean.getOrderSn());
                    tv_title_type.setText(bean.getTransType_cn());
                    tv_repayment_price.setText(amountText);
                    tv_account_time.setText("入账时间：" + bean.getRelianceTime());
                }
            }
        };
    }

    /**
     * Stores the contract filter. It is used from the next refresh on.
     */
    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setCreditOrderState(String creditOrderState) {
        this.creditOrderState = creditOrderState;
    }

    /**
     * Replaces the default end of the current month for later requests.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Replaces the default start of the current month for later requests.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver callback) {
        pageIndex = 1;
        // The request always asks for 10 rows. The same 10 is the divisor that load-more uses to
        // work out the next page.
        return ZData.getFactory(PayMentMiners.class).getBillDetails(pageIndex, 10, creditOrderState, startTime, endTime, contractNo, timePeriod, billType, transType, orderType, callback);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callback) {
        // Derived from the rows shown so the call asks for the page after the last one loaded, and
        // again for a failed one.
        pageIndex = getData().size() / 10 + 1;
        return ZData.getFactory(PayMentMiners.class).getBillDetails(pageIndex, 10, creditOrderState, startTime, endTime, contractNo, timePeriod, billType, transType, orderType, callback);
    }

    @Override
    protected ArrayList<PaymentBillDetailModel.DataBean> extractData(DataMiner dataMiner) {
        // The cast assumes getBillDetails delivers a PaymentBillDetailEntity. Any other type
        // throws ClassCastException.
        PayMentMiners.PaymentBillDetailEntity entity = (PayMentMiners.PaymentBillDetailEntity) dataMiner.getData();
        ArrayList<PaymentBillDetailModel.DataBean> list = entity.getResponseData().getData();
        // Paging follows the entity's flag, not whether the page came back with fewer than 10
        // rows.
        hasMore = entity.hasMore();
        return list;
    }

    @Override
    protected boolean hasMoreData(ArrayList<PaymentBillDetailModel.DataBean> list) {
        // Ignores list and returns the flag that extractData stored from the same response.
        return hasMore;
    }
}
