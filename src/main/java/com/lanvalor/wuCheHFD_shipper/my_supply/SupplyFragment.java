/*
 * Shows the shipper's own supply orders in a paged, pull-to-refresh list that nine tabs filter,
 * and lets the user act on each order. Picking a tab sets the status, isCancel and isOftenOrder
 * filters, resets page to 1 and asks the presenter for SUPPLY_LIST_URL. The type code sent is 200
 * for the first load, 201 for a refresh and 202 for the next page. success builds the adapter and
 * its listeners, refresh replaces the rows and loadMore appends them. Pause, refresh, delete and
 * finish buttons store the order code and a popupType, then show a confirmation popup. Confirming
 * sends the matching request, and others shows the reply and reloads the list through onResume.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanvalor.wuCheHFD_shipper.MainActivity;
import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseFragment;
import com.lanvalor.wuCheHFD_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.bases.BasesFragment;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view callback, the swipe layout's refresh listener and the tab bar's
 * select listener, all wired in initView.
 */
public class SupplyFragment extends WCBaseFragment implements BaseViewLoadingAndRefresh<String>, OnTabSelectListener {
    /**
     * One-based page number sent as pageNum. Each refresh or tab change resets it to 1, load-more
     * increments it, and a failed load-more takes it back.
     */
    private int page = 1;
    /**
     * These five filter strings go out on every list request. onTabSelect sets status,
     * isOftenOrder and isCancel, while startGmtCreated and endGmtCreated are never assigned here
     * and so stay empty.
     */
    private String startGmtCreated = "";
    private String isOftenOrder = "";
    private String endGmtCreated = "";
    private String status = "";
    private String isCancel = "";
    @BindView(R.id.tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp_viewPage)
    ViewPager mViewPager;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout default_img;
    /**
     * Stays null until the first success builds it. The null check in clickRefreshData, onRefresh
     * and onTabSelect picks 200 or 201 from it.
     */
    private SupplyAdapter mSupplyAdapter;
    private BasePresenterImpl mPresenter;
    private MainActivity mMainActivity;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Each index equals a tab position, and onTabSelect maps that position to filter values.
     */
    private final String[] mTitles = {"全部", "未接单", "已接单", "已装货", "已卸货", "已结算", "已完成", "已撤销", "常发货源"};
    private WCPopupWindow mWCPopupWindow;
    /**
     * Tells the confirm listener which action was asked for: 0 pause, 1 refresh, 2 delete, 3
     * finish. It is set together with mCode just before the popup is shown.
     */
    private int popupType = 0;
    private String mCode;

    public static SupplyFragment getInstance() {
        return new SupplyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.framgent_supply;
    }

