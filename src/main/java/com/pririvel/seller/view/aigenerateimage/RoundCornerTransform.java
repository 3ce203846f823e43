/*
 * Glide bitmap transformation that redraws a loaded image onto a transparent ARGB_8888 bitmap of
 * the same size, filled only inside a rounded rectangle of the given pixel radius. Its cache key,
 * equals and hashCode depend on the radius alone, so transforms with equal radii share cached
 * results.
 */
package com.pririvel.seller.view.aigenerateimage;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundCornerTransform extends BitmapTransformation {

    private final int radius;

    public RoundCornerTransform(View view, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source's size rather than outWidth and outHeight, and a pooled
        // bitmap is reused when one is available.
        Bitmap output = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (output == null) {
            output = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }
        // A pooled bitmap may hold old pixels, so it is cleared to transparent, which leaves the
        // cut corners empty.
        output.eraseColor(0);

        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        return output;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The radius is part of the key, so results for different radii are cached apart; equals
        // and hashCode agree with it.
        messageDigest.update((RoundCornerTransform.class.getName() + radius).getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RoundCornerTransform && radius == ((RoundCornerTransform) obj).radius;
    }

    @Override
    public int hashCode() {
        return 2146284236 + radius;
    }
}
