/*
 * Supplies activity_common_address as the content layout and sets the app bar caption in initView
 * through the base activity's appBar.
 */
package com.lanvalor.wuCheQC_shipper.personal_center.general_information.shipping_address;

import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;

/**
 * 常用发货地址（新增/修改）
 */
public class CommonAddressActivity extends WCBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_common_address;
    }

    @Override
    protected void initView() {
        appBar("常用地址");
    }
}
