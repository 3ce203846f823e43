/*
 * Shows a pull-to-refresh list of unpaid bills under a single header of summary totals, and lets
 * the merchant refund a bill whose outstanding amount is negative. The header's stats and each
 * 10-row page come from PayMentMiners requests, and every list request carries the filter fields
 * set through the public setters. extractData stores the latest page response in billPage, and
 * hasMoreData compares it with the page counter. Once a refund is confirmed, it either goes to
 * ZNewPayManage or is posted through submitRepayment, and the list refreshes on success.
 */
package com.pririvel.seller.view.paymentdaysmanagement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.OperationLogActivity;
import com.pririvel.seller.activity.StatementOfAccountActivity;
import com.pririvel.seller.activity.TobePaidPayDetailActivity;
import com.pririvel.seller.model.BillPageModel;
import com.pririvel.seller.model.RepaymentRefundViewModel;
import com.pririvel.seller.model.StatsDataModel;
import com.pririvel.seller.service.PayMentMiners;
import com.pririvel.seller.user.newpay.ZNewPayManage;
import com.pririvel.seller.user.newpay.action.NewPayResultCallBack;
import com.pririvel.seller.user.newpay.model.NewPayResult;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.MD5;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.math.BigDecimal;
import java.util.ArrayList;

public class TobepaidPaymentView extends PTRHeaderListDataView<BillPageModel.DataBean> {

    /**
     * One-based number of the page most recently requested. createListDataMiner resets it to 1,
     * createLoadMoreDataMiner recomputes it from the loaded rows, and hasMoreData compares it with
     * the server's total page count.
     */
    private int page = 1;

    /**
     * Latest page response, stored by extractData and read by hasMoreData. hasMoreData therefore
     * depends on extractData having run for the current request first.
     */
    private BillPageModel billPage;

    /**
     * Filter values passed unchanged to getBillPageList on every full or load-more request. A
     * setter only takes effect the next time a list data miner is created.
     */
    private int billState;
    private String billingStatus;
    private String overdueState;
    private String startTime;
    private String endTime;
    private int timeType;
    private String userName;

    public TobepaidPaymentView(Context context) {
        this(context, null);
    }

