/*
 * Holds one public field, the pilot order id, with no setters.
 */
package net.mivabex.opmsdk.models;

public class ADPolylineRequest {
    public int pilotOrderId;
}
