/*
 * A scan-input strip that takes codes from three sources: the edit field's editor action through
 * `KeyUtil`, a camera scan started from the scan icon, and a scanner receiver registered at
 * construction. All three go through `submitCode` to `handleCode`, which hands the code to the
 * `StatisticsListener` and empties the field. It also offers a site selector. `loadSites` fills
 * the list, shows the first site and stores its id, and tapping a row replaces both. The view must
 * sit in a `BaseActivity` context, since the click and detach paths cast `getContext()` to it. Its
 * receiver is released when it leaves the window.
 */
package com.pririvel.seller.view.unmannedcarview.reconstructionview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.ListLoadUserSiteModel;
import com.pririvel.seller.service.TakeGoodsCarNewMiners2;
import com.pririvel.seller.tools.KeyUtil;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.ReceivedCodeUtil;
import com.jalrator.textile.common.tools.ScannerHelper;

import java.util.ArrayList;

/**
 * Function：重构，扫描框
 */

public class UnmannedCarScanCodeView extends LinearLayout {
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_call_car)
    public TextView tvCallCar;
    @BindView(R.id.recycler_call_car)
    ZRecyclerView recyclerCallCar;
    @BindView(R.id.ll_call_car_layout)
    public LinearLayout llCallCarLayout;
    private final BaseActivity.OnActivityLifeCycleChangeListener scanListener;

    /**
     * Field initializers run before the constructor body, so `etCode` stays null until
     * `ButterKnife.bind`, which is why the callback checks it before submitting the field's
     * current text.
     */
    private KeyUtil keyUtil = new KeyUtil(new KeyUtil.OnCallBack() {
        @Override
        public void onKeyTriggered(int inputResult) {
            if (etCode != null) {
                submitCode(UnmannedCarScanCodeView.this, etCode.getText().toString());
            }
        }
    });


    public UnmannedCarScanCodeView(Context context) {
        this(context, null);
    }

    /**
     * With no listener set the code is dropped, but the field is still cleared, so the next scan
     * starts from empty text.
     */
    private void handleCode(String code) {
        if (listener != null)
            listener.onScanResult(code);
        if (etCode != null)
            etCode.setText("");
    }

    /**
     * The returned boolean comes from `KeyUtil` and tells the `EditText` whether the action was
     * consumed.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return keyUtil.onKey(actionId, event);
    }

    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onEditorAction(v, actionId, event);

    /**
     * Each dialog that shows this view makes a new one, so taking it off the window releases its
     * scan receiver for good: the listener's pause unregisters it and the activity drops the
     * listener, so no later resume registers it again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ((BaseActivity) getContext()).removeLifeCycleListener(scanListener);
        scanListener.onActivityPause();
    }

    @OnClick(R.id.iv_scan)
    public void onViewClicked() {
        // Request code 100 ties the result back to this call. Only `RESULT_OK` with that same code
        // reads the `SCAN_RESULT` extra, so a cancelled scan submits nothing.
        ActivityFunction.requestScanCode((BaseActivity) getContext(), 100, new BaseActivity.OnActivityResultListener() {
            @Override
            public void onResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    if (requestCode == 100) {
                        String result = data.getStringExtra("SCAN_RESULT");
                        submitCode(UnmannedCarScanCodeView.this, result);
                    }
                }
            }
        });
    }

    /**
     * Receives each code from every input source, already routed through `handleCode`.
     */
    public interface StatisticsListener {

        void onScanResult(String result);

    }

    private StatisticsListener listener;

    public void setStatisticsListener(StatisticsListener listener) {
        this.listener = listener;
    }

    /**
     * Stays 0 until `loadSites` succeeds or the user picks a row. After that it always matches the
     * name shown in `tvCallCar`.
     */
    public int siteId;
    private RecyclerViewBaseAdapter<ListLoadUserSiteModel, SimpleViewHolder> adapter;
    private ArrayList<ListLoadUserSiteModel> siteList;

    public UnmannedCarScanCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnmannedCarScanCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view before `ButterKnife.bind`, because binding looks the
        // ids up inside this view.
        LayoutInflater.from(getContext()).inflate(
                R.layout.view_unmanned_car_scan_code, this);
        ButterKnife.bind(this);
        ReceivedCodeUtil.touch();
        etCode.setOnEditorActionListener(editorActionListener);
        // Focus goes to `etCode` so key input lands there without a tap.
        etCode.requestFocus();
        // The returned lifecycle listener is kept so `onDetachedFromWindow` can release the
        // receiver. The success beep plays only when the device model name contains "5501".
        scanListener = ScannerHelper.registerScanReceiver(getContext(), new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String result) {
                submitCode(UnmannedCarScanCodeView.this, result);
                if (Build.MODEL.contains("5501")) {
                    ScanBeepManager.play(ScanBeepManager.BEEP_SUCCESS);
                }
            }
        });
        // The list is only shown here; it hides again only when a row is picked.
        tvCallCar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerCallCar.setVisibility(VISIBLE);
            }
        });
        // Each row shows a site name. Tapping a row copies that site's name and id into the
        // selector and collapses the list.
        adapter = new RecyclerViewBaseAdapter<ListLoadUserSiteModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                SimpleViewHolder holder = new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_car_screen_select_address_popwindow, null));
                return holder;
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final ListLoadUserSiteModel model, int position) {
                TextView textView = holder.itemView.findViewById(R.id.tv_title);
                textView.setText(model.getSiteName());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tvCallCar.setText(model.getSiteName());
                        siteId = model.getSiteId();
                        recyclerCallCar.setVisibility(GONE);
                    }
                });
            }
        };
        recyclerCallCar.setAdapter(adapter);
        // Sets the list up vertically and passes it the `color_gray_d1` resource.
        RecyclerViewUtil.setupVerticalList(recyclerCallCar, context.getResources().getColor(R.color.color_gray_d1));

    }

    /**
     * Fetches the user's sites without a loading indicator. `onDataError` only returns false, so a
     * failed load leaves the list, label and `siteId` as they were. Success is posted to the main
     * thread because it touches views. Example: sites [A id 7, B id 9] give label A, `siteId` 7,
     * and the selector stays enabled. Just [A] also restyles and disables it.
     */
    public void loadSites() {
        ZData.getFactory(TakeGoodsCarNewMiners2.class).listLoadUserSites(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {

                        // The cast assumes this miner's data is a `ListLoadUserSiteEntity`.
                        TakeGoodsCarNewMiners2.ListLoadUserSiteEntity entity = (TakeGoodsCarNewMiners2.ListLoadUserSiteEntity) dataMiner.getData();
                        siteList = entity.getResponseData();
                        // An empty result changes nothing, so an earlier list and selection stay
                        // in place.
                        if (ListUtil.isListNotEmpty(siteList)) {
                            adapter.setDataAndNotify(siteList);
                            ListLoadUserSiteModel listLoadUserSiteModel = siteList.get(0);
                            // A null first entry still fills the list but leaves the label and
                            // `siteId` untouched.
                            if (listLoadUserSiteModel != null) {
                                tvCallCar.setText(listLoadUserSiteModel.getSiteName());
                                siteId = listLoadUserSiteModel.getSiteId();
                            }
                            // a single site cannot be switched, so the selector is disabled
                            if (siteList.size() == 1) {
                                tvCallCar.setBackgroundResource(R.drawable.shape_rectangle_0000_5_solid_d6d6d6);
                                tvCallCar.setEnabled(false);
                            }
                        }
                    }
                });
            }
        }).setShowLoading(false).execute();

    }

    /**
     * Single entry point shared by the key, camera and receiver paths.
     */
    static void submitCode(UnmannedCarScanCodeView unmannedCarScanCodeView, String code) {
        unmannedCarScanCodeView.handleCode(code);
    }
}
