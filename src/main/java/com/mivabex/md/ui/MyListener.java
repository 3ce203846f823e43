package com.mivabex.md.ui;

import java.util.Map;

/**
 * The drive view's host: it is given the session's reports and told when the view closes.
 */
public interface MyListener {
    void onRoute(Map map);

    void onExit();
}
