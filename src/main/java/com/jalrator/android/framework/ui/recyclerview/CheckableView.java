/*
 * Contract for row views through which the adapter sets and reads checked and disabled state.
 */
package com.jalrator.android.framework.ui.recyclerview;

public interface CheckableView {
    void setCheckable(boolean v);
    boolean isChecked();
    void setChecked(boolean v);
    boolean isDisabled();
    void setDisabled(boolean v);
}
