/*
 * Runs the recharge and withdrawal entry points for a user with one or more fund accounts, using a
 * host View for the Context of dialogs, toasts and activities and as the anchor of the account
 * popup. Both public entry points take an optional account model and, when it is null, fetch the
 * sub-account list first. An empty or absent list ends in a tip dialog, a single account is used
 * directly, and several accounts open a bottom picker. Recharge then opens the recharge activity
 * for the chosen account number. Withdrawal stores the chosen account in selectedAccount and
 * queries its bank-card state, which either opens the withdrawal activity, shows a message, or
 * leads through a bind-card prompt and a permission query to the card-binding dialog.
 */
package com.pririvel.seller.view.multiaccountbill;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.collection.ArrayMap;

import com.pririvel.seller.activity.MultiRequestWithdrawalActivity;
import com.pririvel.seller.activity.MultiSelectRechargeActivity;
import com.pririvel.seller.dialog.RechargeAccountBottomPopupWindow;
import com.pririvel.seller.model.AccountBankModel;
import com.pririvel.seller.model.MultiAccountModel;
import com.pririvel.seller.model.PanActionPowerModel;
import com.pririvel.seller.service.BillMiners;
import com.pririvel.seller.service.MultiAccountBillMiners;
import com.pririvel.seller.view.bindingcard.BindingCardDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import java.util.ArrayList;

/**
 * One instance carries the withdrawal flow's state across its asynchronous callbacks, so the same
 * instance must serve a flow from account selection through to the binding dialog.
 */
public class MultiRechargeAndWithdrawalUtil {
    /**
     * Built lazily by showBindingCard the first time showBindingDialog runs, then reused by every
     * later call on this instance.
     */
    private BindingCardDialog bindingCardDialog;
    /**
     * Withdraw and the private helpers return early when this is null, but recharge has no such
     * check, so callers must pass a non-null view before using recharge.
     */
    private View view;
    /**
     * Account picked for withdrawal, set only in onAccountSelected and read by the bank query, the
     * binding route and the auth state, so those steps need it non-null.
     */
    private MultiAccountModel.BalanceListBean selectedAccount;

    public MultiRechargeAndWithdrawalUtil(View view) {
        this.view = view;
    }

