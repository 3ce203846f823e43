package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * H5 pages the app opens in its web view, as plain HTML: the user agreement and the privacy policy (Config.agreementUrl,
 * privacyUrl; the texts of agreements) and the news list (URLConfig's newslist, and the message types' hrefs).
 */
class H5Handlers {

    static void register(StubServer server) {
        server.route("GET", "/www/wap/tmpl/agreement.html", call -> document(call, "agreement"));
        server.route("GET", "/active/privacylite.html", call -> document(call, "privacy"));
        server.route("GET", "/h5/newslist", H5Handlers::newsList);
    }

    static String document(Call call, String name) {
        JSONObject document = call.data.find("agreements", "name", name);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < document.getJSONArray("paragraphs").size(); i++) {
            body.append("<p>").append(document.getJSONArray("paragraphs").getString(i)).append("</p>");
        }
        return page(document.getString("title"), body.toString());
    }

    /** The caller's messages, of the type when one is asked, under that type's title. */
    static String newsList(Call call) {
        String memberId = call.member().getString("member_id");
        String type = call.param("type");
        JSONObject messageType = type == null ? null : call.data.find("message_types", "type", type);
        StringBuilder body = new StringBuilder("<ul>");
        for (int i = 0; i < call.data.list("messages").size(); i++) {
            JSONObject message = call.data.list("messages").getJSONObject(i);
            if (memberId.equals(message.getString("member_id")) && (type == null || type.equals(message.getString("type")))) {
                body.append("<li>").append(message.getString("title")).append("</li>");
            }
        }
        return page(messageType == null ? "消息通知" : messageType.getString("news_title"), body.append("</ul>").toString());
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>";
    }
}
