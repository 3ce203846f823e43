/*
 * Serves the credit-pay routes from lists in the shared in-memory data, changing rows in place so
 * later calls see audits, closures and settlements. register first turns the {M}, {M-1} and {D-n}
 * markers in seven lists into real dates, then binds the routes. Reads go through rows, which
 * keeps the rows whose store_id matches the caller's store and that pass a test. They are then
 * paged in the NodeJS shape (page, per_page) or the Java gateway shape (current, size). A bill
 * still owes its amount less realPayAmount and discountAmount. When that is negative the store
 * owes the user, and the refund routes settle it by setting billingStatus "3" and adding a
 * credit_logs row.
 */
package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's PayMentMiners (com.pririvel.seller.service): a store's credit (payment-day) contracts, their bills and
 * the orders booked on them, preferential repayments, the statement and the operation logs, and the deduction
 * audits. Dates in the data file may name the current month ({M}), the one before ({M-1}) or a day some days back
 * ({D-3}); they are made real when the server starts.
 */
class PayMentHandlers {
    /** NodeJsDomain.NEW_Default (Endpoint.extApiUrl). */
    static final String EXT = "/ext";
    private static final String CREDIT = EXT + "/api/seller/creditPay";

    static void register(StubServer server) {
        for (String list : Arrays.asList("credit_contracts", "credit_bills", "credit_orders", "credit_logs", "credit_discounts",
                "credit_deduction_records", "credit_deduction_users")) {
            datesOf(server.data().list(list));
        }
        server.route("GET", CREDIT + "/contract/pageList", PayMentHandlers::getContractPageList);
        server.route("POST", CREDIT + "/contract/audit", PayMentHandlers::auditContract);
        server.route("GET", CREDIT + "/contract/hasInuseBill", PayMentHandlers::hasInuseBill);
        server.route("POST", CREDIT + "/contract/close", PayMentHandlers::closeContract);
        server.route("GET", CREDIT + "/contract/logs", PayMentHandlers::getContractLogs);
        server.route("GET", JAVA + "/blade-user/contract/creditLog", PayMentHandlers::getContractCreditLog);
        server.route("GET", CREDIT + "/bill/pageList", PayMentHandlers::getBillPageList);
        server.route("GET", CREDIT + "/getStatsData", PayMentHandlers::getStatsData);
        server.route("GET", JAVA + "/zjf-pays/creditdiscount/creditStatistics", PayMentHandlers::getCreditStatistics);
        server.route("GET", CREDIT + "/bill/details", PayMentHandlers::getBillDetails);
        server.route("GET", CREDIT + "/getBillsInCounting", PayMentHandlers::getBillsInCounting);
        server.route("GET", JAVA + "/zjf-pays/credit/reconciliation/merchant/statistics", PayMentHandlers::getStatementOfAccount);
        server.route("GET", JAVA + "/zjf-pays/credit/reconciliation/merchant/export", PayMentHandlers::exportReconciliation);
        server.route("GET", JAVA + "/zjf-pays/creditdiscount/list", PayMentHandlers::getPreferentialPaymentList);
        server.route("POST", JAVA + "/zjf-pays/creditdiscount/pass", call -> auditDiscount(call, true));
        server.route("POST", JAVA + "/zjf-pays/creditdiscount/reject", call -> auditDiscount(call, false));
        server.route("GET", JAVA + "/zjf-pays/merchantCredit/refundView", PayMentHandlers::getRefundView);
        server.route("POST", JAVA + "/zjf-pays/merchantCredit/refund", PayMentHandlers::refundMerchantCredit);
        server.route("POST", JAVA + "/zjf-pays/deductionBalance/audit/record/page", PayMentHandlers::getAuditRecordPage);
        server.route("POST", JAVA + "/zjf-pays/deductionBalance/audit", PayMentHandlers::auditDeductionBalance);
        server.route("GET", JAVA + "/zjf-wms/storeDeductionAudit/page", PayMentHandlers::getStoreDeductionAuditPage);
        server.route("POST", JAVA + "/zjf-wms/storeDeductionAudit/audit", PayMentHandlers::auditStoreDeduction);
        server.route("GET", JAVA + "/zjf-pays/deductionBalance/toAuditCount", PayMentHandlers::getToAuditCount);
    }

