/*
 * Publishes cargo sources through ReleaseSourceActivity using the picker steps inherited from
 * SendGoodsSteps (route, goods, time, picker, back, item). One test publishes through every picker
 * and then finds the supply on the my-supply tab. Another walks the form's checks in the order
 * they fire, ending with the server's refusal. A third, as a shipping company, checks what the
 * upstream-customer, driver, team and OCR pickers hand back and how the fee follows quantity and
 * distance. The last pages the driver and team lists through failures and checks that a
 * deselection matches by party code.
 */
package com.lanvalor.wuCheQC_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.home.HomeFragment;
import com.lanvalor.wuCheQC_shipper.home.send_goods.CarTypeActivity;
import com.lanvalor.wuCheQC_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuCheQC_shipper.home.send_goods.designated_driver.DesignatedDriverActivity;
import com.lanvalor.wuCheQC_shipper.home.send_goods.designated_driver.DriverFragment;
import com.lanvalor.wuCheQC_shipper.home.send_goods.upstream_customer.UpstreamCustomerActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.carrier_group.AddGroupActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * J9: publish a cargo source through the form and its pickers; the form's checks; what the pickers, the map's distance
 * and the recognizer hand back.
 */
public class PublishTest extends SendGoodsSteps {

    @Test
    public void publishThroughThePickersThenSeeItOnMySupplies() throws Exception {
        signedIn();
        MainActivity main = start(MainActivity.class);
        // The send-goods entry is reached through HomeFragment inside fl_layout.
        click(((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_layout)).getView().findViewById(R.id.tv_sendGoods));
        // opened() waits until tv_reasonableLossUnit is filled, so the form's initial data is in
        // place before anything is entered.
        ReleaseSourceActivity form = opened(next(main, ReleaseSourceActivity.class));
        route(form);
        goods(form, 0, 1);
        // Picking goods at positions 0 and 1 yields 精煤.
        assertEquals("精煤", text(form, R.id.tv_goodsName));
        type(form, R.id.et_cargoNumber, "30");
        type(form, R.id.et_unitPriceOfGoods, "500");
        type(form, R.id.et_freightUnitPrice, "80");
        // The last argument of time() is an offset from now. Loading is set one step ahead and
        // unloading two, keeping unloading after loading.
        time(form, R.id.ll_timeLayout1, 1);
        time(form, R.id.ll_timeLayout2, 2);
        // check_other reveals the extra section, which holds the designated-driver and
        // upstream-customer entries.
        click(form, R.id.check_other);
        DesignatedDriverActivity drivers = picker(form, R.id.ll_designatedDriver, DesignatedDriverActivity.class);
        // iv_select toggles the row's selection. btn_determine returns the picked driver, and
        // back() hands that result to the form.
        click(item(drivers.findViewById(R.id.recyclerView), "张伟").findViewById(R.id.iv_select));
        click(drivers, R.id.btn_determine);
        back(form, drivers);
        assertEquals("张伟", text(form, R.id.tv_designatedDriver));
        CarTypeActivity cars = picker(form, R.id.tv_carType, CarTypeActivity.class);
        ViewGroup types = cars.findViewById(R.id.flowlayout1);
        waitFor(() -> types.getChildCount() > 0);
        click(cars, R.id.btn_determine);
        // Confirming without a car type must raise the prompt and keep the picker open.
        waitEquals("请选择车型车长", () -> toast());
        click(types.getChildAt(0));
        // The first type and the fourth length give "高栏车 13米", as asserted below.
        click(((ViewGroup) cars.findViewById(R.id.flowlayout2)).getChildAt(3));
        click(cars, R.id.btn_determine);
        back(form, cars);
        assertEquals("高栏车 13米", text(form, R.id.tv_carType));
        // The agreement checkbox must be ticked, or placing the order stops at the agreement
        // prompt.
        click(form, R.id.checkbox);
        click(form, R.id.btn_placeOrder);
        waitFor(form::isFinishing);
        waitEquals("货源发布成功", () -> toast());

        // Child 1 of ctl_layout opens the supply tab, which is the second fragment in the manager.
        click(((ViewGroup) main.findViewById(R.id.ctl_layout)).getChildAt(1));
        View supplies = main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        // The new row's goods line ends with the chosen car type, and the row shows the unloading
        // address.
        waitFor(() -> texts(supplies).containsAll(asList("未接单", "精煤  500元/吨  30吨  高栏车 13米", "河北省唐山市路南区钢厂东门")));
    }

