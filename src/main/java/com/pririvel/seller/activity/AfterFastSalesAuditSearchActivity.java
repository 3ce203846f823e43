/*
 * Searches audit entries of one store by user short name or by user name. The store ID arrives
 * through createIntent and parseIntent. Tapping the type label opens a popup that offers only the
 * other type; picking it updates searchType, the label and the input hint. Pressing the keyboard's
 * search action filters the input text, then hands keyword, type and store to the result view. It
 * makes that view visible, refreshes it and hides the keyboard.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.view.fastaudit.AfterFastSalesAuditView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;

public class AfterFastSalesAuditSearchActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.after_fast_sales_audit_view)
    AfterFastSalesAuditView afterFastSalesAuditView;

    /**
     * Read from the intent and passed to the result view just before each refresh.
     */
    private String storeId;
    /**
     * 选中的类型 : 1 用户简称 , 2 用户名
     */
    private int searchType = 1;

    public static Intent createIntent(Context context, String storeId) {
        Intent intent = new Intent(context, AfterFastSalesAuditSearchActivity.class);
        intent.putExtra("storeId", storeId);
        return intent;
    }

    /**
     * Shows a popup holding only the other search type. The list starts empty, so with searchType
     * 1 it holds just user name (2), and with searchType 2 just user short name (1).
     */
    private void showSearchTypePopup(View view) {
        final SearchTypePopupWindow searchTypePopup = new SearchTypePopupWindow(this);
        ArrayList<SearchTypeBean> searchTypeList = new ArrayList<>();
        final SearchTypeBean orderCodeBean = new SearchTypeBean("用户名", 2);
        final SearchTypeBean userNameBean = new SearchTypeBean("用户简称", 1);

        searchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {

            @Override
            public void onItemClick(View view, SearchTypeBean type) {
                // Choosing a type also swaps the input hint, so the field prompts for the matching
                // kind of text.
                if (type.getType() == 2) {
                    etSearch.setHint("请搜索用户名");
                    searchType = 2;
                } else if (type.getType() == 1) {
                    searchType = 1;
                    etSearch.setHint("请搜索用户简称");
                }

                tvSearchType.setText(type.getSearchTypeStr());
            }
        });
        if (searchType == 2) {
            searchTypeList.remove(orderCodeBean);
            if (!searchTypeList.contains(userNameBean)) {
                searchTypeList.add(userNameBean);
            }
        } else if (searchType == 1) {
            searchTypeList.remove(userNameBean);
            if (!searchTypeList.contains(orderCodeBean)) {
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
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void parseIntent(Intent intent) {
        // The key must match the "storeId" extra written by createIntent.
        storeId = intent.getStringExtra("storeId");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back icon closes the screen. The type label opens the popup anchored to itself.
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search_type:
                showSearchTypePopup(tvSearchType);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_fast_sales_audit_search);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(this);
        tvSearchType.setOnClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // 对输入进行过滤
                String keyWord = StringUtil.filterInput(v.getText()
                        .toString());

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 监听软件盘的搜索按钮点击事件

                    afterFastSalesAuditView
                            .setKeyword(keyWord);
                    afterFastSalesAuditView
                            .setType(searchType);
                    // storeId is set again on every search along with keyword and type. The result
                    // view is made visible before the refresh so the reloaded list is shown.
                    afterFastSalesAuditView.setStoreId(storeId);
                    afterFastSalesAuditView.setVisibility(View.VISIBLE);
                    afterFastSalesAuditView.refresh();
                    KeyboardUtil.hideKeyboard(etSearch);// 收起软键盘
                    return true;
                }
                return false;
            }
        });
    }
}
