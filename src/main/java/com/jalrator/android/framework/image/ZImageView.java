/*
 * Fresco image view whose look comes from ImageViewParam, filled from the ZImageView XML
 * attributes and then changed by the setters. Each uri load first goes through a UriInterceptor,
 * the view's own if set or else the one ZImage holds. The rewritten uri then becomes a Fresco
 * ImageRequest, scaled down when both resize limits are set. Scale type, placeholder and rounding
 * or border are applied to the drawee hierarchy as soon as they change, while resize limits only
 * reach the next request built. A fixed width, when set, replaces the width the parent asks for at
 * measure time.
 */
package com.jalrator.android.framework.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.jalrator.android.framework.R;

/**
 * @ClassName: ZImageView
 * @Description: 图片控件，由 Fresco 加载（ZImage.init 之后才能创建），属性见 ImageViewParam
 */
public class ZImageView extends SimpleDraweeView {

    /**
     * Read by buildRequest and applyRounding each time they run, so a setter's change reaches the
     * next load or rounding pass.
     */
    final ImageViewParam param = new ImageViewParam();
    private String uri;
    private int fixedWidth;

    public ZImageView(Context context) {
        this(context, null);
    }

    public ZImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // The TypedArray is recycled right after reading, as the framework requires; with no
            // attrs the defaults in param stand.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ZImageView);
            param.readAttributes(ta);
            ta.recycle();
        }
        // toFresco switches on the enum, so param.scaleType must not be null here or the switch
        // throws.
        getHierarchy().setActualImageScaleType(toFresco(param.scaleType));
        // 0 means no placeholder resource.
        if (param.placeholderResId != 0) {
            setPlaceholder(param.placeholderResId);
        }
        applyRounding();
        // Fresco's aspect ratio is width over height: with ratio 1.5, a 300px width gives a 200px
        // height.
        if (param.ratio > 0) {
            setAspectRatio(param.ratio);
        }
    }

    /**
     * Loads uri (http(s), file, content, res, or a plain file path) after the interceptor has
     * rewritten it; null or empty shows the placeholder only.
     */
    public void setImageUri(String uri) {
        setImageUris(uri, null);
    }

    /**
     * Shows thumbnailUri, when given, until uri has loaded.
     */
    public void setImageUris(String uri, String thumbnailUri) {
        this.uri = uri;
        // Null or empty drops any load in progress, and the hierarchy reset leaves only the
        // placeholder showing.
        if (TextUtils.isEmpty(uri)) {
            setController(null);
            getHierarchy().reset();
            return;
        }
        // Passing the old controller lets Fresco reuse it instead of building a new one for each
        // uri.
        setController(Fresco.newDraweeControllerBuilder()
                .setOldController(getController())
                .setImageRequest(buildRequest(uri))
                .setLowResImageRequest(TextUtils.isEmpty(thumbnailUri) ? null : buildRequest(thumbnailUri))
                .build());
    }

    /**
     * The uri last given to setImageUri, before interception; null after setImageResId.
     */
    public String getImageUri() {
        return uri;
    }

    /**
     * Shows a drawable resource (bitmap or XML) with this view's scale type and rounding.
     */
    public void setImageResId(int resId) {
        // Clearing uri and the controller keeps an earlier load from finishing on top of the
        // resource image; progress 1f with immediate true shows it at once, with no fade.
        uri = null;
        setController(null);
        getHierarchy().setImage(getResources().getDrawable(resId, getContext().getTheme()), 1f, true);
    }

    public ZImageView setPlaceholder(int resId) {
        param.placeholderResId = resId;
        // Recorded in param as well as applied, unlike the Drawable overload below.
        getHierarchy().setPlaceholderImage(resId, toFresco(param.placeholderScaleType));
        return this;
    }

    public ZImageView setPlaceholder(Drawable drawable) {
        getHierarchy().setPlaceholderImage(drawable, toFresco(param.placeholderScaleType));
        return this;
    }

    /**
     * Rounds the image's corners by radius pixels.
     */
    public ZImageView setCornerRadius(int radius) {
        // applyRounding lets asCircle win, so this radius has no effect while the view is set to a
        // circle.
        param.asRoundRect = true;
        param.roundRectRadius = radius;
        applyRounding();
        return this;
    }

    public ZImageView setImageScaleType(ImageView.ScaleType scaleType) {
        param.scaleType = scaleType;
        getHierarchy().setActualImageScaleType(toFresco(scaleType));
        return this;
    }

    /**
     * The largest size an image loaded after this call is decoded at (and the size the
     * interceptor limits a Qiniu url to); 0 keeps the full size.
     */
    public ZImageView setResizeSize(int width, int height) {
        param.resizeWidth = width;
        param.resizeHeight = height;
        return this;
    }

    /**
     * Measures the view at this width whatever its layout params say; 0 or less turns it off.
     */
    public ZImageView setFixedWidth(int width) {
        fixedWidth = width;
        requestLayout();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec is replaced with an exact one; the height spec reaches super
        // unchanged.
        if (fixedWidth > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private ImageRequest buildRequest(String uri) {
        // The interceptor gets both limits even when one is 0, and its result, not the raw uri, is
        // what gets loaded.
        UriInterceptor interceptor = param.interceptor != null ? param.interceptor : ZImage.getUriInterceptor();
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(
                Uri.parse(interceptor.intercept(this, param.resizeWidth, param.resizeHeight, uri)));
        // Both limits must be positive: 720 by 0 decodes at full size.
        if (param.resizeWidth > 0 && param.resizeHeight > 0) {
            builder.setResizeOptions(new ResizeOptions(param.resizeWidth, param.resizeHeight));
        }
        return builder.build();
    }

    private void applyRounding() {
        RoundingParams rounding = null;
        // Circle wins over round rect; a border alone still gives corner rounding, at radius
        // roundRectRadius, which may be 0 for square corners.
        if (param.asCircle) {
            rounding = RoundingParams.asCircle();
        } else if (param.asRoundRect || param.borderWidth > 0) {
            rounding = RoundingParams.fromCornersRadius(param.roundRectRadius);
        }
        if (rounding != null && param.borderWidth > 0) {
            rounding.setBorder(param.borderColor, param.borderWidth);
        }
        // A null value removes any earlier rounding from the hierarchy.
        getHierarchy().setRoundingParams(rounding);
    }

    private static ScalingUtils.ScaleType toFresco(ImageView.ScaleType scaleType) {
        switch (scaleType) {
            case FIT_XY:
                return ScalingUtils.ScaleType.FIT_XY;
            case FIT_START:
                return ScalingUtils.ScaleType.FIT_START;
            case FIT_CENTER:
                return ScalingUtils.ScaleType.FIT_CENTER;
            case FIT_END:
                return ScalingUtils.ScaleType.FIT_END;
            case CENTER:
                return ScalingUtils.ScaleType.CENTER;
            case CENTER_INSIDE:
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            default:
                // CENTER_CROP, MATRIX and any other type Fresco lacks all land here.
                return ScalingUtils.ScaleType.CENTER_CROP;
        }
    }
}
