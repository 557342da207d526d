package com.lanvalor.wuCheHFD_shipper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonParser;
import com.xu.xbase.bases.BasesActivity;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Helpers of the personal-center job tests: its menu, lists, pickers, the shipper's API for what other screens make. */
@Config(qualifiers = "h2000dp") // a tall screen: lists show all their rows
abstract class CenterTestBase extends WaybillSteps {

    /** The main screen on its personal-center tab, as a signed-in user sees it. */
    static MainActivity centre() throws Exception {
        // Only once ll_login is visible are the personal-center views laid out, so callers can
        // click its entries straight away.
        MainActivity main = start(MainActivity.class);
        // Child 2 of the tab layout is the personal-center tab.
        click(((ViewGroup) main.findViewById(R.id.ctl_layout)).getChildAt(2));
        waitFor(() -> main.findViewById(R.id.ll_login).getVisibility() == View.VISIBLE);
        return main;
    }

    /** Taps a menu entry of the personal center and starts the screen it opens. */
    static <T extends Activity> T entry(int id, Class<T> cls) throws Exception {
        // Every entry starts from a fresh main screen, so an earlier test screen does not get the
        // click.
        MainActivity main = centre();
        click(main, id);
        return next(main, cls);
    }

    /** The texts of each row a list shows, once its reply has come. */
    static List<List<String>> rows(Activity a, int id) throws Exception {
        RecyclerView rv = a.findViewById(id);
        // Done once an adapter is set and the laid-out children agree with it: none for no items,
        // some for some items. An empty list passes at once.
        waitFor(() -> rv.getAdapter() != null && (rv.getAdapter().getItemCount() == 0) == (rv.getChildCount() == 0));
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // A child with no adapter position is not bound to an item, such as one animating out,
            // so it is not counted as a row.
            if (rv.getChildAdapterPosition(rv.getChildAt(i)) != RecyclerView.NO_POSITION) out.add(texts(rv.getChildAt(i)));
        }
        return out;
    }

    /**
     * The same as rows(a, id), for the list most screens give the id recyclerView.
     */
    static List<List<String>> rows(Activity a) throws Exception {
        return rows(a, R.id.recyclerView);
    }

    /** Taps a row of a list (child 0) or a view in it. */
    static void tapRow(Activity a, int list, int row, int child) {
        // row indexes the laid-out children, not adapter positions, so only rows on screen can be
        // tapped.
        View v = ((RecyclerView) a.findViewById(list)).getChildAt(row);
        click(child == 0 ? v : v.findViewById(child));
    }

    /** Opens a picker from the view and picks its option. */
    static void pick(Activity a, int id, int option) throws Exception {
        // The click is repeated until a real picker shows. ProgressDialog extends AlertDialog, so
        // a loading dialog that is the latest one must not count.
        waitFor(() -> {
            click(a, id);
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing();
        });
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(option);
        // Runs the work the item's listener posted before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user comes back to the screen (onResume). */
    static void back(Activity a) {
        // Only onResume is called, without a pause before it, so the screen's resume code runs
        // again while it stays in front.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
    }

    /** A POST to the shipper's API, with the login the app holds (if any); the reply must be a success. */
    static String api(String path, String... kv) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        // kv holds key, value pairs in turn. Its length must be even, or the last key reads past
        // the end.
        for (int i = 0; i < kv.length; i += 2) body.add(kv[i], kv[i + 1]);
        Request.Builder request = new Request.Builder().url(server.baseUrl() + "api/" + path).post(body.build());
        // The call acts as the signed-in user of the app. With no login held, it goes without the
        // header.
        if (BasesActivity.mHeaders.containsKey("Authorization")) request.header("Authorization", BasesActivity.mHeaders.get("Authorization"));
        // The call is synchronous, so the data exists on the server before the test goes on.
        String reply = new OkHttpClient().newCall(request.build()).execute().body().string();
        // A status other than 0 fails the test, and the whole reply becomes the message.
        assertEquals(reply, 0, new JsonParser().parse(reply).getAsJsonObject().get("status").getAsInt());
        return reply;
    }
}
