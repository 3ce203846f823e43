/*
 * Opens a preview of a goods row's single image. It builds a PreviewImageActivity intent from a
 * one-item list with start index 0 and false as the last flag, then starts it from the list view's
 * context.
 */
package com.pririvel.seller.view.distribution;

import android.content.Intent;
import android.view.View;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

class WaitReceivingImagePreviewListener implements View.OnClickListener {
    final WaitReceivingGoodsRowBinder parent;
    final String url ;

    WaitReceivingImagePreviewListener(WaitReceivingGoodsRowBinder parent, String url) {
        this.parent=parent;
        this.url=url;
    }
    @Override
    public void onClick(View v) {
        // An empty URL makes the tap do nothing.
        if(!StringUtil.isEmpty(url)){
            ArrayList<String> list = new ArrayList<>();
            list.add(url);
            Intent intent = PreviewImageActivity.createIntentWithSave(parent.listView.getContext(),list,0,false);
            parent.listView.getContext().startActivity(intent);
        }
    }
}
