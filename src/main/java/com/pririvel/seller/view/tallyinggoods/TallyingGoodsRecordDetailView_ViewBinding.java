/*
 * Binds the twenty-two view fields of TallyingGoodsRecordDetailView to views inside a source view,
 * and unbind sets each of them back to null. No click or other listeners are attached here, so
 * unbinding has only field references to release.
 */
package com.pririvel.seller.view.tallyinggoods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.seller.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class TallyingGoodsRecordDetailView_ViewBinding implements Unbinder {
    private TallyingGoodsRecordDetailView target;

    /**
     * Every lookup is required: findRequiredViewAsType fails with the quoted field name if the id
     * is missing or the view has another class, so the source must already hold the full detail
     * layout.
     */
    public TallyingGoodsRecordDetailView_ViewBinding(TallyingGoodsRecordDetailView target, View source) {
        this.target = target;

        // Fields are assigned in this order, so if one lookup fails, the fields before it stay
        // assigned and those after it stay unset.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvRecordNo = Utils.findRequiredViewAsType(source, R.id.tv_record_no, "field 'tvRecordNo'", TextView.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        target.tvTallyingNum = Utils.findRequiredViewAsType(source, R.id.tv_tallying_num, "field 'tvTallyingNum'", TextView.class);
        target.tvTallyingTime = Utils.findRequiredViewAsType(source, R.id.tv_tallying_time, "field 'tvTallyingTime'", TextView.class);
        target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
        target.tvHasInStorage = Utils.findRequiredViewAsType(source, R.id.tv_has_in_storage, "field 'tvHasInStorage'", TextView.class);
        // Each status text view is bound next to its own select-mark image, in the same pairing
        // for all three statuses.
        target.ivHasInStorageSelectMark = Utils.findRequiredViewAsType(source, R.id.iv_has_in_storage_select_mark, "field 'ivHasInStorageSelectMark'", ImageView.class);
        target.tvHasNoInStorage = Utils.findRequiredViewAsType(source, R.id.tv_has_no_in_storage, "field 'tvHasNoInStorage'", TextView.class);
        target.ivHasNoInStorageSelectMark = Utils.findRequiredViewAsType(source, R.id.iv_has_no_in_storage_select_mark, "field 'ivHasNoInStorageSelectMark'", ImageView.class);
        target.tvHasCancel = Utils.findRequiredViewAsType(source, R.id.tv_has_cancel, "field 'tvHasCancel'", TextView.class);
        target.ivHasCancelSelectMark = Utils.findRequiredViewAsType(source, R.id.iv_has_cancel_select_mark, "field 'ivHasCancelSelectMark'", ImageView.class);
        target.llGoodsStatus = Utils.findRequiredViewAsType(source, R.id.ll_goods_status, "field 'llGoodsStatus'", LinearLayout.class);
        // This id must hold a TallyingGoodsRecordDetailGoodsView in the layout, or the typed
        // lookup fails.
        target.tallyingGoodsRecordDetailGoodsView = Utils.findRequiredViewAsType(source, R.id.tallying_goods_record_detail_goods_view, "field 'tallyingGoodsRecordDetailGoodsView'", TallyingGoodsRecordDetailGoodsView.class);
        target.btnContinueTallyingGoods = Utils.findRequiredViewAsType(source, R.id.btn_continue_tallying_goods, "field 'btnContinueTallyingGoods'", TextView.class);
        target.tvSelectShowType = Utils.findRequiredViewAsType(source, R.id.tv_select_show_type, "field 'tvSelectShowType'", TextView.class);
        target.rcvUser = Utils.findRequiredViewAsType(source, R.id.rcv_user, "field 'rcvUser'", ZRecyclerView.class);
        target.tvBoxNo = Utils.findRequiredViewAsType(source, R.id.tv_box_no, "field 'tvBoxNo'", TextView.class);
        target.tvAssociationBox = Utils.findRequiredViewAsType(source, R.id.tv_association_box, "field 'tvAssociationBox'", TextView.class);
        target.tvDepartCar = Utils.findRequiredViewAsType(source, R.id.tv_depart_car, "field 'tvDepartCar'", TextView.class);
        target.tvBoxMemo = Utils.findRequiredViewAsType(source, R.id.tv_box_memo, "field 'tvBoxMemo'", TextView.class);
        target.llBoxLayout = Utils.findRequiredViewAsType(source, R.id.ll_box_layout, "field 'llBoxLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes any later unbind throw IllegalStateException instead of
        // running again.
        TallyingGoodsRecordDetailView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so afterwards the target no longer
        // references any of the bound views.
        target.tvUserName = null;
        target.tvRecordNo = null;
        target.tvPayStatus = null;
        target.tvTallyingNum = null;
        target.tvTallyingTime = null;
        target.rlUserInfo = null;
        target.tvHasInStorage = null;
        target.ivHasInStorageSelectMark = null;
        target.tvHasNoInStorage = null;
        target.ivHasNoInStorageSelectMark = null;
        target.tvHasCancel = null;
        target.ivHasCancelSelectMark = null;
        target.llGoodsStatus = null;
        target.tallyingGoodsRecordDetailGoodsView = null;
        target.btnContinueTallyingGoods = null;
        target.tvSelectShowType = null;
        target.rcvUser = null;
        target.tvBoxNo = null;
        target.tvAssociationBox = null;
        target.tvDepartCar = null;
        target.tvBoxMemo = null;
        target.llBoxLayout = null;
    }
}
