/*
 * Shows the user's carrier groups in a paged, pull-to-refresh list and lets each group be opened
 * for editing or deleted. Every list request goes through the presenter with the base class's
 * shared mParams, and replies come back through success, refresh or loadMore. onResume reloads
 * page 1 each time the screen comes back, so groups added or changed in the add and modify screens
 * appear on return. A delete first shows a confirmation popup, whose listener sends the stored
 * group code; others then removes the stored row when the server reports status 0. The fields
 * page, mPosition and mCode carry state between these callbacks.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.carrier_group;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 *  Class annotation：承运分组
 */

public class CarrierGroupActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Confirmation popup reused for every delete; its listener reads mCode, so mCode must be set
     * before the popup is shown.
     */
    private WCPopupWindow mWCPopupWindow;
    private BasePresenterImpl mPresenter;
    private CarrierGroupAdapter mCarrierGroupAdapter;
    /**
     * Page number sent as pageNum: reset to 1 on resume and refresh, raised by load-more, and
     * lowered again when that load fails.
     */
    private int page = 1;
    /**
     * Row index and group code of the item chosen for deletion, kept because the popup callback
     * runs later and does not receive the position.
     */
    private int mPosition;
    private String mCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_carrier_group;
    }

    @Override
    protected void initView() {
        appBar("承运分组");

        setRecycleViewLayoutManager(mRecyclerView);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // Only the value "1" from the popup starts a delete; any other value leaves the
                // list as it is.
                if (object.equals("1")) {
                    showDialog();
                    // mParams is shared with the list requests, so it is cleared first and the
                    // request carries only teamCodes.
                    mParams.clear();
                    mParams.put("teamCodes", mCode);
                    mPresenter.deleteData(UrlContent.DELETE_VEHICLE_TEAM_URL, mParams, mHeaders, 10);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading from page 1 on every resume picks up changes made in other screens. The tag is
        // 200 while no adapter exists and 201 afterwards, matching success, which builds the
        // adapter, and refresh, which needs one.
        page = 1;
        showDialog();
        mParams.clear();
        mParams.put("acceptType", 1);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.VEHICLE_TEAM_URL, mParams, mHeaders, mCarrierGroupAdapter == null ? 200 : 201);
    }

    @OnClick({R.id.btn_add})
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_add:
                openActivity(AddGroupActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Same request as onResume but without the loading dialog, since the swipe indicator
        // already shows progress.
        page = 1;
        mParams.clear();
        mParams.put("acceptType", 1);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.VEHICLE_TEAM_URL, mParams, mHeaders, mCarrierGroupAdapter == null ? 200 : 201);
    }

    @Override
    public void success(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);

        // A new adapter is built for each reply of this kind, so the click listener and the
        // load-more hook are attached again every time.
        CarrierGroupBean carrierGroupBean = JsonUtils.GsonToBean(result, CarrierGroupBean.class);
        List<CarrierGroupBean.RecordsBean> recordsBeans = carrierGroupBean.getData().getRecords();
        mCarrierGroupAdapter = new CarrierGroupAdapter(recordsBeans);
        mRecyclerView.setAdapter(mCarrierGroupAdapter);

        mCarrierGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CarrierGroupBean.RecordsBean> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.tv_modify:
                        mBundle.clear();
                        mBundle.putString("teamCode",data.get(position).getCode());
                        mBundle.putString("teamName",data.get(position).getName());
                        openActivity(ModifyGroupActivity.class,mBundle);
                        break;
                    case R.id.tv_delete:
                        // Position and code are stored here because the popup listener confirms
                        // later and only receives the chosen option.
                        mPosition = position;
                        mCode = data.get(mPosition).getCode();
                        mWCPopupWindow.setShow("", "去定要删除" + data.get(position).getName() + "？", "", "");
                        mWCPopupWindow.showAtLocation(mSwipeRefreshLayout, Gravity.CENTER, 0, 0);

                        break;
                }
            }
        });
        mCarrierGroupAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Pages are taken as 10 records. A shorter page, for example 7 records, ends load-more so
        // no page 2 is requested.
        if (10 > recordsBeans.size()) {
            mCarrierGroupAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page goes up before the request; if the load fails, failed lowers it back so a retry
        // asks for the same page.
        ++page;
        mParams.clear();
        mParams.put("acceptType", 1);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.VEHICLE_TEAM_URL, mParams, mHeaders, 202);
    }

    @Override
    public void refresh(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);

        CarrierGroupBean carrierGroupBean = JsonUtils.GsonToBean(result, CarrierGroupBean.class);
        List<CarrierGroupBean.RecordsBean> recordsBeans = carrierGroupBean.getData().getRecords();
        // Replaces all rows with page 1, dropping any pages added by load-more.
        mCarrierGroupAdapter.setNewData(recordsBeans);

        if (10 > recordsBeans.size()) {
            mCarrierGroupAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String result) {
        CarrierGroupBean carrierGroupBean = JsonUtils.GsonToBean(result, CarrierGroupBean.class);
        List<CarrierGroupBean.RecordsBean> recordsBeans = carrierGroupBean.getData().getRecords();
        mCarrierGroupAdapter.addData(recordsBeans);

        // A full page of 10 keeps load-more open for the next page; fewer records mark the end of
        // the list.
        if (10 > recordsBeans.size()) {
            mCarrierGroupAdapter.loadMoreEnd();
        } else {
            mCarrierGroupAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String result) {
        toastShow(result);
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a pending load-more is rolled back; a failed first load or refresh leaves page at
        // 1.
        if (mCarrierGroupAdapter != null && mCarrierGroupAdapter.isLoading()) {
            page--;
            mCarrierGroupAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String result, int code) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(baseBean.msg);
        // The tag is ignored here. Status 0 means the delete succeeded, and the row at mPosition
        // is removed locally without reloading; the message is shown either way.
        if (baseBean.status == 0) {
            mCarrierGroupAdapter.remove(mPosition);
        }
    }
}
