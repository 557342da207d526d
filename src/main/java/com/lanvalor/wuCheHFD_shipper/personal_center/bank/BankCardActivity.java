/*
 * Shows the user's bank cards in a paged, pull-to-refresh list and lets them delete a card or make
 * one the default. onResume and onRefresh load page 1, and onLoadMoreRequested loads the next
 * page. The reply callbacks then build the adapter, replace its rows or append to them. Tapping
 * part of an item stores its position and code, and a shared popup asks for confirmation. The
 * popup callback sends a delete or a set-default request according to type, and others applies the
 * result.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.bank;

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
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class BankCardActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    private BasePresenterImpl mPresenter;
    private BankCardAdapter mBankCardAdapter;
    /**
     * 0 means the pending popup action is delete, 1 means set default. Item clicks set it; the
     * popup and others read it.
     */
    private int type = 0;
    /**
     * Current page number, reset to 1 on every full reload.
     */
    private int page = 1;
    /**
     * Position and code of the tapped card, saved for the popup's confirm callback.
     */
    private int mPosition;
    private String mCode;
    private WCPopupWindow mWCPopupWindow;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_bank_card;
    }

    @Override
    protected void initView() {
        appBar("银行卡");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mWCPopupWindow = new WCPopupWindow(this);
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // Only the value "1" acts; any other value does nothing.
                if (object.equals("1")) {
                    showDialog();
                    mParams.clear();
                    if (type == 0) {
                        mParams.put("codes", mCode);
                        // The row position is passed as the flag so that others can remove that
                        // row when the delete succeeds.
                        mPresenter.deleteData(UrlContent.BANK_CARD_URL, mParams, mHeaders, mPosition);
                    } else {
                        mPresenter.putData(UrlContent.DEFAULT_CARD_URL + mCode, mParams, mHeaders, 100);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a card added in AddBankCardActivity appears. The
        // flag is 200 until an adapter exists and 201 afterwards; success builds the adapter,
        // while refresh calls setNewData on the existing one.
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.BANK_CARD_URL, mParams, mHeaders, mBankCardAdapter == null ? 200 : 201);
    }

    @Override
    @OnClick({R.id.btn_addBank})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_addBank:
                openActivity(AddBankCardActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.BANK_CARD_URL, mParams, mHeaders, mBankCardAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request is sent; failed steps it back.
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        mPresenter.getData(UrlContent.BANK_CARD_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String o) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        BankCardBean bankCardBean = JsonUtils.GsonToBean(o, BankCardBean.class);
        List<BankCardBean.RecordsBean> records = bankCardBean.getData().getRecords();
        // A new adapter is built and attached here, so its load-more and item-click listeners are
        // set up again each time this runs.
        mBankCardAdapter = new BankCardAdapter(records);
        mRecyclerView.setAdapter(mBankCardAdapter);
        mBankCardAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mBankCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<BankCardBean.RecordsBean> data = adapter.getData();
                mPosition = position;
                mCode = data.get(mPosition).getCode();
                switch (view.getId()) {
                    case R.id.ll_right:
                        type = 0;
                        mWCPopupWindow.setShow("操作提醒",
                                "确定要删除银行卡吗？", "", "");
                        break;
                    case R.id.cl_layout:
                        type = 1;
                        mWCPopupWindow.setShow("操作提醒",
                                "确定要设置此张银行卡位默认银行卡吗？", "", "");
                        break;
                }
                mWCPopupWindow.showAtLocation(mLinearLayout, Gravity.CENTER, 0, 0);
            }
        });
        // A page of fewer than 10 rows is taken as the last one: with 7 rows load-more ends, with
        // 10 it stays enabled.
        if (10 > records.size()) {
            mBankCardAdapter.loadMoreEnd();
        }
        // The empty-state view shows only when there are no rows.
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String o) {
        mSwipeRefreshLayout.setRefreshing(false);
        BankCardBean bankCardBean = JsonUtils.GsonToBean(o, BankCardBean.class);
        List<BankCardBean.RecordsBean> records = bankCardBean.getData().getRecords();
        mBankCardAdapter.setNewData(records);
        if (10 > records.size()) {
            mBankCardAdapter.loadMoreEnd();
        }
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String o) {
        BankCardBean bankCardBean = JsonUtils.GsonToBean(o, BankCardBean.class);
        List<BankCardBean.RecordsBean> records = bankCardBean.getData().getRecords();
        mBankCardAdapter.addData(records);
        // Paging stays open through loadMoreComplete only when a full page of 10 came back.
        if (10 > records.size()) {
            mBankCardAdapter.loadMoreEnd();
        } else {
            mBankCardAdapter.loadMoreComplete();
        }
    }

    @Override
    public void failed(String s) {
        hideDialog();
        toastShow(s);
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more rolls back the page. If page 3 fails, page returns to 2, so the
        // next scroll asks for 3 again.
        if (mBankCardAdapter != null && mBankCardAdapter.isLoading()) {
            page--;
            mBankCardAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String o, int flag) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(o, BaseBean.class);
        toastShow(baseBean.msg);
        // Status 0 is treated as success; any other status only shows the message.
        if (baseBean.status == 0) {
            if (type == 0) {
                // flag is the row position that was passed with the delete request.
                mBankCardAdapter.remove(flag);
            } else {
                // After a default is set, the whole list reloads from page 1 so each row's default
                // marker updates.
                onResume();
            }
        }
    }
}
