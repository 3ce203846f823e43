/*
 * Shows a store's distribution screen: one header of store-wide totals above a single, non-paged
 * list of WarehouseModel rows, one per person taking goods. bindHeaderView reads the header
 * request from createHeaderDataMiner as result 0, and extractData unwraps the rows that
 * createListDataMiner fetches. Each row can open a detail or tallying-out screen, a phone list, or
 * a cancel/complete confirmation. The confirmation first asks the server for a count, shows it in
 * showDistributionDialog, and on OK sends the matching request, whose shared observer shows a
 * toast and calls refresh().
 */
package com.pririvel.seller.view.distribution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.TakeGoodsDetailActivity;
import com.pririvel.seller.activity.TallyingGoodsOutActivity;
import com.pririvel.seller.model.NewDistributionModel;
import com.pririvel.seller.model.PhoneItemViewBean;
import com.pririvel.seller.model.WarehouseModel;
import com.pririvel.seller.service.PHPDistributionMiners;
import com.pririvel.seller.service.TallyingGoodsMiners;
import com.pririvel.seller.view.PhoneListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.PhoneDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

/**
 * 新配货详情 拿货人列表
 */

public class TakeGoodsUserListView extends PTRHeaderListDataView<WarehouseModel> {
    /**
     * Store id of the logged-in user, as text. It stays null when there is no user or store, and
     * every request built here sends it as storeId.
     */
    private String storeId;
    private String userName;
    private String account;
    /**
     * Uuids that may use the tallying-out button. It is null until getWhiteList succeeds, so
     * before then every row hides the button and the detail screen is passed false for it.
     */
    private ArrayList<String> whiteList;
    /**
     * Optional status filter set through setDistributionState. When it is null,
     * createListDataMiner leaves the supplierDistributionStatus key out of the request.
     */
    Integer distributionState;

    public TakeGoodsUserListView(Context context) {
        this(context,null);
    }

    /**
     * Both constructors end here, so storeId is fixed when the view is created and later login
     * changes are not picked up. Load-more is turned off, so the list is a single page.
     */
    public TakeGoodsUserListView(Context context, AttributeSet attrs) {
        super(context,attrs);
        setCanLoadMore(false);
        setListColor(0);

        storeId = null;
        User user = LoginManager.getLoginUser();
        if(user != null){
            Store store = user.getStore();
            if(store != null){
                // Concatenating with "" turns the numeric id into text, so an id of 42 is sent as
                // "42".
                storeId = "" + store.getStore_id();
            }
        }
    }

