/*
 * A receiver picker with a search box, an add-receiver link and a receiver list. The list is fixed
 * at a third of the screen height. Calling search stores the customer id and name and passes both
 * to the list view. The list view's picks go to the listener set through setStatisticsListener.
 * The add link opens a bottom dialog holding an AddReceiverView, whose submit is saved through the
 * wholesale order service. A successful save closes that dialog and refreshes the list. The dialog
 * is kept in a shared field, so both the back handler and a successful save can reach it.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ReceiverModel;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;

/**
 * 选择收件人弹框
 */
public class SelectReceiverView extends LinearLayout {

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.tv_add_customer)
    TextView tvAddCustomer;

    @BindView(R.id.recycler_view_pop)
    SelectReceiverListView recyclerViewPop;

    /**
     * Receives the picks relayed from the list; it may stay null, in which case picks are dropped.
     */
    StatisticsListener listener;

    /**
     * Customer id from the latest search call; the keyboard search and the add form both reuse it,
     * so it stays null until search has run.
     */
    String customerId;
    String receiverName;

    public SelectReceiverView(Context context) {
        this(context, null);
    }

    public SelectReceiverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectReceiverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view itself, and binding must come after it so the
        // annotated fields can find their views.
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_select_receiver, this);
        ButterKnife.bind(this);

        etSearch.setHint("搜索收件人姓名");
        tvAddCustomer.setText("新增收件人");

        // The list gets a fixed height of a third of the screen height by integer division, e.g.
        // 1920 becomes 640.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(getContext())/3);
        recyclerViewPop.setLayoutParams(layoutParams);

        // The list reports to this relay rather than to the outer listener, so the outer listener
        // can be set or replaced at any time after construction.
        recyclerViewPop.setStatisticsListener(new StatisticsListener() {
            @Override
            public void onSelect(ReceiverModel.RecordsBean recordsBean) {
                if (listener != null){
                    listener.onSelect(recordsBean);
                }
            }
        });

        // 搜索收件人
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query and returns true to consume it;
                // other actions return false and fall through.
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    // This local name shadows the field; trimming means " Li " searches for "Li",
                    // and an empty box searches with an empty name.
                    String receiverName = etSearch.getText().toString().trim();
                    search(customerId, receiverName);
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_add_customer)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.tv_add_customer){
            showAddReceiverDialog();
        }
    }

    /**
     * 搜索收件人
     */
    public void search(String customerId, String receiverName){
        // Both values are kept so later keyboard searches and the add form reuse this customer.
        this.customerId = customerId;
        this.receiverName = receiverName;

        // 获取列表
        recyclerViewPop.search(customerId, receiverName);
    }

    /**
     * 新增收件人
     */
    public void showAddReceiverDialog() {
        // The form receives the current customer id, so it should be opened after search has set
        // one.
        AddReceiverView addCustomerView = new AddReceiverView(getContext());
        addCustomerView.setCustomerId(customerId);
        addCustomerView.setStatisticsListener(new AddReceiverView.StatisticsListener() {
            @Override
            public void onBack() {
                // Back only closes the dialog; nothing is saved.
                dialog.dismiss();
            }

            @Override
            public void onSubmit(ArrayMap<String, Object> params) {
                // 保存收件人
                saveReceiver(params);
            }
        });
        // The dialog is assigned after its listener is built, but the listener only fires once the
        // dialog is shown, so the field is set by then.
        dialog = ZAlertBottomDialog.create(getContext())
                .setTitle("新建收件人")
                .addContentView(addCustomerView)
                .hideButtons()
                .showCloseButton()
                .show();
    }

    /**
     * Sends the form's params to the service with the loading indicator on. On success it closes
     * the dialog opened by showAddReceiverDialog, so it relies on that dialog having been shown.
     */
    public void saveReceiver(ArrayMap<String, Object> params){
        DataMiner.DataMinerObserver observer = new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Success may be reported off the main thread, so the dialog and list work is
                // posted to the main thread.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // 刷新收件人
                        recyclerViewPop.refresh();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Errors get no handling here; false is returned to the data framework.
                return false;
            }
        };
        ZData.getFactory(WholesaleOrderPlacementMiners.class).saveReceiver(params, observer).setShowLoading(true).execute();
    }

    /**
     * The bottom dialog showing the add form; the back handler and a successful save both dismiss
     * it.
     */
    private DialogView dialog;

    /**
     * GONE removes the link from the layout entirely, rather than leaving an empty gap.
     */
    public void setAddViewIsGone(boolean isGone){
        tvAddCustomer.setVisibility(isGone ? GONE : VISIBLE);
    }

    public void setStatisticsListener(StatisticsListener listener){
        this.listener = listener;
    }

    /**
     * Callback for the receiver tapped in the list.
     */
    public interface StatisticsListener{
        void onSelect(ReceiverModel.RecordsBean recordsBean);
    }
}
