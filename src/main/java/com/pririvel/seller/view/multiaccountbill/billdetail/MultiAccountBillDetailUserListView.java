/*
 * Shows the detail of a multi-account bill as a pull-to-refresh list of one page, without
 * load-more. createDataMiner builds the request from the selected store tab, the trade type, the
 * pay order number and the search condition. extractData turns the response into the rows: order
 * cards come first and payment rows follow. Each order card holds a nested list of goods. Each
 * goods row has a section of unique codes that expands and is fetched only when the user first
 * opens it. The expanded and loading flags live on the goods beans, so they survive view recycling
 * and rebinds. The setters must run before a refresh, because createDataMiner reads
 * selectedStoreInfo and the other fields directly.
 */
package com.pririvel.seller.view.multiaccountbill.billdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.BillDetailGoodsListModel;
import com.pririvel.seller.service.MultiAccountBillMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

public class MultiAccountBillDetailUserListView extends PTRListDataView<BillDetailGoodsListModel.PayGoodsDetailListBean> {

    /**
     * Holds the model from the most recent extractData. It stays null until the first response
     * arrives.
     */
    private BillDetailGoodsListModel billDetailsModel;
    /**
     * Store tab that supplies trade_nos, bill_type and req_resource for the list request. While it
     * is null, loadUniqueCodes also refuses to fetch codes and collapses the row.
     */
    private BillDetailGoodsListModel.PayGoodsDetailTab selectedStoreInfo;
    /**
     * Chooses which search field gets the keyword in putSearchParams. The default 0 falls through
     * to goods_name.
     */
    private int searchType = 0;
    private String searchKeyword = "";
    private int transType;
    private String payOrderSn;
    /**
     * Compared with 1 to pick the amount colour, and also passed to the payment row mapper.
     */
    private int incomeOrExpenses;
    private MultiAccountBillDetailAllListView.OnBillDetailsLoadedListener onBillDetailsLoadedListener;

    public MultiAccountBillDetailUserListView(Context context) {
        super(context);
    }

