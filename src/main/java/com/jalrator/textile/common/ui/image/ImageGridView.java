/*
 * Shows a list of image URIs as a grid of square ZImageView cells, optionally followed by an add
 * button, and rebuilds its adapter each time updateImages or setImages supplies new lists. The
 * adapter maps each grid cell to an image index through adjustPosition, and createItemView turns
 * that index into an image, the add button or a blank cell. onItemClick applies the same mapping,
 * so a tap resolves to the index the cell shows. With optimizeDisplay on, one image is drawn alone
 * at two fifths of the screen width, and four images are laid out as two rows of two. Taps on
 * images go to onImageClickListener if set and otherwise open PreviewImageActivity; taps on the
 * add button go to onAddButtonClickListener.
 */
package com.jalrator.textile.common.ui.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.SimpleGridView;

import java.util.ArrayList;

/**
 * 以网格形式显示图片的View。
 */
public class ImageGridView extends SimpleGridView implements SimpleGridView.OnItemClickListener {

    /**
     * 图片按列显示的列数
     */
    int columnCount = 3;
    /**
     * Width in pixels for every cell; zero or a negative value makes cells match the parent width
     * instead.
     */
    int fixedImageWidth;
    /**
     * maxImageCount is the number of images at which the add button stops appearing; imageSpacing
     * is the margin in pixels on all four sides of each cell, set to 3dp in the constructor.
     */
    int maxImageCount, imageSpacing;
    /**
     * 是否允许用户添加图片
     */
    boolean canAddImages;

    /**
     * 是否支持优化显示（1图和4图特殊显示），默认开启。
     */
    boolean optimizeDisplay = true;

    /**
     * 配图URL列表
     */
    private ArrayList<String> images = new ArrayList<>(10);
    /**
     * 配图对应缩略图URL列表
     */
    private ArrayList<String> thumbnails = new ArrayList<>(10);

    /**
     * Views created for real images, in creation order; cleared whenever the adapter is rebuilt,
     * and read by onItemClick to collect the URIs actually shown.
     */
    private ArrayList<ZImageView> imageViews = new ArrayList<>(10);

    /**
     * When null, tapping an image opens PreviewImageActivity instead.
     */
    OnImageClickListener onImageClickListener;
    OnAddButtonClickListener onAddButtonClickListener;

