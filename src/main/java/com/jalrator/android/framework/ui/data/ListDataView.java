/*
 * AdapterDataView whose content view is a RecyclerView inflated from R.layout.recyclerview, with
 * the adapter attached. Subclasses still supply createAdapter. toRecyclerView casts the view
 * directly, so the layout's root must be a RecyclerView.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;

public abstract class ListDataView<Data> extends AdapterDataView<Data> {
    
    public ListDataView(Context context) {
        super(context);
    }

    public ListDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected View createView(RecyclerViewBaseAdapter<Data, ?> adapter) {
        // Inflated with no parent; the adapter is attached here, before AdapterDataView applies
        // the layout manager.
        RecyclerView recyclerView = (RecyclerView) RelativeLayout.inflate(getContext(), R.layout.recyclerview, null);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    protected RecyclerView toRecyclerView(View view) {
        return (RecyclerView) view;
    }

}
