/*
 * Shows one stock-keeping unit's inventory record, taken from the "WarehouseRecord" parcelable
 * extra, with each product text field shown or hidden by the static ProductInfo flags. The
 * record's per-warehouse entries are sorted into up to three titled groups, and each non-empty
 * group becomes a ViewPager tab backed by an InventoryListSkuView. Those views report edits back
 * through onInventoryChanged, which patches the matching entry, switches to its tab and refreshes
 * it. The back button and the back key both finish with RESULT_OK and an "isUpdate" flag saying
 * whether any edit arrived.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.pririvel.seller.R;
import com.pririvel.seller.model.InventoryChangeModel;
import com.pririvel.seller.model.InventoryEs;
import com.pririvel.seller.model.InventoryEsTitle;
import com.pririvel.seller.model.ProductInfo;
import com.pririvel.seller.model.WarehouseRecord;
import com.pririvel.seller.view.checkinventory.InventoryListSkuView;
import com.pririvel.seller.view.inventory.ModifyInventoryDialog;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Acts as the change listener for every InventoryListSkuView it creates, so edits made in a tab
 * come back here.
 */
public class InventoryDetailActivity extends BaseActivity implements ModifyInventoryDialog.OnInventoryChangeListener
{
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_skuCode)
    TextView tv_skuCode;
    @BindView(R.id.tv_skuSpec)
    TextView tv_skuSpec;
    @BindView(R.id.tv_spuCode)
    TextView tv_spuCode;
    @BindView(R.id.tv_barCode)
    TextView tv_barCode;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;

    @BindView(R.id.tv_actualNum)
    TextView tv_actualNum;
    @BindView(R.id.tv_saleableNum)
    TextView tv_saleableNum;
    @BindView(R.id.tv_lockedNum)
    TextView tv_lockedNum;
    @BindView(R.id.tv_returnWayNum)
    TextView tv_returnWayNum;
    @BindView(R.id.tv_wayNum)
    TextView tv_wayNum;

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Read from the intent in showRecordDetail; when it is absent the screen keeps its layout
     * defaults and no tabs are built.
     */
    WarehouseRecord warehouseRecord;

    /**
     * Assigned only when the record has entries, so it stays null otherwise; index i matches
     * esTitles and skuViews.
     */
    String[] tabTitles;

    /**
     * Parallel to esTitles after empty groups are removed; onInventoryChanged uses an esTitles
     * index to pick the view to refresh here.
     */
    private ArrayList<InventoryListSkuView> skuViews = new ArrayList<>();

    ArrayList<InventoryEsTitle> esTitles = new ArrayList<>();

    /**
     * Set by onInventoryChanged and never cleared; sent back to the caller as "isUpdate".
     */
    public boolean updated;

    /**
     * All setup happens in onCreate through showRecordDetail, which reads the intent itself.
     */
    @Override
    protected void parseIntent(Intent intent)
    {

    }

    @Override
    protected void saveExtraState(Bundle extraState)
    {

    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_detail);
        // Binding must come before showRecordDetail, which writes to the bound views.
        ButterKnife.bind(this);
        showRecordDetail();
    }

    private void showRecordDetail()
    {
        // Clearing first keeps repeated calls from stacking groups; the three groups are always
        // recreated in the same order with empty lists.
        esTitles.clear();
        esTitles.add(new InventoryEsTitle("发货仓", new ArrayList<InventoryEs>()));
        esTitles.add(new InventoryEsTitle("销退仓", new ArrayList<InventoryEs>()));
        esTitles.add(new InventoryEsTitle("次品仓", new ArrayList<InventoryEs>()));
        warehouseRecord = getIntent().getParcelableExtra("WarehouseRecord");
        if (warehouseRecord != null)
        {
            tv_skuCode.setVisibility(ProductInfo.showSkuCode ? View.VISIBLE : View.GONE);
            tv_name.setVisibility(ProductInfo.showName ? View.VISIBLE : View.GONE);
            tv_skuSpec.setVisibility(ProductInfo.showSkuSpec ? View.VISIBLE : View.GONE);
            tv_spuCode.setVisibility(ProductInfo.showSpuCode ? View.VISIBLE : View.GONE);
            tv_barCode.setVisibility(ProductInfo.showBarCode ? View.VISIBLE : View.GONE);

            // The record's image is loaded only when ProductInfo.showImage is set; otherwise an
            // empty path is passed and the view keeps its placeholder colour.
            String photo = ProductInfo.showImage ? warehouseRecord.skuImage : "";
            Glide.with(iv_photo.getContext())
                .load(photo)
                .centerCrop().placeholder(R.color.color_FAFAFA)
                .into(iv_photo);
            tv_skuCode.setText("商品编码：" + warehouseRecord.skuCode);
            tv_name.setText(warehouseRecord.skuName);
            tv_skuSpec.setText("规格：" + warehouseRecord.skuSpec);
            tv_spuCode.setText("款式编码：" + warehouseRecord.spuCode);
            tv_barCode.setText("条码：" + warehouseRecord.barCode);
            // Appending "" turns the number into text; passing an int to setText would be read as
            // a string resource id.
            tv_saleableNum.setText(warehouseRecord.saleableNum + "");
            tv_actualNum.setText(warehouseRecord.actualNum + "");
            tv_lockedNum.setText(warehouseRecord.lockedNum + "");
            tv_returnWayNum.setText(warehouseRecord.returnWayNum + "");
            tv_wayNum.setText(warehouseRecord.wayNum + "");
            if (ListUtil.isListNotEmpty(warehouseRecord.esInventoryVOList))
            {
                // type "1" goes to the first tab, "3" to the second, "2" to the third
                for (InventoryEs esInventoryVO : warehouseRecord.esInventoryVOList)
                {
                    // Entries whose type matches none of the three cases are dropped and appear in
                    // no tab.
                    switch (esInventoryVO.type)
                    {
                        case "1":
                            esTitles.get(0).esInventoryVOList.add(esInventoryVO);
                            break;
                        case "2":
                            esTitles.get(2).esInventoryVOList.add(esInventoryVO);
                            break;
                        case "3":
                            esTitles.get(1).esInventoryVOList.add(esInventoryVO);
                            break;
                    }
                }
                // Removal goes through the iterator to avoid a ConcurrentModificationException;
                // later groups shift down, so with only types "1" and "2" present the third group
                // becomes tab 1.
                for (Iterator<InventoryEsTitle> iterator = esTitles.iterator(); iterator.hasNext(); )
                {
                    InventoryEsTitle inventoryEsTitle = iterator.next();
                    if (ListUtil.isListEmpty(inventoryEsTitle.esInventoryVOList))
                    {
                        iterator.remove();

                    }
                }
                // Sized from the surviving groups; the example above yields two titles and two
                // views.
                tabTitles = new String[esTitles.size()];
                skuViews.clear();
                for (int i = 0; i < esTitles.size(); i++)
                {
                    tabTitles[i] = esTitles.get(i).title;
                    // Each view gets the whole record plus only its own group's list.
                    skuViews.add(new InventoryListSkuView(this).setOnInventoryChangeListener(this).setData(warehouseRecord, esTitles.get(i).esInventoryVOList));
                }
                // The adapter reads tabTitles and skuViews by position, so both must already be
                // filled and the same length.
                viewpager.setAdapter(new BasePagerAdapter()
                {
                    @Override
                    public int getCount()
                    {
                        return tabTitles.length;
                    }

                    @Override
                    public CharSequence getPageTitle(int position)
                    {
                        return tabTitles[position];
                    }

                    @Override
                    protected View createItemView(Context context, int position)
                    {
                        return skuViews.get(position);
                    }
                });
                // If every entry had an unknown type, all groups were removed and the length is 0,
                // so the tab strip is left unbound.
                if (tabTitles != null && tabTitles.length > 0)
                {
                    tabLayout.setViewPager(viewpager, tabTitles);
                    viewpager.setCurrentItem(0);
                }
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            // Reports whether any edit happened, with RESULT_OK even when nothing changed.
            case R.id.iv_back:
                Intent intent = new Intent();
                intent.putExtra("isUpdate", updated);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Searches every group for entries whose warehouseId equals the change's and overwrites their
     * actualNum. The break only leaves the inner loop, so later groups are still searched. If a
     * warehouse appears in groups 0 and 2, both are updated and position ends at 2.
     */
    @Override
    public void onInventoryChanged(InventoryChangeModel change)
    {
        if (change != null && ListUtil.isListNotEmpty(esTitles))
        {
            // Set before searching, so a change that matches no entry still marks the screen as
            // updated.
            updated = true;
            int position = -1;
            for (int i = 0; i < esTitles.size(); i++)
            {
                if (ListUtil.isListNotEmpty(esTitles.get(i).esInventoryVOList))
                {
                    for (InventoryEs inventoryEs : esTitles.get(i).esInventoryVOList)
                    {
                        if (change.warehouseId == inventoryEs.warehouseId)
                        {
                            inventoryEs.actualNum = change.actualNum;
                            position = i;
                            break;
                        }

                    }
                }
            }
            // position stays -1 when nothing matched; the bounds check then skips the tab switch
            // and refresh.
            if (ListUtil.isListNotEmpty(skuViews) && position >= 0 && position < skuViews.size())
            {
                if (viewpager != null)
                {
                    viewpager.setCurrentItem(position);
                }
                skuViews.get(position).refresh();
            }
        }
        // Runs whether or not change was null, removing any fragment registered under this tag.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("CheckInventorySkuView");
        if (fragment != null)
        {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    /**
     * Same result as the back button, so the caller sees "isUpdate" however the screen is left.
     */
    @Override
    protected boolean interceptBackPress()
    {
        Intent intent = new Intent();
        intent.putExtra("isUpdate", updated);
        setResult(RESULT_OK, intent);
        finish();
        return true;
    }
}
