/*
 * Full-area placeholder that shows one of three child views at a time: loading, error or empty.
 * Each child is created lazily on first use and reused after that. state records which child is
 * shown, and a click in the error or empty state shows loading and calls the retry handler.
 * setErrorState also posts a JumpLoginEvent for code 401 and fills the error text, either through
 * ErrorView or through an android.R.id.text1 TextView.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.NetworkError;
import com.jalrator.android.framework.data.entity.JumpLoginEvent;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;

public class DefaultLoadingView extends RelativeLayout implements ListLoadingView, View.OnClickListener {

    /**
     * Stays null until setRetryHandler is called; while it is null, clicks in the error and empty
     * states do nothing.
     */
    protected DataRetryHandler retryHandler;

    private View loadingView;

    private View errorView;

    private View emptyView;

    /**
     * Starts as loading even before any child has been added.
     */
    private int state = STATE_LOADING;

    private static final int STATE_LOADING = 1;
    private static final int STATE_ERROR = 2;
    private static final int STATE_EMPTY = 3;

    /**
     * Only stored by setCanPTRWhenEmpty; this class never reads it.
     */
    protected boolean canRefreshWhenEmpty = false;

    public DefaultLoadingView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public DefaultLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /**
     * Removes every child first so only one state view is attached; null leaves the container
     * empty.
     */
    private void setContentView(View contentView) {
        removeAllViews();
        if (contentView != null) {
            addView(contentView);
        }
    }

    @Override
    public void showLoading() {
        state = STATE_LOADING;
        setContentView(getLoadingView());
    }

    @Override
    public void showEmpty() {
        state = STATE_EMPTY;
        View emptyView = getEmptyView();
        setContentView(emptyView);

        // The EmptyView hook runs each time the empty state is shown, not only the first time.
        if (emptyView instanceof EmptyView) {
            ((EmptyView) emptyView).onShow();
        }
    }

    protected RelativeLayout.LayoutParams createLayoutParams() {
        return new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
    }

    /**
     * Inflated with no parent; the getter applies layout params afterwards. Subclasses override
     * this and the other two factories to replace a state view.
     */
    protected View createEmptyView() {
        return inflate(getContext(), R.layout.default_loading_view_state_empty, null);
    }

    protected View createErrorView() {
        return inflate(getContext(), R.layout.default_loading_view_state_error, null);
    }

    protected View createLoadingView() {
        return inflate(getContext(), R.layout.default_loading_view_state_loading, null);
    }

    /**
     * Created once and then cached, so the factory and createLayoutParams run only on the first
     * call.
     */
    public View getEmptyView() {
        if (emptyView == null) {
            emptyView = createEmptyView();
            emptyView.setLayoutParams(createLayoutParams());
        }
        return emptyView;
    }

    public View getErrorView() {
        if (errorView == null) {
            errorView = createErrorView();
            errorView.setLayoutParams(createLayoutParams());
        }
        return errorView;
    }

    public View getLoadingView() {
        if (loadingView == null) {
            loadingView = createLoadingView();
            loadingView.setLayoutParams(createLayoutParams());
        }
        return loadingView;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while loading; the error and empty states both retry.
        switch (state) {
            case STATE_LOADING:
                break;
            case STATE_ERROR:
                if (retryHandler != null) {
                    showLoading();
                    retryHandler.retry();
                }
                break;
            case STATE_EMPTY:
                if (retryHandler != null) {
                    showLoading();
                    retryHandler.retry();
                }
                break;
        }
    }

    @Override
    public void setCanPTRWhenEmpty(boolean canPTRWhenEmpty) {
        this.canRefreshWhenEmpty = canPTRWhenEmpty;
    }

    @Override
    public void setErrorState(DataMiner.DataMinerError error) {
        state = STATE_ERROR;

        // Code 401 posts a JumpLoginEvent on the default EventBus before the error view is shown.
        if (error != null && error.getErrorCode() == 401) {
            EventBus.getDefault().post(new JumpLoginEvent());
        }

        View errorView = getErrorView();
        setContentView(errorView);

        // With a null error, the error view is shown unchanged.
        if (error != null) {
            if (errorView instanceof ErrorView) {
                ((ErrorView) errorView).setError(error);
            } else {
                TextView textView = (TextView) ViewUtil.findView(errorView, android.R.id.text1);


                // Error type 2 shows the error's own message if it is not empty, and otherwise the
                // retry text with a fixed prefix and the code; any other type maps the code
                // through NetworkError.
                if (error.getErrorType() == 2) {
                    textView.setText(StringUtil.isNotEmpty(error.getErrorMessage()) ? error.getErrorMessage() : getContext().getString(R.string.tip_error_retry, "未知错误: " + error.getErrorCode()));
                } else {
                    textView.setText(getContext().getString(R.string.tip_error_retry, NetworkError.getMessageForCode(error.getErrorCode())));
                }
            }
        }
    }

    @Override
    public void setRetryHandler(DataRetryHandler handler) {
        this.retryHandler = handler;
    }
}
