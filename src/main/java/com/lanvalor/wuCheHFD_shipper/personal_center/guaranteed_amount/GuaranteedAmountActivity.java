/*
 * Screen for the deposit service: it supplies activity_guaranteed_amount as its content layout and
 * sets the app bar caption in initView through the base activity's appBar. It also declares itself
 * a String-typed BaseView.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.guaranteed_amount;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseView;

public class GuaranteedAmountActivity extends WCBaseActivity implements BaseView<String> {
    @Override
    protected int getContentViewX() {
        return R.layout.activity_guaranteed_amount;
    }

    @Override
    protected void initView() {
        appBar("保证金服务");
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
