/*
 * Hosts a RefundmentApplyUserView whose mode and title depend on the "type" extra: 2 means refund
 * request, and any other value means cancel stock. A search field filters the list by customer
 * short name or full name, depending on the type chosen in a popup. The list refreshes in onResume
 * and after each search.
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
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.view.posdistribution.RefundmentApplyUserView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

/**
 * 退款申请（客户）activity
 *
 */


public class RefundmentApplyUserActivity extends TitleBarActivity {

    @BindView(R.id.refundment_apply_user_view)
    RefundmentApplyUserView refundmentApplyUserView;

    @BindView(R.id.tv_search_type)
    TextView tvSearchType;

    @BindView(R.id.et_search)
    EditText etSearch;

    SearchTypePopupWindow searchTypePopup;

    /**
     * Set from the "type" extra, defaulting to 2 when it is absent; onCreate uses it for the title
     * and the view's mode.
     */
    private int actionType = 2;

    /**
     * 1 searches by short name (客户简称), 2 by full name (客户名称); the hint text follows the choice.
     */
    private int searchType = 1;

    /**
     * Puts actionType under the same "type" key that parseIntent reads back.
     */
    public static Intent createIntent(Context context, int actionType) {
        Intent intent = new Intent(context, RefundmentApplyUserActivity.class);
        intent.putExtra("type", actionType);
        return intent;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void parseIntent(Intent intent) {
        actionType = intent.getIntExtra("type", 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refundment_apply_user);
        ButterKnife.bind(this);
        setTitle(actionType == 2 ? "退款申请" : "取消备货");
        setTitleBarEnabled(false);
        refundmentApplyUserView.setType(actionType);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyword is trimmed before the action is checked, so spaces around it do not
                // affect the filter.
                String keyword = StringUtil.trim(v.getText().toString());
                // Only the IME search action is handled; returning false lets the field apply its
                // default handling for other actions.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Type 1 fills the first filter slot and clears the second, and any other type
                    // does the reverse, so only one filter is active at a time.
                    if (searchType == 1) {
                        refundmentApplyUserView.setNameFilters(keyword, "");
                    } else {
                        refundmentApplyUserView.setNameFilters("", keyword);
                    }
                    // The filters are set first, then the view reloads its data.
                    refundmentApplyUserView.refresh();
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also performs the first load, since onCreate only configures the view and does not
        // refresh it.
        refundmentApplyUserView.refresh();
    }

    @OnClick({R.id.tv_search_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_type:
                showSearchTypePopup(tvSearchType);
                break;
        }
    }

    private void showSearchTypePopup(View view) {
        if (searchTypePopup == null) {
            searchTypePopup = new SearchTypePopupWindow(this);
            searchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View v, SearchTypeBean item) {
                    // An item with a type other than 1 or 2 leaves searchType and the hint
                    // unchanged, though its label is still shown.
                    if (item.getType() == 1) {
                        searchType = 1;
                        etSearch.setHint("请输入客户简称");
                    } else if (item.getType() == 2) {
                        searchType = 2;
                        etSearch.setHint("请输入客户名称");
                    }
                    tvSearchType.setText(item.getSearchTypeStr());
                }
            });
            ArrayList<SearchTypeBean> searchTypeList = new ArrayList<>();
            SearchTypeBean searchType1 = new SearchTypeBean("客户简称", 1);
            SearchTypeBean searchType2 = new SearchTypeBean("客户名称", 2);
            // Full name is listed first, even though searchType defaults to short name.
            searchTypeList.add(searchType2);
            searchTypeList.add(searchType1);
            searchTypePopup.setSearchTypes(searchTypeList);
        }
        searchTypePopup.showAt(view);
    }
}
