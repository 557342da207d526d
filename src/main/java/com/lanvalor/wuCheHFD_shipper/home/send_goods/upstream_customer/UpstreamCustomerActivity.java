/*
 * Lists upstream customers matching the route, weight, distance and coal type that the launching
 * Intent supplied, page by page with pull-to-refresh, and returns the tapped record under the
 * extra data with result code 107. The first page is requested in initView; refresh and load-more
 * rebuild the same request with type 200, 201 or 202. An empty first page shows the placeholder
 * view.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods.upstream_customer;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 关联上游客户
 */
public class UpstreamCustomerActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    public static final int UPSTREAM_CUSTOMER_CODE = 107;

    private BasePresenterImpl mPresenter;
    private BaseQuickAdapter<UpstreamCustomerBean.RecordsBean, BaseViewHolder> mAdapter;
    /**
     * 1-based page counter shared by all three request kinds.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_upstream_customer;
    }

    @Override
    protected void initView() {
        appBar("关联上游客户");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        getData(200);
    }

    private void getData(int type) {
        mParams.clear();
        mParams.put("pageNum", page);
        // Filters are re-read from the launching Intent on each request, so every page uses the
        // same criteria; getStringExtra yields null for any extra the caller left out.
        mParams.put("shipperSubdivisionCode", getIntent().getStringExtra("shipperSubdivisionCode"));
        mParams.put("consigneeSubdivisionCode", getIntent().getStringExtra("consigneeSubdivisionCode"));
        mParams.put("weight", getIntent().getStringExtra("weight"));
        mParams.put("distance", getIntent().getStringExtra("distance"));
        mParams.put("coalType", getIntent().getStringExtra("coalType"));
        mPresenter.getData(UrlContent.UPSTREAM_CUSTOMER_URL, mParams, mHeaders, type);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Type 200 is sent instead of 201 until an adapter exists, for instance after a failed
        // first load.
        getData(mAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getData(202);
    }

    @Override
    public void success(String response) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        List<UpstreamCustomerBean.RecordsBean> records = JsonUtils.GsonToBean(response, UpstreamCustomerBean.class).getData().getRecords();
        mAdapter = new BaseQuickAdapter<UpstreamCustomerBean.RecordsBean, BaseViewHolder>(R.layout.item_select_address, records) {
            @Override
            protected void convert(BaseViewHolder helper, UpstreamCustomerBean.RecordsBean item) {
                // Row text is the customer name, four spaces, the total fee and 元, e.g. name A
                // with fee 350 shows "A    350元".
                helper.setText(R.id.tv_text, item.getUpstreamCustomerName() + "    " + item.getAllFee() + "元");
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The whole record is returned, not just its name, so the caller gets every field
                // the row came from.
                intent.putExtra("data", mAdapter.getData().get(position));
                setResult(UPSTREAM_CUSTOMER_CODE, intent);
                finish();
            }
        });
        // The placeholder is judged on the first page alone; load-more leaves it as is.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        // Fewer than 10 records, say 6, is taken as the final page and stops load-more.
        if (10 > records.size()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String response) {
        mSwipeRefreshLayout.setRefreshing(false);
        List<UpstreamCustomerBean.RecordsBean> records = JsonUtils.GsonToBean(response, UpstreamCustomerBean.class).getData().getRecords();
        mAdapter.setNewData(records);
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        if (10 > records.size()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String response) {
        List<UpstreamCustomerBean.RecordsBean> records = JsonUtils.GsonToBean(response, UpstreamCustomerBean.class).getData().getRecords();
        // Appends after the rows already shown; only a full page of 10 keeps load-more going.
        mAdapter.addData(records);
        if (10 > records.size()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String response) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        toastShow(response);
        // The page increment is undone only for a failed load-more, so retrying requests the same
        // page; a failed refresh keeps page at 1.
        if (mAdapter != null && mAdapter.isLoading()) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String response, int code) {
    }
}
