/*
 * Pairs an x-axis value with a y-axis value, both kept as strings, for formatting chart data;
 * neither value is checked, so either may be null.
 */
package com.pririvel.seller.model;

/**
 * 将x轴y轴数据格式化的model类
 */
public class FormatXY {

    /**
     * x轴的值
     */
    private String xValues;

    /**
     * y轴的值
     */
    private String yValues;

    public FormatXY(String xValues, String yValues) {
        this.xValues = xValues;
        this.yValues = yValues;
    }

    public String getXValues() {
        return xValues;
    }

    public String getYValues() {
        return yValues;
    }

    public void setXValues(String values) {
        xValues = values;
    }

    public void setYValues(String values) {
        yValues = values;
    }
}
