/*
 * Provides the dialog content for picking a Bluetooth printer and a label template, then
 * confirming. initView inflates and binds the layout, gets the Bluetooth adapter, and asks for
 * location permissions. The host then calls loadDevicesAndConnect, which reads paired devices on a
 * background thread, shows them on the main thread, and reconnects to the printer address saved by
 * the last successful connectPrinter. setTemplateModels restores the template whose id was stored
 * under "saveTemplateId", and the confirm button hands that template to CallBackListener only
 * while PrinterManager reports a connection. The context must be an Activity, and a BaseActivity
 * for connecting, because both casts are unchecked.
 */
package com.pririvel.seller.view.wholesaleorderplacement.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbevik.kmapi.km_bluetooth.Kmbluetooth;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.pririvel.seller.R;
import com.pririvel.seller.model.LabelTemplateModel;
import com.pririvel.seller.view.wholesaleorderplacement.BillOfDocumentSettleUtil;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.printer.BluetoothUtils;
import com.jalrator.textile.common.printer.GetBluetoothCallBack;
import com.jalrator.textile.common.printer.OnConnectBluetoothCallBack;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.printer.models.BluetoothDataSaveBean;
import com.jalrator.textile.common.printer.models.BluetoothDeviceBean;
import com.jalrator.textile.common.printer.models.KMPrintDataModel;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.PermissionCompat;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZPermissionMemoDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 连接打印机弹框布局
 */

public class DialogConnectPrinterView extends LinearLayout {
    /**
     * Stays null when initAdapter throws a SecurityException in initView. stopScan checks for that
     * case.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Holds the permission memo dialog so that the Dexter listener can dismiss it once the
     * permission result or rationale arrives.
     */
    private DialogView dialogView;

    /**
     * Filled in by ButterKnife.bind in initView, so it is null until initView has inflated the
     * layout.
     */
    @BindView(R.id.list_new)
    NewDeviceListView listNew;
    @BindView(R.id.template_name)
    TextView templateName;
    @BindView(R.id.tv_printer_name)
    TextView tvPrinterName;

    /**
     * The list last given to setTemplateModels. The template picker opens only when this list is
     * non-empty.
     */
    ArrayList<LabelTemplateModel> templateModels;
    /**
     * Cleared when setTemplateModels gets a non-empty list, and may still be null when the confirm
     * button passes it to onSure.
     */
    LabelTemplateModel selectedTemplate;
    /**
     * Checked for null before each use, so the buttons do nothing harmful when no host has set a
     * listener.
     */
    CallBackListener callBackListener;

    /**
     * Each constructor passes through the three-argument one, so initView runs once for every
     * instance, however it is built.
     */
    public DialogConnectPrinterView(Context context) {
        this(context, null);
    }

