package stubserver;

import static stubserver.MultiAccountBillHandlers.accounts;
import static stubserver.StubServer.PHP;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The app's CardMiners: binding a bank card to the store's account. The bank is asked to send a small amount to the
 * card and a text message with an order code to the phone ("pan_card_binds"); the card is bound once the user types
 * both back.
 */
class CardHandlers {

    static void register(StubServer server) {
        server.route("POST", PHP + "/account_pan/open_account_pingan", CardHandlers::openPinganAccount);
        server.route("GET", PHP + "/account_pan/bank_list", CardHandlers::fetchBankList);
        server.route("POST", PHP + "/account_pan/confirm_payment", CardHandlers::confirmPayment);
        server.route("GET", PHP + "/account_pan/get_small_amount_transfer", CardHandlers::fetchSmallAmountTransfer);
        server.route("POST", PHP + "/account_pan/check_amount", CardHandlers::checkAmount);
    }

    /** The store's account that a card is bound to: the first without one. */
    static JSONObject openPinganAccount(Call call) {
        List<JSONObject> accounts = accounts(call.data, call.member());
        if (accounts.isEmpty()) {
            throw new Call.Fail(1, "请先开户");
        }
        JSONObject account = accounts.get(0);
        for (JSONObject a : accounts) {
            if (a.getIntValue("has_bind_card") != 1) {
                account = a;
                break;
            }
        }
        JSONObject model = new JSONObject();
        model.put("accountNo", account.getString("accountNo"));
        return ok(model);
    }

    static JSONObject fetchBankList(Call call) {
        String name = call.param("bank_name") == null ? "" : call.param("bank_name");
        JSONArray banks = new JSONArray();
        for (int i = 0; i < call.data.list("pan_banks").size(); i++) {
            if (call.data.list("pan_banks").getJSONObject(i).getString("bankName").contains(name)) {
                banks.add(call.data.list("pan_banks").getJSONObject(i));
            }
        }
        JSONObject model = new JSONObject();
        model.put("bank_list", banks);
        return ok(model);
    }

    /** Starts a binding of the card to the account; oldTranSeqNo names it. */
    static JSONObject confirmPayment(Call call) {
        JSONObject account = MultiAccountBillHandlers.account(call, call.need("account_no"));
        JSONObject bind = new JSONObject();
        bind.put("oldTranSeqNo", Data.token());
        bind.put("accountNo", account.getString("accountNo"));
        for (String field : new String[]{"bank_name", "bank_no", "phone", "id_number", "name"}) {
            bind.put(field, call.need(field));
        }
        call.data.list("pan_card_binds").add(bind);
        JSONObject model = new JSONObject();
        model.put("oldTranSeqNo", bind.getString("oldTranSeqNo"));
        model.put("accountNo", account.getString("accountNo"));
        model.put("bankNo", bind.getString("bank_no"));
        model.put("name", bind.getString("name"));
        model.put("openBankName", bind.getString("bank_name"));
        return ok(model);
    }

    /** The bank sends a few cents to the card and the order code by text message. */
    static JSONObject fetchSmallAmountTransfer(Call call) {
        JSONObject bind = call.data.find("pan_card_binds", "oldTranSeqNo", call.need("oldTranSeqNo"));
        if (bind == null) {
            throw new Call.Fail(1, "绑卡申请不存在");
        }
        bind.put("amount", String.format("0.%02d", 1 + (int) (Math.random() * 99)));
        call.data.sendCaptcha("bindcard", bind.getString("phone"));
        System.out.println("stand-in server: " + bind.getString("amount") + " yuan sent to card " + bind.getString("bank_no"));
        JSONObject model = new JSONObject();
        model.put("returnStatus", "0");
        model.put("returnMsg", "小额转账已发起");
        return ok(model);
    }

    /** The amount that arrived and the code sent bind the card to the account. */
    static JSONObject checkAmount(Call call) {
        JSONObject bind = null;
        for (int i = 0; i < call.data.list("pan_card_binds").size(); i++) {
            JSONObject b = call.data.list("pan_card_binds").getJSONObject(i);
            if (call.need("account_no").equals(b.getString("accountNo")) && call.need("bank_no").equals(b.getString("bank_no"))) {
                bind = b;
            }
        }
        if (bind == null || !call.need("auth_amt").equals(bind.getString("amount"))) {
            throw new Call.Fail(1, "验证金额不正确");
        }
        if (!call.data.useCaptcha("bindcard", bind.getString("phone"), call.need("order_no"))) {
            throw new Call.Fail(1, "验证码错误或已失效");
        }
        JSONObject account = MultiAccountBillHandlers.account(call, bind.getString("accountNo"));
        account.put("has_bind_card", 1);
        account.put("bankName", bind.getString("bank_name"));
        account.put("bankNo", bind.getString("bank_no"));
        call.data.list("pan_card_binds").remove(bind);
        return ok(null);
    }
}
