package stubserver;

import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONObject;

/**
 * The mall's pay parameters for an order (H5PayMiners.getPayInfo of the common module, and the old in-app
 * PayMiners.fetchPayInfo): what the chosen pay app needs to pay the member's order. No pay app stands behind
 * them, so an order stays unpaid.
 */
class H5PayHandlers {

    static void register(StubServer server) {
        server.route("GET", "/www/mobile/index.php", H5PayHandlers::getPayInfo);
    }

    static JSONObject getPayInfo(Call call) {
        if (!"member_payment".equals(call.param("act")) || !"pay".equals(call.param("op"))) {
            throw new Call.Fail(404, "接口不存在");
        }
        JSONObject member = call.member();
        JSONObject order = call.data.find("pay_orders", "pay_sn", call.need("pay_sn"));
        if (order == null || !member.getString("member_id").equals(order.getString("member_id"))) {
            throw new Call.Fail(1, "订单不存在");
        }
        if (order.getBooleanValue("paid")) {
            throw new Call.Fail(1, "订单已支付");
        }
        String way = call.need("payment_code");
        if (!way.equals("wxpay") && !way.equals("alipay")) {
            throw new Call.Fail(1, "不支持的支付方式");
        }
        JSONObject code = new JSONObject();
        code.put("PrepayId", "wx" + order.getString("pay_sn"));
        code.put("NonceStr", Data.token().substring(0, 16));
        code.put("TimeStamp", System.currentTimeMillis() / 1000);
        code.put("package", "Sign=WXPay");
        code.put("out_trade_no", order.getString("pay_sn"));
        code.put("total_amount", order.getString("amount"));
        JSONObject info = new JSONObject();
        info.put("paytype", way);
        info.put("paymentcode", code.toJSONString());
        return ok(info);
    }
}
