package com.lanvalor.wuCheHFD_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.PopupWindow;

import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.home.HomeFragment;
import com.lanvalor.wuCheHFD_shipper.personal_center.user_info.UserInfoActivity;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.SPUtils;

import org.junit.Test;

/**
 * J1: the launcher, the agreement on first launch, the main screen with its tabs, the saved login restored; the
 * agreement is not asked again after logging out or a start while logged out (both wipe the saved data).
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
        waitFor(() -> !UrlContent.USER_CODE.isEmpty());
        assertTrue(BasesActivity.mHeaders.get("Authorization").startsWith("Bearer "));
        assertEquals("HFD", UrlContent.BRANCH_CODE);

        //退出登录, then two cold starts: the first one's refused user info wipes the saved data again (ip_key too)
        UserInfoActivity info = start(UserInfoActivity.class);
        click(info, R.id.tv_log_out);
        click(popup().getContentView().findViewById(R.id.btn_determine));
        for (int i = 0; i < 2; i++) {
            BasesActivity.mHeaders.clear();
            splash = start(SplashActivity.class);
            assertTrue(splash.isFinishing());
            next(splash, MainActivity.class);
            waitFor(() -> "".equals(SPUtils.get(context(), "ip_key", "")));
        }
    }
}