    @Test
    public void formRefusesWhatIsMissingAndShowsTheStandInsRefusal() throws Exception {
        signedIn();
        ReleaseSourceActivity form = opened(start(ReleaseSourceActivity.class));
        // Each place() returns the toast for the first missing field. Filling the fields in order
        // walks through every check one by one.
        assertEquals("请选择配送路线", place(form));
        route(form);
        assertEquals("请选择货物名称", place(form));
        goods(form, 1, 0);
        assertEquals("请输入货物数量", place(form));
        // A quantity of "0" passes the form's own check, since the next prompt asks for the unit
        // price. The server's refusal of that quantity only shows at the end.
        type(form, R.id.et_cargoNumber, "0");
        assertEquals("请输入货物单价", place(form));
        type(form, R.id.et_unitPriceOfGoods, "600");
        assertEquals("请输入运费单价", place(form));
        type(form, R.id.et_freightUnitPrice, "70");
        assertEquals("请选择装车时间", place(form));
        // An offset of -1 puts loading before now and is refused.
        time(form, R.id.ll_timeLayout1, -1);
        waitEquals("装车时间不能小于当前时间", () -> toast());
        time(form, R.id.ll_timeLayout1, 2);
        // Unloading before loading is refused and left unset, so placing still reports the
        // unloading time as missing.
        time(form, R.id.ll_timeLayout2, 1);
        waitEquals("卸车时间不能小于当前装车时间", () -> toast());
        assertEquals("请选择卸车时间", place(form));
        time(form, R.id.ll_timeLayout2, 3);
        click(form, R.id.check_other);
        // Turning sc_switch1 on requires an insured amount. It is turned off again so the next
        // check can run.
        click(form, R.id.sc_switch1);
        assertEquals("请选择投保金额", place(form));
        click(form, R.id.sc_switch1);
        // Turning sc_switch3 on with no highest price fails the check that the price is not below
        // 0. It is switched back off as well.
        click(form, R.id.sc_switch3);
        assertEquals("最高价不能小于0", place(form));
        click(form, R.id.sc_switch3);
        assertEquals("请阅读并同意《物流协议》", place(form));
        click(form, R.id.checkbox);
        place(form);
        // The test waits until the agreement toast is replaced, then expects the server's refusal
        // of the zero quantity. The form must stay open.
        waitFor(() -> !"请阅读并同意《物流协议》".equals(toast()));
        waitEquals("请输入货物数量", () -> toast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void pickersHandBackWhatTheFormReads() throws Exception {
        signedInAsCompany();
        // A team is created first so the teams tab lists it later.
        AddGroupActivity team = start(AddGroupActivity.class);
        type(team, R.id.et_teamName, "一队");
        click(team, R.id.btn_save);
        waitFor(team::isFinishing);
        start(MainActivity.class);
        // The form opens only after MainActivity has loaded the company party type. With that type
        // set, the upstream-customer layout is visible.
        waitFor(() -> "SHIPMENT_COMPANY".equals(UrlContent.PARTY_TYPE));
        ReleaseSourceActivity form = opened(start(ReleaseSourceActivity.class));
        click(form, R.id.check_other);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_upstreamCustomerLayout).getVisibility());
        // The upstream picker refuses to open until route, quantity and goods are set, each
        // missing one reported in that order.
        assertEquals("请先选择配送路线", upstream(form));
        // The server is given a distance for the exact pair of addresses route() picks. The form
        // then shows it as "550.0公里".
        server.distance("山西省太原市小店区煤矿一号", "河北省唐山市路南区钢厂东门", 550);
        route(form);
        assertEquals("550.0公里", text(form, R.id.tv_distance));
        assertEquals("请先输入货物数量", upstream(form));
        type(form, R.id.et_cargoNumber, "10");
        assertEquals("请先选择货物名称", upstream(form));
        goods(form, 0, 0);

        UpstreamCustomerActivity customers = picker(form, R.id.ll_upstreamCustomerLayout, UpstreamCustomerActivity.class);
        click(item(customers.findViewById(R.id.recyclerView), "晋能煤业集团    450.00元"));
        back(form, customers);
        assertEquals("晋能煤业集团", text(form, R.id.tv_upstreamCustomer));
        // The fee follows the quantity: 450.0 at 10 tons becomes 900.0 at 20, so doubling the
        // quantity doubles the fee.
        assertEquals("450.0", text(form, R.id.et_inFee));
        type(form, R.id.et_cargoNumber, "20");
        assertEquals("900.0", text(form, R.id.et_inFee));
        //charged by the km: the distance is handed on to the list and counted in the fee
        customers = picker(form, R.id.ll_upstreamCustomerLayout, UpstreamCustomerActivity.class);
        click(item(customers.findViewById(R.id.recyclerView), "鄂尔多斯能源有限公司    3850.00元"));
        back(form, customers);
        // The amount shown in the row is copied into the fee as 3850.0.
        assertEquals("3850.0", text(form, R.id.et_inFee));

        DesignatedDriverActivity drivers = picker(form, R.id.ll_designatedDriver, DesignatedDriverActivity.class);
        click(drivers, R.id.tv_search);
        // Searching with an empty query must be refused.
        waitEquals("请输入搜索内容", () -> toast());
        // Tab 1 is the teams list. Picking a team hands its name back as the designated driver.
        click(((ViewGroup) drivers.findViewById(R.id.tab_layout)).getChildAt(1));
        click(item(drivers.findViewById(R.id.rv_team), "一队"));
        back(form, drivers);
        assertEquals("一队", text(form, R.id.tv_designatedDriver));

        //a photo for the recognizer, which reads only the pictures it was told of
        ocr(form, new byte[]{1});
        // Bytes the recognizer was never told of produce the "not recognized" toast and leave the
        // form unchanged.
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
        // Registering these bytes with the fields makes the next photo fill the form from them.
        server.ocrReads(new byte[]{2}, read);
        ocr(form, new byte[]{2});
        waitFor(() -> "无烟煤".equals(text(form, R.id.tv_goodsName)));
        assertEquals(asList("赵装货", "钱收货", "45", "吨"), asList(text(form, R.id.tv_shipperName), text(form, R.id.tv_consigneeName),
                text(form, R.id.et_cargoNumber), text(form, R.id.tv_cargoUnit)));
        //the photo's addresses are a pair the map was not given
        waitFor(() -> "无法计算这两个地址之间的距离，请自行确认运输距离".equals(toast()));
    }

