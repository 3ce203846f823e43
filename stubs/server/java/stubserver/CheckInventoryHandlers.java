package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The app's CheckInventoryMiners (com.pririvel.seller.service): the store's warehouses by kind, stock by style and
 * SKU, stock takes and transfers with the goods to add to them, and the record of every stock change; and the
 * account's named settings (config).
 */
class CheckInventoryHandlers {

    static void register(StubServer server) {
        server.route("GET", JAVA + "/zjf-wms/kx/warehouse/ownListSortByKind", CheckInventoryHandlers::queryOwnWarehousesByKind);
        server.route("POST", JAVA + "/new-wms/store/app/warehouse/check/execute", CheckInventoryHandlers::executeStockCheck);
        server.route("POST", JAVA + "/new-wms/store/app/warehouse/check/record/page", CheckInventoryHandlers::queryStockCheckRecordPage);
        server.route("POST", JAVA + "/new-wms/store/app/warehouse/transfer/scan", CheckInventoryHandlers::scanAllotGoods);
        server.route("POST", JAVA + "/new-common/common/config/get", CheckInventoryHandlers::queryConfigSettings);
        server.route("POST", JAVA + "/new-common/common/config/saveOrUpdate", CheckInventoryHandlers::saveOrUpdateConfig);
        server.route("POST", JAVA + "/new-wms/store/app/warehouse/sku/page", CheckInventoryHandlers::queryWarehouseSkuPage);
        server.route("POST", JAVA + "/new-wms/store/app/warehouse/spu/page", CheckInventoryHandlers::queryWarehouseSpuPage);
        server.route("POST", JAVA + "/new-wms/store/app/warehouse/inventory-change", CheckInventoryHandlers::queryInventoryChange);
        server.route("POST", JAVA + "/zjf-wms/kx/warehouse/queryUserWarehouseList", CheckInventoryHandlers::queryUserWarehouses);
        server.route("POST", JAVA + "/new-wms/store/app/warehouse/inventorytransactionrecords/list", CheckInventoryHandlers::queryInventoryTransactionRecords);
        server.route("POST", JAVA + "/new-wms/store/app/warehouse/transfer/execute", CheckInventoryHandlers::executeAllot);
        server.route("POST", JAVA + "/new-wms/store/app/warehouse/transfer/record/page", CheckInventoryHandlers::queryAllotRecordPage);
        server.route("POST", JAVA + "/new-goods/goods/spu/simple-page", CheckInventoryHandlers::querySpuSimplePage);
        server.route("POST", JAVA + "/new-goods/goods/sku/select-sku-detail", CheckInventoryHandlers::querySkuDetail);
        server.route("POST", JAVA + "/new-goods/goods/sku/select-sku-detail2", CheckInventoryHandlers::querySkuDetail2);
        server.route("POST", JAVA + "/new-wms/store/app/warehouse/transfer/selectAddGoodsModel1", call -> selectAllotGoods(call, true));
        server.route("POST", JAVA + "/new-wms/store/app/warehouse/transfer/selectAddGoodsModel2", call -> selectAllotGoods(call, false));
    }

    /** The store's open warehouses whose kind is in kinds (a comma list). */
    static JSONObject queryOwnWarehousesByKind(Call call) {
        String kinds = "," + call.need("kinds") + ",";
        return ok(WholesaleOrderPlacementHandlers.rows(call, "warehouses",
                row -> row.getIntValue("state") == 0 && kinds.contains("," + row.getString("kind") + ",")));
    }

    private static final java.util.Map<String, String> BUSINESS_NAMES = new java.util.HashMap<>();

    static {
        BUSINESS_NAMES.put("procurement-and-storage", "采购入仓");
        BUSINESS_NAMES.put("check-order-in", "盘盈入库");
        BUSINESS_NAMES.put("check-order-out", "盘亏出库");
        BUSINESS_NAMES.put("transfer-order-in", "调拨入库");
        BUSINESS_NAMES.put("transfer-order-out", "调拨出库");
        BUSINESS_NAMES.put("check-stock-change", "库存校验");
    }

