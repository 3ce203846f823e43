/*
 * Footer row that shows the load-more state with a progress bar and a text. showLoading shows the
 * spinner and the loading text. showError hides the spinner and makes the whole row tap-to-retry.
 * showEnd hides the spinner and turns clicks off. The three texts come from string resources, and
 * the setters replace them only for later show calls.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrator.android.framework.R;

public class DefaultLoadMoreView extends LinearLayout implements LoadMoreView {
    private ProgressBar progressBar;
    private TextView textView;

    private CharSequence loadingText;
    private CharSequence errorText;
    private CharSequence endText;

    private DataRetryHandler retryHandler;

    public DefaultLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);

        loadingText = getResources().getText(R.string.list_more_loading);
        errorText = getResources().getText(R.string.list_more_error);
        endText = getResources().getText(R.string.list_more_end);

        inflate(context, R.layout.default_load_more_view, this);

        // Looked up by framework ids, so the inflated layout must contain views with
        // android.R.id.progress and android.R.id.text1.
        progressBar = findViewById(android.R.id.progress);
        textView = findViewById(android.R.id.text1);
    }

    @Override
    public void showError() {
        // A tap first switches to loading, which removes this listener so a second tap cannot
        // retry twice, and then calls the handler set through setOnLoadMoreRetryHandler.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                retryHandler.retry();
            }
        });
        progressBar.setVisibility(GONE);
        textView.setText(errorText);
    }

    @Override
    public void showEnd() {
        setOnClickListener(null);
        // setOnClickListener(null) still leaves the view clickable, so clickability is turned off
        // explicitly for the end state.
        setClickable(false);
        progressBar.setVisibility(GONE);
        textView.setText(endText);
    }

    @Override
    public void showLoading() {
        setOnClickListener(null);
        progressBar.setVisibility(VISIBLE);
        textView.setText(loadingText);
    }

    public void setEndText(CharSequence endText) {
        this.endText = endText;
    }

    public void setErrorText(CharSequence errorText) {
        this.errorText = errorText;
    }

    public void setLoadingText(CharSequence loadingText) {
        this.loadingText = loadingText;
    }

    @Override
    public void setOnLoadMoreRetryHandler(DataRetryHandler handler) {
        this.retryHandler = handler;
    }
}
