/*
 * Shows the shipper's saved delivery addresses in a list and leads to the address editing screen.
 * initView titles the bar, gives the RecyclerView a layout manager and sets a
 * ShippingAddressAdapter over mListData. Two actions open CommonAddressActivity: the add-address
 * button, and the modify control inside a list row. The activity also carries the refresh and load
 * callbacks from BaseViewLoadingAndRefresh, typed to String messages.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.general_information.delivery_address;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.personal_center.general_information.shipping_address.CommonAddressActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.general_information.shipping_address.ShippingAddressAdapter;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;

public class DeliveryAddressActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Starts empty and is the list the adapter is built over in initView, so rows appear only for
     * entries held here.
     */
    private java.util.List<String> mListData = new java.util.ArrayList<>();

    @Override
    protected int getContentViewX() {
        return R.layout.activity_delivery_address;
    }

    @Override
    protected void initView() {
        appBar("常用发货地址");
        setRecycleViewLayoutManager(mRecyclerView);
        ShippingAddressAdapter shippingAddressAdapter = new ShippingAddressAdapter(mListData);
        mRecyclerView.setAdapter(shippingAddressAdapter);
        // Only the tv_modify child is handled; clicks on any other child view match no case and
        // are ignored.
        shippingAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_modify:
                        // The row position is not passed, so the opened screen receives no details
                        // of the tapped address.
                        openActivity(CommonAddressActivity.class);
                        break;
                }
            }
        });
    }


    /**
     * ButterKnife routes clicks on btn_addAddress to this method.
     */
    @OnClick({R.id.btn_addAddress})
    @Override
    public void onClick(View view) {
        // The base activity handles the click first, then this screen's own case runs.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_addAddress:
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
    public void success(String msg) {

    }

    @Override
    public void refresh(String msg) {

    }

    @Override
    public void loadMore(String msg) {

    }

    @Override
    public void failed(String msg) {

    }

    @Override
    public void others(String msg, int function) {

    }
}
