/*
 * Shows an account statement for one contract and period: a header grid of five totals above a
 * list of detail lines. A single request made in createListDataMiner fills both. extractData
 * stores the response in accountGoods, which bindHeaderView reads, and returns its details as the
 * list rows. Load-more is turned off and the header has no request of its own. setQueryParams has
 * to run before loading, since the request reads contractNo and period when it is built.
 */
package com.pririvel.seller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.model.StatementOfAccountGoodsModel;
import com.pririvel.seller.service.PayMentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.SimpleGridView;

import java.util.ArrayList;

public class StatementOfAccountView extends PTRHeaderListDataView<StatementOfAccountGoodsModel.DetailsBean> {

    /**
     * Query value sent as "contractNo"; null until setQueryParams is called.
     */
    private String contractNo;
    private String period;
    /**
     * Last response, set in extractData; the header grid shows nothing until it is non-null.
     */
    private StatementOfAccountGoodsModel accountGoods;

    public StatementOfAccountView(Context context) {
        this(context, null);
    }

    public StatementOfAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With load-more off, the null load-more miner below is not expected to be requested.
        setCanLoadMore(false);
        setListColor(0);

    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callback) {
        return null;
    }

    @Override
    protected int getHeaderCount() {
        // One header above the detail rows, built by createHeaderView and filled by
        // bindHeaderView.
        return 1;
    }

    @Override
    protected void bindHeaderView(int position, View view, DataMinerGroup minerGroup) {
        SimpleGridView gridView = view.findViewById(R.id.gridView);
        // If the header binds before any response has been stored, no grid adapter is set and the
        // grid stays empty.
        if (accountGoods != null) {
            gridView.setAdapter(new SimpleGridView.Adapter() {
                @Override
                public int getCount() {
                    // Five fixed cells arranged in two columns; positions 0 to 4 each map to one
                    // amount in getView.
                    return 5;
                }

                @Override
                public int getNumColumns() {
                    return 2;
                }

                @Override
                public View getView(Context context, int position) {
                    View rootView = View.inflate(context, R.layout.item_header_statement_of_account, null);
                    TextView title = rootView.findViewById(R.id.tv_title);
                    TextView amount = rootView.findViewById(R.id.tv_amount);
                    // Each position picks a label and the matching amount from the stored
                    // response; amounts are shown as the strings the model returns.
                    if (position == 0) {
                        title.setText("门店拿货(元)");
                        amount.setText(accountGoods.getStoreTakeGoodsAmount());
                    } else if (position == 1) {
                        title.setText("退货退款(元)");
                        amount.setText(accountGoods.getRefundGoodsAmount());
                    } else if (position == 2) {
                        title.setText("直发订单(元)");
                        amount.setText(accountGoods.getDirectlyOrderAmount());
                    } else if (position == 3) {
                        title.setText("采购订单(元)");
                        amount.setText(accountGoods.getPurchaseOrderAmount());
                    } else if (position == 4) {
                        title.setText("优惠金额(元)");
                        amount.setText(accountGoods.getDiscountAmount());
                    }

                    return rootView;
                }
            });
        }
    }

    @Override
    protected View createHeaderView(int position) {
        return View.inflate(getContext(), R.layout.header_statement_of_account_view, null);
    }

    @Override
    protected RecyclerViewBaseAdapter<StatementOfAccountGoodsModel.DetailsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<StatementOfAccountGoodsModel.DetailsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_statement_of_account, null));
            }

            @Override
            protected void bindData(SimpleViewHolder simpleViewHolder, final StatementOfAccountGoodsModel.DetailsBean goodsBean, int position) {
                ZImageView iv_goods_pic = simpleViewHolder.itemView.findViewById(R.id.iv_goods_pic);
                TextView tv_goods_name = simpleViewHolder.itemView.findViewById(R.id.tv_goods_name);
                TextView tv_goods_no = simpleViewHolder.itemView.findViewById(R.id.tv_goods_no);
                TextView tv_goods_num = simpleViewHolder.itemView.findViewById(R.id.tv_goods_num);
                TextView tv_goods_amount = simpleViewHolder.itemView.findViewById(R.id.tv_goods_amount);

                // An empty image, or one that already contains "http", is used unchanged; any
                // other name is treated as a file under the store's folder. Example: store id 12
                // and image "a.jpg" give the base path followed by "12/a.jpg".
                String goodsUrl = StringUtil.isEmpty(goodsBean.getGoodsImage()) || goodsBean.getGoodsImage().contains("http") ? goodsBean.getGoodsImage() : "http://images.example/store/goods/" + goodsBean.getStoreId() + "/" + goodsBean.getGoodsImage();
                iv_goods_pic.setImageUri(goodsUrl);
                tv_goods_name.setText(goodsBean.getGoodsName() + "  " + goodsBean.getGoodsSpec());
                // The code line is filled only when a goods code is present, and cleared otherwise.
                if (StringUtil.isNotEmpty(goodsBean.getGoodsCode())) {
                    tv_goods_no.setText("商品编码 " + goodsBean.getGoodsCode());
                } else {
                    tv_goods_no.setText("");
                }
                // A row whose goods name equals this fixed label always shows quantity 1 instead
                // of its goods number.
                if (StringUtil.isEqual("期初金额", goodsBean.getGoodsName())) {
                    tv_goods_num.setText("数量：1");
                } else {
                    tv_goods_num.setText("数量：" + goodsBean.getGoodsNum());
                }

                tv_goods_amount.setText(goodsBean.getAmount());


            }
        };
    }


    @Override
    protected DataMiner createListDataMiner(DataMiner minerGet, DataMiner.DataMinerObserver callback) {
        // Both parameters go in as-is; null values are put into the map when setQueryParams has
        // not been called.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("contractNo", contractNo);
        params.put("period", period);
        // The loading indicator is turned off for this request.
        return ZData.getFactory(PayMentMiners.class).getStatementOfAccount(params, callback).setShowLoading(false);
    }

    @Override
    protected DataMiner createHeaderDataMiner(int position, DataMiner.DataMinerObserver callback) {
        // No separate header request; the header data arrives with the list response.
        return null;
    }

    @Override
    protected ArrayList<StatementOfAccountGoodsModel.DetailsBean> extractData(DataMiner miner) {
        PayMentMiners.StatementOfAccountListEntity entity = (PayMentMiners.StatementOfAccountListEntity) miner.getData();
        // The whole response is kept so the header can read its totals, and only the details
        // become list rows.
        accountGoods = entity.getResponseData();
        return accountGoods.getDetails();
    }

    public void setQueryParams(String contractNo, String period) {
        this.contractNo = contractNo;
        this.period = period;
    }
}
