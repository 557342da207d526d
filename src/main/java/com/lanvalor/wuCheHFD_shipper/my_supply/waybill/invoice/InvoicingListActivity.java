/*
 * Shows a paged list of the user's invoice records filtered by the type extra, lets the user add
 * or edit a record, and submits the chosen record together with the code extra as an invoice
 * request. Every onResume reloads page one. The presenter answers through success, refresh,
 * loadMore, failed or others: success builds the adapter and its click handlers, refresh replaces
 * the adapter's data, and loadMore appends to it. A page of fewer than ten records marks the end
 * of the list. When the invoice request reports status 0, the activity returns INVOICING_LIST_CODE
 * to its caller and closes.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.invoice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.personal_center.general_information.invoice_information.AddInvoiceActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.general_information.invoice_information.InvoiceInformationBean;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class InvoicingListActivity extends WCBaseActivity implements BaseViewLoadingAndRefresh<String> {
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.default_img)
    LinearLayout mLinearLayout;
    /**
     * Built in initView with this activity passed as both callback targets.
     */
    private BasePresenterImpl mPresenter;
    private InvoicingListAdapter mInvoicingListAdapter;
    /**
     * The code extra from the launching intent; it is sent as detailCodes when a record is chosen
     * and plays no part in fetching the list.
     */
    private String mCode;
    private String mType;
    /**
     * 1-based page number: onRefresh resets it, onLoadMoreRequested raises it and failed lowers it
     * after a failed load-more.
     */
    private int page = 1;
    /**
     * Result code set just before finishing after a successful invoice request.
     */
    public static final int INVOICING_LIST_CODE = 126;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_invoicing_list;
    }

    @Override
    protected void initView() {
        appBar("发票索取");
        setRecycleViewLayoutManager(mRecyclerView);
        // The activity is its own refresh listener, so a pull-down calls onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mCode = getIntent().getStringExtra("code");
        mType = getIntent().getStringExtra("type");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @OnClick({R.id.btn_add})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_add:
                // type 0 opens AddInvoiceActivity to create a record; the edit path in success
                // passes type 1 together with the record.
                mBundle.clear();
                mBundle.putInt("type", 0);
                openActivity(AddInvoiceActivity.class, mBundle);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes records added or edited in AddInvoiceActivity appear on
        // return.
        showDialog();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("type", mType);
        mParams.put("isInvoiceDefault", 1);
        // The request code is 200 while no adapter exists and 201 once success has created one;
        // refresh calls setNewData on the adapter, so it depends on success having run first.
        mPresenter.getData(UrlContent.INVOICE_INFORMATION_URL, mParams, mHeaders, mInvoicingListAdapter == null ? 200 : 201);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request and lowered again in failed, so a retry asks for the
        // same page. Example: loading page 2 fails, page drops back to 1, and the next load-more
        // requests page 2 again.
        page++;
        mParams.clear();
        mParams.put("pageNum", page);
        mParams.put("type", mType);
        mParams.put("isInvoiceDefault", 1);
        mPresenter.getData(UrlContent.INVOICE_INFORMATION_URL, mParams, mHeaders, 202);
    }

    @Override
    public void success(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        InvoiceInformationBean invoiceInformationBean = JsonUtils.GsonToBean(result, InvoiceInformationBean.class);
        List<InvoiceInformationBean.RecordsBean> records = invoiceInformationBean.getData().getRecords();
        // Each call builds a new adapter and attaches new listeners, replacing any earlier ones
        // along with the load-more hook on the RecyclerView.
        mInvoicingListAdapter = new InvoicingListAdapter(records);
        mRecyclerView.setAdapter(mInvoicingListAdapter);
        mInvoicingListAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mInvoicingListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<InvoiceInformationBean.RecordsBean> data = adapter.getData();
                mBundle.clear();
                // Tapping the row itself opens InvoicingActivity for that record's code.
                mBundle.putString("code", data.get(position).getCode());
                openActivity(InvoicingActivity.class, mBundle);
            }
        });
        mInvoicingListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<InvoiceInformationBean.RecordsBean> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.tv_btn1://选择
                        showDialog();
                        mParams.clear();
                        // Chooses the tapped record by posting the code extra as detailCodes and
                        // the record's own code as invoiceMessageCode.
                        mParams.put("detailCodes", mCode);
                        mParams.put("invoiceMessageCode", data.get(position).getCode());
                        mPresenter.postData(UrlContent.INVOICE_URL, mParams, mHeaders, 11);
                        break;
                    case R.id.tv_btn2://修改
                        mBundle.clear();
                        mBundle.putInt("type", 1);
                        // The whole record is passed so the edit screen can prefill it;
                        // putSerializable requires RecordsBean to remain Serializable.
                        mBundle.putSerializable("bean", data.get(position));
                        openActivity(AddInvoiceActivity.class, mBundle);
                        break;
                }
            }
        });
        // A page shorter than ten records is treated as the last; for example, seven records stop
        // further load-more. An empty page also shows the default_img placeholder.
        if (10 > records.size()) mInvoicingListAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(String result) {
        hideDialog();
        mSwipeRefreshLayout.setRefreshing(false);
        InvoiceInformationBean invoiceInformationBean = JsonUtils.GsonToBean(result, InvoiceInformationBean.class);
        List<InvoiceInformationBean.RecordsBean> records = invoiceInformationBean.getData().getRecords();
        mInvoicingListAdapter.setNewData(records);
        if (10 > records.size()) mInvoicingListAdapter.loadMoreEnd();
        mLinearLayout.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadMore(String result) {
        InvoiceInformationBean invoiceInformationBean = JsonUtils.GsonToBean(result, InvoiceInformationBean.class);
        List<InvoiceInformationBean.RecordsBean> records = invoiceInformationBean.getData().getRecords();
        // addData appends without resetting. Exactly ten records calls loadMoreComplete, so
        // another page is requested even if it turns out to be empty.
        mInvoicingListAdapter.addData(records);
        if (10 > records.size())
            mInvoicingListAdapter.loadMoreEnd();
        else mInvoicingListAdapter.loadMoreComplete();
    }

    @Override
    public void failed(String result) {
        hideDialog();
        toastShow(result);
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a failed load-more rolls back page and marks the adapter as failed; a failed first
        // load or refresh just stops the spinner and shows the message.
        if (mInvoicingListAdapter != null && mInvoicingListAdapter.isLoading()) {
            page--;
            mInvoicingListAdapter.loadMoreFail();
        }
    }

    @Override
    public void others(String result, int requestCode) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(baseBean.msg);
        // Status 0 counts as success: the caller receives INVOICING_LIST_CODE and this screen
        // closes. Any other status only shows msg.
        if (baseBean.status == 0) {
            setResult(INVOICING_LIST_CODE);
            finish();
        }
    }
}
