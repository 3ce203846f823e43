package com.pririvel.seller.tools;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

/**
 * Tells when a code field is done: the keyboard's done/go/send/next action, or the Enter key a hardware scanner
 * sends after a code. A scanner's Enter comes as a down and an up event; only the down counts.
 */
public class KeyUtil {

    public interface OnCallBack {
        void onKeyTriggered(int keyCode);
    }

    private final OnCallBack callBack;

    public KeyUtil(OnCallBack callBack) {
        this.callBack = callBack;
    }

    /** For a TextView's editor action; true when it was taken. */
    public boolean onKey(int actionId, KeyEvent event) {
        boolean done = actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_NEXT;
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        if (enter && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        if (done || enter) {
            callBack.onKeyTriggered(enter ? KeyEvent.KEYCODE_ENTER : actionId);
            return true;
        }
        return false;
    }
}
