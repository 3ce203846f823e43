// Stand-in for WebRTC (org.webrtc), whose served build needs its native library: makes connections;
// with no engine here, it makes none.
package org.webrtc;

import android.content.Context;

public class PeerConnectionFactory {
    public static void initialize(InitializationOptions options) {
    }

    /** A new factory's builder. */
    public static Builder c() {
        return new Builder();
    }

    /** Stops and shuts down the engine's tracing. */
    public static void h() {
    }

    public static void g() {
    }

    public static class InitializationOptions {
        public static Builder builder(Context context) {
            return new Builder();
        }

        public static class Builder {
            public InitializationOptions a() {
                return new InitializationOptions();
            }
        }
    }

    public static class Options {
        public boolean a;
    }

    public static class Builder {
        public Builder setVideoDecoderFactory(DefaultVideoDecoderFactory factory) {
            return this;
        }

        public Builder setVideoEncoderFactory(DefaultVideoEncoderFactory factory) {
            return this;
        }

        public Builder setOptions(Options options) {
            return this;
        }

        public PeerConnectionFactory a() {
            return new PeerConnectionFactory();
        }
    }
}
