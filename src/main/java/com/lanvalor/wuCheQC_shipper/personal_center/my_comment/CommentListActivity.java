/*
 * Shows a paged list of comments in two tabs, either the comments the user wrote or comments
 * written about the user. A tab selection, a pull to refresh and a scroll to the end each send a
 * GET request with pageNum and commentType, using the tab index held in mPosition. success builds
 * a new adapter, refresh replaces its data, and loadMore appends a page. A page with fewer than 10
 * records ends paging, and failed rolls page back when a load-more request fails.
 */
package com.lanvalor.wuCheQC_shipper.personal_center.my_comment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 评论列表
 */
public class CommentListActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String>,OnTabSelectListener {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.tl_1)
    SegmentTabLayout mSegmentTabLayout;
    private BasePresenterImpl mPresenter;
    private CommentListAdapter mCommentListAdapter;
    /**
     * Last page requested: set to 1 by a tab switch or refresh, raised by load-more and lowered
     * again when that load fails.
     */
    private int page=1;
    /**
     * Index of the selected tab, sent as commentType: 0 for the first title and 1 for the second.
     */
    private int mPosition=0;
    private String[] mTitles = new String[]{"我评论的","评论我的"};


    @Override
    protected int getContentViewX() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initView() {
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSegmentTabLayout.setTabData(mTitles);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSegmentTabLayout.setOnTabSelectListener(this);
        mPresenter=new BasePresenterImpl(this,this,new BaseModelImpl());
        // Triggers the first load for tab 0, showing the dialog and sending request code 200,
        // because setTabData alone does not call the listener.
        onTabSelect(0);
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("pageNum",page);
        mParams.put("commentType",mPosition);
        // Sends 200 while no adapter exists yet and 201 once it does, because refresh calls
        // setNewData on mCommentListAdapter and needs it to be built already.
        mPresenter.getData(UrlContent.COMMENT_FORM_URL,mParams,mHeaders,mCommentListAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number goes up before the request; if the request fails, failed lowers it again
        // so the next attempt asks for the same page.
        page++;
        mParams.clear();
        mParams.put("pageNum",page);//页数
        mParams.put("commentType",mPosition);
        mPresenter.getData(UrlContent.COMMENT_FORM_URL,mParams,mHeaders,202);
    }

    @Override
    public void success(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        CommentListBean commentListBean= JsonUtils.GsonToBean(data,CommentListBean.class);
        List<CommentListBean.RecordsBean> lists=commentListBean.getData().getRecords();
        mCommentListAdapter = new CommentListAdapter(lists);
        mRecyclerView.setAdapter(mCommentListAdapter);
        mCommentListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Fewer than 10 records is taken as the last page: for example, 7 records calls
        // loadMoreEnd, so no further page is requested.
        if (10 > lists.size()) {
            mCommentListAdapter.loadMoreEnd();
        }
        // The default image is shown only when the tab has no records at all.
        mLinearLayout.setVisibility(lists.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String data) {
        mSwipeRefreshLayout.setRefreshing(false);
        CommentListBean commentListBean= JsonUtils.GsonToBean(data,CommentListBean.class);
        List<CommentListBean.RecordsBean> lists=commentListBean.getData().getRecords();
        mCommentListAdapter.setNewData(lists);
        if (10 > lists.size()) {
            mCommentListAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(lists.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String data) {
        CommentListBean commentListBean= JsonUtils.GsonToBean(data,CommentListBean.class);
        List<CommentListBean.RecordsBean> lists=commentListBean.getData().getRecords();
        mCommentListAdapter.addData(lists);
        if (10 > lists.size()) {
            mCommentListAdapter.loadMoreEnd();
        } else {
            mCommentListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String message) {
        hideDialog();
        toastShow(message);
        mSwipeRefreshLayout.setRefreshing(false);
        if (mCommentListAdapter != null && mCommentListAdapter.isLoading()) {
            // Only a failed load-more rolls back the page, checked through isLoading, and
            // loadMoreFail lets the user retry it.
            page--;
            mCommentListAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String data, int what) {

    }

    @Override
    public void onTabSelect(int position) {
        showDialog();
        // Switching tabs resets to page 1 and uses code 200, so success builds a new adapter
        // instead of adding to the other tab's list.
        mPosition=position;
        page = 1;
        mParams.clear();
        mParams.put("pageNum",page);//页数
        mParams.put("commentType",mPosition);
        mPresenter.getData(UrlContent.COMMENT_FORM_URL,mParams,mHeaders,200);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
