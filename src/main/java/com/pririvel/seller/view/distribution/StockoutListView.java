/*
 * Shows a pull-to-refresh list of goods rows. Each row expands into order details, and each detail
 * expands into unique codes, with check marks at all three levels. The marks drive the
 * cancel-exception and print requests. A refresh first loads the display config, then the base
 * view builds the list request in createDataMiner from the filter fields the setters fill in, and
 * extractData unwraps the response. Check flags live on the model objects, and the bind code and
 * the apply/update helpers keep row, detail and code flags in step. The isNewWms flag picks the
 * endpoints and request shapes for loading, detail fetching and cancelling.
 */
package com.pririvel.seller.view.distribution;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.event.TakeGoodsTotalEvent;
import com.pririvel.seller.model.DainaCancelExp;
import com.pririvel.seller.model.OrderConfigModel;
import com.pririvel.seller.model.PrintRequestBeanForUniqueCode;
import com.pririvel.seller.model.StoreTakeGoodsDetailModel;
import com.pririvel.seller.model.StoreTakeGoodsModel;
import com.pririvel.seller.service.PHPDistributionMiners;
import com.pririvel.seller.service.PrinterSetMiners;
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
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 代发-出库列表页面
 */
public class StockoutListView extends PTRListDataView<StoreTakeGoodsModel> {
    /**
     * Only read by the cancel button handler. When isNewWms is false, zero sends a row's cancel to
     * cancelOrderGoodsAbnormal and any other value to cancelStoreGoodsAbnormal.
     */
    private int isDaina;
    /**
     * A nullable filter. It goes out with the list request and the detail request only on the
     * isNewWms path, and only when it is non-null.
     */
    Integer distributionStatus;
    private String wmsUuid;
    /**
     * A filter for the list request. Zero means the key is left out of the request entirely.
     */
    public int errorState;
    /**
     * Nullable. It is put into both the list request and the older detail request as is, even when
     * null.
     */
    private Integer printState;
    /**
     * Assigned only here in this class, so every request that carries an order type or print type
     * sends 2.
     */
    private int orderType = 2; //订单类型，默认为2
    /**
     * Sent with the list request. On the older detail path the value 4 also makes selectValue go
     * out as uniqueCodeStr.
     */
    private int selectType;
    private String selectValue;
    /**
     * Read from the logged-in user each time createDataMiner runs. Until then it is null, which
     * leaves store ids out of requests and blanks relative image paths.
     */
    private Store store;
    /**
     * Filled by refresh from the config request. If that request fails the field keeps its
     * previous value, which starts as null, and bindData then falls back to name plus spec.
     */
    private OrderConfigModel orderConfig;
    /**
     * The last computed select-all state. It is reset to false after each successful load in
     * extractData.
     */
    private boolean allChecked = false;
    /**
     * Notified with the select-all state by updateAllCheckedState and by the reset in extractData.
     */
    private WaitReceivingListView.IsAllCheckedListener allCheckedListener;
    private boolean isNewWms;
    public boolean whiteList;
    /**
     * Decides only the key name under which selectValue is sent in the list request.
     */
    boolean multiSelect;

    /**
     * Switches endpoints, request shapes, button visibility and the cancel route. createDataMiner
     * reads it, so set it before the first refresh for the first load to use the matching
     * endpoint.
     */
    public void setIsNewWms(boolean isNewWms) {
        this.isNewWms = isNewWms;
    }

    /**
     * Only consulted when isNewWms is false, where it shows or hides each row's button bar and
     * divider.
     */
    public void setIsWhiteList(boolean whiteList) {
        this.whiteList = whiteList;
    }

    public StockoutListView(Context context) {
        // Delegates to the two-argument constructor with no attributes, so both paths get the same
        // setup.
        this(context, null);
    }

