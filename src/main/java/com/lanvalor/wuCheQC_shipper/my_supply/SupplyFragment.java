/*
 * Shows the shipper's supply orders as a paged list that a row of status tabs filters, with
 * pull-to-refresh and load-more. A tab sets the status, isOftenOrder and isCancel filters, and
 * refreshData then sends them with the page number to the presenter. The presenter calls back into
 * success (builds the adapter and its click handlers), refresh (replaces the rows), loadMore
 * (appends rows) or failed. Item buttons either open another screen or store an order code and
 * action type for the confirmation popup, which sends the action request. others then shows the
 * server message and reloads through onResume.
 */
package com.lanvalor.wuCheQC_shipper.my_supply;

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

import com.lanvalor.wuCheQC_shipper.MainActivity;
import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.home.send_goods.ReleaseSourceActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.quote.QuoteActivity;
import com.lanvalor.wuCheQC_shipper.my_supply.waybill.WaybillListActivity;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseFragment;
import com.lanvalor.wuCheQC_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for BasePresenterImpl, and as the listener for both pull-to-refresh and tab
 * selection.
 */
public class SupplyFragment extends WCBaseFragment implements BaseViewLoadingAndRefresh<String>, OnTabSelectListener {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mSlidingTabLayout;//分类标签
    @BindView(R.id.vp_viewPage)
    ViewPager mViewPager;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout default_img;//空布局

    //请求接口常用字段
    private BasePresenterImpl mPresenter;
    /**
     * An empty string means the filter is not applied; onTabSelect sets these and every list
     * request sends all three.
     */
    private String status = "", isOftenOrder = "", isCancel = "";//分类
    //我的货源适配器管理
    private SupplyAdapter mSupplyAdapter;
    /**
     * 1-based page index; it is reset to 1 on refresh or tab change, raised before a load-more and
     * lowered again if that load-more fails.
     */
    private int page = 1;

    private WCPopupWindow mWCPopupWindow;

    //不需要选择时间，开始时间传""字符，结束时间传""字符，一对都传就是""空字符
    private String startGmtCreated = "", endGmtCreated = "";

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Array order gives the tab positions 0–8 that onTabSelect switches on, so a new title needs a
     * matching case there.
     */
    private final String[] mTitles = {"全部", "未接单", "已接单", "已装货", "已卸货", "已结算", "已完成", "已撤销", "常发货源"};

    public static SupplyFragment getInstance() {
        return new SupplyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.framgent_supply;
    }

    private MainActivity mMainActivity;

