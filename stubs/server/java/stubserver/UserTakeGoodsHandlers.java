package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/** The app's UserTakeGoodsMiners (com.pririvel.seller.service): the store's paper requisition records. */
class UserTakeGoodsHandlers {

    static void register(StubServer server) {
        server.route("POST", JAVA + "/zjf-wms/storepapercostrecord/merchantAppPage", UserTakeGoodsHandlers::listPaperRequisitions);
    }

    /**
     * The store's records between startTime and endTime (when given), a day to a row, newest first, paged by
     * current and size; with the totals of all records and of the time range. Paper type 0 is received, 1 used.
     */
    static JSONObject listPaperRequisitions(Call call) {
        String storeId = PrinterSetHandlers.storeId(call, call.erpMember(), call.need("storeId"));
        String start = call.param("startTime");
        String end = call.param("endTime");
        int[] all = new int[2];
        int[] range = new int[2];
        String lastTime = null;
        TreeMap<String, JSONArray> days = new TreeMap<>((a, b) -> b.compareTo(a));
        for (int i = 0; i < call.data.list("paper_records").size(); i++) {
            JSONObject record = call.data.list("paper_records").getJSONObject(i);
            if (!storeId.equals(record.getString("storeId"))) {
                continue;
            }
            String time = record.getString("time");
            int type = record.getIntValue("paperType") == 0 ? 0 : 1;
            all[type] += record.getIntValue("paperNum");
            lastTime = lastTime == null || time.compareTo(lastTime) > 0 ? time : lastTime;
            if ((start == null || time.compareTo(start) >= 0) && (end == null || time.compareTo(end) <= 0)) {
                range[type] += record.getIntValue("paperNum");
                days.computeIfAbsent(time.substring(0, 10), d -> new JSONArray()).add(record);
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (String day : days.keySet()) {
            JSONObject row = new JSONObject();
            row.put("days", day);
            row.put("items", days.get(day));
            rows.add(row);
        }
        int size = Math.max(1, call.params.getIntValue("size"));
        int current = Math.max(1, call.params.getIntValue("current"));
        int from = Math.min((current - 1) * size, rows.size());
        JSONObject page = new JSONObject();
        page.put("records", rows.subList(from, Math.min(from + size, rows.size())));
        page.put("current", current);
        page.put("size", size);
        page.put("total", rows.size());
        page.put("pages", (rows.size() + size - 1) / size);
        page.put("recvTotalNum", all[0]);
        page.put("costTotalNum", all[1]);
        page.put("leftTotalNum", all[0] - all[1]);
        page.put("timeRecvTotalNum", range[0]);
        page.put("timeCostTotalNum", range[1]);
        page.put("timeLeftTotalNum", range[0] - range[1]);
        page.put("lastTime", lastTime);
        return ok(page);
    }
}
