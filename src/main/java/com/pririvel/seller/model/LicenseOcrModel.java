/*
 * Holds four strings: credit code, name, person and url. No parsing or format check is applied to
 * any of them, so an empty or malformed credit code is stored exactly as given and each field is
 * null until set.
 */
package com.pririvel.seller.model;

import com.jalrator.textile.common.model.BaseModel;

public class LicenseOcrModel implements BaseModel {
    private String creditCode;
    private String name;
    private String person;
    private String url;

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
