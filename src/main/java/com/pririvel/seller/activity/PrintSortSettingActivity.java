/*
 * Lets a seller edit the store's print-sorting rules: the sort dimension, the default attribute
 * order, the order-time direction and an ordered list of custom keywords. onCreate takes the store
 * from the logged-in user, requests the saved rules and fills the three labels and the keyword
 * chip list from the reply. Each wheel dialog changes its label and index at once and then posts
 * the chosen value to the default-rules endpoint. Adding keywords and dragging chips both post the
 * whole comma-joined keyword list to the custom-rules endpoint. Every successful reply replaces
 * storePrintRules and refreshes the chips, and the add-keyword dialog reads that field for its
 * limit check.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.pririvel.seller.GetPrintSortDataUtil;
import com.pririvel.seller.ItemTouchHelper.ItemTouchHelperCallback;
import com.pririvel.seller.ItemTouchHelper.PrintSortSettingAdapter;
import com.pririvel.seller.R;
import com.pririvel.seller.dialog.WheelViewDialog;
import com.pririvel.seller.model.PrintDataModel;
import com.pririvel.seller.model.StorePrintRulesModel;
import com.pririvel.seller.service.PHPDistributionMiners;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZAddKeyWordDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class PrintSortSettingActivity extends TitleBarActivity implements View.OnClickListener {
    @BindView(R.id.tv_add_keyword)
    TextView tvAddKeyword;
    @BindView(R.id.tv_print_time_sort)
    TextView tvPrintTimeSort;
    @BindView(R.id.tv_printer_sort_rule)
    TextView tvPrinterSortRule;
    @BindView(R.id.tv_sort_rule)
    TextView tvSortRule;
    @BindView(R.id.zrecy_print_sort)
    ZRecyclerView zrecyPrintSort;
    /**
     * Created in onCreate after the rules request has been started; every success handler in this
     * class calls setKeywords on it.
     */
    private PrintSortSettingAdapter adapter;
    /**
     * Preselected position in the order-time wheel. It is set from omsCreateTimeSort on load and
     * from the selection on confirm.
     */
    private int printTimeSortIndex = 0;
    /**
     * Label chosen by applyDefaultSort. It is shown on tvPrinterSortRule only after a load whose
     * defaultSort is non-null.
     */
    private String printerSortLabel;
    /**
     * Preselected position in the printer-sort wheel. applyDefaultSort maps the saved code to this
     * value, and the dialog sets it on confirm.
     */
    private int printerSortIndex = 0;
    /**
     * Null when no user is logged in. In that case every request is still sent, but its data
     * object has no storeId.
     */
    private Store store;
    /**
     * Last rules object returned by any endpoint. Each successful reply overwrites it, and
     * showAddKeywordDialog reads its customSort when counting keywords.
     */
    private StorePrintRulesModel storePrintRules;
    /**
     * Set straight from getSortDimension on load, so the stored dimension value is used as the
     * wheel position.
     */
    private int sortRuleIndex = 0;

    /**
     * Opens the sort-dimension wheel at sortRuleIndex. On confirm the label and index change
     * before the server answers, so they stay changed even if the request fails.
     */
    private void showSortRuleDialog() {
        final WheelViewDialog dialog = WheelViewDialog.create(this);
        final ArrayList<PrintDataModel> items = GetPrintSortDataUtil.getSortRuleData();
        dialog.setCurrentItem2(this.sortRuleIndex);
        dialog.setCyclic2(false);
        dialog.setTextColorCenter2(ColorUtil.parseColor("#EE7781"));
        dialog.setTextColorOut2(ColorUtil.parseColor("#999999"));
        dialog.setDividerColor2(ColorUtil.parseColor("#00FFFFFF"));
        dialog.setSelectBgColor2(ColorUtil.parseColor("#00ffffff"));
        dialog.setItemsVisibleCount2(5);
        dialog.setTextSize2(16.0f);
        dialog.setDividerType2(WheelView.DividerType.FILL);
        dialog.setLineSpacingMultiplier2(5.0f);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintSortSettingActivity.this.tvSortRule.setText(items.get(dialog.getSelectedIndex()).getName());
                // The index is kept so that reopening the dialog starts at the last confirmed
                // choice.
                PrintSortSettingActivity.this.setSortRuleIndex(dialog.getSelectedIndex());
                ArrayMap params = new ArrayMap();
                SimpleArrayMap fields = new ArrayMap();
                // Without a store, fields stays empty and the request still goes out.
                if (PrintSortSettingActivity.this.store != null) {
                    fields.put("storeId", PrintSortSettingActivity.this.store.getStore_id());
                    // The item's type is converted to an int before it is sent as sortDimension.
                    fields.put("sortDimension", NumberUtil.toInt(items.get(dialog.getSelectedIndex()).getType()));
                }
                params.put("data", ZJson.toJson(fields));
                ZData.getFactory(PHPDistributionMiners.class).updateStoreAppPrintDefaultRules(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        BaseDataEntity entity = (PHPDistributionMiners.storePrintRulesEntity) dataMiner.getData();
                        // Only the keyword chips are refreshed from the reply; the label keeps the
                        // text chosen locally.
                        PrintSortSettingActivity.this.storePrintRules = (StorePrintRulesModel) entity.getResponseData();
                        if (PrintSortSettingActivity.this.storePrintRules != null) {
                            PrintSortSettingActivity.this.adapter.setKeywords(PrintSortSettingActivity.this.storePrintRules.getCustomSort());
                        }
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).setShowLoading(false).execute();
            }
        });
        dialog.setPrintItems(items);
        dialog.show();
    }

    /**
     * Maps the saved defaultSort code to a wheel position and label by exact string match. For
     * example "1,0,2" gives index 1 and the size-series-color label, and "0,2,1,100" gives index
     * 7. A code matching none of the eight strings leaves both the index and the label as they
     * were.
     */
    private void applyDefaultSort(StorePrintRulesModel storePrintRulesModel) {
        if (StringUtil.isEqual(storePrintRulesModel.getDefaultSort(), "0,1,2")) {
            setPrinterSortIndex(0);
            setPrinterSortLabel("相同系列  -  相同尺码  -  相同颜色");
        } else if (StringUtil.isEqual(storePrintRulesModel.getDefaultSort(), "1,0,2")) {
            setPrinterSortIndex(1);
            setPrinterSortLabel("相同尺码  -  相同系列  -  相同颜色");
        } else if (StringUtil.isEqual(storePrintRulesModel.getDefaultSort(), "2,0,1")) {
            setPrinterSortIndex(2);
            setPrinterSortLabel("相同颜色  - 相同系列  -  相同尺码");
        } else if (StringUtil.isEqual(storePrintRulesModel.getDefaultSort(), "0,2,1")) {
            setPrinterSortIndex(3);
            setPrinterSortLabel("相同系列  -  相同颜色  - 相同尺码");
        } else if (StringUtil.isEqual(storePrintRulesModel.getDefaultSort(), "0,3")) {
            setPrinterSortIndex(4);
            setPrinterSortLabel("相同系列  - 相同颜色尺码");
        } else if (StringUtil.isEqual(storePrintRulesModel.getDefaultSort(), "4,5")) {
            setPrinterSortIndex(5);
            setPrinterSortLabel("相同链接  - 相同规格");
        } else if (StringUtil.isEqual(storePrintRulesModel.getDefaultSort(), "6,1,2")) {
            setPrinterSortIndex(6);
            setPrinterSortLabel("相同商品 - 相同尺码 - 相同颜色");
        } else if (StringUtil.isEqual(storePrintRulesModel.getDefaultSort(), "0,2,1,100")) {
            setPrinterSortIndex(7);
            setPrinterSortLabel("相同系列-相同颜色-相同尺码-数量多到少");
        }
    }

    /**
     * Takes one or more comma-separated keywords, checks them, and sends the saved keywords
     * followed by the new ones as a single string.
     */
    private void showAddKeywordDialog() {
        ZAddKeyWordDialog.create(this).setTitle("添加关键词").setOnSureClickListener(new ZAddKeyWordDialog.OnSureClickListener() {
            @Override
            public void onSure(View v, String inputText) {
                ArrayList newKeywords = new ArrayList();
                StringBuilder sb = new StringBuilder("");
                // The pattern \s* strips every whitespace character, and full-width commas become
                // ASCII commas before the split. For example "ab, cd，ef" gives ab, cd and ef.
                // Empty input gives one empty piece, because split returns the whole string when
                // there is no separator.
                String[] pieces = inputText.replaceAll("\\s*", "").replaceAll("，", ",").split(",");
                int i = 0;
                int existingCount = 0;
                for (int pieceIndex = 0; pieceIndex < pieces.length; pieceIndex++) {
                    // Repeats inside the input are dropped, and the first occurrence keeps its
                    // place.
                    if (!newKeywords.contains(pieces[pieceIndex])) {
                        newKeywords.add(pieces[pieceIndex]);
                    }
                    // A single piece over 10 characters rejects the whole input with a toast, and
                    // nothing is sent.
                    if (pieces[pieceIndex].length() > 10) {
                        ToastUtil.showTextToast(PrintSortSettingActivity.this, "每个关键词最多不超过10个字符！");
                        return;
                    }
                }
                // Saved keywords are written first, so they keep their order ahead of the new
                // ones. existingCount counts only saved keywords that are not among the new ones.
                if (PrintSortSettingActivity.this.storePrintRules != null && PrintSortSettingActivity.this.storePrintRules.getCustomSort() != null) {
                    ArrayList<String> customSort = PrintSortSettingActivity.this.storePrintRules.getCustomSort();
                    for (int customIndex = 0; customIndex < customSort.size(); customIndex++) {
                        existingCount += newKeywords.contains(customSort.get(customIndex)) ? 0 : 1;
                        StringBuilder next = new StringBuilder();
                        next.append((Object) sb);
                        // Only the first element is written without a leading comma, so the result
                        // reads "a,b,c".
                        next.append(StringUtil.isNotEmpty(sb.toString()) ? "," + customSort.get(customIndex) : customSort.get(customIndex));
                        sb = next;
                    }
                }
                // New keywords are appended in the order entered, including ones already saved.
                // For example, saved a,b plus input b,c builds "a,b,b,c" with a count of 1 + 2 =
                // 3.
                while (i < newKeywords.size()) {
                    StringBuilder next = new StringBuilder();
                    next.append((Object) sb);
                    next.append(StringUtil.isNotEmpty(sb.toString()) ? "," + ((String) newKeywords.get(i)) : (String) newKeywords.get(i));
                    i++;
                    sb = next;
                }
                // Existing keywords and the newly entered distinct keywords together count toward
                // the limit of 20; a new keyword that is already saved counts once. For example,
                // 15 existing and 6 other new keywords show a toast and nothing is sent.
                if (existingCount + newKeywords.size() <= 20) {
                    // Within the limit, the joined list is sent with state 1 through the same path
                    // that drag reordering uses.
                    ArrayMap params = new ArrayMap();
                    SimpleArrayMap fields = new ArrayMap();
                    if (PrintSortSettingActivity.this.store != null) {
                        fields.put("storeId", PrintSortSettingActivity.this.store.getStore_id());
                        fields.put("state", 1);
                        fields.put("customSort", sb.toString());
                    }
                    params.put("data", ZJson.toJson(fields));
                    PrintSortSettingActivity.this.submitPrintRules(params);
                    return;
                }
                // Reached only when the limit check fails; the keywords entered are not kept.
                ToastUtil.showTextToast(PrintSortSettingActivity.this, "关键词设置最多不可超过20个！");
            }
        }).setInfuseText("注：\n1、当输入多个关键词时，关键词之间请用“,”隔开\n2、关键词从商品名称里面截取，且关键词最多可设置20个\n3、若存在重复的关键词，将会把重复的关键词过滤掉").show();
    }

    /**
     * Posts custom-keyword params. On success it moves to the main thread through
     * TaskUtil.postMain, then replaces storePrintRules and refreshes the chips. onDataError only
     * returns false, so after a failure the chips keep their local order.
     */
    private void submitPrintRules(ArrayMap<String, Object> params) {
        ZData.getFactory(PHPDistributionMiners.class).updateStoreAppPrintCustomRules(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // The cast requires the reply data to be a storePrintRulesEntity; any
                        // other type throws ClassCastException.
                        BaseDataEntity entity = (PHPDistributionMiners.storePrintRulesEntity) dataMiner.getData();
                        PrintSortSettingActivity.this.storePrintRules = (StorePrintRulesModel) entity.getResponseData();
                        if (PrintSortSettingActivity.this.storePrintRules != null) {
                            PrintSortSettingActivity.this.adapter.setKeywords(PrintSortSettingActivity.this.storePrintRules.getCustomSort());
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Requests the saved rules for the store and, on success, fills every label and the chip list
     * from them. If the reply is null, all fields keep their initial values.
     */
    private void loadStorePrintRules() {
        ArrayMap params = new ArrayMap();
        SimpleArrayMap fields = new ArrayMap();
        Store store = this.store;
        if (store != null) {
            fields.put("storeId", store.getStore_id());
        }
        params.put("data", ZJson.toJson(fields));
        ZData.getFactory(PHPDistributionMiners.class).getStorePrintRules(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        BaseDataEntity entity = (PHPDistributionMiners.storePrintRulesEntity) dataMiner.getData();
                        PrintSortSettingActivity.this.storePrintRules = (StorePrintRulesModel) entity.getResponseData();
                        if (PrintSortSettingActivity.this.storePrintRules != null) {
                            // The dimension value is also used directly as the wheel position for
                            // showSortRuleDialog.
                            PrintSortSettingActivity.this.sortRuleIndex = PrintSortSettingActivity.this.storePrintRules.getSortDimension();
                            TextView textView = PrintSortSettingActivity.this.tvSortRule;
                            // A dimension of 0 shows one label, and any other value shows the
                            // other.
                            String sortRuleText = "唯一码";
                            if (PrintSortSettingActivity.this.storePrintRules.getSortDimension() != 0) {
                                sortRuleText = "订单";
                            }
                            textView.setText(sortRuleText);
                            // applyDefaultSort must run before the label is shown, because it sets
                            // printerSortLabel. A non-null code it does not recognise shows
                            // whatever label was set before, which is null on the first load.
                            PrintSortSettingActivity.this.applyDefaultSort(PrintSortSettingActivity.this.storePrintRules);
                            if (PrintSortSettingActivity.this.storePrintRules.getDefaultSort() != null) {
                                PrintSortSettingActivity.this.tvPrinterSortRule.setText(PrintSortSettingActivity.this.printerSortLabel);
                            }
                            // A time sort of 0 picks the early-first label; any other value picks
                            // the late-first label. The same value becomes the wheel position.
                            PrintSortSettingActivity.this.printTimeSortIndex = PrintSortSettingActivity.this.storePrintRules.getOmsCreateTimeSort();
                            PrintSortSettingActivity.this.tvPrintTimeSort.setText(PrintSortSettingActivity.this.storePrintRules.getOmsCreateTimeSort() == 0 ? "下单时间早先打印" : "下单时间晚先打印");
                            // An empty or null keyword list leaves the chips untouched, unlike the
                            // update handlers, which pass the list on without checking it.
                            if (PrintSortSettingActivity.this.storePrintRules.getCustomSort() != null && PrintSortSettingActivity.this.storePrintRules.getCustomSort().size() > 0) {
                                PrintSortSettingActivity.this.adapter.setKeywords(PrintSortSettingActivity.this.storePrintRules.getCustomSort());
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Opens the default-order wheel at printerSortIndex. Unlike the other two dialogs, it sends
     * the item's type unconverted as defaultSort, the same kind of code string that
     * applyDefaultSort matches on load.
     */
    private void showPrinterSortDialog() {
        final WheelViewDialog dialog = WheelViewDialog.create(this);
        final ArrayList<PrintDataModel> items = GetPrintSortDataUtil.getPrinterSortData();
        dialog.setCurrentItem2(this.printerSortIndex);
        dialog.setCyclic2(false);
        dialog.setTextColorCenter2(ColorUtil.parseColor("#EE7781"));
        dialog.setTextColorOut2(ColorUtil.parseColor("#999999"));
        dialog.setDividerColor2(ColorUtil.parseColor("#00FFFFFF"));
        dialog.setSelectBgColor2(ColorUtil.parseColor("#00ffffff"));
        dialog.setItemsVisibleCount2(5);
        dialog.setTextSize2(16.0f);
        dialog.setDividerType2(WheelView.DividerType.FILL);
        dialog.setLineSpacingMultiplier2(5.0f);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintSortSettingActivity.this.tvPrinterSortRule.setText(items.get(dialog.getSelectedIndex()).getName());
                // Keeps the wheel position in step with the label, which applyDefaultSort
                // otherwise sets only on load.
                PrintSortSettingActivity.this.setPrinterSortIndex(dialog.getSelectedIndex());
                ArrayMap params = new ArrayMap();
                SimpleArrayMap fields = new ArrayMap();
                if (PrintSortSettingActivity.this.store != null) {
                    fields.put("storeId", PrintSortSettingActivity.this.store.getStore_id());
                    fields.put("defaultSort", items.get(dialog.getSelectedIndex()).getType());
                }
                params.put("data", ZJson.toJson(fields));
                ZData.getFactory(PHPDistributionMiners.class).updateStoreAppPrintDefaultRules(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        BaseDataEntity entity = (PHPDistributionMiners.storePrintRulesEntity) dataMiner.getData();
                        // Only the chips are refreshed from the reply; the label and index keep
                        // the local choice.
                        PrintSortSettingActivity.this.storePrintRules = (StorePrintRulesModel) entity.getResponseData();
                        if (PrintSortSettingActivity.this.storePrintRules != null) {
                            PrintSortSettingActivity.this.adapter.setKeywords(PrintSortSettingActivity.this.storePrintRules.getCustomSort());
                        }
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).setShowLoading(false).execute();
            }
        });
        dialog.setPrintItems(items);
        dialog.show();
    }

    /**
     * Opens the order-time wheel at printTimeSortIndex. On confirm it sends the item's type as an
     * int omsCreateTimeSort, following the same label-first, request-second order as the other
     * dialogs.
     */
    private void showPrintTimeSortDialog() {
        final WheelViewDialog dialog = WheelViewDialog.create(this);
        final ArrayList<PrintDataModel> items = GetPrintSortDataUtil.getPrintTimeSortData();
        dialog.setCurrentItem2(this.printTimeSortIndex);
        dialog.setCyclic2(false);
        dialog.setTextColorCenter2(ColorUtil.parseColor("#EE7781"));
        dialog.setTextColorOut2(ColorUtil.parseColor("#999999"));
        dialog.setDividerColor2(ColorUtil.parseColor("#00FFFFFF"));
        dialog.setSelectBgColor2(ColorUtil.parseColor("#00ffffff"));
        dialog.setItemsVisibleCount2(5);
        dialog.setTextSize2(16.0f);
        dialog.setDividerType2(WheelView.DividerType.FILL);
        dialog.setLineSpacingMultiplier2(5.0f);
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintSortSettingActivity.this.tvPrintTimeSort.setText(items.get(dialog.getSelectedIndex()).getName());
                PrintSortSettingActivity.this.setPrintTimeSortIndex(dialog.getSelectedIndex());
                ArrayMap params = new ArrayMap();
                SimpleArrayMap fields = new ArrayMap();
                if (PrintSortSettingActivity.this.store != null) {
                    fields.put("storeId", PrintSortSettingActivity.this.store.getStore_id());
                    // The type is converted to an int before it is sent as omsCreateTimeSort.
                    fields.put("omsCreateTimeSort", NumberUtil.toInt(items.get(dialog.getSelectedIndex()).getType()));
                }
                params.put("data", ZJson.toJson(fields));
                ZData.getFactory(PHPDistributionMiners.class).updateStoreAppPrintDefaultRules(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        BaseDataEntity entity = (PHPDistributionMiners.storePrintRulesEntity) dataMiner.getData();
                        PrintSortSettingActivity.this.storePrintRules = (StorePrintRulesModel) entity.getResponseData();
                        if (PrintSortSettingActivity.this.storePrintRules != null) {
                            PrintSortSettingActivity.this.adapter.setKeywords(PrintSortSettingActivity.this.storePrintRules.getCustomSort());
                        }
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).setShowLoading(false).execute();
            }
        });
        dialog.setPrintItems(items);
        dialog.show();
    }

    /**
     * Setters only store values; none of them updates a label or sends a request.
     */
    public void setPrinterSortLabel(String printerSortLabel) {
        this.printerSortLabel = printerSortLabel;
    }

    public void setPrintTimeSortIndex(int printTimeSortIndex) {
        this.printTimeSortIndex = printTimeSortIndex;
    }

    public void setPrinterSortIndex(int printerSortIndex) {
        this.printerSortIndex = printerSortIndex;
    }

    public void setSortRuleIndex(int sortRuleIndex) {
        this.sortRuleIndex = sortRuleIndex;
    }

    /**
     * Handles the four text views registered in onCreate; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_keyword:
                showAddKeywordDialog();
                return;
            case R.id.tv_print_time_sort:
                showPrintTimeSortDialog();
                return;
            case R.id.tv_printer_sort_rule:
                showPrinterSortDialog();
                return;
            case R.id.tv_sort_rule:
                showSortRuleDialog();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before any label or the list is used below.
        setContentView(R.layout.activity_print_sort_setting);
        ButterKnife.bind(this);
        setTitle("打印排序设置");
        // The store is read before loadStorePrintRules so that the request carries its storeId.
        User user = LoginManager.getLoginUser();
        if (user != null) {
            this.store = user.getStore();
        }
        // The success handler of this request uses adapter, which is assigned further down in this
        // method.
        loadStorePrintRules();
        this.tvSortRule.setOnClickListener(this);
        this.tvPrinterSortRule.setOnClickListener(this);
        this.tvPrintTimeSort.setOnClickListener(this);
        this.tvAddKeyword.setOnClickListener(this);
        this.adapter = new PrintSortSettingAdapter(this);
        this.zrecyPrintSort.setLayoutManager(ChipsLayoutManager.newBuilder(this).b(48).f(true).setGravityResolver(new IChildGravityResolver() {
            @Override
            public int getItemGravity(int i) {
                return 3;
            }
        }).d(1).e(1).g(true).build());
        this.zrecyPrintSort.setAdapter(this.adapter);
        // After a drag ends, the keywords are joined in their new order and sent with the state
        // value the adapter reports.
        this.adapter.setMoveEndListener(new PrintSortSettingAdapter.IonMoveEnd() {
            @Override
            public void onMoveEnd(ArrayList<String> keywords, int state) {
                // A null list sends nothing.
                if (keywords != null) {
                    StringBuilder sb = new StringBuilder("");
                    for (int index = 0; index < keywords.size(); index++) {
                        // The leading comma is skipped only while sb is still empty, so "x", "y"
                        // becomes "x,y".
                        sb.append(StringUtil.isNotEmpty(sb.toString()) ? "," + keywords.get(index) : keywords.get(index));
                    }
                    ArrayMap params = new ArrayMap();
                    SimpleArrayMap fields = new ArrayMap();
                    if (PrintSortSettingActivity.this.store != null) {
                        fields.put("storeId", PrintSortSettingActivity.this.store.getStore_id());
                        fields.put("state", state);
                        fields.put("customSort", sb.toString());
                    }
                    params.put("data", ZJson.toJson(fields));
                    PrintSortSettingActivity.this.submitPrintRules(params);
                }
            }
        });
        // Long-press drag is on and swipe is off, so chips can be reordered but not swiped away.
        ItemTouchHelperCallback itemTouchHelperCallback = new ItemTouchHelperCallback(this.adapter);
        itemTouchHelperCallback.setSwipeEnabled(false);
        itemTouchHelperCallback.setLongPressDragEnabled(true);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(this.zrecyPrintSort);
    }

    /**
     * Nothing is read from extras, saved state or the intent; all data comes from the login user
     * and the server.
     */
    @Override
    protected void initData(Bundle extras) {
    }

    @Override
    protected void saveExtraState(Bundle extras) {
    }

    @Override
    protected void parseIntent(Intent intent) {
    }
}
