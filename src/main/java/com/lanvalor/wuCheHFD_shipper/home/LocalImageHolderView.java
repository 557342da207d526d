/*
 * Fills one banner page: initView finds iv_image, and each updateUI call has Glide load the given
 * URL string into that image view. updateUI relies on initView having already set mImageView.
 */
package com.lanvalor.wuCheHFD_shipper.home;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.lanvalor.wuCheHFD_shipper.R;

/**
 * 轮播图的一页
 */
public class LocalImageHolderView extends Holder<String> {
    private ImageView mImageView;

    public LocalImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        mImageView = itemView.findViewById(R.id.iv_image);
    }

    @Override
    public void updateUI(String url) {
        Glide.with(mImageView).load(url).into(mImageView);
    }
}
