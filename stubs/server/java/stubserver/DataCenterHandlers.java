package stubserver;

import static stubserver.PayMentHandlers.rows;
import static stubserver.PayMentHandlers.storeOf;
import static stubserver.StubServer.PHP;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's DataCenterMiners (com.pririvel.seller.service): the store's daily figures, its members' take-goods
 * orders and the e-commerce stores that sell its goods, over a period: group_type 1 yesterday, 2 the last 7 days,
 * 3 the last 30, 4 the last 90, 5 the month of date (yyyy-MM), 6 the year of date (yyyy).
 */
class DataCenterHandlers {
    private static final String STAT = PHP + "/merchant_admin/store_stat";
    /** The figures of a day, and the total of each over the period (all_ + the figure's name). */
    private static final List<String> FIGURES = Arrays.asList("goods_distribution_num", "goods_select_num", "goods_link_num",
            "goods_click_num", "store_pic_turnover", "goods_send_num", "store_goods_click_num", "store_distribution_num", "sale_store_num");

    static void register(StubServer server) {
        PayMentHandlers.datesOf(server.data().list("data_center_stats"));
        PayMentHandlers.datesOf(server.data().list("data_center_member_orders"));
        server.route("GET", STAT + "/store_data_total", DataCenterHandlers::queryStoreDataTotal);
        server.route("GET", STAT + "/store_data_user_data", DataCenterHandlers::queryStoreUserData);
        server.route("GET", STAT + "/store_data_user_order", DataCenterHandlers::queryStoreUserOrders);
        server.route("GET", STAT + "/ec_store_goods_link", DataCenterHandlers::queryEcStoreGoodsLinks);
    }

    static JSONObject queryStoreDataTotal(Call call) {
        String store = store(call);
        List<JSONObject> days = rows(call, "data_center_stats", store, r -> inPeriod(call, r.getString("create_time")));
        days.sort(Comparator.comparing(r -> r.getString("create_time")));
        JSONObject total = new JSONObject();
        for (String figure : FIGURES) {
            double sum = 0;
            for (JSONObject day : days) {
                sum += day.getDoubleValue(figure);
            }
            total.put("all_" + figure, figure.equals("store_pic_turnover") ? PayMentHandlers.money(sum) : String.valueOf((long) sum));
        }
        total.put("stat_list", days);
        JSONObject storeRow = call.data.find("stores", "store_id", store);
        String first = LocalDate.now().toString();
        for (JSONObject day : rows(call, "data_center_stats", store, r -> true)) {
            first = day.getString("create_time").compareTo(first) < 0 ? day.getString("create_time") : first;
        }
        JSONObject info = new JSONObject();
        info.put("store_id", storeRow == null ? null : storeRow.get("store_id"));
        info.put("store_name", storeRow == null ? null : storeRow.get("store_name"));
        // Open since the first day with figures, in seconds.
        info.put("store_time", LocalDate.parse(first.substring(0, 10)).atStartOfDay(ZoneId.systemDefault()).toEpochSecond());
        total.put("store_info", info);
        return ok(total);
    }

    /** The members who took goods in the period, with how many orders, most first. */
    static JSONObject queryStoreUserData(Call call) {
        Map<String, JSONObject> members = new LinkedHashMap<>();
        for (JSONObject order : orders(call, null)) {
            JSONObject member = members.computeIfAbsent(order.getString("member_id"), id -> {
                JSONObject m = new JSONObject();
                m.put("member_id", id);
                m.put("member_name", order.getString("member_name"));
                m.put("order_num", 0);
                return m;
            });
            member.put("order_num", member.getIntValue("order_num") + 1);
            member.put("created_time", order.getString("created_time"));
        }
        List<JSONObject> rows = new ArrayList<>(members.values());
        rows.sort(Comparator.comparing((JSONObject r) -> r.getIntValue("order_num")).reversed());
        return page(call, rows);
    }

    /** One member's orders in the period, newest first. */
    static JSONObject queryStoreUserOrders(Call call) {
        List<JSONObject> rows = orders(call, call.need("member_id"));
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("created_time")).reversed());
        return page(call, rows);
    }

    static JSONObject queryEcStoreGoodsLinks(Call call) {
        return page(call, rows(call, "data_center_ec_stores", store(call), r -> true));
    }

    private static List<JSONObject> orders(Call call, String member) {
        return rows(call, "data_center_member_orders", store(call), r -> (member == null || member.equals(r.getString("member_id")))
                && inPeriod(call, r.getString("created_time")));
    }

    /** The logged-in account's store, which must be the one asked about. */
    private static String store(Call call) {
        String store = storeOf(call.member());
        if (!store.equals(call.need("merchant_store_id"))) {
            throw new Call.Fail(403, "无权查看该店铺");
        }
        return store;
    }

    private static boolean inPeriod(Call call, String time) {
        String day = time.substring(0, 10);
        LocalDate today = LocalDate.now();
        String group = call.param("group_type") == null ? "2" : call.param("group_type");
        int back;
        switch (group) {
            case "1": back = 1; break;
            case "2": back = 7; break;
            case "3": back = 30; break;
            case "4": back = 90; break;
            default: return day.startsWith(call.need("date"));
        }
        return day.compareTo(today.minusDays(back).toString()) >= 0 && day.compareTo(today.toString()) < 0;
    }

    /** One page (page, page_size) as {data, total}. */
    private static JSONObject page(Call call, List<JSONObject> rows) {
        int size = Math.max(1, call.params.getIntValue("page_size"));
        int page = Math.max(1, call.params.getIntValue("page"));
        int from = Math.min((page - 1) * size, rows.size());
        JSONObject result = new JSONObject();
        result.put("data", new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size()))));
        result.put("total", rows.size());
        return ok(result);
    }
}
