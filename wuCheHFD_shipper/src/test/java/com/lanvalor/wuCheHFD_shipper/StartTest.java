package com.lanvalor.wuCheHFD_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.home.HomeFragment;
import com.lanvalor.wuCheHFD_shipper.personal_center.user_info.UserInfoActivity;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.SPUtils;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/**
 * J1: the launcher, the agreement on first launch, the main screen with its tabs, the saved login restored; the
 * agreement is not asked again after logging out or a start while logged out (both wipe the saved data); a version
 * the platform published is offered, downloaded and checked.
 */
public class StartTest extends JobTestBase {

    @Test
    public void firstLaunchAgreesAndOpensHomeWithTheSavedLogin() throws Exception {
        signedIn();
        //a cold start: only what was saved on the phone is left
        UrlContent.TOKEN = "";
        UrlContent.USER_CODE = "";
        BasesActivity.mHeaders.clear();

        SplashActivity splash = start(SplashActivity.class);
        PopupWindow agreement = popup();
        assertTrue(agreement.isShowing());
        click(agreement.getContentView().findViewById(R.id.btn_determine));
        final MainActivity main = next(splash, MainActivity.class);

        assertTrue(texts(main.findViewById(R.id.ctl_layout)).containsAll(asList("首页", "我的货源", "个人中心")));
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fl_layout);
        assertTrue(shown instanceof HomeFragment && shown.isVisible());
        // USER_CODE is restored by a request that answers later, so wait for it before checking
        // the header.
        waitFor(() -> !UrlContent.USER_CODE.isEmpty());
        assertTrue(BasesActivity.mHeaders.get("Authorization").startsWith("Bearer "));
        assertEquals("HFD", UrlContent.BRANCH_CODE);

        //退出登录, then two cold starts: the first one's refused user info wipes the saved data again (ip_key too)
        UserInfoActivity info = start(UserInfoActivity.class);
        click(info, R.id.tv_log_out);
        click(popup().getContentView().findViewById(R.id.btn_determine));
        // Two starts after logout. Each one goes through splash to MainActivity and must leave
        // ip_key empty.
        for (int i = 0; i < 2; i++) {
            BasesActivity.mHeaders.clear();
            splash = start(SplashActivity.class);
            assertTrue(splash.isFinishing());
            next(splash, MainActivity.class);
            waitFor(() -> "".equals(SPUtils.get(context(), "ip_key", "")));
        }
    }

    @Test
    public void aPublishedVersionIsOfferedDownloadedAndChecked() throws Exception {
        // Not a valid package signed like this app, so it downloads but fails the package check.
        // The file stays at download/app-1.1.apk.
        byte[] apk = "not signed like this app".getBytes();
        try {
            server.publishVersion("1.1", "修复已知问题", 1, 0, apk);
            MainActivity main = start(MainActivity.class);
            AlertDialog offer = offer(main);
            assertEquals("修复已知问题", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
            click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
            waitFor(() -> "安装包校验失败".equals(toast()));
            assertArrayEquals(apk, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "download/app-1.1.apk").toPath()));
            assertFalse(main.isFinishing());

            //a forced update: declining it closes the app
            server.publishVersion("1.2", "请更新后使用", 1, 1, apk);
            MainActivity forced = start(MainActivity.class);
            click(offer(forced).getButton(DialogInterface.BUTTON_NEGATIVE));
            assertTrue(forced.isFinishing());
        } finally {
            // Clears the published version so later tests find no newer version.
            server.publishVersion("", "", 0, 0, null);
        }
    }

    /** A version withdrawn once offered: its download fails, the progress goes and the failure is told. */
    @Test
    public void aWithdrawnVersionsDownloadFailsAndSaysSo() throws Exception {
        try {
            server.publishVersion("1.1", "修复已知问题", 1, 0, "apk".getBytes());
            MainActivity main = start(MainActivity.class);
            AlertDialog offer = offer(main);
            // Withdrawn after the offer is shown, so accepting it downloads nothing.
            server.publishVersion("", "", 0, 0, null);
            click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
            waitFor(() -> "下载失败".equals(toast()));
            assertFalse(latestDialog(main).isShowing());
        } finally {
            server.publishVersion("", "", 0, 0, null);
        }
    }
}
