/*
 * Keeps two configuration strings, one for printing and one for display, and turns them into
 * boolean flags. Each is* method passes its field and a one-character code to StringUtil.contains,
 * so each flag is recomputed from the current string on every call. The two price switches are
 * plain ints carried alongside.
 */
package com.pririvel.seller.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class OrderConfigModel
        implements BaseModel {
    /**
     * The print and show codes share the digits 0 to 2, and 3 exists only for show. The is*
     * methods pass literals instead of these constants, so changing a constant here leaves the
     * checks unchanged.
     */
    public static final String PRINT_GOODS_CODE = "2";
    public static final String PRINT_GOODS_NAME = "0";
    public static final String PRINT_GOODS_SPCE = "1";
    public static final String SHOW_GOODS_CODE = "2";
    public static final String SHOW_GOODS_NAME = "0";
    public static final String SHOW_GOODS_SPCE = "1";
    public static final String SHOW_GOODS_STYLE_CODE = "3";
    private String printConfig;
    private String showConfig;
    /**
     * Both switches read 0 until set; nothing here gives other values a meaning.
     */
    private int editDainaPriceSwitch;
    private int editOutPriceSwitch;

    public String getPrintConfig() {
        return printConfig;
    }


    public String getShowConfig() {
        return showConfig;
    }


    /**
     * Passes "2", the same value as PRINT_GOODS_CODE, to StringUtil.contains; the name and spec
     * checks differ only in the code, "0" or "1".
     */
    public boolean isPrintGoodsCode() {
        return StringUtil.contains(printConfig, "2");
    }


    public boolean isPrintGoodsName() {
        return StringUtil.contains(printConfig, "0");
    }


    public boolean isPrintGoodsSpce() {
        return StringUtil.contains(printConfig, "1");
    }


    /**
     * Show checks read showConfig, not printConfig, so the two settings stay independent even
     * where they use the same codes.
     */
    public boolean isShowGoodsCode() {
        return StringUtil.contains(showConfig, "2");
    }


    public boolean isShowGoodsName() {
        return StringUtil.contains(showConfig, "0");
    }


    public boolean isShowGoodsSpce() {
        return StringUtil.contains(showConfig, "1");
    }


    public boolean isShowGoodsStyleCode() {
        return StringUtil.contains(showConfig, "3");
    }


    public void setPrintConfig(String value) {
        printConfig = value;
    }

    public void setShowConfig(String value) {
        showConfig = value;
    }

    public int getEditDainaPriceSwitch() {
        return editDainaPriceSwitch;
    }

    public void setEditDainaPriceSwitch(int editDainaPriceSwitch) {
        this.editDainaPriceSwitch = editDainaPriceSwitch;
    }

    public int getEditOutPriceSwitch() {
        return editOutPriceSwitch;
    }

    public void setEditOutPriceSwitch(int editOutPriceSwitch) {
        this.editOutPriceSwitch = editOutPriceSwitch;
    }
}
