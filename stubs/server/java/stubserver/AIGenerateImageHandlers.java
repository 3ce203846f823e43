/*
 * Answers the app's AI image requests from in-memory lists in call.data: register maps each path
 * to a handler, and the handlers read and change the same tables (ai_points, ai_tasks,
 * ai_point_records, uploads). Submitting a task goes through points(), which finds or creates the
 * store's account, then prices count images from ai_point_costs. For example, generationCount 2
 * with 3 references and 2 angles gives 2 × 3 × 2 = 12 images, so a cost of 5 makes the price 60.
 * The task is refused if the balance is below that or if no source URL was sent. Otherwise the
 * price is deducted, a batch is stored whose images cycle through the source URLs, and record()
 * logs the negative change. The task and record pages reverse the stored order before paging, and
 * the delete and merge handlers remove rows from that same ai_tasks list.
 */
package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** The app's AIGenerateImageMiners (com.pririvel.seller.service): the AI tools' white list, image tasks and points. */
class AIGenerateImageHandlers {

    static void register(StubServer server) {
        server.route("GET", JAVA + "/zjf-wms/whiteList/getListByKey", AIGenerateImageHandlers::getWhiteListByKey);
        server.route("GET", JAVA + "/erp-pos/sanshengai/actionEnum", AIGenerateImageHandlers::getActionEnum);
        server.route("GET", JAVA + "/erp-pos/sanshengai/actions/options", AIGenerateImageHandlers::getActionOptions);
        server.route("POST", JAVA + "/erp-pos/sanshengai/points/check", AIGenerateImageHandlers::checkPoints);
        server.route("POST", JAVA + "/erp-pos/sanshengai/task/submit/product_retake", call -> submit(call, "product_retake"));
        server.route("POST", JAVA + "/erp-pos/sanshengai/task/submit/material_transform_AA", call -> submit(call, "material_transform_AA"));
        server.route("POST", JAVA + "/erp-pos/sanshengai/task/submit/material_transform_AB", call -> submit(call, "material_transform_AB"));
        server.route("POST", JAVA + "/erp-pos/sanshengai/page/list", AIGenerateImageHandlers::getTaskPage);
        server.route("POST", JAVA + "/erp-pos/sanshengai/delete/batchNo", AIGenerateImageHandlers::deleteBatch);
        server.route("POST", JAVA + "/erp-pos/sanshengai/delete/taskId", AIGenerateImageHandlers::deleteTask);
        server.route("POST", JAVA + "/erp-pos/sanshengai/merge/batch", AIGenerateImageHandlers::mergeBatch);
        server.route("POST", JAVA + "/erp-pos/sanshengai/points/balanceInfo", AIGenerateImageHandlers::getPointsBalance);
        server.route("GET", JAVA + "/erp-pos/sanshengai/points/rechargeOptions", AIGenerateImageHandlers::getPointsRechargeOptions);
        server.route("POST", JAVA + "/erp-pos/sanshengai/points/record/page", AIGenerateImageHandlers::getPointsRecordPage);
        server.route("POST", JAVA + "/zjf-oms/files/uploadFile", AIGenerateImageHandlers::uploadFile);
    }

    /** The member ids on the named white list (none for an unknown list). */
    static JSONObject getWhiteListByKey(Call call) {
        call.erpMember();
        String key = call.need("whiteKey");
        JSONArray memberIds = new JSONArray();
        for (int i = 0; i < call.data.list("ai_white_lists").size(); i++) {
            JSONObject row = call.data.list("ai_white_lists").getJSONObject(i);
            if (key.equals(row.getString("key"))) {
                memberIds.add(row.getString("memberId"));
            }
        }
        return ok(memberIds);
    }

    /** The kinds of AI image task the store can run. */
    static JSONObject getActionEnum(Call call) {
        call.erpMember();
        return ok(call.data.list("ai_actions"));
    }

    /** The choices of one kind of task (modes, ratios, sizes, angles …). */
    static JSONObject getActionOptions(Call call) {
        JSONObject options = call.data.find("ai_action_options", "actionKey", call.need("actionKey"));
        if (options == null) {
            throw new Call.Fail(400, "不支持的生图类型");
        }
        return ok(options.getJSONObject("options"));
    }

