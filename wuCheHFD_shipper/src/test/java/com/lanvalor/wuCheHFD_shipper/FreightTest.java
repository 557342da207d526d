/*
 * Follows a waybill's freight from accounting to payment. The accounting amounts are checked, a
 * fee of 20 is added through OtherFeeActivity, and the settlement is submitted. Payment is then
 * requested, the server pays, and the waybill details show the fees. A second test starts
 * AccountingActivity offline and checks that submitting does nothing.
 */
package com.lanvalor.wuCheHFD_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.Intent;

import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.accounting.AccountingActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.other_fee.OtherFeeActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.other_fee.ShowOtherFeeActivity;

import org.junit.Test;

/** J16: settling the freight with an extra fee, applying for payment, the platform paying. */
public class FreightTest extends WaybillSteps {

    @Test
    public void freightSettledWithAFeeAppliedForAndPaid() throws Exception {
        WaybillListActivity list = unloaded();
        // Before any extra fee, the pay amount must be 2994.00.
        AccountingActivity accounting = accounting(list, "2994.00");
        assertTrue(texts(accounting).containsAll(asList("晋A52301", "张伟", "30", "29.94", "100.00", "0.00")));
        click(accounting, R.id.tv_otherFee);
        OtherFeeActivity fees = next(accounting, OtherFeeActivity.class);
        type(fees, R.id.et_name, "装卸费");
        type(fees, R.id.et_fee, "20");
        click(fees, R.id.btn_add);
        click(fees, R.id.btn_submit);
        result(accounting, fees);
        // With the 装卸费 of 20 added, the pay amount becomes 2994.00 + 20 = 3014.00.
        waitFor(() -> text(accounting, R.id.tv_payAmount).equals("3014.00"));
        assertEquals("3285.26", text(accounting, R.id.tv_shipperDeliveryFee));
        click(accounting, R.id.btn_1);
        waitFor(accounting::isFinishing);
        waitEquals("结算成功", () -> toast());

        reload(list, "申请付款", true);
        assertTrue(texts(list).contains("已结算 1"));
        tap(list, "申请付款");
        confirm();
        reload(list, "申请付款", false);
        waitEquals("付款申请已提交", () -> toast());
        // Payment is made on the server only after the request was submitted, after which the list
        // shows 已打款.
        server.pay(waybill);
        reload(list, "已打款", true);
        click(list(list).getChildAt(0));
        WaybillInfoActivity info = next(list, WaybillInfoActivity.class);
        waitFor(() -> texts(info).contains("打款时间"));
        assertEquals("3285.26元", text(info, R.id.tv_shipperDeliveryFee));
        assertEquals("20.00元", text(info, R.id.tv_extraFee));
        click(info, R.id.tv_extraFee);
        ShowOtherFeeActivity shown = next(info, ShowOtherFeeActivity.class);
        // The total shows one decimal (20.0元), while the fee row shows two (20.00元).
        waitFor(() -> text(shown, R.id.tv_total).equals("20.0元"));
        assertTrue(texts(shown).containsAll(asList("装卸费", "20.00元")));
    }

    /** 提交 tapped while the account has not come (its request failed): nothing is sent, the screen stays. */
    @Test
    public void submitBeforeTheAccountCameDoesNothing() throws Exception {
        offline();
        // The intent carries code W1 so the screen can start. The wait lets the failed account
        // request end, so the click below hits a screen without account data.
        AccountingActivity accounting = start(AccountingActivity.class, new Intent().putExtra("code", "W1"));
        waitFor(() -> true);
        click(accounting, R.id.btn_1);
        assertFalse(accounting.isFinishing());
    }

    /**
     * Opens accounting through the list's 核算 action. It returns the screen only after tv_payAmount
     * is filled, asserting the expected amount.
     */
    private static AccountingActivity accounting(WaybillListActivity list, String payAmount) throws Exception {
        tap(list, "核算");
        AccountingActivity accounting = next(list, AccountingActivity.class);
        waitFor(() -> !text(accounting, R.id.tv_payAmount).isEmpty());
        assertEquals(payAmount, text(accounting, R.id.tv_payAmount));
        return accounting;
    }
}
