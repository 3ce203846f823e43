package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.PHP;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

/**
 * The app's WholesaleOrderPlacementMiners (com.pririvel.seller.service): the area tree, and the POS's wholesale
 * ordering: order settings, customers, warehouses, goods by code with their stock, prices and pending orders.
 */
class WholesaleOrderPlacementHandlers {

    static void register(StubServer server) {
        server.route("GET", PHP + "/member/allarea", WholesaleOrderPlacementHandlers::getAllArea);
        server.route("GET", JAVA + "/erp-pos/setting/detail", WholesaleOrderPlacementHandlers::getSettingDetail);
        server.route("POST", JAVA + "/erp-pos/setting/V2/submit", WholesaleOrderPlacementHandlers::submitSetting);
        server.route("POST", JAVA + "/erp-pos/customer/V2/list", WholesaleOrderPlacementHandlers::getCustomerList);
        server.route("GET", JAVA + "/erp-pos/customer/V2/depositBalance", WholesaleOrderPlacementHandlers::getDepositBalance);
        server.route("GET", JAVA + "/zjf-wms/kx/warehouse/selectList", WholesaleOrderPlacementHandlers::getWarehouseSelectList);
        server.route("GET", JAVA + "/zjf-wms/kx/warehouse/ownList", CheckInventoryHandlers::queryOwnWarehousesByKind);
        server.route("POST", JAVA + "/new-wms/store/app/warehouse/quick_storage", WholesaleOrderPlacementHandlers::quickStorage);
        server.route("POST", JAVA + "/erp-pos/login/fsd", WholesaleOrderPlacementHandlers::posFsdLogin);
        server.route("GET", JAVA + "/erp-pos/customer/getCustomerCheckPayTime", WholesaleOrderPlacementHandlers::getCustomerCheckPayTime);
        server.route("POST", JAVA + "/erp-pos/orderItem/verify/inventory", WholesaleOrderPlacementHandlers::verifyInventory);
        server.route("POST", JAVA + "/erp-pos/order/save-order", WholesaleOrderPlacementHandlers::saveOrder);
        server.route("POST", JAVA + "/new-goods/goods/sku/scan-to-select-sku", WholesaleOrderPlacementHandlers::scanToSelectSku);
        server.route("POST", JAVA + "/erp-pos/strategy/priceCalculation", WholesaleOrderPlacementHandlers::calculateScanCodePrice);
        server.route("POST", JAVA + "/erp-pos/pendingorder/save", WholesaleOrderPlacementHandlers::savePendingOrder);
        server.route("POST", JAVA + "/erp-pos/pendingorder/V2/listPage", WholesaleOrderPlacementHandlers::getPendingOrderListPage);
        server.route("POST", JAVA + "/erp-pos/pendingorder/remove", WholesaleOrderPlacementHandlers::removePendingOrder);
    }

    /** Provinces with their cities and districts under children, as the data file holds them. */
    static JSONObject getAllArea(Call call) {
        call.member();
        return ok(call.data.list("areas"));
    }

    /** The rows of a list that belong to the caller's store (store_id, or sellerId for warehouses) and pass the test. */
    static List<JSONObject> rows(Call call, String list, Predicate<JSONObject> test) {
        String storeId = call.erpMember().getString("store_id");
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < call.data.list(list).size(); i++) {
            JSONObject row = call.data.list(list).getJSONObject(i);
            String owner = row.containsKey("sellerId") ? row.getString("sellerId") : row.getString("store_id");
            if (storeId.equals(owner) && test.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A page of rows as the Java gateway answers: {records, total, size, current, pages}; 10 a page unless asked. */
    static JSONObject javaPage(List<JSONObject> rows, int current, int size) {
        current = Math.max(1, current);
        size = size <= 0 ? 10 : size;
        int from = Math.min((current - 1) * size, rows.size());
        JSONObject page = new JSONObject();
        page.put("records", new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size()))));
        page.put("total", rows.size());
        page.put("size", size);
        page.put("current", current);
        page.put("pages", (rows.size() + size - 1) / size);
        return page;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String newNo(Call call, String prefix, String list) {
        return prefix + new SimpleDateFormat("yyMMddHHmmss").format(new Date()) + (call.data.list(list).size() + 1);
    }

