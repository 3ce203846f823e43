/*
 * Pairs a description string with a boolean result through plain accessors; the result reads false
 * and the description null until set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class PanActionPowerModel
    implements BaseModel
{

    private String actionDesc;
    private boolean actionResult;

    public PanActionPowerModel()
    {
    }

    public String getActionDesc()
    {
        return actionDesc;
    }

    public boolean isActionResult()
    {
        return actionResult;
    }

    public void setActionDesc(String value)
    {
        actionDesc = value;
    }

    public void setActionResult(boolean value)
    {
        actionResult = value;
    }
}
