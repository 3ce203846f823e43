/*
 * Static helpers for a wholesale order screen: filling and watching money fields, picking and
 * uploading images, recognising an address from free text, printing an order, and opening
 * bottom-sheet pickers. The amount helpers work as a pair: bindAmountWatchers attaches focus
 * listeners that report a field code from 1 to 6 through FillEditTextCallBack, and the caller
 * passes that code back into autoFillAmount, which writes only that field and only while it is
 * empty. Network helpers go through ZData miners and call the given callbacks inside
 * TaskUtil.postMain runnables. Each picker dialog builds its content view, shows it, then
 * registers a listener that forwards the choice and dismisses the dialog. No state is kept between
 * calls.
 */
package com.pririvel.seller.view.wholesaleorderplacement;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.collection.ArrayMap;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.pririvel.seller.model.CustomerLevelModel;
import com.pririvel.seller.model.LabelConfigModel;
import com.pririvel.seller.model.LabelTemplateModel;
import com.pririvel.seller.model.LogisticsListModel;
import com.pririvel.seller.model.ReceiverModel;
import com.pririvel.seller.model.ReturnWarehouseListModel;
import com.pririvel.seller.model.UploadImageModel;
import com.pririvel.seller.service.WholesaleOrderPlacementMiners;
import com.pririvel.seller.view.wholesaleorderplacement.address.Address;
import com.pririvel.seller.view.wholesaleorderplacement.address.AreaEntity;
import com.pririvel.seller.view.wholesaleorderplacement.address.AutoAddressModel;
import com.pririvel.seller.view.wholesaleorderplacement.address.CityDialog;
import com.pririvel.seller.view.wholesaleorderplacement.print.SelectLabelTemplateView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.printer.models.KMPrintDataModel;
import com.jalrator.textile.common.tools.APKUtil;
import com.jalrator.textile.common.tools.AccuracyInputFilter;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.tools.PermissionCompat;
import com.jalrator.textile.common.ui.PermissionInterceptor;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and callback interfaces and has no fields, so each call works purely
 * on its arguments.
 */
public class BillOfDocumentSettleUtil {
    //******************************************************数据获取回调*************************************************************

    /**
     * @category 自动计算金额的回调接口
     */
    public interface FillEditTextCallBack {
        /**
         * Receives the code of the amount field that just gained focus: 1 order discount, 2 added
         * adjustment, 3 reduced adjustment, 4 postage, 5 other expenses, 6 discount amount. These
         * are the same codes autoFillAmount switches on.
         */
        void onFieldFocused(int amountType);
    }

    /**
     * @category 统计总金额回调接口
     */
    public interface AmountCallBack {
        /**
         * Receives an amount parsed from a watched field and already scaled to two decimals with
         * RoundingMode.UP, or 0.00 when the field was empty.
         */
        void onAmountChanged(BigDecimal totalAmount);
    }

    /**
     * @category 图片上传成功回调接口
     */
    public interface PicCallBack {
        /**
         * Receives the full image address built by parseUploadResult; with several images it is
         * called once for each upload whose response holds a model.
         */
        void onPicUploaded(String url);
    }

    /**
     * @category 自动填写地址的回调接口
     */
    public interface AddressCallBack {
        /**
         * Receives the Address produced by AutoAddressModel.ToAddress from the recognition
         * response; it is not called when the response holds no model.
         */
        void onAddressResult(Address address);
    }

    //******************************************************业务方法处理*************************************************************

