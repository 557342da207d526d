/*
 * Drives one taken waybill through loading and then through the shipper's confirmation, checking
 * each screen on the way. The waybill list is reused throughout. After the loading form closes,
 * the list is reloaded until 确认装货 appears. After the confirmation it is reloaded until that button
 * is gone. Its first row then opens the waybill details and the photo viewer. The order matters
 * because the confirm button appears only once loading has been uploaded.
 */
package com.lanvalor.wuCheHFD_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.lanvalor.wuCheHFD_shipper.image.PictureViewActivity;
import com.lanvalor.wuCheHFD_shipper.image.ViewPagerActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillInfoActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.loading.LoadConfirmActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.loading.LoadingActivity;

import org.junit.Test;

/** J14: loading entered and confirmed. */
public class LoadingTest extends WaybillSteps {

    @Test
    public void loadingEnteredThenConfirmedShowsItsPhotos() throws Exception {
        taken();
        WaybillListActivity list = waybills();
        tap(list, "装货");
        LoadingActivity loading = next(list, LoadingActivity.class);
        assertEquals("装车吨位(吨)", text(loading, R.id.tv_text2));
        type(loading, R.id.et_weight, "30");
        addPhoto(loading, R.id.recyclerView);
        click(loading, R.id.btn_submit);
        waitFor(loading::isFinishing);
        waitEquals("装货信息已上传", () -> toast());
        reload(list, "确认装货", true);
        assertTrue(texts(list).containsAll(asList("已装货 1", "已装货", "30吨")));

        tap(list, "确认装货");
        LoadConfirmActivity confirm = next(list, LoadConfirmActivity.class);
        waitFor(() -> text(confirm, R.id.tv_loadWeight).equals("30"));
        assertTrue(texts(confirm).containsAll(asList("张伟", "13900001001", "原煤", "晋A52301")));
        // One photo was added on the loading form, so the confirmation lists exactly one picture.
        assertEquals(1, list(confirm).getAdapter().getItemCount());
        click(confirm, R.id.btn_determine);
        confirm();
        waitFor(confirm::isFinishing);
        waitEquals("已确认装货", () -> toast());
        reload(list, "确认装货", false);

        click(list(list).getChildAt(0));
        WaybillInfoActivity info = next(list, WaybillInfoActivity.class);
        waitFor(() -> texts(info).contains("装货图片"));
        assertEquals("已装货", text(info, R.id.tv_text));
        tap(info, "装货图片");
        PictureViewActivity pictures = next(info, PictureViewActivity.class);
        click(list(pictures).getChildAt(0));
        // The single photo opens in the pager as page 1 of 1.
        assertEquals("1/1", text(next(pictures, ViewPagerActivity.class), R.id.tv_page));
    }
}
