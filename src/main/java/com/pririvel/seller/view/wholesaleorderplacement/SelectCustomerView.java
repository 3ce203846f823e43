/*
 * A vertical panel that shows customers fetched from the server in a list one third of the screen
 * tall, lets the user filter them by invoice name from the search field, and passes a tapped
 * customer to the registered StatisticsListener. The three-argument constructor inflates the
 * layout, binds the views, starts the first unfiltered fetch and then wires the adapter and search
 * box. Each successful loadCustomers replaces the adapter's rows on the main thread. Tapping the
 * add entry opens a bottom dialog holding an AddCustomerView. Its submit path saves through
 * addCustomer, which reloads the unfiltered list and closes the same dialog kept in the dialog
 * field.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.CustomerListModel;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;

import java.util.ArrayList;

/**
 * 选择客户
 */
public class SelectCustomerView extends LinearLayout {

    public SelectCustomerView(Context context) {
        this(context, null);
    }

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_add_customer)
    TextView tvAddCustomer;
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;

    /**
     * Row data for recyclerViewPop; every successful loadCustomers replaces its contents as a
     * whole.
     */
    private RecyclerViewBaseAdapter<CustomerListModel, SimpleViewHolder> adapter;
    /**
     * Receives the customer a row tap selects; assigned through setStatisticsListener.
     */
    StatisticsListener listener;


    /**
     * The bottom dialog most recently opened by showAddCustomerDialog; both the form's back
     * callback and a successful save dismiss this instance.
     */
    private DialogView dialog;

    /**
     * 添加客户
     */
    public void showAddCustomerDialog() {
        // A new form and a new dialog are built on every call, so no entered data carries over
        // from an earlier opening.
        AddCustomerView addCustomerView = new AddCustomerView(getContext());
        // Back closes the dialog without saving; submit hands the form's field map to addCustomer,
        // which closes the dialog only after the save succeeds.
        addCustomerView.setStatisticsListener(new AddCustomerView.StatisticsListener() {
            @Override
            public void onBack() {
                dialog.dismiss();
            }

            @Override
            public void onSubmit(ArrayMap<String, Object> map) {
                addCustomer(map);
            }
        });
        // The dialog's own buttons are hidden and a close button is shown, so saving and going
        // back are driven by the embedded form's callbacks.
        dialog = ZAlertBottomDialog.create(getContext())
                .setTitle("新建客户")
                .addContentView(addCustomerView)
                .hideButtons()
                .showCloseButton()
                .show();
    }

    /**
     * 新建客户
     */
    public void addCustomer(ArrayMap<String, Object> arrayMap) {
        // The map from the form is passed on unchanged as the save request, with a loading
        // indicator shown while it runs.
        ZData.getFactory(WholesaleOrderPlacementMiners.class).saveCustomer(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                // Posted to the main thread because it touches views; the reload uses an empty
                // keyword, so any search filter typed earlier is dropped and the full list is
                // fetched again.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        loadCustomers("");
                        dialog.dismiss();
                    }
                });
            }

            // On failure the dialog stays open with the entered data and the list is left as it
            // was.
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        })
                .setShowLoading(true)
                .showLoading(getContext())
                .execute();
    }

    /**
     * 获取客户列表
     */
    public void loadCustomers(String keyword) {
        // invoiceName is sent only for a non-empty keyword, while status is always 1: "Li" sends
        // {invoiceName=Li, status=1}, and "" sends just {status=1}, asking for every customer with
        // that status.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        if (StringUtil.isNotEmpty(keyword)) {
            arrayMap.put("invoiceName", keyword);
        }
        arrayMap.put("status", 1);
        ZData.getFactory(WholesaleOrderPlacementMiners.class).getCustomerList(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                // The response is cast to CustomerListEntity and its list is handed to the adapter
                // as is, replacing the previous rows.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<CustomerListModel> models = ((WholesaleOrderPlacementMiners.CustomerListEntity) miner.getData()).getResponseData();
                        adapter.setDataAndNotify(models);
                    }
                });
            }

            // A failed fetch leaves the rows from the last successful one on screen.
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Bound only to the add-customer entry, which is why the switch has a single case.
     */
    @OnClick({R.id.tv_add_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_customer:
                showAddCustomerDialog();
                break;
        }
    }

    /**
     * Hides the add-customer entry when the argument is true, and shows it when false.
     */
    public void setAddViewIsGone(boolean bool) {
        tvAddCustomer.setVisibility(bool ? View.GONE : View.VISIBLE);
    }

    /**
     * 选择客户统计监听
     */
    public interface StatisticsListener {
        //选中某个客户
        void onCustomerSelected(CustomerListModel model);
    }

    public void setStatisticsListener(StatisticsListener listener) {
        this.listener = listener;
    }

    public SelectCustomerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: the layout must be inflated before ButterKnife.bind can find etSearch,
     * tvAddCustomer and recyclerViewPop, and those fields must be bound before the adapter, list
     * setup and search listener use them.
     */
    public SelectCustomerView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_select_customer, this);
        ButterKnife.bind(this);
        loadCustomers("");
        adapter = new RecyclerViewBaseAdapter<CustomerListModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                SimpleViewHolder simpleViewHolder = new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_select_warehouse_popwindow, null));
                return simpleViewHolder;
            }

            // Each row shows the customer's invoiceName in tv_title; the click listener is
            // replaced on every bind, so a recycled holder reports the customer it currently
            // shows.
            @Override
            protected void bindData(SimpleViewHolder holder, final CustomerListModel item, final int position) {
                ((TextView) (holder.itemView.findViewById(R.id.tv_title))).setText(item.getInvoiceName());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCustomerSelected(item);
                    }
                });

            }
        };
        recyclerViewPop.setAdapter(adapter);
        // Sets up vertical scrolling with dividers colored color_gray_d1.
        RecyclerViewUtil.setupVerticalList(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));
        // Fixes the list height at a third of the screen whatever the row count, e.g. 640 px on a
        // 1920 px tall screen; longer lists scroll inside it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(getContext()) / 3);
        recyclerViewPop.setLayoutParams(layoutParams);
        // A search runs when the keyboard's Done action fires or a hardware Enter key goes down;
        // returning true consumes that event, and any other action falls through with false.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String keyWord = etSearch.getText().toString();
                    // An empty field becomes "", which loadCustomers treats as no filter.
                    keyWord = StringUtil.isEmpty(keyWord) ? "" : keyWord;
                    loadCustomers(keyWord);
                    // The keyboard is closed once the query is issued; the results arrive later on
                    // the main thread.
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
    }

}
