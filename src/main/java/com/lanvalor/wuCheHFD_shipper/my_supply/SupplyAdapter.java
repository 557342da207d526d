/*
 * Renders the shipper's supply orders from SupplyBean records. Each row shows the order number, a
 * status label, a cargo line and both addresses, then shows or hides action buttons by the
 * record's flags. The buttons are registered as child clicks, so the adapter's owner handles them
 * through BaseQuickAdapter's child-click listener.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lanvalor.wuCheHFD_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的货源
 */
public class SupplyAdapter extends BaseQuickAdapter<SupplyBean.RecordsBean, BaseViewHolder> {
    /**
     * Indexed by status, so status must be 0 to 5; a value of 6 or more, or a negative one,
     * throws.
     */
    private final String[] mStatus = {"未接单", "已接单", "已装货", "已卸货", "已结算", "已完成"};

    public SupplyAdapter(@Nullable List<SupplyBean.RecordsBean> data) {
        super(R.layout.item_supply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplyBean.RecordsBean item) {
        helper.addOnClickListener(R.id.ll_details)
                .addOnClickListener(R.id.ll_quoteLayout)
                .addOnClickListener(R.id.ll_pause)
                .addOnClickListener(R.id.ll_oneMoreOrder)
                .addOnClickListener(R.id.ll_refresh)
                .addOnClickListener(R.id.ll_delete)
                .addOnClickListener(R.id.ll_finish)
                .addOnClickListener(R.id.ll_modify)
                .addOnClickListener(R.id.ll_adjustThePrice);

        helper.setText(R.id.tv_orderNumber, "货源单号：" + item.getMainOrderNumber());
        // isCancel 1 overrides status; for example, status 2 with isCancel 1 shows 已撤销 instead of
        // 已装货.
        helper.setText(R.id.tv_status, item.getIsCancel() == 1 ? "已撤销" : mStatus[item.getStatus()]);
        // The parts are joined with two spaces, and a null or empty pushVehicleUse adds nothing at
        // the end.
        helper.setText(R.id.tv_cargoInfo, item.getCoalTypeName() + "  "
                + item.getCoalPrice() + "元/" + item.getCoalUnitName() + "  "
                + item.getWeight() + item.getCoalUnitName() + "  "
                + (TextUtils.isEmpty(item.getPushVehicleUse()) ? "" : item.getPushVehicleUse()));
        helper.setText(R.id.tv_shipperAddress, item.getShipperAddress() + item.getShipperDetailAddress());
        helper.setText(R.id.tv_consigneeAddress, item.getConsigneeAddress() + item.getConsigneeDetailAddress());

        // bidCount is text: null or empty counts as 0, and anything else must parse or
        // Double.valueOf throws. The quote label drops the fraction, so 3.0 shows 竞价(3).
        double count = TextUtils.isEmpty(item.getBidCount()) ? 0 : Double.valueOf(item.getBidCount());

        //竞价：未取消、竞价单且有人竞价
        helper.setGone(R.id.ll_quoteLayout, item.getIsCancel() == 0 && item.getIsQuote() == 1 && count > 0);
        helper.setText(R.id.tv_quote, "竞价(" + (int) count + ")");
        //修改按钮：未取消、状态为0且无人竞价
        helper.setGone(R.id.ll_modify, item.getIsCancel() == 0 && item.getStatus() == 0 && count <= 0);
        //暂停按钮：未取消、剩余吨数大于0，且单车货量与待发车数都大于0或待发车数等于0
        helper.setGone(R.id.ll_pause, item.getIsCancel() == 0
                && item.getLastWeight() > 0
                && ((item.getLastCoalNumber() > 0 && item.getNotReceivedCount() > 0) || item.getNotReceivedCount() == 0));
        // setGone shows the view when the condition is true: refresh appears only on cancelled
        // orders, and delete only on status 0.
        helper.setGone(R.id.ll_refresh, item.getIsCancel() == 1);
        helper.setGone(R.id.ll_delete, item.getStatus() == 0);
        //结束、调价：未取消且未结束
        helper.setGone(R.id.ll_finish, item.getIsCancel() == 0 && item.getIsFinishOrder() == 0);
        // This uses the same test as the finish button, so finish and adjust price always appear
        // together.
        helper.setGone(R.id.ll_adjustThePrice, item.getIsCancel() == 0 && item.getIsFinishOrder() == 0);
    }
}
