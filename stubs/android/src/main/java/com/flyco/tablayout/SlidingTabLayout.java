// Stand-in for FlycoTabLayout's SlidingTabLayout: a scrolling row of tabs bound to a ViewPager, with count badges.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {
    private final TabStrip mTabStrip;
    private ViewPager mViewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mTabStrip = new TabStrip(context, null) {
            @Override
            void onTabClick(int position) {
                if (mViewPager.getCurrentItem() != position) {
                    mViewPager.setCurrentItem(position);
                    if (mListener != null) mListener.onTabSelect(position);
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            }
        };
        addView(mTabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        mTabStrip.removeAllViews();
        mTabStrip.mCurrentTab = viewPager.getCurrentItem();
        for (int i = 0; i < adapter.getCount(); i++) {
            mTabStrip.addTab(adapter.getPageTitle(i), false);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTabStrip.setCurrentTab(position);
                smoothScrollTo(mTabStrip.getChildAt(position).getLeft(), 0);
            }
        });
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mTabStrip.setOnTabSelectListener(listener);
    }

    /**
     * Appends the number in red to the tab's title text. SlidingTabLayout instead shows a separate
     * badge over the tab.
     */
    public void showMsg(int position, int num) {
        String title = mViewPager.getAdapter().getPageTitle(position) + " ";
        SpannableString text = new SpannableString(title + num);
        text.setSpan(new ForegroundColorSpan(Color.RED), title.length(), text.length(), 0);
        ((TextView) mTabStrip.getChildAt(position)).setText(text);
    }

    public void hideMsg(int position) {
        ((TextView) mTabStrip.getChildAt(position)).setText(mViewPager.getAdapter().getPageTitle(position));
    }

    /**
     * Does nothing here; in SlidingTabLayout it moves the badge.
     */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
    }
}
