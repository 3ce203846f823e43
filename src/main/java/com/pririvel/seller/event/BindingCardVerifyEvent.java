package com.pririvel.seller.event;

/**
 * Posted when the bank card verification is done; the card-binding screens close on it.
 */
public class BindingCardVerifyEvent {
}
