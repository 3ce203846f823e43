/*
 * Runs the camera screen by showing a cached back or front MCameraFragment in v_camera. The saved
 * picture, or an image picked from the gallery, is passed to uCrop, and the cropped image's Uri
 * string goes back to the activity as a RESULT_OK extra before it finishes. Clicks arrive through
 * the bound handlers, saved pictures through onPictureSaved, and gallery and crop outcomes through
 * onActivityResult. isCapturing is set by the first toggleShooting call from initView, and the
 * next toggle, from cancel or back, finishes the activity.
 */
package com.jalrator.textile.common.takephoto;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonsware.cwac.camera.PictureTransaction;
import com.yalantis.ucrop.UCrop;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.R2;
import com.jalrator.textile.common.activity.BaseFragment;
import com.jalrator.textile.common.takephoto.bean.Point;
import com.jalrator.textile.common.takephoto.camera.MCameraFragment;
import com.jalrator.textile.common.takephoto.manager.UCropManager;
import com.jalrator.textile.common.takephoto.tools.AnimationHelper;

import java.io.File;

public class TakePhotoFragment extends BaseFragment implements TakePhotoContract.View, MCameraFragment.Contract {
    /**
     * Request code for the gallery pick, matched in onActivityResult.
     */
    private static final int IF_PHOTO_PICTURE = 1;

    /**
     * Each camera fragment is created on first use and kept, so switching back and forth reuses
     * the same instances.
     */
    private MCameraFragment backCameraFragment = null;
    private MCameraFragment frontCameraFragment = null;
    private MCameraFragment currentCameraFragment = null;

    /**
     * Read once when the fragment object is created; with a single camera, switchCamera returns at
     * once.
     */
    private boolean hasMultipleCameras = Camera.getNumberOfCameras() > 1;
    private Point startPoint;

