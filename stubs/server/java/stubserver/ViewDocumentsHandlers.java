package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/** The app's ViewDocumentsMiners (com.pririvel.seller.service): the billed POS orders, their totals, tags and logs. */
class ViewDocumentsHandlers {

    static void register(StubServer server) {
        server.route("POST", JAVA + "/erp-pos/order/page/", ViewDocumentsHandlers::getOrderPage);
        server.route("POST", JAVA + "/erp-pos/order/statisticOrder/", ViewDocumentsHandlers::getStatisticOrder);
        server.route("GET", JAVA + "/erp-pos/customerTag/list", ViewDocumentsHandlers::getCustomerTagList);
        server.route("POST", JAVA + "/erp-pos/orderlog/page/", ViewDocumentsHandlers::getOrderLogPage);
    }

    /**
     * The store's orders, newest first, that pass the documents filters: order time between startTime and endTime,
     * a part of the order number, customer or operator (searchKey), send status, payment status, warehouses and the
     * source (sourceTypeByWebList).
     */
    static List<JSONObject> orders(Call call) {
        String start = call.param("startTime");
        String end = call.param("endTime");
        String key = call.param("searchKey");
        Integer sendStatus = call.params.getInteger("sendStatus");
        JSONArray paymentStatus = call.params.getJSONArray("paymentStatus");
        JSONArray warehouses = call.params.getJSONArray("warehouseIdList");
        JSONArray sources = call.params.getJSONArray("sourceTypeByWebList");
        List<JSONObject> found = WholesaleOrderPlacementHandlers.rows(call, "pos_orders", row -> {
            String time = row.getString("orderTime");
            return !(start != null && time.compareTo(start) < 0 || end != null && time.compareTo(end) > 0)
                    && (key == null || row.getString("posOrderNo").contains(key) || row.getString("customerName").contains(key) || row.getString("operator").contains(key))
                    && (sendStatus == null || sendStatus == row.getIntValue("sendStatus"))
                    && (paymentStatus == null || paymentStatus.isEmpty() || paymentStatus.contains(row.getIntValue("paymentStatus")))
                    && (warehouses == null || warehouses.isEmpty() || warehouses.contains(row.getLongValue("warehouseId")) || warehouses.contains(row.getIntValue("warehouseId")))
                    && (sources == null || sources.isEmpty() || sources.contains(row.getString("sourceTypeByWeb")));
        });
        java.util.Collections.reverse(found);
        return found;
    }

    static JSONObject getOrderPage(Call call) {
        return ok(WholesaleOrderPlacementHandlers.javaPage(orders(call), call.params.getIntValue("pageNum"), call.params.getIntValue("pageSize")));
    }

    /** The totals of the filtered orders: sold and returned goods and amounts, payable and paid. */
    static JSONObject getStatisticOrder(Call call) {
        JSONObject totals = new JSONObject();
        double sale = 0, returned = 0, payable = 0, paid = 0, rounding = 0, shipping = 0;
        int saleCount = 0, returnCount = 0;
        for (JSONObject order : orders(call)) {
            payable += order.getDoubleValue("payableAmount");
            paid += order.getDoubleValue("paidAmount");
            returned += order.getDoubleValue("returnGoodsPrice");
            sale += order.getDoubleValue("payableAmount") + order.getDoubleValue("returnGoodsPrice");
            rounding += order.getDoubleValue("roundingAmount");
            shipping += order.getDoubleValue("shippingFee");
            saleCount += order.getIntValue("saleNum");
            returnCount += order.getIntValue("refundNum");
        }
        totals.put("totalSaleAmount", sale);
        totals.put("totalReturnAmount", returned);
        totals.put("totalPayableAmount", payable);
        totals.put("totalPaidAmount", paid);
        totals.put("totalRoundingAmount", rounding);
        totals.put("totalShippingFee", shipping);
        totals.put("saleItemCount", saleCount);
        totals.put("returnItemCount", returnCount);
        return ok(totals);
    }

    static JSONObject getCustomerTagList(Call call) {
        return ok(WholesaleOrderPlacementHandlers.rows(call, "pos_customer_tags", row -> true));
    }

    /** An order's log (posOrderId): its billing, by the one who billed it; pageNum/pageSize paging. */
    static JSONObject getOrderLogPage(Call call) {
        String orderId = call.need("posOrderId");
        List<JSONObject> logs = new java.util.ArrayList<>();
        for (JSONObject order : WholesaleOrderPlacementHandlers.rows(call, "pos_orders", row -> row.getString("id").equals(orderId))) {
            JSONObject log = new JSONObject();
            log.put("posOrderId", orderId);
            log.put("operator", order.getString("operator"));
            log.put("operationView", "批发开单");
            log.put("operationType", "开单");
            log.put("operationEvent", order.getString("posOrderNo"));
            log.put("createTime", order.getString("orderTime"));
            logs.add(log);
        }
        return ok(WholesaleOrderPlacementHandlers.javaPage(logs, call.params.getIntValue("pageNum"), call.params.getIntValue("pageSize")));
    }
}
