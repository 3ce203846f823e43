/*
 * Shows one style's summary from the "Records" extra and a searchable, sortable goods list in
 * InventoryGoodsListView, limited to the warehouse ids in "warehouseIdList". Typed text, scanned
 * codes, the chosen search type and the two sort radio buttons each push a parameter into
 * mRecycler. A refresh is then triggered either at once or by a later search action. Results from
 * child screens carrying "isUpdate" are OR-ed into updated, which is returned to the caller on
 * every exit path.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.pririvel.seller.R;
import com.pririvel.seller.model.ProductInfo;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.model.WarehouseSpuInfo;
import com.pririvel.seller.view.checkinventory.InventoryGoodsListView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.ActivityFunction;

import java.util.ArrayList;
import java.util.Arrays;

public class InventoryGoodsActivity extends BaseActivity
{
    WarehouseSpuInfo.Records records;

    ArrayList<Integer> warehouseIds;

    /**
     * Becomes true once any child reports a change and stays true afterwards.
     */
    public boolean updated;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_spuCode)
    TextView tv_spuCode;

    @BindView(R.id.iv_photo)
    ImageView iv_photo;

    @BindView(R.id.tv_saleableNum)
    TextView tv_saleableNum;
    @BindView(R.id.tv_search_type)
    TextView tv_search_type;

    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.mRecycler)
    InventoryGoodsListView mRecycler;

    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;

    @BindView(R.id.mRadioButton1)
    RadioButton mRadioButton1;
    @BindView(R.id.mRadioButton2)
    RadioButton mRadioButton2;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;

    /**
     * Replaced by a new popup each time the search-type label is tapped.
     */
    SearchTypePopupWindow searchTypePopup;

    @Override
    protected void parseIntent(Intent intent)
    {

    }

    @Override
    protected void saveExtraState(Bundle extraState)
    {

    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_goods);
        ButterKnife.bind(this);
        records = getIntent().getParcelableExtra("Records");
        warehouseIds = getIntent().getIntegerArrayListExtra("warehouseIdList");
        if (records != null)
        {
            tv_name.setVisibility(ProductInfo.showName ? View.VISIBLE : View.GONE);
            tv_spuCode.setVisibility(ProductInfo.showSpuCode ? View.VISIBLE : View.GONE);
            String photo = ProductInfo.showImage ? records.spuImage : "";
            Glide.with(iv_photo.getContext())
                .load(photo)
                .centerCrop().placeholder(R.color.color_FAFAFA)
                .into(iv_photo);
            // The list receives the style code before any load, so its queries are scoped to this
            // style.
            mRecycler.setSpuCode(records.spuCode);
            tv_name.setText(records.spuName);
            tv_spuCode.setText("款式编码：" + records.spuCode);
            tv_saleableNum.setText("x" + records.actualNum);
        }
        // The warehouse filter is set only for a non-empty list; otherwise the list keeps whatever
        // filter it already had.
        if (ListUtil.isListNotEmpty(warehouseIds))
        {
            mRecycler.setWarehouseId(warehouseIds);
        }
        // Both buttons also fire the group's checked-change listener, which runs before these
        // click handlers. The first tap on button 2 sets "desc" and refreshes, then toggleSort
        // shows the down icon. Later taps on the already-checked button only run toggleSort.
        mRadioButton1.setOnClickListener(this::resetSortIcon);
        mRadioButton2.setOnClickListener(this::toggleSort);
        et_code.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int
                start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {

                // Only stores the keyword; the list reloads on a search action, Enter, a scan or a
                // sort change.
                mRecycler.setSearchKeyword(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        et_code.requestFocus();
        et_code.setOnKeyListener(this::onSearchKey);
        et_code.setOnEditorActionListener(this::onSearchEditorAction);
        // Checked before the group listener is attached, so the default selection does not start
        // an extra refresh.
        RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(0);
        radioButton.setChecked(true);
        mRadioGroup.setOnCheckedChangeListener(this::onSortChecked);
        // The first load is deferred by 500 ms and then started through autoRefresh.
        mRecycler.postDelayed(this::refreshList, 500);
    }

    private void refreshList()
    {
        mRecycler.autoRefresh();
    }

    private void onSortChecked(RadioGroup radioGroup, int checkedId)
    {
        switch (checkedId)
        {
            case R.id.mRadioButton1:
                mRecycler.setTotalSort("");
                break;
            case R.id.mRadioButton2:
                mRecycler.setTotalSort("desc");
                break;
        }
        // Every change of the checked button reloads with the new sort value.
        mRecycler.refresh();
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event)
    {
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            et_code.setSelection(et_code.getText().length());
            mRecycler.refresh();
            KeyboardUtil.hideKeyboard(et_code);
            return true;
        }
        return false;
    }

    /**
     * 0 until button 2 has been tapped since the last reset, then 1; sortDescending records the
     * direction shown by its icon.
     */
    int sortState = 0;
    boolean sortDescending = true;

    private void resetSortIcon(View view)
    {
        mRadioButton2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.inventory_selector), null);
        sortState = 0;
        sortDescending = true;
    }

    private void toggleSort(View view)
    {
        // Trace: tap 1 only shows the down icon, since the checked-change listener has already
        // loaded "desc". Tap 2 flips to ascending, shows the up icon and reloads with "asc". Tap 3
        // returns to "desc".
        if (sortState == 1)
        {
            sortDescending = !sortDescending;
            if (sortDescending)
            {
                mRadioButton2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(InventoryGoodsActivity.this, R.mipmap.sort_down), null);
            } else
            {
                mRadioButton2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(InventoryGoodsActivity.this, R.mipmap.sort_up), null);
            }
            mRecycler.setTotalSort(sortDescending ? "desc" : "asc");
            mRecycler.refresh();
        } else
        {
            mRadioButton2.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.sort_down), null);
        }
        sortState = 1;
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event)
    {
        // No key action is checked, so both the down and the up event post the runnable. The
        // second run finds the field already cleared and only restores focus. Returning false lets
        // the key reach the field as usual.
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN)
        {
            et_code.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // Read before clearing, because setText("") fires onTextChanged, which sets
                    // the keyword to "" until the saved key is put back below.
                    String key = et_code.getText().toString();
                    if (et_code != null)
                    {
                        et_code.setText("");
                    }
                    if (StringUtil.isNotEmpty(key))
                    {
                        if (mRecycler != null)
                        {
                            mRecycler.setSearchKeyword(key);
                            mRecycler.refresh();
                        }
                    } else
                    {
                        et_code.requestFocus();
                    }
                    KeyboardUtil.hideKeyboard(et_code);
                }
            });
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null)
        {
            // A result without the extra counts as unchanged, and updated never goes back to
            // false.
            boolean changed = data.getBooleanExtra("isUpdate", false);
            updated = updated || changed;
            // Only request code 1 triggers a reload, and only when the child reports a change.
            if (requestCode == 1 && changed && mRecycler != null)
            {
                mRecycler.refresh();
            }
        }
    }

    @Override
    protected boolean interceptBackPress()
    {
        Intent intent = new Intent();
        intent.putExtra("isUpdate", updated);
        setResult(RESULT_OK, intent);
        finish();
        return true;
    }

    @OnClick({R.id.iv_scan, R.id.tv_search_type, R.id.iv_back})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
                Intent intent = new Intent();
                intent.putExtra("isUpdate", updated);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_scan:
                // The code 100 here must match the check in onScanResult, or scans are ignored.
                ActivityFunction.requestScanCode(this, 100, this::onScanResult);
                break;
            case R.id.tv_search_type:
                showSearchTypeMenu(tv_search_type);
                break;
        }
    }

    private void showSearchTypeMenu(TextView textView)
    {
        searchTypePopup = new SearchTypePopupWindow(InventoryGoodsActivity.this);
        // Only types 2, 3 and 4 are offered here, so the 0 and 1 cases in onSearchTypeSelected are
        // not reached from this menu.
        ArrayList<SearchTypeBean> searchTypes = new ArrayList<>(Arrays.asList(
            new SearchTypeBean("颜色规格", 2),
            new SearchTypeBean("商品编码", 3),
            new SearchTypeBean("条码", 4)
        ));
        searchTypePopup.setOnItemClickListener((view, bean) -> onSearchTypeSelected(textView, view, bean));
        searchTypePopup.setSearchTypes(searchTypes);
        searchTypePopup.showAt(textView);
    }

    private void onSearchTypeSelected(TextView textView, View v, SearchTypeBean bean)
    {
        // The label and the list's search type change without a reload; the next search uses the
        // new type.
        textView.setText(bean.getSearchTypeStr());
        mRecycler.setSearchType(bean.getType());
        switch (bean.getType())
        {
            case 0:
            case 2:
                // Type 2 hides the scan button, and types 3 and 4 show it.
                iv_scan.setVisibility(View.GONE);
                break;
            case 1:
            case 3:
            case 4:
                iv_scan.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void onScanResult(BaseActivity scanActivity, int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK && requestCode == 100)
        {
            String scanResult = data.getStringExtra("SCAN_RESULT");
            if (!TextUtils.isEmpty(scanResult))
            {

                // setText fires onTextChanged, which stores the scanned text as the keyword before
                // the refresh below.
                et_code.setText(scanResult);
                et_code.setSelection(et_code.getText().length());
                mRecycler.refresh();
            }
        }
    }
}
