/*
 * Shows a grid of image URLs taken from the imageUrls extra, under a title from the title extra.
 * Tapping a tile opens ViewPagerActivity at that image. A missing or empty list shows the
 * placeholder layout instead. The BaseView callbacks do nothing.
 */
package com.lanvalor.wuCheHFD_shipper.image;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseView;

import java.util.ArrayList;

/**
 * 图片列表（装货图片 / 卸货图片），点击查看大图
 */
public class PictureViewActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_picture_view;
    }

    @Override
    protected void initView() {
        appBar(getIntent().getStringExtra("title"));
        final ArrayList<String> imageUrls = (ArrayList<String>) getIntent().getSerializableExtra("imageUrls");
        // Three tiles per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        ShowPictureAdapter showPictureAdapter = new ShowPictureAdapter(imageUrls);
        mRecyclerView.setAdapter(showPictureAdapter);
        showPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing the shared bundle first keeps keys from an earlier openActivity call
                // out of this one. imageList and page are the keys ViewPagerActivity reads.
                mBundle.clear();
                mBundle.putSerializable("imageList", imageUrls);
                mBundle.putInt("page", position);
                openActivity(ViewPagerActivity.class, mBundle);
            }
        });
        // Null and empty both show the placeholder; a list with at least one URL hides it.
        mLinearLayout.setVisibility(imageUrls == null || imageUrls.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void success(String t) {

    }

    @Override
    public void refresh(String t) {

    }

    @Override
    public void loadMore(String t) {

    }

    @Override
    public void failed(String errorMessage) {

    }

    @Override
    public void others(String t, int paramsType) {

    }
}
