package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.util.Base64;
import java.util.zip.DeflaterOutputStream;

/**
 * A plain stand-in for the label printer maker's label renderer (KmHelp.url; here under /label), which can't be had here:
 * it turns the label that KmHelp posts (its renderDataArray, in the chunks KmHelp sends, else its renderData) into
 * printer instructions. Here they are plain printer text: the label's own texts in their order, one a line, in GBK; the
 * answer's data is those bytes zlib-compressed, in Base64, as KmHelp.printDecodedData reads it.
 */
class LabelRenderHandlers {

    static void register(StubServer server) {
        server.route("POST", "/label/api/label/component/getEscInstruct", LabelRenderHandlers::escInstruct);
    }

    static JSONObject escInstruct(Call call) {
        String labels = call.params.containsKey("renderDataArray") ? call.param("renderDataArray") : call.param("renderData");
        JSONObject answer = new JSONObject();
        if (labels == null || labels.isEmpty()) {
            answer.put("status", false);
            answer.put("message", "渲染数据为空");
            return answer;
        }
        StringBuilder text = new StringBuilder();
        texts(JSON.parse(labels, Feature.OrderedField), text);
        ByteArrayOutputStream zlib = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(zlib)) {
            out.write(text.toString().getBytes(Charset.forName("GBK")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        answer.put("status", true);
        answer.put("data", Base64.getEncoder().encodeToString(zlib.toByteArray()));
        return answer;
    }

    /** The texts (scalar values) within the render data, in their order, one a line; empty ones are left out. */
    private static void texts(Object value, StringBuilder text) {
        if (value instanceof JSONObject) {
            ((JSONObject) value).values().forEach(inner -> texts(inner, text));
        } else if (value instanceof JSONArray) {
            ((JSONArray) value).forEach(inner -> texts(inner, text));
        } else if (value != null && !value.toString().isEmpty()) {
            text.append(value).append('\n');
        }
    }
}
