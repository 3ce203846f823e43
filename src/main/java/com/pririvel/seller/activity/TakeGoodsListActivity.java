/*
 * Shows a searchable list of users for goods awaiting pickup. A popup chooses the search type (1
 * or 2), and either the search icon or the keyboard search action applies that choice as a filter
 * and reloads the list. onCreate binds views, wires the listeners and loads the list once, and
 * onResume reloads it every time the screen returns. The searchType field is shared state: the
 * popup callback writes it, and both search paths read it to decide which filter argument gets the
 * text.
 */
package com.pririvel.seller.activity;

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
import com.pririvel.seller.view.distribution.TakeGoodsUserListView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.util.ArrayList;

/**
 * 待拿货列表
 *
 */
public class TakeGoodsListActivity extends TitleBarActivity implements View.OnClickListener {
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.take_goods_list)
    TakeGoodsUserListView takeGoodsList;
    //1: 搜索用户名内容 2: 搜索用户简称
    private int searchType = 2;
    /**
     * Created lazily on the first tap of the search-type label and reused afterwards, so its
     * listener and options are set up only once.
     */
    SearchTypePopupWindow searchTypePopup;

    /**
     * The first call builds the popup, its listener and its two options; later calls only show the
     * existing popup at the anchor.
     */
    private void showSearchTypePopup(View anchor) {
        if (searchTypePopup == null) {
            searchTypePopup = new SearchTypePopupWindow(this);
            searchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View anchor, SearchTypeBean bean) {
                    // A type other than 1 or 2 leaves searchType unchanged, but the label below
                    // still shows that bean's text.
                    if (bean.getType() == 1) {
                        searchType = 1;
                    } else if (bean.getType() == 2) {
                        searchType = 2;
                    }
                    tvSearchType.setText(bean.getSearchTypeStr());
                }
            });
            // The ints 1 and 2 given here must match the searchType branches in onClick and
            // onEditorAction, or a choice would filter nothing.
            ArrayList<SearchTypeBean> searchTypeBeans = new ArrayList<>();
            SearchTypeBean bean1 = new SearchTypeBean("用户名", 1);
            SearchTypeBean bean2 = new SearchTypeBean("用户简称", 2);
            searchTypeBeans.add(bean1);
            searchTypeBeans.add(bean2);
            searchTypePopup.setSearchTypes(searchTypeBeans);
        }
        searchTypePopup.showAt(anchor);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_type:
                showSearchTypePopup(tvSearchType);
                break;
            case R.id.iv_search:
                // Unlike the keyboard path, this text is not passed through StringUtil.trim, so
                // surrounding spaces stay in the filter.
                String searchText = etSearch.getText().toString();
                // Exactly one filter argument carries the text and the other gets an empty string.
                // With the default searchType of 2, text goes into the first argument until the
                // user picks type 1.
                if (searchType == 1) {
                    takeGoodsList.setUserFilter("", searchText);
                } else if (searchType == 2) {
                    takeGoodsList.setUserFilter(searchText, "");
                }
                // The filter takes effect only through this refresh.
                takeGoodsList.refresh();
                break;
            default:
                break;
        }

    }

    @Override
    protected void initData(Bundle saveInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle bundle) {

    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views cannot be found.
        setContentView(R.layout.activity_take_goods_list);
        ButterKnife.bind(this);
        setTitle("待拿货列表");
        setTitleBarEnabled(false);
        tvSearchType.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        // On first start Android calls onResume right after onCreate, so the list is also
        // refreshed a second time there.
        takeGoodsList.refresh();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String searchText = v.getText().toString();
                searchText = StringUtil.trim(searchText);
                // Returning false for other actions leaves them to the default editor handling;
                // only the search action is consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchType == 1) {
                        takeGoodsList.setUserFilter("", searchText);
                    } else if (searchType == 2) {
                        takeGoodsList.setUserFilter(searchText, "");
                    }
                    takeGoodsList.refresh();
                    // Hides the keyboard once the search is submitted.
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
        // Reloads on every return to the screen, so changes made elsewhere show up.
        takeGoodsList.refresh();
    }
}
