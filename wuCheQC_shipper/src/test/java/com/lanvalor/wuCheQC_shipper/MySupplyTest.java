/*
 * Exercises the my-supply tab of MainActivity. A published supply goes through pause, re-push,
 * price adjustment, finish and delete via its row buttons, each confirmed in a dialog. After each
 * action reload() refreshes the tab until a given label appears, or disappears when its last
 * argument is false. Other tests cover the status tabs, the buttons a taken supply keeps, paging,
 * and loading through network failures.
 */
package com.lanvalor.wuCheQC_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import com.lanvalor.wuCheQC_shipper.my_supply.AdjustPriceActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.DetailsActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.SupplyFragment;
import com.lanvalor.wuCheQC_shipper.my_supply.quote.QuoteActivity;

import org.junit.Test;

import java.util.List;

/** J12: my supplies on the my-supply tab, moved by their buttons. */
public class MySupplyTest extends WaybillSteps {

    @Test
    public void supplyPausedRefreshedAdjustedFinishedDeleted() throws Exception {
        signedIn();
        publish();
        MainActivity main = start(MainActivity.class);
        SupplyFragment supplies = supplyTab(main);
        // The goods line joins name, price per ton and quantity with two spaces each. The car type
        // slot is empty here, which leaves the trailing spaces; PublishTest shows it filled.
        assertTrue(texts(list(main)).containsAll(asList("未接单", "原煤  500元/吨  60吨  ", "山西省太原市小店区1号", "暂停", "删除")));
        tap(main, "暂停");
        confirm();
        // A paused supply is reloaded until its 刷新 button shows, and its status becomes 已撤销.
        reload(main, supplies, "刷新", true);
        waitEquals("货源已暂停，司机不可接单", () -> toast());
        assertTrue(texts(list(main)).contains("已撤销"));
        tap(main, "未接单");
        // Once paused, the supply no longer appears under the 未接单 tab.
        reload(main, supplies, "暂无货源", true);
        tap(main, "已撤销");
        reload(main, supplies, "刷新", true);
        tap(main, "刷新");
        confirm();
        // Re-pushing moves it out of the 已撤销 tab, which is then empty.
        reload(main, supplies, "暂无货源", true);
        waitEquals("货源已重新推送", () -> toast());

        tap(main, "全部");
        reload(main, supplies, "调价", true);
        tap(main, "调价");
        AdjustPriceActivity adjust = next(main, AdjustPriceActivity.class);
        // The adjust screen first shows the current freight unit price of 100 and 60 tons
        // remaining.
        waitFor(() -> text(adjust, R.id.tv_freightUnitPrice).equals("100"));
        assertEquals("60", text(adjust, R.id.tv_remainingAmount));
        type(adjust, R.id.et_adjustUnitPrice, "120");
        click(adjust, R.id.btn_submit);
        waitFor(adjust::isFinishing);
        waitEquals("调价成功", () -> toast());
        tap(main, "详情");
        DetailsActivity details = next(main, DetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_price).equals("120元/吨"));
        // The new price applies to the remaining quantity: 120 × 60 = 7200.00.
        assertEquals("7200.00元", text(details, R.id.tv_allFee));

        tap(main, "结束");
        confirm();
        waitEquals("货源已完结", () -> toast());
        // A finished supply loses its 调价 and 结束 buttons but keeps 删除.
        reload(main, supplies, "调价", false);
        assertNull(find(list(main), "结束"));
        tap(main, "删除");
        confirm();
        reload(main, supplies, "暂无货源", true);
        waitEquals("货源已删除", () -> toast());
    }

    /** The status tabs, the buttons a taken supply keeps (a bid opens the quotes), paging, and the price check. */
    @Test
    public void tabsButtonsPagingAndPriceCheck() throws Exception {
        taken();
        // The taken supply plus the ten published next make 11 under 全部. The first page holds 10,
        // and scrolling to position 9 loads the 11th.
        server.takeSupply(supply, "D102");
        server.bid(supply);
        for (int i = 0; i < 10; i++) publish();
        MainActivity main = start(MainActivity.class);
        SupplyFragment supplies = supplyTab(main);
        assertEquals(10, list(main).getAdapter().getItemCount());
        list(main).scrollToPosition(9);
        waitFor(() -> list(main).getAdapter().getItemCount() == 11);

        tap(main, "已接单");
        waitFor(() -> list(main).getAdapter().getItemCount() == 1);
        List<String> row = texts(list(main));
        // After the one bid from server.bid, the bid button shows the count 竞价(1).
        assertTrue(row.containsAll(asList("已接单", "详情", "调价", "结束", "竞价(1)")));
        assertFalse(row.contains("删除") || row.contains("修改") || row.contains("暂停"));
        tap(main, "竞价(1)");
        assertTrue(texts(next(main, QuoteActivity.class)).contains(supply));
        tap(main, "常发货源");
        reload(main, supplies, "暂无货源", true);

        tap(main, "未接单");
        // Only the ten untaken supplies are listed under 未接单.
        waitFor(() -> list(main).getAdapter().getItemCount() == 10);
        tap(main, "调价");
        AdjustPriceActivity adjust = next(main, AdjustPriceActivity.class);
        // Submitting without a new price must be refused with the price prompt.
        click(adjust, R.id.btn_submit);
        waitEquals("请输入调整单价", () -> toast());
    }

    @Test
    public void suppliesFillOnRefreshAndPageThroughFailures() throws Exception {
        signedIn();
        for (int i = 0; i < 12; i++) publish();
        MainActivity main = start(MainActivity.class);
        // A single wait lets MainActivity's start finish before the network is switched off.
        waitFor(() -> true);
        offline();
        // Child 1 of ctl_layout is the supply tab. It is opened after going offline, so its first
        // load fails.
        click(((ViewGroup) main.findViewById(R.id.ctl_layout)).getChildAt(1));
        SupplyFragment supplies = (SupplyFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_layout);
        View tab = supplies.getView();
        // With 12 supplies, a refresh shows the first 10 and paging must reach all 12.
        refreshFillsTheList(tab.findViewById(R.id.swipe_layout), tab.findViewById(R.id.recyclerView), supplies, 10);
        pagesThroughFailures(tab.findViewById(R.id.swipe_layout), tab.findViewById(R.id.recyclerView), supplies, 12);
    }
}
