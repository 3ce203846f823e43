/*
 * Declares a single callback that receives progress as an integer.
 */
package com.jalrator.android.framework.data;

public interface ProgressListener {

    void onProgress(int progress);
}
