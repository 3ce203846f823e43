package com.jalrator.android.framework.ui.data;

/**
 * Pull settings shared by the pull-to-refresh data views.
 */
public class PTRConfig {

    public static void configure(PTRContainer container) {
        // The lists sit in swipeable pagers: a sideways drag must not start a pull.
        container.disableWhenHorizontalMove(true);
    }
}
