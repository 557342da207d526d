package com.lanvalor.wuCheHFD_shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanvalor.wuCheHFD_shipper.home.send_goods.AddRouteActivity;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.CarTypeActivity;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.goods.GoodsNameActivity;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.select_address.SelectAddressActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Steps shared by the publishing job tests (J9-J11): the pickers of the publish form, as a user goes through them. */
abstract class SendGoodsSteps extends JobTestBase {

    /** Fills a route through AddRouteActivity and its region pickers; the map answers its distance or refuses it. */
    static void route(Activity form) throws Exception {
        AddRouteActivity route = picker(form, R.id.rl_addRoute, AddRouteActivity.class);
        people(route);
        click(route, R.id.btn_save);
        back(form, route);
        distance(form);
    }

    /** Waits for the map's answer to the form's route: its distance, or a refusal for a pair it was not given. */
    static void distance(Activity form) throws Exception {
        // Either outcome ends the wait: a distance ending in 公里, or the toast for a pair the map
        // cannot measure.
        waitFor(() -> text(form, R.id.tv_distance).endsWith("公里") || "无法计算这两个地址之间的距离，请自行确认运输距离".equals(toast()));
    }

    /** Names, phones, regions and street addresses of a route form (AddRouteActivity or AddAddressActivity). */
    static void people(Activity a) throws Exception {
        type(a, R.id.et_name1, "王发货");
        type(a, R.id.et_phone1, "13900001111");
        type(a, R.id.et_address1, "煤矿一号");
        type(a, R.id.et_name2, "李收货");
        type(a, R.id.et_phone2, "13900002222");
        type(a, R.id.et_address2, "钢厂东门");
        // Regions go last, after all the typing, because each one opens a picker screen.
        region(a, R.id.rl_deliveryAddressLayout, "山西省", "太原市", "小店区");
        region(a, R.id.rl_shippingAddressLayout, "河北省", "唐山市", "路南区");
    }

    /** Picks a goods type and one of its goods in GoodsNameActivity, refused while either is missing. */
    static void goods(Activity form, int big, int small) throws Exception {
        // These static picks outlive the forms of earlier tests, which are never destroyed. Left
        // in place, they would carry old selections into this test.
        forgetPicks();
        GoodsNameActivity goods = picker(form, R.id.ll_layout1, GoodsNameActivity.class);
        ViewGroup tags = goods.findViewById(R.id.id_flowlayout);
        waitFor(() -> tags.getChildCount() > 0);
        // Confirming with nothing picked must be refused first, asking for the type.
        click(goods, R.id.btn_determine);
        waitEquals("请选择货物类型", () -> toast());
        click(tags.getChildAt(big));
        ViewGroup list = goods.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        click(goods, R.id.btn_determine);
        waitEquals("请选择具体货物类型", () -> toast());
        // small indexes into the first row's tags only.
        click(((ViewGroup) list.getChildAt(0).findViewById(R.id.id_flowlayout)).getChildAt(small));
        click(goods, R.id.btn_determine);
        back(form, goods);
    }

    /** What the forms' onDestroy clears (the forms of earlier tests are never destroyed here). */
    private static void forgetPicks() {
        GoodsNameActivity.mMap.clear();
        CarTypeActivity.set1.clear();
        CarTypeActivity.set2.clear();
    }

    /** Picks province, city and county in the SelectAddressActivity that the row opens, refused without a county. */
    static void region(Activity from, int row, String... names) throws Exception {
        SelectAddressActivity pick = picker(from, row, SelectAddressActivity.class);
        click(pick, R.id.tv_right_text);
        waitEquals("请选择县区", () -> toast());
        int[] lists = {R.id.recycler_view1, R.id.recycler_view2, R.id.recycler_view3};
        // names must hold province, city and county in that order. Each list fills only after the
        // previous level is picked.
        for (int i = 0; i < 3; i++) click(item(pick.findViewById(lists[i]), names[i]));
        click(pick, R.id.tv_right_text);
        back(from, pick);
    }

    /** The shown row of the list that has this text, once it is there. */
    static View item(RecyclerView list, String text) throws Exception {
        // A one-slot array lets the lambda hand the matching row back out.
        View[] row = new View[1];
        waitFor(() -> {
            // Only laid-out children are searched, so a row scrolled out of view is never found.
            for (int i = 0; i < list.getChildCount(); i++) if (texts(row[0] = list.getChildAt(i)).contains(text)) return true;
            return false;
        });
        return row[0];
    }

    /** Picks a day so many days from today, at the time the dialogs offer. */
    static void time(Activity a, int row, int days) {
        click(a, row);
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, for example 31 January plus 1 gives 1
        // February.
        c.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DatePickerDialog.BUTTON_POSITIVE));
        // The date dialog is followed by a time dialog, which is accepted at the time it offers.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE));
    }

    /** The screen the row opened (a row of 0: clicked before). */
    static <T extends Activity> T opens(Activity from, int row, Class<T> cls) {
        // A row of 0 skips the click, for a screen already opened by an earlier click.
        if (row != 0) click(from, row);
        return next(from, cls);
    }

    /** The screen the row started for a result, knowing its caller as the system tells it. */
    static <T extends Activity> T picker(Activity from, int row, Class<T> cls) {
        T a = opens(from, row, cls);
        // The picker reads its caller from this when it sets its result.
        shadowOf(a).setCallingActivity(from.getComponentName());
        return a;
    }

    /** The picker has finished: its result goes back to the screen that started it. */
    static void back(Activity caller, Activity picker) {
        assertTrue(picker.isFinishing());
        // The picker's own intent stands for the request. Its result code and data go back
        // unchanged.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
