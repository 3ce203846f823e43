/*
 * Shows past delivery orders in a HistoricalOrdersList that starts with order types 1, 2 and 3 and
 * task statuses 40 and 50, and lets the user narrow the list through a filter panel in a bottom
 * dialog. Confirming the filter closes the dialog, pushes the date range, sender, consignee, order
 * types and statuses into the list and refreshes it; the back icon finishes the screen.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.view.unmannedcarview.reconstructionview.HistoricalOrdersList;
import com.pririvel.seller.view.unmannedcarview.reconstructionview.HistoricalOrdersScreenView;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;

import java.util.ArrayList;

// 历史配送

public class HistoricalOrdersActivity extends BaseActivity {
    /**
     * Views injected by ButterKnife.bind in onCreate; they are null until then.
     */
    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.historicalorderslist)
    HistoricalOrdersList historicalorderslist;
    /**
     * Built on the first filter tap and kept, so later openings reuse the same
     * HistoricalOrdersScreenView instance.
     */
    private ZAlertBottomDialog screenDialog;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, HistoricalOrdersActivity.class);
        return intent;
    }


    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
    }

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historical_orders);
        // Must follow setContentView so that the bound views exist in the inflated layout.
        ButterKnife.bind(this);
        // Default filter applied before the first refresh; a confirmed filter replaces both lists.
        ArrayList<Integer> orderTypeArr = new ArrayList<>();
        orderTypeArr.add(1);
        orderTypeArr.add(2);
        orderTypeArr.add(3);
        ArrayList<Integer> taskStatusArr = new ArrayList<>();
        taskStatusArr.add(40);
        taskStatusArr.add(50);
        historicalorderslist.setOrderTypeArr(orderTypeArr);
        historicalorderslist.setTaskStatusArr(taskStatusArr);
        historicalorderslist.refresh();
    }

    @OnClick({R.id.iv_out, R.id.tv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_out:
                finish();
                break;
            case R.id.tv_screen:
                if (screenDialog == null) {
                    HistoricalOrdersScreenView screenView = new HistoricalOrdersScreenView(this);
                    screenView.setStatisticsListener(new HistoricalOrdersScreenView.StatisticsListener() {

                        @Override
                        public void onFilterConfirmed(String startDate, String endDate, int sendUserId, int consigneeUserId,
                                                      ArrayList<Integer> orderTypeArr, ArrayList<Integer> taskStatusArr) {
                            // screenDialog is assigned below before the dialog can be shown, so it
                            // is set by the time a filter is confirmed.
                            screenDialog.dismiss();
                            historicalorderslist.setDateRange(startDate, endDate);
                            historicalorderslist.setSendGoodsUserId(sendUserId);
                            historicalorderslist.setConsigneeUserId(consigneeUserId);
                            historicalorderslist.setOrderTypeArr(orderTypeArr);
                            historicalorderslist.setTaskStatusArr(taskStatusArr);
                            // All five filters are set before a single refresh, so the list
                            // reloads once with the full selection.
                            historicalorderslist.refresh();
                        }
                    });
                    screenDialog = ZAlertBottomDialog.create(this)
                            .setTitle("筛选")
                            .addContentView(screenView)
                            .hideButtons()
                            .showCloseButton();
                }
                if (screenDialog != null) screenDialog.show();
                break;
        }
    }
}
