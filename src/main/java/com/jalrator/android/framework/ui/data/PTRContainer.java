package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.util.ViewUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * PtrFrameLayout that installs a CircleProgress header in every constructor.
 */
public class PTRContainer extends PtrFrameLayout {

    public PTRContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public PTRContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
    }

    public PTRContainer(Context context) {
        super(context);
        initHeader();
    }

    private void initHeader() {
        setKeepHeaderWhenRefresh(true);
        MyPtrHeader header = new MyPtrHeader(getContext());
        // The same header instance is both the header view and its UI handler.
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    /**
     * The arc follows the pull position unless refreshing is true and pendingRefresh is false.
     * After onUIReset, both onUIRefreshBegin and position changes keep pendingRefresh true until
     * onUIRefreshComplete clears both flags.
     */
    static class MyPtrHeader extends RelativeLayout implements PtrUIHandler {

        CircleProgress progressView;
        boolean refreshing;
        boolean pendingRefresh;

        public MyPtrHeader(Context context) {
            super(context);
            inflate(context, R.layout.my_ptr_header, this);

            progressView = (CircleProgress) ViewUtil.findView(this, R.id.progress_bar);
        }

        @Override
        public void onUIReset(PtrFrameLayout frame) {
            refreshing = false;
            pendingRefresh = true;
        }

        @Override
        public void onUIRefreshPrepare(PtrFrameLayout frame) {
            progressView.setProgress(0);
        }

        @Override
        public void onUIRefreshBegin(PtrFrameLayout frame) {
            progressView.setProgress(100);
            // The arc is full and rotating while refreshing. onUIRefreshComplete resets it to 0
            // and stops the rotation.
            progressView.startLoading();
            refreshing = true;
        }

        @Override
        public void onUIRefreshComplete(PtrFrameLayout frame) {
            progressView.setProgress(0);
            progressView.stopLoading();
            refreshing = false;
            pendingRefresh = false;
        }

        @Override
        public void onUIPositionChange(PtrFrameLayout ptrFrameLayout, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
            if (!refreshing || pendingRefresh) {
                // For example, a pull of 60 with a header height of 120 gives progress 50.
                // Results above 100 are clamped by setProgress. A header height of 0 would throw
                // ArithmeticException.
                progressView.setProgress(ptrIndicator.getCurrentPosY() * 100 / ptrIndicator.getHeaderHeight());
            }
        }
    }
}
