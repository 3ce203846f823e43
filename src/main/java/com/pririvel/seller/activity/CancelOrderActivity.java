/*
 * Lets the user review cancellation requests for one account and approve or reject them in
 * batches. The intent carries a store id and the account model; onCreate titles the screen with
 * the account, passes its query values to the list view and loads it. The list reports the
 * selected total and count, and whether every row is checked; these drive the footer text and the
 * select-all icon. Taps on the icon push the new state back into the list, and the two buttons ask
 * it to reject or agree to the selected rows.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.model.CancelOrderUserModel;
import com.pririvel.seller.view.audit.CancelOrderViewNew;
import com.jalrator.textile.common.activity.TitleBarActivity;

import java.math.BigDecimal;

public class CancelOrderActivity extends TitleBarActivity implements View.OnClickListener {
    @BindView(R.id.checkbox_select_all_goods)
    ImageView checkboxSelectAllGoods;

    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.but_batch_reject)
    Button butBatchReject;
    @BindView(R.id.btn_batch_confirm)
    Button btnBatchConfirm;
    @BindView(R.id.cancel_order_list_view)
    CancelOrderViewNew cancelOrderListView;

    /**
     * Flipped by tapping the select-all icon and kept in step with the list's reports. It is what
     * setCheckAll receives.
     */
    private boolean allChecked = false;
    private String storeId;
    private CancelOrderUserModel userModel;

    public static Intent createIntent(Context context, String storeId, CancelOrderUserModel cancelOrderUserModel) {
        Intent intent = new Intent(context, CancelOrderActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("cancelOrderUserModel", cancelOrderUserModel);
        return intent;
    }

    @Override
    protected void saveExtraState(Bundle outState) {
    }

    @Override
    protected void parseIntent(Intent intent) {
        storeId = intent.getStringExtra("storeId");
        userModel = (CancelOrderUserModel) intent.getSerializableExtra("cancelOrderUserModel");
    }

    @Override
    protected void initData(Bundle sis) {
    }

    /**
     * Swaps between the selected and unselected picture only; it changes neither allChecked nor
     * the list.
     */
    public void updateCheckAllIcon(boolean all) {
        if (all) {
            checkboxSelectAllGoods.setImageResource(R.mipmap.wait_receiving_pitch_on_icon);
        } else {
            checkboxSelectAllGoods.setImageResource(R.mipmap.wait_receivingunselected_icon);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order);
        ButterKnife.bind(this);
        // Without the account model neither the title nor the query values are set, but the
        // refresh below still runs.
        if (null != userModel) {
            setTitle(userModel.getAccount());
            cancelOrderListView.setQueryParams(userModel.isKxFlag(), storeId, userModel.getUuid());
        }
        cancelOrderListView.refresh();
        btnBatchConfirm.setOnClickListener(this);
        butBatchReject.setOnClickListener(this);
        checkboxSelectAllGoods.setOnClickListener(this);

        cancelOrderListView.setIsAllCheck(new CancelOrderViewNew.IsAllCheck() {
            @Override
            public void onSelectionChanged(BigDecimal totalPrice, int totalQty) {
                // For example, a total of 25.50 and a count of 3 show ¥25.50 and the select-all
                // label followed by (3).
                tvNum.setText("¥" + totalPrice);
                tvIsallCheck.setText("全选(" + totalQty + ")");
            }

            @Override
            public void onAllCheckChanged(boolean isAllCheck) {
                // Keeping the flag in step matters for the next tap. If the user checks every row
                // one by one, the list reports true, and a tap then toggles to false and clears
                // the list. With a stale false, the tap would send true and change nothing.
                allChecked = isAllCheck;
                updateCheckAllIcon(isAllCheck);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkbox_select_all_goods: {
                allChecked = !allChecked;
                updateCheckAllIcon(allChecked);
                cancelOrderListView.setCheckAll(allChecked);
                break;
            }
            case R.id.but_batch_reject: {
                cancelOrderListView.rejectSelected();
                break;
            }
            case R.id.btn_batch_confirm: {
                cancelOrderListView.agreeSelected();
                break;
            }
        }
    }


}
