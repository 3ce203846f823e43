/*
 * Wraps a single boolean; a model that is never given a value reports false from isHasInuseBill.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class HasInuseBillModel implements BaseModel {
    private boolean hasInuseBill;

    public boolean isHasInuseBill() {
        return hasInuseBill;
    }

    public void setHasInuseBill(boolean hasInuseBill) {
        this.hasInuseBill = hasInuseBill;
    }
}