    public TobepaidPaymentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Without a caller-supplied range, the query covers the current calendar month, from its
        // start to its end. Both bounds are formatted as "yyyy-MM-dd HH:mm:ss" strings from the
        // current clock.
        setListColor(0);
        startTime = DateTimeUtils.formatStartOfMonth(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        endTime = DateTimeUtils.formatEndOfMonth(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected boolean hasMoreData(ArrayList<BillPageModel.DataBean> list) {
        // The server's total page count arrives as a value that NumberUtil.toInt converts. For
        // example, with a total of 3, page 2 means more data remains, while page 3 ends paging.
        int pageCount = NumberUtil.toInt(billPage.getTotal_page());
        if (page < pageCount) {
            return true;
        }
        return false;
    }

    @Override
    protected int getHeaderCount() {
        // A single header holds the repayment statistics. Its data comes from
        // createHeaderDataMiner and is bound in bindHeaderView.
        return 1;
    }

    @Override
    protected DataMiner createHeaderDataMiner(int i, DataMiner.DataMinerObserver dataMinerObserver) {
        return ZData.getFactory(PayMentMiners.class).getStatsData(dataMinerObserver);
    }

    @Override
    protected void bindHeaderView(int i, View view, DataMinerGroup dataMinerGroup) {
        // Index 0 is the result of the only header miner, the stats request. If its response data
        // is null, the header keeps the text from its layout.
        PayMentMiners.StatsDataEntity result = (PayMentMiners.StatsDataEntity) dataMinerGroup.getResult(0);
        StatsDataModel statsData = result.getResponseData();
        if (statsData != null) {
            TextView tv_total_money = (TextView) ViewUtil.findView(view, R.id.tv_total_money);
            TextView tv_overdue_num = (TextView) ViewUtil.findView(view, R.id.tv_overdue_num);
            TextView tv_overdue_total_money = (TextView) ViewUtil.findView(view, R.id.tv_overdue_total_money);
            tv_total_money.setText(statsData.getRepamentTotalAmount_fmt());
            tv_overdue_num.setText(statsData.getDuePastNum());
            tv_overdue_total_money.setText(statsData.getDuePastTotalAmount_fmt());
        }
    }

    @Override
    protected View createHeaderView(int i) {
        View header = View.inflate(getContext(), R.layout.header_tobepaid_payment, null);
        return header;
    }

    @Override
    protected RecyclerViewBaseAdapter<BillPageModel.DataBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<BillPageModel.DataBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.view_to_be_paid_payment, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, BillPageModel.DataBean data, int i) {
                TextView tv_forshort_name = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_forshort_name);
                TextView tv_preferential_amount = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_preferential_amount);
                TextView tv_preferential_status = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_preferential_status);
                TextView tv_refund = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_refund);
                TextView tv_statement_of_account = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_statement_of_account);
                TextView tv_overdue_days = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_overdue_days);
                TextView tv_total_money_title = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_total_money_title);
                ImageView iv_total_money_tip = (ImageView) ViewUtil.findView(holder.itemView, R.id.iv_total_money_tip);
                TextView tv_total_money = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_total_money);
                TextView tv_last_repayment_time = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_last_repayment_time);
                TextView tv_bill_detail = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_bill_detail);
                // The prefix takes up indexes 0 to 2, so the span runs from 2 to length minus 1.
                // That colours the space and the day count but leaves the final unit character
                // alone. With 5 days the text has 5 characters and the span covers indexes 2 to 3.
                SpannableString hintString = new SpannableString("逾期 " + data.getDuePastDayNum() + "天");
                hintString.setSpan(new ForegroundColorSpan(Color.parseColor("#EE7781")), 2, hintString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_forshort_name.setText("用户名:" + data.getUserName());
                tv_overdue_days.setText(hintString);
                tv_total_money.setText("¥" + data.getNotPayAmount_fmt());
                tv_total_money_title.setText("应收金额");
                tv_last_repayment_time.setText("最后还款日: " + data.getRepaymentTime());
                // A discount waiting for review takes precedence over an approved one. When
                // neither amount is positive, the status badge is hidden and the discount shows as
                // zero.
                if (data.getNoAuditDiscountAmountD() > 0) {
                    tv_preferential_status.setVisibility(View.VISIBLE);
                    tv_preferential_status.setText("待审核");
                    tv_preferential_status.setBackgroundResource(R.drawable.shape_rectangle_0000_2_solid_f59a23);
                    tv_preferential_amount.setText("优惠金额¥" + data.getNoAuditDiscountAmount());
                } else {
                    if (data.getDiscountAmountD() > 0) {
                        tv_preferential_status.setVisibility(View.VISIBLE);
                        tv_preferential_status.setText("审核成功");
                        tv_preferential_status.setBackgroundResource(R.drawable.shape_rectangle_0000_2_solid_70b603);
                        tv_preferential_amount.setText("优惠金额 ¥" + data.getDiscountAmount());
                    } else {
                        tv_preferential_status.setVisibility(View.GONE);
                        tv_preferential_amount.setText("优惠金额 ¥0.00");
                    }
                }
                // Listeners are reattached on every bind and capture this row's data. A recycled
                // holder therefore always acts on the bill it currently shows.
                tv_bill_detail.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = TobePaidPayDetailActivity.createIntent(getContext(), data);
                        getContext().startActivity(intent);
                    }
                });
                tv_statement_of_account.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getContext().startActivity(StatementOfAccountActivity.newIntent(getContext(), data.getContractNo(), data.getPeriod()));
                    }
                });
                TextView tv_periods = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_periods);
                TextView tv_operation_log = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_operation_log);
                tv_operation_log.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The period stays at -1 when it cannot be parsed as an integer, for
                        // example when it is null or not numeric, because parseInt throws and the
                        // exception is swallowed.
                        int period = -1;
                        try {
                            period = Integer.parseInt(data.getPeriod());
                        } catch (Exception ignored) {

                        }
                        getContext().startActivity(
                                OperationLogActivity.createIntentWithPeriod(getContext(), data.getContractNo(), period));
                    }
                });
                tv_periods.setText("期数 " + data.getPeriod());
                iv_total_money_tip.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ZTipDialog.create(getContext()).hideLeftButton().setContent("金额为正数：代表用户需要向商户还款\n" +
                                "金额为负数：代表商户需要向用户退款").show();
                    }
                });
                // A minus sign in the formatted unpaid amount marks a negative balance, which the
                // tip dialog explains means the merchant owes the user. Only those rows show the
                // refund action.
                if (StringUtil.contains(data.getNotPayAmount_fmt(), "-")) {
                    tv_refund.setVisibility(View.VISIBLE);
                } else {
                    tv_refund.setVisibility(View.GONE);
                }
                tv_refund.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadRefundInfo(data);
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // The next page is derived from the number of rows already loaded, with a page size of 10.
        // For example, 20 rows give 20 / 10 + 1 = 3. Because of integer division, 25 rows also
        // give page 3.
        page = getData().size() / 10 + 1;
        return ZData.getFactory(PayMentMiners.class)
                .getBillPageList(page, 10, billState, overdueState, billingStatus,
                        startTime, endTime, timeType, userName, dataMinerObserver);

    }

    @Override
    protected ArrayList<BillPageModel.DataBean> extractData(DataMiner dataMiner) {
        // The whole page response is kept so that hasMoreData can read its total page count. Only
        // the row list is returned to the framework.
        PayMentMiners.BillPageEntity response = (PayMentMiners.BillPageEntity) dataMiner.getData();
        billPage = response.getResponseData();
        return billPage.getData();
    }

    @Override
    protected DataMiner createListDataMiner(DataMiner dataMiner, DataMiner.DataMinerObserver dataMinerObserver) {
        // A full reload always starts again from the first page, whatever page was loaded before.
        page = 1;
        return ZData.getFactory(PayMentMiners.class)
                .getBillPageList(page, 10, billState, overdueState,
                        billingStatus,
                        startTime, endTime, timeType, userName, dataMinerObserver);

    }

    public void setBillState(int billState) {
        this.billState = billState;
    }

    public void setBillingStatus(String billingStatus) {
        this.billingStatus = billingStatus;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOverdueState(String overdueState) {
        this.overdueState = overdueState;
    }

    /**
     * Both data miner factories overwrite this value, so it only affects hasMoreData until the
     * next list or load-more request.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Fetches the refund details for this row's contract and period, then shows a refund dialog
     * built from them. The dialog's confirm button routes to either the pay manager or
     * submitRepayment, depending on the refund payment type.
     */
    private void loadRefundInfo(BillPageModel.DataBean data) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("accountNo", data.getPayAccountNo());
        params.put("merchantAccountNo", data.getIncomeAccountNo());
        params.put("contractNo", data.getContractNo());
        params.put("period", data.getPeriod());
        ZData.getFactory(PayMentMiners.class)
                .getRefundView(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
            // The success callback is moved to the main thread because it creates views and shows
            // a dialog.
            TaskUtil.postMain(new Runnable() {
                @Override
                public void run() {
                  RepaymentRefundViewModel refund = ((PayMentMiners.RepaymentRefundViewEntity) dataMiner.getData()).getResponseData();
                  // With no refund data, no dialog is shown and the tap has no visible effect.
                  if (refund!=null) {
                          RepaymentRefundView contentView = new RepaymentRefundView(getContext());
                          // The dialog content is configured from the refund payment type, the
                          // merchant's available balance and the refund amount. These are the same
                          // values that the confirm handler checks later.
                          contentView.setMode(refund.getRefundPaymentType());
                          contentView.setBalanceAndRefund(refund.getMerchantAvailBalance(), refund.getRefundAmount());
                          ZTipDialog.create(getContext()).setTitle("退款").setCustomContent(contentView)
                                  .setRightClickListener(new OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          // The offline choice is read when the confirm button is
                                          // tapped, not when the dialog is built.
                                          boolean offlinePay = contentView.isOfflinePay();
                                          // Payment type 1 refunds through the pay manager unless already settled offline;
                                          // other types need the payment password unless settled offline
                                          if (refund.getRefundPaymentType()==1) {
                                              if (offlinePay) {
                                                  // An offline refund sends an empty password, and
                                                  // submitRepayment leaves the password out when the
                                                  // offline flag is set.
                                                  submitRepayment(data, true, "");
                                              } else {
                                                  // A ban flag of 1 blocks the online refund path. The
                                                  // handler shows a toast and returns without starting
                                                  // any payment.
                                                  if (refund.getBanUnionCodeFlag()==1) {
                                                      ToastUtil.showTextToast(getContext(), "该用户当前只可使用线下退款，请勾选已线下退款并与该用户结算。");
                                                      return;
                                                  }
                                                  ArrayMap<String, Object> params = new ArrayMap<>();
                                                  ArrayMap<String, Object> refundDto = new ArrayMap<>();
                                                  refundDto.put("accountNo", data.getPayAccountNo());
                                                  refundDto.put("contractNo", data.getContractNo());
                                                  refundDto.put("merchantAccountNo", data.getIncomeAccountNo());
                                                  // The nested refund object carries the same account,
                                                  // contract, period and order source fields that
                                                  // submitRepayment sends.
                                                  refundDto.put("orderSrc", 7);
                                                  refundDto.put("period", data.getPeriod());
                                                  params.put("merchantCreditUnionCodeRefundDTO", refundDto);
                                                  params.put("unionQrCodeType","cpr");
                                                  // The online refund is handed to the pay manager
                                                  // together with the refund amount. Its result comes
                                                  // back through the callback below.
                                                  ZNewPayManage.startPayType5(getContext(), params, new BigDecimal(refund.getRefundAmount()), new NewPayResultCallBack() {

                                                      @Override
                                                      public void onPayResult(final NewPayResult result) {
                                                          TaskUtil.postMain(new Runnable() {
                                                              @Override
                                                              public void run() {
                                                                  // The list reloads only when the payment result is
                                                                  // present and reports success. A null or failed
                                                                  // result leaves the list as it is.
                                                                  if (result!=null&&result.isPaySuc()) {
                                                                      refresh();
                                                                  }
                                                              }
                                                          });

                                                      }

                                                      // Cancelling the payment does nothing, so the list
                                                      // is not reloaded.
                                                      @Override
                                                      public void onPayCancel() {

                                                      }
                                                  });
                                              }
                                          } else {
                                              String password = contentView.getInputText();
                                              // A payment password is required only for a
                                              // non-offline refund. Without one, a toast is shown
                                              // and nothing is submitted.
                                              if (!offlinePay && StringUtil.isEmpty(password)) {
                                                  ToastUtil.showTextToast(getContext(), "请输入支付密码");
                                                  return;
                                              }
                                              submitRepayment(data, offlinePay, password);
                                          }
                                      }
                                  }).show();
                      }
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
     * Posts the refund for one bill with the offline flag sent as 1 or 0. The list is refreshed on
     * the main thread after a successful response.
     */
    private void submitRepayment(BillPageModel.DataBean data, boolean offlinePay, String password) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("accountNo", data.getPayAccountNo());
        params.put("contractNo", data.getContractNo());
        params.put("isOffline", offlinePay ? 1 : 0);
        params.put("merchantAccountNo", data.getIncomeAccountNo());
        params.put("orderSrc", 7);
        if (!offlinePay) {
            // Only the MD5 digest of the password is put into the request, and only for online
            // refunds. Offline refunds carry no password field.
            params.put("password", MD5.md5(password));
        }
        params.put("period", data.getPeriod());
        ZData.getFactory(PayMentMiners.class)
                .refundMerchantCredit(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // Posted to the main thread because refresh updates the list view.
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
}
