package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** The app's AIGenerateImageMiners (com.pririvel.seller.service): the AI tools' white list, image tasks and points. */
class AIGenerateImageHandlers {

    static void register(StubServer server) {
        server.route("GET", JAVA + "/zjf-wms/whiteList/getListByKey", AIGenerateImageHandlers::getWhiteListByKey);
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
}
