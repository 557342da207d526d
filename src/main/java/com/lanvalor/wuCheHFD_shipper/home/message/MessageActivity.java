/*
 * Shows a pull-to-refresh, paged list of notification messages fetched from the server. initView
 * builds the presenter and asks for page 1, onRefresh asks for page 1 again and
 * onLoadMoreRequested asks for the next page, each passing a tag code with the request. The view
 * callbacks parse the returned JSON into MessageBean records, fill the adapter and show the empty
 * placeholder when no records arrive. The page field is the only paging state and is shared by all
 * these methods.
 */
package com.lanvalor.wuCheHFD_shipper.home.message;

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

public class MessageActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    private MessageAdapter mMessageAdapter;
    private BasePresenterImpl mPresenter;
    /**
     * Page number sent as pageNum. It starts at 1, is reset by onRefresh, is raised before each
     * load-more request and is stepped back when that request fails.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        appBar("通知消息");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);

        // The loading dialog opened here is closed in success or failed.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is inherited and shared, so it is cleared before the first request. Later
        // requests only overwrite branchCode and pageNum.
        mParams.clear();
        mParams.put("branchCode",UrlContent.BRANCH_CODE);
        mParams.put("pageNum",page);
        mPresenter.getData(UrlContent.MESSAGE_URL,mParams,mHeaders,200);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.put("branchCode",UrlContent.BRANCH_CODE);
        mParams.put("pageNum",page);
        // Sends 200, as the first load does, while no adapter exists yet, for example when the
        // user pulls before the first page arrived. Sends 201 once there is an adapter whose data
        // can be replaced.
        mPresenter.getData(UrlContent.MESSAGE_URL,mParams,mHeaders,mMessageAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mParams.put("branchCode",UrlContent.BRANCH_CODE);
        mParams.put("pageNum",page);
        mPresenter.getData(UrlContent.MESSAGE_URL,mParams,mHeaders,202);
    }

    @Override
    public void success(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        MessageBean messageBean = JsonUtils.GsonToBean(result, MessageBean.class);
        List<MessageBean.RecordsBean> messageBeans = messageBean.getData().getRecords();
        // Each call builds a new adapter and registers the load-more listener on it again, so any
        // earlier adapter is dropped.
        mMessageAdapter = new MessageAdapter(messageBeans);
        mRecyclerView.setAdapter(mMessageAdapter);
        mMessageAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // A page shorter than 10 records counts as the last one. With 7 records loadMoreEnd stops
        // further paging, while exactly 10 leaves load-more open.
        if (10>messageBeans.size()){
            mMessageAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(messageBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String result) {
        mSwipeRefreshLayout.setRefreshing(false);
        MessageBean messageBean = JsonUtils.GsonToBean(result, MessageBean.class);
        List<MessageBean.RecordsBean> messageBeans = messageBean.getData().getRecords();
        mMessageAdapter.setNewData(messageBeans);
        if (10>messageBeans.size()){
            mMessageAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(messageBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String result) {
        MessageBean messageBean = JsonUtils.GsonToBean(result, MessageBean.class);
        List<MessageBean.RecordsBean> messageBeans = messageBean.getData().getRecords();
        // Appends instead of replacing. After page 2 with 10 records the list holds 20, and
        // loadMoreComplete lets page 3 be requested.
        mMessageAdapter.addData(messageBeans);
        if (10>messageBeans.size()){
            mMessageAdapter.loadMoreEnd();
        }else{
            mMessageAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String result) {
        hideDialog();
        toastShow(result);
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more steps page back. A failure on page 3 returns it to 2, so the
        // next scroll asks for page 3 again.
        if (mMessageAdapter != null && mMessageAdapter.isLoading()) {
            page--;
            mMessageAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String result, int code) {

    }
}
