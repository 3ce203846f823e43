/*
 * Shows a popup list of order filter types, each row with a name and a check mark, built once
 * through create() and filled through setData(). The items' check flags are the only selection
 * state: a row click rewrites the flags on every item, redraws the list and closes the popup, and
 * getSelected() later reads the first checked item back. setSingleSelect() switches how a click
 * rewrites those flags and returns the popup so calls can be chained. The popup takes focus and
 * ignores outside touches, so it closes through a row click.
 */
package com.pririvel.seller.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.model.FiltrateTypeModel;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.ui.dialog.ZPopwindow;

import java.util.ArrayList;

/**
 * @Description: 订单类型筛选
 */

public class OrderTypeFilterPopupView extends ZPopwindow {
	// 控件
	private RecyclerViewBaseAdapter<FiltrateTypeModel, SimpleViewHolder> adapter;

	// 是否是单选 默认是不是单选
	boolean singleSelect = false;
	/**
	 * Private so that instances come only from create(), which inflates the popup layout passed in
	 * here.
	 */
	private OrderTypeFilterPopupView( Context context, View contentView) {
		super(context, contentView);
		initView(context, contentView);
	}

	private void initView(final Context context, View popwindowlView) {
		// 控件
		ZRecyclerView recyclerView = popwindowlView.findViewById(R.id.recycler_view_pop);
		// The cover view is looked up on the content view held by the base popup, not on the
		// inflated view passed in, and made transparent.
		final View coverView = getContentView().findViewById(R.id.cover_view);
		coverView.setBackgroundColor(Color.TRANSPARENT);

		int padding = DensityUtil.dip2px(context, 16);
		getContentView().setPadding(padding, padding, padding, padding);
		// With outside touches off and focus on, a tap outside does not close the popup.
		setOutsideTouchable(false);
		setFocusable(true);
		adapter = new RecyclerViewBaseAdapter<FiltrateTypeModel, SimpleViewHolder>() {
			@Override
			protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
				View itemView = View.inflate(parent.getContext(), R.layout.item_order_type_filter_popwindow, null);
				return new SimpleViewHolder(itemView);
			}

			@Override
			protected void bindData(SimpleViewHolder holder, final FiltrateTypeModel item, int position) {
				TextView bankNameTv =  holder.itemView.findViewById(R.id.pop_type_name);
				RelativeLayout rl_layout =  holder.itemView.findViewById(R.id.rl_layout);
				final CheckedTextView iv_select_status = holder.itemView.findViewById(R.id.iv_select_status);
				bankNameTv.setText(item.getTypeStr());
				iv_select_status.setChecked(item.isCheck());
				rl_layout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The loop walks the adapter's own list, so the flags it writes are the
						// ones getSelected() reads later.
						ArrayList<FiltrateTypeModel> datas = adapter.getData2();
						if (singleSelect){
							// 选中
							for (FiltrateTypeModel model : datas){
								if (model != null){
									// Single mode: only items whose type equals the clicked item's
									// type (compared with ==) end up checked, so clicking a
									// checked row leaves it checked.
									model.setCheck(model.getType() == item.getType());
								}
							}
						}else {
							for (FiltrateTypeModel model : datas){
								if (model != null){
									if (model.getType() == item.getType()){
										// The visible check box is flipped directly as well,
										// because the popup closes right after this click.
										iv_select_status.setChecked(!iv_select_status.isChecked());
										// Other mode: matching items flip their flag and all
										// others are cleared. If row B is checked and A is
										// clicked, A becomes checked and B cleared; clicking A
										// again clears it, leaving nothing checked.
										model.setCheck(!model.isCheck());
									}else {
										model.setCheck(false);
									}
								}
							}
						}
						adapter.notifyDataSetChanged();
						// Every row click closes the popup, in either mode.
						dismiss();
					}
				});

			}
		};
		recyclerView.setAdapter(adapter);
		RecyclerViewUtil.setupVerticalList(recyclerView, context.getResources().getColor(R.color.color_gray_d1));
	}

	public static OrderTypeFilterPopupView create(Context context){
		View popwindowlView = View.inflate(context, R.layout.order_type_filter_popwindow, null);
		return new OrderTypeFilterPopupView(context, popwindowlView);
	}

	/**
	 * @return 选择的类型
	 */
	public FiltrateTypeModel getSelected() {
		// Returns the first checked item in list order, or null when the list is empty or nothing
		// is checked. Null entries are skipped.
		ArrayList<FiltrateTypeModel> types = adapter.getData2();
		if (ListUtil.isListNotEmpty(types)) {
			for (FiltrateTypeModel bankCard : types) {
				if (bankCard != null && bankCard.isCheck()) {
					return bankCard;
				}
			}
		}
		return null;
	}

	public void setData(ArrayList<FiltrateTypeModel> datas){
		if (adapter != null){
			// A null list is ignored and the current items stay. A non-null list is shown as
			// given, and its check flags become the starting selection.
			if (datas != null){
				adapter.setDataAndNotify(datas);
			}
		}

	}

	public OrderTypeFilterPopupView setSingleSelect(boolean singleSelect) {
		this.singleSelect = singleSelect;
		return this;
	}
}
