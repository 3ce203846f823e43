/*
 * Walks the network interfaces to the one named wlan0 and formats its hardware address as
 * upper-case hex pairs joined by colons.
 */
package com.jalrator.textile.common.tools;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's Wi-Fi MAC address ("wlan0"), as sent with the behaviour record; "" when it cannot
 * be read.
 */
public class MacUtil {

    public static String getMac(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // The name match ignores case; every other interface is skipped.
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] address = networkInterface.getHardwareAddress();
                // A wlan0 with no readable address ends the search with "" rather than trying
                // other interfaces.
                if (address == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : address) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // %02X keeps leading zeros and prints the byte's low 8 bits: byte -1 gives
                    // "FF" and 10 gives "0A", so six bytes make 17 characters.
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        // Reached when no wlan0 exists; any exception, including one from having no interfaces,
        // also ends here.
        return "";
    }
}
