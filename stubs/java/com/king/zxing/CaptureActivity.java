// Stand-in for zxing-lite (com.king.zxing), whose served build needs CameraX 1.0, which is not
// served: the scan screen. There is no camera here: it reads a code only when a test hands it
// one through scanned(..); it then finishes with the code in the result's "SCAN_RESULT" extra.
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

public class CaptureActivity extends Activity {
    private static CaptureActivity resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (resumed == this) resumed = null;
    }

    /** Hands the text of a code to the scan screen that is showing, as if its camera saw it. */
    public static void scanned(String text) {
        CaptureActivity activity = resumed;
        if (activity != null) {
            activity.setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
            activity.finish();
        }
    }
}
