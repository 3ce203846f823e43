package com.pririvel.seller.activity;

import android.view.View;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

/**
 * Close listener of the warning dialog. It copies the model's phone to the clipboard and confirms
 * with a toast.
 */
class StartCarWarnCloseListener implements View.OnClickListener {
    final StartCarResultTask this$2;

    StartCarWarnCloseListener(StartCarResultTask this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void onClick(View v) {
        // Without a phone, closing the dialog copies nothing and shows no toast.
        if (StringUtil.isNotEmpty(this.this$2.val$model.getPhone())) {
            Utils.copyToClipboard(this.this$2.val$model.getPhone(), this.this$2.this$1.this$0);
            ToastUtil.showTextToastAsync(this.this$2.this$1.this$0, "\u590d\u5236\u6210\u529f");
        }
    }
}
