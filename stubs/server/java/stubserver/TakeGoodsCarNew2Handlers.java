package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The app's TakeGoodsCarNewMiners2 (com.pririvel.seller.service), as far as the home page and the lock-screen
 * notices call it: whether the caller has a goods car and its open orders, the app version the car screens
 * need, and the car notices for the caller.
 */
class TakeGoodsCarNew2Handlers {

    static void register(StubServer server) {
        server.route("GET", JAVA + "/fsd-core/storeApp/v1/isLoadUser", TakeGoodsCarNew2Handlers::queryIsLoadUser);
        server.route("GET", JAVA + "/fsd-core/store/version/needForceUpdate", TakeGoodsCarNew2Handlers::queryNeedForceUpdate);
        server.route("GET", JAVA + "/fsd-core/merchantApp/offScreen/notice/list", TakeGoodsCarNew2Handlers::listCarNotices);
    }

    static JSONObject queryIsLoadUser(Call call) {
        String memberId = call.erpMember().getString("member_id");
        int rideHailing = 0;
        int returns = 0;
        for (int i = 0; i < call.data.list("home_car_orders").size(); i++) {
            JSONObject order = call.data.list("home_car_orders").getJSONObject(i);
            if (memberId.equals(order.getString("member_id")) && "pending".equals(order.getString("status"))) {
                if ("return".equals(order.getString("kind"))) {
                    returns++;
                } else {
                    rideHailing++;
                }
            }
        }
        JSONObject model = new JSONObject();
        model.put("isLoadUser", call.data.find("home_car_users", "member_id", memberId) != null);
        model.put("rideHailingOrderNum", rideHailing);
        model.put("returnOrderNum", returns);
        return ok(model);
    }

    /** A version below the client type's lowest allowed one must update. */
    static JSONObject queryNeedForceUpdate(Call call) {
        JSONObject lowest = call.data.find("home_car_versions", "clientType", call.need("clientType"));
        if (lowest == null) {
            throw new Call.Fail(1, "未知的客户端类型");
        }
        String[] current = call.need("currentVersionCode").split("\\.");
        String[] least = lowest.getString("versionCode").split("\\.");
        int cmp = 0;
        for (int i = 0; i < Math.max(current.length, least.length) && cmp == 0; i++) {
            cmp = Integer.compare(i < current.length ? Integer.parseInt(current[i]) : 0, i < least.length ? Integer.parseInt(least[i]) : 0);
        }
        JSONObject model = new JSONObject();
        model.put("needForceUpdate", cmp < 0);
        model.put("versionCode", lowest.getString("versionCode"));
        model.put("updateContent", lowest.getString("updateContent"));
        return ok(model);
    }

    /** The car notices addressed to the caller. */
    static JSONObject listCarNotices(Call call) {
        String uuid = call.erpMember().getString("uuid");
        JSONArray notices = new JSONArray();
        for (int i = 0; i < call.data.list("home_car_notices").size(); i++) {
            JSONObject notice = call.data.list("home_car_notices").getJSONObject(i);
            if (uuid.equals(notice.getString("receiverUuid"))) {
                notices.add(notice);
            }
        }
        return ok(notices);
    }
}
