/*
 * Shows the account's transaction records as a paged list with pull-to-refresh and load-more.
 * initView() requests page 1, success() builds the adapter and hooks load-more to it, onRefresh()
 * asks for page 1 again, and onLoadMoreRequested() asks for the next page. The page counter and
 * the adapter are state shared across these calls. A page holding fewer than 10 records is treated
 * as the last one.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.account;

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
 * 交易记录
 */
public class TransactionRecordActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    private BasePresenterImpl mPresenter;
    private TransactionRecordAdapter mTransactionRecordAdapter;
    /**
     * Number of the last requested page, starting at 1; load-more raises it before asking and
     * failed() steps it back.
     */
    private int page = 1;

    //控件
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_transaction_record;
    }

    @Override
    protected void initView() {
        appBar("交易记录");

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
        // Uses the first-load tag 200 until an adapter exists, then 201; refresh() calls
        // setNewData() on the adapter, so it needs one to exist.
        mPresenter.getData(UrlContent.TRANSACTION_RECORD_URL, mParams, mHeaders, mTransactionRecordAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.TRANSACTION_RECORD_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        TransactionRecordBean transactionRecordBean = JsonUtils.GsonToBean(result, TransactionRecordBean.class);
        List<TransactionRecordBean.RecordsBean> records = transactionRecordBean.getData().getRecords();
        // Each call builds a fresh adapter and rebinds the load-more listener to it.
        mTransactionRecordAdapter = new TransactionRecordAdapter(records);
        mRecyclerView.setAdapter(mTransactionRecordAdapter);
        mTransactionRecordAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        // Fewer than 10 records means there is no further page, so load-more is ended; for
        // example, 7 records stop paging at once.
        if (10 > records.size()) {
            mTransactionRecordAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String result) {
        mSwipeRefreshLayout.setRefreshing(false);
        TransactionRecordBean transactionRecordBean = JsonUtils.GsonToBean(result, TransactionRecordBean.class);
        List<TransactionRecordBean.RecordsBean> records = transactionRecordBean.getData().getRecords();
        mTransactionRecordAdapter.setNewData(records);

        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        if (10 > records.size()) {
            mTransactionRecordAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String result) {
        TransactionRecordBean transactionRecordBean = JsonUtils.GsonToBean(result, TransactionRecordBean.class);
        List<TransactionRecordBean.RecordsBean> records = transactionRecordBean.getData().getRecords();
        mTransactionRecordAdapter.addData(records);

        if (10 > records.size()) {
            mTransactionRecordAdapter.loadMoreEnd();
        } else {
            // A full page of 10 re-arms load-more for the next page.
            mTransactionRecordAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String message) {
        hideDialog();
        toastShow(message);
        mSwipeRefreshLayout.setRefreshing(false);
        // Only an interrupted load-more rolls the page back: if page 3 fails, page returns to 2,
        // so the retry asks for 3 again.
        if (mTransactionRecordAdapter != null && mTransactionRecordAdapter.isLoading()) {
            page--;
            mTransactionRecordAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String result, int code) {
    }
}
