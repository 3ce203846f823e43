/*
 * Lets the user pick one destination from a searchable list and, if wanted, change the departure
 * point, then reports both ids to a StatisticsListener. The constructor inflates the layout, binds
 * the views, starts an unfiltered search and sets up the list adapter. Searches run through
 * TakeGoodsCarMiners and replace destinations on the main thread. Row and checkbox taps flag only
 * the rows whose id matches, and the confirm button reads those flags back. The departure point
 * comes either from setDeparturePoint or from a bottom dialog hosting SelectDeparturePointView,
 * whose confirmation updates departurePointId and the label.
 */
package com.pririvel.seller.view.unmannedcarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.DestinationListModel;
import com.pririvel.seller.service.TakeGoodsCarMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;

import java.util.ArrayList;

public class SelectAddressView extends LinearLayout {
    @BindView(R.id.et_select_address)
    EditText etSelectAddress;
    @BindView(R.id.tv_battery_life)
    TextView tvBatteryLife;
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_departure_point)
    TextView tvDeparturePoint;
    @BindView(R.id.tv_update_departure_point)
    TextView tvUpdateDeparturePoint;
    private StatisticsListener statisticsListener;
    private RecyclerViewBaseAdapter<DestinationListModel, SimpleViewHolder> adapter;
    private ArrayList<DestinationListModel> destinations;
    /**
     * Remaining range in km. It is shown in tvBatteryLife and handed to the departure-point dialog
     * so the dialog shows the same figure.
     */
    private double mile;
    /**
     * -1 means no departure point has been chosen. In that case it is passed to onConfirm
     * unchanged, and it also seeds the dialog's preselection.
     */
    private int departurePointId = -1;
    String departurePointName;
    /**
     * Holds the bottom dialog opened by showDeparturePointDialog so the nested view's callbacks
     * can dismiss it. Each call replaces it.
     */
    private DialogView dialog;

    public SelectAddressView(Context context) {
        this(context, null);
    }

    public SelectAddressView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_select_address, this);
        ButterKnife.bind(this);
        // An empty keyword loads the unfiltered list. The result is applied on the main thread
        // through the adapter assigned below.
        searchDestinations("");
        etSelectAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a query. Returning false for any other
                // action leaves the EditText to handle it as usual.
                String filterStr = StringUtil.trim(v.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchDestinations(filterStr);
                    //收起键盘
                    KeyboardUtil.hideKeyboard(etSelectAddress);
                    return true;
                }
                return false;
            }
        });
        adapter = new RecyclerViewBaseAdapter<DestinationListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_car_select_address_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final DestinationListModel item, int position) {
                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                CheckBox cbSelectGetGoods = holder.itemView.findViewById(R.id.select_get_goods);
                tvTitle.setText(item.getAddressName());
                cbSelectGetGoods.setChecked(item.isSelected());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single selection by id: with rows of ids 3, 5 and 7, tapping 5 leaves
                        // only the middle row flagged. Rows that share an id would all be flagged.
                        for (DestinationListModel model : destinations) {
                            model.setSelected(item.getId() == model.getId());
                        }
                        // Rebinding every row makes each checkbox show its model's flag. This also
                        // undoes the checkbox's own toggle when a checked box is tapped again.
                        notifyDataSetChanged();
                    }
                });
                cbSelectGetGoods.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (DestinationListModel model : destinations) {
                            model.setSelected(item.getId() == model.getId());
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));
        // The list is fixed at half the screen height whatever the number of rows, for example 960
        // px on a screen 1920 px tall.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(getContext()) / 2);
        recyclerViewPop.setLayoutParams(layoutParams);
    }

    public void searchDestinations(String keyword) {
        // setShowLoading(false) runs the query without a loading indicator. On error nothing here
        // changes, so the previous list stays on screen.
        ZData.getFactory(TakeGoodsCarMiners.class).queryDestinationList(keyword, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The list and adapter are only touched inside this main-thread task, since
                // RecyclerView updates must happen on the UI thread.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarMiners.DestinationListEntity destinationListEntity = (TakeGoodsCarMiners.DestinationListEntity) dataMiner.getData();
                        // An empty or missing result replaces destinations and clears the
                        // previous rows.
                        destinations = destinationListEntity.getResponseData();
                        if (destinations == null) {
                            destinations = new ArrayList<DestinationListModel>();
                        }
                        adapter.setDataAndNotify(destinations);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    @OnClick({R.id.tv_back, R.id.tv_sure, R.id.tv_update_departure_point})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回
                statisticsListener.onBack();
                break;
            case R.id.tv_sure://确定
                // -1 marks that nothing is selected. Otherwise the first flagged row in list order
                // is taken. With no flagged row the user gets a toast asking for a destination and
                // the listener is not called.
                int selectedId = -1;
                if (destinations != null) {
                    for (DestinationListModel model : destinations) {
                        if (model.isSelected()) {
                            selectedId = model.getId();
                            break;
                        }
                    }
                }
                if (selectedId == -1){
                    ToastUtil.showTextToastAsync(getContext(),"请选择目的地");
                }else {
                    // departurePointId may still be -1 here when neither setDeparturePoint nor the
                    // dialog has supplied one.
                    statisticsListener.onConfirm(selectedId, departurePointId);
                }
                break;
            case R.id.tv_update_departure_point:
                showDeparturePointDialog();
                break;
        }
    }


    public void setCarState(int carState) {
        // State 1 hides the link for changing the departure point; every other value shows it.
        tvUpdateDeparturePoint.setVisibility(carState == 1 ? GONE : VISIBLE);
    }

    public void setMile(double mile) {
        this.mile = mile;
        // Concatenating a double prints its Java form, so 12 becomes 续航12.0km and 12.5 becomes
        // 续航12.5km.
        tvBatteryLife.setText("续航" + mile + "km");
    }

    public interface StatisticsListener {
        /**
         * 确定
         *
         * @param destinationId 目的地id
         * @param departurePointId 出发站点id
         */
        void onConfirm(int destinationId, int departurePointId);

        /**
         * 返回
         */
        void onBack();
    }

    public void showDeparturePointDialog() {
        // A new picker is built on every call, preselecting the current departure point and
        // showing the same range.
        SelectDeparturePointView selectDeparturePointView = new SelectDeparturePointView(getContext());
        selectDeparturePointView.setMile(mile);
        selectDeparturePointView.setSelectedAddress(departurePointId);
        selectDeparturePointView.setStatisticsListener(new SelectDeparturePointView.StatisticsListener() {
            @Override
            public void onBack() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(int departurePointId, String departurePointName) {
                tvDeparturePoint.setText("出发站点：" + departurePointName);
                // Qualified with SelectAddressView.this because the callback parameter of the same
                // name hides the field. This is the id that onConfirm later sends.
                SelectAddressView.this.departurePointId = departurePointId;
                dialog.dismiss();
            }
        });
        // dialog is assigned once show returns, which is before any tap inside it can be handled,
        // so onBack and onConfirm find it set.
        dialog = ZAlertBottomDialog.create(getContext()).setTitle("选择出发站点")
                .addContentView(selectDeparturePointView)
                .hideButtons()
                .showCloseButton()
                .show();
    }


    public void setDeparturePoint(int departurePointId, String departurePointName) {
        // Sets the id and label from outside this view. A later confirmation in the dialog
        // overwrites the id and label but not departurePointName.
        this.departurePointId = departurePointId;
        this.departurePointName = departurePointName;
        tvDeparturePoint.setText("出发站点：" + departurePointName);

    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    public SelectAddressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
