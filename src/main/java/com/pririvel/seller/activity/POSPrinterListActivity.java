/*
 * Screen built around a POSPrinterListView that is refreshed on every resume. An add-printer text
 * view opens POSNetPrinterSettingActivity, and the title is set in onCreate.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.view.POSPrinterListView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class POSPrinterListActivity extends TitleBarActivity {
    @BindView(R.id.plv)
    POSPrinterListView plv;
    @BindView(R.id.tv_add_printer)
    TextView tvAddPrinter;

    /**
     * The TitleBarActivity hooks are overridden with empty bodies, so this screen reads no intent
     * extras, loads no data here and saves no extra state.
     */
    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("打印机设置");
        setContentView(R.layout.activity_pos_printer_list);
        // bind must follow setContentView, because its view lookups search the layout that was
        // just set and fail if the ids are not present yet.
        ButterKnife.bind(this);
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void onResume() {
        // refresh runs on every resume, not only at creation. The list is therefore reloaded
        // whenever the screen returns to the foreground, for example after the settings screen
        // started below is closed.
        super.onResume();
        plv.refresh();
    }

    /**
     * Only one id is listed, so the method takes no View argument, and the binding calls it
     * without one.
     */
    @OnClick({R.id.tv_add_printer})
    public void onViewClicked() {
        // The intent is built by POSNetPrinterSettingActivity.createIntent with null as its second
        // argument.
        startActivity(POSNetPrinterSettingActivity.createIntent(this, null));
    }
}
