/*
 * Tests rating an unloaded waybill with four rating bars, a text and a photo, then viewing the
 * ratings on both tabs; ratingChecks walks the form's refusals one by one. rate sets a bar's value
 * directly.
 */
package com.lanvalor.wuCheQC_shipper;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.AppCompatRatingBar;

import com.lanvalor.wuCheQC_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.evaluation.EvaluationActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.evaluation.ViewEvaluationActivity;

import org.junit.Test;

/** J17: rating a waybill and viewing the ratings. */
public class EvaluationTest extends WaybillSteps {
    /**
     * The order matches the grades ratingChecks expects to be asked for, one bar per prompt.
     */
    private static final int[] BARS = {R.id.rating_bar, R.id.rating_bar1, R.id.rating_bar2, R.id.rating_bar3};

    @Test
    public void unloadedWaybillRatedThenViewed() throws Exception {
        // taken() returns the waybill, which is then loaded and unloaded by the driver so that it
        // can be rated.
        server.driverLoad(taken());
        server.driverUnload(waybill);
        WaybillListActivity list = waybills();
        tap(list, "评价");
        EvaluationActivity rate = next(list, EvaluationActivity.class);
        for (int bar : BARS) rate(rate, bar, 4.5f);
        type(rate, R.id.et_content, "准时送达");
        addPhoto(rate, R.id.recyclerView);
        click(rate, R.id.btn_release);
        waitFor(rate::isFinishing);
        waitEquals("评价成功", () -> toast());
        reload(list, "查看评价", true);
        // Once rated, the list row no longer offers 评价.
        assertNull(find(list(list), "评价"));

        tap(list, "查看评价");
        ViewEvaluationActivity view = next(list, ViewEvaluationActivity.class);
        waitFor(() -> text(view, R.id.tv_content).equals("准时送达"));
        // All four bars were set to 4.5, so rating_bar4 shows 4.5.
        assertEquals(4.5f, ((AppCompatRatingBar) view.findViewById(R.id.rating_bar4)).getRating(), 0);
        assertEquals(1, list(view).getAdapter().getItemCount());
        tap(view, "评论我的");
        // The other tab has no comment text.
        waitFor(() -> text(view, R.id.tv_content).isEmpty());
        assertEquals("货源真实性", text(view, R.id.tv_text));
    }

    /** Each grade and the text are asked for in turn; the stand-in refuses rating a waybill not yet unloaded. */
    @Test
    public void ratingChecks() throws Exception {
        taken();
        EvaluationActivity rate = start(EvaluationActivity.class, new Intent().putExtra("code", waybill));
        String[] asks = {"请给服务态度打分", "请给配送速度打分", "请给运输安全打分", "请给客户满意度打分", "请输入评论内容"};
        // Prompts 0 to 3 each get their bar set to 5 after their toast; prompt 4 has no bar, so
        // the text is typed after the loop.
        for (int i = 0; i < asks.length; i++) {
            click(rate, R.id.btn_release);
            assertEquals(asks[i], toast());
            if (i < BARS.length) rate(rate, BARS[i], 5);
        }
        type(rate, R.id.et_content, "好");
        click(rate, R.id.btn_release);
        waitFor(() -> "运单尚未卸货或已评价".equals(toast()));
        // The refusal keeps the form open.
        assertFalse(rate.isFinishing());
    }

    private static void rate(EvaluationActivity a, int bar, float stars) {
        ((AppCompatRatingBar) a.findViewById(bar)).setRating(stars);
    }
}