    /**
     * Changes a SKU's stock in a warehouse by delta (both the actual and the saleable count) and records the change
     * under the business type, for the inventory records.
     */
    static void changeStock(Call call, JSONObject warehouse, String skuCode, int delta, String businessType, String mainNo) {
        JSONObject stock = WholesaleOrderPlacementHandlers.stock(call, warehouse.getIntValue("id"), skuCode);
        int before = stock.getIntValue("actualNum");
        stock.put("actualNum", before + delta);
        stock.put("saleableNum", stock.getIntValue("saleableNum") + delta);
        JSONObject sku = call.data.find("wms_skus", "skuCode", skuCode);
        JSONObject record = new JSONObject();
        record.put("id", call.data.list("wms_records").size() + 1);
        record.put("store_id", warehouse.get("sellerId"));
        record.put("mainNo", mainNo);
        record.put("businessType", businessType);
        record.put("businessName", BUSINESS_NAMES.get(businessType));
        record.put("warehouseId", warehouse.getString("id"));
        record.put("warehouseName", warehouse.getString("warehouseName"));
        record.put("skuCode", skuCode);
        record.put("spuCode", sku == null ? "" : sku.getString("spuCode"));
        record.put("skuName", sku == null ? "" : sku.getString("spuName"));
        record.put("skuSpec", sku == null ? "" : sku.getString("colour") + ";" + sku.getString("specs"));
        record.put("barCode", sku == null ? "" : sku.getString("barCode"));
        record.put("skuImage", sku == null ? "" : sku.getString("image"));
        record.put("goodStockValue", before);
        record.put("goodChangeValue", delta);
        record.put("goodStockAfterValue", before + delta);
        record.put("operatorUser", call.erpMember().getString("member_name"));
        record.put("createTime", WholesaleOrderPlacementHandlers.now());
        call.data.list("wms_records").add(record);
    }

    /** The caller's store's warehouse with that id. */
    static JSONObject warehouse(Call call, Object id) {
        for (JSONObject row : WholesaleOrderPlacementHandlers.rows(call, "warehouses", row -> String.valueOf(id).equals(row.getString("id")))) {
            return row;
        }
        throw new Call.Fail(400, "仓库不存在，请检查后重试");
    }

    /**
     * A stock take (盘点): each SKU's actual stock in the warehouse becomes the counted number (changeActualNum); the
     * gain goes in and the loss out, and the take is kept as a record with its styles and SKUs.
     */
    static JSONObject executeStockCheck(Call call) {
        JSONObject warehouse = warehouse(call, call.need("warehouseId"));
        JSONArray counted = call.params.getJSONArray("skuList");
        if (counted == null || counted.isEmpty()) {
            throw new Call.Fail(400, "请先选择商品");
        }
        String checkNo = WholesaleOrderPlacementHandlers.newNo(call, "P", "stock_checks");
        JSONObject check = new JSONObject();
        check.put("id", call.data.list("stock_checks").size() + 1);
        check.put("store_id", warehouse.get("sellerId"));
        check.put("productCheckNo", checkNo);
        check.put("productInboundNo", "S" + checkNo.substring(1));
        check.put("productOutboundNo", "O" + checkNo.substring(1));
        check.put("warehouseName", warehouse.getString("warehouseName"));
        check.put("createUserName", call.erpMember().getString("member_name"));
        check.put("completionTime", WholesaleOrderPlacementHandlers.now());
        java.util.LinkedHashMap<String, JSONObject> spus = new java.util.LinkedHashMap<>();
        int addNum = 0, subNum = 0, total = 0;
        for (int i = 0; i < counted.size(); i++) {
            JSONObject sku = call.data.find("wms_skus", "id", counted.getJSONObject(i).getString("skuId"));
            if (sku == null) {
                throw new Call.Fail(400, "商品不存在");
            }
            int after = counted.getJSONObject(i).getIntValue("changeActualNum");
            int before = WholesaleOrderPlacementHandlers.stock(call, warehouse.getIntValue("id"), sku.getString("skuCode")).getIntValue("actualNum");
            changeStock(call, warehouse, sku.getString("skuCode"), after - before, after >= before ? "check-order-in" : "check-order-out", checkNo);
            JSONObject spu = spus.computeIfAbsent(sku.getString("spuCode"), code -> {
                JSONObject row = new JSONObject();
                row.put("spuCode", code);
                row.put("spuName", sku.getString("spuName"));
                row.put("spuImage", sku.getString("image"));
                row.put("skuList", new JSONArray());
                return row;
            });
            JSONObject line = new JSONObject();
            line.put("skuSpec", sku.getString("colour") + ";" + sku.getString("specs"));
            line.put("checkNum", after);
            line.put("checkBeforeNum", before);
            line.put("checkAfterNum", after);
            line.put("changeActualNum", after - before);
            spu.getJSONArray("skuList").add(line);
            spu.put("total", spu.getIntValue("total") + after);
            spu.put(after >= before ? "addNum" : "subNum", spu.getIntValue(after >= before ? "addNum" : "subNum") + Math.abs(after - before));
            addNum += Math.max(0, after - before);
            subNum += Math.max(0, before - after);
            total += after;
        }
        check.put("addNum", addNum);
        check.put("subNum", subNum);
        check.put("checkTotalNum", total);
        check.put("spuTotalNum", spus.size());
        check.put("spuList", new JSONArray(new java.util.ArrayList<>(spus.values())));
        call.data.list("stock_checks").add(check);
        return ok(check);
    }

