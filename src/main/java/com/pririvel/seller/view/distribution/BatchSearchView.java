/*
 * Inflates a search box layout and exposes its text field: getContent returns the current text as
 * a String, and setHint changes the hint. The field is looked up once in initView, so both methods
 * need et_search in the layout.
 */
package com.pririvel.seller.view.distribution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.pririvel.seller.R;

public class BatchSearchView extends RelativeLayout {

    private EditText searchInput;

    public BatchSearchView(Context context) {
        this(context, null);
    }

    public BatchSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatchSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_batch_search_view, this);
        searchInput = view.findViewById(R.id.et_search);
    }

    public String getContent() {
        return searchInput.getText().toString();
    }

    public void setHint(String hint) {
        searchInput.setHint(hint);
    }
}
