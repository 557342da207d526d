/*
 * Shows the waybills of one main order as a paged list, filtered by six status tabs that each
 * carry a count badge. Tab selection, pull-to-refresh, returning to the screen and replies to
 * actions all reset page to 1 and reload through refreshData. Scrolling to the end asks for the
 * next page. The first reply builds the adapter and its click handlers in success, and later
 * replies replace or append records through refresh and loadMore. Row buttons store the row's code
 * in mCode, then either open a follow-up screen or show a popup whose callback sends a PUT for
 * that code.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.my_supply.SimpleCardFragment;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.accounting.AccountingActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.complaint.ComplaintActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.evaluation.EvaluationActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.evaluation.ViewEvaluationActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.invoice.InvoicingListActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.loading.LoadConfirmActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.loading.LoadingActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.transfer_order.TransferOrderActivity;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.unloading_comfirm.UnloadingConfirmActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.complaint_record.ComplaintRecordActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is given this activity as its view, so list and action replies come back through
 * success, refresh, loadMore, failed and others below.
 */
public class WaybillListActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String>, OnTabSelectListener {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp_viewPage)
    ViewPager        mViewPager;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout    mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView     mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout     mLinearLayout;

    /**
     * Sent as pageNum. It starts at 1, is reset to 1 before every full reload, goes up by one per
     * load-more and goes back down when a load-more fails.
     */
    private int page = 1;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index i also picks the status filter in onTabSelect and the badge slot in tabSum, so
     * reordering these titles shifts both.
     */
    private final String[] mTitles = {"全部", "已接单", "已装货", "已卸货", "已结算", "已完成"};

    private WaybillListAdapter     mWaybillListAdapter;
    private PopupWindowCancel      mPopupWindowCancel;
    private PopupWindowCancelConfirm mCancelConfirmPopupWindow;
    private BasePresenterImpl      mPresenter;
    /**
     * Code of the row whose button was tapped last; the payment and cancel popups send it later,
     * so it must be set before any of them is shown.
     */
    private String                 mCode;
    private WCPopupWindow mWCPopupWindow;
    /**
     * Main order whose waybills are listed; it is sent with every list request.
     */
    private String mMainOrderCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_waybill_list;
    }

    @Override
    protected void initView() {
        appBar("运单");

        // Pull-to-refresh calls onRefresh, which restarts from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // One fragment per title keeps the pager's page count equal to the tab count.
        for (String title : mTitles) {
            mFragments.add(SimpleCardFragment.getInstance(title));
        }
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setOnTabSelectListener(this);

        setRecycleViewLayoutManager(mRecyclerView);

        // getStringExtra returns null when the extra is absent, and that null is then sent as
        // mainOrderCode.
        mMainOrderCode = getIntent().getStringExtra("mainOrderCode");

        // The presenter has to exist before the popup callbacks built next can use it.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        popupShow();
    }

    /**
     * Builds the three popups once; each callback reads mCode at click time, not when it is built
     * here.
     */
    private void popupShow() {
        //申请结算
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object value) {
                // Only the value "1" sends the payment request; any other value does nothing here.
                if (value.equals("1")) {
                    showDialog();
                    mParams.clear();
                    mParams.put("codes", mCode);
                    // Type 10 is the same one cancelOrder uses for its requests.
                    mPresenter.putData(UrlContent.APPLY_FOR_PAYMENT_URL, mParams, mHeaders, 10);
                }
            }
        });
