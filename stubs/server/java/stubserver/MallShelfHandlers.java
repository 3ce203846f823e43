/*
 * Answers the mall shelf calls from the shared data: each PHP route first checks through store
 * that the caller's store matches merchant_store_id, then reads or edits rows of lists such as
 * mall_goods_classes, mall_spec_values and mall_goods in place. Class lookups walk the nested
 * children tree to a root-to-class path; addGoods stores a goods with published false and SKU ids
 * of commonId times 100 plus a running number, which later calls find by goods_commonid and store
 * until publishGoods puts it on sale or deleteGoods removes it. The two erp-pos routes work on the
 * ai_tasks batches, building a zip record or reordering taskImages by the sort values sent.
 */
package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.PHP;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Putting AI images on the mall shelf (AIGenerateImageMiners, the new-goods calls): the platform's goods classes
 * with each class's attributes, the colours and sizes (platform ones plus those a store adds), the store's own
 * classes, new goods kept as a preview until published (or discarded), their SKU prices, and the image zip of the
 * library batches.
 */
class MallShelfHandlers {

    static void register(StubServer server) {
        server.route("GET", PHP + "/merchant_app/goods/goods_class_list", MallShelfHandlers::getGoodsClassList);
        server.route("GET", PHP + "/merchant_app/store_goods_class/class_list", MallShelfHandlers::getStoreGoodsClassList);
        server.route("GET", PHP + "/merchant_app/goods/add_goods_page", MallShelfHandlers::getAddGoodsPage);
        server.route("POST", PHP + "/merchant_app/goods/add_spec", MallShelfHandlers::addSpec);
        server.route("POST", PHP + "/merchant_app/goods/add_goods", MallShelfHandlers::addGoods);
        server.route("POST", PHP + "/merchant_app/goods/update_imageresource", MallShelfHandlers::updateImageResource);
        server.route("GET", PHP + "/merchant_app/goods/goods_detail", MallShelfHandlers::getGoodsDetail);
        server.route("POST", PHP + "/merchant_app/goods/update_sku_price", MallShelfHandlers::updateSkuPrice);
        server.route("POST", PHP + "/merchant_app/goods/publish_goods", MallShelfHandlers::publishGoods);
        server.route("POST", PHP + "/merchant_app/goods/delete_goods", MallShelfHandlers::deleteGoods);
        server.route("POST", JAVA + "/erp-pos/sanshengai/batch/download/zip", MallShelfHandlers::downloadZipBatch);
        server.route("POST", JAVA + "/erp-pos/sanshengai/update/sort", MallShelfHandlers::updateSort);
    }

    /** The caller's store id, which must be the merchant_store_id sent. */
    static String store(Call call) {
        String storeId = PayMentHandlers.storeOf(call.member());
        if (!storeId.equals(call.need("merchant_store_id"))) {
            throw new Call.Fail(403, "无权操作该店铺");
        }
        return storeId;
    }

    static JSONObject getGoodsClassList(Call call) {
        store(call);
        return ok(call.data.list("mall_goods_classes"));
    }

    static JSONObject getStoreGoodsClassList(Call call) {
        String storeId = store(call);
        JSONArray classes = new JSONArray();
        for (int i = 0; i < call.data.list("mall_store_classes").size(); i++) {
            JSONObject row = call.data.list("mall_store_classes").getJSONObject(i);
            if (storeId.equals(row.getString("store_id"))) {
                classes.add(row);
            }
        }
        return ok(classes);
    }

    /** The path of classes from a root down to the class with the id, or null. */
    static List<JSONObject> classPath(JSONArray classes, int id) {
        for (int i = 0; classes != null && i < classes.size(); i++) {
            JSONObject goodsClass = classes.getJSONObject(i);
            List<JSONObject> path;
            if (goodsClass.getIntValue("gc_id") == id) {
                path = new ArrayList<>();
            } else {
                path = classPath(goodsClass.getJSONArray("children"), id);
                if (path == null) {
                    continue;
                }
            }
            path.add(0, goodsClass);
            return path;
        }
        return null;
    }

    /** The platform's values of a spec (1 colour, 15 size) and the store's own, in their order. */
    static JSONArray specValues(Call call, String storeId, int spId) {
        JSONArray values = new JSONArray();
        for (int i = 0; i < call.data.list("mall_spec_values").size(); i++) {
            JSONObject row = call.data.list("mall_spec_values").getJSONObject(i);
            String owner = row.getString("store_id");
            if (row.getIntValue("sp_id") == spId && ("0".equals(owner) || storeId.equals(owner))) {
                JSONObject value = (JSONObject) row.clone();
                value.remove("sp_id");
                values.add(value);
            }
        }
        return values;
    }

