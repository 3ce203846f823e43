// Stand-in for Phoenix (com.guoxiaoxing.phoenix), which is not served: the picked items
// are copied to local files, as the app uploads files.
package com.guoxiaoxing.phoenix.picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.listener.ImageLoader;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Phoenix {
    private static final Phoenix CONFIG = new Phoenix();
    private static Context context;
    private ImageLoader imageLoader;

    /** The library's settings. */
    public static Phoenix b() {
        return CONFIG;
    }

    public Phoenix b(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    /** A new pick. */
    public static PhoenixOption e() {
        return new PhoenixOption();
    }

    /** Keeps the app's context, to read the picked items with. */
    public static void attach(Activity activity) {
        context = activity.getApplicationContext();
    }

    public static List<MediaEntity> result(Intent data) {
        List<MediaEntity> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = localPath(uri);
            if (path != null) result.add(new MediaEntity(path));
        }
        return result;
    }

    public static List<MediaEntity> c(Intent data) {
        return result(data);
    }

    private static String localPath(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        if (context == null) return null;
        File file = new File(context.getCacheDir(), "phoenix_" + System.nanoTime() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
