/*
 * Carries address data in two layers and converts it into an Address. The layers are flat
 * recipient fields and a nested AddressBean holding region names and ids. ToAddress is the only
 * step that joins them, and it copies values one to one without validating them.
 */
package com.pririvel.seller.view.wholesaleorderplacement.address;

import com.jalrator.textile.common.model.BaseModel;

public class AutoAddressModel implements BaseModel {
    private String address_info;
    private String mob_phone;
    private String tel_phone;
    private String true_name;

    private AddressBean address;

    /**
     * Only name, phones, street text and region fields are copied. address_id, is_default and
     * area_info keep their defaults, so the result has an empty id and Address.equals returns
     * false whenever this result is passed as its argument. Null values here are copied as null
     * and replace Address's empty-string defaults. An exception is address_info, which is read
     * back through getAddress's emptyIfNull.
     */
    public Address ToAddress() {
        Address vo = new Address();
        vo.setTrue_name(getTrue_name());
        vo.setMob_phone(getMob_phone());
        vo.setTel_phone(getTel_phone());
        vo.setAddress(getAddress_info());

        // With no nested bean, every region name and id keeps the empty-string default in Address,
        // so getArea_info2 returns "".
        AddressBean bean = getAddress();
        if (bean != null) {
            vo.setProvince(bean.getProvince());
            vo.setCity(bean.getCity());
            vo.setArea(bean.getArea());
            vo.setArea_id(bean.getArea_id());
            vo.setCity_id(bean.getCity_id());
            vo.setProvince_id(bean.getProvince_id());
        }
        return vo;
    }

    public String getAddress_info() {
        return address_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public String getMob_phone() {
        return mob_phone;
    }

    public void setMob_phone(String mob_phone) {
        this.mob_phone = mob_phone;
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

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    /**
     * Region part of the data: province, city and area names with their ids. ToAddress copies each
     * field into the Address field of the same name.
     */
    public static class AddressBean implements BaseModel {
        private String area;
        private String area_id;
        private String city;
        private String city_id;
        private String province;
        private String province_id;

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
    }
}
