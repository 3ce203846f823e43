/*
 * Shows full-screen, swipeable previews of a list of image URIs, with one ZPhotoView per ViewPager
 * page, an optional dot indicator and an optional save button. Callers build the Intent through
 * the static factories. These store the start position, image list, optional thumbnail list and
 * save flag under string keys, which parseIntent reads back into fields. onCreate then reads those
 * fields to configure the indicator, the button and the pager. Tapping a photo or pressing back
 * closes the activity with a fade-out. The save button either copies the current image out of the
 * image cache or downloads the original over HTTP into a new photo file, then has the media
 * scanner index the result.
 */
package com.jalrator.textile.common.ui.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZPhotoView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.widget.DotIndicator;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 预览图像的Activity
 */
public class PreviewImageActivity extends BaseActivity implements ZPhotoView.OnPhotoTapListener {

    protected ViewPager viewPager;
    protected TextView saveButton;
    DotIndicator dotIndicator;
    int startPosition;
    ArrayList<String> imageUrls;
    ArrayList<String> thumbnailUrls;
    boolean showDotIndicator;
    boolean canSave;

    /**
     * 创建一个新的专用于预览单张图片的Intent
     *
     * @param context  Context
     * @param imageUrl 图片Uri
     * @return {link PreviewImageActivity} Intent
     */
    public static Intent createSingleImageIntent(Context context, String imageUrl) {
        // A null or empty URL yields an empty list, so the pager shows no pages and the save
        // button does nothing.
        ArrayList<String> imageUrls = new ArrayList<>();
        if (StringUtil.isNotEmpty(imageUrl)) {
            imageUrls.add(imageUrl);
        }
        Intent intent = new Intent(context, PreviewImageActivity.class);
        // These extra keys must match the ones read in parseIntent.
        intent.putExtra("startPosition", 0);
        intent.putStringArrayListExtra("images", imageUrls);
        return intent;
    }

