/*
 * Shows the verification center screen by returning its layout resource id; initView and the
 * BaseView<String> callbacks have empty bodies, so the screen does nothing with the layout or any
 * content passed in.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.user_info;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseView;

public class VerificationCenterActivity extends WCBaseActivity implements BaseView<String> {

    @Override
    protected void initView() {

    }

    @Override
    protected int getContentViewX() {
        // Returned as the content layout resource id for this screen.
        return R.layout.activity_verification_center;
    }

    @Override
    public void success(String content) {

    }

    @Override
    public void refresh(String content) {

    }

    @Override
    public void loadMore(String content) {

    }

    @Override
    public void failed(String content) {

    }

    @Override
    public void others(String content, int type) {

    }
}
