/*
 * Tests common routes: seeding them through api for paging, adding one from the
 * general-information screen and picking it on the publishing form, and the add form's checks
 * followed by editing and deleting a route. save fills both parties with people and waits for the
 * add screen to close. The third test holds its list screen in an ActivityController, so
 * pause().resume() can make it reload after each change.
 */
package com.lanvalor.wuCheQC_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanvalor.wuCheQC_shipper.home.common_sit.AddAddressActivity;
import com.lanvalor.wuCheQC_shipper.home.common_sit.CommonSitActivity;
import com.lanvalor.wuCheQC_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.general_information.GeneralInformationActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.general_information.delivery_address.DeliveryAddressActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.general_information.shipping_address.CommonAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J10: a common route added from the general information, then picked when publishing; its checks, change and removal. */
public class CommonRouteTest extends SendGoodsSteps {

    /** Twelve common routes through failures. */
    @Test
    public void routesPageThroughFailures() throws Exception {
        signedIn();
        for (int i = 0; i < 12; i++) {
            // Each route differs only by its consignor name, so the twelve rows stay distinct.
            CenterTestBase.api("common_route", "consignorName", "王发货" + i, "consignorCountyCode", "140105", "consignorAddress", "山西省太原市小店区",
                    "consigneeName", "李收货", "consigneeCountyCode", "130202", "consigneeAddress", "河北省唐山市路南区");
        }
        fillsAndPages(CommonSitActivity.class, new Intent(), 12);
    }

    @Test
    public void addRouteThenPickItWhenPublishing() throws Exception {
        signedIn();
        GeneralInformationActivity info = start(GeneralInformationActivity.class);
        CommonSitActivity sites = opens(info, R.id.rl_layout2, CommonSitActivity.class);
        // default_img shows while the account has no route yet.
        waitFor(() -> sites.findViewById(R.id.default_img).getVisibility() == View.VISIBLE);
        AddAddressActivity add = opens(sites, R.id.btn_add, AddAddressActivity.class);
        assertEquals("新增常用路线", text(add, R.id.tv_title));
        save(add);
        waitEquals("常用路线已保存", () -> toast());

        ReleaseSourceActivity form = start(ReleaseSourceActivity.class);
        CommonSitActivity pick = picker(form, R.id.tv_commentSit, CommonSitActivity.class);
        // On a picker, a tap on the row itself (found by its 修改 text) chooses the route.
        click(item(pick.findViewById(R.id.recyclerView), "修改"));
        back(form, pick);
        // Each address line joins the region with the street that people typed, e.g. 山西省太原市小店区 and
        // 煤矿一号.
        assertEquals(asList("发货人", "王发货", "13900001111", "山西省太原市小店区煤矿一号", "收货人", "李收货", "13900002222",
                "河北省唐山市路南区钢厂东门"), texts(form.findViewById(R.id.ll_addressLayout)));
        distance(form);

        // The same information screen also leads to delivery addresses, whose add button opens the
        // common-address screen.
        DeliveryAddressActivity delivery = opens(info, R.id.rl_layout1, DeliveryAddressActivity.class);
        assertEquals("常用地址", text(opens(delivery, R.id.btn_addAddress, CommonAddressActivity.class), R.id.tv_title));
    }

    @Test
    public void routeFormChecksThenChangeAndRemoveARoute() throws Exception {
        signedIn();
        // The controller is kept so that the list can be paused and resumed later.
        ActivityController<CommonSitActivity> screen = Robolectric.buildActivity(CommonSitActivity.class, new Intent()).setup();
        CommonSitActivity sites = screen.get();
        AddAddressActivity add = opens(sites, R.id.btn_add, AddAddressActivity.class);
        click(add, R.id.btn_save);
        waitEquals("请输入发货人姓名", () -> toast());
        type(add, R.id.et_name1, "王发货");
        // A seven-digit phone is refused below.
        type(add, R.id.et_phone1, "1390000");
        click(add, R.id.btn_save);
        waitEquals("发货人电话不正确", () -> toast());
        type(add, R.id.et_phone1, "13900001111");
        click(add, R.id.btn_save);
        waitEquals("请选择发货地址", () -> toast());
        save(add);

        // Resuming the screen reloads its list with the saved route.
        screen.pause().resume();
        RecyclerView list = sites.findViewById(R.id.recyclerView);
        // Outside the picking flow, a tap on the row must not close the list screen.
        click(item(list, "修改"));
        assertFalse(sites.isFinishing());
        click(item(list, "修改").findViewById(R.id.tv_modify));
        // Id 0 here: the edit screen was already started by the tap on tv_modify above.
        AddAddressActivity change = opens(sites, 0, AddAddressActivity.class);
        assertEquals("修改常用路线", text(change, R.id.tv_title));
        // The edit form opens with the consignee region of the saved route.
        assertEquals("河北省唐山市路南区", text(change, R.id.tv_sit2));
        type(change, R.id.et_address2, "港口南门");
        click(change, R.id.btn_save);
        waitFor(change::isFinishing);
        screen.pause().resume();
        // The row is found by its whole consignee text (two spaces, then a newline), which also
        // proves the new street 港口南门 was saved.
        click(item(list, "收：李收货  13900002222\n河北省唐山市路南区港口南门").findViewById(R.id.tv_delete));
        click(popup().getContentView().findViewById(R.id.btn_determine));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        waitEquals("常用路线已删除", () -> toast());
        // The empty list shows default_img again.
        assertEquals(View.VISIBLE, sites.findViewById(R.id.default_img).getVisibility());
    }

    private static void save(AddAddressActivity add) throws Exception {
        people(add);
        click(add, R.id.btn_save);
        waitFor(add::isFinishing);
    }
}
