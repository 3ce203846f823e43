package com.pririvel.seller.tools;

import java.util.ArrayList;

/**
 * Which goods fields the take-goods lists show, as the store set them (PHPDistributionMiners.getTakeFieldShowConfig):
 * flag "0" the goods (SKU) code, "1" the name, "2" the spec, "3" the SPU code. Null until fetched.
 */
public class FSPShowConfig {
    public static ArrayList<String> showFlags;

    public static boolean isShowSkuCode() {
        return has("0");
    }

    public static boolean isShowName() {
        return has("1");
    }

    public static boolean isShowSpec() {
        return has("2");
    }

    public static boolean isShowSpuCode() {
        return has("3");
    }

    private static boolean has(String flag) {
        return showFlags != null && showFlags.contains(flag);
    }
}
