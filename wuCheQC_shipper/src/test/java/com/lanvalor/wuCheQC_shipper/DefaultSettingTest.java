/*
 * Tests how a saved default setting and a frequent shipment prefill the publishing form, reopening
 * the setting and resetting it, paging through frequent shipments, and reset after the
 * dictionaries failed. fill walks the setting's checks in order (goods name, quantity, freight
 * price) and saves. fields reads goods name, quantity, goods price and freight price in that
 * order, so every comparison uses the same four positions. Dictionaries are taken as loaded once
 * tv_freightUnit has text, and each form waits for that or for its goods name before being read.
 */
package com.lanvalor.wuCheQC_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lanvalor.wuCheQC_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuCheQC_shipper.home.send_goods.default_setting.DefaultSettingActivity;
import com.lanvalor.wuCheQC_shipper.home.send_goods.frequent_shipments.FrequentShipmentsActivity;

import org.junit.Test;

/** J11: a saved default setting and a frequent shipment both prefill a new publication; the setting reopened, and its reset. */
public class DefaultSettingTest extends SendGoodsSteps {

    @Test
    public void defaultAndFrequentShipmentPrefillTheForm() throws Exception {
        signedIn();
        ReleaseSourceActivity form = start(ReleaseSourceActivity.class);
        // tv_freightUnit gets text once the form's dictionaries have arrived.
        waitFor(() -> !text(form, R.id.tv_freightUnit).isEmpty());
        // The setting is opened as a picker of the form, so saving it also hands it back to this
        // form.
        DefaultSettingActivity setting = fill(picker(form, R.id.tv_right_text, DefaultSettingActivity.class));
        back(form, setting);
        waitFor(() -> !text(form, R.id.tv_goodsName).isEmpty());
        assertEquals(asList("螺纹钢", "25", "4200", "95"), fields(form));

        // A new form must load the saved default without any picker.
        ReleaseSourceActivity second = start(ReleaseSourceActivity.class);
        waitFor(() -> !text(second, R.id.tv_goodsName).isEmpty());
        assertEquals(asList("螺纹钢", "25", "4200", "95"), fields(second));
        // Fills the rest of the form so that it can be published.
        route(second);
        time(second, R.id.ll_timeLayout1, 1);
        time(second, R.id.ll_timeLayout2, 2);
        click(second, R.id.check_other);
        click(second, R.id.sc_switch2);
        click(second, R.id.checkbox);
        click(second, R.id.btn_placeOrder);
        waitFor(second::isFinishing);

        ReleaseSourceActivity third = start(ReleaseSourceActivity.class);
        waitFor(() -> !text(third, R.id.tv_goodsName).isEmpty());
        FrequentShipmentsActivity often = picker(third, R.id.tv_frequentShipments, FrequentShipmentsActivity.class);
        // The published order comes back as a frequent shipment, shown as goods, price per ton and
        // quantity.
        click(item(often.findViewById(R.id.recyclerView), "螺纹钢  4200元/吨  25吨  "));
        back(third, often);
        assertEquals("山西省太原市小店区煤矿一号", text(third, R.id.tv_shipperAddress));
        // The start time is taken from the published order, not from the default.
        assertEquals(text(second, R.id.tv_startTime), text(third, R.id.tv_startTime));
        assertEquals(asList("螺纹钢", "25", "4200", "95"), fields(third));
    }

    @Test
    public void reopenedSettingShowsTheDefaultAndResetDeletesIt() throws Exception {
        signedIn();
        fill(start(DefaultSettingActivity.class));
        DefaultSettingActivity again = start(DefaultSettingActivity.class);
        waitFor(() -> !text(again, R.id.tv_goodsName).isEmpty());
        assertEquals(asList("螺纹钢", "25", "4200", "95"), fields(again));
        click(again, R.id.btn_reset);
        click(popup().getContentView().findViewById(R.id.btn_determine));
        waitFor(() -> "默认设置已删除".equals(toast()));
        // Reset empties all four fields on the open screen.
        assertEquals(asList("", "", "", ""), fields(again));
    }

