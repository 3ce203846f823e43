/*
 * A bottom dialog that lets the user tick warehouses from a list loaded through
 * CheckInventoryMiners. A prior selection arrives as an argument list. When the query returns,
 * warehouses with state 1 are dropped. Ticks are then copied from the prior list by warehouseCode,
 * or set on every row when there was no prior list, and the result replaces the warehouses field
 * and feeds the adapter. Taps flip isSelect on the shared model objects, so on OK the whole list,
 * ticked and unticked, is saved as JSON through SPUtils and passed to the listener.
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
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.pririvel.seller.R;
import com.pririvel.seller.model.WarehouseInfoModel;
import com.pririvel.seller.service.CheckInventoryMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class InventoryTypeDialog extends DialogFragment {

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    /**
     * Holds the caller's list from the arguments until loading finishes, and after that the loaded
     * list whose models the rows toggle; it is null when no list was passed.
     */
    ArrayList<WarehouseInfoModel> warehouses;

    RecyclerViewBaseAdapter<WarehouseInfoModel, SimpleViewHolder> adapter;
    OnInventorySelectFinishListener selectListener;

    private void loadWarehouses() {
        // The kind list is passed through as given, and loading shows no spinner.
        ZData.getFactory(CheckInventoryMiners.class).queryOwnWarehousesByKind("1,3,2", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                CheckInventoryMiners.WarehouseInfoEntity modelEntity = (CheckInventoryMiners.WarehouseInfoEntity) miner.getData();
                ArrayList<WarehouseInfoModel> responseList = modelEntity.getResponseData();
                // drop warehouses whose state is 1
                if (!ListUtil.isListEmpty(responseList)) {
                    Iterator<WarehouseInfoModel> iterator = responseList.iterator();
                    while (iterator.hasNext()) {
                        WarehouseInfoModel model = iterator.next();
                        if (model.state == 1) {
                            iterator.remove();
                        }
                    }
                }
                // With no prior list, every remaining warehouse starts ticked; for example, a
                // response of A, B and C with no arguments shows all three checked.
                if (warehouses == null && responseList != null) {
                    Iterator<WarehouseInfoModel> iterator = responseList.iterator();
                    while (iterator.hasNext()) {
                        WarehouseInfoModel model = iterator.next();
                        model.isSelect = true;
                    }
                } else {
                    // Otherwise a warehouse is ticked when a ticked prior entry has the same
                    // warehouseCode, and any other entry keeps the isSelect it arrived with; so a
                    // prior A ticked and B unticked leave the new A ticked and the new B as
                    // delivered.
                    if (!ListUtil.isListEmpty(warehouses)) {
                        for (WarehouseInfoModel model:warehouses) {
                            for (WarehouseInfoModel infoModel:responseList) {
                                if (model.warehouseCode == infoModel.warehouseCode && model.isSelect) {
                                    infoModel.isSelect = true;
                                }
                            }
                        }
                    }
                }
                // The field and the adapter are updated through TaskUtil.postMain, because
                // RecyclerView adapter changes belong on the main thread.
                TaskUtil.postMain(() -> applyWarehouses(responseList));
            }

            private void applyWarehouses(ArrayList<WarehouseInfoModel> responseList) {
                warehouses = responseList;
                adapter.setDataAndNotify(responseList);
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // On failure nothing is applied, so the list keeps whatever it last showed.
                return false;
            }
        }).setShowLoading(false)
                .execute();
    }

    private void setupRecycler() {

        adapter = new RecyclerViewBaseAdapter<WarehouseInfoModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_warehouse_info_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final WarehouseInfoModel model, int position) {
                final CheckedTextView itemView = (CheckedTextView) holder.itemView;
                itemView.setText(model.warehouseName);
                itemView.setChecked(model.isSelect);
                // The flag is changed on the model itself, which is an element of warehouses, so
                // the OK handler sees the change without any extra copy.
                itemView.setOnClickListener(view -> {
                    model.isSelect = !model.isSelect;
                    itemView.setChecked(model.isSelect);
                });
            }
        };

        // The adapter is attached before loading starts because applyWarehouses calls it when the
        // response arrives.
        RecyclerViewUtil.setupVerticalList(mRecycler, 0);
        mRecycler.setAdapter(adapter);
        loadWarehouses();
    }

    /**
     * The list travels in the fragment arguments so that onCreate can read it back, including
     * after the fragment is recreated.
     */
    public static InventoryTypeDialog newInstance(ArrayList<WarehouseInfoModel> warehouses) {
        InventoryTypeDialog instance = new InventoryTypeDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("infoModels", warehouses);
        instance.setArguments(bundle);
        return instance;
    }

    public void setSelectListener(OnInventorySelectFinishListener selectListener) {
        this.selectListener = selectListener;
    }

    @OnClick({R.id.iv_close, R.id.tv_close, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_ok:
                // If OK is tapped before loading finishes, the argument list, or null, is what
                // gets saved and reported.
                String warehouseListStr = GsonUtils.toJson(warehouses);
                SPUtils.getInstance().put("Warehouse_List", warehouseListStr);
                if (selectListener != null) {
                    selectListener.onSelectFinish(warehouses);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the host activity's window to keep the soft keyboard hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (getArguments() != null) {
            warehouses = getArguments().getParcelableArrayList("infoModels");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_MyTimePickerDialog);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.inventory_type_dialog, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stretches the dialog window to full width and pins it to the bottom of the screen each
        // time the fragment resumes.
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, where ButterKnife has already bound mRecycler.
        setupRecycler();
    }

    public interface OnInventorySelectFinishListener {
        void onSelectFinish(ArrayList<WarehouseInfoModel> models);
    }
}
