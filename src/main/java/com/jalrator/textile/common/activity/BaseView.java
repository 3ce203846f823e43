/*
 * Contract for a view that receives its presenter of type T.
 */
package com.jalrator.textile.common.activity;

public interface BaseView<T> {

	void setPresenter(T presenter);

}
