package com.lanvalor.wuCheHFD_shipper;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.my_supply.SupplyFragment;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.accounting.AccountingActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.unloading_comfirm.UnloadingConfirmActivity;
import com.xu.xbase.bases.BasesActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Steps shared by the my-supply and waybill job tests (J12-J19). */
abstract class WaybillSteps extends JobTestBase {
    /** The supply and the waybill the last taken() made. */
    static String supply, waybill;

    /** A quoting supply of 60 t of coal at 100 yuan/t (0.1 t loss allowed) made through the app's PLACE_ORDER request; returns its code. */
    static String publish() throws Exception {
        return publishWith();
    }

    /** That supply with these JSON members ("\"key\":\"value\"") in place of its own or added; returns its code. */
    static String publishWith(String... members) throws Exception {
        String dto = "{\"shipperName\":\"张三\",\"shipperAddress\":\"山西省太原市小店区\",\"shipperDetailAddress\":\"1号\","
                + "\"consigneeAddress\":\"河北省唐山市路北区\",\"consigneeDetailAddress\":\"2号\",\"coalTypeName\":\"原煤\",\"coalUnit\":\"0\","
                + "\"coalUnitName\":\"吨\",\"weight\":\"60\",\"coalPrice\":\"500\",\"price\":\"100\",\"isTrunk\":\"0\",\"isTrunkName\":\"元/吨\","
                + "\"limitWastageType\":\"1\",\"limitWastageTypeName\":\"吨\",\"limitWastageAmount\":\"0.1\",\"billingType\":\"0\","
                + "\"billingTypeName\":\"普通发票\",\"distance\":\"500\",\"isQuote\":\"1\",\"maxPrice\":\"150\"}";
        for (String m : members) {
            // The key keeps its leading quote and the colon. For "\"weight\":\"90\"" it is
            // "\"weight\":", so it cannot match the tail of another key.
            String key = m.substring(0, m.indexOf(':') + 1);
            // A present member has its quoted value replaced, and quote and quoteReplacement keep
            // regex characters literal. A new member goes before the DTO's only '}'. Values must
            // be quoted strings, or the replacement will not match them.
            dto = dto.contains(key) ? dto.replaceAll(Pattern.quote(key) + "\"[^\"]*\"", Matcher.quoteReplacement(m)) : dto.replace("}", "," + m + "}");
        }
        Request request = new Request.Builder().url(UrlContent.PLACE_ORDER_URL).header("Authorization", BasesActivity.mHeaders.get("Authorization"))
                .post(new FormBody.Builder().add("orderDTO", dto).build()).build();
        // The code is taken from "data":"…" in the reply. If the reply has no such member, the
        // whole body is returned unchanged.
        return new OkHttpClient().newCall(request).execute().body().string().replaceAll(".*\"data\":\"([^\"]*)\".*", "$1");
    }

    /** A fresh shipper's supply of n x 30 t taken n times by driver D101; returns the n waybills' codes. */
    static List<String> takenTimes(int n) throws Exception {
        signedIn();
        // Each take is 30 t, so for example n = 12 gives "360".
        supply = publishWith("\"weight\":\"" + 30 * n + "\"");
        List<String> codes = new ArrayList<>();
        // When the loop ends, waybill holds the last code.
        for (int i = 0; i < n; i++) codes.add(waybill = server.takeSupply(supply, "D101"));
        return codes;
    }

    /** A fresh shipper's supply taken by driver D101 (张伟, 晋A52301, 30 t); returns the waybill's code. */
    static String taken() throws Exception {
        signedIn();
        // Both statics are set: supply by publish() and waybill by the take.
        return waybill = server.takeSupply(supply = publish(), "D101");
    }

    /** A waybill loaded and unloaded by its driver (29.94 t of 30 t arrive), the unloading confirmed on its screen. */
    static WaybillListActivity unloaded() throws Exception {
        server.driverLoad(taken());
        server.driverUnload(waybill);
        WaybillListActivity list = waybills();
        tap(list, "确认卸货");
        UnloadingConfirmActivity unloading = next(list, UnloadingConfirmActivity.class);
        // Saving happens only after the detail has filled in the weight.
        waitFor(() -> !text(unloading, R.id.tv_unloadWeight).isEmpty());
        click(unloading, R.id.btn_save);
        waitFor(unloading::isFinishing);
        // The list is refreshed until its next action, 核算, shows.
        reload(list, "核算", true);
        return list;
    }

