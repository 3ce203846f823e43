// Stand-in for Matisse (com.zhihu.matisse), which is not served: picks images through
// the system's picker (ACTION_GET_CONTENT); the picked items come back in the result intent.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private final Activity activity;
    private Set<MimeType> mimeTypes;
    private int maxSelectable = 1;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    /** Starts a selection from the activity, which gets the result. */
    public static Matisse b(Activity activity) {
        return new Matisse(activity);
    }

    /** The types to choose from. */
    public Matisse a(Set<MimeType> types, boolean mediaTypeExclusive) {
        mimeTypes = types;
        return this;
    }

    public Matisse d(boolean value) {
        return this;
    }

    public Matisse b(boolean value) {
        return this;
    }

    /** Taking a photo is the system picker's own choice. */
    public Matisse c(CaptureStrategy strategy) {
        return this;
    }

    public Matisse i(int max) {
        maxSelectable = max;
        return this;
    }

    public Matisse a(Filter filter) {
        return this;
    }

    /** Layout options of the library's own grid, which the system picker replaces. */
    public Matisse f(int gridExpectedSize) {
        return this;
    }

    public Matisse k(int orientation) {
        return this;
    }

    public Matisse l(float thumbnailScale) {
        return this;
    }

    public Matisse g(PicassoEngine engine) {
        return this;
    }

    public Matisse j(boolean value) {
        return this;
    }

    public Matisse h(int value) {
        return this;
    }

    /** Opens the picker; the activity gets the result under requestCode. */
    public void e(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        List<String> types = new ArrayList<>();
        if (mimeTypes != null) {
            for (MimeType t : mimeTypes) types.add(t.mime);
        }
        intent.setType(types.size() == 1 ? types.get(0) : "image/*");
        if (types.size() > 1) intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The picked items' file paths, for those the picker gave as files. */
    public static List<String> e(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : f(data)) {
            if ("file".equals(uri.getScheme())) paths.add(uri.getPath());
        }
        return paths;
    }

    /** The picked items. */
    public static List<Uri> f(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}
