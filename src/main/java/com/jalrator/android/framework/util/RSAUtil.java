package com.jalrator.android.framework.util;

import java.security.GeneralSecurityException;

/**
 * Stand-in for the app's RSA decryption of payment app info (PayInfo.getAppInfo). The app's key
 * is not in this tree and none is made here, so decryption always fails and the pay actions that
 * need the decrypted app info do not start: payment stays unpaid.
 */
public class RSAUtil {

    public static byte[] decrypt(String data) throws GeneralSecurityException {
        throw new GeneralSecurityException("no RSA key in this build");
    }
}
