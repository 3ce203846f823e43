/*
 * Fresco-backed ImageImp: init configures and starts Fresco, and the other methods read or clear
 * its pipeline caches, so init must run before them. With no config given, init builds one on
 * OkHttp with downsampling. When Fresco's native library cannot load, it swaps in heap memory
 * chunks and a platform-bitmap decoder.
 */
package com.jalrator.android.framework.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * @ClassName: FrescoImp
 * @Description: Fresco 图片框架的实现
 */
final class FrescoImp implements ImageImp {
    @Override
    public long getSize2() {
        // Reports the size of the main disk cache only; the small-image disk cache is not counted.
        return Fresco.getImagePipelineFactory().getMainFileCache().getSize();
    }

    @Override
    public void clearCaches() {
        Fresco.getImagePipeline().clearCaches();
    }

    @Override
    public File getCachedFile(String url) {
        File file = null;

        if (url != null) {
            // The key comes from Fresco's default encoded-image key factory, built from the URI
            // alone with a null caller context.
            ImageRequest imageRequest = ImageRequest.fromUri(url);
            DefaultCacheKeyFactory cacheKeyFactory = DefaultCacheKeyFactory.getInstance();
            CacheKey cacheKey = cacheKeyFactory.getEncodedCacheKey(imageRequest, null);
            // The main disk cache is checked before the small-image one; with no hit in either, or
            // with a null url, the method returns null.
            if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey)) {
                file = (
                        (FileBinaryResource)ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey)
                ).getFile();
            } else if (ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(cacheKey)) {
                file = (
                        (FileBinaryResource)ImagePipelineFactory.getInstance().getSmallImageFileCache().getResource(cacheKey)
                ).getFile();
            }
        }

        return file;
    }

    @Override
    public void init(Context context, Object config) {
        // A non-null config that is not an ImagePipelineConfig fails this cast with a
        // ClassCastException.
        ImagePipelineConfig frescoConfig = (ImagePipelineConfig)config;

        if (frescoConfig == null) {
            ImagePipelineConfig.Builder builder = OkHttpImagePipelineConfigFactory
                    .newBuilder(context, new OkHttpClient())
                    .setDownsampleEnabled(true);
            if (!nativeCodeLoads()) {
                // Off a device (a JVM host such as Robolectric) Fresco's native libraries don't
                // load: encoded bytes then stay on the Java heap and only the platform decodes.
                builder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                        .setImageDecoder(new NewBitmapDecoder())
                        .experiment().setNativeCodeDisabled(true);
            }
            frescoConfig = builder.build();
        }
        // When the caller supplies a config, Fresco is initialized with it unchanged.
        Fresco.initialize(context, frescoConfig);
    }

    /**
     * Decodes static images into new bitmaps. Fresco's own decoder reuses pooled bitmaps through
     * BitmapFactory's inBitmap, which a JVM host's legacy graphics ignore.
     */
    private static final class NewBitmapDecoder implements ImageDecoder {
        @Override
        public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo,
                        ImageDecodeOptions options) {
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            // Passing on the sample size Fresco chose keeps downsampling in effect; e.g. 2 decodes
            // at half the width and half the height.
            bitmapOptions.inSampleSize = encodedImage.getSampleSize();
            Bitmap bitmap = BitmapFactory.decodeStream(encodedImage.getInputStream(), null, bitmapOptions);
            // BitmapFactory returns null for data it cannot decode, and this turns that case into
            // an exception rather than an empty image.
            if (bitmap == null) {
                throw new IllegalArgumentException("undecodable image");
            }
            // The encoded image's rotation angle is carried over so it still applies when the
            // bitmap is shown.
            return new CloseableStaticBitmap(bitmap, SimpleBitmapReleaser.getInstance(), qualityInfo,
                    encodedImage.getRotationAngle());
        }
    }

    private static boolean nativeCodeLoads() {
        try {
            // Loading succeeds only when the library is available to this runtime;
            // UnsatisfiedLinkError means it is absent, which the caller treats as a non-device
            // host.
            System.loadLibrary("imagepipeline");
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}
