package com.lanvalor.wuCheQC_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanvalor.wuCheQC_shipper.personal_center.electronic_contract.ElectronicContractActivity;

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
        // character.
        assertTrue(row.get(1).startsWith("HTYD") && row.get(1).endsWith(w.substring(1)));
        assertEquals(asList("货主：", "张三", "金额：", "3000.00"), row.subList(2, 6));

        tapRow(contracts, R.id.recyclerView, 0, 0);
        Intent view = shadowOf(contracts).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The contract opens outside the app through ACTION_VIEW at this address.
        assertEquals(server.baseUrl() + "web/contract?code=" + w, view.getDataString());

        type(contracts, R.id.et_searchContent, "李军");
        click(contracts, R.id.iv_search);
        // A name with no contract gives an empty list and shows its placeholder.
        waitFor(() -> rows(contracts).isEmpty());
        assertTrue(texts(contracts.findViewById(R.id.default_img)).contains("暂无合同"));
        // The list is empty at this point, so the wait below can only pass on the new reply.
        type(contracts, R.id.et_searchContent, "张伟"); // each search waits for its own reply: a change of the list
        click(contracts, R.id.iv_search);
        waitFor(() -> rows(contracts).size() == 1);
    }

    /** Twelve contracts (twelve waybills) through failures, on a screen that shows fewer than a page of them. */
    @Test
    @Config(qualifiers = "h470dp")
    public void contractsFillOnRefreshAndPageThroughFailures() throws Exception {
        takenTimes(12);
        fillsAndPages(ElectronicContractActivity.class, new Intent(), 12);
        // The last paged load fails, so its message is the toast left at the end.
        assertEquals("网络连接失败，请稍后重试", toast());
    }
}
