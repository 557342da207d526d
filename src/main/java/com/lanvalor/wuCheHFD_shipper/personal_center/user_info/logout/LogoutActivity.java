/*
 * Screen for closing the account: it supplies activity_logout as its content layout and sets the
 * app bar caption in initView through the base activity's appBar. It also declares itself a
 * String-typed BaseView.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.user_info.logout;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseView;

public class LogoutActivity extends WCBaseActivity implements BaseView<String> {
    @Override
    protected int getContentViewX() {
        return R.layout.activity_logout;
    }

    @Override
    protected void initView() {
        appBar("注销账号");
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
    public void others(String content, int order) {

    }
}
