/*
 * Publishes cargo sources through the release form and checks its pickers, its validation and its
 * auto-filled fields. Pickers are separate activities started from the form: each test picks in
 * one, confirms, and returns to the form through back before reading the form's field. The
 * validation test places the order after each field is filled, so each toast shows the next unmet
 * check in the form's fixed order. The company test sets the server's distance and recognizer
 * results, so the distance, the inbound fee and the recognized fields have known values. The
 * driver and team tests page their lists after a failed first load.
 */
package com.lanvalor.wuCheHFD_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.home.HomeFragment;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.CarTypeActivity;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.designated_driver.DriverFragment;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.upstream_customer.UpstreamCustomerActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * J9: publish a cargo source from the home page through the form and its pickers; HFD's own chain of the form's checks;
 * the map's distance, an upstream customer's fee by the km and the recognizer's reading in the form.
 */
public class PublishTest extends SendGoodsSteps {

    @Test
    public void publishThroughThePickersThenSeeItOnMySupplies() throws Exception {
        signedIn();
        MainActivity main = start(MainActivity.class);
        click(((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_layout)).getView().findViewById(R.id.tv_sendGoods));
        ReleaseSourceActivity form = next(main, ReleaseSourceActivity.class);
        // The form has finished its initial load once the loss unit is filled, and fields are only
        // touched after that.
        waitFor(() -> !text(form, R.id.tv_reasonableLossUnit).isEmpty());
        route(form);
        goods(form, 0, 1);
        assertEquals("精煤", text(form, R.id.tv_goodsName));
        type(form, R.id.et_cargoNumber, "30");
        type(form, R.id.et_unitPriceOfGoods, "500");
        type(form, R.id.et_freightUnitPrice, "80");
        time(form, R.id.ll_timeLayout1, 1);
        time(form, R.id.ll_timeLayout2, 2);
        // check_other is ticked before any option below it is used, here and in the validation
        // test.
        click(form, R.id.check_other);
        DesignatedDriverActivity drivers = picker(form, R.id.ll_designatedDriver, DesignatedDriverActivity.class);
        click(item(drivers.findViewById(R.id.recyclerView), "张伟").findViewById(R.id.iv_select));
        click(drivers, R.id.btn_determine);
        back(form, drivers);
        assertEquals("张伟", text(form, R.id.tv_designatedDriver));
        CarTypeActivity cars = picker(form, R.id.tv_carType, CarTypeActivity.class);
        ViewGroup types = cars.findViewById(R.id.flowlayout1);
        waitFor(() -> types.getChildCount() > 0);
        click(types.getChildAt(0));
        // The first vehicle type and the fourth length are picked, which the form shows as 高栏车
        // 13米.
        click(((ViewGroup) cars.findViewById(R.id.flowlayout2)).getChildAt(3));
        click(cars, R.id.btn_determine);
        back(form, cars);
        assertEquals("高栏车 13米", text(form, R.id.tv_carType));
        click(form, R.id.checkbox);
        click(form, R.id.btn_placeOrder);
        waitFor(form::isFinishing);
        waitEquals("货源发布成功", () -> toast());

        // The new supply is then looked for on the my-supply tab. That tab is child 1 of the tab
        // bar, and its fragment is the second one held by the manager.
        click(((ViewGroup) main.findViewById(R.id.ctl_layout)).getChildAt(1));
        View supplies = main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        waitFor(() -> texts(supplies).containsAll(asList("未接单", "精煤  500元/吨  30吨  高栏车 13米", "河北省唐山市路南区钢厂东门")));
    }

