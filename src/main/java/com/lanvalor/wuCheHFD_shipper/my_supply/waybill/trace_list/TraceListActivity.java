/*
 * Shows a read-only list of transport trace entries for a waybill, with nothing fetched from the
 * network. initView reads the whole list from the launching Intent under the key "traceList". It
 * binds each entry's content and time into one item row. It shows the default placeholder layout
 * instead when that list is missing or empty.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.trace_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillInfoBean;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xu.xbase.bases.BaseView;

import java.util.ArrayList;

/**
 * 运输轨迹，数据由运单详情传入
 */
public class TraceListActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_trace_list;
    }

    @Override
    protected void initView() {
        appBar("运输轨迹");
        setRecycleViewLayoutManager(mRecyclerView);
        // The caller must put an ArrayList of OrderTraceListBean under "traceList".
        // getSerializableExtra returns null when the key is absent, and a value that is not an
        // ArrayList fails right here with a ClassCastException.
        ArrayList<WaybillInfoBean.OrderTraceListBean> traceList = (ArrayList<WaybillInfoBean.OrderTraceListBean>) getIntent().getSerializableExtra("traceList");
        mRecyclerView.setAdapter(new BaseQuickAdapter<WaybillInfoBean.OrderTraceListBean, BaseViewHolder>(R.layout.item_trace_list, traceList) {
            @Override
            protected void convert(BaseViewHolder helper, WaybillInfoBean.OrderTraceListBean item) {
                helper.setText(R.id.tv_content, item.getContent());
                helper.setText(R.id.tv_time, item.getTime());
            }
        });
        // Runs after the adapter is attached. With a null or empty list the RecyclerView has no
        // rows and default_img is shown; otherwise GONE takes the placeholder out of the layout
        // entirely.
        mLinearLayout.setVisibility(traceList == null || traceList.isEmpty() ? View.VISIBLE : View.GONE);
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
