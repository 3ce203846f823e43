/*
 * Holds one delivery address record: recipient name, phone numbers, region names and ids, and the
 * street detail. String fields start as empty strings rather than null. Two records are matched by
 * address_id alone. The province, city and area names can be joined into one display line.
 * AutoAddressModel.ToAddress builds instances of it.
 */
package com.pririvel.seller.view.wholesaleorderplacement.address;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

public class Address implements BaseModel {

    /**
     * 地址ID.
     */
    private String address_id = "";
    /**
     * 为1时表示为默认地址.
     */
    private int is_default;
    /**
     * 收货人姓名.
     */
    private String true_name = "";
    /**
     * 手机号.
     */
    private String mob_phone = "";

    private String area_info = "";
    /**
     * 城市ID.
     */
    private String city_id = "";
    /**
     * 区域ID.
     */
    private String area_id = "";
    /**
     * 省份ID.
     */
    private String province_id = "";
    /**
     * 详细地址.
     */
    private String address = "";

    private String dlyp_id = "";

    private String province = "";

    private String city = "";

    private String area = "";

    private String tel_phone = "";

    /**
     * Selection flag kept next to the data fields. Nothing in this class reads it, and ToAddress
     * in AutoAddressModel leaves it false.
     */
    private boolean isCheck;

    /**
     * This takes an Address parameter, so it overloads Object.equals rather than overriding it.
     * The result is false when the argument is null or has an empty address_id, so two records
     * that both lack an id never match. Otherwise only the two ids are compared.
     */
    public boolean equals(Address address) {
        if (address == null || StringUtil.isEmpty(address.getAddress_id())) {
            return false;
        }

        return StringUtil.isEqual(address.getAddress_id(), getAddress_id());
    }

    /**
     * Unlike most getters here, this one and getArea_info pass the field through
     * StringUtil.emptyIfNull, because a setter may have stored null in place of the empty default.
     */
    public String getAddress() {
        return StringUtil.emptyIfNull(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_info() {
        return StringUtil.emptyIfNull(area_info);
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    /**
     * Only the value 1 counts as default, so both 0 and 2 return false.
     */
    public boolean isDefaultAddress() {
        return is_default == 1;
    }

    /**
     * 省、市、区以空格连接.
     */
    public String getArea_info2() {
        // For example, province "P", city "C" and area "A" give "P C A". An empty province with
        // city "C" and area "A" gives " C A", because the separator is written before city and
        // area, not after province. When all three are empty, the result is "".
        StringBuilder area_infos2 = new StringBuilder();
        if (StringUtil.isNotEmpty(province)) {
            area_infos2.append(province);
        }

        if (StringUtil.isNotEmpty(city)) {
            area_infos2.append(" ").append(city);
        }
        if (StringUtil.isNotEmpty(area)) {
            area_infos2.append(" ").append(area);
        }

        return area_infos2.toString();
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getDlyp_id() {
        return dlyp_id;
    }

    public void setDlyp_id(String dlyp_id) {
        this.dlyp_id = dlyp_id;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getMob_phone() {
        return mob_phone;
    }

    public void setMob_phone(String mob_phone) {
        this.mob_phone = mob_phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getTel_phone() {
        return tel_phone;
    }

    public void setTel_phone(String tel_phone) {
        this.tel_phone = tel_phone;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
