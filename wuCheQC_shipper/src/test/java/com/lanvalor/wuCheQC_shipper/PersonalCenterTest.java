/*
 * Walks the personal center tab of MainActivity, reached through UserInfoTest.personalCenter(). It
 * checks what a logged-out user sees and how entries are gated, then the signed-in user and the
 * margin entry. It also covers the feedback screen, the about screen with its update flow, and how
 * an invalid token logs the user out. The update test publishes versions on the server and resets
 * them in a finally block, so later tests see no newer version.
 */
package com.lanvalor.wuCheQC_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.personal_center.FeedbackActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.about_us.AboutUsActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.account.CertificationActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.login_register.LoginActivity;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.SPUtils;

import org.junit.Test;

/** J20 personal center, J26 feedback, J27 about us. */
public class PersonalCenterTest extends JobTestBase {

    @Test
    public void showsLoggedOutThenTheUserAndGatesItsEntries() throws Exception {
        MainActivity main = UserInfoTest.personalCenter();
        assertTrue(main.findViewById(R.id.ll_notLogin).isShown());
        assertEquals("0", text(main, R.id.tv_balance));
        // While logged out, ll_layout3 shows a login popup whose button opens LoginActivity. Once
        // signed in, the same entry opens CertificationActivity.
        click(main, R.id.ll_layout3);
        assertTrue(texts(popup().getContentView()).containsAll(asList("友情提示", "您还没有登录！", "去登录")));
        click(popup().getContentView().findViewById(R.id.btn_determine));
        next(main, LoginActivity.class);

        String phone = signedIn();
        main = UserInfoTest.personalCenter();
        assertTrue(texts(main.findViewById(R.id.ll_login)).containsAll(asList("张三", phone)));
        assertEquals("0", text(main, R.id.tv_carNumber));
        // Signed in, the balance is formatted with two decimals, unlike the bare "0" shown when
        // logged out.
        assertEquals("0.00", text(main, R.id.tv_balance));
        assertFalse(main.findViewById(R.id.ll_layout17).isShown());
        assertFalse(main.findViewById(R.id.ll_layout16).isShown());
        click(main, R.id.ll_layout3);
        next(main, CertificationActivity.class);

        // After this server change, ll_layout17 appears and shows the margin of 5000.00.
        server.ensure(phone, 1, "5000.00");
        main = UserInfoTest.personalCenter();
        assertTrue(main.findViewById(R.id.ll_layout17).isShown());
        assertEquals("5000.00", text(main, R.id.tv_margin));
    }

    @Test
    public void sendsFeedback() throws Exception {
        MainActivity main = UserInfoTest.personalCenter();
        click(main, R.id.ll_layout10);
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        type(feedback, R.id.et_content, "希望增加夜间发货提醒");
        click(feedback, R.id.btn_determine);
        // The feedback screen finishes only once the submission succeeds.
        waitFor(feedback::isFinishing);
        waitEquals("提交成功，感谢您的反馈", () -> toast());
    }

    @Test
    public void aboutUsShowsTheStandInsDataAndChecksTheVersion() throws Exception {
        MainActivity main = UserInfoTest.personalCenter();
        click(main, R.id.ll_layout12);
        AboutUsActivity about = next(main, AboutUsActivity.class);
        // The about data comes from a request, so the test waits for the app name before reading
        // the rest.
        waitFor(() -> text(about, R.id.tv_appName).length() > 0);
        // The site shown is the server's base URL followed by "web/about".
        assertTrue(texts(about.getWindow().getDecorView()).containsAll(asList("关于我们", "物车货主", server.baseUrl() + "web/about",
                "4008000000", "物车物流平台", "Copyright © 物车物流平台")));
        click(about, R.id.tv_version);
        // With no newer version published, the version check only reports that the app is up to
        // date.
        waitFor(() -> "v1.0 已为最新版本无需更新".equals(toast()));
        click(about, R.id.ll_layout);
        // ll_layout opens the site through ACTION_VIEW. The page is then fetched directly to check
        // its content.
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(UserInfoTest.get(web.getDataString()).contains("关于我们"));
        click(about, R.id.ll_layout1);
        // ll_layout1 dials the number shown through a tel: URI.
        assertEquals("tel:4008000000", shadowOf(about).getNextStartedActivity().getDataString());

        //a newer version published: offered and downloaded
        try {
            server.publishVersion("1.1", "修复已知问题", 1, 0, "apk".getBytes());
            click(about, R.id.tv_version);
            AlertDialog offer = offer(about);
            // The offer dialog shows the release notes passed to publishVersion.
            assertEquals("修复已知问题", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
            click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
            waitFor(() -> "下载成功".equals(toast()));

            //withdrawn before 更新 is pressed: the download fails and says so
            server.publishVersion("1.2", "修复已知问题", 1, 0, "apk".getBytes());
            click(about, R.id.tv_version);
            offer = offer(about);
            // The version is withdrawn after the offer is shown, so the download started by 更新
            // fails.
            server.publishVersion("", "", 0, 0, null);
            click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
            waitEquals("下载失败", () -> toast());
            // No dialog may stay open after the failed download.
            assertFalse(latestDialog(about).isShowing());

            //the version check fails offline
            offline();
            click(about, R.id.tv_version);
            waitEquals("网络连接失败，请稍后重试", () -> toast());
            assertFalse(latestDialog(about).isShowing());
            online();

            //a forced update declined here closes the app
            server.publishVersion("1.3", "请更新后使用", 1, 1, "apk".getBytes());
            click(about, R.id.tv_version);
            click(offer(about).getButton(DialogInterface.BUTTON_NEGATIVE));
            // With the fourth argument set to 1, declining the update finishes the activity.
            assertTrue(about.isFinishing());
        } finally {
            // Clearing the published version keeps later tests from being offered an update.
            server.publishVersion("", "", 0, 0, null);
        }
    }

    @Test
    public void emptyFeedbackAndAnInvalidTokenAreRefused() throws Exception {
        // No sign-in is needed, because empty content is refused before any request is sent.
        FeedbackActivity feedback = start(FeedbackActivity.class);
        click(feedback, R.id.btn_determine);
        waitEquals("请输入您的意见", () -> toast());
        assertFalse(feedback.isFinishing());

        // Storing a token the server rejects triggers the logout path on the first refused
        // request.
        SPUtils.put(context(), "wc_token", "expired");
        MainActivity main = UserInfoTest.personalCenter();
        // MainActivity's or the personal center's request is refused first, as the replies come: logged out either way
        waitFor(() -> UrlContent.TOKEN.isEmpty() && "".equals(SPUtils.get(context(), "wc_token", "")) && BasesActivity.mHeaders.isEmpty());
        assertTrue(main.findViewById(R.id.ll_notLogin).isShown());
        assertFalse(main.findViewById(R.id.ll_login).isShown());
    }
}