    /** Twelve frequent shipments (the newest bid on twice) through failures; one picked on a form whose dictionaries failed. */
    @Test
    public void frequentShipmentsPageThroughFailuresAndPrefillAFormLoadedOffline() throws Exception {
        signedIn();
        // Inserts the isOftenOrder key just before "isQuote" in the order's JSON text, so this
        // needs DTO to contain "isQuote".
        String often = WaybillSteps.DTO.replace("\"isQuote\"", "\"isOftenOrder\":\"1\",\"isQuote\"");
        for (int i = 0; i < 11; i++) WaybillSteps.order(often);
        // The twelfth order is kept so that it can be bid on twice.
        String newest = WaybillSteps.order(often);
        server.bid(newest);
        server.bid(newest);
        FrequentShipmentsActivity list = fillsAndPages(FrequentShipmentsActivity.class, new Intent(), 12);
        // The last failed page leaves its toast behind.
        assertEquals("网络连接失败，请稍后重试", toast());
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The newest order is the first row and shows its two bids.
        assertTrue(texts(rv.getChildAt(0)).contains("竞价(2)"));

        // Offline only while the form starts, so its dictionaries fail; waitFor(() -> true) lets
        // the failed calls settle before going back online.
        offline();
        ReleaseSourceActivity form = start(ReleaseSourceActivity.class);
        waitFor(() -> true);
        online();
        FrequentShipmentsActivity picker = picker(form, R.id.tv_frequentShipments, FrequentShipmentsActivity.class);
        // This row comes from the eleven seeded orders, not from a default.
        click(item(picker.findViewById(R.id.recyclerView), "原煤  500元/吨  60吨  "));
        back(form, picker);
        assertEquals("原煤", text(form, R.id.tv_goodsName));
    }

    /** The setting opened offline (no dictionaries), then reset without a saved default. */
    @Test
    public void resetAfterTheDictionariesFailed() throws Exception {
        signedIn();
        offline();
        DefaultSettingActivity setting = start(DefaultSettingActivity.class);
        waitFor(() -> true);
        online();
        type(setting, R.id.et_cargoNumber, "25");
        // Reset with no saved default must still clear the typed quantity.
        click(setting, R.id.btn_reset);
        click(popup().getContentView().findViewById(R.id.btn_determine));
        assertEquals(asList("", "", "", ""), fields(setting));
    }

    /** Saves goods, quantity and prices as the default setting, refused on the way while one is missing. */
    private static DefaultSettingActivity fill(DefaultSettingActivity setting) throws Exception {
        // Committing before the dictionaries arrive would not test the checks below.
        waitFor(() -> !text(setting, R.id.tv_freightUnit).isEmpty());
        click(setting, R.id.btn_commit);
        waitEquals("请选择货物名称", () -> toast());
        goods(setting, 2, 0);
        click(setting, R.id.btn_commit);
        waitEquals("请输入货物数量", () -> toast());
        type(setting, R.id.et_cargoNumber, "25");
        // The goods price is typed together with the quantity, so the next refusal is about the
        // freight price.
        type(setting, R.id.et_unitPriceOfGoods, "4200");
        click(setting, R.id.btn_commit);
        waitEquals("请输入运费单价", () -> toast());
        type(setting, R.id.et_freightUnitPrice, "95");
        click(setting, R.id.btn_commit);
        waitFor(setting::isFinishing);
        waitEquals("默认设置已保存", () -> toast());
        return setting;
    }

    /**
     * The four prefilled fields, in the same order as the expected lists.
     */
    private static java.util.List<String> fields(android.app.Activity a) {
        return asList(text(a, R.id.tv_goodsName), text(a, R.id.et_cargoNumber), text(a, R.id.et_unitPriceOfGoods), text(a, R.id.et_freightUnitPrice));
    }
}
