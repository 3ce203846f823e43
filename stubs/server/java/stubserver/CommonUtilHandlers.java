package stubserver;

import static stubserver.StubServer.JAVA;
import static stubserver.StubServer.ok;

import com.alibaba.fastjson.JSONObject;

/**
 * The app's CommonUtilMiners: reading an ID card or business licence photo. No OCR engine can be had here: the
 * upload is kept under its file name and read as the store's real-name record ("pan_real_names") says; a store
 * without one is not recognised.
 */
class CommonUtilHandlers {

    static void register(StubServer server) {
        server.route("POST", JAVA + "/zjf-pays/imgOcr/cardFront", CommonUtilHandlers::uploadCardFrontOcr);
        server.route("POST", JAVA + "/zjf-pays/imgOcr/cardBack", CommonUtilHandlers::uploadCardBackOcr);
        server.route("POST", JAVA + "/zjf-pays/imgOcr/license", CommonUtilHandlers::uploadLicenseOcr);
    }

    /** The uploaded picture's file name (the multipart file part "file"). */
    private static String fileName(Call call) {
        JSONObject file = call.params.getJSONObject("file");
        if (file == null) {
            throw new Call.Fail(400, "缺少参数file");
        }
        return file.getString("filename");
    }

    static JSONObject uploadCardFrontOcr(Call call) {
        JSONObject real = owner(call);
        JSONObject model = new JSONObject();
        model.put("cardFrontUrl", call.url("/files/" + fileName(call)));
        model.put("name", real.getString("userName"));
        model.put("cardNo", real.getString("idCard"));
        return ok(model);
    }

    static JSONObject uploadCardBackOcr(Call call) {
        owner(call);
        JSONObject model = new JSONObject();
        model.put("cardBackUrl", call.url("/files/" + fileName(call)));
        return ok(model);
    }

    static JSONObject uploadLicenseOcr(Call call) {
        JSONObject real = owner(call);
        JSONObject model = new JSONObject();
        model.put("url", call.url("/files/" + fileName(call)));
        model.put("name", real.getString("licenseName"));
        model.put("creditCode", real.getString("socialCreditCode"));
        model.put("person", real.getString("userName"));
        return ok(model);
    }

    private static JSONObject owner(Call call) {
        JSONObject real = call.data.find("pan_real_names", "store_id", PayMentHandlers.storeOf(call.erpMember()));
        if (real == null) {
            throw new Call.Fail(1, "证件识别失败，请重新拍摄");
        }
        return real;
    }
}