    /** status 1: contracts waiting for the store's audit; 2: the audited ones in force. */
    static JSONObject getContractPageList(Call call) {
        String state = "1".equals(call.need("status")) ? "audit" : "effect";
        return nodePage(call, rows(call, "credit_contracts", storeOf(call.member()), r -> state.equals(r.getString("state"))));
    }

    /** pass 1 puts the contract in force; 0 refuses it and wants the reason. */
    static JSONObject auditContract(Call call) {
        JSONObject contract = contract(call, "audit");
        boolean pass = "1".equals(call.need("pass"));
        String reason = pass ? null : call.need("rejectMessage");
        contract.put("state", pass ? "effect" : "rejected");
        contract.put("auditTime", now());
        log(call, contract.getString("contractNo"), null, pass ? "审核通过" : "审核拒绝：" + reason);
        return ok(null);
    }

    /** Whether a bill of the contract is not settled yet. */
    static JSONObject hasInuseBill(Call call) {
        JSONObject result = new JSONObject();
        result.put("hasInuseBill", inUse(call, contract(call, "effect")));
        return ok(result);
    }

    /** Ends a contract in force; not while one of its bills is open. */
    static JSONObject closeContract(Call call) {
        JSONObject contract = contract(call, "effect");
        String reason = call.need("closeMessage");
        if (inUse(call, contract)) {
            throw new Call.Fail(1, "该合同有未结清账单，不能终止");
        }
        contract.put("state", "closed");
        log(call, contract.getString("contractNo"), null, "终止合同：" + reason);
        return ok(null);
    }

    static JSONObject getContractLogs(Call call) {
        String contractNo = call.need("contractNo");
        return ok(logs(call, storeOf(call.member()), r -> contractNo.equals(r.getString("contractNo")) && r.get("period") == null));
    }

    static JSONObject getContractCreditLog(Call call) {
        String contractNo = call.need("contractNo");
        String period = call.need("period");
        return ok(logs(call, storeOf(call.erpMember()), r -> contractNo.equals(r.getString("contractNo")) && period.equals(r.getString("period"))));
    }

