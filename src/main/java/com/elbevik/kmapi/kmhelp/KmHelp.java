/*
 * Sends label JSON to a remote service and writes the bytes it returns to the current Bluetooth
 * device. sendLabelData picks the endpoint and passes the work to sendLabelDataInChunks, which
 * splits renderDataArray into groups on a background thread and calls signAndPost for each group.
 * signAndPost signs the request with an MD5 over secret, appId, a timestamp and a random number,
 * then posts it. When the response has a true status, printDecodedData Base64-decodes and inflates
 * the data field and writes the result through Kmbluetooth.write2. The caller sees outcomes
 * through the adapter's onWriteSuccess and onError.
 */
package com.elbevik.kmapi.kmhelp;

import android.util.Base64;

import com.elbevik.kmapi.km_bluetooth.Kmbluetooth;
import com.elbevik.kmapi.km_bluetooth.KmbluetoothAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class KmHelp {
    static String url = "https://label-component.kuaimai.com/api/label/component/getEscInstruct";

    /**
     * Uses the default time zone through Calendar.getInstance and zero-pads each field, so 9:05:03
     * in the morning ends in 09:05:03.000.
     */
    public static String getCurrentTimestamp() {
        // 获取当前时间
        Calendar calendar = Calendar.getInstance();

        // 获取年、月、日、时、分、秒
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; // 月份从0开始，需要加1
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        // 毫秒固定为 .000
        String milliseconds = ".000";

        // 格式化结果字符串
        return String.format("%04d-%02d-%02d %02d:%02d:%02d%s", year, month, day, hour, minute, second,
                milliseconds);

    }

    /**
     * Only the device check runs on the calling thread; parsing and posting run on a new thread,
     * so onError can arrive off the main thread.
     */
    public static void sendLabelDataInChunks(final String renderData, final KmbluetoothAdapter adapter, final String appUrl) {
        if (Kmbluetooth.getInstance().device==null){
            adapter.onError("蓝牙未连接");
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(renderData);
                    if (jsonObject.has("renderDataArray")) {
                        String arrayText = jsonObject.getString("renderDataArray");
                        JSONArray jsonArray = new JSONArray(arrayText);
                        // Items are sent in groups of up to ten, and a group closes at every tenth
                        // item and at the last one. For example, 25 items go out as 10, 10 and 5,
                        // with a 3 second pause after each group, including the last.
                        // renderDataArray is replaced by the list's toString text, and the other
                        // fields are reused unchanged. An empty array sends nothing and reports
                        // nothing.
                        ArrayList<Object> chunk = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            chunk.add(jsonArray.get(i));
                            if ((i + 1) % 10 == 0 || i == jsonArray.length() - 1) {
                                jsonObject.put("renderDataArray", chunk.toString());
                                chunk = new ArrayList<>(); // 清空列表
                                System.out.println("i2----" + i);
                                signAndPost(jsonObject.toString(), adapter, appUrl); // 传递 JSON 字符串
                                Thread.sleep(3000); // 每次发送后延迟3秒
                            }
                        }
                    } else {
                        // 如果没有 renderDataArray，直接调用 signAndPost
                        signAndPost(renderData, adapter, appUrl); // 传递原始 JSON 字符串
                    }
                } catch (Exception e) {
                    // Any failure here, including renderData that is not JSON or an interrupted
                    // sleep, is reported with the appId error text.
                    adapter.onError("appId异常");
                }
            }
        }).start();
    }

    public static void signAndPost(String renderData, KmbluetoothAdapter adapter, String appUrl) {

        if (Kmbluetooth.getInstance().device == null) {
            adapter.onError("蓝牙未连接");
            return;
        }

        String mac = Kmbluetooth.getInstance().device.getName();

        int min = 100000000; // 最小 9 位数字
        int max = 999999999; // 最大 9 位数字
        // Math.random is below 1, so the scaled value is below 900000000 and the result runs from
        // 100000000 through 999999999, always nine digits. The range width fits in an int.
        int randomNumber1 = (int) (Math.random() * (max - min + 1)) + min;
        String randomNumber = String.valueOf(randomNumber1);
        String secret = "";
        String appId = "";
        JSONObject request = null;
        String timesTamp = getCurrentTimestamp();
        System.out.println("timesTamp" + timesTamp);
        try {
            request = new JSONObject(renderData);
            secret = request.getString("secret");
            appId = request.getString("appId");
        } catch (Exception e) {
            adapter.onError("appId异常");
            return;
        }
        // The signed text joins secret, appId, timestamp, random number and secret again with no
        // separators. Its lowercase hex MD5 is sent in the sign field.
        String sign = String.format("%s%s%s%s%s", secret, appId, timesTamp, randomNumber, secret);
        String md5Sign = MD5Util.md5(sign);
        System.out.println("sign" + md5Sign);

        try {
            request.put("sign", md5Sign);
            request.put("randomNum", randomNumber);
            request.put("timestamp", timesTamp);
            request.put("bluetoothName", mac);

        } catch (Exception e) {
            adapter.onError("数据异常");
            return;
        }
        // OkHttp runs this callback on its own thread, so the Bluetooth write started from it also
        // runs off the main thread. A false status forwards the server's message field to onError.
        KmHttpUtil.post(appUrl, request.toString(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("网络请求异常");
                adapter.onError("网络请求异常");
                e.getStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                try {
                    JSONObject json = new JSONObject(res);
                    // status must be a JSON boolean; otherwise the exception is reported as
                    // an error.
                    Boolean status = (Boolean) json.get("status");
                    System.out.println("网络请求返回" + res);

                    if (status) {
                        printDecodedData(json.getString("data"), adapter);
                    } else {
                        adapter.onError(json.getString("message"));
                    }
                } catch (Exception e) {
                    adapter.onError("数据异常");
                }
            }
        });
    }

    public static void sendLabelData(final String renderData, final KmbluetoothAdapter adapter) {
        //本机替身服务器(-Dseller.server=http://127.0.0.1:端口)，标签渲染用路径前缀 /label
        String server = System.getProperty("seller.server");
        // replaceFirst swaps only the scheme and host of url, so the path after them is kept under
        // the /label prefix.
        sendLabelDataInChunks(renderData, adapter, server == null ? url : url.replaceFirst("^https://[^/]+", server + "/label"));
    }

    public static void printDecodedData(String decodedData, KmbluetoothAdapter adapter) {
        // ZLibUtils.inflate returns its input on failure, so a payload that is not zlib is written
        // as the decoded bytes. Write errors reach the caller's onError through the wrapper below.
        byte[] bytes = Base64.decode(decodedData, Base64.NO_PADDING);
        bytes = ZLibUtils.inflate(bytes);
        Kmbluetooth.getInstance().write2(bytes, new KmbluetoothAdapter() {
            @Override
            public void onWriteSuccess() {
                System.out.println("写入成功");
                adapter.onWriteSuccess();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                adapter.onError(error);
                System.out.println(error);

            }

        });
    }

}
