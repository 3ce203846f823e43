/*
 * Shows a statement of account for one contract and period, and lets the user export it as a
 * spreadsheet. The two query values go from newIntent through the intent extras into parseIntent.
 * From there they reach the embedded StatementOfAccountView in onCreate and the export request in
 * onMenuItemSelected. Selecting the title-bar item creates an .xlsx file and downloads the export
 * into it behind a loading message. It then reports the saved path or a failure toast.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.seller.R;
import com.pririvel.seller.service.PayMentMiners;
import com.pririvel.seller.view.StatementOfAccountView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenuItem;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.tools.DownloadUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.io.File;

public class StatementOfAccountActivity extends TitleBarActivity {
    private String contractNo;
    private String period;
    @BindView(R.id.statement_of_account_view)
    StatementOfAccountView statementOfAccountView;

    /**
     * Puts the extras under the same keys parseIntent reads; the two must stay in step or the
     * screen opens with null values.
     */
    public static Intent newIntent(Context context, String contractNo, String period) {
        Intent intent = new Intent(context, StatementOfAccountActivity.class);
        intent.putExtra("contractNo", contractNo);
        intent.putExtra("period", period);
        return intent;
    }

    @Override
    protected void parseIntent(Intent intent) {
        contractNo = intent.getStringExtra("contractNo");
        period = intent.getStringExtra("period");
    }

    @Override
    public void onCreateMenu(TitleBarMenu menu) {
        // The menu entry is a plain TextView labelled for data export, as tall as the title bar,
        // with 12 dp padding on each side.
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.common_text));
        textView.setTextSize(14);
        textView.setText("导出数据");
        textView.setPadding(DensityUtil.dpToPx(this, 12f), 0, DensityUtil.dpToPx(this, 12f), 0);
        textView.setLayoutParams(createTitleBarLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getTitleBarHeight()));
        menu.addView(textView);
    }

    @Override
    public void onMenuItemSelected(TitleBarMenuItem item) {
        // The item is not inspected, so every menu selection starts an export.
        super.onMenuItemSelected(item);
        ArrayMap<String, Object> paramsMap = new ArrayMap<>();
        paramsMap.put("contractNo", contractNo);
        paramsMap.put("period", period);
        // The target file is created before the request so the download has somewhere to write; it
        // is final because both callbacks capture it.
        final File file = DownloadUtil.createDownloadFile(".xlsx");

        // A null file is treated as no usable storage: the user gets a toast and no request is
        // made.
        if(file == null) {
            ToastUtil.showTextToastAsync(this, "保存失败，无可用存储空间");
            return;
        }
        ZData.getFactory(PayMentMiners.class).exportReconciliation(paramsMap, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(final DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // The failure toast is posted through TaskUtil.postMain, like the success dialog
                // below.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showTextToastAsync(StatementOfAccountActivity.this, "下载失败，请检查网络和下载链接是否正常");
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog shows the absolute path of the saved file, with its left
                        // button hidden.
                        ZTipDialog.create(StatementOfAccountActivity.this)
                                .setContent("资源已保存到：" + file.getAbsolutePath())
                                .hideLeftButton().show();
                    }
                });
            }
        }).showLoading(this, "正在下载请稍后").download(file);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statement_of_account);
        setTitle("对账单");
        ButterKnife.bind(this);

        // The query values must be set before refresh so the first load uses this contract and
        // period.
        statementOfAccountView.setQueryParams(contractNo, period);
        statementOfAccountView.refresh();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }
}
