/*
 * Drives invoices for a paid waybill. An invoice title is added through AddInvoiceActivity, the
 * detail screen's own request is refused by the server, and choosing the title from the list
 * submits the request. That choice also ends the list with INVOICING_LIST_CODE. Another test opens
 * the detail screen for a new user and follows the popup that offers to add a title. The last test
 * posts twelve titles and checks refresh and paging on both screens that list them, each started
 * offline.
 */
package com.lanvalor.wuCheHFD_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.invoice.InvoicingActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.invoice.InvoicingListActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.general_information.invoice_information.AddInvoiceActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.general_information.invoice_information.InvoiceInformationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** J19: an invoice requested for a paid waybill, with an invoice title added on the way; a request for no waybill refused. */
public class InvoiceTest extends WaybillSteps {

    @Test
    public void paidWaybillGetsAnInvoice() throws Exception {
        WaybillListActivity list = paid();
        tap(list, "开票");
        InvoicingListActivity invoicing = next(list, InvoicingListActivity.class);
        // The list is expected to show 暂无发票信息 until a title is saved.
        reload(invoicing, "暂无发票信息", true);
        click(invoicing, R.id.btn_add);
        AddInvoiceActivity add = next(invoicing, AddInvoiceActivity.class);
        // Type 0 clicks the first item of the type dialog; the row must then read 普通发票.
        save(add, "太原煤业有限公司", 0);
        reload(invoicing, "太原煤业有限公司", true);
        assertTrue(texts(invoicing).containsAll(asList("91140100MA0K123456", "普通发票", "选择", "修改")));
        click(list(invoicing).getChildAt(0));
        InvoicingActivity detail = next(invoicing, InvoicingActivity.class);
        waitFor(() -> text(detail, R.id.tv_invoiceTitle).equals("太原煤业有限公司"));
        assertEquals("普通发票", text(detail, R.id.tv_typeName));
        //申请开票 here sends the title's code, which is none of the user's waybills: refused
        click(detail, R.id.btn_requestInvoice);
        // The refusal must show 记录不存在 and leave the detail screen open.
        waitEquals("记录不存在", () -> toast());
        assertFalse(detail.isFinishing());

        tap(invoicing, "选择");
        waitFor(invoicing::isFinishing);
        waitEquals("开票申请已提交", () -> toast());
        // The result code is read through the activity's shadow.
        assertEquals(InvoicingListActivity.INVOICING_LIST_CODE, shadowOf(invoicing).getResultCode());
        reload(list, "开票", false);
    }

    /** 发票详情 for a user without a default invoice title offers to add one, and its confirm opens the invoice titles. */
    @Test
    public void detailWithoutATitleOffersToAddOne() throws Exception {
        signedIn();
        // Code I1 only lets the screen start; a freshly signed-in user has no default title, so
        // the add-title popup is expected.
        InvoicingActivity detail = start(InvoicingActivity.class, new Intent().putExtra("code", "I1"));
        // popup() can be null before any popup was shown, hence the null check before isShowing().
        waitFor(() -> popup() != null && popup().isShowing());
        assertTrue(texts(popup().getContentView()).contains("您还没有默认发票信息，请先添加"));
        confirm();
        next(detail, InvoiceInformationActivity.class);
    }

    /** 12 invoice titles, first loaded offline, fill on a pull and page through failures on both lists of them. */
    @Test
    public void invoiceTitlesFillOnRefreshAndPageThroughFailures() throws Exception {
        signedIn();
        for (int i = 0; i < 12; i++) CenterTestBase.api("invoice_information", "invoiceTitle", "抬头" + i, "taxRegistrationNumber", "9114", "type", "0");
        offline();
        InvoicingListActivity choose = start(InvoicingListActivity.class, new Intent().putExtra("code", "W1").putExtra("type", "0"));
        paged(choose.findViewById(R.id.swipe_layout), choose.findViewById(R.id.recyclerView), choose);
        // Offline again, because the first paged() call ended online.
        offline();
        InvoiceInformationActivity titles = start(InvoiceInformationActivity.class);
        paged(titles.findViewById(R.id.swipe_layout), titles.findViewById(R.id.recyclerView), titles);
    }

    /**
     * Ten rows are expected after the refresh and twelve after paging.
     */
    private static void paged(SwipeRefreshLayout swipe, RecyclerView list, SwipeRefreshLayout.OnRefreshListener screen) throws Exception {
        refreshFillsTheList(swipe, list, screen, 10);
        pagesThroughFailures(swipe, list, screen, 12);
    }

    private static void pickType(AddInvoiceActivity add, int which) throws Exception {
        // The click is repeated inside waitFor until a dialog exists, since one click may not show
        // it yet. clickOnItem then picks the entry by index.
        waitFor(() -> {
            click(add, R.id.tv_typeName);
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    /**
     * Fills the title and a fixed tax number, picks the type and saves. It returns only after the
     * screen finishes and the 保存成功 toast appears.
     */
    private static void save(AddInvoiceActivity add, String title, int type) throws Exception {
        type(add, R.id.et_invoiceTitle, title);
        type(add, R.id.et_taxRegistrationNumber, "91140100MA0K123456");
        pickType(add, type);
        click(add, R.id.btn_save);
        waitFor(add::isFinishing);
        waitEquals("保存成功", () -> toast());
    }
}
