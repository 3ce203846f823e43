/*
 * Status code and whole body text that FetchPolicy.fetchString returns.
 */
package com.jalrator.android.framework.data;

class StringResponse {
    final int code;
    final String body;

    StringResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