    /**
     * Fetches, without cache, the uuids allowed the tallying-out button under a fixed key. Nothing
     * in this class calls it, so the owner must call it. Rows are re-bound when the answer
     * arrives, whether it succeeds or fails.
     */
    public void getWhiteList(){
        ZData.getFactory(TallyingGoodsMiners.class).queryWhiteList("zjf:wms:ACTUAL_PAYMENT_KEY", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                // The field write and notifyDataSetChanged run in the same posted task, so the new
                // list is in place before rows re-bind and read whiteList.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        TallyingGoodsMiners.WhiteListEntity entity = (TallyingGoodsMiners.WhiteListEntity)miner.getData();
                        whiteList = entity.getResponseData();
                        notifyDataSetChanged();
                    }
                });
            }

            // On failure whiteList keeps its previous value, but rows are still re-bound.
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
                return false;
            }
        }).setCacheEnabled(false).execute();
    }

    @Override
    protected DataMiner createHeaderDataMiner(int startIndex, DataMiner.DataMinerObserver callback) {
        // Totals for the header, fetched without cache. bindHeaderView reads this result at index
        // 0 of the miner group.
        return ZData.getFactory(PHPDistributionMiners.class).getDistributionStatistics(storeId, callback).setCacheEnabled(false);
    }

    @Override
    protected View createHeaderView(int position) {
        return View.inflate(getContext(), R.layout.new_distribution_list_view, null);
    }

    @Override
    protected int getHeaderCount() {
        // Exactly one header, and createHeaderView ignores position and always inflates the same
        // layout.
        return 1;
    }

    @Override
    protected RecyclerViewBaseAdapter<WarehouseModel, ?> createAdapter() {
        // Holders are reused, so bindData sets every visibility and click listener on each bind.
        // This stops a value or a captured item from a previous row leaking into this one.
        return new RecyclerViewBaseAdapter<WarehouseModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int viewType) {
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.take_goods_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final WarehouseModel item, int position) {
                TextView tvTallyingOutStorehouse = ViewUtil.findView(holder.itemView, R.id.tv_tallying_out_storehouse);
                // The tallying-out button shows only when whiteList is non-empty and holds this
                // row's uuid. The detail screen receives the same test.
                if(ListUtil.isListNotEmpty(whiteList) && whiteList.contains(item.getUuid())){
                    tvTallyingOutStorehouse.setVisibility(View.VISIBLE);
                }
                else {
                    tvTallyingOutStorehouse.setVisibility(View.GONE);
                }


                TextView tvTakeGoodsName = ViewUtil.findView(holder.itemView, R.id.tv_take_goods_name);
                TextView tvTip = ViewUtil.findView(holder.itemView, R.id.tv_tip);
                TextView tvTakeGoodsTotalPrice = ViewUtil.findView(holder.itemView, R.id.tv_take_goods_total_price);
                TextView tvTakeGoodsTotalSum = ViewUtil.findView(holder.itemView, R.id.tv_take_goods_total_sum);
                TextView tvToPurchaseTotalPrice = ViewUtil.findView(holder.itemView, R.id.tv_to_purchase_total_price);
                TextView tvToPurchaseTotalSum = ViewUtil.findView(holder.itemView, R.id.tv_to_purchase_total_sum);
                TextView tvStockoutTotalPrice = ViewUtil.findView(holder.itemView, R.id.tv_stockout_total_price);
                TextView tvStockoutTotalSum = ViewUtil.findView(holder.itemView, R.id.tv_stockout_total_sum);
                ImageView ivPhone = ViewUtil.findView(holder.itemView, R.id.iv_phone);
                TextView tvUnallocatedGoods = ViewUtil.findView(holder.itemView, R.id.tv_unallocated_goods);
                TextView tvShipped = ViewUtil.findView(holder.itemView, R.id.tv_shipped);
                TextView tvCancleDistribution = ViewUtil.findView(holder.itemView, R.id.tv_cancle_distribution);
                TextView tvCompleteDistribution = ViewUtil.findView(holder.itemView, R.id.tv_complete_distribution);
                // Each count is a label followed by the number in parentheses; a NoDistributionNum
                // of 3 ends in "(3)".
                tvUnallocatedGoods.setText("未配("+item.getNoDistributionNum()+")");
                tvShipped.setText("已配("+item.getDistributionNum()+")");
                tvUnallocatedGoods.setVisibility(View.VISIBLE);
                tvShipped.setVisibility(View.VISIBLE);
                // The supplier distribution status chooses the buttons: 0 shows only complete, 1
                // only cancel, 2 both, and any other value hides both.
                switch (item.getSupplierDistributionStatus()){
                    case 0:
                        tvCancleDistribution.setVisibility(View.GONE);
                        tvCompleteDistribution.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tvCancleDistribution.setVisibility(View.VISIBLE);
                        tvCompleteDistribution.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvCancleDistribution.setVisibility(View.VISIBLE);
                        tvCompleteDistribution.setVisibility(View.VISIBLE);
                        break;
                    default:
                        tvCancleDistribution.setVisibility(View.GONE);
                        tvCompleteDistribution.setVisibility(View.GONE);
                        break;
                }
                tvCancleDistribution.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With kxFlag, the count comes from the distribution-code list; without
                        // it, operate type 0 asks for the prepare-goods preview count. Both paths
                        // open showDistributionDialog as type 1. The display name joins name and
                        // account with full-width parentheses, as in name（account）.
                        if(item.isKxFlag()){
                            loadCancelDialog(item.isKxFlag(),item.getUuid(),item.getUserName()+"（"+item.getAccount()+"）");
                        }
                        else {
                            loadPrepareGoodsDialog(0,item.isKxFlag(),item.getUuid(),item.getUserName()+"（"+item.getAccount()+"）");
                        }
                    }
                });
                tvCompleteDistribution.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mirrors cancel: with kxFlag the count comes from the list of codes not
                        // yet distributed, otherwise operate type 1 is used. Both paths open the
                        // dialog as type 2.
                        if(item.isKxFlag()){
                            loadCompleteDialog(item.isKxFlag(),item.getUuid(),item.getUserName()+"（"+item.getAccount()+"）");
                        }
                        else {
                            loadPrepareGoodsDialog(1,item.isKxFlag(),item.getUuid(),item.getUserName()+"（"+item.getAccount()+"）");
                        }
                    }
                });
                // The dialog lists take users first, then purchase users. Each group gets a type 0
                // title row only when its list is non-empty, then one type 1 row per non-null
                // bean, so null entries are skipped.
                ivPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Touching outside closes the dialog, and the OK button is relabelled as a
                        // close button since cancel is hidden.
                        ZAlertDialog dialog = ZAlertDialog.create(getContext());
                        dialog.setCancelableOnTouchOutside(true);
                        PhoneListView phoneListView = new PhoneListView(getContext());
                        phoneListView.setOnPhoneClickListener(new PhoneListView.OnPhoneClickListener() {
                            @Override
                            public void onPhoneClick(String phone) {
                                PhoneDialog.create(getContext(), phone).show();
                            }
                        });
                        ArrayList<PhoneItemViewBean> list = new ArrayList<>();
                        if(ListUtil.isListNotEmpty(item.getTakeUser())){
                            PhoneItemViewBean titleItem = new PhoneItemViewBean();
                            titleItem.setType(0);
                            titleItem.setTitle("拿货员");
                            list.add(titleItem);
                            for(int i = 0;i < item.getTakeUser().size();i++){
                                WarehouseModel.TakeUserBean bean = item.getTakeUser().get(i);
                                if(bean != null){
                                    PhoneItemViewBean phoneItem = new PhoneItemViewBean();
                                    phoneItem.setType(1);
                                    phoneItem.setName(bean.getUserName());
                                    phoneItem.setPhone(bean.getPhone());
                                    list.add(phoneItem);
                                }
                            }
                        }
                        if(ListUtil.isListNotEmpty(item.getPurchaseUser())){
                            PhoneItemViewBean titleItem = new PhoneItemViewBean();
                            titleItem.setType(0);
                            titleItem.setTitle("采购员");
                            list.add(titleItem);
                            for(int i = 0;i < item.getPurchaseUser().size();i++){
                                WarehouseModel.TakeUserBean bean = item.getPurchaseUser().get(i);
                                if(bean != null){
                                    PhoneItemViewBean phoneItem = new PhoneItemViewBean();
                                    phoneItem.setType(1);
                                    phoneItem.setName(bean.getUserName());
                                    phoneItem.setPhone(bean.getPhone());
                                    list.add(phoneItem);
                                }
                            }
                        }
                        phoneListView.setData(list);
                        dialog.addContentView(phoneListView).
                                setTitle("查看号码").
                                hideCancelButton().
                                setOkText("关闭");
                        dialog.show();
                    }
                });
                // The icon's visibility uses the same test that adds groups to the dialog, so the
                // icon is hidden whenever the dialog would be empty.
                if(ListUtil.isListNotEmpty(item.getTakeUser()) || ListUtil.isListNotEmpty(item.getPurchaseUser())){
                    ivPhone.setVisibility(View.VISIBLE);
                }
                else {
                    ivPhone.setVisibility(View.GONE);
                }
                tvTakeGoodsName.setText(item.getUserName()+"("+item.getAccount()+")");
                // An UnpickDisplay of 1 hides the tip and shows the ready-take amount and count.
                // Any other value shows the tip and masks them as "*.**" and "*". Purchase and
                // stockout figures are always shown.
                tvTip.setVisibility(item.getUnpickDisplay() == 1?View.GONE:View.VISIBLE);
                tvTakeGoodsTotalPrice.setText(item.getUnpickDisplay() == 1?item.getReadyTakeAmount() : "*.**");
                tvTakeGoodsTotalSum.setText(item.getUnpickDisplay() == 1?item.getReadyTakeNum()+"" : "*");
                tvToPurchaseTotalPrice.setText(item.getReadyPurchaseAmount());
                tvToPurchaseTotalSum.setText(item.getReadyPurchaseNum()+"");
                tvStockoutTotalPrice.setText(item.getStockOutAmount());
                tvStockoutTotalSum.setText(item.getStockOutNum()+"");

                View ivTakeGoodsRight = ViewUtil.findView(holder.itemView, R.id.iv_take_goods_right);
                View llTakeGoodsContent = ViewUtil.findView(holder.itemView, R.id.ll_take_goods_content);
                // The arrow and the content area open the same detail screen with the same
                // arguments. The whitelist test runs at click time, so a whiteList that loaded
                // after this bind is still used.
                ivTakeGoodsRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(TakeGoodsDetailActivity.createIntent(
                                getContext(),item.getUuid(),
                                item.getUserName(),
                                item.getAccount(),
                                item.getUnpickDisplay(),
                                item.isKxFlag(),
                                ListUtil.isListNotEmpty(whiteList) && whiteList.contains(item.getUuid()) ? true : false,
                                item.getIsDaina()));
                    }
                });
                llTakeGoodsContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(TakeGoodsDetailActivity.createIntent(
                                getContext(),item.getUuid(),
                                item.getUserName(),
                                item.getAccount(),
                                item.getUnpickDisplay(),
                                item.isKxFlag(),
                                ListUtil.isListNotEmpty(whiteList) && whiteList.contains(item.getUuid()) ? true : false,
                                item.getIsDaina()));
                    }
                });
                tvTallyingOutStorehouse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The uuid string goes through NumberUtil.toNumber before it reaches the
                        // tallying-out screen.
                        getContext().startActivity(TallyingGoodsOutActivity.createIntentWithUuid(getContext(), NumberUtil.toNumber(item.getUuid())));
                    }
                });
            }

        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver callback) {
        // One page only (setCanLoadMore(false)); the header is filled from createHeaderDataMiner's result.
        return null;
    }

    @Override
    protected DataMiner createListDataMiner(DataMiner miner, DataMiner.DataMinerObserver callback) {
        // Filters come from the fields. userName and account are null until setUserFilter is
        // called, and they are put in as null values.
        ArrayMap<String,Object> params = new ArrayMap<>();
        params.put("storeId",storeId);
        params.put("userName", userName);
        params.put("account", account);
        // Example: setDistributionState(1) adds supplierDistributionStatus=1, while null sends no
        // such key.
        if(distributionState != null){
            params.put("supplierDistributionStatus",distributionState );
        }
        return ZData.getFactory(PHPDistributionMiners.class).getWarehouseUserList(params, callback).setCacheEnabled(false);
    }

    @Override
    protected void bindHeaderView(int position, View headerView, DataMinerGroup miners) {
        // Result 0 is the statistics request from createHeaderDataMiner. If its response data is
        // null, the header views keep whatever text they already had.
        PHPDistributionMiners.DistributionStatisticsEntity entity = (PHPDistributionMiners.DistributionStatisticsEntity)miners.getResult(0);
        final NewDistributionModel newDistributionModel = entity.getResponseData();
        if(newDistributionModel != null){
            TextView tvTakeGoodsTotalPrice = headerView.findViewById(R.id.tv_take_goods_total_price);
            TextView tvTakeGoodsTotalSum = headerView.findViewById(R.id.tv_take_goods_total_sum);
            TextView tvToPurchaseTotalPrice = headerView.findViewById(R.id.tv_to_purchase_total_price);
            TextView tvToPurchaseTotalSum = headerView.findViewById(R.id.tv_to_purchase_total_sum);
            TextView tvStockoutTotalPrice = headerView.findViewById(R.id.tv_stockout_total_price);
            TextView tvStockoutTotalSum = headerView.findViewById(R.id.tv_stockout_total_sum);
            tvTakeGoodsTotalPrice.setText(newDistributionModel.getReadyTakeAmount());
            tvTakeGoodsTotalSum.setText(newDistributionModel.getReadyTakeNum()+"");
            tvToPurchaseTotalPrice.setText(newDistributionModel.getReadyPurchaseAmount());
            tvToPurchaseTotalSum.setText(newDistributionModel.getReadyPurchaseNum()+"");
            tvStockoutTotalPrice.setText(newDistributionModel.getStockOutAmount());
            tvStockoutTotalSum.setText(newDistributionModel.getStockOutNum()+"");
        }
    }

    @Override
    protected ArrayList<WarehouseModel> extractData(DataMiner miner) {
        // Casts the list request's data to the warehouse entity and returns its response list as
        // the rows.
        PHPDistributionMiners.WarehouseEntity entity = (PHPDistributionMiners.WarehouseEntity)miner.getData();
        return entity.getResponseData();
    }


    /**
     * Shared by both complete requests in completeDistribution. On success, a posted task shows a
     * toast and calls refresh(); an error shows nothing from here.
     */
    DataMiner.DataMinerObserver completeObserver = new DataMiner.DataMinerObserver() {
        @Override
        public void onDataSuccess(DataMiner miner) {
            TaskUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showTextToastAsync(getContext(),"完成配货成功");
                    refresh();
                }

            });
        }

        @Override
        public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
            return false;
        }
    };

    /**
     * Same pattern as completeObserver, shared by both cancel requests in cancelDistribution.
     */
    DataMiner.DataMinerObserver cancelObserver = new DataMiner.DataMinerObserver() {
        @Override
        public void onDataSuccess(DataMiner miner) {
            TaskUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showTextToastAsync(getContext(),"取消配货成功");
                    refresh();
                }

            });
        }

        @Override
        public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
            return false;
        }
    };

