package com.jalrator.android.framework.image;

import android.content.Context;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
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
        return Fresco.b().m().getSize();
    }

    @Override
    public void clearCaches() {
        Fresco.a().a();
    }

    /**
     * Returns null for a null url, or when neither cache holds the key.
     */
    @Override
    public File getCachedFile(String url) {
        File file = null;

        if (url != null) {
            ImageRequest imageRequest = ImageRequest.fromUri(url);
            DefaultCacheKeyFactory cacheKeyFactory = DefaultCacheKeyFactory.getInstance();
            // The key is derived from the url alone, with no caller context.
            CacheKey cacheKey = cacheKeyFactory.d(imageRequest, null);
            if (ImagePipelineFactory.getInstance().m().d(cacheKey)) {
                // The cached resource is cast to FileBinaryResource. Any other resource type would
                // throw ClassCastException here.
                file = (
                        (FileBinaryResource)ImagePipelineFactory.getInstance().m().b(cacheKey)
                ).getFile();
            } else if (ImagePipelineFactory.getInstance().t().d(cacheKey)) {
                file = (
                        (FileBinaryResource)ImagePipelineFactory.getInstance().t().b(cacheKey)
                ).getFile();
            }
        }

        return file;
    }

    @Override
    public void init(Context context, Object config) {
        // config must be an ImagePipelineConfig or null; any other type throws ClassCastException.
        ImagePipelineConfig frescoConfig = (ImagePipelineConfig)config;

        // With no config, a pipeline backed by a new default OkHttpClient is built.
        if (frescoConfig == null) {
            frescoConfig = OkHttpImagePipelineConfigFactory
                    .newBuilder(context, new OkHttpClient())
                    .y(true)
                    .build();

        }
        Fresco.initialize(context, frescoConfig);
    }
}
