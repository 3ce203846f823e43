package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;

import java.util.List;

/**
 * One request as the handlers see it: its params (query, body and path placeholders in one map), the
 * caller's session, and the stand-in's data.
 */
class Call {

    /** Ends a handler with the error envelope; code 401 also gives HTTP 401. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final Data data;
    final String base;
    final JSONObject params;
    private final Headers headers;

    Call(Data data, String base, JSONObject params, Headers headers) {
        this.data = data;
        this.base = base;
        this.params = params;
        this.headers = headers;
    }

    String param(String name) {
        return params.getString(name);
    }

    /** A request header, or null. */
    String header(String name) {
        return headers.getFirst(name);
    }

    /** A param the call can't do without: missing or empty gives error 400. */
    String need(String name) {
        String value = param(name);
        if (value == null || value.isEmpty()) {
            throw new Fail(400, "缺少参数" + name);
        }
        return value;
    }

    /** The account logged in with the NodeJS/PHP token, sent as param key. */
    JSONObject member() {
        return loggedIn(data.sessions.get(String.valueOf(param("key"))));
    }

    /** The account of the ERP token, sent in header Blade-Auth on Java calls (a "bearer " prefix is allowed). */
    JSONObject erpMember() {
        String token = String.valueOf(headers.getFirst("Blade-Auth")).replaceFirst("(?i)^bearer ", "");
        String key = data.erpTokens.get(token);
        return loggedIn(key == null ? null : data.sessions.get(key));
    }

    private static JSONObject loggedIn(JSONObject account) {
        if (account == null) {
            throw new Fail(401, "登录已失效，请重新登录");
        }
        return account;
    }

    /** A path on this server made absolute; other values stay as they are. */
    String url(String path) {
        return path != null && path.startsWith("/") ? base + path : path;
    }

    /** The rows as the payload, one page of them when page and size are given, with hasmore and page_total. */
    JSONObject page(List<?> rows) {
        int size = params.getIntValue("size");
        if (size <= 0) {
            return StubServer.ok(rows);
        }
        int page = Math.max(1, params.getIntValue("page"));
        int from = Math.min((page - 1) * size, rows.size());
        int to = Math.min(from + size, rows.size());
        JSONObject body = StubServer.ok(rows.subList(from, to));
        body.put("hasmore", to < rows.size() ? 1 : 0);
        body.put("page_total", (rows.size() + size - 1) / size);
        return body;
    }
}
