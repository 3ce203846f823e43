/*
 * Builds a return-goods receipt panel with a title naming the source, a grid of up to five receipt
 * images and a 100-character note box. Tapping the grid's add cell asks for image permissions
 * through Dexter. Once all of them are granted, it opens the image picker from the host Activity.
 * Each UploadImageEvent, delivered on the main thread, becomes a full URL appended to
 * selectedImages, the list behind the grid adapter. Deleting a cell removes the same index and
 * posts a sticky DeleteImageEvent. The view registers for events when it is built and must sit in
 * an Activity context, because it casts its context to Activity.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.pririvel.seller.R;
import com.pririvel.seller.event.DeleteImageEvent;
import com.pririvel.seller.event.UploadImageEvent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.tools.APKUtil;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.tools.GifSizeFilter;
import com.jalrator.textile.common.tools.PermissionCompat;
import com.jalrator.textile.common.ui.PictureSelector.GridImageAdapter;
import com.jalrator.textile.common.ui.PictureSelector.GridSpacingItemDecoration;
import com.jalrator.textile.common.ui.PictureSelector.OnItemClickListener;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnGoodsView extends LinearLayout {
    @BindView(R.id.image_recycler)
    ZRecyclerView imageRecycler;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Stored by every constructor; used for the permission toasts and cast to Activity when Dexter
     * is started.
     */
    Context context;

    /**
     * Full image URLs in grid order. The delete and preview listeners index into it by adapter
     * position, and onUploadImageEvent caps it at five entries.
     */
    ArrayList<String> selectedImages = new ArrayList<>();
    private final int maxImageCount = 5;  //最大选择数量
    private GridImageAdapter imageAdapter;

    public ReturnGoodsView(Context context) {
        this(context, null);
        this.context = context;
    }

    public ReturnGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public ReturnGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflation has to come before ButterKnife.bind, which looks up the bound views inside
        // this layout, and both must come before the setText and init calls that use those views.
        LayoutInflater.from(getContext()).inflate(R.layout.view_return_goods_loading, this);
        ButterKnife.bind(this);
        // From here on the view receives events such as UploadImageEvent.
        EventBusHelper.register(context, this);
        // Default title; setFromSource rebuilds the same markup with a given source name.
        tvTitle.setText(Html.fromHtml("<font color='#333333'>有来自</font><font color='#ff4d4d'>[示例商家]</font><font color='#333333'>的</font><font color='#ff4d4d'>退货商品</font></font><font color='#333333'>,上传收货凭证告诉对方已收货</font>"));
        initImageRecycler();
        initEditText();
    }


    private void initImageRecycler() {
        // Three columns, matching the span count given to GridSpacingItemDecoration below.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        imageAdapter = new GridImageAdapter(getContext(), addPicListener);
        imageAdapter.setSelectMax(5);
        imageAdapter.setOnDeleteListener(new GridImageAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int position) {
                // The adapter may report positions outside selectedImages; those are ignored so
                // remove cannot throw.
                if (position >= selectedImages.size() || position < 0) {
                    return;
                }
                selectedImages.remove(position);
                // Posted sticky, so EventBus keeps the event and also hands it to subscribers that
                // register for sticky events later. It carries the index, not the URL.
                EventBus.getDefault().postSticky(new DeleteImageEvent(position));
            }
        });
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only cells backed by a selected image open the preview; with two images, a tap
                // on position 2 does nothing.
                if (ListUtil.getListSize(selectedImages) > position) {
                    getContext().startActivity(PreviewImageActivity.createSingleImageIntent(getContext(), selectedImages.get(position)));
                }
            }
        });
        imageRecycler.setLayoutManager(manager);
        imageRecycler.setAdapter(imageAdapter);
        imageRecycler.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(getContext(), 5f), false));
    }

    private void initEditText() {
        tvNum.setText("0/" + 100);
        editText.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;
            private int remaTextNum;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length: 37 characters give remaTextNum 63 and the
                // label 37/100.
                remaTextNum = 100 - s.length();
                tvNum.setText((100 - remaTextNum) + "/" + 100);

                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // Over 100 characters, the characters before the cursor beyond the limit are
                // deleted and the cursor is put where the deletion ended.
                if (wordNum.length() > 100) {
                    // With 103 characters and the cursor at 50, tempSelection is 47, so characters
                    // 47 to 50 are removed and 100 remain. Math.max keeps the start at 0 when the
                    // overflow is larger than the cursor position.
                    int tempSelection = Math.max(0, selectionEnd - (s.length() - 100));
                    s.delete(tempSelection, selectionEnd);
                    // setText re-enters this watcher through onTextChanged, which records the new
                    // text, so the trimming branch runs again only while the text is still longer
                    // than 100.
                    editText.setText(s);
                    // Math.min keeps the cursor inside the shortened text.
                    editText.setSelection(Math.min(tempSelection, editText.length()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest text for the length check in afterTextChanged, which Android
                // calls after this method.
                wordNum = s;
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener addPicListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            requestPermissions();
        }
    };

    private void requestPermissions() {
        MultiplePermissionsListener permissionListener = new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // A permanent denial is tested first and gets the refusal toast; the last branch
                // shows the same message for any other denial.
                if (report.isAnyPermissionPermanentlyDenied()) {
                    ToastUtil.showTextToastAsync(context, "您拒绝了权限，相关功能将无法使用！");
                } else if (report.areAllPermissionsGranted()) {
                    // Runs only when every requested permission is granted, before the picker
                    // opens.
                    FileTools.initDirectories("SellerApp");
                    // The picker is started from getContext() cast to Activity, so the view must
                    // be hosted directly by an Activity.
                    Matisse.b((Activity) getContext())
                            .a(MimeType.ofImage(), false)
                            .d(true)
                            .b(true)
                            .c(new CaptureStrategy(true, Config.providerAuthority))
                            .i(1)
                            .a(new GifSizeFilter(320, 320, 5242880))
                            .f(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .k(1)
                            .l(0.85f)
                            .g(new PicassoEngine())
                            .j(true)
                            .h(10)
                            .e(1000);
                } else {
                    ToastUtil.showTextToastAsync(context, "您拒绝了权限，相关功能将无法使用！");
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues without a rationale screen, so the system permission prompt is shown
                // again.
                token.continuePermissionRequest();
            }
        };
        // Requests the image-pick permission set from PermissionCompat; the outcome arrives in the
        // listener above.
        Dexter.withActivity((Activity) context).withPermissions(PermissionCompat.getImagePickPermissions())
                .withListener(permissionListener).check();
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public ReturnGoodsView setFromSource(String fromSource) {
        String s = "<font color='#333333'>有来自</font>"
                + "<font color='#ff4d4d'>[" + fromSource + "]</font>"
                + "<font color='#333333'>的</font>"
                + "<font color='#ff4d4d'>退货商品" + "</font>"
                + "</font><font color='#333333'>,上传收货凭证告诉对方已收货</font>";
        tvTitle.setText(Html.fromHtml(s));
        return this;
    }

    public String getEditTextString() {
        // Concatenating with an empty string turns the Editable into a String.
        return "" + editText.getText();
    }

    /**
     * Delivered on the main thread, so the list and the adapter are only changed there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadImageEvent(UploadImageEvent event) {
        String imageUrl;
        // Debuggable builds prefix the image path with the test CDN host; all other builds use the
        // production host.
        if (APKUtil.isDebuggable(getContext())) {
            imageUrl = "http://cdn-test.example/" + event.getImagePath();
        } else {
            imageUrl = "http://cdn.example/" + event.getImagePath();
        }
        // Duplicates are dropped and at most five URLs are kept; the adapter is refreshed either
        // way.
        if (!selectedImages.contains(imageUrl) && selectedImages.size() < 5) {
            selectedImages.add(imageUrl);
        }
        // The adapter gets the same list object each time, followed by a full refresh.
        imageAdapter.setList(selectedImages);
        imageAdapter.notifyDataSetChanged();
    }
}
