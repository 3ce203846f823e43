/*
 * Fills the views of a multi-account bill detail screen from a BillDetailGoodsListModel and builds
 * the item lists its adapter shows. Each bind method looks its views up by id under a given root
 * and skips any id that is absent, so one helper can serve layouts that hold only some of these
 * views. The int type goes to the model's getSignedAmountYuan and also picks the color: 1 takes
 * one color, any other value the other. bindBillDetail fills the basic fields and the first pay
 * order, then calls both withdrawal helpers on every path past the root check. The list builders
 * tag goods rows with itemType 0 and pay-order rows with 1, and mark only index 0 with showTitle,
 * which bindPayDetail later reads.
 */
package com.pririvel.seller.view.multiaccountbill.billdetail;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.BillDetailGoodsListModel;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.ColorUtil;

import java.util.ArrayList;
import java.util.List;

final class MultiAccountBillDetailBillMapper {

    /**
     * Binds one pay-order row made by buildPayOrderItemList. The title's visibility comes from
     * showTitle and is set before the pay detail is checked. A row whose wrapped detail is null
     * still gets its title shown or hidden, but its four text views are left untouched.
     */
    static void bindPayDetail(View root, int type, BillDetailGoodsListModel.PayGoodsDetailListBean pb) {
        if (root == null) {
            return;
        }
        TextView tvPaymentTitle = root.findViewById(R.id.tv_user_detail_payment_title);
        if (tvPaymentTitle != null) {
            tvPaymentTitle.setVisibility(pb.isShowTitle() ? View.VISIBLE : View.GONE);
        }
        TextView tvPayOrderSn = root.findViewById(R.id.tv_user_pay_order_sn);
        TextView tvPayThirdSn = root.findViewById(R.id.tv_user_pay_third_sn);
        TextView tvPayChannel = root.findViewById(R.id.tv_user_pay_channel);
        TextView tvPayTime = root.findViewById(R.id.tv_user_pay_time);

        if (pb.getPayDetailBean() == null) {
            return;
        }
        if (tvPayOrderSn != null) {
            tvPayOrderSn.setText(StringUtil.nullToEmpty(pb.getPayDetailBean().getPayOrderSn()));
        }
        if (tvPayThirdSn != null) {
            tvPayThirdSn.setText(StringUtil.nullToEmpty(pb.getPayDetailBean().getBankSeqNo()));
        }
        if (tvPayChannel != null) {
            // The channel text is the channel name, a "/" and then the amount, with only the
            // amount colored. For example, channel "Card" and amount "12.00" give "Card/12.00".
            SpannableStringBuilder channelBuilder =
                    new SpannableStringBuilder(pb.getPayDetailBean().getPayChannelName() + "/");
            String amount = pb.getPayDetailBean().getSignedAmountYuan(type);
            // The same type split picks the status color in bindBillDetail, so a row's amount and
            // the bill's status share a color for a given type.
            if (type == 1) {
                channelBuilder.append(CharSequenceUtil.colorText(amount, ColorUtil.parseColor("#FF4354")));
            } else {
                channelBuilder.append(CharSequenceUtil.colorText(amount, ColorUtil.parseColor("#2DC475")));
            }
            tvPayChannel.setText(channelBuilder);
        }
        if (tvPayTime != null) {
            tvPayTime.setText(StringUtil.nullToEmpty(pb.getPayDetailBean().getPaySuccessTime()));
        }
    }

