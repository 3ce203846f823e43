/*
 * Backend contract that ZImage delegates to: setup, cache clearing, disk cache size, and
 * cached-file lookup by URL.
 */
package com.jalrator.android.framework.image;

import android.content.Context;

import java.io.File;

/**
 * @ClassName: ImageImp
 * @Description: 真正的图片实现类，接口定义
 */
interface ImageImp {

    void clearCaches();

    long getSize2();

    File getCachedFile(String url);

    void init(Context context, Object config);

}
