/*
 * A bottom dialog for choosing which categories of product data to export. It lists five fixed
 * options, each carrying a type code, and preselects the one matching checkId. Row taps toggle
 * selection but never leave nothing selected. OK passes the selected type codes, in list order, to
 * the listener and dismisses; either close control dismisses without a callback. ButterKnife binds
 * mRecycler and the three clicks through the generated binding, so bind runs before mRecycler is
 * used.
 */
package com.pririvel.seller.view.posdistribution;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ExportDataType;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;
import java.util.List;

public class SelectExportDataDialog extends DialogView {

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    /**
     * Raw adapter whose items are the same ExportDataType objects held in exportTypes, so row taps
     * change what OK later reads.
     */
    RecyclerViewBaseAdapter adapter;

    //-1：退货商品 0：待配商品 1：已配商品 2：异常商品 3：订单取消商品
    ArrayList<ExportDataType> exportTypes = new ArrayList<>();
    /**
     * Set through setOnExportDataListener; when null, OK only dismisses.
     */
    OnExportDataListener listener;

    /**
     * If checkId matches no listed type, every option starts unselected, and the at-least-one rule
     * only applies once something is selected.
     */
    public SelectExportDataDialog(Context context, int checkId) {
        super(context, R.style.DialogThemeDefalut, R.layout.view_dialog_exportdata);
        setGravity(Gravity.BOTTOM);
        setCancelableOnTouchOutside(false);
        ButterKnife.bind(this, getContentView());

        exportTypes.clear();
        exportTypes.add(new ExportDataType(-1, "退货商品数据", false));
        exportTypes.add(new ExportDataType(0, "待配商品数据", false));
        exportTypes.add(new ExportDataType(1, "已配商品数据", false));
        exportTypes.add(new ExportDataType(2, "异常商品数据", false));
        exportTypes.add(new ExportDataType(3, "订单取消商品数据", false));
        // A probe used only to find the matching entry through ExportDataType.equals; when found,
        // the listed entry, not the probe, is marked selected.
        ExportDataType type = new ExportDataType(checkId, "", true);
        if (exportTypes.contains(type)){
            exportTypes.get(exportTypes.indexOf(type)).setSelect(true);
        }

        adapter = new RecyclerViewBaseAdapter<ExportDataType, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_export_data_type_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, ExportDataType o, int position) {

                CheckedTextView tvLabel = holder.itemView.findViewById(R.id.mCheck);
                tvLabel.setText(o.label);
                tvLabel.setChecked(o.isSelect);
                tvLabel.setOnClickListener(v -> {
                    // 至少保留一个选中项
                    if (o.isSelect) {
                        if (ListUtil.isListNotEmpty(exportTypes)) {
                            int count = 0;
                            for (ExportDataType type : exportTypes) {
                                if (type.isSelect) {
                                    count++;
                                }
                            }
                            if (count > 1) {
                                o.isSelect = false;
                                tvLabel.setChecked(false);
                            }
                        }
                    } else {
                        o.isSelect = true;
                        tvLabel.setChecked(true);
                    }
                });
            }
        };
        // Sets mRecycler up as a vertical list before the adapter is attached.
        RecyclerViewUtil.setupVerticalList(mRecycler, 0);
        mRecycler.setAdapter(adapter);
        adapter.setDataAndNotify(exportTypes);
    }


    public void setOnExportDataListener(OnExportDataListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.iv_close, R.id.tv_close, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_close:
                dismiss();
                break;
            // Codes are collected in list order; for example, with the pending and abnormal
            // options selected the listener gets [0, 2].
            case R.id.tv_ok:
                if (listener != null) {
                    List<Integer> list = new ArrayList<>();
                    for (ExportDataType type : exportTypes) {
                        if (type.isSelect) {
                            list.add(type.type);
                        }
                    }
                    listener.onExport(list);
                }
                dismiss();
                break;
        }
    }

    /**
     * Receives the selected export type codes; it is called only from the OK button.
     */
    public static interface OnExportDataListener {
        public void onExport(List<Integer> list);
    }
}
