package cn.talrator.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's Glide set-up; Glide's annotation processor makes GlideApp and GlideRequest from it.
 * Pictures are cached on disk in the app's cache folder ("image_cache", 250 MB, which
 * GlideCacheUtil measures and clears), decoded as RGB_565.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    static final String DISK_CACHE_NAME = "image_cache";
    private static final int DISK_CACHE_SIZE = 250 * 1024 * 1024;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, DISK_CACHE_NAME, DISK_CACHE_SIZE));
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        standin.server.ToServer.register(registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
