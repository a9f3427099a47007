/*
 * Glide module that replaces Glide's URL loader with one that passes each GlideUrl through
 * ServerSetting.url and then loads it with HttpGlideUrlLoader. While the setting is unset,
 * ServerSetting.url returns URLs unchanged, so loads behave as before.
 */
package com.example.commonlibrary.net;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

/** Glide's network loads follow the setting (ServerSetting): each URL goes through ServerSetting.url. */
public final class ServerGlideModule implements GlideModule, ModelLoaderFactory<GlideUrl, InputStream> {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace removes the existing GlideUrl-to-InputStream loaders, so every network image
        // goes through the loader built below.
        registry.replace(GlideUrl.class, InputStream.class, this);
    }

    @Override
    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
        HttpGlideUrlLoader http = new HttpGlideUrlLoader();
        return new ModelLoader<GlideUrl, InputStream>() {
            @Override
            public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                // The request headers are carried over through a supplier. Because the rewritten
                // GlideUrl is what HttpGlideUrlLoader loads, the redirected URL also becomes the
                // load's key.
                return http.buildLoadData(new GlideUrl(ServerSetting.url(url.toStringUrl()), url::getHeaders), width, height, options);
            }

            @Override
            public boolean handles(GlideUrl url) {
                // Returning true claims every GlideUrl, with no fallback loader.
                return true;
            }
        };
    }

    @Override
    public void teardown() {
    }
}
