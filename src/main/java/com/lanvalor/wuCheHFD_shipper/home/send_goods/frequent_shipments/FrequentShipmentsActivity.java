/*
 * Shows a paged, pull-to-refresh list of supply orders filtered by isOftenOrder and isCancel and,
 * when one is tapped, returns that record to the caller under the extra bean with result code 124.
 * The first page loads as soon as the view is set up; refresh and load-more reuse one request
 * builder, told apart by the type code 200, 201 or 202. A placeholder view appears whenever the
 * first page is empty.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods.frequent_shipments;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.my_supply.SupplyBean;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class FrequentShipmentsActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    public static final int FREQUENT_SHIPMENTS_CODE = 124;

    private BasePresenterImpl mPresenter;
    private FrequentShipmentsAdapter   mFrequentShipmentsAdapter;

    /**
     * 1-based page number; refresh resets it and a failed load-more undoes its increment.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_frequent_shipments;
    }

    @Override
    protected void initView() {
        appBar("常发货源");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        showDialog();
        refreshData(200);
    }

    private void refreshData(int type) {
        // The inherited parameter map is cleared first so keys from another request do not leak
        // in.
        mParams.clear();
        mParams.put("pageNum", page);
        // Page size 10 matches the fewer-than-10 tests below that mark the last page.
        mParams.put("pageSize", 10);
        // The fixed filters isOftenOrder=1 and isCancel=0 are sent with every page.
        mParams.put("isOftenOrder", 1);
        mParams.put("isCancel", 0);
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL, mParams, mHeaders, type);
    }

    @Override
    public void onRefresh() {
        page = 1;
        refreshData(mFrequentShipmentsAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        refreshData(202);
    }

    @Override
    public void success(String json) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);

        SupplyBean supplyBean = JsonUtils.GsonToBean(json, SupplyBean.class);

        List<SupplyBean.RecordsBean> records = supplyBean.getData().getRecords();

        // A new adapter is built on each successful first load, replacing any earlier one together
        // with its listeners.
        mFrequentShipmentsAdapter = new FrequentShipmentsAdapter(records);
        mRecyclerView.setAdapter(mFrequentShipmentsAdapter);
        mFrequentShipmentsAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mFrequentShipmentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<SupplyBean.RecordsBean> data;
                // Rows are read from the adapter passed in, so the record matches what is on
                // screen after refreshes and appends.
                data = adapter.getData();

                SupplyBean.RecordsBean recordsBean = data.get(position);
                Intent intent = new Intent();
                intent.putExtra("bean", recordsBean);
                setResult(FREQUENT_SHIPMENTS_CODE, intent);
                finish();
            }
        });

        // For example a first page of 4 records ends load-more and leaves no further page
        // requests.
        if (10 > records.size()) {
            mFrequentShipmentsAdapter.loadMoreEnd();
        }

        // Only the first page decides the placeholder; appended pages never touch it.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String json) {
        mSwipeRefreshLayout.setRefreshing(false);

        SupplyBean supplyBean = JsonUtils.GsonToBean(json, SupplyBean.class);

        List<SupplyBean.RecordsBean> records = supplyBean.getData().getRecords();

        mFrequentShipmentsAdapter.setNewData(records);
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        if (10 > records.size()) {
            mFrequentShipmentsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String json) {
        SupplyBean supplyBean = JsonUtils.GsonToBean(json, SupplyBean.class);

        List<SupplyBean.RecordsBean> records = supplyBean.getData().getRecords();

        // New rows go after those already shown; a page of exactly 10 keeps load-more open, so an
        // empty next page is still requested and then ends it.
        mFrequentShipmentsAdapter.addData(records);
        if (10 > records.size()) {
            mFrequentShipmentsAdapter.loadMoreEnd();
        } else {
            mFrequentShipmentsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String message) {
        hideDialog();
        toastShow(message);
        mSwipeRefreshLayout.setRefreshing(false);
        // Rollback applies only while a load-more is running, e.g. page 3 failing returns page to
        // 2.
        if (mFrequentShipmentsAdapter != null && mFrequentShipmentsAdapter.isLoading()) {
            page--;
            mFrequentShipmentsAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String message, int code) {

    }
}