    /** The store's stock takes, newest first, finished between startTime and endTime, by one searched field when given. */
    static JSONObject queryStockCheckRecordPage(Call call) {
        return records(call, "stock_checks", "productCheckNo", "productInboundNo", "productOutboundNo", "warehouseName", "createUserName");
    }

    /** The SKU whose bar code or code is searchKey, with its stock in the warehouse. */
    static JSONObject scanAllotGoods(Call call) {
        String key = call.need("searchKey");
        for (JSONObject sku : WholesaleOrderPlacementHandlers.rows(call, "wms_skus", row -> key.equals(row.getString("barCode")) || key.equals(row.getString("skuCode")))) {
            return ok(skuModel(call, sku, warehouse(call, call.need("warehouseId")).getIntValue("id")));
        }
        throw new Call.Fail(400, "商品不存在");
    }

    /**
     * A transfer (调拨): each SKU's changeActualNum leaves warehouseIdFrom and enters warehouseIdTo; more than the
     * saleable stock can't leave. The transfer is kept as a record with its styles and SKUs.
     */
    static JSONObject executeAllot(Call call) {
        JSONObject from;
        JSONObject to;
        try {
            from = warehouse(call, call.need("warehouseIdFrom"));
        } catch (Call.Fail fail) {
            throw new Call.Fail(400, "出仓仓库不存在，请检查后重试");
        }
        try {
            to = warehouse(call, call.need("warehouseIdTo"));
        } catch (Call.Fail fail) {
            throw new Call.Fail(400, "入仓仓库不存在，请检查后重试");
        }
        JSONArray moved = call.params.getJSONArray("skuList");
        if (moved == null || moved.isEmpty()) {
            throw new Call.Fail(400, "请先选择商品");
        }
        for (int i = 0; i < moved.size(); i++) {
            JSONObject sku = call.data.find("wms_skus", "id", moved.getJSONObject(i).getString("skuId"));
            if (sku == null) {
                throw new Call.Fail(400, "商品不存在");
            }
            if (WholesaleOrderPlacementHandlers.stock(call, from.getIntValue("id"), sku.getString("skuCode")).getIntValue("saleableNum") < moved.getJSONObject(i).getIntValue("changeActualNum")) {
                throw new Call.Fail(400, sku.getString("skuCode") + "可用库存不足");
            }
        }
        String transferNo = WholesaleOrderPlacementHandlers.newNo(call, "T", "stock_transfers");
        JSONObject transfer = new JSONObject();
        transfer.put("id", call.data.list("stock_transfers").size() + 1);
        transfer.put("store_id", from.get("sellerId"));
        transfer.put("productTransferNo", transferNo);
        transfer.put("productOutboundNo", "O" + transferNo.substring(1));
        transfer.put("productInboundNo", "S" + transferNo.substring(1));
        transfer.put("warehouseIdFrom", from.getIntValue("id"));
        transfer.put("warehouseNameFrom", from.getString("warehouseName"));
        transfer.put("warehouseIdTo", to.getIntValue("id"));
        transfer.put("warehouseNameTo", to.getString("warehouseName"));
        transfer.put("createUserName", call.erpMember().getString("member_name"));
        transfer.put("completionTime", WholesaleOrderPlacementHandlers.now());
        java.util.LinkedHashMap<String, JSONObject> spus = new java.util.LinkedHashMap<>();
        int total = 0;
        for (int i = 0; i < moved.size(); i++) {
            JSONObject sku = call.data.find("wms_skus", "id", moved.getJSONObject(i).getString("skuId"));
            int num = moved.getJSONObject(i).getIntValue("changeActualNum");
            changeStock(call, from, sku.getString("skuCode"), -num, "transfer-order-out", transferNo);
            changeStock(call, to, sku.getString("skuCode"), num, "transfer-order-in", transferNo);
            JSONObject spu = spus.computeIfAbsent(sku.getString("spuCode"), code -> {
                JSONObject row = new JSONObject();
                row.put("spuCode", code);
                row.put("spuName", sku.getString("spuName"));
                row.put("spuImage", sku.getString("image"));
                row.put("skuList", new JSONArray());
                return row;
            });
            JSONObject line = new JSONObject();
            line.put("skuSpec", sku.getString("colour") + ";" + sku.getString("specs"));
            line.put("skuNum", String.valueOf(num));
            spu.getJSONArray("skuList").add(line);
            spu.put("total", String.valueOf(spu.getIntValue("total") + num));
            total += num;
        }
        transfer.put("spuTotalNum", String.valueOf(spus.size()));
        transfer.put("transferTotalNum", String.valueOf(total));
        transfer.put("spuList", new JSONArray(new java.util.ArrayList<>(spus.values())));
        call.data.list("stock_transfers").add(transfer);
        return ok(transfer);
    }

