/*
 * Shows address strings in a RecyclerView through ShippingAddressAdapter. Both the modify control
 * on a row and the add button pass CommonAddressActivity to openActivity. The adapter is built
 * once in initView on the mListData list object. The BaseViewLoadingAndRefresh callbacks for
 * refresh, paging and results take String as their data type.
 */
package com.lanvalor.wuCheQC_shipper.personal_center.general_information.delivery_address;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.personal_center.general_information.shipping_address.CommonAddressActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.general_information.shipping_address.ShippingAddressAdapter;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;

/**
 * 常用发货地址
 */
public class DeliveryAddressActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    /**
     * Injected by ButterKnife from the ids in the layout that getContentViewX returns.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The backing list passed to the adapter in initView; it starts empty, so with no entries
     * added the RecyclerView has no rows.
     */
    private java.util.List<String> mListData = new java.util.ArrayList<>();

    @Override
    protected int getContentViewX() {
        return R.layout.activity_delivery_address;
    }

    @Override
    protected void initView() {
        appBar("常用发货地址");

        // The layout manager is set before the adapter, because a RecyclerView with no layout
        // manager lays out no items.
        setRecycleViewLayoutManager(mRecyclerView);

        ShippingAddressAdapter mAdapter = new ShippingAddressAdapter(mListData);
        mRecyclerView.setAdapter(mAdapter);

        // A child-click listener rather than an item-click one, so only taps on clickable child
        // views of a row arrive here. The position is ignored, so every row's modify control opens
        // the same screen.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only tv_modify is handled, and any other child id does nothing.
                switch (view.getId()) {
                    case R.id.tv_modify:
                        // 修改
                        openActivity(CommonAddressActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Opens the same CommonAddressActivity as the modify control, and no extra data is passed in
     * either case.
     */
    @OnClick({ R.id.btn_addAddress })
    public void onClick(View v) {
        // The base class handler runs first, as on the general information screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_addAddress:
                // 新增地址
                openActivity(CommonAddressActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {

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
    public void failed(String msg) {

    }

    @Override
    public void others(String msg, int code) {

    }
}
