package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The common module's UploadMiners: a picture sent by the logged-in member (multipart imgupload), kept with what
 * it is for (op). The answer is bare (no envelope): the addresses of the kept pictures, as its parser reads it.
 */
class UploadHandlers {

    static void register(StubServer server) {
        server.route("POST", "/common/goods", UploadHandlers::uploadImage);
    }

    static Object uploadImage(Call call) {
        JSONObject member = call.member();
        JSONObject file = call.params.getJSONObject(call.need("name"));
        if (file == null || file.getIntValue("size") == 0) {
            throw new Call.Fail(400, "请选择图片");
        }
        JSONObject image = new JSONObject();
        image.put("id", call.data.list("uploaded_images").size() + 1);
        image.put("member_id", member.getString("member_id"));
        image.put("op", call.need("op"));
        image.put("filename", file.getString("filename"));
        image.put("size", file.getIntValue("size"));
        image.put("content", file.get("content"));
        call.data.list("uploaded_images").add(image);
        JSONArray urls = new JSONArray();
        urls.add(call.url("/files/" + image.getString("id") + "/" + image.getString("filename")));
        return urls;
    }
}
