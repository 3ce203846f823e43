/*
 * Shows a pull-to-refresh list of received goods records under a single header of money and count
 * tiles. Both requests take their filters from getMapRes, which reads the public fields such as
 * pageTab, searchCode, the flag lists and the ERP customer list at the moment each request is
 * built. So callers set those fields first and then refresh. The header request reuses those
 * parameters without the paging keys, and bindHeaderView passes its result to updatePayMethList,
 * which fills a grid of tiles. List pages are fetched by cursor: createListDataMiner clears
 * nextAfterKey so the first page starts from the top, extractData saves the key the response
 * returns, and createLoadMoreDataMiner sends that key for the following page.
 */
package com.pririvel.seller.view.posdistribution;

import android.content.Context;
import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pririvel.seller.R;
import com.pririvel.seller.model.CustomerSkuDetailModel;
import com.pririvel.seller.model.CustomerTradeStatisticEntityModel;
import com.pririvel.seller.model.DistributionRecordDetailRightPopModel;
import com.pririvel.seller.model.PayMeth;
import com.pririvel.seller.model.ProductInfo;
import com.pririvel.seller.model.ReceiveRecordErpCodeCustomerCountModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.EnumConfig;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.PayMethAdapter;
import com.pririvel.seller.view.posdistribution.adapter.DistributionRecordDetailsCustomerSectionAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分销收货记录商品明细列表
 */

public class DistributionRecordDetailsListView extends PTRHeaderListDataView<CustomerSkuDetailModel.RecordsBean> {
    //商品明细接口返回数据
    private CustomerSkuDetailModel detailModel;
    //头部金额统计列表
    private RecyclerView payMethRecycler;
    /**
     * Stays null until createHeaderView runs, and updatePayMethList returns early while it is
     * null.
     */
    private PayMethAdapter payMethAdapter;
    /**
     * Starts with 3 spans in createHeaderView; updatePayMethList switches it to 4 once tiles
     * arrive.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Built once by getItemDecoration so that the header reuses the same instance.
     */
    private RecyclerView.ItemDecoration itemDecoration;
    public DistributionRecordDetailRightPopModel rightPopModel;
    //页面选项卡，1：已支付，2：待支付
    public int pageTab;
    //搜索关键字
    public String searchCode;
    /**
     * Used to open the image preview and to build each row's nested customer list.
     */
    private Context context;

    /**
     * Unlike the two-argument constructor, this one does not call setCanLoadMore(true).
     */
    public DistributionRecordDetailsListView(Context context) {
        super(context);
        this.context = context;
        //设置刷新模式
        setListColor(0);
    }

    /**
     * Exactly one header, so the header methods below only ever see index 0.
     */
    @Override
    protected int getHeaderCount() {
        return 1;
    }

    //列表分页下标
    public Object nextAfterKey = null;
    //列表分页大小 默认10条
    public int  pageSize = 10;
    //搜索类型，随搜索关键字一起传
    public int type = 0;
    //改价标况
    public List<Integer> changePriceFlags = new ArrayList<>();
    //起/配状态
    public ArrayList<Integer> initialPriceFlags = new ArrayList<>();
    //客户id
    public String customerId = "";
    //收货总表单号
    public String tradeNo = "";
    public int defaultPageTab = 1;
    //发票模式 1 关闭 2 开启 ，默认开启
    public int invoiceMode = 2;
    /***************************** ERP 客户模块 start *************************************/
    //ERP客户id
    public String erpCustomerId = "-1";
    //ERP列表 用于筛选列表
    public final ArrayList<ReceiveRecordErpCodeCustomerCountModel> erpCustomerList = new ArrayList<>();
    /***************************** ERP 客户模块 end *************************************/

    @Override
    protected boolean hasMoreData(ArrayList<CustomerSkuDetailModel.RecordsBean> list) {
        // A full page means more records may follow. With pageSize 10, a page of 10 asks for
        // another load, while a page of 7 ends loading.
        return !ToolUtils.isNullOrEmpty(list + "") && pageSize <= list.size();
    }

    @Override
    protected void bindHeaderView(int index, View view, DataMinerGroup minerGroup) {
        // Result 0 is the statistic entity requested by createHeaderDataMiner; when it is null the
        // header keeps its current tiles.
        DistributionMiners.CustomerTradeStatisticEntity entity =
                (DistributionMiners.CustomerTradeStatisticEntity) minerGroup.getResult(0);
        if (entity == null) return;
        final CustomerTradeStatisticEntityModel model = entity.getResponseData();
        updatePayMethList(model);
    }