    /** The drivers and the teams through failures; a driver deselected while another of the same name stays picked. */
    @Test
    public void designatedDriversPageThroughFailuresAndDeselectByCode() throws Exception {
        signedIn();
        // Twelve teams are added through the API so the teams list spans more than one page.
        for (int i = 1; i <= 12; i++) CenterTestBase.api("add_vehicle_team", "name", "车队" + i);
        // Going offline before opening the screen makes its first load fail.
        offline();
        //张伟 D120 (off duty now, so not listed) was picked before
        DesignatedDriverActivity drivers = start(DesignatedDriverActivity.class, new Intent().putExtra("partyCode", "D120").putExtra("driverName", "张伟"));
        DriverFragment fragment = (DriverFragment) drivers.getSupportFragmentManager().findFragmentById(R.id.fl_layout);
        SwipeRefreshLayout swipe = fragment.getView().findViewById(R.id.swipe_layout);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        refreshFillsTheList(swipe, list, fragment, 10);
        pagesThroughFailures(swipe, list, fragment, 12);
        click(item(list, "张伟").findViewById(R.id.iv_select));
        // The two clicks select and then deselect a listed driver with the same name. The result
        // must still carry D120, which shows the deselection matched the party code, not the name.
        click(item(list, "张伟").findViewById(R.id.iv_select));
        click(drivers, R.id.btn_determine);
        assertEquals("D120", shadowOf(drivers).getResultIntent().getStringExtra("partyCode"));
        assertEquals("张伟", shadowOf(drivers).getResultIntent().getStringExtra("driverName"));

        // The network is switched off again so the second screen's first load also fails.
        offline();
        DesignatedDriverActivity teams = start(DesignatedDriverActivity.class);
        click(((ViewGroup) teams.findViewById(R.id.tab_layout)).getChildAt(1));
        // After switching to the teams tab, the same fill and paging checks run on swipe_team and
        // rv_team.
        refreshFillsTheList(teams.findViewById(R.id.swipe_team), teams.findViewById(R.id.rv_team), teams, 10);
        pagesThroughFailures(teams.findViewById(R.id.swipe_team), teams.findViewById(R.id.rv_team), teams, 12);
    }

    /** Takes a photo with these bytes from the form's OCR popup and confirms it once it is uploaded. */
    private static void ocr(ReleaseSourceActivity form, byte[] bytes) throws Exception {
        click(form, R.id.tv_ocr);
        click(popup().getContentView().findViewById(R.id.tv_photo));
        // The bytes are written to a file in the cache directory, whose URI is handed back as the
        // picked image.
        File photo = new File(context().getCacheDir(), "waybill.png");
        Files.write(photo.toPath(), bytes);
        // -1 is Activity.RESULT_OK. The result is delivered against the intent the photo button
        // started.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), -1, new Intent().setData(Uri.fromFile(photo)));
        // The test waits until the popup shows the uploaded image, then confirms so recognition
        // runs.
        waitFor(() -> popup().getContentView().findViewById(R.id.img_up_image) != null);
        click(popup().getContentView().findViewById(R.id.btn_determine));
    }

    private static ReleaseSourceActivity opened(ReleaseSourceActivity form) throws Exception {
        // The form is ready once tv_reasonableLossUnit is filled.
        waitFor(() -> !text(form, R.id.tv_reasonableLossUnit).isEmpty());
        return form;
    }

    private static String place(Activity form) {
        click(form, R.id.btn_placeOrder);
        // Returns the latest toast, which is the refusal raised by the click.
        return toast();
    }

    private static String upstream(Activity form) {
        click(form, R.id.ll_upstreamCustomerLayout);
        return toast();
    }

    /** A shipping company (party type 3) made on the stand-in, then logged in. */
    private static void signedInAsCompany() throws Exception {
        String phone = newPhone();
        // A verification code is requested first, so the server has one for this phone to return
        // through smsCode().
        CenterTestBase.api("get_verification_code", "phone", phone);
        // partyType "3" registers a company. The code read back from the server completes the
        // registration before logging in.
        CenterTestBase.api("register", "branchCode", UrlContent.BRANCH_CODE, "partyType", "3", "phone", phone, "name", "晋运物流",
                "upass", "abc12345", "verifyCode", server.smsCode(phone));
        logIn(phone, "abc12345");
    }
}
