package com.pririvel.seller.user.event;

/**
 * Posted after an address is saved or deleted; the address list reloads on it.
 */
public class AddressChangedEvent {
}