    @Override
    protected DataMiner createHeaderDataMiner(int index, DataMiner.DataMinerObserver dataMinerObserver) {
        // Copies the list parameters and drops the paging keys, so the statistics request carries
        // the same filters as the list but no cursor or page size.
        ArrayMap<String, Object> params = new ArrayMap<>(getMapRes());
        if (params.containsKey("pageSize")) params.remove("pageSize");
        if (params.containsKey("nextAfterKey")) params.remove("nextAfterKey");
        return ZData.getFactory(DistributionMiners.class)
                .getCustomerTradeStatistic(params, dataMinerObserver).setShowLoading(false);
    }

    @Override
    protected View createHeaderView(int index) {
        // The grid starts at 3 columns and uses the shared spacing decoration.
        View header = View.inflate(getContext(), R.layout.distribution_record_details_pay_header, null);
        payMethRecycler = header.findViewById(R.id.rv_pay_meth_header);
        payMethAdapter = new PayMethAdapter();
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        RecyclerViewUtil.setupVerticalGridWithDecoration(payMethRecycler, gridLayoutManager, 3, getItemDecoration());
        payMethRecycler.setAdapter(payMethAdapter);
        return header;
    }

    private RecyclerView.ItemDecoration getItemDecoration() {
        if (itemDecoration == null) {
            // Converts 8 dp to pixels, rounded to the nearest pixel; at a density of 2.0 this
            // gives 16 px.
            final int spacing = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
            itemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                    if (!(layoutManager instanceof GridLayoutManager)) {
                        return;
                    }
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    // The span count is read at layout time, so the spacing follows the later
                    // switch from 3 to 4 columns.
                    int spanCount = gridLayoutManager.getSpanCount();
                    if (spanCount <= 0) {
                        return;
                    }
                    int position = parent.getChildAdapterPosition(view);
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Splits the spacing so that each gap between columns adds up to exactly one
                    // spacing and the outer edges get none. With 3 spans and 16 px: column 0 gets
                    // 0/11, column 1 gets 5/6 and column 2 gets 10/0, so the gaps are 11+5 and
                    // 6+10.
                    int spanIndex = position % spanCount;
                    outRect.left = spanIndex * spacing / spanCount;
                    outRect.right = spacing - (spanIndex + 1) * spacing / spanCount;
                    // Only rows after the first get a top gap, so the first row sits flush with
                    // the top.
                    if (position >= spanCount) {
                        outRect.top = spacing;
                    }
                }
            };
        }
        return itemDecoration;
    }

    @Override
    protected RecyclerViewBaseAdapter<CustomerSkuDetailModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<CustomerSkuDetailModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.distribution_records_detail_item,
                        null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void bindData(final SimpleViewHolder holder, final CustomerSkuDetailModel.RecordsBean record,
                                    int position) {
                // A null record leaves the recycled row showing whatever it was last bound to.
                if (null == record) return;
                final ZRecyclerView recyclerView = holder.itemView.findViewById(R.id.childRecyclerView);
                //商品编码
                TextView skuCode = holder.itemView.findViewById(R.id.tv_sku);
                //商品名称
                TextView proName = holder.itemView.findViewById(R.id.tv_name);
                //颜色规格
                TextView model = holder.itemView.findViewById(R.id.tv_model);
                //商品图
                ZImageView image = holder.itemView.findViewById(R.id.image);
                //款式编码
                TextView spuCode = holder.itemView.findViewById(R.id.tv_code);
                //采购单价
                TextView price = holder.itemView.findViewById(R.id.tv_distributionPrice);
                //商品数量
                TextView goNum = holder.itemView.findViewById(R.id.tv_num);
                //条码
                TextView barCode = holder.itemView.findViewById(R.id.tv_barCode);
                //收货合计金额
                TextView total = holder.itemView.findViewById(R.id.tv_amount);
                //开票费用
                TextView invoice = holder.itemView.findViewById(R.id.tv_invoicePrice);
                //展开列表
                final TextView recyShow = holder.itemView.findViewById(R.id.tv_show);

                // The quantity is shown raw, prefixed by a multiplication sign.
                goNum.setText("× " + record.getQuantity());
                //采购单价
                price.setText(Html.fromHtml("<font color='#333333'>采购单价：</font> <font color='#EE1B1B'>¥" +
                        ToolUtils.formatPrice(record.getPrice() + "") + "</font>"));

                //合计金额标题
                String totalTv = "";
                //页面选项卡 1为已支付 其他为待支付
                if (pageTab == 1) {
                    totalTv = "收货总金额：";
                } else {
                    totalTv = "收货待支付总金额：";
                }

                //发票模式 2 开启
                if (invoiceMode == 2) {
                    // In invoice mode the row shows the per-unit invoice fee. The headline amount
                    // combines the goods and invoice totals, and the brackets repeat each part as
                    // goods/invoice.
                    invoice.setVisibility(View.VISIBLE);
                    invoice.setText(Html.fromHtml("<font color='#333333'>开票费用：</font> <font color='#EE1B1B'>¥" +
                            ToolUtils.formatPrice(record.getInvoicePrice() + "") + "</font>"));
                    total.setText(Html.fromHtml("<font color='#333333'>" + totalTv + "</font> <font color='#EE1B1B'>¥" +
                            ToolUtils.formatPrice((record.getTotalPrice() + record.getInvoiceTotalPrice() + "")) +
                            " (</font><font color='#333333'>商品/开票：</font> <font color='#EE1B1B'>¥" +
                            ToolUtils.formatPrice(record.getTotalPrice() + "") + "/¥" +
                            ToolUtils.formatPrice(record.getInvoiceTotalPrice() + "") + ")</font>"));
                } else {
                    invoice.setVisibility(View.GONE);
                    // Without invoice mode the fee line is hidden and the goods total is printed
                    // without ToolUtils.formatPrice.
                    total.setText(Html.fromHtml("<font color='#333333'>" + totalTv + "</font> <font color='#EE1B1B'>¥" +
                            record.getTotalPrice() + "</font>"));
                }
                // Each display option from ProductInfo sets both the content and the visibility in
                // both branches. Holders are recycled, so a skipped branch would leave the state
                // from a previous record.
                if (ProductInfo.showImage) {
                    if (!ToolUtils.isNullOrEmpty(record.getSkuImage())) {
                        image.setCornerRadius(6);
                        image.setImageUri(record.getSkuImage());
                    } else {
                        image.setImageResId(R.drawable.placeholder);
                    }
                    image.setVisibility(View.VISIBLE);
                    //商品图点击
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ArrayList<String> images = new ArrayList<>();
                            images.add(record.getSkuImage());
                            // Opens a one-image preview starting at index 0, passing false as the
                            // last argument.
                            DistributionRecordDetailsListView.this.context.startActivity(PreviewImageActivity.createIntentWithSave(
                                    DistributionRecordDetailsListView.this.context, images, 0, false));
                        }
                    });
                } else {
                    image.setImageResId(R.drawable.placeholder);
                    image.setVisibility(View.GONE);
                }
                if (ProductInfo.showName) {
                    proName.setText("商品名称：" + record.getSkuName());
                    proName.setVisibility(View.VISIBLE);
                } else {
                    proName.setVisibility(View.GONE);
                }
                if (ProductInfo.showSpuCode) {
                    spuCode.setText("款式编码：" + record.getSpuCode());
                    spuCode.setVisibility(View.VISIBLE);
                } else {
                    spuCode.setVisibility(View.GONE);
                }
                if (ProductInfo.showSkuSpec) {
                    model.setText("颜色规格：" + record.getSkuSpecs());
                    model.setVisibility(View.VISIBLE);
                } else {
                    model.setVisibility(View.GONE);
                }
                if (ProductInfo.showSkuCode) {
                    skuCode.setText("商品编码：" + record.getSkuCode());
                    skuCode.setVisibility(View.VISIBLE);
                } else {
                    skuCode.setVisibility(View.GONE);
                }
                if (ProductInfo.showBarCode) {
                    barCode.setText("条码：" + record.getBarCode());
                    barCode.setVisibility(View.VISIBLE);
                } else {
                    barCode.setVisibility(View.GONE);
                }
                // The image source and click target are set again here. When images are hidden or
                // the URL is empty, the placeholder is applied once more.
                if (ProductInfo.showImage && !ToolUtils.isNullOrEmpty(record.getSkuImage())) {
                    image.setImageUri(record.getSkuImage());
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<String> images = new ArrayList<>();
                            images.add(record.getSkuImage());
                            DistributionRecordDetailsListView.this.context.startActivity(PreviewImageActivity.createIntentWithSave(
                                    DistributionRecordDetailsListView.this.context, images, 0, false));
                        }
                    });
                } else {
                    image.setImageResId(R.drawable.placeholder);
                }
                // Each bind gives the nested list a fresh layout manager and adapter, built from
                // this record's customer list and the current pageTab.
                LinearLayoutManager layoutManager = new LinearLayoutManager(DistributionRecordDetailsListView.this.context);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(new DistributionRecordDetailsCustomerSectionAdapter(DistributionRecordDetailsListView.this.context,
                        record.getCustomerVOList(), pageTab));
                // The expanded state lives on the record itself, so it survives recycling and
                // later rebinds of the same record.
                recyclerView.setVisibility(record.isRvTga() ? View.VISIBLE : View.GONE);
                recyShow.setText(record.isRvTga() ? "收起" : "展开");
                recyShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //更新显示状态
                        record.setRvTga(!record.isRvTga());
                        recyclerView.setVisibility(record.isRvTga() ? View.VISIBLE : View.GONE);
                        recyShow.setText(record.isRvTga() ? "收起" : "展开");
                    }
                });
            }
        };
    }

    //列表数据请求
    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver resultEntity) {
        // getMapRes includes the nextAfterKey stored by the previous extractData, which is what
        // moves this request on to the next page.
        return ZData.getFactory(DistributionMiners.class)
                .getCustomerSkuDetailPage(getMapRes(), resultEntity).setShowLoading(false);
    }

    //清空分页下标后重新请求列表数据
    @Override
    protected DataMiner createListDataMiner(DataMiner miner, DataMiner.DataMinerObserver callback) {
        // Must run before getMapRes is evaluated; otherwise a refresh would send the old cursor
        // and fetch a later page instead of the first.
        nextAfterKey = null;
        return ZData.getFactory(DistributionMiners.class)
                .getCustomerSkuDetailPage(getMapRes(), callback).setShowLoading(false);
    }

    //解析返回的数据列表，并记录下一页的分页下标
    @Override
    protected ArrayList<CustomerSkuDetailModel.RecordsBean> extractData(DataMiner miner) {
        // Keeps the whole response for later. A new key replaces the stored one only when
        // ToolUtils.isNullOrEmpty does not treat it as empty; otherwise the previous key stays.
        detailModel = ((DistributionMiners.CustomerSkuDetailEntity) miner.getData()).getResponseData();
        if (!ToolUtils.isNullOrEmpty(detailModel.getNextAfterKey() + "")) {
            nextAfterKey = detailModel.getNextAfterKey();
        }
        return detailModel.getRecords();
    }

    /**
     * 返回头部统计接口需要的参数
     */
    public ArrayMap<String, Object> getLoadParams() {
        // Unlike getMapRes, this always puts tradeNo and customerId even when they are empty, and
        // it carries no paging, search or flag filters.
        ArrayMap<String, Object> map = new ArrayMap<>();
        //收货总表单号
        map.put("tradeNo", tradeNo);
        //页面选项卡，1：已支付，2：待支付
        map.put("pageTab", pageTab);
        //客户id
        map.put("customerId", customerId);
        //请求来源页面，固定传 3
        map.put("receivedPage", 3);
        return map;
    }

    //获取参数
    public ArrayMap<String, Object> getMapRes() {
        // Only pageSize, pageTab and receivedPage are always present; every other key is added
        // only when its field holds a value.
        ArrayMap<String, Object> map = new ArrayMap<>();
        //分页大小
        map.put("pageSize", pageSize);
        //页面选项卡，1：已支付，2：待支付
        map.put("pageTab", pageTab);
        //下一页查询条件
        if (!ToolUtils.isNullOrEmpty(nextAfterKey + "")) {
            // Absent on the first page, because createListDataMiner and reset null the cursor.
            map.put("nextAfterKey", nextAfterKey);
        }
        //请求来源页面，固定传 3
        map.put("receivedPage", 3);
        //改价标况
        if (ListUtil.isListNotEmpty(changePriceFlags)) {
            // The list objects themselves are put into the map, so later edits to these fields
            // before the request is sent would show up in it.
            map.put("changePriceFlag", changePriceFlags);
        }
        //起/配状态
        if (ListUtil.isListNotEmpty(initialPriceFlags)) {
            map.put("initialPriceFlag", initialPriceFlags);
        }
        //收货总表单号（非必传）
        if (!ToolUtils.isNullOrEmpty(tradeNo)) {
            map.put("tradeNo", tradeNo);
        }
        //搜索关键字及搜索类型
        if (!TextUtils.isEmpty(searchCode)) {
            // The search type is sent only together with a keyword; without searchCode, type is
            // ignored.
            map.put("code", searchCode);
            map.put("type", type);
        }
        //客户id	String
        if (!ToolUtils.isNullOrEmpty(customerId + "")) {
            // customerId defaults to an empty string, which ToolUtils.isNullOrEmpty is relied on
            // to skip.
            map.put("customerId", customerId);
        }

        /******************ERP 客户 start*************************/
        String selectedErpCustomerId = "";
        // The ERP filter applies only when more than one ERP customer is listed and erpCustomerId
        // is not -1. Among the checked entries with a real id, the last one wins: with B and C
        // both checked, C's id is sent. A list of one entry never adds the key.
        if (ListUtil.isListNotEmpty(erpCustomerList)) {
            if (erpCustomerList.size() > 1) {
                //取选中项的ERP客户id
                if (!"-1".equals(this.erpCustomerId)) {
                    for (ReceiveRecordErpCodeCustomerCountModel model : erpCustomerList) {
                        if (model.isChecked() && model.getErpCustomerId() != null
                                && !"-1".equals(model.getErpCustomerId())) {
                            selectedErpCustomerId = model.getErpCustomerId();
                        }
                    }
                }
                //判断Id是否有效
                if (StringUtil.isNotEmpty(selectedErpCustomerId)) {
                    map.put("erpCustomerId", selectedErpCustomerId);
                }
            }
        }
        /******************ERP 客户 end*************************/

        Log.e("map请求数据", new Gson().toJson(map));
        return map;
    }

    /**
     * Builds the header tiles for the current tab. Tab 1 gets four fixed tiles plus one per
     * payment method, and tab 2 gets the four fixed tiles only; with two payment methods, tab 1
     * shows six tiles in rows of 4 and 2.
     */
    public void updatePayMethList(CustomerTradeStatisticEntityModel model) {
        if (null == payMethAdapter || null == model) return;
        // The adapter is told the tab so that it can style the tiles for paid or unpaid.
        payMethAdapter.setHighlightMode(pageTab);
        ArrayList<PayMeth> payMethList = new ArrayList<>();
        if (pageTab == 1) {
            //已支付订单
            payMethList.add(new PayMeth("paid", "已支付金额",
                    ToolUtils.formatPrice(model.getTotalAmount() + "")));
            payMethList.add(new PayMeth("paidGoodsTotalAmount", "商品金额",
                    ToolUtils.formatPrice(model.getGoodsTotalAmount() + "")));
            payMethList.add(new PayMeth("paidInvoiceTotalAmount", "开票费用",
                    ToolUtils.formatPrice(model.getInvoiceTotalAmount()+"")));
            // The goods-count tile has an empty key and shows a plain count, not a formatted
            // price.
            payMethList.add(new PayMeth("", "收货商品数", model.getGoodsCount() + ""));
            if (null != model.getPayMethList()) {
                for (CustomerTradeStatisticEntityModel.PayMethListBean bean : model.getPayMethList()) {
                    payMethList.add(new PayMeth(bean.getPayMeth(),
                            EnumConfig.PaymentType.getPaymentTypeName(bean.getPayMeth()),
                            ToolUtils.formatPrice(bean.getAmount() + "")));
                }
            }
        } else if (pageTab == 2) {
            //待支付订单
            payMethList.add(new PayMeth("unpaid", "待支付金额",
                    ToolUtils.formatPrice(model.getTotalAmount() + "")));
            payMethList.add(new PayMeth("unpaidGoodsTotalAmount", "商品金额",
                    ToolUtils.formatPrice(model.getGoodsTotalAmount() + "")));
            payMethList.add(new PayMeth("unpaidInvoiceTotalAmount", "开票费用",
                    ToolUtils.formatPrice(model.getInvoiceTotalAmount() + "")));
            payMethList.add(new PayMeth("", "收货商品数", model.getGoodsCount() + ""));
        }
        // Any pageTab other than 1 or 2 yields no tiles, and then the grid and the adapter keep
        // their previous state.
        if (ListUtil.isListNotEmpty(payMethList)) {
            if (null != gridLayoutManager)
                gridLayoutManager.setSpanCount(4);
            payMethAdapter.setDataAndNotify(payMethList);
        }
    }

    /**
     * Clears only the paging and the two flag filters; pageTab, searchCode, customerId, tradeNo
     * and the ERP selection are kept.
     */
    public void reset() {
        pageSize = 10;
        changePriceFlags.clear();
        initialPriceFlags.clear();
        nextAfterKey = null;
    }

    /**
     * This constructor enables load-more, which the one-argument constructor does not.
     */
    public DistributionRecordDetailsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setCanLoadMore(true);
        setListColor(0);
        setListColor(0);
    }
}