    /** The store's order settings, one row per field (defaultCustomer, inventoryType, minInventoryType, minInventoryNum). */
    static JSONObject getSettingDetail(Call call) {
        return ok(rows(call, "pos_settings", row -> true));
    }

    /** Sets the store's settings from the list sent (setting: [{field, content}]); a field it lacks is added. */
    static JSONObject submitSetting(Call call) {
        JSONArray sent = call.params.getJSONArray("setting");
        if (sent == null) {
            throw new Call.Fail(400, "缺少参数setting");
        }
        for (int i = 0; i < sent.size(); i++) {
            String field = sent.getJSONObject(i).getString("field");
            List<JSONObject> found = rows(call, "pos_settings", row -> row.getString("field").equals(field));
            JSONObject setting = found.isEmpty() ? new JSONObject() : found.get(0);
            if (found.isEmpty()) {
                setting.put("store_id", call.erpMember().get("store_id"));
                setting.put("field", field);
                call.data.list("pos_settings").add(setting);
            }
            setting.put("content", sent.getJSONObject(i).getString("content"));
        }
        return ok(null);
    }

    /** The store's customers, by status and by a part of the name (customerName) when given. */
    static JSONObject getCustomerList(Call call) {
        String status = call.param("status");
        String name = call.param("customerName");
        return ok(rows(call, "pos_customers", row -> (status == null || status.equals(row.getString("status")))
                && (name == null || row.getString("invoiceName").contains(name))));
    }

    /** The customer's balance: what it has deposited, and its credit when it has any. */
    static JSONObject getDepositBalance(Call call) {
        JSONObject customer = customer(call, call.need("customerId"));
        JSONObject balance = new JSONObject();
        balance.put("depositBalance", customer.getBigDecimal("accountBalance"));
        balance.put("accountBalance", customer.getBigDecimal("accountBalance"));
        balance.put("account", customer.getString("invoiceName"));
        balance.put("hasOpenCredit", 0);
        return ok(balance);
    }

    static JSONObject customer(Call call, String id) {
        List<JSONObject> found = rows(call, "pos_customers", row -> id.equals(row.getString("id")));
        if (found.isEmpty()) {
            throw new Call.Fail(400, "客户不存在");
        }
        return found.get(0);
    }

    /** The store's open warehouses (state 0). */
    static JSONObject getWarehouseSelectList(Call call) {
        return ok(rows(call, "warehouses", row -> row.getIntValue("state") == 0));
    }

    /** The stock row of a SKU in a warehouse, made (empty) when missing. */
    static JSONObject stock(Call call, int warehouseId, String skuCode) {
        for (int i = 0; i < call.data.list("wms_stock").size(); i++) {
            JSONObject row = call.data.list("wms_stock").getJSONObject(i);
            if (row.getIntValue("warehouseId") == warehouseId && skuCode.equals(row.getString("skuCode"))) {
                return row;
            }
        }
        JSONObject row = new JSONObject();
        row.put("warehouseId", warehouseId);
        row.put("skuCode", skuCode);
        row.put("actualNum", 0);
        row.put("saleableNum", 0);
        call.data.list("wms_stock").add(row);
        return row;
    }

    /** A SKU as the app's goods models read it, with its stock in the warehouse when one is given. */
    static JSONObject sku(Call call, JSONObject sku, Integer warehouseId) {
        JSONObject model = (JSONObject) sku.clone();
        model.put("skuName", sku.getString("spuName"));
        model.put("skuImage", sku.getString("image"));
        model.put("spuImage", sku.getString("image"));
        model.put("skuSpec", sku.getString("colour") + ";" + sku.getString("specs"));
        if (warehouseId != null) {
            JSONObject stock = stock(call, warehouseId, sku.getString("skuCode"));
            model.put("actualNum", stock.getIntValue("actualNum"));
            model.put("saleableNum", stock.getIntValue("saleableNum"));
        }
        return model;
    }

