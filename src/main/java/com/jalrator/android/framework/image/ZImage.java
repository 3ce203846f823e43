/*
 * Static entry point for image loading: init installs the Fresco backend once and sets a 240 × 240
 * default size, and the cache methods then delegate to that backend. It also holds the default URI
 * interceptor, which turns bare file paths into file URIs and caps the size of matching Qiniu
 * URLs.
 */
package com.jalrator.android.framework.image;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * @ClassName: ZImage
 * @Description: 图片加载框架
 */
public final class ZImage {
    private static ImageImp imageImp;
    private static int defaultWidth, defaultHeight;

    public static final Resize RESIZE_240 = new Resize(240, 240);
    public static final Resize RESIZE_480 = new Resize(480, 480);
    public static final Resize RESIZE_640 = new Resize(640, 640);
    public static final Resize RESIZE_720 = new Resize(720, 720);
    public static final Resize RESIZE_960 = new Resize(960, 960);

    private static boolean debugMode = false;
    private static boolean qiniuEnabled = true;

    private static UriInterceptor defaultInterceptor = new UriInterceptor() {

        @Override
        public String intercept(ZImageView imageView, int width, int height,
                        String uri) {
            Uri u = Uri.parse(uri);
            String scheme = u.getScheme();

            if (TextUtils.isEmpty(scheme)) {
                u = Uri.fromFile(new File(uri));
                return u.toString();
            }

            if (ZImage.isQiniuEnabled()) {
                uri = QiniuImageParamHelper.limitImageSize(uri, width, height);
            }

            return uri;
        }
    };

    /**
     * 清除内置的内存缓存和文件缓存
     */
    public static void clearCaches() {
        // imageImp stays null until init runs, so this method and the other delegating ones need
        // init to have been called first.
        imageImp.clearCaches();
    }

    /**
     * 从缓存中获取文件
     * @param url 对应缓存的 url
     * @return 如果有，会返回文件，没有则为 null
     */
    public static File getCachedFile(String url) {
        return imageImp.getCachedFile(url);
    }

    /**
     * 图片默认最大高度
     */
    public static int getDefaultHeight() {
        return defaultHeight;
    }

    /**
     * 图片默认最大宽度
     */
    public static int getDefaultWidth() {
        return defaultWidth;
    }

    /**
     * 框架默认 图片 url 拦截器
     */
    public static UriInterceptor getUriInterceptor() {
        return defaultInterceptor;
    }

    /**
     * 获取当前的图像缓存大小
     * @return 缓存大小
     */
    public static long getCacheSize() {
        return imageImp.getSize2();
    }

    /**
     * 初始化ZImage
     */
    public static void init(Context context) {
        initWithConfig(context, null);
    }

    /***
     * 带config参数的init
     * @param config 配置类，具体 运行时 取决于图片框架类型
     */
    public static void initWithConfig(Context context, Object config) {
        // Only the first call takes effect; later calls are ignored, including any config they
        // pass.
        if (imageImp == null) {
            imageImp = new FrescoImp();
            imageImp.init(context, config);
            // This overrides any earlier setDefaultSize call, so custom defaults must be set after
            // init.
            setDefaultSize(RESIZE_240.width, RESIZE_240.height);
        }
    }

    /***
     * 是否为调试模式
     */
    public static boolean isDebugMode() {
        return debugMode;
    }

    /**
     * 设置图片默认宽高
     */
    public static void setDefaultSize(int width, int height) {
        defaultWidth = width;
        defaultHeight = height;
    }


    /***
     * 开启 或者关闭 调试模式
     */
    public static void setDebugMode(boolean debugMode) {
        ZImage.debugMode = debugMode;
    }

    // 是否启用七牛云图片参数处理
    static boolean isQiniuEnabled() {
        return qiniuEnabled;
    }

    /**
     * 图片尺寸定义
     */
    public static class Resize {
        public final int width, height;

        public Resize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

}