    public StockoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Paging is off, which pairs with createLoadMoreDataMiner returning null.
        setCanLoadMore(false);
        setListColor(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<StoreTakeGoodsModel, ?> createAdapter() {
        // The top-level adapter has one item per goods row. Each bind wires click handlers that
        // close over that row's model and builds a fresh nested adapter for its details.
        return new RecyclerViewBaseAdapter<StoreTakeGoodsModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.stock_out_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder viewHolder, StoreTakeGoodsModel model, int position) {
                ZRecyclerView zRecyclerView = ViewUtil.findView(viewHolder.itemView, R.id.zRecy_list);
                ImageView selector_button = ViewUtil.findView(viewHolder.itemView, R.id.selector_button);
                ZImageView zimg_sweep_goods = ViewUtil.findView(viewHolder.itemView, R.id.zimg_sweep_goods);
                TextView tv_good_product_name = ViewUtil.findView(viewHolder.itemView, R.id.tv_good_product_name);
                TextView tv_goods_no = ViewUtil.findView(viewHolder.itemView, R.id.tv_goods_no);
                TextView tv_good_style_code = ViewUtil.findView(viewHolder.itemView, R.id.tv_good_style_code);
                TextView tv_goods_amount = ViewUtil.findView(viewHolder.itemView, R.id.tv_goods_amount);
                TextView tv_total_money = ViewUtil.findView(viewHolder.itemView, R.id.tv_total_money);
                TextView tv_show_detail = ViewUtil.findView(viewHolder.itemView, R.id.tv_show_detail);
                View view_show = ViewUtil.findView(viewHolder.itemView, R.id.view_show);
                LinearLayout ll_layout_btn = ViewUtil.findView(viewHolder.itemView, R.id.ll_layout_btn);
                TextView tv_memo = ViewUtil.findView(viewHolder.itemView, R.id.tv_memo);
                TextView tv_cancle_out_of_stock = ViewUtil.findView(viewHolder.itemView, R.id.tv_cancle_out_of_stock);
                View view = ViewUtil.findView(viewHolder.itemView, R.id.view);

                // With isNewWms the button bar and its divider always show. Otherwise both follow
                // the whitelist flag.
                if (isNewWms) {
                    ll_layout_btn.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                } else {
                    ll_layout_btn.setVisibility(whiteList ? View.VISIBLE : View.GONE);
                    view.setVisibility(whiteList ? View.VISIBLE : View.GONE);
                }

                // The memo is cleared explicitly when there is no reason, because the holder may
                // be reused from a row that had one.
                if (!TextUtils.isEmpty(model.getErrorReason())) {
                    tv_memo.setText(model.getErrorReason());
                } else {
                    tv_memo.setText("");
                }
                // This is a single-row cancel with isAll false. Each target method still needs the
                // row, or some of its codes, to be checked; otherwise it only shows the
                // select-first toast.
                tv_cancle_out_of_stock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isNewWms) {
                            cancelUniqueCodeAbnormal(false, model);
                        } else {
                            if (isDaina == 0) {
                                cancelOrderGoodsAbnormal(false, model);
                            } else {
                                cancelStoreGoodsAbnormal(false, model);
                            }
                        }
                    }
                });
                // A value containing "http" is used as a full URL. Anything else is treated as a
                // file name under the store's image path, joined with the store id and a slash.
                // Without a store the image is blank and the preview tap below does nothing.
                final String goodsImage;
                if (model.getGoodsImage().contains("http")) {
                    goodsImage = model.getGoodsImage();
                } else {
                    if (store != null) {
                        goodsImage = "http://img.shop.example/store/goods/" + store.getStore_id() + "/" + model.getGoodsImage();
                    } else {
                        goodsImage = "";
                    }
                }
                zimg_sweep_goods.setImageUri(goodsImage);
                // Opens the previewer on a one-item list at index 0, and only when the computed
                // URL is non-empty.
                zimg_sweep_goods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtil.isEmpty(goodsImage)) {
                            ArrayList<String> list = new ArrayList<>();
                            list.add(goodsImage);
                            getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), list, 0, false));
                        }
                    }
                });
                tv_goods_amount.setText("×" + model.getGoodsNum());
                tv_total_money.setText("共计：" + model.getGoodsTotalPrice());
                //判断显示的商品名称商品规格
                if (orderConfig != null && StringUtil.isNotEmpty(orderConfig.getShowConfig())) {
                    //商品名称
                    if (orderConfig.isShowGoodsName() && orderConfig.isShowGoodsSpce()) {//显示商品名称+商品规格
                        tv_good_product_name.setText(model.getGoodsName() + model.getGoodsSpec());
                        tv_good_product_name.setVisibility(View.VISIBLE);
                    } else if (orderConfig.isShowGoodsName() && !orderConfig.isShowGoodsSpce()) {
                        tv_good_product_name.setText(model.getGoodsName());
                        tv_good_product_name.setVisibility(View.VISIBLE);
                    } else if (!orderConfig.isShowGoodsName() && orderConfig.isShowGoodsSpce()) {
                        tv_good_product_name.setText(model.getGoodsSpec());
                        tv_good_product_name.setVisibility(View.VISIBLE);
                    } else {
                        tv_good_product_name.setVisibility(View.GONE);
                    }
                    //商品编码
                    if (orderConfig.isShowGoodsCode()) {
                        tv_goods_no.setText("编码：" + model.getGoodsCode());
                        tv_goods_no.setVisibility(View.VISIBLE);
                    } else {
                        tv_goods_no.setVisibility(View.GONE);
                    }
                    //款式编码
                    if (orderConfig.isShowGoodsStyleCode()) {
                        tv_good_style_code.setText("款式编码：" + model.getStyleCode());
                        tv_good_style_code.setVisibility(View.VISIBLE);
                    } else {
                        tv_good_style_code.setVisibility(View.GONE);
                    }
                } else {
                    //默认品名加规格
                    tv_good_product_name.setText(model.getGoodsName() + model.getGoodsSpec());
                    tv_good_product_name.setVisibility(View.VISIBLE);
                    tv_goods_no.setVisibility(View.GONE);
                }
                // The icon only mirrors the row flag. The flag itself is recomputed by
                // applyGoodCheck after child clicks.
                if (model.isGoodCheck()) {
                    selector_button.setImageResource(R.mipmap.wait_receiving_pitch_on_icon);
                } else {
                    selector_button.setImageResource(R.mipmap.wait_receivingunselected_icon);
                }
                // Toggling a row pushes the new value down to every loaded detail and each of its
                // codes, so all three levels agree. A row whose details were never loaded only
                // changes its own flag. updateAllCheckedState then recomputes the select-all state
                // before the list redraws.
                selector_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        model.setGoodCheck(!model.isGoodCheck());
                        if (model.getStoreTakeGoodsDetailModels() != null) {
                            for (StoreTakeGoodsDetailModel goodsDetailModel : model.getStoreTakeGoodsDetailModels()) {
                                if (goodsDetailModel != null) {
                                    goodsDetailModel.setOrderCheck(model.isGoodCheck());
                                    if (goodsDetailModel.getUniqueCodeList() != null) {
                                        for (StoreTakeGoodsDetailModel.UniqueCodeListModel codeListModel : goodsDetailModel.getUniqueCodeList()) {
                                            if (codeListModel != null) {
                                                codeListModel.setSelectCode(goodsDetailModel.isOrderCheck());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        updateAllCheckedState();
                        notifyDataSetChanged();
                    }
                });
                // The expanded state is kept on the model, so it survives rebinding and recycling
                // of the holder.
                if (model.isOpen()) {
                    tv_show_detail.setText("详情↑");
                    tv_show_detail.setTextColor(getResources().getColor(R.color.common_4));
                    zRecyclerView.setVisibility(View.VISIBLE);
                    view_show.setVisibility(View.VISIBLE);
                } else {
                    tv_show_detail.setText("详情↓");
                    tv_show_detail.setTextColor(getResources().getColor(R.color.common_ee7781));
                    zRecyclerView.setVisibility(View.GONE);
                    view_show.setVisibility(View.GONE);
                }
                tv_show_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The open flag flips first, so the redraw at the end shows the new state
                        // at once. While the row's detail list is still null, every toggle,
                        // opening or closing, starts a fetch. A success sets the list and redraws
                        // again. A failed fetch leaves the list null, so the next toggle fetches
                        // again.
                        model.setOpen(!model.isOpen());
                        if (model.getStoreTakeGoodsDetailModels() == null) {
                            if (isNewWms) {
                                // The isNewWms detail request is a plain map: the row's code list,
                                // the store id when known, wmsUuid, the order type, and the status
                                // filter when it is set.
                                ArrayMap<String, Object> params = new ArrayMap<>();
                                params.put("codeList", model.getCodeList());
                                if (store != null) {
                                    params.put("storeId", store.getStore_id());
                                }
                                params.put("wmsUuid", wmsUuid);
                                params.put("orderType", orderType);
                                if (distributionStatus != null) {
                                    params.put("distributionStatus", distributionStatus);
                                }

                                // The response is applied through TaskUtil.postMain because it
                                // replaces adapter data and redraws. The notify inside resolves to
                                // the outer row adapter.
                                ZData.getFactory(PHPDistributionMiners.class).getDistributionOrderList(params, new DataMiner.DataMinerObserver() {
                                    @Override
                                    public void onDataSuccess(final DataMiner dataMiner) {
                                        TaskUtil.postMain(new Runnable() {
                                            @Override
                                            public void run() {
                                                ArrayList<StoreTakeGoodsDetailModel> responseData = ((PHPDistributionMiners.StoreTakeGoodsDetailEntity) dataMiner.getData()).getResponseData();
                                                model.setStoreTakeGoodsDetailModels(responseData);
                                                notifyDataSetChanged();
                                            }
                                        });
                                    }

                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                        return false;
                                    }
                                }).setShowLoading(false).execute();
                            } else {
                                // The older detail request wraps its fields into one JSON string
                                // under the key data. It selects details by the row's
                                // comma-separated take-goods detail ids.
                                ArrayMap<String, Object> params = new ArrayMap<String, Object>();
                                ArrayMap<String, Object> data = new ArrayMap<String, Object>();
                                params.put("orderType", orderType);
                                params.put("takeGoodsDetailIds", model.getTakeGoodsDetailsIds());
                                params.put("printState", printState);
                                // Select type 4 is the only case that forwards selectValue here,
                                // under the name uniqueCodeStr.
                                if (selectType == 4) {
                                    params.put("uniqueCodeStr", selectValue);
                                }
                                data.put("data", ZJson.toJson(params));
                                ZData.getFactory(PHPDistributionMiners.class).getStoreAppTakeGoodsDetail(data, new DataMiner.DataMinerObserver() {
                                    @Override
                                    public void onDataSuccess(final DataMiner dataMiner) {
                                        TaskUtil.postMain(new Runnable() {
                                            @Override
                                            public void run() {
                                                ArrayList<StoreTakeGoodsDetailModel> responseData = ((PHPDistributionMiners.StoreTakeGoodsDetailEntity) dataMiner.getData()).getResponseData();
                                                model.setStoreTakeGoodsDetailModels(responseData);
                                                notifyDataSetChanged();
                                            }
                                        });
                                    }

                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                        return false;
                                    }
                                }).setShowLoading(false).execute();
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
                // A new nested adapter is made on every bind of the row. Its data is the row's
                // detail list, which is null until the first fetch returns.
                RecyclerViewBaseAdapter<StoreTakeGoodsDetailModel, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<StoreTakeGoodsDetailModel, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.stock_out_child_list_view, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder viewHolder, StoreTakeGoodsDetailModel detail, int position2) {
                        ImageView son_selector_button = ViewUtil.findView(viewHolder.itemView, R.id.son_selector_button);
                        TextView tv_store_order_id = ViewUtil.findView(viewHolder.itemView, R.id.tv_store_order_id);
                        TextView tv_store_order_num = ViewUtil.findView(viewHolder.itemView, R.id.tv_store_order_num);
                        TextView tv_store_order_name = ViewUtil.findView(viewHolder.itemView, R.id.tv_store_order_name);
                        TextView tv_store_order_price = ViewUtil.findView(viewHolder.itemView, R.id.tv_store_order_price);
                        TextView tv_buyer_remark = ViewUtil.findView(viewHolder.itemView, R.id.tv_buyer_remark);
                        TextView tv_seller_remark = ViewUtil.findView(viewHolder.itemView, R.id.tv_seller_remark);
                        TextView tv_order_remark = ViewUtil.findView(viewHolder.itemView, R.id.tv_order_remark);
                        View view_gone = ViewUtil.findView(viewHolder.itemView, R.id.view_gone);
                        TextView tv_show_detail_code = ViewUtil.findView(viewHolder.itemView, R.id.tv_show_detail_code);
                        ZRecyclerView recycler_code_list = ViewUtil.findView(viewHolder.itemView, R.id.recycler_code_list);
                        // The label is fixed text; this field does not show the order id.
                        tv_store_order_id.setText("全选");
                        tv_store_order_num.setText("×" + detail.getGoodsCount());
                        tv_store_order_name.setText("用户名:" + detail.getAccount());
                        tv_store_order_price.setText("价格:" + detail.getGoodsAmount());
                        // Toggles only this detail's code list. The notify call resolves to this
                        // nested detail adapter, not to the outer list.
                        tv_show_detail_code.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //展开/收起
                                detail.setOpen(!detail.isOpen());
                                notifyDataSetChanged();
                            }
                        });
                        if (detail.isOpen()) {
                            tv_show_detail_code.setText("↑");
                            tv_show_detail_code.setTextColor(getResources().getColor(R.color.common_4));
                            recycler_code_list.setVisibility(View.VISIBLE);
                        } else {
                            tv_show_detail_code.setText("↓");
                            tv_show_detail_code.setTextColor(getResources().getColor(R.color.common_ee7781));
                            recycler_code_list.setVisibility(View.GONE);
                        }
                        // Empty remarks show a dash after the label instead of being hidden; the
                        // same rule holds for the two remarks below.
                        if (StringUtil.isEmpty(detail.getBuyerMessage())) {
                            tv_buyer_remark.setText("买家备注:" + "-");
                        } else {
                            tv_buyer_remark.setText("买家备注:" + detail.getBuyerMessage());
                        }
                        if (StringUtil.isEmpty(detail.getSellerRemark())) {
                            tv_seller_remark.setText("卖家备注:" + "-");
                        } else {
                            tv_seller_remark.setText("卖家备注:" + detail.getSellerRemark());
                        }
                        if (StringUtil.isEmpty(detail.getOrderRemark())) {
                            tv_order_remark.setText("订单备注:" + "-");
                        } else {
                            tv_order_remark.setText("订单备注:" + detail.getOrderRemark());
                        }
                        // Hides the divider on the last detail. With 3 details, positions 0 and 1
                        // show it and position 2 hides it.
                        if (position2 >= model.getStoreTakeGoodsDetailModels().size() - 1) {
                            view_gone.setVisibility(View.GONE);
                        } else {
                            view_gone.setVisibility(View.VISIBLE);
                        }
                        // While the row is checked, binding forces each detail checked too. A
                        // detail leaves that state only through its own button, which also
                        // recomputes the row flag.
                        if (model.isGoodCheck()) {
                            detail.setOrderCheck(model.isGoodCheck());
                        }
                        if (detail.isOrderCheck()) {
                            son_selector_button.setImageResource(R.mipmap.wait_receiving_pitch_on_icon);
                        } else {
                            son_selector_button.setImageResource(R.mipmap.wait_receivingunselected_icon);
                        }
                        // Toggling a detail pushes the value to its codes, then applyGoodCheck
                        // recomputes the row from all its details and redraws the outer list. The
                        // second notify refreshes this detail adapter. Example: in a checked row
                        // with details D1 and D2, tapping D1 sets D1 and its codes false, so the
                        // row turns unchecked.
                        son_selector_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                detail.setOrderCheck(!detail.isOrderCheck());
                                if (detail.getUniqueCodeList() != null) {
                                    for (StoreTakeGoodsDetailModel.UniqueCodeListModel codeListModel : detail.getUniqueCodeList()) {
                                        if (codeListModel != null)
                                            codeListModel.setSelectCode(detail.isOrderCheck());
                                    }
                                }
                                applyGoodCheck(model);
                                notifyDataSetChanged();
                            }
                        });
                        //二级唯一码
                        RecyclerViewBaseAdapter<StoreTakeGoodsDetailModel.UniqueCodeListModel, SimpleViewHolder> codeAdapter = new RecyclerViewBaseAdapter<StoreTakeGoodsDetailModel.UniqueCodeListModel, SimpleViewHolder>() {
                            @Override
                            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.wait_receiving_code_list_view, null));
                            }

                            @Override
                            protected void bindData(SimpleViewHolder viewHolder, StoreTakeGoodsDetailModel.UniqueCodeListModel uniqueCode, int position1) {
                                TextView tv_goods_code = viewHolder.itemView.findViewById(R.id.tv_goods_code);
                                tv_goods_code.setText("商品唯一码：" + uniqueCode.getUniqueCode());
                                ImageView selector_code = viewHolder.itemView.findViewById(R.id.selector_code);
                                TextView tv_printer_status = viewHolder.itemView.findViewById(R.id.tv_printer_status);
                                // The printed marker shows only when the code's print state equals
                                // 1.
                                tv_printer_status.setVisibility(uniqueCode.getPrintState() == 1 ? View.VISIBLE : View.GONE);
                                // A long press copies the code text to the clipboard and returns
                                // true, so the press is consumed and no click follows.
                                tv_goods_code.setOnLongClickListener(new OnLongClickListener() {
                                    @Override
                                    public boolean onLongClick(View v) {
                                        Utils.copyToClipboard(uniqueCode.getUniqueCode(), getContext());
                                        ToastUtil.showTextToastAsync(getContext(), "复制成功");
                                        return true;
                                    }
                                });
                                // The same downward rule as for details: a checked detail marks
                                // each of its codes selected while binding.
                                if (detail.isOrderCheck()) {
                                    uniqueCode.setSelectCode(true);
                                }
                                if (uniqueCode.isSelectCode()) {
                                    selector_code.setImageResource(R.mipmap.wait_receiving_pitch_on_icon);
                                } else {
                                    selector_code.setImageResource(R.mipmap.wait_receivingunselected_icon);
                                }
                                // A code tap recomputes upward: applyOrderCheck sets the detail
                                // from its codes, then applyGoodCheck sets the row from its
                                // details. The field is qualified because the local variable
                                // adapter in the enclosing bind shadows it. Example: with codes A
                                // and B both selected, tapping A makes A false, the detail false
                                // and the row false.
                                selector_code.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        uniqueCode.setSelectCode(!uniqueCode.isSelectCode());
                                        applyOrderCheck(detail);
                                        applyGoodCheck(model);
                                        StockoutListView.this.adapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        };
                        codeAdapter.setDataAndNotify(detail.getUniqueCodeList());
                        recycler_code_list.setAdapter(codeAdapter);
                        RecyclerViewUtil.setupVerticalList(recycler_code_list, 0);
                    }
                };
                // Binds the row's details. Before the fetch returns, this list is null.
                adapter.setDataAndNotify(model.getStoreTakeGoodsDetailModels());
                zRecyclerView.setAdapter(adapter);
                RecyclerViewUtil.setupVerticalList(zRecyclerView, 0);
            }
        };
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // Builds the list request. The store is read again from the login state each time. With no
        // store, the request map stays empty and none of the filters are sent.
        ArrayMap<String, Object> params = new ArrayMap<>();
        User user = LoginManager.getLoginUser();
        if (user != null) {
            store = user.getStore();
        }
        ArrayMap<String, Object> requestData = new ArrayMap<>();
        if (store != null) {
            requestData.put("storeId", store.getStore_id());
            requestData.put("wmsUuid", wmsUuid);
            requestData.put("orderType", orderType);
            requestData.put("selectType", selectType);
            // One value goes out under one of two key names: selectValues when multiSelect is set,
            // selectValue otherwise.
            requestData.put(multiSelect ? "selectValues" : "selectValue", selectValue);
            if (errorState != 0){
                requestData.put("errorState", errorState);
            }
            // printState is put even when it is null.
            requestData.put("printState", printState);
            if (isNewWms) {
                if (distributionStatus != null) {
                    requestData.put("distributionStatus", distributionStatus);
                }
            }
        }
        // The JSON wrapper is built before the branch, but only the older endpoint uses it.
        params.put("data", ZJson.toJson(requestData));

        // An event is posted each time a list request is built, before that request runs.
        EventBus.getDefault().post(new TakeGoodsTotalEvent());
        // New WMS passes requestData as is. The older endpoint gets the JSON-wrapped params built above.
        if (isNewWms) {
            return ZData.getFactory(PHPDistributionMiners.class).getDistributionGoodsList(requestData, observer).setShowLoading(false);
        }
        return ZData.getFactory(PHPDistributionMiners.class).getStoreAppTakeGoodsList(params, observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // One page only (setCanLoadMore(false)): no next page.
        return null;
    }

    /**
     * Fetches the display config by wmsUuid before reloading. Both callbacks call the base
     * refresh, so the list reloads even when the config request fails; orderConfig then keeps its
     * previous value.
     */
    @Override
    public void refresh() {
        ArrayMap<String, Object> orderConfig = new ArrayMap<>();
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("uuid", wmsUuid);
        orderConfig.put("data", ZJson.toJson(data));
        ZData.getFactory(PHPDistributionMiners.class).getOrderConfig(orderConfig, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                PHPDistributionMiners.OrderConfigEntity entity = (PHPDistributionMiners.OrderConfigEntity) dataMiner.getData();
                StockoutListView.this.orderConfig = entity.getResponseData();
                StockoutListView.super.refresh();
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                StockoutListView.super.refresh();
                return false;
            }
        }).setShowLoading(false).execute();
    }

    //判断一级商品的选择状态
    private void applyGoodCheck(StoreTakeGoodsModel model) {
        // The row becomes checked only if every loaded detail is checked. An empty detail list
        // counts as all checked, and a null list leaves the flag unchanged. The method then
        // redraws the whole list and recomputes the select-all state, so callers need neither
        // step. Example: details true and false give false.
        if (model.getStoreTakeGoodsDetailModels() != null) {
            boolean isAllchecked = true;
            for (int i = 0; i < model.getStoreTakeGoodsDetailModels().size(); i++) {
                StoreTakeGoodsDetailModel storeTakeGoodsDetailModel = model.getStoreTakeGoodsDetailModels().get(i);
                if (!storeTakeGoodsDetailModel.isOrderCheck()) {
                    isAllchecked = false;
                }
            }
            model.setGoodCheck(isAllchecked);
        }
        adapter.notifyDataSetChanged();
        updateAllCheckedState();
    }

    //判断列表单个商品全选
    private void updateAllCheckedState() {
        // The scan stops at the first unchecked row, so the result is true only when every
        // non-null row is checked and at least one exists. An empty list gives false. Example:
        // rows true, true, false give false, while true, true give true. The listener hears the
        // result on every call, even when it has not changed.
        boolean isAll = false;
        int size = ListUtil.getListSize(getData());
        for (int i = 0; i < size; i++) {
            StoreTakeGoodsModel storeTakeGoodsModel = getData().get(i);
            if (storeTakeGoodsModel != null) {
                isAll = storeTakeGoodsModel.isGoodCheck();
                if (!storeTakeGoodsModel.isGoodCheck()) {
                    break;
                }
            }
        }
        allChecked = isAll;
        if (allCheckedListener != null) {
            allCheckedListener.onAllCheckedChanged(allChecked);
        }
    }

    //判断二级订单的选择状态
    private void applyOrderCheck(StoreTakeGoodsDetailModel model) {
        // The detail becomes checked only when every code is selected. An empty list gives true,
        // and a null list leaves the flag unchanged. Nothing is redrawn here; the caller does
        // that.
        if (model.getUniqueCodeList() != null) {
            boolean isAllchecked = true;
            for (int i = 0; i < model.getUniqueCodeList().size(); i++) {
                StoreTakeGoodsDetailModel.UniqueCodeListModel codeListModels = model.getUniqueCodeList().get(i);
                if (!codeListModels.isSelectCode()) {
                    isAllchecked = false;
                }
            }
            model.setOrderCheck(isAllchecked);
        }
    }

    @Override
    protected ArrayList<StoreTakeGoodsModel> extractData(DataMiner dataMiner) {
        // Unwraps the row list from the response entity. The select-all reset is posted to the
        // main thread on every successful load, so the listener sees false after each reload.
        ArrayList<StoreTakeGoodsModel> data = ((PHPDistributionMiners.StoreTakeGoodsEntity) dataMiner.getData())
                .getResponseData();
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                allChecked = false;
                if (allCheckedListener != null) {
                    allCheckedListener.onAllCheckedChanged(false);
                }
            }
        });
        return data;
    }

    //取消异常所需的拿货明细
    public ArrayList<DainaCancelExp> getDainaCancelExps(boolean isAll, StoreTakeGoodsModel storeTakeGoodsModel) {
        // With isAll, ids come from every checked row; otherwise only from the given row, and only
        // if it is checked. Each comma-separated id becomes one entry, so "12,15" gives entries 12
        // and 15. A piece that is not an integer makes parseInt throw NumberFormatException.
        // Duplicate ids across rows are all kept.
        ArrayList<DainaCancelExp> dainaCancelExps = new ArrayList<>();
        if (isAll) {
            int size = ListUtil.getListSize(getData());
            for (int i = 0; i < size; i++) {
                StoreTakeGoodsModel goodsModel = getData().get(i);
                if (null != goodsModel) {
                    // An unchecked row is skipped even if some of its details are checked; only
                    // the row flag counts here.
                    if (!goodsModel.isGoodCheck()) continue;
                    String takeGoodsDetailIds = goodsModel.getTakeGoodsDetailsIds();
                    if (StringUtil.isNotEmpty(takeGoodsDetailIds)) {
                        String[] split = takeGoodsDetailIds.split(",");
                        if (split != null && split.length > 0) {
                            for (int j = 0; j < split.length; j++) {
                                DainaCancelExp dainaCancelExp = new DainaCancelExp(Integer.parseInt(split[j]));
                                dainaCancelExps.add(dainaCancelExp);
                            }
                        }
                    }
                }
            }
        } else {
            if (null != storeTakeGoodsModel) {
                if (storeTakeGoodsModel.isGoodCheck()) {
                    String takeGoodsDetailIds = storeTakeGoodsModel.getTakeGoodsDetailsIds();
                    if (StringUtil.isNotEmpty(takeGoodsDetailIds)) {
                        String[] split = takeGoodsDetailIds.split(",");
                        if (split != null && split.length > 0) {
                            for (int j = 0; j < split.length; j++) {
                                DainaCancelExp dainaCancelExp = new DainaCancelExp(Integer.parseInt(split[j]));
                                dainaCancelExps.add(dainaCancelExp);
                            }
                        }
                    }
                }
            }
        }
        return dainaCancelExps;
    }

    //取消异常所需的订单商品id
    public ArrayList<Integer> collectOmsOrderGoodsIds(boolean isAll, StoreTakeGoodsModel storeTakeGoodsModel) {
        // Follows the same selection rules as getDainaCancelExps: only checked rows count. It
        // reads the row's order-goods id string and returns bare integers, so "7,9" gives [7, 9].
        ArrayList<Integer> orderGoodsIds = new ArrayList<>();
        if (isAll) {
            int size = ListUtil.getListSize(getData());
            for (int i = 0; i < size; i++) {
                StoreTakeGoodsModel goodsModel = getData().get(i);
                if (null != goodsModel) {
                    if (!goodsModel.isGoodCheck()) continue;
                    String detailIds = goodsModel.getOmsOrderGoodsIds();
                    if (StringUtil.isNotEmpty(detailIds)) {
                        String[] split = detailIds.split(",");
                        if (split != null && split.length > 0) {
                            for (int j = 0; j < split.length; j++) {
                                orderGoodsIds.add(Integer.parseInt(split[j]));
                            }
                        }
                    }
                }
            }
        } else {
            if (null != storeTakeGoodsModel) {
                if (storeTakeGoodsModel.isGoodCheck()) {
                    String detailIds = storeTakeGoodsModel.getOmsOrderGoodsIds();
                    if (StringUtil.isNotEmpty(detailIds)) {
                        String[] split = detailIds.split(",");
                        if (split != null && split.length > 0) {
                            for (int j = 0; j < split.length; j++) {
                                orderGoodsIds.add(Integer.parseInt(split[j]));
                            }
                        }
                    }
                }
            }
        }
        return orderGoodsIds;
    }

    //出库列表取消异常
    public void cancelOrderGoodsAbnormal(boolean isAll, StoreTakeGoodsModel storeTakeGoodsModel) {
        // An empty result stops with a select-first toast and no dialog. That happens when nothing
        // is checked or the checked rows carry no ids.
        final ArrayList<Integer> orderGoodsIds = collectOmsOrderGoodsIds(isAll, storeTakeGoodsModel);
        if (ListUtil.isListEmpty(orderGoodsIds)) {
            ToastUtil.showTextToastAsync(getContext(), "请先选择商品");
            return;
        }
        ZAlertDialog dialog = ZAlertDialog.create(getContext());
        DelistVerifyView delistVerifyView = new DelistVerifyView(getContext());
        // The dialog shows how many ids will be sent.
        delistVerifyView.setData(orderGoodsIds.size());
        delistVerifyView.setMemo("取消异常，商品状态将变更成待拿货，且同步用户，是否确认取消异常");
        // The request is built only when OK is pressed, from the list captured before the dialog
        // opened. On success a toast shows and refresh runs on the main thread, which reloads both
        // the config and the list.
        dialog.addContentView(delistVerifyView).hideTitle().setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("orderGoodsIds", orderGoodsIds);
                ZData.getFactory(PrinterSetMiners.class).cancelWavesPickStock(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showTextToastAsync(getContext(), "取消异常成功");
                                refresh();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).setShowLoading(false).execute();
            }
        }).show();
    }

    //按唯一码取消异常
    public void cancelUniqueCodeAbnormal(boolean isAll, StoreTakeGoodsModel storeTakeGoodsModel) {
        // Collects individual unique codes, so the count in the dialog is the number of code
        // entries, not rows.
        final ArrayList<ArrayMap<String, Object>> uniqueCodeExcList = collectUniqueCodeMaps(isAll, storeTakeGoodsModel);
        if (ListUtil.isListEmpty(uniqueCodeExcList)) {
            ToastUtil.showTextToastAsync(getContext(), "请先选择商品");
            return;
        }
        ZAlertDialog dialog = ZAlertDialog.create(getContext());
        DelistVerifyView delistVerifyView = new DelistVerifyView(getContext());
        delistVerifyView.setData(uniqueCodeExcList.size());
        delistVerifyView.setMemo("取消异常，商品状态将变更成待拿货，且同步用户，是否确认取消异常");
        dialog.addContentView(delistVerifyView).hideTitle().setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("uniqueCodeExcList", uniqueCodeExcList);
                // Each entry sent is a small map holding one code and its uuid.
                ZData.getFactory(PrinterSetMiners.class).cancelExcPrint(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showTextToastAsync(getContext(), "取消异常成功");
                                refresh();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).setShowLoading(false).execute();
            }
        }).show();
    }

    /**
     * A checked row contributes its whole row-level code list, using getCode, whether or not its
     * details were loaded. An unchecked row contributes only the selected codes in its loaded
     * details, using getUniqueCode, so it adds nothing if its details were never fetched. Example:
     * an unchecked row with loaded codes A selected and B not gives one map with code A and its
     * uuid. isAll scans every row; otherwise only the given one.
     */
    private ArrayList<ArrayMap<String, Object>> collectUniqueCodeMaps(boolean isAll, StoreTakeGoodsModel storeTakeGoodsModel) {
        ArrayList<ArrayMap<String, Object>> orderGoodsIds = new ArrayList<>();
        if (isAll) {
            int size = ListUtil.getListSize(getData());
            for (int i = 0; i < size; i++) {
                StoreTakeGoodsModel goodsModel = getData().get(i);
                if (null != goodsModel) {
                    if (goodsModel.isGoodCheck()) {
                        ArrayList<StoreTakeGoodsModel.UniqueCodeList> codeList = goodsModel.getUniqueCodeList();
                        if (codeList != null) {
                            for (StoreTakeGoodsModel.UniqueCodeList codeListModel : codeList) {
                                ArrayMap<String, Object> params = new ArrayMap<>();
                                params.put("code", codeListModel.getCode());
                                params.put("uuid", codeListModel.getUuid());
                                orderGoodsIds.add(params);
                            }
                        }
                    } else {
                        ArrayList<StoreTakeGoodsDetailModel> detailModels = goodsModel.getStoreTakeGoodsDetailModels();
                        if (detailModels != null) {
                            for (int j = 0; j < detailModels.size(); j++) {
                                StoreTakeGoodsDetailModel detailModel = detailModels.get(j);
                                if (detailModel != null) {
                                    ArrayList<StoreTakeGoodsDetailModel.UniqueCodeListModel> codeList = detailModel.getUniqueCodeList();
                                    if (codeList != null) {
                                        for (StoreTakeGoodsDetailModel.UniqueCodeListModel codeListModel : codeList) {
                                            if (codeListModel.isSelectCode()) {
                                                ArrayMap<String, Object> params = new ArrayMap<>();
                                                params.put("code", codeListModel.getUniqueCode());
                                                params.put("uuid", codeListModel.getUuid());
                                                orderGoodsIds.add(params);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (null != storeTakeGoodsModel) {
                if (storeTakeGoodsModel.isGoodCheck()) {
                    ArrayList<StoreTakeGoodsModel.UniqueCodeList> codeList = storeTakeGoodsModel.getUniqueCodeList();
                    if (codeList != null) {
                        for (StoreTakeGoodsModel.UniqueCodeList codeListModel : codeList) {
                            ArrayMap<String, Object> params = new ArrayMap<>();
                            params.put("code", codeListModel.getCode());
                            params.put("uuid", codeListModel.getUuid());
                            orderGoodsIds.add(params);
                        }
                    }
                } else {
                    ArrayList<StoreTakeGoodsDetailModel> model = storeTakeGoodsModel.getStoreTakeGoodsDetailModels();
                    if (model != null) {
                        for (int j = 0; j < model.size(); j++) {
                            StoreTakeGoodsDetailModel detailModel = model.get(j);
                            if (detailModel != null) {
                                ArrayList<StoreTakeGoodsDetailModel.UniqueCodeListModel> codeList = detailModel.getUniqueCodeList();
                                if (codeList != null) {
                                    for (StoreTakeGoodsDetailModel.UniqueCodeListModel codeListModel : codeList) {
                                        if (codeListModel.isSelectCode()) {
                                            ArrayMap<String, Object> params = new ArrayMap<>();
                                            params.put("code", codeListModel.getUniqueCode());
                                            params.put("uuid", codeListModel.getUuid());
                                            orderGoodsIds.add(params);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return orderGoodsIds;
    }

    //代发列表取消异常
    public void cancelStoreGoodsAbnormal(boolean isAll, StoreTakeGoodsModel something) {
        // The detail ids come from getDainaCancelExps, so only checked rows count. The request
        // also carries the store id when a store is known.
        final ArrayList<DainaCancelExp> dainaCancelExps = getDainaCancelExps(isAll, something);
        if (ListUtil.isListEmpty(dainaCancelExps)) {
            ToastUtil.showTextToastAsync(getContext(), "请先选择商品");
            return;
        }
        ZAlertDialog dialog = ZAlertDialog.create(getContext());
        DelistVerifyView delistVerifyView = new DelistVerifyView(getContext());
        delistVerifyView.setData(dainaCancelExps.size());
        delistVerifyView.setMemo("取消异常，商品状态将变更成待拿货，且同步用户，是否确认取消异常");
        dialog.addContentView(delistVerifyView).hideTitle().setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("storeGoodsAdds", dainaCancelExps);
                if (store != null) {
                    params.put("storeId", store.getStore_id());
                }

                ZData.getFactory(PrinterSetMiners.class).cancelExpiration(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showTextToastAsync(getContext(), "取消异常成功");
                                refresh();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).setShowLoading(false).execute();
            }
        }).show();
    }

    /**
     * Used by the config request, the list request, the isNewWms detail request and printing. Set
     * it before refresh.
     */
    public void setWmsUuid(String wmsUuid) {
        this.wmsUuid = wmsUuid;
    }

    /**
     * Read at the next list request; call refresh afterwards for the change to show.
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    /**
     * Read at the next list request, where zero drops the key.
     */
    public void setErrorState(int errorState) {
        this.errorState = errorState;
    }

    /**
     * Read by the next list request and by later older-path detail fetches.
     */
    public void setPrintState(Integer printState) {
        this.printState = printState;
    }

    /**
     * Read by the next list request and by the older detail fetch, where 4 adds uniqueCodeStr.
     */
    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    /**
     * Sent by the next list request, and by the older detail fetch when select type is 4.
     */
    public void setSelectValue(String selectValue) {
        this.selectValue = selectValue;
    }

    /**
     * Only affects the cancel route, and only when isNewWms is false.
     */
    public void setIsDaina(int isDaina) {
        this.isDaina = isDaina;
    }

    /**
     * Sets the row, detail and loaded unique-code flags. When the rows
     * redraw, the bind step selects each code whose detail is checked. Rows are taken as non-null
     * here, unlike in the other loops, and the select-all listener is not notified.
     */
    public void setAllGoodsChecked(boolean allChecked) {
        this.allChecked = allChecked;
        int size = ListUtil.getListSize(getData());
        for (int i = 0; i < size; i++) {
            getData().get(i).setGoodCheck(this.allChecked);
            ArrayList<StoreTakeGoodsDetailModel> model = getData().get(i).getStoreTakeGoodsDetailModels();
            if (model != null) {
                for (int j = 0; j < model.size(); j++) {
                    model.get(j).setOrderCheck(this.allChecked);
                    if (model.get(j).getUniqueCodeList() != null) {
                        for (StoreTakeGoodsDetailModel.UniqueCodeListModel codeListModel : model.get(j).getUniqueCodeList()) {
                            if (codeListModel != null) {
                                codeListModel.setSelectCode(this.allChecked);
                            }
                        }
                    }
                }
            }
        }
        // Notifying the list adapter rebinds every row, and each bind builds new detail and code
        // adapters. That is how the nested lists show the new flags.
        adapter.notifyDataSetChanged();
    }

    public void refreshData() {
        // Refreshing goes through refresh, so the order config is fetched again before the list
        // reloads.
        refresh();
    }

    public void printSelectedCodes() {
        // Builds at most one print entry per row. A checked row gets its sku id and one item per
        // comma-separated take-goods detail id, with no codes. An unchecked row uses loaded
        // details only: a checked detail adds its id alone, and an unchecked one adds its id with
        // its selected codes, or nothing if none are selected. Such a row is sent only if that
        // yields an item. Example: detail 7 checked and detail 8 with only code B selected give
        // items {7} and {8, [B]}.
        ArrayMap<String, Object> printRequestBean = new ArrayMap<>();
        ArrayMap<String, Object> data = new ArrayMap<>();
        // Without a store, the store id, wmsUuid and type are left out of the print data.
        if (store != null) {
            data.put("storeId", store.getStore_id());
            data.put("wmsUuid", wmsUuid);
            data.put("type", orderType);
        }
        int size = ListUtil.getListSize(getData());
        List<PrintRequestBeanForUniqueCode> prints = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            StoreTakeGoodsModel model = getData().get(i);
            if (model != null) {
                PrintRequestBeanForUniqueCode printRequestBeanForUniqueCode = new PrintRequestBeanForUniqueCode();
                // A checked row's entry is added even when its id string is empty; it then carries
                // an empty item list.
                if (model.isGoodCheck()) {
                    List<PrintRequestBeanForUniqueCode.TakeGoodsBean> takeGoods = new ArrayList<>();
                    printRequestBeanForUniqueCode.setSkuId(model.getSkuId());
                    String takeGoodsDetailsIds = model.getTakeGoodsDetailsIds();
                    if (StringUtil.isNotEmpty(takeGoodsDetailsIds)) {
                        String[] takeGoodsDetails = takeGoodsDetailsIds.split(",");
                        if (takeGoodsDetails != null && takeGoodsDetails.length > 0) {
                            for (int j = 0; j < takeGoodsDetails.length; j++) {
                                PrintRequestBeanForUniqueCode.TakeGoodsBean takeGoodsBean = new PrintRequestBeanForUniqueCode.TakeGoodsBean();
                                takeGoodsBean.setTakeGoodsDetailId(takeGoodsDetails[j]);
                                takeGoods.add(takeGoodsBean);
                            }
                        }
                    }
                    printRequestBeanForUniqueCode.setTakeGoods(takeGoods);
                    prints.add(printRequestBeanForUniqueCode);
                } else {
                    ArrayList<StoreTakeGoodsDetailModel> detailModels = model.getStoreTakeGoodsDetailModels();
                    if (detailModels != null) {
                        List<PrintRequestBeanForUniqueCode.TakeGoodsBean> takeGoods = new ArrayList<>();
                        for (int j = 0; j < detailModels.size(); j++) {
                            StoreTakeGoodsDetailModel detailModel = detailModels.get(j);
                            if (detailModel != null) {
                                if (detailModel.isOrderCheck()) {
                                    PrintRequestBeanForUniqueCode.TakeGoodsBean takeGoodsBean = new PrintRequestBeanForUniqueCode.TakeGoodsBean();
                                    takeGoodsBean.setTakeGoodsDetailId(detailModel.getId() + "");
                                    takeGoods.add(takeGoodsBean);
                                } else {
                                    ArrayList<StoreTakeGoodsDetailModel.UniqueCodeListModel> codeListModels = detailModel.getUniqueCodeList();
                                    if (codeListModels != null) {
                                        PrintRequestBeanForUniqueCode.TakeGoodsBean takeGoodsBean = new PrintRequestBeanForUniqueCode.TakeGoodsBean();
                                        List<String> uniqueCodeLists = new ArrayList<>();
                                        for (int k = 0; k < codeListModels.size(); k++) {
                                            StoreTakeGoodsDetailModel.UniqueCodeListModel codeListModel = codeListModels.get(k);
                                            if (codeListModel != null && codeListModel.isSelectCode()) {
                                                uniqueCodeLists.add(codeListModel.getUniqueCode());
                                            }
                                        }
                                        if (uniqueCodeLists.size() > 0) {
                                            takeGoodsBean.setTakeGoodsDetailId(detailModel.getId() + "");
                                            takeGoodsBean.setGoodsUniqueCodes(uniqueCodeLists);
                                            takeGoods.add(takeGoodsBean);
                                        }
                                    }
                                }
                            }
                        }
                        if (takeGoods.size() > 0) {
                            printRequestBeanForUniqueCode.setSkuId(model.getSkuId());
                            printRequestBeanForUniqueCode.setTakeGoods(takeGoods);
                            prints.add(printRequestBeanForUniqueCode);
                        }
                    }
                }
            }
        }
        // Stops with a toast when no row produced an entry.
        if (ListUtil.isListEmpty(prints)) {
            ToastUtil.showTextToastAsync(getContext(), "请选择相应的商品进行打印！");
            return;
        }
        data.put("prints", prints);
        // The operator is the member name, or an empty string when nobody is logged in.
        User user = LoginManager.getLoginUser();
        if (user != null) {
            data.put("operator", user.getMember_name());
        } else {
            data.put("operator", "");
        }
        printRequestBean.put("data", ZJson.toJson(data));
        // The full print JSON is written to the error log.
        Log.e("printData", ZJson.toJson(data));
        // Success shows a toast straight from the callback. Nothing is refreshed after printing,
        // so the check marks stay as they were.
        ZData.getFactory(PrinterSetMiners.class).addStorePrintTask(printRequestBean, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                ToastUtil.showTextToastAsync(getContext(), "打印成功");
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Receives the select-all state computed by updateAllCheckedState and the false reset after
     * each load.
     */
    public void setAllCheckedListener(WaitReceivingListView.IsAllCheckedListener allCheckedListener) {
        this.allCheckedListener = allCheckedListener;
    }

    /**
     * Sent only on isNewWms list and detail requests, and only when it is non-null.
     */
    public void setDistributionState(Integer distributionStatus) {
        this.distributionStatus = distributionStatus;
    }
}
