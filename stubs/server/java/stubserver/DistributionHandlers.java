package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The app's DistributionMiners (com.pririvel.seller.service): the POS distribution list of customer groups with its
 * summary, and the picking (allocation) records of the goods handed to customers. Seed rows carry daysAgo instead of a
 * date, so their createTime is that many days before the day the server starts.
 */
class DistributionHandlers {

    static void register(StubServer server) {
        server.route("POST", JAVA + "/erp-pos/app/distribution/page/list", DistributionHandlers::getDistributionPage);
        server.route("POST", JAVA + "/erp-pos/app/distribution/getSummaryV2", DistributionHandlers::getDistributionSummary);
        server.route("POST", JAVA + "/erp-pos/app/distribution/customer/group/list", DistributionHandlers::getDistributionCustomerGroupList);
        server.route("PUT", JAVA + "/erp-pos/customer/updateDefaultRepository", DistributionHandlers::updateDefaultRepository);
        server.route("POST", JAVA + "/fsd-core/storeApp/deliveryWarnNotice", DistributionHandlers::sendDeliveryWarnNotice);
        server.route("GET", JAVA + "/erp-pos/app/allocation/record/getCustomerSummary", DistributionHandlers::getPickingCustomerSummary);
        server.route("POST", JAVA + "/erp-pos/app/allocation/record/customer/page/list", DistributionHandlers::getPickingCustomerPage);
        server.route("GET", JAVA + "/erp-pos/app/allocation/record/getSummary", DistributionHandlers::getPickingSummary);
        server.route("POST", JAVA + "/erp-pos/app/allocation/record/page/list", DistributionHandlers::getPickingRecordPage);
        server.route("POST", JAVA + "/erp-pos/app/payTrade/receiving/summary", DistributionHandlers::getReceiveSummary);
        server.route("POST", JAVA + "/erp-pos/app/payTrade/V2/receiving/count", DistributionHandlers::getReceiveSummary);
        server.route("POST", JAVA + "/erp-pos/app/payTrade/V2/receiving/summary/page", DistributionHandlers::getReceiveRecordPage);
        server.route("POST", JAVA + "/erp-pos/app/payTrade/receiving/summary/page", DistributionHandlers::getReceiveRecordPage);
        server.route("POST", JAVA + "/erp-pos/app/payTrade/V2/customer/trade/statistic", DistributionHandlers::getCustomerTradeStatistic);
        server.route("POST", JAVA + "/erp-pos/app/payTrade/V2/customer/trade/sku/page", DistributionHandlers::getCustomerSkuDetailPage);
        server.route("POST", JAVA + "/erp-pos/print/record/page/list", DistributionHandlers::getPrintRecordPage);
        server.route("POST", JAVA + "/erp-pos/print/record/reprint/purchase", DistributionHandlers::reprintPurchase);
        server.route("POST", JAVA + "/erp-pos/app/allocation/record/goods/list", DistributionHandlers::getPickingRecordDetails);
        server.route("POST", JAVA + "/erp-pos/app/allocation/record/goods/wait/pick/up/count", DistributionHandlers::getPickingRecordDetailCount);
    }

