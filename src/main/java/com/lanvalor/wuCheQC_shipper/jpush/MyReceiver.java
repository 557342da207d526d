/*
 * Keeps a history of arrived push notifications and routes opened ones to a screen. On arrival,
 * the notification's extras JSON is parsed into a PushBean, given the notification text, and put
 * at the front of a list. That list is stored as JSON under "message_key" in shared preferences
 * and holds at most 100 entries. On open, the extras are parsed again. If the app is running and
 * MainActivity.isExist is set, the user goes straight to the message screen or to a waybill or
 * quote screen chosen by the push type; otherwise SplashActivity starts with the raw extras.
 */
package com.lanvalor.wuCheQC_shipper.jpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.lanvalor.wuCheQC_shipper.MainActivity;
import com.lanvalor.wuCheQC_shipper.SplashActivity;
import com.lanvalor.wuCheQC_shipper.home.message.MessageTwoActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuCheQC_shipper.x_base.WCApplication;
import com.xu.xbase.tools.AppUtils;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores arriving push notifications and routes opened ones to the matching screen.
 */
public class MyReceiver extends JPushMessageReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);

        String message = customMessage.message;
        String extra = customMessage.extra;
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);

        // 透传消息的Map值
        String notificationExtras = notificationMessage.notificationExtras;
        // 后台设置的消息内容
        String notificationContent = notificationMessage.notificationContent;

        // Empty string when nothing has been saved yet, which selects the first-entry branch
        // below.
        String bean = (String) SPUtils.get(context, "message_key", "");
        PushBean pushBean;
        // If the extras fail to parse, the method returns before touching preferences, so a
        // malformed notification never enters the history.
        try {
            pushBean = JsonUtils.GsonToBean(notificationExtras, PushBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        PushListBean pushListBean;
        // The displayed text is attached to the bean so the saved entry carries it alongside the
        // parsed extras.
        pushBean.setContent(notificationContent);
        if (TextUtils.isEmpty(bean)) {
            List<PushBean> pushBeans = new ArrayList<>();
            pushBeans.add(pushBean);
            pushListBean = new PushListBean();
            pushListBean.setPushJson(pushBeans);
        } else {
            pushListBean = JsonUtils.GsonToBean(bean, PushListBean.class);
            List<PushBean> pushJson = pushListBean.getPushJson();
            // Newest entries sit at index 0, so the last entry is the oldest; at 100 it is dropped
            // before inserting, e.g. 100 -> 99 -> 100, keeping the size capped.
            if (pushJson.size() >= 100) pushJson.remove(pushJson.size() - 1);
            pushListBean.getPushJson().add(0, pushBean);
        }

        // The whole list is serialized again and replaces the previous stored value.
        SPUtils.put(context, "message_key", JsonUtils.GsonString(pushListBean));
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // 透传消息
        String notificationExtras = notificationMessage.notificationExtras;

        PushBean pushBean;
        try {
            pushBean = JsonUtils.GsonToBean(notificationExtras, PushBean.class);

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Direct navigation needs both the running process and MainActivity.isExist; in every
        // other case SplashActivity is started with the unparsed extras.
        boolean appRunning = AppUtils.isAppRunning(context, context.getPackageName());
        if (appRunning) {
            if (MainActivity.isExist) {
                // "1" marks a system message, which opens the message screen with no parameters;
                // other values are routed by type and params.
                if (pushBean.getIsSystem().equals("1")) {
                    Intent intent = new Intent(WCApplication.getContext(), MessageTwoActivity.class);
                    // NEW_TASK is needed because the start comes from the application context
                    // rather than an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WCApplication.getContext().startActivity(intent);

                } else {
                    // params is expected as "key=value", e.g. "code=ABC" splits to ["code","ABC"]
                    // and "ABC" is passed on; a string without "=" gives length 1 and opens
                    // nothing.
                    String[] split = pushBean.getParams().split("=");

                    if (split.length >= 2) {
                        // 2001 opens waybill detail by "code", 2002 the waybill list by
                        // "mainOrderCode", 2003 the quote screen by "code"; any other type opens
                        // nothing.
                        switch (pushBean.getType()) {
                            case "2001":
                                Intent intent1 = new Intent(WCApplication.getContext(), WaybillInfoActivity.class);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent1.putExtra("code", split[1]);
                                WCApplication.getContext().startActivity(intent1);
                                break;

                            case "2002":
                                Intent intent2 = new Intent(WCApplication.getContext(), WaybillListActivity.class);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent2.putExtra("mainOrderCode", split[1]);
                                WCApplication.getContext().startActivity(intent2);
                                break;

                            case "2003":
                                Intent intent3 = new Intent(WCApplication.getContext(), QuoteActivity.class);
                                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent3.putExtra("code", split[1]);
                                WCApplication.getContext().startActivity(intent3);
                                break;
                        }
                    }
                }
            } else {
                Intent intent2 = new Intent(context, SplashActivity.class);
                intent2.putExtra("notificationExtras", notificationExtras);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
            }
        } else {
            Intent intent2 = new Intent(context, SplashActivity.class);
            intent2.putExtra("notificationExtras", notificationExtras);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);
        }
    }
}