    /** The store's points account, made with no points on first use. */
    static JSONObject points(Call call) {
        String storeId = PayMentHandlers.storeOf(call.erpMember());
        JSONObject account = call.data.find("ai_points", "store_id", storeId);
        if (account == null) {
            account = new JSONObject();
            account.put("store_id", storeId);
            account.put("points", 0);
            call.data.list("ai_points").add(account);
        }
        return account;
    }

    /** What a number of images of a size costs (ai_point_costs), and what the store has left. */
    static JSONObject checkPoints(Call call) {
        JSONObject cost = call.data.find("ai_point_costs", "imageSize", call.need("imageSize"));
        JSONObject check = new JSONObject();
        check.put("generationCount", call.params.getLongValue("generationCount"));
        check.put("imageSize", call.param("imageSize"));
        check.put("costPoints", (cost == null ? 0 : cost.getLongValue("points")) * call.params.getLongValue("generationCount"));
        check.put("remainingPoints", points(call).getLongValue("points"));
        return ok(check);
    }

    /**
     * Runs a task: the points are taken (refused when short) and the batch is kept in the library, its images made
     * from the references sent (the stand-in renders nothing). As the app counts them, each reference image makes
     * generationCount images per shooting angle chosen; a fabric task makes one.
     */
    static JSONObject submit(Call call, String actionKey) {
        JSONObject account = points(call);
        JSONObject cost = call.data.find("ai_point_costs", "imageSize", call.need("imageSize"));
        JSONArray references = call.params.getJSONArray("referenceImages");
        JSONArray angles = call.params.getJSONArray("shootingAngles");
        int count = Math.max(1, call.params.getIntValue("generationCount")) * (references == null ? 1 : Math.max(1, references.size()))
                * (angles == null ? 1 : Math.max(1, angles.size()));
        int price = (cost == null ? 0 : cost.getIntValue("points")) * count;
        if (account.getIntValue("points") < price) {
            throw new Call.Fail(400, "积分不足");
        }
        java.util.List<String> sources = new java.util.ArrayList<>();
        for (int i = 0; references != null && i < references.size(); i++) {
            sources.add(references.getJSONObject(i).getString("url"));
        }
        for (String side : new String[] {"fabricSideAUrl", "fabricSideBUrl", "angleUrl"}) {
            if (call.param(side) != null && !call.param(side).isEmpty()) {
                sources.add(call.param(side));
            }
        }
        if (sources.isEmpty()) {
            throw new Call.Fail(400, "请先上传参考图");
        }
        account.put("points", account.getIntValue("points") - price);
        account.put("usedPoints", account.getIntValue("usedPoints") + price);
        account.put("usedCount", account.getIntValue("usedCount") + 1);
        JSONObject task = new JSONObject();
        task.put("store_id", account.get("store_id"));
        task.put("batchNo", WholesaleOrderPlacementHandlers.newNo(call, "AI", "ai_tasks"));
        task.put("actionKey", actionKey);
        task.put("createTime", WholesaleOrderPlacementHandlers.now());
        task.put("status", "success");
        task.put("pointsTotal", price);
        JSONArray images = new JSONArray();
        for (int i = 0; i < count; i++) {
            JSONObject image = new JSONObject();
            String url = sources.get(i % sources.size());
            image.put("taskId", task.getString("batchNo") + "-" + (i + 1));
            image.put("points", price / count);
            image.put("images", JSONArray.parseArray("[\"" + url + "\"]"));
            image.put("qnImages", JSONArray.parseArray("[\"" + url + "\"]"));
            image.put("qnSubImages", JSONArray.parseArray("[\"" + url + "\"]"));
            images.add(image);
        }
        task.put("taskImages", images);
        call.data.list("ai_tasks").add(task);
        record(call, account, "AI生图", -price);
        return ok(null);
    }

    static void record(Call call, JSONObject account, String name, int points) {
        JSONObject row = new JSONObject();
        row.put("store_id", account.get("store_id"));
        row.put("id", String.valueOf(call.data.list("ai_point_records").size() + 1));
        row.put("name", name);
        row.put("points", account.getIntValue("points"));
        row.put("usePoints", points);
        row.put("createTime", WholesaleOrderPlacementHandlers.now());
        call.data.list("ai_point_records").add(row);
    }

