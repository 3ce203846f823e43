// Stand-in for Phoenix (com.guoxiaoxing.phoenix), which is not served: the options of one
// pick; only how many may be picked matters to the system picker (ACTION_GET_CONTENT) it opens.
package com.guoxiaoxing.phoenix.core;

import android.app.Activity;
import android.content.Intent;

import com.guoxiaoxing.phoenix.picker.Phoenix;

public class PhoenixOption {
    /** File type: images. */
    public static final int w = 1;

    private int maxCount = 1;

    /** How many may be picked. */
    public PhoenixOption C(int max) {
        maxCount = max;
        return this;
    }

    /** Options of the library's own grid (file type, sizes, columns, compression, preview ...). */
    public PhoenixOption H(int value) { return this; }
    public PhoenixOption h(int value) { return this; }
    public PhoenixOption E(int value) { return this; }
    public PhoenixOption F(int value) { return this; }
    public PhoenixOption a(int value) { return this; }
    public PhoenixOption b(int value) { return this; }
    public PhoenixOption I(int value) { return this; }
    public PhoenixOption J(int value) { return this; }
    public PhoenixOption K(int value) { return this; }
    public PhoenixOption D(int value) { return this; }
    public PhoenixOption g(boolean value) { return this; }
    public PhoenixOption d(boolean value) { return this; }
    public PhoenixOption c(boolean value) { return this; }
    public PhoenixOption f(boolean value) { return this; }
    public PhoenixOption e(boolean value) { return this; }

    /** Opens the picker; the activity gets the result under requestCode. */
    public void G(Activity activity, int type, int requestCode) {
        Phoenix.attach(activity);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
