package com.jalrator.textile.common.eventbus;

/**
 * Posted when the login has run out (from the H5 bridge); the main screens log out on it.
 */
public class LoginOutEvent {
}
