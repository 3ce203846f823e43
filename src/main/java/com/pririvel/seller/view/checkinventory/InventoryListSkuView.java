/*
 * Shows one warehouse record's per-warehouse inventory rows (InventoryEs) in an embedded vertical
 * RecyclerView, with an edit button on each row. setData stores the record and rows and hands the
 * rows to the adapter. The edit button opens a ModifyInventoryDialog built from the stored record
 * and the tapped row, so setData should run before any tap. The change listener is only forwarded
 * to the dialog; this view does not react to changes itself.
 */
package com.pririvel.seller.view.checkinventory;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.InventoryEs;
import com.pririvel.seller.model.WarehouseRecord;
import com.pririvel.seller.view.inventory.ModifyInventoryDialog;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

public class InventoryListSkuView extends LinearLayout {
    WarehouseRecord warehouseRecord;//仓库商品
    ArrayList<InventoryEs> inventoryList;//库存数据

    RecyclerView recyclerView;
    /**
     * Raw adapter type; rows are InventoryEs, matching the anonymous subclass below.
     */
    RecyclerViewBaseAdapter adapter;
    ModifyInventoryDialog modifyDialog;
    /**
     * Read each time a dialog is created, so setting it after a dialog is open affects only
     * dialogs opened later.
     */
    ModifyInventoryDialog.OnInventoryChangeListener changeListener;

    public InventoryListSkuView(Context context) {
        this(context, null);
    }

    public InventoryListSkuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InventoryListSkuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view at inflation makes the inflated layout's views children of this
        // LinearLayout, which findViewById relies on next.
        LayoutInflater.from(getContext()).inflate(R.layout.view_inventory_list_sku, this, true);
        recyclerView = findViewById(R.id.mRecycler);
        RecyclerViewUtil.setupVerticalList(recyclerView, 0);
        adapter = new RecyclerViewBaseAdapter<InventoryEs, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(
                        parent.getContext(),
                        R.layout.item_inventory_list_sku_view,
                        null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, InventoryEs item, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_modifyinventory)).setOnClickListener(v -> showModifyDialog(item, v));

                TextView warehouseView = holder.itemView.findViewById(R.id.tv_warehouse);
                TextView actualNumView = holder.itemView.findViewById(R.id.tv_actualNum);
                TextView lockedNumView = holder.itemView.findViewById(R.id.tv_lockedNum);
                TextView returnWayNumView = holder.itemView.findViewById(R.id.tv_returnWayNum);
                TextView saleableNumView = holder.itemView.findViewById(R.id.tv_saleableNum);
                TextView title2 = holder.itemView.findViewById(R.id.tv2);
                TextView title4 = holder.itemView.findViewById(R.id.tv4);

                // Only type "1" rows show warehouse name, locked and saleable counts with their
                // titles. Any other value, including null, shows just the actual and return
                // counts.
                if (TextUtils.equals("1", item.type)) {
                    warehouseView.setVisibility(View.VISIBLE);
                    title2.setVisibility(View.VISIBLE);
                    title4.setVisibility(View.VISIBLE);
                    lockedNumView.setVisibility(View.VISIBLE);
                    saleableNumView.setVisibility(View.VISIBLE);
                } else {
                    warehouseView.setVisibility(View.GONE);
                    title2.setVisibility(View.GONE);
                    title4.setVisibility(View.GONE);
                    lockedNumView.setVisibility(View.GONE);
                    saleableNumView.setVisibility(View.GONE);
                }

                warehouseView.setText(item.warehouseName);
                // Appending "" turns the count into text, so setText uses its CharSequence
                // overload.
                actualNumView.setText(item.actualNum + "");
                lockedNumView.setText(item.lockedNum + "");
                returnWayNumView.setText(item.returnWayNum + "");
                saleableNumView.setText(item.saleableNum + "");
            }

            /**
             * 修改库存
             * @param item  要编辑的item
             */
            private void showModifyDialog(InventoryEs item, View view) {
                FragmentActivity activity = (AppCompatActivity) getContext();
                // Removes a previous dialog before building a new one, so only one is tracked in
                // modifyDialog at a time.
                if (modifyDialog != null) {
                    activity.getSupportFragmentManager().beginTransaction().remove(modifyDialog).commit();
                }
                // Passes no list, the stored warehouse record and the tapped row, with mode 0.
                modifyDialog = ModifyInventoryDialog.newInstance(null, warehouseRecord, item, 0);
                // Without a listener, the dialog is shown and no change callback is registered on
                // it.
                if (null != changeListener) {
                    modifyDialog.setOnInventoryChangeListener(changeListener);
                }
                if (!modifyDialog.isAdded())
                    modifyDialog.show(activity.getSupportFragmentManager(), "CheckInventorySkuView");
            }
        };

        recyclerView.setAdapter(adapter);
    }

    /**
     * 更新list数据
     */
    public void refresh() {
        // Only redraws the adapter's current rows. To show different rows, call setData.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns this, so it can be chained with setOnInventoryChangeListener.
     */
    public InventoryListSkuView setData(WarehouseRecord warehouseRecord, ArrayList<InventoryEs> inventoryEsList) {
        this.warehouseRecord = warehouseRecord;
        // Keeps the caller's list reference, which the adapter is given as well, so later edits to
        // it show after refresh.
        this.inventoryList = inventoryEsList;
        if (null != adapter) {
            adapter.setDataAndNotify(inventoryEsList);
        }
        return this;
    }

    public InventoryListSkuView setOnInventoryChangeListener(ModifyInventoryDialog.OnInventoryChangeListener changeListener) {
        this.changeListener = changeListener;
        return this;
    }
}
