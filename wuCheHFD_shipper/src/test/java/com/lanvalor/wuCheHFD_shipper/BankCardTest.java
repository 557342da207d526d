/*
 * Exercises the bank-card screens of the personal center: the card list, the new-card form with
 * its bank, account-type and city pickers, and the city chooser. Cards posted through the API seed
 * the list. UI steps then add a second card, make it the default and delete the seeded one, and
 * each step waits on list rows or toasts. form fills every field except the city, so tests can
 * vary the card number and add the city afterwards. Two tests start screens offline to check
 * pull-to-refresh, paging, and the failure toast.
 */
package com.lanvalor.wuCheHFD_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.lanvalor.wuCheHFD_shipper.personal_center.bank.AddBankCardActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.bank.BankCardActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.bank.SelectCityActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** J22: a card added with its bank, type and city, made the default card, the other card deleted; the new-card form's checks (nested differently in HFD). */
public class BankCardTest extends CenterTestBase {

    @Test
    public void addMakeDefaultAndDelete() throws Exception {
        signedIn();
        api("bank_card", "name", "张三", "account", "6222020200112233446", "bankName", "中国银行", "bankNo", "BOC");
        BankCardActivity cards = entry(R.id.ll_layout2, BankCardActivity.class);
        // Each row's texts are the bank, "holder - number" with the default mark when it applies,
        // and the delete label; the only card carries the mark.
        waitEquals(asList("中国银行", "张三 - 6222020200112233446 (默认)", "删除"), () -> rows(cards).get(0));
        click(cards, R.id.btn_addBank);
        AddBankCardActivity add = form(next(cards, AddBankCardActivity.class), "6222020200112233446");
        click(add, R.id.tv_accountCity);
        SelectCityActivity city = next(add, SelectCityActivity.class);
        waitEquals(asList("北京市"), () -> rows(city, R.id.recycler_view1).get(0));
        // Index 3 of the province list is tapped; its cities fill the second list, whose first row
        // is picked.
        tapRow(city, R.id.recycler_view1, 3, 0);
        waitEquals(asList(asList("包头市"), asList("鄂尔多斯市")), () -> rows(city, R.id.recycler_view2));
        tapRow(city, R.id.recycler_view2, 0, 0);
        // result passes the chooser's answer back to the form, which joins province and city into
        // one label.
        result(add, city);
        assertEquals("内蒙古自治区包头市", text(add, R.id.tv_accountCity));
        click(add, R.id.btn_save);
        waitFor(add::isFinishing);
        waitEquals("银行卡添加成功", () -> toast());

        // Resuming the list makes it reload and show both cards.
        back(cards);
        waitFor(() -> rows(cards).size() == 2);
        // The added card is first; subList(0, 2) compares only its bank and holder-number texts.
        waitEquals(asList("中国工商银行", "李四 - 6222020200112233446"), () -> rows(cards).get(0).subList(0, 2));
        // Tapping the row body and confirming makes the new card the default, and the seeded card,
        // now second, loses its mark.
        tapRow(cards, R.id.recyclerView, 0, R.id.cl_layout);
        confirm();
        waitFor(() -> rows(cards).get(0).get(1).endsWith("(默认)"));
        waitEquals("张三 - 6222020200112233446", () -> rows(cards).get(1).get(1));
        // ll_right on row 1 deletes the seeded card, leaving one.
        tapRow(cards, R.id.recyclerView, 1, R.id.ll_right);
        confirm();
        waitFor(() -> rows(cards).size() == 1);
        waitEquals("银行卡已删除", () -> toast());
    }

    @Test
    public void newCardChecks() throws Exception {
        signedIn();
        AddBankCardActivity add = start(AddBankCardActivity.class);
        click(add, R.id.btn_save);
        waitEquals("请选择开户银行", () -> toast());
        // Each save stops at the first failing check, in the order bank, card number, city: the
        // number ending in 0 is refused, and the one ending in 6 gets through to the city check.
        click(form(add, "6222020200112233440"), R.id.btn_save);
        waitEquals("银行卡号不正确", () -> toast());
        type(add, R.id.et_bankCardNumber, "6222020200112233446");
        click(add, R.id.btn_save);
        waitEquals("请选择开户城市", () -> toast());
    }

    /** Fills the new-card form but its city: the first bank, the number, holder, phone, personal account, branch. */
    static AddBankCardActivity form(AddBankCardActivity add, String number) throws Exception {
        // pick keeps clicking until an AlertDialog other than a ProgressDialog shows, so the
        // dictionary reply has arrived; option 0 is taken each time.
        pick(add, R.id.tv_bank, 0);
        type(add, R.id.et_bankCardNumber, number);
        type(add, R.id.et_accountHolderName, "李四");
        type(add, R.id.et_reservedPhoneNumber, "13900000000");
        pick(add, R.id.tv_accountType, 0);
        type(add, R.id.et_accountOpening, "迎泽支行");
        return add;
    }

    /** 12 cards, first loaded offline, fill on a pull and page through failures. */
    @Test
    @Config(qualifiers = "h470dp") // a screen that shows only part of the first page
    public void cardsFillOnRefreshAndPageThroughFailures() throws Exception {
        signedIn();
        // i % 10 gives the last digit 0 to 9, so the last two cards reuse the first two numbers.
        for (int i = 0; i < 12; i++) api("bank_card", "name", "张三", "account", "622202020011223344" + i % 10, "bankName", "中国银行", "bankNo", "BOC");
        // Offline, the first load fails and the list starts empty; the helpers get 10 as the first
        // page size and 12 as the total.
        offline();
        BankCardActivity cards = start(BankCardActivity.class);
        SwipeRefreshLayout swipe = cards.findViewById(R.id.swipe_layout);
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        refreshFillsTheList(swipe, list, cards, 10);
        pagesThroughFailures(swipe, list, cards, 12);
    }

    /** The new-card form's bank dictionary failing is told. */
    @Test
    public void newCardFormLoadedOfflineSaysSo() throws Exception {
        // Started offline, the form's bank dictionary request fails and a network-failure toast is
        // shown.
        offline();
        start(AddBankCardActivity.class);
        waitEquals("网络连接失败，请稍后重试", () -> toast());
    }
}
