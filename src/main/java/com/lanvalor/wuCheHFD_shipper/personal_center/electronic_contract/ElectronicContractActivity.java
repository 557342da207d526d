/*
 * Shows a searchable, paged list of the shipper's contracts from the server, and opens a
 * contract's document in a viewer when a row is tapped. initView makes the first request with code
 * 200. Pull-to-refresh and the search icon reset to page 1 and send 201 once an adapter exists.
 * Reaching the list end asks for the next page with 202. Every request clears and refills the
 * shared mParams from searchInfo and page, so all three stay on the same search.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.electronic_contract;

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

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class ElectronicContractActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_searchContent)
    EditText et_searchContent;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    /**
     * The last submitted search text, reused by refresh and load-more until the search icon is
     * tapped again.
     */
    private String searchInfo="";
    /**
     * One-based page number; it is raised before each load-more request and lowered again in
     * failed, so a retry asks for the same page.
     */
    private int page=1;

    private BasePresenterImpl mPresenter;
    private ElectronicContractAdapter mElectronicContractAdapter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_electronic_contract;
    }

    @Override
    protected void initView() {
        appBar("合同列表");

        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // The loading dialog is shown only for this first load; success and failed hide it.
        showDialog();
        mParams.clear();
        mParams.put("searchInfo",searchInfo);
        mParams.put("pageNum",page);
        mParams.put("contractType",1);
        mPresenter.getData(UrlContent.ELECTRONIC_CONTRACT_URL, mParams, mHeaders, 200);
    }

    @OnClick({R.id.iv_search})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_search:
                searchInfo=getETString(et_searchContent);

                // A new search goes through refresh, so its results restart at page 1.
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        page=1;
        mParams.clear();
        mParams.put("searchInfo",searchInfo);
        mParams.put("pageNum",page);
        mParams.put("contractType",1);
        // If the first load failed, no adapter exists yet, so code 200 is sent again instead of
        // 201, because refresh() calls methods on mElectronicContractAdapter without a null check.
        mPresenter.getData(UrlContent.ELECTRONIC_CONTRACT_URL, mParams, mHeaders, mElectronicContractAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.clear();
        mParams.put("searchInfo",searchInfo);
        mParams.put("pageNum",page);
        mParams.put("contractType",1);
        mPresenter.getData(UrlContent.ELECTRONIC_CONTRACT_URL, mParams, mHeaders, 202);
    }


    @Override
    public void success(String json) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        ElectronicContractBean electronicContractBean = JsonUtils.GsonToBean(json, ElectronicContractBean.class);
        List<ElectronicContractBean.RecordsBean> records = electronicContractBean.getData().getRecords();
        // Each success builds a fresh adapter and attaches the load-more and click listeners to it
        // again.
        mElectronicContractAdapter = new ElectronicContractAdapter(records);
        mRecyclerView.setAdapter(mElectronicContractAdapter);
        mElectronicContractAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mElectronicContractAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ElectronicContractBean.RecordsBean> data = adapter.getData();
                String contractPath = data.get(position).getContractPath();
                // Records with no contract path show a toast instead of launching a viewer.
                if(TextUtils.isEmpty(contractPath)){
                    toastShow("合同详情无法查看");
                }else {
                    // open the contract document in an external viewer
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(contractPath);
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });
        // A page of fewer than 10 records is taken as the last one, e.g. 7 records stops further
        // load-more calls; the page size of 10 is assumed here and is not sent in the request.
        if (10 > records.size()) {
            mElectronicContractAdapter.loadMoreEnd();
        }
        // An empty result shows the default placeholder layout instead of the list.
        if (records.isEmpty()){
            mLinearLayout.setVisibility(View.VISIBLE);
        }else {
            mLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void refresh(String json) {
        mSwipeRefreshLayout.setRefreshing(false);
        ElectronicContractBean electronicContractBean = JsonUtils.GsonToBean(json, ElectronicContractBean.class);
        List<ElectronicContractBean.RecordsBean> records = electronicContractBean.getData().getRecords();
        // setNewData replaces the whole list rather than appending to it.
        mElectronicContractAdapter.setNewData(records);
        if (10 > records.size()) {
            mElectronicContractAdapter.loadMoreEnd();
        }
        if (records.isEmpty()){
            mLinearLayout.setVisibility(View.VISIBLE);
        }else {
            mLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadMore(String json) {
        ElectronicContractBean electronicContractBean = JsonUtils.GsonToBean(json, ElectronicContractBean.class);
        List<ElectronicContractBean.RecordsBean> records = electronicContractBean.getData().getRecords();
        mElectronicContractAdapter.addData(records);
        // With exactly 10 records load-more stays active, so a final page of 10 leads to one more
        // request, which returns fewer than 10 and then ends paging.
        if (10 > records.size()) {
            mElectronicContractAdapter.loadMoreEnd();
        } else {
            mElectronicContractAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String msg) {
        hideDialog();
        toastShow(msg);
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more rolls the page back. The null check covers a first load that
        // fails before any adapter exists, and isLoading separates this case from a failed
        // refresh.
        if (mElectronicContractAdapter != null && mElectronicContractAdapter.isLoading()) {
            page--;
            mElectronicContractAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String msg, int function) {

    }
}
