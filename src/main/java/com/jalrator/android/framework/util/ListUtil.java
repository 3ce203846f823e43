/*
 * Null-tolerant list helpers that treat a null list as empty with size zero.
 */
package com.jalrator.android.framework.util;

import java.util.List;

public class ListUtil {
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListNotEmpty(List<?> list) {
        return !isListEmpty(list);
    }

    public static int getListSize(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