    /**
     * billState 0: bills not made out yet, 1: made out; billingStatus a comma list of 1 unpaid, 2 part paid,
     * 3 settled; overdueState 1 only the overdue ones. The time range applies to the day the bill is made out
     * (timeType 1) or the last day to repay it (2).
     */
    static JSONObject getBillPageList(Call call) {
        List<String> status = call.param("billingStatus") == null ? null : Arrays.asList(call.param("billingStatus").split(","));
        String timeField = "2".equals(call.param("timeType")) ? "repaymentTime" : "billsOutDay";
        List<JSONObject> bills = rows(call, "credit_bills", storeOf(call.member()), r ->
                call.need("billState").equals(r.getString("billState"))
                        && (status == null || status.contains(r.getString("billingStatus")))
                        && (!"1".equals(call.param("overdueState")) || r.getIntValue("duePastDayNum") > 0)
                        && within(call, r.getString(timeField))
                        && contains(r.getString("userName"), call.param("userName")));
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject bill : bills) {
            shown.add(bill(call, bill));
        }
        return nodePage(call, shown);
    }

    /** The store's bills made out and not settled: what is to be repaid (the credit tab's and Home's figure), and how much of it is overdue. */
    static JSONObject getStatsData(Call call) {
        double total = 0, overdue = 0;
        int overdueNum = 0;
        for (JSONObject bill : rows(call, "credit_bills", storeOf(call.member()), r -> r.getIntValue("billState") == 1 && !"3".equals(r.getString("billingStatus")))) {
            total += notPaid(call, bill);
            if (bill.getIntValue("duePastDayNum") > 0) {
                overdue += notPaid(call, bill);
                overdueNum++;
            }
        }
        JSONObject stats = new JSONObject();
        stats.put("repamentTotalAmount_fmt", money(total));
        stats.put("receivableTotalAmount_fmt", money(total));
        stats.put("duePastNum", String.valueOf(overdueNum));
        stats.put("duePastTotalAmount_fmt", money(overdue));
        return ok(stats);
    }

    /** The counts on the credit tab: contracts and preferential repayments (and their sum) to audit, and what is to be repaid. */
    static JSONObject getCreditStatistics(Call call) {
        String store = storeOf(call.erpMember());
        if (!store.equals(call.need("storeId"))) {
            throw new Call.Fail(403, "无权查看该店铺");
        }
        double total = 0;
        for (JSONObject bill : rows(call, "credit_bills", store, r -> r.getIntValue("billState") == 1 && !"3".equals(r.getString("billingStatus")))) {
            total += notPaid(call, bill);
        }
        JSONObject stats = new JSONObject();
        stats.put("contractCheckNum", rows(call, "credit_contracts", store, r -> "audit".equals(r.getString("state"))).size());
        List<JSONObject> discounts = rows(call, "credit_discounts", store, r -> r.getIntValue("state") == 0);
        double asked = 0;
        for (JSONObject discount : discounts) {
            asked += discount.getDoubleValue("discountAmountYuan");
        }
        stats.put("discountCheckNum", discounts.size());
        stats.put("discountCheckAmount", money(asked));
        stats.put("repamentTotalAmount", money(total));
        return ok(stats);
    }

    /** The orders booked on credit, by their state, contract and period, time, order, type and user. */
    static JSONObject getBillDetails(Call call) {
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject order : orders(call, storeOf(call.member()), "relianceTime")) {
            shown.add(order(order));
        }
        return nodePage(call, shown);
    }

    /** The orders booked and not yet made out, by day, newest first, with what they add up to. */
    static JSONObject getBillsInCounting(Call call) {
        Map<String, JSONArray> days = new LinkedHashMap<>();
        double total = 0;
        List<JSONObject> orders = orders(call, storeOf(call.member()), "relianceTime");
        orders.sort(Comparator.comparing((JSONObject r) -> r.getString("relianceTime")).reversed());
        for (JSONObject order : orders) {
            if (call.param("orderFlag") != null && !call.param("orderFlag").equals(order.getString("orderFlag"))) {
                continue;
            }
            JSONObject row = order(order);
            row.put("createTime", order.getString("relianceTime"));
            row.put("amountYuanDouble", order.getDoubleValue("amount"));
            days.computeIfAbsent(order.getString("relianceTime").substring(0, 10), k -> new JSONArray()).add(row);
            total += order.getDoubleValue("amount");
        }
        JSONArray data = new JSONArray();
        for (Map.Entry<String, JSONArray> day : days.entrySet()) {
            JSONObject group = new JSONObject();
            group.put("month", day.getKey().substring(5, 7));
            group.put("day", day.getKey().substring(8, 10));
            group.put("list", day.getValue());
            data.add(group);
        }
        JSONObject result = new JSONObject();
        result.put("data", data);
        result.put("total_receive_amount_fmt", money(total));
        return ok(result);
    }

    static JSONObject getStatementOfAccount(Call call) {
        return ok(statement(call));
    }

    /** The statement of the contract and period as a workbook (.xlsx): its goods rows, then what they come to. */
    static byte[] exportReconciliation(Call call) {
        JSONObject statement = statement(call);
        List<List<Object>> rows = new ArrayList<>();
        for (Object row : statement.getJSONArray("details")) {
            JSONObject goods = (JSONObject) row;
            rows.add(Arrays.asList(goods.getString("goodsName"), goods.getString("goodsSpec"), goods.getString("goodsCode"), goods.getString("goodsNum"), goods.getString("amount")));
        }
        String[][] sums = {{"门店拿货(元)", "storeTakeGoodsAmount"}, {"退货退款(元)", "refundGoodsAmount"}, {"直发订单(元)", "directlyOrderAmount"},
                {"采购订单(元)", "purchaseOrderAmount"}, {"优惠金额(元)", "discountAmount"}};
        for (String[] sum : sums) {
            rows.add(Arrays.asList(sum[0], "", "", "", statement.getString(sum[1])));
        }
        return StubServer.xlsx(Arrays.asList("商品名称", "规格", "商品编码", "数量", "金额(元)"), rows);
    }

    /** One period of a contract: its goods, and what they come to by kind of order; the discount of its bill. */
    private static JSONObject statement(Call call) {
        String store = storeOf(call.erpMember());
        String contractNo = call.need("contractNo");
        String period = call.need("period");
        double[] sums = new double[4];
        JSONArray details = new JSONArray();
        for (JSONObject order : rows(call, "credit_orders", store, r -> contractNo.equals(r.getString("contractNo")) && period.equals(r.getString("period")))) {
            int kind = order.getIntValue("transType") - 20;
            if (kind >= 0 && kind < 4 && !"期初".equals(order.getString("goodsName"))) {
                sums[kind] += order.getDoubleValue("amount");
            }
            if (order.getString("goodsCode") != null) {
                JSONObject goods = new JSONObject();
                for (String field : Arrays.asList("goodsName", "goodsSpec", "goodsCode", "goodsImage", "goodsNum")) {
                    goods.put(field, order.get(field));
                }
                goods.put("storeId", store);
                goods.put("amount", money(order.getDoubleValue("amount")));
                details.add(goods);
            }
        }
        JSONObject bill = first(rows(call, "credit_bills", store, r -> contractNo.equals(r.getString("contractNo")) && period.equals(r.getString("period"))));
        JSONObject statement = new JSONObject();
        statement.put("storeTakeGoodsAmount", money(sums[0]));
        statement.put("refundGoodsAmount", money(sums[1]));
        statement.put("directlyOrderAmount", money(sums[2]));
        statement.put("purchaseOrderAmount", money(sums[3]));
        statement.put("discountAmount", money(bill == null ? 0 : bill.getDoubleValue("discountAmount")));
        statement.put("details", details);
        return statement;
    }

    /** state 0: asked for, 1: agreed; by the user's account when given. */
    static JSONObject getPreferentialPaymentList(Call call) {
        String store = storeOf(call.erpMember());
        if (!store.equals(call.need("storeId"))) {
            throw new Call.Fail(403, "无权查看该店铺");
        }
        String state = call.need("state");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject discount : rows(call, "credit_discounts", store, r -> state.equals(r.getString("state"))
                && contains(r.getString("userAccount"), call.param("userAccount")))) {
            JSONObject row = (JSONObject) discount.clone();
            JSONObject bill = first(rows(call, "credit_bills", store, r -> r.getString("contractNo").equals(discount.getString("contractNo"))
                    && r.getString("period").equals(discount.getString("period"))));
            row.put("residueAmountYuan", bill == null ? 0 : notPaid(call, bill));
            rows.add(row);
        }
        return javaPage(call, rows);
    }

    /** Agreeing takes the discount off the bill's amount to repay; refusing wants a reason. Only once. */
    static JSONObject auditDiscount(Call call, boolean pass) {
        String store = storeOf(call.erpMember());
        JSONObject discount = first(rows(call, "credit_discounts", store, r -> r.getString("id").equals(call.need("id"))));
        if (discount == null || discount.getIntValue("state") != 0) {
            throw new Call.Fail(1, "该优惠申请已处理");
        }
        discount.put("state", pass ? 1 : 2);
        discount.put("auditTime", now());
        if (!pass) {
            discount.put("remark", call.need("remark"));
        }
        log(call, discount.getString("contractNo"), discount.getString("period"), (pass ? "同意优惠还款 ¥" : "拒绝优惠还款 ¥") + money(discount.getDoubleValue("discountAmountYuan")));
        return ok(null);
    }

    /** What the store owes the user on a bill, and the balance of the store's account it is paid from. */
    static JSONObject getRefundView(Call call) {
        JSONObject bill = refundBill(call);
        JSONObject account = call.data.find("credit_merchant_accounts", "accountNo", call.need("merchantAccountNo"));
        JSONObject view = new JSONObject();
        view.put("refundAmount", money(-notPaid(call, bill)));
        view.put("merchantAvailBalance", money(account.getDoubleValue("availBalance")));
        view.put("refundPaymentType", account.getIntValue("refundPaymentType"));
        view.put("banUnionCodeFlag", account.getIntValue("banUnionCodeFlag"));
        return ok(view);
    }

    /**
     * Settles what the store owes on the bill: from its account's balance with the pay password (MD5), or as
     * already refunded offline.
     */
    static JSONObject refundMerchantCredit(Call call) {
        JSONObject bill = refundBill(call);
        JSONObject account = call.data.find("credit_merchant_accounts", "accountNo", call.need("merchantAccountNo"));
        double refund = -notPaid(call, bill);
        if (!"1".equals(call.need("isOffline"))) {
            String password = call.erpMember().getString("pay_password");
            if (password == null || !md5(password).equals(call.need("password"))) {
                throw new Call.Fail(1, "支付密码错误");
            }
            if (account.getDoubleValue("availBalance") < refund) {
                throw new Call.Fail(1, "账户可用余额不足");
            }
            account.put("availBalance", account.getDoubleValue("availBalance") - refund);
        }
        settle(call, bill, "退款 ¥");
        return ok(null);
    }

    /** Settles the bill a union code refunded to the user (the code's accountNo, contractNo and period), once paid. */
    static void refundPaid(Call call, JSONObject refund) {
        JSONObject bill = first(rows(call, "credit_bills", storeOf(call.erpMember()), r -> r.getString("contractNo").equals(refund.getString("contractNo"))
                && r.getString("period").equals(refund.getString("period")) && r.getString("payAccountNo").equals(refund.getString("accountNo"))));
        if (bill != null && notPaid(call, bill) < 0) {
            settle(call, bill, "扫码退款 ¥");
        }
    }

    /** The store has paid back what it owed the user on the bill. */
    private static void settle(Call call, JSONObject bill, String event) {
        double refund = -notPaid(call, bill);
        bill.put("realPayAmount", bill.getDoubleValue("realPayAmount") - refund);
        bill.put("billingStatus", "3");
        log(call, bill.getString("contractNo"), bill.getString("period"), event + money(refund));
    }

    /** The store's bill of the contract and period on which the store owes the user. */
    private static JSONObject refundBill(Call call) {
        JSONObject bill = first(rows(call, "credit_bills", storeOf(call.erpMember()), r -> r.getString("contractNo").equals(call.need("contractNo"))
                && r.getString("period").equals(call.need("period")) && r.getString("payAccountNo").equals(call.need("accountNo"))));
        if (bill == null || notPaid(call, bill) >= 0) {
            throw new Call.Fail(1, "该账单无需退款");
        }
        return bill;
    }

    /** auditStatus 0: deductions to audit; 3: the audited ones (agreed or refused). */
    static JSONObject getAuditRecordPage(Call call) {
        String store = storeOf(call.erpMember());
        boolean audited = "3".equals(call.need("auditStatus"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject record : rows(call, "credit_deduction_records", store, r -> audited == (r.getIntValue("state") != 0))) {
            JSONObject row = (JSONObject) record.clone();
            row.put("deductionTotalAmount", record.getBigDecimal("deductionAmountYuan").add(record.getBigDecimal("purchaseAmountYuan")));
            row.put("stateDesc", new String[]{"待审核", "已通过", "已拒绝"}[record.getIntValue("state")]);
            rows.add(row);
        }
        return javaPage(call, rows);
    }

    /** auditStatus 1 agrees to, 2 refuses the deductions whose ids are given (a comma list). */
    static JSONObject auditDeductionBalance(Call call) {
        int state = Integer.parseInt(call.need("auditStatus"));
        if (state != 1 && state != 2) {
            throw new Call.Fail(400, "审核状态错误");
        }
        for (JSONObject record : pending(call, "credit_deduction_records", Arrays.asList(call.need("auditIds").split(",")), 0)) {
            record.put("state", state);
            record.put("auditTime", now());
        }
        return ok(null);
    }

    /** audit false: users whose deduction waits for the store's audit (state 10); true: the audited ones. */
    static JSONObject getStoreDeductionAuditPage(Call call) {
        String store = storeOf(call.erpMember());
        boolean audited = Boolean.parseBoolean(call.need("audit"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject user : rows(call, "credit_deduction_users", store, r -> audited == (r.getIntValue("state") != 10))) {
            JSONObject row = (JSONObject) user.clone();
            row.put("totalDeductionAmount", user.getBigDecimal("deductionAmount").add(user.getBigDecimal("purchaseDeductionAmount")));
            rows.add(row);
        }
        return javaPage(call, rows);
    }

    /** The home page's deduction counts: users (state 10) and deductions (state 0) to audit, and what those come to. */
    static JSONObject getToAuditCount(Call call) {
        String store = storeOf(call.erpMember());
        if (!store.equals(call.need("storeId"))) {
            throw new Call.Fail(403, "无权查看该店铺");
        }
        List<JSONObject> records = rows(call, "credit_deduction_records", store, r -> r.getIntValue("state") == 0);
        double owed = 0;
        for (JSONObject record : records) {
            owed += record.getDoubleValue("deductionAmountYuan") + record.getDoubleValue("purchaseAmountYuan");
        }
        JSONObject counts = new JSONObject();
        counts.put("auditUserCount", rows(call, "credit_deduction_users", store, r -> r.getIntValue("state") == 10).size());
        counts.put("auditBalanceCount", records.size());
        counts.put("auditOweCount", money(owed));
        return ok(counts);
    }

    /** state 20 agrees to, 30 refuses the users' deductions whose ids are given. */
    static JSONObject auditStoreDeduction(Call call) {
        int state = Integer.parseInt(call.need("state"));
        if (state != 20 && state != 30) {
            throw new Call.Fail(400, "审核状态错误");
        }
        List<String> ids = new ArrayList<>();
        for (Object id : call.params.getJSONArray("ids")) {
            ids.add(String.valueOf(id));
        }
        for (JSONObject user : pending(call, "credit_deduction_users", ids, 10)) {
            user.put("state", state);
            user.put("auditTime", now());
        }
        return ok(null);
    }

    /** The store's rows of those ids, all still in the given state; else nothing changes. */
    private static List<JSONObject> pending(Call call, String list, List<String> ids, int state) {
        List<JSONObject> rows = rows(call, list, storeOf(call.erpMember()), r -> ids.contains(r.getString("id")));
        if (ids.isEmpty() || rows.size() != ids.size()) {
            throw new Call.Fail(1, "数据不存在");
        }
        for (JSONObject row : rows) {
            if (row.getIntValue("state") != state) {
                throw new Call.Fail(1, "数据已审核");
            }
        }
        return rows;
    }

    private static JSONObject contract(Call call, String state) {
        JSONObject contract = first(rows(call, "credit_contracts", storeOf(call.member()), r -> r.getString("contractId").equals(call.need("contractId"))));
        if (contract == null || !state.equals(contract.getString("state"))) {
            throw new Call.Fail(1, "合同状态已变更，请刷新");
        }
        return contract;
    }

    private static boolean inUse(Call call, JSONObject contract) {
        return !rows(call, "credit_bills", contract.getString("store_id"), r -> r.getString("contractNo").equals(contract.getString("contractNo"))
                && !"3".equals(r.getString("billingStatus"))).isEmpty();
    }

    /** What is left to repay of a bill: its amount less what was paid and the agreed discounts. */
    private static double notPaid(Call call, JSONObject bill) {
        return bill.getDoubleValue("amount") - bill.getDoubleValue("realPayAmount") - bill.getDoubleValue("discountAmount");
    }

    /** A bill as the app shows it, with the discounts asked for and not yet agreed to. */
    private static JSONObject bill(Call call, JSONObject bill) {
        JSONObject row = (JSONObject) bill.clone();
        double asked = 0;
        for (JSONObject discount : rows(call, "credit_discounts", bill.getString("store_id"), r -> r.getIntValue("state") == 0
                && r.getString("contractNo").equals(bill.getString("contractNo")) && r.getString("period").equals(bill.getString("period")))) {
            asked += discount.getDoubleValue("discountAmountYuan");
        }
        double notPaid = notPaid(call, bill);
        row.put("notPayAmount_fmt", money(notPaid));
        row.put("repamentAmount_fmt", money(notPaid));
        row.put("avablesAmount_fmt", money(bill.getDoubleValue("quota") - notPaid));
        row.put("realPayAmount", money(bill.getDoubleValue("realPayAmount")));
        row.put("discountAmount", money(bill.getDoubleValue("discountAmount")));
        row.put("discountAmountD", (int) Math.round(bill.getDoubleValue("discountAmount") * 100));
        row.put("noAuditDiscountAmount", money(asked));
        row.put("noAuditDiscountAmountD", (int) Math.round(asked * 100));
        return row;
    }

    private static List<JSONObject> orders(Call call, String store, String timeField) {
        List<String> states = split(call.param("creditOrderState"));
        List<String> types = split(call.param("transType"));
        return rows(call, "credit_orders", store, r -> (states == null || states.contains(r.getString("creditOrderState")))
                && (types == null || types.contains(r.getString("transType")))
                && same(call.param("contractNo"), r.getString("contractNo"))
                && same(call.param("period"), r.getString("period"))
                && same(call.param("payOrderSn"), r.getString("payOrderSn"))
                && contains(r.getString("userName"), call.param("userName"))
                && within(call, r.getString(timeField)));
    }

    private static JSONObject order(JSONObject order) {
        JSONObject row = (JSONObject) order.clone();
        row.put("amount_fmt", money(order.getDoubleValue("amount")));
        row.put("amount", money(order.getDoubleValue("amount")));
        if (order.get("goodsPrice") != null) {
            row.put("goodsPrice_fmt", money(order.getDoubleValue("goodsPrice")));
        }
        return row;
    }

    private static JSONArray logs(Call call, String store, Predicate<JSONObject> which) {
        List<JSONObject> rows = rows(call, "credit_logs", store, which);
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("createTime")).reversed());
        return new JSONArray(new ArrayList<>(rows));
    }

    private static void log(Call call, String contractNo, String period, String event) {
        JSONObject log = new JSONObject();
        log.put("store_id", call.data.find("credit_contracts", "contractNo", contractNo).get("store_id"));
        log.put("contractNo", contractNo);
        log.put("period", period);
        log.put("operationName", "商家");
        log.put("eventContent", event);
        log.put("createTime", now());
        call.data.list("credit_logs").add(log);
    }

    /** The rows of the list that belong to the store and pass the test. */
    static List<JSONObject> rows(Call call, String list, String store, Predicate<JSONObject> which) {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray all = call.data.list(list);
        for (int i = 0; i < all.size(); i++) {
            JSONObject row = all.getJSONObject(i);
            if (store.equals(row.getString("store_id")) && which.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The account's store id; 0, as the app sends it, for an account without a store. */
    static String storeOf(JSONObject account) {
        return String.valueOf(account.getLongValue("store_id"));
    }

    private static JSONObject first(List<JSONObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** One page of the rows as the NodeJS API gives it: {data, total_page} and hasmore (page, per_page). */
    static JSONObject nodePage(Call call, List<JSONObject> rows) {
        int size = Math.max(1, call.params.getIntValue("per_page"));
        int page = Math.max(1, call.params.getIntValue("page"));
        int from = Math.min((page - 1) * size, rows.size());
        int to = Math.min(from + size, rows.size());
        JSONObject result = new JSONObject();
        result.put("data", new ArrayList<>(rows.subList(from, to)));
        result.put("total_page", String.valueOf((rows.size() + size - 1) / size));
        JSONObject body = ok(result);
        body.put("hasmore", to < rows.size() ? 1 : 0);
        return body;
    }

    /** One page of the rows as the Java gateway gives it: {records, total, size, current, pages} (current, size). */
    static JSONObject javaPage(Call call, List<JSONObject> rows) {
        int size = Math.max(1, call.params.getIntValue("size"));
        int current = Math.max(1, call.params.getIntValue("current"));
        int from = Math.min((current - 1) * size, rows.size());
        JSONObject result = new JSONObject();
        result.put("records", new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size()))));
        result.put("total", rows.size());
        result.put("size", size);
        result.put("current", current);
        result.put("pages", (rows.size() + size - 1) / size);
        return ok(result);
    }

    /** Whether the time (yyyy-MM-dd[ HH:mm:ss]) lies in the call's startTime..endTime, where given. */
    private static boolean within(Call call, String time) {
        String start = call.param("startTime");
        String end = call.param("endTime");
        time = time != null && time.length() == 10 ? time + " 00:00:00" : time;
        return (start == null || time != null && time.compareTo(start) >= 0) && (end == null || time != null && time.compareTo(end) <= 0);
    }

    private static boolean contains(String value, String part) {
        return part == null || part.isEmpty() || value != null && value.contains(part);
    }

    private static boolean same(String wanted, String value) {
        return wanted == null || wanted.equals(value);
    }

    private static List<String> split(String list) {
        return list == null || list.isEmpty() ? null : Arrays.asList(list.split(","));
    }

    static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String money(double yuan) {
        return String.format("%.2f", yuan);
    }

    static String now() {
        return MultiAccountBillHandlers.now();
    }

    private static final Pattern DATE = Pattern.compile("\\{(M|D)(-\\d+)?\\}");

    /** Makes the relative dates of the rows ({M}, {M-1}, {D-3}) real, once. */
    static void datesOf(JSONArray rows) {
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            for (Map.Entry<String, Object> field : row.entrySet()) {
                if (field.getValue() instanceof String) {
                    Matcher m = DATE.matcher((String) field.getValue());
                    StringBuffer real = new StringBuffer();
                    while (m.find()) {
                        int back = m.group(2) == null ? 0 : -Integer.parseInt(m.group(2));
                        LocalDate today = LocalDate.now();
                        m.appendReplacement(real, m.group(1).equals("M") ? today.minusMonths(back).toString().substring(0, 7) : today.minusDays(back).toString());
                    }
                    m.appendTail(real);
                    field.setValue(real.toString());
                }
            }
        }
    }
}