    /**
     * @category 自动填充金额
     * @param subTotalAmount 商品总额
     * @param amountType 金额类型标识
     * @param totalAmount 订单总金额
     * @param orderDiscount 整单折扣
     * @param orderAdjustmentAdd 增加调整费
     * @param orderAdjustmentRes 减少调整费
     * @param postFee 邮费
     * @param otherExpenses 其他费用
     * @param discount 优惠金额
     */
    public static void autoFillAmount(BigDecimal subTotalAmount,
                                      int amountType,
                                      final BigDecimal totalAmount,
                                      EditText orderDiscount,
                                      EditText orderAdjustmentAdd,
                                      EditText orderAdjustmentRes,
                                      EditText postFee,
                                      EditText otherExpenses,
                                      EditText discount,
                                      EditText costFee) {
        // All six editable amount fields are read up front so that each case can subtract the
        // other five; costFee is not read here.
        String scaleDiscount = orderDiscount.getText().toString().trim();
        String scaleOrderAdjustmentAdd = orderAdjustmentAdd.getText().toString().trim();
        String scaleOrderAdjustmentRes = orderAdjustmentRes.getText().toString().trim();
        String scalePostFee = postFee.getText().toString().trim();
        String scaleOtherExpenses = otherExpenses.getText().toString().trim();
        String scaleDiscountAmount = discount.getText().toString().trim();
        // Empty fields count as 0.00, and each value is scaled to two decimals rounding away from
        // zero, so "1.231" becomes 1.24 and "-1.231" becomes -1.24. Any other non-numeric text
        // makes new BigDecimal throw NumberFormatException, which this method does not catch, so
        // each field must hold empty or numeric text.
        BigDecimal bigDecimalEts = new BigDecimal(StringUtil.isEmpty(scaleDiscount) ? "0.00" : scaleDiscount).setScale(2, RoundingMode.UP);
        BigDecimal bigDecimalOaa = new BigDecimal(StringUtil.isEmpty(scaleOrderAdjustmentAdd) ? "0.00" : scaleOrderAdjustmentAdd).setScale(2, RoundingMode.UP);
        BigDecimal bigDecimalOar = new BigDecimal(StringUtil.isEmpty(scaleOrderAdjustmentRes) ? "0.00" : scaleOrderAdjustmentRes).setScale(2, RoundingMode.UP);
        BigDecimal bigDecimalSf = new BigDecimal(StringUtil.isEmpty(scalePostFee) ? "0.00" : scalePostFee).setScale(2, RoundingMode.UP);
        BigDecimal bigDecimalOe = new BigDecimal(StringUtil.isEmpty(scaleOtherExpenses) ? "0.00" : scaleOtherExpenses).setScale(2, RoundingMode.UP);
        BigDecimal bigDecimalDa = new BigDecimal(StringUtil.isEmpty(scaleDiscountAmount) ? "0.00" : scaleDiscountAmount).setScale(2, RoundingMode.UP);
        // Only the field named by amountType is written, and only while it is empty, so a value
        // the user typed is never overwritten; codes outside 1 to 6 change nothing. Example: total
        // 100.00, added 5.00, reduced 3.00, postage 10.00, other 2.00, discount amount empty,
        // amountType 6 gives 100 - 0 - 5 - 3 - 10 - 2 = 80.00 in discount. The result goes
        // negative when the other fields exceed the total, e.g. total 10 and postage 15 fill
        // -5.00.
        switch (amountType) {
            case 1:
                if (StringUtil.isEmpty(scaleDiscount)) {
                    // Only the order discount case depends on the goods subtotal: with a null or
                    // non-positive subtotal it writes 0.00 instead of the remainder, so subtotal 0
                    // and total 50.00 still fill 0.00.
                    if (subTotalAmount != null && subTotalAmount.compareTo(new BigDecimal("0.00")) > 0) {
                        BigDecimal scaleAmount = totalAmount.subtract(bigDecimalOaa)
                                .subtract(bigDecimalOar)
                                .subtract(bigDecimalSf)
                                .subtract(bigDecimalOe)
                                .subtract(bigDecimalDa);
                        // The remainder is rounded again with RoundingMode.UP, which only matters
                        // when totalAmount has more than two decimals; for example 80.001 is
                        // written as 80.01.
                        orderDiscount.setText(scaleAmount.setScale(2, RoundingMode.UP).toString());
                    } else {
                        orderDiscount.setText("0.00");
                    }
                }

                break;

            case 2:
                if (StringUtil.isEmpty(scaleOrderAdjustmentAdd)) {
                    // Case 2 computes the same remainder with the order discount subtracted in
                    // place of the added adjustment, and cases 3 to 6 each leave out their own
                    // field in the same way. The filled field plus the other five therefore add up
                    // to the total, apart from the final rounding.
                    BigDecimal scaleAmount = totalAmount.subtract(bigDecimalEts)
                            .subtract(bigDecimalOar)
                            .subtract(bigDecimalSf)
                            .subtract(bigDecimalOe)
                            .subtract(bigDecimalDa);
                    orderAdjustmentAdd.setText(scaleAmount.setScale(2, RoundingMode.UP).toString());

                }
                break;

            case 3:
                if (StringUtil.isEmpty(scaleOrderAdjustmentRes)) {
                    BigDecimal scaleAmount = totalAmount.subtract(bigDecimalEts)
                            .subtract(bigDecimalOaa)
                            .subtract(bigDecimalSf)
                            .subtract(bigDecimalOe)
                            .subtract(bigDecimalDa);
                    orderAdjustmentRes.setText(scaleAmount.setScale(2, RoundingMode.UP).toString());
                }
                break;

            case 4:
                if (StringUtil.isEmpty(scalePostFee)) {
                    BigDecimal scaleAmount = totalAmount.subtract(bigDecimalEts)
                            .subtract(bigDecimalOaa)
                            .subtract(bigDecimalOar)
                            .subtract(bigDecimalOe)
                            .subtract(bigDecimalDa);
                    postFee.setText(scaleAmount.setScale(2, RoundingMode.UP).toString());
                }
                break;

            case 5:
                if (StringUtil.isEmpty(scaleOtherExpenses)) {
                    BigDecimal scaleAmount = totalAmount.subtract(bigDecimalEts)
                            .subtract(bigDecimalOaa)
                            .subtract(bigDecimalOar)
                            .subtract(bigDecimalSf)
                            .subtract(bigDecimalDa);
                    otherExpenses.setText(scaleAmount.setScale(2, RoundingMode.UP).toString());
                }
                break;

            case 6:
                if (StringUtil.isEmpty(scaleDiscountAmount)) {
                    BigDecimal scaleAmount = totalAmount.subtract(bigDecimalEts)
                            .subtract(bigDecimalOaa)
                            .subtract(bigDecimalOar)
                            .subtract(bigDecimalSf)
                            .subtract(bigDecimalOe);
                    discount.setText(scaleAmount.setScale(2, RoundingMode.UP).toString());
                }
                break;
        }
    }

