/*
 * Placeholder fragment whose whole view is a TextView showing the title passed to getInstance;
 * each onCreateView builds a new TextView.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 分类标签的占位页面，列表在 ViewPager 下面
 */
public class SimpleCardFragment extends Fragment {
    /**
     * Private and set only by getInstance, so a fragment made through the default constructor
     * keeps it null and shows empty text.
     */
    private String mTitle;

    public static SimpleCardFragment getInstance(String title) {
        SimpleCardFragment fragment = new SimpleCardFragment();
        fragment.mTitle = title;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getActivity());
        textView.setText(mTitle);
        return textView;
    }
}
