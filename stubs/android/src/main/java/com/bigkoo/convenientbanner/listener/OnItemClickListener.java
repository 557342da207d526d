// Stand-in for ConvenientBanner's OnItemClickListener: told which page was clicked.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
