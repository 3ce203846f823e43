/*
 * Holds an account summary: an account number, available and cash balances kept as strings, and
 * three int flags. Each accessor reads or writes one field with no check or conversion, so values
 * come back exactly as they were set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class NewSumBillModel implements BaseModel
{
    private String accountNo;
    /**
     * Balances are text, so any sum or comparison must parse them first; an unset balance stays
     * null.
     */
    private String availBalance;
    /**
     * The int flags read 0 until a setter runs.
     */
    private int canWithdraw;
    private String cashBalance;
    private int enterpriseAuthModifyState;
    private int hasOpenAccount;

    public NewSumBillModel()
    {
    }

    public String getAccountNo()
    {
        return accountNo;
    }

    public String getAvailBalance()
    {
        return availBalance;
    }

    public int getCanWithdraw()
    {
        return canWithdraw;
    }

    public String getCashBalance()
    {
        return cashBalance;
    }

    public int getEnterpriseAuthModifyState()
    {
        return enterpriseAuthModifyState;
    }

    public int getHasOpenAccount()
    {
        return hasOpenAccount;
    }

    public void setAccountNo(String value)
    {
        accountNo = value;
    }

    public void setAvailBalance(String value)
    {
        availBalance = value;
    }

    public void setCanWithdraw(int value)
    {
        canWithdraw = value;
    }

    public void setCashBalance(String value)
    {
        cashBalance = value;
    }

    public void setEnterpriseAuthModifyState(int value)
    {
        enterpriseAuthModifyState = value;
    }

    public void setHasOpenAccount(int value)
    {
        hasOpenAccount = value;
    }
}
