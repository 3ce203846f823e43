/*
 * Lets the user search goods in one warehouse, pick specs for an item in a dialog, and see running
 * totals of selected styles and pieces for an allot order. The selection lives in AllotGoodsUtils,
 * and refreshStatistics reads it. Closing and refreshing go through WholesaleOrderPlacementEvent
 * on the default EventBus: position 0 finishes this activity, and position 1 redraws the list and
 * totals. Back, iv_back and tv_place_an_order therefore post 0 rather than finishing directly. The
 * chosen search type is saved as JSON under "ALLOT_SEARCH_TYPE" and restored on create.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pririvel.seller.R;
import com.pririvel.seller.model.AllotGoodsModel;
import com.pririvel.seller.model.AllotGoodsSpuModel;
import com.pririvel.seller.model.AllotGoodsUtils;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.view.inventory.CreateAllotAddGoodsListView;
import com.pririvel.seller.view.inventory.CreateAllotGoodsDetailSpecDialog;
import com.pririvel.seller.view.wholesaleorderplacement.WholesaleOrderPlacementEvent;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.setting.SettingManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateAllotAddGoodsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_arrangement)
    ImageView ivArrangement;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.add_goods_list_view)
    CreateAllotAddGoodsListView addGoodsListView;
    @BindView(R.id.tv_place_an_order)
    TextView tvPlaceAnOrder;
    /**
     * Set from the intent in parseIntent and handed to the list view in onCreate before its first
     * refresh.
     */
    private int warehouseId;
    SearchTypePopupWindow searchTypePopup;
    private CreateAllotGoodsDetailSpecDialog specDialog;
    /**
     * Toggles between 0 and 1 on each iv_arrangement click. The list view and every newly opened
     * spec dialog both receive it.
     */
    private int specType = 0;
    private int searchType = 1;  //默认按款号/名称搜索

    public static Intent createIntent(Context context, int warehouseId) {
        Intent intent = new Intent(context, CreateAllotAddGoodsActivity.class);
        intent.putExtra("warehouseId", warehouseId);
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {
        // Falls back to 0 when the caller did not supply the extra.
        warehouseId = intent.getIntExtra("warehouseId", 0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected boolean interceptBackPress() {
        // Posting position 0 lets the subscriber below finish the activity, so back takes the same
        // path as iv_back and tv_place_an_order.
        EventBus.getDefault().post(new WholesaleOrderPlacementEvent(0));
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_allot_add_goods);
        ButterKnife.bind(this);
        EventBusHelper.register(this, this);
        // If nothing is stored or parsing yields null, searchType stays at its default of 1 and
        // the label and hint keep their layout text.
        String localStr = SettingManager.getString("ALLOT_SEARCH_TYPE");
        if (!TextUtils.isEmpty(localStr)) {
            SearchTypeBean searchTypeBean = ZJson.parseObject(localStr, SearchTypeBean.class);
            if (searchTypeBean != null) {
                searchType=searchTypeBean.getType();
                tvSearchType.setText(searchTypeBean.getSearchTypeStr());
                etSearch.setHint("搜索" + searchTypeBean.getSearchTypeStr());
            }
        }
        // The warehouse id must be set before refresh so the first load is scoped to that
        // warehouse.
        addGoodsListView.setWarehouseId(warehouseId);
        addGoodsListView.refresh();
        addGoodsListView.setStatisticsListener(new CreateAllotAddGoodsListView.StatisticsListener() {
            @Override
            public void onItemClick(AllotGoodsModel.Records records) {
                if (records != null) {
                    // Each item click builds a fresh dialog with the current specType; toggling
                    // arrangement later does not change a dialog that is already open.
                    specDialog = new CreateAllotGoodsDetailSpecDialog(CreateAllotAddGoodsActivity.this, specType);
                    specDialog.bind(records);
                    specDialog.show();
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Triggers on the IME Done action or a hardware Enter key-down; an Enter key-up,
                // or any other action, returns false and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String inputText = etSearch.getText().toString();
                    // Uses searchType as it is at submit time, so picking a type in the popup
                    // takes effect only on the next submission.
                    addGoodsListView.setSearch(searchType, inputText);
                    addGoodsListView.refresh();
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
        // Draws the totals once at start from whatever AllotGoodsUtils already holds.
        refreshStatistics();
    }

    public void refreshStatistics() {
        // Example: two selected entries with totalInPutNum 3 and 5 give allNum 8, shown as "已选：2款
        // 8件" with both numbers coloured.
        int allNum = 0;
        ArrayList<AllotGoodsSpuModel> selectGoodsSpecModels = AllotGoodsUtils.getSelectedGoodsSpecModels();
        for (AllotGoodsSpuModel spuModel : selectGoodsSpecModels) {
            // Null entries add no pieces, but the style count below uses the list size and so
            // still counts them.
            if (spuModel != null) {
                allNum = allNum + spuModel.totalInPutNum;
            }
        }
        RxTextTool.from("已选：").append(selectGoodsSpecModels.size() + "").setForegroundColor(Color.parseColor("#4A94FD")).append("款  ").append(allNum + "").setForegroundColor(Color.parseColor("#4A94FD")).append("件").into(tvAllNum);
    }


    @OnClick({R.id.iv_back, R.id.iv_arrangement, R.id.tv_search_type, R.id.tv_place_an_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_place_an_order:
                // Both controls close the screen only through the event; any other subscriber to
                // this event type also receives it.
                EventBus.getDefault().post(new WholesaleOrderPlacementEvent(0));
                break;
            case R.id.tv_search_type:
                showSearchTypePopup(tvSearchType);
                break;
            case R.id.iv_arrangement:
                // Flips 0 to 1 or 1 to 0, swaps the icon to match, then reloads the list in the
                // new arrangement.
                specType = specType == 0 ? 1 : 0;
                ivArrangement.setImageResource(specType == 0 ? R.mipmap.icon_kd_arrangement_f : R.mipmap.icon_kd_arrangement_l);
                addGoodsListView.setSpecType(specType);
                addGoodsListView.refresh();
                break;
        }
    }

    private void showSearchTypePopup(View anchor) {
        // Built once on first use and reused. The fixed options map to search types 1, 3, 4 and 5,
        // and type 1 matches the field's default.
        if (searchTypePopup == null) {
            searchTypePopup = new SearchTypePopupWindow(this);
            searchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SearchTypeBean bean) {
                    searchType = bean.getType();
                    // Persisted so onCreate can restore this choice on the next launch; the list
                    // itself is not re-searched here.
                    SettingManager.putString("ALLOT_SEARCH_TYPE", JSON.toJSONString(bean));
                    tvSearchType.setText(bean.getSearchTypeStr());
                    etSearch.setHint("搜索" + bean.getSearchTypeStr());
                }
            });
            ArrayList<SearchTypeBean> searchTypes = new ArrayList<>();
            searchTypes.add(new SearchTypeBean("款号/名称", 1));
            searchTypes.add(new SearchTypeBean("规格", 3));
            searchTypes.add(new SearchTypeBean("商品编码", 4));
            searchTypes.add(new SearchTypeBean("条码", 5));
            searchTypePopup.setSearchTypes(searchTypes);
        }
        searchTypePopup.showAt(anchor);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wholesaleOrderPlacementEvent(WholesaleOrderPlacementEvent event) {
        if (event != null) {
            int position = event.position;
            // Position 1 re-renders rows and totals after the selection changed; position 0
            // closes; other positions are ignored.
            if (position == 1) {
                addGoodsListView.notifyDataSetChanged();
                refreshStatistics();
            } else if (position == 0) {
                finish();
            }
        }
    }

}
