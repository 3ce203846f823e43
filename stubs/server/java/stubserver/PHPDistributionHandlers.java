/*
 * Answers four routes from the in-memory data. A store's print sort rules come from print_rules;
 * the first read for a store adds a default row, and later reads and updates share that same
 * object. The recharge rate is the first pan_recharge_accounts row's unionPayRate, with the
 * account's rechargeDiscount or "0.00".
 */
package stubserver;

import static stubserver.StubServer.PHP;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;

/**
 * The app's PHPDistributionMiners (com.pririvel.seller.service): the store's print sort rules, and as recharging uses
 * it, the UnionPay fee rate and the store's fee subsidy left.
 */
class PHPDistributionHandlers {

    static void register(StubServer server) {
        server.route("POST", PHP + "/erp/sendJava/get/zjf-wms/client-storePrintRules", PHPDistributionHandlers::getStorePrintRules);
        server.route("POST", PHP + "/erp/sendJava/post/zjf-wms/client-updateStoreAppPrintDefaultRules", PHPDistributionHandlers::updateStoreAppPrintDefaultRules);
        server.route("POST", PHP + "/erp/sendJava/post/zjf-wms/client-updateStoreAppPrintCustomRules", PHPDistributionHandlers::updateStoreAppPrintCustomRules);
        server.route("POST", PHP + "/erp/sendJava/get/blade-user/client-unionRecharge-getRechargeRate", PHPDistributionHandlers::getUnionRechargeRate);
    }

    static JSONObject getUnionRechargeRate(Call call) {
        String accountNo = data(call).getString("accountNo");
        JSONObject account = MultiAccountBillHandlers.account(call, accountNo);
        JSONObject rate = new JSONObject();
        rate.put("weChatOrAliPayRate", call.data.list("pan_recharge_accounts").getJSONObject(0).getDoubleValue("unionPayRate"));
        rate.put("rechargeDiscount", account.getString("rechargeDiscount") == null ? "0.00" : account.getString("rechargeDiscount"));
        return ok(rate);
    }

    /** The request's fields: data, a JSON text. */
    private static JSONObject data(Call call) {
        return JSON.parseObject(call.need("data"));
    }

    /** The rules of the store in data, made with the defaults when it has none. */
    private static JSONObject rules(Call call, JSONObject data) {
        String storeId = PrinterSetHandlers.storeId(call, call.member(), data.getString("storeId"));
        JSONObject rules = call.data.find("print_rules", "storeId", storeId);
        if (rules == null) {
            rules = new JSONObject();
            rules.put("storeId", Long.parseLong(storeId));
            rules.put("sortDimension", 0);
            rules.put("defaultSort", "0,1,2");
            rules.put("omsCreateTimeSort", 0);
            rules.put("customSort", new JSONArray());
            call.data.list("print_rules").add(rules);
        }
        return rules;
    }

    static JSONObject getStorePrintRules(Call call) {
        return ok(rules(call, data(call)));
    }

    /** Changes the given ones of sortDimension, defaultSort and omsCreateTimeSort. */
    static JSONObject updateStoreAppPrintDefaultRules(Call call) {
        JSONObject data = data(call);
        JSONObject rules = rules(call, data);
        for (String field : Arrays.asList("sortDimension", "defaultSort", "omsCreateTimeSort")) {
            if (data.containsKey(field)) {
                rules.put(field, data.get(field));
            }
        }
        return ok(rules);
    }

    /** The custom keywords in their order (customSort, a comma list); at most 20, none twice. */
    static JSONObject updateStoreAppPrintCustomRules(Call call) {
        JSONObject data = data(call);
        JSONObject rules = rules(call, data);
        String customSort = data.getString("customSort");
        JSONArray keywords = new JSONArray();
        for (String keyword : customSort == null || customSort.isEmpty() ? new String[0] : customSort.split(",")) {
            if (!keyword.isEmpty() && !keywords.contains(keyword)) {
                keywords.add(keyword);
            }
        }
        if (keywords.size() > 20) {
            throw new Call.Fail(1, "关键词设置最多不可超过20个！");
        }
        rules.put("customSort", keywords);
        return ok(rules);
    }
}
