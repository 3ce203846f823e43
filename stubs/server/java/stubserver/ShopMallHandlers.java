package stubserver;

import static stubserver.StubServer.NODE;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/** The app's ShopMallMiners (com.pririvel.seller.service): the home page's store figures and unread count. */
class ShopMallHandlers {

    static void register(StubServer server) {
        server.route("GET", NODE + "/seller/seller/home", ShopMallHandlers::getHomeInfo);
        server.route("GET", NODE + "/seller/seller/message/unread/count", ShopMallHandlers::getUnreadMessageCount);
    }

    /** The caller's store: its turnover is the sum of its sales. */
    static JSONObject getHomeInfo(Call call) {
        String storeId = PayMentHandlers.storeOf(call.member());
        BigDecimal turnover = BigDecimal.ZERO;
        for (int i = 0; i < call.data.list("home_sales").size(); i++) {
            JSONObject sale = call.data.list("home_sales").getJSONObject(i);
            if (storeId.equals(sale.getString("store_id"))) {
                turnover = turnover.add(sale.getBigDecimal("amount"));
            }
        }
        JSONObject home = new JSONObject();
        home.put("all_store_pic_turnover", turnover.setScale(2).toPlainString());
        return ok(home);
    }

    /** The caller's unread messages, counted. */
    static JSONObject getUnreadMessageCount(Call call) {
        String memberId = call.member().getString("member_id");
        int unread = 0;
        for (int i = 0; i < call.data.list("messages").size(); i++) {
            JSONObject message = call.data.list("messages").getJSONObject(i);
            if (memberId.equals(message.getString("member_id")) && !message.getBooleanValue("read")) {
                unread++;
            }
        }
        return ok(String.valueOf(unread));
    }
}
