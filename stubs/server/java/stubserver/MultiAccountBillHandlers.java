/*
 * Reads and changes the pan_accounts and pan_bills lists for the caller's store: an account
 * belongs to it by store_id, and a bill only through its accountNo. A withdrawal moves money from
 * availBalance to cashBalance and appends a bill through addBill, which the bill list then shows
 * grouped by day by byDay. Money is kept as decimal strings, read by money and written by text
 * with two places, rounded half up.
 */
package stubserver;

import static stubserver.StubServer.PHP;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The app's MultiAccountBillMiners: the store's Ping An sub-accounts ("pan_accounts"), their bills ("pan_bills") with
 * the goods of each bill, and withdrawing from an account.
 */
class MultiAccountBillHandlers {

    static void register(StubServer server) {
        server.route("GET", PHP + "/merchant_admin/account/get_merchant_sub_account_list", MultiAccountBillHandlers::querySubAccountList);
        server.route("GET", PHP + "/merchant_admin/account/get_bill_list", MultiAccountBillHandlers::queryBillList);
        server.route("GET", PHP + "/merchant_admin/account/get_account_bank", MultiAccountBillHandlers::queryAccountBank);
        server.route("GET", PHP + "/ap_java/get_tans_typeV2", MultiAccountBillHandlers::queryTransTypes);
        server.route("GET", PHP + "/account_pan/get_bank_cash_detail_v2", MultiAccountBillHandlers::queryBankCashDetail);
        server.route("GET", PHP + "/merchant_admin/account/query_goods_unique_code", MultiAccountBillHandlers::queryBillDetailGoodsUniqueCodes);
        server.route("POST", PHP + "/merchant_admin/account/query_goods_detail", MultiAccountBillHandlers::queryBillDetailGoods);
        server.route("POST", PHP + "/account_pan/account_withdrawal", MultiAccountBillHandlers::withdrawAccount);
    }

    /** The logged-in member's store's accounts, with the totals over them. */
    static JSONObject querySubAccountList(Call call) {
        List<JSONObject> accounts = accounts(call.data, call.member());
        BigDecimal avail = BigDecimal.ZERO, cash = BigDecimal.ZERO, settle = BigDecimal.ZERO;
        for (JSONObject a : accounts) {
            avail = avail.add(money(a.getString("availBalance")));
            cash = cash.add(money(a.getString("cashBalance")));
            settle = settle.add(money(a.getString("sumSettlementAmountBal")));
        }
        JSONObject model = new JSONObject();
        model.put("availBalance", text(avail));
        model.put("cashBalance", text(cash));
        model.put("sumSettlementAmountBal", text(settle));
        model.put("balance_list", accounts);
        return ok(model);
    }

    /**
     * The bills of the store's accounts (of account_no when given) between time_start and time_end, of the trans_type
     * list, order_flag and one search key, newest first and grouped by day, with the money in and out.
     */
    static JSONObject queryBillList(Call call) {
        List<JSONObject> bills = new ArrayList<>();
        for (JSONObject bill : bills(call.data, call.member())) {
            if (matches(call, bill, "account_no", "accountNo") && inRange(call, bill.getString("createTime"), "time_start", "time_end")
                    && inList(call.param("trans_type"), bill.getString("transType")) && matches(call, bill, "order_flag", "orderFlag")
                    && matches(call, bill, "trade_no", "tradeNo") && matches(call, bill, "pay_order_sn", "payOrderSn")
                    && matches(call, bill, "oms_order_sn", "omsOrderSn")) {
                bills.add(bill);
            }
        }
        return ok(byDay(bills, Integer::parseInt, "goods"));
    }

    /**
     * The rows, newest first and grouped by day (month and day as part makes them of the date's digits), each without
     * its field of goods and with its fmtCreateTime, and the money in and out.
     */
    static JSONObject byDay(List<JSONObject> rows, Function<String, Object> part, String goods) {
        rows.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
        Map<String, JSONObject> days = new LinkedHashMap<>();
        BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
        for (JSONObject bill : rows) {
            String date = bill.getString("createTime").substring(0, 10);
            JSONObject day = days.computeIfAbsent(date, d -> {
                JSONObject group = new JSONObject();
                group.put("month", part.apply(d.substring(5, 7)));
                group.put("day", part.apply(d.substring(8, 10)));
                group.put("list", new JSONArray());
                return group;
            });
            JSONObject row = (JSONObject) bill.clone();
            row.remove(goods);
            row.put("fmtCreateTime", bill.getString("createTime"));
            day.getJSONArray("list").add(row);
            BigDecimal amount = money(bill.getString("amountYuan"));
            if (amount.signum() > 0) {
                in = in.add(amount);
            } else {
                out = out.add(amount.negate());
            }
        }
        JSONObject model = new JSONObject();
        model.put("data", new ArrayList<>(days.values()));
        model.put("total_in_money_yuan", text(in));
        model.put("total_out_money_yuan", text(out));
        return model;
    }

