/*
 * Binds the company account-opening screen's views into a CompanyOpenAccountActivity and sends
 * clicks on eleven of them to the single target.onViewClicked(View), which must tell them apart by
 * view id. The constructor finds each view by id under the source root, casts it when a target
 * field receives it, and attaches a debouncing click listener. unbind later nulls those target
 * fields and detaches every listener. The constructor must have run before unbind, and unbind may
 * run only once per instance.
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

public class CompanyOpenAccountActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind nulls it; a null value is how unbind detects that it already ran.
   */
  private CompanyOpenAccountActivity target;

  /**
   * Each of these View fields keeps one clickable view only so unbind can detach its listener;
   * tvSureView is the one whose view is not also stored on the target.
   */
  private View ivIdCarFrontView;

  private View ivIdCarBackView;

  private View ivBusinessLicenceView;

  private View ivAddIdCarFrontView;

  private View ivDeleteIdCarFrontView;

  private View ivAddIdCarBackView;

  private View ivDeleteIdCarBackView;

  private View ivAddBusinessLicenceView;

  private View deleteBusinessLicenceView;

  private View tvGetCodeView;

  private View tvSureView;

  /**
   * Precondition: source must contain every id looked up below. Utils.findRequiredView throws
   * IllegalStateException when an id is absent, so a missing view fails here rather than later in
   * the activity.
   */
  public CompanyOpenAccountActivity_ViewBinding(final CompanyOpenAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the error message when the lookup or cast fails; it has no
    // effect on binding.
    view = Utils.findRequiredView(source, R.id.iv_id_car_front, "field 'ivIdCarFront' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a ZImageView, so the layout's widget
    // class must match the field type.
    target.ivIdCarFront = Utils.castView(view, R.id.iv_id_car_front, "field 'ivIdCarFront'", ZImageView.class);
    ivIdCarFrontView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances, so
    // a second tap on any debounced view is dropped until the first click's frame has passed.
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
    view = Utils.findRequiredView(source, R.id.iv_business_licence, "field 'ivBusinessLicence' and method 'onViewClicked'");
    target.ivBusinessLicence = Utils.castView(view, R.id.iv_business_licence, "field 'ivBusinessLicence'", ZImageView.class);
    ivBusinessLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the three preview images above, the add and delete icons are cast to plain ImageView.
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
    view = Utils.findRequiredView(source, R.id.iv_add_business_licence, "field 'ivAddBusinessLicence' and method 'onViewClicked'");
    target.ivAddBusinessLicence = Utils.castView(view, R.id.iv_add_business_licence, "field 'ivAddBusinessLicence'", ImageView.class);
    ivAddBusinessLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_business_licence, "field 'deleteBusinessLicence' and method 'onViewClicked'");
    target.deleteBusinessLicence = Utils.castView(view, R.id.delete_business_licence, "field 'deleteBusinessLicence'", ImageView.class);
    deleteBusinessLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These six input fields get no click listener; findRequiredViewAsType does the lookup and the
    // cast in one call and throws on a missing id or a wrong class.
    target.etUnifiedCreditCode = Utils.findRequiredViewAsType(source, R.id.et_unified_credit_code, "field 'etUnifiedCreditCode'", EditText.class);
    target.etLegalPersonName = Utils.findRequiredViewAsType(source, R.id.et_legal_person_name, "field 'etLegalPersonName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'etPhoneNo'", EditText.class);
    target.etMessageCode = Utils.findRequiredViewAsType(source, R.id.et_message_code, "field 'etMessageCode'", EditText.class);
    target.etLicenceName = Utils.findRequiredViewAsType(source, R.id.et_licence_name, "field 'etLicenceName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    // The get-code control must be a SendCodeCommonView in the layout, or the cast throws.
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", SendCodeCommonView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_sure only receives clicks, so no target field is assigned and only tvSureView keeps the
    // view for unbind.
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
    CompanyOpenAccountActivity target = this.target;
    // A second unbind, or one on a binding whose target was already cleared, fails here instead of
    // dereferencing nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.ivIdCarFront = null;
    target.ivIdCarBack = null;
    target.ivBusinessLicence = null;
    target.ivAddIdCarFront = null;
    target.ivDeleteIdCarFront = null;
    target.ivAddIdCarBack = null;
    target.ivDeleteIdCarBack = null;
    target.ivAddBusinessLicence = null;
    target.deleteBusinessLicence = null;
    target.etUnifiedCreditCode = null;
    target.etLegalPersonName = null;
    target.etIdCard = null;
    target.etPhoneNo = null;
    target.etMessageCode = null;
    target.etLicenceName = null;
    target.tvGetCode = null;

    // Detaching the listeners drops the anonymous listeners' references to target, so views that
    // outlive the activity no longer keep it reachable.
    ivIdCarFrontView.setOnClickListener(null);
    ivIdCarFrontView = null;
    ivIdCarBackView.setOnClickListener(null);
    ivIdCarBackView = null;
    ivBusinessLicenceView.setOnClickListener(null);
    ivBusinessLicenceView = null;
    ivAddIdCarFrontView.setOnClickListener(null);
    ivAddIdCarFrontView = null;
    ivDeleteIdCarFrontView.setOnClickListener(null);
    ivDeleteIdCarFrontView = null;
    ivAddIdCarBackView.setOnClickListener(null);
    ivAddIdCarBackView = null;
    ivDeleteIdCarBackView.setOnClickListener(null);
    ivDeleteIdCarBackView = null;
    ivAddBusinessLicenceView.setOnClickListener(null);
    ivAddBusinessLicenceView = null;
    deleteBusinessLicenceView.setOnClickListener(null);
    deleteBusinessLicenceView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
