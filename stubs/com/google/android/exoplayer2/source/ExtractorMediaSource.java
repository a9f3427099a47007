// Shim for ExoPlayer's ExtractorMediaSource (removed before the served exoplayer 2.14.2): its Factory makes a ProgressiveMediaSource.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import androidx.annotation.Nullable;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource {
    public static final class Factory {
        private final ProgressiveMediaSource.Factory factory;

        public Factory(@Nullable DataSource.Factory dataSourceFactory) { factory = new ProgressiveMediaSource.Factory(dataSourceFactory); }

        public MediaSource createMediaSource(Uri uri) { return factory.createMediaSource(uri); }
    }
}
