package com.jalrator.textile.common.user;

/**
 * Posted when the logged-in user changes (login, logout, profile change).
 */
public class UserChangeEvent {
}
