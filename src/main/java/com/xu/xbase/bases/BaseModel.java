/*
 * Request contract: an implementation reports either the response body or a failure message to
 * Callback.
 */
package com.xu.xbase.bases;

import java.util.Map;

public interface BaseModel {
    interface Callback {
        void onResponse(String body);

        void onFailure(String message);
    }

    void request(String method, String url, Map<String, Object> params, Map<String, String> headers, Callback callback);
}
