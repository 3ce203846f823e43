/*
 * Last step of binding a bank card: the user types the amount received and an SMS code. The
 * confirm button checks that both are filled in, then sends them to the card service's checkAmount
 * request together with the account and identity details passed in the intent. On success the
 * screen shows a toast, closes itself, opens the route named by bindingSuccessRouter and posts a
 * BindingCardVerifyEvent. fromType decides which identity fields are sent and under which keys.
 */
package com.pririvel.seller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.seller.R;
import com.pririvel.seller.event.BindingCardVerifyEvent;
import com.pririvel.seller.service.CardMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.router.Router;

import org.greenrobot.eventbus.EventBus;

public class BindingCardVerifyActivity extends TitleBarActivity {

    @BindView(R.id.et_price)
    EditText etPrice;//收款金额
    @BindView(R.id.edit_message_code)
    EditText editMessageCode;//短信验证码
    @BindView(R.id.btn_confirm_binding)
    Button btnConfirmBinding;
    private String cardNumber;//卡号
    private String bankName;
    private int bankType;//银行卡类型
    private String idNumber;//身份证号
    private String userName;//姓名
    private String phone;//手机号
    private String superOnlineBanking;//超级网银号
    private String identityCard;//身份证
    private String lawName;//姓名
    private String accountNo;
    /**
     * Route name opened after a successful bind; it is null if the caller passed none.
     */
    private String bindingSuccessRouter;
    private String authAmount;//收款金额
    private String messageCode;
    /**
     * Read from the intent with a default of 0. The values 1 and 2 select the
     * representative-plus-person identity layout in bindCard, and any other value selects the
     * single-identity layout.
     */
    private int fromType;

    /**
     * The keys written here must match parseIntent exactly, including the lower-case "accountno"
     * and "bank_type" spellings; cardNo is stored under "cardNumber".
     */
    public static Intent createIntent(Context context, String bindingSuccessRouter,String accountNo, String bankName, String cardNo, int bankType, String idNumber,
                                      String userName, String phone, String superOnlineBanking, String identityCard, String lawName, int fromType) {
        Intent intent = new Intent(context, BindingCardVerifyActivity.class);
        intent.putExtra("bindingSuccessRouter", bindingSuccessRouter);
        intent.putExtra("accountno", accountNo);
        intent.putExtra("bankName", bankName);
        intent.putExtra("cardNumber", cardNo);
        intent.putExtra("bank_type", bankType);
        intent.putExtra("idNumber", idNumber);
        intent.putExtra("userName", userName);
        intent.putExtra("phone", phone);
        intent.putExtra("superOnlineBanking", superOnlineBanking);
        intent.putExtra("identityCard", identityCard);
        intent.putExtra("lawName", lawName);
        intent.putExtra("fromType", fromType);
        return intent;
    }

    @Override
    protected void saveExtraState(Bundle outState) {
    }

    @Override
    protected void parseIntent(Intent intent) {
        bindingSuccessRouter = intent.getStringExtra("bindingSuccessRouter");
        accountNo = intent.getStringExtra("accountno");
        bankName = intent.getStringExtra("bankName");
        cardNumber = intent.getStringExtra("cardNumber");
        bankType = intent.getIntExtra("bank_type", 0);
        idNumber = intent.getStringExtra("idNumber");
        userName = intent.getStringExtra("userName");
        phone = intent.getStringExtra("phone");
        superOnlineBanking = intent.getStringExtra("superOnlineBanking");
        identityCard = intent.getStringExtra("identityCard");
        lawName = intent.getStringExtra("lawName");
        fromType = intent.getIntExtra("fromType",0);
    }

    @Override
    protected void initData(Bundle sis) {
    }

    /**
     * Builds the request from the intent fields plus authAmount and messageCode, which
     * onViewClicked fills just before calling this. Called any other way, those two hold whatever
     * the last click left, and both are null before any click. Values are sent as typed; the
     * amount is not parsed.
     */
    public void bindCard(){
        final ArrayMap<String, Object> params = new ArrayMap<>();
        // For fromType 1 or 2, identityCard and lawName go out as the representative's id and
        // name, and idNumber and userName go out as the person's. For example, fromType 0 sends
        // identityCard as id_number and lawName as name, and does not send idNumber or userName.
        if(fromType == 1 || fromType == 2){
            params.put("repr_global_id",identityCard);
            params.put("repr_name", lawName);
            params.put("id_number", idNumber);
            params.put("name", userName);
        }else {
            params.put("id_number",identityCard);
            params.put("name", lawName);
        }
        params.put("account_no",accountNo);
        params.put("bank_name", bankName);
        params.put("bank_no", cardNumber);
        params.put("bank_type", bankType);
        params.put("phone", phone);
        params.put("super_online_banking", superOnlineBanking);
        params.put("auth_amt",authAmount);
        // The SMS code is sent under the key order_no.
        params.put("order_no",messageCode);

        ZData.getFactory(CardMiners.class).checkAmount(params, new DataMiner.DataMinerObserver() {

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // Nothing is handled here. Since finish is not called, the screen stays open with
                // the typed values so the user can try again.
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                ToastUtil.showTextToastAsync(BindingCardVerifyActivity.this,"绑卡成功");

                // finish only schedules the close, so the lines below still run with this activity
                // as their context.
                finish();

                Router.openByName(BindingCardVerifyActivity.this, bindingSuccessRouter);
                EventBus.getDefault().post(new BindingCardVerifyEvent());
            }
        }).execute();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_card_verify);
        ButterKnife.bind(this);
        setTitle("绑定银行卡");
    }

    @OnClick({ R.id.btn_confirm_binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_binding:
                authAmount = etPrice.getText().toString();
                messageCode = editMessageCode.getText().toString();

                // The amount is checked before the code, so with both empty only the amount prompt
                // shows. bindCard runs only when neither field is empty.
                if(StringUtil.isEmpty(authAmount)){
                    ToastUtil.showTextToastAsync(this,"请输入收款金额");
                }else if(StringUtil.isEmpty(messageCode)){
                    ToastUtil.showTextToastAsync(this,"请输入短信验证码");
                }else {
                    bindCard();
                }
                break;
        }
    }
}
