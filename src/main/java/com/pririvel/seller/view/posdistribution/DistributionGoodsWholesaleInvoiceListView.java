/*
 * Shows a wholesale-invoice distribution list of purchase SKU records inside a LinearLayout. The
 * user checks source orders and edits their quantities, then finishes or cancels distribution or
 * changes a record's default warehouse through DistributionMiners. All row data lives in
 * goodsListView's adapter list (getData2). updateSummary reads that list to derive the checked
 * quantity, the total amount and the check-all state, and it shares pageNum and dirty with the
 * host DistributionGoodsListActivity. A successful server action sets refreshing and calls reset,
 * so the reload waits a second. A sticky PriceDescEvent re-sorts the same adapter list by purchase
 * price.
 */
package com.pririvel.seller.view.posdistribution;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.pririvel.seller.R;
import com.pririvel.seller.activity.DistributionGoodsListActivity;
import com.pririvel.seller.dialog.DistributionPrintMorePopupWindow;
import com.pririvel.seller.dialog.DistributionWarehousePopupWindow;
import com.pririvel.seller.event.PriceDescEvent;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.model.UniqueCodePageListModel;
import com.pririvel.seller.model.WarehouseTagModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.service.ViewDocumentsMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DistributionGoodsWholesaleInvoiceListView extends LinearLayout implements IPosDistributionView, View.OnClickListener {

    private TextView sumPriceTitleText;
    private TextView totalAmountText;
    /**
     * Package-private list view; every read and write of row state in this class goes through its
     * adapter's getData2 list, indexed by the positions its callbacks report.
     */
    DistributionGoodsPurchaseView goodsListView;
    private TextView distributionText;
    private TextView cancelDistributionText;

    private TextView moreText;
    private CheckedTextView checkAllBox;
    private TextView chooseNumText;

    private Context context;
    /**
     * The constructor casts the context to this activity, so the view can only be inflated inside
     * DistributionGoodsListActivity; its pageNum and dirty fields are read and written here as
     * shared paging and check-all state.
     */
    private DistributionGoodsListActivity activity;

    public String customerId;
    /**
     * Holds the code from setCurSearchType; codes 1 to 4 match those built by getSearchTypeList.
     */
    int searchType = 1;//1-商品编码 2-款式编码 3-颜色规格 4-商品名称
    /**
     * Set by setGoodsOrderStatus, which uses values 0 to 3 to choose the visible bottom buttons.
     */
    int orderStatus = 1;

    /**
     * Replaced as a whole on the main thread when getWarehouseList succeeds; until then the
     * warehouse popup receives this initial empty list.
     */
    public ArrayList<WarehouseTagModel> warehouseList = new ArrayList<>();

    /**
     * Passed to goodsListView.setGroupType before every refresh in reset and loadData.
     */
    private String groupType = "3";

    public DistributionGoodsWholesaleInvoiceListView(Context context) {
        this(context, null);
    }

    /**
     * Sets rvTag to true on each non-null record of a freshly loaded page and skips null entries;
     * the guard tests the list's string form with ToolUtils.isNullOrEmpty.
     */
    private void markRvTags(ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> list) {
        if (ToolUtils.isNullOrEmpty(list + "")) {
            return;
        }
        for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean skuDataVO : list) {
            if (skuDataVO != null) {
                skuDataVO.setRvTag(true);
            }
        }
    }

    /**
     * Walks the three-level tree record, then orderCodeList, then sourceOrderNoInfoList, and keeps
     * each source order that is checked and has an edit quantity above 0. Two checked source
     * orders with quantities 3 and 2 give count 5 and two entries in maps. A checked order with
     * quantity 0 is skipped and adds nothing to count.
     */
    private void confirmCancelDistribution() {
        ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> allResult = goodsListView.getAdapter().getData2();

        ArrayList<Object> maps = new ArrayList<>();
        int count = 0;

        for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean record : allResult) {
            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCode : record.getOrderCodeList()) {
                for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean sourceOrder : orderCode.getSourceOrderNoInfoList()) {
                    if (sourceOrder.isChecked()
                            && !ToolUtils.isNullOrEmpty(sourceOrder.getEtDistributionNum() + "")
                            && sourceOrder.getEtDistributionNum() > 0
                    ) {
                        // This total is what the confirmation dialog shows in red; it counts only
                        // the quantities that are actually sent.
                        count += sourceOrder.getEtDistributionNum();

                        // One entry per source order: operateNum is the edited quantity, id the
                        // purchase record id and code the source order number.
                        ArrayMap<String, Object> distributionMap = new ArrayMap<>();
                        distributionMap.put("operateNum", sourceOrder.getEtDistributionNum());
                        distributionMap.put("id", sourceOrder.getPurchaseRecordId());
                        distributionMap.put("code", sourceOrder.getSourceOrderNo());

                        maps.add(distributionMap);
                    }
                }
            }
        }

        if (ToolUtils.isNullOrEmpty(maps + "")) {
            ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
            return;
        }

        SpannableStringBuilder content = new SpannableStringBuilder();
        content.append("已配货的待拿货商品：");
        content.append(CharSequenceUtil.colorText(count + "", ColorUtil.parseColor("#EE1B1B")));
        // Nothing is sent until the dialog's right button is pressed; the listener captures maps
        // as built at the time of this call, so edits made while the dialog is open are not
        // included.
        ZTipDialog.create(getContext())
                .setContent(content)
                .setSubContent("取消配货后将同步用户待配货状态，是否确认取消配货")
                .setRightClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayMap<String, Object> params = new ArrayMap<>();
                        params.put("purchaseCodeList", maps);
                        Log.e("maps", new Gson().toJson(params));

                        // On success refreshing is set before reset, so the list and the activity
                        // reload after the 1000 ms delay instead of at once. An error only shows a
                        // toast with the server message, and returning false leaves further
                        // handling to the framework.
                        ZData.getFactory(DistributionMiners.class).cancelDistributionPurchase(params, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                if (dataMiner.isSuccess()) {
                                    refreshing = true;
                                    reset();
                                }
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                ToastUtil.showTextToastAsync(activity, dataMinerError.getErrorMessage() + "");
                                Log.e("请求出错", dataMinerError.getErrorCode() + "," + dataMinerError.getErrorMessage());
                                return false;
                            }
                        }).setCacheEnabled(false).showLoading(context, "取消配货中...").execute();
                    }
                })
                .show();
    }

    /**
     * position indexes getData2 as it is when this request is built. matchStatus 0 sends the SKU
     * code as customerSkuCode and 1 sends it as sysSkuCode; any other status sends neither code
     * key, only customerId and the warehouse.
     */
    private void requestChangeWarehouse(int warehouseId, String warehouseName, int position) {
        ArrayMap<String, Object> modifyParams = new ArrayMap<>();
        modifyParams.put("customerId", activity.customerId);

        UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean bean = goodsListView.getAdapter().getData2().get(position);
        if (bean.getMatchStatus() == 0) {
            modifyParams.put("customerSkuCode", bean.getSkuCode());
        } else if (bean.getMatchStatus() == 1) {
            modifyParams.put("sysSkuCode", bean.getSkuCode());
        }

        modifyParams.put("warehouseId", warehouseId);
        modifyParams.put("warehouseName", warehouseName);
        Log.e("修改仓库", new Gson().toJson(modifyParams));

        // A success takes the same delayed-reload path as the distribution actions, through
        // refreshing and reset.
        ZData.getFactory(DistributionMiners.class).updateDefaultWarehouse(modifyParams, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                if (dataMiner.isSuccess()) {
                    refreshing = true;
                    reset();
                }
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                ToastUtil.showTextToastAsync(activity, dataMinerError.getErrorMessage() + "");
                Log.e("修改仓库出错", dataMinerError.getErrorCode() + "," + dataMinerError.getErrorMessage());
                return false;
            }
        }).setCacheEnabled(false).showLoading(context).execute();
    }

    /**
     * Collects checked source orders with quantity above 0, exactly as confirmCancelDistribution
     * does, but sends them to finishDistributionPurchase with the finish-distribution dialog text.
     */
    private void confirmDistribution() {
        ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> allResult = goodsListView.getAdapter().getData2();

        ArrayList<Object> maps = new ArrayList<>();
        int count = 0;

        for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean record : allResult) {
            for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean orderCode : record.getOrderCodeList()) {
                for (UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean.OrderCodeListBean.SourceOrderNoInfoListBean sourceOrder : orderCode.getSourceOrderNoInfoList()) {
                    if (sourceOrder.isChecked()
                            && !ToolUtils.isNullOrEmpty(sourceOrder.getEtDistributionNum() + "")
                            && sourceOrder.getEtDistributionNum() > 0
                    ) {
                        count += sourceOrder.getEtDistributionNum();

                        ArrayMap<String, Object> distributionMap = new ArrayMap<>();
                        distributionMap.put("operateNum", sourceOrder.getEtDistributionNum());
                        distributionMap.put("id", sourceOrder.getPurchaseRecordId());
                        distributionMap.put("code", sourceOrder.getSourceOrderNo());

                        maps.add(distributionMap);
                    }
                }
            }
        }

        if (ToolUtils.isNullOrEmpty(maps + "")) {
            ToastUtil.showTextToastAsync(activity, "请选择商品后重试");
            return;
        }

        SpannableStringBuilder content = new SpannableStringBuilder();
        content.append("待配货的待拿货商品：");
        content.append(CharSequenceUtil.colorText(count + "", ColorUtil.parseColor("#EE1B1B")));
        ZTipDialog.create(getContext())
                .setContent(content)
                .setSubContent("完成配货后将同步客户已配货状态，是否完成配货")
                .setRightClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayMap<String, Object> params = new ArrayMap<>();
                        params.put("purchaseCodeList", maps);
                        Log.e("maps", new Gson().toJson(params));

                        ZData.getFactory(DistributionMiners.class).finishDistributionPurchase(params, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                if (dataMiner.isSuccess()) {
                                    refreshing = true;
                                    reset();
                                }
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                ToastUtil.showTextToastAsync(activity, dataMinerError.getErrorMessage() + "");
                                Log.e("请求出错", dataMinerError.getErrorCode() + "," + dataMinerError.getErrorMessage());
                                return false;
                            }
                        }).setCacheEnabled(false).showLoading(context, "配货中...").execute();
                    }
                })
                .show();
    }

    /**
     * Builds a popup with a single export entry; choosing it calls exportSelected on the host
     * activity, and only when the context is a DistributionGoodsListActivity.
     */
    private void showMoreMenu() {
        ArrayList<String> menuList = new ArrayList<>();
        menuList.add("导出表格");
        DistributionPrintMorePopupWindow printMorePopupWindow = new DistributionPrintMorePopupWindow(context, menuList);
        printMorePopupWindow.setItemClickListener(new DistributionPrintMorePopupWindow.onClickListener() {
            @Override
            public void onSelect(String value) {
                if ("导出表格".equals(value)) {
                    if (getContext() instanceof DistributionGoodsListActivity) {
                        ((DistributionGoodsListActivity) getContext()).exportSelected();
                    }
                }
            }
        });
    }

    /**
     * Must run after the layout is inflated, because every findViewById here looks up views from
     * that layout.
     */
    private void initViews() {
        sumPriceTitleText = findViewById(R.id.tv_sum_price_title);
        totalAmountText = findViewById(R.id.tv_total_amount);
        cancelDistributionText = findViewById(R.id.tv_cancel_distribution);
        moreText = findViewById(R.id.tv_more);
        chooseNumText = findViewById(R.id.tv_choose_num);
        goodsListView = findViewById(R.id.distributionGoodsPurchaseView);
        checkAllBox = findViewById(R.id.check_all_box);
        distributionText = findViewById(R.id.tv_distribution);

        // The check-all box and the count label share one branch in onClick, so tapping either
        // toggles select-all.
        checkAllBox.setOnClickListener(this);
        chooseNumText.setOnClickListener(this);
        distributionText.setOnClickListener(this);
        cancelDistributionText.setOnClickListener(this);
        moreText.setOnClickListener(this);

        goodsListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(SimpleDataView simpleDataView) {
            }

            @Override
            public void onRefresh(SimpleDataView simpleDataView) {
                // Pull-to-refresh reloads through the activity. onLoadMore is empty, so further
                // pages reach this view only through onDataLoaded.
                activity.refreshOrders(false);
            }
        });

        goodsListView.setOnItemClickListener(new DistributionGoodsPurchaseView.OnItemClickListener() {
            @Override
            public void onItemChecked(int position, Boolean isChecked) {
                // Stores the new checked state on the record, then recomputes the count, total and
                // check-all box from the whole adapter list.
                goodsListView.getAdapter().getData2().get(position).setChecked(isChecked);
                getReFlushButtonView();
            }

            @Override
            public void onWarehouseClick(View view, int position) {
                // The popup gets warehouseList as it stands at click time. The chosen id and name
                // are sent for the record at the clicked position.
                DistributionWarehousePopupWindow window = new DistributionWarehousePopupWindow(getContext(), warehouseList);
                window.setTitle("发货仓库");
                window.setOnWarehouseSelectListener(new DistributionWarehousePopupWindow.onClickListener() {
                    @Override
                    public void onWarehouseSelect(int id, String name) {
                        requestChangeWarehouse(id, name, position);
                    }
                });

            }

            @Override
            public void onDataLoaded(ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> list) {
                // On page 1 the summary covers only the new list. On later pages it is recomputed
                // only while dirty (select-all on): setCheckAll(true) also checks the new rows,
                // and the summary runs over a copy of the adapter data plus the new page, so
                // addAll does not change the adapter's list. For example, 20 shown records plus a
                // 20-record page are summed as 40. On a later page with dirty false, the summary
                // is not updated here.
                markRvTags(list);

                if (activity.pageNum == 1) {
                    updateSummary(list);
                } else if (activity.dirty) {
                    goodsListView.setCheckAll(true);

                    ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> allResult = new ArrayList<>(goodsListView.getAdapter().getData2());
                    allResult.addAll(list);
                    updateSummary(allResult);
                }
            }

            @Override
            public void onDistributionNumChanged(int position, int parentPosition, int childPosition, int editNum) {
                // The three indexes select record, order code and source order in turn; the edited
                // quantity is stored there before the summary is recomputed.
                goodsListView.getAdapter().getData2().get(position).getOrderCodeList().get(parentPosition).getSourceOrderNoInfoList().get(childPosition).setEtDistributionNum(editNum);
                getReFlushButtonView();
            }
        });
    }

    public DistributionGoodsWholesaleInvoiceListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters. Inflation must come before initViews, which looks up the inflated views. The
     * warehouse request starts before listeners are wired, and its result lands later on the main
     * thread.
     */
    public DistributionGoodsWholesaleInvoiceListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.layout_tab_distribution_wholesale_invoice, this, true);
        this.context = context;
        activity = (DistributionGoodsListActivity) context;

        EventBusHelper.register(context, this);

        getWarehouseList();

        initViews();
    }

    /**
     * Set to true only after a successful cancel, finish or warehouse change. The next reset or
     * loadData then waits 1000 ms before clearing and reloading, and sets it back to false. The
     * flag stays true until that delayed reload runs.
     */
    private boolean refreshing = false;

    @Override
    public void reset() {
        // Runs on the UI thread. Returns to page 1, clears select-all, dirty and the displayed
        // totals, then reloads. Unlike loadData, it keeps the activity's filter state.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.pageNum = 1;
                checkAllBox.setChecked(false);
                chooseNumText.setText(Html.fromHtml("全选：<font color='#EE1B1B'>(0)</font>"));
                activity.dirty = false;
                totalAmountText.setText("¥ 0.00");
                Log.e("xxxxxxxxx", "refresh");
                goodsListView.setGroupType(groupType);
                // Without a pending refresh the reload is immediate. After a successful server
                // action it waits 1000 ms, and the flag is cleared only inside the delayed task.
                if (!refreshing) {
                    goodsListView.refresh();
                    activity.refreshOrders(false);
                } else {
                    goodsListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goodsListView.refresh();
                            activity.refreshOrders(false);
                            refreshing = false;
                        }
                    }, 1000);

                }
            }
        });
    }

    @Override
    public void loadData() {
        // Does the same reset as reset, and also calls activity.resetFilterState, so filters are
        // cleared before the list reloads.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.pageNum = 1;
                checkAllBox.setChecked(false);
                chooseNumText.setText(Html.fromHtml("全选：<font color='#EE1B1B'>(0)</font>"));
                activity.dirty = false;
                totalAmountText.setText("¥ 0.00");
                activity.resetFilterState();
                Log.e("xxxxxxxxx", "doReset");
                goodsListView.setGroupType(groupType);
                if (!refreshing) {
                    goodsListView.refresh();
                    activity.refreshOrders(false);
                } else {
                    goodsListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goodsListView.refresh();
                            activity.refreshOrders(false);
                            refreshing = false;
                        }
                    }, 1000);
                }
            }
        });
    }

    public void setSearchInput(EditText editText) {
    }

    @Override
    public void setCode(String code) {
    }

    @Override
    public void setSearchKeyword(String keyword) {
    }

    /**
     * Recomputes the count, total and check-all state from the full adapter list.
     */
    public void getReFlushButtonView() {
        updateSummary(goodsListView.getAdapter().getData2());
    }

    @Override
    public int getGoodsNum() {
        // Always 0 for this view.
        return 0;
    }

    @Override
    public ArrayList<SearchTypeBean> getSearchTypeList() {
        // The type codes 1 to 4 are the values setCurSearchType later stores in searchType.
        ArrayList<SearchTypeBean> typeBeans = new ArrayList<>();
        typeBeans.add(new SearchTypeBean("商品编码", 1));
        typeBeans.add(new SearchTypeBean("款式编码", 2));
        typeBeans.add(new SearchTypeBean("颜色规格", 3));
        typeBeans.add(new SearchTypeBean("商品名称", 4));
        return typeBeans;
    }

    /**
     * Requests warehouses with state 0 and kinds "1". The result is assigned on the main thread.
     * An error is only logged, and warehouseList keeps its previous contents.
     */
    public void getWarehouseList() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("state", 0);
        params.put("kinds", "1");
        ZData.getFactory(ViewDocumentsMiners.class).getWarehouseList(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ViewDocumentsMiners.WarehouseTagEntity entity = (ViewDocumentsMiners.WarehouseTagEntity) dataMiner.getData();
                        warehouseList = entity.getResponseData();
                        Log.e("仓库数据", "" + new Gson().toJson(warehouseList));
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                Log.e("请求出错", e.getErrorCode() + "," + e.getErrorMessage());
                return false;
            }
        }).setCacheEnabled(false).execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more:
                showMoreMenu();
                break;
            case R.id.tv_cancel_distribution:
                confirmCancelDistribution();
                break;
            case R.id.tv_distribution:
                confirmDistribution();
                break;
            case R.id.tv_choose_num:
            case R.id.check_all_box:
                // The box is toggled by hand here. Unchecking clears dirty, unchecks every row and
                // zeroes the labels without recomputing. Checking sets dirty, checks every row and
                // then recomputes the totals from the data. When the adapter list's string form
                // counts as empty, only a no-data toast is shown.
                if (!ToolUtils.isNullOrEmpty(goodsListView.getAdapter().getData2() + "")) {
                    checkAllBox.setChecked(!checkAllBox.isChecked());
                    if (!checkAllBox.isChecked()) {
                        activity.dirty = false;
                        goodsListView.setCheckAll(false);
                        totalAmountText.setText("¥ 0.00");
                        chooseNumText.setText(Html.fromHtml("全选：<font color='#EE1B1B'>(0)</font>"));
                    } else {
                        activity.dirty = true;
                        goodsListView.setCheckAll(true);
                        getReFlushButtonView();
                    }
                } else {
                    ToastUtil.showTextToastAsync(activity, "当前暂无数据");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sticky and delivered on the main thread, so the last posted sort choice also reaches a newly
     * registered view. price 1 sorts ascending, 2 sorts descending, and any other value restores
     * the original order.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPriceDescEvent(PriceDescEvent event) {
        if (event == null) {
            return;
        }
        if (event.price == 1) {
            sortByPriceAsc();
        } else if (event.price == 2) {
            sortByPriceDesc();
        } else {
            restoreOriginalOrder();
        }
    }

    /**
     * Only customerId is used; it is stored here and also given to goodsListView. The name, shop,
     * address and level arguments are ignored.
     */
    public void setCustomerInfo(String customerName, String customerId, String shopName, String address, int level) {
        this.customerId = customerId;
        goodsListView.setCustomerId(customerId);
    }

    @Override
    public void setCurSearchType(SearchTypeBean searchType) {
        this.searchType = searchType.getType();
    }

    /**
     * Status 1 shows only the cancel button. 0 shows the finish button as an outlined red button,
     * and 2 shows it filled red with white text. 3 hides both buttons and makes the total
     * invisible, which keeps its layout space. Any other value leaves the views unchanged.
     */
    public void setGoodsOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;

        if (orderStatus == 1) {
            cancelDistributionText.setVisibility(View.VISIBLE);
            distributionText.setVisibility(View.GONE);
            sumPriceTitleText.setVisibility(View.VISIBLE);
            totalAmountText.setVisibility(View.VISIBLE);
        }
        if (orderStatus == 0) {
            cancelDistributionText.setVisibility(View.GONE);
            distributionText.setVisibility(View.VISIBLE);
            distributionText.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_0000_30_stock_ff3939_1_solid_ffffff));
            distributionText.setTextColor(context.getResources().getColor(R.color.red_ff3939));
            sumPriceTitleText.setVisibility(View.VISIBLE);
            totalAmountText.setVisibility(View.VISIBLE);
        }
        if (orderStatus == 2) {
            cancelDistributionText.setVisibility(View.GONE);
            distributionText.setVisibility(View.VISIBLE);
            distributionText.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_0000_30_solid_ff5555_ff3838));
            distributionText.setTextColor(context.getResources().getColor(R.color.common_white));
            sumPriceTitleText.setVisibility(View.VISIBLE);
            totalAmountText.setVisibility(View.VISIBLE);
        }
        if (orderStatus == 3) {
            cancelDistributionText.setVisibility(View.GONE);
            distributionText.setVisibility(View.GONE);
            sumPriceTitleText.setVisibility(View.INVISIBLE);
            totalAmountText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sorts the adapter's own list in place by purchasePrice using Double.compare, then hands it
     * back to the adapter. Lists with 0 or 1 records return early.
     */
    public void sortByPriceAsc() {
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> allResult = goodsListView.getAdapter().getData2();
                if (ToolUtils.isNullOrEmpty(allResult + "") || allResult.size() <= 1) {
                    return;
                }

                Collections.sort(allResult, new Comparator<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean>() {
                    @Override
                    public int compare(UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean record1, UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean record2) {
                        return Double.compare(record1.getPurchasePrice(), record2.getPurchasePrice());
                    }
                });

                goodsListView.getAdapter().setDataAndNotify(allResult);
            }
        });
    }

    public void restoreOriginalOrder() {
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                // Restores the order by giving the adapter goodsListView.purchaseRecords instead
                // of the sorted getData2 list.
                goodsListView.getAdapter().setDataAndNotify(goodsListView.purchaseRecords);
            }
        });
    }

    public void sortByPriceDesc() {
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> allResult = goodsListView.getAdapter().getData2();
                if (ToolUtils.isNullOrEmpty(allResult + "") || allResult.size() <= 1) {
                    return;
                }

                Collections.sort(allResult, new Comparator<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean>() {
                    @Override
                    public int compare(UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean record1, UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean record2) {
                        // Swapping the arguments of the ascending comparator gives the descending
                        // order.
                        return Double.compare(record2.getPurchasePrice(), record1.getPurchasePrice());
                    }
                });

                goodsListView.getAdapter().setDataAndNotify(allResult);
            }
        });
    }

    /**
     * count sums the edit quantities of checked source orders, and summary sums each record's
     * purchasePrice times those quantities. A record at price 12.5 with checked orders of 2 and 3
     * gives count 5 and summary 62.5. Any unchecked source order turns allChecked false. A list
     * with no source orders leaves allChecked true until the empty check below.
     */
    public void updateSummary(ArrayList<UniqueCodePageListModel.AppPurchaseSkuDataVOIPageBean.RecordsBean> list) {
        Log.e("整个数据源", list.size() + "");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                int count = 0;
                double summary = 0;
                boolean allChecked = true;

                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < list.get(i).getOrderCodeList().size(); j++) {
                        for (int k = 0; k < list.get(i).getOrderCodeList().get(j).getSourceOrderNoInfoList().size(); k++) {
                            if (list.get(i).getOrderCodeList().get(j).getSourceOrderNoInfoList().get(k).isChecked()) {
                                count += list.get(i).getOrderCodeList().get(j).getSourceOrderNoInfoList().get(k).getEtDistributionNum();
                                summary += list.get(i).getPurchasePrice() * list.get(i).getOrderCodeList().get(j).getSourceOrderNoInfoList().get(k).getEtDistributionNum();
                                if (list.get(i).getExcType().equals("2")) {
                                    int missDistributionNum = list.get(i).getOrderCodeList().get(j).getSourceOrderNoInfoList().get(k).getEtDistributionNum();
                                }
                                if (list.get(i).getExcType().equals("6")) {
                                    int stockDistributionNum = list.get(i).getOrderCodeList().get(j).getSourceOrderNoInfoList().get(k).getEtDistributionNum();
                                }
                            } else {
                                allChecked = false;
                            }
                        }
                    }
                }

                // The check-all box and the shared dirty flag follow the data, so checking the
                // last row by hand also turns select-all on.
                activity.dirty = allChecked;
                checkAllBox.setChecked(allChecked);
                // On page 1, when ToolUtils treats the list's string form as empty, select-all is
                // forced off even though allChecked stayed true.
                if (ToolUtils.isNullOrEmpty(String.valueOf(list)) && activity.pageNum == 1) {
                    activity.dirty = false;
                    checkAllBox.setChecked(false);
                }

                // The count is rendered as HTML in red, and the total goes through
                // ToolUtils.formatPrice with a yen prefix.
                String countStr = "全选：<font color='#EE1B1B'>(" + count + ")</font>";
                chooseNumText.setText(Html.fromHtml(countStr));
                totalAmountText.setText("¥ " + ToolUtils.formatPrice(summary + ""));
            }
        });
    }
}
