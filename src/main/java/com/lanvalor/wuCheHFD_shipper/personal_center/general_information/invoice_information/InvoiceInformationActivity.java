/*
 * Lists invoice entries page by page from INVOICE_INFORMATION_URL, sending pageNum and
 * isInvoiceDefault=1 with each request. Each resume reloads page 1 through onRefresh, so the list
 * reloads when the user comes back to this screen. The add button opens AddInvoiceActivity with
 * type 0; an entry's tv_btn2 opens it with type 1 and the entry as "bean". The list reuses
 * InvoicingListAdapter but hides its tv_btn1 button here. As in the complaint list, success builds
 * the adapter, refresh and loadMore reuse it, and failed rolls page back after a failed load-more.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.general_information.invoice_information;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.my_supply.waybill.invoice.InvoicingListAdapter;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

/**
 * 常用信息/发票信息
 */
public class InvoiceInformationActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    private BasePresenterImpl mPresenter;
    private InvoicingListAdapter mInvoicingListAdapter;
    /**
     * Page number sent as pageNum: reset to 1 by onRefresh and raised by one per load-more.
     */
    private int page = 1;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_invoicing_list;
    }

    @Override
    protected void initView() {
        appBar("发票信息");
        setRecycleViewLayoutManager(mRecyclerView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @OnClick({R.id.btn_add})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // btn_add is the only id handled here; other ids fall through after the base class has
        // seen the click.
        switch (view.getId()) {
            case R.id.btn_add:
                mBundle.clear();
                // Sends type 0 here and type 1 from the tv_btn2 handler, so AddInvoiceActivity
                // receives one of two values.
                mBundle.putInt("type", 0);
                openActivity(AddInvoiceActivity.class, mBundle);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog opened here is closed by success, refresh or failed.
        showDialog();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        // isInvoiceDefault is fixed at 1 in both first-page and load-more requests.
        mParams.put("isInvoiceDefault", 1);
        // Sends 200 until success has built mInvoicingListAdapter and 201 afterwards.
        mPresenter.getData(UrlContent.INVOICE_INFORMATION_URL, mParams, mHeaders, mInvoicingListAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; failed lowers it again if this load-more fails, so the same
        // page is asked for on retry.
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("isInvoiceDefault", 1);
        mPresenter.getData(UrlContent.INVOICE_INFORMATION_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        InvoiceInformationBean invoiceInformationBean = JsonUtils.GsonToBean(result, InvoiceInformationBean.class);
        List<InvoiceInformationBean.RecordsBean> records = invoiceInformationBean.getData().getRecords();
        // A new anonymous adapter is built on every success. It calls super.convert first so the
        // base row is bound before tv_btn1 is hidden; hiding it first would let the base binding
        // override it.
        mInvoicingListAdapter = new InvoicingListAdapter(records) {
            @Override
            protected void convert(BaseViewHolder helper, InvoiceInformationBean.RecordsBean item) {
                super.convert(helper, item);
                helper.setGone(R.id.tv_btn1, false);//此处无"选择"
            }
        };
        mRecyclerView.setAdapter(mInvoicingListAdapter);
        // Load-more is registered on each new adapter, since the previous one is discarded.
        mInvoicingListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mInvoicingListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<InvoiceInformationBean.RecordsBean> data = adapter.getData();
                // Clicks on child views other than tv_btn2 are ignored.
                if (view.getId() == R.id.tv_btn2) {//修改
                    mBundle.clear();
                    mBundle.putInt("type", 1);
                    mBundle.putSerializable("bean", data.get(position));
                    openActivity(AddInvoiceActivity.class, mBundle);
                }
            }
        });
        // Fewer than 10 records ends paging. For example, 4 records calls loadMoreEnd, while 10
        // keeps load-more active.
        if (10 > records.size()) mInvoicingListAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        InvoiceInformationBean invoiceInformationBean = JsonUtils.GsonToBean(result, InvoiceInformationBean.class);
        List<InvoiceInformationBean.RecordsBean> records = invoiceInformationBean.getData().getRecords();
        // Needs the adapter built by success. setNewData replaces every row with this page.
        mInvoicingListAdapter.setNewData(records);
        if (10 > records.size()) mInvoicingListAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String result) {
        InvoiceInformationBean invoiceInformationBean = JsonUtils.GsonToBean(result, InvoiceInformationBean.class);
        List<InvoiceInformationBean.RecordsBean> records = invoiceInformationBean.getData().getRecords();
        // Appends to the current rows; the dialog and swipe indicator are left as they are.
        mInvoicingListAdapter.addData(records);
        if (10 > records.size())
            mInvoicingListAdapter.loadMoreEnd();
        else mInvoicingListAdapter.loadMoreComplete();
    }

    @Override
    public void failed(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        toastShow(result);
        // isLoading is true only during a pending load-more, so a failed first-page request leaves
        // page at 1.
        if (mInvoicingListAdapter != null && mInvoicingListAdapter.isLoading()) {
            page--;
            mInvoicingListAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String result, int requestCode) {

    }
}