    /** The store's transfers, newest first, finished between startTime and endTime, by one searched field when given. */
    static JSONObject queryAllotRecordPage(Call call) {
        return records(call, "stock_transfers", "productTransferNo", "productInboundNo", "productOutboundNo", "warehouseNameFrom", "warehouseNameTo", "createUserName");
    }

    /** The store's rows of the key, newest first, finished between startTime and endTime, by the searched fields when given. */
    private static JSONObject records(Call call, String key, String... fields) {
        String start = call.param("startTime");
        String end = call.param("endTime");
        java.util.List<JSONObject> found = WholesaleOrderPlacementHandlers.rows(call, key, row -> {
            String time = row.getString("completionTime");
            if (start != null && time.compareTo(start) < 0 || end != null && time.compareTo(end) > 0) {
                return false;
            }
            for (String field : fields) {
                if (call.param(field) != null && !row.getString(field).contains(call.param(field))) {
                    return false;
                }
            }
            return true;
        });
        java.util.Collections.reverse(found);
        return ok(WholesaleOrderPlacementHandlers.javaPage(found, call.params.getIntValue("pageNum"), call.params.getIntValue("pageSize")));
    }

    /** The setting of name and scope; scope 2 is the account's own, any other the store's. */
    private static JSONObject config(Call call, boolean make) {
        JSONObject account = call.erpMember();
        String owner = "2".equals(call.need("scope")) ? account.getString("uuid") : PayMentHandlers.storeOf(account);
        String name = call.need("name");
        for (int i = 0; i < call.data.list("config_settings").size(); i++) {
            JSONObject row = call.data.list("config_settings").getJSONObject(i);
            if (name.equals(row.getString("name")) && call.param("scope").equals(row.getString("scope")) && owner.equals(row.getString("owner"))) {
                return row;
            }
        }
        JSONObject row = new JSONObject();
        row.put("name", name);
        row.put("scope", Integer.parseInt(call.param("scope")));
        row.put("owner", owner);
        if (make) {
            call.data.list("config_settings").add(row);
        }
        return row;
    }

    /** The setting's param (a text), empty when never saved. */
    static JSONObject queryConfigSettings(Call call) {
        JSONObject settings = new JSONObject();
        settings.put("param", config(call, false).getString("param"));
        return ok(settings);
    }

    static JSONObject saveOrUpdateConfig(Call call) {
        config(call, true).put("param", call.need("param"));
        return ok(null);
    }

    /**
     * Whether a SKU passes the list's search (skuName, spuCode, skuSpec, skuCode or barCode, as parts; searchKey a
     * part of the style's code or name; spuCodePrecise the style's code).
     */
    private static boolean matches(Call call, JSONObject sku) {
        String[][] fields = {{"skuName", "spuName"}, {"spuCode", "spuCode"}, {"skuSpec", "specs"}, {"skuCode", "skuCode"}, {"barCode", "barCode"}};
        for (String[] field : fields) {
            if (call.param(field[0]) != null && !sku.getString(field[1]).contains(call.param(field[0]))) {
                return false;
            }
        }
        String key = call.param("searchKey");
        String spuCode = call.param("spuCodePrecise");
        return (key == null || sku.getString("spuCode").contains(key) || sku.getString("spuName").contains(key))
                && (spuCode == null || spuCode.equals(sku.getString("spuCode")));
    }

