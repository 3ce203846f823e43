/*
 * Shows one customer's receipt records in a one-page ViewPager that hosts a
 * ReceiveRecordUserSingleFragment built from the intent's tab, customer id and time range. Search
 * input comes from the keyboard action, a scanned code, or a change of search type. Each path
 * stores searchText and searchType and then calls onCustomerChanged. That method finds the page
 * fragment by the pager's tag, sets its code filter and asks it to reload. Closing the screen
 * posts a RefreshSpecifyCustomerEvent carrying an empty string.
 */
package com.pririvel.seller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.event.RefreshSpecifyCustomerEvent;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.posdistribution.ReceiveRecordUserSingleFragment;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.ActivityFunction;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 客户收货记录
 */
public class ReceiveRecordSingleUserActivity extends BaseActivity implements IReceiveRecordCountHost {
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_search_type)
    TextView tv_search_type;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * The name argument is stored under "invoiceName", and each key here must match the one
     * parseIntent reads.
     */
    public static Intent newIntent(Context context, int pageTab, String customerId, String startTime, String endTime, String name) {
        Intent intent = new Intent(context, ReceiveRecordSingleUserActivity.class);
        intent.putExtra("pageTab", pageTab);
        intent.putExtra("customerId", customerId);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("invoiceName", name);
        return intent;
    }

    public String searchText;
    private int pageTab = 1;
    public String customerId;
    /**
     * These initialisers run before parseIntent, which overwrites them with the extras;
     * getStringExtra returns null when an extra is absent, so a missing date replaces this default
     * with null.
     */
    public String startTime = ToolUtils.getDateOffset(0);
    public String endTime = ToolUtils.getDateOffset(0);
    /**
     * Holds a single page whose fragment is created from the activity's current pageTab,
     * customerId and date range.
     */
    private class SingleRecordPagerAdapter extends FragmentPagerAdapter {


        SingleRecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls getItem only when no fragment exists yet under its tag.
            // Later field changes therefore reach an existing fragment only through
            // onCustomerChanged, not through this method.
            return ReceiveRecordUserSingleFragment.newInstance(pageTab, customerId, startTime, endTime);
        }

        @Override
        public int getCount() {

            // With one page, position 0 is the only tag onCurrentViewPagerFragment ever needs to
            // look up.
            return 1;
        }


    }



    @Override
    protected void parseIntent(Intent intent) {
        pageTab = intent.getIntExtra("pageTab", 1);
        customerId = intent.getStringExtra("customerId");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        invoiceName = intent.getStringExtra("invoiceName");
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_record_single_user);
        ButterKnife.bind(this);

        // invoiceName comes from the intent; an empty or missing name falls back to the generic
        // records title.
        title.setText(StringUtil.isNotEmpty(invoiceName) ? invoiceName : "收货记录");

        //默认就是id搜素
        tv_search_type.setText("唯一码/快销码");
         tv_search_type.setEnabled(true);
         et_search.setEnabled(true);
        et_search.setCursorVisible(true);

        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(new SingleRecordPagerAdapter(getSupportFragmentManager()));
        // Deferred with post so it runs after the current setup work, once the pager has had a
        // chance to attach its page. If the fragment still isn't found, the call does nothing. On
        // this first run searchText is null and searchType is 0.
        mViewPager.post(() -> onCustomerChanged(searchType, searchText));
        et_search.setOnEditorActionListener((v, actionId, event) -> {

            // Accepts the keyboard's search or done action, or a hardware Enter key on its down
            // event only, so one key press doesn't submit twice.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {

                searchText = et_search.getText().toString();
                updateRecordCount();
                onCustomerChanged(searchType, searchText);
                KeyboardUtil.hideSoftInput(et_search);

                // Returning true consumes the action, so the editor does not also apply its
                // default handling.
                return true;
            }


            return false;

        });

    }


    @Override
    public void updateRecordCount() {

    }


    @OnClick({R.id.img_back, R.id.iv_down_load,R.id.iv_scan,R.id.tv_search_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_down_load:
                ReceiveRecordUserSingleFragment fragment = onCurrentViewPagerFragment();
                if (fragment != null) {
                    fragment.showExportConfirm();
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_scan:
                // The request code 100 passed here is the same one checked in the result listener
                // below.
                ActivityFunction.requestScanCode(ReceiveRecordSingleUserActivity.this, 100, new OnActivityResultListener() {
                    @Override
                    public void onResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
                            // The scanned text is read from the "SCAN_RESULT" extra and handled
                            // exactly like typed input.
                            String result = data.getStringExtra("SCAN_RESULT");

                            onScan(result);
                        }
                    }
                });
                break;
            case R.id.tv_search_type:
                showSearchTypePop(tv_search_type);
                break;
        }
    }

    /**
     * The field is cleared first. A non-empty code is then shown, becomes searchText and re-runs
     * the filter, while an empty code only refocuses the field and leaves the previous searchText
     * in place.
     */
    public void onScan(String code) {
        if (et_search != null) {
            et_search.setText("");
        }
        if(StringUtil.isNotEmpty(code)) {

            et_search.requestFocus();
            et_search.setText(code);
            searchText=code;
            updateRecordCount();
            onCustomerChanged(searchType, searchText);
        }
        else{
            if(et_search!=null){
                et_search.requestFocus();
            }

        }
    }
    private ReceiveRecordUserSingleFragment onCurrentViewPagerFragment() {
        // FragmentPagerAdapter tags each fragment as "android:switcher:" plus the pager id plus
        // the item id, which defaults to the position. With pager id N, the only page is found
        // under "android:switcher:N:0".
        String fragmentTag = "android:switcher:" + mViewPager.getId() + ":" + 0;
        Fragment f = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if(f instanceof ReceiveRecordUserSingleFragment){
            return (ReceiveRecordUserSingleFragment)f;
        }
        else {
            return null;
        }
    }


    /**
     * The popup also offers 7 for barcode, and offers 10 and 11 only when pageTab is 1.
     */
    int searchType=0;//搜索类型0-唯一码/快销码，1-商品编号，2-款式编号，3-颜色规格，4-商品名称
    SearchTypePopupWindow searchTypePopup;

    /**
     * Sets the fragment list's code filter, then asks the fragment to reload with the activity's
     * pageTab and customerId. When no fragment is found, both steps are skipped and the search is
     * dropped.
     */
    private void onCustomerChanged(int searchType, String text) {
        ReceiveRecordUserSingleFragment fragment = onCurrentViewPagerFragment();
        if (fragment != null) {
            fragment.mListView.setCodeFilter(searchType, text);
            fragment.onCustomerChanged(pageTab, customerId);
        }
    }

    /**
     * Built once on first tap, so the option list reflects the pageTab value at that moment. The
     * same instance is reused for every later tap.
     */
    private void showSearchTypePop(View anr) {
        if (searchTypePopup == null) {
            searchTypePopup = new SearchTypePopupWindow(this);
            // Choosing a type reads whatever is currently in the search box, even if it was never
            // submitted, and re-runs the filter with the new type.
            searchTypePopup.setOnItemClickListener((v, data) -> {
                searchType = data.getType();
                tv_search_type.setText(data.getSearchTypeStr());
                 searchText = et_search.getText().toString();
                onCustomerChanged(searchType, searchText);
            });
            ArrayList<SearchTypeBean> searchTypes = new ArrayList<>();
            searchTypes.add(new SearchTypeBean("唯一码/快销码", 0));

            if(pageTab==1){
                searchTypes.add(new SearchTypeBean("采购单号", 10));
                searchTypes.add(new SearchTypeBean("pos订单号", 11));
            }

            searchTypes.add(new SearchTypeBean("商品编码", 1));
            searchTypes.add(new SearchTypeBean("条码", 7));
            searchTypes.add(new SearchTypeBean("款式编码", 2));
            searchTypes.add(new SearchTypeBean("商品名称", 4));
            searchTypes.add(new SearchTypeBean("颜色规格", 3));
            searchTypePopup.setSearchTypes(searchTypes);
        }
        searchTypePopup.showAt(anr);
    }
    public String invoiceName;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy, so any subscriber receives the empty-string event once
        // this screen is gone.
        EventBus.getDefault().post(new RefreshSpecifyCustomerEvent(""));

    }
}
