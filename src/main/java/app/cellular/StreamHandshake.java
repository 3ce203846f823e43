/*
 * Negotiates push and pull audio streams with a media server over HTTPS. Each request builds
 * nested maps into a JSON offer (audio on, video and data off, one opus codec and one source),
 * posts it through postJson, and on HTTP 200 reads the whole body and hands it to
 * StreamResponse.parse. Any other status, or a body without e_nodes, yields null, while I/O errors
 * propagate as IOException. The two requests differ only in action, a target stream field and an
 * immediately flag.
 */
package app.cellular;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

public final class StreamHandshake {
    /**
     * Builds a 16-character ID by drawing each character from a 62-symbol alphabet of letters and
     * digits; nextInt(62) covers every index, and a new generator is created on each call.
     */
    public static String generateTransactionId() {
        Random random = new Random();
        // Capacity 16 matches the fixed length, so the builder never has to grow.
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(62)));
        }
        return sb.toString();
    }

    /**
     * Sends the body and returns the connection unread; the caller checks the status code and
     * consumes the response stream.
     */
    public static HttpURLConnection postJson(String url, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        conn.setDoOutput(true);
        // The output stream is closed here, before the caller asks for the response code.
        try (OutputStream it = conn.getOutputStream()) {
            it.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return conn;
    }

    /**
     * Returns the parsed response, or null when the status is not 200 or the body lacks e_nodes;
     * useDevValue selects which of the two push endpoints is used.
     */
    public static StreamResponse requestPush(String streamId, String shadowStreamId, String VehicleId, String vin, boolean useDevValue) throws IOException {
        String pushURL;
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("action", "push");
        requestBody.put("source", "client");
        requestBody.put("streamId", streamId);
        requestBody.put("associateStreamId", shadowStreamId);
        // A fresh timestamp and transaction ID on each call make repeated requests differ in these
        // fields.
        requestBody.put("timestamp", Long.valueOf(System.currentTimeMillis()));
        requestBody.put("transactionId", generateTransactionId());
        requestBody.put("version", 0);
        requestBody.put("request_id", 0);
        // Vehicle identity is nested under auxiliary rather than sent at the top level.
        HashMap<String, Object> auxiliaryMap = new HashMap<>();
        auxiliaryMap.put("vehicleId", VehicleId);
        auxiliaryMap.put("vin", vin);
        requestBody.put("auxiliary", auxiliaryMap);
        HashMap<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("audio", true);
        parameterMap.put("bitrate", 1000000);
        parameterMap.put("data", false);
        parameterMap.put("rit", true);
        parameterMap.put("video", false);
        requestBody.put("parameter", parameterMap);
        // The protocol block is a jsep offer describing one audio source and one opus codec at
        // 16000 Hz with payload number 120.
        HashMap<String, Object> protocolDataMap = new HashMap<>();
        protocolDataMap.put("direction", "offer");
        HashMap<String, Object> audioMap = new HashMap<>();
        HashMap<String, Object> sourceMap = new HashMap<>();
        sourceMap.put("ssrc", 31241213123L);
        sourceMap.put("cname", "dawdawdawd");
        sourceMap.put("isRtx", false);
        audioMap.put("sources", Collections.singletonList(sourceMap));
        HashMap<String, Object> codecMap = new HashMap<>();
        codecMap.put("apt", 0);
        codecMap.put("channels", 0);
        codecMap.put("clockRate", 16000);
        codecMap.put("codec", "opus");
        codecMap.put("payloadNum", 120);
        audioMap.put("codecs", Collections.singletonList(codecMap));
        protocolDataMap.put("audio", audioMap);
        HashMap<String, Object> protocolMap = new HashMap<>();
        protocolMap.put("data", protocolDataMap);
        protocolMap.put("type", "jsep");
        requestBody.put("protocol", protocolMap);
        // The logged text is the same JSON string that is posted below.
        JSONObject jsonBodyObj = new JSONObject(requestBody);
        Log.i("CellularHandShake", "handshakePush request body :" + jsonBodyObj.toString());
        if (useDevValue) {
            pushURL = "https://media-alpha.example:7444/api/streams/push/";
        } else {
            pushURL = "https://media-beta.example/api/streams/push/";
        }
        HttpURLConnection conn = postJson(pushURL, jsonBodyObj.toString());
        // getResponseCode completes the request if needed and blocks until the status line
        // arrives.
        int responseCode = conn.getResponseCode();
        if (responseCode == 200) {
            StringBuilder response = new StringBuilder();
            // Lines are appended without separators, so the body's line breaks are dropped before
            // parsing.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    response.append(line);
                }
            }
            Log.i("CellularHandShake", "handshakePush response :" + response);
            // The body is parsed and re-serialized to a JSON string, and StreamResponse.parse then
            // parses that string again.
            StreamResponse streamResponse = StreamResponse.parse(JSON.parseObject(response.toString()).toJSONString());
            // parse returns null when e_nodes is missing, and that null is passed straight back to
            // the caller.
            if (streamResponse == null) {
                return null;
            }
            Log.i("CellularHandShake", "Request Push stream was successful. ");
            return streamResponse;
        }
        Log.i("CellularHandShake", "Request Push stream failed with status: " + responseCode);
        return null;
    }

    /**
     * Same request shape as requestPush, plus targetStreamId and immediately set to 1; returns
     * null on a non-200 status or a body lacking e_nodes.
     */
    public static StreamResponse requestPull(String streamId, String shadowStreamId, String targetSsrcStreamId, String VehicleId, String vin, boolean useDevValue) throws IOException {
        String pullURL;
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("action", "pull");
        requestBody.put("source", "client");
        requestBody.put("streamId", streamId);
        requestBody.put("associateStreamId", shadowStreamId);
        requestBody.put("timestamp", Long.valueOf(System.currentTimeMillis()));
        requestBody.put("transactionId", generateTransactionId());
        requestBody.put("version", 0);
        requestBody.put("request_id", 0);
        // Names the stream to pull from; only the pull body carries this field.
        requestBody.put("targetStreamId", targetSsrcStreamId);
        HashMap<String, Object> auxiliaryMap = new HashMap<>();
        auxiliaryMap.put("vehicleId", VehicleId);
        auxiliaryMap.put("vin", vin);
        requestBody.put("auxiliary", auxiliaryMap);
        requestBody.put("immediately", 1);
        HashMap<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("audio", true);
        parameterMap.put("bitrate", 1000000);
        parameterMap.put("data", false);
        parameterMap.put("rit", true);
        parameterMap.put("video", false);
        requestBody.put("parameter", parameterMap);
        HashMap<String, Object> protocolDataMap = new HashMap<>();
        protocolDataMap.put("direction", "offer");
        HashMap<String, Object> audioMap = new HashMap<>();
        HashMap<String, Object> sourceMap = new HashMap<>();
        sourceMap.put("ssrc", 31241213123L);
        sourceMap.put("cname", "dawdawdawd");
        sourceMap.put("isRtx", false);
        audioMap.put("sources", Collections.singletonList(sourceMap));
        HashMap<String, Object> codecMap = new HashMap<>();
        codecMap.put("apt", 0);
        codecMap.put("channels", 0);
        codecMap.put("clockRate", 16000);
        codecMap.put("codec", "opus");
        codecMap.put("payloadNum", 120);
        audioMap.put("codecs", Collections.singletonList(codecMap));
        protocolDataMap.put("audio", audioMap);
        HashMap<String, Object> protocolMap = new HashMap<>();
        protocolMap.put("data", protocolDataMap);
        protocolMap.put("type", "jsep");
        requestBody.put("protocol", protocolMap);
        JSONObject jsonBodyObj = new JSONObject(requestBody);
        Log.i("CellularHandShake", "handshakePull request body :" + jsonBodyObj.toString());
        // Same endpoint choice as requestPush, using the pull path.
        if (useDevValue) {
            pullURL = "https://media-alpha.example:7444/api/streams/pull/";
        } else {
            pullURL = "https://media-beta.example/api/streams/pull/";
        }
        HttpURLConnection conn = postJson(pullURL, jsonBodyObj.toString());
        int responseCode = conn.getResponseCode();
        if (responseCode == 200) {
            StringBuilder response = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    response.append(line);
                }
            }
            Log.i("CellularHandShake", "handshakePull response :" + response);
            // Same parse round trip and null handling as the push response.
            StreamResponse streamResponse = StreamResponse.parse(JSON.parseObject(response.toString()).toJSONString());
            if (streamResponse == null) {
                return null;
            }
            Log.i("CellularHandShake", "Request Pull stream was successful. ");
            return streamResponse;
        }
        // Logs the connection object itself alongside the status; the error response body is not
        // read.
        Log.i("CellularHandShake", "Request Pull stream failed with status: " + responseCode + " result :" + conn);
        return null;
    }
}
