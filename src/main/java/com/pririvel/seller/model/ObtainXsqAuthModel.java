/*
 * Carries a token, a user id and two vehicle identifiers through plain getters and setters; all
 * four start as null, and unlike its neighbours the class does not implement BaseModel.
 */
package com.pririvel.seller.model;

public class ObtainXsqAuthModel
{
    private String token;
    private String userId;
    private String vehicleNo;
    private String vehicleVin;

    public ObtainXsqAuthModel()
    {
    }

    public String getToken()
    {
        return token;
    }

    public String getUserId()
    {
        return userId;
    }

    public String getVehicleNo()
    {
        return vehicleNo;
    }

    public String getVehicleVin()
    {
        return vehicleVin;
    }

    public void setToken(String value)
    {
        token = value;
    }

    public void setUserId(String value)
    {
        userId = value;
    }

    public void setVehicleNo(String value)
    {
        vehicleNo = value;
    }

    public void setVehicleVin(String value)
    {
        vehicleVin = value;
    }
}
