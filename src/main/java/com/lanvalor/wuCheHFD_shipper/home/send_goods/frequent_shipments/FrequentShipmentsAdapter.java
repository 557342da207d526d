/*
 * Binds one shipment-source row. It fills in the order number, the cargo summary and both
 * addresses, then uses the item's cancel, status, weight, count and bid fields to decide which
 * action layouts appear; setGone shows a view when its condition is true and hides it otherwise.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods.frequent_shipments;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.my_supply.SupplyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FrequentShipmentsAdapter extends BaseQuickAdapter<SupplyBean.RecordsBean, BaseViewHolder> {
    public FrequentShipmentsAdapter(@Nullable List<SupplyBean.RecordsBean> data) {
        super(R.layout.item_frequent_shipments, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplyBean.RecordsBean item) {

        helper.setText(R.id.tv_orderNumber, "货源单号：" + item.getMainOrderNumber());
        helper.setText(R.id.tv_cargoInfo, item.getCoalTypeName() + "  " + item.getCoalPrice() + "元/" + item.getCoalUnitName()
                + "  " + item.getWeight() + item.getCoalUnitName() + "  " + (TextUtils.isEmpty(item.getPushVehicleUse()) ? "" : item.getPushVehicleUse()));
        helper.setText(R.id.tv_shipperAddress, item.getShipperAddress() + item.getShipperDetailAddress());
        helper.setText(R.id.tv_consigneeAddress, item.getConsigneeAddress() + item.getConsigneeDetailAddress());

        // An empty bid count counts as 0, and a non-numeric string makes Double.valueOf throw. The
        // value is cut to an int for the label, so "3" shows as 竞价(3).
        double bidCount = TextUtils.isEmpty(item.getBidCount()) ? 0 : Double.valueOf(item.getBidCount());
        helper.setGone(R.id.ll_quoteLayout, item.getIsCancel() == 0 && item.getIsQuote() == 1 && bidCount > 0);
        helper.setText(R.id.tv_quote, "竞价(" + (int) bidCount + ")");

        //是否显示修改
        helper.setGone(R.id.ll_modify, item.getIsCancel() == 0 && item.getStatus() == 0 && bidCount <= 0);
        // && binds tighter than ||, so this reads: not cancelled, lastWeight above 0, and either
        // no unreceived items or both lastCoalNumber and the unreceived count above 0.
        helper.setGone(R.id.ll_pause, item.getIsCancel() == 0 && item.getLastWeight() > 0 && (item.getLastCoalNumber() > 0
                && item.getNotReceivedCount() > 0 || item.getNotReceivedCount() == 0));
        helper.setGone(R.id.ll_refresh, item.getIsCancel() == 1);
        helper.setGone(R.id.ll_delete, item.getStatus() == 0);
        helper.setGone(R.id.ll_adjustThePrice, item.getIsCancel() == 0 && item.getIsFinishOrder() == 0);

    }
}
