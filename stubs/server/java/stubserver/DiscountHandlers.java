package stubserver;

import static stubserver.PayMentHandlers.EXT;
import static stubserver.PayMentHandlers.rows;
import static stubserver.PayMentHandlers.storeOf;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's DiscountMiners (com.pririvel.seller.service): members' requests for a member price on the store's
 * goods. Each SKU of a request has its own verifyStatus: 1 to audit, 2 in use, 3 refused, 4 revoked, and the time it
 * last changed (updateTime); a request shows the latest of its own time and those of the SKUs it shows.
 */
class DiscountHandlers {
    private static final String VIP = EXT + "/api/seller/audit/vipPrice";

    static void register(StubServer server) {
        PayMentHandlers.datesOf(server.data().list("vip_price_requests"));
        server.route("GET", VIP + "/counts", DiscountHandlers::queryVipPriceCounts);
        server.route("GET", VIP + "/goods/pageList", DiscountHandlers::queryVipPriceGoodsPage);
        server.route("POST", VIP + "/goods/audit", DiscountHandlers::auditVipPriceGoods);
        server.route("POST", VIP + "/goods/invalid", DiscountHandlers::invalidVipPriceGoods);
    }

    /** Requests with goods to audit, and store discounts to audit. */
    static JSONObject queryVipPriceCounts(Call call) {
        String store = storeOf(call.member());
        JSONObject counts = new JSONObject();
        counts.put("goodsCount", String.valueOf(requests(call, store, 1, null).size()));
        counts.put("storeCount", String.valueOf(rows(call, "vip_store_requests", store, r -> r.getIntValue("verifyStatus") == 1).size()));
        return ok(counts);
    }

    /** The requests with SKUs in that status, each cut down to them; keyword matches the member or a goods name. */
    static JSONObject queryVipPriceGoodsPage(Call call) {
        int status = Integer.parseInt(call.need("verifyStatus"));
        return PayMentHandlers.nodePage(call, requests(call, storeOf(call.member()), status, call.param("keyword")));
    }

    /**
     * Agrees to the SKUs of successList (per colour: successIds and the vipPrice agreed) and refuses those of
     * failIds, with remark; every one must still be waiting.
     */
    static JSONObject auditVipPriceGoods(Call call) {
        Map<Integer, JSONObject> skus = skus(call, 1);
        Map<Integer, String> agreed = new HashMap<>();
        String success = call.param("successList");
        if (success != null && success.startsWith("[{")) {
            for (Object entry : JSON.parseArray(success)) {
                JSONObject colour = (JSONObject) entry;
                for (Object id : colour.getJSONArray("successIds")) {
                    agreed.put(Integer.valueOf(String.valueOf(id)), colour.getString("vipPrice"));
                }
            }
        }
        List<Integer> refused = ids(call.param("failIds"));
        if (agreed.isEmpty() && refused.isEmpty()) {
            throw new Call.Fail(400, "请选择审核的花型");
        }
        for (int id : agreed.keySet()) {
            sku(skus, id);
        }
        for (int id : refused) {
            sku(skus, id);
        }
        for (Map.Entry<Integer, String> entry : agreed.entrySet()) {
            skus.get(entry.getKey()).put("verifyStatus", 2);
            skus.get(entry.getKey()).put("vipPrice_fmt", entry.getValue());
            skus.get(entry.getKey()).put("updateTime", PayMentHandlers.now());
        }
        for (int id : refused) {
            skus.get(id).put("verifyStatus", 3);
            skus.get(id).put("remark", call.param("remark"));
            skus.get(id).put("updateTime", PayMentHandlers.now());
        }
        return ok(null);
    }

    /** Revokes member prices in use (a comma list of goodsVipId). */
    static JSONObject invalidVipPriceGoods(Call call) {
        Map<Integer, JSONObject> skus = skus(call, 2);
        List<Integer> ids = ids(call.need("invalidIds"));
        for (int id : ids) {
            sku(skus, id);
        }
        for (int id : ids) {
            skus.get(id).put("verifyStatus", 4);
            skus.get(id).put("updateTime", PayMentHandlers.now());
        }
        return ok(null);
    }

    private static JSONObject sku(Map<Integer, JSONObject> skus, int id) {
        if (!skus.containsKey(id)) {
            throw new Call.Fail(1, "会员价已处理，请刷新");
        }
        return skus.get(id);
    }

    /** The store's SKUs in that status, by goodsVipId. */
    private static Map<Integer, JSONObject> skus(Call call, int status) {
        Map<Integer, JSONObject> skus = new HashMap<>();
        for (JSONObject request : rows(call, "vip_price_requests", storeOf(call.member()), r -> true)) {
            for (JSONObject goods : objects(request.getJSONArray("goodsList"))) {
                for (JSONObject colour : objects(goods.getJSONArray("goodsColorList"))) {
                    for (JSONObject sku : objects(colour.getJSONArray("goodsSkuList"))) {
                        if (sku.getIntValue("verifyStatus") == status) {
                            skus.put(sku.getIntValue("goodsVipId"), sku);
                        }
                    }
                }
            }
        }
        return skus;
    }

    static List<JSONObject> requests(Call call, String store, int status, String keyword) {
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject request : rows(call, "vip_price_requests", store, r -> true)) {
            JSONObject row = (JSONObject) request.clone();
            JSONArray goodsList = new JSONArray();
            String remark = null;
            boolean named = keyword == null || keyword.isEmpty() || request.getString("vipAccount").contains(keyword);
            for (JSONObject goods : objects(request.getJSONArray("goodsList"))) {
                JSONArray colours = new JSONArray();
                for (JSONObject colour : objects(goods.getJSONArray("goodsColorList"))) {
                    JSONArray skus = new JSONArray();
                    for (JSONObject sku : objects(colour.getJSONArray("goodsSkuList"))) {
                        if (sku.getIntValue("verifyStatus") == status) {
                            JSONObject shownSku = (JSONObject) sku.clone();
                            remark = remark == null ? (String) shownSku.remove("remark") : remark;
                            if (sku.getString("updateTime") != null && sku.getString("updateTime").compareTo(row.getString("updateTime")) > 0) {
                                row.put("updateTime", sku.getString("updateTime"));
                            }
                            skus.add(shownSku);
                        }
                    }
                    if (!skus.isEmpty()) {
                        JSONObject shownColour = (JSONObject) colour.clone();
                        shownColour.put("goodsSkuList", skus);
                        shownColour.put("colorNum", String.valueOf(skus.size()));
                        if (skus.getJSONObject(0).get("vipPrice_fmt") != null) {
                            shownColour.put("vipPrice_fmt", skus.getJSONObject(0).get("vipPrice_fmt"));
                        }
                        colours.add(shownColour);
                    }
                }
                if (!colours.isEmpty() && (named || goods.getString("goodsName").contains(keyword))) {
                    JSONObject shownGoods = (JSONObject) goods.clone();
                    shownGoods.put("goodsColorList", colours);
                    goodsList.add(shownGoods);
                }
            }
            if (!goodsList.isEmpty()) {
                row.put("goodsList", goodsList);
                row.put("remark", remark);
                shown.add(row);
            }
        }
        return shown;
    }

    private static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.size(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    /** The numbers of a list as the app sends it: "11,12" or "[11, 12]". */
    private static List<Integer> ids(String list) {
        List<Integer> ids = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(list == null ? "" : list);
        while (m.find()) {
            ids.add(Integer.valueOf(m.group()));
        }
        return ids;
    }
}
