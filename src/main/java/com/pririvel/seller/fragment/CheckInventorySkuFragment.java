/*
 * Shows a searchable, sortable inventory SKU list and keeps the list view's query inputs in step
 * with the controls. getLayoutId starts an asynchronous settings query that rewrites the static
 * ProductInfo display flags. initView wires up the sort radio buttons, the search field and the
 * key handlers, and onFirstVisible triggers the first refresh half a second later. Typing, the
 * search-type popup and the sort buttons only update the keyword, search type or total sort on
 * mRecycler; it is a refresh call that applies them. sortState and sortDescending are shared by
 * the two sort click handlers.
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
import com.pririvel.seller.view.checkinventory.CheckInventorySkuListView;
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

/**
 * Views are filled by the generated binding, which sets them to null on unbind, so refreshList,
 * reloadList and the posted key handler null-check them.
 */
public class CheckInventorySkuFragment extends BaseFragment {

    @BindView(R.id.mRecycler)
    CheckInventorySkuListView mRecycler;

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

    /**
     * Shown only for search types 1, 3 and 4; tapping it starts a scan whose result becomes the
     * keyword.
     */
    @BindView(R.id.iv_scan)
    ImageView iv_scan;

    // 0 until the total-sort button has been clicked, then 1
    int sortState = 0;
    /**
     * True means descending. toggleSort flips it only on repeat clicks while sortState is 1, and
     * resetSortIcon sets it back to true.
     */
    boolean sortDescending = true;
    /**
     * Config name sent with every display-settings query.
     */
    String settingsName = "productInfoDisplaySettings";

    /**
     * Replaced by a new popup each time the search-type label is tapped.
     */
    SearchTypePopupWindow searchTypePopup;

    public static CheckInventorySkuFragment newInstance() {
        return new CheckInventorySkuFragment();
    }

    /**
     * Builds the five search types, numbered 0 to 4, into a fresh popup anchored on textView;
     * picking one calls onSearchTypeSelected with that same label.
     */
    private void showSearchTypePopup(TextView textView) {
        searchTypePopup = new SearchTypePopupWindow(getActivity());
        ArrayList<SearchTypeBean> searchTypeBeans = new ArrayList<>(Arrays.asList(new SearchTypeBean("商品名称", 0),
                new SearchTypeBean("款式编码", 1),
                new SearchTypeBean("颜色规格", 2),
                new SearchTypeBean("商品编码", 3),
                new SearchTypeBean("条码", 4)));

        searchTypePopup.setOnItemClickListener((view, item) -> onSearchTypeSelected(textView, view, item));
        searchTypePopup.setSearchTypes(searchTypeBeans);
        searchTypePopup.showAt(textView);
    }

