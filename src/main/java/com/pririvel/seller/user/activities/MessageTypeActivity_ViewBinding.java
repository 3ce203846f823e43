/*
 * Assigns the message list view of a MessageTypeActivity by resource id and clears that assignment
 * again in unbind().
 */
package com.pririvel.seller.user.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.user.R;
import com.pririvel.seller.user.view.message.MessageTypeListView;

public class MessageTypeActivity_ViewBinding implements Unbinder {
    private MessageTypeActivity target;

    public MessageTypeActivity_ViewBinding(MessageTypeActivity target, View source) {
        this.target = target;

        target.dataListView = Utils.findRequiredViewAsType(source, R.id.data_list_view, "field 'dataListView'", MessageTypeListView.class);
    }

    @Override
    public void unbind() {
        MessageTypeActivity target = this.target;
        // Clearing target first makes a repeated unbind() call throw instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dataListView = null;
    }
}
