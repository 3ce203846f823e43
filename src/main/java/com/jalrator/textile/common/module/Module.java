/*
 * Base class for a page that a host shows as a tab. Subclasses build their view once through
 * initialize. The host reads the title, type, index and visibility, and calls the show, hide and
 * release hooks.
 */
package com.jalrator.textile.common.module;

import android.content.Context;
import android.view.View;

public abstract class Module {
    public Context context;

    private View view;

    private boolean initialized = false;

    /**
     * Only the first call does any work, and later calls return at once. This means createView
     * never runs twice, and onViewCreated always runs after the view is stored.
     */
    public void initialize(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        this.view = createView(context);
        onViewCreated();
    }

    public View getView() {
        return view;
    }

    protected abstract View createView(Context context);

    public abstract int getType();

    public abstract String getTitle();

    /**
     * Package-private, so code in this package can set it without calling setIndex.
     */
    int index = 0;

    /**
     * Whether the host shows this module's tab and page (View.VISIBLE or View.GONE).
     */
    private int visibility = View.VISIBLE;

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public int getIndex() {
        return index;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void onViewCreated(){

    }

    public void onShow(){

    }

    public void onHide(){

    }

    public void onRelease(){

    }

}
