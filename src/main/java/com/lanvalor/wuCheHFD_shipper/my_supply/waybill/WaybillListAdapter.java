/*
 * Binds one waybill record to one list row. It registers child-click listeners on every action
 * area and on the phone icon, so the host hears them through the adapter's item-child click
 * callback, keyed by view id. It sets a status label from codes 1 to 5 and loads the driver's
 * avatar through Glide with the shared circle options from MainActivity. It then fills the text
 * fields and decides the visibility of each action area from the record's status, its per-record
 * flags and two global switches in UrlContent.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lanvalor.wuCheHFD_shipper.MainActivity;
import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WaybillListAdapter extends BaseQuickAdapter<WaybillListBean.RecordsBean, BaseViewHolder> {

    /**
     * The row layout is fixed to item_waybill_list, and the data list is annotated as nullable.
     */
    public WaybillListAdapter(@Nullable List<WaybillListBean.RecordsBean> data) {
        super(R.layout.item_waybill_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaybillListBean.RecordsBean item) {
        // Listeners are registered on every bind because rows are recycled. The visibility of
        // ll_loading, ll_unload and ll_transferOrder is never changed here, so those areas keep
        // their layout state.
        helper.addOnClickListener(R.id.ll_loading)
                .addOnClickListener(R.id.ll_loadConfirm)
                .addOnClickListener(R.id.ll_cancel)
                .addOnClickListener(R.id.ll_cancelConfirm)
                .addOnClickListener(R.id.ll_unload)
                .addOnClickListener(R.id.ll_unloadConfirm)
                .addOnClickListener(R.id.ll_reload)
                .addOnClickListener(R.id.ll_reUnload)
                .addOnClickListener(R.id.ll_accounting)
                .addOnClickListener(R.id.ll_invoicing)
                .addOnClickListener(R.id.ll_applyForPayment)
                .addOnClickListener(R.id.ll_evaluation)
                .addOnClickListener(R.id.ll_viewReviews)
                .addOnClickListener(R.id.ll_complaint)
                .addOnClickListener(R.id.ll_complaintRecord)
                .addOnClickListener(R.id.ll_transferOrder)
                .addOnClickListener(R.id.iv_phone);
        // 1：已接单，2：已装货，3：已卸货，4：已结算，5：已打款
        if (item.getStatus() == 1) {
            // A status outside 1 to 5 leaves tv_status untouched, so a recycled row would keep the
            // previous record's label.
            helper.setText(R.id.tv_status, "已接单");
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.tv_status, "已装货");
        } else if (item.getStatus() == 3) {
            helper.setText(R.id.tv_status, "已卸货");
        } else if (item.getStatus() == 4) {
            helper.setText(R.id.tv_status, "已结算");
        } else if (item.getStatus() == 5) {
            helper.setText(R.id.tv_status, "已打款");
        }
        Glide.with(mContext).
                load(item.getDriverHeadImg()).
                apply(MainActivity.mCircleRequestOptions).
                into((ImageView) helper.getView(R.id.iv_headImg));
        helper.setText(R.id.tv_orderNumber, item.getOrderCode());
        helper.setText(R.id.tv_driverName, item.getDriverName());
        // A null or empty average becomes 0. Otherwise the string is parsed, so "4.5" gives 4.5
        // stars and the score text "4.5", while an empty value shows "0.0".
        float driverAverage = TextUtils.isEmpty(item.getDriverAverage()) ? 0 : Float.valueOf(item.getDriverAverage());
        helper.setRating(R.id.rating_bar, driverAverage);
        helper.setText(R.id.tv_driverScore, driverAverage + "");
        helper.setText(R.id.tv_driverHistoryCount, item.getDriverHistoryCount());
        helper.setText(R.id.tv_carNumber, item.getVehicleLicense());
        // Quantity and unit name are joined with no separator, so "30" and "t" display as "30t".
        helper.setText(R.id.tv_loadWeight, item.getLoadQuantity() + item.getCoalUnitName());
        helper.setText(R.id.tv_price, item.getPrice() + "元/" + item.getCoalUnitName());
        //接单
        helper.setGone(R.id.ll_cancel, (item.getStatus() == 1) && (item.getIsCancel() == 0));
        helper.setGone(R.id.ll_cancelConfirm, (item.getStatus() == 1) && (item.getIsCancel() == 1));
        //装货
        helper.setGone(R.id.ll_loadConfirm, (item.getStatus() == 2) && (item.getIsLoadingConfirm() == 0));
        //卸货
        helper.setGone(R.id.ll_unloadConfirm, (item.getStatus() == 3) && (item.getIsUnloadingConfirm() == 0));
        // Reload appears for status 2 or 3 and re-unload only for status 3, and both need
        // SECOND_UPLOAD_DETAIL == 1.
        helper.setGone(R.id.ll_reload, (item.getStatus() == 2 || item.getStatus() == 3) && UrlContent.SECOND_UPLOAD_DETAIL == 1);
        helper.setGone(R.id.ll_reUnload, item.getStatus() == 3 && UrlContent.SECOND_UPLOAD_DETAIL == 1);
        // Accounting needs all three conditions: status 3, unloading already confirmed, and the
        // INDEPENDENT_CHECKOUT switch equal to the string "1".
        helper.setGone(R.id.ll_accounting, (item.getStatus() == 3) && (item.getIsUnloadingConfirm() == 1) && UrlContent.INDEPENDENT_CHECKOUT.equals("1"));
        //打款
        helper.setGone(R.id.ll_invoicing, (item.getStatus() == 5) && (item.getInvoiceStatus() == 0));
        //结算
        helper.setGone(R.id.ll_applyForPayment, (item.getStatus() == 4) && (item.getApplyStatus() == 0 || item.getApplyStatus() == 2));
        //评价
        helper.setGone(R.id.ll_evaluation, (item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5) && (item.getIsShipmentComment() == 0));
        // For statuses 3 to 5 exactly one of evaluate or view-reviews shows, chosen by
        // isShipmentComment 0 or 1; other values hide both.
        helper.setGone(R.id.ll_viewReviews, (item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5) && (item.getIsShipmentComment() == 1));
        //投诉
        helper.setGone(R.id.ll_complaint, (item.getStatus() == 1 || item.getStatus() == 2 || item.getStatus() == 3 || item.getStatus() == 4));
        // Complaint appears for statuses 1 to 4, while the complaint record also covers 5, so a
        // status-5 row offers only the record.
        helper.setGone(R.id.ll_complaintRecord, (item.getStatus() == 1 || item.getStatus() == 2 || item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5));
    }
}
