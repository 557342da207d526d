/*
 * Binds each address string in the list to one item_shipping_address row. It puts the string into
 * tv_address and routes taps on the row's tv_modify view to the adapter's child-click listener.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.general_information.shipping_address;

import android.support.annotation.Nullable;

import com.lanvalor.wuCheHFD_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 常用发货地址Adapter
 */
public class ShippingAddressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShippingAddressAdapter(@Nullable List<String> data) {
        super(R.layout.item_shipping_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.tv_modify);
        helper.setText(R.id.tv_address, item);
    }
}
