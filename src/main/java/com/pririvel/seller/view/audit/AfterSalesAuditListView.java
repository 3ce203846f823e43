/*
 * Shows after-sales refund requests as a pull-to-refresh list of goods, each expandable into the
 * order lines behind it, and lets the seller tick whole goods or single lines and then approve or
 * reject them. The list is fetched through BillMiners and stored in dataList by parseAuditList.
 * The adapter built in a() binds that list, and every goods row nests its own adapter for its
 * DetailsBean lines. Ticks live on the model objects (goodCheck, orderCheck), and checkAll,
 * refreshAllCheckState and syncGoodCheckState keep goods, lines and the allChecked flag in step.
 * Money and piece totals go out through the IsAllCheck listener, and each approve or reject goes
 * through a confirm dialog that then sends the request.
 */
package com.pririvel.seller.view.audit;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.AfterSalesAuditModel;
import com.pririvel.seller.model.AfterSalesAuditModel.DetailsBean;
import com.pririvel.seller.service.BillMiners;
import com.pririvel.seller.service.BillMiners.AfterSalesAuditEntity;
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
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AfterSalesAuditListView extends PTRListDataView {
    /**
     * Set only by parseAuditList and null until the first load is parsed. Most tick, total and
     * bulk-action methods walk it directly, so they rely on a finished load.
     */
    private ArrayList<AfterSalesAuditModel> dataList;

    /**
     * Overwritten by the per-row confirm handler for each line it scans, so after a click it holds
     * the last line of that goods.
     */
    private DetailsBean currentDetail;
    /**
     * Whether every goods row counts as ticked. checkAll applies it, refreshAllCheckState
     * recomputes it, and binding any unticked goods row clears it.
     */
    private boolean allChecked = false;
    /**
     * Optional receiver of load, bind and total events. Every call site null-checks it except the
     * reject dialog's confirm handler.
     */
    private IsAllCheck checkListener;
    /**
     * Request map for the bulk actions showSelectedRefund and showSelectedReject, supplied from
     * outside through setMap.
     */
    private ArrayMap<String, Object> params;

    public void setAll(boolean allChecked) {
        this.allChecked = allChecked;
    }

    public AfterSalesAuditListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only one page is fetched: b() builds no load-more request.
        setCanLoadMore(false);
    }

    public AfterSalesAuditListView(Context context) {
        this(context, null);
    }

    public void setMap(ArrayMap<String, Object> params) {
        this.params = params;
    }

    //选中商品审核同意
    public void showSelectedRefund() {
        //定义一个累加器,用来统计退货金额的
        BigDecimal refundAmount = new BigDecimal(0);
        BigDecimal refundBalance = new BigDecimal(0);
        // A ticked goods adds its credit amount to the credit-term sum and its balance amount to
        // the balance sum. Otherwise each ticked line goes to the credit-term sum when its pay
        // method is 6, and to the balance sum for any other method. Example: a method-6 line of 30
        // and a method-1 line of 20 give 30 credit and 20 balance.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isGoodCheck()) {
                refundAmount = refundAmount.add(dataList.get(i).getCreditAmount());
                refundBalance = refundBalance.add(dataList.get(i).getBalanceAmount());
            } else if (dataList.get(i).getDetails() != null) {
                for (int q = 0; q < dataList.get(i).getDetails().size(); q++) {
                    if (dataList.get(i).getDetails().get(q).isOrderCheck()) {
                        //当支付方式是6是账期的时候就用账期退款
                        if (dataList.get(i).getDetails().get(q).getPayMeth() == 6) {
                            refundAmount = refundAmount.add(dataList.get(i).getDetails().get(q).getRefundAmount());
                        } else {
                            refundBalance = refundBalance.add(dataList.get(i).getDetails().get(q).getRefundAmount());
                        }
                    }
                }
            }
        }
        // The approve request carries params unchanged; the two sums only feed the dialog's
        // message text.
        showBalanceRefundDialog(params,refundBalance,refundAmount);
    }

    //选中商品审核拒绝
    public void showSelectedReject() {
        BigDecimal bigDecimal = new BigDecimal(0);
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isGoodCheck()) {
                bigDecimal = bigDecimal.add(dataList.get(i).getRefundAmount());
            } else if (dataList.get(i).getDetails() != null) {
                for (int q = 0; q < dataList.get(i).getDetails().size(); q++) {
                    if (dataList.get(i).getDetails().get(q).isOrderCheck())
                        bigDecimal = bigDecimal.add(dataList.get(i).getDetails().get(q).getRefundAmount());
                }
            }
        }
        // The reject request carries the map from setMap as it is, not a payload built from the
        // ticks.
        showRejectDialog(params);
    }

    @Override
    protected DataMiner a_(DataMiner.DataMinerObserver observer) {
        // Request for the first and only page, reporting back through observer.
        return ZData.a(BillMiners.class).g(observer);
    }

    @Override
    protected Object c(DataMiner dataMiner) {
        return parseAuditList(dataMiner);
    }

    protected ArrayList<AfterSalesAuditModel> parseAuditList(DataMiner dataMiner) {
        // The cast assumes the miner's result is an AfterSalesAuditEntity whose response data is
        // an ArrayList of models. The list is kept so the tick and total methods work on the same
        // objects the rows show.
        dataList = (ArrayList<AfterSalesAuditModel>) ((AfterSalesAuditEntity) dataMiner.c()).getResponseData();
        if (checkListener != null) {
            // Hands the host the same list instance the view keeps, so the host sees later tick
            // changes on those models.
            checkListener.onListLoaded(dataList);
        }
        return dataList;
    }

    @Override
    protected DataMiner b(DataMiner.DataMinerObserver observer) {
        // No second-page request, matching setCanLoadMore(false) in the constructor.
        return null;
    }

    @Override
    protected RecyclerViewBaseAdapter<AfterSalesAuditModel, ?> a() {
        // Adapter for the goods rows; each bound row also builds a nested adapter for its order
        // lines.
        return new RecyclerViewBaseAdapter<AfterSalesAuditModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder a(ViewGroup parent, int viewType) {
                View convertView = View.inflate(parent.getContext(), R.layout.after_sales_audit_list_view, null);
                return new SimpleViewHolder(convertView);
            }

            @Override
            protected void a(SimpleViewHolder holder,
                              final AfterSalesAuditModel item,
                              final int position) {
                if (item != null) {
                    BigDecimal bigDecimal = new BigDecimal(0);
                    int bigTotal = 0;
                    // Totals are recomputed over the whole list on every row bind, so the last
                    // bound row leaves the listener with current figures. A ticked goods counts
                    // its refund amount and total pieces; an unticked one counts only its ticked
                    // lines. Example: goods A ticked with 100 and 3 pieces, plus goods B unticked
                    // with one ticked line of 20 and 1 piece, report 120 and 4.
                    for (int u = 0; u < dataList.size(); u++) {
                        AfterSalesAuditModel model = dataList.get(u);
                        if (model.isGoodCheck()) {
                            bigDecimal = bigDecimal.add(model.getRefundAmount());
                            bigTotal += model.getTotal();
                        } else if (model.getDetails() != null) {
                            for (int p = 0; p < model.getDetails().size(); p++) {
                                if (model.getDetails().get(p).isOrderCheck()) {
                                    bigDecimal = bigDecimal.add(model.getDetails().get(p).getRefundAmount());
                                    bigTotal += model.getDetails().get(p).getRefundCount();
                                }
                            }
                        }
                    }
                    if (checkListener != null) {
                        checkListener.onTotalChanged(bigDecimal, bigTotal);
                    }

                    ZImageView zimgSweepUserGood = (ZImageView) holder.itemView.findViewById(R.id.zimg_sweep_goods);
                    zimgSweepUserGood.a(item.getGoodsImage());
                    zimgSweepUserGood.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The preview opens only when StringUtil.c is false for the image
                            // string, showing that single image at index 0.
                            if (!StringUtil.c(item.getGoodsImage())) {
                                ArrayList<String> images = new ArrayList<>();
                                images.add(item.getGoodsImage());
                                getContext().startActivity(PreviewImageActivity.a(getContext(), images, 0, false));
                            }
                        }
                    });

                    TextView textSweepUserName = (TextView) holder.itemView.findViewById(R.id.tv_good_product_name);
                    textSweepUserName.setText(item.getGoodsName());
                    TextView textSweepUserPhone = (TextView) holder.itemView.findViewById(R.id.tv_good_product_num);
                    textSweepUserPhone.setText(item.getTotal() + "");
                    TextView textOrderNum = (TextView) holder.itemView.findViewById(R.id.tv_good_product_price);
                    textOrderNum.setText("¥" + item.getRefundAmount());
                    ImageView ivUnfold = (ImageView) holder.itemView.findViewById(R.id.iv_unfold);
                    RelativeLayout linearUnfold = (RelativeLayout) holder.itemView.findViewById(R.id.linear_unfold);
                    ZRecyclerView zRecyList = (ZRecyclerView) holder.itemView.findViewById(R.id.zRecy_list);
                    ImageView selectorOrderButton = (ImageView) holder.itemView.findViewById(R.id.selector_button);
                    View splitBottom = holder.itemView.findViewById(R.id.split_bottom);
                    // The bottom divider is shown only under the last row.
                    if (position == dataList.size() - 1) {
                        splitBottom.setVisibility(View.VISIBLE);
                    } else {
                        splitBottom.setVisibility(View.GONE);
                    }
                    if (item.isGoodCheck()) {
                        selectorOrderButton.setImageResource(R.mipmap.selected_rectangle_icon);
                    } else {
                        // Binding any unticked goods clears allChecked before the
                        // onItemCheckChanged call below reports it.
                        setAll(false);
                        selectorOrderButton.setImageResource(R.mipmap.unselected_rectangle_icon);
                    }

                    if (item.isOpen()) {
                        ivUnfold.setImageResource(R.mipmap.icon_unfold_up_arrowhead);
                        zRecyList.setVisibility(View.VISIBLE);
                    } else {
                        ivUnfold.setImageResource(R.mipmap.icon_unfold_down_arrowhead);
                        zRecyList.setVisibility(View.GONE);
                    }
                    linearUnfold.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //取反操作
                            item.setOpen(!item.isOpen());
                            // Binding sets the nested list's visibility and the arrow from isOpen,
                            // so flipping the flag and rebinding expands or collapses the lines.
                            notifyDataSetChanged();
                        }
                    });
                    selectorOrderButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The goods tick is copied to every line, so ticking a goods ticks all
                            // its lines and unticking clears them. refreshAllCheckState then
                            // recomputes the totals and allChecked.
                            item.setGoodCheck(!item.isGoodCheck());
                            if (item.getDetails() != null) {
                                for (int t = 0; t < item.getDetails().size(); t++) {
                                    item.getDetails().get(t).setOrderCheck(item.isGoodCheck());
                                    notifyDataSetChanged();
                                }
                                notifyDataSetChanged();
                            }
                            refreshAllCheckState();
                            notifyDataSetChanged();
                        }
                    });
                    if (checkListener != null) {
                        // Reported on every bind, with the flag as it stands after this row, not
                        // only on clicks.
                        checkListener.onItemCheckChanged(allChecked, item);
                    }

                    //选择拒绝发的一个请求
                    TextView tvRefusal = (TextView) holder.itemView.findViewById(R.id.tv_refusal);
                    TextView tvConfirm = (TextView) holder.itemView.findViewById(R.id.tv_confirm);
                    tvRefusal.setOnClickListener(new View.OnClickListener() {
                        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                        @Override
                        public void onClick(View v) {
                            // Rejects only this goods' ticked lines. One map holds skuId and the
                            // ticked order numbers joined into orderSn; it is wrapped in a
                            // one-element list and sent as JSON under refunds. Each order number
                            // gets a leading comma when StringUtil.b holds for the string built so
                            // far.
                            String refundSnId = "";
                            ArrayList<ArrayMap<String, Object>> arrayLists = new ArrayList<ArrayMap<String, Object>>();
                            ArrayMap<String, Object> arrayMap2 = new ArrayMap<>();
                            if (item.getDetails() != null) {
                                for (int q = 0; q < item.getDetails().size(); q++) {
                                    if (item.getDetails().get(q).isOrderCheck()) {
                                        arrayMap2.put("skuId", item.getSkuId());
                                        refundSnId += ((StringUtil.b(refundSnId)) ?
                                                "," + item.getDetails().get(q).getOrderSn() : item.getDetails().get(q).getOrderSn());
                                        arrayMap2.put("orderSn", refundSnId);

                                    }

                                }
                            }
                            // The map stays empty when no line is ticked or details is null, so
                            // nothing is sent and a toast asks for a selection.
                            if (arrayMap2.size() == 0) {
                                ToastUtil.b(getContext(), "请选择要拒绝的商品！");
                            } else {
                                arrayLists.add(arrayMap2);
                                String json = ZJson.a(arrayLists);
                                ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                                arrayMap.put("refunds", json);
                                showRejectDialog(arrayMap);
                            }
                        }
                    });
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Builds the same payload as rejection, but also splits the ticked
                            // line amounts for the dialog text: pay method 6 goes to the
                            // credit-term sum and anything else to the balance sum. Example: lines
                            // of 50 (method 6) and 30 (method 1) show 30 balance and 50 credit.
                            String refundSnId = "";
                            ArrayList<ArrayMap<String, Object>> arrayLists = new ArrayList<ArrayMap<String, Object>>();
                            ArrayMap<String, Object> arrayMap2 = new ArrayMap<>();
                            BigDecimal refundAmount = new BigDecimal(0);
                            BigDecimal refundBalance = new BigDecimal(0);
                            if (item.getDetails() != null) {
                                for (int i = 0; i < item.getDetails().size(); i++) {
                                    currentDetail = item.getDetails().get(i);
                                    if (currentDetail.isOrderCheck()) {
                                        arrayMap2.put("skuId", item.getSkuId());
                                        refundSnId += ((StringUtil.b(refundSnId)) ?
                                                "," + currentDetail.getOrderSn() : currentDetail.getOrderSn());
                                        arrayMap2.put("orderSn", refundSnId);
                                        if (currentDetail.getPayMeth() == 6) {
                                            refundAmount = refundAmount.add(currentDetail.getRefundAmount());
                                        } else {
                                            refundBalance = refundBalance.add(currentDetail.getRefundAmount());
                                        }

                                    }
                                }
                            }
                            if (arrayMap2.size() == 0) {
                                ToastUtil.b(getContext(), "请选择要同意的商品！");
                            } else {
                                arrayLists.add(arrayMap2);
                                String json = ZJson.a(arrayLists);
                                ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                                arrayMap.put("refunds", json);
                                showBalanceRefundDialog(arrayMap, refundBalance, refundAmount);
                            }
                        }
                    });
                    final RecyclerViewBaseAdapter<DetailsBean, SimpleViewHolder> viewHolderAdapter
                            = new RecyclerViewBaseAdapter<DetailsBean, SimpleViewHolder>() {
                        @Override
                        protected SimpleViewHolder a(ViewGroup parent, int viewType) {
                            View convertView = View.inflate(parent.getContext(), R.layout.after_sales_audit_view, null);
                            return new SimpleViewHolder(convertView);
                        }

                        @Override
                        protected void a(SimpleViewHolder holder, final DetailsBean item, final int position) {

                            TextView textSweepUserName = (TextView) holder.itemView.findViewById(R.id.tv_sweep_user_name);
                            String userAccount = item.getUserAccount();
                            // The label is the account name, followed by the short name in
                            // parentheses when StringUtil.c is false for the short name.
                            userAccount = "用户名：" + ((StringUtil.c(item.getShortName())) ?
                                    userAccount : userAccount + "(" + item.getShortName() + ")");
                            textSweepUserName.setText(userAccount);
                            TextView textSweepUserPhone = (TextView) holder.itemView.findViewById(R.id.tv_sweep_user_phone);
                            textSweepUserPhone.setText(item.getMobile());
                            TextView textOrderNumber = (TextView) holder.itemView.findViewById(R.id.tv_order_number);
                            textOrderNumber.setText("仓库订单号：" + item.getOrderSn());

                            TextView textOrderPrice = (TextView) holder.itemView.findViewById(R.id.tv_order_price);
                            textOrderPrice.setText("¥" + item.getRefundAmount());
                            TextView textSweepOrderNum = (TextView) holder.itemView.findViewById(R.id.tv_sweep_order_num);
                            textSweepOrderNum.setText(item.getRefundCount() + "");

                            ImageView selectorButton = (ImageView) holder.itemView.findViewById(R.id.selector_son);
                            if (item.isOrderCheck()) {
                                selectorButton.setImageResource(R.mipmap.selected_rectangle_icon);
                            } else {
                                selectorButton.setImageResource(R.mipmap.unselected_rectangle_icon);
                            }

                            selectorButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // After one line flips, syncGoodCheckState re-derives every
                                    // goods tick from its lines. refreshAllCheckState then
                                    // re-derives allChecked and reports goods-only totals, and the
                                    // loop below reports fuller totals that also count ticked
                                    // lines of unticked goods.
                                    item.setOrderCheck(!item.isOrderCheck());
                                    syncGoodCheckState();

                                    refreshAllCheckState();
                                    BigDecimal bigDecimal2 = new BigDecimal(0);
                                    int bigTotal2 = 0;
                                    for (int r = 0; r < dataList.size(); r++) {
                                        AfterSalesAuditModel item = dataList.get(r);
                                        if (item.isGoodCheck()) {
                                            // 父商品被选中，计算商品总额
                                            bigDecimal2 = bigDecimal2.add(item.getRefundAmount());
                                            bigTotal2 += item.getTotal();
                                        } else if (item.getDetails() != null) {
                                            // 只计算被选中子商品总额
                                            for (int p = 0; p < item.getDetails().size(); p++) {
                                                if (item.getDetails().get(p).isOrderCheck()) {
                                                    bigDecimal2 = bigDecimal2.add(item.getDetails().get(p).getRefundAmount());
                                                    bigTotal2 += item.getDetails().get(p).getRefundCount();
                                                }
                                            }
                                        } else if (checkListener != null) {
                                            // A goods with neither a tick nor lines reports zero
                                            // mid-loop; the call after the loop replaces that with
                                            // the computed totals.
                                            checkListener.onTotalChanged(BigDecimal.valueOf(0), 0);
                                        }
                                    }
                                    // Unqualified, this refreshes the nested line adapter;
                                    // refreshAllCheckState has already called
                                    // b.notifyDataSetChanged().
                                    notifyDataSetChanged();
                                    if (checkListener != null) {
                                        checkListener.onTotalChanged(bigDecimal2, bigTotal2);
                                    }
                                }
                            });
                        }
                    };
                    viewHolderAdapter.b((ArrayList<DetailsBean>) item.getDetails());
                    zRecyList.setAdapter(viewHolderAdapter);
                    RecyclerViewUtil.a(zRecyList, getResources().getColor(R.color.color_gray_d1));
                } else {
                    // A null model hides the row's ll_gone container instead of binding any data.
                    LinearLayout linear_gone = (LinearLayout) holder.itemView.findViewById(R.id.ll_gone);
                    linear_gone.setVisibility(View.GONE);
                }
            }
        };
    }

