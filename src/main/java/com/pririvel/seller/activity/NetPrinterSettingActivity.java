/*
 * Lets a store configure two kinds of network printer: type 1 (the FeiE section) and type 2 (the
 * KuaiMai section). Each has a serial number, a key and a start/end time window, and type 2 also
 * has a volume. onCreate binds the views, wires the volume control and calls loadPrintConfig,
 * which reads the store from LoginManager, fetches the saved configs, picks which section to show
 * and fills both forms. Tapping a selector switches the visible section, reports the switch
 * through updatePrinterType and sets printerType, which the later saves, unbind and reset send. A
 * save first validates the form and copies its text into the cached fields, then posts them as one
 * JSON string under the "data" form key; UI changes after each request go through
 * TaskUtil.postMain.
 */
package com.pririvel.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.model.PrintConfigModel;
import com.pririvel.seller.service.PrinterSetMiners;
import com.pririvel.seller.view.timepickerview.OnPrinterSetTimeChangeListener;
import com.pririvel.seller.view.timepickerview.PrinterSetTimePickerDialog;
import com.pririvel.seller.view.unmannedcarview.VoiceView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class NetPrinterSettingActivity extends TitleBarActivity {

    @BindView(R.id.selector_fei_e)
    CheckedTextView selectorFeiE;
    @BindView(R.id.ll_fei_e)
    LinearLayout llFeiE;
    @BindView(R.id.selector_kuai_mai)
    CheckedTextView selectorKuaiMai;
    @BindView(R.id.ll_kuai_mai)
    LinearLayout llKuaiMai;
    @BindView(R.id.iv_printer_preview)
    ImageView ivPrinterPreview;
    @BindView(R.id.et_printer_sn)
    EditText etPrinterSn;
    @BindView(R.id.et_printer_key)
    EditText etPrinterKey;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.but_conform)
    Button butConform;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.et_kuai_mai_sn)
    EditText etKuaiMaiSn;
    @BindView(R.id.et_kuai_mai_printer_key)
    EditText et_kuai_mai_printer_key;
    @BindView(R.id.tv_kuai_mai_start_time)
    TextView tvKuaiMaiStartTime;
    @BindView(R.id.tv_kuai_mai_end_time)
    TextView tvKuaiMaiEndTime;
    @BindView(R.id.voice_kuai_mai)
    VoiceView voiceKuaiMai;

    private Store store;
    private PrinterSetTimePickerDialog timePickerDialog;
    /**
     * Chooses which TextView the shared type-1 picker writes to: 1 means tvStartTime, any other
     * value means tvEndTime. It is set just before showTimePicker.
     */
    private int timeTarget;
    /**
     * Same role as timeTarget, but for the type-2 picker and its two TextViews.
     */
    private int kuaiMaiTimeTarget;
    // 1.飞鹅  2.快麦
    private int printerType = 1;
    /**
     * Starts at 80. The VoiceView listener and fillKuaiMaiConfig update it, and only
     * saveKuaiMaiConfig sends it.
     */
    private int volume = 80;
    /**
     * These cached copies of the form text are written by checkPrinterInput or checkKuaiMaiInput
     * just before a save reads them.
     */
    private String printerSn;
    private String printerKey;
    private String startTime;
    private String endTime;
    private String kuaiMaiSn;
    private String kuaiMaiPrinterKey;
    private String kuaiMaiStartTime;
    private String kuaiMaiEndTime;
    /**
     * Created lazily on first use and then reused for both the start and the end time.
     */
    private PrinterSetTimePickerDialog kuaiMaiTimePickerDialog;

    @Override
    protected void parseIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_printer_setting);
        ButterKnife.bind(this);

        setTitle("打印机设置");


        // Keeps volume in step with the slider so the type-2 save sends what the user chose. The
        // setSeekBar call below shows the default 80 until a loaded config replaces it.
        voiceKuaiMai.setStatisticsListener(new VoiceView.StatisticsListener() {
            @Override
            public void onVolumeChanged(int index) {
                volume = index;
            }
        });
        voiceKuaiMai.setSeekBar(volume);
        //获取打印配置列表
        loadPrintConfig();
    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.selector_fei_e, R.id.selector_kuai_mai, R.id.iv_printer_preview, R.id.but_conform, R.id.but_change,
            R.id.but_unbind,R.id.but_kuaimai_save,R.id.but_kuaimai_reset,R.id.tv_start_time,R.id.tv_end_time,
            R.id.tv_kuai_mai_start_time,R.id.tv_kuai_mai_end_time})
    public void onViewClicked(View view) {
        // Every bound click lands here. The view id selects the action.
        switch (view.getId()) {
            case R.id.selector_fei_e:
                llFeiE.setVisibility(View.VISIBLE);
                llKuaiMai.setVisibility(View.GONE);
                selectorFeiE.setChecked(true);
                selectorKuaiMai.setChecked(false);

                // Reports the switch to the server immediately. The request takes the tapped type
                // as an argument, so it does not depend on printerType being assigned first.
                updatePrinterType(1);
                printerType = 1;
                break;
            case R.id.selector_kuai_mai:
                llFeiE.setVisibility(View.GONE);
                llKuaiMai.setVisibility(View.VISIBLE);
                selectorFeiE.setChecked(false);
                selectorKuaiMai.setChecked(true);

                updatePrinterType(2);
                printerType = 2;
                break;
            case R.id.iv_printer_preview:
                ArrayList<String> imageUrlList = new ArrayList<>();
                // Builds a one-item list from the bundled preview image resource and opens it at
                // index 0. Nothing opens if the URI comes back empty.
                String image = Utils.getResourceUri(this, R.mipmap.printer_img_preview_big);
                if (!StringUtil.isEmpty(image)) {
                    imageUrlList.add(image);
                    startActivity(PreviewImageActivity.createIntentWithSave(this, imageUrlList, 0, false));
                }
                break;
            case R.id.but_conform://保存飞鹅打印机配置
                savePrinterConfig();
                break;
            // Uses the same request as the confirm button. fillPrinterConfig, savePrinterConfig
            // and clearPrinterForm decide which of the two buttons is visible by toggling
            // butConform and llSetting.
            case R.id.but_change://更改飞鹅打印机配置
                savePrinterConfig();
                break;
            case R.id.tv_start_time://选择飞鹅时间
                // timeTarget must be set before the picker opens, because the picker's single
                // listener reads it at the moment a time is picked.
                timeTarget = 1;
                showTimePicker();
                break;
            case R.id.tv_end_time://选择飞鹅时间
                timeTarget = 2;
                showTimePicker();
                break;
            case R.id.tv_kuai_mai_start_time://选择快麦时间
                kuaiMaiTimeTarget = 1;
                showKuaiMaiTimePicker();
                break;
            case R.id.tv_kuai_mai_end_time://选择快麦时间
                kuaiMaiTimeTarget = 2;
                showKuaiMaiTimePicker();
                break;
            case R.id.but_unbind://飞鹅解绑
                // The unbind request starts only from the dialog's right-hand button, and nothing
                // is sent when store is null.
                ZTipDialog.create(this)
                        .setTitle("注意")
                        .setContent("是否确认解绑打印机解绑过后将不会再自动推送打印订单信息")
                        .setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (store != null) {
                                    ZData.getFactory(PrinterSetMiners.class)
                                            .unbindPrinter(store.getStore_id() + "", printerType, new DataMiner.DataMinerObserver() {
                                                @Override
                                                public void onDataSuccess(DataMiner dataMiner) {
                                                    TaskUtil.postMain(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ToastUtil.showTextToast(NetPrinterSettingActivity.this, "解绑成功！");
                                                            // After a successful unbind, the SN and key are
                                                            // emptied, the times go back to 09:00 and 19:00, and
                                                            // the confirm button shows again.
                                                            clearPrinterForm();
                                                        }
                                                    });
                                                }

                                                @Override
                                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                                    return false;
                                                }
                                            }).setShowLoading(false)
                                            .execute();
                                }
                            }
                        }).show();
                break;
            case R.id.but_kuaimai_save://保存快麦配置
                saveKuaiMaiConfig();
                break;
            case R.id.but_kuaimai_reset://快麦重置,和解绑功能一样
                // Sends the same unbind request as the type-1 unbind but skips the confirmation
                // dialog. On success, clearKuaiMaiForm resets the type-2 views and their cached
                // fields.
                if (store != null){
                    ZData.getFactory(PrinterSetMiners.class)
                            .unbindPrinter(store.getStore_id() + "", printerType, new DataMiner.DataMinerObserver() {
                                @Override
                                public void onDataSuccess(DataMiner dataMiner) {
                                    TaskUtil.postMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showTextToast(NetPrinterSettingActivity.this, "重置成功！");
                                            clearKuaiMaiForm();
                                        }
                                    });
                                }

                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                    return false;
                                }
                            }).setShowLoading(false)
                            .execute();
                }
                break;
        }
    }

    /**
     * 显示时间选择
     */
    private void showKuaiMaiTimePicker() {
        // The dialog is built once and reused. Its listener reads kuaiMaiTimeTarget at pick time,
        // so one dialog serves both the start and the end time.
        if (kuaiMaiTimePickerDialog == null) {
            kuaiMaiTimePickerDialog = new PrinterSetTimePickerDialog();
            kuaiMaiTimePickerDialog.setOnChangeListener(new OnPrinterSetTimeChangeListener() {
                @Override
                public void onTimeChange(String time) {
                    if (kuaiMaiTimeTarget == 1) {
                        tvKuaiMaiStartTime.setText(time);
                    } else {
                        tvKuaiMaiEndTime.setText(time);
                    }
                }
            });
        }
        // The isAdded guard stops a quick second tap from showing a fragment that is already
        // attached, which FragmentManager would refuse.
        if (kuaiMaiTimePickerDialog != null && !kuaiMaiTimePickerDialog.isAdded()) {
            kuaiMaiTimePickerDialog.show(getSupportFragmentManager(), "zjf_seller");
        }
    }

    /**
     * 显示时间选择
     */
    private void showTimePicker() {
        // Follows the same lazy creation and isAdded guard as showKuaiMaiTimePicker, but writes to
        // tvStartTime or tvEndTime.
        if (timePickerDialog == null) {
            timePickerDialog = new PrinterSetTimePickerDialog();
            timePickerDialog.setOnChangeListener(new OnPrinterSetTimeChangeListener() {
                @Override
                public void onTimeChange(String time) {
                    if (timeTarget == 1) {
                        tvStartTime.setText(time);
                    } else {
                        tvEndTime.setText(time);
                    }
                }
            });
        }
        if (timePickerDialog != null && !timePickerDialog.isAdded()) {
            timePickerDialog.show(getSupportFragmentManager(), "zjf_seller");
        }
    }

    /**
     * Sends only the type and, when known, the store id. Both callbacks do nothing, so the UI has
     * already switched whatever the server answers.
     */
    private void updatePrinterType(int type) {
        ArrayMap<String, Object> forms = new ArrayMap<>();
        forms.put("printerType", type);
        if (store != null) {
            forms.put("storeId", store.getStore_id());
        }
        ZData.getFactory(PrinterSetMiners.class)
                .switchPrinterType(forms, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {

                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).setShowLoading(false)
                .execute();
    }

    /**
     * 保存信息,需要上传数据（飞蛾打印机）
     */
    private void savePrinterConfig() {
        // Nothing is sent if validation fails. By this point checkPrinterInput has shown the
        // reason or has filled printerSn, printerKey, startTime and endTime.
        if (checkPrinterInput()) {
            ArrayMap<String, Object> forms = new ArrayMap<>();
            ArrayMap<String, Object> params = new ArrayMap<>();
            // When store is null, storeId is simply left out of the JSON.
            if (store != null) {
                params.put("storeId", store.getStore_id());
            }
            params.put("sn", printerSn);
            params.put("printKey", printerKey);
            params.put("printerType", printerType);//打印机类型（1.飞鹅 2.快麦）
            params.put("startTime", startTime);//开始时间
            params.put("endTime", endTime);//结束时间
            // All values go to the server as one JSON string in the single "data" form entry, not
            // as separate form fields.
            String paramsJson = ZJson.toJson(params);
            forms.put("data", paramsJson);
            ZData.getFactory(PrinterSetMiners.class)
                    .saveStorePrintConfig(forms, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    // Swaps the confirm button for llSetting, the same state
                                    // fillPrinterConfig shows for an already saved config.
                                    butConform.setVisibility(View.GONE);
                                    llSetting.setVisibility(View.VISIBLE);
                                    ToastUtil.showTextToast(NetPrinterSettingActivity.this, "保存成功！");
                                }
                            });
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                            return false;
                        }
                    }).setShowLoading(false)
                    .execute();
        }
    }

    /**
     * 保存信息（快麦）
     */
    private void saveKuaiMaiConfig() {
        if (checkKuaiMaiInput()) {
            ArrayMap<String, Object> forms = new ArrayMap<>();
            ArrayMap<String, Object> params = new ArrayMap<>();
            if (store != null) {
                params.put("storeId", store.getStore_id());
            }
            params.put("sn", kuaiMaiSn);
            // The type-2 key is optional: an empty key is left out of the JSON entirely, while sn,
            // printerType, the times and volume are always put in.
            if (StringUtil.isNotEmpty(kuaiMaiPrinterKey)){
                params.put("printKey", kuaiMaiPrinterKey);
            }
            params.put("printerType", printerType);//打印机类型（1.飞鹅 2.快麦）
            params.put("startTime", kuaiMaiStartTime);//开始时间
            params.put("endTime", kuaiMaiEndTime);//结束时间
            params.put("volume", volume);//音量
            String paramsJson = ZJson.toJson(params);
            forms.put("data", paramsJson);
            ZData.getFactory(PrinterSetMiners.class)
                    .saveStorePrintConfig(forms, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showTextToast(NetPrinterSettingActivity.this, "保存成功！");
                                }
                            });
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                            return false;
                        }
                    }).setShowLoading(false)
                    .execute();
        }
    }

    /**
     * 检测提交数据是否合理
     */
    private boolean checkPrinterInput() {
        // Each check reads and trims one view's text into its cached field and stops at the first
        // failure with a toast, so fields after it keep their previous cached values.
        printerSn = etPrinterSn.getText().toString().trim();
        if (StringUtil.isEmpty(printerSn)) {
            ToastUtil.showTextToastAsync(this, "请输入编号SN！");
            return false;
        }
        // The 120-character limit is measured after trimming and counts Java chars.
        if (printerSn.length() > 120) {
            ToastUtil.showTextToastAsync(this, "编号SN最多输入120个字符！");
            return false;
        }

        printerKey = etPrinterKey.getText().toString().trim();
        if (StringUtil.isEmpty(printerKey)) {
            ToastUtil.showTextToastAsync(this, "请输入密钥！");
            return false;
        }
        if (printerKey.length() > 120) {
            ToastUtil.showTextToastAsync(this, "密钥KEY最多输入120个字符！");
            return false;
        }

        startTime = tvStartTime.getText().toString().trim();
        if (StringUtil.isEmpty(startTime)) {
            ToastUtil.showTextToastAsync(this, "请选择开始时间！");
            return false;
        }

        endTime = tvEndTime.getText().toString().trim();
        if (StringUtil.isEmpty(endTime)) {
            ToastUtil.showTextToastAsync(this, "请选择结束时间！");
            return false;
        }

        // Times are compared as strings, which matches clock order for zero-padded HH:mm text such
        // as the 09:00 and 19:00 defaults. For example, "19:00" against "09:00" differs first at
        // '1' versus '0' and passes; equal times give 0 and are rejected.
        if (endTime.compareToIgnoreCase(startTime) <= 0) {
            ToastUtil.showTextToastAsync(this, "结束时间要大于开始时间！");
            return false;
        }

        return true;
    }

    /**
     * 检测提交数据是否合理(快麦)
     */
    private boolean checkKuaiMaiInput() {

        // Unlike type 1, type 2 requires only the serial number. The key may be empty but may not
        // exceed 120 characters.
        kuaiMaiSn = etKuaiMaiSn.getText().toString().trim();
        if (StringUtil.isEmpty(kuaiMaiSn)) {
            ToastUtil.showTextToastAsync(this, "请输入序列号！");
            return false;
        }

        kuaiMaiPrinterKey = et_kuai_mai_printer_key.getText().toString().trim();
        if (kuaiMaiPrinterKey.length() > 120) {
            ToastUtil.showTextToastAsync(this, "密钥KEY最多输入120个字符！");
            return false;
        }

        kuaiMaiStartTime = tvKuaiMaiStartTime.getText().toString().trim();
        if (StringUtil.isEmpty(kuaiMaiStartTime)) {
            ToastUtil.showTextToastAsync(this, "请选择开始时间！");
            return false;
        }

        kuaiMaiEndTime = tvKuaiMaiEndTime.getText().toString().trim();
        if (StringUtil.isEmpty(kuaiMaiEndTime)) {
            ToastUtil.showTextToastAsync(this, "请选择结束时间！");
            return false;
        }

        // Uses the same string-order rule as checkPrinterInput: the end time must sort strictly
        // after the start time.
        if (kuaiMaiEndTime.compareToIgnoreCase(kuaiMaiStartTime) <= 0) {
            ToastUtil.showTextToastAsync(this, "结束时间要大于开始时间！");
            return false;
        }
        return true;
    }

    /**
     * 加载打印配置数据
     */
    private void loadPrintConfig() {
        // store is read synchronously here, before any request starts, so the click handlers see
        // it. If the user has no store it stays null, and storeId is left out of requests.
        store = LoginManager.getLoginUser().getStore();
        ArrayMap<String, Object> forms = new ArrayMap<>();
        if (store != null) {
            forms.put("storeId", store.getStore_id());
        }

        ZData.getFactory(PrinterSetMiners.class)
                .getStorePrintConfigList(forms, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // The response entity's list is pulled out here and used only inside the
                        // posted Runnable.
                        ArrayList<PrintConfigModel> configs =
                                ((PrinterSetMiners.PrintConfigEntity) dataMiner.getData()).getResponseData();
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // On a null or empty list nothing changes: printerType stays 1,
                                // the views keep their layout state, and neither fill method runs.
                                if (ListUtil.isListNotEmpty(configs)) {
                                    PrintConfigModel configModel_type_1 = null;//飞鹅打印机配置
                                    PrintConfigModel configModel_type_2 = null;//快麦打印机
                                    int selectType = 1;
                                    boolean feiE = true;
                                    // Whichever typed entry comes last decides the section. A
                                    // type-1 entry with switch 1 selects type 1, a type-2 entry
                                    // with switch 1 selects type 2, and any other switch value
                                    // selects the opposite type. For example, [type 1 switch 0,
                                    // type 2 switch 0] sets feiE false after the first entry and
                                    // true after the second, so type 1 is shown.
                                    for (PrintConfigModel model : configs) {
                                        if (model != null && model.getPrinterType() == 1) {
                                            configModel_type_1 = model;
                                            selectType = model.getPrinterTypeSwitch() == 1 ? 1 : 0;
                                            feiE = selectType == 1;
                                        }
                                        if (model != null && model.getPrinterType() == 2) {
                                            configModel_type_2 = model;
                                            selectType = model.getPrinterTypeSwitch() == 1 ? 0 : 1;
                                            feiE = selectType == 1;
                                        }
                                    }
                                    // Syncs the field, both sections and both selectors with the
                                    // decision without calling updatePrinterType, so loading sends
                                    // no switch request.
                                    printerType = feiE ? 1 : 2;
                                    llFeiE.setVisibility(feiE ? View.VISIBLE : View.GONE);
                                    llKuaiMai.setVisibility(feiE ? View.GONE : View.VISIBLE);
                                    selectorFeiE.setChecked(feiE);
                                    selectorKuaiMai.setChecked(!feiE);

                                    // Both forms are filled even though only one is visible, so
                                    // switching sections later shows the saved values. A null
                                    // model takes each fill method's empty path.
                                    fillPrinterConfig(configModel_type_1);//用飞鹅打印机配置填充相应的UI
                                    fillKuaiMaiConfig(configModel_type_2);//用快迈配置填充UI
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();

    }

    /**
     * 飞鹅打印机配置
     */
    private void fillPrinterConfig(PrintConfigModel configModel_type_1) {
        // A type-1 config counts as saved only when its id is non-null. Then its fields are filled
        // and llSetting is shown; otherwise the confirm button is shown. A blank saved time leaves
        // the current text in place.
        if (configModel_type_1 != null && configModel_type_1.getId() != null) {
            etPrinterSn.setText(StringUtil.nullToEmpty(configModel_type_1.getSn()));
            etPrinterKey.setText(StringUtil.nullToEmpty(configModel_type_1.getPrintKey()));
            if (!StringUtil.isEmpty(configModel_type_1.getStartTime()))
                tvStartTime.setText(StringUtil.nullToEmpty(configModel_type_1.getStartTime()));
            if (!StringUtil.isEmpty(configModel_type_1.getEndTime()))
                tvEndTime.setText(StringUtil.nullToEmpty(configModel_type_1.getEndTime()));
            butConform.setVisibility(View.GONE);
            llSetting.setVisibility(View.VISIBLE);
        }else {
            butConform.setVisibility(View.VISIBLE);
            llSetting.setVisibility(View.GONE);
        }
    }

    /**
     * 快麦打印机配置
     */
    private void fillKuaiMaiConfig(PrintConfigModel configModel_type_2) {
        // Type 2 has no confirm/setting toggle, and a null model leaves the form untouched. The
        // model's volume replaces the local value and the slider position, so the next save sends
        // it.
        if (configModel_type_2 != null){
            etKuaiMaiSn.setText(StringUtil.nullToEmpty(configModel_type_2.getSn()));
            et_kuai_mai_printer_key.setText(StringUtil.nullToEmpty(configModel_type_2.getPrintKey()));
            if (!StringUtil.isEmpty(configModel_type_2.getStartTime()))
                tvKuaiMaiStartTime.setText(StringUtil.nullToEmpty(configModel_type_2.getStartTime()));
            if (!StringUtil.isEmpty(configModel_type_2.getEndTime()))
                tvKuaiMaiEndTime.setText(StringUtil.nullToEmpty(configModel_type_2.getEndTime()));
            volume = configModel_type_2.getVolume();
            voiceKuaiMai.setSeekBar(volume);
        }
    }

    /**
     * 置空输入框(飞鹅)
     */
    private void clearPrinterForm(){
        // Only the views are reset here. checkPrinterInput reads the cached printerSn, printerKey
        // and times again before any save.
        etPrinterSn.setText("");
        etPrinterKey.setText("");
        tvStartTime.setText("09:00");
        tvEndTime.setText("19:00");
        butConform.setVisibility(View.VISIBLE);
        llSetting.setVisibility(View.GONE);
    }

    /**
     * 置空输入框（快麦）
     */
    private void clearKuaiMaiForm(){
        // Besides the views, this resets kuaiMaiSn and the cached times to the defaults; volume
        // and the slider are left as they are.
        etKuaiMaiSn.setText("");
        et_kuai_mai_printer_key.setText("");
        kuaiMaiSn = "";
        kuaiMaiStartTime = "09:00";
        kuaiMaiEndTime = "19:00";
        tvKuaiMaiStartTime.setText(kuaiMaiStartTime);
        tvKuaiMaiEndTime.setText(kuaiMaiEndTime);
    }
}
