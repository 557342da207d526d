/*
 * Sends an HTTP request through a BaseModel and routes the reply to a BaseView on the main thread.
 * The four public methods differ only in the method name they pass to request. request hands the
 * model fresh copies of the parameter and header maps, so edits to the caller's maps after the
 * call do not change that request's copies. Both model callbacks are posted to a main-looper
 * Handler, so every view method runs on the UI thread. A body is parsed as BaseBean first: if it
 * cannot be parsed or its status is nonzero, it goes to failed; otherwise requestType picks the
 * view method.
 */
package com.xu.xbase.bases;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xu.xbase.tools.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 请求并按 requestType 分发结果，回调在主线程
 */
public class BasePresenterImpl {
    /**
     * Static, so every presenter shares one main-thread Handler, and posted results run one at a
     * time on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private BaseView<String> mView;
    private BaseModel mModel;

    public BasePresenterImpl(Context context, BaseView<String> view, BaseModel model) {
        mView = view;
        mModel = model;
    }

    public void getData(String url, Map<String, Object> params, Map<String, String> headers, int requestType) {
        request("GET", url, params, headers, requestType);
    }

    public void postData(String url, Map<String, Object> params, Map<String, String> headers, int requestType) {
        request("POST", url, params, headers, requestType);
    }

    public void putData(String url, Map<String, Object> params, Map<String, String> headers, int requestType) {
        request("PUT", url, params, headers, requestType);
    }

    public void deleteData(String url, Map<String, Object> params, Map<String, String> headers, int requestType) {
        request("DELETE", url, params, headers, requestType);
    }

    private void request(String method, String url, Map<String, Object> params, Map<String, String> headers, final int requestType) {
        //参数是共用的，发出前复制一份
        mModel.request(method, url, new HashMap<>(params), new HashMap<>(headers), new BaseModel.Callback() {
            @Override
            public void onResponse(final String body) {
                // Because the body is posted before dispatch runs, the JSON parsing in dispatch
                // also happens on the main thread.
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatch(body, requestType);
                    }
                });
            }

            @Override
            public void onFailure(final String message) {
                HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        // Transport failures skip parsing and go straight to failed with the
                        // model's own message.
                        mView.failed(message);
                    }
                });
            }
        });
    }

    private void dispatch(String body, int requestType) {
        BaseBean baseBean;
        try {
            baseBean = JsonUtils.GsonToBean(body, BaseBean.class);
        } catch (Exception e) {
            // Any parsing exception becomes null, so a malformed body takes the same failed branch
            // as a body that parses to null.
            baseBean = null;
        }
        if (baseBean == null) {
            mView.failed("数据解析失败");
        } else if (baseBean.status != 0) {
            // A nonzero status is treated as a server-side error: its msg is shown, or the
            // fallback text when msg is null or empty (TextUtils.isEmpty covers both).
            mView.failed(TextUtils.isEmpty(baseBean.msg) ? "请求失败" : baseBean.msg);
        } else if (requestType == 200) {
            // The view gets the whole raw body, not the parsed BaseBean, so each view parses its
            // own data type from it.
            mView.success(body);
        } else if (requestType == 201) {
            mView.refresh(body);
        } else if (requestType == 202) {
            mView.loadMore(body);
        } else {
            // Any other type, for example 305, arrives here with the type passed back so the view
            // can tell its requests apart.
            mView.others(body, requestType);
        }
    }
}
