/*
 * Base fragment that sends loading-dialog calls to the host activity, which must be a
 * BasesActivity or the cast throws. It also gives RecyclerViews a vertical linear layout built
 * with that activity.
 */
package com.lanvalor.wuCheHFD_shipper.x_base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.bases.BasesFragment;

/**
 * Description: 应用的 Fragment 基类，加载框用所在 Activity 的
 */
public abstract class WCBaseFragment extends BasesFragment {

    public void showDialog() {
        ((BasesActivity) mActivity).showDialog();
    }

    public void hideDialog() {
        ((BasesActivity) mActivity).hideDialog();
    }

    public void setRecycleViewLayoutManager(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }
}
