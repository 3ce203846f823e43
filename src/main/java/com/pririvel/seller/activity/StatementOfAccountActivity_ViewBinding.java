/*
 * Binds the single StatementOfAccountView of a StatementOfAccountActivity by id and fails if it is
 * absent from source; unbind clears that field and throws if called a second time.
 */
package com.pririvel.seller.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.pririvel.seller.view.StatementOfAccountView;

public class StatementOfAccountActivity_ViewBinding implements Unbinder {
  private StatementOfAccountActivity target;

  public StatementOfAccountActivity_ViewBinding(StatementOfAccountActivity target, View source) {
    this.target = target;

    target.statementOfAccountView = Utils.findRequiredViewAsType(source, R.id.statement_of_account_view, "field 'statementOfAccountView'", StatementOfAccountView.class);
  }

  @Override
  public void unbind() {
    StatementOfAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statementOfAccountView = null;
  }
}
