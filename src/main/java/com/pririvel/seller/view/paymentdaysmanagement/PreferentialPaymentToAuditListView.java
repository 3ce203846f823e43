/*
 * Shows a pull-to-refresh, paged list of payment-period discount requests for the logged-in user's
 * store, filtered by a status and an optional user account. createDataMiner loads page 1 and
 * createLoadMoreDataMiner loads the next page, each asking PayMentMiners for ten rows. extractData
 * keeps the whole response in listModel so that hasMoreData can compare the pages requested with
 * its total. When status is 0, each row offers reject and approve actions, which send a
 * PayMentMiners request and call refresh() on success; every row also links to the operation log
 * and the payment details. setStatus and setUserAccount only store filters, which take effect on
 * the next load.
 */
package com.pririvel.seller.view.paymentdaysmanagement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.OperationLogActivity;
import com.pririvel.seller.activity.PaymentDetailActivity;
import com.pririvel.seller.model.PreferentialPaymentListModel;
import com.pririvel.seller.service.PayMentMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class PreferentialPaymentToAuditListView extends PTRListDataView<PreferentialPaymentListModel.RecordsBean>{
    /**
     * Store id of the logged-in user, read once at construction and sent as storeId on every list
     * request; it stays 0 if there was no user or store at that time.
     */
    private int storeId;
    /**
     * Last page requested, counting from 1. A refresh resets it to 1, and a load-more sets it to
     * the page after the rows shown.
     */
    private int pageIndex = 1;
    /**
     * Chooses both the requested state and the row controls: 0 shows the reject/approve group and
     * the apply time, and any other value shows the passed-audit group and the audit time.
     */
    private int status;

    /**
     * Whole response of the most recent list load, assigned only by extractData; hasMoreData reads
     * its total.
     */
    private PreferentialPaymentListModel listModel;
    /**
     * Optional account filter, sent as userAccount only when it is not empty.
     */
    private String userAccount;

    public PreferentialPaymentToAuditListView(Context context) {
        this(context, null);
    }

    public PreferentialPaymentToAuditListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Row divider built from a 10dp value converted to pixels and the common_13 color.
        ListDivider divider = new ListDivider(getContext(), 1,
                DensityUtil.dip2px(getContext(), 10.0F), getResources().getColor(R.color.common_13));
        divider.setDrawFirst(false);
        setItemDecoration(divider);

        // The store is read only here, so a later change of login does not update storeId for this
        // view.
        User user = LoginManager.getLoginUser();
        if (user != null && user.getStore() != null) {
            storeId = user.getStore().getStore_id();
        }
    }

    @Override
    protected RecyclerViewBaseAdapter<PreferentialPaymentListModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PreferentialPaymentListModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_preferential_paymentto_audit_list, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final PreferentialPaymentListModel.RecordsBean item, int position) {
                TextView tv_userName = holder.itemView.findViewById(R.id.tv_user_name);
                TextView tv_total_money = holder.itemView.findViewById(R.id.tv_total_money);
                TextView tv_periods = holder.itemView.findViewById(R.id.tv_periods);
                TextView tv_preferential_money = holder.itemView.findViewById(R.id.tv_preferential_money);
                TextView tv_applyfor_time = holder.itemView.findViewById(R.id.tv_applyfor_time);
                TextView tv_remarks = holder.itemView.findViewById(R.id.tv_remarks);

                // The discount is rounded once to two decimals, half-up (12.345 becomes 12.35),
                // and this rounded value feeds both the approval dialog text and the discount
                // label; a null discount stays null.
                BigDecimal discountAmountYuan = item.getDiscountAmountYuan();
                if (discountAmountYuan != null) {
                    discountAmountYuan = discountAmountYuan.setScale(2, RoundingMode.HALF_UP);
                }

                RelativeLayout rl_to_audit_control = holder.itemView.findViewById(R.id.rl_to_audit_control);//待审核时操作合
                RelativeLayout rl_pass_audit_control = holder.itemView.findViewById(R.id.rl_pass_audit_control);//审核通过时操作合
                // Both control groups are set on every bind, so a recycled row never keeps the
                // visibility chosen under an earlier status.
                if (status == 0) {
                    rl_to_audit_control.setVisibility(View.VISIBLE);
                    rl_pass_audit_control.setVisibility(View.GONE);
                    tv_applyfor_time.setText("申请日期：" + StringUtil.valueOf(item.getApplyTime()));
                } else {
                    rl_to_audit_control.setVisibility(View.GONE);
                    rl_pass_audit_control.setVisibility(View.VISIBLE);
                    tv_applyfor_time.setText("审核通过日期：" + StringUtil.valueOf(item.getAuditTime()));
                }

                // Rejection asks for a reason with a maximum length of 100; an empty reason only
                // shows a toast and sends no request.
                holder.itemView.findViewById(R.id.tv_refuse).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ZDiscountEditDialog.create(getContext()).setTitle("拒绝理由").setMaxLength(100)
                                .setHint2("请输入拒绝理由").setSureListener(new ZDiscountEditDialog.OnSureClickListener() {
                            @Override
                            public void onSure(View view, String content) {
                                if (StringUtil.isEmpty(content)) {
                                    ToastUtil.showTextToastAsync(getContext(), "请输入拒绝理由！");
                                } else {
                                    // The reject request carries the item id and the typed reason
                                    // as remark.
                                    ArrayMap<String, Object> args = new ArrayMap<>();
                                    args.put("id", item.getId());
                                    args.put("remark", content);
                                    ZData.getFactory(PayMentMiners.class).rejectCreditDiscount(args, new DataMiner.DataMinerObserver() {
                                        @Override
                                        public void onDataSuccess(DataMiner dataMiner) {
                                            // A successful rejection reloads the list through
                                            // refresh().
                                            refresh();
                                        }

                                        @Override
                                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                            // An error triggers no reload, so the row stays as it
                                            // was.
                                            return false;
                                        }
                                    }).setShowLoading(false).execute();
                                }
                            }
                        }).show();
                    }
                });
                // The listener below can only capture a variable that is never reassigned, and
                // discountAmountYuan is reassigned when it is rounded, so it is copied into this
                // final local.
                final BigDecimal confirmDiscount = discountAmountYuan;
                holder.itemView.findViewById(R.id.tv_sure).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog quotes the rounded discount, or no amount when it is null,
                        // and only its OK button sends the approval.
                        ZAlertDialog.create(getContext()).setTitle("请再次确认").addText("是否确定同意此账期优惠设置？若同意，则应收金额将优惠" + (confirmDiscount != null ? confirmDiscount.toString() : "") + "元").setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Approval sends only the item id; like rejection, it calls
                                // refresh() on success and does nothing else on error.
                                ArrayMap<String, Object> args = new ArrayMap<>();
                                args.put("id", item.getId());
                                ZData.getFactory(PayMentMiners.class).passCreditDiscount(args, new DataMiner.DataMinerObserver() {
                                    @Override
                                    public void onDataSuccess(DataMiner dataMiner) {
                                        refresh();
                                    }

                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                        return false;
                                    }
                                }).setShowLoading(false).execute();
                            }
                        }).show();
                    }
                });
                holder.itemView.findViewById(R.id.tv_operation_log).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the operation log for this item's contract number and period.
                        getContext().startActivity(OperationLogActivity.createIntentWithPeriod(getContext(), item.getContractNo(), item.getPeriod()));
                    }
                });
                holder.itemView.findViewById(R.id.tv_payment_details).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The period is converted to a string and passed with the contract number
                        // and a fixed "3" argument.
                        getContext().startActivity(PaymentDetailActivity.createIntent(getContext(),
                                item.getContractNo(), item.getPeriod() + "", "3"));
                    }
                });

                // This local shadows the userAccount filter field, which stays untouched; a
                // non-empty short name is appended in full-width parentheses, so account a with
                // short name b becomes a（b）.
                String userAccount = item.getUserAccount();
                if (StringUtil.isNotEmpty(item.getShortName())) {
                    userAccount = userAccount + "（" + item.getShortName() + "）";
                }

                tv_userName.setText("用户名 " + userAccount);
                // A null amount clears the label so that no text remains from a recycled row; a
                // non-null amount is shown rounded half-up to two decimals.
                BigDecimal amountToBeReceivedYuan = item.getResidueAmountYuan();
                if (amountToBeReceivedYuan != null) {
                    tv_total_money.setText("应收金额 ¥" + amountToBeReceivedYuan.setScale(2, RoundingMode.HALF_UP).toString());
                } else {
                    tv_total_money.setText("");
                }
                tv_periods.setText("期数" + item.getPeriod());
                // The rounded discount is shown in a fixed red through colorTextFrom, and the
                // label is cleared when there is no discount.
                if (discountAmountYuan != null) {
                    tv_preferential_money.setText(CharSequenceUtil.colorTextFrom("优惠金额 ¥" + discountAmountYuan.toString(), ColorUtil.parseColor("#FF0017"), 5));
                } else {
                    tv_preferential_money.setText("");
                }

                // An empty remark hides its row with GONE, so that row takes no space.
                if (StringUtil.isNotEmpty(item.getRemark())) {
                    tv_remarks.setVisibility(View.VISIBLE);
                    tv_remarks.setText("备注 " + StringUtil.valueOf(item.getRemark()));
                } else {
                    tv_remarks.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * The divisor 10 must match the size parameter and the 10 in hasMoreData; for example, 20 rows
     * shown gives 20 / 10 + 1 = 3.
     */
    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver observer) {
        // Derived from the rows shown, so "current" names the next page, or again a failed one.
        // After a refresh (page 1), the first load-more asks for page 2.
        pageIndex = getData().size() / 10 + 1;

        // Same parameters as createDataMiner except for the page number.
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("storeId", storeId);
        param.put("state", status);
        param.put("current", pageIndex);
        param.put("size", 10);
        if (StringUtil.isNotEmpty(userAccount)) {
            param.put("userAccount", userAccount);
        }
        return ZData.getFactory(PayMentMiners.class).getPreferentialPaymentList(param, observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        // A refresh always restarts at page 1, which also makes hasMoreData measure against the
        // first page only.
        pageIndex = 1;
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("storeId", storeId);
        param.put("state", status);
        param.put("current", pageIndex);
        param.put("size", 10);
        if (StringUtil.isNotEmpty(userAccount)) {
            param.put("userAccount", userAccount);
        }
        return ZData.getFactory(PayMentMiners.class).getPreferentialPaymentList(param, observer).setShowLoading(false);
    }

    /**
     * Returns true while the rows covered by the pages requested are fewer than the server total:
     * with a total of 25, page 2 gives 20 < 25 and more loads, while page 3 gives 30 < 25 and
     * loading stops. It reads listModel, so extractData must already have run for the response.
     */
    @Override
    protected boolean hasMoreData(ArrayList<PreferentialPaymentListModel.RecordsBean> dataModelList) {
        int total = listModel.getTotal();
        return pageIndex * 10 < total;
    }

    @Override
    protected ArrayList<PreferentialPaymentListModel.RecordsBean> extractData(DataMiner dataMiner) {
        // Casts the miner's data to PreferentialPaymentListEntity, keeps the whole response for
        // hasMoreData and returns only its records.
        listModel = ((PayMentMiners.PreferentialPaymentListEntity) dataMiner.getData()).getResponseData();
        return listModel.getRecords();
    }

    /**
     * Only stores the value; the request uses it at the next load, and bindData reads it whenever
     * a row is bound.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A null or empty value leaves the filter out of the next request.
     */
    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
}
