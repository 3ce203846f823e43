package com.pririvel.seller.event;

/**
 * Posted when the version check lets the user go on into the app.
 */
public class EnterAppEvent {
}
