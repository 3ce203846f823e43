/*
 * Shows a searchable list of transfer records, filtered by a date range and one keyword field.
 * onCreate seeds the list view's parameters with the initial startDate and endDate and loads it.
 * applyDateRange, the date popup's callback, rewrites the startTime and endTime pair and reloads.
 * The search-type popup stores the chosen field number in searchType and resets the parameters to
 * just the date pair. Pressing Done or Enter in the search box then writes the text under that
 * field's key and reloads.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.inventory.AllotRecordListView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;

/**
 * 查询调拨单
 */
public class AllotRecordActivity extends BaseActivity {

    @BindView(R.id.mListView)
    AllotRecordListView mListView;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;

    /**
     * Both bounds start from the same ToolUtils.getDateOffset(0) value, matching the default
     * dateType 0, so the first load spans one day string from 00:00:00 to 23:59:59.
     */
    String startDate = ToolUtils.getDateOffset(0);          // 默认选择时间
    String endDate = ToolUtils.getDateOffset(0);
    /**
     * Values 0 to 3 are preset ranges and 4 is a custom range. Each stores its bounds in startDate
     * and endDate.
     */
    int dateType;
    /**
     * Built on the first tap of the search-type label and reused afterwards, so its listener and
     * item list are set only once.
     */
    SearchTypePopupWindow searchTypePopupWindow;

    /**
     * Field number chosen in the search-type popup. Values 1 to 8 select the keys in
     * onSearchAction, and the default 1 selects the transfer-number key.
     */
    private int searchType = 1;

    @Override
    protected void parseIntent(Intent data) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allot_record);
        ButterKnife.bind(this);

        // Both bounds must be in the parameters before the first refresh; the appended times
        // stretch the day strings to whole days.
        mListView.getParams().put("startTime", startDate + " 00:00:00");
        mListView.getParams().put("endTime", endDate + " 23:59:59");

        etSearch.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));

        mListView.refresh();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    /**
     * Runs for every editor action on the search box. Returning true consumes it, and false leaves
     * default handling. Only Done, or the key-down half of an Enter press, searches, so one Enter
     * press loads once.
     */
    private boolean onSearchAction(TextView textView, int actionId, KeyEvent event) {
        //如果是完成键或回车事件
        if (actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {

            // An empty box still writes an empty string under the current key rather than removing
            // it.
            String search = etSearch.getText().toString();
            // Each search writes one key. A key from an earlier type is dropped only when the
            // search type changes, because that clears the parameters. A searchType outside 1 to 8
            // writes nothing but still refreshes.
            switch (searchType) {
                // 调拨单号
                case 1:
                    mListView.getParams().put("productTransferNo", search);
                    break;
                // 入库单号
                case 2:
                    mListView.getParams().put("productInboundNo", search);
                    break;
                // 出库单号
                case 3:
                    mListView.getParams().put("productOutboundNo", search);
                    break;
                // 出库仓库
                case 4:
                    mListView.getParams().put("warehouseNameFrom", search);
                    break;
                // 入库仓库
                case 5:
                    mListView.getParams().put("warehouseNameTo", search);
                    break;
                // 创建人
                case 6:
                    mListView.getParams().put("createUserName", search);
                    break;
                // 商品编码
                case 7:
                    mListView.getParams().put("skuCode", search);
                    break;
                // 条码
                case 8:
                    mListView.getParams().put("barCode", search);
                    break;
            }
            mListView.refresh();
            KeyboardUtil.hideSoftInput(etSearch);
            return true;
        }
        return false;
    }

    @OnClick({R.id.iv_back, R.id.tv_date, R.id.tv_search_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_date:
                // The popup starts from the current dateType; for a custom range (4) it is also
                // handed the stored bounds.
                DistributionTimePopupWindow distributionTimePopupWindow = new DistributionTimePopupWindow(this, "调拨时间", dateType);
                if (dateType == 4) {
                    distributionTimePopupWindow.setDateRange(startDate, endDate);
                }
                distributionTimePopupWindow.setOnTimeSelectListener((start, end, dateType) -> applyDateRange(start, end, dateType));
                break;
            case R.id.tv_search_type:
                showSearchTypePopup(tvSearchType);
                break;
        }
    }

    /**
     * startDate and endDate here shadow the fields. The fields take these arguments for every
     * dateType, so a later search type change puts back the range the label shows.
     */
    private void applyDateRange(String startDate, String endDate, int dateType) {
        this.dateType = dateType;
        this.startDate = startDate;
        this.endDate = endDate;
        // Only 0 to 4 set a label; any other value keeps the old text but still changes the query
        // bounds.
        if (dateType == 0) {
            tv_date.setText("今天");
        } else if (dateType == 1) {
            tv_date.setText("昨天");
        } else if (dateType == 2) {
            tv_date.setText("近7天");
        } else if (dateType == 3) {
            tv_date.setText("近30天");
        } else if (dateType == 4) {
            // Shows characters 5 to 9 of each bound, which is the MM-dd part of a yyyy-MM-dd
            // string; a bound shorter than 10 characters makes substring throw.
            tv_date.setText(startDate.substring(5, 10) + "至" + endDate.substring(5, 10));
        }

        mListView.getParams().put("startTime", startDate + " 00:00:00");
        mListView.getParams().put("endTime", endDate + " 23:59:59");

        mListView.refresh();
    }

    private void showSearchTypePopup(View v) {
        if (searchTypePopupWindow == null) {
            searchTypePopupWindow = new SearchTypePopupWindow(this);

            searchTypePopupWindow.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SearchTypeBean data) {
                    // 更新搜索类型
                    setSearchType(AllotRecordActivity.this, data.getType());
                    tvSearchType.setText(data.getSearchTypeStr());
                    etSearch.setHint("搜索" + data.getSearchTypeStr());

                    // Clearing drops the keyword stored under the previous type's key, and the
                    // date pair is then put back from the fields. No reload happens here; the next
                    // search in the box does it.
                    mListView.getParams().clear();
                    // The isEmpty checks leave an unset bound out of the query instead of sending
                    // only the time suffix.
                    if (!TextUtils.isEmpty(startDate))
                        mListView.getParams().put("startTime", startDate + " 00:00:00");
                    if (!TextUtils.isEmpty(endDate))
                        mListView.getParams().put("endTime", endDate + " 23:59:59");
                }
            });

            // Each entry's number must match a case in onSearchAction, since the picked item's
            // getType() value is what lands in searchType.
            ArrayList<SearchTypeBean> list = new ArrayList<>();
            list.add(new SearchTypeBean("调拨单号", 1));
            list.add(new SearchTypeBean("入库单号", 2));
            list.add(new SearchTypeBean("出库单号", 3));
            list.add(new SearchTypeBean("出库仓库", 4));
            list.add(new SearchTypeBean("入库仓库", 5));
            list.add(new SearchTypeBean("创建人", 6));
            list.add(new SearchTypeBean("商品编码", 7));
            list.add(new SearchTypeBean("条码", 8));
            searchTypePopupWindow.setSearchTypes(list);
        }

        searchTypePopupWindow.showAt(v);
    }

    static void setSearchType(AllotRecordActivity allotRecordActivity, int type) {
        allotRecordActivity.searchType = type;
    }

    /**
     * Carries no extras, matching the empty parseIntent.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, AllotRecordActivity.class);
        return intent;
    }
}
