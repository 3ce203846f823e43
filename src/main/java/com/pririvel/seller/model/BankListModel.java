/*
 * Wraps a list of bank entries, each made of plain string and id fields plus one derived value,
 * getBankType, which splits banks into two groups by short name.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class BankListModel  implements BaseModel {

    /**
     * Null until set, and getBank_list returns the stored list itself, so callers that change it
     * change this model.
     */
    private ArrayList<BankListBean> bank_list;

    public ArrayList<BankListBean> getBank_list() {
        return bank_list;
    }

    public void setBank_list(ArrayList<BankListBean> bank_list) {
        this.bank_list = bank_list;
    }

    public static class BankListBean  implements BaseModel {
        private String bankSimpleName;
        private String bankCode;
        private String bankName;
        /**
         * Defaults to 0 when never set.
         */
        private int id;
        private String superOnlineBanking;
        private String liquidationBankCode;

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankSimpleName() {
            return bankSimpleName;
        }

        /**
         * Returns 1 only when bankSimpleName exactly equals the fixed literal, and 2 otherwise.
         * Calling equals on the literal means a null name yields 2 instead of throwing. For
         * example, the same name with a trailing space also yields 2.
         */
        public int getBankType() {
            return "平安银行".equals(bankSimpleName) ? 1 : 2;
        }

        public int getId() {
            return id;
        }

        public String getLiquidationBankCode() {
            return liquidationBankCode;
        }


        public String getSuperOnlineBanking() {
            return superOnlineBanking;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankSimpleName(String bankSimpleName) {
            this.bankSimpleName = bankSimpleName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLiquidationBankCode(String liquidationBankCode) {
            this.liquidationBankCode = liquidationBankCode;
        }


        public void setSuperOnlineBanking(String superOnlineBanking) {
            this.superOnlineBanking = superOnlineBanking;
        }
    }
}
