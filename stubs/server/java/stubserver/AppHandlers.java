package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.NODE;
import static stubserver.StubServer.PHP;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONObject;

/** The app's AppMiners (com.pririvel.seller.service): notice, behaviour record, update info, signing out. */
class AppHandlers {

    static void register(StubServer server) {
        server.route("GET", PHP + "/article/detail", AppHandlers::fetchNotice);
        server.route("POST", PHP + "/account_pan/register_behavior_record_info", AppHandlers::registerBehaviorRecord);
        server.route("GET", JAVA + "/blade-system/apprelease/detail/", AppHandlers::fetchAppUpdateInfo);
        server.route("POST", NODE + "/v1/login/signout", AppHandlers::signOut);
    }

    /** The newest notice for the account type, or none; its links are made absolute on this server. */
    static JSONObject fetchNotice(Call call) {
        String accountType = call.need("account_type");
        JSONObject notice = null;
        for (int i = 0; i < call.data.list("notices").size(); i++) {
            JSONObject row = call.data.list("notices").getJSONObject(i);
            if (accountType.equals(row.getString("account_type"))
                    && (notice == null || row.getString("article_time").compareTo(notice.getString("article_time")) > 0)) {
                notice = row;
            }
        }
        if (notice != null) {
            notice = (JSONObject) notice.clone();
            for (int i = 0; i < notice.getJSONArray("accord_list").size(); i++) {
                JSONObject accord = (JSONObject) notice.getJSONArray("accord_list").getJSONObject(i).clone();
                accord.put("accord_url", call.url(accord.getString("accord_url")));
                notice.getJSONArray("accord_list").set(i, accord);
            }
        }
        return ok(notice);
    }

    /** Records that this device agreed to the notice (by whom, when logged in). */
    static JSONObject registerBehaviorRecord(Call call) {
        JSONObject record = new JSONObject();
        record.put("macAddress", call.param("macAddress"));
        record.put("signChannel", call.need("signChannel"));
        JSONObject account = call.data.sessions.get(String.valueOf(call.param("key")));
        record.put("member_id", account == null ? null : account.get("member_id"));
        record.put("time", System.currentTimeMillis());
        call.data.list("behavior_records").add(record);
        return ok(null);
    }

    static JSONObject fetchAppUpdateInfo(Call call) {
        JSONObject release = call.data.find("releases", "appId", call.need("appId"));
        if (release == null) {
            throw new Call.Fail(1, "应用不存在");
        }
        release = (JSONObject) release.clone();
        release.put("apkUrl", call.url(release.getString("apkUrl")));
        return ok(release);
    }

    /** Ends the session of the token, and the ERP tokens issued under it. */
    static JSONObject signOut(Call call) {
        call.member();
        call.data.logout(call.param("key"));
        return ok(null);
    }
}
