/*
 * Shows a centered dialog offering three bank-card binding entries. Touching outside the dialog
 * does not close it. Each entry opens its own activity with the stored userId and authModel and
 * then dismisses the dialog. Callers build it through create and then call loadAuthStatus, which
 * fetches the real-name authentication record through BankAccountMiners and decides which entries
 * stay clickable and how they are colored. The click handlers read the same authModel field that
 * the fetch writes, so an entry tapped before the fetch succeeds passes a null authModel.
 */
package com.pririvel.seller.view.bindingcard;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.seller.R;
import com.pririvel.seller.activity.FirmBankActivity;
import com.pririvel.seller.activity.PersonBindingCardActivity;
import com.pririvel.seller.activity.PersonBusinessBankActivity;
import com.pririvel.seller.model.RealNameAuthenticationModel;
import com.pririvel.seller.service.BankAccountMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class BindingCardDialog extends DialogView {

    /**
     * Kept as fields so loadAuthStatus can later change each entry's clickability and text color.
     */
    private TextView personBankView,personBusinessBankView,firmBankView;

    /**
     * Written only in loadAuthStatus's success callback and read by every entry's click handler.
     */
    private RealNameAuthenticationModel authModel;

    private String userId;

    /**
     * Package-private, so outside code goes through create. Registering a click listener makes a
     * view clickable, so all three entries respond until loadAuthStatus narrows them.
     */
    BindingCardDialog(Context context, int themeId, View contentView) {
        super(context, themeId, contentView);
        setCancelableOnTouchOutside(false);
        ImageView dismissView = contentView.findViewById(R.id.tv_dismiss);
        personBankView = contentView.findViewById(R.id.tv_person_bank);
        personBusinessBankView = contentView.findViewById(R.id.tv_person_business_bank);
        firmBankView = contentView.findViewById(R.id.tv_firm_bank);
        personBankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userId and authModel are read when the click happens, not when the listener is
                // built, so the values set later by create and loadAuthStatus are the ones passed
                // on.
                context.startActivity( PersonBindingCardActivity.createIntent(context,userId,authModel));
                BindingCardDialog.this.dismiss();
            }
        });
        personBusinessBankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity( PersonBusinessBankActivity.createIntent(context,userId,authModel));
                BindingCardDialog.this.dismiss();
            }
        });
        firmBankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity( FirmBankActivity.createIntent(context,userId,authModel));
                BindingCardDialog.this.dismiss();
            }
        });
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindingCardDialog.this.dismiss();
            }
        });
    }

    /**
     * userId is assigned after construction, which works only because the listeners read the field
     * at click time.
     */
    public static BindingCardDialog create(Context context,String userId) {
        View contentView = View.inflate(context, R.layout.view_binding_card, null);
        BindingCardDialog d = new BindingCardDialog(context,R.style.DialogThemeDefalut, contentView);
        d.setAnimation(R.style.CenterFadeAnim);
        d.setGravity(Gravity.CENTER);
        d.userId = userId;
        return d;
    }

    /**
     * An authStatus of 1 enables all three entries whatever the fetched record says. Any other
     * value lets the record's account type pick one entry, or none. Example: authStatus 0 with
     * account type 2 leaves only the person-business entry clickable and gives it #4a4a4a, the
     * color every clickable entry gets, while the other two get #A8A8A8.
     */
    public void loadAuthStatus(final int authStatus){

        ZData.getFactory(BankAccountMiners.class).fetchAttestationByBusiness(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The cast assumes this miner's data is a RealNameAuthenticationEntity. Its
                // response data becomes authModel even when authStatus is 1, so clicks still pass
                // the record on.
                final BankAccountMiners.RealNameAuthenticationEntity entity = (BankAccountMiners.RealNameAuthenticationEntity) dataMiner.getData();
                // The field write and all view changes happen inside the Runnable handed to
                // TaskUtil.postMain, not directly in this callback.
                TaskUtil.postMain(new Runnable() {
                    @Override
                    public void run() {
                        authModel = entity.getResponseData();
                        if(authStatus == 1){
                            personBankView.setClickable(true);
                            personBusinessBankView.setClickable(true);
                            firmBankView.setClickable(true);
                            personBankView.setTextColor(ColorUtil.parseColor("#4a4a4a"));
                            personBusinessBankView.setTextColor(ColorUtil.parseColor("#4a4a4a"));
                            firmBankView.setTextColor(ColorUtil.parseColor("#4a4a4a"));
                        }else{
                            // With authStatus other than 1 and no record, the views keep whatever
                            // state they had, which just after construction means all three are
                            // clickable.
                            if(authModel != null){
                                if(authModel.getAccountType() == 1){
                                    personBankView.setClickable(true);
                                    personBusinessBankView.setClickable(false);
                                    firmBankView.setClickable(false);
                                    personBankView.setTextColor(ColorUtil.parseColor("#4a4a4a"));
                                    personBusinessBankView.setTextColor(ColorUtil.parseColor("#A8A8A8"));
                                    firmBankView.setTextColor(ColorUtil.parseColor("#A8A8A8"));
                                }else if(authModel.getAccountType() == 2){
                                    personBankView.setClickable(false);
                                    personBusinessBankView.setClickable(true);
                                    firmBankView.setClickable(false);
                                    personBankView.setTextColor(ColorUtil.parseColor("#A8A8A8"));
                                    personBusinessBankView.setTextColor(ColorUtil.parseColor("#4a4a4a"));
                                    firmBankView.setTextColor(ColorUtil.parseColor("#A8A8A8"));
                                }else if(authModel.getAccountType() == 3){
                                    personBankView.setClickable(false);
                                    personBusinessBankView.setClickable(false);
                                    firmBankView.setClickable(true);
                                    personBankView.setTextColor(ColorUtil.parseColor("#A8A8A8"));
                                    personBusinessBankView.setTextColor(ColorUtil.parseColor("#A8A8A8"));
                                    firmBankView.setTextColor(ColorUtil.parseColor("#4a4a4a"));
                                }else{
                                    personBankView.setClickable(false);
                                    personBusinessBankView.setClickable(false);
                                    firmBankView.setClickable(false);
                                    personBankView.setTextColor(ColorUtil.parseColor("#A8A8A8"));
                                    personBusinessBankView.setTextColor(ColorUtil.parseColor("#A8A8A8"));
                                    firmBankView.setTextColor(ColorUtil.parseColor("#A8A8A8"));
                                }

                            }
                        }
                    }
                });
            }

            // On a fetch error, authModel and the views are left untouched and false is returned
            // to the data framework.
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }
}
