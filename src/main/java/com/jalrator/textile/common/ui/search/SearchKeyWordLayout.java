/*
 * A flow layout capped at four lines that turns a list of keyword strings into styled, clickable
 * TextView chips. setKeyWords rebuilds every chip from scratch, each made by createKeyWordView
 * with this layout as its click handler. onClick reports the chip's text to the single registered
 * listener.
 */
package com.jalrator.textile.common.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.R;

import java.util.ArrayList;

public class SearchKeyWordLayout extends FlowLayout implements View.OnClickListener {

	private OnKeyWordClickListener keyWordClickListener;

	public SearchKeyWordLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMaxLine(4);
	}

	/**
	 * Sizes are given in dp and converted to pixels. With 8dp as the unit, each chip has a 40dp
	 * minimum width, 8dp side padding, a 25dp height and 4dp margins on all sides.
	 */
	private View createKeyWordView(String key) {
		TextView keyView = new TextView(getContext());
		keyView.setText(key);
		
		keyView.setBackgroundResource(R.drawable.filter_button_bg_selector);
		keyView.setTextColor(getResources().getColorStateList(
				R.color.fitler_button_text_color_selector));
		keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		int px = DensityUtil.dip2px(getContext(), 8);
		keyView.setMinWidth(px * 5);
		keyView.setPadding(px, 0, px, 0);
		keyView.setGravity(Gravity.CENTER);
		ViewGroup.MarginLayoutParams layout = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				DensityUtil.dip2px(getContext(), 25));
		layout.rightMargin = layout.leftMargin = DensityUtil.dip2px(
				getContext(), 4);
		layout.bottomMargin = layout.topMargin = DensityUtil.dip2px(
				getContext(), 4);
		keyView.setLayoutParams(layout);
		keyView.setOnClickListener(this);
		return keyView;
	}

	@Override
	public void onClick(View v) {
		if (keyWordClickListener != null) {
			keyWordClickListener.onKeyWordClick(((TextView) v).getText()
					.toString());
		}
	}

	public void setOnKeyWordClickListener(OnKeyWordClickListener l) {
		this.keyWordClickListener = l;
	}

	/**
	 * A null list leaves the layout empty. Chips follow list order, so the most recent search
	 * comes first.
	 */
	public void setKeyWords(ArrayList<String> keys) {
		removeAllViews();
		if (keys == null) {
			return;
		}
		final int size = keys.size();
		for (int i = 0; i < size; i++) {
			View keyWordView = createKeyWordView(keys.get(i));
			addView(keyWordView);
		}
	}

	public static interface OnKeyWordClickListener {

		void onKeyWordClick(String key);
	}
}
