/*
 * Close-button handler for the warning dialog shown by StartCarResultTask. When the response model
 * from that task has a non-empty phone, the phone is copied to the clipboard and a toast follows;
 * otherwise the click does nothing here.
 */
package com.pririvel.seller.activity;

import android.view.View;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;

class StartCarWarnCloseListener implements View.OnClickListener {
    final StartCarResultTask resultTask;

    StartCarWarnCloseListener(StartCarResultTask resultTask) {
        this.resultTask = resultTask;
    }

    @Override
    public void onClick(View v) {
        if (StringUtil.isNotEmpty(this.resultTask.model.getPhone())) {
            Utils.copyToClipboard(this.resultTask.model.getPhone(), this.resultTask.observer.activity);
            ToastUtil.showTextToastAsync(this.resultTask.observer.activity, "\u590d\u5236\u6210\u529f");
        }
    }
}
