package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.xlsx;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * The app's DistributionMiners (com.pririvel.seller.service): the POS distribution list of customer groups with its
 * summary, a group's goods (distribution_goods: purchase records, or unique codes of one piece each, with their number
 * to distribute, distributed, with an exception and cancelled, and the customer each is for, erpCodeUuid) and returns
 * (distribution_after_sales) and what is done with them, their print records, and the picking (allocation) records of
 * the goods handed to customers. Exports answer with the workbook the app saves, of the rows its list shows. Seed rows carry daysAgo instead of
 * a date, so their createTime is that many days before the day the server starts.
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
        server.route("POST", JAVA + "/erp-pos/app/payTrade/daina/customer", DistributionHandlers::getDainaCustomerCount);
        server.route("POST", JAVA + "/erp-pos/print/record/page/list", DistributionHandlers::getPrintRecordPage);
        server.route("POST", JAVA + "/erp-pos/print/record/reprint/purchase", DistributionHandlers::reprintPurchase);
        server.route("POST", JAVA + "/erp-pos/app/allocation/record/goods/list", DistributionHandlers::getPickingRecordDetails);
        server.route("POST", JAVA + "/erp-pos/app/allocation/record/goods/wait/pick/up/count", DistributionHandlers::getPickingRecordDetailCount);
        server.route("POST", JAVA + "/erp-pos/app/purchase/countPurchaseRecord", DistributionHandlers::countPurchaseRecord);
        server.route("POST", JAVA + "/erp-pos/app/purchase/V2/page/list", DistributionHandlers::getUniqueCodePage);
        server.route("POST", JAVA + "/erp-pos/app/purchase/push/count", DistributionHandlers::getPushCount);
        server.route("POST", JAVA + "/erp-pos/app/purchase/page/list/batchCount", DistributionHandlers::getBatchCountPage);
        server.route("POST", JAVA + "/erp-pos/app/purchase/getTotalByBatch", DistributionHandlers::getBatchCountPage);
        server.route("POST", JAVA + "/erp-pos/app/distribution/purchase/finish", call -> {
            movePurchases(call, "purchaseCodeList", "operateNum", "unDistributionNum,expNum", "distributionNum");
            return ok(null);
        });
        server.route("POST", JAVA + "/erp-pos/app/distribution/purchase/cancel", call -> {
            movePurchases(call, "purchaseCodeList", "operateNum", "distributionNum", "unDistributionNum");
            return ok(null);
        });
        server.route("POST", JAVA + "/erp-pos/app/distribution/purchase/mark/exc", call -> {
            markException(call, movePurchases(call, "excInfoList", "excNum", "unDistributionNum", "expNum"));
            return ok(null);
        });
        server.route("POST", JAVA + "/erp-pos/app/distribution/purchase/cancel/mark/exc", call -> {
            movePurchases(call, "excInfoList", "excNum", "expNum", "unDistributionNum");
            return ok(null);
        });
        server.route("POST", JAVA + "/erp-pos/app/purchase/order/cancel/confirm", call -> {
            movePurchases(call, "confirmItemList", "num", "cancelNum", null);
            return ok(null);
        });
        server.route("POST", JAVA + "/erp-pos/app/distribution/code/finish", call -> {
            moveCodes(call, "codeList", "unDistributionNum,expNum", "distributionNum");
            return ok(null);
        });
        server.route("POST", JAVA + "/erp-pos/app/distribution/code/cancel", call -> {
            moveCodes(call, "codeList", "distributionNum", "unDistributionNum");
            return ok(null);
        });
        server.route("POST", JAVA + "/erp-pos/app/distribution/mark/exc", call -> {
            markException(call, moveCodes(call, "sourceOrderNoList", "unDistributionNum", "expNum"));
            return ok(true);
        });
        server.route("POST", JAVA + "/erp-pos/app/distribution/cancel/mark/exc", call -> {
            moveCodes(call, "sourceOrderNoList", "expNum", "unDistributionNum");
            return ok(null);
        });
        server.route("POST", JAVA + "/erp-pos/purchaserecord/update-default-warehouse", DistributionHandlers::updateDefaultWarehouse);
        server.route("POST", JAVA + "/erp-pos/app/purchase/changePurchasePrice", DistributionHandlers::changePurchasePrice);
        server.route("POST", JAVA + "/erp-pos/app/purchase/code/scan", DistributionHandlers::scanPurchaseCode);
        server.route("POST", JAVA + "/erp-pos/app/distribution/store/print", call -> ok(print(call, "ids", 2).getIntValue("failCount") == 0));
        server.route("POST", JAVA + "/erp-pos/app/distribution/purchase/print", call -> ok(print(call, "purchasePrintList", 1)));
        server.route("POST", JAVA + "/erp-pos/app/distribution/purchase/package/print", call -> ok(print(call, "purchaseCodeList", 11)));
        server.route("POST", JAVA + "/erp-pos/app/afterSale/V2/page/list", DistributionHandlers::getAfterSaleUniqueCodePage);
        server.route("POST", JAVA + "/erp-pos/app/afterSale/code/scan", DistributionHandlers::scanAfterSaleCode);
        server.route("POST", JAVA + "/erp-pos/app/afterSale/refund/before", DistributionHandlers::getRefundBefore);
        server.route("POST", JAVA + "/erp-pos/app/afterSale/V3/refund/confirm", DistributionHandlers::confirmAfterSaleRefund);
        server.route("POST", JAVA + "/erp-pos/app/afterSale/changeRefundPrice", DistributionHandlers::changeAfterSaleRefundPrice);
        server.route("POST", JAVA + "/erp-pos/app/afterSale/receive/register", DistributionHandlers::registerSaleReceive);
        server.route("POST", JAVA + "/erp-pos/app/distribution/getMobiles", DistributionHandlers::getContactNumbers);
        server.route("POST", JAVA + "/erp-pos/print/record/purchase/record/list", DistributionHandlers::getPurchasePrintRecordList);
        server.route("POST", JAVA + "/erp-pos/print/record/reprint", DistributionHandlers::reprintRecord);
        server.route("POST", JAVA + "/erp-pos/print/record/reprint/batch", DistributionHandlers::reprintBatch);
        server.route("POST", JAVA + "/erp-pos/print/record/reprint/purchase/package", DistributionHandlers::reprintRecord);
        server.route("POST", JAVA + "/erp-pos/print/record/reprint/batch/purchase/package", DistributionHandlers::reprintBatch);
        server.route("POST", JAVA + "/erp-pos/app/purchase/export", DistributionHandlers::exportPurchase);
        server.route("POST", JAVA + "/erp-pos/app/payTrade/V2/export", DistributionHandlers::exportPayTrade);
        server.route("POST", JAVA + "/erp-pos/app/allocation/record/export/customer", DistributionHandlers::exportPickingCustomer);
        server.route("POST", JAVA + "/erp-pos/app/allocation/record/export/detail", DistributionHandlers::exportPickingRecordDetail);
        server.route("POST", JAVA + "/erp-pos/app/purchase/getErpCodeCustomerList", DistributionHandlers::getErpCodeCustomerList);
        server.route("POST", JAVA + "/erp-pos/app/purchase/getCustomerCountVO", DistributionHandlers::getErpCodeCustomerCount);
        server.route("POST", JAVA + "/erp-pos/app/distribution/daina/sub/list", DistributionHandlers::getDainaSubList);
    }

    /**
     * The store's customer groups that pass the list's filters, a page of them. Each row's sub-customers
     * (subAppDistributionVO) come as an empty list: the app loads them when the row is opened (getDainaSubList).
     */
    static JSONObject getDistributionPage(Call call) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : groups(call)) {
            if (passes(call, row)) {
                row.putIfAbsent("subAppDistributionVO", new JSONArray());
                rows.add(row);
            }
        }
        return ok(page(call, rows));
    }

    /** The customer tabs above the list: the groups that pass the filters, each with what is still to distribute. */
    static JSONObject getDistributionCustomerGroupList(Call call) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : groups(call)) {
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
        notice.put("store_id", PayMentHandlers.storeOf(call.erpMember()));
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
        for (JSONObject row : groups(call)) {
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
        return ok(page(call, pickingBatches(call)));
    }

    private static List<JSONObject> pickingBatches(Call call) {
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
        return rows;
    }

    /** The goods of the batch (or of the customer's batches), each with its amount and what is already picked up. */
    static JSONObject getPickingRecordDetails(Call call) {
        return ok(pickingGoods(call));
    }

    private static JSONArray pickingGoods(Call call) {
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
        return rows;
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
     * Received goods in the time range (of one customer, when customerId is given), paid and unpaid: amounts, goods
     * counts, customers, and the records each tab lists (customers for the unpaid tab, trades for the paid one).
     */
    static JSONObject getReceiveSummary(Call call) {
        String customerId = call.param("customerId");
        JSONObject sum = new JSONObject();
        for (String state : new String[]{"paid", "unpaid", "total"}) {
            List<JSONObject> trades = trades(call, trade -> (state.equals("total") || trade.getBooleanValue("paid") == state.equals("paid"))
                    && (customerId == null || customerId.equals(trade.getString("customerId"))));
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
        List<JSONObject> all = receiveRecords(call);
        int from = Math.min(call.params.getIntValue("nextAfterKey"), all.size());
        int size = call.params.getIntValue("pageSize") > 0 ? call.params.getIntValue("pageSize") : 10;
        int to = Math.min(from + size, all.size());
        JSONObject page = new JSONObject();
        page.put("records", all.subList(from, to));
        page.put("hasNext", to < all.size());
        page.put("nextAfterKey", to);
        return ok(page);
    }

    /** The receive records of the tab as {@link #getReceiveRecordPage} lists them, all of them, those the search (code, type) finds. */
    private static List<JSONObject> receiveRecords(Call call) {
        boolean paid = call.params.getIntValue("pageTab") == 1;
        String customerId = call.param("customerId");
        String code = call.param("code");
        int type = call.params.getIntValue("type");
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        for (JSONObject trade : trades(call, trade -> trade.getBooleanValue("paid") == paid
                && (customerId == null || customerId.equals(trade.getString("customerId")))
                && (code == null || tradeSearched(trade, type).contains(code)))) {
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
        return new ArrayList<>(rows.values());
    }

    /**
     * The text of a trade that a search type looks in: 8 the customer's short name, 9 its account, 10 and 11 the trade's
     * number; of its goods 1 the SKU, 2 the style, 7 the bar code, 4 the name, 3 colour and size (0, unique codes: none kept).
     */
    private static String tradeSearched(JSONObject trade, int type) {
        if (type >= 8) {
            return trade.getString(type == 8 ? "invoiceName" : type == 9 ? "erpCustomerAccount" : "tradeNo");
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < trade.getJSONArray("goods").size(); i++) {
            text.append(type == 0 ? "" : searched(skuRow(trade.getJSONArray("goods").getJSONObject(i)), type)).append('\n');
        }
        return text.toString();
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

    /**
     * The customers a 代拿 customer's trade (dataType 2) is for (its goods' erpCodeUuid), each with the number of its goods;
     * goods that name no customer are under the trade's own customer's name, with no invoice name.
     */
    static JSONObject getDainaCustomerCount(Call call) {
        call.params.remove("erpCustomerId");
        JSONObject trade = trade(call);
        List<JSONObject> customers = byErpCustomer(trade.getJSONArray("goods").toJavaList(JSONObject.class), "num");
        for (JSONObject customer : customers) {
            customer.put("erpCustomerId", customer.get("customerId"));
            customer.put("count", customer.get("num"));
            customer.put("customerName", Objects.toString(customer.get("customerName"), trade.getString("invoiceName")));
            customer.put("invoiceName", Objects.toString(customer.get("invoiceName"), ""));
        }
        return ok(customers);
    }

    /** The goods of one trade, one row per SKU, all on one page. */
    static JSONObject getCustomerSkuDetailPage(Call call) {
        JSONObject trade = trade(call);
        JSONArray records = new JSONArray();
        for (int i = 0; i < trade.getJSONArray("goods").size(); i++) {
            JSONObject goods = trade.getJSONArray("goods").getJSONObject(i);
            JSONObject row = skuRow(goods);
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

    /** One of a trade's goods as a SKU row: its SKU, style and bar code, name and colour and size. */
    private static JSONObject skuRow(JSONObject goods) {
        JSONObject row = new JSONObject();
        row.put("skuCode", goods.getString("skuId"));
        row.put("spuCode", goods.getString("skuId").substring(0, 5));
        row.put("barCode", "69" + goods.getString("skuId"));
        row.put("skuName", goods.get("skuName"));
        row.put("skuSpecs", goods.get("skuSpec"));
        return row;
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
        JSONObject reprint = reprint(call, null, 3);
        JSONObject result = new JSONObject();
        result.put("successCount", reprint.getIntValue("printNum"));
        result.put("failCount", 0);
        return ok(result);
    }

    /** Prints the chosen labels of a batch (a package-code batch too) again (subscriptsList): a new record of print type 4 (选择补打). */
    static JSONObject reprintRecord(Call call) {
        JSONArray chosen = call.params.getJSONArray("subscriptsList");
        if (chosen == null || chosen.isEmpty()) {
            throw new Call.Fail(400, "请先输入补打序号");
        }
        reprint(call, chosen.toJavaList(String.class), 4);
        return ok(null);
    }

    /** Prints the labels startSubscripts to endSubscripts of a batch (a package-code batch too) again: a new record of print type 3 (补打). */
    static JSONObject reprintBatch(Call call) {
        List<String> subscripts = new ArrayList<>();
        for (int i = Integer.parseInt(call.need("startSubscripts")); i <= Integer.parseInt(call.need("endSubscripts")); i++) {
            subscripts.add(String.valueOf(i));
        }
        reprint(call, subscripts, 3);
        return ok(null);
    }

    /** A new record of the batch (printBatchNo) printed again now, of the label subscripts given (null: all of the batch's). */
    private static JSONObject reprint(Call call, List<String> subscripts, int printType) {
        JSONObject reprint = (JSONObject) printRecord(call).clone();
        int count = call.data.list("print_records").size();
        reprint.put("id", String.valueOf(count + 1));
        reprint.put("printBatchNo", String.format("PB%04d", count + 1));
        reprint.put("printType", printType);
        reprint.put("operator", call.erpMember().getString("member_truename"));
        reprint.put("createTime", PayMentHandlers.now());
        if (subscripts != null) {
            reprint.put("printNum", subscripts.size());
            reprint.put("printSubscripts", JSON.toJSONString(subscripts));
        }
        call.data.list("print_records").add(reprint);
        return reprint;
    }

    /** The store's print record of the batch the call names (printBatchNo). */
    private static JSONObject printRecord(Call call) {
        String batchNo = call.need("printBatchNo");
        JSONObject found = null;
        for (JSONObject record : rows(call, "print_records")) {
            if (batchNo.equals(record.getString("printBatchNo"))) {
                found = record;
            }
        }
        if (found == null) {
            throw new Call.Fail(1, "打印批次不存在");
        }
        return found;
    }

    /**
     * The goods of a print batch (printBatchNo) as the goods list shows them, each code or purchase record with the
     * subscript of its label: the customer's goods of the batch's orders (sourceOrderNos), in that order and numbered
     * from 1, those whose label the batch printed (printSubscripts) and that the search finds (code, type).
     */
    static JSONObject getPurchasePrintRecordList(Call call) {
        JSONObject record = printRecord(call);
        List<String> printed = JSON.parseArray(record.getString("printSubscripts"), String.class);
        String code = call.param("code");
        int type = call.params.getIntValue("type");
        List<JSONObject> rows = new ArrayList<>();
        List<String> subscripts = new ArrayList<>();
        for (String order : record.getString("sourceOrderNos").split(",")) {
            for (JSONObject row : rows(call, "distribution_goods")) {
                if (order.equals(row.getString("sourceOrderNo")) && row.getString("customerId").equals(record.getString("customerId"))) {
                    String subscript = String.valueOf(subscripts.size() + 1);
                    subscripts.add(subscript);
                    if (printed.contains(subscript) && (code == null || searched(row, type).contains(code))) {
                        JSONObject line = (JSONObject) row.clone();
                        line.put("printSubscript", subscript);
                        rows.add(line);
                    }
                }
            }
        }
        return ok(skuPage(call, rows, null));
    }

    /** The tab of each goods field: 0 to distribute, 1 distributed, 2 with an exception, 3 cancelled by the customer. */
    private static final String[] STATUS_FIELDS = {"unDistributionNum", "distributionNum", "expNum", "cancelNum"};

    /** The goods field of the list's tab (purchaseStatusType). */
    private static String statusField(Call call) {
        return STATUS_FIELDS[Math.min(3, Math.max(0, call.params.getIntValue("purchaseStatusType")))];
    }

    /** A customer group's goods of the list's tab that pass its search and filters. */
    private static List<JSONObject> goods(Call call) {
        String group = call.need("groupKeyV1");
        String field = statusField(call);
        String code = call.param("code");
        int type = call.params.getIntValue("type");
        String batch = call.param("batchCode");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : rows(call, "distribution_goods")) {
            if (group.equals(row.getString("groupKeyV1")) && row.getIntValue(field) > 0
                    && (code == null || searched(row, type).contains(code))
                    && in(call, "warehouseId", row.getIntValue("warehouseId"))
                    && in(call, "pushStatus", row.getIntValue("pushStatus"))
                    && in(call, "excTypeList", row.getIntValue("excType"))
                    && in(call, "erpCodeUuidList", row.getString("erpCodeUuid"))
                    && (batch == null || batch.isEmpty() || batch.equals(row.getString("batchCode")))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The text a search type looks in: the code, SKU, style, colour and size, name, warehouse, order number or bar code. */
    private static String searched(JSONObject row, int type) {
        String[] fields = {"sourceOrderNo", "skuCode", "spuCode", "skuSpecs", "skuName", "warehouseName", "sourceOrderNo"};
        return type == 7 ? "69" + row.getString("skuCode") : String.valueOf(row.getString(fields[Math.min(type, 6)]));
    }

    /** The counts of the goods list's tabs: goods of each state and goods returned, over all the group's warehouses given. */
    static JSONObject countPurchaseRecord(Call call) {
        JSONObject count = new JSONObject();
        String[] names = {"undistributedCount", "distributedCount", "expCount", "cancelCount"};
        for (int i = 0; i < names.length; i++) {
            call.params.put("purchaseStatusType", i);
            count.put(names[i], sum(goods(call), STATUS_FIELDS[i]));
        }
        count.put("refundCount", sum(afterSales(call), "num"));
        return ok(count);
    }

    /**
     * A page of the tab's goods: one record per SKU and warehouse, its lines by customer (erpCodeUuid), each line a
     * purchase record (or unique code) with its number in every state.
     */
    static JSONObject getUniqueCodePage(Call call) {
        return ok(skuPage(call, goods(call), statusField(call)));
    }

    /**
     * The goods as a page of records by SKU and warehouse, each record's number the goods' number in the field (in all
     * states when null), with the count of their orders.
     */
    private static JSONObject skuPage(Call call, List<JSONObject> goods, String field) {
        Map<String, JSONObject> records = new LinkedHashMap<>();
        List<String> orders = new ArrayList<>();
        for (JSONObject row : goods) {
            JSONObject group = group(call, row.getString("groupKeyV1"));
            String key = row.getString("skuCode") + "/" + row.getString("warehouseId");
            JSONObject record = records.get(key);
            if (record == null) {
                record = new JSONObject();
                for (String f : new String[]{"skuCode", "spuCode", "skuName", "skuSpecs", "skuImage", "purchasePrice", "warehouseId", "warehouseName", "groupKeyV1", "customerId"}) {
                    record.put(f, row.get(f));
                }
                record.put("skuKey", row.get("skuCode"));
                record.put("matchStatus", 1);
                record.put("excType", row.getString("excType") == null ? "" : row.getString("excType"));
                record.put("isCancel", row.getIntValue("cancelNum") > 0 ? "1" : "0");
                record.put("distributionStatus", "distributionNum".equals(field) ? 1 : 0);
                record.put("kxUpdatePriceSwitch", group.getIntValue("kxUpdatePriceSwitch"));
                record.put("dataSource", group.get("dataSource"));
                record.put("orderCodeList", new JSONArray());
                records.put(key, record);
            }
            JSONObject order = null;
            for (Object o : record.getJSONArray("orderCodeList")) {
                if (row.getString("erpCodeUuid").equals(((JSONObject) o).getString("erpCodeUuid"))) {
                    order = (JSONObject) o;
                }
            }
            if (order == null) {
                order = new JSONObject();
                order.put("erpCodeUuid", row.get("erpCodeUuid"));
                order.put("erpCodeUuidName", row.get("invoiceName"));
                order.put("invoiceName", row.get("invoiceName"));
                order.put("orderRemark", row.get("remark"));
                order.put("buyerMessage", Objects.toString(row.get("buyerMessage"), ""));
                order.put("sourceOrderNoInfoList", new JSONArray());
                record.getJSONArray("orderCodeList").add(order);
            }
            JSONObject line = new JSONObject();
            for (String f : new String[]{"sourceOrderNo", "unDistributionNum", "distributionNum", "expNum", "excType", "pushStatus", "printTime", "changePurchasePriceFlag", "printSubscript"}) {
                line.put(f, row.get(f));
            }
            line.put("purchaseRecordId", row.get("id"));
            line.put("cancelAbleNum", row.getIntValue("cancelNum"));
            line.put("isCancel", row.getIntValue("cancelNum") > 0 ? 1 : 0);
            line.put("distributionStatus", row.getIntValue("distributionNum") > 0 ? 1 : 0);
            line.put("purchaseType", "1".equals(group.getString("groupType")) ? 2 : 1);
            order.getJSONArray("sourceOrderNoInfoList").add(line);
            record.put("num", record.getIntValue("num") + (field != null ? row.getIntValue(field) : sum(List.of(row), STATUS_FIELDS)));
            record.put("purchaseTotalPrice", row.getBigDecimal("purchasePrice").multiply(new BigDecimal(record.getIntValue("num"))));
            if (!orders.contains(row.getString("sourceOrderNo"))) {
                orders.add(row.getString("sourceOrderNo"));
            }
        }
        JSONObject model = new JSONObject();
        model.put("sourceOrderNoCount", orders.size());
        model.put("appPurchaseSkuDataVOIPage", page(call, new ArrayList<>(records.values())));
        return model;
    }

    /**
     * A scanned code in the tab's state: the unique code's purchase record, or the purchase records of the SKU (type 1)
     * or bar code (7), the first with the others to choose from. A cancelled code answers tipCode 1114.
     */
    static JSONObject scanPurchaseCode(Call call) {
        int status = Math.min(3, Math.max(0, call.params.getIntValue("purchaseStatusType")));
        String code = call.need("code");
        int type = call.params.getIntValue("type");
        JSONArray found = new JSONArray();
        for (JSONObject row : rows(call, "distribution_goods")) {
            if (call.need("groupKeyV1").equals(row.getString("groupKeyV1")) && searched(row, type).equals(code)) {
                JSONObject item = new JSONObject();
                for (String f : new String[]{"erpCodeUuid", "skuName", "skuSpecs", "skuCode", "skuImage", "spuCode", "purchasePrice", "pushStatus", "warehouseId",
                        "warehouseName", "unDistributionNum", "distributionNum", "expNum", "excType", "sourceOrderNo", "invoiceName", "printTime"}) {
                    item.put(f, row.get(f));
                }
                item.put("erpCodeUuidName", row.get("invoiceName"));
                item.put("erpCustomerId", row.get("customerId"));
                item.put("purchaseOrderNo", row.get("sourceOrderNo"));
                item.put("spuName", row.get("skuName"));
                item.put("purchaseSpec", row.get("skuSpecs"));
                item.put("artNo", row.get("spuCode"));
                String[] spec = row.getString("skuSpecs").split("/");
                item.put("colour", spec[0]);
                item.put("size", spec.length > 1 ? spec[1] : "");
                item.put("sweepPrice", row.get("purchasePrice"));
                item.put("purchaseRecordId", row.get("id"));
                item.put("goodsOrderStatus", status);
                item.put("purchaseGoodsCount", row.getIntValue(STATUS_FIELDS[status]));
                item.put("cancelAbleNum", row.getIntValue("cancelNum"));
                item.put("matchStatus", 1);
                if (row.getIntValue("cancelNum") > 0 && status != 3) {
                    item.put("tipCode", 1114);
                } else if (row.getIntValue(STATUS_FIELDS[status]) == 0) {
                    continue;
                }
                found.add(item);
            }
        }
        if (found.isEmpty()) {
            throw new Call.Fail(1, "未找到该状态下的商品：" + code);
        }
        JSONObject first = (JSONObject) found.getJSONObject(0).clone();
        first.put("userChooseInfo", found.size() > 1 ? found : null);
        return ok(first);
    }

    /** The tab's goods printed and not yet printed. */
    static JSONObject getPushCount(Call call) {
        JSONObject count = new JSONObject();
        call.params.put("pushStatus", List.of(1));
        count.put("pushCount", goods(call).size());
        call.params.put("pushStatus", List.of(0));
        count.put("unPushCount", goods(call).size());
        return ok(count);
    }

    /** The tab's goods by the push batch they came in. */
    static JSONObject getBatchCountPage(Call call) {
        String field = statusField(call);
        call.params.remove("batchCode");
        Map<String, JSONObject> batches = new LinkedHashMap<>();
        for (JSONObject row : goods(call)) {
            JSONObject batch = batches.computeIfAbsent(row.getString("batchCode"), code -> {
                JSONObject b = new JSONObject();
                b.put("batchCode", code);
                return b;
            });
            batch.put("batchCount", batch.getIntValue("batchCount") + row.getIntValue(field));
        }
        return ok(new ArrayList<>(batches.values()));
    }

    /**
     * Moves a number of each listed purchase record (id or purchaseRecordId) from one state to another, taking from
     * the first source field that has enough ("unDistributionNum,expNum"); to null drops them. A number above what
     * the record holds is refused and nothing moves.
     */
    static List<JSONObject> movePurchases(Call call, String list, String numField, String from, String to) {
        JSONArray items = call.params.getJSONArray(list);
        if (items == null || items.isEmpty()) {
            throw new Call.Fail(400, "请选择商品");
        }
        List<JSONObject> rows = new ArrayList<>();
        List<String> fields = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject row = goodsRow(call, item.containsKey("id") ? item.getString("id") : item.getString("purchaseRecordId"));
            int num = item.getIntValue(numField);
            String field = null;
            for (String f : from.split(",")) {
                if (field == null && row.getIntValue(f) >= num) {
                    field = f;
                }
            }
            if (num <= 0 || field == null) {
                throw new Call.Fail(1, row.getString("skuName") + "(" + row.getString("sourceOrderNo") + ")数量不足，请刷新后重试");
            }
            rows.add(row);
            fields.add(field);
        }
        for (int i = 0; i < rows.size(); i++) {
            int num = items.getJSONObject(i).getIntValue(numField);
            rows.get(i).put(fields.get(i), rows.get(i).getIntValue(fields.get(i)) - num);
            if (to != null) {
                rows.get(i).put(to, rows.get(i).getIntValue(to) + num);
            }
            if (rows.get(i).getIntValue("expNum") == 0) {
                rows.get(i).remove("excType");
            }
        }
        return rows;
    }

    /** The same for unique codes (their sourceOrderNo), one piece each. */
    static List<JSONObject> moveCodes(Call call, String list, String from, String to) {
        JSONArray codes = call.params.getJSONArray(list);
        JSONArray items = new JSONArray();
        for (int i = 0; codes != null && i < codes.size(); i++) {
            JSONObject row = null;
            for (JSONObject r : rows(call, "distribution_goods")) {
                if (codes.getString(i).equals(r.getString("sourceOrderNo"))) {
                    row = r;
                }
            }
            if (row == null) {
                throw new Call.Fail(1, "唯一码" + codes.getString(i) + "不存在");
            }
            JSONObject item = new JSONObject();
            item.put("id", row.get("id"));
            item.put("num", 1);
            items.add(item);
        }
        call.params.put(list, items);
        return movePurchases(call, list, "num", from, to);
    }

    /**
     * Marks the goods just moved to the exception state: taken off the shelf (excType 6), or else out of stock (2), the
     * kind of shortage sent (-1, 1, 4, 5: back in a day, other reason, in some days, unknown) kept with its reason.
     */
    static List<JSONObject> markException(Call call, List<JSONObject> rows) {
        for (JSONObject row : rows) {
            row.put("excType", "6".equals(call.need("excType")) ? "6" : "2");
            row.put("excKind", call.param("excType"));
            row.put("excMsg", call.param("excMsg"));
            row.put("excTime", call.param("excTime"));
        }
        return rows;
    }

    /** The customer's goods of the SKU (customerSkuKey or sysSkuCode) ship from the warehouse from now on. */
    static JSONObject updateDefaultWarehouse(Call call) {
        String sku = call.param("sysSkuCode") != null ? call.param("sysSkuCode") : call.need("customerSkuKey");
        JSONObject warehouse = call.data.find("warehouses", "id", call.need("warehouseId"));
        if (warehouse == null) {
            throw new Call.Fail(400, "仓库不存在，请检查后重试");
        }
        for (JSONObject row : rows(call, "distribution_goods")) {
            if (call.need("customerId").equals(row.getString("customerId")) && sku.equals(row.getString("skuCode"))) {
                row.put("warehouseId", warehouse.getIntValue("id"));
                row.put("warehouseName", warehouse.getString("warehouseName"));
            }
        }
        return ok(null);
    }

    /**
     * Sets (floatingType 0), raises (1) or lowers (2) the price of the listed purchase records; the answer gives the
     * new price of each SKU. A price below 0.01 is refused.
     */
    static JSONObject changePurchasePrice(Call call) {
        BigDecimal price = call.params.getBigDecimal("price");
        int floating = call.params.getIntValue("floatingType");
        JSONArray ids = call.params.getJSONArray("purchaseRecordIdList");
        JSONArray changed = new JSONArray();
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject row = goodsRow(call, ids.getString(i));
            BigDecimal now = row.getBigDecimal("purchasePrice");
            BigDecimal next = floating == 0 ? price : floating == 1 ? now.add(price) : now.subtract(price);
            if (next.compareTo(new BigDecimal("0.01")) < 0) {
                throw new Call.Fail(1, "改价后的价格不能低于0.01");
            }
            row.put("purchasePrice", next);
            row.put("changePurchasePriceFlag", 1);
            JSONObject sku = new JSONObject();
            sku.put("skuCode", row.get("skuCode"));
            sku.put("newPrice", next);
            changed.add(sku);
        }
        JSONObject result = new JSONObject();
        result.put("changePriceSkuVOList", changed);
        return ok(result);
    }

    /**
     * Prints the labels of the listed goods (ids, or items with id) on the store's printer: they are marked printed and
     * the print is kept as a print record (purchaseType 2 unique codes, 1 purchases, 11 purchases by package code).
     */
    static JSONObject print(Call call, String list, int purchaseType) {
        JSONArray items = call.params.getJSONArray(list);
        List<JSONObject> rows = new ArrayList<>();
        int labels = 0;
        for (int i = 0; items != null && i < items.size(); i++) {
            Object item = items.get(i);
            JSONObject row = goodsRow(call, item instanceof JSONObject ? ((JSONObject) item).getString("id") : String.valueOf(item));
            rows.add(row);
            labels += item instanceof JSONObject ? Math.max(1, ((JSONObject) item).getIntValue(((JSONObject) item).containsKey("printNum") ? "printNum" : "operateNum")) : 1;
        }
        if (rows.isEmpty() && call.param("sourceOrderNo") == null) {
            throw new Call.Fail(400, "请选择打印的商品");
        }
        String now = PayMentHandlers.now();
        List<String> orders = new ArrayList<>();
        for (JSONObject row : rows) {
            row.put("pushStatus", 1);
            row.put("printTime", now);
            if (!orders.contains(row.getString("sourceOrderNo"))) {
                orders.add(row.getString("sourceOrderNo"));
            }
        }
        int count = call.data.list("print_records").size();
        JSONObject record = new JSONObject();
        record.put("store_id", PayMentHandlers.storeOf(call.erpMember()));
        record.put("id", String.valueOf(count + 1));
        record.put("printBatchNo", String.format("PB%04d", count + 1));
        record.put("customerId", rows.isEmpty() ? null : rows.get(0).getString("customerId"));
        record.put("operator", call.erpMember().getString("member_truename"));
        record.put("printNum", call.params.containsKey("printNum") ? call.params.getIntValue("printNum") : labels);
        record.put("printType", 1);
        record.put("purchaseType", purchaseType);
        record.put("sourceOrderNos", rows.isEmpty() ? call.param("sourceOrderNo") : String.join(",", orders));
        List<String> subscripts = new ArrayList<>();
        for (int i = 1; i <= record.getIntValue("printNum"); i++) {
            subscripts.add(String.valueOf(i));
        }
        record.put("printSubscripts", JSON.toJSONString(subscripts));
        record.put("createTime", now);
        call.data.list("print_records").add(record);
        JSONObject result = new JSONObject();
        result.put("successCount", record.getIntValue("printNum"));
        result.put("failCount", 0);
        return result;
    }

    private static JSONObject goodsRow(Call call, String id) {
        for (JSONObject row : rows(call, "distribution_goods")) {
            if (row.getString("id").equals(id)) {
                return row;
            }
        }
        throw new Call.Fail(1, "采购记录不存在");
    }

    /** The store's distribution group of the key. */
    private static JSONObject group(Call call, String key) {
        for (JSONObject row : groups(call)) {
            if (key.equals(row.getString("groupKeyV1"))) {
                return row;
            }
        }
        throw new Call.Fail(1, "配货单不存在");
    }

    /** The group's returns still to be handled, of the tags (afterSaleType) asked, received or not, repriced or not, and found by the search. */
    private static List<JSONObject> afterSales(Call call) {
        String group = call.need("groupKeyV1");
        String code = call.param("code");
        int type = call.params.getIntValue("type");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : rows(call, "distribution_after_sales")) {
            if (group.equals(row.getString("groupKeyV1")) && "pending".equals(row.getString("status"))
                    && in(call, "afterSaleType", row.getIntValue("afterSaleType"))
                    && (!call.params.containsKey("isReceive") || call.params.getIntValue("isReceive") == row.getIntValue("isReceive"))
                    && (!call.params.containsKey("changeRefundPriceFlag") || call.params.getIntValue("changeRefundPriceFlag") == row.getIntValue("changeRefundPriceFlag"))
                    && (code == null || (type == 0 ? row.getString("afterSaleCode") : searched(row, type)).contains(code))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A page of the group's returns: one record per SKU and warehouse with its returned codes. */
    static JSONObject getAfterSaleUniqueCodePage(Call call) {
        List<JSONObject> records = afterSaleRecords(afterSales(call));
        JSONObject model = new JSONObject();
        model.put("sourceOrderNoCount", records.size());
        model.put("appAfterSaleSkuDataVOIPage", page(call, records));
        return ok(model);
    }

    /** The group's returns that the scanned code (or SKU, by type) finds, as the list shows them. */
    static JSONObject scanAfterSaleCode(Call call) {
        call.need("code");
        List<JSONObject> records = afterSaleRecords(afterSales(call));
        if (records.isEmpty()) {
            throw new Call.Fail(1, "未找到待处理的退货商品：" + call.param("code"));
        }
        return ok(records);
    }

    private static List<JSONObject> afterSaleRecords(List<JSONObject> rows) {
        Map<String, JSONObject> records = new LinkedHashMap<>();
        for (JSONObject row : rows) {
            JSONObject record = records.computeIfAbsent(row.getString("skuCode") + "/" + row.getString("warehouseId"), key -> {
                JSONObject r = new JSONObject();
                for (String f : new String[]{"afterSaleType", "skuCode", "spuCode", "skuName", "skuSpecs", "skuImage", "warehouseId", "warehouseName"}) {
                    r.put(f, row.get(f));
                }
                r.put("skuKey", row.get("skuCode"));
                r.put("matchStatus", 1);
                r.put("afterSaleCodeList", new JSONArray());
                r.put("refundAmount", BigDecimal.ZERO);
                return r;
            });
            JSONObject code = new JSONObject();
            for (String f : new String[]{"afterSaleCode", "afterSalePrice", "num", "refundType", "changeRefundPriceFlag", "isReceive"}) {
                code.put(f, row.get(f));
            }
            code.put("purchaseRecordId", row.get("id"));
            record.getJSONArray("afterSaleCodeList").add(code);
            record.put("num", record.getIntValue("num") + row.getIntValue("num"));
            record.put("refundNum", record.getIntValue("num"));
            record.put("refundAmount", record.getBigDecimal("refundAmount").add(refundAmount(row)));
            record.put("hasTotalAmount", record.get("refundAmount"));
        }
        return new ArrayList<>(records.values());
    }

    private static BigDecimal refundAmount(JSONObject row) {
        return row.getBigDecimal("afterSalePrice").multiply(new BigDecimal(row.getIntValue("num")));
    }

    private static JSONObject afterSale(Call call, String id) {
        for (JSONObject row : rows(call, "distribution_after_sales")) {
            if (row.getString("id").equals(id)) {
                return row;
            }
        }
        throw new Call.Fail(1, "退货记录不存在");
    }

    /**
     * Before a refund is agreed or refused: the listed returns already handled, and (for groups of dataSource 2) the
     * rest by the way they were paid, balance, credit or offline, with the amounts.
     */
    static JSONObject getRefundBefore(Call call) {
        JSONObject before = new JSONObject();
        JSONArray items = call.params.getJSONArray("confirmItemList");
        for (String way : new String[]{"refund", "balance", "credit", "offline"}) {
            before.put(way + "PurchaseRecordIds", new JSONArray());
            before.put(way + "TotalAmount", BigDecimal.ZERO);
        }
        for (int i = 0; items != null && i < items.size(); i++) {
            JSONObject row = afterSale(call, items.getJSONObject(i).getString("purchaseRecordId"));
            String way = !"pending".equals(row.getString("status")) ? "refund" : row.getString("payWay").equals("online") ? "offline" : row.getString("payWay");
            before.getJSONArray(way + "PurchaseRecordIds").add(row.getString("id"));
            before.put(way + "TotalAmount", before.getBigDecimal(way + "TotalAmount").add(refundAmount(row)));
        }
        return ok(before);
    }

    /**
     * Agrees to (confirmType 0) or refuses (1) the listed returns. An agreed return paid by balance or credit is
     * refunded there; one paid online can't be refunded here: it fails and becomes a refund to pay by QR code.
     */
    static JSONObject confirmAfterSaleRefund(Call call) {
        JSONArray items = call.params.getJSONArray("confirmItemList");
        if (items == null || items.isEmpty()) {
            throw new Call.Fail(400, "请选择商品");
        }
        boolean refuse = call.params.getIntValue("confirmType") == 1;
        JSONArray success = new JSONArray();
        JSONArray fail = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            JSONObject row = afterSale(call, items.getJSONObject(i).getString("purchaseRecordId"));
            if (!"pending".equals(row.getString("status"))) {
                fail.add(row.getString("id"));
            } else if (refuse) {
                row.put("status", "refused");
                row.put("refuseReason", call.param("refuseReason"));
                success.add(row.getString("id"));
            } else if (row.getString("payWay").equals("online")) {
                fail.add(row.getString("id"));
                if (call.data.find("refund_payables", "id", row.getString("id")) == null) {
                    JSONObject payable = new JSONObject();
                    payable.put("id", row.getString("id"));
                    payable.put("storeId", row.getLongValue("store_id"));
                    payable.put("amount", refundAmount(row));
                    call.data.list("refund_payables").add(payable);
                }
            } else {
                row.put("status", "refunded");
                success.add(row.getString("id"));
            }
        }
        JSONObject result = new JSONObject();
        result.put("successCount", success.size());
        result.put("successPurchaseRecordIds", success);
        result.put("failCount", fail.size());
        result.put("failPurchaseRecordIds", fail);
        result.put("failMsg", fail.isEmpty() ? null : "线上支付的商品需扫码退款");
        return ok(result);
    }

    /**
     * Sets (floatingType 0), raises (1) or lowers (2) the refund price of the listed returns. The refund may not
     * exceed what the customer paid, nor be below 0.01.
     */
    static JSONObject changeAfterSaleRefundPrice(Call call) {
        BigDecimal price = new BigDecimal(call.need("afterSalePrice"));
        int floating = call.params.getIntValue("floatingType");
        JSONArray ids = call.params.getJSONArray("purchaseRecordIdList");
        JSONArray changed = new JSONArray();
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject row = afterSale(call, ids.getString(i));
            BigDecimal now = row.getBigDecimal("afterSalePrice");
            BigDecimal next = floating == 0 ? price : floating == 1 ? now.add(price) : now.subtract(price);
            if (next.compareTo(row.getBigDecimal("paidPrice")) > 0) {
                throw new Call.Fail(1, "退款单价不能高于实付单价¥" + row.getBigDecimal("paidPrice").setScale(2));
            }
            if (next.compareTo(new BigDecimal("0.01")) < 0) {
                throw new Call.Fail(1, "退款单价不能低于0.01");
            }
            JSONObject item = new JSONObject();
            item.put("purchaseRecordId", row.getString("id"));
            item.put("afterSalePrice", next);
            changed.add(item);
        }
        for (int i = 0; i < changed.size(); i++) {
            JSONObject row = afterSale(call, changed.getJSONObject(i).getString("purchaseRecordId"));
            row.put("afterSalePrice", changed.getJSONObject(i).get("afterSalePrice"));
            row.put("changeRefundPriceFlag", 1);
        }
        JSONObject result = new JSONObject();
        result.put("refundPriceItemVOList", changed);
        return ok(result);
    }

    /** Notes the listed returns as received by the store (no refund); those received before count as failed. */
    static JSONObject registerSaleReceive(Call call) {
        JSONArray ids = call.params.getJSONArray("purchaseRecordIdList");
        JSONArray success = new JSONArray();
        JSONArray fail = new JSONArray();
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject row = afterSale(call, ids.getString(i));
            (row.getIntValue("isReceive") == 1 ? fail : success).add(row.getLongValue("id"));
            row.put("isReceive", 1);
        }
        JSONObject result = new JSONObject();
        result.put("successNum", success.size());
        result.put("successPurchaseRecordIdList", success);
        result.put("failNum", fail.size());
        result.put("failPurchaseRecordIdList", fail);
        result.put("failMsg", fail.isEmpty() ? null : "已收货");
        return ok(result);
    }

    /** The customer's phone numbers, each with the name it is kept under. */
    static JSONObject getContactNumbers(Call call) {
        String customerId = call.need("customerId");
        JSONArray contacts = new JSONArray();
        for (JSONObject customer : rows(call, "customers")) {
            if (customerId.equals(customer.getString("id"))) {
                JSONObject contact = new JSONObject();
                contact.put("userName", customer.get("customerName"));
                contact.put("mobile", customer.get("phoneNumber"));
                contacts.add(contact);
            }
        }
        return ok(contacts);
    }

    /** The customers a group's goods are for (erpCodeUuid), each with the number of its goods in the group. */
    static JSONObject getErpCodeCustomerList(Call call) {
        return ok(byErpCustomer(groupGoods(call, call.need("groupKeyV1")), STATUS_FIELDS));
    }

    /** The same for the goods of the list's tab that pass its search and filters, with their number in the tab. */
    static JSONObject getErpCodeCustomerCount(Call call) {
        return ok(byErpCustomer(goods(call), statusField(call)));
    }

    /** All the goods of the group, in every state. */
    private static List<JSONObject> groupGoods(Call call, String key) {
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject row : rows(call, "distribution_goods")) {
            if (key.equals(row.getString("groupKeyV1"))) {
                goods.add(row);
            }
        }
        return goods;
    }

    /** The goods' customers (erpCodeUuid) with their name and account, each with the number of its goods in the fields. */
    private static List<JSONObject> byErpCustomer(List<JSONObject> goods, String... fields) {
        Map<String, JSONObject> customers = new LinkedHashMap<>();
        for (JSONObject row : goods) {
            JSONObject customer = customers.computeIfAbsent(row.getString("erpCodeUuid"), id -> {
                JSONObject c = new JSONObject();
                c.put("customerId", id);
                c.put("customerName", row.get("invoiceName"));
                c.put("invoiceName", row.get("invoiceName"));
                c.put("erpCustomerAccount", row.get("erpCustomerAccount"));
                return c;
            });
            customer.put("num", customer.getIntValue("num") + sum(List.of(row), fields));
        }
        return new ArrayList<>(customers.values());
    }

    /** A group's goods by the customer they are for (erpCodeUuid): one row each, with its counts and amounts as the group's. */
    static JSONObject getDainaSubList(Call call) {
        JSONObject group = group(call, call.need("groupKeyV1"));
        List<JSONObject> goods = groupGoods(call, group.getString("groupKeyV1"));
        List<JSONObject> subs = new ArrayList<>();
        for (JSONObject customer : byErpCustomer(goods)) {
            JSONObject sub = new JSONObject();
            for (String field : new String[]{"customerId", "groupKeyV1", "groupType", "dataType", "dataSource", "warehouseId", "warehouseName", "carHailing"}) {
                sub.put(field, group.get(field));
            }
            sub.put("erpCodeUuid", customer.get("customerId"));
            sub.put("customerName", customer.get("customerName"));
            sub.put("invoiceName", customer.get("invoiceName"));
            sub.put("erpCustomerAccount", customer.get("erpCustomerAccount"));
            putCounts(sub, goods, row -> customer.getString("customerId").equals(row.getString("erpCodeUuid")));
            subs.add(sub);
        }
        return ok(subs);
    }

    /** The group's goods of the chosen states (purchaseStatusType, -1 the returns) as the goods list has them, as a workbook. */
    static byte[] exportPurchase(Call call) {
        List<Object> states = call.params.getJSONArray("purchaseStatusType");
        String[] names = {"待配", "已配", "异常", "订单取消"};
        List<List<Object>> rows = new ArrayList<>();
        for (Object state : states == null ? List.of() : states) {
            int status = ((Number) state).intValue();
            if (status == -1) {
                for (JSONObject row : afterSales(call)) {
                    rows.add(Arrays.asList("退货", row.getString("afterSaleCode"), row.getString("skuCode"), row.getString("skuName"), row.getString("skuSpecs"),
                            row.getString("warehouseName"), row.getIntValue("num"), row.getBigDecimal("afterSalePrice")));
                }
            } else {
                call.params.put("purchaseStatusType", status);
                for (JSONObject row : goods(call)) {
                    rows.add(Arrays.asList(names[status], row.getString("sourceOrderNo"), row.getString("skuCode"), row.getString("skuName"), row.getString("skuSpecs"),
                            row.getString("warehouseName"), row.getIntValue(STATUS_FIELDS[status]), row.getBigDecimal("purchasePrice")));
                }
            }
        }
        return xlsx(List.of("状态", "唯一码/单号", "商品编码", "商品名称", "颜色规格", "仓库", "数量", "单价"), rows);
    }

    /** The receive records of the tab (one customer's trades, when customerId is given) as a workbook. */
    static byte[] exportPayTrade(Call call) {
        List<List<Object>> rows = new ArrayList<>();
        for (JSONObject row : receiveRecords(call)) {
            rows.add(Arrays.asList(row.getString("invoiceName"), row.getString("erpCustomerAccount"), row.getString("tradeNo"), row.getString("payTime"),
                    row.getIntValue("goodsCount"), row.getBigDecimal("totalAmount")));
        }
        return xlsx(List.of("客户", "客户账号", "收货单号", "收货时间", "件数", "金额"), rows);
    }

    /** One customer's picking batches in the range, as the list has them, as a workbook. */
    static byte[] exportPickingCustomer(Call call) {
        List<List<Object>> rows = new ArrayList<>();
        for (JSONObject row : pickingBatches(call)) {
            rows.add(Arrays.asList(row.getString("batchNo"), row.getString("invoiceName"), row.getString("erpCustomerAccount"), row.getString("createTime"),
                    row.getIntValue("allocationSumNum"), row.getBigDecimal("allocationSumAmount"), row.getIntValue("waitPickUpNum")));
        }
        return xlsx(List.of("批次号", "客户", "客户账号", "配货时间", "配货数量", "配货金额", "待提货数量"), rows);
    }

    /** The goods of the batch (or of the customer's batches), as the detail has them, as a workbook. */
    static byte[] exportPickingRecordDetail(Call call) {
        List<List<Object>> rows = new ArrayList<>();
        for (Object o : pickingGoods(call)) {
            JSONObject row = (JSONObject) o;
            rows.add(Arrays.asList(row.getString("batchNo"), row.getString("skuCode"), row.getString("skuName"), row.getString("skuSpec"), row.getBigDecimal("price"),
                    row.getJSONArray("sourceOrderNoList").getJSONObject(0).getIntValue("allocationNum"), row.getIntValue("num"), row.getBigDecimal("totalAmount")));
        }
        return xlsx(List.of("批次号", "商品编码", "商品名称", "颜色规格", "单价", "配货数量", "已提货数量", "金额"), rows);
    }

    private static int sum(List<JSONObject> rows, String... fields) {
        int sum = 0;
        for (JSONObject row : rows) {
            for (String field : fields) {
                sum += row.getIntValue(field);
            }
        }
        return sum;
    }

    /** The trade of the tradeNo; with erpCustomerId, with only its goods for that customer (erpCodeUuid). */
    private static JSONObject trade(Call call) {
        String tradeNo = call.need("tradeNo");
        String customer = call.param("erpCustomerId");
        for (JSONObject trade : rows(call, "pay_trades")) {
            if (tradeNo.equals(trade.getString("tradeNo"))) {
                JSONObject chosen = (JSONObject) trade.clone();
                chosen.put("goods", new JSONArray());
                for (Object goods : trade.getJSONArray("goods")) {
                    if (customer == null || customer.equals(((JSONObject) goods).getString("erpCodeUuid"))) {
                        chosen.getJSONArray("goods").add(goods);
                    }
                }
                return chosen;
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
                && (call.param("groupKeyV1") == null || call.param("groupKeyV1").equals(row.getString("groupKeyV1")))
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
    private static boolean in(Call call, String param, Object value) {
        JSONArray values = call.params.getJSONArray(param);
        return values == null || values.isEmpty() || values.contains(value);
    }

    /**
     * The store's customer groups, each with its counts and amounts of goods to distribute, distributed, with an
     * exception, cancelled and returned as its goods stand now, and the unmanned cars called for it (by posBusinessKey):
     * how many, how many were sent off, and callCarStatus 1 none at hand, 2 one on its way, 3 one at the store.
     */
    private static List<JSONObject> groups(Call call) {
        List<JSONObject> groups = rows(call, "distributions");
        List<JSONObject> goods = rows(call, "distribution_goods");
        for (JSONObject group : groups) {
            String key = group.getString("groupKeyV1");
            putCounts(group, goods, row -> key.equals(row.getString("groupKeyV1")));
            int refunds = 0;
            BigDecimal refundAmount = BigDecimal.ZERO;
            for (JSONObject row : rows(call, "distribution_after_sales")) {
                if (key.equals(row.getString("groupKeyV1")) && "pending".equals(row.getString("status"))) {
                    refunds += row.getIntValue("num");
                    refundAmount = refundAmount.add(refundAmount(row));
                }
            }
            group.put("refundNum", refunds);
            group.put("refundAmount", refundAmount);
            int called = 0;
            int departed = 0;
            JSONObject waiting = null;
            for (int i = 0; i < call.data.list("carOrders").size(); i++) {
                JSONObject order = call.data.list("carOrders").getJSONObject(i);
                if (key.equals(order.getString("posBusinessKey")) && order.getIntValue("status") != 50) {
                    called++;
                    departed += order.containsKey("departRequested") ? 1 : 0;
                    waiting = order.getIntValue("status") >= 40 ? waiting : order;
                }
            }
            group.put("callCarNum", called);
            group.put("departCarNum", departed);
            group.put("callCarStatus", waiting == null ? 1 : waiting.getIntValue("status") == 30 ? 3 : 2);
            group.put("carCode", waiting == null ? null : waiting.get("vehicleNo"));
            group.put("cageBeenOpenedFlag", waiting != null && waiting.getBooleanValue("cageOpen"));
        }
        return groups;
    }

    /** Puts the number and amount of the goods that pass the test to distribute, distributed, with an exception and cancelled. */
    private static void putCounts(JSONObject target, List<JSONObject> goods, Predicate<JSONObject> test) {
        String[][] counts = {{"unDistributionNum", "noDistributionNum", "unDistributionAmount"}, {"distributionNum", "distributionNum", "distributionAmount"},
                {"expNum", "expNum", "expAmount"}, {"cancelNum", "cancelNum", "cancelAmount"}};
        for (String[] count : counts) {
            int num = 0;
            BigDecimal amount = BigDecimal.ZERO;
            for (JSONObject row : goods) {
                if (test.test(row)) {
                    num += row.getIntValue(count[0]);
                    amount = amount.add(row.getBigDecimal("purchasePrice").multiply(new BigDecimal(row.getIntValue(count[0]))));
                }
            }
            target.put(count[1], num);
            target.put(count[2], amount);
        }
    }

    /** The rows of the logged-in store, in a list of the data. */
    private static List<JSONObject> rows(Call call, String list) {
        String storeId = PayMentHandlers.storeOf(call.erpMember());
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < call.data.list(list).size(); i++) {
            JSONObject row = call.data.list(list).getJSONObject(i);
            if (row.containsKey("daysAgo")) {
                row.put("createTime", LocalDate.now().minusDays(row.getIntValue("daysAgo")) + " " + row.getString("time"));
                row.remove("daysAgo");
            }
            if (list.equals("distribution_after_sales") && "pending".equals(row.getString("status")) && paidByCode(call, row.getString("id"))) {
                row.put("status", "refunded");
            }
            if (storeId.equals(row.getString("store_id"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Whether a refund QR code for the return (after-sale, with its id) has been paid. */
    private static boolean paidByCode(Call call, String id) {
        for (int i = 0; i < call.data.list("pay_qrcodes").size(); i++) {
            JSONObject code = call.data.list("pay_qrcodes").getJSONObject(i);
            if ("afterSale".equals(code.getString("kind")) && code.getIntValue("state") == 3 && code.getJSONArray("ids") != null && code.getJSONArray("ids").contains(id)) {
                return true;
            }
        }
        return false;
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
