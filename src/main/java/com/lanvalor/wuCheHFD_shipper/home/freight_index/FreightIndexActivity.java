/*
 * Shows paged freight-index records from FREIGHT_INDEX_URL with pull-to-refresh and load-more. The
 * first response creates FreightIndexAdapter in success. Later pulls replace its rows in refresh,
 * and scrolls append them in loadMore. The int passed to getData (200, 201 or 202) chooses which
 * of these a request is for. Only pageNum is sent, while success, refresh and loadMore all treat
 * fewer than 10 records as the last page.
 */
package com.lanvalor.wuCheHFD_shipper.home.freight_index;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 货运指数动态
 */
public class FreightIndexActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    private BasePresenterImpl mPresenter;
    private FreightIndexAdapter mFreightIndexAdapter;
    /**
     * Page cursor shared by the three request paths; reset to 1 by refresh, raised by load-more,
     * lowered by a failed load-more.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_freight_index;
    }

    @Override
    protected void initView() {
        appBar("货运指数动态");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The dialog is shown only for this first load and closed by success or failed; pulls
        // never show it.
        showDialog();
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.FREIGHT_INDEX_URL, mParams, mHeaders, 200);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        // Uses 200 while the adapter is still null, for example on a pull before the first reply,
        // so success builds the adapter instead of refresh calling setNewData on null.
        mPresenter.getData(UrlContent.FREIGHT_INDEX_URL, mParams, mHeaders, mFreightIndexAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised first and restored in failed. For example, page 2 becomes 3, the call fails, and
        // page goes back to 2.
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.FREIGHT_INDEX_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String response) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        FreightIndexBean bean = JsonUtils.GsonToBean(response, FreightIndexBean.class);
        List<FreightIndexBean.RecordsBean> records = bean.getData().getRecords();
        // Each success replaces the adapter, so the load-more listener is attached again to the
        // new one.
        mFreightIndexAdapter = new FreightIndexAdapter(records);
        mRecyclerView.setAdapter(mFreightIndexAdapter);
        mFreightIndexAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        // Nine records or fewer end paging; exactly 10 keeps load-more available.
        if (10 > records.size()) {
            mFreightIndexAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String response) {
        mSwipeRefreshLayout.setRefreshing(false);
        FreightIndexBean bean = JsonUtils.GsonToBean(response, FreightIndexBean.class);
        List<FreightIndexBean.RecordsBean> records = bean.getData().getRecords();
        mFreightIndexAdapter.setNewData(records);
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        if (10 > records.size()) {
            mFreightIndexAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String response) {
        FreightIndexBean bean = JsonUtils.GsonToBean(response, FreightIndexBean.class);
        List<FreightIndexBean.RecordsBean> records = bean.getData().getRecords();
        // loadMoreComplete re-arms the trigger only after a full page; a short page calls
        // loadMoreEnd instead.
        mFreightIndexAdapter.addData(records);
        if (10 > records.size()) {
            mFreightIndexAdapter.loadMoreEnd();
        } else {
            mFreightIndexAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String response) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        toastShow(response);
        // isLoading is true only during a load-more, so a failed first load or refresh leaves page
        // unchanged.
        if (mFreightIndexAdapter != null && mFreightIndexAdapter.isLoading()) {
            page--;
            mFreightIndexAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String response, int code) {

    }
}
