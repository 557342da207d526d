/*
 * Lets the user enter a new bank card and submit it. On start it requests the bank dictionary, and
 * the bank names from that reply fill a picker. One OptionsPickerView is shared between the bank
 * list and the account-type list, and the type field tells the selection callback which list is
 * showing. The city comes back from SelectCityActivity through onActivityResult. On save, the
 * fields are checked in a fixed order and the first gap is shown as a toast; only a fully valid
 * form is posted, after which the reply's message is shown and the screen closes.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.bank;

import android.content.Intent;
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
import com.xu.xbase.tools.TextCheckUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddBankCardActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Request code used when opening the city picker; onActivityResult below tests the result
     * code, not this value.
     */
    public static final int ADD_BANK_CARD_CODE = 109;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.tv_accountType)
    TextView tv_accountType;
    @BindView(R.id.et_bankCardNumber)
    EditText et_bankCardNumber;
    @BindView(R.id.et_accountHolderName)
    EditText et_accountHolderName;
    @BindView(R.id.et_reservedPhoneNumber)
    EditText et_reservedPhoneNumber;
    @BindView(R.id.et_accountOpening)
    EditText et_accountOpening;
    @BindView(R.id.tv_accountCity)
    TextView tv_accountCity;
    /**
     * Bank entries from the dictionary reply. banks holds their names in the same order, so a
     * picker index into banks also indexes this list.
     */
    private List<DictBean.DictListBean> mDictList;
    private ArrayList<String> banks = new ArrayList<>();
    private OptionsPickerView<String> mPvOptions;
    private List<String> mAccountType;
    /**
     * Which list the shared picker is showing: 0 for banks, 1 for account types.
     */
    private int type = 0;
    /**
     * Chosen account-type index, -1 until the user picks one; save refuses to post while it is
     * still -1.
     */
    private int mOptions1 = -1;
    private BasePresenterImpl mPresenter;
    /**
     * bankNo is set only by picking a bank and is the first thing save checks. The province and
     * city names and codes arrive together from the city screen.
     */
    private String bankNo, mProvinceCode, mProvince, mCityCode, mCity;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initView() {
        appBar("新增银行卡");
        String[] accountType = getResources().getStringArray(R.array.accountType);
        mAccountType = Arrays.asList(accountType);
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is also used by the save request, so it is emptied before each use to keep old
        // keys out of the request.
        mParams.clear();
        mParams.put("types", "bank");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 200);
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes whichever list was last passed to setPicker, so type must match
                // that list; both click branches set type before calling setPicker.
                switch (type) {
                    case 0:
                        DictBean.DictListBean dictListBean = mDictList.get(options1);
                        tv_bank.setText(dictListBean.getName());
                        bankNo = dictListBean.getCode();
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
                // Until the dictionary reply has filled banks, tapping the bank field does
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
                // The bank name is read back from the label that the picker filled in.
                String bankName = tv_bank.getText().toString();
                // Checks stop at the first failure, so only one toast shows. The card number must
                // be non-empty and pass checkBankCard; otherwise the card-number message appears.
                if (TextUtils.isEmpty(bankNo)) {
                    toastShow("请选择开户银行");
                } else if (!TextUtils.isEmpty(bankCardNumber) && TextCheckUtil.checkBankCard(bankCardNumber)) {
                    if (TextUtils.isEmpty(accountHolderName)) {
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
                        // 新增银行卡
                        showDialog();
                        mParams.clear();
                        mParams.put("name", accountHolderName);
                        mParams.put("mobile", reservedPhoneNumber);
                        mParams.put("account", bankCardNumber);
                        mParams.put("bankName", bankName);
                        mParams.put("province", mProvince);
                        mParams.put("city", mCity);
                        mParams.put("branche", accountOpening);
                        // The account type is sent one-based: picking the first entry (index 0)
                        // sends type 1.
                        mParams.put("type", mOptions1 + 1);
                        mParams.put("bankNo", bankNo);
                        mParams.put("provinceCode", mProvinceCode);
                        mParams.put("cityCode", mCityCode);
                        mPresenter.postData(UrlContent.BANK_CARD_URL, mParams, mHeaders, 201);
                    }
                } else {
                    toastShow("银行卡号不正确");
                }
                break;
            case R.id.tv_accountCity:
                Intent intent = new Intent(this, SelectCityActivity.class);
                startActivityForResult(intent, ADD_BANK_CARD_CODE);
                break;
        }
    }

    @Override
    public void success(String o) {
        DictBean dictBean = JsonUtils.GsonToBean(o, DictBean.class);
        // Only the first entry of the reply's data list is used.
        mDictList = dictBean.getData().get(0).getDictList();
        // If the list is null, banks stays empty and the bank picker never opens.
        if (mDictList != null) {
            for (int i = 0; i < mDictList.size(); i++) {
                banks.add(mDictList.get(i).getName());
            }
        }
    }

    @Override
    public void refresh(String o) {
        hideDialog();
        // This reply is treated as finished without checking its status: its msg is shown and the
        // screen closes.
        BaseBean baseBean = JsonUtils.GsonToBean(o, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void loadMore(String o) {

    }

    @Override
    public void failed(String s) {
        hideDialog();
        toastShow(s);
    }

    @Override
    public void others(String o, int flag) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. The label shows the province and city joined with no
        // separator.
        if (resultCode == SelectCityActivity.SELECT_CITY_CODE) {
            mProvince = data.getStringExtra("province");
            mCity = data.getStringExtra("city");
            mProvinceCode = data.getStringExtra("provinceCode");
            mCityCode = data.getStringExtra("cityCode");
            tv_accountCity.setText(mProvince + mCity);
        }
    }
}
