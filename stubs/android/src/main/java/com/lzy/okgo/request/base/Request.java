// Stand-in for OkGo's base Request: a request for a T at a url.
package com.lzy.okgo.request.base;

public abstract class Request<T, R extends Request> {
    protected final String url;

    protected Request(String url) {
        this.url = url;
    }
}
