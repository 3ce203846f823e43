package com.mivabex.md.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import java.util.UUID;

import app.base.ServerUrls;

/**
 * A BLE drive screen hosted by an activity, which hands on its lifecycle; the back key leaves the session.
 */
public abstract class BaseDriveView extends RelativeLayout {
    protected boolean canCloseAeb = true;

    public BaseDriveView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    public BaseDriveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseDriveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The inspector page shown beside the controls; debug asks for its debug view. */
    public String getGuideUrl(String vin, boolean debug) {
        return ServerUrls.webappUrl + "inspector/index.html?vin=" + vin + (debug ? "&debug=1" : "") + "&uuidWeb=" + UUID.randomUUID();
    }

    public void setCanCloseAeb(boolean canCloseAeb) {
        this.canCloseAeb = canCloseAeb;
        setAebVisible(canCloseAeb);
    }

    public void setAebVisible(boolean visible) {
    }

    public void resume() {
        onResume();
    }

    /** The link stays up while the screen is away; resume() pings the vehicle again. */
    public void pause() {
    }

    public void destroy() {
        release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public abstract void onResume();

    public abstract void release();

    public abstract void onBack();
}
