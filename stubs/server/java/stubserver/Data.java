package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in's state: the seed from the data file (stores, accounts, warehouses, customers, goods, notices,
 * releases …), changed in place by the actions, plus the sessions and the text messages it has "sent".
 */
public class Data {
    private final JSONObject root;
    /** NodeJS/PHP token (User.key) → account. */
    final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();
    /** ERP token (ErpToken.bladeAuth) → the NodeJS token it was issued under; dies with it. */
    final Map<String, String> erpTokens = new ConcurrentHashMap<>();
    /** "type:phone" → the last code sent by text message. */
    private final Map<String, String> captchas = new ConcurrentHashMap<>();

    Data(Path file) throws IOException {
        root = JSON.parseObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    /** A list of the data by name ("accounts", "warehouses" …), made empty when the seed has none. */
    public JSONArray list(String name) {
        if (!root.containsKey(name)) {
            root.put(name, new JSONArray());
        }
        return root.getJSONArray(name);
    }

    /** The first row of the list whose field has the value (compared as text), or null. */
    public JSONObject find(String list, String field, Object value) {
        for (int i = 0; i < list(list).size(); i++) {
            JSONObject row = list(list).getJSONObject(i);
            if (String.valueOf(value).equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    /** The account by member name or mobile number. */
    JSONObject account(String nameOrMobile) {
        JSONObject account = find("accounts", "member_name", nameOrMobile);
        return account != null ? account : find("accounts", "member_mobile", nameOrMobile);
    }

    JSONObject store(JSONObject account) {
        return find("stores", "store_id", account.get("store_id"));
    }

    /** The account as the app's User, with its store and without its password. */
    JSONObject user(JSONObject account) {
        JSONObject user = (JSONObject) account.clone();
        user.remove("password");
        user.remove("pay_password");
        user.put("store", store(account));
        return user;
    }

    /** Opens a session: the User with its new token in key. */
    JSONObject login(JSONObject account) {
        String key = token();
        sessions.put(key, account);
        JSONObject user = user(account);
        user.put("key", key);
        return user;
    }

    void logout(String key) {
        sessions.remove(key);
        erpTokens.values().removeIf(key::equals);
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** "Sends" a text message with a new code; printed, and read back by {@link #captcha}. */
    void sendCaptcha(String type, String phone) {
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        captchas.put(type + ":" + phone, code);
        System.out.println("stand-in server: SMS to " + phone + " (" + type + "): " + code);
    }

    /** The last code sent to the phone for that use, as the user would read it off the message. */
    public String captcha(String type, String phone) {
        return captchas.get(type + ":" + phone);
    }

    /** Takes the code if it is the one sent; a code serves once. */
    boolean useCaptcha(String type, String phone, String code) {
        return code.equals(captchas.get(type + ":" + phone)) && captchas.remove(type + ":" + phone) != null;
    }
}
