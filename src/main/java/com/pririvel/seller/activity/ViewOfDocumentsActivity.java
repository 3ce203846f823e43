/*
 * Shows a pageable list of sales documents with a strip of status tabs, three sort toggles, a
 * time-range picker, a filter popup, keyword search and a bar of totals. Each control writes its
 * criteria into public query fields on listView, resets listView.pageNum to 1, then calls
 * loadViewDocuments and loadStatistics, which both send listView.getMapRes() so that the list and
 * the totals share the same criteria. Server callbacks post their UI work to the main thread
 * through TaskUtil.postMain before touching views. Warehouse and customer tags are loaded once in
 * onCreate and kept in fields for the filter popup, whose choice lists are read by index against
 * those fields. Printing a row stores its order number in posOrderNo, fetches label templates,
 * then reuses one lazily built printer dialog.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pririvel.seller.R;
import com.pririvel.seller.dialog.ViewDocumentsFilterPopupWindow;
import com.pririvel.seller.dialog.ViewDocumentsPrintPopupWindow;
import com.pririvel.seller.dialog.ViewDocumentsTimePopupWindow;
import com.pririvel.seller.model.CustomerTagModel;
import com.pririvel.seller.model.LabelTemplateModel;
import com.pririvel.seller.model.StatisticOrderModel;
import com.pririvel.seller.model.ViewDocumentsFilterPopModel;
import com.pririvel.seller.model.ViewDocumentsModel;
import com.pririvel.seller.model.WarehouseTagModel;
import com.pririvel.seller.service.ViewDocumentsMiners;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.pririvel.seller.tools.EnumConfig;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.wholesaleorderplacement.BillOfDocumentSettleUtil;
import com.pririvel.seller.view.wholesaleorderplacement.print.DialogConnectPrinterView;
import com.pririvel.seller.view.wholesaleorderplacement.viewDocuments.ViewDocumentsListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen that handles clicks on the back button, the sort headers, the time picker, the filter
 * button and the totals bar in one onClick switch on the view id; tab and list-row taps use their
 * own listeners.
 */
public class ViewOfDocumentsActivity extends BaseActivity implements View.OnClickListener {

    private TextView noDataView;
    private ImageView imgBack;
    private ImageView bottomBarImage;
    private TextView orderByTimeText;
    private TextView orderByMoneyText;
    private TextView orderByNumText;
    private TextView selectTimeText;
    private ImageView selectTimeImage;
    private TextView selectText;
    /**
     * True while bottomBarFoot is hidden (initViews sets it GONE); each tap on bottomBarLayout
     * flips this flag and the foot's visibility together.
     */
    private Boolean bottomBarExpanded = true;
    private LinearLayout bottomBarHeader;
    private LinearLayout bottomBarLayout;
    private LinearLayout bottomBarFoot;
    private TextView salesVolumeText;
    private TextView returnAmountText;
    private TextView accountsReceivableText;
    private TextView actualAmountText;
    private TextView salesCountText;
    private TextView returnCountText;
    private TextView roundingText;
    private TextView expressFeeText;
    /**
     * Remembers the last confirmed filter choices so that the popup reopens with them; it stays
     * null until the filter button is first tapped.
     */
    private ViewDocumentsFilterPopModel filterPopModel;
    private EditText searchEdit;
    private ZRecyclerView tabRecyclerView;
    private ViewDocumentsListView listView;

