/*
 * Shows a paginated comment list under two tabs, with pull-to-refresh and load-more. The selected
 * tab index is sent as commentType, and page holds the page last requested. Tab selection, refresh
 * and load-more each rebuild the shared mParams before calling the presenter. A page with fewer
 * than 10 records is treated as the last, and an empty first page shows the placeholder view.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.my_comment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 我评论的，评论我的
 */
public class CommentListActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String>, OnTabSelectListener {


    private BasePresenterImpl mPresenter;
    @BindView(R.id.tl_1)
    SegmentTabLayout mSegmentTabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private CommentListAdapter mCommentListAdapter;
    private String[] mTitles = {"我评论的", "评论我的"};
    private int page = 1;
    /**
     * Index of the selected tab: 0 for "我评论的", 1 for "评论我的". It is sent as commentType with every
     * request.
     */
    private int mPosition = 0;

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

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // Triggers the first load, for tab 0, with the progress dialog shown.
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
        mParams.put("pageNum", page);
        mParams.put("commentType", mPosition);
        // The id is 201 only once an adapter exists. A refresh before the first reply has built
        // one is tagged 200, like a tab load.
        mPresenter.getData(UrlContent.COMMENT_FORM_URL, mParams, mHeaders, mCommentListAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // page advances before the request, and failed steps it back if the load fails, so a retry
        // asks for the same page. For example, if page 3 fails, page returns to 2, and the next
        // load-more asks for 3 again.
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("commentType", mPosition);
        mPresenter.getData(UrlContent.COMMENT_FORM_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String s) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        CommentListBean commentListBean = JsonUtils.GsonToBean(s, CommentListBean.class);
        List<CommentListBean.RecordsBean> data = commentListBean.getData().getRecords();
        // A new adapter is built and the load-more listener attached on every call, which replaces
        // the whole list. hideDialog closes the dialog that onTabSelect showed.
        mCommentListAdapter = new CommentListAdapter(data);
        mRecyclerView.setAdapter(mCommentListAdapter);
        mCommentListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Example: 7 records turns load-more off, while 10 records leaves it on.
        if (10 > data.size())
            mCommentListAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String s) {
        mSwipeRefreshLayout.setRefreshing(false);
        CommentListBean commentListBean = JsonUtils.GsonToBean(s, CommentListBean.class);
        List<CommentListBean.RecordsBean> data = commentListBean.getData().getRecords();
        // Needs mCommentListAdapter to exist already. setNewData swaps in this first page in place
        // of the old rows.
        mCommentListAdapter.setNewData(data);
        if (10 > data.size())
            mCommentListAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String s) {
        CommentListBean commentListBean = JsonUtils.GsonToBean(s, CommentListBean.class);
        List<CommentListBean.RecordsBean> data = commentListBean.getData().getRecords();
        mCommentListAdapter.addData(data);
        // loadMoreComplete keeps the footer ready for another page only when a full 10 records
        // arrived.
        if (10 > data.size())
            mCommentListAdapter.loadMoreEnd();
        else
            mCommentListAdapter.loadMoreComplete();
    }

    @Override
    public void failed(String s) {
        hideDialog();
        toastShow(s);
        mSwipeRefreshLayout.setRefreshing(false);
        // page is rolled back only while the adapter is loading more, so a failed tab load or
        // refresh leaves page at 1.
        if (mCommentListAdapter != null && mCommentListAdapter.isLoading()) {
            page--;
            mCommentListAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String s, int id) {

    }

    @Override
    public void onTabSelect(int position) {
        showDialog();
        page = 1;
        mPosition = position;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("commentType", mPosition);
        mPresenter.getData(UrlContent.COMMENT_FORM_URL, mParams, mHeaders, 200);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
