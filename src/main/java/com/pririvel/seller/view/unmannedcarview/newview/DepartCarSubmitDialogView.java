/*
 * A dialog body for departing a car to one chosen unloading destination. Destinations are fetched
 * through TakeGoodsCarNewMiners.unloadingUserList and shown in an inline list that opens when the
 * destination label is tapped. Tapping a row records that site, writes its short name into the
 * label and hides the list. An id given to setUnLoadUserId starts a fetch and preselects the
 * matching site when the results arrive. getMapParam turns the selected site into a single-stop
 * unloading request, or returns null with a toast if nothing is chosen.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.DepartCarRequestModel;
import com.pririvel.seller.model.UnmannedCarUserSiteModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发车列表弹框view
 */
public class DepartCarSubmitDialogView extends LinearLayout {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_box_no)
    public TextView tvBoxNo;
    @BindView(R.id.tv_select_destination)
    TextView tvSelectDestination;
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;

    /**
     * Created once in the constructor and refilled by each successful loadDestinations.
     */
    private RecyclerViewBaseAdapter<UnmannedCarUserSiteModel, SimpleViewHolder> adapter;
    /**
     * Uuid of the chosen site. It is set by setUnLoadUserId before a fetch or by a row click, and
     * each fetch result is matched against it.
     */
    int selectedUuid;
    /**
     * Last fetched list. While it is null or empty, a tap on the label fetches again.
     */
    private ArrayList<UnmannedCarUserSiteModel> destinations;
    /**
     * Null until a row is tapped or a fetch finds a uuid match; getMapParam depends on it.
     */
    private UnmannedCarUserSiteModel selectedSite;
    /**
     * Optional; when null, row clicks just skip the callback.
     */
    StatisticsListener statisticsListener;

    public DepartCarSubmitDialogView(Context context) {
        this(context, null);
    }

    public DepartCarSubmitDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DepartCarSubmitDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // bind must run before the adapter code below, because it is what assigns recyclerViewPop
        // and tvSelectDestination.
        LayoutInflater.from(getContext()).inflate(R.layout.view_depart_car_submit_dialog, this);
        ButterKnife.bind(this);
        adapter = new RecyclerViewBaseAdapter<UnmannedCarUserSiteModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_depart_car_select_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final UnmannedCarUserSiteModel model, int position) {
                TextView tvName = holder.itemView.findViewById(R.id.pop_type_name);
                RelativeLayout rlLayout = holder.itemView.findViewById(R.id.rl_layout);
                tvName.setText(model.getShortName());
                // A fresh listener is attached each time a row is bound, so a recycled row always
                // acts on the model it currently shows.
                rlLayout.setOnClickListener(new OnClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onClick(View v) {
                        // Storing the uuid as well as the site lets a later fetch find and
                        // reselect this same site.
                        selectedUuid = model.getUuid();
                        selectedSite = model;
                        tvSelectDestination.setText(selectedSite.getShortName());
                        // Hiding the list is what closes the picker; only another tap on the label
                        // opens it again.
                        recyclerViewPop.setVisibility(GONE);
                        if (statisticsListener != null) {
                            statisticsListener.onDestinationChosen();
                        }
                    }
                });
            }
        };
        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalList(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));
    }

    /**
     * 设置用户ID
     *
     * @param unLoadUserId 用户ID
     */
    public void setUnLoadUserId(int unLoadUserId) {
        // The uuid must be stored before the fetch starts, because the result handler matches
        // sites against it. For example, after setting 42, a reply with sites of uuid 17 and 42
        // selects the 42 site and shows its short name.
        this.selectedUuid = unLoadUserId;
        loadDestinations("");
    }

    /**
     * Returns selectedUuid, which after a row click holds that site's uuid rather than the value
     * last passed to setUnLoadUserId.
     */
    public int getUnLoadUserId() {
        return selectedUuid;
    }


    @OnClick(R.id.tv_select_destination)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_destination:
                // A fetch happens only when nothing has been loaded yet. The list is shown at
                // once, so it may stay empty until the reply arrives.
                if (ListUtil.isListEmpty(destinations)) {
                    loadDestinations("");
                }
                recyclerViewPop.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 构建发车请求参数
     *
     * @return DepartCarRequestModel，未选择送货用户时为null
     */
    public DepartCarRequestModel getMapParam() {
        // With no site chosen, the user gets a toast asking them to pick the delivery user and the
        // caller gets null, so callers must check the result.
        if (selectedSite == null) {
            ToastUtil.showTextToast(getContext(), "请选择送货用户");
            return null;
        }
        DepartCarRequestModel model = new DepartCarRequestModel();
        // The request always carries exactly one passing point, of type UNLOADING, which matches
        // passNum 1.
        model.setPassNum(1);
        List<DepartCarRequestModel.PassingPointsBean> list = new ArrayList<>();
        DepartCarRequestModel.PassingPointsBean bean = new DepartCarRequestModel.PassingPointsBean();
        bean.setCarDestTypeEnum("UNLOADING");
        if (selectedSite != null) {
            bean.setDestinationAccount(selectedSite.getAccount());
            bean.setDestinationId(selectedSite.getUnLoadUserId());
            bean.setDestinationSiteId(selectedSite.getSiteId());
            bean.setDestinationSiteName(selectedSite.getSiteName());
            bean.setDestinationUuid(selectedSite.getUuid());
            bean.setDestinationUserName(selectedSite.getShortName());
        }
        list.add(bean);
        model.setPassingPoints(list);
        return model;
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    public void loadDestinations(String keyWord) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The key word is sent as given; both calls inside this class pass an empty string.
        params.put("keyWord", keyWord);
        ZData.getFactory(TakeGoodsCarNewMiners.class)
                .unloadingUserList(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        // The reply is applied on the main thread, because it updates the adapter
                        // and a text view.
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                TakeGoodsCarNewMiners.UnloadingUserEntity entity
                                        = (TakeGoodsCarNewMiners.UnloadingUserEntity) dataMiner.getData();
                                // destinations is replaced even when the reply is empty, so the
                                // next tap on the label fetches again.
                                destinations = entity.getResponseData();

                                if (ListUtil.isListNotEmpty(destinations)) {
                                    adapter.setDataAndNotify(destinations);

                                    // 选中与当前用户ID一致的站点
                                    for (UnmannedCarUserSiteModel userSiteModel : destinations) {
                                        // Null entries are skipped, and the loop does not stop at
                                        // the first match, so if several sites share the uuid the
                                        // last one ends up selected.
                                        if (userSiteModel != null && userSiteModel.getUuid() == selectedUuid) {
                                            selectedSite = userSiteModel;
                                            tvSelectDestination.setText(selectedSite.getShortName());
                                        }
                                    }
                                }
                            }
                        });
                    }
                }).setShowLoading(false).execute();
    }

    /**
     * Lets an owner react to destination picks. It is called after each row tap, once the
     * selection and label are already updated.
     */
    public interface StatisticsListener {

        void onDestinationChosen();
    }

}
