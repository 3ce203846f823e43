/*
 * Shows the logged-in store's printer configurations in a pull-to-refresh list with no paging, and
 * lets each one be edited or unbound. The store is read once when the view is built. Both the list
 * request and the unbind request take its id from that object. Each row shows the brand, serial
 * number, key, business hours and bound warehouses from the config model. The edit button opens
 * the settings screen for that config's id. The unbind button asks for confirmation, sends the
 * unbind request and reloads the list on success.
 */
package com.pririvel.seller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.POSNetPrinterSettingActivity;
import com.pririvel.seller.model.PrintConfigModel;
import com.pririvel.seller.service.PrinterSetMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.user.LoginManager;

public class POSPrinterListView extends PTRListDataView<PrintConfigModel> {

    /**
     * Captured from the login user in the constructor and not updated afterwards. If it is null,
     * the list request carries no store id and unbind does nothing.
     */
    Store store;
    public POSPrinterListView(Context context) {
        this(context, null);
    }

    public POSPrinterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only refresh loads data; createLoadMoreDataMiner below returns null to match.
        setCanLoadMore(false);
        store = LoginManager.getLoginUser().getStore();
    }

    @Override
    protected RecyclerViewBaseAdapter createAdapter() {
        return new RecyclerViewBaseAdapter<PrintConfigModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View itemView = View.inflate(parent.getContext(), R.layout.printer_list_item_view, null);
                return new SimpleViewHolder(itemView);
            }

            @Override
            protected void bindData(SimpleViewHolder holder, PrintConfigModel item, int position) {
                TextView printerName = holder.itemView.findViewById(R.id.tv_printer_name);
                TextView printerType = holder.itemView.findViewById(R.id.tv_printer_brand);
                TextView printerSN = holder.itemView.findViewById(R.id.tv_printer_sn);
                TextView printerKEY = holder.itemView.findViewById(R.id.tv_printer_key);
                TextView printerBusinessTime = holder.itemView.findViewById(R.id.tv_printer_time);
                TextView printerWarehouse = holder.itemView.findViewById(R.id.tv_printer_ware_house);

                TextView edit = holder.itemView.findViewById(R.id.tv_edit);
                TextView unbind = holder.itemView.findViewById(R.id.tv_unbundle);

                printerName.setText("打印机名称："+item.getName() );
                // A printer type of 1 gets the first brand label, an "SN" caption and a visible
                // key row. Any other value gets the second brand label, a serial-number caption
                // and a hidden key row.
                if (item.getPrinterType() == 1){
                    printerType.setText("打印机品牌：飞鹅");
                    printerSN.setText("编号SN："+item.getSn());
                    printerKEY.setVisibility(View.VISIBLE);

                }else {
                    printerType.setText("打印机品牌：快麦");
                    printerSN.setText("序列号："+item.getSn());
                    printerKEY.setVisibility(View.GONE);


                }
                // The key text is set for every row, even when the row is hidden, so a recycled
                // row never shows an earlier item's key.
                printerKEY.setText("秘钥KEY："+item.getPrintKey());
                // A null start or end time shows as empty text around the dash, so with neither
                // set the line ends in just "-".
                printerBusinessTime.setText("营业时间："+StringUtil.nullToEmpty(item.getStartTime())+"-"+StringUtil.nullToEmpty(item.getEndTime()));
                StringBuilder warehouseStr = new StringBuilder();
                // An all value of 1 shows the "all warehouses" text and skips the list. Otherwise
                // the names of the chosen warehouses are joined with commas, so A chosen, B not
                // and C chosen gives "A,C". With none chosen the text after the label is empty.
                if (item.getAll() == 1){
                    warehouseStr.append("全部仓库");
                } else {
                    for (PrintConfigModel.Warehouse warehouseItem: item.getWarehouseItems()){
                        if (warehouseItem != null && warehouseItem.isChoose()){
                            // A comma goes before a name only once the builder already holds text,
                            // so there is no leading comma.
                            if (StringUtil.isEmpty(warehouseStr.toString())){
                                warehouseStr.append(warehouseItem.getWarehouseName());
                            }else {
                                warehouseStr.append(",");
                                warehouseStr.append(warehouseItem.getWarehouseName());
                            }
                        }
                    }
                }
                printerWarehouse.setText("绑定仓库："+warehouseStr.toString());

                edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the settings screen for this config's id, so edits reach it by id
                        // rather than through the row's model.
                        getContext().startActivity(POSNetPrinterSettingActivity.createIntent(getContext(), item.getId()));
                    }
                });

                unbind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ZTipDialog.create(getContext()).setTitle("注意").setContent("是否确认解绑打印机解绑过后将不会再自动推送打印订单信息").
                                setRightClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // With no store the confirm button does nothing and sends
                                        // no request.
                                        if (store != null){
                                            // Both values are sent as strings, and ids carries
                                            // only this row's id.
                                            ArrayMap param = new ArrayMap<>();
                                            param.put("storeId", "" + store.getStore_id());
                                            param.put("ids", "" + item.getId());
                                            ZData.getFactory(PrinterSetMiners.class)
                                                    .unbindStorePrintConfig(param, new DataMiner.DataMinerObserver() {
                                                        @Override
                                                        public void onDataSuccess(DataMiner dataMiner) {
                                                            // The success callback posts to the main thread
                                                            // before showing the toast and reloading the list
                                                            // through refresh(), so the unbound printer drops
                                                            // out of the list.
                                                            TaskUtil.postMain(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    ToastUtil.showTextToast(getContext(), "解绑成功！");
                                                                    POSPrinterListView.this.refresh();
                                                                }
                                                            });
                                                        }

                                                        @Override
                                                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                                            // On error there is no toast and no reload.
                                                            // Returning false is how this observer answers the
                                                            // framework's error callback.
                                                            return false;
                                                        }
                                                    }).setCacheEnabled(false).execute();
                                        }
                                    }
                                }).show();
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // The store id is added only when a store exists, and unlike the unbind request it is put
        // in as the raw value, not as a string.
        ArrayMap<String, Object> param = new ArrayMap<>();
        if (store != null) {
            param.put("storeId", store.getStore_id());
        }
        // Caching is turned off for this request.
        return ZData.getFactory(PrinterSetMiners.class)
                .listStorePrintConfig(param, observer)
                .setCacheEnabled(false);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }
}
