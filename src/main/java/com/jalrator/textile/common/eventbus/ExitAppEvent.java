package com.jalrator.textile.common.eventbus;

/**
 * Posted to leave the app; the main screens finish on it.
 */
public class ExitAppEvent {
}
