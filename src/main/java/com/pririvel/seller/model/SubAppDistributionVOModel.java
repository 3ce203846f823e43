/*
 * Carries one row of per-customer distribution figures: counts and flags are stored and returned
 * unchanged, while the five BigDecimal amounts (cancel, distribution, exp, refund, unDistribution)
 * are normalised on every read. Each amount getter turns a null field into 0.00 and otherwise
 * rounds the stored value to two decimals with ROUND_UP. The setters store exactly what they
 * receive, so the defaulting and rounding live only in the getters. Nested rows can be attached
 * through subAppDistributionVO, whose element type is left open as List<?>.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.List;

public class SubAppDistributionVOModel implements BaseModel{

    /**
     * These six Object-typed fields (callCarNum, callCarStatus, carId, departCarNum,
     * departCarStatus, warehouseId) have no fixed type, so their getters return whatever runtime
     * object was set, with no conversion; a caller must check the type itself before using the
     * value.
     */
    private Object callCarNum;
    private Object callCarStatus;
    /**
     * The amount fields keep the raw value from their setter, possibly null or with any scale;
     * only the matching getter pads or rounds it, so the field itself never changes on read.
     */
    private BigDecimal cancelAmount;
    private int cancelNum;
    private String carCode;
    private boolean carHailing;
    private Object carId;
    private boolean cageBeenOpenedFlag;
    private long customerId;
    private String customerName;
    private int dataSource;
    private int dataType;
    private Object departCarNum;
    private Object departCarStatus;
    private BigDecimal distributionAmount;
    private int distributionNum;
    private int erpCodeUuid;
    private String erpCustomerAccount;
    private int erpCustomerId;
    private BigDecimal expAmount;
    private int expNum;
    private String groupKeyV1;
    private String groupType;
    private String invoiceName;
    private int noDistributionNum;
    private BigDecimal refundAmount;
    private int refundNum;
    private BigDecimal unDistributionAmount;
    private String unLoadUserShortName;
    private int uuid;
    private Object warehouseId;
    private String warehouseName;
    /**
     * Declared as List<?>, so nothing here checks what the elements are; the getter returns the
     * same list object the setter was given, and a change made through either reference shows
     * through the other.
     */
    private List<?> subAppDistributionVO;

    public Object getCallCarNum() {
        return callCarNum;
    }

    public Object getCallCarStatus() {
        return callCarStatus;
    }

    /**
     * 0.00式样返回金额
     * @return
     */
    public BigDecimal getCancelAmount() {
        // A null amount reads as a new BigDecimal built from "0.00", which has scale 2, so callers
        // can format or add to it without a null check; each call builds a fresh instance.
        if(this.cancelAmount == null){
            return new BigDecimal("0.00");
        }
        // setScale returns a new value and leaves the field as it was. ROUND_UP moves away from
        // zero whenever any dropped digit is non-zero: 12.341 gives 12.35, -3.001 gives -3.01, and
        // 7 gives 7.00.
        return this.cancelAmount.setScale(2, BigDecimal.ROUND_UP);
    }

    public int getCancelNum() {
        return cancelNum;
    }

    public String getCarCode() {
        return carCode;
    }

    public Object getCarId() {
        return carId;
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

    public Object getDepartCarNum() {
        return departCarNum;
    }

    public Object getDepartCarStatus() {
        return departCarStatus;
    }

    /**
     * 0.00式样返回金额
     * @return
     */
    public BigDecimal getDistributionAmount() {
        // Same null rule as the cancel amount: an unset distribution amount reads as 0.00, not
        // null.
        if(this.distributionAmount == null){
            return new BigDecimal("0.00");
        }
        // Under ROUND_UP, 0.001 becomes 0.01 rather than 0.00, so a tiny non-zero amount never
        // shows as zero; 4.5 is padded to 4.50.
        return this.distributionAmount.setScale(2, BigDecimal.ROUND_UP);
    }

    public int getDistributionNum() {
        return distributionNum;
    }

    public int getErpCodeUuid() {
        return erpCodeUuid;
    }

    public String getErpCustomerAccount() {
        return erpCustomerAccount;
    }

    public int getErpCustomerId() {
        return erpCustomerId;
    }

    /**
     * 0.00式样返回金额
     * @return
     */
    public BigDecimal getExpAmount() {
        // An unset exp amount reads as 0.00 with scale 2.
        if(this.expAmount == null){
            return new BigDecimal("0.00");
        }
        // For example, 99.999 rounds up to 100.00, and 2.10 is returned as 2.10 unchanged.
        return this.expAmount.setScale(2, BigDecimal.ROUND_UP);
    }

    public int getExpNum() {
        return expNum;
    }

    public String getGroupKeyV1() {
        return groupKeyV1;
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
     * 0.00式样返回金额
     * @return
     */
    public BigDecimal getRefundAmount() {
        // An unset refund amount reads as 0.00, so callers always receive a non-null value.
        if(this.refundAmount == null){
            return new BigDecimal("0.00");
        }
        // For example, a stored 15.0001 reads back as 15.01.
        return this.refundAmount.setScale(2, BigDecimal.ROUND_UP);
    }

    public int getRefundNum() {
        return refundNum;
    }

    public List<?> getSubAppDistributionVO() {
        return subAppDistributionVO;
    }

    /**
     * 0.00式样返回金额
     * @return
     */
    public BigDecimal getUnDistributionAmount() {
        // An unset unDistribution amount reads as 0.00 rather than null.
        if(this.unDistributionAmount == null){
            return new BigDecimal("0.00");
        }
        // For example, -0.004 rounds away from zero to -0.01.
        return this.unDistributionAmount.setScale(2, BigDecimal.ROUND_UP);
    }

    public String getUnLoadUserShortName() {
        return unLoadUserShortName;
    }

    public int getUuid() {
        return uuid;
    }

    public Object getWarehouseId() {
        return warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    /**
     * The two boolean fields use the is-prefix getter form; both default to false until their
     * setters are called.
     */
    public boolean isCageBeenOpenedFlag() {
        return cageBeenOpenedFlag;
    }

    public boolean isCarHailing() {
        return carHailing;
    }

    public void setCageBeenOpenedFlag(boolean cageBeenOpenedFlag) {
        this.cageBeenOpenedFlag = cageBeenOpenedFlag;
    }

    public void setCallCarNum(Object callCarNum) {
        this.callCarNum = callCarNum;
    }

    public void setCallCarStatus(Object callCarStatus) {
        this.callCarStatus = callCarStatus;
    }

    /**
     * Stores the value as given, null included; the two-decimal form appears only through
     * getCancelAmount.
     */
    public void setCancelAmount(BigDecimal cancelAmount) {
        this.cancelAmount = cancelAmount;
    }

    public void setCancelNum(int cancelNum) {
        this.cancelNum = cancelNum;
    }

    public void setCarCode(String carCode) {
        this.carCode = carCode;
    }

    public void setCarHailing(boolean carHailing) {
        this.carHailing = carHailing;
    }

    public void setCarId(Object carId) {
        this.carId = carId;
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

    public void setDepartCarNum(Object departCarNum) {
        this.departCarNum = departCarNum;
    }

    public void setDepartCarStatus(Object departCarStatus) {
        this.departCarStatus = departCarStatus;
    }

    public void setDistributionAmount(BigDecimal distributionAmount) {
        this.distributionAmount = distributionAmount;
    }

    public void setDistributionNum(int distributionNum) {
        this.distributionNum = distributionNum;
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

    public void setExpAmount(BigDecimal expAmount) {
        this.expAmount = expAmount;
    }

    public void setExpNum(int expNum) {
        this.expNum = expNum;
    }

    public void setGroupKeyV1(String groupKeyV1) {
        this.groupKeyV1 = groupKeyV1;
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

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setSubAppDistributionVO(List<?> subAppDistributionVO) {
        this.subAppDistributionVO = subAppDistributionVO;
    }

    public void setUnDistributionAmount(BigDecimal unDistributionAmount) {
        this.unDistributionAmount = unDistributionAmount;
    }

    public void setUnLoadUserShortName(String unLoadUserShortName) {
        this.unLoadUserShortName = unLoadUserShortName;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    public void setWarehouseId(Object warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
