package stubserver;

import static stubserver.MultiAccountBillHandlers.money;
import static stubserver.MultiAccountBillHandlers.text;
import static stubserver.StubServer.PHP;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/**
 * The app's UnionPayMiners: recharging through UnionPay, into the store's account or for AI points. No payment can
 * be had here: an order ("pan_union_orders") stays unpaid (status 1) unless a test marks it paid (3).
 */
class UnionPayHandlers {

    static void register(StubServer server) {
        server.route("POST", PHP + "/erp/sendJava/post/zjf-pays/client-pay-unionPay-payOrderSn", UnionPayHandlers::queryPayOrderSn);
        server.route("POST", PHP + "/erp/sendJava/post/zjf-pays/client-pay-unionPay-recharge", UnionPayHandlers::prepayRecharge);
        server.route("POST", PHP + "/erp/sendJava/get/zjf-pays/client-pay-getPaymentStatus", UnionPayHandlers::queryPaymentStatus);
    }

    static JSONObject queryPayOrderSn(Call call) {
        JSONObject order = new JSONObject();
        order.put("payOrderSn", "UP" + Data.token().substring(0, 16));
        order.put("store_id", PayMentHandlers.storeOf(call.member()));
        order.put("status", 1);
        call.data.list("pan_union_orders").add(order);
        JSONObject model = new JSONObject();
        model.put("payOrderSn", order.getString("payOrderSn"));
        return ok(model);
    }

    /** What the pay app is started with: a QR code of the order for Alipay (channel 22), the order's channel. */
    static JSONObject prepayRecharge(Call call) {
        JSONObject data = JSON.parseObject(call.need("data"));
        JSONObject order = order(call, data.getString("payOrderSn"));
        order.put("accountNo", data.getString("accountNo"));
        order.put("payAmount", data.getString("payAmount"));
        order.put("freeAmount", data.getString("freeAmount"));
        order.put("orderSrc", data.getIntValue("orderSrc"));
        order.put("payChannelName", "支付宝");
        JSONObject model = new JSONObject();
        model.put("payChannel", 22);
        model.put("qrCode", call.base + "/pay/" + order.getString("payOrderSn"));
        return ok(model);
    }

    /** The order's status; an AI points order (orderSrc 500) seen paid adds the points its amount buys, once. */
    static JSONObject queryPaymentStatus(Call call) {
        JSONObject order = order(call, JSON.parseObject(call.need("data")).getString("payOrderSn"));
        if (order.getIntValue("status") == 3 && order.getIntValue("orderSrc") == 500 && !order.getBooleanValue("credited")) {
            order.put("credited", true);
            JSONObject option = call.data.find("ai_recharge_options", "amount", new BigDecimal(order.getString("payAmount")).stripTrailingZeros().toPlainString());
            JSONObject points = call.data.find("ai_points", "store_id", order.get("store_id"));
            if (option != null && points != null) {
                points.put("points", points.getIntValue("points") + option.getIntValue("points"));
                AIGenerateImageHandlers.record(call, points, "积分充值", option.getIntValue("points"));
            }
        }
        creditRecharge(call, order);
        return ok(order.getIntValue("status"));
    }

    private static JSONObject order(Call call, String payOrderSn) {
        JSONObject order = call.data.find("pan_union_orders", "payOrderSn", payOrderSn);
        if (order == null || !PayMentHandlers.storeOf(call.member()).equals(order.getString("store_id"))) {
            throw new Call.Fail(1, "订单不存在");
        }
        return order;
    }

    /**
     * A balance recharge (orderSrc 5) seen paid, once: its account gets the amount less the fee (freeAmount), with its
     * 充值 bill. Where the account's fee subsidy left (rechargeDiscount) covers the fee, the subsidy bears it instead,
     * as the recharge screen tells.
     */
    private static void creditRecharge(Call call, JSONObject order) {
        if (order.getIntValue("status") != 3 || order.getIntValue("orderSrc") != 5 || order.getBooleanValue("credited")) {
            return;
        }
        JSONObject account = MultiAccountBillHandlers.account(call, order.getString("accountNo"));
        order.put("credited", true);
        BigDecimal fee = money(order.getString("freeAmount"));
        BigDecimal subsidy = money(account.getString("rechargeDiscount"));
        if (subsidy.compareTo(fee) >= 0) {
            account.put("rechargeDiscount", text(subsidy.subtract(fee)));
            fee = BigDecimal.ZERO;
        }
        BigDecimal amount = money(order.getString("payAmount")).subtract(fee);
        account.put("availBalance", text(money(account.getString("availBalance")).add(amount)));
        JSONObject bill = MultiAccountBillHandlers.addBill(call.data, account, order.getString("payOrderSn"), 1, "充值", order.getString("payChannelName"), amount);
        bill.put("orderFlag", 1);
        bill.put("cashStatus", 1);
        bill.put("cashStatusName", "已入账");
    }
}
