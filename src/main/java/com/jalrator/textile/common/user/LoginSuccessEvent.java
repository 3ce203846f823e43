package com.jalrator.textile.common.user;

/**
 * Posted after a successful login.
 */
public class LoginSuccessEvent {
}
