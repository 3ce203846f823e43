/*
 * Callbacks for a loaded image's pixel size, or for a load failure's cause.
 */
package com.jalrator.android.framework.image;

/**
 * @ClassName: OnImageLoadedListener
 * @Description: 图片加载完成的回调
 */
public interface OnImageLoadedListener {

    void onSizeReady(int width, int height);

    void onLoadFailed(Throwable ex);

}
