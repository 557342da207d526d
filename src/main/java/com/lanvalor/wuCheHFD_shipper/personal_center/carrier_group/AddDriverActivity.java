/*
 * Lets the user pick several drivers from a paged, filtered driver list and returns their codes.
 * Codes already chosen arrive as a comma-joined partyCode extra and are kept in mPartyCodes.
 * Tapping a row's child view toggles that row's code in or out, and the adapter receives the new
 * joined selection so the rows redraw. Responses are handled by success, which builds the adapter,
 * refresh, which replaces the rows, and loadMore, which appends them; all three share page, the
 * adapter and the empty-state view. The confirm button sends the joined codes back with result
 * code ADD_DRIVER_CODE and closes the screen.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.carrier_group;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.designated_driver.DriverBean;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  Class annotation：添加司机（多选），返回所选司机编号
 */

public class AddDriverActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    /**
     * Sent as the result code, not a request code, so the caller must compare resultCode with this
     * value to read the selection.
     */
    public static final int ADD_DRIVER_CODE = 111;

    private BasePresenterImpl mPresenter;
    private AddDriverAdapter mAddDriverAdapter;
    //已选司机编号
    private List<String> mPartyCodes = new ArrayList<>();
    /**
     * One-based page index. onRefresh resets it to 1, onLoadMoreRequested raises it before asking,
     * and failed lowers it again when a load-more fails.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_driver;
    }

    @Override
    protected void initView() {
        appBar("添加司机");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);

        // Splitting on commas and skipping empty pieces turns A1,,B2 into A1 and B2. An empty
        // extra gives no selection at all, because splitting an empty string yields one empty
        // piece.
        for (String partyCode : getStringText(getIntent().getStringExtra("partyCode")).split(",")) {
            if (!TextUtils.isEmpty(partyCode)) {
                mPartyCodes.add(partyCode);
            }
        }

        // The dialog opened here is closed by success or by failed.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // 200 marks the first load, whose response success uses to build the adapter.
        getDriverList(200);
    }

    private void getDriverList(int code) {
        // mParams is shared, so it is cleared first to keep keys from a previous request out. The
        // four fixed filter values are sent again with every page.
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("isFreeze", 0);
        mParams.put("authStatus", 3);
        mParams.put("driverType", 3);
        mParams.put("workStatus", 1);
        mPresenter.getData(UrlContent.DRIVER_LIST_ULR, mParams, mHeaders, code);
    }

    @OnClick({R.id.btn_determine})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_determine:
                Intent intent = new Intent();
                intent.putExtra("partyCode", TextUtils.join(",", mPartyCodes));
                setResult(ADD_DRIVER_CODE, intent);
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The request carries 200 only while no adapter exists yet. refresh and loadMore call into
        // mAddDriverAdapter without a null check, so they rely on success having built it.
        getDriverList(mAddDriverAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, and failed undoes it. For example, if page 3 fails, page
        // drops back to 2 and the next attempt asks for 3 again.
        page++;
        getDriverList(202);
    }

    @Override
    public void success(String json) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Each call builds a new adapter and registers its listeners again. The current selection
        // is pushed in before the adapter is attached, so rows already chosen show as chosen.
        DriverBean driverBean = JsonUtils.GsonToBean(json, DriverBean.class);
        List<DriverBean.RecordsBean> records = driverBean.getData().getRecords();
        mAddDriverAdapter = new AddDriverAdapter(records);
        mAddDriverAdapter.setSelect(TextUtils.join(",", mPartyCodes));
        mRecyclerView.setAdapter(mAddDriverAdapter);
        mAddDriverAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAddDriverAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<DriverBean.RecordsBean> data = adapter.getData();
                String partyCode = data.get(position).getPartyCode();
                // List.remove returns false when the code was not selected, and the code is then
                // added. One tap selects, the next deselects, and selection order is kept.
                if (!mPartyCodes.remove(partyCode)) {
                    mPartyCodes.add(partyCode);
                }
                mAddDriverAdapter.setSelect(TextUtils.join(",", mPartyCodes));
                // The whole list is redrawn because the new selection string can change the look
                // of any row, not only the tapped one.
                mAddDriverAdapter.notifyDataSetChanged();
            }
        });
        // Fewer than 10 rows is taken as the last page. With 7 records, further load-more requests
        // stop; with exactly 10, load-more stays open.
        if (10 > records.size()) {
            mAddDriverAdapter.loadMoreEnd();
        }
        // The empty-state layout shows only when the page came back with no records.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String json) {
        mSwipeRefreshLayout.setRefreshing(false);
        DriverBean driverBean = JsonUtils.GsonToBean(json, DriverBean.class);
        List<DriverBean.RecordsBean> records = driverBean.getData().getRecords();
        // Uses the adapter built by success, so this path needs success to have run first.
        mAddDriverAdapter.setNewData(records);
        if (10 > records.size()) {
            mAddDriverAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String json) {
        DriverBean driverBean = JsonUtils.GsonToBean(json, DriverBean.class);
        List<DriverBean.RecordsBean> records = driverBean.getData().getRecords();
        mAddDriverAdapter.addData(records);
        // loadMoreComplete lets the adapter request the next page; loadMoreEnd stops it.
        if (10 > records.size()) {
            mAddDriverAdapter.loadMoreEnd();
        } else {
            mAddDriverAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String message) {
        hideDialog();
        toastShow(message);
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more rolls back page. A failed first load or refresh leaves page at
        // 1, which is its value in both cases.
        if (mAddDriverAdapter != null && mAddDriverAdapter.isLoading()) {
            page--;
            mAddDriverAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String message, int code) {

    }
}
