package com.jalrator.android.framework.data;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * fastjson converts a decimal to an integer field exactly once its scale passes ±100 (1.5e-200,
 * say) and then fails with "Rounding necessary". This parses such text leniently: the tree is
 * read first, such decimals are rounded to a scale of ±100, and the tree is then converted.
 */
class FastJsonNumberCompat {

    static boolean isRoundingError(Exception e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ArithmeticException) {
                return true;
            }
        }
        return false;
    }

    static <T> T parseObject(String text, Class<T> clazz) {
        return ((JSONObject) round(JSON.parse(text))).toJavaObject(clazz);
    }

    static <T> ArrayList<T> parseArray(String text, Class<T> clazz) {
        return new ArrayList<>(((JSONArray) round(JSON.parse(text))).toJavaList(clazz));
    }

    private static Object round(Object value) {
        if (value instanceof BigDecimal) {
            BigDecimal decimal = (BigDecimal) value;
            int scale = Math.max(-100, Math.min(100, decimal.scale()));
            return decimal.setScale(scale, RoundingMode.HALF_UP);
        }
        if (value instanceof Map) {
            for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet()) {
                entry.setValue(round(entry.getValue()));
            }
        } else if (value instanceof List) {
            List<Object> list = (List<Object>) value;
            for (int i = 0; i < list.size(); i++) {
                list.set(i, round(list.get(i)));
            }
        }
        return value;
    }
}
