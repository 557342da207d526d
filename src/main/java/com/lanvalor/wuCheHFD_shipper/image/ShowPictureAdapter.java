/*
 * Read-only grid adapter in which each item is an image URL that Glide loads into the iv_image
 * view of an item_show_picture row.
 */
package com.lanvalor.wuCheHFD_shipper.image;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.lanvalor.wuCheHFD_shipper.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 图片展示（只读）
 */
public class ShowPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShowPictureAdapter(@Nullable List<String> data) {
        super(R.layout.item_show_picture, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Glide.with on the adapter's context ties each load to that context's lifecycle.
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv_image));
    }
}
