// Stand-in part shared by the FlycoTabLayout tab views: a row of TextView tabs, one of them selected.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

class TabStrip extends LinearLayout {
    OnTabSelectListener mListener;
    int mCurrentTab;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int position) {
        mCurrentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            updateTab((TextView) getChildAt(i), i, i == position);
        }
    }

    void addTab(CharSequence title, boolean fill) {
        final int position = getChildCount();
        TextView tv = new TextView(getContext());
        tv.setText(title);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(20, 10, 20, 10);
        tv.setOnClickListener(v -> onTabClick(position));
        addView(tv, fill ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1) : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        updateTab(tv, position, position == mCurrentTab);
    }

    void onTabClick(int position) {
        if (position == mCurrentTab) {
            if (mListener != null) mListener.onTabReselect(position);
        } else {
            setCurrentTab(position);
            if (mListener != null) mListener.onTabSelect(position);
        }
    }

    /**
     * Text colours are fixed here, while the library reads the selected and unselected colours
     * from the tl_textSelectColor and tl_textUnselectColor layout attributes.
     */
    void updateTab(TextView tab, int position, boolean selected) {
        tab.setSelected(selected);
        tab.setTextColor(selected ? Color.parseColor("#2A82E4") : Color.DKGRAY);
    }
}
