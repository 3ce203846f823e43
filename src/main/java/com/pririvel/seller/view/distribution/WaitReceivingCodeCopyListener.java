/*
 * On long press, copies a unique code to the clipboard and shows a fixed confirmation toast, both
 * using the context of the outer list view reached through the code, detail and goods binders.
 */
package com.pririvel.seller.view.distribution;

import android.view.View;

import com.pririvel.seller.model.StoreTakeGoodsDetailModel;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

class WaitReceivingCodeCopyListener implements View.OnLongClickListener {
    final WaitReceivingCodeRowBinder parent;
    final StoreTakeGoodsDetailModel.UniqueCodeListModel uniqueCode;

    WaitReceivingCodeCopyListener(WaitReceivingCodeRowBinder parent, StoreTakeGoodsDetailModel.UniqueCodeListModel uniqueCode) {
        this.parent=parent;
        this.uniqueCode=uniqueCode;
    }
    @Override
    public boolean onLongClick(View v) {
        Utils.copyToClipboard(uniqueCode.getUniqueCode(),parent.parent.parent.listView.getContext());
        ToastUtil.showTextToastAsync(parent.parent.parent.listView.getContext(), "复制成功");
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true;
    }
}
