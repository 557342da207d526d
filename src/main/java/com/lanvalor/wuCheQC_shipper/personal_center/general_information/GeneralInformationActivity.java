/*
 * Builds the "common information" menu screen. The layout id comes from getContentViewX and the
 * app bar title is set in initView. Each of three rows passes a different activity class to
 * openActivity: the delivery address, common site and invoice information screens.
 */
package com.lanvalor.wuCheQC_shipper.personal_center.general_information;

import android.view.View;

import butterknife.OnClick;

import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.home.common_sit.CommonSitActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.general_information.delivery_address.DeliveryAddressActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.general_information.invoice_information.InvoiceInformationActivity;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;

/**
 * 个人中心/常用信息
 */
public class GeneralInformationActivity extends WCBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_general_information;
    }

    @Override
    protected void initView() {
        appBar("常用信息");
    }

    /**
     * ButterKnife routes clicks from only these three row ids here, so the switch needs no default
     * branch.
     */
    @OnClick({ R.id.rl_layout1, R.id.rl_layout2, R.id.rl_layout3 })
    public void onClick(View v) {
        // The base class handler runs first, before the row-specific navigation below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_layout1:
                // 常用发货地址
                openActivity(DeliveryAddressActivity.class);
                break;
            case R.id.rl_layout2:
                //常用起送地址
                openActivity(CommonSitActivity.class);
                break;
            case R.id.rl_layout3:
                //发票信息
                openActivity(InvoiceInformationActivity.class);
                break;
        }
    }
}
