/*
 * Binds the six annotated view fields of PersonBindingCardActivity to views found by id under the
 * given root view, and sets them to null again on unbind.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class PersonBindingCardActivity_ViewBinding implements Unbinder {
  private PersonBindingCardActivity target;

  /**
   * Each lookup is required, so a missing view or a view of the wrong type fails at bind time, and
   * the quoted field name appears in the error.
   */
  public PersonBindingCardActivity_ViewBinding(PersonBindingCardActivity target, View source) {
    this.target = target;

    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditText.class);
    target.editIdNumber = Utils.findRequiredViewAsType(source, R.id.edit_id_number, "field 'editIdNumber'", EditText.class);
    target.editCardNumber = Utils.findRequiredViewAsType(source, R.id.edit_card_number, "field 'editCardNumber'", EditText.class);
    target.editDepositBank = Utils.findRequiredViewAsType(source, R.id.edit_deposit_bank, "field 'editDepositBank'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.btnConfirmBinding = Utils.findRequiredViewAsType(source, R.id.btn_confirm_binding, "field 'btnConfirmBinding'", Button.class);
  }

  /**
   * Works only once: the target reference is cleared first, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    PersonBindingCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editUserName = null;
    target.editIdNumber = null;
    target.editCardNumber = null;
    target.editDepositBank = null;
    target.editPhone = null;
    target.btnConfirmBinding = null;
  }
}
