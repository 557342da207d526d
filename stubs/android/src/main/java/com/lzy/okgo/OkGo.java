// Stand-in for OkGo 3.x: only the file download by GET, which is handed on to OkHttp.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    public static final OkHttpClient CLIENT = new OkHttpClient();

    // Not generic: the callers chain .execute(new FileCallback() {...}) straight onto it.
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
