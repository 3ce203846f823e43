/*
 * Holds a tip text and an int show value, each stored and returned unchanged; show defaults to 0.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class CapitalTipModel implements BaseModel {
    /**
     * An int rather than a boolean, so any meaning of its values is decided by callers, not here.
     */
    private int show;
    private String tip;

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
