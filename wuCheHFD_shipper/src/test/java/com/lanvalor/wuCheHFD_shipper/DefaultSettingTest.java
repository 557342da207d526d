/*
 * Checks that values saved on the default setting screen prefill new publication forms, and that a
 * published frequent shipment can be picked to prefill another form. It also checks that reset and
 * picking still work when a form's first loads failed offline. Each test signs in a fresh account.
 * The first test is a chain: the default must be saved before the second form opens, and that
 * form's publication must finish before the third form can find it among frequent shipments.
 */
package com.lanvalor.wuCheHFD_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.lanvalor.wuCheHFD_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.default_setting.DefaultSettingActivity;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;

import org.junit.Test;

/** J11: a saved default setting and a frequent shipment both prefill a new publication. */
public class DefaultSettingTest extends SendGoodsSteps {

    @Test
    public void defaultAndFrequentShipmentPrefillTheForm() throws Exception {
        signedIn();
        ReleaseSourceActivity form = start(ReleaseSourceActivity.class);
        // The picker is opened only after tv_freightUnit has text, which shows the form's first
        // reply has arrived.
        waitFor(() -> !text(form, R.id.tv_freightUnit).isEmpty());
        DefaultSettingActivity setting = picker(form, R.id.tv_right_text, DefaultSettingActivity.class);
        waitFor(() -> !text(setting, R.id.tv_freightUnit).isEmpty());
        goods(setting, 2, 0);
        // These values, with the goods picked just above, are the four that fields() later
        // expects: 螺纹钢, 25, 4200, 95.
        type(setting, R.id.et_cargoNumber, "25");
        type(setting, R.id.et_unitPriceOfGoods, "4200");
        type(setting, R.id.et_freightUnitPrice, "95");
        click(setting, R.id.btn_commit);
        waitFor(setting::isFinishing);
        waitEquals("默认设置已保存", () -> toast());
        back(form, setting);
        // The form is read only once tv_goodsName is filled after returning from the setting
        // screen.
        waitFor(() -> !text(form, R.id.tv_goodsName).isEmpty());
        assertEquals(asList("螺纹钢", "25", "4200", "95"), fields(form));

        // A fresh form started with an empty intent must show the same values, so they cannot have
        // been carried back from the setting screen.
        ReleaseSourceActivity second = start(ReleaseSourceActivity.class);
        waitFor(() -> !text(second, R.id.tv_goodsName).isEmpty());
        assertEquals(asList("螺纹钢", "25", "4200", "95"), fields(second));
        route(second);
        time(second, R.id.ll_timeLayout1, 1);
        time(second, R.id.ll_timeLayout2, 2);
        click(second, R.id.check_other);
        click(second, R.id.sc_switch2);
        click(second, R.id.checkbox);
        click(second, R.id.btn_placeOrder);
        // Waiting for this form to finish means the publication request has completed before the
        // third form lists frequent shipments.
        waitFor(second::isFinishing);

        ReleaseSourceActivity third = start(ReleaseSourceActivity.class);
        waitFor(() -> !text(third, R.id.tv_goodsName).isEmpty());
        FrequentShipmentsActivity often = picker(third, R.id.tv_frequentShipments, FrequentShipmentsActivity.class);
        // item() matches the row by this exact text, trailing spaces included.
        click(item(often.findViewById(R.id.recyclerView), "螺纹钢  4200元/吨  25吨  "));
        back(third, often);
        assertEquals("山西省太原市小店区煤矿一号", text(third, R.id.tv_shipperAddress));
        // The start time is compared with what the second form showed rather than with a fixed
        // value.
        assertEquals(text(second, R.id.tv_startTime), text(third, R.id.tv_startTime));
        assertEquals(asList("螺纹钢", "25", "4200", "95"), fields(third));
    }

    /** The default setting first loaded offline: 重置 confirmed once online clears the form. */
    @Test
    public void resetAfterAFailedDictionaryClearsTheForm() throws Exception {
        signedIn();
        offline();
        DefaultSettingActivity setting = start(DefaultSettingActivity.class);
        // waitFor(() -> true) returns only once no app call is running, so the failed first loads
        // have ended before online() switches the URL back.
        waitFor(() -> true);
        online();
        type(setting, R.id.et_cargoNumber, "25");
        click(setting, R.id.btn_reset);
        // popup() is the application's latest PopupWindow, here the reset confirmation;
        // btn_determine confirms it.
        click(popup().getContentView().findViewById(R.id.btn_determine));
        assertEquals("", text(setting, R.id.et_cargoNumber));
    }

    /** 12 frequent shipments, first loaded offline, fill on a pull and page through failures; one prefills a form whose dictionary failed. */
    @Test
    public void frequentShipmentsFillPageAndPrefillAFormLoadedOffline() throws Exception {
        signedIn();
        // Twelve publications marked isOftenOrder 1 give two pages, ten and then twelve rows.
        for (int i = 0; i < 12; i++) WaybillSteps.publishWith("\"isOftenOrder\":\"1\"");
        offline();
        FrequentShipmentsActivity often = start(FrequentShipmentsActivity.class);
        SwipeRefreshLayout swipe = often.findViewById(R.id.swipe_layout);
        RecyclerView list = often.findViewById(R.id.recyclerView);
        refreshFillsTheList(swipe, list, often, 10);
        pagesThroughFailures(swipe, list, often, 12);

        offline();
        ReleaseSourceActivity form = start(ReleaseSourceActivity.class);
        waitFor(() -> true);
        online();
        FrequentShipmentsActivity pick = picker(form, R.id.tv_frequentShipments, FrequentShipmentsActivity.class);
        // Picking must still fill tv_goodsName even though this form's own first load failed.
        click(item(pick.findViewById(R.id.recyclerView), "原煤  500元/吨  60吨  "));
        back(form, pick);
        assertEquals("原煤", text(form, R.id.tv_goodsName));
    }

    /**
     * Reads the goods name, cargo number, unit price of goods and freight unit price in that
     * order; the asserts depend on this order.
     */
    private static java.util.List<String> fields(android.app.Activity a) {
        return asList(text(a, R.id.tv_goodsName), text(a, R.id.et_cargoNumber), text(a, R.id.et_unitPriceOfGoods), text(a, R.id.et_freightUnitPrice));
    }
}