    /** The store's task batches, newest first; current/size paging. */
    static JSONObject getTaskPage(Call call) {
        java.util.List<JSONObject> tasks = WholesaleOrderPlacementHandlers.rows(call, "ai_tasks", row -> true);
        java.util.Collections.reverse(tasks);
        return ok(WholesaleOrderPlacementHandlers.javaPage(tasks, call.params.getIntValue("current"), call.params.getIntValue("size")));
    }

    static JSONArray list(Call call, String name) {
        JSONArray values = call.params.getJSONArray(name);
        if (values == null || values.isEmpty()) {
            throw new Call.Fail(400, "缺少参数" + name);
        }
        return values;
    }

    static JSONObject deleteBatch(Call call) {
        JSONArray batchNos = list(call, "batchNoList");
        call.data.list("ai_tasks").removeAll(WholesaleOrderPlacementHandlers.rows(call, "ai_tasks", row -> batchNos.contains(row.getString("batchNo"))));
        return ok(null);
    }

    /** Drops single images (taskIdList) from their batches; a batch left with none goes. */
    static JSONObject deleteTask(Call call) {
        JSONArray taskIds = list(call, "taskIdList");
        for (JSONObject task : WholesaleOrderPlacementHandlers.rows(call, "ai_tasks", row -> true)) {
            task.getJSONArray("taskImages").removeIf(image -> taskIds.contains(((JSONObject) image).getString("taskId")));
            if (task.getJSONArray("taskImages").isEmpty()) {
                call.data.list("ai_tasks").remove(task);
            }
        }
        return ok(null);
    }

    /** Puts the images of several batches (batchNos) into the newest of them (the last stored). */
    static JSONObject mergeBatch(Call call) {
        JSONArray batchNos = list(call, "batchNos");
        java.util.List<JSONObject> batches = WholesaleOrderPlacementHandlers.rows(call, "ai_tasks", row -> batchNos.contains(row.getString("batchNo")));
        if (batches.size() < 2) {
            throw new Call.Fail(400, "请至少选择两个批次");
        }
        JSONObject into = batches.get(batches.size() - 1);
        for (JSONObject batch : batches.subList(0, batches.size() - 1)) {
            into.getJSONArray("taskImages").addAll(batch.getJSONArray("taskImages"));
            into.put("pointsTotal", into.getIntValue("pointsTotal") + batch.getIntValue("pointsTotal"));
            call.data.list("ai_tasks").remove(batch);
        }
        return ok(null);
    }

    static JSONObject getPointsBalance(Call call) {
        JSONObject account = points(call);
        JSONObject balance = new JSONObject();
        balance.put("points", account.getIntValue("points"));
        balance.put("usedPoints", account.getIntValue("usedPoints"));
        balance.put("usedCount", account.getIntValue("usedCount"));
        return ok(balance);
    }

    static JSONObject getPointsRechargeOptions(Call call) {
        call.erpMember();
        return ok(call.data.list("ai_recharge_options"));
    }

    /** The store's points records, newest first, in the time range when given; current/size paging. */
    static JSONObject getPointsRecordPage(Call call) {
        String start = call.param("startTime");
        String end = call.param("endTime");
        java.util.List<JSONObject> rows = WholesaleOrderPlacementHandlers.rows(call, "ai_point_records",
                row -> !(start != null && !start.isEmpty() && row.getString("createTime").compareTo(start) < 0
                        || end != null && !end.isEmpty() && row.getString("createTime").compareTo(end) > 0));
        java.util.Collections.reverse(rows);
        return ok(WholesaleOrderPlacementHandlers.javaPage(rows, call.params.getIntValue("current"), call.params.getIntValue("size")));
    }

    /**
     * Keeps an uploaded file under a new key of its own, which the app puts after its image host (the stand-in does
     * not keep the bytes).
     */
    static JSONObject uploadFile(Call call) {
        call.erpMember();
        String path = "uploads/" + (call.data.list("uploads").size() + 1) + ".jpg";
        JSONObject upload = new JSONObject();
        upload.put("relativePath", path);
        upload.put("fullPath", path);
        upload.put("type", call.param("type"));
        call.data.list("uploads").add(upload);
        return ok(upload);
    }
}
