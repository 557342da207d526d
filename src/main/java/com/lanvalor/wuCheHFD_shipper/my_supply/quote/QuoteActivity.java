/*
 * Shows the quote screen for one supply entry: initView titles the app bar and writes the code
 * passed in the launching intent into tv_code.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.quote;

import android.widget.TextView;

import butterknife.BindView;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseView;

/**
 * 报价（货源单号由入口传入）
 */
public class QuoteActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.tv_code)
    TextView tv_code;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_quote;
    }

    @Override
    protected void initView() {
        appBar("报价");
        // If the intent has no "code" extra, getStringExtra returns null and TextView shows that
        // as empty text.
        tv_code.setText(getIntent().getStringExtra("code"));
    }

    @Override
    public void success(String t) {

    }

    @Override
    public void refresh(String t) {

    }

    @Override
    public void loadMore(String t) {

    }

    @Override
    public void failed(String errorMessage) {

    }

    @Override
    public void others(String t, int paramsType) {

    }
}
