package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.NODE;
import static stubserver.StubServer.PHP;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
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
        server.route("POST", NODE + "/v1/login/register", AccountHandlers::register);
        server.route("POST", NODE + "/v1/login/forgotpassword", AccountHandlers::resetPassword);
        server.route("POST", NODE + "/v1/login/bindphone", AccountHandlers::bindPhone);
        server.route("GET", NODE + "/v1/member/account/safetycheck", AccountHandlers::checkSafety);
        server.route("POST", NODE + "/v1/member/account/updatephone", AccountHandlers::updatePhone);
        server.route("POST", NODE + "/v1/member/account/updatepaypassword", AccountHandlers::updatePayPassword);
        server.route("GET", NODE + "/v1/member/account/settingmenus", AccountHandlers::getSettingMenus);
        server.route("POST", NODE + "/v1/member/account/edit", AccountHandlers::editAccount);
        server.route("GET", JAVA + "/blade-user/phone/getCode", AccountHandlers::getPhoneCode);
    }

    /** A code by text message to any number, for the use that type names (9: opening a bank account). */
    static JSONObject getPhoneCode(Call call) {
        call.erpMember();
        String phone = call.need("mobile");
        if (!phone.matches("1\\d{10}")) {
            throw new Call.Fail(1, "手机号格式不正确");
        }
        call.data.sendCaptcha(call.need("type"), phone);
        return ok(null);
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

    /** Whether the account's store runs the POS (cash register) version; an account without a store does not. */
    static JSONObject posSignIn(Call call) {
        JSONObject store = call.data.store(call.erpMember());
        return ok(store != null && store.getBooleanValue("pos"));
    }

    /** The store's warehouses (none for an account without a store), by state and by kinds (a comma list of kind) when given. */
    static JSONObject getWarehouseList(Call call) {
        String storeId = PayMentHandlers.storeOf(call.erpMember());
        String state = call.param("state");
        List<String> kinds = call.param("kinds") == null ? null : Arrays.asList(call.param("kinds").split(","));
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < call.data.list("warehouses").size(); i++) {
            JSONObject row = call.data.list("warehouses").getJSONObject(i);
            if (row.getString("sellerId").equals(storeId)
                    && (state == null || state.equals(row.getString("state")))
                    && (kinds == null || kinds.contains(row.getString("kind")))) {
                rows.add(row);
            }
        }
        return call.page(rows);
    }

    /** The account's user detail, with its store's tenant and id where it has a store. */
    static JSONObject getUserDetail(Call call) {
        JSONObject account = call.erpMember();
        JSONObject store = call.data.store(account);
        if (store != null && !store.getString("tenantCode").equals(call.need("tenantCode"))) {
            throw new Call.Fail(1, "租户不存在");
        }
        JSONObject detail = new JSONObject();
        detail.put("id", account.get("uuid"));
        detail.put("tenantId", store == null ? null : store.get("tenantCode"));
        detail.put("account", account.get("member_name"));
        detail.put("realName", account.get("member_truename"));
        detail.put("phone", account.get("member_mobile"));
        detail.put("storeId", store == null ? null : store.get("store_id"));
        return ok(detail);
    }

    static JSONObject getMemberInfo(Call call) {
        JSONObject user = call.data.user(call.member());
        user.put("key", call.param("key"));
        return ok(user);
    }

    /**
     * A new account (no store yet) for a number that got a register code; its member name is the number. It is a main
     * account (is_admin 1, as the seed's): nobody's sub-account.
     */
    static JSONObject register(Call call) {
        String mobile = call.need("mobile");
        code(call, "register", mobile, call.need("code"));
        JSONObject account = new JSONObject();
        account.put("member_id", String.valueOf(10001 + call.data.list("accounts").size()));
        account.put("member_name", mobile);
        account.put("password", call.need("password"));
        account.put("member_mobile", mobile);
        account.put("is_admin", 1);
        account.put("uuid", 50001 + call.data.list("accounts").size());
        call.data.list("accounts").add(account);
        return message(ok(null), "注册成功");
    }

    /** A new login password for the account of the number, with a forgetpwd code. */
    static JSONObject resetPassword(Call call) {
        String mobile = call.need("username");
        String password = call.need("newpassword");
        code(call, "forgetpwd", mobile, call.need("code"));
        call.data.account(mobile).put("password", password);
        return message(ok(null), "密码修改成功");
    }

    /** Binds the number to the logged-in account (an openid alone names no account here). */
    static JSONObject bindPhone(Call call) {
        JSONObject account = call.member();
        String mobile = call.need("mobile");
        code(call, "bindphone", mobile, call.need("code"));
        account.put("member_mobile", mobile);
        account.put("member_mobile_bind", 1);
        JSONObject user = call.data.user(account);
        user.put("key", call.param("key"));
        return ok(user);
    }

    /** Checks the safetycheck code sent to the account's number; it stays valid for the change it guards. */
    static JSONObject checkSafety(Call call) {
        String code = call.need("code");
        if (!code.equals(call.data.captcha("safetycheck", call.member().getString("member_mobile")))) {
            throw new Call.Fail(1, "验证码错误或已失效");
        }
        return ok(null);
    }

    /** Moves the account to a new number: the safety check's code for the old one, a bindphone code for the new one. */
    static JSONObject updatePhone(Call call) {
        JSONObject account = call.member();
        String phone = call.need("newPhone");
        code(call, "bindphone", phone, call.need("newCode"));
        code(call, "safetycheck", account.getString("member_mobile"), call.need("checkCode"));
        account.put("member_mobile", phone);
        account.put("member_mobile_bind", 1);
        return ok(null);
    }

    static JSONObject updatePayPassword(Call call) {
        JSONObject account = call.member();
        String password = call.need("newPayPassword");
        code(call, "forgetppw", account.getString("member_mobile"), call.need("code"));
        account.put("pay_password", password);
        account.put("is_paypassword", "1");
        return ok(null);
    }

    /** The menu groups of the data file; an item's field names the account value shown as its subtitle. */
    static JSONObject getSettingMenus(Call call) {
        JSONObject account = call.member();
        JSONArray groups = new JSONArray();
        for (int i = 0; i < call.data.list("setting_menus").size(); i++) {
            JSONObject group = (JSONObject) call.data.list("setting_menus").getJSONObject(i).clone();
            JSONArray items = new JSONArray();
            for (int j = 0; j < group.getJSONArray("items").size(); j++) {
                JSONObject item = (JSONObject) group.getJSONArray("items").getJSONObject(j).clone();
                String field = (String) item.remove("field");
                item.put("sub_title", field == null ? "" : account.getString(field));
                item.put("icon", call.url(item.getString("icon")));
                items.add(item);
            }
            group.put("items", items);
            groups.add(group);
        }
        return ok(groups);
    }

    /** Changes the profile fields that are given (nickname, QQ, Wangwang, avatar; gender is kept as member_sex). */
    static JSONObject editAccount(Call call) {
        JSONObject account = call.member();
        for (String field : Arrays.asList("member_truename", "member_qq", "member_ww", "member_avatar")) {
            if (call.param(field) != null) {
                account.put(field, call.param(field));
            }
        }
        if (call.param("gender") != null) {
            account.put("member_sex", Integer.parseInt(call.param("gender")));
        }
        return ok(null);
    }

    /** Takes the code sent to the phone for that use, or fails. */
    private static void code(Call call, String type, String phone, String code) {
        if (!call.data.useCaptcha(type, phone, code)) {
            throw new Call.Fail(1, "验证码错误或已失效");
        }
    }

    private static JSONObject message(JSONObject body, String msg) {
        body.put("msg", msg);
        return body;
    }
}
