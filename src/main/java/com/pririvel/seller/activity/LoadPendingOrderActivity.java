/*
 * onCreate binds the views, wires the list's load and delete callbacks and fetches the first page.
 * Each filter label opens a bottom dialog. Choosing an entry there updates the label, sets the
 * filter on the list, refreshes the list and closes the dialog. The list view keeps the filter
 * state, and filterDialog holds whichever dialog is open so the selection callback can close it.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.CustomerListModel;
import com.pririvel.seller.model.PendingOrderListModel;
import com.pririvel.seller.model.UserListByUuidModel;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.pririvel.seller.view.wholesaleorderplacement.LoadPendingOrderListView;
import com.pririvel.seller.view.wholesaleorderplacement.SelectCustomerView;
import com.pririvel.seller.view.wholesaleorderplacement.SelectOperatorView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

/**
 * The saved pending orders (挂单), filtered by customer and operator. Loading one returns it to
 * the caller under "dataBean"; deleting one removes it on the server and from the list.
 */
public class LoadPendingOrderActivity extends TitleBarActivity {
    /**
     * Filter labels: onViewClicked sets them to the chosen operator's account and the chosen
     * customer's invoice name.
     */
    TextView tvOperator;
    TextView tvCustomer;
    LoadPendingOrderListView loadPendingOrder;

    /**
     * Replaced each time a filter is opened; the selection callbacks dismiss whichever dialog was
     * shown last.
     */
    private DialogView filterDialog;

    public static Intent newIntent(Context context) {
        return new Intent(context, LoadPendingOrderActivity.class);
    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Nothing is saved, so chosen filters are not restored after the activity is recreated.
     */
    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_pending_order);
        ButterKnife.bind(this);
        setTitle("加载挂单");
        loadPendingOrder.setStatisticsListener(new LoadPendingOrderListView.StatisticsListener() {
            @Override
            public void onLoadClick(PendingOrderListModel.RecordsBean model) {
                Intent data = new Intent();
                data.putExtra("dataBean", model);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onDeleteClick(final PendingOrderListModel.RecordsBean model, int position) {
                ZAlertDialog.create(LoadPendingOrderActivity.this)
                        .setTitle("温馨提示")
                        .addText("确定删除该挂单吗？")
                        .setCancelText(getString(R.string.dialog_alert_cancel))
                        .setOkText(getString(R.string.dialog_alert_ok))
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                removePendingOrder(model);
                            }
                        })
                        .show();
            }
        });
        // First load, with no customer or operator filter set yet.
        loadPendingOrder.refresh();
    }

    /**
     * Sends only the record's id. On success the whole list is fetched again rather than the row
     * being dropped locally.
     */
    private void removePendingOrder(PendingOrderListModel.RecordsBean model) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", model.getId());
        ZData.getFactory(WholesaleOrderPlacementMiners.class).removePendingOrder(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                loadPendingOrder.refresh();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Returns false, unlike the depart observers, so the error is not marked as
                // handled here.
                return false;
            }
        }).showLoading(this).execute();
    }

    /**
     * Bound to the two filter labels by view id; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_customer:
                SelectCustomerView customerView = new SelectCustomerView(this);
                customerView.setAddViewIsGone(true);
                customerView.setStatisticsListener(new SelectCustomerView.StatisticsListener() {
                    @Override
                    public void onCustomerSelected(CustomerListModel model) {
                        tvCustomer.setText(model.getInvoiceName());
                        // The filter is set before refresh so the reload uses it, and the dialog
                        // is closed last.
                        loadPendingOrder.setCustomerData(model);
                        loadPendingOrder.refresh();
                        filterDialog.dismiss();
                    }
                });
                filterDialog = ZAlertBottomDialog.create(this).setTitle("选择客户").addContentView(customerView)
                        .hideButtons().showCloseButton().show();
                break;
            case R.id.tv_operator:
                SelectOperatorView operatorView = new SelectOperatorView(this);
                operatorView.setStatisticsListener(new SelectOperatorView.StatisticsListener() {
                    @Override
                    public void onOperatorSelected(UserListByUuidModel data) {
                        tvOperator.setText(data.getAccount());
                        // The operator filter is the account string, while the customer filter is
                        // the whole model.
                        loadPendingOrder.setOperatorName(data.getAccount());
                        loadPendingOrder.refresh();
                        filterDialog.dismiss();
                    }
                });
                operatorView.loadOperators("");
                filterDialog = ZAlertBottomDialog.create(this).setTitle("选择操作员").addContentView(operatorView)
                        .hideButtons().showCloseButton().show();
                break;
        }
    }
}
