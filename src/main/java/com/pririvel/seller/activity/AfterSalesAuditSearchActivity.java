/*
 * Hosts a search screen that runs a keyword query in one of two audit views, chosen by the
 * launching intent: type 0 uses the after-sales audit view, and any other value uses the purchase
 * audit view. The search action passes keyword, the selected search type and storeId to that view,
 * makes it visible and refreshes it. A popup on the type label switches between user name (0) and
 * user short name (1) and updates the field's hint to match.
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
import com.pririvel.seller.view.audit.AfterSalesAuditView;
import com.pririvel.seller.view.audit.PurchaseAuditView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;

public class AfterSalesAuditSearchActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView          ivBack;
    @BindView(R.id.tv_search_type)
    TextView           tvSearchType;
    @BindView(R.id.et_search)
    EditText           etSearch;
    @BindView(R.id.after_sales_audit_view)
    AfterSalesAuditView   afterSalesAuditView;
    @BindView(R.id.purchase_audit_view)
    PurchaseAuditView  purchaseAuditView;
    /**
     * Starts at user short name (1); choosing from the popup changes it.
     */
    private int searchType = 1;
    private String storeId;
    /**
     * Overwritten by parseIntent, which falls back to 1, the purchase view, when the extra is
     * missing.
     */
    private int viewType = 0;

    public static Intent createIntent(Context context, int viewType, String storeId) {
        Intent intent = new Intent(context, AfterSalesAuditSearchActivity.class);
        intent.putExtra("type", viewType);
        intent.putExtra("storeId", storeId);
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {
        viewType = intent.getIntExtra("type", 1);
        storeId = intent.getStringExtra("storeId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sales_audit_search);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(this);
        tvSearchType.setOnClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Only the keyboard's search action runs a query. The keyword is trimmed, and the
            // chosen view is set visible just before its refresh.
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyWord = StringUtil.trim(v.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (viewType == 0) {
                        afterSalesAuditView.setKeyword(keyWord);
                        afterSalesAuditView.setType(searchType);
                        afterSalesAuditView.setStoreId(storeId);
                        afterSalesAuditView.setVisibility(View.VISIBLE);
                        afterSalesAuditView.refresh();
                    } else {
                        purchaseAuditView.setKeyword(keyWord);
                        purchaseAuditView.setType(searchType);
                        purchaseAuditView.setStoreId(storeId);
                        purchaseAuditView.setVisibility(View.VISIBLE);
                        purchaseAuditView.refresh();
                    }
                    KeyboardUtil.hideKeyboard(etSearch);
                    // Returning true consumes the search action; any other action returns false
                    // and gets default handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle bundle) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search_type:
                showSearchTypePopup(tvSearchType);
                break;
        }
    }

    /**
     * The list starts empty each time, so it ends up holding only the type not currently selected:
     * with searchType 1, the popup offers only user name. Selecting sets searchType and the
     * matching hint; a type other than 0 or 1 changes only the label.
     */
    private void showSearchTypePopup(View tvFilter) {
        SearchTypePopupWindow searchTypePopup = new SearchTypePopupWindow(this);
        ArrayList<SearchTypeBean> searchTypeBeen = new ArrayList<>();
        SearchTypeBean userName = new SearchTypeBean("用户名", 0);
        SearchTypeBean userShortName = new SearchTypeBean("用户简称", 1);
        searchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, SearchTypeBean bean) {
                if (bean.getType() == 0) {
                    etSearch.setHint("请搜索用户名");
                    searchType = 0;
                } else if (bean.getType() == 1) {
                    searchType = 1;
                    etSearch.setHint("请搜索用户简称");
                }
                tvSearchType.setText(bean.getSearchTypeStr());
            }
        });

        /**
         * 搜索框提示用户名、用户简称而设置的逻辑
         * */
        if (searchType == 0) {
            searchTypeBeen.remove(userName);
            if (!searchTypeBeen.contains(userShortName)) {
                searchTypeBeen.add(userShortName);
            }
        } else if (searchType == 1) {
            searchTypeBeen.remove(userShortName);
            if (!searchTypeBeen.contains(userName)) {
                searchTypeBeen.add(userName);
            }
        }
        searchTypePopup.setSearchTypes(searchTypeBeen);
        searchTypePopup.showAt(tvFilter);
    }
}
