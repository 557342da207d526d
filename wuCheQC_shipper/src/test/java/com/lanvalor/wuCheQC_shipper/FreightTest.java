/*
 * Tests freight settlement: the accounting screen with an extra fee raising the pay amount, then
 * applying for payment and the platform paying; a loss and an abnormal fee lowering the amount;
 * and a submit before any figures have arrived. accounting taps 核算 on the list and waits for
 * tv_payAmount to fill before comparing it.
 */
package com.lanvalor.wuCheQC_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.Intent;

import com.lanvalor.wuCheQC_shipper.image.ViewPagerActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.accounting.AccountingActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.loading.LoadingActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.other_fee.OtherFeeActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.other_fee.ShowOtherFeeActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.unloading_comfirm.UnloadingConfirmActivity;

import org.junit.Test;

/** J16: settling the freight with an extra fee, applying for payment, the platform paying. */
public class FreightTest extends WaybillSteps {

    /** The settlement screen opened offline: 提交 before any figures came does nothing. */
    @Test
    public void submitBeforeTheFiguresCame() throws Exception {
        // Offline, so the settlement figures never arrive.
        offline();
        AccountingActivity accounting = start(AccountingActivity.class, new Intent().putExtra("code", "W1"));
        waitEquals("网络连接失败，请稍后重试", () -> toast());
        // btn_1 must do nothing without figures, and the screen stays open.
        click(accounting, R.id.btn_1);
        assertFalse(accounting.isFinishing());
    }

    @Test
    public void freightSettledWithAFeeAppliedForAndPaid() throws Exception {
        WaybillListActivity list = unloaded();
        AccountingActivity accounting = accounting(list, "2994.00");
        assertTrue(texts(accounting).containsAll(asList("晋A52301", "张伟", "30", "29.94", "100.00", "0.00")));
        click(accounting, R.id.tv_otherFee);
        OtherFeeActivity fees = next(accounting, OtherFeeActivity.class);
        type(fees, R.id.et_name, "装卸费");
        type(fees, R.id.et_fee, "20");
        click(fees, R.id.btn_add);
        click(fees, R.id.btn_submit);
        result(accounting, fees);
        // The 20 fee is added to the pay amount: 2994.00 + 20 = 3014.00.
        waitFor(() -> text(accounting, R.id.tv_payAmount).equals("3014.00"));
        assertEquals("3285.26", text(accounting, R.id.tv_shipperDeliveryFee));
        click(accounting, R.id.btn_1);
        waitFor(accounting::isFinishing);
        waitEquals("结算成功", () -> toast());

        // The row must show 申请付款 once settled, and no longer show it after applying.
        reload(list, "申请付款", true);
        assertTrue(texts(list).contains("已结算 1"));
        tap(list, "申请付款");
        confirm();
        reload(list, "申请付款", false);
        waitEquals("付款申请已提交", () -> toast());
        server.pay(waybill);
        reload(list, "已打款", true);
        click(list(list).getChildAt(0));
        WaybillInfoActivity info = next(list, WaybillInfoActivity.class);
        // The details are read only after 打款时间 shows, once the payment is visible.
        waitFor(() -> texts(info).contains("打款时间"));
        assertEquals("3285.26元", text(info, R.id.tv_shipperDeliveryFee));
        assertEquals("20.00元", text(info, R.id.tv_extraFee));
        click(info, R.id.tv_extraFee);
        ShowOtherFeeActivity shown = next(info, ShowOtherFeeActivity.class);
        // The total is shown with one decimal (20.0元), while items use two (20.00元).
        waitFor(() -> text(shown, R.id.tv_total).equals("20.0元"));
        assertTrue(texts(shown).containsAll(asList("装卸费", "20.00元")));
    }

    /** 29 of 30 t arrive: 2900 less (1 - 0.1 allowed) t at the cargo price 500 less the abnormal fee 100; the photo button. */
    @Test
    public void lossAndAbnormalFeeDeducted() throws Exception {
        server.driverLoad(taken());
        // The extras pass the waybill code and the ton unit.
        LoadingActivity unload = start(LoadingActivity.class, new Intent().putExtra("type", 1).putExtra("code", waybill)
                .putExtra("coalUnit", "0").putExtra("coalUnitName", "吨"));
        type(unload, R.id.et_weight, "29");
        addPhoto(unload, R.id.recyclerView);
        click(unload, R.id.btn_submit);
        waitFor(unload::isFinishing);
        waitEquals("卸货信息已上传", () -> toast());
        UnloadingConfirmActivity confirm = start(UnloadingConfirmActivity.class, new Intent().putExtra("code", waybill));
        click(confirm, R.id.sc_switch2);
        type(confirm, R.id.et_exceptionNotes, "货物受潮");
        type(confirm, R.id.et_abnormalFee, "100");
        click(confirm, R.id.btn_save);
        waitFor(confirm::isFinishing);

        WaybillListActivity list = waybills();
        // (1 − 0.1) × 500 = 450 and 2900 − 450 − 100 gives 2350.00.
        AccountingActivity accounting = accounting(list, "2350.00");
        assertEquals("100.00", text(accounting, R.id.et_abnormalFee));
        click(accounting, R.id.btn_3);
        // btn_3 opens the viewer on the single unloading photo, so the page reads 1/1.
        assertEquals("1/1", text(next(accounting, ViewPagerActivity.class), R.id.tv_page));
    }

    private static AccountingActivity accounting(WaybillListActivity list, String payAmount) throws Exception {
        tap(list, "核算");
        AccountingActivity accounting = next(list, AccountingActivity.class);
        // The amount arrives with the reply, so the comparison waits for text.
        waitFor(() -> !text(accounting, R.id.tv_payAmount).isEmpty());
        assertEquals(payAmount, text(accounting, R.id.tv_payAmount));
        return accounting;
    }
}
