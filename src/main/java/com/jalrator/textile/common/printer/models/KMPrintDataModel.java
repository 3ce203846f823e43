/*
 * Carries one label print job for the Kmbluetooth printer, and CustomPrinterManager.print turns it
 * into JSON with ZJson. Before sending, print overwrites appId, secret, printTimes and cut, so
 * caller values for those four are lost. The other fields go through as the caller set them.
 */
package com.jalrator.textile.common.printer.models;

import com.jalrator.textile.common.model.BaseModel;

public class KMPrintDataModel implements BaseModel {


    /**
     * Set by print. The secret is also used there to hide itself in the logged JSON.
     */
    private String appId;
    private String secret;
    private int printTimes;
    private int cut;
    /**
     * templateId, renderData and renderDataArray are left to the caller, and print does not check
     * them.
     */
    private long templateId;
    private String renderData;
    private String renderDataArray;
    private int algorithm;
    private int tsplType;

    /**
     * 走纸距离
     */
    private int endFeed;

    public int getAlgorithm() {
        return algorithm;
    }

    public String getAppId() {
        return appId;
    }

    public int getCut() {
        return cut;
    }

    public int getEndFeed() {
        return endFeed;
    }

    public int getPrintTimes() {
        return printTimes;
    }

    public String getRenderData() {
        return renderData;
    }

    public String getRenderDataArray() {
        return renderDataArray;
    }

    public String getSecret() {
        return secret;
    }

    public long getTemplateId() {
        return templateId;
    }

    public int getTsplType() {
        return tsplType;
    }

    public void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCut(int cut) {
        this.cut = cut;
    }

    public void setEndFeed(int endFeed) {
        this.endFeed = endFeed;
    }

    public void setPrintTimes(int printTimes) {
        this.printTimes = printTimes;
    }

    public void setRenderData(String renderData) {
        this.renderData = renderData;
    }

    public void setRenderDataArray(String renderDataArray) {
        this.renderDataArray = renderDataArray;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public void setTsplType(int tsplType) {
        this.tsplType = tsplType;
    }
}