    /** The store's SKUs that pass the search, by style (spuCode), in the order stored. */
    static java.util.LinkedHashMap<String, java.util.List<JSONObject>> styles(Call call) {
        java.util.LinkedHashMap<String, java.util.List<JSONObject>> styles = new java.util.LinkedHashMap<>();
        for (JSONObject sku : WholesaleOrderPlacementHandlers.rows(call, "wms_skus", row -> matches(call, row))) {
            styles.computeIfAbsent(sku.getString("spuCode"), code -> new java.util.ArrayList<>()).add(sku);
        }
        return styles;
    }

    /** A style as the add-goods lists read it, from one of its SKUs. */
    static JSONObject spu(JSONObject sku) {
        JSONObject spu = new JSONObject();
        spu.put("id", sku.getString("spuId"));
        spu.put("sysSpuId", sku.getString("spuId"));
        spu.put("spuCode", sku.getString("spuCode"));
        spu.put("spuName", sku.getString("spuName"));
        spu.put("spuImage", sku.getString("image"));
        spu.put("image", sku.getString("image"));
        return spu;
    }

    /** A SKU with its stock in the warehouse, under the names the add-goods lists read (skuId, sysSpuId). */
    private static JSONObject skuModel(Call call, JSONObject sku, int warehouseId) {
        JSONObject model = WholesaleOrderPlacementHandlers.sku(call, sku, warehouseId);
        model.put("skuId", sku.getIntValue("id"));
        model.put("sysSpuId", sku.getString("spuId"));
        return model;
    }

    /** The SKUs of a style with their stock in the warehouse, one entry per colour (colour, numSpecs, details, skuIdList). */
    private static java.util.List<JSONObject> byColour(Call call, java.util.List<JSONObject> skus, int warehouseId) {
        java.util.LinkedHashMap<String, JSONObject> colours = new java.util.LinkedHashMap<>();
        for (JSONObject sku : skus) {
            JSONObject colour = colours.computeIfAbsent(sku.getString("colour"), name -> {
                JSONObject row = spu(sku);
                row.put("colour", name);
                row.put("details", new JSONArray());
                row.put("skuIdList", new JSONArray());
                return row;
            });
            colour.getJSONArray("details").add(skuModel(call, sku, warehouseId));
            colour.getJSONArray("skuIdList").add(sku.getIntValue("id"));
            colour.put("numSpecs", colour.getJSONArray("details").size());
        }
        return new java.util.ArrayList<>(colours.values());
    }

    /** The store's styles that pass the search (searchKey, skuSpec, skuCode, barCode), for adding goods to a stock take. */
    static JSONObject querySpuSimplePage(Call call) {
        java.util.List<JSONObject> records = new java.util.ArrayList<>();
        for (java.util.List<JSONObject> skus : styles(call).values()) {
            records.add(spu(skus.get(0)));
        }
        return ok(WholesaleOrderPlacementHandlers.javaPage(records, call.params.getIntValue("pageNum"), call.params.getIntValue("pageSize")));
    }

    /** The SKUs of a style (sysSpuId) of the store. */
    private static java.util.List<JSONObject> styleSkus(Call call) {
        String spuId = call.need("sysSpuId");
        return WholesaleOrderPlacementHandlers.rows(call, "wms_skus", row -> spuId.equals(row.getString("spuId")));
    }

    /** A style's SKUs with their stock in the warehouse, by colour. */
    static JSONObject querySkuDetail(Call call) {
        return ok(byColour(call, styleSkus(call), warehouse(call, call.need("warehouseId")).getIntValue("id")));
    }

    /** A style's SKUs with their stock in the warehouse, as one list. */
    static JSONObject querySkuDetail2(Call call) {
        int warehouseId = warehouse(call, call.need("warehouseId")).getIntValue("id");
        JSONArray skus = new JSONArray();
        for (JSONObject sku : styleSkus(call)) {
            skus.add(skuModel(call, sku, warehouseId));
        }
        return ok(skus);
    }

