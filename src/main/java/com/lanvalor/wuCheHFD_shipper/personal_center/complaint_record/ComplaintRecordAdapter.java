/*
 * Binds each complaint record to an item_compaint_record row: driver name, phone, creation time,
 * address, and a status label colored blue when handled and red otherwise.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.complaint_record;

import android.support.annotation.Nullable;

import com.lanvalor.wuCheHFD_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//投诉记录/异常上报
public class ComplaintRecordAdapter extends BaseQuickAdapter<ComplaintRecordBean.RecordsBean, BaseViewHolder> {
    public ComplaintRecordAdapter(@Nullable List<ComplaintRecordBean.RecordsBean> data) {
        super(R.layout.item_compaint_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComplaintRecordBean.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getDriverName());
        helper.setText(R.id.tv_phone, item.getDriverPhone());
        helper.setText(R.id.tv_time, item.getGmtCreated());
        // Only the exact string "1" counts as handled. null or any other value, such as "0", shows
        // 处理中 in red.
        boolean isHandle = item.getIsHandle() != null && item.getIsHandle().equals("1");
        helper.setText(R.id.tv_processingProgress, isHandle ? "已处理" : "处理中");
        helper.setTextColor(R.id.tv_processingProgress, mContext.getResources().getColor(isHandle ? R.color.x_blue : R.color.x_red));
        // tv_content shows the record's address.
        helper.setText(R.id.tv_content, item.getAddress());
    }
}
