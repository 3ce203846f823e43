/*
 * Supplies a purchase print-record tab for one uuid. The constructor stores the uuid and the
 * isNewWms flag, and createView passes the uuid to a PurchasePrintRecordListView before refreshing
 * it.
 */
package com.pririvel.seller.module;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.view.distribution.PurchasePrintRecordListView;
import com.jalrator.textile.common.module.Module;

public class PurchasePrintRecordModule extends Module {

    public boolean isNewWms;
    String uuid;
    private PurchasePrintRecordListView listView;

    public PurchasePrintRecordModule(String uuid, boolean isNewWms) {
        super();
        this.isNewWms = isNewWms;
        this.uuid = uuid;
    }

    @Override
    protected View createView(Context context) {
        listView = new PurchasePrintRecordListView(context);
        // Only the uuid reaches the view; isNewWms stays in a public field on the module and is
        // not passed on.
        listView.setUuid(uuid);
        listView.refresh();
        return listView;
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_cg;
    }

    @Override
    public String getTitle() {
        return "采购";
    }
}
