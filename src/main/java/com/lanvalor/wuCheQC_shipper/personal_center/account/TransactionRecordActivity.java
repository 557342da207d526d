/*
 * Lists the user's transaction records page by page, with pull to refresh and load more at the end
 * of the list. The page field holds the page number last requested: the first load and a pull
 * reset it to 1, load more increments it before asking, and a failed load more takes it back. The
 * first response creates the adapter, and later ones either replace its data or append to it. A
 * page with fewer than 10 records marks the end of the list.
 */
package com.lanvalor.wuCheQC_shipper.personal_center.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class TransactionRecordActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    private BasePresenterImpl mPresenter;
    private TransactionRecordAdapter mTransactionRecordAdapter;
    /**
     * Starts at 1; each request sends it as pageNum.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_transaction_record;
    }

    @Override
    protected void initView() {
        appBar("交易记录");
        // The activity handles pulls here and, once the adapter exists, load-more requests.
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.TRANSACTION_RECORD_URL, mParams, mHeaders, 200);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        // Uses request code 200 while no adapter exists, as in initView, and 201 once one does;
        // refresh() calls setNewData on the adapter, so it needs one to exist.
        mPresenter.getData(UrlContent.TRANSACTION_RECORD_URL, mParams, mHeaders, mTransactionRecordAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before sending, so page names the page in flight; failed() undoes it.
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.TRANSACTION_RECORD_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String response) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        TransactionRecordBean bean = JsonUtils.GsonToBean(response, TransactionRecordBean.class);
        List<TransactionRecordBean.RecordsBean> recordsBeans = bean.getData().getRecords();
        // A fresh adapter replaces any earlier one and load more is wired to it here, so the list
        // starts from this page alone.
        mTransactionRecordAdapter = new TransactionRecordAdapter(recordsBeans);
        mRecyclerView.setAdapter(mTransactionRecordAdapter);
        mTransactionRecordAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The placeholder shows only when the page has no records.
        mLinearLayout.setVisibility(recordsBeans.isEmpty() ? View.VISIBLE : View.GONE);
        // Fewer than 10 records means this is the last page; for example, 7 records stops further
        // load-more requests. Exactly 10 leaves load more enabled, even if the next page turns out
        // empty.
        if (10 > recordsBeans.size()) {
            mTransactionRecordAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String response) {
        mSwipeRefreshLayout.setRefreshing(false);
        TransactionRecordBean bean = JsonUtils.GsonToBean(response, TransactionRecordBean.class);
        List<TransactionRecordBean.RecordsBean> recordsBeans = bean.getData().getRecords();
        mTransactionRecordAdapter.setNewData(recordsBeans);
        mLinearLayout.setVisibility(recordsBeans.isEmpty() ? View.VISIBLE : View.GONE);
        if (10 > recordsBeans.size()) {
            mTransactionRecordAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String response) {
        TransactionRecordBean bean = JsonUtils.GsonToBean(response, TransactionRecordBean.class);
        List<TransactionRecordBean.RecordsBean> recordsBeans = bean.getData().getRecords();
        // Appends the page; loadMoreComplete re-enables the loader for the next page, while
        // loadMoreEnd stops it.
        mTransactionRecordAdapter.addData(recordsBeans);
        if (10 > recordsBeans.size()) {
            mTransactionRecordAdapter.loadMoreEnd();
        } else {
            mTransactionRecordAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String response) {
        hideDialog();
        toastShow(response);
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load more rolls the page back. For example, a failure asking for page 3
        // returns page to 2, so the next attempt asks for 3 again. The null check covers a failure
        // before the first page arrived.
        if (mTransactionRecordAdapter != null && mTransactionRecordAdapter.isLoading()) {
            page--;
            mTransactionRecordAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String response, int code) {

    }
}
