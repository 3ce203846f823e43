/*
 * Computes the MD5 digest of a string's bytes in the platform default charset and returns it as
 * lowercase hex, 32 characters for each digest.
 */
package com.jalrator.android.framework.util;

import java.security.MessageDigest;

/**
 * MD5 摘要
 */
public class MD5 {
    public static String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();
            return bytesToHex(messageDigest);
        } catch (Exception e) {
            // On any exception, including a null input, the input itself is returned instead of a
            // digest.
            return s;
        }
    }

    private static String bytesToHex(byte[] bytes) {
        final StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int bt = bytes[i] & 0xFF;
            // Pads so 0x0F becomes "0f" and each byte gives two characters.
            if (bt < 0x10) {
                hexString.append("0");
            }
            hexString.append(Integer.toHexString(bt));
        }
        return hexString.toString();
    }
}
