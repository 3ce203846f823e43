package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The app's CheckInventoryMiners (com.pririvel.seller.service): the store's warehouses by kind, stock by style and
 * SKU, stock takes, transfers and the record of every stock change.
 */
class CheckInventoryHandlers {

    static void register(StubServer server) {
        server.route("GET", JAVA + "/zjf-wms/kx/warehouse/ownListSortByKind", CheckInventoryHandlers::queryOwnWarehousesByKind);
        server.route("POST", JAVA + "/new-wms/store/app/warehouse/check/execute", CheckInventoryHandlers::executeStockCheck);
        server.route("POST", JAVA + "/new-wms/store/app/warehouse/check/record/page", CheckInventoryHandlers::queryStockCheckRecordPage);
        server.route("POST", JAVA + "/new-wms/store/app/warehouse/transfer/scan", CheckInventoryHandlers::scanAllotGoods);
        server.route("POST", JAVA + "/new-wms/store/app/warehouse/transfer/execute", CheckInventoryHandlers::executeAllot);
        server.route("POST", JAVA + "/new-wms/store/app/warehouse/transfer/record/page", CheckInventoryHandlers::queryAllotRecordPage);
    }

    /** The store's open warehouses whose kind is in kinds (a comma list). */
    static JSONObject queryOwnWarehousesByKind(Call call) {
        String kinds = "," + call.need("kinds") + ",";
        return ok(WholesaleOrderPlacementHandlers.rows(call, "warehouses",
                row -> row.getIntValue("state") == 0 && kinds.contains("," + row.getString("kind") + ",")));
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
        String start = call.param("startTime");
        String end = call.param("endTime");
        String[] fields = {"productCheckNo", "productInboundNo", "productOutboundNo", "warehouseName", "createUserName"};
        java.util.List<JSONObject> found = WholesaleOrderPlacementHandlers.rows(call, "stock_checks", row -> {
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

    /** The SKU whose bar code or code is searchKey, with its stock in the warehouse. */
    static JSONObject scanAllotGoods(Call call) {
        String key = call.need("searchKey");
        for (JSONObject sku : WholesaleOrderPlacementHandlers.rows(call, "wms_skus", row -> key.equals(row.getString("barCode")) || key.equals(row.getString("skuCode")))) {
            JSONObject model = WholesaleOrderPlacementHandlers.sku(call, sku, warehouse(call, call.need("warehouseId")).getIntValue("id"));
            model.put("skuId", sku.getIntValue("id"));
            return ok(model);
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
        String start = call.param("startTime");
        String end = call.param("endTime");
        String[] fields = {"productTransferNo", "productInboundNo", "productOutboundNo", "warehouseNameFrom", "warehouseNameTo", "createUserName"};
        java.util.List<JSONObject> found = WholesaleOrderPlacementHandlers.rows(call, "stock_transfers", row -> {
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
}
