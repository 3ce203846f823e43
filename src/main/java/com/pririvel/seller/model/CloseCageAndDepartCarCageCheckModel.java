/*
 * Result of checking a pallet before the cage is closed and the car departs. It has three flags,
 * for whether the pallet exists, whether it is bound to a user and car, and whether the current
 * unloading user matches whoever took the pallet, plus the bound user's short name. Each value is
 * set independently, and an unset object reports false for every flag and a null name.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class CloseCageAndDepartCarCageCheckModel implements BaseModel {
    /**
     * 卡板是否存在
     */
    private boolean cageExistFlag;

    /**
     * 卡板绑定用户
     */
    private String cageRelateUnloadUserShortName;

    /**
     * 卡板与车的绑定关系
     */
    private boolean cageRelateUserAndCarFlag;

    /**
     * 当前卸货用户与卡板领用人是否相同
     */
    private boolean currentUnloadUserFlag;

    /**
     * Null unless set, even when cageRelateUserAndCarFlag is true.
     */
    public String getCageRelateUnloadUserShortName() {
        return cageRelateUnloadUserShortName;
    }

    public boolean isCageExistFlag() {
        return cageExistFlag;
    }

    public boolean isCageRelateUserAndCarFlag() {
        return cageRelateUserAndCarFlag;
    }

    /**
     * Reports only the stored flag; no comparison of users happens in this class.
     */
    public boolean isCurrentUnloadUserFlag() {
        return currentUnloadUserFlag;
    }

    public void setCageExistFlag(boolean cageExistFlag) {
        this.cageExistFlag = cageExistFlag;
    }

    public void setCageRelateUnloadUserShortName(String cageRelateUnloadUserShortName) {
        this.cageRelateUnloadUserShortName = cageRelateUnloadUserShortName;
    }

    public void setCageRelateUserAndCarFlag(boolean cageRelateUserAndCarFlag) {
        this.cageRelateUserAndCarFlag = cageRelateUserAndCarFlag;
    }

    public void setCurrentUnloadUserFlag(boolean currentUnloadUserFlag) {
        this.currentUnloadUserFlag = currentUnloadUserFlag;
    }
}
