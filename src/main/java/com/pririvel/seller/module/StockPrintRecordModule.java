/*
 * Supplies the print-record tab titled 拿货 for one uuid. The constructor stores the uuid and the
 * isNewWms flag, and createView passes both to a PrintRecordListView before refreshing it, so the
 * first load sees them.
 */
package com.pririvel.seller.module;

import android.content.Context;
import android.view.View;

import com.pririvel.seller.R;
import com.pririvel.seller.view.distribution.PrintRecordListView;
import com.jalrator.textile.common.module.Module;

public class StockPrintRecordModule extends Module {

    public boolean isNewWms;
    String uuid;
    private PrintRecordListView printRecordView;

    public StockPrintRecordModule(String uuid, boolean isNewWms) {
        super();
        this.isNewWms = isNewWms;
        this.uuid = uuid;
    }

    @Override
    protected View createView(Context context) {
        printRecordView = new PrintRecordListView(context);
        // Both values are set before refresh, and this is the only point where the module passes
        // them on.
        printRecordView.setIsNewWms(isNewWms);
        printRecordView.setUuid(uuid);
        printRecordView.refresh();
        return printRecordView;
    }

    @Override
    public int getType() {
        return R.drawable.selector_tab_cg;
    }

    @Override
    public String getTitle() {
        return "拿货";
    }
}
