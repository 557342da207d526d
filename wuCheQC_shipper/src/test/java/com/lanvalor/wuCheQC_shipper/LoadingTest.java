/*
 * Drives loading for a waybill the test account has taken: the driver side enters weight and a
 * photo, the shipper confirms or turns it down, and the result shows in the waybill list and its
 * detail. The first test enters loading through LoadingActivity and confirms it on
 * LoadConfirmActivity. It then opens the loading photo from WaybillInfoActivity through
 * PictureViewActivity and ViewPagerActivity. The second test starts the screen with type 1, where
 * the backend refuses an unloading before any loading. It then uses server.driverLoad to make a
 * loading that can be turned down and entered again. Each step waits for replies and toasts before
 * it goes on.
 */
package com.lanvalor.wuCheQC_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.Intent;

import com.lanvalor.wuCheQC_shipper.image.PictureViewActivity;
import com.lanvalor.wuCheQC_shipper.image.ViewPagerActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.loading.LoadConfirmActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.loading.LoadingActivity;

import org.junit.Test;

/** J14: loading entered and confirmed. */
public class LoadingTest extends WaybillSteps {

    @Test
    public void loadingEnteredThenConfirmedShowsItsPhotos() throws Exception {
        taken();
        WaybillListActivity list = waybills();
        tap(list, "装货");
        LoadingActivity loading = next(list, LoadingActivity.class);
        // With no type extra, the screen is labelled for loading.
        assertEquals("装车吨位(吨)", text(loading, R.id.tv_text2));
        type(loading, R.id.et_weight, "30");
        addPhoto(loading, R.id.recyclerView);
        click(loading, R.id.btn_submit);
        // The screen finishes first and the toast is checked after; a failed upload keeps the
        // screen open, so the wait times out.
        waitFor(loading::isFinishing);
        waitEquals("装货信息已上传", () -> toast());
        reload(list, "确认装货", true);
        // The row now shows the loaded status and the 30 entered, with its unit 吨.
        assertTrue(texts(list).containsAll(asList("已装货 1", "已装货", "30吨")));

        tap(list, "确认装货");
        LoadConfirmActivity confirm = next(list, LoadConfirmActivity.class);
        // The confirm screen fills in from its reply, so the weight is polled before the other
        // texts are read.
        waitFor(() -> text(confirm, R.id.tv_loadWeight).equals("30"));
        assertTrue(texts(confirm).containsAll(asList("张伟", "13900001001", "原煤", "晋A52301")));
        // One photo was added, so the confirm screen's photo list holds exactly one item.
        assertEquals(1, list(confirm).getAdapter().getItemCount());
        click(confirm, R.id.btn_determine);
        // btn_determine only asks first; confirm() accepts that dialog, and only then is the
        // request sent.
        confirm();
        waitFor(confirm::isFinishing);
        waitEquals("已确认装货", () -> toast());
        // Once loading is confirmed, the row no longer offers 确认装货.
        reload(list, "确认装货", false);

        click(list(list).getChildAt(0));
        WaybillInfoActivity info = next(list, WaybillInfoActivity.class);
        waitFor(() -> texts(info).contains("装货图片"));
        assertEquals("已装货", text(info, R.id.tv_text));
        tap(info, "装货图片");
        PictureViewActivity pictures = next(info, PictureViewActivity.class);
        click(list(pictures).getChildAt(0));
        // With one photo, the pager opened from the first thumbnail reads 1/1.
        assertEquals("1/1", text(next(pictures, ViewPagerActivity.class), R.id.tv_page));
    }

    /** The loading screen's checks, the stand-in refusing an unloading before loading, and a loading turned down. */
    @Test
    public void loadingChecksAndTurnDown() throws Exception {
        taken();
        // type 1 with a coal unit of 吨 turns the same screen into unloading, as the 卸车吨位 label
        // shows.
        LoadingActivity unloading = start(LoadingActivity.class, new Intent().putExtra("type", 1).putExtra("code", waybill)
                .putExtra("coalUnit", "0").putExtra("coalUnitName", "吨"));
        assertEquals("卸车吨位(吨)", text(unloading, R.id.tv_text2));
        click(unloading, R.id.btn_submit);
        // The empty-weight check shows the loading wording even on the unloading screen.
        waitEquals("请填写装车吨位", () -> toast());
        type(unloading, R.id.et_weight, "30");
        click(unloading, R.id.btn_submit);
        waitEquals("请上传装货图片", () -> toast());
        addPhoto(unloading, R.id.recyclerView);
        click(unloading, R.id.btn_submit);
        // The screen checks pass, but the backend refuses because the waybill has not been loaded;
        // the screen stays open.
        waitFor(() -> "运单尚未装货或已结算".equals(toast()));
        assertFalse(unloading.isFinishing());

        // driverLoad records a loading on the backend directly, so the shipper has one to confirm
        // or turn down.
        server.driverLoad(waybill);
        WaybillListActivity list = start(WaybillListActivity.class, new Intent().putExtra("mainOrderCode", supply));
        reload(list, "确认装货", true);
        tap(list, "确认装货");
        LoadConfirmActivity confirm = next(list, LoadConfirmActivity.class);
        click(confirm, R.id.btn_turnDown);
        confirm();
        waitFor(confirm::isFinishing);
        waitEquals("已驳回装货信息", () -> toast());
        // Turning down removes 确认装货, and a second driverLoad brings it back.
        reload(list, "确认装货", false);
        server.driverLoad(waybill);
        reload(list, "确认装货", true);
    }
}
