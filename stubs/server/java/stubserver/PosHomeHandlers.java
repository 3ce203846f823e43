/*
 * Serves three home-page routes from the stub's shared data, scoped to the caller's store as
 * PayMentHandlers.storeOf gives it for the ERP member. Both after-sale handlers read the pending
 * rows of "distribution_after_sales". The type statistic adds one to num for each application and
 * adds afterSalePrice times num to amount. The customer statistic keeps only the requested
 * afterSaleType and optional name matches, and groups by groupKeyV1. It sums num and amount, then
 * pages with nextAfterKey as a row offset. The ad list keeps rows whose "on" flag is set and
 * passes picture and link through call.url.
 */
package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.PHP;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The app's PosHomeMiners (com.pririvel.seller.service): the home page's after-sale figures and its ad. */
class PosHomeHandlers {

    static void register(StubServer server) {
        server.route("POST", JAVA + "/erp-pos/app/afterSale/data/statistic", PosHomeHandlers::getAfterSaleStats);
        server.route("GET", PHP + "/adv/power_adv_list", PosHomeHandlers::getPowerAdvList);
        server.route("POST", JAVA + "/erp-pos/app/afterSale/customer/data/statistic", PosHomeHandlers::getAfterSaleCustomerStats);
    }

    /**
     * The pending after-sale applications of the caller's store (the distribution groups' returns, as
     * {@link #getAfterSaleCustomerStats} lists them), counted and summed by type.
     */
    static JSONObject getAfterSaleStats(Call call) {
        String storeId = PayMentHandlers.storeOf(call.erpMember());
        JSONArray stats = new JSONArray();
        for (int i = 0; i < call.data.list("distribution_after_sales").size(); i++) {
            JSONObject apply = call.data.list("distribution_after_sales").getJSONObject(i);
            if (!storeId.equals(apply.getString("store_id")) || !"pending".equals(apply.getString("status"))) {
                continue;
            }
            JSONObject stat = null;
            for (int j = 0; j < stats.size(); j++) {
                if (stats.getJSONObject(j).getIntValue("afterSaleType") == apply.getIntValue("afterSaleType")) {
                    stat = stats.getJSONObject(j);
                }
            }
            if (stat == null) {
                stat = new JSONObject();
                stat.put("afterSaleType", apply.getIntValue("afterSaleType"));
                stat.put("amount", BigDecimal.ZERO);
                stat.put("num", 0);
                stats.add(stat);
            }
            stat.put("amount", stat.getBigDecimal("amount").add(apply.getBigDecimal("afterSalePrice").multiply(new BigDecimal(apply.getIntValue("num")))));
            stat.put("num", stat.getIntValue("num") + 1);
        }
        JSONObject model = new JSONObject();
        model.put("typeStatisticList", stats);
        return ok(model);
    }

    /** The ads that are on, their picture and link made absolute on this server. */
    static JSONObject getPowerAdvList(Call call) {
        JSONArray ads = new JSONArray();
        for (int i = 0; i < call.data.list("home_ads").size(); i++) {
            JSONObject ad = call.data.list("home_ads").getJSONObject(i);
            if (!ad.getBooleanValue("on")) {
                continue;
            }
            JSONObject content = new JSONObject();
            content.put("adv_pic", call.url(ad.getString("adv_pic")));
            content.put("adv_pic_url", call.url(ad.getString("adv_pic_url")));
            JSONObject row = new JSONObject();
            row.put("adv_id", ad.get("adv_id"));
            row.put("adv_title", ad.get("adv_title"));
            row.put("adv_content", content);
            ads.add(row);
        }
        JSONObject model = new JSONObject();
        model.put("adv_list", ads);
        return ok(model);
    }

    /**
     * The distribution groups with returns of the type (afterSaleType 2 refund, 3 cancelled preparing) still to handle,
     * their goods and amount, found by short name or customer name; pages by a cursor (nextAfterKey: rows sent).
     */
    static JSONObject getAfterSaleCustomerStats(Call call) {
        String storeId = PayMentHandlers.storeOf(call.erpMember());
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (int i = 0; i < call.data.list("distribution_after_sales").size(); i++) {
            JSONObject apply = call.data.list("distribution_after_sales").getJSONObject(i);
            JSONObject group = call.data.find("distributions", "groupKeyV1", apply.getString("groupKeyV1"));
            if (!storeId.equals(apply.getString("store_id")) || !"pending".equals(apply.getString("status"))
                    || apply.getIntValue("afterSaleType") != call.params.getIntValue("afterSaleType")
                    || call.param("invoiceName") != null && !group.getString("invoiceName").contains(call.param("invoiceName"))
                    || call.param("erpCustomerAccount") != null && !group.getString("erpCustomerAccount").contains(call.param("erpCustomerAccount"))) {
                continue;
            }
            JSONObject row = rows.computeIfAbsent(group.getString("groupKeyV1"), key -> {
                JSONObject r = new JSONObject();
                for (String field : new String[]{"invoiceName", "customerId", "erpCustomerAccount", "dataType", "dataSource", "groupType", "groupKeyV1"}) {
                    r.put(field, group.get(field));
                }
                r.put("customerName", group.get("invoiceName"));
                r.put("afterSaleType", apply.get("afterSaleType"));
                r.put("amount", BigDecimal.ZERO);
                return r;
            });
            row.put("num", row.getIntValue("num") + apply.getIntValue("num"));
            row.put("amount", row.getBigDecimal("amount").add(apply.getBigDecimal("afterSalePrice").multiply(new BigDecimal(apply.getIntValue("num")))));
        }
        List<JSONObject> all = new ArrayList<>(rows.values());
        int from = Math.min(call.params.getIntValue("nextAfterKey"), all.size());
        int to = Math.min(from + Math.max(1, call.params.getIntValue("pageSize")), all.size());
        JSONObject page = new JSONObject();
        page.put("records", all.subList(from, to));
        page.put("hasNext", to < all.size());
        page.put("nextAfterKey", to);
        return ok(page);
    }
}