    @BindView(R2.id.ib_shooting)
    ImageButton ibShooting;
    private boolean isFrontCamera;
    /**
     * Holds the last mode chosen in setFlash, and is sent again when the camera reports a mode
     * outside the off, auto, on cycle.
     */
    private String flashMode = Camera.Parameters.FLASH_MODE_OFF;
    private TakePhotoContract.Presenter presenter;
    private boolean isCapturing;
    /**
     * Re-enables the shutter button once the picture has been saved.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                ibShooting.setEnabled(true);
            }
        }
    };

    private void handleCropError(Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            ToastUtil.showTextToast(getActivity(), cropError.getMessage());
        } else {
            ToastUtil.showResToast(getActivity(), R.string.toast_unexpected_error);
        }
    }

    // 处理图片剪裁之后的返回
    private void handleCropResult(Intent result) {
        // The cropped file's Uri, as a string, is what the caller later receives through
        // extractUri.
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            returnResult(resultUri.toString());
        } else {
            ToastUtil.showResToast(getActivity(), R.string.toast_cannot_retrieve_cropped_image);
        }
    }

    private void finishActivity() {
        getActivity().finish();
    }


    private MCameraFragment getFrontCameraFragment() {
        if (frontCameraFragment == null) {
            frontCameraFragment = MCameraFragment.newInstance(true);
            frontCameraFragment.setCallback(this);
        }
        return frontCameraFragment;
    }

    private void showBackCamera() {
        isFrontCamera = false;
        currentCameraFragment = getBackCameraFragment();

        // This is a replace, not an add, so any camera fragment already in v_camera is removed.
        getFragmentManager().beginTransaction().replace(R.id.v_camera,
                currentCameraFragment).commit();
    }

    private MCameraFragment getBackCameraFragment() {
        if (backCameraFragment == null) {
            backCameraFragment = MCameraFragment.newInstance(false);
            backCameraFragment.setCallback(this);
        }
        return backCameraFragment;
    }

    public static TakePhotoFragment newInstance(Bundle argument) {
        TakePhotoFragment fragment = new TakePhotoFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    private void switchCamera() {
        if (!hasMultipleCameras) {
            // no way.
            return;
        }
        if (currentCameraFragment != null) {
            // Paused by hand because the replace below is only committed asynchronously.
            currentCameraFragment.onPause();
        }
        // isFrontCamera follows the shown fragment; setFlash relies on it to ignore the front
        // camera.
        if (!isFrontCamera) {
            isFrontCamera = true;
            currentCameraFragment = getFrontCameraFragment();
        } else {
            isFrontCamera = false;
            currentCameraFragment = getBackCameraFragment();
        }
        getFragmentManager().beginTransaction().replace(R.id.v_camera,
                currentCameraFragment).commit();
    }

    private void returnResult(String path) {
        Intent result = new Intent();
        result.putExtra("key.uri", path);
        // This is the only place the fragment sets a result; closing through toggleShooting sets
        // none.
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
    }

    private void startCamera() {
        // Must run first: with isCapturing false, this call enables the shutter and sets
        // isCapturing instead of finishing.
        toggleShooting(startPoint);
        showBackCamera();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.takephoto_frag;
    }

    @Override
    public void initView() {
        // The arguments are the activity's intent extras, so this needs an intent carrying extras,
        // as newIntent builds.
        startPoint = getArguments().getParcelable("reveal_start_location");
        startCamera();
    }

    @Override
    public boolean isLazyLoadEnabled() {
        // The activity calls this on back press: while capturing, the toggle finishes the
        // activity, and true marks the press as handled.
        if (isCapturing) {
            toggleShooting(startPoint);
            return true;
        }
        return false;
    }

    @Override
    public void onPictureSaved(PictureTransaction xact, File picture) {
        // Dismisses the dialog shown by takePhotograph and re-enables the shutter through handler
        // message 0.
        LoadingDialog.dismiss();
        handler.sendEmptyMessage(0);
        if (picture != null) {
            // A null file only restores the UI; no crop is started.
            UCropManager.startCropForFile(this, picture);
        }
    }


    @Override
    public void setPresenter(TakePhotoContract.Presenter presenter) {
        this.presenter = presenter;
    }


    public void toggleShooting(Point point) {
        // Works as a two-state switch: the first call enables the shutter, and a later call while
        // capturing disables it and closes the screen without a result.
        if (!isCapturing) {
            ibShooting.setEnabled(true);
            isCapturing = true;
        } else {
            ibShooting.setEnabled(false);
            isCapturing = false;
            finishActivity();
        }
    }


    @OnClick(R2.id.iv_cancle)
    public void cancleTake() {
        // Cancel only acts while capturing, where it closes the screen just as back does.
        if (isCapturing) {
            toggleShooting(startPoint);
        }
    }

    @OnClick(R2.id.iv_transfor)
    public void oerturnPhotograph(ImageView view) {
        // Taps before the current camera reports ready do nothing.
        if (currentCameraFragment != null && currentCameraFragment.isReady()) {
            switchCamera();
        }
    }

    @OnClick(R2.id.iv_photo)
    public void pickFromGallery(ImageView view) {
        if (presenter != null) {
            presenter.openGallery(this,
                    getString(R.string.label_select_picture),
                    IF_PHOTO_PICTURE);
        } else {
            ToastUtil.showTextToastAsync(getActivity(), "数据丢失，请重新打开改页面");
        }
    }

    @OnClick(R2.id.iv_flash)
    public void setFlash(ImageView view) {
        // Flash applies only to the back camera, and each tap advances off, auto, on, off based on
        // the mode the camera reports. For example, a reported off sets auto with the ic_flash_aut
        // icon, and a reported on sets off with the default icon. Any other mode shows the off
        // icon and sends the previous flashMode again.
        if (currentCameraFragment != null && currentCameraFragment.isReady() && !isFrontCamera) {
            String currentFlish = currentCameraFragment.getFlashMode();
            AnimationHelper.getInstance().playScaleAnimation(view);
            int flashResId = R.mipmap.ic_flash_off;
            if (Camera.Parameters.FLASH_MODE_OFF.equals(currentFlish)) {
                flashMode = Camera.Parameters.FLASH_MODE_AUTO;
                flashResId = R.mipmap.ic_flash_aut;
            } else if (Camera.Parameters.FLASH_MODE_AUTO.equals(currentFlish)) {
                flashMode = Camera.Parameters.FLASH_MODE_ON;
                flashResId = R.mipmap.ic_flash_on;
            } else if (Camera.Parameters.FLASH_MODE_ON.equals(currentFlish)) {
                flashMode = Camera.Parameters.FLASH_MODE_OFF;
            }
            view.setImageResource(flashResId);
            currentCameraFragment.setFlashMode(flashMode);
        }
    }

    @OnClick(R2.id.ib_shooting)
    public void takePhotograph() {
        if (currentCameraFragment != null && currentCameraFragment.isReady()) {
            LoadingDialog.showText(getActivity(), R.string.save_local_ing);
            // The shutter stays disabled until onPictureSaved posts message 0, or until the
            // delayed restore below after a failure.
            ibShooting.setEnabled(false);
            try {
                currentCameraFragment.takePicture();
            } catch (Exception ex) {
                String message = ex.getMessage();
                // Only this exact message gets the auto-focus toast; other failures just get the
                // restore.
                if (StringUtil.isNotEmpty(message)
                        && message.equals("Camera cannot take a picture while auto-focusing")) {
                    ToastUtil.showResToast(getContext(), R.string.auto_focusing);
                }
                // Taking the picture failed: restore the dialog and shutter button after a short delay
                TaskUtil.postMainDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        ibShooting.setEnabled(true);
                    }
                }, 300);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery and crop results are handled only on RESULT_OK, so a cancelled pick or crop
        // leaves the camera open.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == IF_PHOTO_PICTURE) {
                final Uri selectedUri = data.getData();
                Uri uri = selectedUri;
                if (selectedUri != null) {
                    if (!selectedUri.toString().contains("file")) {
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor =
                                getContext().getContentResolver().query(selectedUri, filePathColumn, null,
                                        null, null);
                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {
                                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                    // A missing column, an empty cursor or a null path leaves uri
                                    // as the originally selected Uri.
                                    String picturePath = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                                    if (picturePath != null) {
                                        uri = Uri.fromFile(new File(picturePath));
                                    }
                                }
                            } finally {
                                cursor.close();
                            }
                        }
                    }
                    // uCrop's outcome comes back to this method with requestCode
                    // UCrop.REQUEST_CROP.
                    UCropManager.startCrop(this, uri);
                } else {
                    ToastUtil.showResToastAsync(getActivity(), R.string.toast_cannot_retrieve_selected_image);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        }
        // Checked apart from the request code, so any UCrop.RESULT_ERROR result is reported
        // through handleCropError.
        if ((resultCode == UCrop.RESULT_ERROR))
            handleCropError(data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.start();
        }
    }


}