    /**
     * 跳转到充值页面，未传入账号信息时先请求账户列表
     *
     * @param accountModel     账号信息
     */
    public void recharge(final Boolean isUseRechargePsw, MultiAccountModel accountModel) {
        // With a model in hand no request is made; otherwise the list is fetched with empty
        // parameters and the same display step runs in the callback.
        if (accountModel != null) {
            showRechargeAccounts(accountModel, isUseRechargePsw);
        } else {
            ArrayMap<String, Object> params = new ArrayMap<>();
            ZData.getFactory(MultiAccountBillMiners.class)
                    .querySubAccountList(params, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(final DataMiner dataMiner) {
                            // The display step goes through TaskUtil.postMain because
                            // showRechargeAccounts builds dialogs and starts activities.
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    // A null response model flows on into showRechargeAccounts,
                                    // which shows the not-opened tip for it.
                                    MultiAccountModel userData = ((MultiAccountBillMiners.MultiSubAccountListEntity) dataMiner.getData()).getResponseData();
                                    showRechargeAccounts(userData, isUseRechargePsw);
                                }
                            });
                        }

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                            // Errors get no handling here beyond returning false, and the loading
                            // indicator is turned off below, so a failed fetch shows nothing from
                            // this class.
                            return false;
                        }
                    })
                    .setShowLoading(false)
                    .execute();
        }
    }

    public void withdraw(MultiAccountModel accountModel) {
        // Unlike recharge, withdraw stops at once when there is no view to show anything on.
        if (view == null) {
            return;
        }
        if (accountModel != null) {
            showWithdrawAccounts(accountModel);
        } else {
            ArrayMap<String, Object> params = new ArrayMap<>();
            ZData.getFactory(MultiAccountBillMiners.class)
                    .querySubAccountList(params, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(final DataMiner dataMiner) {
                            TaskUtil.postMain(new Runnable() {
                                @Override
                                public void run() {
                                    MultiAccountModel userData = ((MultiAccountBillMiners.MultiSubAccountListEntity) dataMiner.getData()).getResponseData();
                                    // Single-account and multi-account models both end in
                                    // onAccountSelected by way of showWithdrawAccounts.
                                    showWithdrawAccounts(userData);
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
    }

    /**
     * Also the target of the withdrawal picker; the account is stored first because
     * requestWithdrawal and the later binding steps read it from the field rather than from a
     * parameter.
     */
    public void onAccountSelected(MultiAccountModel.BalanceListBean account) {
        selectedAccount = account;
        requestWithdrawal();
    }

    /**
     * 请求提现页面对应的信息
     */
    private void requestWithdrawal() {
        if (selectedAccount == null) {
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Bank state is queried by account number, so each selection sends a fresh request.
        params.put("account_no", selectedAccount.getAccountNo());
        ZData.getFactory(MultiAccountBillMiners.class)
                .queryAccountBank(params, new DataMiner.DataMinerObserver() {

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                AccountBankModel accountBank = ((MultiAccountBillMiners.AccountBankEntity) dataMiner.getData()).getResponseData();
                                // A null response model ends the flow with no message.
                                if (accountBank != null) {
                                    // Only a has_bind_card value of exactly 1 counts as bound; any
                                    // other value takes the unbound branch.
                                    if (accountBank.getHas_bind_card() == 1) {
                                        // 已绑卡
                                        if (NumberUtil.parseDouble(accountBank.getAvailable_balance()) <= 0) {
                                            // The test uses available_balance from the bank query;
                                            // a value that parses to zero or less shows this tip
                                            // and opens no page.
                                            ZTipDialog.create(view.getContext()).setTitle("温馨提示").hideLeftButton().setRightText("知道了").setContent("当前账户可用余额为0，不可提现！").show();
                                        } else {
                                            // The activity receives selectedAccount's own account
                                            // number and avail balance, not the bank-query figure
                                            // that was just tested.
                                            view.getContext().startActivity(MultiRequestWithdrawalActivity.newIntent(view.getContext(), selectedAccount.getAccountNo(), selectedAccount.getAvailBalance()));
                                        }
                                    } else {
                                        // 未绑卡（分为主账户和子账户）
                                        if (selectedAccount.getIs_main_account() == 1) {
                                            // Only the main account (is_main_account equal to 1)
                                            // is offered the bind-card prompt; any other account
                                            // just gets a toast.
                                            showUnbindCardPrompt();
                                        } else {
                                            ToastUtil.showTextToast(view.getContext(), "账户未绑卡不支持提现");
                                        }
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                })
                .setShowLoading(false).execute();
    }

    private void showRechargeAccounts(MultiAccountModel accountModel, final Boolean isUseRechargePsw) {
        // A null model or an empty balance list is treated as no account opened, so only the tip
        // dialog shows.
        if (accountModel == null || accountModel.getBalance_list().isEmpty()) {
            ZTipDialog.create(view.getContext()).setTitle("温馨提示").hideLeftButton().setRightText("知道了").setContent("您还未开户，请先去我的页面完成开户再来操作").show();
        } else {
            // Example: a list of three accounts opens the picker titled for recharge, while a list
            // of one skips it and uses item 0 directly.
            if (ListUtil.getListSize(accountModel.getBalance_list()) > 1) {
                showAccountPicker("充值账户", accountModel.getBalance_list(), new RechargeAccountBottomPopupWindow.OnRechargeAccountConfirmListener() {
                    @Override
                    public void onAccountConfirmed(MultiAccountModel.BalanceListBean item) {
                        // isUseRechargePsw is passed unchanged from recharge to the recharge
                        // activity along with the confirmed account number.
                        view.getContext().startActivity(MultiSelectRechargeActivity.createIntent(view.getContext(), isUseRechargePsw, item.getAccountNo()));
                    }
                });
            } else {
                MultiAccountModel.BalanceListBean balanceBean = accountModel.getBalance_list().get(0);
                view.getContext().startActivity(MultiSelectRechargeActivity.createIntent(view.getContext(), isUseRechargePsw, balanceBean.getAccountNo()));
            }
        }
    }

    private void showWithdrawAccounts(MultiAccountModel accountModel) {
        // Same empty check and tip as the recharge path.
        if (accountModel == null || accountModel.getBalance_list().isEmpty()) {
            ZTipDialog.create(view.getContext()).setTitle("温馨提示").hideLeftButton().setRightText("知道了").setContent("您还未开户，请先去我的页面完成开户再来操作").show();
        } else {
            // Both the picker's confirmation and the single-account case go to onAccountSelected,
            // so withdrawal always continues through the bank query.
            if (ListUtil.getListSize(accountModel.getBalance_list()) > 1) {
                showAccountPicker("提现账户", accountModel.getBalance_list(), new RechargeAccountBottomPopupWindow.OnRechargeAccountConfirmListener() {
                    @Override
                    public void onAccountConfirmed(MultiAccountModel.BalanceListBean item) {
                        onAccountSelected(item);
                    }
                });
            } else {
                MultiAccountModel.BalanceListBean balanceBean = accountModel.getBalance_list().get(0);
                onAccountSelected(balanceBean);
            }
        }
    }

    /**
     * authState is the selected account's getEnterpriseAuthModifyState value, supplied by
     * showBindingDialog; the built dialog is stored in the field for reuse.
     */
    private void showBindingCard(int authState) {
        if (view == null) {
            return;
        }
        // The route string carries the selected account number and its available balance, as
        // requestWithdrawal gives them. It is handed to the dialog as the page to continue to, so
        // selectedAccount must be set before this runs.
        String nextPage = "MultiRequestWithdrawalActivity?accountNo=" + selectedAccount.getAccountNo() + "&cashBalance=" + selectedAccount.getAvailBalance();
        bindingCardDialog = BindingCardDialog.create(view.getContext(), nextPage);
        // The auth status is loaded once, at creation, so later shows of the same dialog keep this
        // state.
        bindingCardDialog.loadAuthStatus(authState);
    }

    /**
     * Reached from the bind-card prompt's OK button; queries the action power for the fixed
     * parameters below and chooses between a message dialog and the binding dialog.
     */
    private void checkWithdrawPermission() {
        if (view == null) {
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The account type and action code are fixed literals, so every check asks about the same
        // action regardless of the selected account.
        params.put("account_type", "2");
        params.put("actionCode", "E004");
        ZData.getFactory(BillMiners.class)
                .fetchPanActionPower(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // Unlike the other callbacks, the response is extracted before posting and
                        // captured as final for the Runnable.
                        final PanActionPowerModel actionPower = ((BillMiners.PanActionPowerEntity) dataMiner.getData()).getResponseData();
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                if (actionPower != null) {
                                    // A true actionResult shows the server's actionDesc in an
                                    // alert with a single OK button and stops there; false opens
                                    // the binding dialog; a null model does nothing.
                                    if (actionPower.isActionResult()) {
                                        SpannableString left = new SpannableString("我知道了");
                                        left.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, left.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        SpannableString right = new SpannableString(actionPower.getActionDesc());
                                        right.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, right.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        ZAlertDialog.create(view.getContext())
                                                .setTitle("温馨提示")
                                                .addSpannableText(right)
                                                .setOkText(left + "")
                                                .hideCancelButton()
                                                .show();
                                    } else {
                                        showBindingDialog();
                                    }
                                }
                            }
                        });

                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        // A failed check still opens the binding dialog, and
                        // setShowErrorToast(false) below keeps the failure itself quiet.
                        TaskUtil.postMain(new Runnable() {
                            @Override
                            public void run() {
                                showBindingDialog();
                            }
                        });
                        return false;
                    }
                }).setShowLoading(false).setShowErrorToast(false)
                .execute();
    }

    /**
     * Shows nothing when there is no view or the list is null or empty; otherwise the popup gets
     * the title, list and listener and is shown against the host view.
     */
    private void showAccountPicker(CharSequence title,
                                   ArrayList<MultiAccountModel.BalanceListBean> accountList,
                                   RechargeAccountBottomPopupWindow.OnRechargeAccountConfirmListener listener) {
        if (view == null) {
            return;
        }
        if (accountList != null && !accountList.isEmpty()) {
            RechargeAccountBottomPopupWindow pop = new RechargeAccountBottomPopupWindow(view.getContext(), title, accountList, listener);
            pop.show(view);
        }
    }

    /**
     * Prompt for an unbound main account; its OK action runs checkWithdrawPermission, and no
     * listener is set on its cancel button here.
     */
    private void showUnbindCardPrompt() {
        if (view == null) {
            return;
        }
        SpannableString left = new SpannableString("去绑卡");
        left.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4354")), 0, left.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString middle = new SpannableString("取消");
        middle.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, middle.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString content = new SpannableString("您还没有绑定银行卡，请先绑卡再提现");
        content.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ZAlertDialog.create(view.getContext())
                .setTitle("绑卡提示")
                .addSpannableText(content)
                .setOkText(left + "")
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkWithdrawPermission();
                    }
                })
                .setCancelText(middle + "").show();
    }

    /**
     * The dialog is built only on the first call, so later calls on the same instance reuse the
     * route and auth state from that build even if selectedAccount has changed; selectedAccount
     * must be non-null when the dialog does not yet exist.
     */
    private void showBindingDialog() {
        if (bindingCardDialog == null) {
            showBindingCard(selectedAccount.getEnterpriseAuthModifyState());
        }
        bindingCardDialog.show();
    }
}
