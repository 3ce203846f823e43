/*
 * Carries the result of a points check: the cost, the remaining points, the number of generations
 * possible and the image size. All are stored as given, with nothing computed between them.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class PointsCheckModel implements BaseModel {
    /**
     * 扣减积分
     */
    private long costPoints;
    /**
     * 可生成美图次数
     */
    private long generationCount;
    /**
     * 生成图片大小
     */
    private String imageSize;
    /**
     * 剩余积分
     */
    private long remainingPoints;


    public long getCostPoints() {
        return costPoints;
    }

    public long getGenerationCount() {
        return generationCount;
    }

    public String getImageSize() {
        return imageSize;
    }

    public long getRemainingPoints() {
        return remainingPoints;
    }

    public void setCostPoints(long costPoints) {
        this.costPoints = costPoints;
    }

    /**
     * Takes an int while the field and getter are long. The value widens without loss, but this
     * method cannot set anything beyond the int range.
     */
    public void setGenerationCount(int generationCount) {
        this.generationCount = generationCount;
    }

    public void setImageSize(String imageSize) {
        this.imageSize = imageSize;
    }

    public void setRemainingPoints(long remainingPoints) {
        this.remainingPoints = remainingPoints;
    }
}
