/*
 * Shows activity_common_address under the 常用地址 title; initView does nothing else.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.general_information.shipping_address;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;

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
