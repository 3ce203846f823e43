// Stand-in for the payment SDK's RSA decryption of the pay parameters: no key is had here, so
// nothing is decrypted and the caller falls back to its own values.
package com.jalrator.android.framework.util;

import java.security.GeneralSecurityException;

public class RSAUtil {

    public static byte[] decrypt(String data) throws GeneralSecurityException {
        throw new GeneralSecurityException("no payment key");
    }
}
