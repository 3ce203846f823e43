/*
 * Looks up the et_oos EditText in the source view, then throws instead of completing. unbind
 * always throws IllegalStateException, so neither method returns normally.
 */
package com.pririvel.seller.view.oos;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class OosNoteDialog_ViewBinding implements Unbinder {

    public OosNoteDialog_ViewBinding(final OosNoteDialog target, View source) {
        EditText etOos = Utils.findRequiredViewAsType(source, R.id.et_oos, "field 'etOos'", EditText.class);
        // A throw of null raises NullPointerException, so this constructor never returns an
        // instance.
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
