package com.lanvalor.wuCheHFD_shipper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.PopupWindow;

import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.home.HomeFragment;
import com.xu.xbase.bases.BasesActivity;

import org.junit.Test;

/** J1: the launcher, the agreement on first launch, the main screen with its tabs, the saved login restored. */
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
    }
}
