/*
 * Runs a landscape driving screen for the vehicle whose vin comes from the intent. An integer
 * extra picks one of two drive-view implementations, which is placed in the layout's root frame.
 * Activity pause, resume and destroy are passed on to that view. Through MyListener, the view can
 * ask the host to route a map or to exit. Takeover events for the vin are recorded from the
 * initViews, initListeners, onStop and onDestroy hooks.
 */
package net.mivabex.opmsdk.drive;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.base.BaseActivity2;
import app.base.ServerUrls;
import app.data.EventUploader;
import app.data.PreferencesUtils;
import router.MapRouter;

import com.mivabex.md.ui.BaseDriveView;
import com.mivabex.md.ui.BleDriveView;
import com.mivabex.md.ui.MyListener;
import com.mivabex.md.ui.NewDriveView;
import com.mivabex.md.util.LogNUtils;

import java.util.Map;

import net.mivabex.opmsdk.R;
import net.mivabex.opmsdk.models.MDEvent;

public class MDPlayActivity extends BaseActivity2 implements MyListener {

    public String vin;
    public BaseDriveView driveView;
    public int userId;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_md_play;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        vin = getIntent().getStringExtra("vin");
        // An absent extra gives 0, which selects the BLE view below.
        int mdPV = getIntent().getIntExtra("mdPV", 0);
        // An absent extra defaults to true, and the value is passed to the drive view.
        boolean canCloseAeb = getIntent().getBooleanExtra("canCloseAeb", true);
        // userId is read from preferences and is used here only in the log line.
        userId = PreferencesUtils.getInstance().getUserId();

        LogNUtils.i("MPlayActivity", "initParam userId: " + userId + " from: com.example.hostapp , mdPV:" + mdPV);

        FrameLayout flRootLayout = findViewById(R.id.amp_root_layout);
        // mdPV of 1 or more picks NewDriveView with mode "D"; 0, a missing extra or a negative
        // value picks BleDriveView. For example, mdPV=2 gives NewDriveView.
        if (mdPV >= 1) {
            driveView = new NewDriveView(this, vin, "D", false, ServerUrls.debugEnabled, this);
        } else {
            driveView = new BleDriveView(this, vin, false, ServerUrls.debugEnabled, this);
        }
        driveView.setCanCloseAeb(canCloseAeb);
        flRootLayout.addView(driveView);
    }

    @Override
    public final void initViews() {
        EventUploader.addEvent(vin, MDEvent.EventType.REQUEST_TAKEOVER);
    }

    @Override
    public final void initListeners() {
        EventUploader.addEvent(vin, MDEvent.EventType.SUCCESS_TAKEOVER);
    }

    @Override
    public final void loadData() {}

    @Override
    public void onRoute(Map map) {
        // Called by the drive view; the map is passed to MapRouter unchanged, with this activity
        // as its context.
        MapRouter.route(this, map);
    }

    @Override
    public final void onExit() {
        // Called by the drive view when it wants to leave, and closes this screen.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventUploader.addEvent(vin, MDEvent.EventType.SUCCESS_EXIT_TAKEOVER);
        // driveView is null if initData never ran, so each lifecycle forward checks it first.
        if(null != driveView) {
            driveView.destroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if(null != driveView) {
            driveView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(null != driveView) {
            driveView.resume();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // onStop can run many times, for example each time the app goes to the background, so this
        // event may be recorded more than once per session.
        EventUploader.addEvent(vin, MDEvent.EventType.REQUEST_EXIT_TAKEOVER);
    }
}
