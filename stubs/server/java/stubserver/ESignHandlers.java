package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's ESignMiners (com.pririvel.seller.view.esingn): the store's real-name authorisation with the e-sign
 * service, its electronic contracts and its seals. The e-sign service's own pages (authorising, signing, adding a
 * seal) can't be had: their addresses point at /h5/esign on this server, and a test does what the user would do
 * there (esign_auths, esign_contracts, esign_seals).
 */
class ESignHandlers {

    static void register(StubServer server) {
        server.route("POST", JAVA + "/blade-user/eqbAuth/status", ESignHandlers::getAuthStatus);
        server.route("POST", JAVA + "/blade-user/eqbAuth/authorization", ESignHandlers::authorize);
        server.route("POST", JAVA + "/blade-user/eqbAuth/storeSign", ESignHandlers::storeSign);
        server.route("POST", JAVA + "/blade-user/eqbcontract/page", ESignHandlers::pageContracts);
        server.route("GET", JAVA + "/blade-user/eqbcontract/getSignUrl", call -> contractUrl(call, "processing", "sign"));
        server.route("GET", JAVA + "/blade-user/eqbcontract/viewContract", call -> contractUrl(call, "completed", "view"));
        server.route("POST", JAVA + "/blade-user/eqbSeal/list", ESignHandlers::listSeals);
        server.route("GET", JAVA + "/blade-user/eqbSeal/detail", call -> ok(seal(call, call.need("id"))));
        server.route("POST", JAVA + "/blade-user/eqbSeal/setDefault", ESignHandlers::setDefaultSeal);
        server.route("POST", JAVA + "/blade-user/eqbSeal/delete", ESignHandlers::deleteSeal);
        server.route("POST", JAVA + "/blade-user/eqbSeal/saveUrl", ESignHandlers::saveSealUrl);
    }

    private static String storeId(Call call) {
        return PrinterSetHandlers.storeId(call, call.erpMember(), call.param("storeId"));
    }

    /** The store's authorisation; authStatus is false until the e-sign service has authorised it. */
    static JSONObject getAuthStatus(Call call) {
        JSONObject auth = call.data.find("esign_auths", "storeId", storeId(call));
        JSONObject status = auth == null ? new JSONObject() : (JSONObject) auth.clone();
        status.put("authStatus", auth != null && auth.getBooleanValue("authStatus"));
        return ok(status);
    }

    /** Starts authorising the store as the company named: the e-sign page to do it on. */
    static JSONObject authorize(Call call) {
        String storeId = storeId(call);
        JSONObject auth = call.data.find("esign_auths", "storeId", storeId);
        if (auth != null && auth.getBooleanValue("authStatus")) {
            throw new Call.Fail(1, "该店铺已完成实名认证");
        }
        if (auth == null) {
            auth = new JSONObject();
            auth.put("storeId", Long.parseLong(storeId));
            call.data.list("esign_auths").add(auth);
        }
        auth.put("storeName", call.need("storeName"));
        auth.put("storeCode", call.need("storeCode"));
        auth.put("name", call.need("name"));
        auth.put("redirectUrl", call.need("redirectUrl"));
        auth.put("authStatus", false);
        auth.put("authFlowId", "F" + storeId + System.currentTimeMillis());
        JSONObject flow = new JSONObject();
        flow.put("authFlowId", auth.getString("authFlowId"));
        flow.put("authUrl", call.url("/h5/esign/auth?flowId=" + auth.getString("authFlowId")));
        flow.put("authShortUrl", flow.getString("authUrl"));
        return ok(flow);
    }

