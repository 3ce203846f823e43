/*
 * Collects the data needed to open a company account: the user photographs or picks an ID card
 * front, an ID card back and a business licence, and each image is uploaded to its own OCR request
 * whose reply stores a remote URL and fills form fields. Control runs from a click, through
 * requestPermissionsAndPick (which records the slot in uploadType), to the picker, then
 * onActivityResult (which reads uploadType back to choose the upload method), then the upload, and
 * on failure to a retry dialog that restarts the same chain. The three URL fields are the shared
 * proof that an upload succeeded; clearImage empties them and submitAccount refuses to go on while
 * any is empty. After the SMS code is requested and all fields pass, submission is handed to
 * OpenAccountDialog, and the activity finishes on success.
 */
package com.pririvel.seller.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.guoxiaoxing.phoenix.core.listener.ImageLoader;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.pririvel.seller.R;
import com.pririvel.seller.dialog.OpenAccountDialog;
import com.pririvel.seller.model.CardBackOcrModel;
import com.pririvel.seller.model.CardFrontOcrModel;
import com.pririvel.seller.model.LicenseOcrModel;
import com.pririvel.seller.model.SubmitCardModel;
import com.pririvel.seller.service.CommonUtilMiners;
import com.pririvel.seller.user.service.AccountMiners;
import com.pririvel.seller.user.view.SendCodeCommonView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.FileTools;
import com.jalrator.textile.common.tools.GifSizeFilter;
import com.jalrator.textile.common.tools.PermissionCompat;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZPermissionMemoDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.io.File;
import java.util.List;

/**
 * 企业账户
 */
