package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.PHP;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The app's BankAccountMiners: the store's real-name record ("pan_real_names"), opening a Ping An shop account
 * with it, which adds an account to the store's "pan_accounts", and the state of those accounts.
 */
class BankAccountHandlers {

    static void register(StubServer server) {
        server.route("GET", JAVA + "/zjf-pays/openAccount/getAttestationByBusiness", BankAccountHandlers::fetchAttestationByBusiness);
        server.route("POST", JAVA + "/zjf-pays/panAddData/shopOpenAccount", BankAccountHandlers::openShopAccount);
        server.route("GET", PHP + "/account_pan/get_account_pingan_info", BankAccountHandlers::fetchPinganAccountInfo);
    }

    /** The member's store's first account with its balances; error 102 while the store has none. */
    static JSONObject fetchPinganAccountInfo(Call call) {
        JSONObject member = call.member();
        if (!member.getString("member_id").equals(call.need("member_id"))) {
            throw new Call.Fail(403, "无权查看该账户");
        }
        List<JSONObject> accounts = MultiAccountBillHandlers.accounts(call.data, member);
        if (accounts.isEmpty()) {
            throw new Call.Fail(102, "未开户");
        }
        JSONObject info = new JSONObject();
        for (String field : new String[]{"accountNo", "availBalance", "cashBalance"}) {
            info.put(field, accounts.get(0).get(field));
        }
        info.put("hasOpenAccount", 1);
        return ok(info);
    }

    static JSONObject fetchAttestationByBusiness(Call call) {
        return ok(call.data.find("pan_real_names", "store_id", PayMentHandlers.storeOf(call.erpMember())));
    }

    /** accountType 1 opens a person's account, 2 and 3 a business's; the code sent to mobile must come back. */
    static JSONObject openShopAccount(Call call) {
        JSONObject member = call.erpMember();
        String mobile = call.need("mobile");
        for (String field : new String[]{"idCard", "idCardFrontUrl", "idCardBackUrl", "legalPersonName"}) {
            call.need(field);
        }
        if (!call.data.useCaptcha("9", mobile, call.need("smsCode"))) {
            throw new Call.Fail(1, "验证码错误或已失效");
        }
        boolean person = "1".equals(call.need("accountType"));
        JSONObject account = new JSONObject();
        account.put("store_id", PayMentHandlers.storeOf(member));
        account.put("accountNo", String.valueOf(6000000000L + call.data.list("pan_accounts").size() + 1));
        account.put("licenseName", person ? call.need("legalPersonName") : call.need("licenseName"));
        account.put("legalPersonName", call.need("legalPersonName"));
        account.put("availBalance", "0.00");
        account.put("cashBalance", "0.00");
        account.put("sumSettlementAmountBal", "0.00");
        account.put("has_bind_card", 0);
        account.put("is_main_account", 1);
        account.put("authCompany", person ? 0 : 1);
        call.data.list("pan_accounts").add(account);
        JSONObject real = new JSONObject();
        real.put("store_id", PayMentHandlers.storeOf(member));
        real.put("accountType", Integer.parseInt(call.need("accountType")));
        real.put("userName", call.need("legalPersonName"));
        real.put("idCard", call.need("idCard"));
        real.put("mobile", mobile);
        real.put("licenseName", call.param("licenseName"));
        real.put("socialCreditCode", call.param("socialCreditCode"));
        call.data.list("pan_real_names").add(real);
        return ok(new JSONObject());
    }
}