    /**
     * Fills the basic bill fields and then the first pay order, and finally the withdrawal
     * progress and account blocks. Here the pay-account row is never hidden, so an empty payName
     * gives an empty row. Compare bindBillDetailWithoutWithdraw.
     */
    static void bindBillDetail(View root, BillDetailGoodsListModel model, int type,
                               String recordTime, String flowNo, String payName, String remark,
                               String bizStatusText) {
        if (root == null) {
            return;
        }
        TextView tvBizStatus = root.findViewById(R.id.tv_basic_biz_status);
        TextView tvRecordTime = root.findViewById(R.id.tv_basic_record_time);
        TextView tvFlowNo = root.findViewById(R.id.tv_basic_flow_no);
        TextView tvPayAccountName = root.findViewById(R.id.tv_basic_pay_account_name);
        TextView tvRemark = root.findViewById(R.id.tv_basic_remark);
        TextView tvPayOrderSn = root.findViewById(R.id.tv_user_pay_order_sn);
        TextView tvPayThirdSn = root.findViewById(R.id.tv_user_pay_third_sn);
        TextView tvPayChannel = root.findViewById(R.id.tv_user_pay_channel);
        TextView tvPayTime = root.findViewById(R.id.tv_user_pay_time);

        // The status color is read from resources by type, matching the hex colors used for the
        // channel amount.
        if (tvBizStatus != null) {
            tvBizStatus.setText(bizStatusText);
            if (type == 1) {
                tvBizStatus.setTextColor(root.getResources().getColor(R.color.color_ff4354));
            } else {
                tvBizStatus.setTextColor(root.getResources().getColor(R.color.color_2dc475));
            }
        }
        if (tvRecordTime != null) {
            tvRecordTime.setText(StringUtil.nullToEmpty(recordTime));
        }
        if (tvFlowNo != null) {
            tvFlowNo.setText(StringUtil.nullToEmpty(flowNo));
        }
        if (tvPayAccountName != null) {
            tvPayAccountName.setText(StringUtil.nullToEmpty(payName));
        }
        if (tvRemark != null) {
            tvRemark.setText(StringUtil.nullToEmpty(remark));
        }
        // Only element 0 of the pay-order list is shown. A null model, a null pay detail, an empty
        // list or a null first entry leaves the four pay-order views unchanged before the
        // withdrawal blocks are bound.
        if (model == null || model.getPay_detail() == null
                || ListUtil.isListEmpty(model.getPay_detail().getPayOrderDetailList())
                || model.getPay_detail().getPayOrderDetailList().get(0) == null) {
            // 无订单支付详情时，提现信息仍需展示
            bindWithdrawProgress(root, model);
            bindWithdrawAccount(root, model);
            return;
        }
        BillDetailGoodsListModel.PayOrderDetailListBean pd =
                model.getPay_detail().getPayOrderDetailList().get(0);
        if (tvPayOrderSn != null) {
            tvPayOrderSn.setText(StringUtil.nullToEmpty(pd.getPayOrderSn()));
        }
        if (tvPayThirdSn != null) {
            tvPayThirdSn.setText(StringUtil.nullToEmpty(pd.getBankSeqNo()));
        }
        if (tvPayChannel != null) {
            SpannableStringBuilder channelBuilder = new SpannableStringBuilder(pd.getPayChannelName() + "/");
            String amount = pd.getSignedAmountYuan(type);
            if (type == 1) {
                channelBuilder.append(CharSequenceUtil.colorText(amount, ColorUtil.parseColor("#FF4354")));
            } else {
                channelBuilder.append(CharSequenceUtil.colorText(amount, ColorUtil.parseColor("#2DC475")));
            }
            tvPayChannel.setText(channelBuilder);
        }
        if (tvPayTime != null) {
            tvPayTime.setText(StringUtil.nullToEmpty(pd.getPaySuccessTime()));
        }
        bindWithdrawProgress(root, model);
        bindWithdrawAccount(root, model);
    }

