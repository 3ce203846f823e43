/*
 * Hosts a scan-code input that funnels codes from three sources into deliverCode: a hardware
 * scanner receiver, the edit text's editor action, and a camera scan screen opened from the scan
 * icon. deliverCode passes each code to the optional StatisticsListener and then empties the input
 * box. The scanner receiver is registered in the constructor and torn down in
 * onDetachedFromWindow. getContext() is cast to BaseActivity in several places, so the view must
 * be inflated inside a BaseActivity.
 */
package com.pririvel.seller.view.unmannedcarview.newview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.tools.KeyUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.ReceivedCodeUtil;
import com.jalrator.textile.common.tools.ScannerHelper;

/**
 * 无人车模块扫码页
 */

public class NewUnmannedCarScanCodeView extends LinearLayout {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    private final BaseActivity.OnActivityLifeCycleChangeListener scanListener;
    /**
     * The callback ignores the key code it is given and delivers whatever text is in the input box
     * at that moment. The null check covers the field being cleared by unbind.
     */
    private KeyUtil keyUtil = new KeyUtil(keyCode -> {
        if (etCode != null) {
            deliverCode(etCode.getText().toString());
        }
    });

    public NewUnmannedCarScanCodeView(Context context) {
        this(context, null);
    }

    public NewUnmannedCarScanCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewUnmannedCarScanCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_unmanned_car_scan_code_new, this);
        ButterKnife.bind(this);
        ReceivedCodeUtil.touch();
        // editorActionListener is a field initializer, and those run right after super(), so it is
        // already non-null here. Focus is requested so that typed input goes to this box straight
        // away.
        etCode.setOnEditorActionListener(editorActionListener);
        etCode.requestFocus();
        // The returned lifecycle listener is kept so that onDetachedFromWindow can remove it and
        // pause it.
        scanListener = ScannerHelper.registerScanReceiver(getContext(), new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String result) {
                deliverCode(result);
                // The success beep plays only on devices whose model string contains this
                // substring. Every other device gets the code delivered with no sound.
                if (Build.MODEL.contains("5501")) {
                    ScanBeepManager.play(ScanBeepManager.BEEP_SUCCESS);
                }
            }
        });
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Whether the action is consumed is decided entirely by KeyUtil. Its callback reads the
        // current text and delivers it.
        return keyUtil.onKey(actionId, event);
    }

    /**
     * A null listener drops the code, but the box is still cleared. The code string has already
     * been captured, so clearing after forwarding loses nothing.
     */
    private void deliverCode(String code) {
        if (statisticsListener != null) {
            statisticsListener.onCodeDelivered(code);
        }
        if (etCode != null) {
            etCode.setText("");
        }
    }

    public void setStatisticsListener(NewUnmannedCarScanCodeView.StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    /**
     * Stays null until setStatisticsListener is called. Until then, scanned codes are discarded.
     */
    private NewUnmannedCarScanCodeView.StatisticsListener statisticsListener;

    public interface StatisticsListener {
        void onCodeDelivered(String code);
    }

    TextView.OnEditorActionListener editorActionListener = (TextView v, int actionId, KeyEvent event) -> onEditorAction(v, actionId, event);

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
        // The request code 100 passed here must match the check in onResult. Otherwise the result
        // is ignored.
        ActivityFunction.requestScanCode(((BaseActivity) getContext()), 100, new BaseActivity.OnActivityResultListener() {
            @Override
            public void onResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK && requestCode == 100) {
                    String code = data.getStringExtra("SCAN_RESULT");
                    deliverCode(code);
                }
            }
        });
    }
}
