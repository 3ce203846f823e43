package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.NODE;
import static stubserver.StubServer.PHP;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app's AccountMiners (com.pririvel.seller.user.service): logging in and the account's data. */
class AccountHandlers {

    static void register(StubServer server) {
        server.route("POST", NODE + "/v1/login/signin", AccountHandlers::signIn);
        server.route("POST", NODE + "/v1/login/smslogin", AccountHandlers::signInBySms);
        server.route("GET", NODE + "/v1/sms/getcaptcha/:type/:phone", AccountHandlers::getCaptcha);
        server.route("POST", PHP + "/member/get_erp_token", AccountHandlers::getErpToken);
        server.route("POST", JAVA + "/erp-pos/login/pos", AccountHandlers::posSignIn);
        server.route("GET", JAVA + "/zjf-wms/kx/warehouse/list", AccountHandlers::getWarehouseList);
        server.route("GET", JAVA + "/zjf-oms/user/detail", AccountHandlers::getUserDetail);
        server.route("GET", NODE + "/v1/member/memberinfo", AccountHandlers::getMemberInfo);
    }

    /** userinfo is the member name or the mobile number. */
    static JSONObject signIn(Call call) {
        JSONObject account = call.data.account(call.need("userinfo"));
        if (account == null || !account.getString("password").equals(call.need("password"))) {
            throw new Call.Fail(1, "账号或密码错误");
        }
        return ok(call.data.login(account));
    }

    static JSONObject signInBySms(Call call) {
        String phone = call.need("phone");
        if (!call.data.useCaptcha("smslogin", phone, call.need("code"))) {
            throw new Call.Fail(1, "验证码错误或已失效");
        }
        return ok(call.data.login(call.data.account(phone)));
    }

    /** Registering or binding wants a number no account has; every other use wants an account's number. */
    static JSONObject getCaptcha(Call call) {
        String type = call.need(":type");
        String phone = call.need(":phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Call.Fail(1, "手机号格式不正确");
        }
        boolean known = call.data.find("accounts", "member_mobile", phone) != null;
        boolean wantsNew = type.equals("register") || type.equals("bindphone");
        if (known && wantsNew) {
            throw new Call.Fail(1, "该手机号已注册");
        } else if (!known && !wantsNew) {
            throw new Call.Fail(1, "该手机号未注册");
        }
        call.data.sendCaptcha(type, phone);
        return ok(null);
    }

    static JSONObject getErpToken(Call call) {
        JSONObject account = call.member();
        if (!account.getString("member_name").equals(call.need("member_name")) || !"seller".equals(call.need("member_type"))) {
            throw new Call.Fail(1, "账号信息不匹配");
        }
        String token = Data.token();
        call.data.erpTokens.put(token, call.param("key"));
        JSONObject erpToken = new JSONObject();
        erpToken.put("bladeAuth", token);
        erpToken.put("uuid", account.getLongValue("uuid"));
        return ok(erpToken);
    }

    /** Whether the account's store runs the POS (cash register) version. */
    static JSONObject posSignIn(Call call) {
        return ok(call.data.store(call.erpMember()).getBooleanValue("pos"));
    }

    /** The store's warehouses, by state and by kinds (a comma list of kind) when given. */
    static JSONObject getWarehouseList(Call call) {
        String storeId = call.erpMember().getString("store_id");
        String state = call.param("state");
        List<String> kinds = call.param("kinds") == null ? null : Arrays.asList(call.param("kinds").split(","));
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < call.data.list("warehouses").size(); i++) {
            JSONObject row = call.data.list("warehouses").getJSONObject(i);
            if (storeId.equals(row.getString("sellerId"))
                    && (state == null || state.equals(row.getString("state")))
                    && (kinds == null || kinds.contains(row.getString("kind")))) {
                rows.add(row);
            }
        }
        return call.page(rows);
    }

    static JSONObject getUserDetail(Call call) {
        JSONObject account = call.erpMember();
        JSONObject store = call.data.store(account);
        if (!store.getString("tenantCode").equals(call.need("tenantCode"))) {
            throw new Call.Fail(1, "租户不存在");
        }
        JSONObject detail = new JSONObject();
        detail.put("id", account.get("uuid"));
        detail.put("tenantId", store.get("tenantCode"));
        detail.put("account", account.get("member_name"));
        detail.put("realName", account.get("member_truename"));
        detail.put("phone", account.get("member_mobile"));
        detail.put("storeId", store.get("store_id"));
        return ok(detail);
    }

    static JSONObject getMemberInfo(Call call) {
        JSONObject user = call.data.user(call.member());
        user.put("key", call.param("key"));
        return ok(user);
    }
}
