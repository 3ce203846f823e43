/*
 * Shows one of three seller statistics dashboards (goods, shop or trade overview, chosen by the
 * data_type argument) as a grid of metric totals above a line chart of the selected metric, with
 * an optional deal or shop list underneath. The period comes from the radio group or the month and
 * year pickers, which set groupType and date. Each period change calls fetchData, which sends
 * store id, data type, group type and date to DataCenterMiners.queryStoreDataTotal. The response
 * is handled on the main thread: bindData copies the totals into menus by position, keeps
 * statList, and redraws the chart through refreshChart for the selected menu. initView has to run
 * before any response arrives, because it builds the menus, adapter, list view and chart that
 * bindData and refreshChart write to.
 */
package com.pririvel.seller.view.datacenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.pririvel.seller.R;
import com.pririvel.seller.model.DataCenterModel;
import com.pririvel.seller.model.DataMenu;
import com.pririvel.seller.model.FormatXY;
import com.pririvel.seller.model.StatModel;
import com.pririvel.seller.service.DataCenterMiners;
import com.pririvel.seller.view.CustomHighlightRenderer;
import com.pririvel.seller.view.MyMarkerView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseFragment;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Lifecycle order as used here: readArguments sets dataType, initView builds the views for that
 * type, and onFirstVisible starts the first load. Later loads come only from the radio buttons and
 * the two time pickers.
 */
public class DataCenterFragment extends BaseFragment {
    @BindView(R.id.chart)
    LineChart chart;
    /**
     * Taken from the chart in initChart and reused by refreshChart, so they are null until
     * initChart has run.
     */
    XAxis xAxis;
    YAxis yAxis;
    MyMarkerView markerView;

    /**
     * Period sent as "date" and passed to the list views. It is a formatted month after the start
     * picker and a four-digit year after the end picker. It stays null until a picker is used, and
     * fetchData then leaves it out of the request.
     */
    String date;
    /**
     * Selects the menu set, label and list view in initView and the totals mapping in bindData.
     * Only "4", "5" and "6" are handled; any other value, including the "" default, leaves menus
     * empty.
     */
    String dataType;

    @Override
    public void readArguments(Bundle arguments) {
        dataType = arguments.getString("data_type", "");
    }

