/*
 * Full-size image pager that reads a URL list and a start index from the imageList and page
 * extras. It builds one ImageView per page and shows a position label such as 2/5. The list must
 * be non-null, because both the page count and the label read its size.
 */
package com.lanvalor.wuCheHFD_shipper.image;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseView;

import java.util.ArrayList;

/**
 * 查看大图，左右滑动翻页
 */
public class ViewPagerActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.vp_viewPage)
    ViewPager mViewPager;
    @BindView(R.id.tv_page)
    TextView tv_page;

    /**
     * Read by the adapter and the page listener after initView returns.
     */
    private ArrayList<String> mImageList;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_view_pager;
    }

    @Override
    protected void initView() {
        appBar("查看图片");
        mImageList = (ArrayList<String>) getIntent().getSerializableExtra("imageList");
        int page = getIntent().getIntExtra("page", 0);

        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ViewPagerActivity.this);
                // Each page gets a new ImageView and destroyItem removes it, so only the pages the
                // pager keeps alive stay in the container.
                glide(mImageList.get(position), imageView, mOptions);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at zero, so position 2 of a 5-image list shows 3/5.
                tv_page.setText((position + 1) + "/" + mImageList.size());
            }
        });
        // The label is also set by hand below, because a start page of 0 is already current and no
        // page change is reported. For example, page 0 of 3 shows 1/3.
        mViewPager.setCurrentItem(page);
        tv_page.setText((page + 1) + "/" + mImageList.size());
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
