/*
 * Shows a pull-to-refresh list of goods that are either waiting for distribution or already
 * distributed (isMatchGoods 0 or 1). Each row can expand into its orders, and the seller can check
 * whole goods or single orders and then act on them. createDataMiner loads the goods, extractData
 * keeps the response in goodsList, and the goods adapter's bindData draws each row with its own
 * nested order adapter. Check state lives on the model objects, and every toggle recounts the
 * checked quantity and reports it through IsAllCheck, which must be set before any row binds.
 * Every action opens a confirm dialog, calls an ActionMiners request and refreshes the list on
 * success.
 */
package com.pririvel.seller.view.distribution;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.GoodsListModel;
import com.pririvel.seller.model.OrderListModel;
import com.pririvel.seller.service.ActionMiners;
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
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 配货商品列表视图
 */
public class StorageView extends PTRListDataView<GoodsListModel> {

    /**
     * Listener through which the host screen learns the selection state; bindData and the
     * selection methods call it without a null check, so setIsAllCheck has to run before the list
     * binds.
     */
    public interface IsAllCheck {

        /**
         * Called on every goods row bind with the current all flag and the full goodsList, so it
         * fires many times per refresh.
         */
        void onAllCheckChanged(boolean isAll, ArrayList<GoodsListModel> goodsList);

        /**
         * Receives the checked quantity: goodsNum for each checked goods plus goodsCount for each
         * checked order of goods that are not checked.
         */
        void onCheckedCount(int count);

        /**
         * Receives the order list of the row being bound, which is null until that row has been
         * expanded once; after a full bind it holds whichever row bound last.
         */
        void onOrdersChecked(ArrayList<OrderListModel> orders);
    }

    /**
     * Request body that distributeSelected sends; it is filled only through setMap, so the caller
     * must set it before distributing.
     */
    public ArrayMap<String, Object> map;

    /**
     * Passed unchanged to fetchGoodsList; set it before the first load or refresh for it to take
     * effect.
     */
    private int delayFlay;//默认0
    /**
     * 0 lists goods waiting for distribution, 1 lists distributed goods; it also picks the labels,
     * dialogs, the status sent to matchGoods and the order query.
     */
    private int isMatchGoods;//默认0
    /**
     * Select-all flag read by selectAll and reported by bindData; any unchecked goods row that
     * binds resets it to false.
     */
    private boolean all = false;
    /**
     * Set by the last order checkbox click.
     */
    private boolean order;
    private IsAllCheck isAllCheck;
    /**
     * Scratch reference reused by updateGoodCheck for the order list of the goods it is currently
     * checking.
     */
    private ArrayList<OrderListModel> orderModels;
    /**
     * Response list from extractData that every count and selection pass walks; it is null until
     * the first load completes.
     */
    private ArrayList<GoodsListModel> goodsList;

    public void setDelayFlay(int delayFlay) {
        this.delayFlay = delayFlay;
    }

    public void setIsMatchGoods(int isMatchGoods) {
        this.isMatchGoods = isMatchGoods;
    }

    public void setOrder(boolean order) {
        this.order = order;
    }

    public void setIsAllCheck(IsAllCheck isAllCheck) {
        this.isAllCheck = isAllCheck;
    }

    public StorageView(Context context) {
        this(context, null);
    }

