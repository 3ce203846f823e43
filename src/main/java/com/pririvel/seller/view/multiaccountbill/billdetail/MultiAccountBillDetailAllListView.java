/*
 * Loads the goods lines of one bill and shows them under a summary header inside a nested scroll
 * view. The `DataMiner` request is built from fields that the setters fill, so identifiers, search
 * and transaction type must be set before the miner is created. A response is unwrapped to the
 * model, mapped into a flat goods list and handed to the adapter. The loaded model also reaches
 * the listener on the main thread. Each goods row holds a member sub-list with a collapsible
 * detail section. After binding, expanding a row or any scroll, the parent scroll position is
 * forwarded to the helper together with the product list.
 */
package com.pririvel.seller.view.multiaccountbill.billdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.BillDetailGoodsListModel;
import com.pririvel.seller.service.MultiAccountBillMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

public class MultiAccountBillDetailAllListView extends SimpleDataView<BillDetailGoodsListModel> {

    private String payOrderSn;
    private String tradeNo;
    private String shopId;
    private String billKey;
    private String billCode;
    private String billSn;
    /** 选中的业务店名称 */
    private String selectedStoreName;
    /**
     * The value 1 selects one amount color and any other value the other; the same value goes to
     * the header mapper.
     */
    private int incomeOrExpenses;
    private int transType;
    /**
     * Selects which goods field the keyword fills; see `fillSearchParams`.
     */
    private int searchType = 0;
    private String searchKeyword = "";
    private RecyclerViewBaseAdapter<BillDetailGoodsListModel.PayGoodsDetailBean, SimpleViewHolder> adapter;
    private NestedScrollView scrollView;
    private ZRecyclerView recyclerView;
    private OnBillDetailsLoadedListener onBillDetailsLoadedListener;

    public interface OnBillDetailsLoadedListener {
        void onBillDetailsLoaded(BillDetailGoodsListModel model);
    }

    public MultiAccountBillDetailAllListView(Context context) {
        this(context, null);
    }

    public MultiAccountBillDetailAllListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View onCreateContentView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.multi_account_bill_detail_all_nested_content, this, false);
        scrollView = root.findViewById(R.id.nsv_multi_account_bill_detail_all);
        recyclerView = root.findViewById(R.id.rv_multi_account_bill_detail_products);
        if (recyclerView != null) {
            // Nested scrolling is turned off so the outer scroll view drives all scrolling of the
            // product list.
            RecyclerViewUtil.setupVerticalList(recyclerView, 0);
            recyclerView.setNestedScrollingEnabled(false);
        }

        adapter = new RecyclerViewBaseAdapter<BillDetailGoodsListModel.PayGoodsDetailBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multi_account_bill_detail_product, parent, false);
                ZRecyclerView subList = itemView.findViewById(R.id.rv_member_sub_list);
                // The sub-list scroll listener is installed once per created holder, not on each
                // bind.
                MultiAccountBillDetailMemberSubHelper.installScrollListener(subList);
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, BillDetailGoodsListModel.PayGoodsDetailBean model, int position) {
                ZImageView goodsImage = holder.itemView.findViewById(R.id.iv_goods_thumb);
                TextView goodsTitle = holder.itemView.findViewById(R.id.tv_goods_title);
                TextView goodsCodeText = holder.itemView.findViewById(R.id.tv_goods_code);
                TextView amountText = holder.itemView.findViewById(R.id.tv_goods_amount);
                TextView qtyText = holder.itemView.findViewById(R.id.tv_goods_num);
                TextView moreText = holder.itemView.findViewById(R.id.tv_goods_more);
                ZRecyclerView memberList = holder.itemView.findViewById(R.id.rv_member_sub_list);

                goodsTitle.setText(model.getFactoryGoodsNameFM());
                String goodsCodeFormat = StringUtil.isNotBlank(model.getFactoryGoodsCode()) ? "商品编码：" + model.getFactoryGoodsCode() : "";
                goodsCodeText.setText(goodsCodeFormat);
                if (incomeOrExpenses == 1) {
                    amountText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_ff4354));
                } else {
                    amountText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_2dc475));
                }
                // The signed amount text comes from the model; only its color depends on
                // `incomeOrExpenses`.
                amountText.setText(model.getSignedTotalGoodsPrice());
                // Concatenating with an empty string passes text to `setText`, not a number.
                qtyText.setText("" + model.getGoodsNum());

                // A missing or empty URL clears the image, so a recycled row does not keep an old
                // picture.
                if (goodsImage != null && model.getFactoryGoodsUrl() != null && model.getFactoryGoodsUrl().length() > 0) {
                    goodsImage.setImageUri(model.getFactoryGoodsUrl());
                } else if (goodsImage != null) {
                    goodsImage.setImageUri(null);
                }

                MultiAccountBillDetailMemberSubHelper.bindSubList(memberList, model.getStore_list());
                // The expanded flag lives on the model, not the holder, so a recycled row is
                // restored from its data on every bind.
                bindDetailSection(holder.itemView, model);
                if (moreText != null) {
                    moreText.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flipping the model flag and rebinding toggles divider, member
                            // header, sub-list and label together.
                            model.setDetailSectionExpanded(!model.isDetailSectionExpanded());
                            bindDetailSection(holder.itemView, model);
                            NestedScrollView clickedScrollView = scrollView;
                            ZRecyclerView clickedRecyclerView = recyclerView;
                            if (clickedScrollView != null) {
                                // Posted so the helper sees the layout after the section has been
                                // shown or hidden.
                                clickedScrollView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        MultiAccountBillDetailMemberSubHelper.dispatchParentScroll(
                                                clickedScrollView,
                                                clickedScrollView.getScrollY(),
                                                clickedRecyclerView
                                        );
                                    }
                                });
                            }
                        }
                    });
                }
            }
        };
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        if (scrollView != null) {
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Every parent scroll is forwarded so the helper can act on the member
                    // sub-lists inside the product list.
                    MultiAccountBillDetailMemberSubHelper.dispatchParentScroll(nestedScrollView, scrollY, recyclerView);
                }
            });
        }
        return root;
    }

    private static void bindDetailSection(View itemView, BillDetailGoodsListModel.PayGoodsDetailBean model) {
        // One visibility value is applied to divider, member header and sub-list; views absent
        // from the layout are skipped. The label reads "收起" when expanded and "明细" when collapsed.
        int visibility = model.isDetailSectionExpanded() ? View.VISIBLE : View.GONE;
        View divider = itemView.findViewById(R.id.v_goods_detail_divider);
        View memberHeader = itemView.findViewById(R.id.ll_goods_member_header);
        View memberList = itemView.findViewById(R.id.rv_member_sub_list);
        TextView moreText = itemView.findViewById(R.id.tv_goods_more);
        if (divider != null) {
            divider.setVisibility(visibility);
        }
        if (memberHeader != null) {
            memberHeader.setVisibility(visibility);
        }
        if (memberList != null) {
            memberList.setVisibility(visibility);
        }
        if (moreText != null) {
            moreText.setText(model.isDetailSectionExpanded() ? "收起" : "明细");
        }
    }

    @Override
    protected com.jalrator.android.framework.data.DataMiner onCreateDataMiner(DataMiner.DataMinerObserver observer) {
        // Values are copied into the map when the miner is created, so later setter calls affect
        // only the next load. `bill_type` and `with_unique_code` are always sent with the fixed
        // values shown.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("trade_no", tradeNo);
        params.put("bill_type", 2);
        params.put("trans_type", transType);
        params.put("pay_order_sn", payOrderSn);
        params.put("with_unique_code", 0);
        fillSearchParams(params);
        // The load runs without the miner's loading indicator.
        return ZData.getFactory(MultiAccountBillMiners.class).queryBillDetailGoods(params, observer).setShowLoading(false);
    }

    @Override
    protected BillDetailGoodsListModel onParseData(com.jalrator.android.framework.data.DataMiner miner) {
        // Any response that is not a BillDetailGoodsListEntity yields null, and onBindData then
        // shows an empty list.
        return extractResponseData(miner.getData());
    }

    @Override
    protected void onBindData(final View contentView, final BillDetailGoodsListModel data) {
        updateHeader(contentView.findViewById(R.id.ll_header), data);
        if (adapter != null) {
            // Null data becomes an empty list, which clears rows from an earlier load.
            ArrayList<BillDetailGoodsListModel.PayGoodsDetailBean> dataList = data == null
                    ? new ArrayList<BillDetailGoodsListModel.PayGoodsDetailBean>()
                    : MultiAccountBillDetailBillMapper.buildAllGoodsList(data);
            adapter.setDataAndNotify(dataList);
        }
        // The listener is posted to the main thread and gets the model even when it is null.
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                if (onBillDetailsLoadedListener != null) {
                    onBillDetailsLoadedListener.onBillDetailsLoaded(data);
                }
            }
        });
        if (scrollView != null) {
            // Posted so the parent scroll is forwarded once the new rows are laid out.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    MultiAccountBillDetailMemberSubHelper.dispatchParentScroll(scrollView, scrollView.getScrollY(), recyclerView);
                }
            });
        }
    }

    private void updateHeader(View headerView, BillDetailGoodsListModel data) {
        if (headerView == null) {
            return;
        }
        // The header shows only when the model's full goods list is non-empty; otherwise it is
        // hidden and not bound.
        boolean visible = data != null && ListUtil.isListNotEmpty(data.getPayGoodsDetailListAll());
        headerView.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            MultiAccountBillDetailBillMapper.bindBillDetailWithoutWithdraw(
                    headerView, data, incomeOrExpenses, shopId, tradeNo, billKey, billCode, billSn);
        }
    }

    private static BillDetailGoodsListModel extractResponseData(Object response) {
        // Any other response type, or null, gives null.
        if (response instanceof MultiAccountBillMiners.BillDetailGoodsListEntity) {
            return ((MultiAccountBillMiners.BillDetailGoodsListEntity) response).getResponseData();
        }
        return null;
    }

    public void setSearchParams(int searchType, String keyword) {
        this.searchType = searchType;
        // A null keyword is stored as empty so `fillSearchParams` can trim it.
        this.searchKeyword = keyword == null ? "" : keyword;
    }

    public void setBillIdentifiers(String shopId, String tradeNo, String billKey, String billCode, String billSn) {
        this.shopId = shopId;
        this.tradeNo = tradeNo;
        this.billKey = billKey;
        this.billCode = billCode;
        this.billSn = billSn;
    }

    public String getPayOrderSn() {
        return payOrderSn;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public String getSelectedStoreName() {
        return selectedStoreName;
    }

    public void setSelectedStoreName(String selectedStoreName) {
        this.selectedStoreName = selectedStoreName;
    }

    private void fillSearchParams(ArrayMap<String, Object> params) {
        // All four keys are sent as empty first, so the request always carries them and at most
        // one is filled.
        params.put("goods_spec", "");
        params.put("goods_code", "");
        params.put("goods_name", "");
        params.put("goods_style_code", "");
        // Example: searchType 3 with keyword " A1 " sends `goods_code` "A1" and the others empty.
        // Types 1 and 2 fill spec and style code, and any other value fills the name.
        String value = StringUtil.isEmpty(searchKeyword) ? "" : searchKeyword.trim();
        if (searchType == 1) {
            params.put("goods_spec", value);
        } else if (searchType == 3) {
            params.put("goods_code", value);
        } else if (searchType == 2) {
            params.put("goods_style_code", value);
        } else {
            params.put("goods_name", value);
        }
    }

    public void setIncomeOrExpenses(int incomeOrExpenses) {
        this.incomeOrExpenses = incomeOrExpenses;
    }

    public void setOnBillDetailsLoadedListener(OnBillDetailsLoadedListener listener) {
        this.onBillDetailsLoadedListener = listener;
    }
}