    /**
     * Same as bindBillDetail except for three things. It hides the pay-account row when payName is
     * empty, it never fills the bank sequence number, and it never calls the withdrawal helpers,
     * so those blocks keep whatever visibility the layout gave them.
     */
    static void bindBillDetailWithoutWithdraw(View root, BillDetailGoodsListModel model, int type,
                                              String recordTime, String flowNo, String payName, String remark,
                                              String bizStatusText) {
        if (root == null) {
            return;
        }
        TextView tvBizStatus = root.findViewById(R.id.tv_basic_biz_status);
        TextView tvRecordTime = root.findViewById(R.id.tv_basic_record_time);
        TextView tvFlowNo = root.findViewById(R.id.tv_basic_flow_no);
        TextView tvPayAccountName = root.findViewById(R.id.tv_basic_pay_account_name);
        View llPayAccount = root.findViewById(R.id.ll_basic_pay_account_name);
        TextView tvRemark = root.findViewById(R.id.tv_basic_remark);
        TextView tvPayOrderSn = root.findViewById(R.id.tv_user_pay_order_sn);

        TextView tvPayChannel = root.findViewById(R.id.tv_user_pay_channel);
        TextView tvPayTime = root.findViewById(R.id.tv_user_pay_time);

        if (tvBizStatus != null) {
            tvBizStatus.setText(bizStatusText);
            if (type == 1) {
                tvBizStatus.setTextColor(root.getResources().getColor(R.color.color_ff4354));
            } else {
                tvBizStatus.setTextColor(root.getResources().getColor(R.color.color_2dc475));
            }
        }
        if (tvRecordTime != null) {
            tvRecordTime.setText(StringUtil.nullToEmpty(recordTime));
        }
        if (tvFlowNo != null) {
            tvFlowNo.setText(StringUtil.nullToEmpty(flowNo));
        }
        // The row is shown only when StringUtil.isNotEmpty accepts payName, so a null or empty
        // name collapses the whole row, not just its text.
        if (llPayAccount != null) {
            llPayAccount.setVisibility(StringUtil.isNotEmpty(payName) ? View.VISIBLE : View.GONE);
        }
        if (tvPayAccountName != null) {
            tvPayAccountName.setText(StringUtil.nullToEmpty(payName));
        }
        if (tvRemark != null) {
            tvRemark.setText(StringUtil.nullToEmpty(remark));
        }

        // With no first pay order it returns without touching the pay views. No withdrawal binding
        // follows on either path.
        if (model == null || model.getPay_detail() == null
                || ListUtil.isListEmpty(model.getPay_detail().getPayOrderDetailList())
                || model.getPay_detail().getPayOrderDetailList().get(0) == null) {
            return;
        }
        BillDetailGoodsListModel.PayOrderDetailListBean pd = model.getPay_detail().getPayOrderDetailList().get(0);
        if (tvPayOrderSn != null) {
            tvPayOrderSn.setText(StringUtil.nullToEmpty(pd.getPayOrderSn()));
        }
        if (tvPayChannel != null) {
            SpannableStringBuilder channelBuilder = new SpannableStringBuilder(pd.getPayChannelName() + "/");
            String amount = pd.getSignedAmountYuan(type);
            if (type == 1) {
                channelBuilder.append(CharSequenceUtil.colorText(amount, ColorUtil.parseColor("#FF4354")));
            } else {
                channelBuilder.append(CharSequenceUtil.colorText(amount, ColorUtil.parseColor("#2DC475")));
            }
            tvPayChannel.setText(channelBuilder);
        }
        if (tvPayTime != null) {
            tvPayTime.setText(StringUtil.nullToEmpty(pd.getPaySuccessTime()));
        }

    }

    /**
     * Shows the total goods count and the total price for the given type, falling back to "0" and
     * "0.00" when the model is null. The format helpers use the same fallbacks when goods_stat is
     * missing.
     */
    static void bindSummary(View root, BillDetailGoodsListModel model, int type) {
        if (root == null) {
            return;
        }
        TextView tvQty = root.findViewById(R.id.tv_summary_product_qty);
        TextView tvAmount = root.findViewById(R.id.tv_summary_income_amount);
        if (tvQty != null) {
            tvQty.setText(model == null ? "0" : formatTotalGoodsNum(model));
        }
        if (tvAmount != null) {
            tvAmount.setText(model == null ? "0.00" : formatSignedTotalPrice(model, type));
        }
    }

    /**
     * Shows the withdrawal account block only when the pay detail carries withdrawal info. The
     * visibility is decided before the three text views are looked up, so a layout without
     * ll_withdraw_account skips this block entirely.
     */
    private static void bindWithdrawAccount(View root, BillDetailGoodsListModel model) {
        View llWithdrawAccount = root.findViewById(R.id.ll_withdraw_account);
        if (llWithdrawAccount == null) {
            return;
        }

        // 数据校验
        if (model == null || model.getPay_detail() == null) {
            llWithdrawAccount.setVisibility(View.GONE);
            return;
        }

        BillDetailGoodsListModel.WithdrawalModelInfo withdrawalModelInfo =
                model.getPay_detail().getWithdrawalModelInfo();
        if (withdrawalModelInfo == null) {
            llWithdrawAccount.setVisibility(View.GONE);
            return;
        }

        // 检查所有字段是否都为空
        String bankName = StringUtil.nullToEmpty(withdrawalModelInfo.getWithdrawalBankName());
        String accountPeople = StringUtil.nullToEmpty(withdrawalModelInfo.getWithdrawalBankPeople());
        String accountNo = StringUtil.nullToEmpty(withdrawalModelInfo.getWithdrawalBankNo());

        // The block hides only when bank name, holder and number are all empty. If any one is
        // present, the block shows and the missing fields display as empty strings.
        if (StringUtil.isEmpty(bankName) && StringUtil.isEmpty(accountPeople) && StringUtil.isEmpty(accountNo)) {
            llWithdrawAccount.setVisibility(View.GONE);
            return;
        }

        // 显示区域
        llWithdrawAccount.setVisibility(View.VISIBLE);

        // 获取视图组件
        TextView tvWithdrawBankName = root.findViewById(R.id.tv_withdraw_bank_name);
        TextView tvWithdrawAccountPeople = root.findViewById(R.id.tv_withdraw_account_people);
        TextView tvWithdrawBankNo = root.findViewById(R.id.tv_withdraw_bank_no);

        // 设置数据
        if (tvWithdrawBankName != null) {
            tvWithdrawBankName.setText(bankName);
        }
        if (tvWithdrawAccountPeople != null) {
            tvWithdrawAccountPeople.setText(accountPeople);
        }
        if (tvWithdrawBankNo != null) {
            tvWithdrawBankNo.setText(accountNo);
        }
    }

