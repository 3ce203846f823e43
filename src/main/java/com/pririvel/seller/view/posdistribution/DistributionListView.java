/*
 * Shows a paged, pull-to-refresh list of distribution records per customer, with one summary
 * header above the rows. Callers set the public filter fields, and getMapRes turns them into the
 * request map for each page; createListDataMiner and createLoadMoreDataMiner run that request
 * through DistributionMiners.getDistributionPage. The header totals come from a separate
 * getDistributionSummary request that always covers every warehouse in warehouses. Each row binds
 * its record, a nested child list and several tap targets, and every tap is handed to the host's
 * OnItemClickListener. After the host acts on one record, refreshItemAndSummary re-fetches that
 * row by group key and reloads the header.
 */
package com.pririvel.seller.view.posdistribution;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.pririvel.seller.R;
import com.pririvel.seller.activity.PickingRecordActivity;
import com.pririvel.seller.dialog.ContactNumberPopWindow;
import com.pririvel.seller.event.DistributionExecEvent;
import com.pririvel.seller.model.DistributionListModel;
import com.pririvel.seller.model.SummaryModel;
import com.pririvel.seller.model.WarehouseTagModel;
import com.pririvel.seller.service.DistributionMiners;
import com.pririvel.seller.tools.RxTextTool;
import com.pririvel.seller.tools.ToolUtils;
import com.pririvel.seller.view.posdistribution.adapter.DistributionChildAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * pos配货列表
 */
public class DistributionListView extends PTRHeaderListDataView<DistributionListModel.RecordsBean> {

    /**
     * Set by the host through setOnItemClickListener; every callback site checks it for null, so
     * while it is unset, taps on rows and buttons do nothing.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Kept so that loadSummary can rebind the header outside the normal refresh; it stays null
     * until createHeaderView runs, and loadSummary skips binding until then.
     */
    View headerView;
    /**
     * Used for resources, toasts and child adapters; showContactPopup casts it to Activity to
     * place a call, so the view must be created with an Activity context for the phone action to
     * work.
     */
    private Context context;
    /**
     * Source of warehouse ids for every request: the summary requests send all of them, while
     * getMapRes and getMapRes2 send only the checked ones (or all when none is checked).
     */
    public ArrayList<WarehouseTagModel> warehouses = new ArrayList<>();
    /**
     * Page number for the export request built by getMapRes2; nothing in this view changes it, so
     * the caller sets it.
     */
    public int pageNumForExport = 1;
    /**
     * Page requested by getMapRes; createListDataMiner resets it to 1 and createLoadMoreDataMiner
     * advances it.
     */
    public int pageNum = 1;
    /**
     * Also the threshold in hasMoreData: only a page that comes back exactly this long lets
     * another load-more start.
     */
    public int pageSize = 20;
    /**
     * Only the values 1 and 2 send a search term; with any other value, getMapRes sends neither
     * invoiceName nor erpCustomerAccount.
     */
    public int searchType = 2; // 1-代表是客户编码搜索 2-客户名称搜索
    /**
     * -1 means no customer filter, and the customerId key is then left out of the request.
     */
    public long customerId = -1L;
    public String invoiceName = ""; // 客户名称
    /**
     * The only filter list that resetFilter does not refill, so it keeps whatever the caller last
     * put in it.
     */
    public List<Integer> distributionTypes = new ArrayList<>();
    public List<Integer> carStatusList = new ArrayList<>();
    public String erpCustomerAccount = ""; // erp客户编码
    public String keyword = "";
    public String groupKey = "";
    public String groupType = "";
    public List<Integer> cancelList = new ArrayList<>();
    public boolean loaded = false;
    public List<Integer> paymentNodes = new ArrayList<>();
    /**
     * Filled again on each getMapRes and getMapRes2 call and put into the map as this same list
     * object, so the map sent by an earlier call sees later changes to it.
     */
    public List<Integer> warehouseIds = new ArrayList<>();
    public List<Integer> groupTypes = new ArrayList<>();
    public List<Integer> excList = new ArrayList<>();
    public List<Integer> returnList = new ArrayList<>();
    public boolean refreshing = false;

    /**
     * Restores paging and the default filter lists before a fresh search; the search text,
     * searchType and distributionTypes are left untouched. Since warehouseIds is rebuilt from
     * warehouses, warehouses should be filled before this is called.
     */
    public void resetFilter() {

        pageNum = 1;
        pageSize = 20;
        customerId = -1L;
        loaded = false;
        returnList.add(0);
        returnList.add(1);

        excList.add(0);
        excList.add(1);

        carStatusList.add(0);
        carStatusList.add(1);
        carStatusList.add(2);
        carStatusList.add(3);
        carStatusList.add(4);

        cancelList.clear();
        cancelList.add(0);
        cancelList.add(1);

        paymentNodes.clear();
        paymentNodes.add(0);
        paymentNodes.add(1);
        paymentNodes.add(4);

        warehouseIds.clear();
        // Takes every warehouse id here, whether checked or not; the checked subset is only chosen
        // later, in getMapRes.
        for (int i = 0; i < warehouses.size(); i++) {
            warehouseIds.add(warehouses.get(i).getId());
        }
        groupTypes.clear();
        groupTypes.add(1);
        groupTypes.add(2);
        groupTypes.add(3);
    }

