/*
 * Shows a searchable list of stations from the same destination query and lets the user pick one
 * as the departure point, reporting its id and name to a StatisticsListener. Selection is tracked
 * twice: as a flag on each model and as selectedId. selectedId is set by setSelectedAddress or a
 * row tap and reapplied to every newly loaded list, so a choice survives new searches. The confirm
 * button reads the flags back. SelectAddressView hosts this view in a bottom dialog and closes it
 * from the listener callbacks.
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

import java.util.ArrayList;

public class SelectDeparturePointView extends LinearLayout {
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
    private RecyclerViewBaseAdapter<DestinationListModel, SimpleViewHolder> adapter;
    private ArrayList<DestinationListModel> destinations;
    private StatisticsListener statisticsListener;
    /**
     * Only shown in tvBatteryLife; nothing else in this view reads it.
     */
    private double mile;
    /**
     * Id to show as selected, 0 until set. It is read when search results arrive, not when the
     * search starts, so it applies to any load that completes after it is set.
     */
    int selectedId;

    public SelectDeparturePointView(Context context) {
        this(context, null);
    }

    public SelectDeparturePointView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_select_departure_point, this);
        ButterKnife.bind(this);
        // This first unfiltered search is issued before the caller can call setSelectedAddress.
        // The preselection still reaches any result that is applied after that call.
        searchDestinations("");
        etSelectAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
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
                        // Besides flagging only the tapped id, this stores it in selectedId so the
                        // next search result keeps it selected. Tapping 7, then searching and
                        // getting back ids 2 and 7, leaves the second row flagged.
                        for (DestinationListModel model : destinations) {
                            if (item.getId() == model.getId()) {
                                model.setSelected(true);
                                selectedId = item.getId();
                            } else {
                                model.setSelected(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
                cbSelectGetGoods.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (DestinationListModel model : destinations) {
                            if (item.getId() == model.getId()) {
                                model.setSelected(true);
                                selectedId = item.getId();
                            } else {
                                model.setSelected(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(getContext()) / 2);
        recyclerViewPop.setLayoutParams(layoutParams);
    }

    public void searchDestinations(String keyword) {
        ZData.getFactory(TakeGoodsCarMiners.class).queryDestinationList(keyword, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarMiners.DestinationListEntity destinationListEntity = (TakeGoodsCarMiners.DestinationListEntity) dataMiner.getData();
                        destinations = destinationListEntity.getResponseData();
                        // Flags are rebuilt from selectedId for each new list. With selectedId 5
                        // and result ids 2, 5 and 9, only the middle row is selected. If 5 is
                        // absent no row is selected, and confirming then shows the toast.
                        if (ListUtil.isListNotEmpty(destinations)) {
                            for (DestinationListModel model : destinations) {
                                if (model.getId() == selectedId) {
                                    model.setSelected(true);
                                } else {
                                    model.setSelected(false);
                                }
                            }
                        }
                        // A null result is shown as an empty list, but destinations itself stays
                        // null, which the confirm branch checks for.
                        adapter.setDataAndNotify(destinations != null ? destinations : new ArrayList<DestinationListModel>());
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    @OnClick({R.id.tv_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回
                statisticsListener.onBack();
                break;
            case R.id.tv_sure://确定
                // -1 and an empty name mean nothing was chosen. Otherwise the first flagged row in
                // list order supplies both values.
                int pointId = -1;
                String addressName = "";
                if (destinations != null) {
                    for (DestinationListModel model : destinations) {
                        if (model.isSelected()) {
                            pointId = model.getId();
                            addressName = model.getAddressName();
                            break;
                        }
                    }
                }
                if (pointId == -1) {
                    ToastUtil.showTextToastAsync(getContext(), "请选择出发站点");
                } else {
                    statisticsListener.onConfirm(pointId, addressName);
                }
                break;
        }
    }

    public void setMile(double mile) {
        this.mile = mile;
        // Same format as in SelectAddressView, so 8 prints as 续航8.0km.
        tvBatteryLife.setText("续航" + mile + "km");
    }

    public void setSelectedAddress(int selectedId) {
        // Only stores the id. Rows already on screen change only when the next search result is
        // applied.
        this.selectedId = selectedId;
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    public interface StatisticsListener {
        /**
         * 确定
         */
        void onConfirm(int departurePointId, String departurePointName);

        /**
         * 返回
         */
        void onBack();
    }

    public SelectDeparturePointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
