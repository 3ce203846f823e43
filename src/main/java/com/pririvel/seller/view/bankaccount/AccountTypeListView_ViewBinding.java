/*
 * Wires an AccountTypeListView to its layout. The constructor finds the three required child views
 * in source, casts each into the target's field and attaches a click listener that forwards to
 * onViewClicked. The binding holds the target and the three views so that unbind can later clear
 * the fields and detach the listeners.
 */
package com.pririvel.seller.view.bankaccount;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.seller.R;

public class AccountTypeListView_ViewBinding implements Unbinder {
  private AccountTypeListView target;

  private View personAccountView;

  private View individualHouseholdView;

  private View companyAccountView;

  public AccountTypeListView_ViewBinding(final AccountTypeListView target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw, quoting the description string, if the id is missing or
    // is not a CheckedTextView. A layout mismatch therefore fails here at bind time, not at the
    // first click.
    view = Utils.findRequiredView(source, R.id.ct_person_account, "field 'ctPersonAccount' and method 'onViewClicked'");
    target.ctPersonAccount = Utils.castView(view, R.id.ct_person_account, "field 'ctPersonAccount'", CheckedTextView.class);
    personAccountView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_individual_household, "field 'ctIndividualHousehold' and method 'onViewClicked'");
    target.ctIndividualHousehold = Utils.castView(view, R.id.ct_individual_household, "field 'ctIndividualHousehold'", CheckedTextView.class);
    individualHouseholdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_company_account, "field 'ctCompanyAccount' and method 'onViewClicked'");
    target.ctCompanyAccount = Utils.castView(view, R.id.ct_company_account, "field 'ctCompanyAccount'", CheckedTextView.class);
    companyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountTypeListView target = this.target;
    // unbind may run only once; target is set to null on the first call, so a second call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctPersonAccount = null;
    target.ctIndividualHousehold = null;
    target.ctCompanyAccount = null;

    // Detaching the listeners drops their references to the target, as clearing the fields does.
    personAccountView.setOnClickListener(null);
    personAccountView = null;
    individualHouseholdView.setOnClickListener(null);
    individualHouseholdView = null;
    companyAccountView.setOnClickListener(null);
    companyAccountView = null;
  }
}
