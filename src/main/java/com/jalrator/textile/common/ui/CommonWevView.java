/*
 * A WebView that forwards each scroll offset change to one optional listener after the base class
 * has handled it. OnScrollChangeAdapter is an empty implementation that callers can extend to
 * override only what they need. Setting a new listener replaces the old one, and null turns
 * forwarding off.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class CommonWevView extends WebView {
    private OnScrollChangeListener scrollListener;

    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public CommonWevView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener l) {
        this.scrollListener = l;
    }

    public static class OnScrollChangeAdapter implements OnScrollChangeListener {

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt) {

        }
    }

    public CommonWevView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
