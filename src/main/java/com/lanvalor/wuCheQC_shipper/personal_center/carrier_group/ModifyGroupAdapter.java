/*
 * Binds group member records to item_modify_group rows. Each row shows a circular avatar loaded
 * through Glide, the driver name, rating stars and grade text, vehicle type and plate, load
 * status, and weight in tons, and taps on iv_delete go to the child-click listener.
 */
package com.lanvalor.wuCheQC_shipper.personal_center.carrier_group;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lanvalor.wuCheQC_shipper.MainActivity;
import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *  Class annotation：修改分组Adapter
 */

public class ModifyGroupAdapter extends BaseQuickAdapter<ModifyGroupBean.RecordsBean, BaseViewHolder> {
    public ModifyGroupAdapter(@Nullable List<ModifyGroupBean.RecordsBean> data) {
        super(R.layout.item_modify_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModifyGroupBean.RecordsBean item) {
        helper.addOnClickListener(R.id.iv_delete);
        Glide.with(mContext).load(item.getHeadImg()).apply(MainActivity.mCircleRequestOptions).into((ImageView) helper.getView(R.id.iv_headImg));
        helper.setText(R.id.tv_driverName, item.getDriverName());
        // An empty or null grade gives 0 stars; otherwise the string is parsed, so "4.5" becomes
        // 4.5f, while non-numeric text throws NumberFormatException.
        helper.setRating(R.id.rating_bar, TextUtils.isEmpty(item.getAvgBasicGrade()) ? 0 : Float.valueOf(item.getAvgBasicGrade()));
        helper.setText(R.id.tv_avgBasicGrade, item.getAvgBasicGrade());
        // getStringText turns null into "" so the line never shows the word null.
        helper.setText(R.id.tv_carInfo, "车型：" + WCBaseActivity.getStringText(item.getClassificationCodeName()) + "  " + WCBaseActivity.getStringText(item.getLicenseNumber()));
        helper.setText(R.id.tv_carState, item.getLoadStatusName());
        helper.setText(R.id.tv_load, item.getLoadWeight() + "吨");
    }
}
