/*
 * Covers the two message screens: the message list loaded from the server and opened directly, and
 * the push notifications kept on the device, reached from the home page. Notifications are
 * injected by arrive, which broadcasts the intent JPush delivers and then idles the main looper.
 * That way the app's receiver has stored them before any screen reads them. Refresh and paging are
 * checked through the shared helpers, which take the swipe layout, the list and their owner.
 */
package com.lanvalor.wuCheHFD_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.lanvalor.wuCheHFD_shipper.home.HomeFragment;
import com.lanvalor.wuCheHFD_shipper.home.message.MessageActivity;
import com.lanvalor.wuCheHFD_shipper.home.message.MessageTwoActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillListActivity;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

/** J8: the stand-in's messages, and the notifications stored on the phone as they arrive. */
public class MessageTest extends JobTestBase {

    @Test
    public void messagesListTheStandInsMessagesAndTheStoredNotifications() throws Exception {
        signedIn();
        MessageActivity messages = start(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        assertTrue(texts(list).containsAll(asList("系统消息", "欢迎注册物车货主，完成实名认证后即可发布货源。")));

        // The params string carries the waybill code that the detail link later passes on as the
        // mainOrderCode extra.
        arrive("{\"type\":\"2002\",\"params\":\"mainOrderCode=S9\",\"isSystem\":\"0\",\"pushTime\":\"2024-05-01 10:00\"}", "运单已装货");
        arrive("{\"isSystem\":\"1\",\"pushTime\":\"2024-05-02 10:00\"}", "平台维护通知");
        MainActivity main = start(MainActivity.class);
        click(((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_layout)).getView().findViewById(R.id.tv_message));
        MessageTwoActivity stored = next(main, MessageTwoActivity.class);
        RecyclerView notes = stored.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        // The notification that arrived last is listed first, and only the business one carries
        // the 查看详情 link.
        assertEquals(asList("系统消息", "2024-05-02 10:00", "平台维护通知", "业务消息", "2024-05-01 10:00", "运单已装货", "查看详情"), texts(notes));
        // Child 1 is the second row, the business notification, whose link opens the waybill list
        // for its code.
        click(notes.getChildAt(1).findViewById(R.id.rl_layout));
        Intent opened = shadowOf((Application) context()).getNextStartedActivity();
        assertEquals(WaybillListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("S9", opened.getStringExtra("mainOrderCode"));
    }

    /** 13 messages (the welcome, 12 drivers taking supplies), first loaded offline: a pull fills them, they page through failures. */
    @Test
    public void messagesFillOnRefreshAndPageThroughFailures() throws Exception {
        signedIn();
        for (int i = 0; i < 6; i++) {
            // Each of the six supplies is taken twice, giving 12 messages on top of the welcome
            // one. That makes 13 in all: one full page of 10 and a second page of 3.
            String supply = WaybillSteps.publish();
            server.takeSupply(supply, "D101");
            server.takeSupply(supply, "D101");
        }
        offline();
        MessageActivity messages = start(MessageActivity.class);
        SwipeRefreshLayout swipe = messages.findViewById(R.id.swipe_layout);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        refreshFillsTheList(swipe, list, messages, 10);
        pagesThroughFailures(swipe, list, messages, 13);
    }

    /** Opened with no stored notification, one arrives: a pull lists it. */
    @Test
    public void aNotificationStoredAfterAnEmptyStartShowsOnPull() throws Exception {
        MessageTwoActivity stored = start(MessageTwoActivity.class);
        // The notification is stored after the screen has already loaded its empty list, so it can
        // only appear through the pull.
        arrive("{\"isSystem\":\"1\",\"pushTime\":\"2024-05-03 10:00\"}", "平台维护通知");
        pull(stored.findViewById(R.id.swipe_layout), stored);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("系统消息", "2024-05-03 10:00", "平台维护通知"), texts(stored.findViewById(R.id.recyclerView)));
    }

    /** A push notification arrives, as JPush broadcasts it. */
    private static void arrive(String extras, String content) {
        // The broadcast is limited to the app's package, so only the app's own receivers get it.
        context().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(context().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extras).putExtra(JPushInterface.EXTRA_ALERT, content));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