    static JSONObject queryAccountBank(Call call) {
        JSONObject account = account(call, call.need("account_no"));
        JSONObject bank = new JSONObject();
        bank.put("has_open_account", 1);
        bank.put("has_bind_card", account.getIntValue("has_bind_card"));
        bank.put("name", account.getString("licenseName"));
        bank.put("logo", account.getString("bankLogo"));
        bank.put("bankNo", account.getString("bankNo"));
        bank.put("open_bank_name", account.getString("bankName"));
        bank.put("available_balance", account.getString("availBalance"));
        bank.put("acct_avail_bal", account.getString("availBalance"));
        bank.put("cash_avail_bal", account.getString("availBalance"));
        bank.put("sum_settlement_amount_bal", account.getString("sumSettlementAmountBal"));
        bank.put("enterpriseAuthModifyState", account.getIntValue("enterpriseAuthModifyState"));
        return ok(bank);
    }

    static JSONObject queryTransTypes(Call call) {
        JSONObject model = new JSONObject();
        model.put("trans_type_arr", call.data.list("pan_trans_types"));
        return ok(model);
    }

    /** What a withdrawal of amount from the account comes to: no fee, so it all arrives. */
    static JSONObject queryBankCashDetail(Call call) {
        JSONObject account = account(call, call.need("account_no"));
        BigDecimal amount = withdrawable(account, call.need("amount"));
        JSONObject detail = new JSONObject();
        detail.put("amount", text(amount));
        detail.put("freeAmount", "0.00");
        detail.put("arrivalAmount", text(amount));
        detail.put("available_balance", account.getString("availBalance"));
        detail.put("open_bank_name", account.getString("bankName"));
        detail.put("bankNo", account.getString("bankNo"));
        return ok(detail);
    }

    /**
     * Takes amount off the account's available balance into its money on the way to the bank, with a withdrawal
     * bill by the account's bank; the pay password is sent as its MD5.
     */
    static JSONObject withdrawAccount(Call call) {
        JSONObject member = call.member();
        JSONObject account = account(call, call.need("account_no"));
        String password = member.getString("pay_password");
        if (password == null || !md5(password).equals(call.need("paypwd"))) {
            throw new Call.Fail(1, "支付密码错误");
        }
        BigDecimal amount = withdrawable(account, call.need("amount"));
        account.put("availBalance", text(money(account.getString("availBalance")).subtract(amount)));
        account.put("cashBalance", text(money(account.getString("cashBalance")).add(amount)));
        JSONObject bill = addBill(call.data, account, "W" + System.currentTimeMillis(), 3, "提现", account.getString("bankName"), amount.negate());
        bill.put("cashStatus", 0);
        bill.put("cashStatusName", "银行处理中");
        return ok(bill.getString("tradeNo"));
    }

    /** Adds a bill without goods of the amount (signed) to the account, paid by the channel, with the balance it leaves. */
    static JSONObject addBill(Data data, JSONObject account, String tradeNo, int transType, String transTypeName, String payChannelName, BigDecimal amount) {
        JSONObject bill = new JSONObject();
        bill.put("accountNo", account.getString("accountNo"));
        bill.put("tradeNo", tradeNo);
        bill.put("payOrderSn", tradeNo);
        bill.put("transType", transType);
        bill.put("transTypeName", transTypeName);
        bill.put("amountYuan", text(amount));
        bill.put("payChannelName", payChannelName);
        bill.put("currentAvailBalanceYuan", account.getString("availBalance"));
        bill.put("createTime", now());
        bill.put("payAccountName", account.getString("licenseName"));
        bill.put("showGoodsFlag", 2);
        data.list("pan_bills").add(bill);
        return bill;
    }