    /** The store's customer groups that pass the list's filters, a page of them. */
    static JSONObject getDistributionPage(Call call) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : rows(call, "distributions")) {
            if (passes(call, row)) {
                rows.add(row);
            }
        }
        return ok(page(call, rows));
    }

    /** The customer tabs above the list: the groups that pass the filters, each with what is still to distribute. */
    static JSONObject getDistributionCustomerGroupList(Call call) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : rows(call, "distributions")) {
            if (passes(call, row)) {
                JSONObject tab = new JSONObject();
                for (String field : new String[]{"customerId", "groupKeyV1", "groupType", "invoiceName", "erpCustomerAccount", "noDistributionNum"}) {
                    tab.put(field, row.get(field));
                }
                rows.add(tab);
            }
        }
        return ok(page(call, rows));
    }

    /** Makes a warehouse the customer's default: all the customer's groups are then shipped from it. */
    static JSONObject updateDefaultRepository(Call call) {
        String customerId = call.need("id");
        JSONObject warehouse = call.data.find("warehouses", "id", call.need("warehouseId"));
        if (warehouse == null) {
            throw new Call.Fail(1, "仓库不存在");
        }
        for (JSONObject row : rows(call, "distributions")) {
            if (customerId.equals(row.getString("customerId"))) {
                row.put("warehouseId", warehouse.getIntValue("id"));
                row.put("warehouseName", warehouse.getString("warehouseName"));
            }
        }
        return ok(null);
    }

    /** Asks the delivery staff to contact the customer (unloading user); the request is kept. */
    static JSONObject sendDeliveryWarnNotice(Call call) {
        JSONObject notice = new JSONObject();
        notice.put("store_id", call.erpMember().getString("store_id"));
        notice.put("unloadingUuId", call.need("unloadingUuId"));
        call.data.list("delivery_warnings").add(notice);
        return ok(null);
    }

    /**
     * Counts and amounts over the store's groups in the given warehouses: waiting to be distributed, with exceptions,
     * returned; and the goods handed over by picking.
     */
    static JSONObject getDistributionSummary(Call call) {
        List<Object> warehouses = call.params.getJSONArray("warehouseId");
        int customers = 0;
        int pending = 0;
        int exceptions = 0;
        int received = 0;
        BigDecimal pendingAmount = BigDecimal.ZERO;
        BigDecimal exceptionAmount = BigDecimal.ZERO;
        BigDecimal receivedAmount = BigDecimal.ZERO;
        List<String> seen = new ArrayList<>();
        for (JSONObject row : rows(call, "distributions")) {
            if (warehouses != null && !warehouses.isEmpty() && !warehouses.contains(row.getIntValue("warehouseId"))) {
                continue;
            }
            if (!seen.contains(row.getString("customerId"))) {
                seen.add(row.getString("customerId"));
                customers++;
            }
            pending += row.getIntValue("noDistributionNum");
            pendingAmount = pendingAmount.add(row.getBigDecimal("unDistributionAmount"));
            exceptions += row.getIntValue("expNum");
            exceptionAmount = exceptionAmount.add(row.getBigDecimal("expAmount"));
            received += row.getIntValue("refundNum");
            receivedAmount = receivedAmount.add(row.getBigDecimal("refundAmount"));
        }
        int picked = 0;
        BigDecimal pickedAmount = BigDecimal.ZERO;
        for (JSONObject record : rows(call, "allocation_records")) {
            picked += goodsSum(record, "num");
            pickedAmount = pickedAmount.add(amount(record));
        }
        JSONObject summary = new JSONObject();
        summary.put("customerCount", customers);
        summary.put("pendingCount", pending);
        summary.put("pendingAmount", pendingAmount.toPlainString());
        summary.put("exceptionCount", exceptions);
        summary.put("exceptionAmount", exceptionAmount.toPlainString());
        summary.put("receivedCount", received);
        summary.put("receivedAmount", receivedAmount.toPlainString());
        summary.put("factoryDistributionCount", picked);
        summary.put("factoryDistributionAmount", pickedAmount.toPlainString());
        return ok(summary);
    }

    /** Picking totals of the store over the time range: customers, batches, goods handed over, their amount, goods still to pick up. */
    static JSONObject getPickingCustomerSummary(Call call) {
        return ok(pickingSummary(pickingRecords(call, record -> true)));
    }

    /** The same totals for one customer. */
    static JSONObject getPickingSummary(Call call) {
        String customerId = call.need("customerId");
        return ok(pickingSummary(pickingRecords(call, record -> customerId.equals(record.getString("customerId")))));
    }

    /** One row per customer with picking batches in the range, their goods and amounts summed up. */
    static JSONObject getPickingCustomerPage(Call call) {
        Map<String, JSONObject> customers = new LinkedHashMap<>();
        for (JSONObject record : pickingRecords(call, record -> true)) {
            JSONObject row = customers.get(record.getString("customerId"));
            if (row == null) {
                row = new JSONObject();
                for (String field : new String[]{"customerId", "erpCustomerAccount", "invoiceName", "allocationType"}) {
                    row.put(field, record.get(field));
                }
                customers.put(record.getString("customerId"), row);
            }
            add(row, "batchNum", 1);
            add(row, "allocationSumNum", goodsSum(record, "num"));
            add(row, "waitPickUpNum", goodsSum(record, "num") - goodsSum(record, "pickedUp"));
            row.put("allocationSumAmount", amount(record).add(new BigDecimal(row.getString("allocationSumAmount") == null ? "0" : row.getString("allocationSumAmount"))).toPlainString());
        }
        return ok(page(call, new ArrayList<>(customers.values())));
    }

    /** One customer's picking batches in the range, latest first. */
    static JSONObject getPickingRecordPage(Call call) {
        String customerId = call.need("customerId");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject record : pickingRecords(call, record -> customerId.equals(record.getString("customerId")))) {
            JSONObject row = new JSONObject();
            for (String field : new String[]{"batchNo", "customerId", "erpCustomerAccount", "invoiceName", "source", "allocationType", "createTime"}) {
                row.put(field, record.get(field));
            }
            row.put("batchNum", goodsSum(record, "num"));
            row.put("allocationSumNum", goodsSum(record, "num"));
            row.put("allocationSumAmount", amount(record).toPlainString());
            row.put("waitPickUpNum", goodsSum(record, "num") - goodsSum(record, "pickedUp"));
            rows.add(row);
        }
        rows.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
        return ok(page(call, rows));
    }

    /** The goods of the batch (or of the customer's batches), each with its amount and what is already picked up. */
    static JSONObject getPickingRecordDetails(Call call) {
        JSONArray rows = new JSONArray();
        for (JSONObject record : pickingRecords(call, record -> true)) {
            for (int i = 0; i < record.getJSONArray("goods").size(); i++) {
                JSONObject goods = record.getJSONArray("goods").getJSONObject(i);
                JSONObject row = new JSONObject();
                row.put("uuid", record.getString("batchNo") + "-" + goods.getString("skuId"));
                row.put("batchNo", record.get("batchNo"));
                row.put("customerId", record.get("customerId"));
                row.put("source", record.get("source"));
                row.put("skuCode", goods.getString("skuId"));
                row.put("skuName", goods.get("skuName"));
                row.put("skuSpec", goods.get("skuSpec"));
                row.put("price", goods.getString("price"));
                row.put("num", goods.getString("pickedUp"));
                JSONObject order = new JSONObject();
                order.put("sourceOrderNo", record.get("batchNo"));
                order.put("source", record.get("source"));
                order.put("allocationNum", goods.getString("num"));
                row.put("sourceOrderNoList", new JSONArray(List.of(order)));
                row.put("totalAmount", goods.getBigDecimal("price").multiply(new BigDecimal(goods.getIntValue("num"))).toPlainString());
                rows.add(row);
            }
        }
        return ok(rows);
    }

    /** Goods of the batch already picked up and still waiting. */
    static JSONObject getPickingRecordDetailCount(Call call) {
        List<JSONObject> records = pickingRecords(call, record -> true);
        int picked = 0;
        int all = 0;
        for (JSONObject record : records) {
            picked += goodsSum(record, "pickedUp");
            all += goodsSum(record, "num");
        }
        JSONObject count = new JSONObject();
        count.put("pickUpNum", picked);
        count.put("waitPickUpNum", all - picked);
        return ok(count);
    }

    /**
     * Received goods in the time range, paid and unpaid: amounts, goods counts, customers, and the records each tab
     * lists (customers for the unpaid tab, trades for the paid one).
     */
    static JSONObject getReceiveSummary(Call call) {
        JSONObject sum = new JSONObject();
        for (String state : new String[]{"paid", "unpaid", "total"}) {
            List<JSONObject> trades = trades(call, trade -> state.equals("total") || trade.getBooleanValue("paid") == state.equals("paid"));
            List<String> customers = new ArrayList<>();
            int goods = 0;
            BigDecimal amount = BigDecimal.ZERO;
            for (JSONObject trade : trades) {
                if (!customers.contains(trade.getString("customerId"))) {
                    customers.add(trade.getString("customerId"));
                }
                goods += goodsSum(trade, "num");
                amount = amount.add(amount(trade));
            }
            sum.put(state + "Amount", amount.toPlainString());
            sum.put(state + "GoodsCount", String.valueOf(goods));
            sum.put(state + "CustomerCount", String.valueOf(customers.size()));
            sum.put(state.equals("unpaid") ? "unPayRecords" : state + "Records", state.equals("paid") ? trades.size() : customers.size());
        }
        return ok(sum);
    }

    /**
     * Receive records of a tab (pageTab 1 paid, 2 unpaid): one row per customer (receivedPage 1), or one customer's
     * trades (customerId given). Pages by a cursor: nextAfterKey is the number of rows already sent.
     */
    static JSONObject getReceiveRecordPage(Call call) {
        boolean paid = call.params.getIntValue("pageTab") == 1;
        String customerId = call.param("customerId");
        String code = call.param("code");
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (JSONObject trade : trades(call, trade -> trade.getBooleanValue("paid") == paid
                && (customerId == null || customerId.equals(trade.getString("customerId")))
                && (code == null || trade.getString("invoiceName").contains(code) || trade.getString("erpCustomerAccount").contains(code)))) {
            String key = customerId == null ? trade.getString("customerId") : trade.getString("tradeNo");
            JSONObject row = rows.get(key);
            if (row == null) {
                row = new JSONObject();
                for (String field : new String[]{"customerId", "invoiceName", "erpCustomerAccount", "dataType", "purchaseType"}) {
                    row.put(field, trade.get(field));
                }
                row.put("tradeNo", trade.get("tradeNo"));
                row.put("payTime", trade.get("createTime"));
                row.put("totalAmount", "0");
                rows.put(key, row);
            }
            add(row, "goodsCount", goodsSum(trade, "num"));
            row.put("totalAmount", amount(trade).add(row.getBigDecimal("totalAmount")).toPlainString());
        }
        List<JSONObject> all = new ArrayList<>(rows.values());
        int from = Math.min(call.params.getIntValue("nextAfterKey"), all.size());
        int size = call.params.getIntValue("pageSize") > 0 ? call.params.getIntValue("pageSize") : 10;
        int to = Math.min(from + size, all.size());
        JSONObject page = new JSONObject();
        page.put("records", all.subList(from, to));
        page.put("hasNext", to < all.size());
        page.put("nextAfterKey", to);
        return ok(page);
    }

    /** One trade's totals: goods, amounts and the way it was paid. */
    static JSONObject getCustomerTradeStatistic(Call call) {
        JSONObject trade = trade(call);
        JSONObject statistic = new JSONObject();
        for (String field : new String[]{"tradeNo", "customerId", "invoiceName", "erpCustomerAccount", "dataType", "purchaseType", "payMeth"}) {
            statistic.put(field, trade.get(field));
        }
        statistic.put("customerName", trade.get("invoiceName"));
        statistic.put("payTime", trade.get("createTime"));
        statistic.put("goodsCount", goodsSum(trade, "num"));
        statistic.put("goodsTotalAmount", amount(trade));
        statistic.put("totalAmount", amount(trade));
        statistic.put("amount", amount(trade));
        statistic.put("invoiceTotalAmount", 0);
        statistic.put("payMethList", new JSONArray());
        return ok(statistic);
    }

    /** The goods of one trade, one row per SKU, all on one page. */
    static JSONObject getCustomerSkuDetailPage(Call call) {
        JSONObject trade = trade(call);
        JSONArray records = new JSONArray();
        for (int i = 0; i < trade.getJSONArray("goods").size(); i++) {
            JSONObject goods = trade.getJSONArray("goods").getJSONObject(i);
            JSONObject row = new JSONObject();
            row.put("skuCode", goods.getString("skuId"));
            row.put("spuCode", goods.getString("skuId").substring(0, 5));
            row.put("barCode", "69" + goods.getString("skuId"));
            row.put("skuName", goods.get("skuName"));
            row.put("skuSpecs", goods.get("skuSpec"));
            row.put("price", goods.get("price"));
            row.put("quantity", goods.get("num"));
            row.put("totalPrice", goods.getBigDecimal("price").multiply(new BigDecimal(goods.getIntValue("num"))));
            row.put("customerVOList", new JSONArray());
            row.put("codeDetailVOList", new JSONArray());
            records.add(row);
        }
        JSONObject page = new JSONObject();
        page.put("records", records);
        page.put("hasNext", false);
        return ok(page);
    }

    /** A customer's print records in the time range, by print type and source when given, latest first. */
    static JSONObject getPrintRecordPage(Call call) {
        String customerId = call.need("customerId");
        String start = call.param("startTime");
        String end = call.param("endTime");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject record : rows(call, "print_records")) {
            String time = record.getString("createTime");
            record.put("printTime", time);
            if (customerId.equals(record.getString("customerId"))
                    && (start == null || time.compareTo(start) >= 0) && (end == null || time.compareTo(end) <= 0)
                    && (call.param("printType") == null || call.param("printType").equals(record.getString("printType")))
                    && (call.param("purchaseType") == null || call.param("purchaseType").equals(record.getString("purchaseType")))) {
                rows.add(record);
            }
        }
        rows.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
        return ok(page(call, rows));
    }

    /** Prints a batch again: a new record of print type 3 (补打) with the same goods, now. */
    static JSONObject reprintPurchase(Call call) {
        String batchNo = call.need("printBatchNo");
        JSONObject original = null;
        for (JSONObject record : rows(call, "print_records")) {
            if (batchNo.equals(record.getString("printBatchNo"))) {
                original = record;
            }
        }
        if (original == null) {
            throw new Call.Fail(1, "打印批次不存在");
        }
        JSONObject reprint = (JSONObject) original.clone();
        int count = call.data.list("print_records").size();
        reprint.put("id", String.valueOf(count + 1));
        reprint.put("printBatchNo", String.format("PB%04d", count + 1));
        reprint.put("printType", 3);
        reprint.put("operator", call.erpMember().getString("member_truename"));
        reprint.put("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        call.data.list("print_records").add(reprint);
        JSONObject result = new JSONObject();
        result.put("successCount", reprint.getIntValue("printNum"));
        result.put("failCount", 0);
        return ok(result);
    }

    private static JSONObject trade(Call call) {
        String tradeNo = call.need("tradeNo");
        for (JSONObject trade : rows(call, "pay_trades")) {
            if (tradeNo.equals(trade.getString("tradeNo"))) {
                return trade;
            }
        }
        throw new Call.Fail(1, "收货单不存在");
    }

    /** The store's trades created within startTime–endTime that pass the test. */
    private static List<JSONObject> trades(Call call, Predicate<JSONObject> test) {
        String start = call.param("startTime");
        String end = call.param("endTime");
        List<JSONObject> trades = new ArrayList<>();
        for (JSONObject trade : rows(call, "pay_trades")) {
            String time = trade.getString("createTime");
            if ((start == null || time.compareTo(start) >= 0) && (end == null || time.compareTo(end) <= 0) && test.test(trade)) {
                trades.add(trade);
            }
        }
        return trades;
    }

    private static JSONObject pickingSummary(List<JSONObject> records) {
        List<String> customers = new ArrayList<>();
        int count = 0;
        int waiting = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject record : records) {
            if (!customers.contains(record.getString("customerId"))) {
                customers.add(record.getString("customerId"));
            }
            count += goodsSum(record, "num");
            waiting += goodsSum(record, "num") - goodsSum(record, "pickedUp");
            total = total.add(amount(record));
        }
        JSONObject summary = new JSONObject();
        summary.put("customerCount", String.valueOf(customers.size()));
        summary.put("batchCount", String.valueOf(records.size()));
        summary.put("allocationRecordCount", String.valueOf(count));
        summary.put("allocationRecordAmount", total.toPlainString());
        summary.put("waitPickUpCount", String.valueOf(waiting));
        return summary;
    }

    /** The store's picking batches created within startTime–endTime that pass the given test and the list's filters. */
    private static List<JSONObject> pickingRecords(Call call, Predicate<JSONObject> test) {
        String start = call.param("startTime");
        String end = call.param("endTime");
        String source = call.param("source");
        String code = call.param("code");
        String batchNo = call.param("batchNo");
        String customerId = call.param("customerId");
        Boolean waiting = call.params.getBoolean("hasWaitPickUp");
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject record : rows(call, "allocation_records")) {
            String time = record.getString("createTime");
            boolean hasWaiting = goodsSum(record, "num") > goodsSum(record, "pickedUp");
            if ((start == null || time.compareTo(start) >= 0) && (end == null || time.compareTo(end) <= 0)
                    && (source == null || source.equals(record.getString("source")))
                    && (code == null || record.getString("invoiceName").contains(code) || record.getString("erpCustomerAccount").contains(code) || record.getString("batchNo").contains(code))
                    && (waiting == null || waiting == hasWaiting)
                    && (batchNo == null || batchNo.equals(record.getString("batchNo")))
                    && (customerId == null || customerId.equals(record.getString("customerId")))
                    && test.test(record)) {
                records.add(record);
            }
        }
        return records;
    }

    /** Whether a customer group passes the distribution list's search (a name, or a wholesale order's number) and filter params. */
    private static boolean passes(Call call, JSONObject row) {
        long customerId = call.params.getLongValue("customerId");
        return (!call.params.containsKey("customerId") || customerId == row.getLongValue("customerId"))
                && (call.param("invoiceName") == null || row.getString("invoiceName").contains(call.param("invoiceName"))
                        || call.param("invoiceName").equals(row.getString("sourceOrderNo")))
                && (call.param("erpCustomerAccount") == null || row.getString("erpCustomerAccount").contains(call.param("erpCustomerAccount")))
                && in(call, "warehouseId", row.getIntValue("warehouseId"))
                && in(call, "groupTypeList", row.getIntValue("groupType"))
                && in(call, "isExcList", row.getIntValue("expNum") > 0 ? 1 : 0)
                && in(call, "isReturnList", row.getIntValue("refundNum") > 0 ? 1 : 0)
                && in(call, "isCancelList", row.getIntValue("cancelNum") > 0 ? 1 : 0);
    }

    /** An empty or missing list param lets every value through. */
    private static boolean in(Call call, String param, int value) {
        JSONArray values = call.params.getJSONArray(param);
        return values == null || values.isEmpty() || values.contains(value);
    }

    /** The rows of the logged-in store, in a list of the data. */
    private static List<JSONObject> rows(Call call, String list) {
        String storeId = call.erpMember().getString("store_id");
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < call.data.list(list).size(); i++) {
            JSONObject row = call.data.list(list).getJSONObject(i);
            if (row.containsKey("daysAgo")) {
                row.put("createTime", LocalDate.now().minusDays(row.getIntValue("daysAgo")) + " " + row.getString("time"));
                row.remove("daysAgo");
            }
            if (storeId.equals(row.getString("store_id"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static int goodsSum(JSONObject record, String field) {
        int sum = 0;
        for (int i = 0; i < record.getJSONArray("goods").size(); i++) {
            sum += record.getJSONArray("goods").getJSONObject(i).getIntValue(field);
        }
        return sum;
    }

    private static BigDecimal amount(JSONObject record) {
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < record.getJSONArray("goods").size(); i++) {
            JSONObject goods = record.getJSONArray("goods").getJSONObject(i);
            sum = sum.add(goods.getBigDecimal("price").multiply(new BigDecimal(goods.getIntValue("num"))));
        }
        return sum;
    }

    private static void add(JSONObject row, String field, int value) {
        row.put(field, String.valueOf(row.getIntValue(field) + value));
    }

    /** A page of the Java backend (pageNum, pageSize): current, pages, size, total and records. */
    private static JSONObject page(Call call, List<JSONObject> rows) {
        int size = call.params.getIntValue("pageSize") > 0 ? call.params.getIntValue("pageSize") : 10;
        int current = Math.max(1, call.params.getIntValue("pageNum"));
        int from = Math.min((current - 1) * size, rows.size());
        JSONObject page = new JSONObject();
        page.put("current", current);
        page.put("size", size);
        page.put("total", rows.size());
        page.put("pages", (rows.size() + size - 1) / size);
        page.put("records", rows.subList(from, Math.min(from + size, rows.size())));
        return page;
    }
}
