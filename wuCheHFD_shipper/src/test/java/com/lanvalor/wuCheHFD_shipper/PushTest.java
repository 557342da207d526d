/*
 * Tests push notifications by broadcasting the intent the push library would deliver, with a JSON
 * extra that carries type, params, isSystem and pushTime, and then checking which screen the app
 * starts next and with which extra. notify sends the broadcast and drains the main looper, so the
 * app's receiver has run before anything is checked. opened takes the next started activity off
 * the queue, asserts its class and extra, and builds it. Each notify that opens a screen must be
 * matched by one opened call, because the queue is consumed in order.
 */
package com.lanvalor.wuCheHFD_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lanvalor.wuCheHFD_shipper.home.message.MessageTwoActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import cn.jpush.android.api.JPushInterface;

/** J28: a notification that arrives is listed by MessageTwoActivity; one that is opened routes by its type. */
public class PushTest extends CenterTestBase {
    /**
     * Sent as pushTime in every notification; the message list shows it back, so the expected rows
     * contain it.
     */
    private static final String TIME = "2024-05-01 08:00:00";

    @Test
    public void arrivedNotificationListedAndOpenedToItsWaybill() throws Exception {
        String w = taken();
        MainActivity main = start(MainActivity.class);
        // Type 2001 with a code param is expected to lead to WaybillInfoActivity once opened, and
        // w is that code.
        notify(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "2001", "code=" + w, "0");
        notify(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "", "", "1");
        click(main, R.id.tv_message);
        // The expected rows put the isSystem "1" notification first, with no detail link, and the
        // isSystem "0" one second, with "查看详情".
        assertEquals(asList(asList("系统消息", TIME, "运单有新动态"), asList("业务消息", TIME, "运单有新动态", "查看详情")),
                rows(next(main, MessageTwoActivity.class)));

        notify(JPushInterface.ACTION_NOTIFICATION_OPENED, "2001", "code=" + w, "0");
        WaybillInfoActivity info = opened(WaybillInfoActivity.class, "code", w);
        // The order number shown drops the code's first character: for a code "W123" the wait ends
        // once the text ends with "123".
        waitFor(() -> text(info, R.id.tv_orderNumber).endsWith(w.substring(1)));
    }

    @Test
    public void openedNotificationRoutesByTypeAndState() throws Exception {
        String w = taken();
        start(MainActivity.class);
        // Type 2002 routes to WaybillListActivity with mainOrderCode, 2003 routes to QuoteActivity
        // with code, and an empty type routes to the message list.
        notify(JPushInterface.ACTION_NOTIFICATION_OPENED, "2002", "mainOrderCode=S1", "0");
        opened(WaybillListActivity.class, "mainOrderCode", "S1");
        notify(JPushInterface.ACTION_NOTIFICATION_OPENED, "2003", "code=S2", "0");
        opened(QuoteActivity.class, "code", "S2");
        notify(JPushInterface.ACTION_NOTIFICATION_OPENED, "", "", "1");
        opened(MessageTwoActivity.class, null, null);

        //MainActivity gone: through the splash screen, which hands the notification on to MainActivity.jpushJump
        MainActivity.isExist = false;
        context().getSharedPreferences("agreement", Context.MODE_PRIVATE).edit().putBoolean("agreement_key", true).apply();
        notify(JPushInterface.ACTION_NOTIFICATION_OPENED, "2001", "code=" + w, "0");
        SplashActivity splash = opened(SplashActivity.class, null, null);
        next(splash, MainActivity.class);
        // MainActivity starts the waybill screen only after a delay; peek does not consume, so
        // opened can still take that intent.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent() != null);
        opened(WaybillInfoActivity.class, "code", w);

        //the app not running: just started
        ActivityManager am = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        // An empty process list makes the app look not running, so the splash is started carrying
        // the notification as notificationExtras.
        shadowOf(am).setProcesses(new ArrayList<>());
        notify(JPushInterface.ACTION_NOTIFICATION_OPENED, "2001", "code=" + w, "0");
        SplashActivity cold = opened(SplashActivity.class, null, null);
        assertNotNull(cold.getIntent().getStringExtra("notificationExtras"));
        next(cold, MainActivity.class);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent() != null);
        opened(WaybillInfoActivity.class, "code", w);
    }

    /** The push service delivers a notification broadcast. */
    private static void notify(String action, String type, String params, String isSystem) {
        // setPackage keeps the broadcast inside this app. The JSON is built by concatenation, so
        // the values must contain no quotes.
        context().sendBroadcast(new Intent(action).setPackage(context().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"" + type + "\",\"params\":\"" + params + "\",\"isSystem\":\""
                        + isSystem + "\",\"pushTime\":\"" + TIME + "\"}")
                .putExtra(JPushInterface.EXTRA_ALERT, "运单有新动态"));
        // Running queued main-thread work lets the receiver handle the broadcast and start its
        // activity before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen the app opened last, which must be this one, handed this extra. */
    private static <T extends Activity> T opened(Class<T> cls, String key, String value) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        if (key != null) assertEquals(value, intent.getStringExtra(key));
        // Built from the started intent, so the activity reads the same extras the app sent.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
