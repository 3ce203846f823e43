/*
 * Lists stock-count records filtered by a date range and a keyword in a chosen search field.
 * Search state lives in searchParam, startDate, endDate and dateType. The date popup, the
 * search-type popup and the keyboard search action each update that state and push it to
 * StockRecordListView before refreshing. The list starts with today's range and productCheckNo as
 * the search key.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.dialog.DistributionTimePopupWindow;
import com.pririvel.seller.model.SearchParam;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.SearchParamPopup;
import com.pririvel.seller.view.inventory.StockRecordListView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;

/**
 * 盘点记录
 */
public class StockRecordActivity extends BaseActivity {

    @BindView(R.id.mListView)
    StockRecordListView mListView;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    SearchParamPopup searchParamPopup;
    /**
     * Default search key; its key and label match the first option offered by showSearchTypePopup,
     * but it is a separate object.
     */
    SearchParam searchParam = new SearchParam("productCheckNo", "", "盘点单号");
    /**
     * The custom range is stored only for dateType 4, so the date popup can be reopened with it;
     * preset ranges leave these unchanged.
     */
    String startDate = "", endDate = "";
    int dateType;

    public static Intent newIntent(Context context) {
        return new Intent(context, StockRecordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_record);
        ButterKnife.bind(this);

        // Both ends come from getDateOffset(0), so the first load covers a single day.
        mListView.setDateRange(ToolUtils.getDateOffset(0), ToolUtils.getDateOffset(0));
        mListView.setSearchParam(searchParam);
        etSearch.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        mListView.refresh();
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Accepts either the IME done action or an Enter key press, counting the key only on
        // ACTION_DOWN so one press does not search twice.
        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            String text = etSearch.getText().toString();
            if (null != searchParam)
                searchParam.setParam(text);
            mListView.setSearchParam(searchParam);
            // Old rows are cleared before refresh so results for the previous keyword are not kept
            // alongside the new ones.
            mListView.clearData();
            mListView.refresh();
            KeyboardUtil.hideKeyboard(etSearch);
            // Returning true consumes the editor action; other actions return false and are left
            // to the default handling.
            return true;
        }
        return false;
    }

    @OnClick({R.id.iv_back, R.id.tv_search_type, R.id.tv_date})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_date:
                DistributionTimePopupWindow popupWindow = new DistributionTimePopupWindow(this, "盘点时间", dateType);
                // Only a custom range (type 4) has stored dates to preset; for the other types the
                // popup gets the type alone.
                if (dateType == 4) {
                    popupWindow.setDateRange(startDate, endDate);
                }
                // The lambda parameters shadow the fields of the same names; the selection reaches
                // the activity only through setDateRange.
                popupWindow.setOnTimeSelectListener((startDate, endDate, dateType) -> {
                    setDateRange(startDate, endDate, dateType);

                });
                break;
            case R.id.tv_search_type:
                showSearchTypePopup(tvSearchType);
                break;
        }

    }


    /**
     * Types 0 to 3 get fixed labels for today, yesterday, the last 7 days and the last 30 days.
     * Type 4 shows the range as two MM-dd parts taken from characters 5 to 9 of each date. For a
     * yyyy-MM-dd string this drops the year and first dash. A string shorter than 10 characters
     * throws StringIndexOutOfBoundsException.
     */
    private void setDateRange(String startDate, String endDate, int dateType) {
        this.dateType = dateType;
        if (dateType == 0) {
            tv_date.setText("今天");
        } else if (dateType == 1) {
            tv_date.setText("昨天");
        } else if (dateType == 2) {
            tv_date.setText("近7天");
        } else if (dateType == 3) {
            tv_date.setText("近30天");
        } else if (dateType == 4) {
            this.startDate = startDate;
            this.endDate = endDate;
            String start = startDate.substring(5, 10);
            String end = endDate.substring(5, 10);
            tv_date.setText(start + "至" + end);
        }

        // The dates passed in are applied for every type, not only 4, so the list always uses the
        // range the popup chose.
        mListView.setDateRange(startDate, endDate);
        mListView.refresh();
    }

    private void showSearchTypePopup(View view) {
        // The popup and its seven options are built on the first call only and reused afterwards.
        if (searchParamPopup == null) {
            searchParamPopup = new SearchParamPopup(this, false, false);
            // Choosing an option replaces searchParam and updates the label and hint, but the list
            // is not refreshed. The new key takes effect on the next search action.
            searchParamPopup.setOnItemClickListener((itemView, data) -> {
                searchParam = data;
                tvSearchType.setText(data.getLabel());
                etSearch.setHint("搜索" + data.getLabel());
            });
            ArrayList<SearchParam> searchParams = new ArrayList<>();
            searchParams.add(new SearchParam("productCheckNo", "", "盘点单号"));
            searchParams.add(new SearchParam("productInboundNo", "", "入库单号"));
            searchParams.add(new SearchParam("productOutboundNo", "", "出库单号"));
            searchParams.add(new SearchParam("warehouseName", "", "盘点仓库"));
            searchParams.add(new SearchParam("createUserName", "", "创建人"));
            searchParams.add(new SearchParam("skuCode", "", "商品编码"));
            searchParams.add(new SearchParam("barCode", "", "条码"));
            searchParamPopup.setData(searchParams);
        }
        searchParamPopup.showAt(view);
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
}
