/*
 * Rewrites Qiniu image URLs whose query carries imageView2/2 parameters ending in a format value,
 * using one regex whose groups locate the width, height and format.
 */
package com.jalrator.android.framework.image;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @ClassName: QiniuImageParamHelper
 * @Description: 处理七牛图片 url 参数
 */

public class QiniuImageParamHelper {

    /**
     * The pattern must match the whole URL. Group 1 runs from "?imageView2" to the end, group 3
     * holds the width digits, group 5 the height digits and group 6 the format.
     */
    private static Pattern URL_PATTERN = Pattern.compile(
            "https?:\\/\\/.*(\\?imageView2\\/2(\\/w\\/(\\d+))?(\\/h\\/(\\d+))?\\/.*\\/format\\/(\\w*))"
    );
    /**
     * 限制七牛图片参数中的图片大小，并将格式改为 webp
     *
     * @param url       需要限制的七牛图片url
     * @param maxWidth  图片宽度最大值
     * @param maxHeight 图片高度最大值
     * @return 限制后的图片url
     */
    public static String limitImageSize(String url, int maxWidth, int maxHeight) {
        Matcher matcher = URL_PATTERN.matcher(url);
        if (matcher.matches()) {
            String oldWidthStr = matcher.group(3); // group 从1开始数，0是全部
            String oldHeightStr = matcher.group(5);
            // An absent width or height parses to 0, so it is never replaced for a non-negative
            // limit; values at or below the limit also stay as they are.
            int oldWidth = parseIntOrDefault(oldWidthStr, 0);
            int oldHeight = parseIntOrDefault(oldHeightStr, 0);
            StringBuilder sb = new StringBuilder(url);
            sb.replace(matcher.start(6), matcher.end(6), "webp");
            if (oldHeight > maxHeight) {
                sb.replace(matcher.start(5), matcher.end(5), Integer.toString(maxHeight));
            }
            if (oldWidth > maxWidth) {
                sb.replace(matcher.start(3), matcher.end(3), Integer.toString(maxWidth));
            }
            return sb.toString();

        } else {
            return url;
        }
    }

    private static int parseIntOrDefault(String intStr, int defaultInt) {
        // Empty or null input yields 0; text that fails to parse, such as digits too large for an
        // int, yields defaultInt.
        if (TextUtils.isEmpty(intStr)) {
            return 0;
        }

        int i = defaultInt;
        try {
            i = Integer.parseInt(intStr);
        } catch (Exception ignored) {
        }
        return i;
    }

    /***
     * 删除 imageView2 参数
     *
     * @param url 源url
     * @return 处理过的 url
     */
    public static String removeResizeParams(String url) {
        Matcher matcher = URL_PATTERN.matcher(url);
        if (matcher.matches()) {
            StringBuilder sb = new StringBuilder(url);
            sb.delete(matcher.start(1), matcher.end(1));
            return sb.toString();
        } else {
            return url;
        }
    }


}