    public ImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        imageSpacing = DensityUtil.dip2px(context, 3.f);
        // The view listens to its own item clicks so that onItemClick can apply the same
        // cell-to-index mapping as the adapter.
        setOnItemClickListener(this);
    }

    /**
     * Maps a grid cell to an image index, and returns Integer.MAX_VALUE for a cell that must stay
     * blank because that value is never below images.size(). Only the case of four images with
     * optimizeDisplay is remapped: with three columns, the six cells 0..5 become 0, 1, blank, 2,
     * 3, blank, giving two rows of two. Cell 5 is blanked too, so no add button appears in that
     * layout.
     */
    private int adjustPosition(int position) {
        if (optimizeDisplay) {
            final int count = ListUtil.getListSize(images);
            if (count == 4) {
                if (position == 2) {
                    position = Integer.MAX_VALUE;
                } else if (position > 4) {
                    position = Integer.MAX_VALUE;
                } else if (position == 3 || position == 4) {
                    --position;
                }
            }
        }
        return position;
    }

    @SuppressWarnings("deprecation")
    private View createItemView(Context context, int position) {
        ZImageView view = new ZImageView(context);
        // The resize target is 100dp square, whatever size the cell is drawn at.
        int size = DensityUtil.dip2px(context, 100.f);
        view.setResizeSize(size, size);

        LinearLayout.LayoutParams params
                = new LinearLayout.LayoutParams(fixedImageWidth > 0 ? fixedImageWidth : LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = imageSpacing;
        params.topMargin = imageSpacing;
        params.rightMargin = imageSpacing;
        params.leftMargin = imageSpacing;
        // A lone image gets a fixed square of two fifths of the screen width, e.g. a screen 1080
        // px wide gives 432 px, and getNumColumns then reports one column.
        if (optimizeDisplay && ListUtil.getListSize(images) == 1) {
            Resources resources = getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            int widthSize = metrics.widthPixels * 2 / 5;
            params.height = widthSize;
            params.width = widthSize;
            view.setFixedWidth(widthSize);
        } else {
            // Otherwise the cell is kept square at whatever width the layout gives it.
            view.setAspectRatio(1.f);
        }
        view.setLayoutParams(params);

        // 已有图片
        if (position < images.size()) {
            view.setPlaceholder(new ColorDrawable(getResources().getColor(R.color.common_bg_dark)));
            view.setImageUri(images.get(position));
            imageViews.add(view);
        }
        // 添加图片的按钮
        else if (canAddImages && images.size() < maxImageCount && position == images.size()) {
            view.setImageResId(R.mipmap.btn_add_pic);
        }
        // 空白按钮
        else {
            // Padding cells and cells mapped to Integer.MAX_VALUE get no image.
            view.setImageUri(null);
        }
        return view;
    }

    private void resetAdapter() {
        // Clearing first keeps imageViews in step with the new adapter, which refills it as cells
        // are created.
        imageViews.clear();
        setAdapter(new Adapter() {
            @Override
            public View getView(Context context, int position) {
                return createItemView(context, adjustPosition(position));
            }

            @Override
            public int getNumColumns() {
                return optimizeDisplay && ListUtil.getListSize(images) == 1 ? 1 : columnCount;
            }

            @Override
            public int getCount() {
                // Pads the cell count up to whole rows. For example, 7 images with no add button
                // and three columns gives 7/3 = 2 rows plus 1 for the remainder, so 9 cells, the
                // last two blank. A lone optimized image needs exactly one cell.
                int count = ListUtil.getListSize(images);
                if (count == 1 && optimizeDisplay) {
                    return 1;
                } else {
                    if (canAddImages && count < maxImageCount) {
                        ++count;
                    }
                    int rowCount = count / columnCount;
                    if (count % columnCount > 0) {
                        ++rowCount;
                    }
                    return columnCount * rowCount;
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Uses the same mapping as getView, so the tap resolves to the image index that the cell
        // shows.
        position = adjustPosition(position);
        if (position < images.size()) {
            if (onImageClickListener != null) {
                onImageClickListener.onImageClick(view, thumbnails.get(position), position);
            } else {
                // The preview scales up from the tapped cell's centre, starting at zero size.
                int w = view.getWidth() / 2;
                int h = view.getHeight() / 2;
                ActivityOptionsCompat optionsCompat =
                        ActivityOptionsCompat.makeScaleUpAnimation(view, w, h, 0, 0);

                // uris stays null if no image view has been created yet.
                ArrayList<String> uris = null;
                if (ListUtil.isListNotEmpty(imageViews)) {
                    uris = new ArrayList<>(10);
                    for (int i = 0, size = ListUtil.getListSize(imageViews); i < size; ++i) {
                        ZImageView imageView = imageViews.get(i);
                        uris.add(imageView.getImageUri());
                    }
                }
                ContextCompat.startActivity(getContext(),
                        PreviewImageActivity.createIntentWithThumbnails(getContext(), thumbnails, uris, position),
                        optionsCompat.toBundle());
            }
        } else if (canAddImages && images.size() < maxImageCount && position == images.size()) {
            if (onAddButtonClickListener != null) {
                onAddButtonClickListener.onAddClick();
            }
        }
    }

    /**
     * 获取已添加图片的Uri列表
     */
    public ArrayList<String> getImages() {
        // Returns the internal list itself, so the caller sees later updates to it.
        return images;
    }

    /**
     * @param images          原图的Uri列表
     * @param thumbnailImages 缩略图的Uri列表
     */
    public void updateImages(ArrayList<String> images, ArrayList<String> thumbnailImages) {
        // Both lists are replaced together and must match index for index, because onItemClick
        // reads thumbnails at an image index. A null or empty images list leaves the grid with no
        // images. thumbnailImages must be non-null whenever images is non-empty, since
        // ArrayList.addAll rejects null.
        this.images.clear();
        this.thumbnails.clear();
        if (ListUtil.isListNotEmpty(images)) {
            this.images.addAll(images);
            this.thumbnails.addAll(thumbnailImages);
        }
        resetAdapter();
    }

    /**
     * 设置图片按列显示的列数
     *
     * @param column 列数
     */
    public void setColumn(int column) {
        // The adapter is not rebuilt here; call this before updateImages or setImages so that the
        // next adapter uses the new count.
        columnCount = column;
    }

    /**
     * 采用固定宽度填充图片
     *
     * @param width 图片的显示宽度
     */
    public void setFixedImageWidth(int width) {
        // Read only when cells are created, so set it before updateImages or setImages.
        fixedImageWidth = width;
    }

    /**
     * 设置图片的Uri
     *
     * @param images 原图与缩略图的Uri列表
     */
    public void setImages(ArrayList<String> images) {
        // Uses the same list for both the originals and the thumbnails.
        updateImages(images, images);
    }

    /**
     * 设置子图片点击监听器
     *
     * @param listener 子图片点击监听器<br/>
     *                 若不设置，单击会触发预览功能
     */
    public void setOnImageClickListener(OnImageClickListener listener) {
        onImageClickListener = listener;
    }

    /**
     * 设置是否优化显示<br/>
     * (1图、4图的显示效果特殊处理)
     */
    public void setOptimizeDisplay(boolean optimizeDisplay) {
        this.optimizeDisplay = optimizeDisplay;
        // Also resets the column count to 3, so call setColumn afterwards if another count is
        // wanted.
        this.columnCount = 3;
    }

    /**
     * Called when the add-button cell is tapped; if no listener is set, that tap does nothing.
     */
    public interface OnAddButtonClickListener {
        void onAddClick();
    }

    public interface OnImageClickListener {
        /**
         * Receives the tapped view, the thumbnail URI at the resolved image index, and that index.
         */
        void onImageClick(View view, String thumbnail, int position);
    }

}
