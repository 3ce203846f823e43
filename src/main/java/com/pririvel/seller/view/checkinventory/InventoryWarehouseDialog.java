/*
 * Lets the user pick warehouses in a dialog docked to the bottom of the screen and hands the
 * result to a listener. newInstance stores a previous selection in the arguments and onCreate
 * reads it back. Once the view exists, initView wires the search field and the list and loads the
 * user's warehouses; the load marks which ones start selected, and that list then becomes both the
 * adapter data and selectedModels. Rows toggle flags on those shared model objects, search only
 * changes which of them are shown, and OK passes selectedModels, the full list with its flags, to
 * the listener.
 */
package com.pririvel.seller.view.checkinventory;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.WarehouseInfoModel;
import com.pririvel.seller.service.CheckInventoryMiners;
import com.pririvel.seller.view.inventory.InventoryTypeDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.ui.EditTextWithDelete;

import java.util.ArrayList;

public class InventoryWarehouseDialog extends DialogFragment {

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    RecyclerViewBaseAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the dialog opens over the activity.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (getArguments() != null) {
            // With no arguments, selectedModels stays null, which loadWarehouses reads as "select
            // every warehouse".
            selectedModels = getArguments().getParcelableArrayList("infoModels");
        }
    }

    /**
     * Stores models under the key that onCreate reads. A null list reads back as null, so every
     * loaded warehouse starts selected.
     */
    public static InventoryWarehouseDialog newInstance(ArrayList<WarehouseInfoModel> models) {
        InventoryWarehouseDialog inventoryModelDialog = new InventoryWarehouseDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("infoModels", models);
        inventoryModelDialog.setArguments(args);
        return inventoryModelDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_MyTimePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and an outside tap dismiss the dialog without calling the listener, just as the
        // close buttons do.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.inventory_warehouse_dialog, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // By onResume, DialogFragment has shown its dialog, so the window exists. Full width,
        // content height and bottom gravity dock it to the lower edge, and this is applied again
        // on each resume.
        Window win = getDialog().getWindow();
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        win.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Filtering runs only when the search is submitted, by the keyboard's Done action
                // or by a hardware Enter key-down, and not on each keystroke. event can be null
                // for soft-keyboard actions, so it is checked before it is read. Returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN))) {
                    String keyWord = etSearch.getText().toString();
                    filterWarehouses(keyWord);
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
        adapter = new RecyclerViewBaseAdapter<WarehouseInfoModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_warehouse_inventory_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, WarehouseInfoModel item, int position) {
                // The row's view is looked up on each bind instead of being cached in the holder.
                CheckedTextView checkedTextView = holder.itemView.findViewById(R.id.mCheck);
                checkedTextView.setText(item.warehouseName);
                checkedTextView.setChecked(item.isSelect);
                // Replacing the listener on each bind ties a reused row to the item it shows now.
                checkedTextView.setOnClickListener(view -> toggleSelect(item, checkedTextView, view));
            }

            // a selected warehouse is only deselected while another one stays selected
            private void toggleSelect(WarehouseInfoModel item, CheckedTextView checkedTextView, View view) {
                // Selected items are counted over all loaded warehouses, not only the rows a
                // search shows. If A and B are selected and only A is visible, the count is 2, so
                // A clears. If only A is selected, tapping A leaves it checked.
                if (item.isSelect) {
                    if (ListUtil.isListNotEmpty(warehouses)) {
                        int selectCount = 0;
                        for (WarehouseInfoModel model : warehouses) {
                            if (model.isSelect) {
                                selectCount++;
                            }
                        }
                        if (selectCount > 1) {
                            item.isSelect = false;
                            checkedTextView.setChecked(false);
                        }
                    }
                } else {
                    // Any number of warehouses may be selected.
                    item.isSelect = true;
                    checkedTextView.setChecked(true);
                }
            }
        };
        RecyclerViewUtil.setupVerticalList(mRecycler, 0);
        mRecycler.setAdapter(adapter);
        loadWarehouses();
    }

    private void loadWarehouses() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("kinds", "1,3,2");
        DataMiner miner = ZData.getFactory(CheckInventoryMiners.class).queryUserWarehouses(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                CheckInventoryMiners.WarehouseInfoEntity entity = (CheckInventoryMiners.WarehouseInfoEntity) dataMiner.getData();
                // A null payload becomes an empty list, so the loops below and any later filtering
                // work on a list and never on null.
                warehouses = entity.getResponseData() != null ? entity.getResponseData() : new ArrayList<>();
                // A null selection selects every loaded warehouse and an empty one selects none.
                // Otherwise a loaded warehouse is set selected when a passed model with the same
                // warehouseCode was selected; all other flags keep the values they arrived with.
                if (selectedModels == null) {
                    for (WarehouseInfoModel model : warehouses) {
                        model.isSelect = true;
                    }
                } else {
                    if (!ListUtil.isListEmpty(selectedModels)) {
                        for (WarehouseInfoModel m1 : selectedModels) {
                            for (WarehouseInfoModel m2 : warehouses) {
                                // Every passed model is compared with every loaded one, n times m
                                // checks, and a loaded warehouse matched more than once is simply
                                // set again.
                                if (m1.warehouseCode == m2.warehouseCode && m1.isSelect) {
                                    m2.isSelect = true;
                                }
                            }
                        }
                    }
                }
                // The list is applied to the adapter through TaskUtil.postMain rather than
                // directly in this callback.
                TaskUtil.postMain(() -> applyAllWarehouses());
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // On failure nothing is assigned, so warehouses keeps its previous value and the
                // adapter gets no data from this load.
                return false;
            }
        }).setShowLoading(false);
        miner.execute();
    }

    private void applyAllWarehouses() {
        // After this, selectedModels is the same list object as warehouses. OK therefore reports
        // every loaded warehouse with its isSelect flag, not only the selected ones.
        selectedModels = warehouses;
        adapter.setDataAndNotify(selectedModels);
    }

    ArrayList<WarehouseInfoModel> warehouses;
    ArrayList<WarehouseInfoModel> selectedModels;

    private void filterWarehouses(String keyWord) {
        // With no keyword, or nothing loaded, the full list comes back. Otherwise the match is a
        // case-sensitive substring, so "North" keeps "North Hub" but not "north hub", and an empty
        // or null name never matches.
        if (!ListUtil.isListNotEmpty(warehouses) || TextUtils.isEmpty(keyWord)) {
            adapter.setDataAndNotify(warehouses);
        } else {
            ArrayList<WarehouseInfoModel> modelList = new ArrayList<>();
            for (WarehouseInfoModel model : warehouses) {
                if (!TextUtils.isEmpty(model.warehouseName) && model.warehouseName.contains(keyWord)) {
                    modelList.add(model);
                }
            }
            // The filtered list holds the same model objects, so a toggle made while filtering
            // changes the flags that OK reports.
            adapter.setDataAndNotify(modelList);
        }
    }


    @OnClick({R.id.iv_close, R.id.tv_close, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_ok:
                // Without a listener, OK only closes the dialog.
                if (okListener != null) {
                    okListener.onSelectFinish(selectedModels);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    InventoryTypeDialog.OnInventorySelectFinishListener okListener;

    /**
     * Only the last listener set here is called, and only when OK is tapped.
     */
    public void setOnSelectFinishListener(InventoryTypeDialog.OnInventorySelectFinishListener okListener) {
        this.okListener = okListener;
    }

}
