package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONObject;

/** The app's CheckInventoryMiners (com.pririvel.seller.service): the account's named settings (config). */
class CheckInventoryHandlers {

    static void register(StubServer server) {
        server.route("POST", JAVA + "/new-common/common/config/get", CheckInventoryHandlers::queryConfigSettings);
        server.route("POST", JAVA + "/new-common/common/config/saveOrUpdate", CheckInventoryHandlers::saveOrUpdateConfig);
    }

    /** The setting of name and scope; scope 2 is the account's own, any other the store's. */
    private static JSONObject config(Call call, boolean make) {
        JSONObject account = call.erpMember();
        String owner = "2".equals(call.need("scope")) ? account.getString("uuid") : account.getString("store_id");
        String name = call.need("name");
        for (int i = 0; i < call.data.list("config_settings").size(); i++) {
            JSONObject row = call.data.list("config_settings").getJSONObject(i);
            if (name.equals(row.getString("name")) && call.param("scope").equals(row.getString("scope")) && owner.equals(row.getString("owner"))) {
                return row;
            }
        }
        JSONObject row = new JSONObject();
        row.put("name", name);
        row.put("scope", Integer.parseInt(call.param("scope")));
        row.put("owner", owner);
        if (make) {
            call.data.list("config_settings").add(row);
        }
        return row;
    }

    /** The setting's param (a text), empty when never saved. */
    static JSONObject queryConfigSettings(Call call) {
        JSONObject settings = new JSONObject();
        settings.put("param", config(call, false).getString("param"));
        return ok(settings);
    }

    static JSONObject saveOrUpdateConfig(Call call) {
        config(call, true).put("param", call.need("param"));
        return ok(null);
    }
}
