/*
 * Collects bank-card details, checks them and posts them as a new card. On start it requests the
 * bank dictionary and fills the bank name list from the reply. One picker serves both the bank
 * list and the account type list, and the type field tells the shared listener which list is
 * showing. The account city comes back from SelectCityActivity through onActivityResult. The save
 * button sends everything only after every field passes its check, and the screen closes when the
 * save reply arrives.
 */
package com.lanvalor.wuCheQC_shipper.personal_center.bank;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.home.send_goods.DictBean;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.TextCheckUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddBankCardActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_accountType)
    TextView tv_accountType;
    @BindView(R.id.tv_accountCity)
    TextView tv_accountCity;
    @BindView(R.id.et_bankCardNumber)
    EditText et_bankCardNumber;
    @BindView(R.id.et_accountHolderName)
    EditText et_accountHolderName;
    @BindView(R.id.et_reservedPhoneNumber)
    EditText et_reservedPhoneNumber;
    @BindView(R.id.et_accountOpening)
    EditText et_accountOpening;

    /**
     * Bank dictionary entries from the server, where index i matches index i of banks, so one
     * picker position gives both the bank name and its code.
     */
    private List<DictBean.DictListBean> mDictList;

    public static final int ADD_BANK_CARD_CODE = 109;
    private List<String> mAccountType;
    /**
     * Bank names shown in the picker, which stay empty until the dictionary reply arrives, so the
     * bank picker cannot open before then.
     */
    private ArrayList<String> banks = new ArrayList<>();
    /**
     * Which list the shared picker shows, 0 for banks and 1 for account types; onClick sets it
     * before each show so the listener reads the matching list.
     */
    private int type = 0;
    /**
     * Index of the chosen account type, which is -1 until one is picked; the save request sends it
     * plus one, so the first entry goes out as 1.
     */
    private int mOptions1 = -1;
    private OptionsPickerView<String> mPvOptions;

    private BasePresenterImpl mPresenter;
    private String mProvince, mCity;
    private String mProvinceCode, mCityCode;
    /**
     * Code of the chosen bank, set only by the picker, so save checks this value rather than the
     * bank text view.
     */
    private String bankNo;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initView() {
        appBar("新增银行卡");
        String[] array = getResources().getStringArray(R.array.accountType);
        mAccountType = Arrays.asList(array);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // mParams is also used by the save request, so it is cleared before the dictionary query
        // is built.
        mParams.clear();
        mParams.put("types", "bank");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 200);

        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                switch (type) {
                    case 0:
                        DictBean.DictListBean bankBean = mDictList.get(options1);
                        tv_bank.setText(bankBean.getName());
                        bankNo = bankBean.getCode();
                        break;
                    case 1:
                        mOptions1 = options1;
                        tv_accountType.setText(mAccountType.get(mOptions1));
                        break;
                }
            }
        }).build();
    }

    @Override
    @OnClick({R.id.tv_bank, R.id.tv_accountType, R.id.btn_save, R.id.tv_accountCity})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_bank:
                // Until the dictionary has loaded there is nothing to pick, so the tap does
                // nothing.
                if (!banks.isEmpty()) {
                    type = 0;
                    mPvOptions.setPicker(banks);
                    mPvOptions.show();
                }
                break;
            case R.id.tv_accountType:
                type = 1;
                mPvOptions.setPicker(mAccountType);
                mPvOptions.show();
                break;
            case R.id.btn_save:
                String bankCardNumber = getETString(et_bankCardNumber);
                String accountHolderName = getETString(et_accountHolderName);
                String reservedPhoneNumber = getETString(et_reservedPhoneNumber);
                String accountOpening = getETString(et_accountOpening);
                String bankName = tv_bank.getText().toString();

                // Checks run from top to bottom and only the first failure is shown as a toast;
                // the request is posted only when all of them pass.
                if (TextUtils.isEmpty(bankNo)) {
                    toastShow("请选择开户银行");
                } else if (TextUtils.isEmpty(bankCardNumber) || !TextCheckUtil.checkBankCard(bankCardNumber)) {
                    toastShow("银行卡号不正确");
                } else if (TextUtils.isEmpty(accountHolderName)) {
                    toastShow("请输入开户人姓名");
                } else if (TextUtils.isEmpty(reservedPhoneNumber)) {
                    toastShow("请输入银行预留手机号");
                } else if (mOptions1 == -1) {
                    toastShow("请选择账户类型");
                } else if (TextUtils.isEmpty(accountOpening)) {
                    toastShow("请输入开户网点");
                } else if (TextUtils.isEmpty(mCity)) {
                    toastShow("请选择开户城市");
                } else {
                    showDialog();
                    mParams.clear();
                    mParams.put("name", accountHolderName);//开户人姓名
                    mParams.put("mobile", reservedPhoneNumber);//银行预留手机号
                    mParams.put("account", bankCardNumber);//银行卡号
                    mParams.put("bankName", bankName);//开户银行
                    mParams.put("province", mProvince);//开户省
                    mParams.put("city", mCity);//开户市
                    mParams.put("branche", accountOpening);//开户网点
                    // Turns the zero-based picker index into the one-based value that is sent, so
                    // index 1 goes out as 2.
                    mParams.put("type", mOptions1 + 1); //账户类型
                    mParams.put("bankNo", bankNo);//开户银行编号
                    mParams.put("provinceCode", mProvinceCode);
                    mParams.put("cityCode", mCityCode);
                    mPresenter.postData(UrlContent.BANK_CARD_URL, mParams, mHeaders, 201);
                }
                break;
            case R.id.tv_accountCity:
                Intent intent = new Intent(this, SelectCityActivity.class);
                startActivityForResult(intent, ADD_BANK_CARD_CODE);
                break;
        }
    }


    /**
     * Parses the reply as the bank dictionary, takes the list from the first data entry and
     * appends each name to banks in order.
     */
    @Override
    public void success(String result) {
        DictBean dictBean = JsonUtils.GsonToBean(result, DictBean.class);
        mDictList = dictBean.getData().get(0).getDictList();
        if (mDictList != null) {
            for (int i = 0; i < mDictList.size(); i++) {
                banks.add(mDictList.get(i).getName());
            }
        }
    }

    /**
     * Ends the save by hiding the dialog opened before posting, showing the server's message and
     * finishing the activity, whatever that message says.
     */
    @Override
    public void refresh(String result) {
        hideDialog();
        BaseBean bean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(bean.msg);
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
    public void others(String result, int postCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the result code set by SelectCityActivity rather than on the request code,
        // and shows province and city joined, so province A with city B displays as AB.
        if (resultCode == SelectCityActivity.SELECT_CITY_CODE) {
            mProvince = data.getStringExtra("province");
            mCity = data.getStringExtra("city");
            mProvinceCode = data.getStringExtra("provinceCode");
            mCityCode = data.getStringExtra("cityCode");
            tv_accountCity.setText(mProvince + mCity);
        }
    }
}