    @Override
    public void initView() {
        // Assumes the host is MainActivity; its clickToJudge() gates every item click below.
        mMainActivity = (MainActivity) mActivity;
        //初始化分类标签
        for (String title : mTitles) {
            // One page per title gives the ViewPager and tab strip an entry for each filter; the
            // orders themselves are loaded into mRecyclerView by this fragment.
            mFragments.add(SimpleCardFragment.getInstance(title));
        }
        MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        //mSlidingTabLayout双向绑定ViewPager
        mSlidingTabLayout.setViewPager(mViewPager);
        // Selecting a tab calls onTabSelect, which changes the filters and reloads page 1.
        mSlidingTabLayout.setOnTabSelectListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);

        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());

        mWCPopupWindow = new WCPopupWindow(mActivity);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // Only a popup result equal to "1" sends a request; any other value sends nothing.
                if (object.equals("1")) {
                    showDialog();
                    // mParams is shared with list requests, so it is cleared and holds only the
                    // order code stored when the item button was tapped.
                    mParams.clear();
                    mParams.put("codes", mCode);
                    switch (popupType) {
                        case 0://暂停
                            mPresenter.putData(UrlContent.PAUSE_ORDER_URL, mParams, mHeaders, 10);
                            break;
                        case 1://刷新
                            mPresenter.putData(UrlContent.REFRESH_ORDER_URL, mParams, mHeaders, 11);
                            break;
                        case 2://删除
                            mPresenter.deleteData(UrlContent.SUPPLY_LIST_URL, mParams, mHeaders, 12);
                            break;
                        case 3://结束
                            mPresenter.putData(UrlContent.FINISH_ORDER_URL, mParams, mHeaders, 13);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 访问页面就刷新
     */
    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment does not reload; showing it again later still goes through this same
        // path.
        if (!this.isHidden()) {
            showDialog();
            clickRefreshData();
        }
    }

    public void clickRefreshData() {
        page = 1;
        // 200 is used while no adapter exists yet and 201 once one does.
        refreshData(mSupplyAdapter == null ? 200 : 201);
    }

    private void refreshData(int type) {
        // Clearing drops the "codes" entry left by an action request, so it is not sent with the
        // list query.
        mParams.clear();
        mParams.put("pageNum", page);
        // The page size of 10 matches the "10 > records.size()" checks, which treat a shorter page
        // as the last one.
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
        // The page is raised before the request; failed lowers it again so a retry asks for the
        // same page.
        page++;
        refreshData(202);
    }

    /**
     * 全部 0
     * 未接单 1
     * 已接单 2
     * 已装货 3
     * 已卸货 4
     * 已结算 5
     * 已完成 6
     * 已撤销 isCancel 1、取消 0、正常
     * 常发货源 isOftenOrder 为 1
     */
    @Override
    public void onTabSelect(int position) {
        switch (position) {
            case 0:
                status = "";
                isOftenOrder = "";
                isCancel = "";
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // Tabs 1–6 map to status 0–5 and leave out cancelled orders, e.g. position 3 gives
                // status "2" and isCancel "0".
                status = "" + (position - 1);
                isOftenOrder = "";
                isCancel = "0";
                break;
            case 7:
                status = "";
                isOftenOrder = "";
                // The cancelled tab has no status filter and asks only for isCancel "1".
                isCancel = "1";
                break;
            case 8:
                status = "";
                // The frequent-orders tab asks for isOftenOrder "1" and leaves out cancelled
                // orders.
                isOftenOrder = "1";
                isCancel = "0";
                break;
        }
        page = 1;
        refreshData(mSupplyAdapter == null ? 200 : 201);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void success(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Each call builds a new adapter and reattaches every listener; once mSupplyAdapter is
        // non-null, later reloads pass 201 instead of 200.
        SupplyBean supplyBean = JsonUtils.GsonToBean(data, SupplyBean.class);
        List<SupplyBean.RecordsBean> records = supplyBean.getData().getRecords();
        mSupplyAdapter = new SupplyAdapter(records);
        mRecyclerView.setAdapter(mSupplyAdapter);

        mSupplyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item click is ignored while MainActivity.clickToJudge() returns true.
                if (!mMainActivity.clickToJudge()) {
                    List<SupplyBean.RecordsBean> data = adapter.getData();
                    SupplyBean.RecordsBean recordsBean = data.get(position);
                    switch (view.getId()) {
                        case R.id.ll_details://详情
                            mBundle.clear();
                            mBundle.putString("code", recordsBean.getCode());
                            openActivity(DetailsActivity.class, mBundle);
                            break;
                        case R.id.ll_quoteLayout://报价
                            mBundle.clear();
                            mBundle.putString("code", recordsBean.getCode());
                            openActivity(QuoteActivity.class, mBundle);
                            break;
                        case R.id.ll_pause://暂停
                            // Pause, refresh, delete and finish only store popupType and mCode
                            // here; the request is sent from the popup's confirm handler in
                            // initView.
                            popupType = 0;
                            mCode = recordsBean.getCode();

                            mWCPopupWindow.setShow("操作提示", "订单暂停后司机不可接单！确认要暂停订单吗？", "", "");
                            mWCPopupWindow.showAtLocation(default_img, Gravity.CENTER, 0, 0);
                            break;
                        case R.id.ll_oneMoreOrder://再来一单
                            mBundle.clear();
                            mBundle.putSerializable("bean", recordsBean);
                            // ReleaseSourceActivity receives the whole record; type 0 here and
                            // type 1 for modify tell the two cases apart.
                            mBundle.putInt("type", 0);
                            openActivity(ReleaseSourceActivity.class, mBundle);
                            break;
                        case R.id.ll_refresh://刷新
                            popupType = 1;
                            mCode = recordsBean.getCode();
                            mWCPopupWindow.setShow("操作提示", "确定要向司机重新推送本单吗？", "", "");
                            mWCPopupWindow.showAtLocation(default_img, Gravity.CENTER, 0, 0);
                            break;
                        case R.id.ll_delete://删除
                            popupType = 2;
                            mCode = recordsBean.getCode();
                            mWCPopupWindow.setShow("操作提示", "删除订单后不可恢复！确认要删除订单吗？", "", "");
                            mWCPopupWindow.showAtLocation(default_img, Gravity.CENTER, 0, 0);
                            break;
                        case R.id.ll_finish://结束
                            popupType = 3;
                            mCode = recordsBean.getCode();
                            mWCPopupWindow.setShow("操作提示", "确认要结束订单吗？", "", "");
                            mWCPopupWindow.showAtLocation(default_img, Gravity.CENTER, 0, 0);
                            break;
                        case R.id.ll_modify://修改
                            mBundle.clear();
                            mBundle.putSerializable("bean", recordsBean);
                            mBundle.putInt("type", 1);
                            openActivity(ReleaseSourceActivity.class, mBundle);
                            break;
                        case R.id.ll_adjustThePrice://调价
                            mBundle.clear();
                            mBundle.putString("code", recordsBean.getCode());
                            openActivity(AdjustPriceActivity.class, mBundle);
                            break;
                    }
                }
            }
        });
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
        // A first page with, say, 7 records ends paging at once so no second page is requested.
        if (10 > records.size())
            mSupplyAdapter.loadMoreEnd();
        // The empty layout is shown only when the page has no records.
        default_img.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新
     */
    @Override
    public void refresh(String data) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        SupplyBean supplyBean = JsonUtils.GsonToBean(data, SupplyBean.class);
        List<SupplyBean.RecordsBean> records = supplyBean.getData().getRecords();
        // Relies on an adapter existing, which holds because 201 is passed only when
        // mSupplyAdapter is non-null.
        mSupplyAdapter.setNewData(records);
        default_img.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        if (10 > records.size())
            mSupplyAdapter.loadMoreEnd();
    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore(String data) {
        SupplyBean supplyBean = JsonUtils.GsonToBean(data, SupplyBean.class);
        List<SupplyBean.RecordsBean> records = supplyBean.getData().getRecords();
        mSupplyAdapter.addData(records);
        // Example: a full page of 10 calls loadMoreComplete so the next scroll asks for page+1,
        // while 4 records call loadMoreEnd and paging stops.
        if (10 > records.size())
            mSupplyAdapter.loadMoreEnd();
        else
            mSupplyAdapter.loadMoreComplete();
    }

    /**
     * 失败
     */
    @Override
    public void failed(String data) {
        hideDialog();
        // The empty layout is shown on any failure, even if rows are already displayed.
        default_img.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
        // isLoading() being true marks the failed request as a load-more, so the page is rolled
        // back and loadMoreFail lets the user retry it.
        if (mSupplyAdapter != null && mSupplyAdapter.isLoading()) {
            page--;
            mSupplyAdapter.loadMoreFail();
        }
    }

    /**
     * Set by an item's action button and read by the popup's confirm handler; a later tap on
     * another item overwrites both.
     */
    private String mCode;
    private int popupType = 0;

    /**
     * 其他接口请求访问成功
     */
    @Override
    public void others(String data, int requestCode) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(baseBean.msg);
        // Calling onResume directly reloads page 1 with the current filters and the loading
        // dialog, so the list shows the action's result.
        onResume();
    }

    /**
     * 适配页面
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from mFragments, which initView fills with one fragment per entry in
            // mTitles, so positions line up with getPageTitle.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