    /** The SKUs whose code or bar code is the one scanned (skuCodeClearList, barCode), with stock when a warehouseId is given. */
    static JSONObject scanToSelectSku(Call call) {
        JSONArray codes = call.params.getJSONArray("skuCodeClearList");
        String barCode = call.param("barCode");
        Integer warehouseId = call.params.getInteger("warehouseId");
        JSONArray found = new JSONArray();
        for (JSONObject row : rows(call, "wms_skus", row -> (codes != null && codes.contains(row.getString("skuCode")))
                || (barCode != null && barCode.equals(row.getString("barCode"))))) {
            found.add(sku(call, row, warehouseId));
        }
        return ok(found);
    }

    /** The unit price for the customer: the base price less the customer level's discount (level n: n-1 tenths off, at most 3). */
    static JSONObject calculateScanCodePrice(Call call) {
        JSONObject customer = customer(call, call.need("customerId"));
        double basic = call.params.getDoubleValue("basicPrice");
        int off = Math.min(3, Math.max(0, customer.getIntValue("customerLevel") - 1));
        JSONObject price = new JSONObject();
        price.put("price", Math.round(basic * (10 - off) * 10) / 100.0);
        price.put("priceSrc", off == 0 ? 0 : 1);
        return ok(price);
    }

    /** Saves a pending order (挂单) with its items; an order with an id replaces that one. */
    static JSONObject savePendingOrder(Call call) {
        JSONObject member = call.erpMember();
        JSONObject customer = customer(call, call.need("customerId"));
        JSONArray items = call.params.getJSONArray("pendingOrderItems");
        if (items == null || items.isEmpty()) {
            throw new Call.Fail(400, "请先选择商品");
        }
        String id = call.param("id");
        JSONObject order = null;
        if (id != null && !id.isEmpty()) {
            order = rows(call, "pending_orders", row -> id.equals(row.getString("id"))).stream().findFirst().orElse(null);
        }
        if (order == null) {
            order = new JSONObject();
            order.put("id", String.valueOf(call.data.list("pending_orders").size() + 1));
            order.put("pendingNo", newNo(call, "GD", "pending_orders"));
            order.put("store_id", member.get("store_id"));
            call.data.list("pending_orders").add(order);
        }
        order.put("customerId", customer.getString("id"));
        order.put("customerName", customer.getString("invoiceName"));
        order.put("invoiceName", customer.getString("invoiceName"));
        order.put("warehouseId", call.params.getIntValue("warehouseId"));
        order.put("warehouseName", call.param("warehouseName"));
        order.put("operatorName", member.getString("member_name"));
        order.put("pendingTime", now());
        order.put("deleted", 0);
        order.put("pendingOrderItemVos", items);
        return ok(null);
    }

    /** The store's pending orders, newest first, by customerId and operatorName when given; current/size paging. */
    static JSONObject getPendingOrderListPage(Call call) {
        String customerId = call.param("customerId");
        String operator = call.param("operatorName");
        List<JSONObject> found = rows(call, "pending_orders", row -> (customerId == null || customerId.equals(row.getString("customerId")))
                && (operator == null || operator.equals(row.getString("operatorName"))));
        java.util.Collections.reverse(found);
        return ok(javaPage(found, call.params.getIntValue("current"), call.params.getIntValue("size")));
    }

    static JSONObject removePendingOrder(Call call) {
        String id = call.need("id");
        List<JSONObject> found = rows(call, "pending_orders", row -> id.equals(row.getString("id")));
        if (found.isEmpty()) {
            throw new Call.Fail(400, "挂单不存在");
        }
        call.data.list("pending_orders").remove(found.get(0));
        return ok(null);
    }