    /** What a new goods of a class is made of: the class path, its attributes, and the colours and sizes. */
    static JSONObject getAddGoodsPage(Call call) {
        String storeId = store(call);
        int classId = Integer.parseInt(call.need("class_id"));
        List<JSONObject> path = classPath(call.data.list("mall_goods_classes"), classId);
        if (path == null) {
            throw new Call.Fail(400, "商品类目不存在");
        }
        JSONObject goodsClass = new JSONObject();
        goodsClass.put("gc_id", classId);
        for (int level = 0; level < 3; level++) {
            goodsClass.put("gc_id_" + (level + 1), level < path.size() ? path.get(level).getIntValue("gc_id") : 0);
        }
        goodsClass.put("gc_tag_name", path.get(path.size() - 1).getString("gc_name"));
        goodsClass.put("gc_tag_value", path.get(path.size() - 1).getString("gc_name"));
        goodsClass.put("type_id", path.get(path.size() - 1).getIntValue("type_id"));
        JSONArray attrs = new JSONArray();
        for (int i = 0; i < call.data.list("mall_class_attrs").size(); i++) {
            JSONObject attr = call.data.list("mall_class_attrs").getJSONObject(i);
            if (attr.getIntValue("class_id") == classId) {
                attr = (JSONObject) attr.clone();
                attr.remove("class_id");
                attrs.add(attr);
            }
        }
        JSONObject specs = new JSONObject();
        specs.put("1", spec("颜色", specValues(call, storeId, 1)));
        specs.put("15", spec("尺码", specValues(call, storeId, 15)));
        JSONObject page = new JSONObject();
        page.put("goods_class", goodsClass);
        page.put("goods_class_id", classId);
        page.put("attr_list", attrs);
        page.put("spec_list", specs);
        page.put("service", "");
        page.put("sign_i", 0);
        return ok(page);
    }

    static JSONObject spec(String name, JSONArray values) {
        JSONObject spec = new JSONObject();
        spec.put("sp_name", name);
        spec.put("value", values);
        return spec;
    }

    /**
     * Adds the store's own colours or sizes (spec, a JSON text {"1": [names]}); a name the store already has (its
     * own or the platform's) is answered with the value it has.
     */
    static JSONObject addSpec(Call call) {
        String storeId = store(call);
        JSONObject sent = JSON.parseObject(call.need("spec"));
        JSONObject added = new JSONObject();
        for (String spId : sent.keySet()) {
            JSONArray items = new JSONArray();
            for (Object name : sent.getJSONArray(spId)) {
                String valueName = String.valueOf(name).trim();
                if (valueName.isEmpty()) {
                    throw new Call.Fail(400, "规格值不能为空");
                }
                JSONObject value = null;
                for (Object known : specValues(call, storeId, Integer.parseInt(spId))) {
                    if (valueName.equalsIgnoreCase(((JSONObject) known).getString("sp_value_name"))) {
                        value = (JSONObject) known;
                    }
                }
                if (value == null) {
                    value = new JSONObject();
                    value.put("store_id", storeId);
                    value.put("sp_id", Integer.parseInt(spId));
                    value.put("sp_value_id", 1000 + call.data.list("mall_spec_values").size() + 1);
                    value.put("sp_value_name", valueName);
                    value.put("sp_value_color", "0");
                    value.put("sp_value_sort", 99);
                    value.put("cancustom", 1);
                    call.data.list("mall_spec_values").add(value);
                }
                JSONObject item = new JSONObject();
                item.put("id", value.getIntValue("sp_value_id"));
                item.put("name", value.getString("sp_value_name"));
                items.add(item);
            }
            added.put(spId, items);
        }
        return ok(added);
    }

    static BigDecimal price(String text, String what) {
        try {
            BigDecimal price = new BigDecimal(text).setScale(2, BigDecimal.ROUND_HALF_UP);
            if (price.compareTo(new BigDecimal("0.01")) >= 0) {
                return price;
            }
        } catch (RuntimeException e) {
            // answered below
        }
        throw new Call.Fail(400, what + "需大于0");
    }

