package com.jalrator.android.framework.image;

/**
 * @ClassName: UriInterceptor
 * @Description: ZImageView 加载前改写图片 uri（如七牛尺寸参数）
 */
public interface UriInterceptor {

    /**
     * Returns the uri to load instead of uri; width and height are the view's resize limits.
     */
    String intercept(ZImageView imageView, int width, int height, String uri);
}
