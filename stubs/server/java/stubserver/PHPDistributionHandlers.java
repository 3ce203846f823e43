package stubserver;

import static stubserver.StubServer.PHP;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/** The app's PHPDistributionMiners as recharging uses it: the UnionPay fee rate and the store's fee subsidy left. */
class PHPDistributionHandlers {

    static void register(StubServer server) {
        server.route("POST", PHP + "/erp/sendJava/get/blade-user/client-unionRecharge-getRechargeRate", PHPDistributionHandlers::getUnionRechargeRate);
    }

    static JSONObject getUnionRechargeRate(Call call) {
        String accountNo = JSON.parseObject(call.need("data")).getString("accountNo");
        JSONObject account = MultiAccountBillHandlers.account(call, accountNo);
        JSONObject rate = new JSONObject();
        rate.put("weChatOrAliPayRate", call.data.list("pan_recharge_accounts").getJSONObject(0).getDoubleValue("unionPayRate"));
        rate.put("rechargeDiscount", account.getString("rechargeDiscount") == null ? "0.00" : account.getString("rechargeDiscount"));
        return ok(rate);
    }
}
