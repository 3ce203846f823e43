/*
 * Binds the views of the wholesale invoice scan layout into fields of a
 * DistributionGoodsWholesaleInvoiceScanView and routes clicks on the select-all, distribute and
 * cancel-distribute controls to the target's onViewClicked. The constructor looks up each view by
 * id in source and fails at once if a required view is missing or has the wrong type. The three
 * clickable views are also kept in this object so that unbind can detach their listeners. unbind
 * clears the target's fields and those listeners, and it may run only once per binding.
 */
package com.pririvel.seller.view.posdistribution;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class DistributionGoodsWholesaleInvoiceScanView_ViewBinding implements Unbinder {
	/**
	 * Set in the constructor and nulled by unbind; a null here marks the binding as already
	 * cleared.
	 */
	private DistributionGoodsWholesaleInvoiceScanView target;

	/**
	 * These click targets are held apart from the target's fields so that unbind can still reach
	 * them after it has cleared the target.
	 */
	private View selectorAllButtonView2131297925;
	private View tvDistributionView2131298625;
	private View tvCancelDistributionView2131298574;

	public DistributionGoodsWholesaleInvoiceScanView_ViewBinding(final DistributionGoodsWholesaleInvoiceScanView target, View source) {
		this.target = target;

		target.zRecyclerView = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyclerView'", ZRecyclerView.class);
		View view = Utils.findRequiredView(source, R.id.selector_all_button, "field 'selectorAllButton' and method 'onViewClicked'");
		target.selectorAllButton = Utils.castView(view, R.id.selector_all_button, "field 'selectorAllButton'", CheckedTextView.class);
		selectorAllButtonView2131297925 = view;
		// DebouncingOnClickListener filters rapid repeat clicks, so a double tap reaches
		// onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// All three controls share this one handler, so the target must tell them apart by
				// the id of v.
				target.onViewClicked(v);
			}
		});
		target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
		target.tvSumPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_sum_price_title, "field 'tvSumPriceTitle'", TextView.class);
		target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_distribution, "field 'tvDistribution' and method 'onViewClicked'");
		target.tvDistribution = Utils.castView(view, R.id.tv_distribution, "field 'tvDistribution'", TextView.class);
		tvDistributionView2131298625 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_cancel_distribution, "field 'tvCancelDistribution' and method 'onViewClicked'");
		target.tvCancelDistribution = Utils.castView(view, R.id.tv_cancel_distribution, "field 'tvCancelDistribution'", TextView.class);
		tvCancelDistributionView2131298574 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.llBottomButton = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'llBottomButton'", LinearLayout.class);
		target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		DistributionGoodsWholesaleInvoiceScanView target = this.target;
		// The first call nulls target, so a second unbind throws here instead of failing on null
		// views further down.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.zRecyclerView = null;
		target.selectorAllButton = null;
		target.tvIsallCheck = null;
		target.tvSumPriceTitle = null;
		target.tvTotalAmount = null;
		target.tvDistribution = null;
		target.tvCancelDistribution = null;
		target.llBottomButton = null;
		target.llBottomContainer = null;

		// Removing the listeners drops the anonymous listeners, and each of them holds a reference
		// to the target.
		selectorAllButtonView2131297925.setOnClickListener(null);
		selectorAllButtonView2131297925 = null;
		tvDistributionView2131298625.setOnClickListener(null);
		tvDistributionView2131298625 = null;
		tvCancelDistributionView2131298574.setOnClickListener(null);
		tvCancelDistributionView2131298574 = null;
	}
}