    /**
     * This constructor turns off load-more, so the list is one page that is replaced on each
     * refresh.
     */
    public MultiAccountBillDetailUserListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
    }

    @Override
    protected RecyclerViewBaseAdapter<BillDetailGoodsListModel.PayGoodsDetailListBean, ?>
    createAdapter() {
        // Resolved once per adapter and captured by bindData, so rows don't look up the resource
        // again on each bind.
        int margin = getResources().getDimensionPixelSize(R.dimen.common_page_margin_8);
        return new RecyclerViewBaseAdapter<BillDetailGoodsListModel.PayGoodsDetailListBean,
                SimpleViewHolder>() {
            @Override
            protected int getDataItemViewType(int position) {
                // The item type comes from the bean. Type 0 inflates an order card with nested
                // goods, and any other value inflates a payment detail row.
                return getItem(position).getItemType();
            }

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view;
                if (viewType == 0) {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_multi_account_bill_user_order_card, parent,
                                    false);
                } else {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_multi_account_bill_user_detail_payment, parent,
                                    false);
                }
                return new SimpleViewHolder(view);
            }

            @Override
            protected void bindData(SimpleViewHolder holderT,
                                    BillDetailGoodsListModel.PayGoodsDetailListBean data,
                                    int position) {
                // The margin is set again on every bind because holders are recycled. Position 0
                // gets no top margin and every later row gets the page margin, so a holder that
                // moves from position 3 to 0 loses its gap.
                ViewGroup.LayoutParams layoutParams = holderT.itemView.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).topMargin =
                            position == 0 ? 0 : margin;
                    holderT.itemView.setLayoutParams(layoutParams);
                }
                if (getDataItemViewType(position) == 0) {
                    TextView tvOrderSn = holderT.itemView.findViewById(R.id.tv_user_order_sn);
                    TextView tvTakeGoodsUser = holderT.itemView.findViewById(R.id.tv_take_goods_user);
                    if (tvOrderSn != null) {
                        tvOrderSn.setText(StringUtil.nullToEmpty(data.getTradeNo()));
                    }
                    if (tvTakeGoodsUser != null) {
                        tvTakeGoodsUser.setText(StringUtil.nullToEmpty(data.getTakeGoodsUser()));
                    }
                    TextView tvTitle = holderT.itemView.findViewById(R.id.tv_user_order_goods_section_title);
                    if (tvTitle != null) {
                        // isShowTitle decides per card whether the goods section heading is shown.
                        // Cards without it sit directly under the previous one.
                        tvTitle.setVisibility(data.isShowTitle() ? View.VISIBLE : View.GONE);
                    }
                    ZRecyclerView goods = holderT.itemView.findViewById(R.id.rv_user_bill_goods);
                    if (goods == null) {
                        return;
                    }
                    // The nested adapter is cached in a view tag on the inner RecyclerView. A
                    // recycled card therefore reuses its adapter and layout manager and only swaps
                    // the data, instead of building them again on every bind.
                    RecyclerViewBaseAdapter<BillDetailGoodsListModel.PayGoodsDetailBean,
                            SimpleViewHolder> goodsAdapter =
                            (RecyclerViewBaseAdapter<BillDetailGoodsListModel.PayGoodsDetailBean,
                                    SimpleViewHolder>) goods
                                    .getTag(R.id.tag_user_detail_inner_goods_adapter);
                    if (goodsAdapter == null) {
                        goodsAdapter = createGoodsAdapter();
                        goods.setTag(R.id.tag_user_detail_inner_goods_adapter, goodsAdapter);
                        RecyclerViewUtil.setupVerticalList(goods, 0);
                        goods.setAdapter(goodsAdapter);
                    }
                    goodsAdapter.setDataAndNotify(data.getPayGoodsDetail());
                } else {
                    // Rows that are not order cards are filled by the shared mapper, which also
                    // receives the income/expense flag.
                    MultiAccountBillDetailBillMapper.bindPayDetail(holderT.itemView,
                            incomeOrExpenses, data);
                }
            }

        };
    }

    /**
     * Shows the unique-code block only when the bean is expanded and holds at least one code. For
     * example, an expanded bean whose fetch returned an empty list keeps the block GONE. The inner
     * adapter is cached in a tag, the same way as the goods adapter.
     */
    private void bindUniqueCodeSection(View block, ZRecyclerView recyclerView,
                                       BillDetailGoodsListModel.PayGoodsDetailBean bean) {
        ArrayList<String> uniqueCodes = bean.getGoods_unique_code();
        boolean hasLoadedUniqueCodes = bean.isDetailSectionExpanded()
                && uniqueCodes != null && !uniqueCodes.isEmpty();
        if (block == null || recyclerView == null) {
            return;
        }
        block.setVisibility(hasLoadedUniqueCodes ? View.VISIBLE : View.GONE);
        if (!hasLoadedUniqueCodes) {
            return;
        }
        RecyclerViewBaseAdapter<String, SimpleViewHolder> uniqueCodeAdapter =
                (RecyclerViewBaseAdapter<String, SimpleViewHolder>) recyclerView
                        .getTag(R.id.tag_user_goods_unique_code_adapter);
        if (uniqueCodeAdapter == null) {
            uniqueCodeAdapter = createUniqueCodeAdapter();
            recyclerView.setTag(R.id.tag_user_goods_unique_code_adapter, uniqueCodeAdapter);
            RecyclerViewUtil.setupVerticalList(recyclerView, 0);
            recyclerView.setAdapter(uniqueCodeAdapter);
        }
        uniqueCodeAdapter.setDataAndNotify(uniqueCodes);
    }

    /**
     * Hides the view and clears its text when the text is null or empty, so a recycled row doesn't
     * keep stale text in a hidden view.
     */
    private static void setTextOrHide(TextView view, String text) {
        if (view == null) {
            return;
        }
        if (StringUtil.isEmpty(text)) {
            view.setVisibility(View.GONE);
            view.setText("");
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    /**
     * Binds one goods row of a card's nested list. It fills the text fields and the thumbnail,
     * sets the arrow and the code section from the bean's expanded flag, and wires the footer that
     * toggles that section.
     */
    private void bindGoodsItem(SimpleViewHolder holderT,
                               BillDetailGoodsListModel.PayGoodsDetailBean bean,
                               int position) {
        View topDivider = holderT.itemView.findViewById(R.id.v_item_top_divider);
        if (topDivider != null) {
            // The first goods row in each card has no top divider. Every later row shows one.
            topDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }
        ZImageView iv = holderT.itemView.findViewById(R.id.iv_user_goods_thumb);
        TextView tvTitle = holderT.itemView.findViewById(R.id.tv_user_goods_title);
        TextView tvSpec = holderT.itemView.findViewById(R.id.tv_user_goods_spec);
        TextView tvStyle = holderT.itemView.findViewById(R.id.tv_user_goods_style);
        TextView tvCode = holderT.itemView.findViewById(R.id.tv_user_goods_code);
        TextView tvAmount = holderT.itemView.findViewById(R.id.tv_user_goods_amount);
        TextView tvUnitPrice = holderT.itemView.findViewById(R.id.tv_user_goods_unit_price);
        TextView tvQty = holderT.itemView.findViewById(R.id.tv_user_goods_qty);
        View uniqueBlock = holderT.itemView.findViewById(R.id.ll_user_goods_unique_block);
        ZRecyclerView uniqueCodes = holderT.itemView.findViewById(R.id.rv_user_goods_unique_codes);
        View footer = holderT.itemView.findViewById(R.id.ll_user_goods_footer);
        ImageView arrow = holderT.itemView.findViewById(R.id.iv_user_goods_qty_arrow);
        tvTitle.setText(StringUtil.nullToEmpty(bean.getFactoryGoodsName()));
        setTextOrHide(tvSpec, bean.getFactoryGoodsSpec());
        // A label prefix is added to the style code and the goods code, so the text passed here is
        // never empty and these two rows stay visible.
        setTextOrHide(tvStyle, "款式编码：" + bean.getFactoryGoodsStyleCode());
        setTextOrHide(tvCode, "商品编码：" + bean.getFactoryGoodsCode());
        // An incomeOrExpenses of 1 colours the amount with color_ff4354. Any other value,
        // including the default 0, uses color_2dc475.
        if (incomeOrExpenses == 1) {
            tvAmount.setTextColor(getResources().getColor(R.color.color_ff4354));
        } else {
            tvAmount.setTextColor(getResources().getColor(R.color.color_2dc475));
        }
        tvAmount.setText(bean.getSignedTotalGoodsPrice());
        String price = bean.getGoodsPrice().toString();
        if (StringUtil.isNotEmpty(price)) {
            tvUnitPrice.setText("商品单价：" + price);
            tvUnitPrice.setVisibility(View.VISIBLE);
        } else {
            tvUnitPrice.setText("");
            tvUnitPrice.setVisibility(View.GONE);
        }
        tvQty.setText(StringUtil.nullToEmpty("" + bean.getGoodsNum()));
        if (iv != null) {
            iv.setVisibility(View.VISIBLE);
            if (StringUtil.isNotEmpty(bean.getFactoryGoodsUrl())) {
                iv.setImageUri(bean.getFactoryGoodsUrl());
            } else {
                // Passing null clears the image, so a recycled row doesn't keep the previous goods
                // thumbnail.
                iv.setImageUri(null);
            }
        }
        if (arrow != null) {
            arrow.setVisibility(View.VISIBLE);
            arrow.setRotation(bean.isDetailSectionExpanded() ? 180 : 0);
        }
        bindUniqueCodeSection(uniqueBlock, uniqueCodes, bean);
        if (footer != null) {
            // While a fetch is running the footer is disabled and drawn at half alpha. The click
            // handler also checks the loading flag, so taps that arrive before the rebind are
            // ignored too.
            boolean loadingUniqueCode = bean.isGoodsUniqueCodeLoading();
            footer.setEnabled(!loadingUniqueCode);
            footer.setAlpha(loadingUniqueCode ? 0.5f : 1.0f);
            // A new listener is set on each bind. It captures the current bean, holder, position
            // and views, so a recycled row never toggles the goods item it showed before.
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.isGoodsUniqueCodeLoading()) {
                        return;
                    }
                    boolean expanded = !bean.isDetailSectionExpanded();
                    bean.setDetailSectionExpanded(expanded);
                    if (arrow != null) {
                        arrow.setRotation(expanded ? 180 : 0);
                    }
                    ArrayList<String> loadedCodes = bean.getGoods_unique_code();
                    boolean hasLoadedUniqueCodes = loadedCodes != null && !loadedCodes.isEmpty();
                    // A request is sent only when the row is being expanded, the quantity is above
                    // zero and no codes are cached. For example, with a quantity of 3 and no
                    // codes, the first expand fetches them. Collapsing and expanding again then
                    // shows the cached list without a request. A fetch that returned an empty list
                    // counts as not loaded, so the next expand asks again.
                    boolean shouldLoadUniqueCodes = expanded && bean.getGoodsNum() > 0
                            && !hasLoadedUniqueCodes;
                    if (shouldLoadUniqueCodes) {
                        loadUniqueCodes(bean, holderT, position, arrow, uniqueBlock, uniqueCodes);
                    } else {
                        bindUniqueCodeSection(uniqueBlock, uniqueCodes, bean);
                    }
                }
            });
        }
    }

    /**
     * Null values for p_code and trade_no become empty strings, so the request map never holds
     * null values.
     */
    private ArrayMap<String, Object> buildUniqueCodeParams(BillDetailGoodsListModel.PayGoodsDetailBean bean) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("p_code", StringUtil.nullToEmpty(bean.getPCode()));
        params.put("trade_no", StringUtil.nullToEmpty(bean.getTradeNo()));
        return params;
    }

    /**
     * Builds the adapter for the goods nested inside an order card. It has a single view type, and
     * binding is handed to bindGoodsItem.
     */
    private RecyclerViewBaseAdapter<BillDetailGoodsListModel.PayGoodsDetailBean, SimpleViewHolder> createGoodsAdapter() {
        return new RecyclerViewBaseAdapter<BillDetailGoodsListModel.PayGoodsDetailBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_multi_account_bill_user_detail_goods, parent,
                                false);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void bindData(SimpleViewHolder holderT,
                                    BillDetailGoodsListModel.PayGoodsDetailBean data, int position) {
                bindGoodsItem(holderT, data, position);
            }
        };
    }

    /**
     * Builds the adapter that lists a goods item's unique codes as plain text rows, with null
     * shown as empty.
     */
    private RecyclerViewBaseAdapter<String, SimpleViewHolder> createUniqueCodeAdapter() {
        return new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_multi_account_bill_user_detail_unique_code, parent,
                                false);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void bindData(SimpleViewHolder holderT, String data, int position) {
                TextView tvCode = holderT.itemView.findViewById(R.id.tv_unique_code_value);
                if (tvCode != null) {
                    tvCode.setText(StringUtil.nullToEmpty(data));
                }
            }
        };
    }

    /**
     * Returns the adapter of the RecyclerView that currently holds the row, which is the nested
     * goods adapter for a goods row. It returns null when the row is detached from any
     * RecyclerView.
     */
    private static RecyclerView.Adapter<?> getAdapterOf(SimpleViewHolder holder) {
        if (holder != null && holder.itemView != null
                && holder.itemView.getParent() instanceof RecyclerView) {
            return ((RecyclerView) holder.itemView.getParent()).getAdapter();
        }
        return null;
    }

    private void loadUniqueCodes(BillDetailGoodsListModel.PayGoodsDetailBean bean,
                                 SimpleViewHolder holder,
                                 int position,
                                 ImageView arrow,
                                 View uniqueBlock,
                                 ZRecyclerView uniqueCodes) {
        // The adapter is captured before the request starts, so the callbacks refresh the same
        // nested list the tap came from even if the holder is rebound meanwhile.
        final RecyclerView.Adapter<?> adapter = getAdapterOf(holder);
        // Without a selected store tab nothing is fetched. The row is collapsed again and both the
        // single item and the whole nested list are refreshed, so the arrow and the code block
        // fall back to the closed state.
        if (selectedStoreInfo == null) {
            bean.setDetailSectionExpanded(false);
            if (arrow != null) {
                arrow.setRotation(0);
            }
            bindUniqueCodeSection(uniqueBlock, uniqueCodes, bean);
            notifyItemChanged(holder, position);
            notifyAdapter(adapter);
            return;
        }
        // The loading flag is set and the list refreshed before the request is sent, so the rebind
        // disables the footer straight away.
        bean.setGoodsUniqueCodeLoading(true);
        notifyAdapter(adapter);
        ArrayMap<String, Object> params = buildUniqueCodeParams(bean);
        ZData
                .getFactory(MultiAccountBillMiners.class)
                .queryBillDetailGoodsUniqueCodes(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        MultiAccountBillMiners.BillDetailGoodsUniqueCodeEntity result =
                                (MultiAccountBillMiners.BillDetailGoodsUniqueCodeEntity)
                                        dataMiner.getData();
                        // A null result or null response data becomes an empty list, so the bean
                        // always gets a non-null code list on success.
                        final ArrayList<String> list =
                                result == null ? new ArrayList<String>()
                                        : result.getResponseData() == null
                                                ? new ArrayList<String>() :
                                        result.getResponseData();
                        // The bean changes and the adapter refresh are posted to the main thread
                        // because they touch views that are bound from that thread.
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                bean.setGoods_unique_code(list);
                                bean.setGoodsUniqueCodeLoading(false);
                                notifyAdapter(adapter);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        // On failure the row returns to the collapsed, idle state. It can be
                        // expanded again to retry, since no codes were stored.
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                bean.setGoodsUniqueCodeLoading(false);
                                bean.setDetailSectionExpanded(false);
                                if (arrow != null) {
                                    arrow.setRotation(0);
                                }
                                notifyAdapter(adapter);
                            }
                        });
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * Refreshes the whole nested list. The bean flags affect the footer, the arrow and the code
     * block, and rebinding picks all of them up.
     */
    private static void notifyAdapter(RecyclerView.Adapter<?> adapter) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Skips negative positions and positions beyond the current item count, so a position captured
     * at bind time that is now out of range doesn't reach notifyItemChanged.
     */
    private static void notifyItemChanged(SimpleViewHolder holder, int position) {
        if (position < 0) {
            return;
        }
        if (holder.itemView.getParent() instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter =
                    ((RecyclerView) holder.itemView.getParent()).getAdapter();
            if (adapter != null && position < adapter.getItemCount()) {
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * All four search keys are first set to empty strings, so the request always carries every
     * key, and then one key is filled from searchType. A searchType of 1 fills goods_spec, 2 fills
     * goods_style_code, 3 fills goods_code, and any other value fills goods_name. For example,
     * type 3 with " A12 " sends goods_code "A12" and empty strings for the other three keys.
     */
    private void putSearchParams(ArrayMap<String, Object> params) {
        params.put("goods_spec", "");
        params.put("goods_code", "");
        params.put("goods_name", "");
        params.put("goods_style_code", "");
        final String keyword = StringUtil.isEmpty(searchKeyword) ? ""
                : searchKeyword.trim();
        if (searchType == 1) {
            params.put("goods_spec", keyword);
        } else if (searchType == 3) {
            params.put("goods_code", keyword);
        } else if (searchType == 2) {
            params.put("goods_style_code", keyword);
        } else {
            params.put("goods_name", keyword);
        }
    }

    /**
     * Returns null to match the constructor that turns off load-more. Every load replaces the
     * whole page through createDataMiner.
     */
    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        // Reads selectedStoreInfo without a check, so setSelectedStoreInfo must be called before
        // the list refreshes.
        params.put("trade_nos", selectedStoreInfo.getTradeNos());
        params.put("bill_type", selectedStoreInfo.getBillType());
        params.put("req_resource", selectedStoreInfo.getReqResource());
        params.put("trans_type", transType);
        params.put("pay_order_sn", payOrderSn);
        // Asks the server to leave out unique codes. They are fetched per goods item only when the
        // user expands a row, through loadUniqueCodes.
        params.put("with_unique_code", 0);
        putSearchParams(params);
        return ZData
                .getFactory(MultiAccountBillMiners.class)
                .queryBillDetailGoods(params, observer)
                .setShowLoading(false);
    }

    @Override
    protected ArrayList<BillDetailGoodsListModel.PayGoodsDetailListBean>
    extractData(DataMiner dataMiner) {
        // Stores the model on the field before the rows are built, so getBillDetailsModel and the
        // posted listener both see the latest response.
        billDetailsModel = ((MultiAccountBillMiners.BillDetailGoodsListEntity) dataMiner
                .getData())
                .getResponseData();
        // The listener is called on the main thread and receives the model even when it is null.
        // It runs whether or not any rows are produced.
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                if (onBillDetailsLoadedListener != null) {
                    onBillDetailsLoadedListener.onBillDetailsLoaded(billDetailsModel);
                }
            }
        });
        ArrayList<BillDetailGoodsListModel.PayGoodsDetailListBean> retData = new ArrayList<>();
        if (billDetailsModel != null) {
            ArrayList<BillDetailGoodsListModel.PayGoodsDetailListBean> goodsList =
                    MultiAccountBillDetailBillMapper.buildGoodsItemList(billDetailsModel);
            // When the mapper yields no goods rows, an empty page is returned and payment rows are
            // not added, even if the response contains some.
            if (ListUtil.isListEmpty(goodsList)) {
                return retData;
            }
            retData.addAll(goodsList);
            // Payment rows are appended after all goods rows, which fixes the display order as
            // order cards first and payment details last.
            if (ListUtil.isListNotEmpty(MultiAccountBillDetailBillMapper.buildPayOrderItemList(billDetailsModel))) {
                retData.addAll(MultiAccountBillDetailBillMapper.buildPayOrderItemList(billDetailsModel));
            }
        }

        return retData;
    }

    /**
     * Returns the model from the last load, or null before any load has finished.
     */
    public BillDetailGoodsListModel getBillDetailsModel() {
        return billDetailsModel;
    }

    public BillDetailGoodsListModel.PayGoodsDetailTab getSelectedStoreInfo() {
        return selectedStoreInfo;
    }

    /**
     * Takes effect only on the next createDataMiner call. A null keyword is stored as an empty
     * string, so putSearchParams never has to handle null.
     */
    public void setSearchCondition(int searchType, String searchKeyword) {
        this.searchType = searchType;
        this.searchKeyword = searchKeyword == null ? "" : searchKeyword;
    }

    public void setIncomeOrExpenses(int incomeOrExpenses) {
        this.incomeOrExpenses = incomeOrExpenses;
    }

    /**
     * The listener is read on the main thread after each load. Set it before a refresh to receive
     * that load's model.
     */
    public void setOnBillDetailsLoadedListener(MultiAccountBillDetailAllListView.OnBillDetailsLoadedListener onBillDetailsLoadedListener) {
        this.onBillDetailsLoadedListener = onBillDetailsLoadedListener;
    }

    public void setPayOrderSn(String payOrderSn) {
        this.payOrderSn = payOrderSn;
    }

    /**
     * Used both for the list request parameters and as the gate that lets loadUniqueCodes fetch
     * codes.
     */
    public void setSelectedStoreInfo(BillDetailGoodsListModel.PayGoodsDetailTab selectedStoreInfo) {
        this.selectedStoreInfo = selectedStoreInfo;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }
}
