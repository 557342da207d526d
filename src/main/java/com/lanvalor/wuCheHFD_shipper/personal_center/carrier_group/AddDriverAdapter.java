/*
 * Shows driver records as rows of name, phone and vehicle license, each with a checkbox image that
 * is ticked when the row's party code appears in the comma-separated mSelect string. Taps on the
 * checkbox are reported as child clicks to whatever listens on the adapter.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.carrier_group;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.designated_driver.DriverBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

/**
 *  Class annotation：选择司机Adapter（多选）
 */

public class AddDriverAdapter extends BaseQuickAdapter<DriverBean.RecordsBean, BaseViewHolder> {
    //已选司机编号，逗号分隔
    private String mSelect = "";

    public AddDriverAdapter(@Nullable List<DriverBean.RecordsBean> data) {
        super(R.layout.item_add_driver, data);
    }

    public void setSelect(String select) {
        // Null is stored as an empty string so convert can always split it.
        mSelect = select == null ? "" : select;
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverBean.RecordsBean item) {
        helper.addOnClickListener(R.id.iv_select);
        // The selected flag is recomputed from mSelect on every bind. For example, mSelect "A1,B2"
        // with party code "B2" gives "1", and with code "C3" gives "0".
        item.setSelect(Arrays.asList(mSelect.split(",")).contains(item.getPartyCode()) ? "1" : "0");
        ((ImageView) helper.getView(R.id.iv_select)).setImageResource(item.getSelect().equals("1")
                ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getPhone());
        helper.setText(R.id.tv_vehicleLicense, item.getVehicleLicense());
    }
}
