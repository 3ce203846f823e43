/*
 * Serves the point-of-sale wholesale ordering routes from in-memory lists in call.data, so stock,
 * customers, pending orders and orders exist only in those lists. Each handler is registered in
 * register and returns its answer wrapped by ok. Most handlers keep only the caller's store's rows
 * by filtering through rows, and list answers are paged by javaPage. Saving an order or a quick
 * storage changes stock through CheckInventoryHandlers.changeStock, and stock rows missing for a
 * SKU and warehouse are created at zero the first time they are read.
 */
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
 * ordering: order settings, customers and their receivers, warehouses, goods by code or from the list with their
 * stock, prices, pending orders, logistics, order tags, label templates and printing.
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
        server.route("POST", JAVA + "/new-goods/goods/spu/list", WholesaleOrderPlacementHandlers::getGoodsSpuList);
        server.route("POST", JAVA + "/new-goods/goods/spu/get-sku-infos-by-spu-ids", WholesaleOrderPlacementHandlers::getSkuInfosBySpuIds);
        server.route("POST", JAVA + "/erp-pos/strategy/batch/priceCalculation", WholesaleOrderPlacementHandlers::calculateBatchPrices);
        server.route("POST", JAVA + "/erp-pos/orderItem/V2/list", WholesaleOrderPlacementHandlers::getInventoryNumList);
        server.route("POST", JAVA + "/erp-pos/customer/save", WholesaleOrderPlacementHandlers::saveCustomer);
        server.route("POST", JAVA + "/erp-pos/customerTag/V2/list", WholesaleOrderPlacementHandlers::getCustomerTagListV2);
        server.route("GET", JAVA + "/erp-pos/address/list", WholesaleOrderPlacementHandlers::getReceiverList);
        server.route("POST", JAVA + "/erp-pos/address/save", WholesaleOrderPlacementHandlers::saveReceiver);
        server.route("GET", PHP + "/member/auto", WholesaleOrderPlacementHandlers::getAutoAddress);
        server.route("GET", JAVA + "/erp-pos/logistics/list", WholesaleOrderPlacementHandlers::getLogisticsList);
        server.route("GET", JAVA + "/blade-logistics/express/list", WholesaleOrderPlacementHandlers::getExpressList);
        server.route("POST", JAVA + "/new-common/labelConfig/V2/list", WholesaleOrderPlacementHandlers::getLabelConfigList);
        server.route("POST", JAVA + "/new-common/labelTemplate/list", WholesaleOrderPlacementHandlers::getLabelTemplateList);
        server.route("POST", JAVA + "/erp-pos/order/print/string", WholesaleOrderPlacementHandlers::printOrder);
    }

    /** Provinces with their cities and districts under children, as the data file holds them. */
    static JSONObject getAllArea(Call call) {
        call.member();
        return ok(call.data.list("areas"));
    }

    /** The rows of a list that belong to the caller's store (store_id, or sellerId for warehouses) and pass the test. */
    static List<JSONObject> rows(Call call, String list, Predicate<JSONObject> test) {
        String storeId = PayMentHandlers.storeOf(call.erpMember());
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
                setting.put("store_id", PayMentHandlers.storeOf(call.erpMember()));
                setting.put("field", field);
                call.data.list("pos_settings").add(setting);
            }
            setting.put("content", sent.getJSONObject(i).getString("content"));
        }
        return ok(null);
    }

    /** The store's customers, by status and by a part of the name (invoiceName) when given. */
    static JSONObject getCustomerList(Call call) {
        String status = call.param("status");
        String name = call.param("invoiceName");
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
        balance.put("hasOpenCredit", customer.getDoubleValue("lineOfCredit") > 0 ? 1 : 0);
        balance.put("noInRepaymentBalance", customer.getDoubleValue("lineOfCredit") - customer.getDoubleValue("uncollectedMoney"));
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

    /** The customer level's discount in tenths (level n: n-1 tenths off, at most 3). */
    static int tenthsOff(JSONObject customer) {
        return Math.min(3, Math.max(0, customer.getIntValue("customerLevel") - 1));
    }

    /** The base price less the customer level's discount, to the cent. */
    static double price(JSONObject customer, double basic) {
        return Math.round(basic * (10 - tenthsOff(customer)) * 10) / 100.0;
    }

    /** The unit price for the customer: the base price less the customer level's discount. */
    static JSONObject calculateScanCodePrice(Call call) {
        JSONObject customer = customer(call, call.need("customerId"));
        int off = tenthsOff(customer);
        JSONObject price = new JSONObject();
        price.put("price", price(customer, call.params.getDoubleValue("basicPrice")));
        price.put("priceSrc", off == 0 ? 0 : 1);
        return ok(price);
    }

    /** The unit prices of a list of SKUs (list: [{customerId, basicPrice, spuCode, skuCode}]) for their customers. */
    static JSONObject calculateBatchPrices(Call call) {
        JSONArray list = call.params.getJSONArray("list");
        JSONArray prices = new JSONArray();
        for (int i = 0; list != null && i < list.size(); i++) {
            JSONObject line = list.getJSONObject(i);
            JSONObject price = new JSONObject();
            price.put("spuCode", line.getString("spuCode"));
            price.put("skuCode", line.getString("skuCode"));
            price.put("price", price(customer(call, line.getString("customerId")), line.getDoubleValue("basicPrice")));
            prices.add(price);
        }
        return ok(prices);
    }

    /** The store's styles, by a part of the code or name (fuzzyMatchType 1), spec (3) or SKU code (4) when fuzzyName is given. */
    static JSONObject getGoodsSpuList(Call call) {
        if (call.param("fuzzyName") != null) {
            int type = call.params.getIntValue("fuzzyMatchType");
            call.params.put(type == 3 ? "skuSpec" : type == 4 ? "skuCode" : "searchKey", call.param("fuzzyName"));
        }
        List<JSONObject> records = new ArrayList<>();
        for (List<JSONObject> skus : CheckInventoryHandlers.styles(call).values()) {
            JSONObject spu = CheckInventoryHandlers.spu(skus.get(0));
            spu.put("retailPrice", skus.get(0).getBigDecimal("retailPrice"));
            records.add(spu);
        }
        return ok(javaPage(records, call.params.getIntValue("pageNum"), call.params.getIntValue("pageSize")));
    }

    /** The SKUs of each style asked for (sysSpuIds). */
    static JSONObject getSkuInfosBySpuIds(Call call) {
        JSONArray spuIds = call.params.getJSONArray("sysSpuIds");
        JSONArray found = new JSONArray();
        for (int i = 0; spuIds != null && i < spuIds.size(); i++) {
            String spuId = spuIds.getString(i);
            JSONArray skus = new JSONArray();
            for (JSONObject row : rows(call, "wms_skus", row -> spuId.equals(row.getString("spuId")))) {
                skus.add(sku(call, row, null));
            }
            JSONObject spu = new JSONObject();
            spu.put("sysSpuId", spuId);
            spu.put("sysSkuInfos", skus);
            found.add(spu);
        }
        return ok(found);
    }

    /** The stock of each SKU asked for (skuIdList): in the warehouse, and in all the store's open warehouses. */
    static JSONObject getInventoryNumList(Call call) {
        JSONObject warehouse = CheckInventoryHandlers.warehouse(call, call.need("warehouseId"));
        JSONArray skuIds = call.params.getJSONArray("skuIdList");
        JSONArray found = new JSONArray();
        for (JSONObject sku : rows(call, "wms_skus", row -> skuIds != null && skuIds.contains(row.getString("id")))) {
            JSONObject num = new JSONObject();
            num.put("skuId", sku.getString("id"));
            JSONObject stock = stock(call, warehouse.getIntValue("id"), sku.getString("skuCode"));
            num.put("actualNum", stock.getIntValue("actualNum"));
            num.put("saleableNum", stock.getIntValue("saleableNum"));
            for (JSONObject open : rows(call, "warehouses", row -> row.getIntValue("state") == 0)) {
                JSONObject all = stock(call, open.getIntValue("id"), sku.getString("skuCode"));
                num.put("allActualNum", num.getIntValue("allActualNum") + all.getIntValue("actualNum"));
                num.put("allSaleableNum", num.getIntValue("allSaleableNum") + all.getIntValue("saleableNum"));
            }
            found.add(num);
        }
        return ok(found);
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
            order.put("store_id", PayMentHandlers.storeOf(member));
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

    /** Adds a customer of the store (customer: its fields) and, when an address is filled in, that as its first receiver. */
    static JSONObject saveCustomer(Call call) {
        JSONObject sent = call.params.getJSONObject("customer");
        if (sent == null || sent.getString("invoiceName") == null || sent.getString("invoiceName").isEmpty()) {
            throw new Call.Fail(400, "请输入开单名称");
        }
        JSONObject customer = new JSONObject();
        customer.put("id", String.valueOf(9001 + call.data.list("pos_customers").size()));
        customer.put("store_id", PayMentHandlers.storeOf(call.erpMember()));
        customer.put("status", 1);
        customer.put("customerLevel", 1);
        customer.put("accountBalance", 0);
        customer.putAll(sent);
        customer.put("customerTags", sent.getJSONArray("customerTagList") == null ? "" : String.join(",", sent.getJSONArray("customerTagList").toJavaList(String.class)));
        call.data.list("pos_customers").add(customer);
        JSONObject address = call.params.getJSONObject("address");
        if (address != null && !java.util.Objects.toString(address.getString("addressDetail"), "").isEmpty()) {
            JSONObject receiver = (JSONObject) address.clone();
            receiver.remove("Cascader");
            receiver.put("telephone", address.getString("phoneNumber") == null || address.getString("phoneNumber").isEmpty() ? address.getString("telephone") : address.getString("phoneNumber"));
            receiver.put("customerId", customer.getString("id"));
            receiver.put("store_id", customer.get("store_id"));
            call.data.list("pos_receivers").add(receiver);
        }
        return ok(null);
    }

    /** The store's customer tags, by a part of the name (appTagName) when given. */
    static JSONObject getCustomerTagListV2(Call call) {
        String name = call.param("appTagName");
        return ok(rows(call, "pos_customer_tags", row -> name == null || row.getString("tagName").contains(name)));
    }

    /** A customer's receivers, by a part of the name when given; pageNum paging, 10 a page. */
    static JSONObject getReceiverList(Call call) {
        String customerId = customer(call, call.need("customerId")).getString("id");
        String name = call.param("name");
        return ok(javaPage(rows(call, "pos_receivers", row -> customerId.equals(row.getString("customerId"))
                && (name == null || row.getString("name").contains(name))), call.params.getIntValue("pageNum"), 0));
    }

    /** Adds a receiver to a customer: name, telephone, the area (province, city, district names and codes) and addressDetail. */
    static JSONObject saveReceiver(Call call) {
        JSONObject customer = customer(call, call.need("customerId"));
        JSONObject receiver = new JSONObject();
        for (String field : new String[] {"name", "telephone", "addressDetail"}) {
            receiver.put(field, call.need(field));
        }
        for (String field : new String[] {"provinceCode", "provinceName", "cityCode", "cityName", "districtCode", "districtName"}) {
            receiver.put(field, call.param(field));
        }
        receiver.put("customerId", customer.getString("id"));
        receiver.put("store_id", customer.get("store_id"));
        call.data.list("pos_receivers").add(receiver);
        return ok(null);
    }

    /**
     * Reads an address written as free text: the mobile number, the province, city and district found by name in the
     * area tree, the longest piece left as the street address and the rest as the name.
     */
    static JSONObject getAutoAddress(Call call) {
        call.member();
        String text = call.need("address");
        JSONObject found = new JSONObject();
        java.util.regex.Matcher mobile = java.util.regex.Pattern.compile("1\\d{10}").matcher(text);
        if (mobile.find()) {
            found.put("mob_phone", mobile.group());
            text = text.replace(mobile.group(), " ");
        }
        JSONObject region = new JSONObject();
        JSONArray level = call.data.list("areas");
        for (String name : new String[] {"province", "city", "area"}) {
            JSONObject match = null;
            for (int i = 0; level != null && i < level.size(); i++) {
                if (text.contains(level.getJSONObject(i).getString("name"))) {
                    match = level.getJSONObject(i);
                }
            }
            if (match == null) {
                break;
            }
            region.put(name, match.getString("name"));
            region.put(name + "_id", match.getString("id"));
            text = text.replace(match.getString("name"), "");
            level = match.getJSONArray("children");
        }
        if (!region.isEmpty()) {
            found.put("address", region);
        }
        List<String> pieces = new ArrayList<>(java.util.Arrays.asList(text.trim().split("[\\s,，;；]+")));
        String street = pieces.stream().max(java.util.Comparator.comparingInt(String::length)).orElse("");
        pieces.remove(street);
        found.put("address_info", street);
        found.put("true_name", String.join(" ", pieces));
        return ok(found);
    }

    /** The store's logistics that ship from the warehouse to the area (areaId, found under one of its areaIds). */
    static JSONObject getLogisticsList(Call call) {
        int warehouseId = call.params.getIntValue("warehouseId");
        String areaId = call.need("areaId");
        return ok(rows(call, "pos_logistics", row -> row.getJSONArray("warehouseIds").contains(warehouseId)
                && row.getJSONArray("areaIds").stream().anyMatch(area -> areaId.startsWith(String.valueOf(area)))));
    }

    /** The express companies the platform knows. */
    static JSONObject getExpressList(Call call) {
        call.erpMember();
        return ok(call.data.list("express_companies"));
    }

    /** The store's order tags, by a part of the name when given. */
    static JSONObject getLabelConfigList(Call call) {
        String name = call.param("name");
        return ok(rows(call, "pos_label_configs", row -> name == null || row.getString("name").contains(name)));
    }

    /** The store's label templates of the type (labelType). */
    static JSONObject getLabelTemplateList(Call call) {
        String type = call.need("labelType");
        return ok(rows(call, "label_templates", row -> type.equals(row.getString("labelType"))));
    }

    /**
     * Prints orders (posOrderNoList) with a template (modelId, its kmTemplateCode): the print job is recorded, and the
     * answer is the data the template renders, the orders as text. No printer is reached here.
     */
    static JSONObject printOrder(Call call) {
        String modelId = call.need("modelId");
        if (rows(call, "label_templates", row -> modelId.equals(row.getString("kmTemplateCode"))).isEmpty()) {
            throw new Call.Fail(400, "打印模板不存在");
        }
        JSONArray orderNos = call.params.getJSONArray("posOrderNoList");
        List<JSONObject> orders = rows(call, "pos_orders", row -> orderNos != null && orderNos.contains(row.getString("posOrderNo")));
        if (orders.isEmpty()) {
            throw new Call.Fail(400, "订单不存在");
        }
        JSONObject job = new JSONObject();
        job.put("store_id", PayMentHandlers.storeOf(call.erpMember()));
        job.put("modelId", modelId);
        job.put("posOrderNoList", orderNos);
        job.put("mergeFlag", call.params.getBooleanValue("mergeFlag"));
        job.put("operator", call.erpMember().getString("member_name"));
        job.put("createTime", now());
        call.data.list("pos_print_jobs").add(job);
        return ok(com.alibaba.fastjson.JSON.toJSONString(orders));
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

    /**
     * Whether the store delivers with the unmanned car (fsd: it has the car service) and whether the customer
     * (erpCustomerId) takes goods from the car (openCar: one of the store's car unloading users).
     */
    static JSONObject posFsdLogin(Call call) {
        String customer = call.param("erpCustomerId");
        JSONObject fsd = new JSONObject();
        fsd.put("fsd", rows(call, "carStores", row -> true).isEmpty() ? 0 : 1);
        fsd.put("openCar", rows(call, "carUnloadingUsers", row -> row.getString("uuid").equals(customer)).isEmpty() ? 0 : 1);
        return ok(fsd);
    }

    /** The customer's pay-time rule (checkPayTime; 0, paying at the counter, when it has none). */
    static JSONObject getCustomerCheckPayTime(Call call) {
        return ok(customer(call, call.need("customerId")).getIntValue("checkPayTime"));
    }

    /** The sold SKUs (skuInfo) whose saleable stock in the warehouse is short, with how many are missing and how many can go. */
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
                missing.put("sendSkuNum", Math.max(0, saleable));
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
        order.put("store_id", PayMentHandlers.storeOf(member));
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
        for (String field : new String[] {"expressCompany", "waybillNo", "provinceName", "cityName", "districtName", "detailedAddress"}) {
            order.put(field, java.util.Objects.toString(call.param(field), ""));
        }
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
