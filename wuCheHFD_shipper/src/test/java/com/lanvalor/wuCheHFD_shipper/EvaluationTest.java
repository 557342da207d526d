/*
 * Rates a waybill that the driver has loaded and unloaded on the server. All four bars are set to
 * 4.5 and a comment and photo are submitted. The list must then offer 查看评价 instead of 评价, and the
 * view screen must show the rating.
 */
package com.lanvalor.wuCheHFD_shipper;

import static org.junit.Assert.*;

import android.support.v7.widget.AppCompatRatingBar;

import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.evaluation.EvaluationActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.evaluation.ViewEvaluationActivity;

import org.junit.Test;

/** J17: rating a waybill and viewing the ratings. */
public class EvaluationTest extends WaybillSteps {
    /**
     * The four bars set before release; rating_bar4 on the view screen must show the same 4.5.
     */
    private static final int[] BARS = {R.id.rating_bar, R.id.rating_bar1, R.id.rating_bar2, R.id.rating_bar3};

    @Test
    public void unloadedWaybillRatedThenViewed() throws Exception {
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
        assertNull(find(list(list), "评价"));

        tap(list, "查看评价");
        ViewEvaluationActivity view = next(list, ViewEvaluationActivity.class);
        waitFor(() -> text(view, R.id.tv_content).equals("准时送达"));
        // A delta of 0 means the rating read must be exactly 4.5.
        assertEquals(4.5f, ((AppCompatRatingBar) view.findViewById(R.id.rating_bar4)).getRating(), 0);
        assertEquals(1, list(view).getAdapter().getItemCount());
        tap(view, "评论我的");
        // Switching to 评论我的 empties tv_content, and tv_text there reads 货源真实性.
        waitFor(() -> text(view, R.id.tv_content).isEmpty());
        assertEquals("货源真实性", text(view, R.id.tv_text));
    }

    private static void rate(EvaluationActivity a, int bar, float stars) {
        ((AppCompatRatingBar) a.findViewById(bar)).setRating(stars);
    }
}