    /**
     * Makes a goods of the store as a preview (not yet on sale): one SKU per colour and size of spec (a JSON text
     * keyed "i_" + colour id + size id), or a single SKU when it has none; the images by colour (img).
     */
    static JSONObject addGoods(Call call) {
        String storeId = store(call);
        String name = call.need("g_name").trim();
        if (name.codePointCount(0, name.length()) < 3 || name.codePointCount(0, name.length()) > 50) {
            throw new Call.Fail(400, "商品标题需为3-50个字");
        }
        int classId = call.params.getIntValue("cate_id");
        if (classPath(call.data.list("mall_goods_classes"), classId) == null) {
            throw new Call.Fail(400, "商品类目不存在");
        }
        BigDecimal price = price(call.need("g_price"), "商品价格");
        List<JSONObject> goodsList = call.data.list("mall_goods").toJavaList(JSONObject.class);
        long commonId = 9001 + goodsList.size();
        JSONObject goods = new JSONObject();
        goods.put("store_id", storeId);
        goods.put("goods_commonid", commonId);
        goods.put("goods_name", name);
        goods.put("goods_jingle", call.param("g_jingle"));
        goods.put("goods_serial", call.need("g_serial"));
        goods.put("gc_id", classId);
        goods.put("gc_name", call.param("cate_name"));
        goods.put("sgcate_id", JSON.parseArray(call.param("sgcate_id") == null ? "[]" : call.param("sgcate_id")));
        goods.put("attr", JSON.parseArray(call.param("attr") == null ? "[]" : call.param("attr")));
        goods.put("img", JSON.parseObject(call.param("img") == null || call.param("img").isEmpty() ? "{}" : call.param("img"), java.util.LinkedHashMap.class));
        goods.put("goods_body", call.param("g_body"));
        goods.put("goods_state", 0);
        goods.put("published", false);
        JSONArray skus = new JSONArray();
        JSONObject spec = JSON.parseObject(call.param("spec") == null || call.param("spec").isEmpty() ? "{}" : call.param("spec"));
        for (String key : spec.keySet()) {
            JSONObject sent = spec.getJSONObject(key);
            JSONObject values = sent.getJSONObject("sp_value");
            JSONObject sku = new JSONObject();
            sku.put("goods_id", commonId * 100 + skus.size() + 1);
            sku.put("color_id", sent.getIntValue("color"));
            sku.put("color_name", values == null ? "" : values.getString(sent.getString("color")));
            sku.put("size_name", values == null ? "" : values.getString(sent.getString("size")));
            sku.put("price", price(sent.getString("price"), "SKU价格").toPlainString());
            sku.put("marketprice", sent.getString("marketprice"));
            sku.put("goods_storage", sent.getIntValue("stock"));
            sku.put("goods_state", sent.getIntValue("goods_state"));
            skus.add(sku);
        }
        if (skus.isEmpty()) {
            JSONObject sku = new JSONObject();
            sku.put("goods_id", commonId * 100 + 1);
            sku.put("color_id", 0);
            sku.put("color_name", "");
            sku.put("size_name", "");
            sku.put("price", price.toPlainString());
            sku.put("marketprice", call.param("g_marketprice"));
            sku.put("goods_storage", call.params.getIntValue("g_storage"));
            sku.put("goods_state", 1);
            skus.add(sku);
        }
        goods.put("sku_list", skus);
        call.data.list("mall_goods").add(goods);
        JSONObject added = new JSONObject();
        added.put("goods_commonid", commonId);
        return ok(added);
    }

    /** One goods of the caller's store, by goods_commonid. */
    static JSONObject goods(Call call, String storeId) {
        long commonId = Long.parseLong(call.need("goods_commonid"));
        for (int i = 0; i < call.data.list("mall_goods").size(); i++) {
            JSONObject goods = call.data.list("mall_goods").getJSONObject(i);
            if (goods.getLongValue("goods_commonid") == commonId && storeId.equals(goods.getString("store_id"))) {
                return goods;
            }
        }
        throw new Call.Fail(400, "商品不存在");
    }

    static JSONObject updateImageResource(Call call) {
        JSONObject goods = goods(call, store(call));
        goods.put("image_resource", call.need("g_imageresource1"));
        return ok(null);
    }

