package com.pririvel.seller.event;

/**
 * Posted after signing out or cancelling the account; HomeActivity finishes on it.
 */
public class DoSignOutEvent {
}
