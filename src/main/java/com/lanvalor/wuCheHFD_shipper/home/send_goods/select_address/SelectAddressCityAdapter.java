/*
 * Lists city names for one province. It keeps a selected position that convert compares with each
 * row's adapter position, showing that row in blue and the rest in black. notify(-1) clears the
 * highlight when a new province is chosen.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods.select_address;

import android.support.annotation.Nullable;

import com.lanvalor.wuCheHFD_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectAddressCityAdapter extends BaseQuickAdapter<SelectAddressBean.RecordsBean, BaseViewHolder> {

    /**
     * The highlighted row index; -1 means none.
     */
    private int position = -1;

    public SelectAddressCityAdapter(@Nullable List<SelectAddressBean.RecordsBean> data) {
        super(R.layout.item_select_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectAddressBean.RecordsBean item) {

        helper.setText(R.id.tv_text, item.getCityName());
        helper.setTextColor(R.id.tv_text,
                helper.getAdapterPosition() == position ? mContext.getResources().getColor(R.color.x_blue) :
                        mContext.getResources().getColor(R.color.x_black));
    }

    public void notify(int position) {
        this.position = position;
        // A full refresh is needed because both the previous and the new selected rows change
        // color.
        notifyDataSetChanged();
    }
}