    /** The goods with its SKUs, its images by colour and its price range. */
    static JSONObject getGoodsDetail(Call call) {
        JSONObject goods = goods(call, store(call));
        BigDecimal min = null;
        BigDecimal max = null;
        for (Object sku : goods.getJSONArray("sku_list")) {
            BigDecimal price = new BigDecimal(((JSONObject) sku).getString("price"));
            min = min == null || price.compareTo(min) < 0 ? price : min;
            max = max == null || price.compareTo(max) > 0 ? price : max;
        }
        JSONObject detail = new JSONObject(true);
        detail.put("goods_commonid", goods.getLongValue("goods_commonid"));
        detail.put("goods_name", goods.getString("goods_name"));
        detail.put("goods_state", goods.getBooleanValue("published") ? 1 : 0);
        detail.put("price_min", min == null ? "0.00" : min.toPlainString());
        detail.put("price_max", max == null ? "0.00" : max.toPlainString());
        detail.put("img", goods.get("img"));
        detail.put("sku_list", goods.getJSONArray("sku_list"));
        return ok(detail);
    }

    /** Sets the price of the store's SKUs named (goods_id, ids joined with commas); answers the ids changed. */
    static JSONObject updateSkuPrice(Call call) {
        String storeId = store(call);
        BigDecimal price = price(call.need("price"), "供货价");
        List<String> ids = java.util.Arrays.asList(call.need("goods_id").split(","));
        List<String> changed = new ArrayList<>();
        for (int i = 0; i < call.data.list("mall_goods").size(); i++) {
            JSONObject goods = call.data.list("mall_goods").getJSONObject(i);
            if (!storeId.equals(goods.getString("store_id"))) {
                continue;
            }
            for (Object item : goods.getJSONArray("sku_list")) {
                JSONObject sku = (JSONObject) item;
                if (ids.contains(sku.getString("goods_id"))) {
                    sku.put("price", price.toPlainString());
                    changed.add(sku.getString("goods_id"));
                }
            }
        }
        if (changed.isEmpty()) {
            throw new Call.Fail(400, "未找到需要修改的SKU");
        }
        JSONObject result = new JSONObject();
        result.put("goods_id", String.join(",", changed));
        result.put("price", price.toPlainString());
        return ok(result);
    }

    static JSONObject publishGoods(Call call) {
        JSONObject goods = goods(call, store(call));
        goods.put("published", true);
        goods.put("goods_state", 1);
        return ok(null);
    }

    static JSONObject deleteGoods(Call call) {
        JSONObject goods = goods(call, store(call));
        call.data.list("mall_goods").remove(goods);
        return ok(null);
    }

    /** A zip of the images of library batches (items: batchNo and the name of its colour); answers its address. */
    static JSONObject downloadZipBatch(Call call) {
        JSONArray items = AIGenerateImageHandlers.list(call, "items");
        JSONArray files = new JSONArray();
        for (Object item : items) {
            String batchNo = ((JSONObject) item).getString("batchNo");
            List<JSONObject> batch = WholesaleOrderPlacementHandlers.rows(call, "ai_tasks", row -> row.getString("batchNo").equals(batchNo));
            if (batch.isEmpty()) {
                throw new Call.Fail(400, "任务不存在：" + batchNo);
            }
            for (Object image : batch.get(0).getJSONArray("taskImages")) {
                files.addAll(((JSONObject) image).getJSONArray("images"));
            }
        }
        JSONObject zip = new JSONObject();
        zip.put("name", call.param("zipName"));
        zip.put("files", files);
        zip.put("url", call.url("/zips/" + (call.data.list("ai_zips").size() + 1) + ".zip"));
        call.data.list("ai_zips").add(zip);
        return ok(zip.getString("url"));
    }

    /** Puts the images (items: taskId and sort) of the store's batches in the order sent. */
    static JSONObject updateSort(Call call) {
        JSONArray items = AIGenerateImageHandlers.list(call, "items");
        java.util.Map<String, Integer> sorts = new java.util.HashMap<>();
        for (Object item : items) {
            sorts.put(((JSONObject) item).getString("taskId"), ((JSONObject) item).getIntValue("sort"));
        }
        boolean found = false;
        for (JSONObject batch : WholesaleOrderPlacementHandlers.rows(call, "ai_tasks", row -> true)) {
            List<JSONObject> images = batch.getJSONArray("taskImages").toJavaList(JSONObject.class);
            if (images.stream().noneMatch(image -> sorts.containsKey(image.getString("taskId")))) {
                continue;
            }
            found = true;
            images.sort(java.util.Comparator.comparingInt(image -> sorts.getOrDefault(image.getString("taskId"), Integer.MAX_VALUE)));
            batch.put("taskImages", new JSONArray(new ArrayList<>(images)));
        }
        if (!found) {
            throw new Call.Fail(400, "任务不存在");
        }
        return ok(null);
    }
}
