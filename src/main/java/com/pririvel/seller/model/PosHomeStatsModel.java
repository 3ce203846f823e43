/*
 * Holds a list of per-type statistics, each pairing an int type code and a count with an amount
 * that reads back rounded to two decimals. The list is returned by reference and is null if never
 * set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * POS首页数据统计
 */
public class PosHomeStatsModel implements BaseModel {
    private List<TypeStatisticListBean> typeStatisticList;


    //-----------------set/get------------------------


    public List<TypeStatisticListBean> getTypeStatisticList() {
        return typeStatisticList;
    }

    public void setTypeStatisticList(List<TypeStatisticListBean> typeStatisticList) {
        this.typeStatisticList = typeStatisticList;
    }

    public static class TypeStatisticListBean implements BaseModel{
        private int afterSaleType;
        private BigDecimal amount;
        private int num;


        public int getAfterSaleType() {
            return afterSaleType;
        }

        public BigDecimal getAmount() {
            if(amount == null){
                // A missing amount reads as 0.00, so totals can be shown without a null check.
                return new BigDecimal("0.00").setScale(2,RoundingMode.UP);
            }
            // Any nonzero digit past the second decimal rounds away from zero: 1234.561 reads as
            // 1234.57, and -0.001 reads as -0.01.
            return amount.setScale(2,RoundingMode.UP);
        }

        public int getNum() {
            return num;
        }

        public void setAfterSaleType(int afterSaleType) {
            this.afterSaleType = afterSaleType;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