    /**
     * 创建预览指定位置的图片的Intent
     *
     * @param context  Context
     * @param imageUrl 图片Uri组
     * @return {link PreviewImageActivity} Intent
     */
    public static Intent createIntentAt(Context context, ArrayList<String> imageUrl, int startPos) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putExtra("startPosition", startPos);
        intent.putStringArrayListExtra("images", imageUrl);
        return intent;
    }

    /**
     * Same as createIntentAt, but also sets whether the save button is shown; without this extra
     * the button is shown.
     */
    public static Intent createIntentWithSave(Context context, ArrayList<String> imageUrl, int startPos, boolean canSave) {
        Intent intent = createIntentAt(context, imageUrl, startPos);
        intent.putExtra("can_save", canSave);
        return intent;
    }

    /**
     * 创建预览指定位置的图片的Intent
     *
     * @param context   Context
     * @param imageUrls 图片Uri列表
     * @param startPos  起始位置
     * @return {link PreviewImageActivity} Intent
     */
    public static Intent createIntentWithThumbnails(Context context, ArrayList<String> imageUrls, ArrayList<String> thumbnails, int startPos) {
        // Thumbnails are matched to images by index; getThumbnailUrl gives null for any index the
        // thumbnail list does not cover.
        Intent intent = createIntentAt(context, imageUrls, startPos);
        intent.putStringArrayListExtra("thumbnails", thumbnails);
        return intent;
    }

    /**
     * Combines the thumbnail list with the save flag on top of createIntentAt.
     */
    public static Intent createIntentWithThumbnailsAndSave(Context context, ArrayList<String> imageUrls, ArrayList<String> thumbnails, int startPos, boolean canSave) {
        Intent intent = createIntentWithThumbnails(context, imageUrls, thumbnails, startPos);
        intent.putExtra("can_save", canSave);
        return intent;
    }

    /**
     * Returns null when no thumbnail list was passed or the position lies outside it, so that page
     * is loaded without a thumbnail.
     */
    private String getThumbnailUrl(int position) {
        if (thumbnailUrls != null) {
            if (position >= 0 && position < thumbnailUrls.size()) {
                return thumbnailUrls.get(position);
            }
        }
        return null;
    }

    @Override
    protected void parseIntent(Intent intent) {
        // Missing extras fall back to position 0, dots shown and saving allowed. None of the
        // factories here sets is_show_dot, so the dots stay visible unless a caller adds that
        // extra.
        startPosition = intent.getIntExtra("startPosition", 0);
        imageUrls = intent.getStringArrayListExtra("images");
        thumbnailUrls = intent.getStringArrayListExtra("thumbnails");
        showDotIndicator = intent.getBooleanExtra("is_show_dot", true);
        canSave = intent.getBooleanExtra("can_save", true);
    }

    @Override
    protected boolean interceptBackPress() {
        // Closes with no enter animation for the screen underneath and a fade-out for this one;
        // onPhotoTap closes the same way.
        finish();
        overridePendingTransition(0, R.anim.pop_win_content_fade_out);
        return true;
    }

    protected String getCurrentImageUri() {
        // Asks the adapter for the view of the current page and reads the URI it displays; the
        // save flow compares this URI with the original URL and uses it as the cache key.
        ZPhotoView view = (ZPhotoView) ((BasePagerAdapter) viewPager.getAdapter()).getItemView(viewPager.getContext(), viewPager.getCurrentItem());
        return view.getImageUri();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView, so the window is already full screen when
        // the layout is first inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        dotIndicator = (DotIndicator) ViewUtil.findActivityView(this, R.id.dot_indicator);
        saveButton = (TextView) ViewUtil.findActivityView(this, R.id.btn_save);

        // Driven by the fields filled from the Intent extras; the indicator gets one dot per image
        // and starts at the start position.
        if (showDotIndicator) {
            dotIndicator.setVisibility(View.VISIBLE);
            dotIndicator.setCount(ListUtil.getListSize(imageUrls));
            dotIndicator.setPosition(startPosition);
            dotIndicator.setColors(Color.GRAY, Color.WHITE);
        } else {
            dotIndicator.setVisibility(View.GONE);
        }

        if (canSave) {
            saveButton.setVisibility(View.VISIBLE);
        } else {
            saveButton.setVisibility(View.GONE);
        }

        viewPager = (ViewPager) ViewUtil.findActivityView(this, R.id.view_pager);
        // One page per image URL. Each page is a ZPhotoView given the original URI and, if
        // available, its thumbnail. Subclasses can wrap it through wrapPhotoView.
        viewPager.setAdapter(new BasePagerAdapter() {
            @Override
            public int getCount() {
                return ListUtil.getListSize(imageUrls);
            }

            @Override
            protected View createItemView(Context context, int position) {
                ZPhotoView photoView = new ZPhotoView(context);
                photoView.setImageUris(imageUrls.get(position), getThumbnailUrl(position));
                photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                photoView.setOnPhotoTapListener(PreviewImageActivity.this);
                photoView.setOnViewTapListener(PreviewImageActivity.this);
                return wrapPhotoView(photoView, position);
            }
        });

        // Set after the adapter, since the pager can only select a page that its adapter provides.
        viewPager.setCurrentItem(startPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // isShown is false while the indicator is GONE, so the dot position is only
                // tracked when the dots are visible.
                if (dotIndicator.isShown()) {
                    dotIndicator.setPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Must run after viewPager is assigned, because the click handler reads its current item.
        setupSaveButton();
    }

    @Override
    protected void saveExtraState(Bundle saveState) {

    }

    int getLayoutId() {
        return R.layout.activity_preview_image;
    }

    @Override
    protected void initData(Bundle savedState) {

    }

    @Override
    public void onPhotoTap(ZPhotoView view) {
        finish();
        overridePendingTransition(0, R.anim.pop_win_content_fade_out);
    }

    /**
     * Hook for subclasses to wrap each photo page; by default the photo view itself is the page.
     */
    protected View wrapPhotoView(ZPhotoView view, int position) {
        return view;
    }

    void setupSaveButton() {
        View view = findViewById(R.id.btn_save);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no images there is nothing to save, and this check also avoids indexing an
                // empty list.
                if (ListUtil.getListSize(imageUrls) == 0) {
                    return;
                }
                // The save work runs off the main thread; media scans and download results are
                // posted back to the main thread.
                TaskUtil.postBackground(new Runnable() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void run() {
                        // Original URL of the page that is currently selected.
                        String imageUrl = imageUrls.get(viewPager.getCurrentItem());
                        // URLs without the substring http are treated as local files, so nothing
                        // is saved.
                        if (!imageUrl.contains("http")) {
                            ToastUtil.showTextToast(PreviewImageActivity.this, "本地图片无需下载");
                            return;
                        }
                        // URI the current page displays, which is also the key used to look up the
                        // image cache.
                        String cacheKey = getCurrentImageUri();
                        // getCachedImageFile copies the cached file into the photo directory. A
                        // null result, whether the image was not cached or could not be copied, is
                        // reported as no storage space.
                        if (StringUtil.isEqual(imageUrl, cacheKey)) {
                            // 当前显示的就是原图，直接从缓存中取。
                            File file = getCachedImageFile(cacheKey);
                            final String message;
                            if (file != null) {
                                message = "图片已保存到：" + file.getAbsolutePath();
                            } else {
                                message = "保存失败，无可用存储空间";
                            }
                            ToastUtil.showTextToast(getApplicationContext(), message);
                            if (file != null) {
                                TaskUtil.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        ImageUtil.scanMediaFile(getApplicationContext(), file);
                                    }
                                });
                            }
                        } else {
                            // Otherwise the page shows a different URI, so the original is fetched
                            // by GET into a newly created photo file; a null file means no storage
                            // was available.
                            final File file = ImageUtil.createPhotoFile();
                            if (file == null) {
                                ToastUtil.showTextToast(getApplicationContext(), "保存失败，无可用存储空间");
                            } else {
                                new DataMiner.DataMinerBuilder()
                                        .setMethod("GET")
                                        .setUrl(imageUrl)
                                        .setObserver(new DataMiner.DataMinerObserver() {
                                            @Override
                                            public void onDataSuccess(DataMiner dataMiner) {
                                                TaskUtil.postMain(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtil.showTextToast(getApplicationContext(), "图片已保存到：" + file.getAbsolutePath());
                                                        ImageUtil.scanMediaFile(getApplication(), file);
                                                    }
                                                });

                                            }

                                            @Override
                                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                                // If the download fails, falls back to copying the
                                                // cached image currently displayed. Returns true
                                                // only when that fallback produced a file.
                                                final File cachedFile = getCachedImageFile(cacheKey);
                                                if (cachedFile != null) {
                                                    TaskUtil.postMain(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ToastUtil.showTextToast(getApplicationContext(), "图片已保存到：" + cachedFile.getAbsolutePath());
                                                            ImageUtil.scanMediaFile(getApplicationContext(), cachedFile);
                                                        }
                                                    });
                                                    return true;
                                                }
                                                return false;
                                            }
                                        })
                                        .build()
                                        .showLoading(PreviewImageActivity.this, "正在保存图片...")
                                        .download(file);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Looks up the cached file for the URL and returns the copy that ImageUtil.copyFileToPhotoDir
     * makes of it in the photo directory, or null when nothing is cached.
     */
    private File getCachedImageFile(String imageUrl) {
        File file = ZImage.getCachedFile(imageUrl);
        if (file != null) {
            return ImageUtil.copyFileToPhotoDir(file);
        } else {
            return null;
        }
    }

}
