/*
 * Connects PrintRecordActivity to its layout: the constructor looks up the navigation bar and main
 * content views by id in the source view and stores them in the activity's fields. unbind later
 * clears both fields.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class PrintRecordActivity_ViewBinding implements Unbinder {
    private PrintRecordActivity target;

    /**
     * A required lookup fails at once if the id is missing from the source view or the view is not
     * of the requested type.
     */
    public PrintRecordActivity_ViewBinding(PrintRecordActivity target, View source) {
        this.target = target;
        target.navBar = Utils.findRequiredViewAsType(source, R.id.main_nav_bar, "field 'navBar'", LinearLayout.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        // unbind can run only once: the first call clears target, so a second call reaches the
        // exception.
        PrintRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.navBar = null;
        target.mainContent = null;
    }
}
