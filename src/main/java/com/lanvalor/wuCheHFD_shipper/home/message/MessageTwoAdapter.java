/*
 * Renders push messages into item_message rows, labelling each from its isSystem string and
 * showing rl_layout only for business messages. Taps on rl_layout are reported as child clicks to
 * the adapter's listener.
 */
package com.lanvalor.wuCheHFD_shipper.home.message;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.jpush.PushBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageTwoAdapter extends BaseQuickAdapter<PushBean, BaseViewHolder> {

    public MessageTwoAdapter(@Nullable List<PushBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushBean item) {
        // A null or empty isSystem counts as a system message with rl_layout hidden. Only exactly
        // "0" counts as business; "1" or any other value is labelled a system message and hides
        // rl_layout.
        if (TextUtils.isEmpty(item.getIsSystem())) {
            helper.setText(R.id.tv_title, "系统消息");
            helper.setGone(R.id.rl_layout, false);
        } else {
            helper.setText(R.id.tv_title, item.getIsSystem().equals("0") ? "业务消息" : "系统消息");
            helper.setGone(R.id.rl_layout, item.getIsSystem().equals("0"));
        }
        helper.setText(R.id.tv_time, item.getPushTime());
        helper.setText(R.id.tv_content, item.getContent());
        // The listener is added for every row, but a hidden rl_layout cannot be tapped, so only
        // business rows produce child clicks.
        helper.addOnClickListener(R.id.rl_layout);
    }

}