    /**
     * Copies the label and type to the list but does not refresh it, so the new type takes effect
     * on the next refresh.
     */
    private void onSearchTypeSelected(TextView tv_search_type, View view, SearchTypeBean item) {
        tv_search_type.setText(item.getSearchTypeStr());
        mRecycler.setSearchType(item.getType());
        // The scan icon shows for types 1, 3 and 4 and hides for 0 and 2; any other type leaves it
        // as it was.
        switch (item.getType()) {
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

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Starts the asynchronous settings query as a side effect, before the views are bound; its
        // result lands later in the static ProductInfo flags.
        loadDisplaySettings();
        return R.layout.view_check_inventory_sku;
    }

    /**
     * Queries the config named settingsName and turns its comma-separated param into the six
     * static ProductInfo show flags, which every reader of ProductInfo shares. The list is not
     * refreshed here.
     */
    private void loadDisplaySettings() {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("name", settingsName);
        params.put("scope", 2);
        ZData.getFactory(CheckInventoryMiners.class).queryConfigSettings(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dm2) {
                CheckInventoryMiners.ConfigSettingsEntity entity = (CheckInventoryMiners.ConfigSettingsEntity) dm2.getData();
                ConfigSettings settings = entity.getResponseData();
                // A null settings object or an empty param leaves all six flags as they were.
                if (settings != null && !TextUtils.isEmpty(settings.param)) {
                    String[] selectedValues = settings.param.split(",");
                    // split drops trailing empty strings, so a param such as ",," yields no values
                    // and the flags stay unchanged.
                    if (selectedValues.length > 0) {
                        // Every flag is cleared first, so only the listed codes end up true: "1,3"
                        // turns on image and spu code and leaves the other four off.
                        ProductInfo.showSkuCode = false;
                        ProductInfo.showImage = false;
                        ProductInfo.showName = false;
                        ProductInfo.showSkuSpec = false;
                        ProductInfo.showSpuCode = false;
                        ProductInfo.showBarCode = false;

                        // Unknown values such as "7" are ignored, so a param made only of unknown
                        // codes hides all six fields.
                        for (String value : selectedValues) {
                            switch (value) {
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
            public boolean onDataError(DataMiner dm2, DataMiner.DataMinerError error) {
                // A failed query leaves the flags untouched.
                return false;
            }
        }).setShowLoading(false).execute();
    }

    @Override
    public void initView() {
        // A click on button 1 resets the icon and sort state, and a click on button 2 toggles the
        // direction. Checked-state changes are handled separately by onSortGroupChanged.
        mRadioButton1.setOnClickListener(v -> resetSortIcon(v));
        mRadioButton2.setOnClickListener(v -> toggleSort(v));
        // Pull-to-refresh only re-queries the display settings; load-more does nothing.
        mRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(SimpleDataView view) {
                loadDisplaySettings();
            }

            @Override
            public void onLoadMore(SimpleDataView view) {
            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke only stores the keyword. Enter, the search action, a sort change
                // or a scan must refresh the list to apply it.
                mRecycler.setSearchKeyword(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Focus starts in the code field so that key input arrives there.
        et_code.requestFocus();
        et_code.setOnKeyListener((View v, int keyCode, KeyEvent event) -> onSearchKey(v, keyCode, event));
        et_code.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));

        ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);

        // Attached after the first button is checked, so that initial check triggers neither
        // setTotalSort nor a refresh.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onSortGroupChanged(group, checkedId));
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The first refresh is delayed by 500 ms through mRecycler's message queue.
        mRecycler.postDelayed(() -> reloadList(), 500);
    }

    /**
     * The null check guards calls made after unbind has cleared the bound views.
     */
    public void refreshList() {
        if (mRecycler != null) {
            mRecycler.refresh();
        }
    }

    /**
     * Same as refreshList; used privately for the delayed first load.
     */
    private void reloadList() {
        if (mRecycler != null) {
            mRecycler.refresh();
        }
    }

    /**
     * Restores the neutral selector icon and the defaults, so the next click on button 2 starts
     * again at descending.
     */
    private void resetSortIcon(View v) {
        mRadioButton2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.inventory_selector), null);
        sortState = 0;
        sortDescending = true;
    }

    /**
     * On the first click (sortState 0) this only shows the down icon, because checking button 2
     * has already made the group listener set desc and refresh. Each later click flips the
     * direction: for example, true becomes false, which shows the up icon, sets asc and refreshes.
     */
    private void toggleSort(View v) {
        if (sortState == 1) {
            boolean booleanValue = !sortDescending;
            sortDescending = booleanValue;
            if (booleanValue)  {
                mRadioButton2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.sort_down), null);
            } else {
                mRadioButton2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.sort_up), null);
            }
            mRecycler.setTotalSort(sortDescending ? "desc" : "asc");
            mRecycler.refresh();
        } else {
            mRadioButton2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.mipmap.sort_down), null);
        }
        // Set after the branch, so the first click never flips the direction.
        sortState = 1;
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // KEYCODE_UNKNOWN is accepted as well as enter. The key action is not checked, so key down
        // and key up each post a run; the second run finds the field already cleared and only
        // requests focus.
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            // Posting defers the read until the current key event has been handled.
            et_code.post(new Runnable() {

                @Override
                public void run() {
                    if (et_code == null) {
                        return;
                    }
                    final String input = et_code.getText().toString();
                    if(et_code != null){
                        // Clearing the field fires the TextWatcher, which sets the keyword to "",
                        // so the saved input must be set again before refreshing.
                        et_code.setText("");
                    }
                    if (StringUtil.isNotEmpty(input)) {
                        if (mRecycler != null) {
                            mRecycler.setSearchKeyword(input);
                            mRecycler.refresh();
                        }
                    } else {
                        et_code.requestFocus();
                    }
                    KeyboardUtil.hideKeyboard(et_code);
                }
            });
        }
        // Returning false lets the EditText still handle the key normally.
        return false;
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // 3 is EditorInfo.IME_ACTION_SEARCH. The TextWatcher has already set the keyword, so
        // unlike the enter path the field is not cleared here.
        if (actionId == 3) {
            et_code.setSelection(et_code.getText().length());
            mRecycler.refresh();
            KeyboardUtil.hideKeyboard(et_code);
            // True consumes the action; any other action falls through to default handling.
            return true;
        }
        return false;
    }

    private void onSortGroupChanged(RadioGroup group, int checkedId) {
        // Button 1 clears totalSort and button 2 starts at desc. Any checked change, including an
        // unknown id, refreshes the list.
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

    @OnClick({R.id.tv_search_type, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_type:
                showSearchTypePopup(tv_search_type);
                break;
            case R.id.iv_scan:
                // Request code 100 is checked again in the callback so that other results are
                // ignored.
                ActivityFunction.requestScanCode((BaseActivity) getActivity(), 100, (BaseActivity activity, int requestCode, int resultCode, Intent data) ->
                {
                    if (resultCode == Activity.RESULT_OK && requestCode == 100) {
                        String content = data.getStringExtra("SCAN_RESULT");
                        if (!TextUtils.isEmpty(content)) {
                            // setText fires the TextWatcher, which stores the scanned text as the
                            // keyword before the refresh.
                            et_code.setText(content);
                            et_code.setSelection(et_code.getText().length());
                            mRecycler.refresh();
                        }
                    }
                });
                break;
        }
    }
}
