/*
 * Binds VoiceView's seek bar and title by id into its fields and clears them on unbind; no click
 * listeners are attached, so unbind only nulls fields.
 */
package com.pririvel.seller.view.unmannedcarview;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class VoiceView_ViewBinding implements Unbinder {
    private VoiceView target;

    public VoiceView_ViewBinding(VoiceView target, View source) {
        this.target = target;

        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        VoiceView target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seekBar = null;
        target.tvTitle = null;
    }
}
