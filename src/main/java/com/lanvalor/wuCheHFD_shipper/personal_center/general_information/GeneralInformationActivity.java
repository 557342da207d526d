/*
 * Shows a menu screen titled 常用信息 with three rows, each opening another screen: delivery
 * addresses, common sites and invoice information. ButterKnife's @OnClick wires the rows to
 * onClick.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.general_information;

import android.view.View;

import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.home.common_sit.CommonSitActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.general_information.delivery_address.DeliveryAddressActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.general_information.invoice_information.InvoiceInformationActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;

public class GeneralInformationActivity extends WCBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_general_information;
    }

    @Override
    protected void initView() {
        appBar("常用信息");
    }

    @OnClick({R.id.rl_layout1,R.id.rl_layout2,R.id.rl_layout3})
    @Override
    public void onClick(View view) {
        // The base class's onClick runs first for every click, before the row switch.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_layout1:
                openActivity(DeliveryAddressActivity.class);
                break;
            case R.id.rl_layout2:
                openActivity(CommonSitActivity.class);
                break;
            case R.id.rl_layout3:
                openActivity(InvoiceInformationActivity.class);
                break;
        }
    }
}
