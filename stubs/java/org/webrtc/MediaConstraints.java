// Stand-in for WebRTC (org.webrtc), whose served build needs its native library: constraints of a
// connection, mandatory (a) and optional (b).
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaConstraints {
    public final List<KeyValuePair> a = new ArrayList<>();
    public final List<KeyValuePair> b = new ArrayList<>();

    public static class KeyValuePair {
        public final String key;
        public final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
