/*
 * Hosts an HMS Scan Kit RemoteView over a square area 240 dp wide in the middle of the screen and
 * returns the first usable result to the caller. onCreate computes the area, builds the view,
 * registers the result callback and adds the view to the rim container. Each later lifecycle
 * override calls one method on the view after its superclass call. On a result the scan is put
 * under "scanResult", RESULT_OK is set and the activity finishes.
 */
package net.mivabex.opmsdk.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

import net.mivabex.opmsdk.R;

public class ScanMivabexActivity extends Activity {
    /**
     * Created in onCreate; every lifecycle override below dereferences it, so they all rely on
     * onCreate having run first.
     */
    public RemoteView remoteView;
    public int screenWidth;
    public int screenHeight;
    public FrameLayout rimContainer;

    /**
     * Finishes without calling setResult, so the caller receives the default RESULT_CANCELED and
     * no data.
     */
    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_scan_kit);
        rimContainer = findViewById(R.id.rim);

        float density = getResources().getDisplayMetrics().density;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        Rect rect = new Rect();
        // Side of the square scan area, 240 dp converted to pixels, e.g. 720 px at density 3.0.
        int maxWidth = (int)(240 * density);
        // Centres the square on the screen: a 1080 x 2340 screen with side 720 gives left 180,
        // right 900, top 810 and bottom 1530.
        rect.left = screenWidth / 2 - maxWidth / 2;
        rect.right = screenWidth / 2 + maxWidth / 2;
        rect.top = screenHeight / 2 - maxWidth / 2;
        rect.bottom = screenHeight / 2 + maxWidth / 2;


        remoteView = new RemoteView.Builder().c(this).b(rect).d(0).a();

        // Set result callback
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void b(HmsScan[] result) {
                // Null or empty arrays, a null first element, or a null or empty e() value are
                // ignored and scanning continues; only the first element is ever returned.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].e())) {
                    Intent intent = new Intent();
                    intent.putExtra("scanResult", result[0]);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        // Lifecycle management of the view.
        remoteView.g(savedInstanceState);

        // Add the view to the layout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        // Both dimensions match the parent, so the scan view covers the whole rim container.
        rimContainer.addView(remoteView, params);

        // 返回键点击事件
        setupBackButton();
    }

    public final void setupBackButton() {
        ImageView backButton = findViewById(R.id.ask_back);
        backButton.setOnClickListener(v -> onBackClicked(v));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        remoteView.h();
    }

    @Override
    public final void onPause() {
        super.onPause();
        remoteView.i();
    }

    @Override
    public final void onResume() {
        super.onResume();
        remoteView.k();
    }

    @Override
    public final void onStart() {
        super.onStart();
        remoteView.l();
    }

    @Override
    public final void onStop() {
        super.onStop();
        remoteView.m();
    }
}
