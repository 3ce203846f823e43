/*
 * Holds a label, an int type and a check flag, all set by the only constructor. With no
 * no-argument constructor, every instance needs all three values, and setters can change them
 * later. Unlike the other classes here, it does not implement BaseModel.
 */
package com.pririvel.seller.model;

public class PullDownTypeBean {
    private String pullDownTypeStr;
    private int type;

    public boolean isCheckTag() {
        return isCheckTag;
    }

    public void setCheckTag(boolean checkTag) {
        isCheckTag = checkTag;
    }

    private boolean isCheckTag;

    public String getPullDownTypeStr() {
        return pullDownTypeStr;
    }

    public void setPullDownTypeStr(String pullDownTypeStr) {
        this.pullDownTypeStr = pullDownTypeStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PullDownTypeBean(String pullDownTypeStr, int type, boolean isCheckTag) {
        this.isCheckTag = isCheckTag;
        this.pullDownTypeStr = pullDownTypeStr;
        this.type = type;
    }
}
