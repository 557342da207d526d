/*
 * Handles JPush notifications. On arrival it parses the notification's extras JSON into a
 * PushBean, copies in the notification text, and puts it at the front of a list saved as JSON
 * through SPUtils under "message_key". On tap it parses the same extras. If the process is running
 * and MainActivity.isExist is true, it opens MessageTwoActivity for system pushes, or for other
 * pushes a waybill or quote screen chosen by the push type, passing an id cut from the params
 * string. Otherwise it starts SplashActivity with the raw extras. Both handlers return quietly
 * when the extras fail to parse.
 */
package com.lanvalor.wuCheHFD_shipper.jpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.lanvalor.wuCheHFD_shipper.MainActivity;
import com.lanvalor.wuCheHFD_shipper.SplashActivity;
import com.lanvalor.wuCheHFD_shipper.home.message.MessageTwoActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCApplication;
import com.xu.xbase.tools.AppUtils;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.SPUtils;

import java.util.ArrayList;
import java.util.List;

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
        String notificationExtras = notificationMessage.notificationExtras;
        String notificationContent = notificationMessage.notificationContent;
        // The stored list is read as a string with "" as the default, so a missing key and an
        // empty value both take the fresh-list branch below.
        String bean = (String) SPUtils.get(context, "message_key", "");
        PushBean pushBean;
        try {
            // Extras that fail to parse end the handler before anything is stored, so the saved
            // list only holds pushes that parsed.
            pushBean = JsonUtils.GsonToBean(notificationExtras, PushBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The stored content is taken from the notification body, not from the extras JSON.
        pushBean.setContent(notificationContent);
        PushListBean pushListBean;
        if (TextUtils.isEmpty(bean)) {
            ArrayList<PushBean> data = new ArrayList<>();
            data.add(pushBean);
            pushListBean = new PushListBean();
            pushListBean.setPushJson(data);
        } else {
            // An existing list is decoded, trimmed and given the new push at index 0, so entries
            // run newest first.
            pushListBean = JsonUtils.GsonToBean(bean, PushListBean.class);
            List<PushBean> pushJson = pushListBean.getPushJson();
            // The last entry (the oldest) is dropped before inserting: with 100 stored, index 99
            // goes and the new push becomes index 0, leaving 100.
            if (pushJson.size() >= 100) {
                pushJson.remove(pushJson.size() - 1);
            }
            pushListBean.getPushJson().add(0, pushBean);
        }
        // The whole list is re-encoded and written back on every arrival.
        SPUtils.put(context, "message_key", JsonUtils.GsonString(pushListBean));
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        String notificationExtras = notificationMessage.notificationExtras;
        PushBean pushBean;
        try {
            pushBean = JsonUtils.GsonToBean(notificationExtras, PushBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Direct routing happens only when the process is running and MainActivity.isExist is
        // true; every other case starts SplashActivity with the unparsed extras string.
        if (AppUtils.isAppRunning(context, context.getPackageName())) {
            if (MainActivity.isExist) {
                if (pushBean.getIsSystem().equals("1")) {
                    Intent intent = new Intent(WCApplication.getContext(), MessageTwoActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets the launch start from outside an Activity, as it
                    // does here from a receiver callback.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WCApplication.getContext().startActivity(intent);
                } else {
                    // The id is whatever follows the first "=": "code=A1" gives split[1] "A1", and
                    // "a=b=c" gives "b".
                    String[] split = pushBean.getParams().split("=");
                    // Params with no "=" split into one part, so no screen opens.
                    if (split.length >= 2) {
                        // Types other than the three below open nothing; the id is sent as "code"
                        // for 2001 and 2003 but as "mainOrderCode" for 2002.
                        switch (pushBean.getType()) {
                            case "2001": {
                                Intent intent = new Intent(WCApplication.getContext(), WaybillInfoActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("code", split[1]);
                                WCApplication.getContext().startActivity(intent);
                                break;
                            }
                            case "2002": {
                                Intent intent = new Intent(WCApplication.getContext(), WaybillListActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("mainOrderCode", split[1]);
                                WCApplication.getContext().startActivity(intent);
                                break;
                            }
                            case "2003": {
                                Intent intent = new Intent(WCApplication.getContext(), QuoteActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("code", split[1]);
                                WCApplication.getContext().startActivity(intent);
                                break;
                            }
                        }
                    }
                }
            } else {
                Intent intent = new Intent(context, SplashActivity.class);
                intent.putExtra("notificationExtras", notificationExtras);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } else {
            // The process is not running, so SplashActivity receives the extras exactly as they
            // arrived.
            Intent intent = new Intent(context, SplashActivity.class);
            intent.putExtra("notificationExtras", notificationExtras);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

}
