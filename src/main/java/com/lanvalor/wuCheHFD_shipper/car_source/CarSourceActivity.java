/*
 * Shows a paged list of car-source records from CAR_SOURCE_URL for the fixed branch code, asking
 * for ten per page, with pull-to-refresh and scroll-to-load-more. The int passed to getData marks
 * the request kind. 200 is used while no adapter exists, 201 once one does, and 202 for load-more.
 * This matches success creating the adapter, refresh only replacing its rows and loadMore
 * appending. The page field is the shared cursor: refresh resets it to 1, load-more raises it, and
 * a failed load-more winds it back.
 */
package com.lanvalor.wuCheHFD_shipper.car_source;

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
 * 车源
 */
public class CarSourceActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    private BasePresenterImpl mPresenter;
    private CarSourceAdapter mCarSourceAdapter;
    /**
     * Page number for the next request; it starts at 1 and is the only paging state this screen
     * keeps.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_car_source;
    }

    @Override
    protected void initView() {
        appBar("车源");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The loading dialog is shown only for this first load; success and failed hide it, while
        // refresh never touches it.
        showDialog();
        mParams.clear();
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        mParams.put("pageNum", page);
        mParams.put("pageSize", 10);
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, 200);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        mParams.put("pageNum", page);
        mParams.put("pageSize", 10);
        // Falls back to code 200 while mCarSourceAdapter is still null, for example when a pull
        // happens before the first reply, so success builds the adapter instead of refresh calling
        // setNewData on null.
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, mCarSourceAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request and failed lowers it again. For example, page 2
        // becomes 3, the call fails, page returns to 2, and the next scroll asks for 3 again.
        page++;
        mParams.clear();
        mParams.put("branchCode", UrlContent.BRANCH_CODE);
        mParams.put("pageNum", page);
        mParams.put("pageSize", 10);
        mPresenter.getData(UrlContent.CAR_SOURCE_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String response) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        CarSourceBean bean = JsonUtils.GsonToBean(response, CarSourceBean.class);
        List<CarSourceBean.RecordsBean> records = bean.getData().getRecords();
        // Each success builds a fresh adapter, which is why the load-more listener is attached
        // again right after.
        mCarSourceAdapter = new CarSourceAdapter(records);
        mRecyclerView.setAdapter(mCarSourceAdapter);
        mCarSourceAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        // A page shorter than the requested 10 is taken as the last one. With 7 records load-more
        // stops for good; with exactly 10 it stays available.
        if (10 > records.size()) {
            mCarSourceAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String response) {
        mSwipeRefreshLayout.setRefreshing(false);
        CarSourceBean bean = JsonUtils.GsonToBean(response, CarSourceBean.class);
        List<CarSourceBean.RecordsBean> records = bean.getData().getRecords();
        mCarSourceAdapter.setNewData(records);
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        if (10 > records.size()) {
            mCarSourceAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String response) {
        CarSourceBean bean = JsonUtils.GsonToBean(response, CarSourceBean.class);
        List<CarSourceBean.RecordsBean> records = bean.getData().getRecords();
        // Appends after the existing rows; loadMoreComplete re-arms the trigger only when a full
        // page of 10 arrived, otherwise loadMoreEnd stops it.
        mCarSourceAdapter.addData(records);
        if (10 > records.size()) {
            mCarSourceAdapter.loadMoreEnd();
        } else {
            mCarSourceAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String response) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        toastShow(response);
        // isLoading tells a failed load-more apart from a failed first load or refresh, so only
        // the load-more case rolls page back.
        if (mCarSourceAdapter != null && mCarSourceAdapter.isLoading()) {
            page--;
            mCarSourceAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String response, int code) {

    }
}
