package com.jalrator.textile.common.user;

/**
 * Posted on the EventBus when a login has succeeded.
 */
public class LoginSuccessEvent {
}