    public StorageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paging is switched off, so the single fetch from createDataMiner provides the whole
        // list.
        setCanLoadMore(false);
    }

    /**
     * 缺货
     */
    private void markOutOfStock(final String skuId, final String takeIds) {
        // The request only runs after the user confirms; on success the list is refreshed so the
        // changed goods reflect the server state. takeIds is a comma-joined order id string, or
        // null when the goods is checked but its orders were never loaded.
        ZAlertDialog.create(getContext()).setTitle("缺货").addText("是否确定缺货").setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                ZData.getFactory(ActionMiners.class).turnGoodsToLack(skuId, takeIds,
                        new DataMiner.DataMinerObserver() {

                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                // Refreshing reloads goodsList from the server, which also drops
                                // all local check state and loaded order lists.
                                refresh();
                                ToastUtil.showTextToastAsync(getContext(), "状态更改为缺货");
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                return false;
                            }

                        }).execute();
            }
        }).show();
    }

    /**
     * 配货 / 撤销配货
     */
    private void toggleDistribution(final int status, final ArrayMap<String, Object> params) {
        // The dialog wording follows isMatchGoods, while the status sent to the server comes from
        // the caller: 1 to distribute from the pending list, 0 to revoke from the distributed
        // list.
        if (isMatchGoods == 0) {
            ZAlertDialog.create(getContext()).setTitle("配货").addText("确定要配货吗？").setOkListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // params carries the storeGoodsAdds JSON built by the row button, or the map
                    // field when called from distributeSelected.
                    ZData.getFactory(ActionMiners.class).matchGoods(status, params,
                            new DataMiner.DataMinerObserver() {

                                @Override
                                public void onDataSuccess(DataMiner dataMiner) {
                                    refresh();
                                    ToastUtil.showTextToastAsync(getContext(), "配货成功");
                                }

                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                    return false;
                                }

                            }).execute();
                }
            }).show();
        } else {
            ZAlertDialog.create(getContext()).setTitle("撤销").addText("确定要撤销配货吗？").setOkListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    ZData.getFactory(ActionMiners.class).matchGoods(status, params,
                            new DataMiner.DataMinerObserver() {
                                @Override
                                public void onDataSuccess(DataMiner dataMiner) {
                                    refresh();
                                    ToastUtil.showTextToastAsync(getContext(), "撤销成功");
                                }

                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                    return false;
                                }

                            }).execute();
                }
            }).show();
        }
    }

    /**
     * 下架
     */
    private void takeOffShelf(final String skuId, final String takeIds) {
        // Same confirm-then-request pattern as markOutOfStock, calling turnGoodsToSoldout; skuId
        // selects the goods and takeIds narrows the action to the checked orders.
        ZAlertDialog.create(getContext()).setTitle("下架").addText("是否确定下架").setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                ZData.getFactory(ActionMiners.class).turnGoodsToSoldout(skuId, takeIds,
                        new DataMiner.DataMinerObserver() {

                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                refresh();
                                ToastUtil.showTextToastAsync(getContext(), "下架成功");
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                return false;
                            }
                        }).execute();
            }
        }).show();
    }

    @Override
    protected RecyclerViewBaseAdapter<GoodsListModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<GoodsListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Each goods row inflates the layout that also holds the nested order list.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.take_goodslist_view, null));
            }

            @Override
            protected void bindData(
                    SimpleViewHolder viewHolder, final GoodsListModel goods, int position) {
                // The checked total is recomputed over the whole list on every row bind. Example:
                // goods A checked with goodsNum 5, and goods B unchecked with orders of count 2
                // and 3 where only the 3 is checked, gives 5 + 3 = 8.
                int numI = 0;
                for (int i = 0; i < goodsList.size(); i++) {
                    GoodsListModel goodsModel = goodsList.get(i);
                    if (goodsModel.isGoodCheck()) {
                        numI = numI + goodsModel.getGoodsNum();
                    } else {
                        if (goodsModel.getOrderModels() != null) {
                            for (int j = 0; j < goodsModel.getOrderModels().size(); j++) {
                                OrderListModel orderModel = goodsModel.getOrderModels().get(j);
                                if (orderModel.isOrderCheck()) {
                                    numI = numI + orderModel.getGoodsCount();
                                }
                            }
                        }
                    }
                }
                isAllCheck.onCheckedCount(numI);

                ZImageView imageView =
                        viewHolder.itemView.findViewById(R.id.zimg_sweep_goods);
                // Values containing "http" are used as full URLs; any other value is treated as a
                // file name under the logged-in user's store path. With no logged-in user, no
                // image is set for the row.
                if (goods.getGoodsImage().contains("http")) {
                    imageView.setImageUri(goods.getGoodsImage());
                } else {
                    User user = LoginManager.getLoginUser();
                    if (user != null) {
                        imageView.setImageUri("http://images.example/store/goods/"
                                + user.getStore()
                                + "/"
                                + goods.getGoodsImage());
                    }
                }
                TextView goodProductName =
                        viewHolder.itemView.findViewById(R.id.tv_good_product_name);
                goodProductName.setText(goods.getGoodsName());

                final TextView unfold = viewHolder.itemView.findViewById(R.id.tv_unfold);
                LinearLayout linearUnfold =
                        viewHolder.itemView.findViewById(R.id.linear_unfold);
                final ZRecyclerView orderListView =
                        viewHolder.itemView.findViewById(R.id.ll_linear);

                final ImageView checkSelector =
                        viewHolder.itemView.findViewById(R.id.selector_button);

                // The open flag on the model decides whether the nested order list shows, so the
                // expanded state survives rebinding and recycling.
                if (goods.isOpen()) {
                    unfold.setText("收起");
                    orderListView.setVisibility(View.VISIBLE);
                } else {
                    unfold.setText("展开");
                    orderListView.setVisibility(View.GONE);
                }
                // An unchecked goods clears the select-all flag, so the value reported to
                // onAllCheckChanged below is false whenever any bound row is unchecked.
                if (goods.isGoodCheck()) {
                    checkSelector.setImageResource(R.mipmap.pitch_on_icon);
                } else {
                    setAll(false);
                    checkSelector.setImageResource(R.mipmap.unselected_icon);
                }
                // Checking or unchecking a goods copies the new state to every loaded order of
                // that goods, then updateAllCheck recounts and rebinds the list.
                checkSelector.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goods.setGoodCheck(!goods.isGoodCheck());
                        if (goods.getOrderModels() != null) {
                            for (int i = 0; i < goods.getOrderModels().size(); i++) {
                                OrderListModel orderModel = goods.getOrderModels().get(i);
                                orderModel.setOrderCheck(goods.isGoodCheck());
                                notifyDataSetChanged();
                            }
                            notifyDataSetChanged();
                        }
                        updateAllCheck();
                        notifyDataSetChanged();
                    }
                });
                // The first expand of a row fetches its orders for this skuId and the current
                // isMatchGoods. Later expands reuse the loaded list, since only a null list
                // triggers the fetch.
                linearUnfold.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goods.setOpen(!goods.isOpen());
                        if (goods.getOrderModels() == null) {
                            ZData.getFactory(ActionMiners.class).fetchGoodsOrderList(goods.getSkuId(),
                                    isMatchGoods, new DataMiner.DataMinerObserver() {

                                        @Override
                                        public void onDataSuccess(DataMiner dataMiner) {
                                            // The result is applied on the main thread because it
                                            // changes the model and notifies the adapter.
                                            TaskUtil.postMain(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ActionMiners.OrderListEntity entity =
                                                            (ActionMiners.OrderListEntity) dataMiner.getData();
                                                    ArrayList<OrderListModel> orderModels =
                                                            entity.getResponseData();
                                                    goods.setOrderModels(orderModels);
                                                    // Rebinding runs bindData again for this row, which
                                                    // passes the newly set orders to the nested adapter.
                                                    StorageView.this.adapter.notifyDataSetChanged();
                                                }
                                            });
                                        }

                                        @Override
                                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                            return false;
                                        }
                                    }).execute();
                        }

                        // Rebinds at once so the label and visibility follow the toggled open
                        // flag, even while the fetch is still running.
                        notifyDataSetChanged();
                    }
                });

                isAllCheck.onAllCheckChanged(all, goodsList);

                final TextView goodsCount =
                        viewHolder.itemView.findViewById(R.id.tv_goods_count);
                final TextView offTheShelf =
                        viewHolder.itemView.findViewById(R.id.tv_off_the_shelf);
                final TextView outOfStock =
                        viewHolder.itemView.findViewById(R.id.tv_outofstock);
                final TextView distributionNum =
                        viewHolder.itemView.findViewById(R.id.tv_distribution_num);
                // In the distributed list the take-off and out-of-stock buttons are hidden, and
                // the distribute button becomes a revoke button.
                if (isMatchGoods == 0) {
                    distributionNum.setText("待配货数量：" + goods.getGoodsNum());
                } else if (isMatchGoods == 1) {
                    goodsCount.setVisibility(View.GONE);
                    offTheShelf.setVisibility(View.GONE);
                    outOfStock.setText("撤销");
                    distributionNum.setText("已配货数量：" + goods.getGoodsNum());
                }
                // This button (tv_goods_count) starts takeOffShelf for the row's goods.
                goodsCount.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With loaded orders the action targets only the checked orders; with
                        // unloaded orders it targets the whole goods, so a checked goods is
                        // needed.
                        if (goods.getOrderModels() != null) {
                            // Checked order ids are joined with commas, so ids "11" and "12"
                            // become "11,12".
                            String takeIds = "";
                            for (int i = 0; i < goods.getOrderModels().size(); i++) {
                                OrderListModel order = goods.getOrderModels().get(i);
                                if (order.isOrderCheck()) {
                                    takeIds += StringUtil.isNotEmpty(takeIds) ? "," + order.getId() : order.getId();
                                }
                            }
                            // With none of this goods' orders checked and the goods not checked,
                            // the action is refused.
                            if (StringUtil.isEmpty(takeIds) && !goods.isGoodCheck()) {
                                ToastUtil.showTextToastAsync(getContext(), "请选择下架商品！");
                                return;
                            }
                            final String skuId = goods.getSkuId();
                            // takeIds can be empty here when the goods is checked but none of its
                            // loaded orders are.
                            takeOffShelf(skuId, takeIds);
                        } else {
                            if (goods.isGoodCheck()) {
                                takeOffShelf(goods.getSkuId(), null);
                            } else {
                                ToastUtil.showTextToastAsync(getContext(), "请选择下架商品！");
                            }
                        }
                    }
                });
                // This button (tv_off_the_shelf) starts markOutOfStock with the same selection
                // rules as the take-off button above.
                offTheShelf.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goods.getOrderModels() != null) {
                            String takeIds = "";
                            for (int i = 0; i < goods.getOrderModels().size(); i++) {
                                OrderListModel order = goods.getOrderModels().get(i);
                                if (order.isOrderCheck()) {
                                    takeIds += StringUtil.isNotEmpty(takeIds) ? "," + order.getId() : order.getId();
                                }
                            }
                            if (StringUtil.isEmpty(takeIds) && !goods.isGoodCheck()) {
                                ToastUtil.showTextToastAsync(getContext(), "请选择缺货商品！");
                                return;
                            }
                            final String skuId = goods.getSkuId();
                            markOutOfStock(skuId, takeIds);
                        } else {
                            if (goods.isGoodCheck()) {
                                final String skuId = goods.getSkuId();
                                markOutOfStock(skuId, null);
                            } else {
                                ToastUtil.showTextToastAsync(getContext(), "请选择缺货商品！");
                            }
                        }
                    }
                });
                // This button (tv_outofstock) distributes or revokes. A checked goods sends its
                // skuId; otherwise the ids of its checked orders are sent as a list under takeIds.
                outOfStock.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<ArrayMap<String, Object>> sweepGoods = new ArrayList<>();
                        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                        if (goods.isGoodCheck()) {
                            arrayMap.put("skuId", goods.getSkuId());
                        } else {
                            if (goods.getOrderModels() != null) {
                                ArrayList<String> ids = new ArrayList<>();
                                for (int i = 0; i < goods.getOrderModels().size(); i++) {
                                    OrderListModel order = goods.getOrderModels().get(i);
                                    if (order.isOrderCheck()) {
                                        ids.add(order.getId());
                                    }
                                }
                                if (ids.size() > 0) {
                                    arrayMap.put("takeIds", ids);
                                }
                            }
                        }
                        // Nothing to send means neither the goods nor any loaded order is checked;
                        // the message wording follows isMatchGoods.
                        if (arrayMap.size() == 0) {
                            if (isMatchGoods == 0) {
                                ToastUtil.showTextToastAsync(getContext(), "请选择配货商品或配货单！");
                            } else {
                                ToastUtil.showTextToastAsync(getContext(), "请选择撤销商品或配货单！");
                            }
                            return;
                        }
                        sweepGoods.add(arrayMap);
                        ArrayMap<String, Object> map = new ArrayMap<>();
                        // The server receives one entry wrapped in a list and serialized with
                        // ZJson.toJson. Example: goods unchecked with orders "11" and "12" checked
                        // sends a list holding one map whose takeIds is ["11","12"].
                        map.put("storeGoodsAdds", ZJson.toJson(sweepGoods));
                        if (isMatchGoods == 0) {
                            toggleDistribution(1, map);
                        } else if (isMatchGoods == 1) {
                            toggleDistribution(0, map);
                        }
                    }
                });

                // A new order adapter is built on every goods bind; its anonymous methods capture
                // this row's goods model.
                RecyclerViewBaseAdapter<OrderListModel, SimpleViewHolder> adapter =
                        new RecyclerViewBaseAdapter<OrderListModel, SimpleViewHolder>() {
                            @Override
                            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.sweep_size_order_view, null));
                            }

                            @Override
                            protected void bindData(final SimpleViewHolder viewHolder, final OrderListModel model, int position) {
                                TextView textView =
                                        viewHolder.itemView.findViewById(R.id.tv_sweep_user_name);
                                textView.setText(model.getAccount());
                                TextView tvSweepUserPhone =
                                        viewHolder.itemView.findViewById(R.id.tv_sweep_user_phone);
                                tvSweepUserPhone.setText(model.getMobile());
                                TextView tvSweepOrderTime =
                                        viewHolder.itemView.findViewById(R.id.tv_sweep_order_time);
                                tvSweepOrderTime.setText(model.getPayTime());

                                TextView tvOrderNumber =
                                        viewHolder.itemView.findViewById(R.id.tv_order_number);
                                tvOrderNumber.setText("仓库订单号：" + model.getOrderSn());
                                TextView tvOrderPrice =
                                        viewHolder.itemView.findViewById(R.id.tv_order_price);
                                // The amount goes through its String form into BigDecimal and is
                                // rounded half-up to two places, so 12.345 shows as 12.35 and 12.5
                                // as 12.50.
                                tvOrderPrice.setText(
                                        "价格：" + new BigDecimal(String.valueOf(model.getGoodsAmount())).setScale(2,
                                                BigDecimal.ROUND_HALF_UP));
                                TextView sweepOrderNum =
                                        viewHolder.itemView.findViewById(R.id.tv_sweep_order_num);
                                sweepOrderNum.setText("×" + model.getGoodsCount());

                                TextView tvBuyerRemark =
                                        viewHolder.itemView.findViewById(R.id.tv_buyer_remark);
                                tvBuyerRemark.setText(model.getBuyerMessage());
                                TextView tvSellerRemark =
                                        viewHolder.itemView.findViewById(R.id.tv_seller_remark);
                                tvSellerRemark.setText(model.getSellerRemark());

                                final ImageView checkSelectorSon =
                                        viewHolder.itemView.findViewById(R.id.selector_son);

                                // A checked goods forces each order it binds to checked.
                                // Unchecking the goods does not clear orders here; the goods
                                // checkbox handler already did that.
                                if (goods.isGoodCheck()) {
                                    model.setOrderCheck(goods.isGoodCheck());
                                }
                                if (model.isOrderCheck()) {
                                    checkSelectorSon.setImageResource(R.mipmap.pitch_on_icon);
                                } else {
                                    checkSelectorSon.setImageResource(R.mipmap.unselected_icon);
                                }
                                checkSelectorSon.setOnClickListener(new OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // After an order toggle, updateGoodCheck sets each goods
                                        // checked exactly when all its loaded orders are checked,
                                        // and updateAllCheck then recomputes the all flag. Both
                                        // must run before the recount below so it sees the updated
                                        // goods flags.
                                        model.setOrderCheck(!model.isOrderCheck());
                                        setOrder(model.isOrderCheck());
                                        updateGoodCheck();
                                        updateAllCheck();
                                        int numI = 0;
                                        for (int i = 0; i < goodsList.size(); i++) {
                                            GoodsListModel goodsModel = goodsList.get(i);
                                            if (goodsModel.isGoodCheck()) {
                                                numI = numI + goodsModel.getGoodsNum();
                                            } else {
                                                if (goodsModel.getOrderModels() != null) {
                                                    for (int j = 0; j < goodsModel.getOrderModels().size(); j++) {
                                                        OrderListModel orderModel =
                                                                goodsModel.getOrderModels().get(j);
                                                        if (orderModel.isOrderCheck()) {
                                                            numI = numI + orderModel.getGoodsCount();
                                                        }
                                                    }
                                                } else {
                                                    // A zero may be reported for goods without loaded
                                                    // orders, but the final onCheckedCount call after
                                                    // the loop replaces it with the full total.
                                                    isAllCheck.onCheckedCount(0);
                                                }
                                            }
                                        }
                                        isAllCheck.onCheckedCount(numI);
                                        // The outer adapter is notified so every goods row rebinds
                                        // with the new goods check and all flag.
                                        StorageView.this.adapter.notifyDataSetChanged();
                                    }
                                });
                                TextView buyer = viewHolder.itemView.findViewById(R.id.btn_buyer);
                                buyer.setOnClickListener(new OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // The dialog opens only for a non-null, non-empty buyer
                                        // message; otherwise the click does nothing.
                                        if (model.getBuyerMessage() != null && !model.getBuyerMessage().equals("")) {
                                            ZAlertDialog.create(viewHolder.itemView.getContext())
                                                    .setTitle("买家备注")
                                                    .addText(model.getBuyerMessage())
                                                    .setCancelText("关闭")
                                                    .hideOkButton()
                                                    .show();
                                        }
                                    }
                                });
                            }
                        };

                // Sends this row's order list to the listener on every bind, null included.
                isAllCheck.onOrdersChecked(goods.getOrderModels());

                adapter.setDataAndNotify(goods.getOrderModels());
                orderListView.setAdapter(adapter);
                RecyclerViewUtil.setupVerticalList(orderListView,
                        getResources().getColor(R.color.color_gray_d1));
            }
        };
    }

    /**
     * One page only (setCanLoadMore(false)): no next page.
     */
    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // The query depends on delayFlay and isMatchGoods as they are when the load starts.
        return ZData.getFactory(ActionMiners.class).fetchGoodsList(delayFlay, isMatchGoods, observer);
    }

    /**
     * Distributes from the pending list (status 1) or revokes from the distributed list (status 0)
     * using the map set by setMap. The checked count is reset to 0 as soon as the confirm dialog
     * opens, before the user answers.
     */
    public void distributeSelected() {
        for (int i = 0; i < goodsList.size(); i++) {
            GoodsListModel goods = goodsList.get(i);
            if (!goods.isGoodCheck() && goods.getOrderModels() != null) {
                for (int j = 0; j < goods.getOrderModels().size(); j++) {
                    OrderListModel order = goods.getOrderModels().get(j);
                    if (order.isOrderCheck()) {
                    }
                }
            }
        }
        if (isMatchGoods == 0) {
            toggleDistribution(1, map);
        } else if (isMatchGoods == 1) {
            toggleDistribution(0, map);
        }
        isAllCheck.onCheckedCount(0);
    }

    @Override
    protected ArrayList<GoodsListModel> extractData(DataMiner dataMiner) {
        // The response list is kept in goodsList before super.extractData hands the rows to the
        // list; all selection and count methods read this field.
        goodsList =
                ((ActionMiners.GoodsListEntity) dataMiner.getData()).getResponseData();
        return super.extractData(dataMiner);
    }

    /**
     * Applies the current all flag, set earlier through setAll, to every goods and every loaded
     * order. Example: with all true and goodsNum 4 and 6 the reported count is 10; with all false
     * it is 0.
     */
    public void selectAll() {
        int length = ListUtil.getListSize(goodsList);
        int numI = 0;
        for (int i = 0; i < length; i++) {
            if (all) {
                numI = numI + goodsList.get(i).getGoodsNum();
            }
            goodsList.get(i).setGoodCheck(all);
            ArrayList<OrderListModel> models = goodsList.get(i).getOrderModels();
            if (models != null) {
                for (int j = 0; j < models.size(); j++) {
                    OrderListModel model = models.get(j);
                    model.setOrderCheck(all);
                }
            }
        }
        isAllCheck.onCheckedCount(numI);
        adapter.notifyDataSetChanged();
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    /**
     * Starts from true and drops to false on any unchecked goods, so an empty or null list yields
     * true. The count sums goodsNum over checked goods only; checked orders of unchecked goods are
     * not included here.
     */
    public void updateAllCheck() {
        boolean all = true;
        int length = ListUtil.getListSize(goodsList);
        int numI = 0;
        for (int i = 0; i < length; i++) {
            if (goodsList.get(i).isGoodCheck()) {
                numI = numI + goodsList.get(i).getGoodsNum();
            } else {
                all = goodsList.get(i).isGoodCheck();
            }
        }
        setAll(all);
        isAllCheck.onCheckedCount(numI);
        adapter.notifyDataSetChanged();
    }

    /**
     * For each goods with loaded orders, the goods check becomes true only when every order is
     * checked, and an empty order list counts as fully checked. Goods whose orders were never
     * loaded keep their current flag.
     */
    public void updateGoodCheck() {
        int length = ListUtil.getListSize(goodsList);
        for (int i = 0; i < length; i++) {
            orderModels = goodsList.get(i).getOrderModels();
            boolean all = true;
            int sub = 0;
            if (goodsList.get(i).isGoodCheck()) {
                sub = sub + goodsList.get(i).getGoodsNum();
                all = goodsList.get(i).isGoodCheck();
            }
            if (orderModels != null) {
                for (int j = 0; j < orderModels.size(); j++) {
                    OrderListModel model = orderModels.get(j);
                    if (!model.isOrderCheck()) {
                        all = model.isOrderCheck();
                    } else {
                        sub = sub + model.getGoodsCount();
                    }
                }
                goodsList.get(i).setGoodCheck(all);
            }
        }
    }

    /**
     * Supplies the request body that distributeSelected sends.
     */
    public void setMap(ArrayMap<String, Object> map) {
        this.map = map;
    }
}