    /** An unloaded waybill settled, its payment applied for on the list and made by the platform. */
    static WaybillListActivity paid() throws Exception {
        WaybillListActivity list = unloaded();
        tap(list, "核算");
        AccountingActivity accounting = next(list, AccountingActivity.class);
        waitFor(() -> !text(accounting, R.id.tv_payAmount).isEmpty());
        click(accounting, R.id.btn_1);
        waitFor(accounting::isFinishing);
        reload(list, "申请付款", true);
        tap(list, "申请付款");
        confirm();
        // Applying takes the 申请付款 button away, and the test waits for that before the platform
        // pays.
        reload(list, "申请付款", false);
        server.pay(waybill);
        reload(list, "开票", true);
        return list;
    }

    /** The my-supply tab of the main screen, its list loaded. */
    static SupplyFragment supplyTab(MainActivity main) throws Exception {
        tap(main, "我的货源");
        // A child in the list means its first load has arrived.
        waitFor(() -> list(main).getChildCount() > 0);
        return (SupplyFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_layout);
    }

    /** The waybill list of the newest supply, opened from its row on the my-supply tab. */
    static WaybillListActivity waybills() throws Exception {
        MainActivity main = start(MainActivity.class);
        supplyTab(main);
        click(list(main).getChildAt(0));
        WaybillListActivity list = next(main, WaybillListActivity.class);
        waitFor(() -> list(list).getChildCount() > 0);
        return list;
    }

    /** Pulls the screen's list, once it has loaded, to refresh until this text shows (or, with shown false, is gone). */
    static <T extends Activity & OnRefreshListener> void reload(T screen, String text, boolean shown) throws Exception {
        reload(screen, screen, text, shown);
    }

    static void reload(Activity a, OnRefreshListener list, String text, boolean shown) throws Exception {
        waitFor(() -> {
            boolean done = (find(a.getWindow().getDecorView(), text) != null) == shown;
            // Each poll pulls to refresh until the text matches. No refresh is asked for before
            // the list has its adapter.
            if (!done && list(a).getAdapter() != null) list.onRefresh();
            return done;
        });
    }

    /** The first shown list of the screen, laid out so that its rows exist. */
    static RecyclerView list(Activity a) {
        return (RecyclerView) find(a.getWindow().getDecorView(), null);
    }

    /** The shown view with this text (a tab with a count badge matches too), or with text null the first shown list. */
    static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof RecyclerView) {
            // Robolectric does not lay out a RecyclerView by itself. Measuring at 1080 wide and at
            // most 4000 high creates its rows so they can be searched. Rows beyond that height
            // stay uncreated.
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, 1080, v.getMeasuredHeight());
            if (text == null) return v;
        }
        if (text != null && v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            // A text followed by a space also matches, so "已卸货" finds the tab "已卸货 1" with its
            // count.
            if (t.equals(text) || t.startsWith(text + " ")) return v;
        }
        // The search is depth-first and returns the first hit in child order.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Taps what shows this text (or the row or button around it that takes the tap). */
    static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in " + texts(a), v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Confirms the popup on show. */
    static void confirm() {
        click(popup().getContentView().findViewById(R.id.btn_determine));
    }

    /** Adds a photo to the image list with this id: its add cell opens the gallery, which hands back a picture file. */
    static void addPhoto(Activity a, int listId) throws Exception {
        RecyclerView rv = a.findViewById(listId);
        int before = rv.getAdapter().getItemCount();
        // This lays out the list so its children exist.
        find(rv, null);
        // The add cell is the last item.
        click(rv.getChildAt(before - 1));
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> rv.getAdapter().getItemCount() > before);
    }

    /** Hands the result the finished screen set back to the screen that opened it. */
    static void result(Activity parent, Activity child) {
        // child.getIntent() is the intent the parent started, so Robolectric can match it to its
        // request code.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
