/*
 * Per-view display options for ZImageView, filled from its styled XML attributes by
 * readAttributes; options absent from the XML keep the defaults set here.
 */
package com.jalrator.android.framework.image;

import android.content.res.TypedArray;
import android.widget.ImageView;

import com.jalrator.android.framework.R;

/**
 * @ClassName: ImageViewParam
 * @Description: ZImageView 用，定义了属性
 */
class ImageViewParam {

    /**
     * The attribute's integer value indexes this array: 0 is FIT_XY and 5 is CENTER_CROP. A value
     * outside 0 to 6 throws ArrayIndexOutOfBoundsException.
     */
    static final ImageView.ScaleType[] SCALE_TYPES = new ImageView.ScaleType[] {
            ImageView.ScaleType.FIT_XY, ImageView.ScaleType.FIT_START, ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.FIT_END, ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.CENTER_INSIDE};

    ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    int placeholderResId = 0;
    ImageView.ScaleType placeholderScaleType = ImageView.ScaleType.CENTER_CROP;
    float ratio = 0;
    boolean asCircle = false;

    /**
     * readAttributes never sets this field, spareInt or listener.
     */
    UriInterceptor interceptor;
    boolean asRoundRect = false;
    int roundRectRadius = 0;
    int borderWidth = 0;
    int borderColor = 0;
    int spareInt;
    /**
     * These are copied from ZImage when the object is built, so ZImage.init, which sets 240 × 240,
     * must run first or both start at 0.
     */
    int resizeWidth = ZImage.getDefaultWidth();
    int resizeHeight = ZImage.getDefaultHeight();
    int processor = 0;
    int processorOffsetY = 0;
    int processorOffsetX = 0;

    OnImageLoadedListener listener;

    /**
     * Each read passes the current field value as its default, so an absent attribute keeps that
     * value; ratio instead falls back to 0. Dimension attributes are converted to whole pixels.
     */
    void readAttributes(TypedArray ta) {

        if (ta.hasValue(R.styleable.ZImageView_zScaleType)) {
            int scaleTypeIndex =
                    ta.getInt(R.styleable.ZImageView_zScaleType, 0);
            scaleType = SCALE_TYPES[scaleTypeIndex];
        }
        placeholderResId = ta.getResourceId(R.styleable.ZImageView_zPlaceholder, placeholderResId);
        if (ta.hasValue(R.styleable.ZImageView_zPlaceholderScaleType)) {
            int scaleTypeIndex =
                    ta.getInt(R.styleable.ZImageView_zPlaceholderScaleType, 0);
            placeholderScaleType = SCALE_TYPES[scaleTypeIndex];
        }
        ratio = ta.getFloat(R.styleable.ZImageView_zRatio, 0);
        asCircle = ta.getBoolean(R.styleable.ZImageView_zAsCircle, asCircle);
        asRoundRect = ta.getBoolean(R.styleable.ZImageView_zAsRoundRect, asRoundRect);
        roundRectRadius =
                ta.getDimensionPixelSize(R.styleable.ZImageView_zRoundRectRadius, roundRectRadius);
        borderColor = ta.getColor(R.styleable.ZImageView_zBorderColor, borderColor);
        borderWidth = ta.getDimensionPixelSize(R.styleable.ZImageView_zBorderWidth, borderWidth);
        this.resizeWidth =
                ta.getDimensionPixelSize(R.styleable.ZImageView_zResizeWidth, resizeWidth);
        this.resizeHeight =
                ta.getDimensionPixelSize(R.styleable.ZImageView_zResizeHeight, resizeHeight);
        this.processor = ta.getInt(R.styleable.ZImageView_zProcessor, processor);
        processorOffsetX = ta.getDimensionPixelSize(R.styleable.ZImageView_zProcessorOffsetX, processorOffsetX);
        processorOffsetY = ta.getDimensionPixelSize(R.styleable.ZImageView_zProcessorOffsetY, processorOffsetY);

    }

}
