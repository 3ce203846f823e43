package stubserver;

import static stubserver.StubServer.PHP;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONObject;

/** The app's WholesaleOrderPlacementMiners (com.pririvel.seller.service): the area tree. */
class WholesaleOrderPlacementHandlers {

    static void register(StubServer server) {
        server.route("GET", PHP + "/member/allarea", WholesaleOrderPlacementHandlers::getAllArea);
    }

    /** Provinces with their cities and districts under children, as the data file holds them. */
    static JSONObject getAllArea(Call call) {
        call.member();
        return ok(call.data.list("areas"));
    }
}
