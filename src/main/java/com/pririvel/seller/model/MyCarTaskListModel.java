/*
 * Models one page of car task records. The outer type carries paging counters and the record list,
 * and each record carries identifiers, names, times, a status code and three nested detail
 * objects. Getters mostly return fields as stored, but a few string getters in the nested detail
 * types return "" for values StringUtil.isEmpty flags, and Ongoing1DetailVOBean.isEmpty tests its
 * raw fields together. Nothing checks the paging counters against each other or against the list
 * size.
 */
package com.pririvel.seller.model;

import android.text.TextUtils;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class MyCarTaskListModel implements BaseModel {


    /**
     * Paging counters are stored exactly as set; no getter derives pages from total and size, so
     * they may disagree.
     */
    private int current;
    /**
     * hitCount and searchCount are stored flags only; nothing in this type reads them to decide
     * anything.
     */
    private boolean hitCount;
    private int pages;
    /**
     * Null until setRecords is called, and a null argument is stored unchanged.
     */
    private ArrayList<RecordsBean> records;
    private boolean searchCount;
    private int size;
    private int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(ArrayList<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class RecordsBean implements BaseModel {
        /**
         * carId and ecCarId are strings in this type, whereas MyTaskDetailesModel holds carId as
         * an int.
         */
        private String carId;
        private CommonDetailVOBean commonDetailVO;
        private String departurePerson;
        private String departureTime;
        private String ecCarId;
        private String endUserName;
        /**
         * The two ongoing detail objects sit beside commonDetailVO; each is null unless set, so
         * callers reach into them only after a null check.
         */
        private Ongoing1DetailVOBean ongoing1DetailVO;
        private Ongoing2DetailVOBean ongoing2DetailVO;
        private String startUserName;
        /**
         * Ints default to 0 when unset, so a record missing these values reads as task 0 with
         * status 0.
         */
        private int taskId;
        private int taskStatus;

        public String getCarId() {
            return carId;
        }

        public CommonDetailVOBean getCommonDetailVO() {
            return commonDetailVO;
        }

        public String getDeparturePerson() {
            return departurePerson;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        public String getEcCarId() {
            return ecCarId;
        }

        public String getEndUserName() {
            return endUserName;
        }

        public Ongoing1DetailVOBean getOngoing1DetailVO() {
            return ongoing1DetailVO;
        }

        public Ongoing2DetailVOBean getOngoing2DetailVO() {
            return ongoing2DetailVO;
        }

        public String getStartUserName() {
            return startUserName;
        }

        public int getTaskId() {
            return taskId;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public void setCommonDetailVO(CommonDetailVOBean commonDetailVO) {
            this.commonDetailVO = commonDetailVO;
        }

        public void setDeparturePerson(String departurePerson) {
            this.departurePerson = departurePerson;
        }

        public void setDepartureTime(String departureTime) {
            this.departureTime = departureTime;
        }

        public void setEcCarId(String ecCarId) {
            this.ecCarId = ecCarId;
        }

        public void setEndUserName(String endUserName) {
            this.endUserName = endUserName;
        }

        public void setOngoing1DetailVO(Ongoing1DetailVOBean ongoing1DetailVO) {
            this.ongoing1DetailVO = ongoing1DetailVO;
        }

        public void setOngoing2DetailVO(Ongoing2DetailVOBean ongoing2DetailVO) {
            this.ongoing2DetailVO = ongoing2DetailVO;
        }

        public void setStartUserName(String startUserName) {
            this.startUserName = startUserName;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        /**
         * Only getStayTime normalizes here; getStayPlace returns the stored value, which may be
         * null.
         */
        public static class Ongoing2DetailVOBean implements BaseModel {
            private String stayPlace;
            private String stayTime;

            public String getStayPlace() {
                return stayPlace;
            }

            public String getStayTime() {
                // Returns "" whenever StringUtil.isEmpty flags the stored value, otherwise the
                // value itself.
                return StringUtil.isEmpty(stayTime) ? "" : stayTime;
            }

            public void setStayPlace(String stayPlace) {
                this.stayPlace = stayPlace;
            }

            public void setStayTime(String stayTime) {
                this.stayTime = stayTime;
            }
        }

        /**
         * getArrivalTimeStr and getRemainingDistanceStr substitute "" for flagged values, but
         * getDestination returns the raw field.
         */
        public static class Ongoing1DetailVOBean implements BaseModel {
            private String arrivalTimeStr;
            private String destination;
            private String remainingDistanceStr;

            public String getArrivalTimeStr() {
                return StringUtil.isEmpty(arrivalTimeStr) ? "" : arrivalTimeStr;
            }

            public String getDestination() {
                return destination;
            }

            public String getRemainingDistanceStr() {
                return StringUtil.isEmpty(remainingDistanceStr) ? "" : remainingDistanceStr;
            }

            /**
             * Reads the fields directly with Android's TextUtils.isEmpty, which counts null and
             * zero-length strings as empty, and is true only when all three are; for example
             * arrival null, destination "" and distance null gives true, while any one non-empty
             * string gives false.
             */
            public boolean isEmpty() {
                return TextUtils.isEmpty(arrivalTimeStr) &&
                        TextUtils.isEmpty(destination) &&
                        TextUtils.isEmpty(remainingDistanceStr);
            }

            public void setArrivalTimeStr(String arrivalTimeStr) {
                this.arrivalTimeStr = arrivalTimeStr;
            }

            public void setDestination(String destination) {
                this.destination = destination;
            }

            public void setRemainingDistanceStr(String remainingDistanceStr) {
                this.remainingDistanceStr = remainingDistanceStr;
            }
        }

        /**
         * Only getPassNumStr is normalized to ""; the distance and time getters can return null.
         */
        public static class CommonDetailVOBean implements BaseModel {
            private String drivingDistanceStr;
            private String drivingTimeStr;
            private String passNumStr;

            public String getDrivingDistanceStr() {
                return drivingDistanceStr;
            }

            public String getDrivingTimeStr() {
                return drivingTimeStr;
            }

            public String getPassNumStr() {
                return StringUtil.isEmpty(passNumStr) ? "" : passNumStr;
            }

            public void setDrivingDistanceStr(String drivingDistanceStr) {
                this.drivingDistanceStr = drivingDistanceStr;
            }

            public void setDrivingTimeStr(String drivingTimeStr) {
                this.drivingTimeStr = drivingTimeStr;
            }

            public void setPassNumStr(String passNumStr) {
                this.passNumStr = passNumStr;
            }
        }
    }
}
