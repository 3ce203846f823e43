// Stand-in for Huawei ScanKit (com.huawei.hms), which is not served: finds the
// properties of a calendar text.
package com.huawei.hms.scankit.p;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class dx {
    private dx() {
    }

    /**
     * The values of every line "NAME[;params]:value" of text, one list per line; null when there
     * is none.
     */
    static List<List<String>> p(CharSequence name, String text, boolean trim, boolean parseFieldDivider) {
        Matcher m = Pattern.compile("^" + Pattern.quote(name.toString()) + "(?:;[^:\\n]*)?:(.*)$",
                Pattern.CASE_INSENSITIVE | Pattern.MULTILINE).matcher(text);
        List<List<String>> result = new ArrayList<>();
        while (m.find()) {
            String value = m.group(1).replace("\r", "");
            result.add(Collections.singletonList(trim ? value.trim() : value));
        }
        return result.isEmpty() ? null : result;
    }
}
