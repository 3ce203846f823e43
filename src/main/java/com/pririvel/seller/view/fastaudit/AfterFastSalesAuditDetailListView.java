/*
 * Shows a pull-to-refresh list of goods awaiting after-sales refund review. Each goods row expands
 * into its outbound orders and their unique codes, and the user checks whole goods or single
 * orders to agree to or refuse refunds. The setters supply the store, keyword, search type, uuid
 * and kxFlag that createDataMiner and the row binding read, so they must be called before refresh.
 * extractData keeps the loaded list in auditModels, which every check handler mutates and every
 * summary is recomputed from; the IsAllCheck listener receives the totals and the select-all
 * state. Agree and refuse send the unique codes of checked orders to the server, and an agree
 * response that returns codes leads into a payment flow.
 */
package com.pririvel.seller.view.fastaudit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AfterFastSalesAgreeModel;
import com.pririvel.seller.model.AfterFastSalesAuditDetailModel;
import com.pririvel.seller.model.AfterFastSalesAuditDetailModel.DetailBean;
import com.pririvel.seller.model.AfterFastSalesAuditDetailModel.DetailBean.UniqueCodeItemsBean;
import com.pririvel.seller.service.PHPDistributionMiners;
import com.pririvel.seller.service.PHPDistributionMiners.AfterFastSalesAgreeEntity;
import com.pririvel.seller.service.PHPDistributionMiners.AfterFastSalesAuditDetailEntity;
import com.pririvel.seller.service.PHPDistributionMiners.FSPGoodsShowConfigEntity;
import com.pririvel.seller.tools.FSPShowConfig;
import com.pririvel.seller.user.newpay.ZNewPayManage;
import com.pririvel.seller.user.newpay.action.NewPayResultCallBack;
import com.pririvel.seller.user.newpay.model.NewPayResult;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMiner.DataMinerError;
import com.jalrator.android.framework.data.DataMiner.DataMinerObserver;
import com.jalrator.android.framework.data.ZData;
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
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends the framework's pull-to-refresh list view, supplying the request in createDataMiner, the
 * row binding in createAdapter and the parsed result in extractData.
 */
public class AfterFastSalesAuditDetailListView extends PTRListDataView<AfterFastSalesAuditDetailModel> {
    /**
     * Set through setIsAllCheck; bindData, applyAllChecked and refreshAllCheckState skip notifying
     * it while it is null.
     */
    private IsAllCheck allCheckListener;
    /**
     * Select-all flag. applyAllChecked pushes it down to every goods and order,
     * refreshAllCheckState recomputes it from the goods flags, and binding any unchecked row
     * clears it.
     */
    private boolean allChecked = false;
    /**
     * List from the last extractData call, null before the first load. bindData and all check and
     * submit methods read or mutate these same model objects, so row state and summaries always
     * come from one place.
     */
    private ArrayList<AfterFastSalesAuditDetailModel> auditModels;
    /**
     * Search text, sent as selectValue in createDataMiner.
     */
    private String keyword;
    /**
     * When true, refresh first reloads the field display config, and rows set name, spec, SKU code
     * and SPU code; when false, bindData sets only the name.
     */
    private boolean kxFlag;
    /**
     * Sent as supplierId in every request, and used as a path segment for relative image paths.
     */
    private String storeId;
    /**
     * Sent as selectType in the list request.
     */
    private int type;
    /**
     * Sent with the list, display-config, agree, refuse and payment requests.
     */
    private String uuid;

    /**
     * Callbacks to the host. onDataLoaded gets each fresh list, onGoodCheckChanged is called on
     * every row bind with the current select-all flag, and onSummaryChanged gets the refund total
     * and goods count of the current selection.
     */
    public interface IsAllCheck {
        void onDataLoaded(ArrayList<AfterFastSalesAuditDetailModel> list);

        void onGoodCheckChanged(boolean allChecked, AfterFastSalesAuditDetailModel afterFastSalesAuditDetailModel);

        void onSummaryChanged(BigDecimal account, int numbers);
    }

    public AfterFastSalesAuditDetailListView(Context context) {
        this(context, null);
    }