    /**
     * The store's styles that pass the search, for adding goods to a transfer: each with its SKUs and their stock in
     * the warehouse, by colour (spuTransferResultItem1DTOList) or as one list (spuTransferResultItem2DTOList).
     */
    static JSONObject selectAllotGoods(Call call, boolean byColour) {
        int warehouseId = warehouse(call, call.need("warehouseId")).getIntValue("id");
        java.util.List<JSONObject> records = new java.util.ArrayList<>();
        for (java.util.List<JSONObject> skus : styles(call).values()) {
            JSONObject record = spu(skus.get(0));
            java.util.List<JSONObject> colours = byColour(call, skus, warehouseId);
            JSONArray skuIds = new JSONArray();
            JSONArray details = new JSONArray();
            for (JSONObject colour : colours) {
                skuIds.addAll(colour.getJSONArray("skuIdList"));
                details.addAll(colour.getJSONArray("details"));
            }
            record.put("numColour", colours.size());
            record.put("numSkuSpec", skus.size());
            record.put("skuIdList", skuIds);
            record.put(byColour ? "spuTransferResultItem1DTOList" : "spuTransferResultItem2DTOList", byColour ? colours : details);
            records.add(record);
        }
        JSONObject page = WholesaleOrderPlacementHandlers.javaPage(records, call.params.getIntValue("pageNum"), call.params.getIntValue("pageSize"));
        page.put("totalPages", page.get("pages"));
        return ok(page);
    }

    /** The warehouses a stock list covers: warehouseIdList, or all the store's open ones. */
    private static java.util.List<JSONObject> stockWarehouses(Call call) {
        JSONArray ids = call.params.getJSONArray("warehouseIdList");
        return WholesaleOrderPlacementHandlers.rows(call, "warehouses",
                row -> row.getIntValue("state") == 0 && (ids == null || ids.isEmpty() || ids.contains(row.getIntValue("id"))));
    }

    /** A SKU's stock in the warehouses: the totals, and one entry per warehouse (esInventoryVOList). */
    private static JSONObject skuStock(Call call, JSONObject sku, java.util.List<JSONObject> warehouses) {
        JSONObject record = WholesaleOrderPlacementHandlers.sku(call, sku, null);
        record.put("skuId", sku.getIntValue("id"));
        JSONArray perWarehouse = new JSONArray();
        int actual = 0, saleable = 0;
        for (JSONObject warehouse : warehouses) {
            JSONObject stock = WholesaleOrderPlacementHandlers.stock(call, warehouse.getIntValue("id"), sku.getString("skuCode"));
            JSONObject es = new JSONObject();
            es.put("warehouseId", warehouse.getIntValue("id"));
            es.put("warehouseName", warehouse.getString("warehouseName"));
            es.put("type", warehouse.getString("kind"));
            es.put("actualNum", stock.getIntValue("actualNum"));
            es.put("saleableNum", stock.getIntValue("saleableNum"));
            es.put("totalNum", stock.getIntValue("actualNum"));
            perWarehouse.add(es);
            actual += stock.getIntValue("actualNum");
            saleable += stock.getIntValue("saleableNum");
        }
        record.put("actualNum", actual);
        record.put("saleableNum", saleable);
        record.put("totalNum", actual);
        record.put("esInventoryVOList", perWarehouse);
        record.put("allEsInventoryVOList", com.alibaba.fastjson.JSON.parseArray(perWarehouse.toJSONString()));
        return record;
    }

