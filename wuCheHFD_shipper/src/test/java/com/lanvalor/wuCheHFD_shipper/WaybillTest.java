/*
 * Robolectric tests that drive the waybill screens of one supply. Each test builds its state
 * first, through the shared steps taken() and takenTimes() or through direct server calls such as
 * driverCancel and takeSupply. It then opens WaybillListActivity, either from the my-supply tab or
 * directly with the supply code as the mainOrderCode extra. From there it taps by visible text and
 * pulls with reload until the list matches what the server now holds. Checks read the shown texts,
 * toasts and popup contents, and offline() and online() cover failed loads.
 */
package com.lanvalor.wuCheHFD_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.trace_list.TraceListActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.transfer_order.TransferOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** J13: the waybills of a supply, their detail, trace and track. */
public class WaybillTest extends WaybillSteps {

    /**
     * One taken supply gives one waybill row showing the driver, plate and per-ton price. Its
     * detail, trace list and map page all record the acceptance, and its transfer screen carries
     * the waybill code.
     */
    @Test
    public void takenSupplyShowsItsWaybillAndDetail() throws Exception {
        // taken() sets the static supply and waybill fields that the later comparisons use.
        taken();
        WaybillListActivity list = waybills();
        // The tab labels carry their counts, so with a single waybill both the all tab and the
        // accepted tab read with a trailing 1.
        assertTrue(texts(list).containsAll(asList("全部 1", "已接单 1", "已接单", "张伟", "晋A52301", "100元/吨", "取消运单")));
        click(list(list).getChildAt(0));
        WaybillInfoActivity info = next(list, WaybillInfoActivity.class);
        // The detail fills in asynchronously, so the status field is awaited before any of the
        // other texts are read.
        waitFor(() -> text(info, R.id.tv_text).equals("已接单"));
        // The addresses are the publishWith defaults joined to their detail parts, and 0.1吨 is the
        // loss allowance from the same defaults.
        assertTrue(texts(info).containsAll(asList("张伟", "晋A52301", "山西省太原市小店区1号", "河北省唐山市路北区2号", "0.1吨")));
        tap(info, "运输轨迹");
        assertTrue(texts(next(info, TraceListActivity.class)).contains("司机张伟（晋A52301）已接单"));
        tap(info, "车辆轨迹");
        // The vehicle-track entry opens a WebActivity, and its WebView must have loaded the map
        // URL with the waybill code appended.
        String url = shadowOf((WebView) next(info, WebActivity.class).findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(UrlContent.MAP_URL + waybill, url);
        // Fetching that URL directly checks that the served page holds the acceptance line.
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string().contains("司机张伟（晋A52301）已接单"));
        // The list screen is still at hand, and its row's transfer action opens
        // TransferOrderActivity for the same waybill.
        tap(list, "转单");
        assertEquals(waybill, text(next(list, TransferOrderActivity.class), R.id.tv_code));
    }

    /** A driver's cancel request refused then agreed to, the shipper's own cancel, and a status tab. */
    @Test
    public void cancelRequestsAndStatusTab() throws Exception {
        taken();
        server.driverCancel(waybill, "车辆故障");
        // Opening the list directly with the supply code skips the main screen and its my-supply
        // tab.
        WaybillListActivity list = start(WaybillListActivity.class, new Intent().putExtra("mainOrderCode", supply));
        // The reload keeps pulling the list until the driver's pending request shows as a
        // confirm-cancel action.
        reload(list, "确认取消", true);
        // While a request is pending, the row offers only the confirmation and not the shipper's
        // own cancel.
        assertNull(find(list(list), "取消运单"));
        tap(list, "确认取消");
        assertTrue(texts(popup().getContentView()).contains("车辆故障"));
        // Refusing the request restores the shipper's cancel action and shows a refusal toast.
        click(popup().getContentView().findViewById(R.id.btn_refuse));
        reload(list, "取消运单", true);
        waitEquals("已拒绝取消", () -> toast());
        tap(list, "取消运单");
        // The shipper's own cancel is confirmed in the popup, and with its only waybill gone the
        // list shows its empty text.
        confirm();
        reload(list, "暂无运单", true);
        waitEquals("运单已取消", () -> toast());

        // A second driver takes the same supply and asks to cancel with an empty reason, which
        // gives a new pending waybill.
        server.driverCancel(server.takeSupply(supply, "D102"), "");
        reload(list, "确认取消", true);
        // The loaded tab holds none of these waybills, so it shows the empty text; going back to
        // the accepted tab brings the request back.
        tap(list, "已装货");
        reload(list, "暂无运单", true);
        tap(list, "已接单");
        reload(list, "确认取消", true);
        tap(list, "确认取消");
        // Agreeing to the request cancels this waybill as well, and the list empties again.
        click(popup().getContentView().findViewById(R.id.btn_agree));
        reload(list, "暂无运单", true);
        waitEquals("运单已取消", () -> toast());
    }

    /**
     * 12 waybills of a supply, first loaded offline: a pull fills them, they page through failures, and coming back from a
     * detail shows the first page again; a status tab after a failed first load fills the list too.
     */
    @Test
    public void waybillsFillPageAndComeBackToTheFirstPage() throws Exception {
        // Twelve waybills is more than one page, and the counts that follow take a page to be 10
        // rows.
        takenTimes(12);
        // The first load runs offline and fails, so the list starts empty before the pull fills
        // it.
        offline();
        WaybillListActivity list = start(WaybillListActivity.class, new Intent().putExtra("mainOrderCode", supply));
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipe_layout);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The helpers get the refresh layout and the list, with 10 expected after the pull and 12
        // in all after paging.
        refreshFillsTheList(swipe, rv, list, 10);
        pagesThroughFailures(swipe, rv, list, 12);
        click(list(list).getChildAt(0));
        next(list, WaybillInfoActivity.class);
        // Returning from the detail reloads the list, which drops the adapter back to the first
        // page of 10.
        CenterTestBase.back(list);
        waitEquals(10, () -> rv.getAdapter().getItemCount());

        // Second round: a new screen whose very first load fails while offline.
        offline();
        WaybillListActivity tab = start(WaybillListActivity.class, new Intent().putExtra("mainOrderCode", supply));
        waitFor(() -> true);
        online();
        // After that failed first load, choosing a status tab must still load the list and show a
        // full first page.
        tap(tab, "已接单");
        // The adapter can still be null while nothing has loaded, hence the null check before
        // counting.
        waitFor(() -> list(tab).getAdapter() != null && list(tab).getAdapter().getItemCount() == 10);
    }

    /** A waybill's detail loaded offline: its dialog goes and the failure is told. */
    @Test
    public void detailLoadedOfflineSaysSo() throws Exception {
        offline();
        // The network is off, so whatever the code W1 names never matters.
        start(WaybillInfoActivity.class, new Intent().putExtra("code", "W1"));
        // On failure the loading dialog must close, and the toast must give the network failure
        // message.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络连接失败，请稍后重试", toast());
    }
}
