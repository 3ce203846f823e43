package stubserver;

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
        order.put("store_id", call.member().get("store_id"));
        order.put("status", 1);
        call.data.list("pan_union_orders").add(order);
        JSONObject model = new JSONObject();
        model.put("payOrderSn", order.getString("payOrderSn"));
        return ok(model);
    }

    /** What the pay app is started with: a QR code of the order for Alipay (channel 22). */
    static JSONObject prepayRecharge(Call call) {
        JSONObject data = JSON.parseObject(call.need("data"));
        JSONObject order = order(call, data.getString("payOrderSn"));
        order.put("accountNo", data.getString("accountNo"));
        order.put("payAmount", data.getString("payAmount"));
        order.put("orderSrc", data.getIntValue("orderSrc"));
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
        return ok(order.getIntValue("status"));
    }

    private static JSONObject order(Call call, String payOrderSn) {
        JSONObject order = call.data.find("pan_union_orders", "payOrderSn", payOrderSn);
        if (order == null || !call.member().getString("store_id").equals(order.getString("store_id"))) {
            throw new Call.Fail(1, "订单不存在");
        }
        return order;
    }
}
