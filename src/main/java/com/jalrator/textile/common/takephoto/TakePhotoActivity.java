/*
 * Hosts the photo-taking screen. onCreate sets the layout and asks for the take-photo permissions,
 * and only when all of them are granted does it add a TakePhotoFragment, wired to a new
 * TakePhotoPresenter, into contentFrame. Callers build the launch intent with newIntent, and the
 * fragment reads the reveal start point from its arguments. The chosen image is read back from the
 * result with extractUri, under the same "key.uri" key the fragment writes. Back presses reach the
 * fragment first through interceptBackPress.
 */
package com.jalrator.textile.common.takephoto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.takephoto.bean.Point;
import com.jalrator.textile.common.tools.ActivityUtils;
import com.jalrator.textile.common.tools.PermissionCompat;

import java.util.List;

public class TakePhotoActivity extends BaseActivity {
    private TakePhotoFragment takePhotoFragment;

    /**
     * Returns the empty string only for a null intent; otherwise it returns whatever
     * getStringExtra gives, which is null when no "key.uri" extra was set.
     */
    public static String extractUri(Intent intent) {
        String result = "";
        if (intent != null) {
            result = intent.getStringExtra("key.uri");
        }
        return result;
    }

    /**
     * 动态权限申请
     */
    private void requestCameraPermission() {
        Dexter.withActivity(TakePhotoActivity.this)
                .withPermissions(PermissionCompat.getTakePhotoPermissions())
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        ToastUtil.showTextToastAsync(TakePhotoActivity.this, "您拒绝了拍照所需权限，相关功能将无法使用！");
                        finish();
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // If any permission is denied, permanently or not, a message is shown
                        // and the activity finishes without creating the fragment.
                        if (report.areAllPermissionsGranted()) {
                            onPermissionGranted();
                        } else {
                            ToastUtil.showTextToastAsync(TakePhotoActivity.this, "您拒绝了拍照所需权限，相关功能将无法使用！");
                            finish();
                        }
                    }
                }).check();
    }

    private void onPermissionGranted() {
        initFragment();
    }

    private void initFragment() {
        // Reusing a fragment already attached to contentFrame keeps it from being added a second
        // time.
        takePhotoFragment = (TakePhotoFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (takePhotoFragment == null) {
            // The activity's own extras, including the reveal start location from newIntent,
            // become the fragment's arguments. The presenter registers itself with the fragment
            // through setPresenter, so no reference to it is kept here.
            takePhotoFragment = TakePhotoFragment.newInstance(getIntent().getExtras());
            new TakePhotoPresenter(takePhotoFragment);
            ActivityUtils.addFragment(getSupportFragmentManager(),
                    takePhotoFragment, R.id.contentFrame);
        }
    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    public static Intent newIntent(Point revealStartLocation, Context context) {
        Intent intent = new Intent(context, TakePhotoActivity.class);
        Bundle b = new Bundle();
        // This key must match the one TakePhotoFragment.initView reads.
        b.putParcelable("reveal_start_location", revealStartLocation);

        intent.putExtras(b);
        return intent;
    }

    private void setupPermissions() {
        requestCameraPermission();
    }

    @Override
    protected boolean interceptBackPress() {
        // While the fragment is capturing, isLazyLoadEnabled toggles shooting off, which finishes
        // the activity, and returns true so the default back handling is skipped.
        if (takePhotoFragment != null && takePhotoFragment.isLazyLoadEnabled()) {
            return true;
        }
        return super.interceptBackPress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.takephoto_act);
        setupPermissions();
    }
}
