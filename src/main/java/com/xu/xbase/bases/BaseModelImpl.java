/*
 * Sends one asynchronous HTTP request through a shared OkHttp client and reports the outcome to
 * the caller's Callback. A 2xx body goes to onResponse, while a bad URL, a network error or any
 * other status goes to onFailure with a message. params and headers must be non-null maps.
 */
package com.xu.xbase.bases;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Description: OkHttp 请求，GET/DELETE 参数在地址上，POST/PUT 为表单，有文件时为 multipart
 */
public class BaseModelImpl implements BaseModel {
    /**
     * One client for all instances shares its connection pool and threads; connects time out after
     * 15 s and reads after 30 s.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();

    @Override
    public void request(String method, String url, Map<String, Object> params, Map<String, String> headers, final Callback callback) {
        Request.Builder builder = new Request.Builder();
        HttpUrl httpUrl = HttpUrl.parse(url);
        // This failure is reported on the caller's thread, and nothing is sent.
        if (httpUrl == null) {
            callback.onFailure("请求地址错误");
            return;
        }
        // The match is case-sensitive, so "get" takes the body branch.
        if (method.equals("GET") || method.equals("DELETE")) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Null values are skipped; for example, {page=1, q=null} adds only page=1.
                if (entry.getValue() != null) urlBuilder.addQueryParameter(entry.getKey(), entry.getValue().toString());
            }
            builder.url(urlBuilder.build()).method(method, null);
        } else {
            // Every other method always gets a body, even an empty form, because OkHttp rejects
            // POST and PUT without one.
            builder.url(httpUrl).method(method, body(params));
        }
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            // header replaces any earlier value under the same name.
            if (entry.getValue() != null) builder.header(entry.getKey(), entry.getValue());
        }
        // Both callbacks run on an OkHttp worker thread, so callers must switch to the main thread
        // before touching views.
        CLIENT.newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure("网络连接失败，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it, including for error
                // statuses.
                String body = response.body().string();
                if (response.isSuccessful()) {
                    callback.onResponse(body);
                } else {
                    callback.onFailure("服务器错误 " + response.code());
                }
            }
        });
    }

    private RequestBody body(Map<String, Object> params) {
        boolean multipart = false;
        for (Object value : params.values()) {
            // A single File value switches the whole request to multipart.
            if (value instanceof File) multipart = true;
        }
        if (multipart) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof File) {
                    File file = (File) value;
                    builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                } else if (value != null) {
                    builder.addFormDataPart(entry.getKey(), value.toString());
                }
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) builder.add(entry.getKey(), entry.getValue().toString());
        }
        return builder.build();
    }
}
