/*
 * Carries account balance data: overall balance texts at the top level and one BalanceListBean per
 * account in balance_list. Most values are kept exactly as set, as strings or ints; the three
 * pending settlement amounts are BigDecimal and are scaled to two decimals each time they are
 * read. MultiAccountBillHeaderDisplayData.applySelectedAccountBalance reads one bean's
 * availBalance, cashBalance, sumSettlementAmountBal and those three pending amounts to fill a
 * header. Nothing here validates or parses the string amounts.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class MultiAccountModel implements BaseModel {

    /**
     * Top-level balance texts, separate from the per-account fields of the same names in
     * BalanceListBean; setting one does not change the other.
     */
    private String availBalance;
    private String cashBalance;
    /**
     * Has no initial value, so getBalance_list returns null until setBalance_list is called;
     * callers must handle both null and an empty list.
     */
    private ArrayList<BalanceListBean> balance_list;
    /**
     * 结算总额，单位元字符串。
     */
    private String sumSettlementAmountBal;

    public String getAvailBalance() {
        return availBalance;
    }

    public ArrayList<BalanceListBean> getBalance_list() {
        return balance_list;
    }

    public String getCashBalance() {
        return cashBalance;
    }

    public String getSumSettlementAmountBal() {
        return sumSettlementAmountBal;
    }

    /**
     * Setters store values exactly as given, with no trimming or number check; formatting for
     * display happens in MultiAccountBillHeaderDisplayData.
     */
    public void setAvailBalance(String availBalance) {
        this.availBalance = availBalance;
    }

    /**
     * Stores the given list itself, null included; unlike the list setters of the bill detail
     * models, no empty list is substituted.
     */
    public void setBalance_list(ArrayList<BalanceListBean> balance_list) {
        this.balance_list = balance_list;
    }

    public void setCashBalance(String cashBalance) {
        this.cashBalance = cashBalance;
    }

    public void setSumSettlementAmountBal(String sumSettlementAmountBal) {
        this.sumSettlementAmountBal = sumSettlementAmountBal;
    }

    /**
     * One account's entry in balance_list. Int fields default to 0 and the boolean to false when
     * never set, so a value that was never set reads the same as an explicit 0.
     */
    public static class BalanceListBean implements BaseModel {

        private String bankName;
        private String acctGoodsFroBal;
        /**
         * The int fields are stored and returned unchanged; only authCompany has a method that
         * maps its values to text.
         */
        private int autoState;
        private String accountNo;
        private String availBalance;
        private String cashBalance;
        private int bigAccount;
        private String bankNo;
        private String licenseName;
        private String legalPersonName;
        /**
         * Read by both isDefaultAccount and isIsDefaultAccount and written by both
         * setDefaultAccount and setIsDefaultAccount, so the two accessor pairs always agree.
         */
        private boolean isDefaultAccount;
        private int authCompany;
        /**
         * invoiceType and the text invoiceTypeMsg are set separately, so nothing here keeps the
         * two consistent.
         */
        private int invoiceType;
        private int taxRate;
        private String deductionBalance;

        private int enterpriseAuthModifyState;
        /**
         * 待开票结算金额
         */
        private BigDecimal pendingSettlementInvoiceAmount;
        /**
         * 专票开户待结算金额
         */
        private BigDecimal pendingDedicatedSettleAmount;
        /**
         * 普通发票待结算金额
         */
        private BigDecimal pendingRegularSettleAmount;

        /**
         * Per-account settlement total text; applySelectedAccountBalance shows it through nzYuan,
         * so a blank value becomes "0.00".
         */
        private String sumSettlementAmountBal;

        /**
         * These settlement-related texts are only stored and returned here; the header display
         * model does not read them.
         */
        private String rateAvailBalance;
        private String creditSettlementAmountBal;
        private String settlementAmountBal;
        private String settlementTotalAmountBal;

        private String agreementNo;
        private int is_main_account;
        private int openOnlinePay;
        private String invoiceTypeMsg;
        private int hasOpenAccount;
        private int hasOpenClassIIAccount;
        private int hasVirtualAccount;

        private int isSign;

        private int isProxyAccount;


        public String getAccountNo() {
            return accountNo;
        }

        public String getAcctGoodsFroBal() {
            return acctGoodsFroBal;
        }

        public String getAgreementNo() {
            return agreementNo;
        }

        public int getAuthCompany() {
            return authCompany;
        }

        /**
         * Maps authCompany 1, 2 and 3 to their labels and any other value, including the default
         * 0, to an empty string.
         */
        public String getAuthCompanyStr() {
            if (authCompany == 1) {
                return "个人";
            } else if (authCompany == 2) {
                return "个体工商户";
            } else if (authCompany == 3) {
                return "企业";
            }
            return "";
        }

        public int getAutoState() {
            return autoState;
        }

        public String getAvailBalance() {
            return availBalance;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public int getBigAccount() {
            return bigAccount;
        }

        public String getCashBalance() {
            return cashBalance;
        }

        public String getCreditSettlementAmountBal() {
            return creditSettlementAmountBal;
        }

        public String getDeductionBalance() {
            return deductionBalance;
        }

        public int getEnterpriseAuthModifyState() {
            return enterpriseAuthModifyState;
        }

        public int getHasOpenAccount() {
            return hasOpenAccount;
        }

        public int getHasOpenClassIIAccount() {
            return hasOpenClassIIAccount;
        }

        public int getHasVirtualAccount() {
            return hasVirtualAccount;
        }

        public int getInvoiceType() {
            return invoiceType;
        }

        public String getInvoiceTypeMsg() {
            return invoiceTypeMsg;
        }

        public int getIsProxyAccount() {
            return isProxyAccount;
        }

        public int getIsSign() {
            return isSign;
        }

        public int getIs_main_account() {
            return is_main_account;
        }

        public String getLegalPersonName() {
            return legalPersonName;
        }

        public String getLicenseName() {
            return licenseName;
        }

        public int getOpenOnlinePay() {
            return openOnlinePay;
        }

        public BigDecimal getPendingDedicatedSettleAmount() {
            // A null amount reads as 0.00 instead of null, so callers such as the header model
            // always receive a value.
            if (pendingDedicatedSettleAmount == null) {
                return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
            }
            // RoundingMode.UP rounds away from zero, and the stored BigDecimal is left as set:
            // 3.001 reads as 3.01, -3.001 as -3.01, 2.5 as 2.50.
            return pendingDedicatedSettleAmount.setScale(2, RoundingMode.UP);
        }

        public BigDecimal getPendingRegularSettleAmount() {
            // Same null handling as getPendingDedicatedSettleAmount: an unset amount reads as
            // 0.00.
            if (pendingRegularSettleAmount == null) {
                return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
            }
            // Rounded up to two decimals, so 0.001 reads as 0.01; the header then treats it as
            // greater than zero and shows a card for it.
            return pendingRegularSettleAmount.setScale(2, RoundingMode.UP);
        }

        public BigDecimal getPendingSettlementInvoiceAmount() {
            if (pendingSettlementInvoiceAmount == null) {
                return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
            }
            // Same rounding as the other pending getters, so all three values the header reads
            // have exactly two decimals.
            return pendingSettlementInvoiceAmount.setScale(2, RoundingMode.UP);
        }

        /**
         * Returns the field declared just below; where a field is declared in the class has no
         * effect in Java.
         */
        public String getPurchaseDeductionBalance() {
            return purchaseDeductionBalance;
        }

        private String purchaseDeductionBalance;

        public String getRateAvailBalance() {
            return rateAvailBalance;
        }

        public String getSettlementAmountBal() {
            return settlementAmountBal;
        }

        public String getSettlementTotalAmountBal() {
            return settlementTotalAmountBal;
        }

        public String getSumSettlementAmountBal() {
            return sumSettlementAmountBal;
        }

        public int getTaxRate() {
            return taxRate;
        }

        public boolean isDefaultAccount() {
            return isDefaultAccount;
        }

        /**
         * Second getter for the same flag, returning exactly what isDefaultAccount returns.
         */
        public boolean isIsDefaultAccount() {
            return isDefaultAccount;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public void setAcctGoodsFroBal(String acctGoodsFroBal) {
            this.acctGoodsFroBal = acctGoodsFroBal;
        }

        public void setAgreementNo(String agreementNo) {
            this.agreementNo = agreementNo;
        }

        public void setAuthCompany(int authCompany) {
            this.authCompany = authCompany;
        }

        public void setAutoState(int autoState) {
            this.autoState = autoState;
        }

        public void setAvailBalance(String availBalance) {
            this.availBalance = availBalance;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public void setBigAccount(int bigAccount) {
            this.bigAccount = bigAccount;
        }

        public void setCashBalance(String cashBalance) {
            this.cashBalance = cashBalance;
        }

        public void setCreditSettlementAmountBal(String creditSettlementAmountBal) {
            this.creditSettlementAmountBal = creditSettlementAmountBal;
        }

        public void setDeductionBalance(String deductionBalance) {
            this.deductionBalance = deductionBalance;
        }

        /**
         * Writes the same field as setIsDefaultAccount, so whichever is called last wins.
         */
        public void setDefaultAccount(boolean defaultAccount) {
            isDefaultAccount = defaultAccount;
        }

        public void setEnterpriseAuthModifyState(int enterpriseAuthModifyState) {
            this.enterpriseAuthModifyState = enterpriseAuthModifyState;
        }

        public void setHasOpenAccount(int hasOpenAccount) {
            this.hasOpenAccount = hasOpenAccount;
        }

        public void setHasOpenClassIIAccount(int hasOpenClassIIAccount) {
            this.hasOpenClassIIAccount = hasOpenClassIIAccount;
        }

        public void setHasVirtualAccount(int hasVirtualAccount) {
            this.hasVirtualAccount = hasVirtualAccount;
        }

        public void setInvoiceType(int invoiceType) {
            this.invoiceType = invoiceType;
        }

        public void setInvoiceTypeMsg(String invoiceTypeMsg) {
            this.invoiceTypeMsg = invoiceTypeMsg;
        }

        public void setIsDefaultAccount(boolean defaultAccount) {
            isDefaultAccount = defaultAccount;
        }

        public void setIsProxyAccount(int isProxyAccount) {
            this.isProxyAccount = isProxyAccount;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public void setIs_main_account(int is_main_account) {
            this.is_main_account = is_main_account;
        }

        public void setLegalPersonName(String legalPersonName) {
            this.legalPersonName = legalPersonName;
        }

        public void setLicenseName(String licenseName) {
            this.licenseName = licenseName;
        }

        public void setOpenOnlinePay(int openOnlinePay) {
            this.openOnlinePay = openOnlinePay;
        }

        /**
         * Stores the value unscaled and possibly null; scaling and the null fallback happen only
         * in the getter.
         */
        public void setPendingDedicatedSettleAmount(BigDecimal pendingDedicatedSettleAmount) {
            this.pendingDedicatedSettleAmount = pendingDedicatedSettleAmount;
        }

        public void setPendingRegularSettleAmount(BigDecimal pendingRegularSettleAmount) {
            this.pendingRegularSettleAmount = pendingRegularSettleAmount;
        }

        /**
         * Same as the other pending setters: the raw value goes in, and a two-decimal value comes
         * out through the getter.
         */
        public void setPendingSettlementInvoiceAmount(BigDecimal pendingSettlementInvoiceAmount) {
            this.pendingSettlementInvoiceAmount = pendingSettlementInvoiceAmount;
        }

        public void setPurchaseDeductionBalance(String purchaseDeductionBalance) {
            this.purchaseDeductionBalance = purchaseDeductionBalance;
        }

        public void setRateAvailBalance(String rateAvailBalance) {
            this.rateAvailBalance = rateAvailBalance;
        }

        public void setSettlementAmountBal(String settlementAmountBal) {
            this.settlementAmountBal = settlementAmountBal;
        }

        public void setSettlementTotalAmountBal(String settlementTotalAmountBal) {
            this.settlementTotalAmountBal = settlementTotalAmountBal;
        }

        /**
         * This is the per-account total read by applySelectedAccountBalance; the top-level
         * sumSettlementAmountBal of MultiAccountModel is a different field.
         */
        public void setSumSettlementAmountBal(String sumSettlementAmountBal) {
            this.sumSettlementAmountBal = sumSettlementAmountBal;
        }

        public void setTaxRate(int taxRate) {
            this.taxRate = taxRate;
        }
    }
}
