/*
 * Holds an update check result: a version code string, update text, and a flag that stays false
 * unless setNeedForceUpdate sets it.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class NeedForceUpdateModel implements BaseModel
{
    private String updateContent;
    /**
     * Kept as a string; nothing here parses or compares it.
     */
    private String versionCode;
    private boolean needForceUpdate;

    public String getUpdateContent()
    {
        return updateContent;
    }

    public String getVersionCode()
    {
        return versionCode;
    }

    public boolean isNeedForceUpdate()
    {
        return needForceUpdate;
    }

    public void setNeedForceUpdate(boolean needForceUpdate)
    {
        this.needForceUpdate = needForceUpdate;
    }

    public void setUpdateContent(String updateContent)
    {
        this.updateContent = updateContent;
    }

    public void setVersionCode(String versionCode)
    {
        this.versionCode = versionCode;
    }
}