    @BindView(R.id.mGridRecycler)
    RecyclerView mGridRecycler;
    @BindView(R.id.mGroup)
    Group mGroup;
    @BindView(R.id.mRadioButton1)
    RadioButton mRadioButton1;
    @BindView(R.id.mRadioButton2)
    RadioButton mRadioButton2;
    @BindView(R.id.mRadioButton3)
    RadioButton mRadioButton3;
    @BindView(R.id.mRadioButton4)
    RadioButton mRadioButton4;
    @BindView(R.id.mRadioButton5)
    RadioButton mRadioButton5;
    @BindView(R.id.mRadioButton6)
    RadioButton mRadioButton6;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mRecyclerViewStub)
    ViewStub mRecyclerViewStub;
    @BindView(R.id.mSpace4)
    Space mSpace4;
    @BindView(R.id.mSpace6)
    Space mSpace6;

    /**
     * Rows of the current chart, one per point. The X axis formatter maps an entry's x value back
     * to a row's create_time through this list, so entries must use the row's index as x.
     */
    List<StatModel> statList;
    MenuAdapter menuAdapter;
    /**
     * Last times picked in the start and end pickers, kept in milliseconds. They reopen each
     * picker at its previous choice and are passed to the deal list as month and year.
     */
    long startTime;
    long endTime;

    /**
     * The radio button the current data belongs to. onDialogDismissed re-checks it when a picker
     * closes with cancel false.
     */
    RadioButton checkedRadioButton;
    /**
     * Gates the reload in onRadioChecked. It is false only while onDialogDismissed re-checks the
     * previous button, so restoring the selection updates groupType and labels without another
     * fetch.
     */
    boolean timeSelectEnabled = true;
    /**
     * Largest value of the charted metric, reset to 1 at the start of each refreshChart, so the
     * axis top it produces is never below 1.1.
     */
    double maxValue = 0;
    /**
     * Sent as group_type: "1" to "4" come from the four fixed radio buttons, "5" from the start
     * picker and "6" from the end picker. The default "2" matches mRadioButton2, which initView
     * checks.
     */
    String groupType = "2";

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_data_center;
    }

    /**
     * Position of the highlighted menu. bindData redraws with it, so a reload keeps the metric the
     * user picked.
     */
    int selectedIndex = 0;
    /**
     * Metric code that refreshChart switches on. initView sets it to the first menu's code and
     * refreshChart replaces it with the selected menu's code. It stays -1 when dataType matches no
     * case, and then no chart branch runs.
     */
    int menuType = -1;
    ArrayList<DataMenu> menus = new ArrayList<DataMenu>();

    /**
     * At most one of these is created: shopListView for data type "5" and dealListView for "6".
     * Both stay null for "4", so every use is null-checked.
     */
    DataCenterDealListView dealListView;
    DataCenterShopListView shopListView;
    @BindView(R.id.tv_label)
    TextView tv_label;
    @BindView(R.id.tv_total)
    TextView tv_total;

    @Override
    public void onFirstVisible() {
        // Loads the totals first, then asks whichever list view exists to refresh with the date
        // and group type it already holds.
        fetchData();
        if (dealListView!=null) {
            dealListView.refresh();
        }
        if(shopListView!=null) {
            shopListView.refresh();
        }
    }

    /**
     * Stores dataType in the arguments bundle under "data_type", the key readArguments reads it
     * back from.
     */
    public static DataCenterFragment newInstance(String dataType) {
        DataCenterFragment instance = new DataCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data_type",dataType);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void initView() {
        menus.clear();
        // Each case fills the menu grid in display order; bindData later writes totals by the same
        // positions. The fourth DataMenu argument is the code refreshChart switches on: 0 to 3 for
        // goods, 6 to 8 for shop and 4 to 5 for trade. The last argument marks the first menu as
        // selected.
        switch (dataType) {
            case "4":
                tv_label.setText("商品总览");
                menus.add(new DataMenu("商品分销数",
                        "店铺内所有商品的总分销数，商品分销数=铺货数+下图数+精准/高级匹配",
                        "0", 0, true));
                menus.add(new DataMenu("商品选品次数",
                        "统计时间内，店铺所有商品的选品次数，选品数：将商品加入铺货、下图、收藏等产生实际操作的次数",
                        "0", 1, false));
                menus.add(new DataMenu("电商平台在售链接数",
                        "统计时间内，经销商在三方平台出售您店铺商品的数量",
                        "0", 2, false));
                menus.add(new DataMenu("商品浏览量",
                        "统计周期内，店铺内所有商品详情页的被访问人次",
                        "0", 3, false));
                menuType = 0;
                break;
            case "5":
                tv_label.setText("店铺总览");
                menus.add(new DataMenu("店铺浏览量",
                        "统计时间内，店铺首页和店铺商品总的浏览量",
                        "0", 6, true));
                menus.add(new DataMenu("店铺分销数",
                        "统计时间内，正在售卖您商品的三方店铺数量",
                        "0", 7, false));
                menus.add(new DataMenu("在售店铺数",
                        "统计时间内，店铺所有商品的铺货数+下图数+供应商/精准/高级匹配数",
                        "0", 8, false));
                menuType = 6;
                // The stub is inflated with a layout chosen by data type, and the RecyclerView
                // inside it is kept as the typed list view.
                mRecyclerViewStub.setLayoutResource(R.layout.data_center_shop_listview);
                shopListView = mRecyclerViewStub.inflate().findViewById(R.id.mRecycler);
                // After inflation, ViewStub forwards setVisibility to the inflated layout, so this
                // hides the list until refreshChart shows it for metrics 4, 5 and 8.
                mRecyclerViewStub.setVisibility(View.GONE);
                // date is still null here, so the list starts with only the default group type
                // "2".
                shopListView.setDate(date).setGroupType(groupType);
                break;
            case "6":
                tv_label.setText("交易总览");
                menus.add(new DataMenu("销售额",
                        "统计时间内，店铺所有订单的总金额",
                        "0", 4, true));
                menus.add(new DataMenu("拿货订单数",
                        "统计时间内，店铺所有拿货订单的数量",
                        "0", 5, false));
                menuType = 4;
                mRecyclerViewStub.setLayoutResource(R.layout.data_center_deal_listview);
                dealListView = mRecyclerViewStub.inflate().findViewById(R.id.mRecycler);
                mRecyclerViewStub.setVisibility(View.GONE);
                // Same setup as the shop list in case "5", using the deal-list layout.
                dealListView.setDate(date).setGroupType(groupType);
                break;
        }

        menuAdapter = new MenuAdapter();
        menuAdapter.setBackgroundResource(0);
        // A grid tap only changes which metric is charted; it does not fetch again.
        menuAdapter.setOnItemClickListener((view, item, position) -> {
            onMenuClick(view, item, position);
        });
        mGridRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mGridRecycler.setAdapter(menuAdapter);
        menuAdapter.setDataAndNotify(menus);
        // This runs before the change listener is attached below, so the initial check does not
        // trigger onRadioChecked or a fetch. The first load comes from onFirstVisible.
        mRadioButton2.setChecked(true);
        checkedRadioButton = mRadioButton2;

        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onRadioChecked(group, checkedId);
        });
        // Buttons 5 and 6 sit in the radio group, but onRadioChecked has no case for them, so
        // checking them does nothing there. The picker opened on click does the work, and a
        // dismissal without a choice re-checks the previous button.
        mRadioButton5.setOnClickListener(v -> {
            showStartPicker(v);
        });
        mRadioButton6.setOnClickListener(v -> {
            showEndPicker(v);
        });

        //图表
        initChart();
    }


    /**
     * Builds the request map, then in the success callback casts the result to DataCenterEntity
     * and binds its response data on the main thread through TaskUtil.postMain.
     */
    private void fetchData() {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("merchant_store_id", LoginManager.getLoginUser().getStore().getStore_id());
        arrayMap.put("data_type", dataType);
        arrayMap.put("group_type",groupType);
        // An empty or null date is left out, so the request carries only the group type.
        if (!TextUtils.isEmpty(date)) {
            arrayMap.put("date", date);
        }
        ZData.getFactory(DataCenterMiners.class)
                .queryStoreDataTotal(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(() -> {
                            DataCenterMiners.DataCenterEntity dataMinerEntity = (DataCenterMiners.DataCenterEntity) dataMiner.getData();
                            DataCenterModel dataCenterModel = dataMinerEntity.getResponseData();

                            DataCenterFragment.this.bindData(dataCenterModel);
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        // Clearing statList makes the X axis formatter return "" for every label,
                        // and the next refreshChart takes its no-data branch.
                        DataCenterFragment.this.statList = null;
                        return false;
                    }
                })
                .showLoading(getContext())
                .setShowLoading(false)
                .execute();
    }

    /**
     * Each case relabels the picker buttons back to their generic month and year text, sets
     * groupType and checkedRadioButton, and reloads totals and lists only while timeSelectEnabled
     * is true. A restore from onDialogDismissed therefore changes state without fetching.
     */
    private void onRadioChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.mRadioButton1:
                mRadioButton5.setText("自然月");
                mRadioButton6.setText("自然年");
                // Only group "1" hides mGroup; every other period, including the picker ones,
                // shows it.
                mGroup.setVisibility(View.GONE);
                groupType = "1";
                checkedRadioButton = mRadioButton1;
                if (timeSelectEnabled) {
                    fetchData();
                    if(dealListView!=null) {
                        dealListView.setDate(date).setGroupType(groupType).refresh();
                    }
                    if(shopListView!=null) {
                        shopListView.setDate(date).setGroupType(groupType).refresh();
                    }
                }
                break;
            case R.id.mRadioButton2:
                mRadioButton5.setText("自然月");
                mRadioButton6.setText("自然年");
                mGroup.setVisibility(View.VISIBLE);
                groupType = "2";
                checkedRadioButton = mRadioButton2;
                if (timeSelectEnabled) {
                    fetchData();
                    if(dealListView!=null) {
                        dealListView.setDate(date).setGroupType(groupType).refresh();
                    }
                    if(shopListView!=null) {
                        shopListView.setDate(date).setGroupType(groupType).refresh();
                    }
                }
                break;
            case R.id.mRadioButton3:
                mRadioButton5.setText("自然月");
                mRadioButton6.setText("自然年");
                mGroup.setVisibility(View.VISIBLE);
                groupType = "3";
                checkedRadioButton = mRadioButton3;
                if (timeSelectEnabled) {
                    fetchData();
                    if(dealListView!=null) {
                        dealListView.setDate(date).setGroupType(groupType).refresh();
                    }
                    if(shopListView!=null) {
                        shopListView.setDate(date).setGroupType(groupType).refresh();
                    }
                }
                break;
            case R.id.mRadioButton4:
                mRadioButton5.setText("自然月");
                mRadioButton6.setText("自然年");
                mGroup.setVisibility(View.VISIBLE);
                groupType = "4";
                checkedRadioButton = mRadioButton4;
                if (timeSelectEnabled) {
                    fetchData();
                    if(dealListView!=null) {
                        // Only this fixed button also passes startTime and endTime to the deal
                        // list as month and year; buttons 1 to 3 send just date and group type.
                        dealListView.setDate(date).setGroupType(groupType).setMonth(startTime).setYear(endTime).refresh();
                    }
                    if(shopListView!=null) {
                        shopListView.setDate(date).setGroupType(groupType).refresh();
                    }
                }
                break;
        }
    }

    /**
     * Store time in milliseconds, set by bindData from store_info. It is given to both pickers and
     * to the deal list, and stays 0 until a response has store_info with a 10- or 13-digit
     * store_time.
     */
    long storeTime = 0;

    private void showStartPicker(View v) {
        // true marks this as the start picker; the same flag comes back as isStart, so the
        // listener ignores end selections.
        DataCenterTimePickerDialog picker = DataCenterTimePickerDialog.newInstance(true, startTime, storeTime);
        picker.setOnTimeSelectFinishListener(new DataCenterTimePickerDialog.MyOnTimeSelectFinishListener() {
            @Override
            public void onTimeSelect(boolean isStart, long time) {
                if (isStart) {
                    mGroup.setVisibility(View.VISIBLE);
                    // A picked month switches to group "5" and makes mRadioButton5 the button to
                    // restore. The year button's label is reset because only one custom period is
                    // active at a time.
                    groupType = "5";
                    checkedRadioButton = mRadioButton5;
                    startTime = time;
                    // The month label is also the request date, so the button text and the query
                    // always match.
                    date = DateTimeUtils.formatMillis(startTime, DateTimeUtils.yearMonthFormat);
                    mRadioButton5.setText(date);
                    mRadioButton6.setText("自然年");

                    fetchData();

                    if (dealListView!=null) {
                        dealListView.setDate(date).setGroupType(groupType).setMonth(startTime).setYear(endTime).refresh();
                    }
                    if(shopListView!=null) {
                        shopListView.setDate(date).setGroupType(groupType).refresh();
                    }
                }
            }

            @Override
            public void onDialogDismissed(boolean cancel) {
                // Per the existing comment, a cancel of false means the previous button is
                // restored. timeSelectEnabled is held false while setChecked(true) fires
                // onRadioChecked, then set back to true. A cancel of true leaves it true and
                // changes nothing else.
                timeSelectEnabled = cancel;
                // 恢复之前选中的按钮，期间不触发刷新
                if (!cancel) {
                    // After a month was picked, checkedRadioButton is mRadioButton5 itself, so
                    // this re-checks the picker button instead of going back to a fixed period.
                    checkedRadioButton.setChecked(true);
                    timeSelectEnabled = true;
                }
            }
        });
        FragmentManager fragmentManager = getChildFragmentManager();
        // Any earlier picker under the shared tag is removed before the new one is shown, so two
        // pickers cannot stack.
        Fragment prev = fragmentManager.findFragmentByTag("zjf_seller");
        if (null != prev) {
            fragmentManager.beginTransaction().remove(prev).commit();
        }
        picker.show(getChildFragmentManager(), "zjf_seller");
    }

    private void showEndPicker(View v) {
        DataCenterTimePickerDialog picker = DataCenterTimePickerDialog.newInstance(false, endTime, storeTime);
        picker.setOnTimeSelectFinishListener(new DataCenterTimePickerDialog.MyOnTimeSelectFinishListener() {
            @Override
            public void onTimeSelect(boolean isStart, long time) {
                if (!isStart) {
                    mGroup.setVisibility(View.VISIBLE);
                    groupType = "6";
                    checkedRadioButton = mRadioButton6;
                    endTime = time;
                    // The year is formatted as "yyyy" and becomes both the button label and the
                    // request date; group "6" marks a year period.
                    date = DateTimeUtils.formatMillis(endTime, "yyyy");
                    mRadioButton5.setText("自然月");
                    mRadioButton6.setText(date);

                    fetchData();
                    if(dealListView!=null) {
                        dealListView.setDate(date).setGroupType(groupType).setMonth(startTime).setYear(endTime).refresh();
                    }
                    if(shopListView!=null) {
                        shopListView.setDate(date).setGroupType(groupType).refresh();
                    }
                }
            }

            @Override
            public void onDialogDismissed(boolean cancel) {
                timeSelectEnabled = cancel;
                // 恢复之前选中的按钮，期间不触发刷新
                if (!cancel) {
                    // Same restore as in showStartPicker. After a year was picked, this re-checks
                    // mRadioButton6.
                    checkedRadioButton.setChecked(true);
                    timeSelectEnabled = true;
                }
            }
        });
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment prev = fragmentManager.findFragmentByTag("zjf_seller");
        if (null != prev) {
            fragmentManager.beginTransaction().remove(prev).commit();
        }
        picker.show(getChildFragmentManager(), "zjf_seller");
    }

    /**
     * Binds each DataMenu into a grid cell: selection state, title, formatted total, and a hint
     * icon that opens a popup with the menu's hint text.
     */
    public class MenuAdapter extends RecyclerViewBaseAdapter<DataMenu, SimpleViewHolder> {

        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_data_menu, null));
        }

        @Override
        protected void bindData(SimpleViewHolder holder, DataMenu dataMenu, int position) {
            // isSelected is set by refreshChart for every menu, so exactly the charted metric
            // appears selected after notifyDataSetChanged.
            holder.itemView.setSelected(dataMenu.isSelected);
            TextView mEtLabel = ViewUtil.findView(holder.itemView, R.id.tv_item_label);
            ImageView mIvLabel = ViewUtil.findView(holder.itemView, R.id.iv_item_label);
            TextView mTvNum = ViewUtil.findView(holder.itemView, R.id.tv_num);

            mEtLabel.setText(dataMenu.title);
            // Sales amounts (menuType 4) are shown with exactly two decimals, e.g. "12.5" becomes
            // "12.50" and the initial "0" becomes "0.00". Extra fraction digits are rounded half up,
            // and an empty num is shown as it is. Other non-numeric text throws NumberFormatException.
            mTvNum.setText(dataMenu.menuType == 4 && !TextUtils.isEmpty(dataMenu.num) ? new BigDecimal(dataMenu.num).setScale(2, RoundingMode.HALF_UP).toPlainString() : dataMenu.num);
            // The listener is set again on every bind, so a recycled cell always shows the hint of
            // the menu it currently holds.
            mIvLabel.setOnClickListener(view -> {
                showHint(dataMenu, mIvLabel, view);
            });
        }

        private void showHint(DataMenu menu, ImageView mIvLabel, View view) {
            PopupWindow popupWindow = new HintDialog(DataCenterFragment.this.getContext(),menu.hint);
            // The content is measured with UNSPECIFIED specs first, because the popup's width is
            // needed for the offset before it has been laid out.
            popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            // Centers the popup under the icon: with content 300 px wide and an icon 40 px wide,
            // the x offset is -150 + 20 = -130. The y offset places it 5 px below the icon.
            popupWindow.showAsDropDown(mIvLabel, -popupWindow.getContentView().getMeasuredWidth() / 2 + mIvLabel.getWidth() / 2, 5);
        }
    }

    private void onMenuClick(View view, DataMenu item, int position) {
        // The view and item are not used; position alone picks the metric and its series.
        refreshChart(position);
    }

    private void initChart() {
        chart.setNoDataText("没有更多数据");
        chart.setNoDataTextColor(getResources().getColor(R.color.color_ff3939));
        chart.getDescription().setEnabled(false);

        /**
         * 是否设置绘制背景网格
         */
        chart.setDrawGridBackground(false);
        /**
         * 折线是否可拖动
         */
        chart.setDragEnabled(true);

        //取消legend
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        //取消右边的Y轴
        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setEnabled(false);

        chart.setRenderer(new CustomHighlightRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));

        chart.setExtraLeftOffset(10);

        markerView = new MyMarkerView(getActivity());
        markerView.setChartView(chart);
        chart.setMarker(markerView);

        xAxis = chart.getXAxis();
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The value is truncated to an index into statList: 2.0 or 2.7 gives row 2's
                // create_time. A negative index, an index past the end, or an empty or null list
                // gives an empty label.
                int index = (int) value;
                if (index >= 0 && ListUtil.isListNotEmpty(statList)
                        && index < statList.size()) {
                    return statList.get(index).create_time;
                } else {
                    return "";
                }
            }
        });
        xAxis.E(getResources().getColor(R.color.color_666666));
        xAxis.h(getResources().getColor(R.color.color_999999));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.H(false);

        yAxis = chart.getAxisLeft();
        yAxis.setLabelCount(6, false);
        yAxis.E(getResources().getColor(R.color.color_666666));
        yAxis.h(getResources().getColor(R.color.color_999999));
        yAxis.j(10, 10, 0);
        yAxis.G(0);
    }

    private void refreshChart(int position) {
        // Starts at 1 rather than 0, so an all-zero series still gets an axis top of 1.1 instead
        // of 0.
        maxValue = 1;
        // Marks only the menu at position as selected and copies its code into menuType, which the
        // switch below uses to pick the StatModel field to plot.
        for (DataMenu menu : menus) {
            if (menus.indexOf(menu) == position) {
                selectedIndex = position;
                menuType = menu.menuType;
                menu.isSelected = true;
            } else {
                menu.isSelected = false;
            }
        }
        menuAdapter.notifyDataSetChanged();

        // With no rows the chart is only cleared, and the list view keeps its current visibility.
        if (ListUtil.isListNotEmpty(statList)) {
            chart.h();

            ArrayList<Entry> entries = new ArrayList<>();
            switch (menuType) {
                case 0:
                    tv_total.setText("商品分销数");
                    markerView.setFormatText("商品分销数：");
                    // Each case plots one StatModel field at x = row index, tracks its maximum,
                    // and attaches the create_time and value as FormatXY for the marker. The case
                    // bodies differ only in field, title and marker prefix.
                    for (StatModel model : statList) {
                        if(model.goods_distribution_num>maxValue) {
                            maxValue = model.goods_distribution_num;
                        }
                        entries.add(new Entry(statList.indexOf(model), model.goods_distribution_num,
                                new FormatXY(model.create_time, String.valueOf(model.goods_distribution_num))));
                    }
                    break;
                case 1:
                    tv_total.setText("商品选品次数");
                    markerView.setFormatText("商品选品次数：");
                    for (StatModel model : statList) {
                        if(model.goods_select_num>maxValue) {
                            maxValue = model.goods_select_num;
                        }
                        entries.add(new Entry(statList.indexOf(model), model.goods_select_num,
                                new FormatXY(model.create_time, String.valueOf(model.goods_select_num))));
                    }
                    break;
                case 2:
                    tv_total.setText("电商平台在售链接数");
                    markerView.setFormatText("电商平台在售链接数：");
                    for (StatModel model : statList) {
                        if(model.goods_link_num>maxValue) {
                            maxValue = model.goods_link_num;
                        }
                        entries.add(new Entry(statList.indexOf(model), model.goods_link_num,
                                new FormatXY(model.create_time, String.valueOf(model.goods_link_num))));
                    }
                    break;
                case 3:
                    tv_total.setText("商品浏览量");
                    markerView.setFormatText("商品浏览量：");
                    for (StatModel model : statList) {
                        if(model.goods_click_num>maxValue) {
                            maxValue = model.goods_click_num;
                        }
                        entries.add(new Entry(statList.indexOf(model), model.goods_click_num,
                                new FormatXY(model.create_time, String.valueOf(model.goods_click_num))));
                    }
                    break;
                case 4:
                    tv_total.setText("销售额");
                    markerView.setFormatText("销售额：");
                    for (StatModel model : statList) {
                        if(model.store_pic_turnover>maxValue) {
                            maxValue = model.store_pic_turnover;
                        }
                        // The turnover field is cast to float for the Entry, while maxValue and
                        // the marker text use the original value.
                        entries.add(new Entry(statList.indexOf(model), (float) model.store_pic_turnover,
                                new FormatXY(model.create_time, String.valueOf(model.store_pic_turnover))));
                    }
                    // Trade metrics 4 and 5 and shop metric 8 show the list below the chart, while
                    // shop metrics 6 and 7 hide it. Goods metrics 0 to 3 never touch the stub,
                    // which is not inflated for that data type.
                    mRecyclerViewStub.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    tv_total.setText("拿货订单数");
                    markerView.setFormatText("拿货订单数：");
                    for (StatModel model : statList) {
                        if(model.goods_send_num>maxValue) {
                            maxValue = model.goods_send_num;
                        }
                        entries.add(new Entry(statList.indexOf(model), model.goods_send_num,
                                new FormatXY(model.create_time, String.valueOf(model.goods_send_num))));
                    }
                    mRecyclerViewStub.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    tv_total.setText("店铺浏览量");
                    markerView.setFormatText("店铺浏览量：");
                    for (StatModel model : statList) {
                        if(model.store_goods_click_num>maxValue) {
                            maxValue = model.store_goods_click_num;
                        }
                        entries.add(new Entry(statList.indexOf(model), model.store_goods_click_num,
                                new FormatXY(model.create_time, String.valueOf(model.store_goods_click_num))));
                    }
                    mRecyclerViewStub.setVisibility(View.GONE);
                    break;
                case 7:
                    tv_total.setText("店铺分销数");
                    markerView.setFormatText("店铺分销数：");
                    for (StatModel model : statList) {
                        if(model.store_distribution_num>maxValue) {
                            maxValue = model.store_distribution_num;
                        }
                        entries.add(new Entry(statList.indexOf(model), model.store_distribution_num,
                                new FormatXY(model.create_time, String.valueOf(model.store_distribution_num))));
                    }
                    mRecyclerViewStub.setVisibility(View.GONE);
                    break;
                case 8:
                    tv_total.setText("在售店铺数");
                    markerView.setFormatText("在售店铺数：");
                    for (StatModel model : statList) {
                        if(model.sale_store_num>maxValue) {
                            maxValue = model.sale_store_num;
                        }
                        entries.add(new Entry(statList.indexOf(model), model.sale_store_num,
                                new FormatXY(model.create_time, String.valueOf(model.sale_store_num))));
                    }
                    mRecyclerViewStub.setVisibility(View.VISIBLE);
                    break;

            }

            // The empty label pairs with the legend disabled in initChart.
            LineDataSet lineDataSet = new LineDataSet(entries, "");
            lineDataSet.b1(false);
            // 设置折线的颜色
            lineDataSet.S0(getResources().getColor(R.color.color_6dabe7));
            // 设置折线的宽度
            lineDataSet.c1(1f);
            lineDataSet.d1(false);
            lineDataSet.e1(false);

            xAxis.I(1);
            xAxis.J(5);
            xAxis.G(0);
            xAxis.F(entries.size());

            // Y轴上限比最大值高出十分之一
            yAxis.G(0);
            // Example: a series peaking at 200 gives 220 here; one peaking at 0 gives 1.1 because
            // maxValue started at 1.
            yAxis.F((float) (maxValue + maxValue / 10));


            lineDataSet.T0(false);
            lineDataSet.a1(getResources().getColor(R.color.color_666666));

            ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
            lineDataSets.add(lineDataSet);
            // A single-set LineData replaces any previous data, so switching metrics never
            // overlays two series.
            LineData data = new LineData(lineDataSets);
            chart.setData(data);
            chart.T(4, 4);

            TaskUtil.postMainDelayed(new Runnable() {
                @Override
                public void run() {
                    chart.Q(0);
                }
            }, 350);

        } else {
            chart.h();
        }
    }

    /**
     * Does nothing on a null model. Otherwise it updates store time, writes the totals into menus
     * by the positions built in initView, and redraws the last selected metric with the new rows.
     */
    private void bindData(DataCenterModel model) {
        if (model != null) {
            if(model.store_info!=null) {
                // 10位为秒，13位为毫秒
                if (String.valueOf(model.store_info.store_time).length() == 10) {
                    storeTime = model.store_info.store_time *1000L;
                } else if (String.valueOf(model.store_info.store_time).length() == 13) {
                    storeTime = model.store_info.store_time;
                }
                // Only the deal list receives the store time; the shop list is never given it.
                if (dealListView != null) {
                    dealListView.setStartTime(storeTime);
                }
            }

            // The indexes must match the order in which initView added the menus for the same
            // dataType; a mismatch would show each total under the wrong title.
            switch (dataType) {
                case "4":
                    menus.get(0).num = model.all_goods_distribution_num;
                    menus.get(1).num = model.all_goods_select_num;
                    menus.get(2).num = model.all_goods_link_num;
                    menus.get(3).num = model.all_goods_click_num;
                    break;
                case "5":
                    menus.get(0).num = model.all_store_goods_click_num;
                    menus.get(1).num = model.all_store_distribution_num;
                    menus.get(2).num = model.all_sale_store_num;
                    break;
                case "6":
                    menus.get(0).num = model.all_store_pic_turnover;
                    menus.get(1).num = model.all_goods_send_num;
                    break;
            }
            // The totals are shown before the chart is redrawn; refreshChart notifies the adapter
            // again after updating selection.
            menuAdapter.notifyDataSetChanged();
            // Replacing statList before refreshChart also updates the X axis labels, which read
            // this field.
            statList = model.stat_list;
            refreshChart(selectedIndex);
        }
    }
}
