/*
 * Drives the invoice request for a waybill and the invoice titles it needs, using the waybill
 * steps this class inherits. The first test adds a title from the invoicing list and opens its
 * detail, where the request is refused. It then picks the title from the list, which submits the
 * request and finishes the list with INVOICING_LIST_CODE. The second test checks the add screen's
 * validation order, the list's filtering by billing type, and an edit. The third covers the prompt
 * shown when no default title exists, then pages twelve titles through failures on both list
 * screens. pickType and save fill AddInvoiceActivity the same way each time.
 */
package com.lanvalor.wuCheQC_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanvalor.wuCheQC_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.invoice.InvoicingActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.invoice.InvoicingListActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.general_information.invoice_information.AddInvoiceActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.general_information.invoice_information.InvoiceInformationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** J19: an invoice requested for a paid waybill, with an invoice title added on the way; a request for no waybill refused. */
public class InvoiceTest extends WaybillSteps {

    @Test
    public void paidWaybillGetsAnInvoice() throws Exception {
        WaybillListActivity list = paid();
        tap(list, "开票");
        InvoicingListActivity invoicing = next(list, InvoicingListActivity.class);
        reload(invoicing, "暂无发票信息", true);
        click(invoicing, R.id.btn_add);
        AddInvoiceActivity add = next(invoicing, AddInvoiceActivity.class);
        // Type index 0 here is the type later shown as 普通发票.
        save(add, "太原煤业有限公司", 0);
        reload(invoicing, "太原煤业有限公司", true);
        assertTrue(texts(invoicing).containsAll(asList("91140100MA0K123456", "普通发票", "选择", "修改")));
        click(list(invoicing).getChildAt(0));
        InvoicingActivity detail = next(invoicing, InvoicingActivity.class);
        // The detail screen fills in from its reply, so the title is polled until it matches, not
        // read right away.
        waitFor(() -> text(detail, R.id.tv_invoiceTitle).equals("太原煤业有限公司"));
        assertEquals("普通发票", text(detail, R.id.tv_typeName));
        //申请开票 here sends the title's code, which is none of the user's waybills: refused
        click(detail, R.id.btn_requestInvoice);
        waitEquals("记录不存在", () -> toast());
        // A refusal leaves the detail open, so the flow can go on from the invoicing list.
        assertFalse(detail.isFinishing());

        // Choosing a row is what submits the request; the list finishes and hands back
        // INVOICING_LIST_CODE as its result.
        tap(invoicing, "选择");
        waitFor(invoicing::isFinishing);
        waitEquals("开票申请已提交", () -> toast());
        assertEquals(InvoicingListActivity.INVOICING_LIST_CODE, shadowOf(invoicing).getResultCode());
        // Once the request is in, the waybill no longer offers 开票.
        reload(list, "开票", false);
    }

    /** The title checks (the tax number is the stand-in's), a waybill's list showing only its billing type, and a change. */
    @Test
    public void invoiceTitleChecksTypesAndChange() throws Exception {
        signedIn();
        InvoicingListActivity invoicing = start(InvoicingListActivity.class, new Intent().putExtra("code", "W1").putExtra("type", "0"));
        click(invoicing, R.id.btn_add);
        AddInvoiceActivity add = next(invoicing, AddInvoiceActivity.class);
        // Saving with empty fields shows one check at a time: title first, then type, then tax
        // number.
        click(add, R.id.btn_save);
        waitEquals("请输入发票抬头", () -> toast());
        type(add, R.id.et_invoiceTitle, "A公司");
        click(add, R.id.btn_save);
        waitEquals("请选择发票类型", () -> toast());
        pickType(add, 1);
        click(add, R.id.btn_save);
        waitFor(() -> "请输入纳税人识别号".equals(toast()));
        // Type index 1 is the type later shown as 增值税专用发票, so this title stays out of the type "0"
        // list reloaded next, which shows 暂无发票信息.
        save(add, "A公司", 1);
        reload(invoicing, "暂无发票信息", true);

        InvoiceInformationActivity titles = start(InvoiceInformationActivity.class);
        reload(titles, "增值税专用发票", true);
        // The titles screen reached from the personal centre offers 修改 on its rows but no 选择.
        assertNull(find(list(titles), "选择"));
        tap(titles, "修改");
        AddInvoiceActivity change = next(titles, AddInvoiceActivity.class);
        assertEquals("A公司", text(change, R.id.et_invoiceTitle));
        type(change, R.id.et_invoiceTitle, "B公司");
        click(change, R.id.btn_save);
        waitFor(change::isFinishing);
        reload(titles, "B公司", true);
    }

    /** No default title: the detail asks for one and leads to the titles; twelve titles through failures on both lists. */
    @Test
    public void noDefaultTitleAndTitlesPageThroughFailures() throws Exception {
        signedIn();
        InvoicingActivity detail = start(InvoicingActivity.class, new Intent().putExtra("code", "I1"));
        // With no default title, starting the detail opens a popup, which is polled until it is
        // showing.
        waitFor(() -> popup() != null && popup().isShowing());
        assertTrue(texts(popup().getContentView()).containsAll(asList("友情提示", "您还没有默认发票信息，请先添加", "去添加")));
        confirm();
        next(detail, InvoiceInformationActivity.class);

        // Twelve type "0" titles are created through the backend's API, so the type "0" list has a
        // full first page of ten and a second page of two.
        for (int i = 0; i < 12; i++) {
            CenterTestBase.api("invoice_information", "invoiceTitle", "公司" + i, "taxRegistrationNumber", "91140100MA0K123456", "type", "0",
                    "typeName", "普通发票");
        }
        fillsAndPages(InvoicingListActivity.class, new Intent().putExtra("code", "W1").putExtra("type", "0"), 12);
        // The latest toast is still the failure from the offline attempts: the successful loads
        // after going online show no toast over it.
        assertEquals("网络连接失败，请稍后重试", toast());
        fillsAndPages(InvoiceInformationActivity.class, new Intent(), 12);
    }

    private static void pickType(AddInvoiceActivity add, int which) throws Exception {
        // The click is repeated on every poll until some AlertDialog has been shown, and then the
        // item at index which is clicked in the latest one.
        waitFor(() -> {
            click(add, R.id.tv_typeName);
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
    }

    private static void save(AddInvoiceActivity add, String title, int type) throws Exception {
        type(add, R.id.et_invoiceTitle, title);
        type(add, R.id.et_taxRegistrationNumber, "91140100MA0K123456");
        pickType(add, type);
        click(add, R.id.btn_save);
        // The screen finishes before the 保存成功 toast is checked, so a failed save times out here
        // instead of passing.
        waitFor(add::isFinishing);
        waitEquals("保存成功", () -> toast());
    }
}
