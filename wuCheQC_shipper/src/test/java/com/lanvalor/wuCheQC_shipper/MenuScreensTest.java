/*
 * Checks that each personal-centre menu entry is visible, carries its title, and opens its screen
 * with that title in tv_title. It registers a company account (partyType 3) through the backend
 * API and logs in through the real login screen. Most screens open from the centre's entries, the
 * logout screen opens from the user-info screen, and the policy viewer is started directly.
 * opens() holds the shared check: visible entry, title among its texts, click, started class and
 * title.
 */
package com.lanvalor.wuCheQC_shipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.personal_center.common_problem.CommonProblemActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.data_statistics.DataStatisticsActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.guaranteed_amount.GuaranteedAmountActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.insurance_policy.InsurancePolicyActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.invoice_request.InvoiceRequestActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.user_info.UserInfoActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.user_info.logout.LogoutActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.workes.WorkersActivity;

import org.junit.Test;

/** J29: the screens the first commit only opens, each from its menu entry, with its title. */
public class MenuScreensTest extends CenterTestBase {

    @Test
    public void eachScreenOpensFromItsEntryWithItsTitle() throws Exception {
        //a company account: only companies have the 人员管理 entry
        String phone = newPhone();
        // Registered here, not through signedIn(), because signedIn() makes a partyType 2 account,
        // and only a company account shows the 人员管理 entry.
        api("get_verification_code", "phone", phone, "partyGroupCode", UrlContent.BRANCH_CODE);
        api("register", "branchCode", UrlContent.BRANCH_CODE, "partyType", "3", "phone", phone, "name", "晋能物流",
                "upass", "abc12345", "verifyCode", server.smsCode(phone));
        logIn(phone, "abc12345");
        server.ensure(phone, 1, "5000.00");
        MainActivity main = centre();
        opens(main, R.id.ll_layout6, DataStatisticsActivity.class, "数据统计");
        opens(main, R.id.ll_layout17, GuaranteedAmountActivity.class, "保证金服务");
        opens(main, R.id.ll_layout13, InsurancePolicyActivity.class, "保险保单");
        opens(main, R.id.ll_layout15, InvoiceRequestActivity.class, "开票申请");
        opens(main, R.id.ll_layout16, WorkersActivity.class, "人员管理");
        // Both 常见问题 and 法律咨询 open CommonProblemActivity; only the title tells them apart.
        opens(main, R.id.ll_layout11, CommonProblemActivity.class, "常见问题");
        opens(main, R.id.ll_layout5, CommonProblemActivity.class, "法律咨询");
        click(main, R.id.ll_login);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        opens(info, R.id.tv_logout, LogoutActivity.class, "注销账号");
        // PTFActivity is started directly with a url extra, and only its title is checked.
        PTFActivity policy = start(PTFActivity.class, new Intent().putExtra("url", "/sdcard/policy.pdf"));
        assertEquals("保单详情", text(policy, R.id.tv_title));
    }

    private static void opens(Activity from, int entry, Class<? extends Activity> cls, String title) {
        View v = from.findViewById(entry);
        // isShown needs the entry and all its parents visible, and texts() reads only visible
        // text, so a hidden entry fails here before it is clicked.
        assertTrue(v.isShown() && texts(v).toString().contains(title));
        click(v);
        // next() fails unless the last activity started from the source is of class cls, and then
        // builds it so its title can be read.
        assertEquals(title, text(next(from, cls), R.id.tv_title));
    }
}
