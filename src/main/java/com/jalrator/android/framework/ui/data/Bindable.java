/*
 * Single-method contract for something that displays a value of type T given to bind.
 */
package com.jalrator.android.framework.ui.data;

public interface Bindable<T> {
    void bind(T data);
}
