/*
 * Tests the common-route screens reached from the general information page and from the publish
 * form. A route is saved through AddAddressActivity, then picked in the publish form's route
 * picker, whose result fills the form's shipper and receiver block. The delivery-address screen's
 * add button is checked to open the common addresses screen. A second test seeds twelve routes
 * through the API and checks refresh and paging after an offline start.
 */
package com.lanvalor.wuCheHFD_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvalor.wuCheHFD_shipper.home.common_sit.AddAddressActivity;
import com.lanvalor.wuCheHFD_shipper.home.common_sit.CommonSitActivity;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.general_information.GeneralInformationActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.general_information.delivery_address.DeliveryAddressActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.general_information.shipping_address.CommonAddressActivity;

import org.junit.Test;

/** J10: a common route added from the general information, then picked when publishing; the common addresses screen. */
public class CommonRouteTest extends SendGoodsSteps {

    @Test
    public void addRouteThenPickItWhenPublishing() throws Exception {
        signedIn();
        GeneralInformationActivity info = start(GeneralInformationActivity.class);
        CommonSitActivity sites = opens(info, R.id.rl_layout2, CommonSitActivity.class);
        // The empty-state image shows once the empty route list has loaded.
        waitFor(() -> sites.findViewById(R.id.default_img).getVisibility() == View.VISIBLE);
        AddAddressActivity add = opens(sites, R.id.btn_add, AddAddressActivity.class);
        assertEquals("新增常用路线", text(add, R.id.tv_title));
        save(add);
        waitEquals("常用路线已保存", () -> toast());

        ReleaseSourceActivity form = start(ReleaseSourceActivity.class);
        CommonSitActivity pick = picker(form, R.id.tv_commentSit, CommonSitActivity.class);
        // Clicking the row's "修改" entry selects that route, and back hands the picker's result to
        // the form.
        click(item(pick.findViewById(R.id.recyclerView), "修改"));
        back(form, pick);
        // The form's address block now shows both parties of the saved route, sender first, then
        // receiver.
        assertEquals(asList("发货人", "王发货", "13900001111", "山西省太原市小店区煤矿一号", "收货人", "李收货", "13900002222",
                "河北省唐山市路南区钢厂东门"), texts(form.findViewById(R.id.ll_addressLayout)));
        distance(form);

        // The general information screen is still open, so it can start a second screen after the
        // publish checks.
        DeliveryAddressActivity delivery = opens(info, R.id.rl_layout1, DeliveryAddressActivity.class);
        assertEquals("常用地址", text(opens(delivery, R.id.btn_addAddress, CommonAddressActivity.class), R.id.tv_title));
    }

    private static void save(AddAddressActivity add) throws Exception {
        // people fills the parties; save then waits for the form to finish, which shows the route
        // was accepted.
        people(add);
        click(add, R.id.btn_save);
        waitFor(add::isFinishing);
    }

    /** 12 common routes page through failures. */
    @Test
    public void routesPageThroughFailures() throws Exception {
        signedIn();
        // Each route is seeded through the API with a numbered sender name and both county codes.
        for (int i = 0; i < 12; i++) CenterTestBase.api("common_route", "consignorName", "王发货" + i, "consignorCountyCode", "140105", "consigneeCountyCode", "130202");
        offline();
        CommonSitActivity sites = start(CommonSitActivity.class);
        SwipeRefreshLayout swipe = sites.findViewById(R.id.swipe_layout);
        RecyclerView list = sites.findViewById(R.id.recyclerView);
        // The first page is 10 rows, then paging continues through failures up to all 12.
        refreshFillsTheList(swipe, list, sites, 10);
        pagesThroughFailures(swipe, list, sites, 12);
    }
}