    /**
     * Draws a two- or three-node withdrawal timeline. Node 1 is the application time, taken from
     * the first WithdrawalVO. Node 2 is the result for status 1 or 2, or an in-progress state for
     * any other status. Node 3, with its line and dot, appears only for the in-progress state.
     */
    private static void bindWithdrawProgress(View root, BillDetailGoodsListModel model) {
        View llWithdrawProgress = root.findViewById(R.id.ll_withdraw_progress);
        if (llWithdrawProgress == null) {
            return;
        }

        // 数据校验
        if (model == null || model.getPay_detail() == null) {
            // 无数据时隐藏提现进度区域
            llWithdrawProgress.setVisibility(View.GONE);
            return;
        }

        BillDetailGoodsListModel.PayDetailBean payDetailBean = model.getPay_detail();
        // 无提现数据则隐藏整个提现进度区域
        if (ListUtil.isListEmpty(payDetailBean.getWithdrawalVOList())
                || payDetailBean.getWithdrawalVOList().get(0) == null) {
            llWithdrawProgress.setVisibility(View.GONE);
            return;
        }

        // 显示区域
        llWithdrawProgress.setVisibility(View.VISIBLE);

        List<BillDetailGoodsListModel.WithdrawalVO> list = payDetailBean.getWithdrawalVOList();
        // 提交申请节点
        BillDetailGoodsListModel.WithdrawalVO vo1 = list.get(0);

        // 结果节点
        BillDetailGoodsListModel.WithdrawalVO vo2 = list.size() > 1 ? list.get(1) : null;

        // Cleared only when tvTitle2 exists and the status is 1 or 2, and read only inside the
        // show3 branch.
        boolean progress3IsVisible = true;

        // 获取视图组件
        TextView tvTitle1 = root.findViewById(R.id.tv_title1);
        TextView tvTip1 = root.findViewById(R.id.tv_tip1);
        TextView tvTitle2 = root.findViewById(R.id.tv_title2);
        TextView tvTip2 = root.findViewById(R.id.tv_tip2);
        View vLine3 = root.findViewById(R.id.v_line3);
        View llProgress3 = root.findViewById(R.id.ll_progress3);
        View vWdDotResult = root.findViewById(R.id.v_wd_dot_result);

        // 根据提现状态设置进度（1-提现成功 2-提现失败 其他-提现中）
        int withdrawalStatus = payDetailBean.getWithdrawalStatus();
        Resources resources = root.getContext().getResources();
        int color333 = resources.getColor(R.color.color_333333);

        // 第1个节点：提现申请
        if (tvTitle1 != null) {
            tvTitle1.setText("提现申请");
        }
        if (tvTip1 != null) {
            tvTip1.setText(StringUtil.nullToEmpty(vo1.getTime()));
        }

        // 第2个节点：根据提现状态显示结果
        if (tvTitle2 != null) {
            if (withdrawalStatus == 1) {
                tvTitle2.setText("提现成功");
                tvTitle2.setTextColor(color333);
                progress3IsVisible = false;
            } else if (withdrawalStatus == 2) {
                tvTitle2.setText("提现失败");
                tvTitle2.setTextColor(resources.getColor(R.color.color_ff4354));
                progress3IsVisible = false;
            } else {
                tvTitle2.setText("银行处理中");
                tvTitle2.setTextColor(color333);
            }
        }
        //设置第2个节点提示
        if (tvTip2 != null) {
            tvTip2.setTextColor(color333);
            if (withdrawalStatus == 1 || withdrawalStatus == 2) {
                if (vo2 != null) {
                    tvTip2.setText(StringUtil.nullToEmpty(vo2.getTime()));
                } else {
                    tvTip2.setText("");
                }

            } else {
                tvTip2.setText("预计1-2个工作日到账");
            }
        }
        // 确定是否要显示第3个节点
        // 第3个节点显示条件：只要不是"提现成功"或"提现失败"，就都显示第3个节点
        boolean show3 = (withdrawalStatus != 1 && withdrawalStatus != 2);

        if (llProgress3 != null) {
            if (show3) {
                // 银行处理中 + 预计到账日期
                llProgress3.setVisibility(View.VISIBLE);
                // This branch runs only when the status is neither 1 nor 2, when the flag is still
                // true, so the line and dot are shown together with node 3.
                if (vLine3 != null) {
                    vLine3.setVisibility(progress3IsVisible ? View.VISIBLE : View.GONE);
                }
                if (vWdDotResult != null) {
                    vWdDotResult.setVisibility(progress3IsVisible ? View.VISIBLE : View.GONE);
                }
            } else {
                llProgress3.setVisibility(View.GONE);
                if (vLine3 != null) {
                    vLine3.setVisibility(View.GONE);
                }
                if (vWdDotResult != null) {
                    vWdDotResult.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns the model's own list rather than a copy, so changes made by the caller reach the
     * model. A null model or an empty list gives a new empty list.
     */
    static ArrayList<BillDetailGoodsListModel.PayGoodsDetailBean> buildAllGoodsList(BillDetailGoodsListModel data) {
        ArrayList<BillDetailGoodsListModel.PayGoodsDetailBean> allList =
                new ArrayList<BillDetailGoodsListModel.PayGoodsDetailBean>();
        if (data != null && !ListUtil.isListEmpty(data.getPayGoodsDetailListAll())) {
            return data.getPayGoodsDetailListAll();
        }
        return allList;
    }

    /**
     * Changes the model's beans in place by setting itemType 0 and showTitle. Null entries are
     * skipped, but the title goes to index 0 only. If that entry is null, no goods row gets a
     * title.
     */
    public static ArrayList<BillDetailGoodsListModel.PayGoodsDetailListBean> buildGoodsItemList(BillDetailGoodsListModel data) {
        ArrayList<BillDetailGoodsListModel.PayGoodsDetailListBean> items =
                new ArrayList<BillDetailGoodsListModel.PayGoodsDetailListBean>();
        if (data != null && data.getPayGoodsDetailList() != null) {
            for (int i = 0; i < ListUtil.getListSize(data.getPayGoodsDetailList()); i++) {
                BillDetailGoodsListModel.PayGoodsDetailListBean pb = data.getPayGoodsDetailList().get(i);
                if (pb == null) {
                    continue;
                }
                pb.setItemType(0);
                if (i == 0) {
                    pb.setShowTitle(true);
                } else {
                    pb.setShowTitle(false);
                }
                items.add(pb);
            }
        }
        return items;
    }

    /**
     * Wraps each pay-order detail in a new bean with itemType 1, title on index 0. Null entries
     * are wrapped too, giving rows whose detail is null, which bindPayDetail then leaves mostly
     * blank.
     */
    static ArrayList<BillDetailGoodsListModel.PayGoodsDetailListBean> buildPayOrderItemList(BillDetailGoodsListModel data) {
        ArrayList<BillDetailGoodsListModel.PayGoodsDetailListBean> items =
                new ArrayList<BillDetailGoodsListModel.PayGoodsDetailListBean>();
        if (data == null || data.getPay_detail() == null || data.getPay_detail().getPayOrderDetailList() == null) {
            return items;
        }
        for (int i = 0; i < ListUtil.getListSize(data.getPay_detail().getPayOrderDetailList()); i++) {
            BillDetailGoodsListModel.PayGoodsDetailListBean pb = new BillDetailGoodsListModel.PayGoodsDetailListBean();
            pb.setItemType(1);
            if (i == 0) {
                pb.setShowTitle(true);
            } else {
                pb.setShowTitle(false);
            }
            pb.setPayDetailBean(data.getPay_detail().getPayOrderDetailList().get(i));
            items.add(pb);
        }
        return items;
    }

    /**
     * Turns the goods count into a string by concatenation, and uses "0" when goods_stat is
     * missing.
     */
    private static String formatTotalGoodsNum(BillDetailGoodsListModel m) {
        if (m.getGoods_stat() == null) {
            return "0";
        }
        return "" + m.getGoods_stat().getTotal_goods_num();
    }

    /**
     * The sign and format of the total come from getSignedTotalGoodsPrice on goods_stat. Only the
     * missing-stat case is formatted here, as "0.00".
     */
    private static String formatSignedTotalPrice(BillDetailGoodsListModel m, int type) {
        if (m.getGoods_stat() == null) {
            return "0.00";
        }
        return m.getGoods_stat().getSignedTotalGoodsPrice(type);
    }
}