/**
 * 全选的数据刷新
 */
    public void checkAll() {
        //用于计算选中
        BigDecimal bigDecimal2 = new BigDecimal(0);
        //总件数的累加
        int bigTotal2 = 0;
        // The caller sets the flag with setAll first; this pushes it onto every goods and every
        // line. Totals are the full sums when ticking all, and zero when clearing.
        for (int i = 0, count = ListUtil.c(dataList); i < count; i++) {
            if(allChecked) {
                bigDecimal2 = bigDecimal2.add(dataList.get(i).getRefundAmount());
                bigTotal2 += dataList.get(i).getTotal();
            }
            dataList.get(i).setGoodCheck(allChecked);
            List<DetailsBean> detailBeans=dataList.get(i).getDetails();
            if (detailBeans!=null){
                for (int q = 0; q < detailBeans.size(); q++) {
                    detailBeans.get(q).setOrderCheck(allChecked);
                }
            }
        }
        if(checkListener != null) {
            checkListener.onTotalChanged(bigDecimal2, bigTotal2);
        }
        b.notifyDataSetChanged();
    }

    /**
     * Recomputes allChecked and the totals from goods ticks alone, so line ticks under an unticked
     * goods are not counted here. An empty list leaves allChecked true with zero totals.
     */
    public void refreshAllCheckState() {
        int count = ListUtil.c(dataList);
        boolean allCheck = true;
        BigDecimal bigDecimal = new BigDecimal(0);
        int bigTotal2 = 0;
        for (int i = 0; i < count; i++) {
            if (dataList.get(i).isGoodCheck()) {
                // 父商品被选中，计算商品总额
                bigDecimal = bigDecimal.add(dataList.get(i).getRefundAmount());
                bigTotal2 += dataList.get(i).getTotal();
            } else {
                // This branch runs only for unticked goods, so it always assigns false, and
                // nothing later sets it back to true.
                allCheck = dataList.get(i).isGoodCheck();
            }
        }
        if (checkListener != null) {
            checkListener.onTotalChanged(bigDecimal, bigTotal2);
        }
        setAll(allCheck);
        b.notifyDataSetChanged();
    }

    /**
     * Sets each goods tick to true exactly when all its lines are ticked, whatever the tick was
     * before. Goods with null details are left alone, and an empty line list yields true. Example:
     * lines ticked, unticked, ticked give false.
     */
    public void syncGoodCheckState(){
        int count = ListUtil.c(dataList);
        BigDecimal bigDecimal = new BigDecimal(0);
        for (int i = 0; i < count; i++) {
            boolean check;
            List<DetailsBean> list=dataList.get(i).getDetails();
            // Both branches start from true; any unticked line below turns it false.
            if (dataList.get(i).isGoodCheck()) {
               check = dataList.get(i).isGoodCheck();
            }else {
                check = true;
            }
            if (list!=null) {
                for (int j = 0; j < list.size(); j++) {
                    DetailsBean item = list.get(j);
                    if (!item.isOrderCheck()) {
                        check = item.isOrderCheck();
                    } else {
                        // 子商品被选中，计算退款总额
                        bigDecimal = bigDecimal.add(item.getRefundAmount());
                        item.getRefundCount();
                    }
                }
                dataList.get(i).setGoodCheck(check);
            }
        }
    }

    /**
     * The confirm listener sends the approve request through BillMiners with the given map; on
     * success TaskUtil.a runs m() and the agreed toast. The amounts appear only in the message,
     * balance first and credit-term second.
     */
    private void showBalanceRefundDialog(final ArrayMap<String,Object> params,final BigDecimal refundBalance,final  BigDecimal refundAmount){
        ZAlertDialog.a(getContext())
                .a("")
                .b("余额退款：¥"+refundBalance+"\n账期退款：¥"+refundAmount)
                .d("确定")
                .c("取消")
                .b(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZData.a(BillMiners.class).a(params,new DataMiner.DataMinerObserver(){
                            @Override
                            public void a(DataMiner dataMiner) {
                                TaskUtil.a(new Runnable() {
                                    @Override
                                    public void run() {
                                        m();
                                        ToastUtil.b(getContext(),"已同意");
                                    }
                                });
                            }

                            @Override
                            public boolean a(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                // Failures get no handling here; the callback only returns false.
                                return false;
                            }
                        }).b();
                    }
                })
                .d();
    }

    /**
     * The confirm listener sends the reject request with the given map, then zeroes the listener's
     * totals at once, before the result arrives. That call has no null check, so setIsAllCheck
     * must have been called first.
     */
    private void showRejectDialog(final ArrayMap<String,Object> arrayMap){
        ZAlertDialog.a(getContext()).a("")
                .b("你确定拒绝退货该商品吗？")
                .d("确定")
                .c("取消")
                .b(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZData.a(BillMiners.class).b(arrayMap, new DataMiner.DataMinerObserver() {
                            @Override
                            public void a(DataMiner dataMiner) {
                                TaskUtil.a(new Runnable() {
                                    @Override
                                    public void run() {
                                        m();
                                        ToastUtil.b(getContext(),"已拒绝");
                                    }
                                });
                            }

                            @Override
                            public boolean a(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                return false;
                            }
                        }).b();
                        checkListener.onTotalChanged(BigDecimal.valueOf(0),0);
                    }
                }).d();

    }


    /**
     * Host callbacks for the loaded list, for each row bind together with the select-all flag, and
     * for the ticked refund amount with its piece count.
     */
    public interface IsAllCheck {
        void onListLoaded(ArrayList<AfterSalesAuditModel> list);
        void onItemCheckChanged(boolean checked,AfterSalesAuditModel item);
        void onTotalChanged(BigDecimal bigDecimal, int total);
    }
    public void setIsAllCheck(IsAllCheck isAllCheck) {
        this.checkListener = isAllCheck;
    }

}
