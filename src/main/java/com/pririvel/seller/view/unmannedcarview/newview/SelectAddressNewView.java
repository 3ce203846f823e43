/*
 * Lets the user search unloading users by keyword, pick one as the destination and change the
 * departure site, then hands a departure request to its CallBack. Each search response replaces
 * users and the adapter list. A row click marks one user selected and stores it as destination.
 * setCarId loads the car's current loading user, which also supplies the default start site, and
 * the site dialog can override startSiteId and startSiteName. Confirming needs both destination
 * and the current loading user, and calls callBack, which must already have been set through
 * setCallBack.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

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

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.DepartCarRequestModel;
import com.pririvel.seller.model.UnmannedCarSiteModel;
import com.pririvel.seller.model.UnmannedCarUserSiteModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressNewView extends LinearLayout {
    @BindView(R.id.tv_battery_life)
    TextView tvBatteryLife;
    @BindView(R.id.et_select_address)
    EditText etSelectAddress;
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    @BindView(R.id.tv_departure_point)
    TextView tvDeparturePoint;
    @BindView(R.id.tv_update_departure_point)
    TextView tvUpdateDeparturePoint;
    /**
     * Latest search result, never null after a response; the click handlers loop over it to keep a
     * single selection.
     */
    private ArrayList<UnmannedCarUserSiteModel> users;
    private RecyclerViewBaseAdapter<UnmannedCarUserSiteModel, SimpleViewHolder> adapter;
    /**
     * The chosen unloading user; null until a row or checkbox is clicked, and confirm stops with a
     * toast while it is null.
     */
    private UnmannedCarUserSiteModel destination;
    /**
     * Set by setMile and passed to the start-site view each time the dialog opens.
     */
    private double mile;
    private CallBack callBack;
    private int carId;
    /**
     * Filled from the current loading user, then replaced by any site confirmed in the dialog; it
     * is also sent to the dialog as the preselected site.
     */
    private int startSiteId;
    private String startSiteName;
    private DialogView dialog;
    /**
     * Loaded by getCurrentLoadUserSite after setCarId; supplies the load account and UUID of the
     * departure request.
     */
    private UnmannedCarUserSiteModel currentLoadUser;

    public SelectAddressNewView(Context context) {
        this(context, null);
    }

    public SelectAddressNewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectAddressNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_select_address_new, this);
        ButterKnife.bind(this);
        // Fills the list with the empty-keyword search as soon as the view is built.
        searchUnloadingUsers("");
        etSelectAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyword = StringUtil.trim(v.getText().toString());
                // Only the keyboard's search action runs a query; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchUnloadingUsers(keyword);
                    KeyboardUtil.hideKeyboard(etSelectAddress);
                    return true;
                }
                return false;
            }
        });
        adapter = new RecyclerViewBaseAdapter<UnmannedCarUserSiteModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup
                                                                    viewGroup, int viewType) {
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.item_car_select_address_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, UnmannedCarUserSiteModel item, int position) {
                TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
                CheckBox selectGetGoods = holder.itemView.findViewById(R.id.select_get_goods);
                tvTitle.setText(item.getShortName());
                selectGetGoods.setChecked(item.isSelected());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single selection: only users with the clicked unload user ID stay
                        // selected, so the refresh below clears the previous check.
                        for (UnmannedCarUserSiteModel user : users) {
                            user.setSelected(user.getUnLoadUserId() == item.getUnLoadUserId());
                        }
                        destination = item;
                        // Putting the name into the search box does not start a search, which runs
                        // only on the search action.
                        etSelectAddress.setText(destination.getShortName());
                        notifyDataSetChanged();
                    }
                });
                // The checkbox repeats the row handler, so a tap on either one selects the same
                // way.
                selectGetGoods.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (UnmannedCarUserSiteModel user : users) {
                            user.setSelected(user.getUnLoadUserId() == item.getUnLoadUserId());
                        }
                        destination = item;
                        etSelectAddress.setText(destination.getShortName());
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));
        // Makes the list fill this layout.
        LinearLayout.LayoutParams params = new LinearLayout.
                LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerViewPop.setLayoutParams(params);
    }

    private void getCurrentLoadUserSite() {
        // Fetches the current loading user for carId, so carId must be set first, which setCarId
        // does before calling here.
        DataMiner dm = ZData.getFactory(TakeGoodsCarNewMiners.class).getCurrentLoadUserSite(carId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The result is applied on the main thread through TaskUtil.postMain because it
                // updates views.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners.CurrentLoadUserSiteEntity responsEntity =
                                (TakeGoodsCarNewMiners.CurrentLoadUserSiteEntity) dataMiner.getData();
                        currentLoadUser = responsEntity.getResponseData();
                        // A null result leaves the start site unchanged and currentLoadUser null,
                        // so confirm later stops with a toast.
                        if (currentLoadUser != null) {
                            tvDeparturePoint.setText("出发站点：" + currentLoadUser.getSiteName());
                            startSiteName = currentLoadUser.getSiteName();
                            startSiteId = currentLoadUser.getSiteId();
                        }

                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        });
        dm.setShowLoading(false).execute();
    }

    /**
     * 用户根据关键词查询
     */
    public void searchUnloadingUsers(String keyWords) {
        ArrayMap<String, Object> paramJsonMap = new ArrayMap<>();
        // The keyword is sent under the key keyWord; the constructor sends an empty one.
        paramJsonMap.put("keyWord", keyWords);
        DataMiner dm = ZData.getFactory(TakeGoodsCarNewMiners.class).unloadingUserList(paramJsonMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners.UnloadingUserEntity responsEntity =
                                (TakeGoodsCarNewMiners.UnloadingUserEntity) dataMiner.getData();
                        // users is replaced wholesale, so the selected flags of the previous
                        // result are gone, while destination still points to the old item.
                        users = responsEntity.getResponseData();
                        // Every result, even an empty one, is pushed to the adapter.
                        if (users == null) {
                            users = new ArrayList<>();
                        }
                        adapter.setDataAndNotify(users);
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        });
        dm.setShowLoading(false).execute();
    }

    public void showStartSiteDialog() {
        // A new site view and dialog are built on each call; the dialog field is assigned before
        // the user can press back or confirm, both of which dismiss it.
        SelectStartSiteView selectStartSiteView = new SelectStartSiteView(getContext());
        selectStartSiteView.setMile(mile);
        selectStartSiteView.setSelectSiteId(startSiteId);
        selectStartSiteView.setCallBack(new SelectStartSiteView.CallBack() {
            @Override
            public void onBack() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(UnmannedCarSiteModel.RecordsBean bean) {
                // Confirming a site overrides the start site that came from the current loading
                // user.
                tvDeparturePoint.setText("出发站点：" +bean.getSiteName());
                startSiteId = bean.getSiteId();
                startSiteName = bean.getSiteName();
                dialog.dismiss();
            }
        });
        dialog = ZAlertBottomDialog.create(getContext())
                .setTitle("选择出发站点")
                .addContentView(selectStartSiteView)
                .hideButtons()
                .showCloseButton()
                .show();
    }

    @OnClick({R.id.tv_update_departure_point, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_update_departure_point:
                //更新出发地
                showStartSiteDialog();
                break;
            case R.id.tv_sure:
                // 点击确定
                if (destination == null) {
                    ToastUtil.showTextToast(getContext(), "请选择至少一个途径点用户");
                    return;
                }
                if (currentLoadUser == null) {
                    ToastUtil.showTextToast(getContext(), "未获取到当前装货用户,请退出页面重试");
                    return;
                }
                // Passed to the caller together with the request; it holds only the destination
                // UUID.
                ArrayList<String> sendMsgUserIds = new ArrayList<>();
                DepartCarRequestModel departCarRequest = new DepartCarRequestModel();
                if (currentLoadUser != null) {
                    departCarRequest.setLoadUserAccount(currentLoadUser.getAccount());
                    departCarRequest.setLoadUserUuid(currentLoadUser.getUuid());
                }
                // One passing point of type UNLOADING is built, matching passNum 1.
                departCarRequest.setPassNum(1);
                List<DepartCarRequestModel.PassingPointsBean> points = new ArrayList<>();
                DepartCarRequestModel.PassingPointsBean point = new DepartCarRequestModel.PassingPointsBean();
                point.setCarDestTypeEnum("UNLOADING");
                if (destination != null) {
                    point.setDestinationAccount(destination.getAccount());
                    point.setDestinationId(destination.getUnLoadUserId());
                    point.setDestinationSiteId(destination.getSiteId());
                    point.setDestinationSiteName(destination.getSiteName());
                    point.setDestinationUuid(destination.getUuid());
                    point.setDestinationUserName(destination.getShortName());
                    // Concatenating with an empty string turns the UUID into a String whatever its
                    // type.
                    sendMsgUserIds.add(destination.getUuid() + "");
                }
                points.add(point);
                departCarRequest.setPassingPoints(points);
                // The start site is whichever of the current loading user or the dialog set it
                // last.
                departCarRequest.setStartSiteId(startSiteId);
                departCarRequest.setStartSiteName(startSiteName);
                // callBack must have been set with setCallBack, otherwise this call throws a
                // NullPointerException.
                callBack.submitDeparture(departCarRequest, sendMsgUserIds);
                break;
        }
    }

    /**
     * Receives the built request and the destination user IDs once confirm passes both checks.
     */
    public interface CallBack {
        void submitDeparture(DepartCarRequestModel departCarRequest, ArrayList<String> sendMsgUserIds);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Each call stores the ID and fetches the current loading user again.
     */
    public void setCarId(int carId) {
        this.carId = carId;
        getCurrentLoadUserSite();
    }

    public void setCarState(int carState) {

    }

    public void setMile(double mile) {
        // Also shows the value in the range label; 12.5 is displayed as 续航12.5km.
        this.mile = mile;
        tvBatteryLife.setText("续航" + mile + "km");
    }
}
