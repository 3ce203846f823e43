/*
 * Shows a stock-lookup screen with two tabs, "by SKU" and "by style", each backed by its own
 * fragment in a ViewPager, plus a warehouse filter. On start the warehouse list is restored from
 * JSON saved under the "Warehouse_List" preference key and summarised in the header label. Tapping
 * the label opens InventoryTypeDialog with that list; its selection comes back through
 * refreshWarehouses, which relabels the header and asks both fragments to reload. The fragments
 * can read the current filter through getSelectedWarehouseIds. Results from other activities
 * refresh one fragment, chosen by request code.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.pririvel.seller.R;
import com.pririvel.seller.fragment.CheckInventorySkuFragment;
import com.pririvel.seller.fragment.CheckInventorySpuFragment;
import com.pririvel.seller.model.TabEntity;
import com.pririvel.seller.model.WarehouseInfoModel;
import com.pririvel.seller.view.inventory.InventoryTypeDialog;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 查库存
 */
public class CheckInventoryActivity extends BaseActivity {
    @BindView(R.id.tv_inventory_type)
    TextView tv_inventory_type;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Pages in tab order: index 0 is the SKU fragment and index 1 the style fragment, matching the
     * order of tabEntities.
     */
    List<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Kept in step with both the tab strip and the pager by the two listeners in initView.
     */
    int currentTab = 0;
    /**
     * Stays null when nothing was saved or the saved list is empty; every reader checks it with
     * ListUtil first.
     */
    ArrayList<WarehouseInfoModel> warehouseList;

    InventoryTypeDialog inventoryTypeDialog;
    CheckInventorySpuFragment spuFragment;
    CheckInventorySkuFragment skuFragment;

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_inventory);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Builds the header text from the selected warehouse names joined by a full-width comma. For
     * example, with three warehouses where only "北仓" and "南仓" are selected, the text is "北仓，南仓" (5
     * chars), which is kept as is.
     */
    private String buildWarehouseLabel() {
        StringBuilder labelBuilder = new StringBuilder();
        boolean isSelectedAll = true;
        if (!ListUtil.isListEmpty(warehouseList)) {
            for (WarehouseInfoModel item : warehouseList) {
                if (item.isSelect) {
                    labelBuilder.append(item.warehouseName).append("，");
                } else {
                    isSelectedAll = false;
                }
            }
            // Drops the trailing separator added after the last selected name.
            if (labelBuilder.length() > 0) labelBuilder.deleteCharAt(labelBuilder.length() - 1);
        }
        // With no list or no selection the generic label is shown, and a full selection falls back
        // to the same label, so only partial selections list names.
        if (TextUtils.isEmpty(labelBuilder)) {
            labelBuilder.append("仓库");
        } else if (isSelectedAll) {
            labelBuilder.setLength(0);
            labelBuilder.append("仓库");
        } else if (labelBuilder.length() > 6) {
            labelBuilder.delete(6, labelBuilder.length()).append("...");
        }
        return labelBuilder.toString();
    }

    private void initView() {
        // Reads the persisted selection; a missing key yields an empty string, and the JSON step
        // is then skipped.
        String selected_warehouse = SPUtils.getInstance().getString("Warehouse_List", "");
        if (!TextUtils.isEmpty(selected_warehouse)) {
            ArrayList<WarehouseInfoModel> infoModels = GsonUtils.fromJson(selected_warehouse, new TypeToken<List<WarehouseInfoModel>>() {
            }.getType());
            // An empty parsed list is ignored so that warehouseList stays null rather than empty.
            if (ListUtil.isListNotEmpty(infoModels)) {
                warehouseList = infoModels;
            }
        }

        tv_inventory_type.setText(buildWarehouseLabel());

        tabEntities.add(new TabEntity("按SKU", 0, 0));
        tabEntities.add(new TabEntity("按款式", 0, 0));

        tabLayout.setTabData(tabEntities);

        skuFragment = CheckInventorySkuFragment.newInstance();
        spuFragment = CheckInventorySpuFragment.newInstance();

        fragments.add(skuFragment);
        fragments.add(spuFragment);

        // getCount follows tabEntities while getItem reads fragments, so both lists must hold the
        // same number of entries in the same order.
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabEntities.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        // A limit of 2 keeps both pages alive, so refreshList can reach either fragment even when
        // it is off screen.
        viewpager.setOffscreenPageLimit(2);
        //设置当前显示标签
        viewpager.setCurrentItem(0);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentTab = position;
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //ViewPager的滑动监听
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Callback from the warehouse dialog: stores the new list, rewrites the label through
     * buildWarehouseLabel and then has each fragment reload.
     */
    private void refreshWarehouses(ArrayList<WarehouseInfoModel> list) {
        this.warehouseList = list;

        tv_inventory_type.setText(buildWarehouseLabel());

        if (skuFragment != null) {
            skuFragment.refreshList();
        }
        if (spuFragment != null) {
            spuFragment.refreshList();
        }
    }

    /**
     * Returns a new list with the ids of the selected warehouses, in list order. It is empty, not
     * null, when no list is loaded or nothing is selected.
     */
    public List<Integer> getSelectedWarehouseIds() {
        List<Integer> selectedIds = new ArrayList<>();
        if (ListUtil.isListNotEmpty(warehouseList)) {
            for (WarehouseInfoModel item : warehouseList) {
                if (item.isSelect) {
                    selectedIds.add(item.id);
                }
            }
        }
        return selectedIds;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as a plain back press, refreshes nothing.
        if (data != null) {
            boolean isupdate = data.getBooleanExtra("isUpdate", false);
            // Request code 1 refreshes the SKU page and 2 the style page, and only when the result
            // carries isUpdate=true.
            if (requestCode == 1) {
                if (skuFragment != null && isupdate) skuFragment.refreshList();
            } else if (requestCode == 2) {
                if (spuFragment != null && isupdate) spuFragment.refreshList();
            }
        }
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_back, R.id.tv_inventory_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_inventory_type:
                // Any earlier dialog is removed before a new one is built, so that only one stays
                // attached to the fragment manager.
                if (inventoryTypeDialog != null) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.remove(inventoryTypeDialog);
                    ft.commit();
                }
                // A fresh dialog is built from the current warehouseList on each tap.
                inventoryTypeDialog = InventoryTypeDialog.newInstance(warehouseList);
                inventoryTypeDialog.setSelectListener(this::refreshWarehouses);
                if (!inventoryTypeDialog.isAdded()) {
                    inventoryTypeDialog.show(getSupportFragmentManager(), "CheckInventoryActivity");
                }
                break;
        }
    }
}
