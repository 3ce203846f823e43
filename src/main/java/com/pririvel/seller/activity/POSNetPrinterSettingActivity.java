/*
 * Lets the user add or edit a printer setting (name, SN, key, start and end time, bound warehouses
 * and, for type 2, volume) for one of two printer types: type 1 uses the feiE views and type 2 the
 * kuaiMai views, and only the chosen panel is visible. onCreate binds the views, wires the volume
 * slider and then loads either the saved config, when an "id" extra was given, or the user's
 * warehouse list for a new printer. Both loads run as background requests whose results reach the
 * views through TaskUtil.postMain. Clicks switch printer type, warehouse mode and which time field
 * a picker writes to. Submitting validates the active form, which copies trimmed input into
 * fields, then sends those fields to saveOrUpdateWarehousePrintConfig and closes on success.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.pririvel.seller.view.WarehouseListView;
import com.pririvel.seller.view.timepickerview.OnPrinterSetTimeChangeListener;
import com.pririvel.seller.view.timepickerview.PrinterSetTimePickerDialog;
import com.pririvel.seller.view.unmannedcarview.VoiceView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.Store;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class POSNetPrinterSettingActivity extends TitleBarActivity {
    @BindView(R.id.et_printer_sn)
    EditText etPrinterSn;
    @BindView(R.id.et_printer_key)
    EditText etPrinterKey;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rcv_fei_e_free_warehouse)
    WarehouseListView rcvFeiEFreeWarehouse;
    @BindView(R.id.ctv_fei_e_all_warehouse)
    CheckedTextView ctvFeiEAllWarehouse;
    @BindView(R.id.ctv_fei_e_free_warehouse)
    CheckedTextView ctvFeiEFreeWarehouse;
    @BindView(R.id.rcv_kuai_mai_free_warehouse)
    WarehouseListView rcvKuaiMaiFreeWarehouse;
    @BindView(R.id.ctv_kuai_mai_all_warehouse)
    CheckedTextView ctvKuaiMaiAllWarehouse;
    @BindView(R.id.ctv_kuai_mai_free_warehouse)
    CheckedTextView ctvKuaiMaiFreeWarehouse;
    @BindView(R.id.et_fei_e_printer_name)
    EditText etFeiEPrinterName;
    @BindView(R.id.et_kuai_mai_printer_name)
    EditText etKuaiMaiPrinterName;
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
    @BindView(R.id.iv_printer_preview)
    ImageView ivPrinterPreview;
    @BindView(R.id.selector_fei_e)
    CheckedTextView selectorFeiE;
    @BindView(R.id.selector_kuai_mai)
    CheckedTextView selectorKuaiMai;
    @BindView(R.id.ll_fei_e)
    LinearLayout llFeiE;
    @BindView(R.id.ll_kuai_mai)
    LinearLayout llKuaiMai;
    /**
     * Each picker is created on first use and reused after that; its listener reads the matching
     * time target when a time is chosen.
     */
    private PrinterSetTimePickerDialog kuaiMaiTimePicker;
    private PrinterSetTimePickerDialog feiETimePicker;
    /**
     * 1 means the next picked time goes to the start field, any other value (2 is used) to the end
     * field; set by the click just before the picker is shown.
     */
    private int feiETimeTarget, kuaiMaiTimeTarget ;
    private Store store;
    /**
     * Filled only by validateFeiEForm and read by saveFeiEConfig, so they hold the last validated
     * input, not live view text.
     */
    private String feiEPrinterName, feiESn, feiEPrintKey, feiEStartTime, feiEEndTime;
    private String kuaiMaiPrinterName, kuaiMaiStartTime, kuaiMaiEndTime, kuaiMaiSn, kuaiMaiPrintKey;
    /**
     * 1 selects the feiE form and 2 the kuaiMai form; submitConfig treats every value other than 1
     * as type 2.
     */
    private int printerType = 1;
    /**
     * Cleared and refilled on each validation, and left empty when "all warehouses" is checked, in
     * which case no warehouseIds key is sent.
     */
    private ArrayList<Long> feiEWarehouseIds = new ArrayList<>();
    private ArrayList<Long> kuaiMaiWarehouseIds = new ArrayList<>();
    /**
     * -1 means a new printer: no config is loaded and no "id" is sent on save.
     */
    private long printerId = -1;
    /**
     * Starts at 80, is replaced by the loaded config's volume when editing, and follows the slider
     * through its listener; only the type 2 save sends it.
     */
    private int volume = 80;
    User user;



    @Override
    protected void parseIntent(Intent intent) {
        // Stays -1 when the extra is absent, which createIntent does when given a null id.
        printerId = intent.getLongExtra("id", -1); // 打印机Id
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pos_net_printer_setting);
        ButterKnife.bind(this);
        setTitle("添加打印机");

        // Puts the cursor after any existing text; the trimmed length is used, so trailing spaces
        // stay after the cursor.
        etFeiEPrinterName.setSelection(StringUtil.length(etFeiEPrinterName.getText().toString().trim()));
        etKuaiMaiPrinterName.setSelection(StringUtil.length(etKuaiMaiPrinterName.getText().toString().trim()));
        // Keeps the volume field in step with the slider, so saveKuaiMaiConfig sends the slider's
        // last value without reading the view.
        voiceKuaiMai.setStatisticsListener(new VoiceView.StatisticsListener() {
            @Override
            public void onVolumeChanged(int volume) {
                POSNetPrinterSettingActivity.this.volume = volume;
            }
        });

        // Shows the default of 80 until a loaded config replaces it in fillKuaiMaiForm.
        voiceKuaiMai.setSeekBar(volume); // 设置默认音量


        // Runs after ButterKnife.bind because the load callbacks write to the bound views; it also
        // relies on printerId already being read from the intent.
        loadUserAndConfig();
   }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    @OnClick({R.id.but_commit, R.id.but_cancel, R.id.ctv_fei_e_all_warehouse, R.id.ctv_fei_e_free_warehouse, R.id.iv_printer_preview, R.id.ctv_kuai_mai_all_warehouse,
            R.id.ctv_kuai_mai_free_warehouse, R.id.tv_kuai_mai_start_time, R.id.tv_kuai_mai_end_time, R.id.tv_start_time, R.id.tv_end_time, R.id.selector_fei_e, R.id.selector_kuai_mai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The target is set before the picker opens because one dialog serves both fields and
            // its listener checks the target only when a time is picked.
            case R.id.tv_start_time: // 开始时间
                feiETimeTarget = 1;
                showFeiETimePicker();
                break;
            case R.id.tv_end_time: // 结束时间
                feiETimeTarget = 2;
                showFeiETimePicker();
                break;
            // "All" hides the warehouse list, and validation then collects no IDs; "specific"
            // shows it and requires at least one selection.
            case R.id.ctv_fei_e_all_warehouse: // 飞鹅-全部仓库
                ctvFeiEAllWarehouse.setChecked(true);
                ctvFeiEFreeWarehouse.setChecked(false);
                rcvFeiEFreeWarehouse.setVisibility(View.GONE);
                break;
            case R.id.ctv_fei_e_free_warehouse: // 飞鹅-指定仓库
                ctvFeiEAllWarehouse.setChecked(false);
                ctvFeiEFreeWarehouse.setChecked(true);
                rcvFeiEFreeWarehouse.setVisibility(View.VISIBLE);
                break;
            case R.id.ctv_kuai_mai_all_warehouse: // 快麦-全部仓库
                ctvKuaiMaiAllWarehouse.setChecked(true);
                ctvKuaiMaiFreeWarehouse.setChecked(false);
                rcvKuaiMaiFreeWarehouse.setVisibility(View.GONE);
                break;
            case R.id.ctv_kuai_mai_free_warehouse: // 快麦-指定仓库
                ctvKuaiMaiAllWarehouse.setChecked(false);
                ctvKuaiMaiFreeWarehouse.setChecked(true);
                rcvKuaiMaiFreeWarehouse.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_kuai_mai_start_time: // 快麦-开始时间
                kuaiMaiTimeTarget = 1;
                showKuaiMaiTimePicker();
                break;
            case R.id.tv_kuai_mai_end_time:; // 快麦-结束时间
                kuaiMaiTimeTarget = 2;
                showKuaiMaiTimePicker();
                break;
            // Switching type only swaps panels and printerType; the other panel's input stays in
            // its views but is not validated or sent.
            case R.id.selector_fei_e:
                llFeiE.setVisibility(View.VISIBLE);
                llKuaiMai.setVisibility(View.GONE);
                selectorFeiE.setChecked(true);
                selectorKuaiMai.setChecked(false);
                printerType = 1;
                break;
            case R.id.selector_kuai_mai:
                llFeiE.setVisibility(View.GONE);
                llKuaiMai.setVisibility(View.VISIBLE);
                selectorFeiE.setChecked(false);
                selectorKuaiMai.setChecked(true);
                printerType = 2;
                break;
            // Builds a one-item list and opens the preview at index 0; nothing opens if the
            // resource URI comes back empty.
            case R.id.iv_printer_preview:  // 打印机预览图
                ArrayList<String> images = new ArrayList<>();
                String imageUrl = Utils.getResourceUri(this, R.mipmap.printer_img_preview_big);
                if(!StringUtil.isEmpty(imageUrl)) {
                    images.add(imageUrl);
                    startActivity(PreviewImageActivity.createIntentWithSave(this, images, 0, false));
                }
                break;
                case R.id.but_cancel:
                    finish();
                    break;
            case R.id.but_commit: //提交
                submitConfig();
                break;


        }
    }


    /**
     * A null id adds no extra, so parseIntent falls back to -1 and the screen opens in add mode.
     */
    public static Intent createIntent(Context context, Long printerId) { // printerId 为打印机Id
        Intent intent = new Intent(context, POSNetPrinterSettingActivity.class);
        if(printerId != null)
            intent.putExtra("id", printerId);
        return intent;
    }

    /**
     * store stays null without a logged-in user, and the requests then go out without storeId or
     * uuid.
     */
    private void loadUserAndConfig() {
        user = LoginManager.getLoginUser();
        if (user != null) {
            store = user.getStore();
        }
        if (printerId != -1) {
            loadPrintConfig();
        } else {
            loadDefaultWarehouses();
        }

    }

    /**
     * Fetches the saved config by store and printer id; only the first returned model is used, and
     * an empty result leaves the form at its defaults.
     */
    private void loadPrintConfig() {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        if (store != null) {
            arrayMap.put("storeId", store.getStore_id());
        }
        if (printerId != -1) {
            arrayMap.put("searchId", printerId);
        }
        ZData.getFactory(PrinterSetMiners.class).listStorePrintConfig(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The response is read on the callback's thread; only the view updates are posted
                // to the main thread.
                final ArrayList<PrintConfigModel> models = ((PrinterSetMiners.PrintConfigEntity) dataMiner.getData()).getResponseData();
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (ListUtil.isListNotEmpty(models)) {
                            PrintConfigModel printConfigModel = models.get(0);
                            // The saved type picks the panel to show and fill, and the other panel
                            // gets the same warehouse items with "all" checked, so its list is
                            // populated if the user switches type.
                            if (printConfigModel != null && printConfigModel.getPrinterType() == 2) {
                                printerType = 2;
                                llFeiE.setVisibility(View.GONE);
                                llKuaiMai.setVisibility(View.VISIBLE);
                                selectorFeiE.setChecked(false);
                                selectorKuaiMai.setChecked(true);
                                fillKuaiMaiForm(printConfigModel);
                                applyFeiEWarehouses(true, printConfigModel.getWarehouseItems()); // 默认赋值
                            } else {
                                printerType = 1;
                                llFeiE.setVisibility(View.VISIBLE);
                                llKuaiMai.setVisibility(View.GONE);
                                selectorFeiE.setChecked(true);
                                selectorKuaiMai.setChecked(false);
                                fillFeiEForm(printConfigModel);
                                applyKuaiMaiWarehouses(true, printConfigModel.getWarehouseItems()); // 默认赋值

                            }
                        }
                    }
                });
            }

            // No handling on failure: the form keeps its defaults and the screen stays open.
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Fills nothing unless the model has an id, unlike fillKuaiMaiForm, which needs only a
     * non-null model. Empty start or end times keep whatever the time views already show.
     */
    private void fillFeiEForm(PrintConfigModel printConfigModel) {
        if (printConfigModel != null && printConfigModel.getId() != null) {
            etPrinterSn.setText(StringUtil.nullToEmpty(printConfigModel.getSn()));
            etPrinterKey.setText(StringUtil.nullToEmpty(printConfigModel.getPrintKey()));
            if (!StringUtil.isEmpty(printConfigModel.getStartTime()))
                tvStartTime.setText(StringUtil.nullToEmpty(printConfigModel.getStartTime()));
            if (!StringUtil.isEmpty(printConfigModel.getEndTime()))
                tvEndTime.setText(StringUtil.nullToEmpty(printConfigModel.getEndTime()));
            if (StringUtil.isNotEmpty(printConfigModel.getName())) {
                etFeiEPrinterName.setText(printConfigModel.getName());
                etFeiEPrinterName.setSelection(StringUtil.length(etFeiEPrinterName.getText().toString().trim()));
            }
            // A saved all value of 1 checks "all warehouses"; any other value checks "specific"
            // and shows the list.
            applyFeiEWarehouses(printConfigModel.getAll() == 1, printConfigModel.getWarehouseItems());
        }
    }

    /**
     * Sets volume from the model before moving the slider, so the field and the slider show the
     * same value even if the slider does not call back.
     */
    private void fillKuaiMaiForm(PrintConfigModel printConfigModel) {
        if (printConfigModel != null) {
            etKuaiMaiSn.setText(StringUtil.nullToEmpty(printConfigModel.getSn()));
            et_kuai_mai_printer_key.setText(StringUtil.nullToEmpty(printConfigModel.getPrintKey()));
            if (!StringUtil.isEmpty(printConfigModel.getStartTime()))
                tvKuaiMaiStartTime.setText(StringUtil.nullToEmpty(printConfigModel.getStartTime()));
            if (!StringUtil.isEmpty(printConfigModel.getEndTime()))
                tvKuaiMaiEndTime.setText(StringUtil.nullToEmpty(printConfigModel.getEndTime()));
            if (StringUtil.isNotEmpty(printConfigModel.getName())) {
                etKuaiMaiPrinterName.setText(printConfigModel.getName());
                etKuaiMaiPrinterName.setSelection(StringUtil.length(etKuaiMaiPrinterName.getText().toString().trim()));
            }
            volume = printConfigModel.getVolume();
            applyKuaiMaiWarehouses(printConfigModel.getAll() == 1, printConfigModel.getWarehouseItems());
            voiceKuaiMai.setSeekBar(volume);
        }
    }

    /**
     * The list is filled in both modes so it already has items if the user later picks "specific"
     * warehouses; the list view decides which items show as selected.
     */
    private void applyFeiEWarehouses(boolean isAll, ArrayList<PrintConfigModel.Warehouse> warehouses) {
        if (isAll) {
            ctvFeiEAllWarehouse.setChecked(true);
            ctvFeiEFreeWarehouse.setChecked(false);
            rcvFeiEFreeWarehouse.setVisibility(View.GONE);
        } else {
            ctvFeiEAllWarehouse.setChecked(false);
            ctvFeiEFreeWarehouse.setChecked(true);
            rcvFeiEFreeWarehouse.setVisibility(View.VISIBLE);
        }
        rcvFeiEFreeWarehouse.setData(warehouses);
    }

    private void applyKuaiMaiWarehouses(boolean isAll, ArrayList<PrintConfigModel.Warehouse> warehouses) {
        if (isAll) {
            ctvKuaiMaiAllWarehouse.setChecked(true);
            ctvKuaiMaiFreeWarehouse.setChecked(false);
            rcvKuaiMaiFreeWarehouse.setVisibility(View.GONE);
        } else {
            ctvKuaiMaiAllWarehouse.setChecked(false);
            ctvKuaiMaiFreeWarehouse.setChecked(true);
            rcvKuaiMaiFreeWarehouse.setVisibility(View.VISIBLE);
        }
        rcvKuaiMaiFreeWarehouse.setData(warehouses);
    }

    /**
     * Used only for a new printer: asks for the user's warehouses with kind 1 and puts the same
     * list into both panels with "all" checked.
     */
    private void loadDefaultWarehouses() {
        final ArrayMap<String, Object> arrayMap = new ArrayMap<>();

        if (user != null) {
            arrayMap.put("uuid", user.getMember_id());
        }
        arrayMap.put("kind", 1);

        ZData.getFactory(PrinterSetMiners.class).queryUserWarehouseList(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                 TaskUtil.postMain(new Runnable() {
                     @Override
                     public void run() {
                         // Unlike loadPrintConfig, the response is read inside the posted
                         // runnable, on the main thread.
                         ArrayList<PrintConfigModel.Warehouse> warehouses = ((PrinterSetMiners.WarehouseEntity) dataMiner.getData()).getResponseData();
                         ctvFeiEAllWarehouse.setChecked(true);
                         ctvFeiEFreeWarehouse.setChecked(false);
                         rcvFeiEFreeWarehouse.setVisibility(View.GONE);
                         rcvFeiEFreeWarehouse.setData(warehouses);

                         ctvKuaiMaiAllWarehouse.setChecked(true);
                         ctvKuaiMaiFreeWarehouse.setChecked(false);
                         rcvKuaiMaiFreeWarehouse.setVisibility(View.GONE);
                         rcvKuaiMaiFreeWarehouse.setData(warehouses);
                     }
                 });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }




    /**
     * Saves only the panel that matches printerType, so the last selector tapped decides which
     * form is sent.
     */
    private void submitConfig() {
        if (printerType == 1) { // 飞鹅配置
            saveFeiEConfig();
        } else {
            saveKuaiMaiConfig();
        }
    }

    /**
     * validateFeiEForm must run first because it fills the fields read below; if it fails, its
     * toast is shown and nothing is sent.
     */
    private void saveFeiEConfig() {
        if (validateFeiEForm()) {
            ArrayMap<String, Object> arrayMap = new ArrayMap<>();
            if (store != null) {
                arrayMap.put("storeId", store.getStore_id());
            }
            arrayMap.put("sn", feiESn);
            arrayMap.put("printKey", feiEPrintKey);
            arrayMap.put("printerType", printerType);
            arrayMap.put("startTime", feiEStartTime);
            arrayMap.put("endTime", feiEEndTime);
            arrayMap.put("name", feiEPrinterName);
            // Empty when "all warehouses" is checked, so the key is left out rather than sent as
            // an empty list.
            if (ListUtil.isListNotEmpty(feiEWarehouseIds)) {
                arrayMap.put("warehouseIds", feiEWarehouseIds);
            }

            // Sent only when editing, so a save from add mode carries no id.
            if (printerId != -1) {
                arrayMap.put("id", printerId);
            }

            // On success the toast and finish() run on the main thread; on failure the screen
            // stays open with the input intact.
            ZData.getFactory(PrinterSetMiners.class).saveOrUpdateWarehousePrintConfig(arrayMap, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showTextToast(POSNetPrinterSettingActivity.this, "保存成功！");
                            finish();
                        }
                    });

                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    return false;
                }
            }).setShowLoading(false).execute();

        }
    }

    /**
     * Same flow as saveFeiEConfig but adds volume and sends the key only when one was entered,
     * since this form allows an empty key.
     */
    private void saveKuaiMaiConfig() {
        if (validateKuaiMaiForm()) {
            ArrayMap<String, Object> arrayMap = new ArrayMap<>();
            if (store != null) {
                arrayMap.put("storeId", store.getStore_id());
            }
            arrayMap.put("sn", kuaiMaiSn);
            if (StringUtil.isNotEmpty(kuaiMaiPrintKey)) {
                arrayMap.put("printKey", kuaiMaiPrintKey);
            }
            arrayMap.put("printerType", printerType);
            arrayMap.put("startTime", kuaiMaiStartTime);
            arrayMap.put("endTime", kuaiMaiEndTime);
            arrayMap.put("name", kuaiMaiPrinterName);
            arrayMap.put("volume", volume);
            if (ListUtil.isListNotEmpty(kuaiMaiWarehouseIds)) {
                arrayMap.put("warehouseIds", kuaiMaiWarehouseIds);
            }

            if (printerId != -1) {
                arrayMap.put("id", printerId);
            }

            ZData.getFactory(PrinterSetMiners.class).saveOrUpdateWarehousePrintConfig(arrayMap, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showTextToast(POSNetPrinterSettingActivity.this, "保存成功！");
                            finish();
                        }
                    });

                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    return false;
                }
            }).setShowLoading(false).execute();
        }
    }


    /**
     * The isAdded check keeps a second quick tap from showing the same dialog twice while it is
     * open.
     */
    private void showFeiETimePicker() {
        if (feiETimePicker == null) {
            feiETimePicker = new PrinterSetTimePickerDialog();
            feiETimePicker.setOnChangeListener(new OnPrinterSetTimeChangeListener() {
                @Override
                public void onTimeChange(String timeText) {
                    if (feiETimeTarget == 1) {
                        tvStartTime.setText(timeText);
                    } else {
                        tvEndTime.setText(timeText);
                    }
                }
            });
        }

        if (feiETimePicker != null && !feiETimePicker.isAdded()) {
            feiETimePicker.show(getSupportFragmentManager(), "zjf_seller");
        }
    }

    private void showKuaiMaiTimePicker() {
        if (kuaiMaiTimePicker == null) {
            kuaiMaiTimePicker = new PrinterSetTimePickerDialog();
            kuaiMaiTimePicker.setOnChangeListener(new OnPrinterSetTimeChangeListener() {
                @Override
                public void onTimeChange(String timeText) {
                    if (kuaiMaiTimeTarget == 1) {
                        tvKuaiMaiStartTime.setText(timeText);
                    } else {
                        tvKuaiMaiEndTime.setText(timeText);
                    }
                }
            });
        }

        if (kuaiMaiTimePicker != null && !kuaiMaiTimePicker.isAdded()) {
            kuaiMaiTimePicker.show(getSupportFragmentManager(), "zjf_seller");
        }
    }

    /**
     * Checks fields top to bottom and stops at the first failure with its own toast, storing each
     * trimmed value as it goes. Names may have up to 20 characters (21 fails), and SN and key up
     * to 120 each.
     */
    private boolean validateFeiEForm() {
        feiEPrinterName = etFeiEPrinterName.getText().toString().trim();
        if (StringUtil.isEmpty(feiEPrinterName)) {
            ToastUtil.showTextToast(this, "请输入打印机名称！");
            return false;
        }

        if (feiEPrinterName.length() > 20) {
            ToastUtil.showTextToast(this, "打印机名称最多输入20个字符！");
            return false;
        }

        feiESn = etPrinterSn.getText().toString().trim();
        if (StringUtil.isEmpty(feiESn)) {
            ToastUtil.showTextToast(this, "请输入编号SN！");
            return false;
        }

        if (feiESn.length() > 120) {
            ToastUtil.showTextToast(this, "编号SN最多输入120个字符！");
            return false;
        }

        feiEPrintKey = etPrinterKey.getText().toString().trim();
        if (StringUtil.isEmpty(feiEPrintKey)) {
            ToastUtil.showTextToast(this, "请输入密钥！");
            return false;
        }

        if (feiEPrintKey.length() > 120) {
            ToastUtil.showTextToast(this, "密钥KEY最多输入120个字符！");
            return false;
        }

        feiEStartTime = tvStartTime.getText().toString().trim();
        if (StringUtil.isEmpty(feiEStartTime)) {
            ToastUtil.showTextToast(this, "请选择开始时间！");
            return false;
        }


        feiEEndTime = tvEndTime.getText().toString().trim();
        if (StringUtil.isEmpty(feiEEndTime)) {
            ToastUtil.showTextToast(this, "请选择结束时间！");
            return false;
        }

        // Compares the time texts character by character: end "18:30" against start "09:00" passes
        // because '1' comes after '0', and equal times fail because the result is 0.
        if (feiEEndTime.compareToIgnoreCase(feiEStartTime) <= 0) {
            ToastUtil.showTextToast(this, "结束时间要大于开始时间！");
            return false;
        }

        // Clearing first keeps IDs from an earlier failed attempt from being added twice or left
        // in after "all" is chosen.
        feiEWarehouseIds.clear();
        if (ctvFeiEFreeWarehouse.isChecked()) {
            feiEWarehouseIds.addAll(rcvFeiEFreeWarehouse.getSelectId());
        }
        if (ctvFeiEFreeWarehouse.isChecked() && ListUtil.isListEmpty(feiEWarehouseIds)) {
            ToastUtil.showTextToast(this, "请选择绑定仓库！");
            return false;
        }


        return true;
    }

    /**
     * Same rules as validateFeiEForm except that the SN has no length limit and the key may be
     * empty, with only its 120-character limit checked.
     */
    private boolean validateKuaiMaiForm() {
        kuaiMaiPrinterName = etKuaiMaiPrinterName.getText().toString().trim();
        if (StringUtil.isEmpty(kuaiMaiPrinterName)) {
            ToastUtil.showTextToast(this, "请输入打印机名称！");
            return false;
        }

        if (kuaiMaiPrinterName.length() > 20) {
            ToastUtil.showTextToast(this, "打印机名称最多输入20个字符！");
            return false;
        }

        kuaiMaiSn = etKuaiMaiSn.getText().toString().trim();
        if (StringUtil.isEmpty(kuaiMaiSn)) {
            ToastUtil.showTextToast(this, "请输入序列号！");
            return false;
        }
        // An empty key passes, and saveKuaiMaiConfig then leaves printKey out of the request.
        kuaiMaiPrintKey = et_kuai_mai_printer_key.getText().toString().trim();
        if (kuaiMaiPrintKey.length() > 120) {
            ToastUtil.showTextToast(this, "密钥KEY最多输入120个字符！");
            return false;
        }


        kuaiMaiStartTime = tvKuaiMaiStartTime.getText().toString().trim();
        if (StringUtil.isEmpty(kuaiMaiStartTime)) {
            ToastUtil.showTextToast(this, "请选择开始时间！");
            return false;
        }


        kuaiMaiEndTime = tvKuaiMaiEndTime.getText().toString().trim();
        if (StringUtil.isEmpty(kuaiMaiEndTime)) {
            ToastUtil.showTextToast(this, "请选择结束时间！");
            return false;
        }

        // Same text comparison as the type 1 form, so an end equal to the start is rejected.
        if (kuaiMaiEndTime.compareToIgnoreCase(kuaiMaiStartTime) <= 0) {
            ToastUtil.showTextToast(this, "结束时间要大于开始时间！");
            return false;
        }

        // In "specific" mode at least one warehouse must be selected; in "all" mode the list stays
        // empty and no IDs are sent.
        kuaiMaiWarehouseIds.clear();
        if (ctvKuaiMaiFreeWarehouse.isChecked()) {
            kuaiMaiWarehouseIds.addAll(rcvKuaiMaiFreeWarehouse.getSelectId());
        }
        if (ctvKuaiMaiFreeWarehouse.isChecked() && ListUtil.isListEmpty(kuaiMaiWarehouseIds)) {
            ToastUtil.showTextToast(this, "请选择绑定仓库！");
            return false;
        }

        return true;
    }


}