    /** Sorted by actual stock when totalNumSort says so (asc or desc). */
    private static void sort(Call call, java.util.List<JSONObject> rows) {
        String order = call.param("totalNumSort");
        if ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) {
            rows.sort(java.util.Comparator.comparingInt(row -> row.getIntValue("actualNum")));
            if ("desc".equalsIgnoreCase(order)) {
                java.util.Collections.reverse(rows);
            }
        }
    }

    /** The store's SKUs with their stock in the chosen warehouses. */
    static JSONObject queryWarehouseSkuPage(Call call) {
        java.util.List<JSONObject> warehouses = stockWarehouses(call);
        java.util.List<JSONObject> records = new java.util.ArrayList<>();
        for (JSONObject sku : WholesaleOrderPlacementHandlers.rows(call, "wms_skus", row -> matches(call, row))) {
            records.add(skuStock(call, sku, warehouses));
        }
        sort(call, records);
        return ok(WholesaleOrderPlacementHandlers.javaPage(records, call.params.getIntValue("pageNum"), call.params.getIntValue("pageSize")));
    }

    /** The store's styles with the summed stock of their SKUs in the chosen warehouses. */
    static JSONObject queryWarehouseSpuPage(Call call) {
        java.util.List<JSONObject> warehouses = stockWarehouses(call);
        java.util.LinkedHashMap<String, JSONObject> spus = new java.util.LinkedHashMap<>();
        for (JSONObject sku : WholesaleOrderPlacementHandlers.rows(call, "wms_skus", row -> matches(call, row))) {
            JSONObject stock = skuStock(call, sku, warehouses);
            JSONObject spu = spus.computeIfAbsent(sku.getString("spuCode"), code -> {
                JSONObject row = new JSONObject();
                row.put("spuCode", code);
                row.put("spuName", sku.getString("spuName"));
                row.put("spuImage", sku.getString("image"));
                return row;
            });
            spu.put("actualNum", spu.getIntValue("actualNum") + stock.getIntValue("actualNum"));
            spu.put("saleableNum", spu.getIntValue("saleableNum") + stock.getIntValue("saleableNum"));
        }
        java.util.List<JSONObject> records = new java.util.ArrayList<>(spus.values());
        sort(call, records);
        return ok(WholesaleOrderPlacementHandlers.javaPage(records, call.params.getIntValue("pageNum"), call.params.getIntValue("pageSize")));
    }

    /** Changes a SKU's stock in a warehouse: sets it (actionType 1, actualNum) or adds to it (2, changeActualNum). */
    static JSONObject queryInventoryChange(Call call) {
        JSONObject warehouse = warehouse(call, call.need("warehouseId"));
        JSONObject sku = call.data.find("wms_skus", "id", call.need("skuId"));
        if (sku == null) {
            throw new Call.Fail(400, "商品不存在");
        }
        JSONObject stock = WholesaleOrderPlacementHandlers.stock(call, warehouse.getIntValue("id"), sku.getString("skuCode"));
        int delta = call.params.getIntValue("actionType") == 1 ? call.params.getIntValue("actualNum") - stock.getIntValue("actualNum")
                : call.params.getIntValue("changeActualNum");
        if (stock.getIntValue("actualNum") + delta < 0) {
            throw new Call.Fail(400, "库存不能小于0");
        }
        changeStock(call, warehouse, sku.getString("skuCode"), delta, "check-stock-change", WholesaleOrderPlacementHandlers.newNo(call, "K", "wms_records"));
        JSONObject changed = WholesaleOrderPlacementHandlers.sku(call, sku, warehouse.getIntValue("id"));
        changed.put("skuId", sku.getIntValue("id"));
        changed.put("warehouseId", warehouse.getIntValue("id"));
        changed.put("warehouseName", warehouse.getString("warehouseName"));
        changed.put("successFlag", true);
        JSONArray result = new JSONArray();
        result.add(changed);
        return ok(result);
    }

    /** The store's open warehouses, for the records' warehouse filter. */
    static JSONObject queryUserWarehouses(Call call) {
        return ok(WholesaleOrderPlacementHandlers.rows(call, "warehouses", row -> row.getIntValue("state") == 0));
    }

    /**
     * The store's stock changes, newest first: by warehouses, business types, direction (change 1 in, 2 out), time
     * and one searched field.
     */
    static JSONObject queryInventoryTransactionRecords(Call call) {
        JSONArray warehouses = call.params.getJSONArray("warehouseIdList");
        JSONArray types = call.params.getJSONArray("businessTypeList");
        int change = call.params.getIntValue("change");
        String start = call.param("createTimeStart");
        String end = call.param("createTimeEnd");
        String[] fields = {"mainNo", "skuCode", "barCode", "skuName", "spuCode", "skuSpec"};
        java.util.List<JSONObject> found = WholesaleOrderPlacementHandlers.rows(call, "wms_records", row -> {
            String time = row.getString("createTime");
            if (warehouses != null && !warehouses.isEmpty() && !warehouses.contains(row.getIntValue("warehouseId"))
                    || types != null && !types.isEmpty() && !types.contains(row.getString("businessType"))
                    || change == 1 && row.getIntValue("goodChangeValue") < 0 || change == 2 && row.getIntValue("goodChangeValue") > 0
                    || start != null && time.compareTo(start) < 0 || end != null && time.compareTo(end) > 0) {
                return false;
            }
            for (String field : fields) {
                if (call.param(field) != null && !row.getString(field).contains(call.param(field))) {
                    return false;
                }
            }
            return true;
        });
        java.util.Collections.reverse(found);
        return ok(WholesaleOrderPlacementHandlers.javaPage(found, call.params.getIntValue("pageNum"), call.params.getIntValue("pageSize")));
    }
}