    /** An authorised store's agreement with the platform, to sign; made the first time. */
    static JSONObject storeSign(Call call) {
        String storeId = storeId(call);
        JSONObject auth = call.data.find("esign_auths", "storeId", storeId);
        if (auth == null || !auth.getBooleanValue("authStatus")) {
            throw new Call.Fail(1, "店铺未完成实名认证");
        }
        JSONObject contract = null;
        for (JSONObject row : rows(call, "esign_contracts", storeId)) {
            if ("入驻协议".equals(row.getString("contractName"))) {
                contract = row;
            }
        }
        if (contract == null) {
            contract = new JSONObject();
            contract.put("id", call.data.list("esign_contracts").size() + 1);
            contract.put("storeId", Long.parseLong(storeId));
            contract.put("contractName", "入驻协议");
            contract.put("userName", "平台");
            contract.put("remark", auth.getString("storeName"));
            contract.put("signStatus", "processing");
            call.data.list("esign_contracts").add(contract);
        }
        return ok(call.url("/h5/esign/sign?contractId=" + contract.getString("id")));
    }

    private static List<JSONObject> rows(Call call, String list, String storeId) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < call.data.list(list).size(); i++) {
            if (storeId.equals(call.data.list(list).getJSONObject(i).getString("storeId"))) {
                rows.add(call.data.list(list).getJSONObject(i));
            }
        }
        return rows;
    }

    /** The store's contracts of the statuses (signStatus), newest first, paged by current and size. */
    static JSONObject pageContracts(Call call) {
        String storeId = storeId(call);
        JSONArray statuses = call.params.getJSONArray("signStatus");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : rows(call, "esign_contracts", storeId)) {
            if (statuses == null || statuses.contains(row.getString("signStatus"))) {
                rows.add(0, row);
            }
        }
        int size = Math.max(1, call.params.getIntValue("size"));
        int current = Math.max(1, call.params.getIntValue("current"));
        int from = Math.min((current - 1) * size, rows.size());
        JSONObject page = new JSONObject();
        page.put("records", rows.subList(from, Math.min(from + size, rows.size())));
        page.put("total", rows.size());
        page.put("current", current);
        page.put("size", size);
        page.put("pages", (rows.size() + size - 1) / size);
        return ok(page);
    }

    /** The e-sign page of the store's contract: to sign one in progress, to view a signed one. */
    static JSONObject contractUrl(Call call, String status, String page) {
        JSONObject contract = call.data.find("esign_contracts", "id", call.need("id"));
        if (contract == null || contract.getLongValue("storeId") != call.erpMember().getLongValue("store_id")) {
            throw new Call.Fail(1, "合同不存在");
        }
        if (!status.equals(contract.getString("signStatus"))) {
            throw new Call.Fail(1, "合同当前状态不可操作");
        }
        return ok(call.url("/h5/esign/" + page + "?contractId=" + contract.getString("id")));
    }

    static JSONObject listSeals(Call call) {
        return ok(rows(call, "esign_seals", storeId(call)));
    }

    private static JSONObject seal(Call call, String id) {
        JSONObject seal = call.data.find("esign_seals", "id", id);
        if (seal == null || seal.getLongValue("storeId") != call.erpMember().getLongValue("store_id")) {
            throw new Call.Fail(1, "印章不存在");
        }
        return seal;
    }

    /** Only an enabled seal (status 1) becomes the store's default, in place of the last one. */
    static JSONObject setDefaultSeal(Call call) {
        JSONObject seal = seal(call, call.need("id"));
        if (seal.getIntValue("status") != 1) {
            throw new Call.Fail(1, "印章未启用");
        }
        for (JSONObject row : rows(call, "esign_seals", storeId(call))) {
            row.put("isDefault", row == seal ? 1 : 0);
        }
        return ok("设置成功");
    }

    /** The default seal stays until another becomes the default. */
    static JSONObject deleteSeal(Call call) {
        JSONObject seal = seal(call, call.need("id"));
        if (seal.getIntValue("isDefault") == 1) {
            throw new Call.Fail(1, "默认印章不可删除");
        }
        call.data.list("esign_seals").remove(seal);
        return ok("删除成功");
    }

    /** The e-sign page to add a seal on, which returns to redirectUrl. */
    static JSONObject saveSealUrl(Call call) {
        String storeId = storeId(call);
        return ok(call.url("/h5/esign/seal?storeId=" + storeId + "&redirectUrl=" + URLEncoder.encode(call.need("redirectUrl"), StandardCharsets.UTF_8)));
    }
}
