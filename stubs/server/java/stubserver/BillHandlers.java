package stubserver;

import static stubserver.MultiAccountBillHandlers.inList;
import static stubserver.MultiAccountBillHandlers.inRange;
import static stubserver.MultiAccountBillHandlers.matches;
import static stubserver.MultiAccountBillHandlers.money;
import static stubserver.MultiAccountBillHandlers.text;
import static stubserver.StubServer.PHP;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's BillMiners as the bill screens use it: the store's pay orders ("pan_pay_orders"; pay method 7 is
 * offline, the others go through the balance), their types and details, the platform's account for bank-transfer
 * recharges ("pan_recharge_accounts") and the actions the bank refuses to a store ("pan_action_blocks").
 */
class BillHandlers {
    /** The NodeJS API of Endpoint.extApiUrl (NodeJsDomain.NEW_Default). */
    static final String EXT = "/ext";

    static void register(StubServer server) {
        server.route("GET", EXT + "/api/seller/payment/bills", BillHandlers::fetchPayOrders);
        server.route("GET", EXT + "/api/seller/payment/orderTransTypes", BillHandlers::fetchOrderTransTypes);
        server.route("GET", EXT + "/api/seller/payment/billDetail", BillHandlers::fetchBillDetail);
        server.route("GET", EXT + "/v1/payment/helper/transRecharge", BillHandlers::fetchTransRecharge);
        server.route("GET", PHP + "/account_pan/pan_action_power", BillHandlers::fetchPanActionPower);
    }

    /** Balance (no payMeth) or offline (payMeth 7) pay orders in the time range and of the types, by day, newest first. */
    static JSONObject fetchPayOrders(Call call) {
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject order : payOrders(call)) {
            boolean offline = "7".equals(order.getString("payMeth"));
            if (offline == "7".equals(call.param("payMeth")) && inRange(call, order.getString("createTime"), "timeStart", "timeEnd")
                    && inList(call.param("transTypes"), order.getString("transType")) && matches(call, order, "orderFlag", "orderFlag")
                    && matches(call, order, "billState", "billState")) {
                orders.add(order);
            }
        }
        orders.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
        Map<String, JSONObject> days = new LinkedHashMap<>();
        BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
        for (JSONObject order : orders) {
            String date = order.getString("createTime").substring(0, 10);
            JSONObject day = days.computeIfAbsent(date, d -> {
                JSONObject group = new JSONObject();
                group.put("month", d.substring(5, 7));
                group.put("day", d.substring(8, 10));
                group.put("list", new JSONArray());
                return group;
            });
            JSONObject row = (JSONObject) order.clone();
            row.remove("goodsVOList");
            row.put("fmtCreateTime", order.getString("createTime"));
            row.put("amountYuanDouble", money(order.getString("amountYuan")).doubleValue());
            day.getJSONArray("list").add(row);
            BigDecimal amount = money(order.getString("amountYuan"));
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
        return ok(model);
    }

    /** The types the store's pay orders have, each once. */
    static JSONObject fetchOrderTransTypes(Call call) {
        Map<String, JSONObject> types = new LinkedHashMap<>();
        for (JSONObject order : payOrders(call)) {
            JSONObject type = new JSONObject();
            type.put("transType", order.getString("transType"));
            type.put("transTypeName", order.getString("transTypeName"));
            types.putIfAbsent(order.getString("transType"), type);
        }
        return ok(new ArrayList<>(types.values()));
    }

    /** One pay order of the store with its goods; amount in fen. */
    static JSONObject fetchBillDetail(Call call) {
        for (JSONObject order : payOrders(call)) {
            if (order.getString("payOrderSn").equals(call.need("payOrderSn"))) {
                JSONObject detail = (JSONObject) order.clone();
                detail.put("amount", money(order.getString("amountYuan")).movePointRight(2).intValue());
                return ok(detail);
            }
        }
        throw new Call.Fail(1, "账单不存在");
    }

    static JSONObject fetchTransRecharge(Call call) {
        call.member();
        return ok(call.data.list("pan_recharge_accounts").getJSONObject(0));
    }

    /** Whether the bank refuses the action (actionCode) to the store: actionResult true, with the reason. */
    static JSONObject fetchPanActionPower(Call call) {
        String storeId = call.member().getString("store_id");
        JSONObject power = new JSONObject();
        power.put("actionResult", false);
        power.put("actionDesc", "");
        for (int i = 0; i < call.data.list("pan_action_blocks").size(); i++) {
            JSONObject block = call.data.list("pan_action_blocks").getJSONObject(i);
            if (storeId.equals(block.getString("store_id")) && call.need("actionCode").equals(block.getString("actionCode"))) {
                power.put("actionResult", true);
                power.put("actionDesc", block.getString("actionDesc"));
            }
        }
        return ok(power);
    }

    private static List<JSONObject> payOrders(Call call) {
        String storeId = call.member().getString("store_id");
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < call.data.list("pan_pay_orders").size(); i++) {
            if (storeId.equals(call.data.list("pan_pay_orders").getJSONObject(i).getString("store_id"))) {
                rows.add(call.data.list("pan_pay_orders").getJSONObject(i));
            }
        }
        return rows;
    }
}
