/*
 * Drives one shipper's complaint about a taken waybill across the app's screens and the backend
 * server. The complaint is filed from the waybill list, seen in the complaint record and its
 * details, handled on the server, then rated 满意. The second test posts twelve complaints directly
 * and opens the record offline, so the shared JobTestBase checks can see a pull fill the first ten
 * rows and paging recover from failures. Each next() call takes the activity that the tap just
 * before it started, so the order of steps matters.
 */
package com.lanvalor.wuCheHFD_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.complaint.ComplaintActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.complaint_record.ComplaintDetailsActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.complaint_record.ComplaintRecordActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.complaint_record.ComplaintRecordBean;

import org.junit.Test;

/** J18: a complaint, its record, and the satisfaction once the platform handled it. */
public class ComplaintTest extends WaybillSteps {

    @Test
    public void complaintRecordedHandledAndRated() throws Exception {
        taken();
        WaybillListActivity list = waybills();
        // The 投诉 tap must come before complain(), because next() builds the ComplaintActivity that
        // this tap started.
        tap(list, "投诉");
        complain(next(list, ComplaintActivity.class));
        tap(list, "投诉记录");
        ComplaintRecordActivity records = next(list, ComplaintRecordActivity.class);
        reload(records, "处理中", true);
        assertTrue(texts(records).containsAll(asList("张伟", "13900001001")));
        ComplaintDetailsActivity details = details(records);
        assertTrue(texts(details).containsAll(asList("被投诉人：", "张伟", "司机迟到半天", "处理中")));
        // The view with id ll_layout must stay hidden while the complaint is still 处理中.
        assertFalse(details.findViewById(R.id.ll_layout).isShown());

        // handle reads the code of the first row from the adapter. The details screen is opened
        // again afterwards so that it shows the handled state instead of the old one.
        handle(records);
        details = details(records);
        assertEquals("已批评司机", text(details, R.id.tv_processResult));
        tap(details, "满意");
        waitFor(details::isFinishing);
        waitEquals("感谢您的评价", () -> toast());
        // refreshed() reloads the rows before the first one is clicked, so the satisfaction text
        // comes from a fresh load.
        assertEquals("满意度:满意", text(details(refreshed(records)), R.id.tv_satisfaction));
    }

    private static void complain(ComplaintActivity complaint) throws Exception {
        type(complaint, R.id.et_exceptionDescription, "司机迟到半天");
        addPhoto(complaint, R.id.recyclerView);
        click(complaint, R.id.btn_report);
        waitFor(complaint::isFinishing);
        waitEquals("投诉已提交", () -> toast());
    }

    /** The platform handles the complaint shown first; the record shows it handled. */
    private static void handle(ComplaintRecordActivity records) throws Exception {
        // The data at index 0 is the row shown first. Its code is handled with 已批评司机, the text
        // later expected in tv_processResult.
        ComplaintRecordBean.RecordsBean shown = (ComplaintRecordBean.RecordsBean) ((BaseQuickAdapter) list(records).getAdapter()).getData().get(0);
        server.handleComplaint(shown.getCode(), "已批评司机");
        reload(records, "已处理", true);
    }

    /** The record pulled to refresh, its new rows arrived (coming back from the details screen does the same). */
    private static ComplaintRecordActivity refreshed(ComplaintRecordActivity records) throws Exception {
        BaseQuickAdapter shown = (BaseQuickAdapter) list(records).getAdapter();
        // Keeps the current data object so the wait can tell when the reply has swapped in a
        // different list object, even if its contents match.
        Object rows = shown.getData();
        records.onRefresh();
        waitFor(() -> shown.getData() != rows);
        return records;
    }

    private static ComplaintDetailsActivity details(ComplaintRecordActivity records) {
        // Clicks the topmost child view, so the details belong to the first visible row.
        click(list(records).getChildAt(0));
        return next(records, ComplaintDetailsActivity.class);
    }

    /** 12 complaints, their record first loaded offline: a pull fills it and it pages through failures. */
    @Test
    public void recordsFillOnRefreshAndPageThroughFailures() throws Exception {
        taken();
        // Twelve complaints on one waybill make two pages: ten after the refresh, then twelve
        // after paging.
        for (int i = 0; i < 12; i++) CenterTestBase.api("complaint", "orderDetailCode", waybill, "abnormalRemark", "迟到" + i, "abnormalImage", "a.png");
        // Pointing the app at a closed port before start() makes the record's first load fail and
        // leaves the list empty.
        offline();
        ComplaintRecordActivity records = start(ComplaintRecordActivity.class);
        SwipeRefreshLayout swipe = records.findViewById(R.id.swipe_layout);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        refreshFillsTheList(swipe, list, records, 10);
        pagesThroughFailures(swipe, list, records, 12);
    }
}