//取消订单
        mCancelConfirmPopupWindow = new PopupWindowCancelConfirm(this);
        mCancelConfirmPopupWindow.setCancelConfirmListener(new PopupWindowCancelConfirm.CancelConfirmListener() {
            @Override
            public void agreeListener(String remark) {
                // 2 and 3 carry the shipper's agree or refuse answer to the driver's cancel
                // request, whose remark is set on this popup before it opens.
                cancelOrder(remark, 2);
            }

            @Override
            public void refuseListener(String remark) {
                cancelOrder(remark, 3);
            }
        });
        //取消申请
        mPopupWindowCancel = new PopupWindowCancel(this);
        mPopupWindowCancel.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object value) {
                // isCancel 1 is the shipper's own cancel request, with the popup's value as the
                // remark.
                cancelOrder(value.toString(), 1);
            }
        });
    }

    /**
     * Sends one cancel PUT for the row in mCode; cancelType is always 1, and isCancel tells the
     * three popup paths apart as 1, 2 or 3.
     */
    private void cancelOrder(String remark, int isCancel) {
        showDialog();
        // mParams is shared by every request, so clearing it drops keys such as pageNum or codes
        // left over from earlier calls.
        mParams.clear();
        mParams.put("code", mCode);
        mParams.put("cancelType", 1);
        mParams.put("isCancel", isCancel);
        mParams.put("shipperDealRemark", remark);
        mPresenter.putData(UrlContent.CANCEL_ORDER_URL, mParams, mHeaders, 10);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes back, so changes made in the opened screens
        // show up.
        showDialog();
        page = 1;
        // 200 is used while no adapter exists and 201 after that; refresh calls setNewData on
        // mWaybillListAdapter, so the path that builds the adapter has to serve the first reply.
        refreshData(mWaybillListAdapter == null ? 200 : 201);
    }

    /**
     * Status filter sent with each list request; it is empty for the first tab.
     */
    private String status = "";

    /**
     * Maps tab position to the status string, e.g. position 3 sends "3". A position outside 0 to 5
     * keeps the previous status.
     */
    @Override
    public void onTabSelect(int position) {
        switch (position) {
            case 0:
                status = "";
                break;
            case 1:
                status = "1";
                break;
            case 2:
                status = "2";
                break;
            case 3:
                status = "3";
                break;
            case 4:
                status = "4";
                break;
            case 5:
                status = "5";
                break;
        }
        showDialog();
        page = 1;
        // A new filter always starts at page 1; otherwise the pageNum left from the old filter
        // would skip records.
        refreshData(mWaybillListAdapter == null ? 200 : 201);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Builds the list query from shared state (mMainOrderCode, status, page) and passes type to
     * the presenter unchanged.
     */
    public void refreshData(int type) {
        mParams.clear();
        mParams.put("mainOrderCode", mMainOrderCode);
        mParams.put("status", status);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.WAYBILL_LIST_URL, mParams, mHeaders, type);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Also called from others after an action reply.
        refreshData(mWaybillListAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // Page moves forward before the request, and failed moves it back if that load fails: page
        // 3 failing returns to 2, so the next attempt asks for 3 again.
        page++;
        refreshData(202);
    }

    @Override
    public void success(String json) {
        hideDialog();
        // Builds a fresh adapter from the records and attaches its listeners; each call replaces
        // any earlier adapter.
        mSwipeRefreshLayout.setRefreshing(false);
        WaybillListBean waybillListBean = JsonUtils.GsonToBean(json, WaybillListBean.class);
        final List<WaybillListBean.RecordsBean> records = waybillListBean.getData().getRecords();
        mWaybillListAdapter = new WaybillListAdapter(records);
        mRecyclerView.setAdapter(mWaybillListAdapter);
        // Reaching the end of the list calls onLoadMoreRequested.
        mWaybillListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mWaybillListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<WaybillListBean.RecordsBean> data = adapter.getData();
                mBundle.clear();
                mBundle.putString("code", data.get(position).getCode());
                openActivity(WaybillInfoActivity.class, mBundle);
            }
        });
        mWaybillListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<WaybillListBean.RecordsBean> data = adapter.getData();
                WaybillListBean.RecordsBean recordsBean = data.get(position);
                // Stored so the popups, which are confirmed later, act on this row.
                mCode = recordsBean.getCode();
                switch (view.getId()) {
                    //装货
                    case R.id.ll_loading:
                        mBundle.clear();
                        // type 0 opens LoadingActivity for loading and 1 for unloading; the reload
                        // and re-unload buttons reuse these same two setups.
                        mBundle.putInt("type", 0);
                        mBundle.putString("code", mCode);
                        mBundle.putString("coalUnitName", recordsBean.getCoalUnitName());
                        mBundle.putString("coalUnit", recordsBean.getCoalUnit());
                        openActivity(LoadingActivity.class, mBundle);
                        break;
                    //改装
                    case R.id.ll_reload:
                        mBundle.clear();
                        mBundle.putInt("type", 0);
                        mBundle.putString("code", mCode);
                        mBundle.putString("coalUnitName", recordsBean.getCoalUnitName());
                        mBundle.putString("coalUnit", recordsBean.getCoalUnit());
                        openActivity(LoadingActivity.class, mBundle);
                        break;
                    //卸货
                    case R.id.ll_unload:
                        mBundle.clear();
                        mBundle.putInt("type", 1);
                        mBundle.putString("code", mCode);
                        mBundle.putString("coalUnitName", recordsBean.getCoalUnitName());
                        mBundle.putString("coalUnit", recordsBean.getCoalUnit());
                        openActivity(LoadingActivity.class, mBundle);
                        break;
                    //改卸
                    case R.id.ll_reUnload:
                        mBundle.clear();
                        mBundle.putInt("type", 1);
                        mBundle.putString("code", mCode);
                        mBundle.putString("coalUnitName", recordsBean.getCoalUnitName());
                        mBundle.putString("coalUnit", recordsBean.getCoalUnit());
                        openActivity(LoadingActivity.class, mBundle);
                        break;
                    //装货确认
                    case R.id.ll_loadConfirm:
                        mBundle.clear();
                        mBundle.putString("code", mCode);
                        openActivity(LoadConfirmActivity.class, mBundle);
                        break;
                    //卸货确认
                    case R.id.ll_unloadConfirm:
                        mBundle.clear();
                        mBundle.putString("code", mCode);
                        openActivity(UnloadingConfirmActivity.class, mBundle);
                        break;
                    //投诉
                    case R.id.ll_complaint:
                        mBundle.clear();
                        mBundle.putString("code", mCode);
                        openActivity(ComplaintActivity.class, mBundle);
                        break;
                    case R.id.ll_evaluation:
                        mBundle.clear();
                        mBundle.putString("code", mCode);
                        openActivity(EvaluationActivity.class, mBundle);
                        break;
                    case R.id.ll_complaintRecord:
                        mBundle.clear();
                        mBundle.putString("code", mCode);
                        openActivity(ComplaintRecordActivity.class, mBundle);
                        break;
                    //申请结算
                    case R.id.ll_applyForPayment:
                        // The confirm callback set in popupShow sends the payment request for
                        // mCode.
                        mWCPopupWindow.setShow("操作提示", "确定要申请打款吗？", "", "");
                        mWCPopupWindow.showAtLocation(mViewPager, Gravity.CENTER, 0, 0);
                        break;
                    //发票
                    case R.id.ll_invoicing:
                        mBundle.clear();
                        mBundle.putString("code", mCode);
                        // billingType is passed on as a string.
                        mBundle.putString("type", String.valueOf(recordsBean.getBillingType()));
                        openActivity(InvoicingListActivity.class, mBundle);
                        break;
                    case R.id.ll_accounting:
                        mBundle.clear();
                        mBundle.putString("code", mCode);
                        openActivity(AccountingActivity.class, mBundle);
                        break;
                        //转单
                    case R.id.ll_transferOrder:
                        mBundle.clear();
                        mBundle.putString("code", mCode);
                        openActivity(TransferOrderActivity.class, mBundle);
                        break;
                    case R.id.ll_viewReviews:
                        mBundle.clear();
                        mBundle.putString("code", mCode);
                        openActivity(ViewEvaluationActivity.class, mBundle);
                        break;
                    case R.id.ll_cancel:
                        mPopupWindowCancel.showAtLocation(mViewPager, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.ll_cancelConfirm:
                        // Shows the driver's cancel remark before the shipper agrees or refuses.
                        mCancelConfirmPopupWindow.setShow(recordsBean.getDriverApplyRemark());
                        mCancelConfirmPopupWindow.showAtLocation(mViewPager, Gravity.CENTER, 0, 0);
                        break;
                    case R.id.iv_phone:
                        String driverPhone = recordsBean.getDriverPhone();
                        // Nothing opens when the row has no phone number.
                        if (!TextUtils.isEmpty(driverPhone)) {
                            // ACTION_DIAL only fills the dialer with the number; the user still
                            // places the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri url = Uri.parse("tel:" + driverPhone);
                            intent.setData(url);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });

        // Fewer than 10 records is taken as the last page, e.g. 7 records ends load-more, while
        // exactly 10 leaves it enabled.
        if (10 > records.size()) {
            mWaybillListAdapter.loadMoreEnd();
        }
        // The empty-state view shows only when this reply has no records.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);

        // Badge counts come with each reply handled here, so the tabs update on every full reload.
        WaybillListBean.SumObjectBean sumObject = waybillListBean.getData().getSumObject();
        tabSum(sumObject);
    }

    /**
     * Replaces the data of the existing adapter in place, keeping the listeners attached in
     * success; mWaybillListAdapter must already be set.
     */
    @Override
    public void refresh(String json) {
        mSwipeRefreshLayout.setRefreshing(false);
        hideDialog();
        WaybillListBean waybillListBean = JsonUtils.GsonToBean(json, WaybillListBean.class);
        final List<WaybillListBean.RecordsBean> records = waybillListBean.getData().getRecords();

        mWaybillListAdapter.setNewData(records);
        if (10 > records.size()) {
            mWaybillListAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);

        WaybillListBean.SumObjectBean sumObject = waybillListBean.getData().getSumObject();
        tabSum(sumObject);
    }

    /**
     * Appends the next page; unlike the other paths it touches neither the dialog nor the swipe
     * indicator, and it leaves the badges as they were.
     */
    @Override
    public void loadMore(String json) {
        WaybillListBean waybillListBean = JsonUtils.GsonToBean(json, WaybillListBean.class);
        List<WaybillListBean.RecordsBean> records = waybillListBean.getData().getRecords();
        mWaybillListAdapter.addData(records);
        if (10 > records.size()) {
            mWaybillListAdapter.loadMoreEnd();
        } else {
            // loadMoreComplete lets the adapter ask for another page at the next scroll to the
            // end.
            mWaybillListAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String message) {
        hideDialog();
        toastShow(message);
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more rolls page back; the null check covers a failure that comes
        // before any adapter exists.
        if (mWaybillListAdapter != null && mWaybillListAdapter.isLoading()) {
            page--;
            mWaybillListAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String json, int code) {
        // Shows the server's msg from the reply, then reloads from page 1 so the row's new state
        // and the tab counts appear.
        BaseBean baseBean = JsonUtils.GsonToBean(json, BaseBean.class);
        toastShow(baseBean.msg);

        onRefresh();
    }

    /**
     * Pager adapter over the fixed fragment list, with titles from mTitles; both lists must have
     * the same length.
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
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Shows each count as a badge on its tab, from total on tab 0 through finishedTrans on tab 5.
     * A count of zero or less hides that badge, so an old number does not stay visible.
     */
    private void tabSum(WaybillListBean.SumObjectBean sumObjectBean) {
        if (sumObjectBean.getTotal() > 0) {
            mSlidingTabLayout.showMsg(0, sumObjectBean.getTotal());
            mSlidingTabLayout.setMsgMargin(0, 0, 10);
        }else {
            mSlidingTabLayout.hideMsg(0);
        }
        if (sumObjectBean.getWaitTrans() > 0) {
            mSlidingTabLayout.showMsg(1, sumObjectBean.getWaitTrans());
            mSlidingTabLayout.setMsgMargin(1, 0, 10);
        }else {
            mSlidingTabLayout.hideMsg(1);
        }
        if (sumObjectBean.getOnTrans() > 0) {
            mSlidingTabLayout.showMsg(2, sumObjectBean.getOnTrans());
            mSlidingTabLayout.setMsgMargin(2, 0, 10);
        }else {
            mSlidingTabLayout.hideMsg(2);
        }
        if (sumObjectBean.getWaitSettle() > 0) {
            mSlidingTabLayout.showMsg(3, sumObjectBean.getWaitSettle());
            mSlidingTabLayout.setMsgMargin(3, 0, 10);
        }else {
            mSlidingTabLayout.hideMsg(3);
        }
        if (sumObjectBean.getWaitPay() > 0) {
            mSlidingTabLayout.showMsg(4, sumObjectBean.getWaitPay());
            mSlidingTabLayout.setMsgMargin(4, 0, 10);
        }else {
            mSlidingTabLayout.hideMsg(4);
        }
        if (sumObjectBean.getFinishedTrans() > 0) {
            mSlidingTabLayout.showMsg(5, sumObjectBean.getFinishedTrans());
            mSlidingTabLayout.setMsgMargin(5, 0, 10);
        }else {
            mSlidingTabLayout.hideMsg(5);
        }
    }
}
