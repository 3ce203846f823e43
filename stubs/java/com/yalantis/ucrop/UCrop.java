// Stand-in for uCrop (com.yalantis.ucrop), whose served 2.2.0 is built on the support library and
// can't start from an androidx Fragment: crops the image at once, without a screen, to the centre
// of the aspect ratio asked for, scales it down to the largest size allowed, writes it to the
// destination and hands the fragment the result as an activity result under REQUEST_CROP.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {
    public static final int REQUEST_CROP = 0x0C12;
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER + 1;
    private static final String EXTRA_OUTPUT = "com.yalantis.ucrop.Output";
    private static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri source;
    private final Uri destination;
    private float ratioX;
    private float ratioY;
    private int maxWidth = Integer.MAX_VALUE;
    private int maxHeight = Integer.MAX_VALUE;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /** A crop of source, written to destination. */
    public static UCrop d(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** Aspect ratio of the crop. */
    public UCrop h(float x, float y) {
        ratioX = x;
        ratioY = y;
        return this;
    }

    /** Keeps the source's own aspect ratio. */
    public UCrop g() {
        ratioX = 0;
        ratioY = 0;
        return this;
    }

    /** Largest size of the result. */
    public UCrop i(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        return this;
    }

    public UCrop j(Options options) {
        this.options = options;
        return this;
    }

    /** Crops, then gives the fragment the result. */
    public void e(Context context, final Fragment fragment) {
        final Intent result = new Intent();
        int code;
        try {
            crop(context);
            result.putExtra(EXTRA_OUTPUT, destination);
            code = Activity.RESULT_OK;
        } catch (Exception e) {
            result.putExtra(EXTRA_ERROR, e);
            code = RESULT_ERROR;
        }
        final int resultCode = code;
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(REQUEST_CROP, resultCode, result));
    }

    private void crop(Context context) throws Exception {
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) throw new Exception("can't read the image " + source);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if (w * ratioY > h * ratioX) {
                w = Math.round(h * ratioX / ratioY);
            } else {
                h = Math.round(w * ratioY / ratioX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
        float scale = Math.min(1f, Math.min(maxWidth / (float) w, maxHeight / (float) h));
        if (scale < 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(w * scale)),
                    Math.max(1, Math.round(h * scale)), true);
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(destination)) {
            cropped.compress(options.format, 90, out);
        }
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    public static class Options {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        public void c(Bitmap.CompressFormat format) {
            this.format = format;
        }

        /** Colours of the crop screen, which this stand-in does not show. */
        public void e(int color) {
        }

        public void d(int color) {
        }

        public void b(int color) {
        }
    }
}
