/*
 * Binds each message record to one item_message row in a BaseQuickAdapter list, filling its title,
 * time and content text views.
 */
package com.lanvalor.wuCheHFD_shipper.home.message;

import android.support.annotation.Nullable;

import com.lanvalor.wuCheHFD_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.RecordsBean, BaseViewHolder> {

    public MessageAdapter(@Nullable List<MessageBean.RecordsBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.RecordsBean item) {
        // Type 0 shows the business-message title; any other type value, not only 1, shows the
        // system-message title.
        helper.setText(R.id.tv_title,item.getType() == 0 ? "业务消息" : "系统消息");
        helper.setText(R.id.tv_time,item.getGmtCreated());
        helper.setText(R.id.tv_content,item.getContent());
    }
}
