/*
 * Lets the user edit four order placement settings and submit them: default customer choice,
 * inventory type, minimum inventory type and minimum inventory count. onCreate binds the views,
 * installs a watcher that keeps minInventoryNum in step with the count field, then loadSettings
 * fills the checkboxes, label and count from OrderPlacementSetting. Clicks on the checkboxes, the
 * plus/minus icons and the inventory label change that state, which lives in the views and the two
 * minInventory fields. saveSettings writes it into SettingDetailModel entries, sends them through
 * WholesaleOrderPlacementMiners, and on success closes the screen and posts an
 * OrderPlacementSettingEvent.
 */
package com.pririvel.seller.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.OrderPlacementSetting;
import com.pririvel.seller.model.SearchTypeBean;
import com.pririvel.seller.model.SettingDetailModel;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.pririvel.seller.view.wholesaleorderplacement.OrderPlacementSettingEvent;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class OrderPlacementSettingActivity extends TitleBarActivity {
    @BindView(R.id.checkBox_null)
    CheckBox checkBoxNull;
    @BindView(R.id.checkBox_sk)
    CheckBox checkBoxSk;
    @BindView(R.id.checkBox_sc_selected)
    CheckBox checkBoxScSelected;
    @BindView(R.id.checkBox_sjkc)
    CheckBox checkBoxSjkc;
    @BindView(R.id.checkBox_kskc)
    CheckBox checkBoxKskc;
    @BindView(R.id.tv_inventory)
    TextView tvInventory;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_go_settlement)
    TextView tvGoSettlement;

    /**
     * Null while the count field is empty, otherwise the last number parsed from it or set by the
     * plus/minus icons. When null it is saved as an empty string.
     */
    private Integer minInventoryNum;
    private int minInventoryType = 2;//库存种类，1本仓实际库存 2本仓可售库存
    /**
     * Created on first use in showSearchTypePopup and reused afterwards.
     */
    SearchTypePopupWindow searchTypePopup;

    @Override
    protected void parseIntent(Intent intent) {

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

        setContentView(R.layout.activity_order_placement_setting);
        ButterKnife.bind(this);
        setTitle("开单设置");

        // Registered before loadSettings, so the stored count written there also passes through
        // this watcher, as does every setText from the plus/minus icons.
        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    minInventoryNum = null;
                    return;
                }
                // Empty text clears the number, so clearing the field and then saving sends an
                // empty minInventoryNum.
                String numStr = s.toString() + "";
                if (StringUtil.isNotEmpty(numStr)) minInventoryNum = Integer.parseInt(numStr);
                else minInventoryNum = null;
            }
        });
        loadSettings();
    }

    @OnClick({R.id.checkBox_null, R.id.checkBox_sk, R.id.checkBox_sc_selected, R.id.checkBox_sjkc, R.id.checkBox_kskc, R.id.iv_minus, R.id.iv_add, R.id.tv_cancel, R.id.tv_go_settlement, R.id.tv_inventory})
    @SuppressLint("SetTextI18n")
    public void onViewClicked(View view) {
        // The first three checkboxes form one single-choice group and the next two form another:
        // the clicked box is forced checked and its siblings unchecked. A CheckBox toggles itself
        // before its click listener runs, so clicking an already checked box would uncheck it.
        // setChecked(true) restores it, which means a group cannot be emptied by clicking.
        switch (view.getId()) {
            case R.id.checkBox_null:
                checkBoxNull.setChecked(true);
                checkBoxSk.setChecked(false);
                checkBoxScSelected.setChecked(false);
                break;
            case R.id.checkBox_sk:
                checkBoxNull.setChecked(false);
                checkBoxSk.setChecked(true);
                checkBoxScSelected.setChecked(false);
                break;
            case R.id.checkBox_sc_selected:
                checkBoxNull.setChecked(false);
                checkBoxSk.setChecked(false);
                checkBoxScSelected.setChecked(true);
                break;
            case R.id.checkBox_sjkc:
                checkBoxSjkc.setChecked(true);
                checkBoxKskc.setChecked(false);
                break;
            case R.id.checkBox_kskc:
                checkBoxSjkc.setChecked(false);
                checkBoxKskc.setChecked(true);
                break;

            // A blank field stays blank. The count never drops below 0, so at 0 a tap just
            // rewrites "0".
            case R.id.iv_minus:
                if (minInventoryNum == null) return;
                if (minInventoryNum > 0) minInventoryNum -= 1;
                etCount.setText("" + minInventoryNum);
                etCount.setSelection(String.valueOf(minInventoryNum).length());
                break;
            case R.id.iv_add:
                if (minInventoryNum == null) minInventoryNum = 0;
                minInventoryNum += 1;
                etCount.setText("" + minInventoryNum);
                // Blank counts as 0, so the first tap on a blank field shows 1. From 9 the text
                // becomes "10" and the cursor moves to index 2, the end of the text.
                etCount.setSelection(String.valueOf(minInventoryNum).length());
                break;

            case R.id.tv_inventory:
                showSearchTypePopup(tvInventory);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_go_settlement:
                // The screen closes only once the save succeeds, inside saveSettings.
                saveSettings();
                break;

        }
    }

    /**
     * Applies the four stored strings to the views. defaultCustomer "1", "2" or "3" and
     * inventoryType "1" or "2" each check the matching box, and any other value unchecks the whole
     * group.
     */
    private void loadSettings() {
        String defaultCustomer = OrderPlacementSetting.getOrderPlacementDefaultCustomerSetting();
        String inventoryType = OrderPlacementSetting.getOrderPlacementInventorySetting();
        String minInventoryType = OrderPlacementSetting.getOrderPlacementInventoryTypeSetting();
        String minInventoryNum = OrderPlacementSetting.getOrderPlacementInventoryNumSetting();

        // A matching case only checks its own box and does not uncheck the others.
        switch (defaultCustomer) {
            case "1":
                checkBoxNull.setChecked(true);
                break;
            case "2":
                checkBoxSk.setChecked(true);
                break;
            case "3":
                checkBoxScSelected.setChecked(true);
                break;
            default:
                checkBoxNull.setChecked(false);
                checkBoxSk.setChecked(false);
                checkBoxScSelected.setChecked(false);
                break;
        }

        switch (inventoryType) {
            case "1":
                checkBoxSjkc.setChecked(true);
                break;
            case "2":
                checkBoxKskc.setChecked(true);
                break;
            default:
                checkBoxSjkc.setChecked(false);
                checkBoxKskc.setChecked(false);
                break;
        }

        // Anything but "2", including an empty value, falls back to type 1. The field's initial 2
        // is therefore always replaced here, and the label always agrees with the field.
        switch (minInventoryType) {
            case "2":
                this.minInventoryType = 2;
                tvInventory.setText("本仓可售库存");
                break;
            default:
                this.minInventoryType = 1;
                tvInventory.setText("本仓实际库存");
                break;
        }

        // The local strings shadow the fields, hence the this. prefix. A stored "5" sets the field
        // to 5, shows "5" and puts the cursor after it. An empty value leaves the field blank and
        // minInventoryNum null.
        if (StringUtil.isNotEmpty(minInventoryNum)) {
            this.minInventoryNum = Integer.parseInt(minInventoryNum);
            etCount.setText(minInventoryNum);
            etCount.setSelection(minInventoryNum.length());
        }
    }

    private void showSearchTypePopup(View targetView) {
        if (searchTypePopup == null) {
            searchTypePopup = new SearchTypePopupWindow(this);
            searchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SearchTypeBean item) {
                    // Only types 1 and 2 change minInventoryType. The label is updated for any
                    // item chosen.
                    if (item.getType() == 1) {
                        minInventoryType = 1;
                    } else if (item.getType() == 2) {
                        minInventoryType = 2;
                    }
                    tvInventory.setText(item.getSearchTypeStr());
                }
            });

            ArrayList<SearchTypeBean> orderSearchTypeBeans = new ArrayList<>();
            orderSearchTypeBeans.add(new SearchTypeBean("本仓实际库存", 1));
            orderSearchTypeBeans.add(new SearchTypeBean("本仓可售库存", 2));
            searchTypePopup.setSearchTypes(orderSearchTypeBeans);
        }

        searchTypePopup.showAt(targetView);
    }

    /**
     * Updates every entry in the stored setting list whose field is one of the four names, appends
     * a new entry for each name not found, then submits the whole list under the "setting" key.
     * Entries with other field names go out unchanged.
     */
    public void saveSettings() {
        boolean hasDefaultCustomer = false;
        boolean hasInventoryType = false;
        boolean hasMinInventoryType = false;
        boolean hasMinInventoryNum = false;
        ArrayMap<String, Object> params = new ArrayMap<>();
        ArrayList<SettingDetailModel> paramsSetting = OrderPlacementSetting.getSettingDetailModel();
        for (SettingDetailModel setting : paramsSetting) {
            // Null entries are skipped here but remain in the list that is sent.
            if (setting == null) continue;
            if (StringUtil.isEqual(setting.getField(), "defaultCustomer")) {
                hasDefaultCustomer = true;
                String paramsValue = "";
                // Boxes are tested in order and the first checked one wins, with an empty string
                // when none is checked. For example, with only checkBoxSk checked, defaultCustomer
                // is saved as "2".
                if (checkBoxNull.isChecked()) paramsValue = "1";
                else if (checkBoxSk.isChecked()) paramsValue = "2";
                else if (checkBoxScSelected.isChecked()) paramsValue = "3";
                setting.setContent(paramsValue);
            } else if (StringUtil.isEqual(setting.getField(), "inventoryType")) {
                hasInventoryType = true;
                String paramsValue = "";
                if (checkBoxSjkc.isChecked()) paramsValue = "1";
                else if (checkBoxKskc.isChecked()) paramsValue = "2";
                setting.setContent(paramsValue);
            } else if (StringUtil.isEqual(setting.getField(), "minInventoryType")) {
                hasMinInventoryType = true;
                setting.setContent("" + minInventoryType);
            } else if (StringUtil.isEqual(setting.getField(), "minInventoryNum")) {
                hasMinInventoryNum = true;
                String paramsValue = "";
                if (minInventoryNum != null) paramsValue = "" + minInventoryNum;
                setting.setContent(paramsValue);
            }
        }

        // New entries carry the logged-in member id, parsed to an int, as both uuid and
        // applicationId. With no logged-in user both are 0.
        User user = LoginManager.getLoginUser();
        int uuid = 0;
        if (user != null) uuid = Integer.parseInt(user.getMember_id());

        // This block and the three after it fill in a missing field with the same value rule as
        // the loop above, at level 1.
        if (!hasDefaultCustomer) {
            SettingDetailModel model = new SettingDetailModel();
            model.setUuid(uuid);
            model.setApplicationId(uuid);
            model.setLevel(1);
            model.setField("defaultCustomer");
            String paramsValue = "";
            if (checkBoxNull.isChecked()) paramsValue = "1";
            else if (checkBoxSk.isChecked()) paramsValue = "2";
            else if (checkBoxScSelected.isChecked()) paramsValue = "3";
            model.setContent(paramsValue);
            paramsSetting.add(model);
        }

        if (!hasInventoryType) {
            SettingDetailModel model = new SettingDetailModel();
            model.setUuid(uuid);
            model.setApplicationId(uuid);
            model.setLevel(1);
            model.setField("inventoryType");
            String paramsValue = "";
            if (checkBoxSjkc.isChecked()) paramsValue = "1";
            else if (checkBoxKskc.isChecked()) paramsValue = "2";
            model.setContent(paramsValue);
            paramsSetting.add(model);
        }
        if (!hasMinInventoryType) {
            SettingDetailModel model = new SettingDetailModel();
            model.setUuid(uuid);
            model.setApplicationId(uuid);
            model.setLevel(1);
            model.setField("minInventoryType");
            model.setContent(minInventoryType + "");
            paramsSetting.add(model);
        }
        if (!hasMinInventoryNum) {
            SettingDetailModel model = new SettingDetailModel();
            model.setUuid(uuid);
            model.setApplicationId(uuid);
            model.setLevel(1);
            model.setField("minInventoryNum");
            String paramsValue = "";
            if (minInventoryNum != null) paramsValue = "" + minInventoryNum;
            model.setContent(paramsValue);
            paramsSetting.add(model);
        }

        params.put("setting", paramsSetting);
        ZData.getFactory(WholesaleOrderPlacementMiners.class).submitSetting(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                // Finishing and posting the event run through TaskUtil.postMain, and listeners of
                // OrderPlacementSettingEvent are notified after finish is requested.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        EventBus.getDefault().post(new OrderPlacementSettingEvent());
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();

    }
}