    /**
     * The XML-inflation constructor turns on load-more and starts the first load at once. The
     * one-argument constructor does neither, so code that builds the view in Java must enable
     * load-more and call refresh itself.
     */
    public DistributionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setCanLoadMore(true);
        refresh();
    }

    public DistributionListView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getHeaderCount() {
        return 1;
    }

    @Override
    protected View createHeaderView(int layoutResID) {
        // Inflated with no parent and kept in headerView, so loadSummary can find it again and
        // bind fresh totals into it.
        headerView = View.inflate(getContext(), R.layout.distribution_item2_header, null);
        return headerView;
    }

    @Override
    protected ArrayList<DistributionListModel.RecordsBean> extractData(DataMiner dataMiner) {
        DistributionMiners.distributionListEntity inventoryRefundEntity = (DistributionMiners.distributionListEntity) dataMiner.getData();
        DistributionListModel data = inventoryRefundEntity.getResponseData();
        return data.getRecords();
    }

    @Override
    protected boolean hasMoreData(ArrayList<DistributionListModel.RecordsBean> data) {
        // A short page ends paging: with pageSize 20, a page of 20 records lets load-more run
        // again, while a page of 13 stops it.
        return !ToolUtils.isNullOrEmpty("" + data) && data.size() == pageSize;
    }

    @Override
    protected RecyclerViewBaseAdapter<DistributionListModel.RecordsBean, ?> createAdapter() {
        // Rows are bound by an anonymous adapter, and every view is looked up again on each bind;
        // because rows are recycled, each bind sets visibility and text explicitly on every
        // branch.
        return new RecyclerViewBaseAdapter<DistributionListModel.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // The row layout is inflated without a parent, so it is not attached to the
                // RecyclerView while it is created.
                View v = View.inflate(parent.getContext(), R.layout.distribution_item2, null);
                return new SimpleViewHolder(v);
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder helper, DistributionListModel.RecordsBean cModel, int position) {
                if (cModel == null) {
                    return;
                }
                // 展示客户是否开启代拿车
                RelativeLayout rlCustomHasOpenCar = helper.itemView.findViewById(R.id.rl_custom_has_open_car);
                // This flag is the one value refreshSingleItem copies from the old record onto the
                // re-fetched one, so the badge survives a single-row refresh.
                rlCustomHasOpenCar.setVisibility(cModel.isRobotDeliveryVisible() ? View.VISIBLE : View.GONE);

                LinearLayout llAmount = helper.itemView.findViewById(R.id.ll_amount);
                TextView tvType = helper.itemView.findViewById(R.id.tv_type);
                TextView ineed = helper.itemView.findViewById(R.id.tv_I_need_to_deliver);
                TextView to_be_matched_alocation_amount = helper.itemView.findViewById(R.id.tv_to_be_matched_allocation_amount);
                TextView exec_alocation_amount = helper.itemView.findViewById(R.id.tv_exec_allocation_amount);
                TextView return_allocation_amount = helper.itemView.findViewById(R.id.tv_return_allocation_amount);
                TextView cancel_allocation_amount = helper.itemView.findViewById(R.id.tv_cancel_allocation_amount);
                TextView has_allocation_amount = helper.itemView.findViewById(R.id.tv_has_allocation_amount);
                TextView exec_alocation_num = helper.itemView.findViewById(R.id.tv_exec_allocation_num);
                TextView tv_showRecycleView = helper.itemView.findViewById(R.id.tv_showRecycleView);
                LinearLayout ll = helper.itemView.findViewById(R.id.ll);
                ZRecyclerView mRecycleView = helper.itemView.findViewById(R.id.mRecycleView);

                LinearLayout llDepartureAndCallCar = helper.itemView.findViewById(R.id.ll_departure_and_call_car);
                ImageView imgWarehouse = helper.itemView.findViewById(R.id.img_warehouse);
                TextView tvNo = helper.itemView.findViewById(R.id.tv_no);
                ImageView imgPhone = helper.itemView.findViewById(R.id.img_phone);
                TextView tvName = helper.itemView.findViewById(R.id.tv_name);
                TextView tvWarehouse = helper.itemView.findViewById(R.id.tv_warehouse);
                TextView to_be_matched_alocation_num = helper.itemView.findViewById(R.id.tv_to_be_matched_allocation_num);
                TextView return_allocation_num = helper.itemView.findViewById(R.id.tv_return_allocation_num);
                TextView cancel_alocation_num = helper.itemView.findViewById(R.id.tv_cancel_allocation_num);
                TextView has_alocation_num = helper.itemView.findViewById(R.id.tv_has_allocation_num);
                TextView tvCallCar = helper.itemView.findViewById(R.id.tv_call_car);
                TextView tvCallCarNum = helper.itemView.findViewById(R.id.tv_call_car_num);
                TextView tvCarCode = helper.itemView.findViewById(R.id.tv_car_code);
                // Cleared first because a recycled row may still show the previous record's car
                // code; it is shown again only for car-hailing rows with call status 2 or 3 and a
                // non-blank code.
                tvCarCode.setText("");
                tvCarCode.setVisibility(View.GONE);
                // The expand/collapse toggle appears only when dataType is 2 and groupType is
                // anything other than "2"; all other rows hide it.
                if (cModel.getDataType() == 2) {
                    if (StringUtil.isEqual(cModel.getGroupType(), "2")) {
                        tv_showRecycleView.setVisibility(View.GONE);
                    } else {
                        tv_showRecycleView.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_showRecycleView.setVisibility(View.GONE);
                }
                // On each bind, the record's isShowRvTag flag alone decides the toggle label and
                // whether the nested child list is visible.
                if (cModel.isShowRvTag()) {
                    tv_showRecycleView.setText("收起代拿配货明细");
                    mRecycleView.setVisibility(View.VISIBLE);
                } else {
                    tv_showRecycleView.setText("展开代拿配货明细");
                    mRecycleView.setVisibility(View.GONE);
                }
                // A tap flips isShowRvTag on the record. When the flag turns true and the record
                // has no sub-records yet, onLoadSubItems asks the host to fetch them.
                // notifyItemChanged then rebinds the row, so the label and list visibility finally
                // come from the new flag, and onDetailToggle reports that new state.
                tv_showRecycleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cModel.isShowRvTag()) {
                            cModel.setShowRvTag(false);
                            tv_showRecycleView.setText("收起代拿配货明细");
                            mRecycleView.setVisibility(View.VISIBLE);
                        } else {
                            cModel.setShowRvTag(true);
                            tv_showRecycleView.setText("展开代拿配货明细");
                            mRecycleView.setVisibility(View.GONE);
                            // The sub-record list is tested through its string form, so a null
                            // list and an empty one lead to the same fetch request.
                            if (ToolUtils.isNullOrEmpty("" + cModel.getSubAppDistributionVO())) {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onLoadSubItems(v, position);
                                }
                            }
                        }
                        // The adapter counts the header as row 0, so data position 3 is adapter
                        // row 4.
                        notifyItemChanged(position + 1);
                        if (onItemClickListener != null) {
                            onItemClickListener.onDetailToggle(v, position, cModel.isShowRvTag());
                        }
                    }
                });
                // The group types "2" and "3" each get a one-character badge with its own bordered
                // background; any other group type hides the badge.
                if (cModel.getGroupType().equals("2")) {
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText("采");
                    tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ff8d1a_50dp));
                } else if (cModel.getGroupType().equals("3")) {
                    tvType.setVisibility(View.VISIBLE);
                    tvType.setText("批");
                    tvType.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_border_ee1b1b_50dp));
                } else {
                    tvType.setVisibility(View.GONE);
                }
                // For dataType 2 with groupType "2", the number line shows the sub-customer's
                // invoice name, falling back to its account when the name is empty; every other
                // row shows the ERP customer account.
                if (cModel.getDataType() == 2 && StringUtil.isEqual(cModel.getGroupType(), "2")) {
                    tvNo.setText(!ToolUtils.isNullOrEmpty(cModel.getSubCustomerInvoiceName()) ? cModel.getSubCustomerInvoiceName() : cModel.getSubCustomerAccount());
                } else {
                    tvNo.setText(cModel.getErpCustomerAccount());
                }
                // The name line falls back to the ERP account when the invoice name is empty, so
                // it shows some text even without a name.
                tvName.setText(!ToolUtils.isNullOrEmpty(cModel.getInvoiceName()) ? cModel.getInvoiceName() : cModel.getErpCustomerAccount());
                tvWarehouse.setText(cModel.getWarehouseName());
                // The whole amount block is hidden when all four amounts fail isNonZero. Otherwise
                // each zero amount is made INVISIBLE rather than GONE, so it keeps its space and
                // the other amounts do not shift sideways.
                if (!ToolUtils.isNonZero(cModel.getUnDistributionAmount())
                        && !ToolUtils.isNonZero(cModel.getRefundAmount())
                        && !ToolUtils.isNonZero(cModel.getExpAmount())
                        && !ToolUtils.isNonZero(cModel.getDistributionAmount())) {
                    llAmount.setVisibility(View.GONE);
                } else {
                    llAmount.setVisibility(View.VISIBLE);
                    if (ToolUtils.isNonZero(cModel.getDistributionAmount())) {
                        has_allocation_amount.setVisibility(View.VISIBLE);
                        has_allocation_amount.setText(cModel.getDistributionAmount() + "");
                    } else {
                        has_allocation_amount.setVisibility(View.INVISIBLE);
                    }
                    if (ToolUtils.isNonZero(cModel.getExpAmount())) {
                        exec_alocation_amount.setVisibility(View.VISIBLE);
                        exec_alocation_amount.setText(cModel.getExpAmount() + "");
                    } else {
                        exec_alocation_amount.setVisibility(View.INVISIBLE);
                    }
                    if (ToolUtils.isNonZero(cModel.getRefundAmount())) {
                        return_allocation_amount.setVisibility(View.VISIBLE);
                        return_allocation_amount.setText(cModel.getRefundAmount() + "");
                    } else {
                        return_allocation_amount.setVisibility(View.INVISIBLE);
                    }
                    // The cancelled amount is made invisible on every bind that shows the amount
                    // block; only its count is shown.
                    cancel_allocation_amount.setVisibility(View.INVISIBLE);
                    if (ToolUtils.isNonZero(cModel.getUnDistributionAmount())) {
                        to_be_matched_alocation_amount.setVisibility(View.VISIBLE);
                        to_be_matched_alocation_amount.setText(cModel.getUnDistributionAmount() + "");
                    } else {
                        to_be_matched_alocation_amount.setVisibility(View.INVISIBLE);
                    }
                }

                // A fresh child adapter is built on each bind from the record's sub-records and
                // its car-hailing flag, so the nested list always matches the record that is bound
                // now.
                DistributionChildAdapter adapter = new DistributionChildAdapter(context, cModel.getSubAppDistributionVO(), cModel.isCarHailing());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                mRecycleView.setLayoutManager(linearLayoutManager);
                mRecycleView.setAdapter(adapter);
                adapter.setOnItemClickListener(new DistributionChildAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position2) {
                        if (onItemClickListener != null) {
                            // A child tap reports both the outer row position and the child's own
                            // position, so the host can find the sub-record.
                            onItemClickListener.onSubItemClick(view, position, position2);
                        }
                    }
                });

                //接车数据显示
                if (cModel.isCarHailing()) {
                    // Car-hailing rows show departed over called counts; for example, 1 departed
                    // of 3 called reads "1/3".
                    llDepartureAndCallCar.setVisibility(View.VISIBLE);
                    tvCallCarNum.setText(cModel.getDepartCarNum() + "/" + cModel.getCallCarNum());
                    // Call status 2 and 3 render the same way: the second label segment in
                    // color_666666, plus the car code when it is not blank. Every other status
                    // uses common_12 for that segment and keeps the car code hidden.
                    if (cModel.getCallCarStatus() == 2) {
                        RxTextTool.from("发车").setForegroundColor(getResources().getColor(R.color.color_00bc75)).append("/").append("叫车").setForegroundColor(getResources().getColor(R.color.color_666666)).into(tvCallCar);
                        if (StringUtil.isNotBlank(cModel.getCarCode())) {
                            tvCarCode.setText("车辆: " + cModel.getCarCode());
                            tvCarCode.setVisibility(View.VISIBLE);
                        }
                    } else if (cModel.getCallCarStatus() == 3) {
                        RxTextTool.from("发车").setForegroundColor(getResources().getColor(R.color.color_00bc75)).append("/").append("叫车").setForegroundColor(getResources().getColor(R.color.color_666666)).into(tvCallCar);
                        if (StringUtil.isNotBlank(cModel.getCarCode())) {
                            tvCarCode.setText("车辆: " + cModel.getCarCode());
                            tvCarCode.setVisibility(View.VISIBLE);
                        }
                    } else {
                        RxTextTool.from("发车").setForegroundColor(getResources().getColor(R.color.color_00bc75)).append("/").append("叫车").setForegroundColor(getResources().getColor(R.color.common_12)).into(tvCallCar);
                        tvCarCode.setVisibility(View.GONE);
                    }
                } else {
                    llDepartureAndCallCar.setVisibility(View.GONE);
                    tvCarCode.setVisibility(View.GONE);
                }

                // Each count is turned into a string and, when ToolUtils.isNullOrEmpty judges that
                // string empty, shows "0" in its place.
                if (!ToolUtils.isNullOrEmpty(cModel.getNoDistributionNum() + "")) {
                    to_be_matched_alocation_num.setText(cModel.getNoDistributionNum() + "");
                } else {
                    to_be_matched_alocation_num.setText("0");
                }
                if (!ToolUtils.isNullOrEmpty(cModel.getExpNum() + "")) {
                    exec_alocation_num.setText(cModel.getExpNum() + "");
                } else {
                    exec_alocation_num.setText("0");
                }
                if (!ToolUtils.isNullOrEmpty(cModel.getRefundNum() + "")) {
                    return_allocation_num.setText(cModel.getRefundNum() + "");
                } else {
                    return_allocation_num.setText("0");
                }
                if (!ToolUtils.isNullOrEmpty(cModel.getCancelNum() + "")) {
                    cancel_alocation_num.setText(cModel.getCancelNum() + "");
                } else {
                    cancel_alocation_num.setText("0");
                }
                if (!ToolUtils.isNullOrEmpty(cModel.getDistributionNum() + "")) {
                    has_alocation_num.setText(cModel.getDistributionNum() + "");
                } else {
                    has_alocation_num.setText("0");
                }
                // Warehouse taps are ignored for groupType "3"; the icon is also hidden for that
                // type below, but the warehouse name text stays visible and its taps are ignored
                // in the same way.
                imgWarehouse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtil.isEqual(cModel.getGroupType(), "3")) {
                            return;
                        }
                        if (onItemClickListener != null) {
                            onItemClickListener.onWarehouseClick(v, position);
                        }
                    }
                });
                imgPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The contact popup is keyed by this record's customer id, group type and
                        // group key.
                        showContactPopup(cModel.getCustomerId(), cModel.getGroupType(), cModel.getGroupKeyV1());
                    }
                });
                tvWarehouse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtil.isEqual(cModel.getGroupType(), "3")) {
                            return;
                        }
                        if (onItemClickListener != null) {
                            onItemClickListener.onWarehouseClick(v, position);
                        }
                    }
                });
                imgWarehouse.setVisibility(StringUtil.isEqual(cModel.getGroupType(), "3") ? View.GONE : View.VISIBLE);
                tvCallCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onCallCarClick(v, position, cModel);
                        }
                    }
                });
                // A tap on the row body goes to onRowClick when the record has no sub-records;
                // otherwise it goes to onSubItemClick with -1 in place of a child index.
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            if (ToolUtils.isNullOrEmpty(cModel.getSubAppDistributionVO() + "")) {
                                onItemClickListener.onRowClick(v, position);
                            } else {
                                onItemClickListener.onSubItemClick(v, position, -1);
                            }
                        }
                    }
                });
                // The deliver action hands the whole record to the host, not just its position.
                ineed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onDeliverClick(v, position, cModel);
                        }
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createHeaderDataMiner(int position, DataMiner.DataMinerObserver observerCallback) {

        ArrayMap<String, Object> mapReq = new ArrayMap<>();
        List<Integer> warehouseIds = new ArrayList<>();
        for (int i = 0; i < warehouses.size(); i++) {
            warehouseIds.add(warehouses.get(i).getId());
        }
        mapReq.put("warehouseId", warehouseIds);
        Log.e("mapmap", new Gson().toJson(mapReq));
        return ZData.getFactory(DistributionMiners.class).getDistributionSummary(mapReq, observerCallback).setShowLoading(false);
    }

    @Override
    protected void bindHeaderView(int position, View headerView, DataMinerGroup dataMinerGroup) {
        DistributionMiners.getSummaryEntity entity = (DistributionMiners.getSummaryEntity) dataMinerGroup.getResult(0);
        SummaryModel responseData = entity.getResponseData();
        TextView tvPendingCount = headerView.findViewById(R.id.tvPendingCount);
        TextView tvCustomerCount = headerView.findViewById(R.id.tvCustomerCount);
        TextView tv_picking_details = headerView.findViewById(R.id.tv_picking_details);
        TextView tvFactoryDistributionCount = headerView.findViewById(R.id.tvFactoryDistributionCount);
        TextView tvExceptionCount = headerView.findViewById(R.id.tvExceptionCount);
        TextView tvReceivedCount = headerView.findViewById(R.id.tvReceivedCount);
        ImageView imgException = headerView.findViewById(R.id.imgException);
        ImageView ivNotice = headerView.findViewById(R.id.iv_notice);
        TextView tvException = headerView.findViewById(R.id.tvException);
        // Each total reads as a count in dark text, then " / ", then in red a yen sign, a no-break
        // space and the formatted amount; a pending count of 5 shows as "5 / " followed by the red
        // price. When the summary is judged empty, every line shows "--" placeholders instead.
        if (!ToolUtils.isNullOrEmpty(responseData + "")) {
            RxTextTool.from(responseData.getPendingCount() + " / ").setForegroundColor(getResources().getColor(R.color.color_333333))
                    .append("¥" + "\u00a0" + ToolUtils.formatPrice(responseData.getPendingAmount())).setForegroundColor(getResources().getColor(R.color.color_FF5564)).into(tvPendingCount);
            RxTextTool.from(responseData.getCustomerCount() + " ").setForegroundColor(getResources().getColor(R.color.color_333333)).into(tvCustomerCount);
            RxTextTool.from(responseData.getFactoryDistributionCount() + " / ").setForegroundColor(getResources().getColor(R.color.color_333333))
                    .append("¥" + "\u00a0" + ToolUtils.formatPrice(responseData.getFactoryDistributionAmount())).setForegroundColor(getResources().getColor(R.color.color_FF5564)).into(tvFactoryDistributionCount);
            RxTextTool.from(responseData.getExceptionCount() + " / ").setForegroundColor(getResources().getColor(R.color.color_333333))
                    .append("¥" + "\u00a0" + ToolUtils.formatPrice(responseData.getExceptionAmount())).setForegroundColor(getResources().getColor(R.color.color_FF5564)).into(tvExceptionCount);
            RxTextTool.from(responseData.getReceivedCount() + " / ").setForegroundColor(getResources().getColor(R.color.color_333333))
                    .append("¥" + "\u00a0" + ToolUtils.formatPrice(responseData.getReceivedAmount())).setForegroundColor(getResources().getColor(R.color.color_FF5564)).into(tvReceivedCount);
        } else {
            RxTextTool.from("--" + " / ").setForegroundColor(getResources().getColor(R.color.color_333333)).append("--").setForegroundColor(getResources().getColor(R.color.color_FF5564)).into(tvPendingCount);
            RxTextTool.from("--").setForegroundColor(getResources().getColor(R.color.color_333333)).into(tvCustomerCount);
            RxTextTool.from("--" + " / ").setForegroundColor(getResources().getColor(R.color.color_333333)).append("--").setForegroundColor(getResources().getColor(R.color.color_FF5564)).into(tvFactoryDistributionCount);
            RxTextTool.from("--" + " / ").setForegroundColor(getResources().getColor(R.color.color_333333)).append("--").setForegroundColor(getResources().getColor(R.color.color_FF5564)).into(tvExceptionCount);
            RxTextTool.from("--" + " / ").setForegroundColor(getResources().getColor(R.color.color_333333)).append("--").setForegroundColor(getResources().getColor(R.color.color_FF5564)).into(tvReceivedCount);
        }
        // The notice icon only shows an explanatory toast; it starts no request.
        ivNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showTextToast(context, "对客户推送数据进行配货，配货后增加厂家配货数。点击厂家配货跳转配货记录");
            }
        });
        // The exception icon and the exception label post the same event type with false and true
        // respectively; whoever subscribes on the EventBus decides what each flag does.
        imgException.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DistributionExecEvent(false));
            }
        });
        tvException.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DistributionExecEvent(true));
            }
        });
        // The full count and amount are toasted only when the first line of the text is cut with
        // an ellipsis; getLayout is null before the view is laid out, and the check guards against
        // that. The same pattern repeats for the other totals below.
        tvExceptionCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvExceptionCount.getLayout() != null && tvExceptionCount.getLayout().getEllipsisCount(0) > 0) {
                    ToastUtil.showTextToast(context, "异常总数：" + responseData.getExceptionCount() + " 金额：" + "¥ " + ToolUtils.formatPrice(responseData.getExceptionAmount()));
                }
            }
        });
        tv_picking_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picking records screen with a plain intent that carries no extras.
                getContext().startActivity(new Intent(getContext(), PickingRecordActivity.class));
            }
        });
        tvFactoryDistributionCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvFactoryDistributionCount.getLayout() != null && tvFactoryDistributionCount.getLayout().getEllipsisCount(0) > 0) {
                    ToastUtil.showTextToast(context, "厂家配货：" + responseData.getFactoryDistributionCount() + " 金额：" + "¥ " + ToolUtils.formatPrice(responseData.getFactoryDistributionAmount()));
                }
            }
        });
        tvReceivedCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvReceivedCount.getLayout() != null && tvReceivedCount.getLayout().getEllipsisCount(0) > 0) {
                    ToastUtil.showTextToast(context, "收货总数：" + responseData.getReceivedCount() + " 金额：" + "¥ " + ToolUtils.formatPrice(responseData.getReceivedAmount()));
                }
            }
        });
        tvPendingCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvPendingCount.getLayout() != null && tvPendingCount.getLayout().getEllipsisCount(0) > 0) {
                    ToastUtil.showTextToast(context, "待配总数：" + responseData.getPendingCount() + " 金额：" + "¥ " + ToolUtils.formatPrice(responseData.getPendingAmount()));
                }
            }
        });

        Log.e("汇总数据", "" + new Gson().toJson(responseData));
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observerCallback) {
        // pageNum is advanced before getMapRes reads it, so after the first page the load-more
        // request asks for page 2. A refresh sets it back to 1, and a failed load-more steps it
        // back, so the retry asks for the same page.
        final int requestedPage = ++pageNum;
        return ZData.getFactory(DistributionMiners.class).getDistributionPage(getMapRes(), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                observerCallback.onDataSuccess(dataMiner);
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // Steps back only if nothing changed pageNum in the meantime: a failed request for
                // page 3 leaves it at 2, but if a refresh had already reset it to 1, it stays 1.
                if (pageNum == requestedPage) {
                    pageNum = requestedPage - 1;
                }
                return observerCallback.onDataError(dataMiner, dataMinerError);
            }
        }).setShowLoading(false);
    }

    @Override
    protected DataMiner createListDataMiner(DataMiner dataMiner, DataMiner.DataMinerObserver observerCallback) {
        pageNum = 1;
        return ZData.getFactory(DistributionMiners.class).getDistributionPage(getMapRes(), observerCallback).setShowLoading(false);
    }

    /**
     * Builds the list request from the current filter fields; each list filter is sent only when
     * it is non-empty. Warehouses: with ids 1 (checked), 2 and 3, only [1] is sent; with none
     * checked, [1,2,3] is sent; with no warehouses, an empty list is still sent under warehouseId.
     */
    public ArrayMap<String, Object> getMapRes() {
        ArrayMap<String, Object> mapReq = new ArrayMap<>();
        mapReq.put("pageNum", pageNum);
        mapReq.put("pageSize", pageSize);
        // The sort flag is always sent as false; no field in this view controls it.
        mapReq.put("orderType", false);
        if (customerId != -1L) {
            mapReq.put("customerId", customerId);
        }
        // searchType decides which of the two search texts is sent, so text left in the other
        // field is ignored.
        if (searchType == 2 && !ToolUtils.isNullOrEmpty(invoiceName)) {
            mapReq.put("invoiceName", invoiceName);
        }
        if (searchType == 1 && !ToolUtils.isNullOrEmpty(erpCustomerAccount)) {
            mapReq.put("erpCustomerAccount", erpCustomerAccount);
        }
        if (!ToolUtils.isNullOrEmpty(distributionTypes + "")) {
            mapReq.put("distributionType", distributionTypes);
        }
        if (ListUtil.isListNotEmpty(carStatusList)) {
            mapReq.put("carStatus", carStatusList);
        }
        if (ListUtil.isListNotEmpty(groupTypes)) {
            mapReq.put("groupTypeList", groupTypes);
        }

        if (!ToolUtils.isNullOrEmpty(cancelList + "")) {
            mapReq.put("isCancelList", cancelList);
        }
        if (!ToolUtils.isNullOrEmpty(returnList + "")) {
            mapReq.put("isReturnList", returnList);
        }
        if (!ToolUtils.isNullOrEmpty(excList + "")) {
            mapReq.put("isExcList", excList);
        }
        if (!ToolUtils.isNullOrEmpty(paymentNodes + "")) {
            mapReq.put("paymentNode", paymentNodes);
        }
        // Recomputed on every call from the current checked flags, so toggling a warehouse takes
        // effect on the next request without any reset.
        warehouseIds.clear();
        for (int i = 0; i < warehouses.size(); i++) { // 仓库
            if (warehouses.get(i).getChecked()) {
                warehouseIds.add(warehouses.get(i).getId());
            }
        }
        // When nothing is checked, the request falls back to all warehouses instead of sending an
        // empty filter.
        if (ToolUtils.isNullOrEmpty(warehouseIds + "")) {
            for (int i = 0; i < warehouses.size(); i++) {
                warehouseIds.add(warehouses.get(i).getId());
            }
        }
        mapReq.put("warehouseId", warehouseIds);

        Log.e("map请求数据", new Gson().toJson(mapReq));
        return mapReq;
    }

    /**
     * Builds the same filters as getMapRes for the export, but takes its page from
     * pageNumForExport and asks for up to 10000 rows at once. It also rebuilds the warehouseIds
     * field, just as getMapRes does.
     */
    public ArrayMap<String, Object> getMapRes2() {
        ArrayMap<String, Object> mapReq = new ArrayMap<>();
        mapReq.put("pageNum", pageNumForExport);
        mapReq.put("pageSize", 10000);
        mapReq.put("orderType", false);
        if (customerId != -1L) {
            mapReq.put("customerId", customerId);
        }
        if (searchType == 2 && !ToolUtils.isNullOrEmpty(invoiceName)) {
            mapReq.put("invoiceName", invoiceName);
        }
        if (searchType == 1 && !ToolUtils.isNullOrEmpty(erpCustomerAccount)) {
            mapReq.put("erpCustomerAccount", erpCustomerAccount);
        }
        if (!ToolUtils.isNullOrEmpty(distributionTypes + "")) {
            mapReq.put("distributionType", distributionTypes);
        }
        if (ListUtil.isListNotEmpty(carStatusList)) {
            mapReq.put("carStatus", carStatusList);
        }
        if (ListUtil.isListNotEmpty(groupTypes)) {
            mapReq.put("groupTypeList", groupTypes);
        }
        if (!ToolUtils.isNullOrEmpty(cancelList + "")) {
            mapReq.put("isCancelList", cancelList);
        }
        if (!ToolUtils.isNullOrEmpty(paymentNodes + "")) {
            mapReq.put("paymentNode", paymentNodes);
        }
        warehouseIds.clear();
        for (int i = 0; i < warehouses.size(); i++) { // 仓库
            if (warehouses.get(i).getChecked()) {
                warehouseIds.add(warehouses.get(i).getId());
            }
        }
        if (ToolUtils.isNullOrEmpty(warehouseIds + "")) {
            for (int i = 0; i < warehouses.size(); i++) {
                warehouseIds.add(warehouses.get(i).getId());
            }
        }
        mapReq.put("warehouseId", warehouseIds);
        if (!ToolUtils.isNullOrEmpty(distributionTypes + "")) {
            mapReq.put("distributionType", distributionTypes);
        }
        if (!ToolUtils.isNullOrEmpty(cancelList + "")) {
            mapReq.put("isCancelList", cancelList);
        }
        if (!ToolUtils.isNullOrEmpty(returnList + "")) {
            mapReq.put("isReturnList", returnList);
        }
        if (!ToolUtils.isNullOrEmpty(excList + "")) {
            mapReq.put("isExcList", excList);
        }
        if (!ToolUtils.isNullOrEmpty(paymentNodes + "")) {
            mapReq.put("paymentNode", paymentNodes);
        }

        Log.e("客户分页", new Gson().toJson(mapReq));
        return mapReq;
    }

    /**
     * Starts the row request and the summary request one after the other; each finishes on its
     * own, and neither waits for the other.
     */
    public void refreshItemAndSummary(String groupKey) {
        refreshSingleItem(groupKey);
        loadSummary();
    }

    /**
     * Re-runs the list query under the current filters but for one group key, with the paging keys
     * removed, so the server returns only the record or records for that key.
     */
    private void refreshSingleItem(String newGroupKey) {
        ArrayMap<String, Object> mapReq = getMapRes();
        mapReq.remove("pageNum");
        mapReq.remove("pageSize");
        mapReq.put("groupKeyV1", newGroupKey);
        ZData.getFactory(DistributionMiners.class).getDistributionPage(mapReq, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The result is handled on the main thread because it reads and changes the
                // adapter's rows.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        DistributionMiners.distributionListEntity entity = (DistributionMiners.distributionListEntity) dataMiner.getData();
                        DistributionListModel responseData = entity.getResponseData();
                        ArrayList<DistributionListModel.RecordsBean> recordsBeans = responseData.getRecords();
                        int targetIndex = -1;
                        DistributionListModel.RecordsBean targetRecord = null;
                        ArrayList<DistributionListModel.RecordsBean> temp = getData();
                        if (ListUtil.isListNotEmpty(temp)) {
                            // The scan runs to the end, so if two rows share the key, the last one
                            // is the one replaced.
                            for (int i = 0; i < temp.size(); i++) {
                                if (temp.get(i) != null && StringUtil.isEqual(temp.get(i).getGroupKeyV1(), newGroupKey)) {
                                    targetRecord = temp.get(i);
                                    targetIndex = i;
                                }
                            }
                        }
                        // If the row is gone, for example because the list was reloaded in the
                        // meantime, the result is dropped.
                        if (targetIndex == -1) {
                            return;
                        }
                        if (ListUtil.isListNotEmpty(recordsBeans)) {
                            // The first returned record replaces the old row in place; when the
                            // server returns nothing for that key under the current filters, the
                            // row is removed instead.
                            DistributionListModel.RecordsBean recordsBean = recordsBeans.get(0);
                            if (targetRecord != null && recordsBean != null) {
                                recordsBean.setRobotDeliveryVisible(targetRecord.isRobotDeliveryVisible());
                            }
                            getAdapter().setItem(targetIndex, recordsBean);
                        } else {
                            getAdapter().removeItemAndNotify(targetIndex);
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // The error is not handled here, and the existing row keeps its old content.
                return false;
            }
        }).setShowLoading(false).execute();
    }


    /**
     * Runs the same summary request as createHeaderDataMiner inside its own one-miner group, then
     * rebinds the kept header on the main thread; because the group holds a single miner,
     * bindHeaderView finds it at index 0.
     */
    private void loadSummary() {
        DataMinerGroup dataMinerGroup = new DataMinerGroup(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (headerView != null) {
                            bindHeaderView(0, headerView, (DataMinerGroup) dataMiner);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        });
        dataMinerGroup.addCreator(new DataMinerGroup.MinerCreator() {
            @Override
            public DataMiner create(final DataMiner dataMiner, DataMiner.DataMinerObserver observerCallback) {
                ArrayMap<String, Object> mapReq = new ArrayMap<>();
                List<Integer> warehouseIds = new ArrayList<>();
                for (int i = 0; i < warehouses.size(); i++) {
                    warehouseIds.add(warehouses.get(i).getId());
                }
                mapReq.put("warehouseId", warehouseIds);
                return ZData.getFactory(DistributionMiners.class).getDistributionSummary(mapReq, observerCallback).setShowLoading(false);
            }
        });
        dataMinerGroup.execute();
    }

    /**
     * Host callbacks for row taps; positions count data rows only, without the header, and
     * onSubItemClick receives -1 as the child index when the row body was tapped.
     */
    public interface OnItemClickListener {
        void onLoadSubItems(View view, int i); // 请求代拿配货数据

        void onDetailToggle(View view, int position, boolean isShow); // 展开/收起代拿配货明细

        void onSubItemClick(View view, int postion, int subPostion); // 点击配货item

        void onCallCarClick(View view, int postion, DistributionListModel.RecordsBean mModel); //去叫车

        void onRowClick(View view, int postion);

        void onDeliverClick(View view, int postion, DistributionListModel.RecordsBean mModel);

        void onWarehouseClick(View view, int postion); // 点击仓库
    }

    /**
     * Exposes the inherited adapter, through which refreshSingleItem replaces or removes a single
     * row.
     */
    public RecyclerViewBaseAdapter<DistributionListModel.RecordsBean, ?> getAdapter() {
        return adapter;
    }

    /**
     * Only the last listener set is kept; passing null turns off every row callback.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Builds the contact popup for one record. A chosen number that passes isValidPhone is dialed
     * through the Activity; any other value toasts an error, unless it is the "未维护" placeholder,
     * which is ignored without a message.
     */
    private void showContactPopup(long customerId, String groupType, String groupKey) {
        ContactNumberPopWindow contactNumberPopWindow = new ContactNumberPopWindow(context, customerId, groupType, groupKey);
        contactNumberPopWindow.setCallback(new ContactNumberPopWindow.onClickListener() {
            @Override
            public void onSelect(String phone, String storeName) {
                if (ToolUtils.isValidPhone(phone)) {
                    ToolUtils.callPhone((Activity) context, phone);
                } else {
                    if (!phone.equals("未维护")) {
                        ToastUtil.showTextToast(context, "联系电话错误");
                    }
                }
            }
        });
    }
}
