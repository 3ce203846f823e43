/*
 * Counts each message type's unread messages for the caller and returns copies of the types with
 * that count and their icon and link run through call.url.
 */
package stubserver;

import static stubserver.StubServer.NODE;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** The app's MessageMiners (com.pririvel.seller.user.service): the kinds of message, with the caller's unread count. */
class MessageHandlers {

    static void register(StubServer server) {
        server.route("GET", NODE + "/v1/news/typelist", MessageHandlers::getMessageTypes);
    }

    static JSONObject getMessageTypes(Call call) {
        String memberId = call.member().getString("member_id");
        JSONArray types = new JSONArray();
        for (int i = 0; i < call.data.list("message_types").size(); i++) {
            JSONObject type = (JSONObject) call.data.list("message_types").getJSONObject(i).clone();
            int unread = 0;
            for (int j = 0; j < call.data.list("messages").size(); j++) {
                JSONObject message = call.data.list("messages").getJSONObject(j);
                if (memberId.equals(message.getString("member_id")) && type.getString("type").equals(message.getString("type"))
                        && !message.getBooleanValue("read")) {
                    unread++;
                }
            }
            type.put("nums", String.valueOf(unread));
            type.put("news_icon", call.url(type.getString("news_icon")));
            type.put("href", call.url(type.getString("href")));
            types.add(type);
        }
        return ok(types);
    }
}
