/*
 * Shows a searchable, paged list of contracts of contractType 1, with pull-to-refresh and pull-up
 * loading. initView sends the first request. onRefresh and the search icon restart at page 1, and
 * onLoadMoreRequested asks for the next page; each passes its own request code to the presenter.
 * Responses come back through the callbacks success, refresh and loadMore, which parse the JSON,
 * fill the adapter and stop paging when a page holds fewer than 10 records.
 */
package com.lanvalor.wuCheQC_shipper.personal_center.electronic_contract;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class ElectronicContractActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    private BasePresenterImpl mPresenter;
    /**
     * Keyword sent as searchInfo on every request. It stays empty until the search icon is tapped,
     * and the last search is kept for later refreshes and pages.
     */
    private String searchInfo = "";
    /**
     * Page number sent as pageNum, starting at 1. It is reset to 1 on refresh, raised before each
     * load-more, and lowered again when that load fails.
     */
    private int page = 1;
    @BindView(R.id.et_searchContent)
    EditText et_searchContent;
    private ElectronicContractAdapter mElectronicContractAdapter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_electronic_contract;
    }

    @Override
    protected void initView() {
        appBar("合同列表");
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(this);

        setRecycleViewLayoutManager(mRecyclerView);

        // 首次请求数据
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        showDialog();
        // mParams is reused by every request, so it is cleared first and only the three keys below
        // are sent.
        mParams.clear();
        mParams.put("searchInfo", searchInfo);
        mParams.put("pageNum", page);
        mParams.put("contractType", 1);
        mPresenter.getData(UrlContent.ELECTRONIC_CONTRACT_URL, mParams, mHeaders, 200);
    }

    @OnClick({R.id.iv_search})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_search:
                // Only tapping the search icon stores the box text; typing alone leaves searchInfo
                // unchanged. onRefresh then reloads from page 1 with the new keyword.
                searchInfo = getETString(et_searchContent);
                onRefresh();
                break;
        }
    }

    @Override
    public void success(String t) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);

        // Every call builds a new adapter and binds its listeners again, so rows shown before are
        // replaced rather than extended.
        ElectronicContractBean mContractBean = JsonUtils.GsonToBean(t, ElectronicContractBean.class);
        List<ElectronicContractBean.RecordsBean> records = mContractBean.getData().getRecords();

        //第一次请求数据
        mElectronicContractAdapter = new ElectronicContractAdapter(records);
        mRecyclerView.setAdapter(mElectronicContractAdapter);

        //添加上拉加载更多
        mElectronicContractAdapter.setOnLoadMoreListener(this, mRecyclerView);
        /**
         * 单目查看
         */
        mElectronicContractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ElectronicContractBean.RecordsBean> childdatas = adapter.getData();
                String  contractPath = childdatas.get(position).getContractPath();
                // Rows without a contract path only get a toast. Otherwise the path is parsed as a
                // Uri and sent as a VIEW intent, so another app opens it.
                if (TextUtils.isEmpty(contractPath)) {
                    toastShow("合同详情无法查看");
                } else {
                    Intent  intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri    content_url = Uri.parse(contractPath);
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });
        // A page shorter than 10 rows is taken as the last one. With 7 records, loadMoreEnd stops
        // further loading; with exactly 10, loading stays enabled.
        int pageSize = 10;
        if (pageSize > records.size()) {
            //如果记录数不足分页，则上拉加载为空，不可再显示
            mElectronicContractAdapter.loadMoreEnd();
        }
        // 是否显示
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
        mSwipeRefreshLayout.setRefreshing(false);
        // A failure while loading more undoes the page++ from onLoadMoreRequested, so the retry
        // asks for the same page. For example, a failed page 3 puts page back to 2, and the next
        // pull-up requests page 3 again.
        if (mElectronicContractAdapter != null && mElectronicContractAdapter.isLoading()) {
            page--;
            mElectronicContractAdapter.loadMoreFail();
        }
    }

    @Override
    public void refresh(String t) {
        mSwipeRefreshLayout.setRefreshing(false);//刷新结束

        ElectronicContractBean mContractBean = JsonUtils.GsonToBean(t, ElectronicContractBean.class);
        List<ElectronicContractBean.RecordsBean> records = mContractBean.getData().getRecords();
        //请求数据
        mElectronicContractAdapter.setNewData(records);
        int pageSize = 10;
        if (pageSize > records.size()) {
            //如果记录数不足分页，则上拉加载为空，不可再显示
            mElectronicContractAdapter.loadMoreEnd();
        }
        // 是否显示
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String t) {
        ElectronicContractBean mContractBean = JsonUtils.GsonToBean(t, ElectronicContractBean.class);
        List<ElectronicContractBean.RecordsBean> records = mContractBean.getData().getRecords();
        //请求数据
        mElectronicContractAdapter.addData(records);
        int pageSize = 10;
        // Exactly 10 rows calls loadMoreComplete, which keeps pull-up active even if the next page
        // turns out to be empty.
        if (pageSize > records.size()) {
            //如果记录数不足分页，则上拉加载为空，不可再显示
            mElectronicContractAdapter.loadMoreEnd();
        } else {
            mElectronicContractAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("searchInfo", searchInfo);
        mParams.put("pageNum", page);
        mParams.put("contractType", 1);
        // Before the first response has created the adapter, this sends 200, the same code
        // initView uses. Afterwards it sends 201, because refresh writes into the existing
        // adapter.
        mPresenter.getData(UrlContent.ELECTRONIC_CONTRACT_URL, mParams, mHeaders, mElectronicContractAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the request is sent; failed lowers it again if this load
        // fails.
        page++;
        mParams.clear();
        mParams.put("searchInfo", searchInfo);
        mParams.put("pageNum", page);
        mParams.put("contractType", 1);
        mPresenter.getData(UrlContent.ELECTRONIC_CONTRACT_URL, mParams, mHeaders, 202);
    }

    /**
     * Left empty, so nothing reported here hides the dialog, stops the refresh spinner or changes
     * the list.
     */
    @Override
    public void others(String msg, int code) {

    }
}