public class CompanyOpenAccountActivity extends TitleBarActivity {
    @BindView(R.id.iv_id_car_back)
    ZImageView ivIdCarBack;
    @BindView(R.id.et_unified_credit_code)
    EditText etUnifiedCreditCode;
    @BindView(R.id.et_licence_name)
    EditText etLicenceName;
    @BindView(R.id.et_legal_person_name)
    EditText etLegalPersonName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_phone_no)
    EditText etPhoneNo;
    @BindView(R.id.et_message_code)
    EditText etMessageCode;
    @BindView(R.id.iv_id_car_front)
    ZImageView ivIdCarFront;
    @BindView(R.id.iv_business_licence)
    ZImageView ivBusinessLicence;
    @BindView(R.id.iv_delete_id_car_back)
    ImageView ivDeleteIdCarBack;
    @BindView(R.id.iv_delete_id_car_front)
    ImageView ivDeleteIdCarFront;
    @BindView(R.id.delete_business_licence)
    ImageView deleteBusinessLicence;
    @BindView(R.id.iv_add_id_car_back)
    ImageView ivAddIdCarBack;
    @BindView(R.id.iv_add_id_car_front)
    ImageView ivAddIdCarFront;
    @BindView(R.id.iv_add_business_licence)
    ImageView ivAddBusinessLicence;
    @BindView(R.id.tv_get_code)
    SendCodeCommonView tvGetCode;
    /**
     * Retry dialog shared by all three upload slots; built on the first recognition error and
     * reused afterwards.
     */
    private ZTipDialog tipDialog;
    /**
     * Image type the error dialog's retake button picks for; updated on every error.
     */
    private int retakeType;
    /**
     * Remote URLs returned by the OCR uploads; each is set only after a successful recognition and
     * reset to an empty string by clearImage.
     */
    private String idCardFrontUrl, idCardBackUrl, businessLicenceUrl;
    /**
     * Slot chosen before the picker opens (1 ID front, 2 ID back, 3 business licence);
     * onActivityResult reads it to route the picked image, so it must be set before the picker is
     * launched.
     */
    private int uploadType;
    private DialogView permissionMemoDialog;
    /**
     * Defaults to "2" but parseIntent overwrites it with the intent extra, which is null when the
     * extra is absent.
     */
    private String accountType = "2";

    /**
     * Puts the account type under the "accountType" key that parseIntent reads back.
     */
    public static Intent newIntent(Context context, String accountType) {
        Intent intent = new Intent(context, CompanyOpenAccountActivity.class);
        intent.putExtra("accountType", accountType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_open_account);
        setTitle("开通账户");
        ButterKnife.bind(this, this);
        // The ID number field accepts only the characters in the can_only_input_number_alphabet
        // string resource; overriding getInputType replaces DigitsKeyListener's numeric input type
        // with the visible-password variation, so letters can be typed alongside digits.
        etIdCard.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
            }

            @Override
            protected char[] getAcceptedChars() {
                return getResources().getString(R.string.can_only_input_number_alphabet).toCharArray();
            }
        });
        // Registers a loader whose callback loads the given URL into the given view with Glide,
        // ignoring the placeholder argument.
        Phoenix.b().b(new ImageLoader() {
            @Override
            public void a(Context context, ImageView imageView, String url, int placeholder) {
                Glide.with(context).load(url).into(imageView);
            }
        });
    }

    @Override
    protected void parseIntent(Intent intent) {
        accountType = intent.getStringExtra("accountType");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void saveExtraState(Bundle outState) {

    }

    /**
     * One handler for all form clicks; the numbers passed on (1 ID front, 2 ID back, 3 licence)
     * are the same slot codes used by uploadType, clearImage and showRecognitionError.
     */
    @OnClick({R.id.iv_add_business_licence, R.id.delete_business_licence, R.id.iv_business_licence, R.id.tv_get_code,
            R.id.tv_sure, R.id.iv_add_id_car_front, R.id.iv_delete_id_car_front, R.id.iv_id_car_front,
            R.id.iv_add_id_car_back, R.id.iv_delete_id_car_back, R.id.iv_id_car_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_business_licence://添加营业执照
                requestPermissionsAndPick(3);
                break;
            case R.id.delete_business_licence:
                clearImage(3);
                break;
            // Tapping a thumbnail opens a preview only when an image is set; after clearImage the
            // uri is "" and the tap does nothing.
            case R.id.iv_business_licence:
                if (StringUtil.isNotEmpty(ivBusinessLicence.getImageUri())) {
                    startActivity(PreviewImageActivity.createSingleImageIntent(CompanyOpenAccountActivity.this, ivBusinessLicence.getImageUri()));
                }
                break;
            case R.id.tv_get_code://获取验证码
                sendVerifyCode();
                break;
            case R.id.tv_sure://提交开户信息
                submitAccount();
                break;
            case R.id.iv_add_id_car_front://添加身份证正面
                requestPermissionsAndPick(1);
                break;
            case R.id.iv_delete_id_car_front:
                clearImage(1);
                break;
            case R.id.iv_id_car_front:
                if (StringUtil.isNotEmpty(ivIdCarFront.getImageUri())) {
                    startActivity(PreviewImageActivity.createSingleImageIntent(CompanyOpenAccountActivity.this, ivIdCarFront.getImageUri()));
                }
                break;
            case R.id.iv_add_id_car_back://添加身份证背面
                requestPermissionsAndPick(2);
                break;
            case R.id.iv_delete_id_car_back:
                clearImage(2);
                break;
            case R.id.iv_id_car_back:
                if (StringUtil.isNotEmpty(ivIdCarBack.getImageUri())) {
                    startActivity(PreviewImageActivity.createSingleImageIntent(CompanyOpenAccountActivity.this, ivIdCarBack.getImageUri()));
                }
                break;
        }
    }


    /**
     * @desc 发送验证码
     */
    private void sendVerifyCode() {
        // Only emptiness is checked here; the number's format is left to the server.
        String phoneStr = etPhoneNo.getText().toString().trim();
        if (StringUtil.isEmpty(phoneStr)) {
            ToastUtil.showTextToast(CompanyOpenAccountActivity.this, getString(R.string.open_account_input_phone));
            return;
        }
        // The button is marked as sending before the request runs, and the button itself is passed
        // to the request as its observer; the observer given here does nothing on success or
        // error.
        tvGetCode.markSending(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner jsonDataMiner) {

            }

            @Override
            public boolean onDataError(DataMiner jsonDataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        ZData.getFactory(AccountMiners.class).getPhoneCode(phoneStr, "9", "", tvGetCode).execute();
    }

    /**
     * @desc 上传身份证正面照片
     */
    private void uploadIdCardFront(final String filePath, final Uri uri) {
        // The local path comes from either the picker's file path or its uri; when neither
        // resolves, the method returns without upload, toast or dialog.
        final String imagePath = ImageUtil.getImagePath(CompanyOpenAccountActivity.this, filePath, uri);
        if (StringUtil.isNotEmpty(imagePath)) {
            DataMiner dm = ZData.getFactory(CommonUtilMiners.class).uploadCardFrontOcr(new UploadFile("multipart/form-data", new File(imagePath)), new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner jsonDataMiner) {
                    // Posted to the main thread because the views and form fields are updated from
                    // this callback.
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtilMiners.CardFrontOcrEntity result = (CommonUtilMiners.CardFrontOcrEntity) jsonDataMiner.getData();
                            // The URL is stored and the add icon swapped for the delete icon only
                            // when both the entity and its model are non-null; otherwise the slot
                            // stays empty and submitAccount will still block.
                            if (result != null) {
                                CardFrontOcrModel cardFrontOcrModel = result.getResponseData();
                                if (cardFrontOcrModel != null) {
                                    idCardFrontUrl = cardFrontOcrModel.getCardFrontUrl();
                                    ivIdCarFront.setImageUri(imagePath);//显示本地图片
                                    ivAddIdCarFront.setVisibility(View.GONE);
                                    ivDeleteIdCarFront.setVisibility(View.VISIBLE);
                                    // Recognised name and card number overwrite whatever the user
                                    // typed, so a later licence upload can in turn overwrite the
                                    // legal person name set here.
                                    etLegalPersonName.setText(cardFrontOcrModel.getName());
                                    etIdCard.setText(cardFrontOcrModel.getCardNo());
                                }
                            }
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner jsonDataMiner, DataMiner.DataMinerError error) {
                    // Slot 1 is passed so the retry button reopens the picker for the ID front.
                    showRecognitionError(1, error.getErrorMessage());
                    return false;
                }
            }).showLoading(CompanyOpenAccountActivity.this, "正在上传图片...");
            dm.execute();
        }
    }

    /**
     * @desc 上传身份证反面照片
     */
    private void uploadIdCardBack(final String filePath, final Uri uri) {
        // Same flow as uploadIdCardFront, but a successful reply fills no form fields; it only
        // stores the back-side URL and shows the local image.
        final String imagePath = ImageUtil.getImagePath(CompanyOpenAccountActivity.this, filePath, uri);
        if (StringUtil.isNotEmpty(imagePath)) {
            DataMiner dm = ZData.getFactory(CommonUtilMiners.class).uploadCardBackOcr(new UploadFile("multipart/form-data", new File(imagePath)), new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner jsonDataMiner) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtilMiners.CardBackOcrEntity result = (CommonUtilMiners.CardBackOcrEntity) jsonDataMiner.getData();
                            if (result != null) {
                                CardBackOcrModel cardBackOcrModel = result.getResponseData();
                                if (cardBackOcrModel != null) {
                                    idCardBackUrl = cardBackOcrModel.getCardBackUrl();
                                    ivIdCarBack.setImageUri(imagePath);//显示本地图片
                                    ivAddIdCarBack.setVisibility(View.GONE);
                                    ivDeleteIdCarBack.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner jsonDataMiner, DataMiner.DataMinerError error) {
                    // Slot 2 makes the retry button pick the ID back again.
                    showRecognitionError(2, error.getErrorMessage());
                    return false;
                }
            }).showLoading(CompanyOpenAccountActivity.this, "正在上传图片...");
            dm.execute();
        }
    }

    /**
     * @desc 清理图片
     */
    private void clearImage(int type) {
        switch (type) {
            case 1:
                idCardFrontUrl = "";
                ivDeleteIdCarFront.setVisibility(View.GONE);
                ivAddIdCarFront.setVisibility(View.VISIBLE);
                ivIdCarFront.setImageUri("");
                break;
            case 2:
                idCardBackUrl = "";
                ivDeleteIdCarBack.setVisibility(View.GONE);
                ivAddIdCarBack.setVisibility(View.VISIBLE);
                ivIdCarBack.setImageUri("");
                break;
            case 3:
                businessLicenceUrl = "";
                deleteBusinessLicence.setVisibility(View.GONE);
                ivAddBusinessLicence.setVisibility(View.VISIBLE);
                ivBusinessLicence.setImageUri("");
                break;
        }
    }

    /**
     * @desc 申请权限并拍照
     */
    private void requestPermissionsAndPick(final int type) {
        // Stored first so that onActivityResult knows which slot the picked image belongs to, even
        // when the result arrives after the permission flow.
        uploadType = type;
        // The memo dialog appears only while none of the three flags is set; since the listener
        // below records both granted and denied permissions as true, it is shown at most once per
        // permission state, e.g. after a first denial CAMERA is true and the memo no longer
        // appears.
        if (!SettingManager.getBoolean("isFirstRequstPermission") & !SettingManager.getBoolean(Manifest.permission.CAMERA) & !SettingManager.getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//第一次申请权限
            permissionMemoDialog = ZPermissionMemoDialog.create(CompanyOpenAccountActivity.this).setMessage("权限使用说明:\n相机权限：拍摄照片使用\n读写权限:读取设备相册上传图片").show();
            SettingManager.putBoolean("isFirstRequstPermission", true);
        }
        // Every checked permission name is saved as true, whether granted or denied; the memo
        // dialog is then dismissed, and the picker opens only when every requested permission was
        // granted.
        MultiplePermissionsListener permissionListener = new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                List<PermissionDeniedResponse> deniedPermissionResponses = report.getDeniedPermissionResponses();
                List<PermissionGrantedResponse> grantedPermissionResponses = report.getGrantedPermissionResponses();
                if (ListUtil.isListNotEmpty(grantedPermissionResponses)) {
                    for (PermissionGrantedResponse permissionGrantedResponse : grantedPermissionResponses) {
                        if (permissionGrantedResponse != null) {
                            SettingManager.putBoolean(permissionGrantedResponse.getPermissionName(), true);
                        }
                    }
                }
                if (ListUtil.isListNotEmpty(deniedPermissionResponses)) {
                    for (PermissionDeniedResponse permissionDeniedResponse : deniedPermissionResponses) {
                        if (permissionDeniedResponse != null) {
                            SettingManager.putBoolean(permissionDeniedResponse.getPermissionName(), true);
                        }
                    }
                }
                if (permissionMemoDialog != null) {
                    permissionMemoDialog.dismiss();
                }
                if (report.areAllPermissionsGranted()) {
                    FileTools.initDirectories("ExampleApp");
                    FileTools.initDirectories("ExampleApp");
                    // The chain ends with 1000, the same request code onActivityResult tests for,
                    // so the two values must stay in step.
                    Matisse.b(CompanyOpenAccountActivity.this)
                            .a(MimeType.ofImage(), false)
                            .d(true)
                            .b(true)
                            .c(new CaptureStrategy(true, Config.providerAuthority))
                            .i(1)
                            .a(new GifSizeFilter(320, 320, 5242880))
                            .f(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .k(1)
                            .l(0.85f)
                            .g(new PicassoEngine())
                            .j(true)
                            .h(10)
                            .e(1000);
                } else {
                    // Any denial just shows a toast pointing to system settings; no picker is
                    // opened and uploadType keeps its value.
                    ToastUtil.showTextToast(CompanyOpenAccountActivity.this, "请在设置中开启应用权限");
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // The request continues at once without showing a rationale, and the memo dialog
                // is closed so it does not sit over the system prompt.
                token.continuePermissionRequest();
                if (permissionMemoDialog != null) {
                    permissionMemoDialog.dismiss();
                }
            }
        };


        // The permission list comes from PermissionCompat, while the memo check above looks only
        // at the camera and external-storage flags.
        Dexter.withActivity(CompanyOpenAccountActivity.this)
                .withPermissions(
                        PermissionCompat.getImagePickPermissions()
                )
                .withListener(permissionListener)
                .check();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 1000 with RESULT_OK are handled; a cancelled pick leaves
        // every slot unchanged.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            TaskUtil.postMain(new Runnable() {
                @Override
                public void run() {
                    // Either list may supply the image: the first element of each non-empty list
                    // is taken, and the upload method resolves a path from whichever of filePath
                    // and uri is set.
                    if (ListUtil.isListNotEmpty(Matisse.e(data)) || ListUtil.isListNotEmpty(Matisse.f(data))) {
                        String filePath = null;
                        Uri uri = null;
                        if (ListUtil.isListNotEmpty(Matisse.e(data))) {
                            filePath = Matisse.e(data).get(0);
                        }
                        if (ListUtil.isListNotEmpty(Matisse.f(data))) {
                            uri = Matisse.f(data).get(0);
                        }
                        // Routes by the slot saved in requestPermissionsAndPick; a value outside 1
                        // to 3 drops the image.
                        switch (uploadType) {
                            case 1:
                                uploadIdCardFront(filePath, uri);
                                break;
                            case 2:
                                uploadIdCardBack(filePath, uri);
                                break;
                            case 3:
                                uploadBusinessLicence(filePath, uri);
                                break;
                        }
                    }
                }
            });
        }
    }

    /**
     * @desc 上传营业执照
     */
    private void uploadBusinessLicence(final String filePath, final Uri uri) {
        // Same resolution rule as the ID uploads: an unresolved path means no request is made.
        final String imagePath = ImageUtil.getImagePath(CompanyOpenAccountActivity.this, filePath, uri);
        if (StringUtil.isNotEmpty(imagePath)) {
            DataMiner dm = ZData.getFactory(CommonUtilMiners.class).uploadLicenseOcr(1, new UploadFile("multipart/form-data", new File(imagePath)), new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner jsonDataMiner) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtilMiners.LicenseOcrEntity result = (CommonUtilMiners.LicenseOcrEntity) jsonDataMiner.getData();
                            if (result != null) {
                                LicenseOcrModel response = result.getResponseData();
                                // A successful reply fills three fields at once (legal person,
                                // unified credit code, licence name), replacing anything typed or
                                // set earlier by the ID front upload.
                                if (response != null) {
                                    businessLicenceUrl = response.getUrl();
                                    ivBusinessLicence.setImageUri(imagePath);//显示本地图片
                                    ivAddBusinessLicence.setVisibility(View.GONE);
                                    deleteBusinessLicence.setVisibility(View.VISIBLE);
                                    etLegalPersonName.setText(response.getPerson());
                                    etUnifiedCreditCode.setText(response.getCreditCode());
                                    etLicenceName.setText(response.getName());
                                }
                            }
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner jsonDataMiner, DataMiner.DataMinerError error) {
                    // Slot 3 makes the retry button pick a business licence again.
                    showRecognitionError(3, error.getErrorMessage());
                    return false;
                }
            }).showLoading(CompanyOpenAccountActivity.this, "正在上传图片...");
            dm.execute();
        }
    }

    /**
     * @desc 提交开户信息
     */
    private void submitAccount() {
        String licenceNameStr = etLicenceName.getText().toString().trim();
        String unifiedCreditCodeStr = etUnifiedCreditCode.getText().toString().trim();
        String legalPersonNameStr = etLegalPersonName.getText().toString().trim();
        String idCardStr = etIdCard.getText().toString().trim();
        String phoneStr = etPhoneNo.getText().toString().trim();
        String codeStr = etMessageCode.getText().toString().trim();
        // The uploaded images are checked by their stored remote URLs rather than the displayed
        // thumbnails, so an image that failed recognition counts as missing.
        if (StringUtil.isEmpty(idCardFrontUrl)) {
            ToastUtil.showTextToast(CompanyOpenAccountActivity.this, getString(R.string.open_account_upload_id_card_front));
            return;
        }
        if (StringUtil.isEmpty(idCardBackUrl)) {
            ToastUtil.showTextToast(CompanyOpenAccountActivity.this, getString(R.string.open_account_upload_id_card_back));
            return;
        }
        if (StringUtil.isEmpty(businessLicenceUrl)) {
            ToastUtil.showTextToast(CompanyOpenAccountActivity.this, getString(R.string.open_account_upload_business_licence));
            return;
        }
        if (StringUtil.isEmpty(licenceNameStr)) {
            ToastUtil.showTextToast(CompanyOpenAccountActivity.this, getString(R.string.open_account_input_licence_name));
            return;
        }
        if (StringUtil.isEmpty(unifiedCreditCodeStr)) {
            ToastUtil.showTextToast(CompanyOpenAccountActivity.this, getString(R.string.open_account_input_unified_credit_code));
            return;
        }
        if (StringUtil.isEmpty(legalPersonNameStr)) {
            ToastUtil.showTextToast(CompanyOpenAccountActivity.this, getString(R.string.open_account_input_legal_person_name));
            return;
        }
        if (StringUtil.isEmpty(idCardStr)) {
            ToastUtil.showTextToast(CompanyOpenAccountActivity.this, getString(R.string.open_account_input_id_card));
            return;
        }
        if (StringUtil.isEmpty(phoneStr)) {
            ToastUtil.showTextToast(CompanyOpenAccountActivity.this, getString(R.string.open_account_input_phone));
            return;
        }
        if (StringUtil.isEmpty(codeStr)) {
            ToastUtil.showTextToast(CompanyOpenAccountActivity.this, getString(R.string.open_account_input_message_code));
            return;
        }
        // The dialog does the submission; the activity closes only through onSuccess, so on any
        // other outcome the form stays filled in for another attempt.
        OpenAccountDialog.create(CompanyOpenAccountActivity.this).submitAccount(accountType, licenceNameStr, idCardStr, idCardFrontUrl, idCardBackUrl, legalPersonNameStr, licenceNameStr, businessLicenceUrl, phoneStr, codeStr, unifiedCreditCodeStr, new OpenAccountDialog.CallBack() {
            @Override
            public void onSuccess(SubmitCardModel response) {
                CompanyOpenAccountActivity.this.finish();
            }
        }).show();
    }

    /**
     * @desc 展示图片识别错误弹框
     */
    private void showRecognitionError(final int type, String errorMsg) {
        // Posted to the main thread because it is called from request error callbacks.
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                // Updated before the dialog is shown, so the click listener, which was built once,
                // always retries the slot of the latest error: a front failure followed by a back
                // failure makes the retry button pick the back.
                retakeType = type;
                if (tipDialog == null) {
                    tipDialog = ZTipDialog.create(CompanyOpenAccountActivity.this)
                            .setTitle("温馨提示")
                            .setRightText("重新拍摄")
                            .hideLeftButton()
                            .setErrorTip("识别失败")
                            .setRightClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestPermissionsAndPick(retakeType);
                                }
                            });
                }
                // A blank server message falls back to a fixed ID card text, which is also shown
                // for licence failures.
                if (StringUtil.isBlank(errorMsg)) {
                    tipDialog.setContent("身份证识别失败");
                } else {
                    tipDialog.setContent(errorMsg);
                }
                tipDialog.show();
            }
        });
    }
}
