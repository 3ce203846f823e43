package com.pririvel.seller.view.audit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ConfirmCancelValidateModel;
import com.pririvel.seller.model.PrepareGoodsCancelAuditModel;
import com.pririvel.seller.service.BillMiners;
import com.pririvel.seller.user.newpay.ZNewPayManage;
import com.pririvel.seller.user.newpay.action.NewPayResultCallBack;
import com.pririvel.seller.user.newpay.model.NewPayResult;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * isAll 是否全选
 * <p/>
 *    如果所有的二级条目未选中，一级条目也未选中
 *      如果所有的二级条目全部选中，一级条目也选中
 *     刷新二级条目，一级条目被选中或取消，那二级条目也被选中或取消
 */

public class CancelOrderView extends PTRListDataView<PrepareGoodsCancelAuditModel> {

    private boolean allChecked = false;
    private IsAllCheck checkListener;
    private ArrayList<PrepareGoodsCancelAuditModel> models;
    private String storeId;
    private ArrayMap<String, Object> map;




    @Override
    protected DataMiner createPageMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.create(BillMiners.class).fetchCancelAuditList(observer);
    }


    @Override
    protected RecyclerViewBaseAdapter<PrepareGoodsCancelAuditModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PrepareGoodsCancelAuditModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int dataViewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.cancel_order_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final PrepareGoodsCancelAuditModel item, final int position) {
                if (item != null) {

                    BigDecimal money = new BigDecimal(0);
                    int goodsNum = 0;
                    for (int i = 0; i < models.size(); i++) {
                        PrepareGoodsCancelAuditModel prepareGoodsCancelAuditModel = models.get(i);
                        if (prepareGoodsCancelAuditModel.isGoodCheck()) {
                            money = money.add(prepareGoodsCancelAuditModel.getGoodsPrice());
                            goodsNum = goodsNum + prepareGoodsCancelAuditModel.getGoodsNum();
                        } else {
                            if (prepareGoodsCancelAuditModel.getCancelStoreGoodss() != null) {
                                for (int j = 0; j < prepareGoodsCancelAuditModel.getCancelStoreGoodss().size(); j++) {
                                    PrepareGoodsCancelAuditModel.CancelStoreGoodssBean cancelStoreGoodssBean = prepareGoodsCancelAuditModel.getCancelStoreGoodss().get(j);
                                    if (cancelStoreGoodssBean.isOrderCheck()) {
                                        money = money.add(cancelStoreGoodssBean.getGoodsPrice());
                                        goodsNum = goodsNum + cancelStoreGoodssBean.getGoodsNum();
                                    }
                                }
                            }
                        }
                    }

                    if (checkListener != null) {
                        checkListener.onTotalChanged(money, goodsNum);
                    }


                    final ZImageView zImageView = (ZImageView) holder.itemView.findViewById(R.id.zimg_sweep_goods);
                    zImageView.load(item.getGoodsImg());
                    zImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!StringUtil.isEmpty(item.getGoodsImg())) {
                                ArrayList<String> list = new ArrayList<String>();
                                list.add(item.getGoodsImg());
                                getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), list, 0, false));
                            }
                        }
                    });
                    TextView tvGoodProductName = (TextView) holder.itemView.findViewById(R.id.tv_good_product_name);
                    tvGoodProductName.setText(item.getGoodsName());
                    TextView tvGoodProductNum = (TextView) holder.itemView.findViewById(R.id.tv_good_product_num);
                    tvGoodProductNum.setText(item.getGoodsNum() + "");
                    TextView tvGoodProductPrice = (TextView) holder.itemView.findViewById(R.id.tv_good_product_price);
                    tvGoodProductPrice.setText("¥" + item.getGoodsPrice());
                    final ImageView ivUnfold = (ImageView) holder.itemView.findViewById(R.id.iv_unfold);
                    final RelativeLayout linearUnfold = (RelativeLayout) holder.itemView.findViewById(R.id.linear_unfold);
                    final ZRecyclerView zRecyView = (ZRecyclerView) holder.itemView.findViewById(R.id.zRecy_list);
                    final ImageView selectorGood = (ImageView) holder.itemView.findViewById(R.id.selector_button);
                    final View splitBottom = holder.itemView.findViewById(R.id.split_bottom);

                    if (position == models.size() - 1) {
                        splitBottom.setVisibility(View.VISIBLE);
                    } else {
                        splitBottom.setVisibility(View.GONE);
                    }

                    if (item.isGoodCheck()) {
                        selectorGood.setImageResource(R.mipmap.selected_rectangle_icon);
                    } else {
                        setAll(false);
                        selectorGood.setImageResource(R.mipmap.unselected_rectangle_icon);
                    }

                    if (item.isOpen()) {
                        ivUnfold.setImageResource(R.mipmap.icon_unfold_up_arrowhead);
                        zRecyView.setVisibility(View.VISIBLE);
                    } else {
                        ivUnfold.setImageResource(R.mipmap.icon_unfold_down_arrowhead);
                        zRecyView.setVisibility(View.GONE);
                    }

                    linearUnfold.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            item.setOpen(!item.isOpen());
                            notifyDataSetChanged();
                        }
                    });

                    selectorGood.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            item.setGoodCheck(!item.isGoodCheck());
                            if (item.getCancelStoreGoodss() != null) {
                                for (int i = 0; i < item.getCancelStoreGoodss().size(); i++) {
                                    item.getCancelStoreGoodss().get(i).setOrderCheck(item.isGoodCheck());
                                    notifyDataSetChanged();
                                }
                                notifyDataSetChanged();
                            }

                            refreshCheckedTotal();

                            notifyDataSetChanged();
                        }
                    });

                    if (checkListener != null) {
                        checkListener.onAllCheckChanged(allChecked);
                    }

                    TextView tvRefusal = (TextView) holder.itemView.findViewById(R.id.tv_refusal);
                    TextView tvConfirm = (TextView) holder.itemView.findViewById(R.id.tv_confirm);


                    tvRefusal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            ArrayList<Integer> takeRecordIds = new ArrayList<Integer>();
                            if (item.getCancelStoreGoodss() != null) {
                                for (int i = 0; i < item.getCancelStoreGoodss().size(); i++) {
                                    PrepareGoodsCancelAuditModel.CancelStoreGoodssBean cancelStoreGoodssBean = item.getCancelStoreGoodss().get(i);
                                    if (cancelStoreGoodssBean.isOrderCheck()) {
                                        if (cancelStoreGoodssBean.getTakeRecordIds() != null) {
                                            takeRecordIds.addAll(cancelStoreGoodssBean.getTakeRecordIds());
                                        }
                                    }
                                }
                            }

                            if (takeRecordIds.size() == 0) {
                                ToastUtil.show(getContext(), "请选择要拒绝的商品！");
                                return;
                            }

                            ArrayMap<String, Object> map = new ArrayMap<String, Object>();
                            map.put("takeRecordIds", takeRecordIds);
                            submitRefuse(map);
                        }
                    });

                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            ArrayList<Integer> takeRecordIds = new ArrayList<Integer>();
                            if (item.getCancelStoreGoodss() != null) {
                                for (int i = 0; i < item.getCancelStoreGoodss().size(); i++) {
                                    PrepareGoodsCancelAuditModel.CancelStoreGoodssBean cancelStoreGoodssBean = item.getCancelStoreGoodss().get(i);
                                    if (cancelStoreGoodssBean.isOrderCheck()) {
                                        if (cancelStoreGoodssBean.getTakeRecordIds() != null) {
                                            takeRecordIds.addAll(cancelStoreGoodssBean.getTakeRecordIds());
                                        }
                                    }
                                }
                            }

                            if (takeRecordIds.size() == 0) {
                                ToastUtil.show(getContext(), "请选择要同意的商品！");
                                return;
                            }


                            ArrayMap<String, Object> map = new ArrayMap<String, Object>();
                            map.put("takeGoodsUniqueCodeIds", takeRecordIds);
                            map.put("storeId", storeId);

                            validateCancel(map);
                        }
                    });

                    final RecyclerViewBaseAdapter<PrepareGoodsCancelAuditModel.CancelStoreGoodssBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<PrepareGoodsCancelAuditModel.CancelStoreGoodssBean, SimpleViewHolder>() {

                        @Override
                        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int dataViewType) {
                            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.cancel_order_view, null));
                        }

                        @Override
                        protected void bindData(SimpleViewHolder holder, final PrepareGoodsCancelAuditModel.CancelStoreGoodssBean bean, int position) {
                            TextView tvUserName = (TextView) holder.itemView.findViewById(R.id.tv_sweep_user_name);
                            String userName = bean.getUserAccount();
                            tvUserName.setText("用户名：" + (StringUtil.isEmpty(bean.getShortName()) ? userName : userName + "(" + bean.getShortName() + ")"));
                            TextView tvOrderPrice = (TextView) holder.itemView.findViewById(R.id.tv_order_price);
                            tvOrderPrice.setText("¥" + bean.getGoodsPrice());
                            TextView tvSweepOrderNum = (TextView) holder.itemView.findViewById(R.id.tv_sweep_order_num);
                            tvSweepOrderNum.setText(bean.getGoodsNum() + "");
                            final ImageView selectorSon = (ImageView) holder.itemView.findViewById(R.id.selector_son);
                            if (bean.isOrderCheck()) {
                                selectorSon.setImageResource(R.mipmap.selected_rectangle_icon);
                            } else {
                                selectorSon.setImageResource(R.mipmap.unselected_rectangle_icon);
                            }

                            selectorSon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bean.setOrderCheck(!bean.isOrderCheck());
                                    syncGoodsCheck();
                                    refreshCheckedTotal();

                                    BigDecimal money = new BigDecimal(0);
                                    int goodsNum = 0;
                                    for (int i = 0; i < models.size(); i++) {
                                        PrepareGoodsCancelAuditModel prepareGoodsCancelAuditModel = models.get(i);
                                        if (prepareGoodsCancelAuditModel.isGoodCheck()) {
                                            money = money.add(prepareGoodsCancelAuditModel.getGoodsPrice());
                                            goodsNum = goodsNum + prepareGoodsCancelAuditModel.getGoodsNum();
                                        } else {
                                            if (prepareGoodsCancelAuditModel.getCancelStoreGoodss() != null) {
                                                for (int j = 0; j < prepareGoodsCancelAuditModel.getCancelStoreGoodss().size(); j++) {
                                                    PrepareGoodsCancelAuditModel.CancelStoreGoodssBean cancelStoreGoodssBean = prepareGoodsCancelAuditModel.getCancelStoreGoodss().get(j);
                                                    if (cancelStoreGoodssBean.isOrderCheck()) {
                                                        money = money.add(cancelStoreGoodssBean.getGoodsPrice());
                                                        goodsNum = goodsNum + cancelStoreGoodssBean.getGoodsNum();
                                                    }
                                                }

                                            } else {
                                                if (checkListener != null) {
                                                    checkListener.onTotalChanged(BigDecimal.valueOf(0), 0);
                                                }
                                            }
                                        }
                                    }


                                    notifyDataSetChanged();
                                    if (checkListener != null) {
                                        checkListener.onTotalChanged(money, goodsNum);
                                    }
                                }
                            });
                        }
                    };

                    adapter.setDataAndNotify(item.getCancelStoreGoodss());

                    zRecyView.setAdapter(adapter);

                    RecyclerViewUtil.setupVerticalList(zRecyView, getResources().getColor(R.color.color_gray_d1));

                } else {
                    LinearLayout llGone = (LinearLayout) holder.itemView.findViewById(R.id.ll_gone);
                    llGone.setVisibility(View.GONE);
                }
            }

        };
    }

    public interface IsAllCheck {
        void onTotalChanged(BigDecimal totalAmount, int totalNum);
        void onDataLoaded(ArrayList<PrepareGoodsCancelAuditModel> models);
        void onAllCheckChanged(boolean isAll);
    }

    public void refreshCheckedTotal() {

        int size = ListUtil.size(models);

        BigDecimal money = new BigDecimal(0);
        int goodsNum = 0;
        boolean isAll = true;
        for (int i = 0; i < size; i++) {
            if (models.get(i).isGoodCheck()) {
                money = money.add(models.get(i).getGoodsPrice());
                goodsNum = goodsNum + models.get(i).getGoodsNum();
            } else {
                isAll = models.get(i).isGoodCheck();
            }
        }

        IsAllCheck listener = this.checkListener;
        if (listener != null) {
            listener.onTotalChanged(money, goodsNum);
        }
        setAll(isAll);
        adapter.notifyDataSetChanged();
    }

    /**
     * 同步一级条目的选中与二级条目状态，
     * 若二级条目全部被选中，一级条目也被选中
     * 若二级条目全部未被选中，一级条目也未被选中
     */
    public void syncGoodsCheck() {

        int size = ListUtil.size(models);

        BigDecimal money = new BigDecimal(0);
        for (int i = 0; i < size; i++) {
            ArrayList<PrepareGoodsCancelAuditModel.CancelStoreGoodssBean> cancelStoreGoodss = models.get(i).getCancelStoreGoodss();
            boolean isAll = true;
            if (models.get(i).isGoodCheck()) {
                isAll = models.get(i).isGoodCheck();
            }
            if (cancelStoreGoodss != null) {
                for (int j = 0; j < cancelStoreGoodss.size(); j++) {
                    PrepareGoodsCancelAuditModel.CancelStoreGoodssBean bean = cancelStoreGoodss.get(j);
                    if (!bean.isOrderCheck()) {
                        isAll = bean.isOrderCheck();
                    } else {
                        money = money.add(bean.getGoodsPrice());
                        bean.getGoodsNum();
                    }
                }

                models.get(i).setGoodCheck(isAll);
            }
        }

    }

    public void setAll(boolean all) {
        this.allChecked = all;
    }

    public CancelOrderView(Context context) {
        this(context, null);

    }

    public void setIsAllCheck(IsAllCheck isAllCheck) {
        this.checkListener = isAllCheck;

    }



    @Override
    protected ArrayList<PrepareGoodsCancelAuditModel> parseData(DataMiner miner) {
        models = ((BillMiners.PrepareGoodsCancelAuditEntity) miner.getData()).getResponseData();
        if(models!=null){
            checkListener.onDataLoaded(models);
        }
        return models;
    }

    public CancelOrderView(Context context, AttributeSet attrs) {

        super(context, attrs);
        setCanLoadMore(false);
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }


    public void setMap(ArrayMap<String, Object> map) {
        this.map = map;
    }

    private void validateCancel(ArrayMap<String, Object> map){
        map.put("version", 2);

        ZData.create(BillMiners.class).fetchConfirmCancelValidate(map, new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(DataMiner dataMiner) {

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        BigDecimal moneyMethodMoney = new BigDecimal(0.0);
                        List<Integer> moneyMethodIds = new ArrayList<Integer>();
                        BigDecimal storeCash = new BigDecimal(0.0);
                        BigDecimal storeCashDeposit = new BigDecimal(0.0);
                        BigDecimal freightMoney = new BigDecimal(0.0);
                        List<Integer> cashDepositRefundIds = new ArrayList<Integer>();
                        int payment = 0;

                        List<ConfirmCancelValidateModel> data = ((BillMiners.ConfirmCancelValidateEntity) dataMiner.getData()).getResponseData();
                        for (ConfirmCancelValidateModel datum : data) {
                            if (datum != null) {
                                if (datum.getPayMeth() == 88 || datum.getPayMeth() == 99) {
                                    storeCashDeposit = datum.getMoney();
                                    if (ListUtil.isNotEmpty(datum.getRefundIds())) {
                                        cashDepositRefundIds.addAll(datum.getRefundIds());
                                    }
                                } else if (datum.getPayMeth() == 1 || datum.getPayMeth() == 10) {
                                    moneyMethodMoney = datum.getMoney();
                                    if (ListUtil.isNotEmpty(datum.getRefundIds())) {
                                        moneyMethodIds.addAll(datum.getRefundIds());
                                    }
                                } else if (datum.getPayMeth() == 6) {
                                    storeCash = datum.getMoney();
                                    if (ListUtil.isNotEmpty(datum.getRefundIds())) {
                                        moneyMethodIds.addAll(datum.getRefundIds());
                                    }
                                } else if (datum.getPayMeth() == 9) {
                                    freightMoney = datum.getMoney();
                                    if (ListUtil.isNotEmpty(datum.getRefundIds())) {
                                        moneyMethodIds.addAll(datum.getRefundIds());
                                    }
                                }
                                payment = datum.getPayMeth();
                            }
                        }
                        showRefundDialog(moneyMethodMoney, moneyMethodIds, storeCash, storeCashDeposit, cashDepositRefundIds, freightMoney, payment);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).start();
    }

    private void showRefundDialog(BigDecimal moneyMethodMoney, List<Integer> moneyMethodIds, BigDecimal moneyRec,
            BigDecimal moneyDeposit, List<Integer> cashDepositRefundIds, BigDecimal freightMoney, int payment) {
        AfterSalesPayWayLayout layout = new AfterSalesPayWayLayout(getContext());
        layout.setRefundAmounts(moneyMethodMoney, moneyRec, moneyDeposit, 2, freightMoney, payment);
        ZAlertDialog.create(getContext())
                .setTitle("取消备货").setContentView(layout)
                .setPositiveText("确定").setNegativeText("取消")
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int payType = layout.getPayType();
                        if (payType == 1) {
                            ArrayMap<String, Object> map = new ArrayMap<String, Object>();
                            map.put("storeId", storeId);
                            map.put("takeGoodsUniqueCodeIds", moneyMethodIds);
                            map.put("version", 2);
                            Logger.debug("CancelOrderView", "confirmCancelPrepearNew: " + ZJson.toJson(map));
                            DataMiner dataMiner = ZData.create(BillMiners.class).agreeCancelOrder(map, new DataMiner.DataMinerObserver() {
                                @Override
                                public void onDataSuccess(DataMiner dataMiner) {

                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            refresh();
                                            ToastUtil.show(getContext(), "已同意");
                                            setAll(false);
                                            checkListener.onAllCheckChanged(allChecked);
                                            checkListener.onTotalChanged(BigDecimal.valueOf(0), 0);
                                        }
                                    });
                                }

                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                    return false;
                                }
                            });
                            dataMiner.start();
                        } else if (payType == 2) {
                            ArrayMap<String, Object> params = new ArrayMap<>();
                            params.put("storeId", storeId);
                            params.put("takeGoodsUniqueCodeIds", cashDepositRefundIds);
                            ZNewPayManage.pay(getContext(), params, moneyDeposit, new NewPayResultCallBack() {

                                @Override
                                public void onPayResult(final NewPayResult result) {

                                    TaskUtil.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (result != null) {
                                                if (result.isPaySuc()) {
                                                    refresh();
                                                    setAll(false);
                                                    checkListener.onAllCheckChanged(allChecked);
                                                    checkListener.onTotalChanged(BigDecimal.valueOf(0), 0);
                                                }
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onPayCancel() {

                                }
                            });
                        } else {
                            ToastUtil.showWarning(getContext(),"请先选择退款渠道");
                        }
                    }
                }).show();
    }

    private void submitRefuse(final ArrayMap<String, Object> map) {
        DataMiner dataMiner = ZData.create(BillMiners.class).rejectCancelPrepare(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();

                        ToastUtil.show(getContext(), "已拒绝");

                        checkListener.onTotalChanged(BigDecimal.valueOf(0), 0);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        });
        dataMiner.start();
        setAll(false);

        checkListener.onAllCheckChanged(allChecked);
    }

}
