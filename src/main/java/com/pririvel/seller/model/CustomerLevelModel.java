package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * A choice in the level and order-mode pickers: the text shown and the value sent.
 */
public class CustomerLevelModel implements BaseModel {
    private String levelName;
    private int level;

    public CustomerLevelModel(String levelName, int level) {
        this.levelName = levelName;
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getLevel() {
        return level;
    }
}
