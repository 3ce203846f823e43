/*
 * Holds one customerId string, stored as given and possibly null.
 */
package com.pririvel.seller.event;

public class RefreshSpecifyCustomerEvent {
    public String customerId;

    public RefreshSpecifyCustomerEvent(String customerId) {
        this.customerId = customerId;
    }
}
