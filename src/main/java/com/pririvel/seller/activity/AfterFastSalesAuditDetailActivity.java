/*
 * Shows one audit's items in a list view, lets the user search them by item name, warehouse order
 * number or user name, and sends the checked items off in a batch with either the confirm or the
 * reject button. parseIntent copies the launch extras into fields. onCreate passes them to the
 * list view and triggers the first refresh. The list view then reports back through the IsAllCheck
 * callbacks: a summary amount and checked count for the footer, the loaded models, and check
 * changes that keep the select-all flag and icon in step. Searches set the keyword and type on the
 * list view before each refresh.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mob.MobSDK;
import com.pririvel.seller.R;
import com.pririvel.seller.model.AfterFastSalesAuditDetailModel;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.view.fastaudit.AfterFastSalesAuditDetailListView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

public class AfterFastSalesAuditDetailActivity extends TitleBarActivity implements View.OnClickListener {

    @BindView(R.id.checkbox_select_all_goods)
    ImageView checkboxSelectAllGoods;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_batch_reject)
    TextView tvBatchReject;
    @BindView(R.id.tv_batch_confirm)
    TextView tvBatchConfirm;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_bottom_container)
    RelativeLayout llBottomContainer;
    @BindView(R.id.after_fast_sales_audit_list_view)
    AfterFastSalesAuditDetailListView afterFastSalesAuditListView;

    /**
     * Launch extras copied by parseIntent. storeId, uuid and kxFlag go to the list view in
     * onCreate before its first refresh, and shortName becomes the title.
     */
    private String shortName;
    private String storeId;
    private String uuid;
    /**
     * Tracks the select-all checkbox. A tap on the checkbox toggles it, and onGoodCheckChanged
     * overwrites it, so the flag and the icon agree.
     */
    private boolean selectAll = false;
    /**
     * Stays null until the list view's first onDataLoaded callback. While it is null, select-all
     * is refused with a toast.
     */
    private ArrayList<AfterFastSalesAuditDetailModel> models;
    private int searchType = 1;// 搜索类型：1、商品名称 2、仓库单号 3、用户名
    private boolean kxFlag;
    /**
     * A new popup is built on every tap of the search-type label.
     */
    SearchTypePopupWindow searchTypePopup;

    /**
     * Builds the launch intent. The long uuid is stored as a String because parseIntent reads it
     * back with getStringExtra. The extra keys here must match the ones read there.
     */
    public static Intent createIntent(Context context, String storeId, String shortName, long uuid, boolean kxFlag) {
        Intent intent = new Intent(context, AfterFastSalesAuditDetailActivity.class);
        intent.putExtra("shortName", shortName);
        intent.putExtra("storeId", storeId);
        intent.putExtra("uuid", String.valueOf(uuid));
        intent.putExtra("kxFlag", kxFlag);
        return intent;
    }

    /**
     * 弹出搜索类型选择，列表中不含当前选中的类型
     */
    private void showSearchTypePopup(View view) {
        // The popup lists only the two types that are not currently chosen. The list starts empty,
        // so the remove finds nothing and both other beans are added. For example, with searchType
        // 2 the list becomes item name, then user name.
        searchTypePopup = new SearchTypePopupWindow(this);
        ArrayList<SearchTypeBean> searchTypeList = new ArrayList<>();
        SearchTypeBean itemBean = new SearchTypeBean("商品名称", 1);
        SearchTypeBean orderCodeBean = new SearchTypeBean("仓库订单号", 2);
        SearchTypeBean userNameBean = new SearchTypeBean("用户名", 3);
        searchTypePopup
                .setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, SearchTypeBean type) {
                        // Only types 1 to 3 change searchType, but the label text is updated for
                        // whatever type was tapped.
                        if (type.getType() == 1) {
                            searchType = 1;
                        } else if (type.getType() == 2) {
                            searchType = 2;
                        } else if (type.getType() == 3) {
                            searchType = 3;
                        }
                        tvSearchType.setText(type.getSearchTypeStr());
                    }
                });
        if (searchType == 1) {
            searchTypeList.remove(itemBean);
            if (!searchTypeList.contains(orderCodeBean)
                    || !searchTypeList.contains(userNameBean)) {
                searchTypeList.add(orderCodeBean);
                searchTypeList.add(userNameBean);
            }
        } else if (searchType == 2) {
            searchTypeList.remove(orderCodeBean);
            if (!searchTypeList.contains(itemBean)
                    || !searchTypeList.contains(userNameBean)) {
                searchTypeList.add(itemBean);
                searchTypeList.add(userNameBean);
            }
        } else if (searchType == 3) {
            searchTypeList.remove(userNameBean);
            if (!searchTypeList.contains(itemBean)
                    || !searchTypeList.contains(orderCodeBean)) {
                searchTypeList.add(itemBean);
                searchTypeList.add(orderCodeBean);
            }
        }
        searchTypePopup.setSearchTypes(searchTypeList);
        searchTypePopup.showAt(view);
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void parseIntent(Intent intent) {
        shortName = intent.getStringExtra("shortName");
        storeId = intent.getStringExtra("storeId");
        uuid = intent.getStringExtra("uuid");
        kxFlag = intent.getBooleanExtra("kxFlag", false);

    }

    /**
     * Chooses the checked or unchecked icon. It is called both from a checkbox tap and from the
     * list view's check-change callback.
     */
    public void setSelectAllIcon(boolean isChecked) {
        if (isChecked) {
            checkboxSelectAllGoods.setImageResource(R.mipmap.wait_receiving_pitch_on_icon);
        } else {
            checkboxSelectAllGoods.setImageResource(R.mipmap.wait_receivingunselected_icon);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                // Unlike the keyboard search action, this path does not pass the text through
                // StringUtil.filterInput. Keyword and type are set before refresh so the reload
                // uses them.
                String keyWord = etSearch.getText().toString();
                afterFastSalesAuditListView.setKeyword(keyWord);
                afterFastSalesAuditListView.setType(searchType);
                afterFastSalesAuditListView.refresh();
                break;
            case R.id.tv_search_type:
                showSearchTypePopup(tvSearchType);
                break;
            case R.id.checkbox_select_all_goods:
                // models is only non-null after data has loaded, so select-all works only after
                // the first load.
                if (models != null) {
                    selectAll = !selectAll;
                    setSelectAllIcon(selectAll);
                    afterFastSalesAuditListView.setAll(selectAll);
                    // The new flag is handed to the list view before applyAllChecked runs.
                    afterFastSalesAuditListView.applyAllChecked();
                } else {
                    ToastUtil.showTextToastAsync(MobSDK.getContext(), "请选择商品！");
                }
                break;

            case R.id.tv_batch_confirm:
                // The confirm button passes true and the reject button passes false to the same
                // submitSelected call.
                afterFastSalesAuditListView.submitSelected(true);
                break;
            case R.id.tv_batch_reject:
                afterFastSalesAuditListView.submitSelected(false);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This line reads shortName, so parseIntent must already have run.
        setTitle(shortName);
        setContentView(R.layout.activity_after_fast_sales_audit_detail);
        ButterKnife.bind(this);
        setTitleBarEnabled(false);
        afterFastSalesAuditListView.setIsAllCheck(new AfterFastSalesAuditDetailListView.IsAllCheck() {

            @Override
            public void onSummaryChanged(BigDecimal summary, int checkedItem) {
                // Rounds the total half-up to two decimals for display. For example, 12.345
                // becomes "¥12.35", and a checkedItem of 3 is shown as "(3)".
                BigDecimal goodtotal = new BigDecimal(String.valueOf(summary)).setScale(2, BigDecimal.ROUND_HALF_UP);
                tvNum.setText("¥" + goodtotal);
                tvIsallCheck.setText("(" + checkedItem + ")");
            }

            @Override
            public void onDataLoaded(ArrayList<AfterFastSalesAuditDetailModel> models) {
                // Kept only so the select-all tap can check that data exists.
                AfterFastSalesAuditDetailActivity.this.models = models;
            }

            @Override
            public void onGoodCheckChanged(boolean isCheck, AfterFastSalesAuditDetailModel model) {
                // The icon and the selectAll field both follow isCheck from the list view.
                selectAll = isCheck;
                setSelectAllIcon(isCheck);
            }
        });
        tvBatchReject.setOnClickListener(this);
        tvBatchConfirm.setOnClickListener(this);
        checkboxSelectAllGoods.setOnClickListener(this);
        tvSearchType.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // 对输入进行过滤
                String keyWord = StringUtil.filterInput(v.getText()
                        .toString());

                // Only the keyboard's search action triggers a reload. Returning true consumes
                // that action; any other action returns false and gets its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 监听软件盘的搜索按钮点击事件

                    afterFastSalesAuditListView
                            .setKeyword(keyWord);
                    afterFastSalesAuditListView
                            .setType(searchType);
                    afterFastSalesAuditListView
                            .refresh();
                    KeyboardUtil.hideKeyboard(etSearch);// 收起软键盘
                    return true;
                }
                return false;
            }
        });
        // The list view needs the store, uuid and flag before this first refresh, which loads the
        // data and later fires onDataLoaded.
        afterFastSalesAuditListView.setStoreId(storeId);
        afterFastSalesAuditListView.setUuid(uuid);
        afterFastSalesAuditListView.setKxFlag(kxFlag);
        afterFastSalesAuditListView.refresh();
    }

    @Override
    protected void initData(Bundle bundle) {

    }
}
