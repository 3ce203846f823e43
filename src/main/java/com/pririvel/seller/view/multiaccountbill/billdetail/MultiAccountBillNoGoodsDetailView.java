/*
 * Pull-to-refresh data view that loads goods detail for one bill and renders it into its own
 * inflated layout. setQueryParams only stores values in fields, and createDataMiner reads those
 * fields when the miner is built, so the parameters must be set before loading. bindData fills a
 * stat card with the first pay order's signed amount. It then hides the goods section title and
 * passes the model and stored parameters to MultiAccountBillDetailBillMapper.
 */
package com.pririvel.seller.view.multiaccountbill.billdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.model.BillDetailGoodsListModel;
import com.pririvel.seller.service.MultiAccountBillMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;

public class MultiAccountBillNoGoodsDetailView extends PTRDataView<BillDetailGoodsListModel> {

    /**
     * 1 colours the stat amount with color_ff4354 and any other value with color_2dc475. It is
     * also passed to getSignedAmountYuan and the mapper.
     */
    private int amountType;
    /**
     * The numbered query parameters are never sent in the request; they are only forwarded to the
     * mapper during binding.
     */
    private String queryParam1;
    private String tradeNo;
    private String queryParam3;
    private String queryParam4;
    private String queryParam5;
    private String payOrderSn;
    private int transType;

    public MultiAccountBillNoGoodsDetailView(Context context) {
        this(context, null);
    }

    public MultiAccountBillNoGoodsDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // The request map is built from the current field values. bill_type is fixed at 2 and
        // with_unique_code at 0.
        ArrayMap<String, Object> param = new ArrayMap<>();
        // tradeNo is wrapped in StringUtil.nonNull, while payOrderSn is put into the map as it is.
        param.put("trade_no", StringUtil.nonNull(tradeNo));
        param.put("trans_type", transType);
        param.put("pay_order_sn", payOrderSn);
        param.put("bill_type",2);
        param.put("with_unique_code",0);
        MultiAccountBillMiners multiAccountBillMiners = ZData.getFactory(MultiAccountBillMiners.class);
        // The loading indicator is turned off for this miner.
        return multiAccountBillMiners.queryBillDetailGoods(param, observer).setShowLoading(false);
    }

    @Override
    protected View createContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.layout_multi_account_bill_no_goods_detail_content, null);
    }

    @Override
    protected void bindData(View contentView, BillDetailGoodsListModel billDetailModel) {
        bindGoodsStatCard(contentView, billDetailModel);
        // Each lookup is null-checked, so a layout without this title still binds.
        TextView goodsSectionTitle = contentView.findViewById(R.id.tv_goods_section_title);
        if (goodsSectionTitle != null) {
            goodsSectionTitle.setVisibility(GONE);
        }
        MultiAccountBillDetailBillMapper.bindBillDetail(contentView, billDetailModel, amountType, queryParam1, tradeNo, queryParam3, queryParam4, queryParam5);
    }

    private void bindGoodsStatCard(View contentView, BillDetailGoodsListModel billDetailModel) {
        View goodsStatCard = contentView.findViewById(R.id.ll_query_goods_stat_card);
        TextView goodsStatAmount = contentView.findViewById(R.id.tv_query_goods_stat_amount);
        // Without the card in the layout, nothing about the amount is shown or changed.
        if (goodsStatCard == null) {
            return;
        }
        // Hides the card when the model, its pay detail, the order list or that list's first entry
        // is missing. Only index 0 is ever shown.
        if (billDetailModel == null || billDetailModel.getPay_detail() == null
                || ListUtil.isListEmpty(billDetailModel.getPay_detail().getPayOrderDetailList())
                || billDetailModel.getPay_detail().getPayOrderDetailList().get(0) == null) {
            goodsStatCard.setVisibility(GONE);
            return;
        }
        goodsStatCard.setVisibility(VISIBLE);
        if (goodsStatAmount != null) {
            if (amountType == 1) {
                goodsStatAmount.setTextColor(getResources().getColor(R.color.color_ff4354));
            } else {
                goodsStatAmount.setTextColor(getResources().getColor(R.color.color_2dc475));
            }
            goodsStatAmount.setText(billDetailModel.getPay_detail().getPayOrderDetailList().get(0).getSignedAmountYuan(amountType));
        }
    }

    /**
     * The parameter order differs from the field order: payOrderSn comes second. Nothing reloads
     * here; the values apply to the next miner and bind.
     */
    public void setQueryParams(int amountType, String payOrderSn, String queryParam1, String tradeNo, String queryParam3, String queryParam4, String queryParam5, int transType) {
        this.amountType = amountType;
        this.queryParam1 = queryParam1;
        this.tradeNo = tradeNo;
        this.queryParam3 = queryParam3;
        this.queryParam4 = queryParam4;
        this.queryParam5 = queryParam5;
        this.payOrderSn = payOrderSn;
        this.transType = transType;
    }
}
