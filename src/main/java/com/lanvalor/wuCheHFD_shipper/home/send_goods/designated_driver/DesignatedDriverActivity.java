/*
 * Lets the user designate a carrier through two tabs: the first shows a driver fragment in
 * fl_layout, the second a paged, pull-to-refresh list of self-operated teams fetched when that tab
 * is first selected. All team requests go through one presenter, with type 200 for the first load,
 * 201 for a refresh once a list exists and 202 for the next page. Tapping a team returns its code
 * and name with result code 125 and closes the screen.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods.designated_driver;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.personal_center.carrier_group.CarrierGroupBean;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 指定司机：司机（DriverFragment，回传 106）或自营车队（回传 125）
 */
public class DesignatedDriverActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.tab_layout)
    SegmentTabLayout mTabLayout;
    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    @BindView(R.id.swipe_team)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv_team)
    RecyclerView mRecyclerView;

    public static final int TEAM_CODE = 125;

    private BasePresenterImpl mPresenter;
    private BaseQuickAdapter<CarrierGroupBean.RecordsBean, BaseViewHolder> mTeamAdapter;
    /**
     * Next page to request, 1-based; refresh resets it to 1, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_designated_driver;
    }

    @Override
    protected void initView() {
        appBar("指定司机");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The fragment is added once and only its container is hidden on the team tab, so the
        // fragment stays attached across tab switches.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_layout, DriverFragment.getInstance()).commit();

        mTabLayout.setTabData(new String[]{"司机", "自营车队"});
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                fl_layout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                mSwipeRefreshLayout.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                // Loads teams only on the first visit to the team tab; if that load fails the
                // adapter stays null, so selecting the tab again retries.
                if (position == 1 && mTeamAdapter == null) {
                    showDialog();
                    getTeams(200);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void getTeams(int type) {
        // mParams is inherited and reused between requests, so it is cleared to drop keys from any
        // earlier request.
        mParams.clear();
        mParams.put("acceptType", 1);
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.VEHICLE_TEAM_URL, mParams, mHeaders, type);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Before any list has loaded, a pull sends the first-load type 200 rather than the refresh
        // type.
        getTeams(mTeamAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getTeams(202);
    }

    @Override
    public void success(String response) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Each successful first load builds a fresh adapter around the returned records and wires
        // its load-more and click listeners anew.
        List<CarrierGroupBean.RecordsBean> records = JsonUtils.GsonToBean(response, CarrierGroupBean.class).getData().getRecords();
        mTeamAdapter = new BaseQuickAdapter<CarrierGroupBean.RecordsBean, BaseViewHolder>(R.layout.item_select_address, records) {
            @Override
            protected void convert(BaseViewHolder helper, CarrierGroupBean.RecordsBean item) {
                helper.setText(R.id.tv_text, item.getName());
            }
        };
        mRecyclerView.setAdapter(mTeamAdapter);
        mTeamAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mTeamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CarrierGroupBean.RecordsBean team = mTeamAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("teamCode", team.getCode());
                intent.putExtra("teamName", team.getName());
                setResult(TEAM_CODE, intent);
                finish();
            }
        });
        // Fewer than 10 records marks the last page: for example 7 teams disable further load-more
        // at once.
        if (10 > records.size()) {
            mTeamAdapter.loadMoreEnd();
        }
    }

    @Override
    public void refresh(String response) {
        mSwipeRefreshLayout.setRefreshing(false);
        List<CarrierGroupBean.RecordsBean> records = JsonUtils.GsonToBean(response, CarrierGroupBean.class).getData().getRecords();
        // Replaces all rows with the fresh first page; a short page ends load-more as in success.
        mTeamAdapter.setNewData(records);
        if (10 > records.size()) {
            mTeamAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String response) {
        List<CarrierGroupBean.RecordsBean> records = JsonUtils.GsonToBean(response, CarrierGroupBean.class).getData().getRecords();
        mTeamAdapter.addData(records);
        // A full page of 10 re-arms load-more; a shorter one, e.g. 3 rows on page 4, ends it.
        if (10 > records.size()) {
            mTeamAdapter.loadMoreEnd();
        } else {
            mTeamAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String response) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        toastShow(response);
        // Only a failed load-more rolls back: page raised from 2 to 3 returns to 2, so a retry
        // asks for 3 again.
        if (mTeamAdapter != null && mTeamAdapter.isLoading()) {
            page--;
            mTeamAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String response, int code) {
    }
}
