/*
 * Shows one store's after-sales refund items for review, and lets the seller search them, tick
 * items, and reject or approve the ticked orders in bulk. The embedded list view does the loading
 * and the requests. This activity gives it storeId, uuid, keyword and search type, then calls
 * refresh. Through the IsAllCheck callback, the list reports the running total and count, hands
 * over the loaded models, and reports check changes, which keep allChecked and the select-all icon
 * in step. The batch buttons read the ticked details from those models, build a parameter map,
 * pass it with setMap and then trigger the matching list action.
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

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mob.MobSDK;
import com.pririvel.seller.R;
import com.pririvel.seller.model.AfterSalesAuditDetailModel;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.view.audit.AfterSalesAuditDetailListView;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AfterSalesAuditDetailActivity extends TitleBarActivity implements View.OnClickListener {

    @BindView(R.id.after_sales_audit_list_view)
    AfterSalesAuditDetailListView afterSalesAuditListDetailView;

    @BindView(R.id.checkbox_select_all_goods)
    ImageView checkboxSelectAllGoods;     //全选图标
    @BindView(R.id.tv_isall_check)
    TextView  tvIsallCheck;   //全选
    @BindView(R.id.tv_num)
    TextView  tvNum;          //总金额
    @BindView(R.id.tv_batch_reject)
    TextView  tvBatchReject;   //批量拒绝
    @BindView(R.id.tv_batch_confirm)
    TextView  tvBatchConfirm;  //批量同意

    @BindView(R.id.tv_search_type)
    TextView        tvSearchType;   //选择搜索类型
    @BindView(R.id.et_search)
    EditText        etSearch;       //输入搜索内容
    @BindView(R.id.iv_search)
    ImageView       ivSearch;       //搜索
    @BindView(R.id.ll_bottom_container)
    RelativeLayout      llBottomContainer;       //底部信息框


    /**
     * Rebuilt on every tap of the search-type label; holds the most recent popup.
     */
    SearchTypePopupWindow searchTypePopup;

    private String shortName;                 //标题显示的名称
    private String storeId;                   //传参storeId
    private String uuid;                      //传参uuid
    /**
     * Flipped by the select-all icon and overwritten by the list's per-item callback; its negation
     * is what setAll receives on the next tap.
     */
    private boolean allChecked               = false;          //判断是否全选
    /**
     * Null until the list first reports loaded data; while it is null, select-all and both batch
     * buttons only show a prompt.
     */
    private ArrayList<AfterSalesAuditDetailModel> auditModels;                //list模型
    /**
     * Search field selector: 0 product name, 1 warehouse order number, 2 user name, matching the
     * types built in showSearchTypePopup; starts at product name.
     */
    private int searchType                   = 0;

    /**
     * The uuid travels as a string extra, so parseIntent reads it back with getStringExtra rather
     * than as a long.
     */
    public static Intent createIntent(Context context, String storeId, String shortName, long uuid) {
        Intent intent = new Intent(context, AfterSalesAuditDetailActivity.class);
        intent.putExtra("shortName", shortName);
        intent.putExtra("storeId", storeId);
        intent.putExtra("uuid", String.valueOf(uuid));
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {
        shortName = intent.getStringExtra("shortName");
        storeId = intent.getStringExtra("storeId");
        uuid = intent.getStringExtra("uuid");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(shortName);
        setContentView(R.layout.activity_after_sales_audit_detail);
        ButterKnife.bind(this);
        setTitleBarEnabled(false);
        afterSalesAuditListDetailView.setIsAllCheck(new AfterSalesAuditDetailListView.IsAllCheck() {
            @Override
            public void onTotalChanged(BigDecimal total, int size) {
                // Rounds the total to two decimals, half-up, for display: 12.345 becomes 12.35 and
                // is shown as ¥12.35, while a size of 3 is shown as (3) beside the select-all
                // label.
                total = new BigDecimal(String.valueOf(total)).setScale(2, BigDecimal.ROUND_HALF_UP);
                tvNum.setText(new StringBuilder("\u00A5").append(total));
                tvIsallCheck.setText(new StringBuilder().append("(").append(size).append(")"));
            }

            @Override
            public void onDataLoaded(ArrayList<AfterSalesAuditDetailModel> data) {
                // Stores the data passed in; the batch handlers later read each detail's check
                // flag from it.
                auditModels = data;
            }

            @Override
            public void onGoodCheckChanged(boolean isCheck, AfterSalesAuditDetailModel model) {
                // The icon and allChecked both follow per-item changes.
                allChecked = isCheck;
                updateSelectAllIcon(isCheck);
            }
        });
        tvBatchReject.setOnClickListener(this);
        tvBatchConfirm.setOnClickListener(this);
        checkboxSelectAllGoods.setOnClickListener(this);
        tvSearchType.setOnClickListener(this);
        ivSearch.setOnClickListener(this);

        // Only the keyboard's search action runs a query. It trims the text, passes keyword and
        // the current searchType to the list, refreshes and hides the keyboard. Returning true
        // consumes the action; any other action returns false and gets default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyWord = StringUtil.trim(v.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    afterSalesAuditListDetailView.setKeyword(keyWord);
                    afterSalesAuditListDetailView.setType(searchType);
                    afterSalesAuditListDetailView.refresh();
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
        // Store and uuid are set before the first refresh so the initial load uses them; the
        // IsAllCheck callback is registered before this refresh too.
        afterSalesAuditListDetailView.setStoreId(storeId);
        afterSalesAuditListDetailView.setUuid(uuid);
        afterSalesAuditListDetailView.refresh();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle bundle) {

    }

    /**
     * Only swaps the icon; callers keep allChecked in step themselves.
     */
    public void updateSelectAllIcon(boolean isAllCheck) {
        if (isAllCheck) {
            checkboxSelectAllGoods.setImageResource(R.mipmap.wait_receiving_pitch_on_icon);
        } else {
            checkboxSelectAllGoods.setImageResource(R.mipmap.wait_receivingunselected_icon);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkbox_select_all_goods:
                // Select-all toggles allChecked and updates the icon, then hands the new state to
                // the list with setAll before selectAllGoods is called.
                if (auditModels != null) {
                    allChecked = !allChecked;
                    updateSelectAllIcon(allChecked);
                    afterSalesAuditListDetailView.setAll(allChecked);
                    afterSalesAuditListDetailView.selectAllGoods();
                } else {
                    ToastUtil.showTextToastAsync(MobSDK.getContext(), "请选择商品！");
                }
                break;
            case R.id.tv_batch_reject:
                List<ArrayMap<String, Object>> contactMapList = new ArrayList<>();
                if (auditModels != null) {
                    // Walks every detail of every model and records one {skuId, orderSn} entry per
                    // checked order, with skuId taken from the parent model; a model with two
                    // checked orders yields two entries sharing its skuId.
                    for (int i = 0; i < auditModels.size(); i++) {
                        AfterSalesAuditDetailModel model = auditModels.get(i);
                        for (int j = 0; j < model.getDetails().size(); j++) {
                            AfterSalesAuditDetailModel.DetailsBean detail = model.getDetails().get(j);
                            if (detail.isOrderCheck())//订单是否选中
                            {
                                ArrayMap<String, Object> contactMap = new ArrayMap<>();
                                contactMap.put("skuId", model.getSkuId());
                                contactMap.put("orderSn", detail.getOrderSn());
                                contactMapList.add(contactMap);
                            }
                        }
                    }
                    // Returning here skips the request when no order was checked.
                    if (contactMapList.size() == 0) {
                        ToastUtil.showTextToastAsync(MobSDK.getContext(), "请选择要拒绝的商品！");
                        return;
                    }

                    // The entries are serialized to a single JSON string under the key refunds,
                    // unlike the approve path, which puts a plain list in its map.
                    String refunds = ZJson.toJson(contactMapList);
                    ArrayMap<String, Object> map = new ArrayMap<>();
                    map.put("refunds", refunds);
                    afterSalesAuditListDetailView.setMap(map);
                    afterSalesAuditListDetailView.onRefuseClick();
                } else {
                    ToastUtil.showTextToastAsync(this, "请选择要拒绝的商品！");
                }
                break;
            case R.id.tv_batch_confirm:
                List<String> uniqueCodes = new ArrayList<>();
                if (auditModels != null) {
                    // Approval collects unique codes rather than order numbers. A checked detail
                    // with no codes adds nothing, so checking only such details ends in the same
                    // prompt as checking nothing.
                    for (int i = 0; i < auditModels.size(); i++) {
                        AfterSalesAuditDetailModel model = auditModels.get(i);
                        for (int j = 0; j < model.getDetails().size(); j++) {
                            AfterSalesAuditDetailModel.DetailsBean detail = model.getDetails().get(j);
                            if (detail.isOrderCheck() && ListUtil.isListNotEmpty(detail.getUniqueCodes())) {
                                uniqueCodes.addAll(detail.getUniqueCodes());
                            }
                        }
                    }
                    if (ListUtil.isListEmpty(uniqueCodes)) {
                        ToastUtil.showTextToastAsync(MobSDK.getContext(), "请选择要同意的商品！");
                        return;
                    }
                    // The parameters are storeId and the list of codes; the map is handed to the
                    // list before validateCheckedRefunds is called.
                    ArrayMap<String, Object> map = new ArrayMap<>();
                    map.put("storeId", storeId);
                    map.put("uniqueCodes", uniqueCodes);
                    afterSalesAuditListDetailView.setMap(map);
                    afterSalesAuditListDetailView.validateCheckedRefunds();
                } else {
                    ToastUtil.showTextToastAsync(this, "请选择要同意的商品！");
                }
                break;
            case R.id.tv_search_type:
                showSearchTypePopup(tvSearchType);
                break;
            case R.id.iv_search:
                // The search icon reads the text untrimmed and leaves the keyboard open, unlike
                // the keyboard search action, but otherwise sets keyword and type and refreshes
                // the same way.
                String keyWord = etSearch.getText().toString();
                afterSalesAuditListDetailView.setKeyword(keyWord);
                afterSalesAuditListDetailView.setType(searchType);
                afterSalesAuditListDetailView.refresh();
                break;
        }
    }

    /**
     * Offers the two search types other than the current one: with searchType 1, the popup lists
     * product name and user name. Choosing an item sets searchType to its type (0, 1 or 2) and
     * shows its label on tvSearchType; any other type leaves searchType unchanged but still
     * updates the label.
     */
    private void showSearchTypePopup(View tvFilter) {
        searchTypePopup = new SearchTypePopupWindow(this);
        ArrayList<SearchTypeBean> searchTypeBeen = new ArrayList<>();
        SearchTypeBean commodityNames = new SearchTypeBean("商品名称", 0);
        SearchTypeBean storeCodes = new SearchTypeBean("仓库订单号", 1);
        SearchTypeBean userName = new SearchTypeBean("用户名", 2);
        searchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, SearchTypeBean bean) {
                if (bean.getType() == 0) {
                    searchType = 0;
                } else if (bean.getType() == 1) {
                    searchType = 1;
                } else if (bean.getType() == 2) {
                    searchType = 2;
                }
                tvSearchType.setText(bean.getSearchTypeStr());
            }
        });

        /**
         * 搜索框提示商品名称、仓库订单号、用户名而设置的逻辑
         * */
        if (searchType == 0) {
            // The list starts empty, so the remove changes nothing and the contains check is true;
            // the two other types are added in the order shown.
            searchTypeBeen.remove(commodityNames);
            if (!searchTypeBeen.contains(storeCodes) || !searchTypeBeen.contains(userName)) {
                searchTypeBeen.add(storeCodes);
                searchTypeBeen.add(userName);
            }
        } else if (searchType == 1) {
            searchTypeBeen.remove(storeCodes);
            if (!searchTypeBeen.contains(commodityNames) || !searchTypeBeen.contains(userName)) {
                searchTypeBeen.add(commodityNames);
                searchTypeBeen.add(userName);
            }
        } else if (searchType == 2) {
            searchTypeBeen.remove(userName);
            if (!searchTypeBeen.contains(commodityNames) || !searchTypeBeen.contains(storeCodes)) {
                searchTypeBeen.add(commodityNames);
                searchTypeBeen.add(storeCodes);
            }
        }
        searchTypePopup.setSearchTypes(searchTypeBeen);
        searchTypePopup.showAt(tvFilter);
    }
}
