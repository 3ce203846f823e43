/*
 * Carries the status code, status message and body stream that FetchPolicy.fetchStream returns.
 */
package com.jalrator.android.framework.data;

import java.io.InputStream;

class StreamResponse {
    final int code;
    final String message;
    final InputStream stream;

    StreamResponse(int code, String message, InputStream stream) {
        this.code = code;
        this.message = message;
        this.stream = stream;
    }
}
