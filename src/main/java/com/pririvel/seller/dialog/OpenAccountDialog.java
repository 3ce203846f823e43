/*
 * Shows a centred status dialog that submits shop account-opening data and reflects the result.
 * `submitAccount` switches the dialog to a "submitted, verifying" state with a looping loading
 * animation. It builds the request map and runs the `openShopAccount` data miner. Both result
 * callbacks post their work to the main thread. Success hands the response model to the caller's
 * callback and dismisses the dialog; failure shows the error message and reveals the confirm
 * button, which dismisses the dialog.
 */
package com.pririvel.seller.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.seller.R;
import com.pririvel.seller.model.SubmitCardModel;
import com.pririvel.seller.service.BankAccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class OpenAccountDialog extends DialogView {
    private View loadingView;
    private ImageView statusIcon;
    private TextView statusTitle;
    private TextView statusMessage;
    private TextView sureButton;
    private Animation loadingAnimation;

    /**
     * The constructor is package-private, so code outside the package obtains the dialog through
     * `create`.
     */
    OpenAccountDialog(Context context, int theme, int layoutId) {
        super(context, theme, layoutId);
        loadingView = getContentView().findViewById(R.id.iv_loading);
        statusIcon = getContentView().findViewById(R.id.iv_submit_status);
        statusTitle = getContentView().findViewById(R.id.tv_submit_status);
        statusMessage = getContentView().findViewById(R.id.tv_submit_msg);
        sureButton = getContentView().findViewById(R.id.tv_sure);
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // A linear interpolator makes the loading animation run at a constant rate rather than
        // easing in and out.
        loadingAnimation = AnimationUtils.loadAnimation(this.context, R.anim.open_account_loading_anim);
        LinearInterpolator interpolator = new LinearInterpolator();
        loadingAnimation.setInterpolator(interpolator);
    }

    /**
     * Applies the default theme, the account-opening layout, a fade animation and centre gravity.
     */
    public static OpenAccountDialog create(Context context) {
        OpenAccountDialog dialog = new OpenAccountDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_open_account);
        dialog.setAnimation(R.style.CenterFadeAnim);
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    /**
     * When the server gives no message, a fixed reason is shown instead. Hiding the loader brings
     * up the confirm button, which is the user's way out of the failure state.
     */
    private void showSubmitFailure(DataMiner.DataMinerError error) {
        statusIcon.setBackgroundResource(R.mipmap.icon_open_account_fail);   //开户审核失败图标
        statusTitle.setText("身份验证失败");
        if (StringUtil.isEmpty(error.getErrorMessage())) {
            statusMessage.setText("原因为“提交身份证信息失败”");
        } else {
            statusMessage.setText("原因为“" + error.getErrorMessage() + "”");
        }
        resetLoadingState();
    }

    /**
     * Loading is stopped before dismissing so the animation does not keep running on a dismissed
     * view.
     */
    private void completeSubmit(){
        resetLoadingState();
        dismiss();
    }

    private void resetLoadingState() {
        loadingView.setVisibility(View.GONE);
        sureButton.setVisibility(View.VISIBLE);
        loadingView.clearAnimation();
    }

    private void showVerifying() {
        statusIcon.setBackgroundResource(R.mipmap.icon_open_account_success);
        statusTitle.setText("资料提交成功");
        String msg = "银行正在验证资料，请等待几秒，不要退出！中途退出可能造成提交失败！";
        statusMessage.setText(msg);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startAnimation(loadingAnimation);
    }

    /**
     * Call this after the dialog is set up; it returns the dialog for chaining. The optional
     * fields (company name, license name, license URL and social credit code) are left out of the
     * map when empty, while the other fields are always sent, even when null. The `idCardFontUrl`
     * parameter is sent under the key "idCardFrontUrl".
     */
    public OpenAccountDialog submitAccount(String accountType, String companyName, String idCardNo, String idCardFontUrl, String idCardBackUrl, String legalPersonName, String licenseName, String licenseUrl, String mobile, String smsCode, String socialCreditCode, final CallBack callBack) {
        showVerifying();
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("accountType", accountType);

        if (StringUtil.isNotEmpty(companyName)) {
            map.put("companyName", companyName);
        }
        map.put("idCard", idCardNo);
        map.put("idCardBackUrl", idCardBackUrl);
        map.put("idCardFrontUrl", idCardFontUrl);
        map.put("legalPersonName", legalPersonName);

        if (StringUtil.isNotEmpty(licenseName)) {
            map.put("licenseName", licenseName);
        }
        if (StringUtil.isNotEmpty(licenseUrl)) {
            map.put("licenseUrl", licenseUrl);
        }

        map.put("mobile", mobile);
        map.put("smsCode", smsCode);

        if (StringUtil.isNotEmpty(socialCreditCode)) {
            map.put("socialCreditCode", socialCreditCode);
        }

        DataMiner dataMiner = ZData.getFactory(BankAccountMiners.class).openShopAccount(map, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
                // The observer may be called off the main thread, so view updates are posted to
                // the main thread.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        showSubmitFailure(error);
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        // The result is cast to `SubmitCardEntity`. The callback is skipped when
                        // it is absent or the response data is null, but the dialog is dismissed
                        // either way.
                        SubmitCardModel data = ((BankAccountMiners.SubmitCardEntity) dataMiner.getData()).getResponseData();
                        if (callBack != null && data != null) {
                            callBack.onSuccess(data);
                        }
                        completeSubmit();
                    }
                });
            }
        });
        // The request starts only here, after the verifying state is already on screen.
        dataMiner.execute();
        return this;
    }

    public interface CallBack {
        public void onSuccess(SubmitCardModel data);
    }
}
