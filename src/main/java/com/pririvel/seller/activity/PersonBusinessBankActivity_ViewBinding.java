/*
 * Binds views to PersonBusinessBankActivity for ButterKnife. The constructor finds each of the
 * eight annotated views by id in the source view and assigns it to the matching activity field,
 * and unbind clears those fields again.
 */
package com.pririvel.seller.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class PersonBusinessBankActivity_ViewBinding implements Unbinder {
    private PersonBusinessBankActivity target;

    public PersonBusinessBankActivity_ViewBinding(PersonBusinessBankActivity target, View source) {
        this.target = target;

        // Fails with an error that names the field in the quoted description if no view with this
        // id and type exists.
        target.editLawName = Utils.findRequiredViewAsType(source, R.id.edit_law_name, "field 'editLawName'", EditText.class);
        target.editIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'editIdCard'", EditText.class);
        target.editCardNumber = Utils.findRequiredViewAsType(source, R.id.edit_card_number, "field 'editCardNumber'", EditText.class);
        target.editDepositBank = Utils.findRequiredViewAsType(source, R.id.edit_deposit_bank, "field 'editDepositBank'", EditText.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.btnConfirmBinding = Utils.findRequiredViewAsType(source, R.id.btn_confirm_binding, "field 'btnConfirmBinding'", Button.class);
        target.editLicenseName = Utils.findRequiredViewAsType(source, R.id.edit_license_name, "field 'editLicenseName'", EditText.class);
        target.etUnifiedCreditCode = Utils.findRequiredViewAsType(source, R.id.et_unified_credit_code, "field 'etUnifiedCreditCode'", EditText.class);
    }

    @Override
    public void unbind() {
        // A second unbind call throws, because target was already set to null; clearing the fields
        // drops the activity's references to the views.
        PersonBusinessBankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editLawName = null;
        target.editIdCard = null;
        target.editCardNumber = null;
        target.editDepositBank = null;
        target.editPhone = null;
        target.btnConfirmBinding = null;
        target.editLicenseName = null;
        target.etUnifiedCreditCode = null;
    }
}
