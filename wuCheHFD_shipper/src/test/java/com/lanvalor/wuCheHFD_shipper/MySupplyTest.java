/*
 * Exercises the my-supply tab of the main screen. A published supply is paused, pushed again,
 * repriced, finished and deleted through its row buttons, moving between the status tabs as it
 * goes. A taken supply keeps only the buttons left to it, and the list pages and recovers from a
 * failed first load. After each action the test waits on the list through reload for the button
 * that the new state brings or removes, and only then checks the toast.
 */
package com.lanvalor.wuCheHFD_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.lanvalor.wuCheHFD_shipper.my_supply.AdjustPriceActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.DetailsActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.SupplyFragment;
import com.lanvalor.wuCheHFD_shipper.my_supply.quote.QuoteActivity;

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
        assertTrue(texts(list(main)).containsAll(asList("未接单", "原煤  500元/吨  60吨  ", "山西省太原市小店区1号", "暂停", "删除")));
        tap(main, "暂停");
        confirm();
        reload(main, supplies, "刷新", true);
        waitEquals("货源已暂停，司机不可接单", () -> toast());
        assertTrue(texts(list(main)).contains("已撤销"));
        tap(main, "未接单");
        // The paused supply has left the 未接单 tab and is found under 已撤销. There, 刷新 pushes it again
        // and it leaves that tab too.
        reload(main, supplies, "暂无货源", true);
        tap(main, "已撤销");
        reload(main, supplies, "刷新", true);
        tap(main, "刷新");
        confirm();
        reload(main, supplies, "暂无货源", true);
        waitEquals("货源已重新推送", () -> toast());

        tap(main, "全部");
        reload(main, supplies, "调价", true);
        tap(main, "调价");
        AdjustPriceActivity adjust = next(main, AdjustPriceActivity.class);
        waitFor(() -> text(adjust, R.id.tv_freightUnitPrice).equals("100"));
        assertEquals("60", text(adjust, R.id.tv_remainingAmount));
        type(adjust, R.id.et_adjustUnitPrice, "120");
        click(adjust, R.id.btn_submit);
        waitFor(adjust::isFinishing);
        waitEquals("调价成功", () -> toast());
        tap(main, "详情");
        DetailsActivity details = next(main, DetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_price).equals("120元/吨"));
        // The total is the new price times the remaining amount: 120 × 60 = 7200.00.
        assertEquals("7200.00元", text(details, R.id.tv_allFee));

        tap(main, "结束");
        confirm();
        waitEquals("货源已完结", () -> toast());
        // Finishing removes the 调价 button, and the 结束 button goes with it.
        reload(main, supplies, "调价", false);
        assertNull(find(list(main), "结束"));
        tap(main, "删除");
        confirm();
        reload(main, supplies, "暂无货源", true);
        waitEquals("货源已删除", () -> toast());
    }

    /** The status tabs, the buttons a taken supply keeps (a bid opens the quotes), and paging. */
    @Test
    public void tabsButtonsAndPaging() throws Exception {
        taken();
        // A second driver taking the supply and a bid on it give the row its 竞价(1) button.
        server.takeSupply(supply, "D102");
        server.bid(supply);
        for (int i = 0; i < 10; i++) publish();
        MainActivity main = start(MainActivity.class);
        SupplyFragment supplies = supplyTab(main);
        assertEquals(10, list(main).getAdapter().getItemCount());
        list(main).scrollToPosition(9);
        // taken() made one supply and ten more are published, 11 in all. The first page holds 10,
        // and scrolling to the last row loads the 11th.
        waitFor(() -> list(main).getAdapter().getItemCount() == 11);

        tap(main, "已接单");
        waitFor(() -> list(main).getAdapter().getItemCount() == 1);
        List<String> row = texts(list(main));
        assertTrue(row.containsAll(asList("已接单", "详情", "调价", "结束", "竞价(1)")));
        assertFalse(row.contains("删除") || row.contains("修改") || row.contains("暂停"));
        tap(main, "竞价(1)");
        assertTrue(texts(next(main, QuoteActivity.class)).contains(supply));
        tap(main, "常发货源");
        reload(main, supplies, "暂无货源", true);
    }

    /** 12 supplies, the tab first loaded offline: a pull fills it and it pages through failures; a status tab fills it too. */
    @Test
    public void suppliesFillOnRefreshOrTabAndPageThroughFailures() throws Exception {
        signedIn();
        // With 12 supplies, the refresh is expected to fill a page of 10 and paging to bring the
        // remaining 2.
        for (int i = 0; i < 12; i++) publish();
        SupplyFragment supplies = offlineTab(start(MainActivity.class));
        SwipeRefreshLayout swipe = supplies.getView().findViewById(R.id.swipe_layout);
        RecyclerView list = supplies.getView().findViewById(R.id.recyclerView);
        refreshFillsTheList(swipe, list, supplies, 10);
        pagesThroughFailures(swipe, list, supplies, 12);

        MainActivity main = start(MainActivity.class);
        offlineTab(main);
        tap(main, "未接单");
        // A status tab tapped after the failed first load fills the list with a page of 10 without
        // a pull.
        waitFor(() -> list(main).getAdapter() != null && list(main).getAdapter().getItemCount() == 10);
    }

    /** The my-supply tab opened offline, its first load failed; back online. */
    private static SupplyFragment offlineTab(MainActivity main) throws Exception {
        waitFor(() -> true);
        offline();
        // Child 1 of the tab bar is the my-supply tab. It is opened while offline so its first
        // load fails, and the network is restored before the fragment is returned.
        click(((ViewGroup) main.findViewById(R.id.ctl_layout)).getChildAt(1));
        waitFor(() -> true);
        online();
        return (SupplyFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_layout);
    }
}
