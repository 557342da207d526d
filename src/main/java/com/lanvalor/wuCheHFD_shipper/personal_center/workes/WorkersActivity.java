/*
 * Screen for managing staff: it supplies activity_workers as its content layout and sets the app
 * bar caption in initView through the base activity's appBar. It also declares itself a
 * String-typed BaseView.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.workes;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseView;

public class WorkersActivity extends WCBaseActivity implements BaseView<String> {
    @Override
    protected int getContentViewX() {
        return R.layout.activity_workers;
    }

    @Override
    protected void initView() {
        appBar("人员管理");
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
