/*
 * Compound view that offers three mutually exclusive account-type choices as checked text items
 * and remembers which one is picked. It inflates its own layout, binds the three items and starts
 * with the first one checked. Each click stores 1, 2 or 3 in selectType and checks only the
 * clicked item. Callers read the current choice through getSelectType.
 */
package com.pririvel.seller.view.bankaccount;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;

public class AccountTypeListView extends LinearLayout {

    @BindView(R.id.ct_person_account)
    CheckedTextView ctPersonAccount;
    @BindView(R.id.ct_individual_household)
    CheckedTextView ctIndividualHousehold;
    @BindView(R.id.ct_company_account)
    CheckedTextView ctCompanyAccount;
    /**
     * Starts at 1 to match the first item, which the constructor checks. onViewClicked sets this
     * value and the check marks together, so the two stay in step.
     */
    private int selectType = 1;

    public AccountTypeListView(Context context) {
        this(context, null);
    }

    public int getSelectType() {
        return selectType;
    }

    public AccountTypeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountTypeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_account_type, this);
        // Binding has to follow inflation, because the bound items are looked up among the
        // children just added. The three fields are null until this runs, so the setChecked call
        // below depends on this order.
        ButterKnife.bind(this, this);
        ctPersonAccount.setChecked(true);
    }

    @OnClick({R.id.ct_person_account, R.id.ct_individual_household, R.id.ct_company_account})
    public void onViewClicked(View view) {
        // Each case sets all three check states, not just the clicked one. This keeps exactly one
        // item checked and matching selectType.
        switch (view.getId()) {
            case R.id.ct_person_account:
                selectType = 1;
                ctPersonAccount.setChecked(true);
                ctIndividualHousehold.setChecked(false);
                ctCompanyAccount.setChecked(false);
                break;
            case R.id.ct_individual_household:
                selectType = 2;
                ctPersonAccount.setChecked(false);
                ctIndividualHousehold.setChecked(true);
                ctCompanyAccount.setChecked(false);
                break;
            case R.id.ct_company_account:
                selectType = 3;
                ctPersonAccount.setChecked(false);
                ctIndividualHousehold.setChecked(false);
                ctCompanyAccount.setChecked(true);
                break;
        }
    }
}