    DialogView printDialog;
    DialogConnectPrinterView printerDialogView;
    /**
     * Replaced by each successful template fetch in showPrintDialog and passed to
     * printerDialogView before the dialog is shown.
     */
    ArrayList<LabelTemplateModel> labelTemplates;
    /**
     * Start empty and are replaced on the main thread when their loads succeed, so a filter popup
     * opened before then gets empty lists.
     */
    ArrayList<WarehouseTagModel> warehouseTags = new ArrayList<>();
    ArrayList<CustomerTagModel> customerTags = new ArrayList<>();
    /**
     * Time-range code from the time popup: 0 to 3 map to the four preset labels, and 4 is a custom
     * range stored in startDate and endDate.
     */
    private int timeType = 0;
    /**
     * Updated only when a custom range (status 4) is chosen, so the popup can reopen with that
     * range preloaded.
     */
    String startDate = "";
    String endDate = "";
    /**
     * Three-way sort states: 1 ascending (up arrow, true), -1 descending (down arrow, false), 0
     * off (no arrow, null). Time starts at -1 to match the down arrow set in initViews, while
     * money and count start off.
     */
    private int orderByTimeState = -1;
    private int orderByMoneyState = 0;
    private int orderByNumState = 0;
    /**
     * Order number of the row whose print was confirmed; it is set before showPrintDialog and read
     * later, when the printer dialog's onSure fires.
     */
    String posOrderNo = "-1";
    // Settlement-type tags sort before all other tags, in this order.
    private static final Map<String, Integer> settleTypeCodes = new HashMap<>();
    static {
        // Lower values sort first, so these three names lead the sorted customer tag list in the
        // order of their values 1, 2 and 3.
        settleTypeCodes.put("现结", 1);
        settleTypeCodes.put("月结", 2);
        settleTypeCodes.put("日结", 3);
    }


    /**
     * Sorts in place, putting the three settlement tags first by their rank and leaving all other
     * tags in their existing relative order, because Collections.sort is stable and the comparator
     * returns 0 for two ordinary tags. Example: [A, rank 2, B, rank 1] becomes [rank 1, rank 2, A,
     * B]. A null or empty list is left as is.
     */
    public static void sortCustomerTags(ArrayList<CustomerTagModel> customerTags) {
        if (customerTags == null || customerTags.isEmpty()) {
            return;
        }
        Collections.sort(customerTags, new Comparator<CustomerTagModel>() {
            @Override
            public int compare(CustomerTagModel tag1, CustomerTagModel tag2) {
                // Null or empty tag names become "" so that the map lookup below is always given a
                // string.
                String name1 = ToolUtils.isNullOrEmpty(tag1.getTagName()) ? "" : tag1.getTagName();
                String name2 = ToolUtils.isNullOrEmpty(tag2.getTagName()) ? "" : tag2.getTagName();
                // A special tag always sorts before an ordinary one; two special tags are compared
                // by their rank values.
                boolean isTag1Special = settleTypeCodes.containsKey(name1);
                boolean isTag2Special = settleTypeCodes.containsKey(name2);
                if (isTag1Special && isTag2Special) {
                    return Integer.compare(settleTypeCodes.get(name1), settleTypeCodes.get(name2));
                } else if (isTag1Special) {
                    return -1;
                } else if (isTag2Special) {
                    return 1;
                } else {
                    // Two ordinary tags count as equal, which together with the stable sort keeps
                    // the order in which they came from the server.
                    return 0;
                }
            }
        });
    }

    /**
     * Must run after initViews, because tabRecyclerView is found there; tabAdapter is a field
     * initializer and already exists by then.
     */
    private void initTabs() {
        // Transparent 50dp dividers drawn before the first tab and not after the last one, so they
        // act as spacing between the tabs.
        ListDivider divider = new ListDivider(this, 0, DensityUtil.dip2px(this, 50f), getResources().getColor(R.color.transparent)).setDrawFirst(true).setDrawLast(false);
        RecyclerViewUtil.setupLinearList(tabRecyclerView, 0, divider);
        tabRecyclerView.setAdapter(tabAdapter);

        // Tab position is what matters: the tab click listener maps positions 0, 1 and 2 to
        // listView.sendStatus -1, 0 and 1.
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add("全部订单");
        tabs.add("未发货");
        tabs.add("全部发货");
        tabAdapter.setDataAndNotify(tabs);
    }