    /**
     * setCanLoadMore(false) pairs with createLoadMoreDataMiner returning null, so the whole list
     * always comes from a single request.
     */
    public AfterFastSalesAuditDetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
        setListColor(0);
    }

    @Override
    protected DataMiner createDataMiner(DataMinerObserver observer) {
        // Fields are read at call time, so the setters must run before refresh for the query to
        // carry the right store, keyword, type and uuid.
        ArrayMap<String, Object> params = new ArrayMap();
        params.put("supplierId", this.storeId);
        params.put("selectValue", this.keyword);
        params.put("selectType", this.type);
        params.put("uuid", this.uuid);
        return ZData.getFactory(PHPDistributionMiners.class).getUserRefundList(params, observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMinerObserver observer) {
        return null;
    }

    @Override
    protected RecyclerViewBaseAdapter<AfterFastSalesAuditDetailModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<AfterFastSalesAuditDetailModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.after_fast_sales_audit_list_detail_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder vh, final AfterFastSalesAuditDetailModel item, int position) {
                // A null item hides the row's content container and skips all other binding.
                if (item == null) {
                    vh.itemView.findViewById(R.id.ll_gone).setVisibility(View.GONE);
                    return;
                }
                // Recalculate the selected total over all goods and their checked orders
                BigDecimal account = new BigDecimal(0);
                // A checked goods contributes its own amount and count, and its orders are not
                // added again; otherwise only its checked orders count. Example: goods A checked
                // at 30.00 with 2 pieces, plus goods B unchecked with orders 10.00×1 checked and
                // 5.00×1 unchecked, gives 40.00 and 3.
                int six = 0;
                for (int i = 0; i < AfterFastSalesAuditDetailListView.this.auditModels.size(); i++) {
                    AfterFastSalesAuditDetailModel iteml = AfterFastSalesAuditDetailListView.this.auditModels.get(i);
                    if (iteml.isGoodCheck()) {
                        account = account.add(iteml.getRefundAmount());
                        six = six + iteml.getGoodsNum();
                    } else if (iteml.getDetail() != null) {
                        for (int j = 0; j < iteml.getDetail().size(); j++) {
                            DetailBean detail = iteml.getDetail().get(j);
                            if (detail.isOrderCheck()) {
                                account = account.add(detail.getRefundAmount());
                                six += detail.getGoodsNum();
                            }
                        }
                    }
                }
                // Because the summary is pushed on every bind, the listener gets it again for each
                // bound row after any notifyDataSetChanged.
                if (AfterFastSalesAuditDetailListView.this.allCheckListener != null) {
                    AfterFastSalesAuditDetailListView.this.allCheckListener.onSummaryChanged(account, six);
                }
                ZImageView zImageView = vh.itemView.findViewById(R.id.zimg_sweep_goods);
                String skuImage = item.getSkuImage();
                // Relative image paths are resolved against the store's goods folder
                StringBuilder imageUrl = new StringBuilder().append("http://images.example/store/goods/");
                // An image value containing http is used as is; any other value is appended after
                // the base path and storeId. getSkuImage must be non-null here, because contains
                // is called on it.
                zImageView.setImageUri(skuImage.contains("http") ? item.getSkuImage() : imageUrl.append(AfterFastSalesAuditDetailListView.this.storeId).append("/").append(item.getSkuImage()).toString());
                zImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the preview activity with a one-element list holding the raw image
                        // value, starting at index 0.
                        if (!StringUtil.isEmpty(item.getSkuImage())) {
                            ArrayList<String> stringList = new ArrayList();
                            stringList.add(item.getSkuImage());
                            Context context = AfterFastSalesAuditDetailListView.this.getContext();
                            context.startActivity(PreviewImageActivity.createIntentWithSave(AfterFastSalesAuditDetailListView.this.getContext(), stringList, 0, false));
                        }
                    }
                });
                TextView name = vh.itemView.findViewById(R.id.tv_good_product_name);
                TextView spec = vh.itemView.findViewById(R.id.tv_spec);
                TextView skuCode = vh.itemView.findViewById(R.id.tv_goods_code);
                TextView spuCode = vh.itemView.findViewById(R.id.tv_spu_code);
                if (AfterFastSalesAuditDetailListView.this.kxFlag) {
                    // While refresh has cleared the flags, or when the config request failed or
                    // returned nothing, the flag list is empty and all four fields are shown.
                    if (ListUtil.isListNotEmpty(FSPShowConfig.showFlags)) {
                        int spuCodeVisibility;
                        // Each field follows its own config switch.
                        name.setVisibility(FSPShowConfig.isShowName() ? View.VISIBLE : View.GONE);
                        spec.setVisibility(FSPShowConfig.isShowSpec() ? View.VISIBLE : View.GONE);
                        skuCode.setVisibility(FSPShowConfig.isShowSkuCode() ? View.VISIBLE : View.GONE);
                        if (FSPShowConfig.isShowSpuCode()) {
                            spuCodeVisibility = View.VISIBLE;
                        } else {
                            spuCodeVisibility = View.GONE;
                        }
                        spuCode.setVisibility(spuCodeVisibility);
                    } else {
                        name.setVisibility(View.VISIBLE);
                        spec.setVisibility(View.VISIBLE);
                        skuCode.setVisibility(View.VISIBLE);
                        spuCode.setVisibility(View.VISIBLE);
                    }
                    name.setText(item.getSkuName());
                    spec.setText(item.getSkuSpec());
                    skuCode.setText(item.getSkuCode());
                    spuCode.setText(item.getSpuCode());
                } else {
                    name.setText(item.getSkuName());
                }
                ((TextView) vh.itemView.findViewById(R.id.tv_good_product_num)).setText("×" + item.getGoodsNum());
                ((TextView) vh.itemView.findViewById(R.id.tv_good_product_price)).setText("¥" + new BigDecimal(String.valueOf(item.getRefundAmount())).setScale(2, BigDecimal.ROUND_HALF_UP));
                final TextView show = vh.itemView.findViewById(R.id.tv_show_detail);
                final ZRecyclerView recyclerview = vh.itemView.findViewById(R.id.zRecy_list);
                ImageView selectorButton = vh.itemView.findViewById(R.id.selector_button);
                // Binding an unchecked goods clears allChecked before the onGoodCheckChanged call
                // below, so the listener receives false once any unchecked row is bound.
                if (item.isGoodCheck()) {
                    selectorButton.setImageResource(R.mipmap.wait_receiving_pitch_on_icon);
                } else {
                    AfterFastSalesAuditDetailListView.this.setAll(false);
                    selectorButton.setImageResource(R.mipmap.wait_receivingunselected_icon);
                }
                // isOpen is kept on the model, so the expanded or collapsed state survives
                // rebinding and view recycling.
                if (item.isOpen()) {
                    show.setText("收起↑");
                    show.setTextColor(AfterFastSalesAuditDetailListView.this.getResources().getColor(R.color.common_4));
                    recyclerview.setVisibility(View.VISIBLE);
                } else {
                    show.setText("展开↓");
                    show.setTextColor(AfterFastSalesAuditDetailListView.this.getResources().getColor(R.color.common_ee7781));
                    recyclerview.setVisibility(View.GONE);
                }
                show.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the model flag and rebinds all rows, which also re-sends the
                        // summary to the listener.
                        item.setOpen(!item.isOpen());
                        notifyDataSetChanged();
                    }
                });
                selectorButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checking or unchecking goods cascades the new state to every order under
                        // it. refreshAllCheckState then recomputes select-all and the summary
                        // before all rows rebind.
                        item.setGoodCheck(!item.isGoodCheck());
                        if (item.getDetail() != null) {
                            for (int i = 0; i < item.getDetail().size(); i++) {
                                item.getDetail().get(i).setOrderCheck(item.isGoodCheck());
                            }
                        }
                        AfterFastSalesAuditDetailListView.this.refreshAllCheckState();
                        notifyDataSetChanged();
                    }
                });
                if (AfterFastSalesAuditDetailListView.this.allCheckListener != null) {
                    AfterFastSalesAuditDetailListView.this.allCheckListener.onGoodCheckChanged(AfterFastSalesAuditDetailListView.this.allChecked, item);
                }
                // Each row's refuse and agree buttons act only on this goods: they collect the
                // unique codes of its checked orders and show a toast instead of sending when
                // there are none.
                TextView refusal = vh.itemView.findViewById(R.id.tv_refusal);
                TextView confirm = vh.itemView.findViewById(R.id.tv_confirm);
                refusal.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> uniqueCodes = new ArrayList();
                        if (item.getDetail() != null) {
                            for (int i = 0; i < item.getDetail().size(); i++) {
                                DetailBean detailBean = item.getDetail().get(i);
                                if (detailBean.isOrderCheck()) {
                                    uniqueCodes.addAll(detailBean.getUniqueCodes());
                                }
                            }
                        }
                        if (ListUtil.isListEmpty(uniqueCodes)) {
                            ToastUtil.showTextToast(AfterFastSalesAuditDetailListView.this.getContext(), "请选择商品！");
                            return;
                        }
                        ArrayMap<String, Object> params = new ArrayMap();
                        params.put("supplierId", AfterFastSalesAuditDetailListView.this.storeId);
                        params.put("uniqueCodes", uniqueCodes);
                        params.put("uuid", AfterFastSalesAuditDetailListView.this.uuid);
                        AfterFastSalesAuditDetailListView.this.refuseRefund(params);
                    }
                });
                confirm.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<String> uniqueCodes = new ArrayList();
                        if (item.getDetail() != null) {
                            for (int i = 0; i < item.getDetail().size(); i++) {
                                DetailBean detailBean = item.getDetail().get(i);
                                if (detailBean.isOrderCheck()) {
                                    uniqueCodes.addAll(detailBean.getUniqueCodes());
                                }
                            }
                        }
                        if (ListUtil.isListEmpty(uniqueCodes)) {
                            ToastUtil.showTextToast(AfterFastSalesAuditDetailListView.this.getContext(), "请选择商品！");
                            return;
                        }
                        ArrayMap<String, Object> params = new ArrayMap();
                        params.put("supplierId", AfterFastSalesAuditDetailListView.this.storeId);
                        params.put("uniqueCodes", uniqueCodes);
                        params.put("uuid", AfterFastSalesAuditDetailListView.this.uuid);
                        AfterFastSalesAuditDetailListView.this.agreeRefund(params);
                    }
                });
                // The order adapter's bindData captures this goods item, so each order line shows
                // the goods' user account and mobile.
                RecyclerViewBaseAdapter<DetailBean, SimpleViewHolder> recycleAdapter = new RecyclerViewBaseAdapter<DetailBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.after_fast_sales_audit_detail_view, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder vh, final DetailBean detailBean, int position) {
                        TextView outboundTitle = vh.itemView.findViewById(R.id.tv_code_title);
                        RecyclerView codeRecycler = vh.itemView.findViewById(R.id.recycler_code_list);
                        ((TextView) vh.itemView.findViewById(R.id.tv_sweep_user_name)).setText("用户名：" + item.getUserAccount() + "    " + item.getMobile());
                        ((TextView) vh.itemView.findViewById(R.id.tv_order_number)).setText("仓库订单号：" + detailBean.getOutboundNo());
                        ((TextView) vh.itemView.findViewById(R.id.tv_order_price)).setText("¥" + new BigDecimal(String.valueOf(detailBean.getRefundAmount())).setScale(2, BigDecimal.ROUND_HALF_UP));
                        ((TextView) vh.itemView.findViewById(R.id.tv_sweep_order_num)).setText("×" + detailBean.getGoodsNum());
                        // Each order has its own check icon. Tapping it toggles the order and
                        // rebuilds the goods flag, the select-all flag and the summary.
                        ImageView checkSon = vh.itemView.findViewById(R.id.selector_son);
                        checkSon.setImageResource(detailBean.isOrderCheck() ? R.mipmap.wait_receiving_pitch_on_icon : R.mipmap.wait_receivingunselected_icon);
                        checkSon.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                detailBean.setOrderCheck(!detailBean.isOrderCheck());
                                // The order matters: syncGoodCheckState first lifts the order
                                // state into the goods flag, and refreshAllCheckState then reads
                                // those goods flags to recompute select-all.
                                AfterFastSalesAuditDetailListView.this.syncGoodCheckState();
                                AfterFastSalesAuditDetailListView.this.refreshAllCheckState();
                                // refreshAllCheckState has already reported a goods-only summary.
                                // This loop recomputes it with partly checked goods included, and
                                // the call after notifyDataSetChanged reports that fuller total
                                // last.
                                BigDecimal account = new BigDecimal(0);
                                int six = 0;
                                for (int i = 0; i < AfterFastSalesAuditDetailListView.this.auditModels.size(); i++) {
                                    AfterFastSalesAuditDetailModel iteml = AfterFastSalesAuditDetailListView.this.auditModels.get(i);
                                    if (iteml.isGoodCheck()) {
                                        account = account.add(iteml.getRefundAmount());
                                        six = six + iteml.getGoodsNum();
                                    } else if (iteml.getDetail() != null) {
                                        for (int j = 0; j < iteml.getDetail().size(); j++) {
                                            DetailBean detail = iteml.getDetail().get(j);
                                            if (detail.isOrderCheck()) {
                                                account = account.add(detail.getRefundAmount());
                                                six += detail.getGoodsNum();
                                            }
                                        }
                                    } else if (AfterFastSalesAuditDetailListView.this.allCheckListener != null) {
                                        AfterFastSalesAuditDetailListView.this.allCheckListener.onSummaryChanged(BigDecimal.valueOf(0), 0);
                                    }
                                }
                                notifyDataSetChanged();
                                if (AfterFastSalesAuditDetailListView.this.allCheckListener != null) {
                                    AfterFastSalesAuditDetailListView.this.allCheckListener.onSummaryChanged(account, six);
                                }
                            }
                        });
                        // The code list is filled only when the order has extended code entries,
                        // and the title below is shown under the same condition.
                        ArrayList<UniqueCodeItemsBean> itemList = detailBean.getUniqueCodesExt();
                        if (itemList != null && itemList.size() > 0) {
                            RecyclerViewBaseAdapter<UniqueCodeItemsBean, SimpleViewHolder> codeAdapter = new RecyclerViewBaseAdapter<UniqueCodeItemsBean, SimpleViewHolder>() {
                                @Override
                                protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                                    return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.fast_sales_return_code_view, null));
                                }

                                @Override
                                protected void bindData(SimpleViewHolder vh, final UniqueCodeItemsBean itemBean, int position) {
                                    TextView code = vh.itemView.findViewById(R.id.tv_goods_code);
                                    TextView label1 = vh.itemView.findViewById(R.id.tv_label1);
                                    TextView label2 = vh.itemView.findViewById(R.id.tv_label2);
                                    // A completion time, when present, is appended in parentheses
                                    // after the code; an empty or null time adds nothing.
                                    code.setText(itemBean.getUniqueCode() + (TextUtils.isEmpty(itemBean.getCompletionTime()) ? "" : "(" + itemBean.getCompletionTime() + ")"));
                                    code.setOnLongClickListener(new OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            // Copies only the bare unique code, without the
                                            // completion time, and returns true so the long press
                                            // is consumed.
                                            Utils.copyToClipboard(itemBean.getUniqueCode(), AfterFastSalesAuditDetailListView.this.getContext());
                                            ToastUtil.showTextToast(AfterFastSalesAuditDetailListView.this.getContext(), "复制成功");
                                            return true;
                                        }
                                    });
                                    // Visibility 0 is View.VISIBLE and 8 is View.GONE: errorType 1
                                    // shows the first label, 2 shows the second, and any other
                                    // value hides both.
                                    label1.setVisibility(itemBean.getErrorType() == 1 ? 0 : 8);
                                    label2.setVisibility(itemBean.getErrorType() == 2 ? 0 : 8);
                                }
                            };
                            codeAdapter.setDataAndNotify(detailBean.getUniqueCodesExt());
                            codeRecycler.setAdapter(codeAdapter);
                            RecyclerViewUtil.setupVerticalList(codeRecycler, 0);
                        }
                        outboundTitle.setVisibility(!ListUtil.isListNotEmpty(itemList) ? 8 : 0);
                    }
                };
                // The model's own detail list is handed over, so check toggles mutate the same
                // DetailBean objects that the summaries and submits read.
                recycleAdapter.setDataAndNotify((ArrayList) item.getDetail());
                recyclerview.setAdapter(recycleAdapter);
                RecyclerViewUtil.setupVerticalList(recyclerview, 0);
            }
        };
    }

    @Override
    protected ArrayList<AfterFastSalesAuditDetailModel> extractData(DataMiner dataMiner) {
        // Stores the response list as the shared state before returning it to the base class, and
        // lets the host see it first through onDataLoaded.
        this.auditModels = (ArrayList) ((AfterFastSalesAuditDetailEntity) dataMiner.getData()).getResponseData();
        if (this.allCheckListener != null) {
            this.allCheckListener.onDataLoaded(this.auditModels);
        }
        return this.auditModels;
    }

    /**
     * Goes through the overridden refresh, so in kxFlag mode the display config is reloaded too.
     */
    public void onRefresh() {
        refresh();
    }

    @Override
    public void refresh() {
        // In kxFlag mode the display config is cleared and reloaded first. The list request starts
        // from the config callback on both success and error, so the list reload waits for the
        // config response.
        if (this.kxFlag) {
            FSPShowConfig.showFlags = null;
            ZData.getFactory(PHPDistributionMiners.class).getTakeFieldShowConfig(this.uuid, new DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    FSPShowConfig.showFlags = (ArrayList) ((FSPGoodsShowConfigEntity) dataMiner.getData()).getResponseData();
                    AfterFastSalesAuditDetailListView.super.refresh();
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMinerError error) {
                    AfterFastSalesAuditDetailListView.super.refresh();
                    return false;
                }
            }).setShowLoading(false).execute();
            return;
        }
        super.refresh();
    }

    public void setIsAllCheck(IsAllCheck isAllCheck) {
        this.allCheckListener = isAllCheck;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Sets only the flag; applyAllChecked pushes it to the rows.
     */
    public void setAll(boolean isAll) {
        this.allChecked = isAll;
    }

    public void setKxFlag(boolean kxFlag) {
        this.kxFlag = kxFlag;
    }

    /**
     * Sets every goods and order to allChecked, then rebinds all rows. When true, the summary is
     * the sum over all goods, e.g. 30.00×2 and 15.00×1 give 45.00 and 3; when false, it is zero.
     */
    public void applyAllChecked() {
        int i;
        BigDecimal account = new BigDecimal(0);
        int six = 0;
        int size = ListUtil.getListSize(this.auditModels);
        for (i = 0; i < size; i++) {
            if (this.allChecked) {
                account = account.add(this.auditModels.get(i).getRefundAmount());
                six += this.auditModels.get(i).getGoodsNum();
            }
            this.auditModels.get(i).setGoodCheck(this.allChecked);
            List<DetailBean> details = this.auditModels.get(i).getDetail();
            if (details != null) {
                for (int j = 0; j < details.size(); j++) {
                    details.get(j).setOrderCheck(this.allChecked);
                }
            }
        }
        if (this.allCheckListener != null) {
            this.allCheckListener.onSummaryChanged(account, six);
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Builds the summary from goods-level checks only and sets allChecked true only when every
     * goods is checked; with no goods it stays true. Example: goods 30.00×2 checked and 15.00×1
     * unchecked give 30.00, 2 and allChecked false.
     */
    public void refreshAllCheckState() {
        int size = ListUtil.getListSize(this.auditModels);
        BigDecimal accunt = new BigDecimal(0);
        boolean isAllCheck = true;
        int six = 0;
        for (int i = 0; i < size; i++) {
            if (this.auditModels.get(i).isGoodCheck()) {
                accunt = accunt.add(this.auditModels.get(i).getRefundAmount());
                six += this.auditModels.get(i).getGoodsNum();
            } else {
                isAllCheck = this.auditModels.get(i).isGoodCheck();
            }
        }
        if (this.allCheckListener != null) {
            this.allCheckListener.onSummaryChanged(accunt, six);
        }
        setAll(isAllCheck);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Gathers the unique codes of every checked order across all goods, skipping orders whose code
     * list is empty, then sends them to agreeRefund or refuseRefund. Before the first load nothing
     * happens, and an empty selection only shows a toast.
     */
    public void submitSelected(boolean isAgree) {
        List<String> uniqueCodes = new ArrayList();
        if (this.auditModels != null) {
            for (int i = 0; i < this.auditModels.size(); i++) {
                AfterFastSalesAuditDetailModel fastModel = this.auditModels.get(i);
                for (int j = 0; fastModel.getDetail() != null && j < fastModel.getDetail().size(); j++) {
                    DetailBean detailBean = fastModel.getDetail().get(j);
                    if (detailBean.isOrderCheck() && ListUtil.isListNotEmpty(detailBean.getUniqueCodes())) {
                        uniqueCodes.addAll(detailBean.getUniqueCodes());
                    }
                }
            }
            if (ListUtil.isListEmpty(uniqueCodes)) {
                ToastUtil.showTextToast(getContext(), "请选择商品！");
                return;
            }
            ArrayMap<String, Object> params = new ArrayMap();
            params.put("supplierId", this.storeId);
            params.put("uniqueCodes", uniqueCodes);
            params.put("uuid", this.uuid);
            if (isAgree) {
                agreeRefund(params);
            } else {
                refuseRefund(params);
            }
        }
    }

    /**
     * On success, on the main thread, reloads the list, shows a toast and resets the host's
     * summary to zero. The error callback returns false and does nothing else here.
     */
    public void refuseRefund(ArrayMap<String, Object> args) {
        ZData.getFactory(PHPDistributionMiners.class).rejectStoreAppRefundGoods(args, new DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        AfterFastSalesAuditDetailListView.this.refresh();
                        ToastUtil.showTextToast(AfterFastSalesAuditDetailListView.this.getContext(), "已拒绝");
                        AfterFastSalesAuditDetailListView.this.allCheckListener.onSummaryChanged(BigDecimal.valueOf(0), 0);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMinerError error) {
                return false;
            }
        }).execute();
    }

    public void agreeRefund(ArrayMap<String, Object> args) {
        ZData.getFactory(PHPDistributionMiners.class).agreeStoreAppRefundGoods(args, new DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // A response with no unique codes means agreement is complete, and it
                        // follows the same reload, toast and zero-summary path as refuseRefund.
                        AfterFastSalesAgreeModel model = ((AfterFastSalesAgreeEntity) miner.getData()).getResponseData();
                        if (ListUtil.isListEmpty(model.getUniqueCodes())) {
                            AfterFastSalesAuditDetailListView.this.refresh();
                            ToastUtil.showTextToast(AfterFastSalesAuditDetailListView.this.getContext(), "已同意");
                            AfterFastSalesAuditDetailListView.this.allCheckListener.onSummaryChanged(BigDecimal.valueOf(0), 0);
                            return;
                        }
                        // Codes returned by the server still need payment before the refund completes
                        ArrayMap<String, Object> params = new ArrayMap();
                        params.put("supplierId", AfterFastSalesAuditDetailListView.this.storeId);
                        List<SimpleArrayMap<String, Object>> list = new ArrayList();
                        // Each code becomes its own single-entry map; for example, codes [A, B]
                        // give returnCodeList [{code: A}, {code: B}].
                        for (String code : model.getUniqueCodes()) {
                            SimpleArrayMap<String, Object> c = new ArrayMap();
                            c.put("code", code);
                            list.add(c);
                        }
                        params.put("returnCodeList", list);
                        params.put("uuid", AfterFastSalesAuditDetailListView.this.uuid);
                        params.put("userType", 1);
                        // The amount to pay comes from the agree response, not from the local
                        // summary. Only a successful payment result reloads the list; cancel
                        // leaves it unchanged.
                        ZNewPayManage.startPayType4(AfterFastSalesAuditDetailListView.this.getContext(), params, model.getRefundAmount(), new NewPayResultCallBack() {
                            @Override
                            public void onPayResult(final NewPayResult result) {
                                TaskUtil.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (result != null && result.isPaySuc()) {
                                            AfterFastSalesAuditDetailListView.this.refresh();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onPayCancel() {
                            }
                        });
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMinerError error) {
                return false;
            }
        }).execute();
    }

    /**
     * Marks a goods entry as checked only when all of its orders are checked.
     */
    public void syncGoodCheckState() {
        BigDecimal account = new BigDecimal(0);
        int size = ListUtil.getListSize(this.auditModels);
        for (int i = 0; i < size; i++) {
            List<DetailBean> detailBeanList = this.auditModels.get(i).getDetail();
            // check starts true whatever the goods flag is, and any unchecked order makes it
            // false. For example, orders [checked, unchecked] give false and [checked, checked]
            // give true. A goods with an empty order list becomes checked, while one with a null
            // list keeps its flag.
            boolean check = this.auditModels.get(i).isGoodCheck() ? this.auditModels.get(i).isGoodCheck() : true;
            if (detailBeanList != null) {
                for (int j = 0; j < detailBeanList.size(); j++) {
                    DetailBean item = detailBeanList.get(j);
                    if (item.isOrderCheck()) {
                        account = account.add(item.getRefundAmount());
                        item.getGoodsNum();
                    } else {
                        check = item.isOrderCheck();
                    }
                }
                this.auditModels.get(i).setGoodCheck(check);
            }
        }
    }
}
