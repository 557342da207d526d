/*
 * Covers the carrier-group screens: the group list, the create form, the edit screen with its
 * member list and rename popup, and the driver picker that both forms open. One test creates a
 * group with two picked drivers, renames it, adds a driver, removes one, renames it again and
 * deletes it. After each back() resume it rereads the rows. pickDrivers and names are shared
 * helpers. paged runs the refresh and paging checks on each list screen started offline.
 */
package com.lanvalor.wuCheHFD_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lanvalor.wuCheHFD_shipper.personal_center.carrier_group.AddDriverActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.carrier_group.AddGroupActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.carrier_group.CarrierGroupActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.carrier_group.ModifyGroupActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * J23: a carrier group created with two drivers, renamed, a driver added and one removed (he stays out when the group
 * is renamed again), the group deleted.
 */
public class CarrierGroupTest extends CenterTestBase {

    @Test
    public void createChangeAndDeleteGroup() throws Exception {
        signedIn();
        CarrierGroupActivity groups = entry(R.id.ll_layout4, CarrierGroupActivity.class);
        // A new account has no groups; rows waits until the adapter and the shown children agree
        // the list is empty.
        waitEquals(0, () -> rows(groups).size());
        click(groups, R.id.btn_add);
        AddGroupActivity add = next(groups, AddGroupActivity.class);
        // Saving with no name is refused and the form stays open, so the name can then be typed.
        click(add, R.id.btn_save);
        waitEquals("请输入分组名称", () -> toast());
        type(add, R.id.et_teamName, "太原车队");
        click(add, R.id.tv_driver);
        // Picker rows 0 and 1 become the two members, and the driver label then counts them.
        pickDrivers(add, 0, 1);
        assertEquals("已选择2名司机", text(add, R.id.tv_driver));
        click(add, R.id.btn_save);
        waitFor(add::isFinishing);
        waitEquals("保存成功", () -> toast());
        back(groups);
        waitFor(() -> rows(groups).size() == 1);
        waitEquals("太原车队", () -> rows(groups).get(0).get(0));

        tapRow(groups, R.id.recyclerView, 0, R.id.tv_modify);
        ModifyGroupActivity group = next(groups, ModifyGroupActivity.class);
        assertEquals("太原车队", text(group, R.id.tv_teamName));
        assertEquals(asList("张伟", "王强"), names(group));
        // rl_layout opens the rename popup; its text field is set directly and confirm applies it.
        click(group, R.id.rl_layout);
        ((EditText) popup().getContentView().findViewById(R.id.et_content)).setText("大同车队");
        confirm();
        waitFor(() -> text(group, R.id.tv_teamName).equals("大同车队"));
        click(group, R.id.btn_addDriver);
        pickDrivers(group, 2);
        waitFor(() -> names(group).size() == 3);
        // Removing the first member leaves the other two in their order.
        tapRow(group, R.id.recyclerView, 0, R.id.iv_delete);
        confirm();
        waitFor(() -> names(group).equals(asList("王强", "李军")));
        waitEquals("已移出车队", () -> toast());

        // A second rename after the removal lets the test check the removed driver does not come
        // back.
        click(group, R.id.rl_layout);
        ((EditText) popup().getContentView().findViewById(R.id.et_content)).setText("大同一队");
        confirm();
        waitFor(() -> text(group, R.id.tv_teamName).equals("大同一队"));

        back(groups);
        // Resuming the list makes it reload and show the new name.
        waitFor(() -> rows(groups).get(0).get(0).equals("大同一队"));
        tapRow(groups, R.id.recyclerView, 0, R.id.tv_modify);
        // Reopening the edit screen shows the members as stored, after the list reloaded.
        assertEquals(asList("王强", "李军"), names(next(groups, ModifyGroupActivity.class)));
        tapRow(groups, R.id.recyclerView, 0, R.id.tv_delete);
        confirm();
        waitFor(() -> rows(groups).isEmpty());
        waitEquals("车队已删除", () -> toast());
    }

    /** Ticks drivers in the picker the screen opened and hands them back. */
    private static void pickDrivers(Activity from, int... rows) throws Exception {
        AddDriverActivity drivers = next(from, AddDriverActivity.class);
        // rows is called only to wait until the picker's list has loaded before its rows are
        // tapped.
        rows(drivers);
        for (int row : rows) tapRow(drivers, R.id.recyclerView, row, R.id.iv_select);
        // The confirm button hands the ticked drivers back, and result delivers them to the screen
        // that opened the picker.
        click(drivers, R.id.btn_determine);
        result(from, drivers);
    }

    private static List<String> names(ModifyGroupActivity group) throws Exception {
        // Takes the first text of each row, the driver's name, in list order.
        List<String> l = new ArrayList<>();
        for (List<String> row : rows(group)) l.add(row.get(0));
        return l;
    }

    /** 11 groups, a group of the 12 drivers and the driver picker, each first loaded offline: a pull fills them, they page through failures. */
    @Test
    @Config(qualifiers = "h470dp") // a screen that shows only part of the first page
    public void groupsMembersAndDriversFillOnRefreshAndPageThroughFailures() throws Exception {
        signedIn();
        // Eleven empty groups plus the large group below make 12 rows for the group list.
        for (int i = 0; i < 11; i++) api("add_vehicle_team", "name", "车队" + i);
        // The reply carries the new group's code in its data field; the regex keeps just that
        // string so the edit screen can be opened for it.
        String team = api("add_vehicle_team", "name", "大车队", "driverCodes", "D101,D102,D103,D104,D105,D106,D107,D108,D109,D110,D111,D112")
                .replaceAll(".*\"data\":\"([^\"]*)\".*", "$1");
        // Each screen is started offline so its first load fails; the twelve drivers give the
        // member list and the picker 12 rows each.
        offline();
        paged(start(CarrierGroupActivity.class), 12);
        offline();
        paged(start(ModifyGroupActivity.class, new Intent().putExtra("teamCode", team).putExtra("teamName", "大车队")), 12);
        offline();
        paged(start(AddDriverActivity.class), 12);
    }

    /**
     * The bound makes the screen both an Activity and the refresh listener the shared helpers
     * drive.
     */
    private static <T extends Activity & SwipeRefreshLayout.OnRefreshListener> void paged(T screen, int size) throws Exception {
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_layout);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The first page is 10 rows, then paging continues up to size.
        refreshFillsTheList(swipe, list, screen, 10);
        pagesThroughFailures(swipe, list, screen, size);
    }
}