    /**
     * @categroy 解析图片上传的返回结果
     */
    private static void parseUploadResult(DataMiner miner, final Context context, final PicCallBack picCallBack) {
        // The cast assumes the miner came from the uploadFile request in uploadImages; any other
        // miner data throws ClassCastException.
        WholesaleOrderPlacementMiners.UploadImageEntity request = (WholesaleOrderPlacementMiners.UploadImageEntity) miner.getData();
        final UploadImageModel uploadImageModel = request.getResponseData();
        // A null response model produces no callback, so the caller gets no signal for that image.
        if (uploadImageModel != null) {
            String fullPath;
            // Debuggable builds put the test image host in front of the returned path, and other
            // builds put the production host there. The prefix is joined directly to getFullPath
            // without adding or removing separators.
            if (APKUtil.isDebuggable(context)) {
                fullPath = "http://images-test.example/" + uploadImageModel.getFullPath();
            } else {
                fullPath = "http://images.example/" + uploadImageModel.getFullPath();
            }
            if (picCallBack != null) {
                picCallBack.onPicUploaded(fullPath);
            }

        }
    }

    /**
     * @categroy 请求智能地址识别结果
     */
    private static void requestAutoAddress(final Context context, String content, final AddressCallBack listener) {
        // Sends the free text to the address recognition request. The response is handled inside a
        // TaskUtil.postMain runnable, so the cast and the listener call run in that posted
        // runnable rather than directly in the observer callback.
        ZData.getFactory(WholesaleOrderPlacementMiners.class)
                .getAutoAddress(content, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                // The cast assumes the miner came from getAutoAddress; a null
                                // response model ends the handler without calling the listener.
                                WholesaleOrderPlacementMiners.AutoAddressEntity autoAddressEntity = (WholesaleOrderPlacementMiners.AutoAddressEntity) dataMiner.getData();
                                AutoAddressModel autoAddressModel = autoAddressEntity.getResponseData();
                                if (autoAddressModel != null) {
                                    Address address = autoAddressModel.ToAddress();
                                    if (listener != null) {
                                        listener.onAddressResult(address);
                                    }
                                }
                            }
                        });
                    }

                    // Errors are not handled here: the observer returns false and the listener is
                    // never called, so the caller hears nothing about a failed recognition.
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).showLoading(context).setShowLoading(false).execute();
    }

    //********************************************************界面的创建**************************************************************
    /**
     * @param context 上下文，必须是Activity
     * @category 打开图片选择器
     * @param requestCode 跳转的意图请求码
     */
    public static void openImagePicker(final int maxCount, final Context context, final int requestCode) {
        // The context is cast to Activity here and again in each callback, so passing any other
        // Context throws ClassCastException.
        String[] permissions = PermissionCompat.getPermissions();
        final Activity activity = (Activity) context;
        // The interceptor receives the text that explains the camera and storage permissions;
        // unchecked() is called before request, and the picker opens only from onGranted.
        XXPermissions.with(activity)
                .permission(permissions)
                .interceptor(new PermissionInterceptor(activity,
                        "权限使用说明：\n相机权限:用于拍照,录制视频等场景\n存储权限:用于保存图片等场景"))
                .unchecked()
                .request(new OnPermissionCallback() {

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user has refused permanently, so the toast sends
                        // the user to the system settings instead of only reporting the failure.
                        if (never) {
                            ToastUtil.showTextToast((Activity) context, "请在设置中开启应用权限");
                        } else {
                            ToastUtil.showTextToast((Activity) context, "获取权限失败");
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                        // The picker starts only when every requested permission was granted; a
                        // partial grant shows a toast and opens nothing.
                        if (all) {
                            // The app directories are prepared before the picker launches. The
                            // chained calls pass maxCount, and the last call receives the activity
                            // and the caller's requestCode.
                            FileTools.initDirectories("SellerApp");
                            Phoenix.e()
                                    .H(PhoenixOption.w)
                                    .h(1)
                                    .C(maxCount)
                                    .E(0)
                                    .F(4)
                                    .g(true)
                                    .d(true)
                                    .c(true)
                                    .f(true)
                                    .a(1024)
                                    .b(2018)
                                    .I(160)
                                    .J(160)
                                    .e(false)
                                    .K(0)
                                    .D(10000)
                                    .G((Activity) context, 1, requestCode);
                        } else {
                            ToastUtil.showTextToast(((Activity) context), "获取部分权限成功，但部分权限未正常授予");
                        }
                    }
                });
    }

    /**
     * @category 上传相册选择照片的图片到七牛云中
     */
    public static void uploadImages(List<MediaEntity> mMediaEntity, final Context context, final PicCallBack picCallBack) {

        // Each non-null entry starts its own upload request with its own loading message, so
        // picCallBack can fire once per image; null entries are skipped.
        for (int i = 0; i < mMediaEntity.size(); i++) {
            final MediaEntity media = mMediaEntity.get(i);
            if (media != null) {
                String path = media.getLocalPath();
                // Each file is sent with the image/jpeg type whatever its real format, and is
                // built from the entity's local path.
                UploadFile file = new UploadFile("image/jpeg", new File(path));
                ZData.getFactory(WholesaleOrderPlacementMiners.class)
                        .uploadFile("QINIU", file, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(final DataMiner miner) {
                                // Both the success path and the error path parse the result inside
                                // a TaskUtil.postMain runnable, so picCallBack is only invoked
                                // from a posted runnable.
                                TaskUtil.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        parseUploadResult(miner, context, picCallBack);
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(final DataMiner miner, final DataMiner.DataMinerError errorMsg) {
                                TaskUtil.postMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        // An error callback whose error code is 0 is still parsed
                                        // as a result and can yield an address; any other code is
                                        // dropped without notice, and false is returned either
                                        // way.
                                        if (errorMsg.getErrorCode() == 0) {
                                            parseUploadResult(miner, context, picCallBack);
                                        }
                                    }
                                });
                                return false;
                            }
                        }).showLoading(context, "正在上传图片请稍后...").execute();
            }
        }
    }

    //********************************************************界面的创建**************************************************************

    /**
     * @category 创建选择城市的dialog
     */
    public static CityDialog createCityDialog(Context context, CityDialog.Callback callback){
        // The callback is attached before loadCities, so it is in place whenever the dialog
        // reports a choice. The dialog is returned without being shown, and the caller decides
        // when to display it.
        CityDialog cityDialog = new CityDialog(context);
        cityDialog.setCallback(callback);
        cityDialog.loadCities();
        return cityDialog;
    }

    /**
     * @category 输入框监听器
     */
    public static void bindAmountWatchers(EditText totalAmount,
                                          EditText orderDiscount,
                                          EditText orderAdjustmentAdd,
                                          EditText orderAdjustmentRes,
                                          EditText postFee,
                                          EditText otherExpenses,
                                          EditText discount,
                                          EditText costFee,
                                          final AmountCallBack amountCallBack,
                                          final AmountCallBack callBack,
                                          final FillEditTextCallBack editTextCallBack) {

        // Seven fields get the accuracy filter; the text in costFee is checked only by the parse
        // inside its watcher.
        AccuracyInputFilter.addAccuracyFilter(totalAmount);
        AccuracyInputFilter.addAccuracyFilter(orderDiscount);
        AccuracyInputFilter.addAccuracyFilter(orderAdjustmentAdd);
        AccuracyInputFilter.addAccuracyFilter(orderAdjustmentRes);
        AccuracyInputFilter.addAccuracyFilter(postFee);
        AccuracyInputFilter.addAccuracyFilter(otherExpenses);
        AccuracyInputFilter.addAccuracyFilter(discount);
        // costFee drives amountCallBack while totalAmount drives callBack, so the two
        // AmountCallBack parameters must not be swapped. addTextChangedListener adds rather than
        // replaces, so calling this method twice makes each change report twice.
        costFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or whitespace text is reported as 0.00. Text that cannot be parsed, such
                // as a lone "." or "-", returns early without a callback, so the last reported
                // value stays as the caller's value.
                if (s == null) {
                    return;
                }
                String amount =StringUtil.isNotEmpty(s.toString().trim()) ? s.toString().trim() : "0.00";
                BigDecimal value;
                try {
                    value = new BigDecimal(amount).setScale(2, RoundingMode.UP);
                } catch (NumberFormatException e) {
                    return;
                }
                if (amountCallBack != null) {
                    amountCallBack.onAmountChanged(value);
                }
            }
        });

        totalAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // Same parse as the costFee watcher except that emptiness is tested before
                // trimming; for example "12.345" is reported as 12.35.
                String scaleAmount =StringUtil.isNotEmpty(s.toString()) ? s.toString().trim() : "0.00";
                BigDecimal value;
                try {
                    value = new BigDecimal(scaleAmount).setScale(2, RoundingMode.UP);
                } catch (NumberFormatException e) {
                    return;
                }
                if (callBack != null) {
                    callBack.onAmountChanged(value);
                }
            }
        });
        // setOnFocusChangeListener replaces any listener already on the field. The callback fires
        // only when focus is gained, not when it is lost, and passes 1 for the order discount
        // field.
        orderDiscount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (editTextCallBack != null) {
                        editTextCallBack.onFieldFocused(1);
                    }
                }
            }
        });

        // The remaining fields follow the same pattern with codes 2 to 6 in this order, matching
        // the cases of autoFillAmount.
        orderAdjustmentAdd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (editTextCallBack != null) {
                        editTextCallBack.onFieldFocused(2);
                    }
                }
            }
        });

        orderAdjustmentRes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (editTextCallBack != null) {
                        editTextCallBack.onFieldFocused(3);
                    }
                }
            }
        });

        postFee.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (editTextCallBack != null) {
                        editTextCallBack.onFieldFocused(4);
                    }
                }
            }
        });

        otherExpenses.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (editTextCallBack != null) {
                        editTextCallBack.onFieldFocused(5);
                    }
                }
            }
        });

        discount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (editTextCallBack != null) {
                        editTextCallBack.onFieldFocused(6);
                    }
                }
            }
        });
    }

    /**
     * @category 打印订单
     */
    public static void printOrder(final Context context,
                                  final String modelId,
                                  String posOrderNo) {
        // The request asks for one unmerged order: mergeFlag is false, the template id is modelId,
        // and the order list holds only posOrderNo.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("mergeFlag", false);
        arrayMap.put("modelId", modelId);
        List<String> posOrderNos = new ArrayList<>();
        posOrderNos.add(posOrderNo);
        arrayMap.put("posOrderNoList", posOrderNos);
        ZData.getFactory(WholesaleOrderPlacementMiners.class)
                .printOrder(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                WholesaleOrderPlacementMiners.PrintEntity entity = (WholesaleOrderPlacementMiners.PrintEntity) dataMiner.getData();
                                // The response data here is a String and goes to the print model
                                // as render data without being parsed.
                                String responseData = entity.getResponseData();
                                KMPrintDataModel model = new KMPrintDataModel();
                                // The template id string is converted with NumberUtil.parseInt for
                                // the print model. The context must be an Activity because of the
                                // cast passed to print.
                                model.setTemplateId(NumberUtil.parseInt(modelId));
                                model.setRenderData(responseData);
                                PrinterManager.getInstance().print((Activity) context, model);
                            }
                        });
                    }

                    // Failures are not handled here: nothing is printed, and this method has no
                    // callback through which to report the failure.
                    @Override
                    public boolean onDataError(final DataMiner miner, final DataMiner.DataMinerError errorMsg) {
                        return false;
                    }
                })
                .execute();
    }


    /*******************************************************地址界面***********************************************************/

    /**
     * @category 展示自动识别的地址
     */
    public static void showRecognitionDialog(final Context context, final AddressCallBack listener) {
        // setCancelable(false) is set on the dialog, so closing it is left to the OK and cancel
        // buttons registered below.
        final RecognitionAddressView recognitionAddressView = new RecognitionAddressView(context);
        final ZAlertDialog dialog = ZAlertDialog.create(context)
                .setTitle("智能识别")
                .addContentView(recognitionAddressView);
        dialog.setCancelable(false)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = recognitionAddressView.getContent();
                        // Blank input keeps the dialog open and shows a toast. Otherwise the
                        // dialog is dismissed before the request starts, so the recognition result
                        // arrives after the dialog has closed.
                        if (StringUtil.isBlank(content)) {
                            ToastUtil.showTextToast(context, "请填写信息");
                            return;
                        }
                        dialog.dismiss();
                        fetchAddress(context, content, listener);
                        return;
                    }
                })
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * A package-private entry to the recognition request that lets other classes in this package
     * run it without the dialog.
     */
    static void fetchAddress(final Context context, String content, final AddressCallBack listener) {
        requestAutoAddress(context,content,listener);
    }

    /*********************************************************模板选择弹框****************************************************************/
    /**
     * @category 打印模版选择弹框
     */
    public static void showLabelTemplateDialog(Context context,
                                               ArrayList<LabelTemplateModel> data,
                                               final SelectLabelTemplateView.StatisticsListener listener) {
        // The data is set before the dialog is shown. The listener is registered after show()
        // because it needs the shown dialog to dismiss; it forwards the choice first and dismisses
        // second.
        final SelectLabelTemplateView selectLabelTemplateView = new SelectLabelTemplateView(context);
        selectLabelTemplateView.setData(data);
        final DialogView dialog = ZAlertBottomDialog.create(context)
                .setTitle("打印模版")
                .addContentView(selectLabelTemplateView)
                .hideButtons()
                .showCloseButton()
                .show();
        selectLabelTemplateView.setStatisticsListener(new SelectLabelTemplateView.StatisticsListener() {
            @Override
            public void onTemplateSelected(LabelTemplateModel labelTemplateModel) {
                if (listener != null) {
                    listener.onTemplateSelected(labelTemplateModel);
                }
                dialog.dismiss();
            }
        });
    }

    /**********************************************物流配送方式************************************************************************/
    /**
     * @category 显示物流配送方式
     */
    public static void showLogisticsDialog(Context context, AreaEntity addressBean, int bservicesId, final SelectLogisticsView.StatisticsListener listener) {
        final SelectLogisticsView selectLogisticsView = new SelectLogisticsView(context);
        // addressBean must be non-null because its id is read at once; the other constant
        // arguments are passed unchanged to loadLogistics.
        selectLogisticsView.loadLogistics(addressBean.id, 0.0,bservicesId,0,0);
        final DialogView dialog = ZAlertBottomDialog.create(context)
                .setTitle("选择快递方式")
                .addContentView(selectLogisticsView)
                .hideButtons()
                .showCloseButton()
                .show();
        selectLogisticsView.setStatisticsListener(new SelectLogisticsView.StatisticsListener() {
            @Override
            public void onLogisticsSelected(LogisticsListModel data) {
                if(listener !=null){
                    listener.onLogisticsSelected(data);
                }
                dialog.dismiss();
            }
        });
    }

    /**********************************************************************订单模式************************************************************/

    /**
     * @category 显示选择订单模式的
     */
    public static void showOrderModeDialog(Context context,int type,
            final SelectOrderModeView.StatisticsListener listener) {
        // With type 0 the mode codes are [2, 1, 0], so there are three options and the extra one
        // comes first; any other type gives only [1, 0].
        final SelectOrderModeView selectOrderModeView = new SelectOrderModeView(context);
        ArrayList<CustomerLevelModel> mDatas =new ArrayList<>();
        if(type==0){
            CustomerLevelModel customerLevelModel =new CustomerLevelModel("开单并发货",2);
            mDatas.add(customerLevelModel);
        }
        mDatas.add(new CustomerLevelModel("开单并审核",1));
        mDatas.add(new CustomerLevelModel("仅开单",0));
        selectOrderModeView.setData(mDatas);
        final DialogView dialog = ZAlertBottomDialog.create(context)
                .setTitle("开单模式")
                .addContentView(selectOrderModeView)
                .hideButtons()
                .showCloseButton()
                .show();
        selectOrderModeView.setStatisticsListener(new SelectOrderModeView.StatisticsListener() {
            @Override
            public void onModeSelected(CustomerLevelModel mode) {
                if (listener != null) {
                    listener.onModeSelected(mode);
                }
                dialog.dismiss();
            }
        });
    }

    /*****************************************************************订单标签聚合到一起********************************************************/
    /**
     * @category 显示订单标签
     */
    public static void showOrderTagDialog(Context context,
                                          ArrayList<LabelConfigModel> labelConfigModels,
                                          final SelectOrderTagView.StatisticsListener listener) {
        // Back and confirm both forward to the listener and then dismiss, so the caller gets a
        // callback from either button before the dialog closes.
        final SelectOrderTagView selectOrderTagView = new SelectOrderTagView(context);
        selectOrderTagView.setSelectList(labelConfigModels);
        final DialogView dialog = ZAlertBottomDialog.create(context)
                .setTitle("选择标签")
                .addContentView(selectOrderTagView)
                .hideButtons()
                .showCloseButton()
                .show();
        selectOrderTagView.setStatisticsListener(new SelectOrderTagView.StatisticsListener() {
            @Override
            public void onBackClick() {
                if (listener != null) {
                    listener.onBackClick();
                }
                dialog.dismiss();
            }

            @Override
            public void onSureClick(ArrayList<LabelConfigModel> mSelectTags) {
                if (listener != null) {
                    listener.onSureClick(mSelectTags);
                }
                dialog.dismiss();
            }
        });
    }

    /******************************************************************订单支付方式*********************************************************/

    /**
     * @category 显示订单支付方式
     */
    public static void showPaymentModeDialog(Context context,
                                             final SelectOrderModeView.StatisticsListener listener) {
        // Reuses the order mode view and its listener type for payment, so callers receive a
        // CustomerLevelModel with code 0 or 1 through onModeSelected.
        final SelectOrderModeView selectOrderModeView = new SelectOrderModeView(context);
        ArrayList<CustomerLevelModel> mDatas =new ArrayList<>();
        mDatas.add(new CustomerLevelModel("线上支付",0));
        mDatas.add(new CustomerLevelModel("线下支付",1));
        selectOrderModeView.setData(mDatas);
        final DialogView dialog = ZAlertBottomDialog.create(context)
                .setTitle("支付形式")
                .addContentView(selectOrderModeView)
                .hideButtons()
                .showCloseButton()
                .show();
        selectOrderModeView.setStatisticsListener(new SelectOrderModeView.StatisticsListener() {
            @Override
            public void onModeSelected(CustomerLevelModel mode) {
                if (listener != null) {
                    listener.onModeSelected(mode);
                }
                dialog.dismiss();
            }
        });
    }

    /******************************************************************选择收件人*********************************************************/

    /**
     * @category 选择收件人
     */
    public static void showReceiverDialog(Context context,
                                          String keyWords,
                                          final SelectReceiverView.StatisticsListener listener) {
        final SelectReceiverView selectReceiverView = new SelectReceiverView(context);
        // The search starts with keyWords before the dialog is shown, so results can load while
        // the sheet opens.
        selectReceiverView.search(keyWords,"");
        final DialogView dialog = ZAlertBottomDialog.create(context)
                .setTitle("选择收件人")
                .addContentView(selectReceiverView)
                .hideButtons()
                .showCloseButton()
                .show();
        selectReceiverView.setStatisticsListener(new SelectReceiverView.StatisticsListener() {
            @Override
            public void onSelect(ReceiverModel.RecordsBean receiverModel) {
                if (listener != null) {
                    listener.onSelect(receiverModel);
                }
                dialog.dismiss();
            }
        });
    }

    /******************************************************************选择仓库************************************************************/

    /**
     * @category 选择仓库
     */
    public static void showReturnWarehouseDialog(Context context,
                                                 final SelectReturnWarehouseView.StatisticsListener listener) {
        // No data is passed in and the view is shown as constructed; a selection is forwarded
        // first, then the dialog is dismissed.
        final SelectReturnWarehouseView selectReturnWarehouseView = new SelectReturnWarehouseView(context);
        final DialogView dialog = ZAlertBottomDialog.create(context)
                .setTitle("选择仓库")
                .addContentView(selectReturnWarehouseView)
                .hideButtons()
                .showCloseButton()
                .show();
        selectReturnWarehouseView.setStatisticsListener(new SelectReturnWarehouseView.StatisticsListener() {
            @Override
            public void onSelect(ReturnWarehouseListModel warehouseListModel) {
                if (listener != null) {
                    listener.onSelect(warehouseListModel);
                }
                dialog.dismiss();
            }
        });
    }
}
