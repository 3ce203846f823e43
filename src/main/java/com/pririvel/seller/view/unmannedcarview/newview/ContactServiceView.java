/*
 * A contact panel that shows a phone number and reacts to two taps: tapping the number dials it,
 * and tapping the copy label copies it to the clipboard and shows a toast. Clicks reach
 * onViewClicked through listeners set by its ButterKnife binding, and the method dispatches on the
 * clicked view's id.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

public class ContactServiceView extends LinearLayout {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    public ContactServiceView(Context context) {
        this(context, null);
    }

    public ContactServiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContactServiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflate first so that bind can resolve tv_phone and tv_copy inside this view.
        LayoutInflater.from(context).inflate(R.layout.dialog_contact_service_view, this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_phone, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                // The number is read from the text view at click time and trimmed, so whatever
                // text was last set on tvPhone is what gets dialed.
                Utils.dial(getContext(), tvPhone.getText().toString().trim());
                break;
            case R.id.tv_copy:
                String phone = tvPhone.getText().toString().trim();
                // Whitespace-only text trims to empty, so nothing is copied and no toast appears;
                // the toast text says the copy succeeded.
                if (StringUtil.isNotEmpty(phone)) {
                    Utils.copyToClipboard(phone, getContext());
                    ToastUtil.showTextToast(getContext(), "复制成功");
                }
                break;
            default:
                break;
        }
    }
}
