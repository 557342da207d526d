/*
 * Binds one carrier group row: its name, its creation time text, and two child click targets,
 * tv_modify and tv_delete. Taps on those reach the activity's OnItemChildClickListener, which
 * tells them apart by view id.
 */
package com.lanvalor.wuCheQC_shipper.personal_center.carrier_group;

import android.support.annotation.Nullable;

import com.lanvalor.wuCheQC_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *  Class annotation：承运分组Adapter
 */

public class CarrierGroupAdapter extends BaseQuickAdapter<CarrierGroupBean.RecordsBean,BaseViewHolder> {
    public CarrierGroupAdapter(@Nullable List<CarrierGroupBean.RecordsBean> data) {
        super(R.layout.item_carrier_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarrierGroupBean.RecordsBean item) {
        helper.addOnClickListener(R.id.tv_modify).addOnClickListener(R.id.tv_delete);
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_createTime,item.getGmtCreated());
    }
}
