/*
 * Full-image preview built on ZImageView: the whole image is fitted into the view and decoded no
 * larger than the screen. A GestureDetector checks each confirmed single tap against the image's
 * drawn bounds. It calls the photo-tap listener for a tap inside them and the view-tap listener
 * for one outside, as when tapping the letterbox space.
 */
package com.jalrator.android.framework.image;

import android.content.Context;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * @ClassName: ZPhotoView
 * @Description: 大图预览：整图适应控件，按屏幕尺寸解码；单击图片或空白处分别回调
 */
public class ZPhotoView extends ZImageView {

    public interface OnPhotoTapListener {
        void onPhotoTap(ZPhotoView view);
    }

    private OnPhotoTapListener photoTapListener;
    private OnPhotoTapListener viewTapListener;
    private final GestureDetector gestureDetector;

    public ZPhotoView(Context context) {
        super(context);
        // FIT_CENTER keeps the whole image visible.
        setImageScaleType(ImageView.ScaleType.FIT_CENTER);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Decoding is capped at the display size, for example 1080 by 2340 pixels.
        setResizeSize(metrics.widthPixels, metrics.heightPixels);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Without claiming the down event the detector gets no later events and never
                // reports a single tap.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF bounds = new RectF();
                // The actual image bounds leave out any empty band that FIT_CENTER leaves around
                // the image.
                getHierarchy().getActualImageBounds(bounds);
                OnPhotoTapListener listener = bounds.contains(e.getX(), e.getY()) ? photoTapListener : viewTapListener;
                if (listener != null) {
                    listener.onPhotoTap(ZPhotoView.this);
                }
                // With no listener for that area the tap stays unconsumed.
                return listener != null;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Called on a single tap on the image.
     */
    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    /**
     * Called on a single tap beside the image.
     */
    public void setOnViewTapListener(OnPhotoTapListener listener) {
        viewTapListener = listener;
    }
}
