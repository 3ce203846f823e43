/*
 * Case-insensitive checks on single-letter codes; every method returns false for a null or empty
 * code, and the two pair checks add a list of action codes that veto the match.
 */
package app.data;

import android.text.TextUtils;

public final class CodeChecks {

    public static boolean isCodeCdPair(String code, String actionCode) {
        boolean cdCode = false;
        if (!TextUtils.isEmpty(code)) {
            cdCode = "C".equalsIgnoreCase(code) || "D".equalsIgnoreCase(code);
        }
        // A null action code never vetoes, since equalsIgnoreCase(null) is false; code "c" with
        // action "x" gives true, and with "w" gives false.
        return cdCode && !"W".equalsIgnoreCase(actionCode) && !"D".equalsIgnoreCase(actionCode);
    }

    public static boolean isTypeA(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        return "A".equalsIgnoreCase(code);
    }

    public static boolean isTypeBEG(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        return "B".equalsIgnoreCase(code)
                || "E".equalsIgnoreCase(code)
                || "G".equalsIgnoreCase(code);
    }

    public static boolean isTypeBegPair(String code, String actionCode) {
        // The veto list here is W, C and H, which differs from the W and D list of the C/D pair.
        return isTypeBEG(code) && !"W".equalsIgnoreCase(actionCode) &&
                !"C".equalsIgnoreCase(actionCode) && !"H".equalsIgnoreCase( actionCode );
    }

    public static boolean isTypeD(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        return "D".equalsIgnoreCase(code);
    }

}
