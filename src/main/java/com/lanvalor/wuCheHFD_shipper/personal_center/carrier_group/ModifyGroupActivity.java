/*
 * Shows one carrier group, given by the teamCode and teamName extras, with a paged list of its
 * drivers, and lets the user rename the group, add drivers or remove one. The first page is
 * requested once in initView. First-load and refresh replies also update mDriverCodes, the group's
 * current driver codes, which the rename request sends back. The rename comes from an edit popup
 * and new drivers come from AddDriverActivity started for a result; both post name, teamCode and
 * driverCodes to the same team endpoint. Replies to these writes and to deletes arrive in others,
 * where the tag chooses between reloading the list and updating the shown name.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.carrier_group;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCEditPopupWindow;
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
 *  Class annotation：修改分组
 */

public class ModifyGroupActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_teamName)
    TextView tv_teamName;

    private WCPopupWindow mWCPopupWindow;
    private WCEditPopupWindow mWCEditPopupWindow;
    private BasePresenterImpl mPresenter;
    private ModifyGroupAdapter mModifyGroupAdapter;
    private int page = 1;
    private int mPosition;
    /**
     * Code and name of the group being shown, read from the intent; mTeamName is replaced only
     * after a rename succeeds.
     */
    private String mTeamCode;
    private String mTeamName;
    /**
     * Driver codes of the group as last returned by a first-load or refresh reply; sent with every
     * rename and passed to AddDriverActivity as partyCode.
     */
    private String mDriverCodes;
    private String mCode;
    /**
     * Name typed in the edit popup, held until the rename reply arrives so the label changes only
     * on success.
     */
    private String mTeamName1;
    /**
     * Request code used when starting AddDriverActivity for a result.
     */
    public static final int MODIFY_GROUP_CODE = 113;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_modify_group;
    }

    @Override
    protected void initView() {
        appBar("分组信息");

        setRecycleViewLayoutManager(mRecyclerView);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mTeamCode = getIntent().getStringExtra("teamCode");
        mTeamName = getIntent().getStringExtra("teamName");
        tv_teamName.setText(mTeamName);

        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Unlike the group list, the first load runs once here and not on every resume, so the
        // list changes only through refresh and the reloads after writes.
        showDialog();
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("teamCode", mTeamCode);
        mPresenter.getData(UrlContent.ACCEPT_VEHICLE_URL, mParams, mHeaders, 200);

        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                if (object.equals("1")) {
                    showDialog();
                    mParams.clear();
                    // Sends only the stored driver record's code; with tag 11, others removes that
                    // row and then reloads.
                    mParams.put("codes", mCode);
                    mPresenter.deleteData(UrlContent.ACCEPT_VEHICLE_URL, mParams, mHeaders, 11);
                }
            }
        });

        mWCEditPopupWindow=new WCEditPopupWindow(this);
        mWCEditPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // The popup's value is taken as the new name; the shown name changes only when
                // others sees tag 12 succeed.
                mTeamName1 = object.toString();
                showDialog();
                mParams.clear();
                mParams.put("name", mTeamName1);
                mParams.put("teamCode", mTeamCode);
                // The current driver codes go with the new name, to the same endpoint used to add
                // drivers.
                mParams.put("driverCodes", mDriverCodes);
                mPresenter.postData(UrlContent.ADD_VEHICLE_TEAM_URL, mParams, mHeaders, 12);
            }
        });
    }

    @OnClick({R.id.rl_layout,R.id.btn_addDriver})
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.rl_layout:
                mWCEditPopupWindow.showAtLocation(mSwipeRefreshLayout, Gravity.CENTER, 0, 0);
                break;
            case R.id.btn_addDriver:
                mBundle.clear();
                mBundle.putString("partyCode",mDriverCodes);
                // Started for a result so the picked driver codes come back to onActivityResult.
                Intent intent=new Intent(this, AddDriverActivity.class);
                intent.putExtra("partyCode",mDriverCodes);
                intent.putExtra("driverName",mDriverCodes);
                startActivityForResult(intent, MODIFY_GROUP_CODE);
                break;
        }
    }

    @Override
    public void success(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);

        ModifyGroupBean modifyGroupBean = JsonUtils.GsonToBean(result, ModifyGroupBean.class);
        // Taken from first-load and refresh replies only; loadMore does not update it.
        mDriverCodes = modifyGroupBean.getData().getDriverCodes();
        List<ModifyGroupBean.RecordsBean> recordsBeans = modifyGroupBean.getData().getPage().getRecords();
        mModifyGroupAdapter = new ModifyGroupAdapter(recordsBeans);
        mRecyclerView.setAdapter(mModifyGroupAdapter);

        mModifyGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<ModifyGroupBean.RecordsBean> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.iv_delete:
                        mPosition = position;
                        mCode = data.get(mPosition).getCode();
                        mWCPopupWindow.setShow("", "去定要删除" + data.get(position).getDriverName() + "吗？", "", "");
                        mWCPopupWindow.showAtLocation(mSwipeRefreshLayout, Gravity.CENTER, 0, 0);
                        break;
                }

            }
        });
        mModifyGroupAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Pages are taken as 10 records; for example, 4 drivers end load-more at once.
        if (10 > recordsBeans.size()) {
            mModifyGroupAdapter.loadMoreEnd();
        }

        // The placeholder view shows only when page 1 has no drivers.
        mLinearLayout.setVisibility(recordsBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);

        ModifyGroupBean modifyGroupBean = JsonUtils.GsonToBean(result, ModifyGroupBean.class);
        mDriverCodes = modifyGroupBean.getData().getDriverCodes();
        List<ModifyGroupBean.RecordsBean> recordsBeans = modifyGroupBean.getData().getPage().getRecords();
        mModifyGroupAdapter.setNewData(recordsBeans);

        if (10 > recordsBeans.size()) {
            mModifyGroupAdapter.loadMoreEnd();
        }

        mLinearLayout.setVisibility(recordsBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String result) {
        ModifyGroupBean modifyGroupBean = JsonUtils.GsonToBean(result, ModifyGroupBean.class);
        List<ModifyGroupBean.RecordsBean> recordsBeans = modifyGroupBean.getData().getPage().getRecords();
        mModifyGroupAdapter.addData(recordsBeans);

        if (10 > recordsBeans.size()) {
            mModifyGroupAdapter.loadMoreEnd();
        } else {
            mModifyGroupAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String result) {
        hideDialog();
        toastShow(result);
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a pending load-more is rolled back, undoing the page increment so a retry asks for
        // the same page.
        if (mModifyGroupAdapter != null && mModifyGroupAdapter.isLoading()) {
            page--;
            mModifyGroupAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String result, int code) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(baseBean.msg);
        if (baseBean.status == 0) {
            // Tag 10 (drivers added) reloads the list. Tag 11 (driver removed) removes the row at
            // mPosition and then reloads. Tag 12 (rename) copies the typed name into both
            // mTeamName and the label.
            switch (code) {
                case 10:
                    onRefresh();
                    break;
                case 11:
                    mModifyGroupAdapter.remove(mPosition);
                    // The reload resets paging to page 1, so later load-more requests start again
                    // from page 2.
                    onRefresh();
                    break;
                case 12:
                    tv_teamName.setText(mTeamName = mTeamName1);
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Same request as the first load but without the dialog, since the swipe indicator shows
        // progress; the tag is 201 once an adapter exists.
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("teamCode", mTeamCode);
        mPresenter.getData(UrlContent.ACCEPT_VEHICLE_URL, mParams, mHeaders, mModifyGroupAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // page goes up before the request; failed lowers it again if this load fails.
        ++page;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("teamCode", mTeamCode);
        mPresenter.getData(UrlContent.ACCEPT_VEHICLE_URL, mParams, mHeaders, 202);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with ADD_DRIVER_CODE carries the chosen codes in partyCode. They are posted as
        // driverCodes with the current name under tag 10, which reloads the list on success.
        if (resultCode == AddDriverActivity.ADD_DRIVER_CODE) {
            String partyCode = data.getStringExtra("partyCode");
            showDialog();
            mParams.clear();
            mParams.put("name", mTeamName);
            mParams.put("teamCode", mTeamCode);
            mParams.put("driverCodes", partyCode);
            mPresenter.postData(UrlContent.ADD_VEHICLE_TEAM_URL, mParams, mHeaders, 10);
        }
    }
}
