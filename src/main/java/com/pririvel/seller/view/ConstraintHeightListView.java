/*
 * Caps the list's height at half the screen height by replacing the height spec with AT_MOST of
 * that value whenever the parent offers at least as much.
 */
package com.pririvel.seller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.jalrator.android.framework.util.DensityUtil;

public class ConstraintHeightListView extends ListView {
	private float maxHeight = 100;

	public ConstraintHeightListView(Context context) {
		this(context, null);
	}

	private float getMaxHeight() {
		return DensityUtil.getScreenHeight(getContext()) / 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		maxHeight = getMaxHeight();

		int size = MeasureSpec.getSize(heightMeasureSpec);
		// For example, with a 2000 px screen the cap is 1000, so a spec of 1600 becomes AT_MOST
		// 1000; a spec of 800, or an unspecified spec of size 0, is left unchanged.
		if(maxHeight <= size && maxHeight > -1){
			heightMeasureSpec=MeasureSpec.makeMeasureSpec(Float.valueOf(maxHeight).intValue(), MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public ConstraintHeightListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ConstraintHeightListView(Context context, AttributeSet attrs,
									int defStyle) {
		super(context, attrs, defStyle);
	}

}
