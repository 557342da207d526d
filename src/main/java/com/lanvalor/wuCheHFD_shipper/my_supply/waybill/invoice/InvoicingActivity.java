/*
 * Shows the default invoice details for a waybill item and lets the user request invoicing or edit
 * the details. On start the screen fetches invoice information for the item code. The first record
 * fills the text views and is kept for editing, while an empty result opens a prompt that can lead
 * to the invoice information screen. The request button posts the item code for invoicing, and the
 * screen closes only when the reply's status is 0.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.invoice;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.personal_center.general_information.invoice_information.AddInvoiceActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.general_information.invoice_information.InvoiceInformationActivity;
import com.lanvalor.wuCheHFD_shipper.personal_center.general_information.invoice_information.InvoiceInformationBean;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCPopupWindow;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.List;

public class InvoicingActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.tv_invoiceTitle)
    TextView tv_invoiceTitle;
    @BindView(R.id.tv_registeredAddress)
    TextView tv_registeredAddress;
    @BindView(R.id.tv_taxRegistrationNumber)
    TextView tv_taxRegistrationNumber;
    @BindView(R.id.tv_registeredFixedPhone)
    TextView tv_registeredFixedPhone;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_accountNumber)
    TextView tv_accountNumber;
    @BindView(R.id.tv_typeName)
    TextView tv_typeName;
    @BindView(R.id.tv_receiverUserName)
    TextView tv_receiverUserName;
    private BasePresenterImpl mPresenter;
    private WCPopupWindow mWcPopupWindow;
    private String mCode;
    /**
     * The first record of the last fetch. It is null until one arrives, and while it is null the
     * modify button does nothing.
     */
    private InvoiceInformationBean.RecordsBean mRecordsBean;
    private int first = 0;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_invoicing;
    }

    @Override
    protected void initView() {
        appBar("发票详情");
        mCode = getIntent().getStringExtra("code");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // The loading dialog is shown before the fetch, and success or failed hide it again.
        showDialog();
        mParams.clear();
        // The query asks for page 1 with type 0, isInvoiceDefault 1 and the item code. mParams is
        // cleared first because both requests on this screen reuse it.
        mParams.put("pageNum", 1);
        mParams.put("type", 0);
        mParams.put("isInvoiceDefault", 1);
        mParams.put("code", mCode);
        mPresenter.getData(UrlContent.INVOICE_INFORMATION_URL, mParams, mHeaders, 200);
        mWcPopupWindow = new WCPopupWindow(this);
        mWcPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object object) {
                // Only the value "1" from the popup opens InvoiceInformationActivity; any other
                // value leaves the screen as it is.
                if (object.equals("1"))
                    openActivity(InvoiceInformationActivity.class);
            }
        });
    }

    @OnClick({R.id.btn_requestInvoice, R.id.btn_modify})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_requestInvoice://申请开票
                showDialog();
                mParams.clear();
                // The request sends the item code as detailCodes with billingType 0, and request
                // code 201 separates it from the 200 fetch.
                mParams.put("detailCodes", mCode);
                mParams.put("billingType", 0);
                mPresenter.postData(UrlContent.INVOICE_URL, mParams, mHeaders, 201);
                break;
            case R.id.btn_modify:
                if (mRecordsBean != null) {
                    mBundle.clear();
                    mBundle.putInt("type", 1);
                    mBundle.putSerializable("bean", mRecordsBean);
                    openActivity(AddInvoiceActivity.class, mBundle);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void success(String result) {
        hideDialog();
        InvoiceInformationBean invoiceInformationBean = JsonUtils.GsonToBean(result, InvoiceInformationBean.class);
        List<InvoiceInformationBean.RecordsBean> records = invoiceInformationBean.getData().getRecords();
        // With no records the prompt is shown centred, using tv_invoiceTitle only as the window
        // anchor. The return skips the field updates, so mRecordsBean keeps its earlier value.
        if (records.isEmpty()) {
            mWcPopupWindow.setShow("友情提示", "您还没有默认发票信息，请先添加", "", "去添加");
            mWcPopupWindow.showAtLocation(tv_invoiceTitle, Gravity.CENTER, 0, 0);
            return;
        }
        // Only the first record is used, and its values go into the text views unformatted.
        mRecordsBean = records.get(0);
        tv_invoiceTitle.setText(mRecordsBean.getInvoiceTitle());
        tv_taxRegistrationNumber.setText(mRecordsBean.getTaxRegistrationNumber());
        tv_bank.setText(mRecordsBean.getBankName());
        tv_accountNumber.setText(mRecordsBean.getAccountNumber());
        tv_registeredAddress.setText(mRecordsBean.getRegisteredAddress());
        tv_registeredFixedPhone.setText(mRecordsBean.getRegisteredFixedPhone());
        tv_typeName.setText(mRecordsBean.getTypeName());
        tv_receiverUserName.setText(mRecordsBean.getReceiverUserName());
    }

    @Override
    public void refresh(String result) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(baseBean.msg);
        // Status 0 closes the screen; any other status only shows the message.
        if (baseBean.status == 0)
            finish();
    }

    @Override
    public void loadMore(String result) {

    }

    @Override
    public void failed(String result) {
        hideDialog();
        toastShow(result);
    }

    @Override
    public void others(String result, int requestCode) {

    }
}
