// Stand-in for Huawei ScanKit (com.huawei.hms), which is not served: the camera view
// that scans codes. There is no camera here: it sees a code only when a test hands it one
// through scanned(..), which reaches the views that are resumed.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;
import java.util.List;

public class RemoteView extends FrameLayout {
    private static final List<RemoteView> RESUMED = new ArrayList<>();
    private OnResultCallback callback;

    private RemoteView(Activity activity) {
        super(activity);
    }

    public static final class Builder {
        private Activity activity;

        public Builder c(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** The scanning frame. */
        public Builder b(Rect rect) {
            return this;
        }

        /** The code formats to look for. */
        public Builder d(int formats) {
            return this;
        }

        public RemoteView a() {
            return new RemoteView(activity);
        }
    }

    /** Hands the text of a code to every resumed view, as if its camera saw it. */
    public static void scanned(String text) {
        for (RemoteView view : new ArrayList<>(RESUMED)) {
            if (view.callback != null) {
                // type and form 0: a code of plain text
                view.callback.b(new HmsScan[] {new HmsScan(text, 0, text, 0, text.getBytes(), null, null, null)});
            }
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    /** Lifecycle of the activity, passed on: create, destroy, pause, resume, start, stop. */
    public void g(Bundle savedInstanceState) {
    }

    public void h() {
        RESUMED.remove(this);
    }

    public void i() {
        RESUMED.remove(this);
    }

    public void k() {
        RESUMED.add(this);
    }

    public void l() {
    }

    public void m() {
    }
}
