/*
 * Shows a fixed layout whose title bar text is taken from the launching intent's "title" extra. It
 * makes no request, so every BaseView callback is left empty.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.common_problem;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseView;

/**
 * 常见问题 / 法律咨询（标题由入口传入）
 */
public class CommonProblemActivity extends WCBaseActivity implements BaseView<String> {
    @Override
    protected int getContentViewX() {
        return R.layout.activity_common_problem;
    }

    @Override
    protected void initView() {
        // Callers must put a "title" extra; without one, appBar receives null.
        appBar(getIntent().getStringExtra("title"));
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
