/*
 * Form for creating or editing an invoice profile. The intent's "type" extra picks the mode; in
 * edit mode, a serialized record prefills every field and supplies the code and the invoice type.
 * On start, the screen requests the billing-type dictionary; success turns the first returned
 * group into picker labels, and choosing a label sets both the stored type code and the shown
 * name. Save checks the title and type, then posts a new record or puts an update that carries the
 * code. refresh shows the server message and closes the screen.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.general_information.invoice_information;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.DictBean;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增/修改发票信息 (type 0 新增, 1 修改 + bean)
 */
public class AddInvoiceActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.et_invoiceTitle)
    EditText et_invoiceTitle;
    @BindView(R.id.et_taxRegistrationNumber)
    EditText et_taxRegistrationNumber;
    @BindView(R.id.tv_typeName)
    TextView tv_typeName;
    @BindView(R.id.et_bankName)
    EditText et_bankName;
    @BindView(R.id.et_accountNumber)
    EditText et_accountNumber;
    @BindView(R.id.et_registeredAddress)
    EditText et_registeredAddress;
    @BindView(R.id.et_registeredFixedPhone)
    EditText et_registeredFixedPhone;
    @BindView(R.id.et_receiverUserName)
    EditText et_receiverUserName;

    private BasePresenterImpl mPresenter;
    private OptionsPickerView<String> mPvOptions;
    private List<DictBean.DictListBean> mDictList;
    private ArrayList<String> mTypeNames = new ArrayList<>();
    /**
     * Read from the "type" extra, defaulting to 0: 0 creates and 1 edits. Any other value shows
     * the edit title and sends a put without prefill or code.
     */
    private int mType;
    /**
     * Server code of the record being edited; it is set only when mType is 1, and only then sent
     * as "code".
     */
    private String mCode;
    /**
     * Dictionary code of the chosen invoice type. It starts from the edited record, or stays null
     * until the picker is used, and save stops while it is empty.
     */
    private String mInvoiceType;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_invoice;
    }

    @Override
    protected void initView() {
        mType = getIntent().getIntExtra("type", 0);
        appBar(mType == 0 ? "新增发票信息" : "修改发票信息");
        if (mType == 1) {
            // Edit mode requires a "bean" extra holding an InvoiceInformationBean.RecordsBean.
            InvoiceInformationBean.RecordsBean bean = (InvoiceInformationBean.RecordsBean) getIntent().getSerializableExtra("bean");
            mCode = bean.getCode();
            mInvoiceType = bean.getType();
            et_invoiceTitle.setText(bean.getInvoiceTitle());
            et_taxRegistrationNumber.setText(bean.getTaxRegistrationNumber());
            tv_typeName.setText(bean.getTypeName());
            et_bankName.setText(bean.getBankName());
            et_accountNumber.setText(bean.getAccountNumber());
            et_registeredAddress.setText(bean.getRegisteredAddress());
            et_registeredFixedPhone.setText(bean.getRegisteredFixedPhone());
            et_receiverUserName.setText(bean.getReceiverUserName());
        }
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is reused across requests, so it is cleared before the dictionary query is
        // built.
        mParams.clear();
        mParams.put("types", "billingType");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 200);

        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes mDictList directly, which works because mTypeNames is built
                // from mDictList in the same order; e.g. picking the second label selects
                // mDictList.get(1).
                mInvoiceType = mDictList.get(options1).getCode();
                tv_typeName.setText(mDictList.get(options1).getName());
            }
        }).build();
    }

    @Override
    @OnClick({R.id.tv_typeName, R.id.btn_save})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_typeName:
                // Labels exist only after the dictionary reply has arrived, so until then tapping
                // the type field does nothing.
                if (!mTypeNames.isEmpty()) {
                    mPvOptions.setPicker(mTypeNames);
                    mPvOptions.show();
                }
                break;
            case R.id.btn_save:
                String invoiceTitle = getETString(et_invoiceTitle);
                if (TextUtils.isEmpty(invoiceTitle)) {
                    toastShow("请输入发票抬头");
                } else if (TextUtils.isEmpty(mInvoiceType)) {
                    toastShow("请选择发票类型");
                } else {
                    showDialog();
                    mParams.clear();
                    // The code is added only in edit mode, so a create request carries none.
                    if (mType == 1) mParams.put("code", mCode);
                    mParams.put("invoiceTitle", invoiceTitle);
                    mParams.put("taxRegistrationNumber", getETString(et_taxRegistrationNumber));
                    mParams.put("type", mInvoiceType);
                    // Read from the label, which holds either the picked name or the name
                    // prefilled from the edited record.
                    mParams.put("typeName", tv_typeName.getText().toString());
                    mParams.put("bankName", getETString(et_bankName));
                    mParams.put("accountNumber", getETString(et_accountNumber));
                    mParams.put("registeredAddress", getETString(et_registeredAddress));
                    mParams.put("registeredFixedPhone", getETString(et_registeredFixedPhone));
                    mParams.put("receiverUserName", getETString(et_receiverUserName));
                    // Both modes use the same URL: postData is called to create and putData
                    // otherwise.
                    if (mType == 0)
                        mPresenter.postData(UrlContent.INVOICE_INFORMATION_URL, mParams, mHeaders, 201);
                    else
                        mPresenter.putData(UrlContent.INVOICE_INFORMATION_URL, mParams, mHeaders, 201);
                }
                break;
        }
    }

    @Override
    public void success(String result) {
        DictBean dictBean = JsonUtils.GsonToBean(result, DictBean.class);
        // Only the first dictionary group is read, matching the single type "billingType"
        // requested in initView.
        mDictList = dictBean.getData().get(0).getDictList();
        if (mDictList != null) {
            for (int i = 0; i < mDictList.size(); i++) {
                mTypeNames.add(mDictList.get(i).getName());
            }
        }
    }

    @Override
    public void refresh(String result) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(baseBean.msg);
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
