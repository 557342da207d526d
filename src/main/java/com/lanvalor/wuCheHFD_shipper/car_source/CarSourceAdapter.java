/*
 * Binds car-source records to rows of item_car_source. The base adapter inflates that layout for
 * each row and calls convert with the row's record, which copies departure and destination into
 * two text views exactly as received.
 */
package com.lanvalor.wuCheHFD_shipper.car_source;

import android.support.annotation.Nullable;

import com.lanvalor.wuCheHFD_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarSourceAdapter extends BaseQuickAdapter<CarSourceBean.RecordsBean, BaseViewHolder> {

    public CarSourceAdapter(@Nullable List<CarSourceBean.RecordsBean> data) {
        super(R.layout.item_car_source, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSourceBean.RecordsBean item) {
        helper.setText(R.id.tv_departure, item.getDeparture());
        helper.setText(R.id.tv_destination, item.getDestination());
    }
}
