package net.mivabex.opmsdk.models;

/**
 * A request about one vehicle: control is the QR code on (1) or off (0); source and type tell who asks and why.
 */
public class VDRequest {
    public String vin;
    public Integer control;
    public Integer source;
    public Integer type;
}
