/*
 * Keeps the amount strings shown in a bill header and turns them into lists of
 * MultiAccountBillHeaderItem for display. The apply methods fill the fields: the two list-based
 * ones set income, expend and the month-or-day flag, and applySelectedAccountBalance sets one
 * account's balances and pending settlement amounts. The build methods only read those fields, so
 * they should run after the matching apply call, or they show the "0.00" defaults. The labels from
 * buildMonthItemList depend on the flag left by the last list apply call.
 */
package com.pririvel.seller.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MultiAccountBillHeaderDisplayData implements BaseModel {
    /**
     * Every amount starts as "0.00"; the fields are public, so a caller may also assign them
     * directly without the trimming the apply methods do.
     */
    public String availBalance = "0.00";
    public String cashBalance = "0.00";
    public String settleAmount = "0.00";
    public String waitInvoicingSettlement = "0.00";
    public String waitSpecialInvoicingSettlement = "0.00";
    public String waitNormalInvoicingSettlement = "0.00";
    public String income = "0.00";
    public String expend = "0.00";
    /**
     * Starts true, so month labels are used until applyMultiBillList or applyPayOrderList passes
     * false.
     */
    boolean mIsSelectMonth = true;


    /**
     * 是否「大于 0」。去掉千分位逗号后用 {@link BigDecimal} 与零比较，无法解析时视为不大于 0。
     */
    private static boolean isAmountGreaterThanZero(String raw) {
        if (StringUtil.isEmpty(raw)) {
            return false;
        }
        try {
            // Commas are removed first because BigDecimal cannot parse grouped numbers: "1,234.50"
            // becomes 1234.50 and counts as positive, while "0.00", "-0.01" or text like "abc",
            // which throws and is caught, all give false.
            String s = raw.trim().replace(",", "");
            BigDecimal b = new BigDecimal(s);
            return b.compareTo(BigDecimal.ZERO) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    private static String nzYuan(String s) {
        // Trims the text and falls back to "0.00" when nothing is left, so " 8.50 " becomes "8.50"
        // and a blank value shows as "0.00".
        String t = StringUtil.nullToEmpty(s).trim();
        return StringUtil.isEmpty(t) ? "0.00" : t;
    }

    private static String toAmountString(BigDecimal bigDecimal) {
        if (bigDecimal == null) {
            return "0.00";
        }
        // toPlainString avoids exponent notation; a value of 5 at scale 2 prints as "5.00".
        return bigDecimal.toPlainString();
    }

    /**
     * 用账单列表的汇总更新收入/支出。
     */
    public void applyMultiBillList(MultiBillListModel model, boolean selectMonth) {
        // The flag is stored before the null check, so even a null model switches the labels used
        // by buildMonthItemList.
        this.mIsSelectMonth = selectMonth;
        if (model == null) {
            income = "0.00";
            expend = "0.00";
            return;
        }
        // Empty totals fall back to "0.00"; other values are kept as trimmed text, without any
        // number check.
        income = StringUtil.isNotEmpty(model.getTotal_in_money_yuan()) ? model.getTotal_in_money_yuan().trim() : "0.00";
        String out = StringUtil.nullToEmpty(model.getTotal_out_money_yuan()).trim();
        expend = StringUtil.isNotEmpty(out) ? out : "0.00";
    }

    public void applyPayOrderList(PayOrderModel model, boolean selectMonth) {
        this.mIsSelectMonth = selectMonth;
        if (model == null) {
            income = "0.00";
            expend = "0.00";
            return;
        }
        income = StringUtil.isNotEmpty(model.getTotal_in_money_yuan()) ? model.getTotal_in_money_yuan().trim() : "0.00";
        String out = StringUtil.nullToEmpty(model.getTotal_out_money_yuan()).trim();
        expend = StringUtil.isNotEmpty(out) ? out : "0.00";
    }

    /**
     * 将选中账户的余额数据应用到此展示模型；为 null 时保持不变。
     */
    public void applySelectedAccountBalance(MultiAccountModel.BalanceListBean acct) {
        if (acct == null) {
            return;
        }
        availBalance = nzYuan(acct.getAvailBalance());
        cashBalance = nzYuan(acct.getCashBalance());
        settleAmount = nzYuan(acct.getSumSettlementAmountBal());
        // The pending getters already scale to two decimals, so 1234.5 arrives as 1234.50 and is
        // stored as "1234.50".
        waitInvoicingSettlement = toAmountString(acct.getPendingSettlementInvoiceAmount());
        waitSpecialInvoicingSettlement = toAmountString(acct.getPendingDedicatedSettleAmount());
        waitNormalInvoicingSettlement = toAmountString(acct.getPendingRegularSettleAmount());
    }

    /**
     * 账户列表头部合计项
     *
     * @param avail 可用总余额
     * @param cash  提现待到账
     * @param settle 待结算总额
     */
    public ArrayList<MultiAccountBillHeaderItem> buildAccountListHeaderTotalsItems(
            String avail,
            String cash,
            String settle) {
        ArrayList<MultiAccountBillHeaderItem> list = new ArrayList<>(3);
        // Only null is replaced by "0.00"; empty strings pass through unchanged. These values come
        // from the caller, not from this object's fields.
        String a = avail == null ? "0.00" : avail;
        String c = cash == null ? "0.00" : cash;
        String s = settle == null ? "0.00" : settle;

        list.add(new MultiAccountBillHeaderItem("可用总余额", a, MultiAccountBillHeaderItem.ItemDisplayType.NORMAL));
        list.add(new MultiAccountBillHeaderItem("提现待到账", c, MultiAccountBillHeaderItem.ItemDisplayType.NORMAL));
        list.add(new MultiAccountBillHeaderItem("待结算总额", s, MultiAccountBillHeaderItem.ItemDisplayType.NORMAL));
        return list;
    }

    public ArrayList<MultiAccountBillHeaderItem> buildMonthItemList() {
        //当月/当日收入支出
        ArrayList<MultiAccountBillHeaderItem> items = new ArrayList<>(3);
        items.add(new MultiAccountBillHeaderItem(
                mIsSelectMonth ? "当月收入" : "当日收入",
                this.income,
                MultiAccountBillHeaderItem.ItemDisplayType.NORMAL
        ));
        items.add(new MultiAccountBillHeaderItem(
                mIsSelectMonth ? "当月支出" : "当日支出",
                this.expend,
                MultiAccountBillHeaderItem.ItemDisplayType.NORMAL
        ));
        // The placeholder makes this list three cells long, the same count that
        // buildAccountListHeaderTotalsItems returns.
        items.add(MultiAccountBillHeaderItem.placeholder());
        return items;
    }

    public ArrayList<MultiAccountBillHeaderItem> buildStatsItemList() {
        ArrayList<MultiAccountBillHeaderItem> items = new ArrayList<>(6);
        items.add(new MultiAccountBillHeaderItem("可用余额", this.availBalance, MultiAccountBillHeaderItem.ItemDisplayType.ACCENT_ARROW));
        items.add(new MultiAccountBillHeaderItem("提现待到账", this.cashBalance, MultiAccountBillHeaderItem.ItemDisplayType.NORMAL));
        items.add(new MultiAccountBillHeaderItem("待结算总额", this.settleAmount, MultiAccountBillHeaderItem.ItemDisplayType.NORMAL));
        // The first three cards always appear; each pending amount adds a card only when it parses
        // as greater than zero, so the list holds three to six items, for example four when only
        // waitInvoicingSettlement is "12.00".
        if (isAmountGreaterThanZero(this.waitInvoicingSettlement)) {
            items.add(new MultiAccountBillHeaderItem("待开票结算", this.waitInvoicingSettlement, MultiAccountBillHeaderItem.ItemDisplayType.NORMAL));
        }
        if (isAmountGreaterThanZero(this.waitSpecialInvoicingSettlement)) {
            items.add(new MultiAccountBillHeaderItem("待专票开户结算", this.waitSpecialInvoicingSettlement, MultiAccountBillHeaderItem.ItemDisplayType.NORMAL));
        }
        if (isAmountGreaterThanZero(this.waitNormalInvoicingSettlement)) {
            items.add(new MultiAccountBillHeaderItem("待普票开户结算", this.waitNormalInvoicingSettlement, MultiAccountBillHeaderItem.ItemDisplayType.NORMAL));
        }
        return items;
    }
}
