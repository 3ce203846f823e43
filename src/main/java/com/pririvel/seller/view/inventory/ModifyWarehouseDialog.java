/*
 * Shows a bottom sheet listing the warehouse entries passed in its arguments and reports the one
 * tapped. newInstance stores the list; onViewCreated builds a vertical RecyclerView whose rows
 * show each warehouse name. A tap calls the registered OnWarehouseSelectFinishListener and
 * dismisses the sheet. The close icon dismisses without a callback.
 */
package com.pririvel.seller.view.inventory;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.InventoryEs;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;

import java.util.ArrayList;

public class ModifyWarehouseDialog extends DialogFragment {
    /**
     * Read from the arguments in setupRecycler; it stays unset when there are no arguments.
     */
    ArrayList<InventoryEs> inventoryList;
    RecyclerViewBaseAdapter<InventoryEs, SimpleViewHolder> adapter;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    /**
     * Builds the adapter only for a non-empty list, so an empty or missing list shows an empty
     * sheet that can still be closed.
     */
    private void setupRecycler() {
        if (getArguments() != null) {
            inventoryList = getArguments().getParcelableArrayList("inventoryEs");
            if (ListUtil.isListNotEmpty(inventoryList)) {
                adapter = new RecyclerViewBaseAdapter<InventoryEs, SimpleViewHolder>() {

                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        // Each row's root view is the TextView that bindData casts and writes the
                        // warehouse name into.
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_warehouse_modify_view, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, InventoryEs es, int realPosition) {
                        ((TextView) holder.itemView).setText(es.warehouseName);
                    }
                }.setBackgroundResource(0);
                // A tap hands the row's InventoryEs to onItemSelected; the view and position are
                // passed along but not used there.
                adapter.setOnItemClickListener((v, data, pos) -> onItemSelected(v, data, pos));
                // The list layout is set before the adapter and data, which are then filled with
                // one notify.
                RecyclerViewUtil.setupVerticalList(mRecycler, 0);
                mRecycler.setAdapter(adapter);
                adapter.setDataAndNotify(inventoryList);
            }
        }
    }

    /**
     * Reports the pick first, then closes; with no listener set, a tap only closes the picker.
     */
    private void onItemSelected(View view, InventoryEs item, int position) {
        if (selectListener != null) {
            selectListener.onWarehouseSelected(item);
        }
        this.dismiss();
    }

    /**
     * Stores the list under the key that setupRecycler reads back.
     */
    public static ModifyWarehouseDialog newInstance(ArrayList<InventoryEs> records) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("inventoryEs", records);
        ModifyWarehouseDialog fragment = new ModifyWarehouseDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static interface OnWarehouseSelectFinishListener {
        public void onWarehouseSelected(InventoryEs inventoryEs);
    }

    /**
     * Optional callback; while null, picks only close the sheet.
     */
    OnWarehouseSelectFinishListener selectListener;

    public void setOnWarehouseSelectFinishListener(OnWarehouseSelectFinishListener listener) {
        selectListener = listener;
    }

    @OnClick({R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Closes without calling the listener, so the caller keeps its current warehouse.
                this.dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the host activity's window to keep the soft keyboard hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Cancelable by back and by an outside touch, neither of which reports a selection.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_MyTimePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.modify_warehouse_dialog, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // Makes the sheet full width with content height, pinned to the bottom of the screen.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has already bound mRecycler, so the list can be built here.
        setupRecycler();
    }
}