    /**
     * Finds every view, wires the click, refresh, row and search listeners, and sets the initial
     * UI state; onCreate calls it before initTabs and before any load.
     */
    private void initViews() {
        searchEdit = findViewById(R.id.et_search);
        noDataView = findViewById(R.id.no_data);
        noDataView.setVisibility(View.GONE);
        imgBack = findViewById(R.id.img_back);
        bottomBarImage = findViewById(R.id.bottom_bar_image);
        salesVolumeText = findViewById(R.id.sales_volume);
        returnAmountText = findViewById(R.id.return_amount);
        accountsReceivableText = findViewById(R.id.accounts_receivable);
        actualAmountText = findViewById(R.id.actual_amount_received);
        bottomBarHeader = findViewById(R.id.bottom_bar_header);
        salesCountText = findViewById(R.id.sales_figures);
        returnCountText = findViewById(R.id.number_returns);
        roundingText = findViewById(R.id.not_count_the_small_change);
        expressFeeText = findViewById(R.id.express_fee);
        bottomBarFoot = findViewById(R.id.bottom_bar_foot);
        bottomBarLayout = findViewById(R.id.bottom_bar_ll);
        imgBack.setOnClickListener(this);
        bottomBarLayout.setOnClickListener(this);
        bottomBarFoot.setVisibility(View.GONE);
        tabRecyclerView = findViewById(R.id.tab_layout);
        listView = findViewById(R.id.viewDocumentsListView);
        // Clears the list's query fields before any listener or load can read them.
        listView.resetQuery();
        listView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(SimpleDataView simpleDataView) {
                // Pull-to-refresh reloads only the list, not the totals; onLoadMore does nothing
                // here.
                loadViewDocuments();
            }

            @Override
            public void onLoadMore(SimpleDataView simpleDataView) {

            }
        });
        // Row taps split on the tapped child view: the print icon opens the print popup, and any
        // other view opens SalesSlipActivity for that row.
        listView.setOnItemClickListener(new ViewDocumentsListView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(View view, int position) {
                                                // The popup is labelled with the row's customer
                                                // name; the "" concatenation turns a null name into
                                                // the text "null" rather than passing null.
                                                if (view.getId() == R.id.img_print) {
                                                    new ViewDocumentsPrintPopupWindow(ViewOfDocumentsActivity.this, listView.getData().get(position).getCustomerName() + "").setPrintListener(new ViewDocumentsPrintPopupWindow.OnPrintListener() {
                                                        @Override
                                                        public void onPrint() {
                                                            // Reads the row at the tap position when the popup's
                                                            // print action fires, so this uses whatever record
                                                            // sits at that index at that moment.
                                                            posOrderNo = listView.getData().get(position).getPosOrderNo();
                                                            showPrintDialog();
                                                        }
                                                    });
                                                } else {
                                                    // The whole record is serialised to JSON with Gson
                                                    // and passed under the "data" extra.
                                                    Intent intent = new Intent(ViewOfDocumentsActivity.this, SalesSlipActivity.class);
                                                    intent.putExtra("data", new Gson().toJson(listView.getData().get(position)));
                                                    startActivity(intent);
                                                }
                                            }
                                        }
        );


        selectTimeText = findViewById(R.id.tv_select_time);
        selectTimeImage = findViewById(R.id.img_select_time);
        orderByTimeText = findViewById(R.id.tv_orderByTime);
        orderByMoneyText = findViewById(R.id.tv_orderByMoney);
        orderByNumText = findViewById(R.id.tv_orderByNum);
        // All three sort headers are cleared first; only the time header then gets the down arrow,
        // which matches orderByTimeState starting at -1.
        orderByTimeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        orderByMoneyText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        orderByNumText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        selectText = findViewById(R.id.tv_select);
        selectTimeText.setOnClickListener(this);
        selectTimeImage.setOnClickListener(this);
        orderByTimeText.setOnClickListener(this);
        orderByMoneyText.setOnClickListener(this);
        orderByNumText.setOnClickListener(this);
        selectText.setOnClickListener(this);
        Drawable drawable = getResources().getDrawable(R.mipmap.sort_down);
        orderByTimeText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        selectTimeText.setText("今天");

        // Only the search action of the keyboard is handled; other actions return false so the
        // default handling goes on.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
                // The key is trimmed before use, so a query of only spaces is sent as an empty
                // key.
                String key = StringUtil.trim(textView.getText().toString());
                switch (action) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // A new search restarts at page 1 and reloads both the list and the totals
                        // with the new key.
                        listView.searchKey = key;
                        listView.pageNum = 1;
                        loadViewDocuments();
                        loadStatistics();
                        KeyboardUtil.hideKeyboard(searchEdit);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /**
     * Fetches label templates of labelType 12 each time it is called, then on the main thread
     * builds the printer dialog only on its first use and reuses it afterwards, giving it the
     * fresh templates before showing it. A failed fetch shows nothing.
     */
    private void showPrintDialog() {
        ArrayMap<String, Object> requestMap = new ArrayMap<>();
        requestMap.put("labelType", 12);
        ZData.getFactory(WholesaleOrderPlacementMiners.class)
                .getLabelTemplateList(requestMap,
                        new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(final DataMiner dataMiner) {
                                // The dialog and its views are built inside this posted runnable
                                // so that all view work happens on the main thread.
                                TaskUtil.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        BaseDataEntity<ArrayList<LabelTemplateModel>> entity = ((WholesaleOrderPlacementMiners.LabelTemplateEntity) dataMiner.getData());
                                        labelTemplates = entity.getResponseData();
                                        // printerDialogView and printDialog are created together
                                        // here, so after the first success both are non-null, and
                                        // later calls only swap in the templates and show the
                                        // dialog again.
                                        if (printDialog == null) {
                                            printerDialogView = new DialogConnectPrinterView(ViewOfDocumentsActivity.this);
                                            printerDialogView.setCallBackListener(new DialogConnectPrinterView.CallBackListener() {
                                                @Override
                                                public void onBack() {
                                                    // Both callbacks close the dialog if it exists;
                                                    // onSure then prints only when a template was
                                                    // chosen.
                                                    if (printDialog != null) {
                                                        printDialog.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onSure(LabelTemplateModel labelTemplateModel) {
                                                    if (printDialog != null) {
                                                        printDialog.dismiss();
                                                    }
                                                    if (labelTemplateModel != null) {
                                                        // Prints the order stored in posOrderNo at the time
                                                        // of confirmation with the chosen template's code.
                                                        BillOfDocumentSettleUtil.printOrder(ViewOfDocumentsActivity.this, labelTemplateModel.getKmTemplateCode(), posOrderNo);
                                                    }
                                                }
                                            });
                                            // Device loading and connection start once, when the
                                            // dialog view is first built; onDestroy stops the
                                            // scan.
                                            printerDialogView.loadDevicesAndConnect();
                                            printDialog = ZAlertBottomDialog.create(ViewOfDocumentsActivity.this)
                                                    .setTitle("打印设置")
                                                    .addContentView(printerDialogView)
                                                    .hideButtons()
                                                    .showCloseButton();
                                        }
                                        // Runs on every successful fetch, so a reused dialog
                                        // always shows the latest template list.
                                        printerDialogView.setTemplateModels(labelTemplates);
                                        printDialog.show();

                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                return false;
                            }
                        })
                .setShowLoading(false).execute();
    }


    /**
     * Loads one page of documents with the list's current query. Page 1 replaces the adapter data
     * and later pages append to it; a null response model leaves the list untouched.
     */
    private void loadViewDocuments() {
        ZData.getFactory(ViewDocumentsMiners.class)
                .getOrderPage(listView.getMapRes(), new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        // The response is read on the callback thread, and only the UI updates are
                        // posted to the main thread.
                        final ViewDocumentsModel model = ((ViewDocumentsMiners.ViewDocumentsEntity) dataMiner.getData()).getResponseData();
                        if (model != null) {
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    listView.refreshComplete();
                                    // Every filter, sort and search path sets pageNum to 1 before
                                    // calling here, which is why those paths replace the list
                                    // instead of appending.
                                    if (listView.pageNum == 1) {
                                        listView.getAdapter().setDataAndNotify(model.getRecords());
                                    } else {
                                        listView.getAdapter().addDataAndNotify(model.getRecords());
                                    }
                                    // noDataView is shown when the records are null, the page came
                                    // back short, or the pages requested already exceed the total.
                                    // Example: with pageSize 20 and total 50, page 2 returns 20
                                    // records and 2*20=40 is not over 50, so it stays hidden; page
                                    // 3 returns 10 records, which is fewer than 20, so it is
                                    // shown.
                                    if (ToolUtils.isNullOrEmpty("" + model.getRecords()) || model.getRecords().size() < listView.pageSize || listView.pageNum * listView.pageSize > model.getTotal()) {
                                        noDataView.setVisibility(View.VISIBLE);
                                    } else {
                                        noDataView.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        Log.e("请求出错", dataMinerError.getErrorCode() + "," + dataMinerError.getErrorMessage());
                        return false;
                    }
                })
                .setShowLoading(false).execute();
    }

    /**
     * Loads the totals for the same query map that the list uses, so the totals follow the current
     * tab, filters, time range and search. It uses fetch with OnlyRemote, while the other loads
     * call execute.
     */
    private void loadStatistics() {
        ZData.getFactory(ViewDocumentsMiners.class)
                .getStatisticOrder(listView.getMapRes(), new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        // The model is used in the posted runnable without a null check, so each
                        // getter below runs on the response data.
                        final StatisticOrderModel model = ((ViewDocumentsMiners.StatisticOrderEntity) dataMiner.getData()).getResponseData();
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // Money totals are formatted with ToolUtils.formatPrice; the two
                                // item counts below are shown as raw numbers.
                                salesVolumeText.setText(ToolUtils.formatPrice(model.getTotalSaleAmount() + ""));
                                returnAmountText.setText(ToolUtils.formatPrice(model.getTotalReturnAmount() + ""));
                                accountsReceivableText.setText(ToolUtils.formatPrice(model.getTotalPayableAmount() + ""));
                                actualAmountText.setText(ToolUtils.formatPrice(model.getTotalPaidAmount() + ""));
                                salesCountText.setText(model.getSaleItemCount() + "");
                                returnCountText.setText(model.getReturnItemCount() + "");
                                roundingText.setText(ToolUtils.formatPrice(model.getTotalRoundingAmount() + ""));
                                expressFeeText.setText(ToolUtils.formatPrice(model.getTotalShippingFee() + ""));
                            }
                        });

                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        Log.e("请求出错", dataMinerError.getErrorCode() + "," + dataMinerError.getErrorMessage());
                        return false;
                    }
                })
                .setShowLoading(false).fetch(DataMiner.FetchType.OnlyRemote);
    }

    /**
     * Loads the warehouses with state 0 for the filter popup and replaces warehouseTags on the
     * main thread when the load succeeds.
     */
    public void loadWarehouseTags() {
        ArrayMap<String, Object> params = new ArrayMap();
        params.put("state", 0);
        ZData.getFactory(ViewDocumentsMiners.class)
                .getWarehouseList(params,
                        new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(final DataMiner dataMiner) {
                                TaskUtil.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        BaseDataEntity<ArrayList<WarehouseTagModel>> entity = ((ViewDocumentsMiners.WarehouseTagEntity) dataMiner.getData());
                                        // Replacing the list reference means the filter popup
                                        // reads the new list on its next opening; the index
                                        // mapping in onConfirm reads this same field.
                                        warehouseTags = entity.getResponseData();
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                Log.e("请求出错", dataMinerError.getErrorCode() + "," + dataMinerError.getErrorMessage());
                                return false;
                            }
                        })
                .setShowLoading(false).execute();
    }

    /**
     * Tab strip adapter: the tab whose position equals sortType is drawn selected, with a colored
     * underline view, and the others get a transparent background.
     */
    RecyclerViewBaseAdapter tabAdapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
            View itemView = View.inflate(viewGroup.getContext(), R.layout.view_documents_tab_layout_text_view, null);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new SimpleViewHolder(itemView);
        }

        @Override
        protected void bindData(SimpleViewHolder simpleViewHolder, String text, int i) {
            TextView tvText = simpleViewHolder.itemView.findViewById(R.id.tv_text);
            View view = simpleViewHolder.itemView.findViewById(R.id.view_bg);

            tvText.setText(text);
            // sortType defaults to 0, so the first tab is selected until another tab is tapped.
            tvText.setSelected(i == sortType);
            view.setBackgroundColor(ColorUtil.parseColor(i == sortType ? "#FF5564" : "#00000000"));
        }
    }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<String>() {
        @Override
        public void onItemClick(View view, String data, int position) {
            // notifyDataSetChanged rebinds every tab, so the old selection loses its highlight and
            // the new one gains it.
            sortType = position;
            tabAdapter.notifyDataSetChanged();
            // Tab positions map to sendStatus values: 0 to -1, 1 to 0, and any other position to
            // 1.
            if (sortType == 0) {
                listView.sendStatus = -1;
            } else if (sortType == 1) {
                listView.sendStatus = 0;
            } else {
                listView.sendStatus = 1;
            }
            listView.pageNum = 1;
            loadViewDocuments();
            loadStatistics();
        }
    }).setBackgroundResource(R.color.transparent);

    /**
     * Index of the selected tab; it is read by both the binding code and the click handler of
     * tabAdapter.
     */
    private int sortType;

    @Override
    public void onClick(View v) {
        // Holds whichever arrow drawable a sort branch loads before putting it on its header.
        Drawable drawable;
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_orderByTime:
                // Time cycles -1 to 1 to 0 to -1. From the initial -1, the first tap sorts
                // ascending with an up arrow, the second clears the sort, and the third sorts
                // descending again.
                if (orderByTimeState == 0) {
                    orderByTimeState = -1;
                    listView.orderTimeOrderType = false;
                    drawable = getResources().getDrawable(R.mipmap.sort_down);
                    orderByTimeText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else if (orderByTimeState == 1) {
                    orderByTimeState = 0;
                    listView.orderTimeOrderType = null;
                    orderByTimeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else if (orderByTimeState == -1) {
                    orderByTimeState = 1;
                    listView.orderTimeOrderType = true;
                    drawable = getResources().getDrawable(R.mipmap.sort_up);
                    orderByTimeText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                // Only one sort is active at a time: choosing time sets the money and count states
                // to 0, with null query values and no arrows.
                orderByNumState = 0;
                listView.saleCountOrderType = null;
                orderByNumText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                orderByMoneyState = 0;
                listView.payableAmountOrderType = null;
                orderByMoneyText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // Every sort change restarts at page 1 and reloads both the list and the totals.
                listView.pageNum = 1;
                loadViewDocuments();
                loadStatistics();
                break;
            case R.id.tv_orderByMoney:
                // Money and count cycle 0 to -1 to 1 to 0, so from off the first tap sorts
                // descending with a down arrow. Example: after a time sort has set moneyState to
                // 0, one tap on money gives -1 and false.
                if (orderByMoneyState == 0) {
                    orderByMoneyState = -1;
                    listView.payableAmountOrderType = false;
                    drawable = getResources().getDrawable(R.mipmap.sort_down);
                    orderByMoneyText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else if (orderByMoneyState == 1) {
                    orderByMoneyState = 0;
                    listView.payableAmountOrderType = null;
                    orderByMoneyText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else if (orderByMoneyState == -1) {
                    orderByMoneyState = 1;
                    listView.payableAmountOrderType = true;
                    drawable = getResources().getDrawable(R.mipmap.sort_up);
                    orderByMoneyText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                // Time is set to state 0 here, not back to its initial -1, so its next tap takes
                // the 0 branch and sorts descending.
                orderByTimeState = 0;
                listView.orderTimeOrderType = null;
                orderByTimeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                orderByNumState = 0;
                listView.saleCountOrderType = null;
                orderByNumText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                listView.pageNum = 1;
                loadViewDocuments();
                loadStatistics();
                break;
            case R.id.tv_orderByNum:
                // Same three-way cycle as money, writing listView.saleCountOrderType.
                if (orderByNumState == 0) {
                    orderByNumState = -1;
                    listView.saleCountOrderType = false;
                    drawable = getResources().getDrawable(R.mipmap.sort_down);
                    orderByNumText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else if (orderByNumState == 1) {
                    orderByNumState = 0;
                    listView.saleCountOrderType = null;
                    orderByNumText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else if (orderByNumState == -1) {
                    orderByNumState = 1;
                    listView.saleCountOrderType = true;
                    drawable = getResources().getDrawable(R.mipmap.sort_up);
                    orderByNumText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                // Clears the time and money sorts, as the other two branches do for their
                // counterparts.
                orderByTimeState = 0;
                listView.orderTimeOrderType = null;
                orderByTimeText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                orderByMoneyState = 0;
                listView.payableAmountOrderType = null;
                orderByMoneyText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                listView.pageNum = 1;
                loadViewDocuments();
                loadStatistics();
                break;
            case R.id.tv_select_time:
            case R.id.img_select_time:
                ViewDocumentsTimePopupWindow window = new ViewDocumentsTimePopupWindow(ViewOfDocumentsActivity.this, "下单时间", timeType);
                // The previous custom range is passed back only when the current selection is
                // custom (type 4).
                if (timeType == 4) {
                    window.setTimeRange(startDate, endDate);
                }
                window.setOnTimeSelectListener(new ViewDocumentsTimePopupWindow.OnTimeSelectListener() {
                                                   @Override
                                                   public void onTimeSelected(String startTime, String endTime, int status) {
                                                       timeType = status;
                                                       // Statuses 0 to 3 only change the label; the start
                                                       // and end times passed in are still written to
                                                       // listView below for every status.
                                                       if (status == 0) {
                                                           selectTimeText.setText("今天");
                                                       } else if (status == 1) {
                                                           selectTimeText.setText("昨天");
                                                       } else if (status == 2) {
                                                           selectTimeText.setText("近7天");
                                                       } else if (status == 3) {
                                                           selectTimeText.setText("近30天");
                                                       } else if (status == 4) {
                                                           startDate = startTime;
                                                           endDate = endTime;
                                                           // substring(5, 10) needs both strings to have at
                                                           // least ten characters, or it throws. For a value
                                                           // laid out as yyyy-MM-dd it yields MM-dd, so the
                                                           // label reads as the start MM-dd, the joining
                                                           // character, then the end MM-dd.
                                                           selectTimeText.setText(startTime.substring(5, 10) + "至" + endTime.substring(5, 10));
                                                       }
                                                       // The picker's times are written into the query
                                                       // whatever the status, then the list and totals
                                                       // reload from page 1.
                                                       listView.startTime = startTime;
                                                       listView.endTime = endTime;
                                                       listView.pageNum = 1;
                                                       loadViewDocuments();
                                                       loadStatistics();
                                                   }
                                               }

                );
                break;
            case R.id.bottom_bar_ll:
                // The arrow and the foot's visibility change together, so the icon always matches
                // whether the foot is shown.
                if (bottomBarExpanded) {
                    bottomBarImage.setImageDrawable(getResources().getDrawable(R.mipmap.arrow_down));
                    bottomBarFoot.setVisibility(View.VISIBLE);
                    bottomBarExpanded = false;
                } else {
                    bottomBarImage.setImageDrawable(getResources().getDrawable(R.mipmap.arrow_up));
                    bottomBarFoot.setVisibility(View.GONE);
                    bottomBarExpanded = true;
                }
                break;
            case R.id.tv_select:
                // The model and its choice lists are created only on the first opening; later
                // openings reuse the model returned by the last confirm.
                if (ToolUtils.isNullOrEmpty("" + filterPopModel)) {
                    filterPopModel = new ViewDocumentsFilterPopModel();
                    // Both choice lists start empty, because the constructor argument sets only
                    // capacity; their entries are read by index against customerTags and
                    // warehouseTags.
                    ArrayList<Boolean> customLabels = new ArrayList<>(customerTags.size());
                    filterPopModel.setCustomerLabelFilterPopChooseList(customLabels);

                    ArrayList<Boolean> storeHouses = new ArrayList<>(warehouseTags.size());
                    filterPopModel.setShoppingWarehouseFilterPopChooseList(storeHouses);
                }
                new ViewDocumentsFilterPopupWindow(ViewOfDocumentsActivity.this, customerTags, warehouseTags, filterPopModel)
                        .setOnConfirmListener(new ViewDocumentsFilterPopupWindow.mOnConfirmListener() {
                            @Override
                            public void onConfirm(ViewDocumentsFilterPopModel model) {
                                // Each confirm rebuilds every filter field of listView from the
                                // returned model, so earlier choices do not carry over.
                                filterPopModel = model;
                                listView.paymentStatusList.clear();
                                // Paid adds 1 and unpaid adds 2; both flags give [1, 2] and
                                // neither gives an empty list.
                                if (filterPopModel.getPaidFlag()) {
                                    listView.paymentStatusList.add(1);
                                }
                                if (filterPopModel.getUnpaidFlag()) {
                                    listView.paymentStatusList.add(2);
                                }
                                if (!filterPopModel.getPaidFlag() && !filterPopModel.getUnpaidFlag()) {
                                    listView.paymentStatusList.clear();
                                }

                                // When several return flags are set, the later check wins, in the
                                // order has-return 1, no-return 3, only-return 2, so only-return
                                // takes precedence; with none set, itemType is -1.
                                if (filterPopModel.getHasReturnFlag()) {
                                    listView.itemType = 1;
                                }
                                if (filterPopModel.getNoReturnFlag()) {
                                    listView.itemType = 3;
                                }
                                if (filterPopModel.getOnlyReturnFlag()) {
                                    listView.itemType = 2;
                                }
                                if (!filterPopModel.getOnlyReturnFlag() && !filterPopModel.getNoReturnFlag() && !filterPopModel.getHasReturnFlag()) {
                                    listView.itemType = -1;
                                }
                                // Each checked source flag adds its EnumConfig.SourceTypeByWeb
                                // value; with none checked the list stays empty.
                                listView.sourceTypeByWebList.clear();
                                if (filterPopModel.getCreateByHandOrderFlag()) {
                                    listView.sourceTypeByWebList.add(EnumConfig.SourceTypeByWeb.WEB_CREATE);
                                }
                                if (filterPopModel.getCreateByExcelFlag()) {
                                    listView.sourceTypeByWebList.add(EnumConfig.SourceTypeByWeb.EXCEL_CREATE);
                                }
                                if (filterPopModel.getUserPushOrderFlag()) {
                                    listView.sourceTypeByWebList.add(EnumConfig.SourceTypeByWeb.USER_CREATE);
                                }

                                // Index i of the choice list maps to customerTags.get(i), so the
                                // choice list must follow the sorted order that customerTags had
                                // when the popup showed it.
                                listView.customerTagList.clear();
                                if (!ToolUtils.isNullOrEmpty("" + filterPopModel.getCustomerLabelFilterPopChooseList())) {
                                    for (int i = 0; i < filterPopModel.getCustomerLabelFilterPopChooseList().size(); i++) {
                                        boolean isSelect = filterPopModel.getCustomerLabelFilterPopChooseList().get(i);
                                        if (isSelect) {
                                            // The tag name, not an id, is what gets sent as the
                                            // customer filter.
                                            String tagName = customerTags.get(i).getTagName();
                                            listView.customerTagList.add(tagName);
                                        }
                                    }
                                }
                                // Warehouse choices map by index to warehouseTags, and each int id
                                // is widened to long for warehouseIdList.
                                listView.warehouseIdList.clear();
                                if (!ToolUtils.isNullOrEmpty("" + filterPopModel.getShoppingWarehouseFilterPopChooseList())) {
                                    for (int i = 0; i < filterPopModel.getShoppingWarehouseFilterPopChooseList().size(); i++) {
                                        boolean isSelect = filterPopModel.getShoppingWarehouseFilterPopChooseList().get(i);
                                        if (isSelect) {
                                            int warehouseId = warehouseTags.get(i).getId();
                                            listView.warehouseIdList.add((long) warehouseId);
                                        }
                                    }
                                }
                                // The new filters take effect from page 1 for both the list and
                                // the totals.
                                listView.pageNum = 1;
                                loadViewDocuments();
                                loadStatistics();
                            }

                            @Override
                            public void onReset() {
                                // Reset clears only the list's query fields; it neither reloads
                                // nor changes filterPopModel.
                                listView.resetQuery();
                            }
                        })
                ;
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews, whose findViewById calls need it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_of_documents);
        initViews();
        // initTabs needs tabRecyclerView, which initViews has just found.
        initTabs();
        // The two tag loads are independent and finish in any order; they only fill the fields
        // used by the filter popup.
        loadWarehouseTags();
        loadCustomerTags();
        // The totals are loaded here. The list is filled by its own refresh.
        loadStatistics();
        listView.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Scanning is stopped only if the printer view was ever built, that is, after at least one
        // successful template fetch.
        if (printerDialogView != null && printerDialogView.isActivated()) {
            printerDialogView.stopScan();
        }
    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }


    /**
     * Loads the customer tags and, on the main thread, stores them and sorts them in place so that
     * the settlement tags come first.
     */
    public void loadCustomerTags() {
        ZData.getFactory(ViewDocumentsMiners.class)
                .getCustomerTagList(
                        new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(final DataMiner dataMiner) {
                                TaskUtil.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        BaseDataEntity<ArrayList<CustomerTagModel>> entity = ((ViewDocumentsMiners.CustomerTagEntity) dataMiner.getData());
                                        // The list is sorted after it is assigned but in the same
                                        // runnable, so the filter popup never sees it unsorted.
                                        customerTags = entity.getResponseData();
                                        sortCustomerTags(customerTags);
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                return false;
                            }
                        })
                .setShowLoading(false).execute();
    }


}
