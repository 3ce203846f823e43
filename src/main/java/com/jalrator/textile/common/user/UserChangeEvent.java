package com.jalrator.textile.common.user;

/**
 * Posted on the EventBus when the logged-in user changes (logged in, or the login state cleared).
 */
public class UserChangeEvent {
}
