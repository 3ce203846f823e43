/*
 * Shows a pull-to-refresh list of goods awaiting purchase for the logged-in user's store, each row
 * with a check icon and an expandable nested list of purchase-order lines whose stocked quantity
 * can be edited. createDataMiner builds the query from the filter fields set through the setters,
 * and extractData resets the select-all state on the main thread before returning the response
 * list. Row check taps and setAllGoodsChecked change the models' check flags, and
 * refreshAllCheckedState reports the combined state to the listener. printItems and stockGoods
 * gather the checked rows' detail lines through getPurchasePrintRequestList, send them, and
 * refresh the list on success.
 */
package com.pririvel.seller.view.distribution;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.event.TakeGoodsTotalEvent;
import com.pririvel.seller.model.PurchasePrintRequest;
import com.pririvel.seller.model.StorePurchaseModel;
import com.pririvel.seller.service.PHPDistributionMiners;
import com.pririvel.seller.service.PurchaseMiners;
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
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ToPurchaseListView extends PTRListDataView<StorePurchaseModel> {
    /**
     * Sent unchanged with every list request; nothing in this class changes it from 1.
     */
    private int orderType = 1;
    /**
     * Filter pair for the list request, left out of the query when selectType is 4; selectType
     * starts at 0 and selectValue at null until the setters run.
     */
    private String selectValue;
    private int selectType;
    /**
     * Taken from the logged-in user on each list request and reused for image URLs and the storeId
     * of print and stock requests; it keeps its last value when no user is logged in.
     */
    private Store store;
    /**
     * 是否选中所有商品
     */
    private boolean allChecked = false;
    boolean checkMode;
    /**
     * Sent with list and print requests, but not with the stock update.
     */
    private String wmsUuid;
    /**
     * Receives the select-all state after each load and after each row check toggle.
     */
    private IsAllCheckedListener allCheckedListener;

    @Override
    protected RecyclerViewBaseAdapter<StorePurchaseModel, ?> createAdapter() {
        // One row per StorePurchaseModel; each row builds its own nested adapter for the model's
        // detail lines.
        return new RecyclerViewBaseAdapter<StorePurchaseModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.to_purchase_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final StorePurchaseModel model, int position) {
                ZRecyclerView zRecyclerView = ViewUtil.findView(holder.itemView, R.id.zRecy_list);
                View viewShow = ViewUtil.findView(holder.itemView, R.id.view_show);
                ImageView imageView = ViewUtil.findView(holder.itemView, R.id.selector_button);
                ZImageView good_image = ViewUtil.findView(holder.itemView, R.id.zimg_sweep_goods);
                TextView product_name = ViewUtil.findView(holder.itemView, R.id.tv_good_product_name);
                TextView tv_goods_amount = ViewUtil.findView(holder.itemView, R.id.tv_goods_amount);
                TextView tv_total_money = ViewUtil.findView(holder.itemView, R.id.tv_total_money);
                TextView show_detail = ViewUtil.findView(holder.itemView, R.id.tv_show_detail);

                // An image path containing "http" is used as-is; otherwise it is appended to a
                // fixed image host prefix with the store id, and with no store the URL stays
                // empty.
                String url = "";
                if (model.getGoodsImage().contains("http")) {
                    url = model.getGoodsImage();
                } else {
                    if (store != null) {
                        url = "http://images.example/store/goods/" + store.getStore_id() + "/" + model.getGoodsImage();
                    }
                }
                good_image.setImageUri(url);

                // The icon is set from the model on every bind, so a recycled holder does not keep
                // the previous row's icon.
                if (model.isGoodCheck()) {
                    imageView.setImageResource(R.mipmap.wait_receiving_pitch_on_icon);
                } else {
                    imageView.setImageResource(R.mipmap.wait_receivingunselected_icon);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips the model flag, recomputes the select-all state for the listener,
                        // then rebinds every row so the icon shows the new flag.
                        model.setGoodCheck(!model.isGoodCheck());
                        refreshAllCheckedState();
                        notifyDataSetChanged();
                    }
                });
                product_name.setText(model.getGoodsName());
                tv_goods_amount.setText("×" + model.getGoodsNum());
                tv_total_money.setText("共计：" + model.getGoodsPrice());

                // The open state lives on the model, so an expanded row stays expanded after
                // rebinding or recycling.
                if (model.isOpen()) {
                    show_detail.setText("详情↑");
                    show_detail.setTextColor(getResources().getColor(R.color.common_4));
                    zRecyclerView.setVisibility(View.VISIBLE);
                    viewShow.setVisibility(View.VISIBLE);
                } else {
                    show_detail.setText("详情↓");
                    show_detail.setTextColor(getResources().getColor(R.color.common_ee7781));
                    zRecyclerView.setVisibility(View.GONE);
                    viewShow.setVisibility(View.GONE);
                }

                show_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The new look is chosen from the nested list's current visibility rather
                        // than the flag; the two stay in step because bind sets visibility from
                        // the same flag.
                        model.setOpen(!model.isOpen());
                        if (zRecyclerView.getVisibility() == View.VISIBLE) {
                            show_detail.setText("详情↓");
                            show_detail.setTextColor(getResources().getColor(R.color.common_ee7781));
                            zRecyclerView.setVisibility(View.GONE);
                            viewShow.setVisibility(View.GONE);
                        } else {
                            show_detail.setText("详情↑");
                            show_detail.setTextColor(getResources().getColor(R.color.common_4));
                            zRecyclerView.setVisibility(View.VISIBLE);
                            viewShow.setVisibility(View.VISIBLE);
                        }
                    }
                });
                // A new nested adapter is created on each bind of the outer row and fed
                // model.getDetails() at the end of bind.
                RecyclerViewBaseAdapter<StorePurchaseModel.DetailsBean, SimpleViewHolder> recyclerViewBaseAdapter = new RecyclerViewBaseAdapter<StorePurchaseModel.DetailsBean, SimpleViewHolder>() {

                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.to_purchase_child_list_view, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, final StorePurchaseModel.DetailsBean bean, int position) {
                        EditText et_stock_num = ViewUtil.findView(holder.itemView, R.id.et_stock_num);
                        TextView tv_store_order_id = ViewUtil.findView(holder.itemView, R.id.tv_store_order_id);
                        TextView tv_store_order_num = ViewUtil.findView(holder.itemView, R.id.tv_store_order_num);
                        TextView tv_store_order_name = ViewUtil.findView(holder.itemView, R.id.tv_store_order_name);
                        TextView tv_store_order_price = ViewUtil.findView(holder.itemView, R.id.tv_store_order_price);
                        TextView tv_to_purchase_remark = ViewUtil.findView(holder.itemView, R.id.tv_to_purchase_remark);
                        View view_gone = ViewUtil.findView(holder.itemView, R.id.view_gone);
                        tv_store_order_id.setText("采购单号：" + bean.getOrderSn());
                        tv_store_order_num.setText("×" + bean.getGoodsNum());
                        tv_store_order_name.setText("用户名：" + bean.getAccount());
                        // A null tempGoodsNum means the field was never edited, so the stocked
                        // number from the server is shown; -1 means the field was left empty or
                        // invalid, so it shows blank; any other value is the user's edit.
                        if (bean.getTempGoodsNum() == null) {
                            et_stock_num.setText("" + bean.getSupplierStockedNum());
                        } else if (bean.getTempGoodsNum() == -1) {
                            et_stock_num.setText("");
                        } else {
                            et_stock_num.setText(bean.getTempGoodsNum().toString());
                        }
                        // The VIP price is shown when it is above 0, otherwise the regular price.
                        if (bean.getGoodsVipPrice() > 0) {
                            tv_store_order_price.setText("单价:" + bean.getGoodsVipPrice());
                        }else {
                            tv_store_order_price.setText("单价:" + bean.getGoodsPrice());
                        }
                        if (StringUtil.isEmpty(bean.getRemark())) {
                            tv_to_purchase_remark.setText("采购单备注：-");
                        } else {
                            tv_to_purchase_remark.setText("采购单备注：" + bean.getRemark());
                        }
                        // Hides the divider under the last detail line; with 3 details, position 2
                        // satisfies 2 >= 2 and its divider is gone.
                        if (position >= model.getDetails().size() - 1) {
                            view_gone.setVisibility(View.GONE);
                        } else {
                            view_gone.setVisibility(View.VISIBLE);

                        }
                        // Edits reach the bean only when the field loses focus, which is why
                        // ToPurchaseView moves focus away before print or stock; for example "12"
                        // is stored as 12, while "" or "abc" is stored as -1.
                        et_stock_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (!hasFocus) {
                                    // an empty or invalid entry is stored as -1
                                    int tempNum = NumberUtil.parseInt(et_stock_num.getText().toString().trim(), -1);
                                    bean.setTempGoodsNum(tempNum);
                                }
                            }
                        });
                        // The check value is the text that results from applying the edit.
                        // Returning null accepts the input; returning "" drops it. Example: with
                        // purchaseNum 5 and empty text, typing "7" gives 7, which is over 5, so it
                        // is dropped with a toast. Input that does not parse is dropped silently.
                        et_stock_num.setFilters(new InputFilter[]{new InputFilter() {
                            @Override
                            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                                try {
                                    // Rebuilds the full text after the edit from the text before
                                    // dstart, the inserted span and the text after dend; for
                                    // example dest "12" with the cursor at the end and source "3"
                                    // gives 123.
                                    int value = Integer.parseInt(dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length()).toString());
                                    // The allowed range is 0 to the line's purchaseNum, inclusive.
                                    if (isQuantityInRange(value, 0, bean.getPurchaseNum())) {
                                        return null;
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                return "";
                            }
                        }

                        });
                    }
                };
                // Vertical layout and data are set after the adapter, once per bind of the outer
                // row.
                zRecyclerView.setAdapter(recyclerViewBaseAdapter);
                RecyclerViewUtil.setupVerticalList(zRecyclerView, 0);
                recyclerViewBaseAdapter.setDataAndNotify(model.getDetails());
            }
        };
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // All query fields go into tempParams, which is sent as one JSON string under the "data"
        // key.
        ArrayMap<String, Object> params = new ArrayMap<>();
        User user = LoginManager.getLoginUser();
        if (user != null) {
            store = user.getStore();
        }
        ArrayMap<String, Object> tempParams = new ArrayMap<>();
        // Without a store, no query fields are added, so "data" carries an empty map.
        if (store != null) {
            tempParams.put("storeId", store.getStore_id());
            tempParams.put("wmsUuid", wmsUuid);
            tempParams.put("orderType", orderType);
            // selectType 4 drops both filter fields; for example selectType 2 with selectValue
            // "abc" sends both.
            if (selectType != 4) {
                tempParams.put("selectType", selectType);
                tempParams.put("selectValue", selectValue);
            }
        }
        params.put("data", ZJson.toJson(tempParams));
        // A TakeGoodsTotalEvent is posted each time a list request is built.
        EventBus.getDefault().post(new TakeGoodsTotalEvent());
        return ZData.getFactory(PHPDistributionMiners.class).getStorePurchaseList(params, observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Load-more is turned off in the constructor, so no paging request is built.
        return null;
    }

    /**
     * Builds the params before the empty check; with nothing selected it only shows a toast and
     * sends no request.
     */
    public void printItems() {
        List<PurchasePrintRequest> dataList = getPurchasePrintRequestList();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("items", dataList);
        params.put("wmsUuid", wmsUuid);
        if (store != null) {
            params.put("storeId", store.getStore_id());
        }
        if (ListUtil.isListEmpty(dataList)) {
            ToastUtil.showTextToast(getContext(), "请选择商品");
            return;
        }

        ZData.getFactory(PurchaseMiners.class).printPurchase(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The refresh is posted to the main thread through TaskUtil.postMain.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Checks for a selection first, then asks for confirmation; the update request is sent only
     * from the dialog's OK listener.
     */
    public void stockGoods() {
        List<PurchasePrintRequest> dataList = getPurchasePrintRequestList();
        if (ListUtil.isListEmpty(dataList)) {
            ToastUtil.showTextToast(getContext(), "请选择商品");
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("items", dataList);
        if (store != null) {
            params.put("storeId", store.getStore_id());
        }
        ZAlertDialog.create(getContext()).addText("确定后将同步已备货数量给用户，是否确定备货").setOkListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The OK listener reuses the params and items built before the dialog opened, so
                // edits made while it is open are not included.
                ZData.getFactory(PurchaseMiners.class).updateSupplierStockedNum(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // Toast and refresh are posted to the main thread through
                        // TaskUtil.postMain.
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showTextToast(getContext(), "同步成功");
                                refresh();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).setShowLoading(false).execute();
            }
        }).show();
    }

    /**
     * Sets every non-null row's flag and rebinds; it does not call the listener, so the caller
     * keeps its own icon in step.
     */
    public void setAllGoodsChecked(boolean AllGoodsChecked) {
        allChecked = AllGoodsChecked;
        for (StorePurchaseModel storePurchaseModel : getData()) {
            if (storePurchaseModel != null)
                storePurchaseModel.setGoodCheck(allChecked);
        }
        adapter.notifyDataSetChanged();
    }

    public interface IsAllCheckedListener {
        void onAllCheckedChanged(boolean isAllChecked);
    }

    /**
     * Each load posts a reset of the select-all state to false and reports it to the listener, so
     * the header icon clears after a refresh.
     */
    @Override
    protected ArrayList<StorePurchaseModel> extractData(DataMiner dataMiner) {
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                allChecked = false;
                if (allCheckedListener != null) {
                    allCheckedListener.onAllCheckedChanged(allChecked);
                }
            }
        });
        // Casts the miner data to the distribution entity and returns its response list as the
        // rows.
        return ((PHPDistributionMiners.StorePurchaseEntity) dataMiner.getData()).getResponseData();
    }

    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
    }

    public void setAllCheckedListener(IsAllCheckedListener allCheckedListener) {
        this.allCheckedListener = allCheckedListener;
    }

    /**
     * The result is the flag of the first non-null unchecked item, or true when every non-null
     * item is checked; an empty or all-null list gives false. For example [checked, unchecked,
     * checked] stops at the second item and gives false, while [checked, checked] gives true.
     */
    private void refreshAllCheckedState() {
        allChecked = false;
        int listSize = ListUtil.getListSize(getData());
        for (int i = 0; i < listSize; i++) {
            StorePurchaseModel item = getData().get(i);
            if (item != null) {
                allChecked = item.isGoodCheck();
                if (!item.isGoodCheck()) {
                    break;
                }
            }
        }
        if (allCheckedListener != null) {
            allCheckedListener.onAllCheckedChanged(allChecked);
        }
    }

    /**
     * 判断采购单商品数量是否在合法的范围之内
     */
    private boolean isQuantityInRange(int purchaseQuantity, int minValue, int max) {
        // Each bound is checked separately with its own toast, and only a value within minValue to
        // max inclusive passes; with max 5, the value 5 passes and 6 fails.
        boolean passOrNot = true;
        if (purchaseQuantity < minValue) {
            passOrNot = false;
            ToastUtil.showTextToast(getContext(), "不允许小于数量" + minValue);
        }
        if (purchaseQuantity > max) {
            passOrNot = false;
            ToastUtil.showTextToast(getContext(), "不允许超过采购单最大数量" + max);
        }
        return passOrNot;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public void setSelectValue(String selectValue) {
        this.selectValue = selectValue;
    }

    public void setWmsUuid(String wmsUuid) {
        this.wmsUuid = wmsUuid;
    }

    /**
     * Builds one request per non-null detail line of each checked row, holding the line id and its
     * stocked number, either edited or from the server. For example, details with tempGoodsNum
     * null (stocked 3), 4 and -1 give two requests, stocked 3 and 4; the -1 line is left out.
     */
    private List<PurchasePrintRequest> getPurchasePrintRequestList() {
        List<PurchasePrintRequest> list = new ArrayList<>();
        for (StorePurchaseModel model : getData()) {
            if (model == null || !model.isGoodCheck()) {
                continue;
            }
            for (StorePurchaseModel.DetailsBean bean : model.getDetails()) {
                if (bean == null) {
                    continue;
                }
                PurchasePrintRequest request = new PurchasePrintRequest();
                request.setId(bean.getId());
                if (bean.getTempGoodsNum() == null) {
                    request.setSupplierStockedNum(bean.getSupplierStockedNum());
                    list.add(request);
                } else if (-1 == bean.getTempGoodsNum()) {
                    // -1 marks an empty stock field; such rows are skipped
                    continue;
                } else {
                    request.setSupplierStockedNum(bean.getTempGoodsNum());
                    list.add(request);
                }
            }
        }
        return list;
    }

    public ToPurchaseListView(Context context) {
        this(context, null);
    }

    public ToPurchaseListView(Context context, AttributeSet attrs) {
        // Paging is turned off, so createLoadMoreDataMiner is never needed, and the list color is
        // set to 0.
        super(context, attrs);
        setCanLoadMore(false);
        setListColor(0);
    }

}
