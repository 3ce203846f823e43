/*
 * Shows a product-level inventory list with a search box, a search-type picker, a scan button and
 * a two-button sort bar, and forwards each user choice to CheckInventorySpuListView as a keyword,
 * search type or sort value before asking it to refresh. Separately, loadDisplaySettings fetches a
 * remote config entry and rewrites the static ProductInfo flags that decide which product fields
 * are shown. Settings are fetched when the layout is requested and again on every pull-to-refresh,
 * and the first list load is posted 500 ms after the fragment first becomes visible. Typing only
 * stores the keyword; a list reload comes from the search action, Enter, a scan result or a sort
 * change.
 */
package com.pririvel.seller.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.SearchTypePopupWindow;
import com.pririvel.seller.model.ConfigSettings;
import com.pririvel.seller.model.ProductInfo;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.service.CheckInventoryMiners;
import com.pririvel.seller.view.checkinventory.CheckInventorySpuListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.activity.BaseFragment;
import com.jalrator.textile.common.tools.ActivityFunction;

import java.util.ArrayList;
import java.util.Arrays;

public class CheckInventorySpuFragment extends BaseFragment {

    @BindView(R.id.mRecycler)
    CheckInventorySpuListView mRecycler;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mRadioButton1)
    RadioButton mRadioButton1;
    @BindView(R.id.mRadioButton2)
    RadioButton mRadioButton2;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_search_type)
    TextView tv_search_type;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;

    /**
     * Set to 1 by any click on the second button and back to 0 by a click on the first;
     * toggleSortOrder uses it to tell a first click on the second button from a repeat click.
     */
    int sortState = 0;//排序方式：0默认，1按第二个按钮排序

    /**
     * When true the list is sent sort value "desc" and shows the sort_down icon; when false it is
     * sent "asc" and shows sort_up. Reset to true whenever the second button is clicked while it
     * is not already the active sort.
     */
    boolean ascending = true;//true降序　false升序


    String settingsName = "productInfoDisplaySettings";

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requesting the layout also starts the settings fetch; its callback touches only the
        // static ProductInfo flags, not views, so it can finish before or after binding.
        loadDisplaySettings();
        return R.layout.view_check_inventory_spu;
    }

    /**
     * 加载显示设置
     */
    private void loadDisplaySettings() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("name", settingsName);//参数名
        params.put("scope", 2);
        ZData.getFactory(CheckInventoryMiners.class)
                .queryConfigSettings(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        CheckInventoryMiners.ConfigSettingsEntity entity = (CheckInventoryMiners.ConfigSettingsEntity) dataMiner.getData();
                        ConfigSettings data = entity.getResponseData();
                        // Only a non-empty param changes anything; a missing entry or empty param
                        // keeps the previous flags. Otherwise every flag is cleared first and then
                        // re-enabled per listed key, so "1,3" leaves only showImage and
                        // showSpuCode on, and keys outside 1–6 are ignored.
                        if (data != null && !TextUtils.isEmpty(data.param)) {
                            String[] keys = data.param.split(",");
                            if (keys.length > 0) {
                                ProductInfo.showSkuCode = false;
                                ProductInfo.showImage = false;
                                ProductInfo.showName = false;
                                ProductInfo.showSkuSpec = false;
                                ProductInfo.showSpuCode = false;
                                ProductInfo.showBarCode = false;
                                for (String key : keys) {

                                    switch (key) {
                                        case "1":
                                            ProductInfo.showImage = true;
                                            break;
                                        case "2":
                                            ProductInfo.showName = true;
                                            break;
                                        case "3":
                                            ProductInfo.showSpuCode = true;
                                            break;
                                        case "4":
                                            ProductInfo.showSkuSpec = true;
                                            break;
                                        case "5":
                                            ProductInfo.showSkuCode = true;
                                            break;
                                        case "6":
                                            ProductInfo.showBarCode = true;
                                            break;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        // Returning false marks the error as not handled here; the display flags
                        // keep their previous values.
                        return false;
                    }
                }).setShowLoading(false).execute();
    }

    @Override
    public void initView() {
        // The second button has both this click listener and the group's checked-change listener,
        // so on a first click both run: the group sets "desc" and refreshes, while toggleSortOrder
        // only resets the icon and state.
        mRadioButton1.setOnClickListener(this::onDefaultSortSelected);
        mRadioButton2.setOnClickListener(this::toggleSortOrder);
        mRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(SimpleDataView dataView) {

            }

            @Override
            public void onRefresh(SimpleDataView dataView) {
                // Pull-to-refresh re-reads the display settings; this callback issues no list
                // request of its own.
                loadDisplaySettings();
            }
        });
        //搜索
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit stores the keyword without refreshing. Programmatic setText calls,
                // such as a scan result or clearing on Enter, also pass through here.
                mRecycler.setSearchKeyword(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_code.requestFocus();
        et_code.setOnKeyListener(this::onCodeKey);
        et_code.setOnEditorActionListener(this::onCodeEditorAction);
        //排序
        ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
        mRadioGroup.setOnCheckedChangeListener(this::onSortGroupChanged);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The first load is delayed by 500 ms; refreshRecycler checks for null because the views
        // may have been unbound by the time it runs.
        mRecycler.postDelayed(this::refreshRecycler, 500);
    }

    private void refreshRecycler() {
        if (mRecycler != null) {
            mRecycler.refresh();
        }
    }

    /**
     * Public entry point for other code to reload the list; it does nothing once the views are
     * unbound.
     */
    public void refreshList() {
        if (mRecycler != null) {
            mRecycler.refresh();
        }
    }

    @OnClick({R.id.tv_search_type, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_type:
                showSearchTypePopup(tv_search_type);
                break;
            case R.id.iv_scan:
                // Request code 100 is checked again in onScanResult, which ignores any other code.
                ActivityFunction.requestScanCode((BaseActivity) getActivity(), 100, this::onScanResult);
                break;
        }
    }

    private void onScanResult(BaseActivity baseActivity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                String codeStr = data.getStringExtra("SCAN_RESULT");
                // An empty scan keeps the current text, but the list is still refreshed. Setting
                // the text fires the text watcher, which stores the scanned code as the keyword
                // before the refresh runs.
                if (!TextUtils.isEmpty(codeStr)) {
                    et_code.setText(codeStr);
                }
                et_code.setSelection(et_code.getText().length());
                mRecycler.refresh();

            }
        }
    }

    SearchTypeBean searchType;
    SearchTypePopupWindow searchTypePopup;

    /**
     * 显示筛选类型的弹出窗口
     */
    private void showSearchTypePopup(TextView tvType) {
        // A new popup is built on every click, and it offers only types 0 (product name) and 1
        // (style code).
        searchTypePopup = new SearchTypePopupWindow(getActivity());
        ArrayList<SearchTypeBean> types = new ArrayList(Arrays.asList(
                new SearchTypeBean("商品名称", 0),
                new SearchTypeBean("款式编码", 1)
        ));
        searchTypePopup.setOnItemClickListener((view, bean) -> {
            onSearchTypeChosen(tvType, view, bean);
        });
        searchTypePopup.setSearchTypes(types);
        searchTypePopup.showAt(tvType);
    }

    private void onSearchTypeChosen(TextView tvType, View view, SearchTypeBean searchType) {
        // Types 1, 3 and 4 show the scan button, while 0 and 2 hide it; any other type leaves its
        // visibility unchanged. The list receives the new type but is not refreshed until the next
        // search trigger.
        tvType.setText(searchType.getSearchTypeStr());
        mRecycler.setSearchType(searchType.getType());
        this.searchType = searchType;
        switch (searchType.getType()) {
            case 0:
                iv_scan.setVisibility(View.GONE);
                break;
            case 1:
                iv_scan.setVisibility(View.VISIBLE);
                break;
            case 2:
                iv_scan.setVisibility(View.GONE);
                break;
            case 3:
                iv_scan.setVisibility(View.VISIBLE);
                break;
            case 4:
                iv_scan.setVisibility(View.VISIBLE);
                break;
        }
    }

    private boolean onCodeEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed: it moves the cursor to the end, reloads with the
        // current keyword and hides the keyboard. Other actions return false and get default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            et_code.setSelection(et_code.getText().length());
            mRecycler.refresh();
            KeyboardUtil.hideSoftInput(et_code);
            return true;
        }
        return false;
    }

    /**
     * 按下键盘回车
     */
    private boolean onCodeKey(View v, int keyCode, KeyEvent event) {
        // Enter, or an unknown key code, schedules the work with post so that it runs after the
        // current key event is handled. The listener returns false, so the key still reaches the
        // EditText.
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            et_code.post(new Runnable() {
                @Override
                public void run() {
                    // The fragment may be unbound before this posted runnable runs, and unbinding
                    // nulls et_code.
                    if (et_code == null) {
                        return;
                    }
                    String reference = et_code.getText().toString();
                    if (et_code != null) {
                        // Clearing the field fires the text watcher with an empty keyword, so the
                        // captured text is set as the keyword again below before refreshing. For
                        // example, entering "A12" leaves an empty box while the list is searched
                        // for "A12".
                        et_code.setText("");
                    }
                    if (StringUtil.isNotEmpty(reference)) {
                        if (mRecycler != null) {
                            mRecycler.setSearchKeyword(reference);
                            mRecycler.refresh();
                        }
                    } else {
                        // With nothing entered, focus simply returns to the field and no refresh
                        // happens.
                        et_code.requestFocus();
                    }
                    KeyboardUtil.hideSoftInput(et_code);
                }
            });
        }
        return false;
    }

    private void onDefaultSortSelected(View view) {
        // Restores the neutral icon on the second button. The ascending value is left as it is,
        // but it is reset the next time the second button is clicked.
        mRadioButton2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.inventory_selector), null);
        sortState = 0;
    }


    /**
     * Runs only when the checked button actually changes: the first button clears the sort value,
     * the second starts with "desc", and both then refresh.
     */
    private void onSortGroupChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.mRadioButton1:
                mRecycler.setTotalSort("");
                break;
            case R.id.mRadioButton2:
                mRecycler.setTotalSort("desc");
                break;
        }
        mRecycler.refresh();
    }

    private void toggleSortOrder(View view) {
        // On a repeat click the direction flips, the icon swaps and the list refreshes. The first
        // repeat sets ascending to false, sends "asc" and shows sort_up; the next one sends "desc"
        // again.
        if (sortState == 1) {//已选中时再次点击，切换排序方向
            ascending = !ascending;
            if (ascending) {
                mRadioButton2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.sort_down), null);
            } else {
                mRadioButton2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.sort_up), null);
            }
            mRecycler.setTotalSort(ascending ? "desc" : "asc");
            mRecycler.refresh();
        } else {
            // On a first click the group's checked-change listener sets "desc" and refreshes for
            // this same click, so this branch only aligns ascending and the icon with that.
            ascending = true;
            mRadioButton2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.sort_down), null);
        }
        sortState = 1;
    }

    public static CheckInventorySpuFragment newInstance(){
        return new CheckInventorySpuFragment();
    }
}
