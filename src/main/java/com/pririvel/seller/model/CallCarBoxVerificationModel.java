/*
 * Holds the result of a call-car box check as two nested parts: a call window with sites,
 * distance, eta and unloading user, and an error part with a bound user name, a frame-number flag
 * and a running car. CallWindowBean and RunningCarBean format distance and eta by the same rules.
 * Distance is divided by 1000 to one place, and any result below 0.1 is raised to 0.1. Eta is
 * divided by 60 and rounded up to a whole number. Either part is null until its setter runs.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CallCarBoxVerificationModel implements BaseModel {

    private CallWindowBean callWindow;
    private ErrorBean error;

    public CallWindowBean getCallWindow() {
        return callWindow;
    }

    public ErrorBean getError() {
        return error;
    }

    public void setCallWindow(CallWindowBean callWindow) {
        this.callWindow = callWindow;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    public static class CallWindowBean implements BaseModel {
        private String destSiteName;
        private double distance;
        private int eta;
        private String startSiteName;
        private String unloadingUserName;

        public String getDestSiteName() {
            return destSiteName;
        }

        public double getDistance() {
            return distance;
        }

        /**
         * distance goes through its String form into BigDecimal, then is divided by 1000 and
         * rounded HALF_UP to one place: 1250.0 gives 1.3. 40.0 gives 0.0 and so returns "0.1", as
         * does any result under 0.1, negative ones included.
         */
        public String getDistanceStr() {
            BigDecimal divide = new BigDecimal("" + distance).divide(new BigDecimal("1000"), 1, RoundingMode.HALF_UP);
            if (divide.compareTo(new BigDecimal("0.1")) < 0) {
                return "0.1";
            }
            return divide.toString();
        }

        public int getEta() {
            return eta;
        }

        public String getEtaStr() {
            // Divides by 60 and rounds up to a whole number: 61 gives 2, 120 gives 2, and 0 gives
            // 0.
            return new BigDecimal("" + eta).divide(new BigDecimal("60"), 0, RoundingMode.UP).toString();
        }

        public String getStartSiteName() {
            return startSiteName;
        }

        public String getUnloadingUserName() {
            return unloadingUserName;
        }

        public void setDestSiteName(String destSiteName) {
            this.destSiteName = destSiteName;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setEta(int eta) {
            this.eta = eta;
        }

        public void setStartSiteName(String startSiteName) {
            this.startSiteName = startSiteName;
        }

        public void setUnloadingUserName(String unloadingUserName) {
            this.unloadingUserName = unloadingUserName;
        }
    }

    /**
     * Error details; cageFrameNoError reads false and the other fields read null until set.
     */
    public static class ErrorBean implements BaseModel {
        private String bindOtherUserName;
        private boolean cageFrameNoError;
        private RunningCarBean runningCar;

        public String getBindOtherUserName() {
            return bindOtherUserName;
        }

        public RunningCarBean getRunningCar() {
            return runningCar;
        }

        public boolean isCageFrameNoError() {
            return cageFrameNoError;
        }

        public void setBindOtherUserName(String bindOtherUserName) {
            this.bindOtherUserName = bindOtherUserName;
        }

        public void setCageFrameNoError(boolean cageFrameNoError) {
            this.cageFrameNoError = cageFrameNoError;
        }

        public void setRunningCar(RunningCarBean runningCar) {
            this.runningCar = runningCar;
        }

        public static class RunningCarBean implements BaseModel {
            private String carId;
            private double distance;
            private int eta;

            public String getCarId() {
                return carId;
            }

            public double getDistance() {
                return distance;
            }

            public String getDistanceStr() {
                // Same rule as CallWindowBean.getDistanceStr: 50.0 gives 0.05, which HALF_UP lifts
                // to 0.1.
                BigDecimal divide = new BigDecimal("" + distance).divide(new BigDecimal("1000"), 1, RoundingMode.HALF_UP);
                if (divide.compareTo(new BigDecimal("0.1")) < 0) {
                    return  "0.1";
                }
                return divide.toString();
            }

            public int getEta() {
                return eta;
            }

            public String getEtaStr() {
                // Rounds up after dividing by 60: 59 gives 1, and 181 gives 4.
                return new BigDecimal("" + eta).divide(new BigDecimal("60"), 0, RoundingMode.UP).toString();
            }

            public void setCarId(String carId) {
                this.carId = carId;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public void setEta(int eta) {
                this.eta = eta;
            }
        }
    }
}
