/*
 * Shows a paged list of drivers, fetched with fixed filter parameters, lets the user tick and
 * untick drivers, and hands the chosen party codes and names back to the hosting activity as a
 * result. The selection lives in two parallel comma-joined strings, mPartyCode and mDriverName,
 * which are seeded from the activity's intent and kept in step slot by slot. initView sends the
 * first request with code 200. Search and pull-to-refresh send 200 while no adapter exists and 201
 * once one does, and paging sends 202. success builds a fresh adapter, refresh replaces its data,
 * loadMore appends to it, and each pushes the current selection into the adapter with setSelect.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods.designated_driver;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.personal_center.carrier_group.AddDriverAdapter;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class DriverFragment extends WCBaseFragment implements BaseViewLoadingAndRefresh<String> {

    /**
     * Result code passed to setResult when the confirm button returns the selection.
     */
    public static final int DRIVER_CODE = 106;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.et_searchContent)
    EditText et_searchContent;

    private BasePresenterImpl mPresenter;
    /**
     * One-based page number sent as pageNum. Search and refresh reset it to 1, each load-more
     * request raises it first, and failed lowers it again if that request fails.
     */
    private int page = 1;
    private AddDriverAdapter mAddDriverAdapter;
    //选择的承运人ID和司机名字
    private String mPartyCode, mDriverName;
    /**
     * Last non-empty search text. It is sent with every load-more request so later pages keep the
     * same filter, and only pull-to-refresh clears it.
     */
    private String mSearchInfo = "";


    public static DriverFragment getInstance() {
        return new DriverFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_driver;
    }

    @Override
    public void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        setRecycleViewLayoutManager(mRecyclerView);

        // These extras come from the hosting activity's intent, so a caller can pass an earlier
        // selection in the same comma-joined form this fragment returns.
        mPartyCode = mActivity.getIntent().getStringExtra("partyCode");
        mDriverName = mActivity.getIntent().getStringExtra("driverName");

        //只是用来判断是否有传入数据
        if (mPartyCode == null) {
            mPartyCode = "";
            mDriverName = "";
        }

        //请求数据
        showDialog();
        // The presenter is created only here, so onClick, onRefresh and onLoadMoreRequested all
        // depend on initView having run first.
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());
        mParams.clear();
        //当前页
        mParams.put("pageNum", page);
        mParams.put("isFreeze", 0);
        mParams.put("authStatus", 3);
        mParams.put("driverType", 3);
        mParams.put("workStatus", 1);
        mPresenter.getData(UrlContent.DRIVER_LIST_ULR, mParams, mHeaders, 200);
    }

    @OnClick({R.id.btn_determine, R.id.tv_search})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_determine:
                String partyCode = "";
                String driverName = "";

                // split without a limit drops trailing empty slots but keeps leading ones, and
                // names are read at the same index as codes. Example: ",,B" and ",,Bob" give
                // ["","","B"] and ["","","Bob"], and only index 2 is kept.
                String[] partyCodes = mPartyCode.split(",");
                String[] driverNames = mDriverName.split(",");
                for (int i = 0; i < partyCodes.length; i++) {
                    if (!TextUtils.isEmpty(partyCodes[i])) {
                        partyCode = partyCode + "," + partyCodes[i];
                        driverName = driverName + "," + driverNames[i];
                    }
                }
                if (!TextUtils.isEmpty(partyCode)) {

                    // Drops the leading comma that every appended entry brings, so ",B" becomes
                    // "B". When nothing is selected, both results stay empty.
                    partyCode = partyCode.substring(1, partyCode.length());
                    driverName = driverName.substring(1, driverName.length());
                }

                Intent intent = new Intent();
                intent.putExtra("partyCode", partyCode);
                intent.putExtra("driverName", driverName);
                mActivity.setResult(DRIVER_CODE, intent);
                mActivity.finish();
                break;
            case R.id.tv_search:
                // An empty box is rejected with a toast, so the search filter can be cleared only
                // through pull-to-refresh, which resets mSearchInfo.
                mSearchInfo = et_searchContent.getText().toString().trim();
                if (TextUtils.isEmpty(mSearchInfo)) {
                    toastShow("请输入搜索内容");
                    return;
                }
                page = 1;
                mParams.clear();
                mParams.put("pageNum", page);
                mParams.put("searchInfo", mSearchInfo);
                mParams.put("isFreeze", 0);
                mParams.put("authStatus", 3);
                mParams.put("workStatus", 1);
                mParams.put("driverType", 3);
                // Restarts at page 1 with the search filter, using code 200 while no adapter
                // exists yet and 201 once one does.
                mPresenter.getData(UrlContent.DRIVER_LIST_ULR, mParams, mHeaders, mAddDriverAdapter == null ? 200 : 201);
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Clears the search filter, so this request carries no searchInfo and later pages are
        // unfiltered too.
        mSearchInfo = "";
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("isFreeze", 0);
        mParams.put("authStatus", 3);
        mParams.put("workStatus", 1);
        mParams.put("driverType", 3);
        mPresenter.getData(UrlContent.DRIVER_LIST_ULR, mParams, mHeaders, mAddDriverAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request. failed lowers it again while the adapter is still loading, so
        // a retry asks for the same page.
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("searchInfo", mSearchInfo);
        mParams.put("isFreeze", 0);
        mParams.put("authStatus", 3);
        mParams.put("driverType", 3);
        mParams.put("workStatus", 1);
        mPresenter.getData(UrlContent.DRIVER_LIST_ULR, mParams, mHeaders, 202);
    }


    @Override
    public void success(String response) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Each call builds a new adapter, so the listeners are reattached and the current
        // selection is pushed in again with setSelect.
        DriverBean driverBean = JsonUtils.GsonToBean(response, DriverBean.class);
        List<DriverBean.RecordsBean> records = driverBean.getData().getRecords();

        mAddDriverAdapter = new AddDriverAdapter(records);
        mAddDriverAdapter.setSelect(mPartyCode);
        mRecyclerView.setAdapter(mAddDriverAdapter);

        //设置加载更多与点击事件
        mAddDriverAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAddDriverAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<DriverBean.RecordsBean> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.iv_select:
                        DriverBean.RecordsBean recordsBean = data.get(position);

                        // A row whose select is "1" is ticked. Tapping it unticks it and removes
                        // the driver; otherwise the driver is appended and the row is marked "1".
                        if (data.get(position).getSelect().equals("1")) {
                            // A limit of -1 keeps trailing empty slots, so the code and name
                            // arrays stay the same length and matching slots are blanked at the
                            // same index. Example: unticking A in ",A,B" gives ["","A","B"], then
                            // ["","","B"], joined back to ",,B".
                            String[] partyCodes = mPartyCode.split(",", -1);
                            String[] driverNames = mDriverName.split(",", -1);
                            for (int i = 0; i < partyCodes.length; i++) {
                                if (partyCodes[i].equals(recordsBean.getPartyCode())) {
                                    partyCodes[i] = "";
                                    driverNames[i] = "";
                                }
                            }
                            mPartyCode = TextUtils.join(",", partyCodes);
                            mDriverName = TextUtils.join(",", driverNames);
                            mAddDriverAdapter.setSelect(mPartyCode);
                            recordsBean.setSelect("0");
                        } else {
                            // Appending always adds a leading comma, so starting from "" the first
                            // pick yields ",X"; the confirm button strips it.
                            mPartyCode = mPartyCode + "," + recordsBean.getPartyCode();
                            mDriverName = mDriverName + "," + recordsBean.getName();
                            mAddDriverAdapter.setSelect(mPartyCode);
                            recordsBean.setSelect("1");
                        }
                        mAddDriverAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // A page with fewer than 10 records is treated as the last one, and loadMoreEnd stops
        // further load-more calls.
        if (10 > records.size()) {
            mAddDriverAdapter.loadMoreEnd();
        }
        // The placeholder layout shows only when the response has no records.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String response) {
        // Pushes the latest selection string into the adapter before its data is replaced.
        mAddDriverAdapter.setSelect(mPartyCode);
        //刷新界面
        mSwipeRefreshLayout.setRefreshing(false);
        DriverBean driverBean = JsonUtils.GsonToBean(response, DriverBean.class);
        List<DriverBean.RecordsBean> records = driverBean.getData().getRecords();
        mAddDriverAdapter.setNewData(records);
        if (10 > records.size()) {
            mAddDriverAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String response) {
        mAddDriverAdapter.setSelect(mPartyCode);
        //加载界面
        DriverBean driverBean = JsonUtils.GsonToBean(response, DriverBean.class);
        List<DriverBean.RecordsBean> records = driverBean.getData().getRecords();
        mAddDriverAdapter.addData(records);
        // Fewer than 10 records ends paging. A full page re-arms the load-more trigger for the
        // next one.
        if (10 > records.size()) {
            mAddDriverAdapter.loadMoreEnd();
        } else {
            mAddDriverAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String response) {
        toastShow(response);
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more rolls back page; first-load and refresh failures just stop the
        // spinners.
        if (mAddDriverAdapter != null && mAddDriverAdapter.isLoading()) {
            page--;
            mAddDriverAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String response, int position) {

    }
}
