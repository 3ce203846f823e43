/*
 * Shows warehouses as toggleable chips and reports which ones are selected. The constructor
 * inflates the layout and sets up the list with a chips layout manager and an adapter. setData
 * hands the adapter the caller's warehouse models. A tap flips both the chip and the model's
 * choose flag, so the models hold the selection. getSelectId walks the adapter's data and collects
 * the ids of chosen models, so it reflects taps made since the last setData.
 */
package com.pririvel.seller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.pririvel.seller.R;
import com.pririvel.seller.model.PrintConfigModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;

public class WarehouseListView extends RelativeLayout {

    private ZRecyclerView recyclerView;
    private RecyclerViewBaseAdapter<PrintConfigModel.Warehouse, SimpleViewHolder> adapter;

    public WarehouseListView(Context context) {
        this(context, null);
    }

    public WarehouseListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarehouseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initRecyclerView();
    }

    private void initRecyclerView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_warehouse_list_view, this);
        recyclerView = rootView.findViewById(R.id.rcv_warehouse_view_list);

        // Builder calls configure the chips layout; the gravity resolver returns the same left
        // gravity for every item.
        ChipsLayoutManager lm = ChipsLayoutManager.I(getContext())
                .b(48)
                .f(true)
                .c(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int i) {
                        return Gravity.LEFT;
                    }
                })
                .d(1)

                .e(1)
                .g(true)

                .a();
        recyclerView.setLayoutManager(lm);

        adapter = new RecyclerViewBaseAdapter<PrintConfigModel.Warehouse, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_warehouse_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final PrintConfigModel.Warehouse warehouse, int position) {
                final CheckedTextView checkedTextView = holder.itemView.findViewById(R.id.ctv_warehouse);
                // The checked state is read from the model on every bind, so recycled chips show
                // the model's flag and not a stale state.
                checkedTextView.setChecked(warehouse.isChoose());
                checkedTextView.setText(warehouse.getWarehouseName());

                checkedTextView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips the chip first, then copies its new state into the model, which is
                        // what getSelectId later reads.
                        checkedTextView.setChecked(!checkedTextView.isChecked());
                        warehouse.setChoose(checkedTextView.isChecked());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    public ArrayList<Long> getSelectId() {

        ArrayList<Long> idList = new ArrayList<>();

        // An empty or missing data list yields an empty id list, never null.
        if (ListUtil.isListNotEmpty(adapter.getData2())) {
            for (PrintConfigModel.Warehouse model : adapter.getData2()) {
                // Null entries are skipped, and only models whose choose flag is true add their
                // id.
                if (model != null && model.isChoose())
                    idList.add(model.getId());
            }
        }
        return idList;
    }

    public void setData(ArrayList<PrintConfigModel.Warehouse> models) {
        // A null list is ignored, leaving the previous data and selections in place.
        if (models == null) {
            return;
        }
        // The list passed in becomes the adapter's data, so the choose flags changed by taps are
        // the ones getSelectId reads.
        adapter.setDataAndNotify(models);

    }


}
