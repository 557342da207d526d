package com.lanvalor.wuCheHFD_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.lanvalor.wuCheHFD_shipper.personal_center.electronic_contract.ElectronicContractActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** J24: the contract of the shipper's waybill listed, opened, and searched for. */
public class ContractTest extends CenterTestBase {

    @Test
    public void contractOfWaybillListedOpenedAndSearched() throws Exception {
        String w = taken();
        ElectronicContractActivity contracts = entry(R.id.ll_layout14, ElectronicContractActivity.class);
        List<String> row = rows(contracts).get(0);
        // The contract number starts with HTYD and ends with the waybill code minus its first
        // character. For a waybill "X42" it ends in "42".
        assertTrue(row.get(1).startsWith("HTYD") && row.get(1).endsWith(w.substring(1)));
        // subList(2, 6) takes indices 2 to 5: the four texts of owner and amount.
        assertEquals(asList("货主：", "张三", "金额：", "3000.00"), row.subList(2, 6));

        tapRow(contracts, R.id.recyclerView, 0, 0);
        // The row starts an outside viewer, not a screen of the app, with the contract's web
        // address built from the waybill code.
        Intent view = shadowOf(contracts).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.baseUrl() + "web/contract?code=" + w, view.getDataString());

        type(contracts, R.id.et_searchContent, "李军");
        click(contracts, R.id.iv_search);
        // A name with no contract: the list empties and the placeholder shows.
        waitFor(() -> rows(contracts).isEmpty());
        assertTrue(texts(contracts.findViewById(R.id.default_img)).contains("暂无合同"));
        type(contracts, R.id.et_searchContent, "张伟"); // each search waits for its own reply: a change of the list
        click(contracts, R.id.iv_search);
        waitFor(() -> rows(contracts).size() == 1);
    }

    /** 12 contracts, first loaded offline, fill on a pull and page through failures. */
    @Test
    @Config(qualifiers = "h470dp") // a screen that shows only part of the first page
    public void contractsFillOnRefreshAndPageThroughFailures() throws Exception {
        // 12 taken waybills give 12 contracts.
        takenTimes(12);
        offline();
        ElectronicContractActivity contracts = start(ElectronicContractActivity.class);
        SwipeRefreshLayout swipe = contracts.findViewById(R.id.swipe_layout);
        RecyclerView list = contracts.findViewById(R.id.recyclerView);
        refreshFillsTheList(swipe, list, contracts, 10);
        pagesThroughFailures(swipe, list, contracts, 12);
    }
}
