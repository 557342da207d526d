/*
 * Tests a shipper confirming unloading of a waybill the driver side has loaded and unloaded
 * through the server. The waybill list shows the unloaded state and its actions.
 * UnloadingConfirmActivity loads the weight and the driver's details, and OtherFeeActivity adds a
 * fee whose total is handed back as a result. Two switches open a receipt section and an
 * abnormal-photo section, each given a picture. Saving finishes the screen, and the reloaded list
 * no longer offers confirmation.
 */
package com.lanvalor.wuCheHFD_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;

import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.other_fee.OtherFeeActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.unloading_comfirm.UnloadingConfirmActivity;

import org.junit.Test;

/** J15: unloading confirmed with an extra fee, a receipt and an abnormal photo (HFD's own request codes: 188, 114 shared with the fee screen). */
public class UnloadingTest extends WaybillSteps {

    @Test
    public void unloadingConfirmedWithAFeeAndPhotos() throws Exception {
        server.driverLoad(taken());
        server.driverUnload(waybill);
        WaybillListActivity list = waybills();
        assertTrue(texts(list).containsAll(asList("已卸货 1", "已卸货", "确认卸货", "评价")));
        tap(list, "确认卸货");
        UnloadingConfirmActivity unloading = next(list, UnloadingConfirmActivity.class);
        // The unloaded weight arrives from the server asynchronously, so the screen is read only
        // after it appears.
        waitFor(() -> text(unloading, R.id.tv_unloadWeight).equals("29.94"));
        assertTrue(texts(unloading).containsAll(asList("张伟", "13900001001", "晋A52301")));
        click(unloading, R.id.ll_otherFee);
        OtherFeeActivity fees = next(unloading, OtherFeeActivity.class);
        type(fees, R.id.et_name, "过路费");
        type(fees, R.id.et_fee, "50");
        click(fees, R.id.btn_add);
        // The fee is listed as "50.00元" on its row and "50.0元" as the total.
        assertTrue(texts(fees).containsAll(asList("过路费", "50.00元", "50.0元")));
        click(fees, R.id.btn_submit);
        // Hands the fee screen's result to the confirm screen, which shows the total in
        // tv_otherFee.
        result(unloading, fees);
        assertEquals("50.0", text(unloading, R.id.tv_otherFee));
        click(unloading, R.id.sc_switch1);
        type(unloading, R.id.et_receiptNumber, "2");
        addPhoto(unloading, R.id.recycler_receipt);
        click(unloading, R.id.sc_switch2);
        addPhoto(unloading, R.id.recycler_abnormal);
        assertEquals(2, ((RecyclerView) unloading.findViewById(R.id.recycler_receipt)).getAdapter().getItemCount());
        click(unloading, R.id.btn_save);
        waitFor(unloading::isFinishing);
        waitEquals("已确认卸货", () -> toast());
        // Reloads the list under the "核算" state. A null from find proves that the confirm action
        // has gone.
        reload(list, "核算", true);
        assertNull(find(list(list), "确认卸货"));
    }
}
