/*
 * Abstracts the HTTP transport behind two calls: one yields the response body as a stream, the
 * other yields a string response with optional form fields and file uploads, and either may throw
 * IOException.
 */
package com.jalrator.android.framework.data;

import java.io.IOException;
import java.util.Map;

interface HttpImp {
    StreamResponse fetchStream(String baseUrl, String path, Map<String, Object> headers, Map<String, String> params)
            throws IOException;

	StringResponse fetchString(String baseUrl, String path, Map<String, Object> params, Map<String, String> form,
                               Map<String, UploadFile> files) throws IOException;
}
