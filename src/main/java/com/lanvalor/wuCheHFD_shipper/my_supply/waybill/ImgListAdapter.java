/*
 * Renders each string of the upload grid in one of two ways: as a loaded image with a delete
 * button, or, for an empty string while mShowDelete is false, as an add cell with a camera icon.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lanvalor.wuCheHFD_shipper.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 上传图片列表，最多9张；不满9张时最后一格（空字符串）是添加按钮
 */
public class ImgListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    //为 true 时已满9张，没有添加按钮，每格都可删除
    private boolean mShowDelete;

    public ImgListAdapter(@Nullable List<String> data) {
        super(R.layout.item_img_list, data);
    }

    public void setShowDelete(boolean showDelete) {
        mShowDelete = showDelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Registering iv_delete sends its taps to the item-child click listener of the hosting
        // screen.
        helper.addOnClickListener(R.id.iv_delete);
        boolean image = mShowDelete || !TextUtils.isEmpty(item);
        helper.setGone(R.id.iv_delete, image);
        helper.setGone(R.id.tv_add, !image);
        ImageView iv_image = helper.getView(R.id.iv_image);
        if (image) {
            Glide.with(mContext).load(item).into(iv_image);
        } else {
            // Clearing first cancels any Glide load still pending on this recycled view, so an
            // earlier image cannot later replace the camera icon.
            Glide.with(mContext).clear(iv_image);
            iv_image.setImageResource(R.mipmap.xiangji);
        }
    }
}
