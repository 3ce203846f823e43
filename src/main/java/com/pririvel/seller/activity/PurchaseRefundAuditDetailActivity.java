/*
 * Shows the items of one refund audit for a store, and lets the user search them, tick items, and
 * approve or reject the ticked ones in bulk. createIntent packs the store id, title, uuid and mode
 * flag into extras, and parseIntent reads them back. onCreate then gives the store id and uuid to
 * PurchaseRefundAuditDetailListView and refreshes it. That list view reports its records and check
 * totals back through a listener, and the click handler uses the stored records to build the batch
 * requests it passes back to the same view.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.PurchaseRefundGoodsModel;
import com.pririvel.seller.view.audit.PurchaseRefundAuditDetailListView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 采购退货审批详情
 */

public class PurchaseRefundAuditDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.purchase_refund_audit_detail_list_view)
    PurchaseRefundAuditDetailListView mPurchaseRefundAuditDetailListView;
    @BindView(R.id.checkbox_select_all_goods)
    CheckedTextView checkboxSelectAllGoods;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    /**
     * Mirrors the select-all box. Both the list view's check callback and a tap on the box set it,
     * so whichever ran last wins.
     */
    private boolean allChecked = false;
    /**
     * Holds the latest record list from the list view. It is null until the first
     * onRecordsChanged, and the select-all and batch actions do nothing while it is null or empty.
     */
    private ArrayList<PurchaseRefundGoodsModel.RecordsBean> records;
    private String storeId;
    private String shortName;
    private String uuid;
    /**
     * True when the page is opened from the search icon: the page then shows the search bar
     * instead of the title and search icon.
     */
    private boolean isSearch;

    /**
     * The extras keys here must match those read in parseIntent. uuid goes through String.valueOf,
     * so a null uuid arrives as the text "null" rather than as null.
     */
    public static Intent createIntent(Context context, String storeId, String shortName, String uuid,boolean isSearch) {
        Intent intent = new Intent(context, PurchaseRefundAuditDetailActivity.class);
        intent.putExtra("shortName", shortName);
        intent.putExtra("storeId", storeId);
        intent.putExtra("uuid", String.valueOf(uuid));
        intent.putExtra("isSearch", isSearch);
        return intent;
    }


    @Override
    protected void parseIntent(Intent intent) {
        shortName = intent.getStringExtra("shortName");
        storeId = intent.getStringExtra("storeId");
        uuid = intent.getStringExtra("uuid");
        // A missing flag falls back to false, which gives the normal title view.
        isSearch = intent.getBooleanExtra("isSearch", false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_refund_audit_detail);
        // Binding must follow setContentView, since the views are looked up in that layout; every
        // bound field is null before this call.
        ButterKnife.bind(this);
        // The listener is registered before the first refresh below, so the first loaded records
        // and totals reach this screen.
        mPurchaseRefundAuditDetailListView.setIsAllCheckListener(new PurchaseRefundAuditDetailListView.IsAllCheckListener() {
            @Override
            public void onRecordsChanged(ArrayList<PurchaseRefundGoodsModel.RecordsBean> records1) {
                // Keeps the list view's own list rather than a copy, so later check changes on its
                // items are seen by the batch actions.
                records = records1;
            }

            @Override
            public void onCheckChanged(BigDecimal totalAmount, int number, boolean all) {
                allChecked = all;
                checkboxSelectAllGoods.setChecked(allChecked);
                // Goes through the text form and rounds half up to two places, so 12.345 shows as
                // ¥12.35 and 7 shows as ¥7.00. A null total would fail in the BigDecimal
                // constructor.
                BigDecimal bigDecimal = new BigDecimal(String.valueOf(totalAmount)).setScale(2, BigDecimal.ROUND_HALF_UP);
                tvAmount.setText("¥" + bigDecimal.toString());
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionID, KeyEvent keyEvent) {
                String text = StringUtil.trim(textView.getText().toString());
                // Only the keyboard's search action runs a query. Any other action returns false,
                // so default handling continues. A trimmed empty text is still sent, as an empty
                // name.
                if (actionID == EditorInfo.IME_ACTION_SEARCH) {
                    mPurchaseRefundAuditDetailListView.setGoodsName(text);
                    mPurchaseRefundAuditDetailListView.refresh();
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
        // Store id and uuid must be set before refresh so the first load uses them.
        mPurchaseRefundAuditDetailListView.setStoreId(storeId);
        mPurchaseRefundAuditDetailListView.setUuid(uuid);
        mPurchaseRefundAuditDetailListView.refresh();
        // When isSearch is true, the search bar shows and the search icon and title are hidden;
        // when false, the reverse. The title text is still set, which is empty when the page comes
        // from the search icon.
        llSearch.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        ivSearch.setVisibility(!isSearch ? View.VISIBLE : View.GONE);
        tvTitle.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        tvTitle.setText(shortName);
    }

    @OnClick({R.id.checkbox_select_all_goods, R.id.iv_back, R.id.iv_search, R.id.tv_batch_reject, R.id.tv_batch_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_select_all_goods:
                // Does nothing until records are loaded. The flag is flipped here and then pushed
                // to the list view, which applies it to its items.
                if (ListUtil.isListNotEmpty(records)) {
                    allChecked = !allChecked;
                    checkboxSelectAllGoods.setChecked(allChecked);
                    mPurchaseRefundAuditDetailListView.setAll(allChecked);
                    mPurchaseRefundAuditDetailListView.applyAllChecked();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // Opens a second copy of this page in search mode for the same store and uuid,
                // with an empty title; this page stays underneath.
                startActivity(PurchaseRefundAuditDetailActivity.createIntent(this, storeId, "", uuid, true));
                break;
            case R.id.tv_batch_reject:
                // Collects the record ids of every ticked item; items without an id list are
                // skipped and duplicates are kept. For example, ticked items with ids [a,b] and
                // [c] send rcdIdList [a,b,c]. If no ids are found, a toast asks for a selection
                // and no request is sent.
                if (ListUtil.isListNotEmpty(records)) {
                    ArrayMap<String, Object> params = new ArrayMap<>();
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < ListUtil.getListSize(records); i++) {
                        PurchaseRefundGoodsModel.RecordsBean record = records.get(i);
                        if (record.isGoodCheck() && ListUtil.isListNotEmpty(record.getRcdIdList())) {
                            list.addAll(record.getRcdIdList());
                        }
                    }
                    if (ListUtil.isListEmpty(list)) {
                        ToastUtil.showTextToast(this, "请选择商品！");
                        return;
                    }
                    params.put("storeId", storeId);
                    params.put("rcdIdList", list);
                    mPurchaseRefundAuditDetailListView.refuseRefund(params);
                }
                break;
            // Uses the same id collection and empty check as batch reject, but the params go to
            // agreeRefund instead of refuseRefund.
            case R.id.tv_batch_confirm:
                if (ListUtil.isListNotEmpty(records)) {
                    ArrayMap<String, Object> params = new ArrayMap<>();
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < ListUtil.getListSize(records); i++) {
                        PurchaseRefundGoodsModel.RecordsBean record = records.get(i);
                        if (record.isGoodCheck() && ListUtil.isListNotEmpty(record.getRcdIdList())) {
                            list.addAll(record.getRcdIdList());
                        }
                    }
                    if (ListUtil.isListEmpty(list)) {
                        ToastUtil.showTextToast(this, "请选择商品！");
                        return;
                    }
                    params.put("storeId", storeId);
                    params.put("rcdIdList", list);
                    mPurchaseRefundAuditDetailListView.agreeRefund(params);
                }
                break;
        }
    }
}
