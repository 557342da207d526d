/*
 * Launch screen that gates entry on accepting the user agreement. Once the flag in the agreement
 * preferences is set, it goes straight to MainActivity; otherwise it shows PopupWindowAgreement
 * and acts on its result codes. Both routes to MainActivity go through openMain, which forwards
 * notificationExtras and finishes this activity.
 */
package com.lanvalor.wuCheQC_shipper;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * 启动页：第一次打开先同意用户协议，再进入首页（转交推送的 notificationExtras）
 * 同意记录存在单独的 agreement 文件里，退出登录等清空 share_data 时不会丢
 */
public class SplashActivity extends WCBaseActivity {

    private PopupWindowAgreement mPopupWindowAgreement;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // The default false means a fresh install or cleared data shows the popup.
        if (getSharedPreferences("agreement", MODE_PRIVATE).getBoolean("agreement_key", false)) {
            openMain();
            return;
        }
        mPopupWindowAgreement = new PopupWindowAgreement(this);
        mPopupWindowAgreement.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object type) {
                // The popup sends an Integer: 0 and 1 open the agreement and privacy pages while
                // the popup stays open, 2 accepts, and 3 declines; other values do nothing.
                switch ((int) type) {
                    case 0:
                        // mBundle is shared and reused, so it is cleared before each page's title
                        // and url are added.
                        mBundle.clear();
                        mBundle.putString("title", "用户使用协议");
                        mBundle.putString("url", UrlContent.SHIPPER_AGREEMENT_URL);
                        openActivity(WebActivity.class, mBundle);
                        break;
                    case 1:
                        mBundle.clear();
                        mBundle.putString("title", "隐私协议");
                        mBundle.putString("url", UrlContent.PRIVACY_PROTOCOL_URL);
                        openActivity(WebActivity.class, mBundle);
                        break;
                    case 2:
                        // apply writes to disk in the background, but the in-memory value changes
                        // at once, so openMain can follow immediately.
                        getSharedPreferences("agreement", MODE_PRIVATE).edit().putBoolean("agreement_key", true).apply();
                        mPopupWindowAgreement.dismiss();
                        openMain();
                        break;
                    case 3:
                        mPopupWindowAgreement.dismiss();
                        // Declining finishes without saving the flag, so the next launch asks
                        // again.
                        finish();
                        break;
                }
            }
        });
        final View decorView = getWindow().getDecorView();
        // Showing is posted because showAtLocation needs the window to be attached, which it is
        // not yet during initView.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                mPopupWindowAgreement.showAtLocation(decorView, Gravity.CENTER, 0, 0);
            }
        });
    }

    private void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // The extra is passed through unchanged, and it is null when the launch intent had none.
        intent.putExtra("notificationExtras", getIntent().getStringExtra("notificationExtras"));
        startActivity(intent);
        finish();
    }
}
