/*
 * Holds one public string field, read and written directly; unlike the other models it implements
 * no BaseModel.
 */
package com.pririvel.seller.model;

public class ConfigSettings {
    public String param;
}
