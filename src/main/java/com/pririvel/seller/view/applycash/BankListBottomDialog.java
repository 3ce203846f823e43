/*
 * Bottom sheet that lists the banks from the cash info and also lets the user type a bank name.
 * Views are bound in the constructor before the adapter is set up, so initBankList can use them.
 * The owner sets the rows with setBankList and receives the chosen name through
 * OnBankSelectListener, either from a tapped row or from the typed text on confirm.
 */
package com.pririvel.seller.view.applycash;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.CashInfoModel;
import com.pririvel.seller.view.ConstraintHeightListView;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.adapter.CommonAdapter;
import com.jalrator.textile.common.adapter.holder.ViewHolder;
import com.jalrator.textile.common.ui.dialog.BottomView;

import java.util.List;

public class BankListBottomDialog extends BottomView {
    @BindView(R.id.lv_bank_list)
    ConstraintHeightListView lvBankList;
    @BindView(R.id.et_input_bank)
    EditText etInputBank;
    private CommonAdapter<CashInfoModel.BankListBean> bankAdapter;
    private OnBankSelectListener bankSelectListener;

    public interface OnBankSelectListener {
        void onBankSelected(String bankName);
    }

    protected BankListBottomDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.dialog_bank_list);
        ButterKnife.bind(this, getContentView());
        initBankList();
    }

    private void initBankList() {
        bankAdapter = new CommonAdapter<CashInfoModel.BankListBean>(context, R.layout.item_apply_for_cash_bank) {
            @Override
            public void convert(ViewHolder holder, CashInfoModel.BankListBean item) {
                holder.setText(R.id.tv_bank_name, item.getBankName());
            }
        };
        lvBankList.setAdapter(bankAdapter);
        lvBankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes before the listener runs; position indexes the adapter items
                // that setBankList last supplied.
                dismiss();
                if (bankSelectListener != null) {
                    bankSelectListener.onBankSelected(bankAdapter.getItems().get(position).getBankName());
                }
            }
        });
    }

    @OnClick(R.id.confirm)
    public void onViewClicked() {
        // A typed name is passed on without this method closing the dialog; an empty entry shows
        // the same hint toast the withdraw form uses for a missing bank name.
        String bankName = etInputBank.getText().toString().trim();
        if (TextUtils.isEmpty(bankName)) {
            ToastUtil.showResToast(context, R.string.apply_for_cash_input_bank_name);
            return;
        }
        if (bankSelectListener != null) {
            bankSelectListener.onBankSelected(bankName);
        }
    }

    public void clearInput() {
        // The owner calls this from its dismiss listener, so typed text does not carry into the
        // next opening.
        etInputBank.setText("");
    }

    public void setOnBankSelectListener(OnBankSelectListener bankSelectListener) {
        this.bankSelectListener = bankSelectListener;
    }

    public void setBankList(List<CashInfoModel.BankListBean> data) {
        bankAdapter.setItems(data);
    }
}
