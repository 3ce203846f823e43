/*
 * Wraps fastjson parsing and serialization so that a failed parse returns null instead of
 * throwing. When FastJsonNumberCompat recognizes the failure as a rounding error, parsing is
 * retried once through FastJsonNumberCompat. Any other failure, or a failed retry, returns null,
 * and in debug mode the exception and the raw text are logged.
 */
package com.jalrator.android.framework.data;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;

public class ZJson {

    /**
     * Null means failure, but JSON text that decodes to null also returns null, so the two cases
     * look the same to callers.
     */
    public static <T> T parseObject(final String text, Class<T> clazz) {
        T result;
        try {
            result = JSON.parseObject(text, clazz);
        } catch (Exception e) {
            if (FastJsonNumberCompat.isRoundingError(e)) {
                try {
                    result = FastJsonNumberCompat.parseObject(text, clazz);
                    if (ZData.debug) Log.d("JSON", "Rounding necessary, 使用宽松整型解析兜底");
                } catch (Exception e2) {
                    if (ZData.debug) Log.d("JSON", "无法解析json", e2);
                    if (ZData.debug) Log.d("JSON", text);
                    result = null;
                }
            } else {
                if (ZData.debug) Log.d("JSON", "无法解析json", e);
                if (ZData.debug) Log.d("JSON", text);
                result = null;
            }
        }
        return result;
    }

    /**
     * Follows the same recovery path as parseObject, applied to a JSON array whose elements are
     * decoded as clazz.
     */
    public static <T> ArrayList<T> parseArray(final String text, Class<T> clazz) {
        ArrayList<T> result;
        try {
            result = (ArrayList<T>) JSON.parseArray(text, clazz);
        } catch (Exception e) {
            if (FastJsonNumberCompat.isRoundingError(e)) {
                try {
                    result = FastJsonNumberCompat.parseArray(text, clazz);
                    if (ZData.debug) Log.d("JSON", "Rounding necessary, 使用宽松整型列表解析兜底");
                } catch (Exception e2) {
                    if (ZData.debug) Log.d("JSON", "无法解析json", e2);
                    if (ZData.debug) Log.d("JSON", text);
                    result = null;
                }
            } else {
                if (ZData.debug) Log.d("JSON", "无法解析json", e);
                if (ZData.debug) Log.d("JSON", text);
                result = null;
            }
        }
        return result;
    }

    /**
     * Uses fastjson's defaults, under which fields with null values are omitted. OkHttpImp uses
     * this for JSON request bodies.
     */
    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * Unlike toJson, fields and map entries with null values are written out as null instead of
     * being dropped.
     */
    public static String toJsonWithNulls(Object object) {
        return JSON.toJSONString(object, SerializerFeature.WriteMapNullValue);
    }
}
