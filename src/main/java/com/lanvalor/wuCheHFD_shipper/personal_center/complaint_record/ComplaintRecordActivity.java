/*
 * Shows a paged list of complaint records for the order code passed in the intent, split by a
 * two-segment tab into two lists. Each first-page load (resume, tab switch, pull-to-refresh)
 * resets page to 1 and sends abnormalFrom, pageNum and orderDetailCode to COMPLAINT_RECORD_URL;
 * further pages are appended through load-more. Results come back through success, refresh,
 * loadMore or failed. success builds the adapter and wires item clicks to
 * ComplaintDetailsActivity, and refresh reuses that adapter. The shared page counter must match
 * the last page requested, which failed restores when a load-more call fails.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.complaint_record;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 投诉记录
 */

public class ComplaintRecordActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String>, OnTabSelectListener {

    @BindView(R.id.tl_1)
    SegmentTabLayout mSegmentTabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    private BasePresenterImpl mPresenter;
    private ComplaintRecordAdapter mComplaintRecordAdapter;

    //    设置页面参数
    private String[] mTitles = {"我投诉的", "投诉我的"};
    /**
     * Set to 0 for the first tab and 1 for the second, and sent as abnormalFrom with every
     * request, so it picks which list is loaded.
     */
    private int abnormalFrom = 0;
    /**
     * Page number sent as pageNum: reset to 1 for each first-page load and incremented once per
     * load-more.
     */
    private int page = 1;
    /**
     * Filled from the "code" intent extra in initView; getStringExtra gives null when the extra is
     * absent, and that value is sent as orderDetailCode unchanged.
     */
    private String mCode;//单号

    @Override
    protected int getContentViewX() {
        return R.layout.activity_complaint_record;
    }

    @Override
    protected void initView() {
        setRecycleViewLayoutManager(mRecyclerView);
        mCode = getIntent().getStringExtra("code");
        mSegmentTabLayout.setTabData(mTitles);
        // The activity is its own refresh listener, so a pull gesture calls onRefresh below.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSegmentTabLayout.setOnTabSelectListener(this);
        // Every request goes through mPresenter, so it must be set before onResume or a tab or
        // refresh callback sends one.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    @OnClick({R.id.tv_complaint})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onTabSelect(int position) {
        // A tab switch restarts paging: position 0 maps to abnormalFrom 0 and 1 to 1; any other
        // position keeps the previous value.
        page = 1;
        switch (position) {
            case 0: {//我投诉的
                abnormalFrom = 0;
                break;
            }
            case 1: {//投诉我的
                abnormalFrom = 1;
                break;
            }
        }
        // Calling onResume directly reuses its first-page request, including the loading dialog
        // and the super.onResume() call.
        onResume();
    }

    @Override
    public void onTabReselect(int position) {

    }

    //    刷新
    @Override
    public void onRefresh() {
        page = 1;
        // mParams is inherited and shared by every request, so it is cleared first to drop keys
        // left by an earlier call.
        mParams.clear();
        mParams.put("abnormalFrom", abnormalFrom);
        mParams.put("pageNum", page);
        mParams.put("orderDetailCode", mCode);
        // Sends 200 while success has not yet built an adapter and 201 once it has.
        mPresenter.getData(UrlContent.COMPLAINT_RECORD_URL, mParams, mHeaders, mComplaintRecordAdapter == null ? 200 : 201);
    }
    //    上拉加载

    @Override
    public void onLoadMoreRequested() {
        // page rises before the request; if it fails, failed lowers it again. For example, page 2
        // becomes 3, a failure returns it to 2, and the next attempt asks for 3 again.
        page++;
        mParams.clear();
        mParams.put("abnormalFrom", abnormalFrom);
        mParams.put("pageNum", page);
        mParams.put("orderDetailCode", mCode);
        // Every load-more request uses code 202.
        mPresenter.getData(UrlContent.COMPLAINT_RECORD_URL, mParams, mHeaders, 202);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDialog();
        page = 1;
        mParams.clear();
        mParams.put("abnormalFrom", abnormalFrom);
        mParams.put("pageNum", page);
        mParams.put("orderDetailCode", mCode);
        mPresenter.getData(UrlContent.COMPLAINT_RECORD_URL, mParams, mHeaders, mComplaintRecordAdapter == null ? 200 : 201);
    }

    @Override
    public void success(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Parses the JSON, then builds a new adapter from the records each time this runs,
        // replacing any earlier one on the RecyclerView.
        ComplaintRecordBean complaintRecordBean = JsonUtils.GsonToBean(data, ComplaintRecordBean.class);
        List<ComplaintRecordBean.RecordsBean> beanList = complaintRecordBean.getData().getRecords();
        mComplaintRecordAdapter = new ComplaintRecordAdapter(beanList);
        mRecyclerView.setAdapter(mComplaintRecordAdapter);
        mComplaintRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ComplaintRecordBean.RecordsBean> data = adapter.getData();
                // mBundle is inherited and shared, so it is cleared before the clicked record is
                // put under "bean" for the detail screen.
                mBundle.clear();
                mBundle.putSerializable("bean", data.get(position));
                openActivity(ComplaintDetailsActivity.class, mBundle);
            }
        });
        // The load-more listener belongs to the adapter, so it must be registered again on each
        // new adapter built here.
        mComplaintRecordAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // A short page ends paging. For example, 7 records gives 7 < 10 and calls loadMoreEnd,
        // while exactly 10 leaves load-more open.
        if (10 > beanList.size()) {
            mComplaintRecordAdapter.loadMoreEnd();
        }
        // The default_img placeholder is visible only when the returned list is empty.
        mLinearLayout.setVisibility(beanList.isEmpty()?View.VISIBLE:View.GONE);
    }

    @Override
    public void refresh(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        ComplaintRecordBean complaintRecordBean = JsonUtils.GsonToBean(data, ComplaintRecordBean.class);
        List<ComplaintRecordBean.RecordsBean> beanList = complaintRecordBean.getData().getRecords();
        // Replaces all rows of the adapter built by success; this path needs success to have run
        // first, or the adapter is null.
        mComplaintRecordAdapter.setNewData(beanList);
        if (10 > beanList.size()) {
            mComplaintRecordAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(beanList.isEmpty()?View.VISIBLE:View.GONE);
    }

    @Override
    public void loadMore(String data) {
        // Appends the next page to the existing rows; unlike the other handlers, it does not hide
        // the dialog or stop the swipe indicator.
        ComplaintRecordBean complaintRecordBean = JsonUtils.GsonToBean(data, ComplaintRecordBean.class);
        List<ComplaintRecordBean.RecordsBean> beanList = complaintRecordBean.getData().getRecords();
        mComplaintRecordAdapter.addData(beanList);
        if (10 > beanList.size()) {
            mComplaintRecordAdapter.loadMoreEnd();
        } else {
            // With 10 or more records, loadMoreComplete re-arms the adapter so scrolling to the
            // end requests the next page.
            mComplaintRecordAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String errorMsg) {
        hideDialog();
        toastShow(errorMsg);
        mSwipeRefreshLayout.setRefreshing(false);
        // The adapter's isLoading is true while a load-more is pending, so page is rolled back
        // only for load-more failures; a failed first-page load leaves page at 1.
        if (mComplaintRecordAdapter != null && mComplaintRecordAdapter.isLoading()) {
            page--;
            mComplaintRecordAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String data, int id) {

    }
}
