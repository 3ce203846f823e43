/*
 * Holds one record's fields as plain Strings and ints, each read and written through a direct
 * getter and setter with no validation or defaulting. Besides BaseModel it implements
 * Serializable, and every field is a String or int, so instances can go through standard Java
 * serialization. The count fields (clickNum, cancelNum, notInstockNum, instockNum) are independent
 * ints that nothing here keeps consistent with one another.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;

/**
 * 登记记录
 */
public class TallyingGoodsRecordModel implements BaseModel , Serializable {

	/**
	 * cageFrameNo and recordNo are free text; they are null until set and are never checked for
	 * format.
	 */
	private String cageFrameNo; 
    private String recordNo;
    /**
     * payState is an int whose values are not interpreted anywhere in this class; it defaults to
     * 0.
     */
    private int payState;
    private int id;
    private int clickNum;
    private String shortName;
    /**
     * updateTime is kept as a String rather than a date type, so no parsing or time-zone handling
     * happens here, and its format is whatever the setter received.
     */
    private String updateTime;
    private int omsUuid;
    private int cancelNum;
    private int notInstockNum;
    private int instockNum;

	public String getCageFrameNo() {
		return cageFrameNo;
	}

	public void setCageFrameNo(String cageFrameNo) {
		this.cageFrameNo = cageFrameNo;
	}


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public int getCancelNum() {
        return cancelNum;
    }

    public void setCancelNum(int cancelNum) {
        this.cancelNum = cancelNum;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

	public int getNotInstockNum() {
		return notInstockNum;
	}

	public void setNotInstockNum(int notInstockNum) {
		this.notInstockNum = notInstockNum;
	}

	public int getOmsUuid() {
		return omsUuid;
	}

	public void setOmsUuid(int omsUuid) {
		this.omsUuid = omsUuid;
	}

	public int getInstockNum() {
		return instockNum;
	}

	public void setInstockNum(int instockNum) {
		this.instockNum = instockNum;
	}
}
