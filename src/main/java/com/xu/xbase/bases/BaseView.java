package com.xu.xbase.bases;

/**
 * Description: 网络请求回调 200 success, 201 refresh, 202 loadMore, 其他 others, 失败 failed
 */
public interface BaseView<T> {
    void success(T t);

    void refresh(T t);

    void loadMore(T t);

    void failed(T t);

    void others(T t, int requestType);
}
