package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/**
 * The app's PayMinersNew (com.pririvel.seller.user.newpay.service): QR codes to pay or refund by scanning, and
 * their state. No payment service stands behind them: a code stays unpaid (state 0) until a test sets its state
 * to 3 (paid) in pay_qrcodes. A code made for a credit refund (merchantCreditUnionCodeRefundDTO) settles that
 * bill once it is seen paid.
 */
class PayHandlers {

    static void register(StubServer server) {
        server.route("POST", JAVA + "/zjf-wms/storeapprefundgoods/preRefund", call -> qrCode(call, "preRefund"));
        server.route("POST", JAVA + "/zjf-wms/storeappcancelstore/preRefund", call -> qrCode(call, "cancelStore"));
        server.route("POST", JAVA + "/zjf-wms/purchaseRefundStoreApp/qrCode", call -> qrCode(call, "purchaseRefund"));
        server.route("POST", JAVA + "/new-wms/fmcgreturn/app/get/pay/qrcodeV3", call -> qrCode(call, "fmcgReturn"));
        server.route("POST", JAVA + "/zjf-pays/unionPay/generateUnionQrCode", call -> qrCode(call, "union"));
        server.route("POST", JAVA + "/erp-pos/app/afterSale/getPayQrCode", call -> qrCode(call, "afterSale"));
        server.route("GET", JAVA + "/zjf-wms/storeapprefundgoods/getPayState", call -> ok(byField(call, "taskNo", "taskNo").getIntValue("state")));
        server.route("POST", JAVA + "/new-wms/fmcgreturn/app/get/pay/status", call -> ok(byField(call, "taskNo", "tradeNo").getIntValue("state")));
        server.route("POST", JAVA + "/erp-pos/app/afterSale/getPayStatus", call -> ok(byField(call, "taskNo", "tradeNo").getIntValue("state")));
        server.route("POST", JAVA + "/zjf-pays/unionPay/qryUnionQrCodePayStatus", PayHandlers::queryUnionQrCodePayStatus);
        server.route("POST", JAVA + "/zjf-pays/unionPay/closeQrCodeV2", PayHandlers::closeUnionQrCodeV2);
    }

    /**
     * A new code for the kind of payment, scanned with Alipay (payMeth 2) or WeChat (4). The amount of an
     * after-sale refund is that of its items (ids) among the store's refund_payables.
     */
    static JSONObject qrCode(Call call, String kind) {
        JSONObject account = call.erpMember();
        String payMeth = call.need("payMeth");
        if (!payMeth.equals("2") && !payMeth.equals("4")) {
            throw new Call.Fail(400, "不支持的支付方式");
        }
        int n = call.data.list("pay_qrcodes").size() + 1;
        JSONObject code = new JSONObject();
        code.put("kind", kind);
        code.put("storeId", account.getLongValue("store_id"));
        code.put("payMeth", Integer.parseInt(payMeth));
        code.put("qrCodeId", "QR" + (100000 + n));
        code.put("taskNo", "T" + (100000 + n));
        code.put("payOrderSn", "P" + (100000 + n));
        code.put("dimensionalCode", call.url("/h5/pay?qrCodeId=" + code.getString("qrCodeId")));
        code.put("state", 0);
        JSONArray ids = call.params.getJSONArray("ids");
        if (kind.equals("afterSale")) {
            BigDecimal amount = BigDecimal.ZERO;
            for (int i = 0; ids != null && i < ids.size(); i++) {
                JSONObject item = call.data.find("refund_payables", "id", ids.getString(i));
                if (item == null || !PayMentHandlers.storeOf(account).equals(item.getString("storeId"))) {
                    throw new Call.Fail(1, "退款商品不存在");
                }
                amount = amount.add(item.getBigDecimal("amount"));
            }
            code.put("qrCodeAmount", amount);
            code.put("ids", ids);
            code.put("afterSaleType", 1);
        }
        code.put("creditRefund", call.params.getJSONObject("merchantCreditUnionCodeRefundDTO"));
        call.data.list("pay_qrcodes").add(code);
        JSONObject answer = (JSONObject) code.clone();
        answer.remove("state");
        answer.remove("creditRefund");
        return ok(answer);
    }

    private static JSONObject byField(Call call, String field, String param) {
        JSONObject code = call.data.find("pay_qrcodes", field, call.need(param));
        if (code == null || code.getLongValue("storeId") != call.erpMember().getLongValue("store_id")) {
            throw new Call.Fail(1, "支付单不存在");
        }
        return code;
    }

    /** Answers only when the code is paid; until then the error says it is not. A paid credit refund settles its bill. */
    static JSONObject queryUnionQrCodePayStatus(Call call) {
        JSONObject code = byField(call, "payOrderSn", "payOrderSn");
        if (code.getIntValue("state") != 3) {
            throw new Call.Fail(1, code.getBooleanValue("closed") ? "二维码已关闭" : "订单未支付");
        }
        if (code.get("creditRefund") != null) {
            PayMentHandlers.refundPaid(call, (JSONObject) code.remove("creditRefund"));
        }
        return ok(3);
    }

    /** Closes the code (the dialog closes the union code it leaves unpaid). */
    static JSONObject closeUnionQrCodeV2(Call call) {
        JSONObject code = byField(call, "qrCodeId", "qrCodeId");
        code.put("closed", true);
        return ok(code.getIntValue("state"));
    }
}