    /** A bill's goods (of the trade numbers given), each with its members and without its unique codes unless asked. */
    static JSONObject queryBillDetailGoods(Call call) {
        List<String> tradeNos = new ArrayList<>();
        if (call.params.get("trade_nos") instanceof List) {
            for (Object no : call.params.getJSONArray("trade_nos")) {
                tradeNos.add(String.valueOf(no));
            }
        } else {
            tradeNos.add(call.need("trade_no"));
        }
        JSONObject bill = null;
        JSONArray goods = new JSONArray();
        int num = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject row : bills(call.data, call.member())) {
            if (!tradeNos.contains(row.getString("tradeNo"))) {
                continue;
            }
            bill = row;
            for (Object item : row.getJSONArray("goods") == null ? new JSONArray() : row.getJSONArray("goods")) {
                JSONObject g = (JSONObject) ((JSONObject) item).clone();
                if (!matchesGoods(call, g)) {
                    continue;
                }
                g.put("tradeNo", row.getString("tradeNo"));
                g.put("goodsPriceTotal", money(g.getString("goodsPrice")).multiply(new BigDecimal(g.getIntValue("goodsNum"))));
                if (call.params.getIntValue("with_unique_code") != 1) {
                    g.remove("goods_unique_code");
                }
                goods.add(g);
                num += g.getIntValue("goodsNum");
                total = total.add(g.getBigDecimal("goodsPriceTotal"));
            }
        }
        if (bill == null) {
            throw new Call.Fail(1, "账单不存在");
        }
        JSONObject stat = new JSONObject();
        stat.put("total_goods_num", num);
        stat.put("total_goods_price", total);
        JSONObject payOrder = new JSONObject();
        payOrder.put("payOrderSn", bill.getString("payOrderSn"));
        payOrder.put("amount", money(bill.getString("amountYuan")).abs().movePointRight(2));
        payOrder.put("bankSeqNo", bill.getString("bankSeqNo"));
        payOrder.put("payChannelName", bill.getString("payChannelName"));
        payOrder.put("paySuccessTime", bill.getString("createTime"));
        JSONObject payDetail = new JSONObject();
        payDetail.put("payOrderDetailList", Arrays.asList(payOrder));
        JSONObject tab = new JSONObject();
        tab.put("storeName", bill.getString("payAccountName"));
        tab.put("tradeNos", Arrays.asList(bill.getString("tradeNo")));
        tab.put("billType", 2);
        tab.put("reqResource", 1);
        JSONObject order = new JSONObject();
        order.put("tradeNo", bill.getString("tradeNo"));
        order.put("takeGoodsUser", bill.getString("payAccountName"));
        order.put("payGoodsDetail", goods);
        JSONObject model = new JSONObject();
        model.put("goods_stat", stat);
        model.put("pay_detail", payDetail);
        model.put("payGoodsDetailListAll", goods);
        model.put("payGoodsDetailList", goods.isEmpty() ? new JSONArray() : Arrays.asList(order));
        model.put("payGoodsDetailTabList", Arrays.asList(tab));
        return ok(model);
    }

    static JSONObject queryBillDetailGoodsUniqueCodes(Call call) {
        for (JSONObject row : bills(call.data, call.member())) {
            if (row.getString("tradeNo").equals(call.need("trade_no")) && row.getJSONArray("goods") != null) {
                for (Object item : row.getJSONArray("goods")) {
                    if (call.need("p_code").equals(((JSONObject) item).getString("pCode"))) {
                        return ok(((JSONObject) item).getJSONArray("goods_unique_code"));
                    }
                }
            }
        }
        throw new Call.Fail(1, "商品不存在");
    }

    /** The goods search sends all four keys; the non-empty one filters. */
    private static boolean matchesGoods(Call call, JSONObject goods) {
        String[][] keys = {{"goods_name", "factoryGoodsName"}, {"goods_spec", "factoryGoodsSpec"},
                {"goods_style_code", "factoryGoodsStyleCode"}, {"goods_code", "factoryGoodsCode"}};
        for (String[] key : keys) {
            String value = call.param(key[0]);
            if (value != null && !value.isEmpty() && !String.valueOf(goods.getString(key[1])).contains(value)) {
                return false;
            }
        }
        return true;
    }

    static List<JSONObject> accounts(Data data, JSONObject member) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < data.list("pan_accounts").size(); i++) {
            JSONObject account = data.list("pan_accounts").getJSONObject(i);
            if (PayMentHandlers.storeOf(member).equals(account.getString("store_id"))) {
                rows.add(account);
            }
        }
        return rows;
    }

    /** The store's account with that number, or the error envelope. */
    static JSONObject account(Call call, String accountNo) {
        for (JSONObject account : accounts(call.data, call.member())) {
            if (accountNo.equals(account.getString("accountNo"))) {
                return account;
            }
        }
        throw new Call.Fail(1, "账户不存在");
    }

    private static List<JSONObject> bills(Data data, JSONObject member) {
        List<String> accountNos = new ArrayList<>();
        for (JSONObject account : accounts(data, member)) {
            accountNos.add(account.getString("accountNo"));
        }
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < data.list("pan_bills").size(); i++) {
            if (accountNos.contains(data.list("pan_bills").getJSONObject(i).getString("accountNo"))) {
                rows.add(data.list("pan_bills").getJSONObject(i));
            }
        }
        return rows;
    }

    /** At least 6 yuan and no more than the available balance. */
    private static BigDecimal withdrawable(JSONObject account, String amount) {
        BigDecimal value;
        try {
            value = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            throw new Call.Fail(400, "金额格式不正确");
        }
        if (value.compareTo(new BigDecimal(6)) < 0) {
            throw new Call.Fail(1, "提现最小金额不能小于6元");
        }
        if (value.compareTo(money(account.getString("availBalance"))) > 0) {
            throw new Call.Fail(1, "可用余额不足");
        }
        return value;
    }

    /** No param, or an empty one, matches everything; otherwise the field must be equal. */
    static boolean matches(Call call, JSONObject row, String param, String field) {
        String value = call.param(param);
        return value == null || value.isEmpty() || value.equals(row.getString(field));
    }

    /** A comma list; an empty one takes every value. */
    static boolean inList(String list, String value) {
        return list == null || list.isEmpty() || Arrays.asList(list.split(",")).contains(value);
    }

    /** "yyyy-MM-dd HH:mm:ss" texts compare as times. */
    static boolean inRange(Call call, String time, String from, String to) {
        String start = call.param(from), end = call.param(to);
        return (start == null || time.compareTo(start) >= 0) && (end == null || time.compareTo(end) <= 0);
    }

    /** Lowercase hex, as the app sends the pay password. */
    static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static BigDecimal money(String value) {
        return value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    static String text(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
