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
 * The app's BillMiners as the bill screens and the home page use it: the store's pay orders ("pan_pay_orders"; pay
 * method 7 is offline, the others go through the balance), their types and details, the platform's account for
 * bank-transfer recharges ("pan_recharge_accounts"), the actions the bank refuses to a store ("pan_action_blocks"),
 * the store's balance and what waits for its audit.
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
        server.route("GET", EXT + "/api/seller/audit/auditCount", BillHandlers::fetchAuditCount);
        server.route("GET", EXT + "/api/seller/payment/balance", BillHandlers::fetchBalance);
    }

    /** Balance (no payMeth) or offline (payMeth 7) pay orders in the time range and of the types, by day, newest first. */
    static JSONObject fetchPayOrders(Call call) {
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject order : payOrders(call)) {
            boolean offline = "7".equals(order.getString("payMeth"));
            if (offline == "7".equals(call.param("payMeth")) && inRange(call, order.getString("createTime"), "timeStart", "timeEnd")
                    && inList(call.param("transTypes"), order.getString("transType")) && matches(call, order, "orderFlag", "orderFlag")
                    && matches(call, order, "billState", "billState")) {
                JSONObject row = (JSONObject) order.clone();
                row.put("amountYuanDouble", money(order.getString("amountYuan")).doubleValue());
                orders.add(row);
            }
        }
        return ok(MultiAccountBillHandlers.byDay(orders, part -> part, "goodsVOList"));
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
        String storeId = PayMentHandlers.storeOf(call.member());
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

    /**
     * What waits for the store's audit, in this order: pick-ups to cancel and returns (the pending after-sale
     * applications of type 3 and 2), and members' requests for a member price.
     */
    static JSONObject fetchAuditCount(Call call) {
        String storeId = PayMentHandlers.storeOf(call.member());
        int[] counts = new int[3];
        for (int i = 0; i < call.data.list("home_after_sales").size(); i++) {
            JSONObject apply = call.data.list("home_after_sales").getJSONObject(i);
            if (storeId.equals(apply.getString("store_id")) && "pending".equals(apply.getString("status"))) {
                counts[apply.getIntValue("afterSaleType") == 3 ? 0 : 1]++;
            }
        }
        counts[2] = DiscountHandlers.requests(call, storeId, 1, null).size();
        JSONArray list = new JSONArray();
        for (int count : counts) {
            JSONObject num = new JSONObject();
            num.put("num", String.valueOf(count));
            list.add(num);
        }
        return ok(list);
    }

    /** The balance over the store's accounts; "未开户" while it has none. canWithdraw as the member may take cash. */
    static JSONObject fetchBalance(Call call) {
        List<JSONObject> accounts = MultiAccountBillHandlers.accounts(call.data, call.member());
        if (accounts.isEmpty()) {
            throw new Call.Fail(1, "未开户");
        }
        BigDecimal avail = BigDecimal.ZERO, cash = BigDecimal.ZERO;
        for (JSONObject account : accounts) {
            avail = avail.add(money(account.getString("availBalance")));
            cash = cash.add(money(account.getString("cashBalance")));
        }
        JSONObject balance = new JSONObject();
        balance.put("accountNo", accounts.get(0).getString("accountNo"));
        balance.put("availBalance", text(avail));
        balance.put("cashBalance", text(cash));
        balance.put("hasOpenAccount", 1);
        balance.put("canWithdraw", "1".equals(call.member().getString("can_cash")) ? 1 : 0);
        balance.put("enterpriseAuthModifyState", accounts.get(0).getIntValue("enterpriseAuthModifyState"));
        return ok(balance);
    }

    private static List<JSONObject> payOrders(Call call) {
        String storeId = PayMentHandlers.storeOf(call.member());
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < call.data.list("pan_pay_orders").size(); i++) {
            if (storeId.equals(call.data.list("pan_pay_orders").getJSONObject(i).getString("store_id"))) {
                rows.add(call.data.list("pan_pay_orders").getJSONObject(i));
            }
        }
        return rows;
    }
}
