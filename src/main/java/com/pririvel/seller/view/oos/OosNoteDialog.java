/*
 * A DialogView subclass whose only constructor passes a null context and zeros to its parent.
 */
package com.pririvel.seller.view.oos;

import android.content.Context;

import com.jalrator.textile.common.ui.dialog.DialogView;

public class OosNoteDialog extends DialogView {

    protected OosNoteDialog() {
        super((Context) null,0,0);
    }
}
