package com.lanvalor.wuCheQC_shipper.home.send_goods;

import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;

public class SendGoodsActivity extends WCBaseActivity {
    @Override
    protected int getContentViewX() {
        return R.layout.activity_send_goods;
    }

    @Override
    protected void initView() {
    }
}