    @Test
    public void formRefusesWhatIsMissingInItsOwnOrderAndShowsTheStandInsRefusal() throws Exception {
        signedIn();
        ReleaseSourceActivity form = start(ReleaseSourceActivity.class);
        waitFor(() -> !text(form, R.id.tv_reasonableLossUnit).isEmpty());
        // place returns the toast raised by the click, so each assertion reads the form's first
        // unmet check.
        assertEquals("请选择配送路线", place(form));
        route(form);
        assertEquals("请选择货物名称", place(form));
        goods(form, 1, 0);
        assertEquals("请输入货物数量", place(form));
        // A quantity of 0 gets past the form's own check, which moves on to the unit price.
        type(form, R.id.et_cargoNumber, "0");
        assertEquals("请输入货物单价", place(form));
        type(form, R.id.et_unitPriceOfGoods, "600");
        assertEquals("请输入运费单价", place(form));
        type(form, R.id.et_freightUnitPrice, "70");
        assertEquals("请选择装车时间", place(form));
        time(form, R.id.ll_timeLayout1, 2);
        assertEquals("请选择卸车时间", place(form));
        time(form, R.id.ll_timeLayout2, 3);
        click(form, R.id.check_other);
        click(form, R.id.sc_switch1);
        // Each switch is tried alone and turned back off, so its own check is reached and then no
        // longer blocks the next one.
        assertEquals("请选择投保金额", place(form));
        click(form, R.id.sc_switch1);
        click(form, R.id.sc_switch3);
        assertEquals("最高价不能小于0", place(form));
        click(form, R.id.sc_switch3);
        assertEquals("请阅读并同意《物流协议》", place(form));
        click(form, R.id.checkbox);
        place(form);
        // The toast right after placing can still be the agreement message, so the test first
        // waits for it to change. The quantity message then comes back in reply to the submission,
        // and the form stays open.
        waitFor(() -> !"请阅读并同意《物流协议》".equals(toast()));
        waitEquals("请输入货物数量", () -> toast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void theMapsDistanceAFeeByTheKmAndTheRecognizerFillTheForm() throws Exception {
        String phone = newPhone();
        CenterTestBase.api("get_verification_code", "phone", phone);
        CenterTestBase.api("register", "branchCode", UrlContent.BRANCH_CODE, "partyType", "3", "phone", phone, "name", "晋运物流",
                "upass", "abc12345", "verifyCode", server.smsCode(phone));
        logIn(phone, "abc12345");
        start(MainActivity.class);
        // The form is opened only after the company party type has been stored.
        waitFor(() -> "SHIPMENT_COMPANY".equals(UrlContent.PARTY_TYPE));
        ReleaseSourceActivity form = start(ReleaseSourceActivity.class);
        waitFor(() -> !text(form, R.id.tv_reasonableLossUnit).isEmpty());
        server.distance("山西省太原市小店区煤矿一号", "河北省唐山市路南区钢厂东门", 550);
        route(form);
        // The 550 km set on the server for the two route addresses is shown with one decimal.
        assertEquals("550.0公里", text(form, R.id.tv_distance));
        type(form, R.id.et_cargoNumber, "20");
        goods(form, 0, 0);
        click(form, R.id.check_other);
        UpstreamCustomerActivity customers = picker(form, R.id.ll_upstreamCustomerLayout, UpstreamCustomerActivity.class);
        click(item(customers.findViewById(R.id.recyclerView), "鄂尔多斯能源有限公司    3850.00元"));
        back(form, customers);
        // The chosen customer's 3850.00元 lands in the inbound fee field as 3850.0.
        assertEquals("3850.0", text(form, R.id.et_inFee));

        //a photo for the recognizer, which reads only the pictures it was told of
        ocr(form, new byte[]{1});
        // Bytes {1} were never registered with the recognizer, so it reads nothing and the form
        // asks for manual entry.
        waitFor(() -> "未能识别该图片，请手动填写货源信息".equals(toast()));
        Map<String, String> read = new HashMap<>();
        read.put("shipperName", "赵装货");
        read.put("shipperAddress", "山西省太原市小店区");
        read.put("shipperDetailAddress", "煤矿二号");
        read.put("consigneeName", "钱收货");
        read.put("consigneeAddress", "河北省唐山市路南区");
        read.put("consigneeDetailAddress", "钢厂西门");
        read.put("coalTypeName", "无烟煤");
        read.put("weight", "45");
        read.put("coalUnitName", "吨");
        // Registers what the recognizer returns for bytes {2}, and those fields should then fill
        // the form.
        server.ocrReads(new byte[]{2}, read);
        ocr(form, new byte[]{2});
        waitFor(() -> "无烟煤".equals(text(form, R.id.tv_goodsName)));
        assertEquals(asList("赵装货", "钱收货", "45", "吨"), asList(text(form, R.id.tv_shipperName), text(form, R.id.tv_consigneeName),
                text(form, R.id.et_cargoNumber), text(form, R.id.tv_cargoUnit)));
        //the photo's addresses are a pair the map was not given
        waitFor(() -> "无法计算这两个地址之间的距离，请自行确认运输距离".equals(toast()));
    }

    /**
     * The drivers, first loaded offline, fill on a pull or a search and page through failures; a driver of the same name
     * as one chosen before is ticked and unticked: the earlier choice is handed back whole.
     */
    @Test
    public void designatedDriversFillPageAndUntickByTheirCode() throws Exception {
        signedIn();
        offline();
        // The screen starts offline, so its first load fails. It also starts with an earlier
        // choice: code D201 under the same name as a driver in the list.
        DesignatedDriverActivity drivers = start(DesignatedDriverActivity.class, new Intent().putExtra("partyCode", "D201").putExtra("driverName", "张伟"));
        DriverFragment fragment = (DriverFragment) drivers.getSupportFragmentManager().findFragmentById(R.id.fl_layout);
        SwipeRefreshLayout swipe = drivers.findViewById(R.id.swipe_layout);
        RecyclerView list = drivers.findViewById(R.id.recyclerView);
        refreshFillsTheList(swipe, list, fragment, 10);
        pagesThroughFailures(swipe, list, fragment, 12);
        click(item(list, "张伟").findViewById(R.id.iv_select));
        click(item(list, "张伟").findViewById(R.id.iv_select));
        click(drivers, R.id.btn_determine);
        // After the tick is undone, the result still carries D201 rather than the listed driver's
        // code.
        assertEquals(asList("D201", "张伟"), asList(shadowOf(drivers).getResultIntent().getStringExtra("partyCode"),
                shadowOf(drivers).getResultIntent().getStringExtra("driverName")));

        offline();
        DesignatedDriverActivity search = start(DesignatedDriverActivity.class);
        // The first load runs while offline, and the search made once back online fills the list
        // with the one matching driver.
        waitFor(() -> true);
        online();
        type(search, R.id.et_searchContent, "王强");
        click(search, R.id.tv_search);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
    }

    /** The self-run teams (11) page through failures. */
    @Test
    public void designatedTeamsPageThroughFailures() throws Exception {
        signedIn();
        // With 11 teams, the tab's first page shows 10 and paging brings the 11th.
        for (int i = 0; i < 11; i++) CenterTestBase.api("add_vehicle_team", "name", "车队" + i);
        DesignatedDriverActivity drivers = start(DesignatedDriverActivity.class);
        // Child 1 of the tab layout is the teams tab, with its own list and swipe layout.
        click(((ViewGroup) drivers.findViewById(R.id.tab_layout)).getChildAt(1));
        RecyclerView teams = drivers.findViewById(R.id.rv_team);
        waitFor(() -> teams.getAdapter() != null && teams.getAdapter().getItemCount() == 10);
        pagesThroughFailures(drivers.findViewById(R.id.swipe_team), teams, drivers, 11);
    }

    /**
     * Reads the toast straight after the click, so it sees only what the form's own checks showed
     * at once.
     */
    private static String place(ReleaseSourceActivity form) {
        click(form, R.id.btn_placeOrder);
        return toast();
    }

    /** Takes a photo with these bytes from the form's OCR popup and confirms it once it is uploaded. */
    private static void ocr(ReleaseSourceActivity form, byte[] bytes) throws Exception {
        click(form, R.id.tv_ocr);
        click(popup().getContentView().findViewById(R.id.tv_photo));
        // The photo is written to a file in the cache. The activity the popup started is then
        // answered with -1, which is Activity.RESULT_OK, and that file's URI.
        File photo = new File(context().getCacheDir(), "waybill.png");
        Files.write(photo.toPath(), bytes);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), -1, new Intent().setData(Uri.fromFile(photo)));
        // The confirm button is clicked only once the popup shows the uploaded image.
        waitFor(() -> popup().getContentView().findViewById(R.id.img_up_image) != null);
        click(popup().getContentView().findViewById(R.id.btn_determine));
    }
}
