/*
 * Shows a record list under a header of four summary totals, with filters that re-query the list
 * whenever they change. The date range, distribution type, source and search type are each picked
 * from a popup. Each pick is written into PickingRecordListView through a field or setter and then
 * followed by mListView.refresh(). Changing the date range also reloads the header through
 * loadPickingSum(). Pressing Done or Enter in the search box sends its text to the list as code.
 * startDate and endDate are shared by the time popup, the summary request and the list.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.dialog.DistributionTimePopupWindow;
import com.pririvel.seller.event.RefreshSpecifyCustomerEvent;
import com.pririvel.seller.model.PickingSumModel;
import com.pririvel.seller.model.SearchParam;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.SearchParamPopup;
import com.pririvel.seller.view.posdistribution.PickingRecordListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PickingRecordActivity extends BaseActivity {

    @BindView(R.id.tv_selectTime)
    TextView tv_selectTime;
    @BindView(R.id.tv_title_num1)
    TextView tv_title_num1;
    @BindView(R.id.tv_title_num2)
    TextView tv_title_num2;
    @BindView(R.id.tv_title_num3)
    TextView tv_title_num3;
    @BindView(R.id.tv_title_num4)
    TextView tv_title_num4;
    @BindView(R.id.tv_distribution_type)
    TextView tv_distribution_type;
    @BindView(R.id.tv_search_type)
    TextView tv_search_type;
    @BindView(R.id.tv_origin)
    TextView tv_origin;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.mListView)
    PickingRecordListView mListView;

    /**
     * Last selectType returned by the time popup. Values 0 to 3 only set a fixed label here, while
     * 4 is a custom range whose dates are handed back to the popup when it reopens.
     */
    private int timeType = 0;

    /**
     * Holds dates without a time of day: for startDate = endDate = D, loadPickingSum queries from
     * D 00:00:00 to D 23:59:59.
     */
    public String startDate = ToolUtils.getDateOffset(0);
    public String endDate = ToolUtils.getDateOffset(0);

    SearchParamPopup allocationTypePopup;
    SearchParamPopup sourcePopup;
    SearchParamPopup searchTypePopup;
    /**
     * Current search field for the keyword box. Its param and label equal the first entry of the
     * search-type popup, so the list and the popup's first entry agree before any choice is made.
     */
    SearchParam searchParam = new SearchParam("type", "8", "客户简称");

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picking_record);
        // bind must run after setContentView so that the @BindView lookups find views in the
        // inflated layout; mListView and et_search are used right below.
        ButterKnife.bind(this);

        mListView.setSearchParam(searchParam);
        et_search.setOnEditorActionListener((v, actionId, event) -> handleSearchAction(v, actionId, event));

        // At this point the summary uses the initial startDate/endDate, while the list keeps
        // whatever range it already holds until setTimeRange is called after a time choice.
        loadPickingSum();

        mListView.refresh();
        mListView.refresh();
    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the event with an empty string when the screen closes; any subscriber to
        // RefreshSpecifyCustomerEvent receives it.
        EventBus.getDefault().post(new RefreshSpecifyCustomerEvent(""));
    }

    @OnClick({R.id.img_back, R.id.ll_time, R.id.tv_search_type, R.id.tv_distribution_type, R.id.tv_origin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_time:
                // A new popup is built on each tap and is given the current timeType.
                DistributionTimePopupWindow popupWindow = new DistributionTimePopupWindow(this, "配货时间", timeType);
                // For a custom range (type 4), the previously chosen dates are passed back in so
                // the popup can start from them.
                if (timeType == 4) {
                    popupWindow.setDateRange(startDate, endDate);
                }
                // The lambda parameters startDate and endDate shadow the fields, so this.startDate
                // means the activity's field. Every selection, preset or custom, stores the
                // returned dates, reloads the summary and hands the range to the list before
                // refreshing.
                popupWindow.setOnTimeSelectListener((startDate, endDate, selectType) -> {
                    timeType = selectType;
                    if (selectType == 0) {
                        tv_selectTime.setText("今天");
                    } else if (selectType == 1) {
                        tv_selectTime.setText("昨天");
                    } else if (selectType == 2) {
                        tv_selectTime.setText("近7天");
                    } else if (selectType == 3) {
                        tv_selectTime.setText("近30天");
                    } else if (selectType == 4) {
                        this.startDate = startDate;
                        this.endDate = endDate;
                        tv_selectTime.setText(startDate + "-" + endDate);
                    }
                    this.startDate = startDate;
                    this.endDate = endDate;

                    loadPickingSum();
                    mListView.setTimeRange(startDate, endDate);
                    mListView.refresh();
                    mListView.refresh();
                });
                break;
            case R.id.tv_distribution_type:
                showAllocationTypePopup(view);
                break;
            case R.id.tv_search_type:
                showSearchTypePopup(view);
                break;
            case R.id.tv_origin:
                showSourcePopup(view);
                break;
        }
    }

    /**
     * Accepts either the IME Done action or a hardware Enter key-down. event is null for pure IME
     * actions, hence the null check. An Enter key-up or any other action returns false and is not
     * consumed.
     */
    private boolean handleSearchAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE
                || (event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN)) {

            // The text is sent as typed, empty or not, with no trimming.
            mListView.code = et_search.getText().toString();
            mListView.refresh();

            KeyboardUtil.hideKeyboard(et_search);
            return true;
        }

        return false;
    }

    private void applyDistributionType(View view, SearchParam searchParam) {
        // A filter counts as active only when it is selected and its param is non-empty. So the
        // entry with param "" restores the placeholder label and the #333333 color, while param
        // "1" shows its own label in color_EE1B1B.
        this.tv_distribution_type.setText(searchParam.isSelect() && !TextUtils.isEmpty(searchParam.getParam()) ? searchParam.getLabel() : "配货类型");
        this.tv_distribution_type.setTextColor(this.getResources().getColor(searchParam.isSelect() && !TextUtils.isEmpty(searchParam.getParam()) ? R.color.color_EE1B1B : R.color.color_333333));

        // Only isSelect is checked here, so a selected entry with an empty param sends "", the
        // same as an unselected one.
        mListView.hasWaitPickUp = searchParam.isSelect() ? searchParam.getParam() : "";
        mListView.refresh();
    }

    /**
     * 点击配货类型popup
     */
    private void showAllocationTypePopup(View view) {
        // The popup is built and filled once, then reused on later taps.
        if (allocationTypePopup == null) {
            allocationTypePopup = new SearchParamPopup(this, true, true);
            allocationTypePopup.setOnItemClickListener((v, item) -> {
                applyDistributionType(v, item);
            });
            ArrayList<SearchParam> data = new ArrayList<SearchParam>();
            // Only this entry is passed true as the fourth constructor argument; its empty param
            // leads applyDistributionType to show the placeholder.
            data.add(new SearchParam("allocationType", "", "全部", true));
            data.add(new SearchParam("allocationType", "1", "存在"));
            data.add(new SearchParam("allocationType", "2", "不存在"));
            allocationTypePopup.setData(data);
        }

        allocationTypePopup.showAt(view);
    }

    private void applySearchType(View view, SearchParam searchParam) {
        // Unlike the other filters, changing the search type does not refresh the list; the new
        // field takes effect on the next search action or refresh.
        this.searchParam = searchParam;
        mListView.setSearchParam(searchParam);
        tv_search_type.setText(searchParam.getLabel());
    }

    /**
     * 点击搜索popup
     */
    private void showSearchTypePopup(View view) {
        if (searchTypePopup == null) {
            searchTypePopup = new SearchParamPopup(this, false, false);
            searchTypePopup.setOnItemClickListener((v, item) -> {
                applySearchType(v, item);
            });
            ArrayList<SearchParam> data = new ArrayList<>();
            // These param values reach the list through setSearchParam and are not tied to list
            // position; the first entry matches the default searchParam field.
            data.add(new SearchParam("type", "8", "客户简称"));
            data.add(new SearchParam("type", "9", "客户名称"));
            data.add(new SearchParam("type", "0", "唯一码/快销码"));
            data.add(new SearchParam("type", "1", "商品编码"));
            data.add(new SearchParam("type", "7", "条码"));
            data.add(new SearchParam("type", "4", "商品名称"));
            data.add(new SearchParam("type", "2", "款式编码"));
            data.add(new SearchParam("type", "3", "颜色规格"));
            data.add(new SearchParam("type", "10", "采购单号"));
            data.add(new SearchParam("type", "11", "POS订单号"));
            searchTypePopup.setData(data);
        }
        searchTypePopup.showAt(view);
    }

    private void applyOrigin(View view, SearchParam searchParam) {
        tv_origin.setText(searchParam.isSelect() && !TextUtils.isEmpty(searchParam.getParam()) ? searchParam.getLabel() : "配货来源");
        tv_origin.setTextColor(this.getResources().getColor(searchParam.isSelect() && !TextUtils.isEmpty(searchParam.getParam()) ? R.color.color_EE1B1B : R.color.color_333333));

        // Same rule as for the distribution type: only isSelect decides, and an empty param is
        // sent as "".
        mListView.source = searchParam.isSelect() ? searchParam.getParam() : "";
        mListView.refresh();
    }

    /**
     * 点击配货来源popup
     */
    private void showSourcePopup(View view) {
        if (sourcePopup == null) {
            sourcePopup = new SearchParamPopup(this, true, true);
            sourcePopup.setOnItemClickListener((v, item) -> {
                applyOrigin(v, item);
            });
            ArrayList<SearchParam> data = new ArrayList<SearchParam>();
            // Unlike the distribution popup, this entry is not passed a fourth constructor
            // argument.
            data.add(new SearchParam("source", "", "全部"));
            data.add(new SearchParam("source", "2", "唯一码"));
            data.add(new SearchParam("source", "1", "采购单"));
            data.add(new SearchParam("source", "3", "批发开单"));
            sourcePopup.setData(data);
        }

        sourcePopup.showAt(view);
    }


    /**
     * Requests the four header totals for the current startDate/endDate with the loading indicator
     * turned off. View updates are posted through TaskUtil.postMain, and a null response body
     * leaves the previous numbers in place.
     */
    public void loadPickingSum() {
        ArrayMap<String, Object> paramsMap = new ArrayMap<>();
        paramsMap.put("startTime", startDate + " 00:00:00");
        paramsMap.put("endTime", endDate + " 23:59:59");
        ZData.getFactory(DistributionMiners.class).getPickingCustomerSummary(paramsMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dM) {
                // The cast assumes that getPickingCustomerSummary delivers a PickingSumEntity as
                // its data.
                DistributionMiners.PickingSumEntity entity = (DistributionMiners.PickingSumEntity) dM.getData();
                final PickingSumModel summary = entity.getResponseData();
                if (summary != null) {
                    TaskUtil.postMain(() -> showSum(summary));
                }
            }

            @Override
            public boolean onDataError(DataMiner dM, DataMiner.DataMinerError error) {
                // On error the header is left unchanged.
                TaskUtil.postMain(()->doNothing());
                return false;
            }

            private void showSum(PickingSumModel summary) {
                // The three counts are shown as the model holds them; only the amount gets a
                // prefix, e.g. 120.5 shows as ¥120.5.
                tv_title_num1.setText(summary.allocationRecordCount);
                tv_title_num2.setText("¥" + summary.allocationRecordAmount);
                tv_title_num3.setText(summary.waitPickUpCount);
                tv_title_num4.setText(summary.customerCount);
            }

            private static void doNothing() {
            }
        }).setShowLoading(false).execute();
    }
}
