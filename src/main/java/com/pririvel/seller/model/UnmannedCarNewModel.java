/*
 * Carries a response with a business code, a message, a phone and a nested battery summary for a
 * car. The nested DeportCarBatteryVO never returns null from its BigDecimal getters. An unset
 * amount reads as zero while the field itself stays null.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;

public class UnmannedCarNewModel implements BaseModel{

    private String businessCode;
    private DeportCarBatteryVO deportCarBatteryVO;
    private String msg;
    private String phone;

    public String getBusinessCode() {
        return businessCode;
    }

    public DeportCarBatteryVO getDeportCarBatteryVO() {
        return deportCarBatteryVO;
    }

    public String getMsg() {
        return msg;
    }

    public String getPhone() {
        return phone;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setDeportCarBatteryVO(DeportCarBatteryVO deportCarBatteryVO) {
        this.deportCarBatteryVO = deportCarBatteryVO;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Unlike the other models here, it does not implement BaseModel. enableDeport defaults to
     * false when never set.
     */
    public static class DeportCarBatteryVO {

        private BigDecimal carRealBattery;
        private boolean enableDeport;
        private BigDecimal expectedDistance;
        private BigDecimal requiredBattery;

        public BigDecimal getCarRealBattery() {
            // A fresh zero is returned but not stored, so callers cannot tell an absent value from
            // a real zero. The same holds for the other two amount getters.
            if(carRealBattery==null){
                return new BigDecimal("0");
            }
            return carRealBattery;
        }

        public BigDecimal getExpectedDistance() {
            if(expectedDistance==null){
                return new BigDecimal("0");
            }
            return expectedDistance;
        }

        public BigDecimal getRequiredBattery() {
            if(requiredBattery==null){
                return new BigDecimal("0");
            }
            return requiredBattery;
        }

        public boolean isEnableDeport() {
            return enableDeport;
        }

        public void setCarRealBattery(BigDecimal carRealBattery) {
            this.carRealBattery = carRealBattery;
        }

        public void setEnableDeport(boolean enableDeport) {
            this.enableDeport = enableDeport;
        }

        public void setExpectedDistance(BigDecimal expectedDistance) {
            this.expectedDistance = expectedDistance;
        }

        public void setRequiredBattery(BigDecimal requiredBattery) {
            this.requiredBattery = requiredBattery;
        }
    }
}