    public DialogConnectPrinterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated and bound here, during construction, so the bound views can be used
     * as soon as the view exists.
     */
    public DialogConnectPrinterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Connects through the shared PrinterManager with the true flag. Only a successful connection
     * saves the device and shows its name. A failed one leaves the stored device and the label as
     * they were.
     */
    private void connectPrinter(BluetoothDeviceBean bean) {
        PrinterManager.getInstance().connect((BaseActivity) getContext(), bean, true, new OnConnectBluetoothCallBack() {
            @Override
            public void onConnectResult(boolean isConn) {
                // The bean is checked only here, inside the callback, so a null bean still reaches
                // PrinterManager.connect. Only the saving and the label update are skipped.
                if (bean == null) {
                    return;
                }

                if (isConn) {
                    // Saves the name and address as JSON under "BluetoothDataSaveBean".
                    // loadDevicesAndConnect reads that key back and matches its value field
                    // against the addresses of paired devices.
                    BluetoothDataSaveBean saveBean = new BluetoothDataSaveBean(bean.getName(), bean.getAddress());
                    SettingManager.putString("BluetoothDataSaveBean", ZJson.toJson(saveBean));
                    // The label update goes to the main thread through TaskUtil.postMain, because
                    // views must only be touched there and the connect callback's thread is not
                    // known here.
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            tvPrinterName.setVisibility(VISIBLE);
                            tvPrinterName.setText(bean.getName());
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads the paired devices off the main thread, then delivers them to the callback on the main
     * thread, where the callback is free to update the list view.
     */
    private void loadBluetoothDevices(final GetBluetoothCallBack callback) {
        TaskUtil.postBackground(new Runnable() {
            @Override
            public void run() {
                final ArrayList<BluetoothDeviceBean> list = BluetoothUtils.getPairedDevices(bluetoothAdapter);
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // A null result never reaches the callback, so the device list and the
                        // auto-connect step stay unchanged in that case.
                        if (list != null) {
                            callback.onDevicesLoaded(list);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns the first device whose address equals the saved one exactly, using a case-sensitive
     * equals. A null list or an empty address returns null at once, and null devices or null
     * addresses are skipped. For example, with addresses [null, "AA:01", "AA:01"] and "AA:01", the
     * entry at index 1 is returned.
     */
    private BluetoothDeviceBean findDeviceByAddress(String validDeviceAddress, ArrayList<BluetoothDeviceBean> findDevices) {
        if (findDevices == null || StringUtil.isEmpty(validDeviceAddress)) {
            return null;
        }
        for (int i = 0; i < findDevices.size(); i++) {
            BluetoothDeviceBean device = findDevices.get(i);
            if (device != null && device.getAddress() != null && validDeviceAddress.equals(device.getAddress())) {
                return device;
            }
        }

        return null;
    }

    /**
     * The order matters. The layout is inflated and bound before listNew is used. The adapter is
     * set before any scan or device lookup. The permission request and the height change both need
     * the bound views.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dialog_connect_printer_view, this);
        ButterKnife.bind(this);
        // Bluetooth calls can throw SecurityException when runtime permissions are missing. The
        // exception is logged and the adapter stays null, so the dialog still opens.
        try {
            Kmbluetooth.getInstance().initAdapter();
            bluetoothAdapter = Kmbluetooth.getInstance().adapter;
        } catch (SecurityException e) {
            Logger.error("BlueTooth", "初始化蓝牙适配器失败", e);
        }

        // Tapping a device row starts a connection to that device, the same path the auto-connect
        // in loadDevicesAndConnect uses.
        listNew.setOnItemClickCallBack(new RecyclerViewBaseAdapter.OnItemClickListener<BluetoothDeviceBean>() {
            @Override
            public void onItemClick(View view, BluetoothDeviceBean data, int position) {
                connectPrinter(data);
            }
        });
        // The context is cast to Activity without a check, because Dexter needs an Activity to
        // request permissions.
        requestLocationPermission((Activity) getContext());


        //高度调整
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(getContext())/3);
        // Sets the device list to one third of the screen height, using integer division. For
        // example, a 2400-pixel screen gives an 800-pixel list.
        listNew.setLayoutParams(params);
    }

    /**
     * Sends a fixed sample document with a fixed template id to the printer through
     * PrinterManager. onViewClicked calls it only after isConnected returns true.
     */
    private void printTestPage() {
        KMPrintDataModel printData;
        printData = new KMPrintDataModel();
        printData.setTemplateId(1634971343L);
        // The render data is a JSON object. Each top-level key holds an array with an order-level
        // record followed by a line-item record, and the printer template fills its fields from
        // these arrays.
        printData.setRenderData("{\n" +
                "    \"POS单据\": [\n" +
                "        {\n" +
                "            \"accountPeriod\": 0,\n" +
                "            \"address\": \"\",\n" +
                "            \"buyerMessage\": \"\",\n" +
                "            \"createTime\": \"2025-08-13 20:07:17\",\n" +
                "            \"customerName\": \"散客\",\n" +
                "            \"customerPhoneNumber\": \"\",\n" +
                "            \"debtMoney\": 0.00,\n" +
                "            \"depositBalance\": 0.00,\n" +
                "            \"expressCompany\": \"现场取货\",\n" +
                "            \"goodsAmount\": \"销售金额262.98/退货金额0\",\n" +
                "            \"goodsCount\": \"销售1/退货0\",\n" +
                "            \"goodsTotal\": \"销售1/退货0\",\n" +
                "            \"iOweCustomer\": 0.00,\n" +
                "            \"invoiceName\": \"散客\",\n" +
                "            \"orderAmount\": 262.98,\n" +
                "            \"orderRefundSubtotal\": \"退货数量：0；应退金额：0\",\n" +
                "            \"orderRemark\": \"\",\n" +
                "            \"orderSalesSubtotal\": \"销售数量：1；应收金额：262.98\",\n" +
                "            \"orderStatus\": \"待发货\",\n" +
                "            \"paidAmount\": 262.98,\n" +
                "            \"payableAmount\": 262.98,\n" +
                "            \"paymentMethod\": \"微信支付（262.98）\",\n" +
                "            \"phoneNumber\": \"\",\n" +
                "            \"posOrderNo\": \"P2508130000144\",\n" +
                "            \"preDeposit\": 0.00,\n" +
                "            \"printPerson\": \"打印测试\",\n" +
                "            \"printTime\": \"2025-08-13 20:07:21\",\n" +
                "            \"recipientName\": \"\",\n" +
                "            \"roundingAmount\": 0,\n" +
                "            \"sellerRemarks\": \"\",\n" +
                "            \"shippingFee\": 0,\n" +
                "            \"shop\": \"示例服饰店\",\n" +
                "            \"shopOrderNumber\": \"P2508130000144\",\n" +
                "            \"sourceType\": \"手动创建\",\n" +
                "            \"storeName\": \"示例服饰店\",\n" +
                "            \"systemOrderNumber\": \"M2508130000170\",\n" +
                "            \"tagList\": \"代客下单\",\n" +
                "            \"totalDiscount\": 100.0,\n" +
                "            \"warehouseName\": \"常用自发仓库\",\n" +
                "            \"waybillNo\": \"WL2508130000036\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"colorSpecification\": \"绘画吉伊卡哇;0.9床单六件套3斤羽丝春秋被\",\n" +
                "            \"discount\": \"100%\",\n" +
                "            \"goodsNum1\": 1,\n" +
                "            \"marketPrice\": 262.98,\n" +
                "            \"originalPrice\": 262.98,\n" +
                "            \"paymentMethod\": \"微信支付（262.98）\",\n" +
                "            \"salesColorSpecification\": \"绘画吉伊卡哇;0.9床单六件套3斤羽丝春秋被\",\n" +
                "            \"salesDiscount\": \"100%\",\n" +
                "            \"salesGoodsNum1\": 1,\n" +
                "            \"salesMarketPrice\": 262.98,\n" +
                "            \"salesOriginalPrice\": 262.98,\n" +
                "            \"salesPaymentMethod\": \"微信支付（262.98）\",\n" +
                "            \"salesSkuCode\": \"56129653\",\n" +
                "            \"salesSkuName\": \"新款吉伊卡哇正版授权全棉宿舍六件套学生床\",\n" +
                "            \"salesSpuCode\": \"吉伊卡哇正版授权全棉宿舍六件套1753975960\",\n" +
                "            \"salesStyleCode\": \"吉伊卡哇正版授权全棉宿舍六件套1753975960\",\n" +
                "            \"salesSubtotal\": 262.98,\n" +
                "            \"skuCode\": \"56129653\",\n" +
                "            \"skuName\": \"新款吉伊卡哇正版授权全棉宿舍六件套学生床\",\n" +
                "            \"spuCode\": \"吉伊卡哇正版授权全棉宿舍六件套1753975960\",\n" +
                "            \"styleCode\": \"吉伊卡哇正版授权全棉宿舍六件套1753975960\",\n" +
                "            \"subtotal\": 262.98\n" +
                "        }\n" +
                "    ],\n" +
                "    \"POS单据-退货\": [\n" +
                "        {\n" +
                "            \"accountPeriod\": 0,\n" +
                "            \"address\": \"\",\n" +
                "            \"buyerMessage\": \"\",\n" +
                "            \"createTime\": \"2025-08-13 20:07:17\",\n" +
                "            \"customerName\": \"散客\",\n" +
                "            \"customerPhoneNumber\": \"\",\n" +
                "            \"debtMoney\": 0.00,\n" +
                "            \"depositBalance\": 0.00,\n" +
                "            \"expressCompany\": \"现场取货\",\n" +
                "            \"goodsAmount\": \"销售金额262.98/退货金额0\",\n" +
                "            \"goodsCount\": \"销售1/退货0\",\n" +
                "            \"goodsTotal\": \"销售1/退货0\",\n" +
                "            \"iOweCustomer\": 0.00,\n" +
                "            \"invoiceName\": \"散客\",\n" +
                "            \"orderAmount\": 262.98,\n" +
                "            \"orderRefundSubtotal\": \"退货数量：0；应退金额：0\",\n" +
                "            \"orderRemark\": \"\",\n" +
                "            \"orderSalesSubtotal\": \"销售数量：1；应收金额：262.98\",\n" +
                "            \"orderStatus\": \"待发货\",\n" +
                "            \"paidAmount\": 262.98,\n" +
                "            \"payableAmount\": 262.98,\n" +
                "            \"paymentMethod\": \"微信支付（262.98）\",\n" +
                "            \"phoneNumber\": \"\",\n" +
                "            \"posOrderNo\": \"P2508130000144\",\n" +
                "            \"preDeposit\": 0.00,\n" +
                "            \"printPerson\": \"打印测试\",\n" +
                "            \"printTime\": \"2025-08-13 20:07:21\",\n" +
                "            \"recipientName\": \"\",\n" +
                "            \"roundingAmount\": 0,\n" +
                "            \"sellerRemarks\": \"\",\n" +
                "            \"shippingFee\": 0,\n" +
                "            \"shop\": \"示例服饰店\",\n" +
                "            \"shopOrderNumber\": \"P2508130000144\",\n" +
                "            \"sourceType\": \"手动创建\",\n" +
                "            \"storeName\": \"示例服饰店\",\n" +
                "            \"systemOrderNumber\": \"M2508130000170\",\n" +
                "            \"tagList\": \"代客下单\",\n" +
                "            \"totalDiscount\": 100.0,\n" +
                "            \"warehouseName\": \"常用自发仓库\",\n" +
                "            \"waybillNo\": \"WL2508130000036\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"colorSpecification\": \"绘画吉伊卡哇;0.9床单六件套3斤羽丝春秋被\",\n" +
                "            \"discount\": \"100%\",\n" +
                "            \"goodsNum1\": 1,\n" +
                "            \"marketPrice\": 262.98,\n" +
                "            \"originalPrice\": 262.98,\n" +
                "            \"paymentMethod\": \"微信支付（262.98）\",\n" +
                "            \"salesColorSpecification\": \"绘画吉伊卡哇;0.9床单六件套3斤羽丝春秋被\",\n" +
                "            \"salesDiscount\": \"100%\",\n" +
                "            \"salesGoodsNum1\": 1,\n" +
                "            \"salesMarketPrice\": 262.98,\n" +
                "            \"salesOriginalPrice\": 262.98,\n" +
                "            \"salesPaymentMethod\": \"微信支付（262.98）\",\n" +
                "            \"salesSkuCode\": \"56129653\",\n" +
                "            \"salesSkuName\": \"新款吉伊卡哇正版授权全棉宿舍六件套学生床\",\n" +
                "            \"salesSpuCode\": \"吉伊卡哇正版授权全棉宿舍六件套1753975960\",\n" +
                "            \"salesStyleCode\": \"吉伊卡哇正版授权全棉宿舍六件套1753975960\",\n" +
                "            \"salesSubtotal\": 262.98,\n" +
                "            \"skuCode\": \"56129653\",\n" +
                "            \"skuName\": \"新款吉伊卡哇正版授权全棉宿舍六件套学生床\",\n" +
                "            \"spuCode\": \"吉伊卡哇正版授权全棉宿舍六件套1753975960\",\n" +
                "            \"styleCode\": \"吉伊卡哇正版授权全棉宿舍六件套1753975960\",\n" +
                "            \"subtotal\": 262.98\n" +
                "        }\n" +
                "    ],\n" +
                "    \"POS单据-销售\": [\n" +
                "        {\n" +
                "            \"accountPeriod\": 0,\n" +
                "            \"address\": \"\",\n" +
                "            \"buyerMessage\": \"\",\n" +
                "            \"createTime\": \"2025-08-13 20:07:17\",\n" +
                "            \"customerName\": \"散客\",\n" +
                "            \"customerPhoneNumber\": \"\",\n" +
                "            \"debtMoney\": 0.00,\n" +
                "            \"depositBalance\": 0.00,\n" +
                "            \"expressCompany\": \"现场取货\",\n" +
                "            \"goodsAmount\": \"销售金额262.98/退货金额0\",\n" +
                "            \"goodsCount\": \"销售1/退货0\",\n" +
                "            \"goodsTotal\": \"销售1/退货0\",\n" +
                "            \"iOweCustomer\": 0.00,\n" +
                "            \"invoiceName\": \"散客\",\n" +
                "            \"orderAmount\": 262.98,\n" +
                "            \"orderRefundSubtotal\": \"退货数量：0；应退金额：0\",\n" +
                "            \"orderRemark\": \"\",\n" +
                "            \"orderSalesSubtotal\": \"销售数量：1；应收金额：262.98\",\n" +
                "            \"orderStatus\": \"待发货\",\n" +
                "            \"paidAmount\": 262.98,\n" +
                "            \"payableAmount\": 262.98,\n" +
                "            \"paymentMethod\": \"微信支付（262.98）\",\n" +
                "            \"phoneNumber\": \"\",\n" +
                "            \"posOrderNo\": \"P2508130000144\",\n" +
                "            \"preDeposit\": 0.00,\n" +
                "            \"printPerson\": \"打印测试\",\n" +
                "            \"printTime\": \"2025-08-13 20:07:21\",\n" +
                "            \"recipientName\": \"\",\n" +
                "            \"roundingAmount\": 0,\n" +
                "            \"sellerRemarks\": \"\",\n" +
                "            \"shippingFee\": 0,\n" +
                "            \"shop\": \"示例服饰店\",\n" +
                "            \"shopOrderNumber\": \"P2508130000144\",\n" +
                "            \"sourceType\": \"手动创建\",\n" +
                "            \"storeName\": \"示例服饰店\",\n" +
                "            \"systemOrderNumber\": \"M2508130000170\",\n" +
                "            \"tagList\": \"代客下单\",\n" +
                "            \"totalDiscount\": 100.0,\n" +
                "            \"warehouseName\": \"常用自发仓库\",\n" +
                "            \"waybillNo\": \"WL2508130000036\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"colorSpecification\": \"绘画吉伊卡哇;0.9床单六件套3斤羽丝春秋被\",\n" +
                "            \"discount\": \"100%\",\n" +
                "            \"goodsNum1\": 1,\n" +
                "            \"marketPrice\": 262.98,\n" +
                "            \"originalPrice\": 262.98,\n" +
                "            \"paymentMethod\": \"微信支付（262.98）\",\n" +
                "            \"salesColorSpecification\": \"绘画吉伊卡哇;0.9床单六件套3斤羽丝春秋被\",\n" +
                "            \"salesDiscount\": \"100%\",\n" +
                "            \"salesGoodsNum1\": 1,\n" +
                "            \"salesMarketPrice\": 262.98,\n" +
                "            \"salesOriginalPrice\": 262.98,\n" +
                "            \"salesPaymentMethod\": \"微信支付（262.98）\",\n" +
                "            \"salesSkuCode\": \"56129653\",\n" +
                "            \"salesSkuName\": \"新款吉伊卡哇正版授权全棉宿舍六件套学生床\",\n" +
                "            \"salesSpuCode\": \"吉伊卡哇正版授权全棉宿舍六件套1753975960\",\n" +
                "            \"salesStyleCode\": \"吉伊卡哇正版授权全棉宿舍六件套1753975960\",\n" +
                "            \"salesSubtotal\": 262.98,\n" +
                "            \"skuCode\": \"56129653\",\n" +
                "            \"skuName\": \"新款吉伊卡哇正版授权全棉宿舍六件套学生床\",\n" +
                "            \"spuCode\": \"吉伊卡哇正版授权全棉宿舍六件套1753975960\",\n" +
                "            \"styleCode\": \"吉伊卡哇正版授权全棉宿舍六件套1753975960\",\n" +
                "            \"subtotal\": 262.98\n" +
                "        }\n" +
                "    ]\n" +
                "}");
        // Sends the sample document to the printer through the same PrinterManager instance that
        // connectPrinter uses, so the test page goes to the printer the user connected.
        PrinterManager.getInstance().print((Activity) getContext(), printData);
    }

    /**
     * Called by the host, not by the view itself. It fills the device list, then tries to
     * reconnect to the last printer that connected successfully.
     */
    public void loadDevicesAndConnect() {
        loadBluetoothDevices(new GetBluetoothCallBack() {
            @Override
            public void onDevicesLoaded(ArrayList<BluetoothDeviceBean> findDevices) {
                // The list is filled before the auto-connect attempt, so the user can still choose
                // a device by hand when no saved device matches.
                listNew.setData(findDevices);
                // 尝试自动连接上次打印机
                BluetoothDataSaveBean savedDevice = ZJson.parseObject(SettingManager.getString("BluetoothDataSaveBean"), BluetoothDataSaveBean.class);
                if (savedDevice != null) {
                    // 找到并连接历史设备
                    BluetoothDeviceBean validDevice = findDeviceByAddress(savedDevice.value, findDevices);
                    // Connects only when the saved address is among the paired devices just
                    // loaded. A printer that has since been unpaired is ignored without any
                    // message.
                    if (validDevice != null) {
                        connectPrinter(validDevice);
                    }
                }
            }
        });
    }

    /**
     * 请求权限
     */
    public void requestLocationPermission(Activity actyct) {
        // The explanation dialog appears only the first time, because the flag is saved right
        // after it is shown. Later calls go straight to the permission check.
        if (!SettingManager.getBoolean("isFirstRequstLocationPermission")) {
            dialogView = ZPermissionMemoDialog.create(actyct).setMessage("权限说明：当您使用app时，会在扫描设置、打印设置访问您的定位权限。不授权上述权限时，不影响App的其它功能").show();
            SettingManager.putBoolean("isFirstRequstLocationPermission", true);
        }
        // The permissions come from PermissionCompat.getLocationPermissions. Dexter calls one of
        // the two listener methods below with the result.
        Dexter.withActivity(actyct)
                .withPermissions(PermissionCompat.getLocationPermissions())
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // When any requested permission is denied, a boolean setting is stored.
                        // The dialog itself keeps working either way.
                        if (!multiplePermissionsReport.areAllPermissionsGranted()) {
                            SettingManager.putBoolean("CAN_NOT_WRITE_EXTERNAL_STORAGE", true);
                        }
                        // The dialog is dismissed after the result arrives, so the explanation
                        // stays on screen while the system prompt is showing.
                        if (dialogView != null) {
                            dialogView.dismiss();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continues straight to the system prompt without showing a separate
                        // rationale. The memo dialog is dismissed at this point too.
                        permissionToken.continuePermissionRequest();
                        if (dialogView != null) {
                            dialogView.dismiss();
                        }
                    }
                }).check();
    }

    /**
     * Calls cancelDiscovery only when the adapter exists, and catches the SecurityException that
     * can be thrown when Bluetooth permissions are missing.
     */
    public void stopScan(){
        //停止扫描
        if (bluetoothAdapter != null) {
            try {
                bluetoothAdapter.cancelDiscovery();
            } catch (SecurityException e) {
                Logger.error("BlueTooth", "停止蓝牙扫描失败", e);
            }
        }
    }

    @OnClick({R.id.tv_sure, R.id.tv_back,R.id.tv_print_test,R.id.template_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.template_name:
                // The picker opens only when there are templates. Whatever the user picks is
                // passed to selectedTemplateModel.
                if (ListUtil.isListNotEmpty(templateModels)) {
                    BillOfDocumentSettleUtil.showLabelTemplateDialog(getContext(), templateModels, this::selectedTemplateModel);
                }
                break;
            case R.id.tv_print_test:
                // Both the test print and the confirm button check PrinterManager's shared
                // connection state, not a device chosen in this view. A printer connected
                // somewhere else in the app therefore also counts.
                if (PrinterManager.getInstance().isConnected()) {
                    printTestPage();
                } else {
                    ToastUtil.showTextToastAsync(getContext(), "请链接打印机机");
                }
                break;
            case R.id.tv_sure:
                if (PrinterManager.getInstance().isConnected()) {
                    if (callBackListener != null) {
                        // Hands over the current template, which is null when setTemplateModels
                        // was never called or found no usable entry.
                        callBackListener.onSure(selectedTemplate);
                    }
                } else {
                    ToastUtil.showTextToastAsync(getContext(), "请链接打印机机");
                }
                break;
            case R.id.tv_back:
                if (callBackListener != null) {
                    // Back always reaches the listener, whether or not a printer is connected.
                    callBackListener.onBack();
                }
                break;
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns the confirm and back callbacks into
     * no-ops.
     */
    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * A null or empty list is stored but leaves the current selection and the label untouched.
     * Only a non-empty list triggers the choice below.
     */
    public void setTemplateModels(ArrayList<LabelTemplateModel> templateModels) {
        this.templateModels = templateModels;
        if (ListUtil.isListNotEmpty(templateModels)) {
            // The id saved by the last selection, whether it came from this method or from the
            // picker.
            int saveTemplateId = SettingManager.getInt("saveTemplateId");
            selectedTemplate = null;
            for (LabelTemplateModel labelTemplateModel : templateModels) {
                // The match is checked before the default is applied, so a matching first entry is
                // chosen as a match. When several entries share the saved id, the last one wins.
                // For example, with ids [5, 8, 8] and saved id 8, the first pass picks 5 as the
                // default, the second pass picks the first 8, and the third pass picks the second
                // 8.
                if(labelTemplateModel != null && saveTemplateId == labelTemplateModel.getId()){
                    selectedTemplate = labelTemplateModel;
                }

                // This runs on the first pass, so the first entry becomes the default before later
                // entries get a chance to match and replace it. A selection left over from an
                // earlier call is cleared before the loop, so it is not kept when the new list has
                // no match. If the first entry is null and nothing matches, the selection stays null.
                if (selectedTemplate == null && templateModels.get(0) != null) {
                    selectedTemplate = templateModels.get(0);
                }
            }
            // Shows the chosen template and saves its id again, so that the fallback to the first
            // entry also becomes the stored choice for the next call.
            if(null != selectedTemplate){
                templateName.setText(selectedTemplate.getTemplateName());
                SettingManager.putInt("saveTemplateId", selectedTemplate.getId());
            }

        }
    }

    /**
     * Receives the picker's choice. The model is dereferenced directly, so the picker must pass a
     * non-null template. Both the label and the "saveTemplateId" setting are updated so that
     * setTemplateModels restores this choice next time.
     */
    private void selectedTemplateModel(LabelTemplateModel labelTemplateModel) {
        selectedTemplate = labelTemplateModel;
        templateName.setText(selectedTemplate.getTemplateName());
        SettingManager.putInt("saveTemplateId", selectedTemplate.getId());
    }

    /**
     * Implemented by the host. onSure runs only while a printer is connected and receives the
     * selected template, which may be null. onBack runs on every back tap.
     */
    public interface CallBackListener {
        void onSure(LabelTemplateModel bean);

        void onBack();
    }
}
