/*
 * Checks the account's money screens. After a paid waybill, the balance and the single transaction
 * record show the payment, and a withdrawal is refused without an amount and accepted with one.
 * With the network off, the account and the records report the failure. The expected figure is the
 * settled freight plus 9 %: 2994 × 1.09 = 3263.46, shown with a minus sign.
 */
package com.lanvalor.wuCheHFD_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvalor.wuCheHFD_shipper.personal_center.account.AccountActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.account.TransactionRecordActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.account.WithdrawalActivity;

import android.support.v4.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J21: the balance, the payment of a waybill settled at 2994 yuan + 9 % in the transaction records, a withdrawal. */
public class MoneyTest extends CenterTestBase {

    @Test
    public void paymentShowsInRecordsAndWithdrawalIsAsked() throws Exception {
        paid();
        AccountActivity account = entry(R.id.ll_layout1, AccountActivity.class);
        waitFor(() -> !text(account, R.id.tv_money).isEmpty());
        assertEquals("-3263.46", text(account, R.id.tv_money));

        click(account, R.id.ll_transaction_record);
        List<List<String>> records = rows(next(account, TransactionRecordActivity.class));
        assertEquals(1, records.size());
        assertEquals(asList("运费", "-3263.46"), records.get(0).subList(0, 2));
        // The fifth text of the record ends with the waybill code minus its first character.
        assertTrue(records.get(0).get(4).endsWith(waybill.substring(1)));
        assertEquals("-3263.46", records.get(0).get(6));

        click(account, R.id.ll_withdrawal);
        WithdrawalActivity withdrawal = next(account, WithdrawalActivity.class);
        click(withdrawal, R.id.btn_save);
        waitEquals("请输入提现金额", () -> toast());
        type(withdrawal, R.id.et_money, "100");
        click(withdrawal, R.id.btn_save);
        waitFor(withdrawal::isFinishing);
        waitEquals("提现申请成功，等待审核通过将打入你的账号", () -> toast());
    }

    /** The account and the transaction records loaded offline: the failure is told; the records fill on a pull and a failed pull stops. */
    @Test
    public void accountAndRecordsLoadedOfflineSaySoAndRefresh() throws Exception {
        signedIn();
        offline();
        start(AccountActivity.class);
        // The loading dialog closing marks the end of the failed request, after which its toast is
        // in place.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("网络连接失败，请稍后重试", toast());

        TransactionRecordActivity records = start(TransactionRecordActivity.class);
        SwipeRefreshLayout swipe = records.findViewById(R.id.swipe_layout);
        // A fresh account has no records, so the filled list is expected to hold 0 items.
        refreshFillsTheList(swipe, records.findViewById(R.id.recyclerView), records, 0);
        offline();
        // Earlier toasts are cleared, so the one read below can only come from the failed pull.
        ShadowToast.reset();
        pull(swipe, records);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals("网络连接失败，请稍后重试", toast());
    }
}
