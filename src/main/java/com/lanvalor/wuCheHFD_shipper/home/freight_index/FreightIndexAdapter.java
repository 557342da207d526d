/*
 * Binds freight-index records to item_freight_index rows. For each record the base adapter hands
 * to convert, the title, the gmtCreated time string and the content go into three text views as
 * received, with no date formatting.
 */
package com.lanvalor.wuCheHFD_shipper.home.freight_index;

import android.support.annotation.Nullable;

import com.lanvalor.wuCheHFD_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FreightIndexAdapter extends BaseQuickAdapter<FreightIndexBean.RecordsBean, BaseViewHolder> {

    public FreightIndexAdapter(@Nullable List<FreightIndexBean.RecordsBean> data) {
        super(R.layout.item_freight_index, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreightIndexBean.RecordsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getGmtCreated());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
