/*
 * Collects what is needed to open an account: name, ID card number, phone, SMS code, and photos of
 * both sides of an ID card. Tapping an add icon stores the side in cardSide, asks for image
 * permissions through Dexter and then runs the Matisse chain. onActivityResult takes the picked
 * path or Uri and routes it by cardSide to the matching upload method. Each upload sends the file
 * for recognition; on success it stores the returned card URL in cardFrontUrl or cardBackUrl and
 * shows the local image, and the front result also fills the name and ID number. Recognition
 * failures open a reused tip dialog whose button repeats the pick flow for the failed side, and
 * submission waits until both URLs and all four text fields are non-empty.
 */
package com.pririvel.seller.activity;

import android.Manifest;
import android.app.Activity;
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
 * 文件描述：开通账户Activity
 */
public class PersonOpenAccountActivity extends TitleBarActivity {
    @BindView(R.id.et_open_account_name) EditText etOpenAccountName;
    @BindView(R.id.et_id_card) EditText etIdCard;
    @BindView(R.id.et_phone_no) EditText etPhoneNo;
    @BindView(R.id.tv_get_code) SendCodeCommonView tvGetCode;
    @BindView(R.id.et_message_code) EditText etMessageCode;
    @BindView(R.id.iv_id_car_front) ZImageView ivIdCarFront;
    @BindView(R.id.iv_delete_id_car_front) ImageView ivDeleteIdCarFront;
    @BindView(R.id.iv_add_id_car_front) ImageView ivAddIdCarFront;
    @BindView(R.id.iv_id_car_back) ZImageView ivIdCarBack;
    @BindView(R.id.iv_delete_id_car_back) ImageView ivDeleteIdCarBack;
    @BindView(R.id.iv_add_id_car_back) ImageView ivAddIdCarBack;
    /**
     * URLs returned by the recognition uploads. Null or empty means that side is not uploaded, and
     * submission is blocked until both are set.
     */
    private String cardBackUrl;
    private String cardFrontUrl;
    /**
     * Memo explaining the permissions. It is kept in a field so the permission listener can
     * dismiss it once the system prompt or the result arrives.
     */
    private DialogView permissionDialog;
    /**
     * Created lazily on the first recognition failure and reused after that.
     */
    private ZTipDialog tipDialog;
    /**
     * Side chosen for the pending pick, 1 for front and 2 for back. onActivityResult reads it when
     * the result returns.
     */
    private int cardSide;
    /**
     * Side whose recognition last failed. The tip dialog's retry button reads it at click time.
     */
    private int failedCardSide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_open_account);
        setTitle("开通账户");
        ButterKnife.bind(this);
        // Restricts ID number input to the characters in the string resource, so letters in the ID
        // number can still be typed.
        etIdCard.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return getResources().getString(R.string.can_only_input_number_alphabet).toCharArray();
            }

            @Override
            public int getInputType() {
                // Replaces the numeric input type that DigitsKeyListener reports by default.
                return InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
            }
        });
        // Hands Phoenix an ImageLoader that loads each given path into its view with Glide.
        Phoenix.b().b(new ImageLoader() {
            @Override
            public void a(Context context, ImageView imageView, String imagePath, int maxWidth) {
                Glide.with(context).load(imagePath).into(imageView);
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only results for request code 1000 are handled, the same number that ends the Matisse
        // chain in requestImagePermission. A cancelled pick changes nothing.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // The work is posted to the main thread queue instead of running inline, because it
            // updates views and starts uploads.
            TaskUtil.postMain(new Runnable() {
                public void run() {
                    // Proceeds if either list read from the result intent has an entry. path or
                    // uri may stay null, and both are passed on for ImageUtil.getImagePath to
                    // resolve.
                    if (ListUtil.isListNotEmpty(Matisse.e(data)) || ListUtil.isListNotEmpty(Matisse.f(data))) {
                        String path = null;
                        Uri uri = null;
                        if (ListUtil.isListNotEmpty(Matisse.e(data))) {
                            path = Matisse.e(data).get(0);
                        }

                        if (ListUtil.isListNotEmpty(Matisse.f(data))) {
                            uri = Matisse.f(data).get(0);
                        }
                        // cardSide holds the value from the last requestImagePermission call. Any
                        // value other than 1 or 2 drops the picked image silently.
                        switch (cardSide) {
                            case 1:
                                uploadFrontImage(path, uri);
                                break;
                            case 2:
                                uploadBackImage(path, uri);
                                break;
                        }
                    }
                }
            });
        }
    }

    @OnClick({R.id.tv_get_code, R.id.tv_sure, R.id.iv_add_id_car_front, R.id.iv_delete_id_car_front, R.id
            .iv_add_id_car_back, R.id.iv_delete_id_car_back, R.id.iv_id_car_back, R.id.iv_id_car_front}) public void onViewClicked(View view) {
        // Add icons start the pick flow for side 1 or 2. Tapping a card image opens a single-image
        // preview only when a URI is set, and clearCardImage resets that URI to empty.
        switch (view.getId()) {
            case R.id.tv_get_code://获取验证码
                requestSmsCode();
                break;
            case R.id.tv_sure://提交开通账户
                submitOpenAccount();
                break;
            case R.id.iv_add_id_car_front://上传身份证正面
                requestImagePermission(1);
                break;
            case R.id.iv_delete_id_car_front://清除身份证正面图片
                clearCardImage(1);
                break;
            case R.id.iv_add_id_car_back://上传身份证反面
                requestImagePermission(2);
                break;
            case R.id.iv_delete_id_car_back://清除身份证反面图片
                clearCardImage(2);
                break;
            case R.id.iv_id_car_back://身份证反面图片
                if (StringUtil.isNotEmpty(ivIdCarBack.getImageUri()))
                    startActivity(PreviewImageActivity.createSingleImageIntent(this, ivIdCarBack.getImageUri()));
                break;
            case R.id.iv_id_car_front://身份证正面图片
                if (StringUtil.isNotEmpty(ivIdCarFront.getImageUri()))
                    startActivity(PreviewImageActivity.createSingleImageIntent(this, ivIdCarFront.getImageUri()));
                break;
        }
    }

    /**
     * 申请权限
     */
    private void requestImagePermission(int cardSide) {
        // Stored before any permission work, so the picked image can be routed to the right side
        // after the picker returns.
        this.cardSide = cardSide;
        // The memo appears only while isFirstRequstPermission is unset and neither the camera nor
        // the storage permission name has been recorded. The flag is set right away, so later
        // calls skip the memo.
        if (!SettingManager.getBoolean("isFirstRequstPermission") & (!SettingManager.getBoolean(Manifest.permission.CAMERA) & !SettingManager.getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            permissionDialog = ZPermissionMemoDialog.create(PersonOpenAccountActivity.this).setMessage("权限使用说明:\n相机权限：拍摄照片使用\n读写权限:读取设备相册上传图片").show();
            SettingManager.putBoolean("isFirstRequstPermission", true);
        }
        String[] permissions = PermissionCompat.getImagePickPermissions();
        MultiplePermissionsListener dialogMultiplePermissionsListener = new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues to the system prompt without a custom rationale and hides the memo
                // before the prompt appears.
                token.continuePermissionRequest();
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
            }

            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                List<PermissionDeniedResponse> deniedPermissionResponses = report.getDeniedPermissionResponses();
                List<PermissionGrantedResponse> grantedPermissionResponses = report.getGrantedPermissionResponses();

                // Granted and denied names are both stored as true, so the memo check above treats
                // any answered permission the same way.
                if (ListUtil.isListNotEmpty(grantedPermissionResponses)) {
                    for (PermissionGrantedResponse permissionGrantedResponse : grantedPermissionResponses) {
                        if (permissionGrantedResponse != null)
                            SettingManager.putBoolean(permissionGrantedResponse.getPermissionName(), true);
                    }
                }

                if (ListUtil.isListNotEmpty(deniedPermissionResponses)) {
                    for (PermissionDeniedResponse permissionDeniedResponses : deniedPermissionResponses) {
                        if (permissionDeniedResponses != null)
                            SettingManager.putBoolean(permissionDeniedResponses.getPermissionName(), true);
                    }
                }

                // The memo is dismissed whatever the outcome.
                if (permissionDialog != null)
                    permissionDialog.dismiss();
                // Picking starts only when every permission from
                // PermissionCompat.getImagePickPermissions is granted. A partial grant falls
                // through to the toast.
                if (report.areAllPermissionsGranted()) {
                    //初始化目录
                    FileTools.initDirectories("SellerApp");

                    FileTools.initDirectories("SellerApp");
                    // The chain gets the FileProvider authority from Config for captured photos
                    // and a GifSizeFilter with 320, 320 and 5 * 1024 * 1024 = 5,242,880. It also
                    // gets the grid size from resources, and it ends with 1000, the request code
                    // onActivityResult checks.
                    Matisse.b(PersonOpenAccountActivity.this).a(MimeType.ofImage(),
                            false)
                            .d(true)
                            .b(true)
                            .c(new CaptureStrategy(true, Config.providerAuthority))
                            .i(1)
                            .a(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                            .f(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .k(1)
                            .l(0.85f)
                            .g(new PicassoEngine())
                            .j(true)
                            .h(10)
                            .e(1000);
                } else {
                    ToastUtil.showTextToast(PersonOpenAccountActivity.this, "请在设置中开启应用权限");
                }
            }
        };
        // check() starts the request. onPermissionsChecked runs after the user answers, or at once
        // if the permissions are already granted.
        Dexter.withActivity(this).withPermissions(permissions).withListener(dialogMultiplePermissionsListener).check();
    }

    /**
     * 清理图片
     *
     * @param cardSide 正面/反面
     */
    private void clearCardImage(int cardSide) {
        // Clearing sets the stored URL to empty, which submitOpenAccount treats as missing, and
        // swaps the delete icon back to the add icon. Values other than 1 and 2 do nothing.
        switch (cardSide) {
            case 1://正面
                cardFrontUrl = "";
                ivDeleteIdCarFront.setVisibility(View.GONE);
                ivAddIdCarFront.setVisibility(View.VISIBLE);
                ivIdCarFront.setImageUri("");
                break;
            case 2://反面
                cardBackUrl = "";
                ivDeleteIdCarBack.setVisibility(View.GONE);
                ivAddIdCarBack.setVisibility(View.VISIBLE);
                ivIdCarBack.setImageUri("");
                break;
        }
    }

    /**
     * 上传身份证反面
     *
     * @param path 文件绝对路径
     * @param uri  文件Uri的绝对路径
     */
    private void uploadBackImage(final String path, Uri uri) {
        // Resolves a usable file path from the direct path or the Uri. If the result is empty, the
        // upload is skipped with no message to the user.
        final String imagePath = ImageUtil.getImagePath(this, path, uri);
        if (StringUtil.isNotEmpty(imagePath)) {
            // Sends the local file as multipart/form-data. showLoading gets this activity and the
            // uploading text before execute starts the request.
            ZData.getFactory(CommonUtilMiners.class).uploadCardBackOcr(new UploadFile("multipart/form-data", new File(imagePath)), new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner miner) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            // Casts the result to the back-side entity. A null entity or null
                            // response data leaves the side unchanged, with no image and no
                            // message.
                            CommonUtilMiners.CardBackOcrEntity entity = (CommonUtilMiners.CardBackOcrEntity) miner
                                    .getData();
                            if (entity != null) {
                                CardBackOcrModel responseData = entity.getResponseData();
                                if (responseData != null) {
                                    // The server URL is what gets submitted, while the view gets
                                    // the local imagePath, so the preview shows the local file.
                                    cardBackUrl = responseData.getCardBackUrl();

                                    ivIdCarBack.setImageUri(imagePath);
                                    ivAddIdCarBack.setVisibility(View.GONE);
                                    ivDeleteIdCarBack.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                    // Passes side 2 so the retry button reopens the back-side pick flow.
                    showOcrFailure(2, error.getErrorMessage());
                    return false;
                }
            }).showLoading(this, "正在上传图片...")
                    .execute();
        }
    }

    /**
     * 上传身份证正面
     *
     * @param path 文件绝对路径
     * @param uri  文件Uri的绝对路径
     */
    private void uploadFrontImage(final String path, Uri uri) {
        final String imagePath = ImageUtil.getImagePath(this, path, uri);
        // Without braces, the whole upload chain through execute is the single statement guarded
        // by this check.
        if (StringUtil.isNotEmpty(imagePath))
            ZData.getFactory(CommonUtilMiners.class).uploadCardFrontOcr(new UploadFile("multipart/form-data", new File(imagePath)), new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner miner) {
                    TaskUtil.postMain(new Runnable() {
                        @Override
                        public void run() {
                            CommonUtilMiners.CardFrontOcrEntity entity = (CommonUtilMiners.CardFrontOcrEntity) miner
                                    .getData();
                            if (entity != null) {
                                CardFrontOcrModel responseData = entity.getResponseData();
                                if (responseData != null) {
                                    cardFrontUrl = responseData.getCardFrontUrl();
                                    ivIdCarFront.setImageUri(imagePath);
                                    ivAddIdCarFront.setVisibility(View.GONE);
                                    ivDeleteIdCarFront.setVisibility(View.VISIBLE);
                                    // Only the front result fills the form. The recognised name
                                    // and card number overwrite anything already typed, and the
                                    // user can still edit them before submitting.
                                    etOpenAccountName.setText(responseData.getName());
                                    etIdCard.setText(responseData.getCardNo());
                                }

                            }
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                    // Passes side 1 so the retry button reopens the front-side pick flow.
                    showOcrFailure(1, error.getErrorMessage());
                    return false;
                }
            }).showLoading(this, "正在上传图片...")
                    .execute();
    }

    /**
     * 请求短信验证码
     */
    private void requestSmsCode() {
        // Only emptiness is checked here; no phone format check is made.
        String phone = etPhoneNo.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showTextToast(this, getString(R.string.open_account_input_phone));
            return;
        }
        // The observer passed to markSending has empty callbacks. tvGetCode itself is then passed
        // to getPhoneCode as that request's observer.
        tvGetCode.markSending(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {

            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        ZData.getFactory(AccountMiners.class).getPhoneCode(phone, "9", "", tvGetCode).execute();
    }

    /**
     * 显示OCR失败提醒
     */
    private void showOcrFailure(final int cardSide, final String error) {
        // Posted to the main thread so it can be called from the upload error callbacks.
        TaskUtil.postMain(new Runnable() {
            @Override
            public void run() {
                // The dialog is built once and reused. Only its message and the side to retry
                // change on later failures.
                failedCardSide = cardSide;
                // The listener is attached only at first creation, so it must read failedCardSide
                // instead of the captured cardSide.
                if (tipDialog == null) {
                    tipDialog = ZTipDialog.create(PersonOpenAccountActivity.this).setTitle("温馨提示").setRightText("重新拍摄")
                            .hideLeftButton().setErrorTip("识别失败").setRightClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reads the field at click time, so the listener built for the
                                    // first failure still retries whichever side failed most
                                    // recently.
                                    requestImagePermission(failedCardSide);
                                }
                            });
                }
                // A null or empty error message falls back to the generic recognition-failed text.
                if (StringUtil.isEmpty(error))
                    tipDialog.setContent("身份证识别失败");
                else
                    tipDialog.setContent(error);
                tipDialog.show();
            }
        });
    }

    /**
     * 提交开通账号
     */
    private void submitOpenAccount() {
        String openAccountName = etOpenAccountName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        String phone = etPhoneNo.getText().toString().trim();
        String messageCode = etMessageCode.getText().toString().trim();
        // Both card URLs are checked before any text field. Only the first missing item is
        // toasted, and nothing is sent.
        if (StringUtil.isEmpty(cardFrontUrl)) {
            ToastUtil.showTextToast(PersonOpenAccountActivity.this, getString(R.string.open_account_upload_id_card_front));
            return;
        }
        if (StringUtil.isEmpty(cardBackUrl)) {
            ToastUtil.showTextToast(PersonOpenAccountActivity.this, getString(R.string.open_account_upload_id_card_back));
            return;
        }
        if (StringUtil.isEmpty(openAccountName)) {
            ToastUtil.showTextToast(PersonOpenAccountActivity.this, getString(R.string.open_account_input_open_account_name));
            return;
        }
        if (StringUtil.isEmpty(idCard)) {
            ToastUtil.showTextToast(PersonOpenAccountActivity.this, getString(R.string.open_account_input_id_card));
            return;
        }
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showTextToast(PersonOpenAccountActivity.this, getString(R.string.open_account_input_phone));
            return;
        }

        if (StringUtil.isEmpty(messageCode)) {
            ToastUtil.showTextToast(PersonOpenAccountActivity.this, getString(R.string.open_account_input_message_code));
            return;
        }
        // The values go to OpenAccountDialog.submitAccount with "1" and the null slots as given.
        // This activity finishes only from onSuccess, so any other outcome leaves the form filled.
        OpenAccountDialog.create(this).submitAccount("1", null, idCard, cardFrontUrl, cardBackUrl, openAccountName, null, null, phone, messageCode, null, new OpenAccountDialog.CallBack() {
            @Override
            public void onSuccess(SubmitCardModel submitCardModel) {
                finish();
            }
        }).show();
    }

    /**
     * Reads no intent extras; the screen needs no input from its caller.
     */
    @Override
    protected void parseIntent(Intent intent) {

    }

    /**
     * Saves nothing, so cardFrontUrl, cardBackUrl and cardSide are not written to outState.
     */
    @Override
    protected void saveExtraState(Bundle outState) {

    }

    /**
     * Loads nothing at start; all data comes from user actions on this screen.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