    /** Puts the counted goods into the warehouse (快速入库): each detail's originalNum is added to its SKU's stock. */
    static JSONObject quickStorage(Call call) {
        JSONObject warehouse = CheckInventoryHandlers.warehouse(call, call.need("warehouseId"));
        JSONArray details = call.params.getJSONArray("productInboundOrderDetailsList");
        if (details == null || details.isEmpty()) {
            throw new Call.Fail(400, "数量不能为零");
        }
        String storageNo = newNo(call, "RK", "wms_records");
        int count = 0;
        for (int i = 0; i < details.size(); i++) {
            JSONObject detail = details.getJSONObject(i);
            CheckInventoryHandlers.changeStock(call, warehouse, detail.getString("skuCode"), detail.getIntValue("originalNum"), "procurement-and-storage", storageNo);
            count += detail.getIntValue("originalNum");
        }
        JSONObject result = new JSONObject();
        result.put("storageNo", storageNo);
        result.put("warehouseName", warehouse.getString("warehouseName"));
        result.put("count", count);
        result.put("skuCount", details.size());
        result.put("createUserName", call.erpMember().getString("member_name"));
        result.put("createTime", now());
        return ok(result);
    }

    /** Whether the store delivers with the unmanned car (fsd) and has it open; the stand-in's stores don't. */
    static JSONObject posFsdLogin(Call call) {
        call.erpMember();
        JSONObject fsd = new JSONObject();
        fsd.put("fsd", 0);
        fsd.put("openCar", 0);
        return ok(fsd);
    }

    /** The customer's pay-time rule (0: pay now). */
    static JSONObject getCustomerCheckPayTime(Call call) {
        customer(call, call.need("customerId"));
        return ok(0);
    }

    /** The sold SKUs (skuInfo) whose saleable stock in the warehouse is short, with how many are missing. */
    static JSONObject verifyInventory(Call call) {
        JSONObject warehouse = CheckInventoryHandlers.warehouse(call, call.need("warehouseId"));
        JSONArray skus = call.params.getJSONArray("skuInfo");
        JSONArray short_ = new JSONArray();
        for (int i = 0; skus != null && i < skus.size(); i++) {
            JSONObject line = skus.getJSONObject(i);
            JSONObject sku = call.data.find("wms_skus", "id", line.getString("skuId"));
            int saleable = sku == null ? 0 : stock(call, warehouse.getIntValue("id"), sku.getString("skuCode")).getIntValue("saleableNum");
            if (saleable < line.getIntValue("skuNum")) {
                JSONObject missing = (JSONObject) line.clone();
                missing.put("stockOutNum", line.getIntValue("skuNum") - saleable);
                short_.add(missing);
            }
        }
        return ok(short_);
    }

