/*
 * A list row for one recharge method, used by a checkable recycler adapter. bind copies the
 * model's icon resource and name into the row. The checked state lives in the check image's
 * selected flag, and setChecked swaps the image to match. The layout is inflated into the row
 * itself at construction, so all three views exist before any bind or check call.
 */
package com.pririvel.seller.view.recharge;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.ui.recyclerview.CheckableView;
import com.jalrator.textile.common.model.BaseModel;

public class RechargeItemView extends LinearLayout
        implements CheckableView, Bindable<RechargeItemView.RechargeModel> {
    private ImageView checkImage;
    private ImageView iconImage;
    private TextView nameText;

    public RechargeItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.item_recharge_method, this);
        checkImage = findViewById(R.id.iv_check);
        iconImage = findViewById(R.id.iv_recharge_method);
        nameText = findViewById(R.id.tv_recharge_method);

    }

    @Override
    public void setCheckable(boolean checkable) {
        // GONE rather than INVISIBLE, so a non-checkable row gives up the check mark's space.
        checkImage.setVisibility(checkable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bind(RechargeModel data) {
        iconImage.setImageResource(RechargeModel.resolveIconId(data));
        nameText.setText(data.getRechargeName());
    }

    @Override
    public boolean isChecked() {
        // The check image's selected flag is the only store of the checked state; setChecked keeps
        // it and the drawn image in step.
        return checkImage.isSelected();
    }

    @Override
    public void setChecked(boolean checked) {
        checkImage.setSelected(checked);
        checkImage.setImageResource(checked ? R.mipmap.btn_check_sel : R.mipmap.btn_check_nor);
    }

    @Override
    public void setDisabled(boolean disabled) {
        // Only the check image's enabled flag changes here.
        checkImage.setEnabled(!disabled);
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    /**
     * A plain holder pairing a drawable resource id with a display name.
     */
    public static class RechargeModel implements BaseModel {
        private int iconId;
        private String rechargeName;

        public RechargeModel(int iconId, String rechargeName) {
            this.iconId = iconId;
            this.rechargeName = rechargeName;
        }

        public int getIconId() {
            return iconId;
        }

        public String getRechargeName() {
            return rechargeName;
        }

        public void setIconId(int iconId) {
            this.iconId = iconId;
        }

        public void setRechargeName(String rechargeName) {
            this.rechargeName = rechargeName;
        }

        /**
         * Reads the field directly rather than through the getter; bind uses it to pick the icon.
         */
        static int resolveIconId(RechargeModel data) {
            return data.iconId;
        }
    }
}
