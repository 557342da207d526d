/*
 * Lists the user's saved routes from COMMON_ROUTE_URL with pull-to-refresh and load-more, and lets
 * each row be picked, modified or deleted. No load happens in initView; each onResume shows the
 * dialog and calls onRefresh, so refresh fills the first page and success stays empty. Deletion
 * goes through a confirm popup. The tapped index is stored in mPosition, a "1" from the popup
 * sends deleteData with code 10, and others then toasts the reply's msg and removes that row
 * locally. A row tap returns the route as a result only when the screen was started for a result.
 */
package com.lanvalor.wuCheHFD_shipper.home.common_sit;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCPopupWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 常用路线：选择（发布货源时回传）、新增、修改、删除
 */
public class CommonSitActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;

    /**
     * Passed as the resultCode to setResult, in place of RESULT_OK, when a route is picked.
     */
    public static final int COMMON_SIT_CODE = 105;

    private BasePresenterImpl mPresenter;
    private BaseQuickAdapter<CommonRouteBean, BaseViewHolder> mAdapter;
    private WCPopupWindow mWCPopupWindow;
    private int page = 1;
    /**
     * Index of the row whose delete was last tapped. The popup confirm and others both read it
     * later, so it must still point at that row when they run.
     */
    private int mPosition;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_common_sit;
    }

    @Override
    protected void initView() {
        appBar("常用路线");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // Starts with null data; rows only arrive through setNewData in refresh and addData in
        // loadMore.
        mAdapter = new BaseQuickAdapter<CommonRouteBean, BaseViewHolder>(R.layout.item_common_sit, null) {
            @Override
            protected void convert(BaseViewHolder helper, CommonRouteBean item) {
                // Registering both child ids sends their taps to onItemChildClick rather than to
                // the row's item click.
                helper.addOnClickListener(R.id.tv_modify).addOnClickListener(R.id.tv_delete);
                // A row reads, for example, "发：" followed by the name, two spaces and the phone,
                // then a line break and the address directly joined to the detail address; a null
                // field prints as the text null.
                helper.setText(R.id.tv_consignor, "发：" + item.getConsignorName() + "  " + item.getConsignorPhone()
                        + "\n" + item.getConsignorAddress() + item.getConsignorDetailAddress());
                helper.setText(R.id.tv_consignee, "收：" + item.getConsigneeName() + "  " + item.getConsigneePhone()
                        + "\n" + item.getConsigneeAddress() + item.getConsigneeDetailAddress());
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //发布货源时选择路线
                if (getCallingActivity() != null) {
                    // Reached only when the screen was opened with startActivityForResult, since
                    // getCallingActivity is null otherwise; the whole route goes back as a
                    // Serializable extra.
                    Intent intent = new Intent();
                    intent.putExtra("bean", mAdapter.getData().get(position));
                    setResult(COMMON_SIT_CODE, intent);
                    finish();
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_modify:
                        Intent intent = new Intent(CommonSitActivity.this, AddAddressActivity.class);
                        // Sends type 1 together with the tapped route, while btn_add sends type 0
                        // with no route; onResume reloads the list when the user comes back.
                        intent.putExtra("type", 1);
                        intent.putExtra("bean", mAdapter.getData().get(position));
                        startActivity(intent);
                        break;
                    case R.id.tv_delete:
                        // The position is saved because the confirmation arrives later, in the
                        // popup's own callback.
                        mPosition = position;
                        mWCPopupWindow.setShow("", "确定要删除该常用路线吗？", "", "");
                        mWCPopupWindow.showAtLocation(mSwipeRefreshLayout, Gravity.CENTER, 0, 0);
                        break;
                }
            }
        });

        // Building the popup after the child-click listener is set still works, since that
        // listener only touches mWCPopupWindow on a tap, after initView has finished.
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // Only the "1" result sends a delete; any other value does nothing here.
                if (object.equals("1")) {
                    showDialog();
                    mParams.clear();
                    // codes carries this single route's code; request code 10 keeps the delete
                    // reply apart from the list loads, which use 201 and 202.
                    mParams.put("codes", mAdapter.getData().get(mPosition).getCode());
                    mPresenter.deleteData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 10);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on the first show and after every return from AddAddressActivity, so modified
        // or added routes appear without extra handling.
        showDialog();
        onRefresh();
    }

    @OnClick({R.id.btn_add})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_add:
                Intent intent = new Intent(this, AddAddressActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        // Always uses code 201, since the adapter already exists from initView. No pageSize is
        // sent, yet refresh and loadMore treat fewer than 10 records as the last page.
        mPresenter.getData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // page moves forward before the call and failed moves it back. For example, a failed page
        // 3 leaves page at 2, and the next scroll asks for 3 again.
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 202);
    }

    /**
     * Nothing happens here; this screen's list requests use codes 201 and 202 only.
     */
    @Override
    public void success(String response) {
    }

    @Override
    public void refresh(String response) {
        // The dialog must be hidden here because onResume shows it before every refresh.
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        List<CommonRouteBean> records = JsonUtils.GsonToBean(response, CommonSitBean.class).getData().getRecords();
        mAdapter.setNewData(records);
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        // With 4 records the list is complete and load-more stops; with 10 more pages may follow.
        if (10 > records.size()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void loadMore(String response) {
        List<CommonRouteBean> records = JsonUtils.GsonToBean(response, CommonSitBean.class).getData().getRecords();
        mAdapter.addData(records);
        if (10 > records.size()) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String response) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        toastShow(response);
        // isLoading separates a failed load-more from a failed refresh, so only load-more rolls
        // page back.
        if (mAdapter != null && mAdapter.isLoading()) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String response, int code) {
        // Drops the row at mPosition without reloading the list, then shows the empty-state layout
        // if it was the last row.
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(response, BaseBean.class);
        toastShow(baseBean.msg);
        mAdapter.remove(mPosition);
        mLinearLayout.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
