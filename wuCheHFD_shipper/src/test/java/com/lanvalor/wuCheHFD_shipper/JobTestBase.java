package com.lanvalor.wuCheHFD_shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvalor.server.BackendServer;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.personal_center.login_register.LoginActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Drives the app's real screens against the backend stand-in, started in-process; the app is pointed at it the way
 * AboutUsActivity does it (BASE_URL, refreshUrl(), saved as ip_key).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected static BackendServer server;
    private static int phones = 0;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) server = BackendServer.start(0);
        UrlContent.BASE_URL = server.baseUrl();
        UrlContent.refreshUrl();
        SPUtils.put(context(), "ip_key", server.baseUrl());
        UrlContent.TOKEN = "";
        UrlContent.USER_PHONE = "";
        BasesActivity.mHeaders.clear();
    }

    /**
     * Lets the replies to what the test's screens asked for come while it runs: one posted after it ends would run in
     * the next test's setup, before that test's application exists, and a toast there fails that test.
     */
    @After
    public void awaitReplies() throws Exception {
        waitFor(() -> runningCalls() == 0);
    }

    /** The app's requests still waiting for their replies. */
    private static int runningCalls() throws Exception {
        Field client = BaseModelImpl.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        return ((OkHttpClient) client.get(null)).dispatcher().runningCallsCount();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A phone number no earlier test has used. */
    protected static String newPhone() {
        return String.format("1380%03d%04d", (int) (System.nanoTime() % 1000), ++phones);
    }

    /**
     * Runs the main looper until the condition holds (replies arrive on background threads); it is checked only once
     * every call the app made has posted its reply, so an earlier reply arriving late cannot pass for a later one.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            boolean replied = runningCalls() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            if (replied && condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting; toast: " + toast());
            Thread.sleep(20);
        }
    }

    /** Waits until the value is the expected one (a screen fills in when its reply comes). */
    protected static void waitEquals(Object expected, Callable<?> actual) throws Exception {
        try {
            waitFor(() -> {
                try {
                    return expected.equals(actual.call());
                } catch (RuntimeException notYet) {
                    return false;
                }
            });
        } catch (AssertionError e) {
            assertEquals(expected, actual.call());
        }
    }

    /** Takes the app off the network: its requests go to a port where nothing listens, until online(). */
    protected static void offline() throws IOException {
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            UrlContent.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        UrlContent.refreshUrl();
    }

    protected static void online() {
        UrlContent.BASE_URL = server.baseUrl();
        UrlContent.refreshUrl();
    }

    /** A pull to refresh on the screen's list, as the user's gesture starts it. */
    protected static void pull(SwipeRefreshLayout swipe, SwipeRefreshLayout.OnRefreshListener screen) {
        swipe.setRefreshing(true);
        screen.onRefresh();
    }

    /** Once online, a pull to refresh fills the list that the screen's first load, made offline, left empty. */
    protected static void refreshFillsTheList(SwipeRefreshLayout swipe, RecyclerView list, SwipeRefreshLayout.OnRefreshListener screen,
                                              int size) throws Exception {
        waitFor(() -> true);
        online();
        pull(swipe, screen);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == size && !swipe.isRefreshing());
    }

    /**
     * A paged list of two pages (size items, the first page of them shown) through failures: a pull to refresh and a
     * load more made offline stop their spinners, and once online the page that failed is the one asked for again.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static void pagesThroughFailures(SwipeRefreshLayout swipe, RecyclerView list, SwipeRefreshLayout.OnRefreshListener screen,
                                               int size) throws Exception {
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        int page = adapter.getItemCount();
        offline();
        pull(swipe, screen);
        waitFor(() -> !swipe.isRefreshing());
        //the last item comes into view: the next page is asked for
        adapter.bindViewHolder(adapter.createViewHolder(list, 0), page - 1);
        assertTrue(adapter.isLoading());
        waitFor(() -> !adapter.isLoading());
        assertEquals(page, adapter.getItemCount());
        online();
        adapter.bindViewHolder(adapter.createViewHolder(list, 0), page - 1);
        waitEquals(size, adapter::getItemCount);
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(context(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the screen that the given one opened last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The update offer (an AlertDialog) this screen shows, once it shows it; other screens may show theirs meanwhile. */
    protected static AlertDialog offer(Activity a) throws Exception {
        AlertDialog[] shown = new AlertDialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (shownBy(a, d) && d instanceof AlertDialog && d.isShowing()) shown[0] = (AlertDialog) d;
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    /** The dialog this screen showed last; other screens (an earlier test's MainActivity) may show theirs meanwhile. */
    protected static Dialog latestDialog(Activity a) {
        Dialog latest = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (shownBy(a, d)) latest = d;
        }
        return latest;
    }

    private static boolean shownBy(Activity a, Dialog d) {
        Context c = d.getContext();
        while (c instanceof ContextWrapper && c != a) c = ((ContextWrapper) c).getBaseContext();
        return c == a;
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts a user sees on the screen. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** A shipper account made on the stand-in (its SMS code read back through its own call). */
    protected static String signUp(String phone, String password) throws Exception {
        post("api/get_verification_code", "phone", phone, "partyGroupCode", UrlContent.BRANCH_CODE);
        post("api/register", "branchCode", UrlContent.BRANCH_CODE, "partyType", "2", "phone", phone, "name", "张三",
                "upass", password, "verifyCode", server.smsCode(phone));
        return phone;
    }

    /** Logs in through LoginActivity as a user would. */
    protected static void logIn(String phone, String password) throws Exception {
        final LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }

    protected static String signedIn() throws Exception {
        String phone = signUp(newPhone(), "abc12345");
        logIn(phone, "abc12345");
        return phone;
    }

    private static String post(String path, String... kv) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) body.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path).post(body.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }
}