    /**
     * Bills a wholesale order: the sold goods leave the warehouse's stock (returns come back in), and the order is
     * kept for the documents list, paid when the amounts paid make up the payable amount.
     */
    static JSONObject saveOrder(Call call) {
        JSONObject member = call.erpMember();
        JSONObject customer = customer(call, call.need("customerId"));
        JSONObject warehouse = CheckInventoryHandlers.warehouse(call, call.need("warehouseId"));
        JSONArray items = call.params.getJSONArray("orderItemDTOList");
        if (items == null || items.isEmpty()) {
            throw new Call.Fail(400, "请先选择商品");
        }
        String orderNo = newNo(call, "PO", "pos_orders");
        java.util.Set<String> spus = new java.util.HashSet<>();
        int saleNum = 0, refundNum = 0;
        double returnPrice = 0;
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            int quantity = item.getIntValue("totalQuantity");
            boolean sale = item.getIntValue("type") == 1;
            CheckInventoryHandlers.changeStock(call, warehouse, item.getString("skuCode"), sale ? -quantity : quantity,
                    sale ? "goods-out-warehouse" : "pos-return-warehousing", orderNo);
            spus.add(item.getString("spuCode"));
            if (sale) {
                saleNum += quantity;
            } else {
                refundNum += quantity;
                returnPrice += item.getDoubleValue("unitPrice") * quantity;
            }
        }
        double payable = call.params.getDoubleValue("payableAmount");
        JSONObject paid = call.params.getJSONObject("paymentTypeAmount");
        StringBuilder payments = new StringBuilder();
        double paidSum = 0;
        for (String type : paid == null ? java.util.Collections.<String>emptySet() : paid.keySet()) {
            paidSum += paid.getDoubleValue(type);
            payments.append(payments.length() > 0 ? "," : "").append(type).append(':').append(String.format("%.2f", paid.getDoubleValue(type)));
        }
        JSONObject order = new JSONObject();
        order.put("id", String.valueOf(call.data.list("pos_orders").size() + 1));
        order.put("store_id", member.get("store_id"));
        order.put("posOrderNo", orderNo);
        order.put("customerId", customer.getString("id"));
        order.put("customerName", customer.getString("invoiceName"));
        order.put("operator", member.getString("member_name"));
        order.put("orderTime", now());
        order.put("warehouseId", warehouse.getIntValue("id"));
        order.put("warehouseName", warehouse.getString("warehouseName"));
        order.put("expressDeliveryType", call.params.getIntValue("expressDeliveryType"));
        order.put("sendStatus", call.params.getIntValue("expressDeliveryType") == 1 ? 0 : 1);
        order.put("payableAmount", payable);
        order.put("paidAmount", paidSum);
        order.put("paymentStatus", Math.abs(paidSum - payable) < 0.005 ? 1 : 2);
        order.put("paymentTypeAmount", payments.length() > 0 ? payments.toString() : "other:0.00");
        order.put("originalAmount", call.params.getDoubleValue("originalAmount"));
        order.put("returnGoodsPrice", returnPrice);
        order.put("roundingAmount", call.params.getDoubleValue("roundingAmount"));
        order.put("shippingFee", call.params.getDoubleValue("shippingFee"));
        order.put("spuCount", spus.size());
        order.put("saleNum", saleNum);
        order.put("refundNum", refundNum);
        order.put("remarks", call.param("remarks"));
        order.put("recipientName", call.param("recipientName"));
        order.put("phoneNumber", call.param("phoneNumber"));
        order.put("sourceTypeByWeb", "WEB_CREATE");
        order.put("orderItemList", items);
        java.util.LinkedHashMap<String, JSONObject> bySpu = new java.util.LinkedHashMap<>();
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject spu = bySpu.computeIfAbsent(item.getString("spuCode"), code -> {
                JSONObject row = new JSONObject();
                row.put("spuCode", code);
                row.put("skuName", item.getString("skuName"));
                row.put("skuImage", item.getString("skuImage"));
                row.put("unitPrice", item.getDoubleValue("unitPrice"));
                row.put("unitPriceDesc", String.format("%.2f", item.getDoubleValue("unitPrice")));
                row.put("skuSpecVOList", new JSONArray());
                return row;
            });
            boolean sale = item.getIntValue("type") == 1;
            double subtotal = item.getDoubleValue("unitPrice") * item.getIntValue("totalQuantity");
            JSONObject spec = new JSONObject();
            spec.put("skuSpec", item.getString("skuSpec"));
            spec.put("unitPrice", item.getDoubleValue("unitPrice"));
            spec.put("totalQuantity", item.getIntValue("totalQuantity"));
            spec.put("subtotal", sale ? subtotal : -subtotal);
            spu.getJSONArray("skuSpecVOList").add(spec);
            spu.put(sale ? "saleNum" : "refundNum", spu.getIntValue(sale ? "saleNum" : "refundNum") + item.getIntValue("totalQuantity"));
            spu.put(sale ? "saleSubtotal" : "refundSubtotal", spu.getDoubleValue(sale ? "saleSubtotal" : "refundSubtotal") + subtotal);
            spu.put("totalQuantity", spu.getIntValue("totalQuantity") + item.getIntValue("totalQuantity"));
            spu.put("subtotal", spu.getDoubleValue("saleSubtotal") - spu.getDoubleValue("refundSubtotal"));
        }
        order.put("orderItemSpuList", new JSONArray(new java.util.ArrayList<>(bySpu.values())));
        call.data.list("pos_orders").add(order);
        JSONObject result = new JSONObject();
        result.put("result", true);
        result.put("posOrderNo", orderNo);
        result.put("customerName", customer.getString("invoiceName"));
        result.put("amount", payable);
        result.put("orderStatus", 1);
        result.put("paymentTypeAmount", paid);
        return ok(result);
    }
}
