/*
 * Immutable cell of a bill header: a title, a content text and a display type taken from
 * ItemDisplayType.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class MultiAccountBillHeaderItem implements BaseModel {

    public enum ItemDisplayType {
        /**
         * 带箭头的高亮卡片（如「可用余额」）。
         */
        ACCENT_ARROW,

        /**
         * 高亮卡片、无箭头。
         */
        ACCENT,

        /**
         * 普通卡片（收入/支出等）。
         */
        NORMAL,

        /**
         * 占位格，无标题与内容。
         */
        PLACEHOLDER
    }

    private final String title;
    private final String content;
    private final ItemDisplayType displayType;

    /**
     * A null title or content becomes an empty string and a null type becomes NORMAL, so the
     * getters never return null, and the final fields cannot change afterwards.
     */
    public MultiAccountBillHeaderItem(String title, String content, ItemDisplayType displayType) {
        this.title = title == null ? "" : title;
        this.content = content == null ? "" : content;
        this.displayType = displayType == null ? ItemDisplayType.NORMAL : displayType;
    }

    /**
     * 占位格：标题与内容均为空。
     */
    public static MultiAccountBillHeaderItem placeholder() {
        return new MultiAccountBillHeaderItem("", "", ItemDisplayType.PLACEHOLDER);
    }

    public String getContent() {
        return content;
    }

    public ItemDisplayType getDisplayType() {
        return displayType;
    }

    public String getTitle() {
        return title;
    }
}
