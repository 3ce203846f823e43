/*
 * Shows a full-screen popup with actions to copy a phone number or dial it. The constructor
 * displays the popup at once and wires the actions, and setPhoneNumber later supplies the number
 * and its label. Both actions do nothing while the number is empty and close the popup once they
 * run. Tapping the outer layout closes it as well.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

public class TestPopupWindow extends PopupWindow {


    /**
     * Starts empty, so the copy and dial actions are ignored until setPhoneNumber is called.
     */
    private String phoneNumber = "";
    private TextView tvPhone;
    int i = 0;

    public TestPopupWindow(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.bottom_select_popwindow, null);
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup is not focusable and ignores outside touches, so only the outer layout's click
        // handler closes it.
        this.setFocusable(false);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(false);
        this.showAsDropDown(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        LinearLayout linearLayoutCopy = contentView.findViewById(R.id.copy_layout);
        LinearLayout linearLayoutPhone = contentView.findViewById(R.id.phone_layout);
        LinearLayout llLayout = contentView.findViewById(R.id.ll_layout);
        tvPhone = contentView.findViewById(R.id.tv_user_phone);
        linearLayoutCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isEmpty(phoneNumber)) {
                    Utils.copyToClipboard(phoneNumber, context);
                    ToastUtil.showTextToast(context, "复制成功");
                    dismiss();
                }
            }
        });
        linearLayoutPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isEmpty(phoneNumber)) {
                    Utils.dial(context, phoneNumber);
                    dismiss();
                }
            }
        });
        llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Relies on tvPhone, which the constructor binds; a null or empty number leaves both actions
     * inactive.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        tvPhone.setText(phoneNumber);
    }

}
