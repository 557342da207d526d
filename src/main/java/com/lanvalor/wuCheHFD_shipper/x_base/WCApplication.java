/*
 * Stores the application context statically for getContext. At startup it replaces
 * UrlContent.BASE_URL with a server address saved under ip_key and then calls refreshUrl. An empty
 * or missing value keeps the built-in address.
 */
package com.lanvalor.wuCheHFD_shipper.x_base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.xu.xbase.tools.SPUtils;

public class WCApplication extends Application {
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        //保存过的服务器地址
        String ip = (String) SPUtils.get(this, "ip_key", "");
        if (!TextUtils.isEmpty(ip)) {
            UrlContent.BASE_URL = ip;
            UrlContent.refreshUrl();
        }
    }

    public static Context getContext() {
        return mContext;
    }
}
