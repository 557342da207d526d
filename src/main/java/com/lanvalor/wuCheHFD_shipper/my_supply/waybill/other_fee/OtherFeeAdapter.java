/*
 * Shows OtherBean fee lines, each with its name and its fee followed by 元, and reports taps on a
 * row's delete label to the item child click listener. The edit flag, fixed at construction,
 * decides whether that label appears.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.other_fee;

import android.support.annotation.Nullable;

import com.lanvalor.wuCheHFD_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 其他费用列表，edit 为 true 时可删除
 */
public class OtherFeeAdapter extends BaseQuickAdapter<OtherBean, BaseViewHolder> {
    private final boolean mEdit;

    public OtherFeeAdapter(@Nullable List<OtherBean> data, boolean edit) {
        super(R.layout.item_other_fee, data);
        mEdit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_fee, item.getFee() + "元");
        // setGone shows the delete label when mEdit is true and sets it to GONE otherwise; the
        // click is registered either way, but a gone view gets no taps.
        helper.setGone(R.id.tv_delete, mEdit);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
