/*
 * Binds PersonOpenAccountActivity to its layout and routes its clicks. The constructor finds each
 * required view under source, stores typed references in the activity's fields, and sends clicks
 * on eight of those views to the activity's single onViewClicked(View) handler. Each view that
 * gets a click listener is also kept in this object's own fields, so that unbind() can detach the
 * listener later. unbind() clears both sets of references, and it throws if called again after the
 * first time.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.user.view.SendCodeCommonView;
import com.jalrator.android.framework.image.ZImageView;

public class PersonOpenAccountActivity_ViewBinding implements Unbinder {
	/**
	 * Activity whose fields this object fills; unbind() sets it to null, which is how a repeated
	 * unbind is detected.
	 */
	private PersonOpenAccountActivity target;

	/**
	 * These raw views are kept only so that unbind() can remove their click listeners; each one is
	 * the same object the activity also holds under a narrower type, where it has a field.
	 */
	private View ivIdCarFrontView;
	private View ivIdCarBackView;
	private View ivAddIdCarFrontView;
	private View ivDeleteIdCarFrontView;
	private View ivAddIdCarBackView;
	private View ivDeleteIdCarBackView;
	private View tvGetCodeView;
	private View tvSureView;

	public PersonOpenAccountActivity_ViewBinding(final PersonOpenAccountActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with an error quoting the description text when the id is absent
		// from source, so the layout must contain every id used in this constructor.
		view = Utils.findRequiredView(source, R.id.iv_id_car_front, "field 'ivIdCarFront' and method 'onViewClicked'");
		// castView checks that the found view is a ZImageView before it is assigned, and names the
		// field if the type does not match.
		target.ivIdCarFront = Utils.castView(view, R.id.iv_id_car_front, "field 'ivIdCarFront'", ZImageView.class);
		ivIdCarFrontView = view;
		// DebouncingOnClickListener ignores further clicks until a re-enable task posted to the
		// main thread has run, so rapid taps reach onViewClicked once; the handler gets the view
		// itself and must branch on its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_id_car_back, "field 'ivIdCarBack' and method 'onViewClicked'");
		target.ivIdCarBack = Utils.castView(view, R.id.iv_id_car_back, "field 'ivIdCarBack'", ZImageView.class);
		ivIdCarBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_add_id_car_front, "field 'ivAddIdCarFront' and method 'onViewClicked'");
		target.ivAddIdCarFront = Utils.castView(view, R.id.iv_add_id_car_front, "field 'ivAddIdCarFront'", ImageView.class);
		ivAddIdCarFrontView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_delete_id_car_front, "field 'ivDeleteIdCarFront' and method 'onViewClicked'");
		target.ivDeleteIdCarFront = Utils.castView(view, R.id.iv_delete_id_car_front, "field 'ivDeleteIdCarFront'", ImageView.class);
		ivDeleteIdCarFrontView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_add_id_car_back, "field 'ivAddIdCarBack' and method 'onViewClicked'");
		target.ivAddIdCarBack = Utils.castView(view, R.id.iv_add_id_car_back, "field 'ivAddIdCarBack'", ImageView.class);
		ivAddIdCarBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_delete_id_car_back, "field 'ivDeleteIdCarBack' and method 'onViewClicked'");
		target.ivDeleteIdCarBack = Utils.castView(view, R.id.iv_delete_id_car_back, "field 'ivDeleteIdCarBack'", ImageView.class);
		ivDeleteIdCarBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// These four inputs are bound without click handlers, so unbind() has no listener to
		// detach for them.
		target.etOpenAccountName = Utils.findRequiredViewAsType(source, R.id.et_open_account_name, "field 'etOpenAccountName'", EditText.class);
		target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
		target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'etPhoneNo'", EditText.class);
		target.etMessageCode = Utils.findRequiredViewAsType(source, R.id.et_message_code, "field 'etMessageCode'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
		target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", SendCodeCommonView.class);
		tvGetCodeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// tv_sure is bound for clicks only; the activity has no field for it, so tvSureView is the
		// only reference to it.
		view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
		tvSureView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		// Copying target to a local and then nulling the field makes a second unbind() throw
		// instead of clearing everything twice.
		PersonOpenAccountActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// After this point, any activity code that reads these view fields sees null.
		target.ivIdCarFront = null;
		target.ivIdCarBack = null;
		target.ivAddIdCarFront = null;
		target.ivDeleteIdCarFront = null;
		target.ivAddIdCarBack = null;
		target.ivDeleteIdCarBack = null;
		target.etOpenAccountName = null;
		target.etIdCard = null;
		target.etPhoneNo = null;
		target.etMessageCode = null;
		target.tvGetCode = null;

		// Each anonymous listener captures target, so it is removed before the reference is
		// dropped; left on the view, it would keep the activity reachable from that view.
		ivIdCarFrontView.setOnClickListener(null);
		ivIdCarFrontView = null;
		ivIdCarBackView.setOnClickListener(null);
		ivIdCarBackView = null;
		ivAddIdCarFrontView.setOnClickListener(null);
		ivAddIdCarFrontView = null;
		ivDeleteIdCarFrontView.setOnClickListener(null);
		ivDeleteIdCarFrontView = null;
		ivAddIdCarBackView.setOnClickListener(null);
		ivAddIdCarBackView = null;
		ivDeleteIdCarBackView.setOnClickListener(null);
		ivDeleteIdCarBackView = null;
		tvGetCodeView.setOnClickListener(null);
		tvGetCodeView = null;
		tvSureView.setOnClickListener(null);
		tvSureView = null;
	}
}
