/*
 * Carries one page of results: paging counters plus a list of RecordsBean rows. Each row holds
 * counts, money amounts, customer and warehouse details, and several status flags and codes. Both
 * classes are plain holders with no checks. The only logic is in the five amount getters of
 * RecordsBean, which turn a missing amount into 0.00 and return stored amounts at exactly two
 * decimal places. Unset fields keep Java defaults: 0 for numbers, false for booleans, and null for
 * strings, lists and amounts, except that the amount getters never return null.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class DistributionListModel implements BaseModel {

    /**
     * Page counters are stored as given. Nothing here checks that current lies within pages, that
     * total matches records, or that records holds at most size rows.
     */
    private int current;
    private boolean hitCount;
    private int pages;
    private boolean searchCount;
    private int size;
    private int total;
    /**
     * Null until set, so callers must check before iterating.
     */
    private ArrayList<RecordsBean> records;
    /**
     * The wildcard type lets callers read elements only as Object and add nothing but null.
     */
    private ArrayList<?> orders;

    /**
     * One row of the page. Its fields are declared in several places among the methods, which
     * makes no difference in Java: all are instance fields given their defaults or initialisers
     * before any constructor code runs.
     */
    public static class RecordsBean implements BaseModel {

        private int callCarNum;
        private int callCarStatus;
        /**
         * Amounts are held exactly as set. Rounding happens only when they are read through the
         * getters, so the stored value never changes.
         */
        private BigDecimal cancelAmount;
        private int cancelNum;
        /**
         * customerId is a long, while warehouseId, erpCustomerId, uuid and carId are int.
         */
        private long customerId;
        private String customerName;
        private int dataSource;
        private int dataType;
        private int departCarNum;
        private int departCarStatus;
        private BigDecimal distributionAmount;
        private int distributionNum;
        private BigDecimal expAmount;
        private int expNum;
        private String groupType;
        private String invoiceName;
        private int noDistributionNum;
        private BigDecimal refundAmount;
        private int refundNum;
        private String subCustomerAccount;
        private String subCustomerInvoiceName;
        private BigDecimal unDistributionAmount;
        private int warehouseId;
        private String warehouseName;

        private int erpCodeUuid;
        private String erpCustomerAccount;
        private int erpCustomerId;

        public int getErpCodeUuid() {
            return erpCodeUuid;
        }

        public String getErpCustomerAccount() {
            return erpCustomerAccount;
        }

        public int getErpCustomerId() {
            return erpCustomerId;
        }

        public void setErpCodeUuid(int erpCodeUuid) {
            this.erpCodeUuid = erpCodeUuid;
        }

        public void setErpCustomerAccount(String erpCustomerAccount) {
            this.erpCustomerAccount = erpCustomerAccount;
        }

        public void setErpCustomerId(int erpCustomerId) {
            this.erpCustomerId = erpCustomerId;
        }

        public int getCallCarNum() {
            return callCarNum;
        }

        public int getCallCarStatus() {
            return callCarStatus;
        }

        /**
         * Returns a new 0.00 when unset, so callers never see null. Otherwise it rounds to two
         * places with RoundingMode.UP, which moves away from zero: 12.341 becomes 12.35, -12.341
         * becomes -12.35, and 12.3 is padded to 12.30 with no change in value. BigDecimal.equals
         * also compares scale, so 0.00 is not equal to BigDecimal.ZERO by equals; compare results
         * with compareTo.
         */
        public BigDecimal getCancelAmount() {
            if (cancelAmount == null) {
                return new BigDecimal("0.00");
            }
            return cancelAmount.setScale(2, RoundingMode.UP);
        }

        public int getCancelNum() {
            return cancelNum;
        }

        public long getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public int getDataSource() {
            return dataSource;
        }

        public int getDataType() {
            return dataType;
        }

        public int getDepartCarNum() {
            return departCarNum;
        }

        public int getDepartCarStatus() {
            return departCarStatus;
        }

        /**
         * Follows the same rules as getCancelAmount: null reads as 0.00, and any digit beyond the
         * second place rounds up in size, so 99.991 reads as 100.00.
         */
        public BigDecimal getDistributionAmount() {
            if (distributionAmount == null) {
                return new BigDecimal("0.00");
            }
            return distributionAmount.setScale(2, RoundingMode.UP);
        }

        public int getDistributionNum() {
            return distributionNum;
        }

        /**
         * Follows the same null-to-0.00 and away-from-zero rounding as the other amount getters;
         * for example, 5.001 reads as 5.01.
         */
        public BigDecimal getExpAmount() {
            if (expAmount == null) {
                return new BigDecimal("0.00");
            }
            return expAmount.setScale(2, RoundingMode.UP);
        }

        public int getExpNum() {
            return expNum;
        }

        public String getGroupType() {
            return groupType;
        }

        public String getInvoiceName() {
            return invoiceName;
        }

        public int getNoDistributionNum() {
            return noDistributionNum;
        }

        /**
         * Follows the same rules as getCancelAmount; a value that already has two places, such as
         * 7.50, comes back unchanged.
         */
        public BigDecimal getRefundAmount() {
            if (refundAmount == null) {
                return new BigDecimal("0.00");
            }
            return refundAmount.setScale(2, RoundingMode.UP);
        }

        public int getRefundNum() {
            return refundNum;
        }

        public String getSubCustomerAccount() {
            return subCustomerAccount;
        }

        public String getSubCustomerInvoiceName() {
            return subCustomerInvoiceName;
        }

        /**
         * Follows the same rules as getCancelAmount; a whole number such as 3 is returned as 3.00.
         */
        public BigDecimal getUnDistributionAmount() {
            if (unDistributionAmount == null) {
                return new BigDecimal("0.00");
            }
            return unDistributionAmount.setScale(2, RoundingMode.UP);
        }

        public int getWarehouseId() {
            return warehouseId;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public int getCarId() {
            return carId;
        }

        /**
         * Defaults to 0 until setCarId is called.
         */
        private int carId;


        public boolean isRobotDeliveryVisible() {
            return robotDeliveryVisible;
        }

        public void setRobotDeliveryVisible(boolean robotDeliveryVisible) {
            this.robotDeliveryVisible = robotDeliveryVisible;
        }

        /**
         * Defaults to false until set.
         */
        private boolean robotDeliveryVisible;

        /**
         * 是否用车中
         */
        private boolean carHailing;

        /**
         * 车辆Code
         */
        private String carCode;

        /**
         * 是否显示添加至送货车的drawable
         */
        private boolean isShowRvTag = false;

        public String getCarCode() {
            return carCode;
        }

        public int getUuid() {
            return uuid;
        }

        public String getUnLoadUserShortName() {
            return unLoadUserShortName;
        }

        public void setUuid(int uuid) {
            this.uuid = uuid;
        }

        public void setUnLoadUserShortName(String unLoadUserShortName) {
            this.unLoadUserShortName = unLoadUserShortName;
        }

        private int uuid;
        private String unLoadUserShortName;


        public boolean isCarHailing() {
            return carHailing;
        }

        public void setCarHailing(boolean carHailing) {
            this.carHailing = carHailing;
        }

        public void setCarCode(String carCode) {
            this.carCode = carCode;
        }

        /**
         * The is-prefixed field name yields the accessor pair isShowRvTag/setShowRvTag. The field
         * starts false.
         */
        public boolean isShowRvTag() {
            return isShowRvTag;
        }

        /**
         * Returns the held list, which is null until set and is not copied.
         */
        public ArrayList<String> getDainaUuid() {
            return dainaUuid;
        }

        public void setDainaUuid(ArrayList<String> dainaUuid) {
            this.dainaUuid = dainaUuid;
        }

        /**
         * Returns the held list itself; it is null until set.
         */
        public ArrayList<SubAppDistributionVOModel> getSubAppDistributionVO() {
            return subAppDistributionVO;
        }

        public void setSubAppDistributionVO(ArrayList<SubAppDistributionVOModel> subAppDistributionVO) {
            this.subAppDistributionVO = subAppDistributionVO;
        }

        private ArrayList<String> dainaUuid;

        public boolean isCageBeenOpenedFlag() {
            return cageBeenOpenedFlag;
        }

        public void setCageBeenOpenedFlag(boolean cageBeenOpenedFlag) {
            this.cageBeenOpenedFlag = cageBeenOpenedFlag;
        }

        /**
         * Defaults to false until set.
         */
        private boolean cageBeenOpenedFlag;

        private ArrayList<SubAppDistributionVOModel> subAppDistributionVO ;

        public String getSourceOrderNo() {
            return sourceOrderNo;
        }

        public void setSourceOrderNo(String sourceOrderNo) {
            this.sourceOrderNo = sourceOrderNo;
        }

        private String sourceOrderNo;

        /**
         * 设置是否显示添加至送货车的drawable
         */
        public void setShowRvTag(boolean showRvTag) {
            isShowRvTag = showRvTag;
        }

        public void setCallCarNum(int callCarNum) {
            this.callCarNum = callCarNum;
        }

        public void setCallCarStatus(int callCarStatus) {
            this.callCarStatus = callCarStatus;
        }

        public void setCancelAmount(BigDecimal cancelAmount) {
            this.cancelAmount = cancelAmount;
        }

        public void setCancelNum(int cancelNum) {
            this.cancelNum = cancelNum;
        }

        public void setCustomerId(long customerId) {
            this.customerId = customerId;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setDataSource(int dataSource) {
            this.dataSource = dataSource;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public void setDepartCarNum(int departCarNum) {
            this.departCarNum = departCarNum;
        }

        public void setDepartCarStatus(int departCarStatus) {
            this.departCarStatus = departCarStatus;
        }

        public void setDistributionAmount(BigDecimal distributionAmount) {
            this.distributionAmount = distributionAmount;
        }

        public void setDistributionNum(int distributionNum) {
            this.distributionNum = distributionNum;
        }

        public void setExpAmount(BigDecimal expAmount) {
            this.expAmount = expAmount;
        }

        public void setExpNum(int expNum) {
            this.expNum = expNum;
        }

        public void setGroupType(String groupType) {
            this.groupType = groupType;
        }

        public void setInvoiceName(String invoiceName) {
            this.invoiceName = invoiceName;
        }

        public void setNoDistributionNum(int noDistributionNum) {
            this.noDistributionNum = noDistributionNum;
        }

        public void setRefundAmount(BigDecimal refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setRefundNum(int refundNum) {
            this.refundNum = refundNum;
        }

        public void setSubCustomerAccount(String subCustomerAccount) {
            this.subCustomerAccount = subCustomerAccount;
        }

        public void setSubCustomerInvoiceName(String subCustomerInvoiceName) {
            this.subCustomerInvoiceName = subCustomerInvoiceName;
        }

        public void setUnDistributionAmount(BigDecimal unDistributionAmount) {
            this.unDistributionAmount = unDistributionAmount;
        }

        public void setWarehouseId(int warehouseId) {
            this.warehouseId = warehouseId;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        /**
         * Held exactly as set; nothing in this class derives it from other fields.
         */
        private String groupKeyV1;

        public String getGroupKeyV1() {
            return groupKeyV1;
        }

        public void setGroupKeyV1(String groupKeyV1) {
            this.groupKeyV1 = groupKeyV1;
        }

    }

    public int getCurrent() {
        return current;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public int getPages() {
        return pages;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Returns the live list, so changes made through it alter this page.
     */
    public ArrayList<RecordsBean> getRecords() {
        return records;
    }

    public ArrayList<?> getOrders() {
        return orders;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setOrders(ArrayList<?> orders) {
        this.orders = orders;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Keeps the caller's list as it is, with no copy and no null check.
     */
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
}
