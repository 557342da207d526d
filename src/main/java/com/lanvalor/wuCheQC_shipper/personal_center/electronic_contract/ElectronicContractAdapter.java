/*
 * Binds each contract record to the item_electronic_contract layout, filling four text views with
 * its number, shipper name, amount and creation time. The activity supplies the list and handles
 * clicks and paging.
 */
package com.lanvalor.wuCheQC_shipper.personal_center.electronic_contract;

import android.support.annotation.Nullable;

import com.lanvalor.wuCheQC_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ElectronicContractAdapter extends BaseQuickAdapter<ElectronicContractBean.RecordsBean, BaseViewHolder> {
    public ElectronicContractAdapter(@Nullable List<ElectronicContractBean.RecordsBean> data) {
        super(R.layout.item_electronic_contract, data);
    }

    /**
     * Called for each row as it is shown; the getter values are set as they are, with no
     * formatting.
     */
    @Override
    protected void convert(BaseViewHolder helper, ElectronicContractBean.RecordsBean item) {
        helper.setText(R.id.tv_contractNo, item.getContractNo());
        helper.setText(R.id.tv_shipperName, item.getShipperName());
        helper.setText(R.id.tv_amount, item.getAmount());
        helper.setText(R.id.tv_gmtCreated, item.getGmtCreated());
    }
}
