package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A search suggestion: type says which field content is searched in (1 goods name, 2 goods code,
 * 3 style code, 4 unique code).
 */
public class UserTakeGoodsSearchTagModel implements BaseModel {
    public int type;
    private String content;

    public UserTakeGoodsSearchTagModel(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