//完成配货
    public void completeDistribution(boolean kxFlag,String uuid) {
        // kxFlag picks the endpoint and the id key. True sends wmsUuid to finishDistribution,
        // false sends uuid to prepareGoods, and storeId is sent either way.
        ArrayMap params = new ArrayMap();
        if(kxFlag){
            params.put("storeId",storeId);
            params.put("wmsUuid",uuid);
            ZData.getFactory(PHPDistributionMiners.class).finishDistribution(params, completeObserver).setCacheEnabled(false).execute();
        }
        else {
            params.put("storeId",storeId);
            params.put("uuid",uuid);
            ZData.getFactory(PHPDistributionMiners.class).prepareGoods(params, completeObserver).setCacheEnabled(false).execute();
        }
    }

    //取消配货
    public void cancelDistribution(boolean kxFlag,String uuid) {
        ArrayMap params = new ArrayMap();
        // Same split as completeDistribution: with kxFlag, wmsUuid goes to cancelDistribution,
        // otherwise uuid goes to cancelPrepareGoods. Both report through cancelObserver.
        if(kxFlag){
            params.put("storeId",storeId);
            params.put("wmsUuid",uuid);
            ZData.getFactory(PHPDistributionMiners.class).cancelDistribution(params, cancelObserver).setCacheEnabled(false).execute();
        }
        else {
            params.put("storeId",storeId);
            params.put("uuid",uuid);
            ZData.getFactory(PHPDistributionMiners.class).cancelPrepareGoods(params, cancelObserver).setCacheEnabled(false).execute();
        }

    }

    /**
     * Reached only for kxFlag rows. The number of codes returned becomes the count in the cancel
     * dialog (type 1), and no dialog opens on error.
     */
    public void loadCancelDialog(final boolean kxFlag, final String wmsUuid, final String displayName){//getDistributionCode
        ArrayMap params = new ArrayMap();
        params.put("storeId",storeId);
        params.put("wmsUuid",wmsUuid);
        ZData.getFactory(PHPDistributionMiners.class).getDistributionCode(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                PHPDistributionMiners.DistributionCodeEntity entity = (PHPDistributionMiners.DistributionCodeEntity)miner.getData();
                final ArrayList<String> noList = entity.getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty list counts as 0, which later makes OK show the no-data
                        // toast instead of sending a request.
                        final int num = ListUtil.isListNotEmpty(noList) ? noList.size() : 0;
                        showDistributionDialog(kxFlag,1,num,displayName,wmsUuid);
                    }

                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setCacheEnabled(false).execute();
    }

    /**
     * Counterpart of loadCancelDialog for completion. It fetches the codes not yet distributed and
     * opens the dialog as type 2 with their count.
     */
    public void loadCompleteDialog(final boolean kxFlag, final String wmsUuid, final String displayName){
        ArrayMap params = new ArrayMap();
        params.put("storeId",storeId);
        params.put("wmsUuid",wmsUuid);
        ZData.getFactory(PHPDistributionMiners.class).getNoDistributionCode(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                PHPDistributionMiners.NoDistributionCodeEntity entity = (PHPDistributionMiners.NoDistributionCodeEntity)miner.getData();
                final ArrayList<String> noList = entity.getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        final int num = ListUtil.isListNotEmpty(noList) ? noList.size() : 0;
                        showDistributionDialog(kxFlag,2,num,displayName,wmsUuid);
                    }

                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setCacheEnabled(false).execute();
    }

    /**
     * Used for rows without kxFlag. operateType is sent as operatePrepareGoods, so the preview
     * count matches the action about to be confirmed.
     */
    public void loadPrepareGoodsDialog(final int operateType,final boolean kxFlag, final String uuid, final String displayName){
        ArrayMap params = new ArrayMap();
        params.put("storeId",storeId);
        params.put("uuid",uuid);
        params.put("operatePrepareGoods",operateType);
        ZData.getFactory(PHPDistributionMiners.class).getPrepareGoodsPreviewCount(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                PHPDistributionMiners.PrepareGoodsPreviewCountEntity entity = (PHPDistributionMiners.PrepareGoodsPreviewCountEntity)miner.getData();
                final Integer num = entity.getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // Maps operate type to dialog type: 0 (from the cancel button) becomes 1,
                        // any other value becomes 2. For example, the complete button passes 1,
                        // which gives type 2.
                        int type = 0;
                        if(operateType == 0){
                            type = 1;
                        }
                        else {
                            type = 2;
                        }
                        // A null count from the server is treated as 0.
                        showDistributionDialog(kxFlag,type,num != null ? num : 0,displayName,uuid);
                    }

                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setCacheEnabled(false).execute();
    }

    /**
     * Only stores the filter; it applies to the next list request, so callers must reload the list
     * themselves. mobilePhone is stored as account and sent under that key.
     */
    public void setUserFilter(String userName, String mobilePhone) {
        this.userName = userName;
        this.account = mobilePhone;
    }


    /**
     * Type 1 means cancel and any other value means complete; the type sets the memo, title and
     * count label. num is checked only when OK is pressed. The request then reuses the same kxFlag
     * and uuid, so its id key matches the one used to fetch the count.
     */
    public void showDistributionDialog(final boolean kxFlag,final int type,final int num, String displayName, final String uuid){
        DistrbutionDialogView dialogView = new DistrbutionDialogView(getContext());
        if(type == 1){
            dialogView.setMemo("取消配货后将同步用户未配货状态，是否确认取消配货");
        }
        else {
            dialogView.setMemo("完成配货后将同步用户已配货状态，是否确认完成配货");
        }
        dialogView.setNum(num);
        dialogView.setName(displayName);
        if(type == 1){
            dialogView.setNumMemo("已配货的待拿货商品：");
        }
        else {
            dialogView.setNumMemo("未配货的待拿货商品：");
        }
        ZAlertDialog.create(getContext()).setTitle(type == 1? "取消配货":"完成配货").addContentView(dialogView).setOkText("确定").setCancelText("取消").setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a count of 3 for type 1 on a row without kxFlag calls
                // cancelDistribution(false, uuid), which posts uuid to cancelPrepareGoods. A count
                // of 0 only shows a toast.
                if(num == 0){
                    ToastUtil.showTextToastAsync(getContext(),"无可操作数据");
                }
                else {
                    if(type == 1){
                        cancelDistribution(kxFlag,uuid);
                    }
                    else {
                        completeDistribution(kxFlag,uuid);
                    }
                }
            }
        }).show();

    }

    /**
     * Applies to the next list request; passing null removes the status key from it.
     */
    public void setDistributionState(Integer distributionState) {
        this.distributionState = distributionState;
    }
}
