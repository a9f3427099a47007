// Stand-in for Matisse (com.zhihu.android:matisse, not served): forResult() opens the system picker (ACTION_GET_CONTENT) for the
// chosen MIME types; obtainPathResult() turns the picked items into file paths (content is copied into the app's cache).
package com.zhihu.matisse;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private final Activity activity;

    private Matisse(Activity activity) { this.activity = activity; }

    public static Matisse from(Activity activity) { return new Matisse(activity); }

    /**
     * mediaTypeExclusive is ignored here; in Matisse it forbids mixing images and videos in one
     * pick.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) { return new SelectionCreator(activity, mimeTypes); }

    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = data.getStringArrayListExtra("extra_result_selection_path");
        if (paths != null) return paths;
        // Matisse returns only the path list its own picker sets; reading the system picker's URIs
        // is this stub's own.
        List<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        paths = new ArrayList<>();
        Context context = ActivityThread.currentApplication();
        for (Uri uri : uris) {
            if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
                paths.add(uri.getPath());
                continue;
            }
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                File f = new File(context.getCacheDir(), "matisse_" + System.nanoTime() + "_" + uri.getLastPathSegment());
                Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
                paths.add(f.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return paths;
    }
}
