/*
 * Drop-down popup that lists search types and reports which one was tapped. initView inflates the
 * layout and wires a vertical list whose adapter renders each SearchTypeBean's label.
 * setSearchTypes fills the list, setOnItemClickListener registers the receiver, and showAt places
 * the popup under an anchor view.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.SearchTypeBean;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class SearchTypePopupWindow extends PopupWindow {

	private Context context;
	private RecyclerViewBaseAdapter adapter;
	private OnItemClickListener itemClickListener;
	private ZRecyclerView recyclerView;

	public SearchTypePopupWindow(Context context) {
		super(context);
		this.context = context;
		initView(context);
	}

	private void initView(Context context) {
		ViewGroup contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.popwindow_search_type_view, null);
		recyclerView = contentView.findViewById(R.id.rcv_search_type);
		setContentView(contentView);
		// 设置弹出窗体可获取焦点
		this.setFocusable(true);

		this.setTouchable(true);
		// 设置弹出窗体的背景
		setBackgroundDrawable(new ColorDrawable(0x00000000));

		(adapter = new RecyclerViewBaseAdapter<SearchTypeBean, SimpleViewHolder>() {
			@Override
			protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
				View itemView = View.inflate(parent.getContext(), R.layout.item_search_type, null);
				return new SimpleViewHolder(itemView);
			}

			@Override
			protected void bindData(SimpleViewHolder holder, SearchTypeBean model, int position) {

				TextView tvTitle = (TextView) ViewUtil.findView(holder.itemView, R.id.tv_content);
				tvTitle.setText(model.getSearchTypeStr());
			}
		}).setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<SearchTypeBean>() {
			@Override
			public void onItemClick(View v, SearchTypeBean o, int position) {
				// Dismisses first, then forwards the view and item; with no listener set, a tap
				// only closes the popup.
				dismiss();
				if (itemClickListener != null) {
					itemClickListener.onItemClick(v, o);
				}
			}
		});

		recyclerView.setAdapter(adapter);
		RecyclerViewUtil.setupVerticalList(recyclerView, 0);

	}

	/**
	 *
	 * @param typeList 搜索类型集合
	 */
	public void setSearchTypes(ArrayList<SearchTypeBean> typeList) {
		// A null list is ignored and the current entries stay; a non-null one is handed to the
		// adapter, which refreshes the list.
		if(typeList != null){
			adapter.setDataAndNotify(typeList);
		}
	}

	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}


	public void showAt(View anchor) {
		// Below API 24 the standard drop-down placement is used; from 24 on, the popup is placed
		// at absolute screen coordinates instead.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			showAsDropDown(anchor);
		} else {
			int[] location = new int[2];
			anchor.getLocationOnScreen(location);
			// Example: an anchor whose top-left is at (40, 300) on screen, with height 50, puts
			// the popup at x 40, y 352, two pixels below its bottom edge.
			showAtLocation(anchor, Gravity.NO_GRAVITY, location[0],
					location[1] + anchor.getHeight() + 2);
		}
	}
	/**
	 * Receives the clicked row's view and its SearchTypeBean after the popup has already closed.
	 */
	public interface OnItemClickListener {
		void onItemClick(View v, SearchTypeBean data);
	}
}