    @Override
    public void initView() {
        // The cast needs the host activity to be a MainActivity, whose clickToJudge gates every
        // row click.
        mMainActivity = (MainActivity) mActivity;
        // One SimpleCardFragment is made per title, so the pager's count matches the number of
        // tabs.
        for (String title : mTitles) {
            mFragments.add(SimpleCardFragment.getInstance(title));
        }

        MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // Runs after the pager has its adapter, so the tab bar can read the page titles from it.
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnTabSelectListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());
        mWCPopupWindow = new WCPopupWindow(mActivity);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object o) {
                // Only the value "1" from the popup sends a request. Any other value does nothing.
                if (o.equals("1")) {
                    showDialog();
                    // mParams is shared with refreshData, so it is cleared first and these
                    // requests carry only the codes entry.
                    mParams.clear();
                    mParams.put("codes", mCode);
                    // Each action has its own request code, 10 to 13. Delete uses the list URL
                    // with a delete call, while the other three use put.
                    switch (popupType) {
                        case 0:
                            mPresenter.putData(UrlContent.PAUSE_ORDER_URL, mParams, mHeaders, 10);
                            break;
                        case 1:
                            mPresenter.putData(UrlContent.REFRESH_ORDER_URL, mParams, mHeaders, 11);
                            break;
                        case 2:
                            mPresenter.deleteData(UrlContent.SUPPLY_LIST_URL, mParams, mHeaders, 12);
                            break;
                        case 3:
                            mPresenter.putData(UrlContent.FINISH_ORDER_URL, mParams, mHeaders, 13);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment resumes while visible. others also calls this
        // after an order action.
        if (!isHidden()) {
            showDialog();
            clickRefreshData();
        }
    }

    /**
     * Public entry that does the same as a pull-to-refresh.
     */
    public void clickRefreshData() {
        page = 1;
        // Sends 200 on the very first call, when no adapter exists yet, and 201 on every call
        // after that.
        refreshData(mSupplyAdapter == null ? 200 : 201);
    }

    private void refreshData(int type) {
        mParams.clear();
        mParams.put("pageNum", page);
        // The page size of 10 matches the "fewer than 10" end-of-list checks in success, refresh
        // and loadMore.
        mParams.put("pageSize", 10);
        mParams.put("status", status);
        mParams.put("startGmtCreated", startGmtCreated);
        mParams.put("endGmtCreated", endGmtCreated);
        mParams.put("isOftenOrder", isOftenOrder);
        mParams.put("isCancel", isCancel);
        mPresenter.getData(UrlContent.SUPPLY_LIST_URL, mParams, mHeaders, type);
    }


    @Override
    public void onRefresh() {
        page = 1;
        refreshData(mSupplyAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request. If the request fails while loading, failed lowers it
        // again.
        page++;
        refreshData(202);
    }

    @Override
    public void onTabSelect(int position) {
        // Positions 1 to 6 send status position minus one with isCancel "0", so tab 2 gives status
        // "1". Position 0 clears all three filters, 7 sets isCancel "1", and 8 sets isOftenOrder
        // "1" with isCancel "0".
        switch (position) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                status = position - 1 + "";
                isOftenOrder = "";
                isCancel = "0";
                break;
            case 0:
                status = "";
                isOftenOrder = "";
                isCancel = "";
                break;
            case 7:
                status = "";
                isOftenOrder = "";
                isCancel = "1";
                break;
            case 8:
                status = "";
                isOftenOrder = "1";
                isCancel = "0";
                break;
        }
        // Any tab change starts again from the first page of the new filter.
        page = 1;
        refreshData(mSupplyAdapter == null ? 200 : 201);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void success(String s) {
        // Each call builds a new adapter and its listeners, replacing any adapter the RecyclerView
        // already had.
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        SupplyBean supplyBean = JsonUtils.GsonToBean(s, SupplyBean.class);
        List<SupplyBean.RecordsBean> records = supplyBean.getData().getRecords();
        mSupplyAdapter = new SupplyAdapter(records);
        mRecyclerView.setAdapter(mSupplyAdapter);
        mSupplyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row buttons act only when clickToJudge returns false.
                if (!mMainActivity.clickToJudge()) {
                    List<SupplyBean.RecordsBean> data = adapter.getData();
                    SupplyBean.RecordsBean recordsBean = data.get(position);
                    switch (view.getId()) {
                        // Both this and "once more" open ReleaseSourceActivity with the order
                        // bean. Only the type differs: 1 here, 0 for a repeat order.
                        case R.id.ll_modify://修改
                            mBundle.clear();
                            mBundle.putSerializable("bean", recordsBean);
                            mBundle.putInt("type", 1);
                            openActivity(ReleaseSourceActivity.class, mBundle);

                            break;
                        case R.id.ll_delete://删除
                            // popupType and mCode must be set before the popup appears, because
                            // the confirm listener reads them later.
                            popupType = 2;
                            mCode = recordsBean.getCode();
                            mWCPopupWindow.setShow("操作提示", "删除订单后不可恢复！确认要删除订单吗？", "", "");
                            // default_img is used only as the anchor view for placing the popup in
                            // the window's centre.
                            mWCPopupWindow.showAtLocation(default_img, Gravity.CENTER, 0, 0);

                            break;
                        case R.id.ll_oneMoreOrder://再来一单
                            mBundle.clear();
                            mBundle.putSerializable("bean", recordsBean);
                            mBundle.putInt("type", 0);
                            openActivity(ReleaseSourceActivity.class, mBundle);
                            break;
                        case R.id.ll_pause://暂停
                            popupType = 0;
                            mCode = recordsBean.getCode();
                            mWCPopupWindow.setShow("操作提示", "订单暂停后司机不可接单！确认要暂停订单吗？", "", "");
                            mWCPopupWindow.showAtLocation(default_img, Gravity.CENTER, 0, 0);
                            break;
                        case R.id.ll_refresh://刷新
                            popupType = 1;
                            mCode = recordsBean.getCode();
                            mWCPopupWindow.setShow("操作提示", "确定要向司机重新推送本单吗？", "", "");
                            mWCPopupWindow.showAtLocation(default_img, Gravity.CENTER, 0, 0);

                            break;
                        case R.id.ll_finish://结束
                            popupType = 3;
                            mCode = recordsBean.getCode();
                            mWCPopupWindow.setShow("操作提示", "确认要结束订单吗？", "", "");
                            mWCPopupWindow.showAtLocation(default_img, Gravity.CENTER, 0, 0);

                            break;
                        case R.id.ll_quoteLayout://报价
                            mBundle.clear();
                            mBundle.putString("code", recordsBean.getCode());
                            openActivity(QuoteActivity.class,mBundle);

                            break;
                        case R.id.ll_details://详情
                            mBundle.clear();
                            mBundle.putString("code", recordsBean.getCode());
                            openActivity(DetailsActivity.class,mBundle);
                            break;
                        case R.id.ll_adjustThePrice://修改调价
                            mBundle.clear();
                            mBundle.putString("code", recordsBean.getCode());
                            openActivity(AdjustPriceActivity.class,mBundle);
                            break;
                    }
                }
            }
        });
        // Tapping anywhere else on a row opens that order's waybill list, passing its code as
        // mainOrderCode.
        mSupplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!mMainActivity.clickToJudge()) {
                    List<SupplyBean.RecordsBean> data = adapter.getData();
                    SupplyBean.RecordsBean recordsBean = data.get(position);
                    mBundle.clear();
                    mBundle.putString("mainOrderCode", recordsBean.getCode());
                    openActivity(WaybillListActivity.class, mBundle);
                }
            }
        });
        mSupplyAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // A short page marks the end of the list. With 7 records, loadMoreEnd is called. With
        // exactly 10, load-more stays on, and the next page may come back empty.
        if (10 > records.size()) {
            mSupplyAdapter.loadMoreEnd();
        }
        // The empty-state view shows only when the page holds no rows.
        default_img.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String s) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        SupplyBean supplyBean = JsonUtils.GsonToBean(s, SupplyBean.class);
        List<SupplyBean.RecordsBean> records = supplyBean.getData().getRecords();
        // Replaces all rows. This path is reached with code 201, which is chosen only once
        // mSupplyAdapter is non-null.
        mSupplyAdapter.setNewData(records);
        default_img.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        if (10 > records.size()) {
            mSupplyAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String s) {
        SupplyBean supplyBean = JsonUtils.GsonToBean(s, SupplyBean.class);
        List<SupplyBean.RecordsBean> records = supplyBean.getData().getRecords();
        // Appends the new page. With 10 records, loadMoreComplete lets the adapter ask for the
        // next page. With fewer, loadMoreEnd stops it.
        mSupplyAdapter.addData(records);
        if (10 > records.size()) {
            mSupplyAdapter.loadMoreEnd();
        } else {
            mSupplyAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String s) {
        hideDialog();
        // On any failure the dialog closes, the refresh spinner stops and the empty-state view is
        // shown.
        default_img.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
        // isLoading is true when the failure came from a load-more. Lowering page makes the retry
        // ask for the same page again: page 3 fails, page goes back to 2, and the next load-more
        // requests 3.
        if (mSupplyAdapter != null && mSupplyAdapter.isLoading()) {
            page--;
            mSupplyAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String s, int i) {
        // Handles replies to pause, refresh, delete and finish. It shows the server message, then
        // calls onResume to reload page 1 so the list shows the change.
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(s, BaseBean.class);
        toastShow(baseBean.msg);
        onResume();
    }

    /**
     * Serves the prebuilt tab fragments and their titles to the ViewPager. The count comes from
     * mFragments.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The index matches mFragments, because both are built from mTitles in the same order.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
