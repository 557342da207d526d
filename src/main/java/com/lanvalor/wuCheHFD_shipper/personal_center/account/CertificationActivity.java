/*
 * Shows and submits the shipper's real-name certification form. On start it requests the saved
 * certification info, and refresh() fills the status line, text fields, region codes and
 * already-uploaded image URLs from it. Tapping the region or an image slot opens a picker or
 * upload screen for a result. onActivityResult() stores the returned codes or URL in this
 * activity's fields, and the save button later reads them. Saving checks required fields in a
 * fixed order, requires company fields only when the party type is SHIPMENT_COMPANY, sends
 * everything in one put request, and success() shows the server message and closes the page.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuCheHFD_shipper.image.UploadImageActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

/**
 * 认证页面
 */
public class CertificationActivity extends WCBaseActivity implements BaseView<String> {
    private BasePresenterImpl mPresenter;
    /**
     * One intent is shared by all four image slots; each tap rewrites both the "url" and "type"
     * extras, so no value from an earlier slot carries over.
     */
    private Intent mIntent;
    /**
     * Request code for the region picker; onActivityResult() tells that result apart by its result
     * code, not by this value.
     */
    public static final int CERTIFICATION_CODE = 118;

    //控件
    @BindView(R.id.tv_authStatus)
    TextView tv_authStatus;
    @BindView(R.id.et_linkName)
    EditText et_linkName;
    @BindView(R.id.et_identityNumber)
    EditText et_identityNumber;
    @BindView(R.id.tv_accountCity)
    TextView tv_accountCity;
    /**
     * Region codes start empty and are filled either by refresh() from saved data or by the region
     * picker; save sends them as held, without checking them.
     */
    private String countyCode = "";
    @BindView(R.id.et_address)
    EditText et_address;

    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_text3)
    TextView tv_text3;
    @BindView(R.id.tv_text4)
    TextView tv_text4;

    /**
     * Server URLs of the uploaded images. An empty string means the image is not uploaded yet,
     * which is what the save checks test. They are set from saved data in refresh() or from the
     * upload screen's result.
     */
    private String idImg = "";
    private String idBackImg = "";
    private String idInhandImg = "";
    private String mProvinceCode = "";
    private String mCityCode = "";

    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.et_companyName)
    EditText et_companyName;
    @BindView(R.id.et_businessLicenseImgNumber)
    EditText et_businessLicenseImgNumber;
    @BindView(R.id.ll_image4)
    LinearLayout ll_image4;
    private String licenseImg = "";


    @Override
    protected int getContentViewX() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initView() {
        appBar("认证信息");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        mIntent = new Intent(this, UploadImageActivity.class);

        mParams.clear();
        // Loads the stored certification data with request tag 201; refresh() is the callback that
        // parses a CertificationBean into the form.
        mPresenter.getData(UrlContent.CERTIFICATION_INFO_URL, mParams, mHeaders, 201);
    }

    @OnClick({R.id.tv_accountCity, R.id.btn_save, R.id.ll_image1, R.id.ll_image2, R.id.ll_image3, R.id.ll_image4})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_accountCity:
                Intent intent = new Intent(this, SelectAddressActivity.class);
                startActivityForResult(intent, CERTIFICATION_CODE);
                break;
            case R.id.btn_save:
                String linkName = getETString(et_linkName);
                String identityNumber = getETString(et_identityNumber);
                String address = getETString(et_address);
                String companyName = "";
                String businessLicenseImgNumber = "";

                // Required items are checked in this order, and only the first missing one is
                // toasted; region and address are not among them.
                if (TextUtils.isEmpty(linkName)) {
                    toastShow("请输入联系人");
                } else if (TextUtils.isEmpty(identityNumber)) {
                    toastShow("请输入身份证号");
                } else if (TextUtils.isEmpty(idImg)) {
                    toastShow("请上传身份证正面照");
                } else if (TextUtils.isEmpty(idBackImg)) {
                    toastShow("请上传身份证反面照");
                } else if (TextUtils.isEmpty(idInhandImg)) {
                    toastShow("请上传手持身份证照");
                } else {
                    // Company fields are read and required only for SHIPMENT_COMPANY; for other
                    // party types companyName and businessLicenseImgNumber go out as empty
                    // strings.
                    if (UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY")) {
                        companyName = getETString(et_companyName);
                        businessLicenseImgNumber = getETString(et_businessLicenseImgNumber);
                        if (TextUtils.isEmpty(companyName)) {
                            toastShow("请填写公司名称");
                            // This break leaves the whole switch, so the request below is skipped.
                            break;
                        } else if (TextUtils.isEmpty(businessLicenseImgNumber)) {
                            toastShow("请填写统一信用代码");
                            break;
                        } else if (TextUtils.isEmpty(licenseImg)) {
                            toastShow("请上传营业执照");
                            break;
                        }
                    }

                    showDialog();
                    // Cleared first because mParams is also used by the load in initView(). All
                    // twelve keys are always sent, in one put request tagged 200.
                    mParams.clear();
                    mParams.put("userName", linkName);
                    mParams.put("identificationNumber", identityNumber);
                    mParams.put("countyCode", countyCode);
                    mParams.put("provinceCode", mProvinceCode);
                    mParams.put("cityCode", mCityCode);
                    mParams.put("address", address);
                    mParams.put("identificationImg", idImg);
                    mParams.put("identificationBackImg", idBackImg);
                    mParams.put("identificationInhandImg", idInhandImg);
                    mParams.put("companyName", companyName);
                    mParams.put("businessLicenseImgNumber", businessLicenseImgNumber);
                    mParams.put("businessLicenseImg", licenseImg);

                    mPresenter.putData(UrlContent.CERTIFICATION_URL, mParams, mHeaders, 200);

                }
                break;
            case R.id.ll_image1:
                // The slot's current URL and a type from 0 to 3 go to the upload screen; request
                // codes 10 to 13 select which field onActivityResult() writes the returned url
                // into.
                mIntent.putExtra("url", idImg);
                mIntent.putExtra("type", 0);
                startActivityForResult(mIntent, 10);
                break;
            case R.id.ll_image2:
                mIntent.putExtra("url", idBackImg);
                mIntent.putExtra("type", 1);
                startActivityForResult(mIntent, 11);
                break;
            case R.id.ll_image3:
                mIntent.putExtra("url", idInhandImg);
                mIntent.putExtra("type", 2);
                startActivityForResult(mIntent, 12);
                break;
            case R.id.ll_image4:
                mIntent.putExtra("url", licenseImg);
                mIntent.putExtra("type", 3);
                startActivityForResult(mIntent, 13);
                break;
            default:
                break;
        }
    }

    @Override
    public void success(String result) {
        // Dismisses the dialog opened on save, shows the reply's msg and closes the page.
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void refresh(String result) {
        // Parses a CertificationBean and copies its data into the form and the held fields.
        CertificationBean certificationBean = JsonUtils.GsonToBean(result, CertificationBean.class);
        CertificationBean.DataBean data = certificationBean.getData();
        // Status values 0 to 3 each set a message; any other value leaves tv_authStatus as it was.
        switch (data.getAuthStatus()) {
            case 0:
                tv_authStatus.setText("您还没有通过实名认证");
                break;
            case 1:
                tv_authStatus.setText("实名认证审核中");
                break;
            case 2:
                tv_authStatus.setText("实名认证审核未通过");
                break;
            case 3:
                tv_authStatus.setText("您已通过实名认证");
                break;
        }
        et_linkName.setText(data.getUserName());
        et_identityNumber.setText(data.getIdentificationNumber());
        et_address.setText(data.getAddress());

        et_companyName.setText(data.getCompanyName());
        et_businessLicenseImgNumber.setText(data.getBusinessLicenseImgNumber());
        // The company block and the license slot are shown only for SHIPMENT_COMPANY, matching the
        // extra checks on save.
        ll_layout.setVisibility(UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY") ? View.VISIBLE : View.GONE);
        ll_image4.setVisibility(UrlContent.PARTY_TYPE.equals("SHIPMENT_COMPANY") ? View.VISIBLE : View.GONE);

        // A server image URL replaces the held one only when it is non-empty, and its slot is
        // relabelled in blue as uploaded; an empty value keeps the slot's current state.
        if (!TextUtils.isEmpty(data.getIdentificationImg())) {
            idImg = data.getIdentificationImg();
            tv_text1.setText("*身份证正面照已上传（点击修改）");
            tv_text1.setTextColor(getResources().getColor(R.color.x_blue));
        }
        if (!TextUtils.isEmpty(data.getIdentificationBackImg())) {
            idBackImg = data.getIdentificationBackImg();
            tv_text2.setText("*身份证反面照已上传（点击修改）");
            tv_text2.setTextColor(getResources().getColor(R.color.x_blue));
        }
        if (!TextUtils.isEmpty(data.getIdentificationInhandImg())) {
            idInhandImg = data.getIdentificationInhandImg();
            tv_text3.setText("*手持身份证照已上传（点击修改）");
            tv_text3.setTextColor(getResources().getColor(R.color.x_blue));
        }

        if (!TextUtils.isEmpty(data.getBusinessLicenseImg())) {
            licenseImg = data.getBusinessLicenseImg();
            tv_text4.setText("*营业执照已上传（点击修改）");
            tv_text4.setTextColor(getResources().getColor(R.color.x_blue));
        }

        // Region codes are overwritten as received, but the label is built only when a county name
        // exists, joining province, city and county names with no separator.
        countyCode = data.getCountyCode();
        mProvinceCode = data.getProvinceCode();
        mCityCode = data.getCityCode();
        if (!TextUtils.isEmpty(data.getCountyName())) {
            tv_accountCity.setText(data.getProvinceName() + data.getCityName() + data.getCountyName());
        }

    }

    @Override
    public void loadMore(String result) {
    }

    @Override
    public void failed(String message) {
        hideDialog();
        toastShow(message);
    }

    @Override
    public void others(String result, int code) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The region picker's result code fills the region codes and label, whatever the request
        // code was.
        if (resultCode == SelectAddressActivity.SELECT_ADDRESS_CODE) {
            String mCity = data.getStringExtra("city");
            countyCode = data.getStringExtra("code");
            mProvinceCode = data.getStringExtra("provinceCode");
            mCityCode = data.getStringExtra("cityCode");
            tv_accountCity.setText(mCity);
        } else if (resultCode == UploadImageActivity.UPLOAD_IMAGE_CODE) {
            // Request codes 10 to 13 match the slots started in onClick(): ID front, ID back, ID
            // in hand, then business license.
            switch (requestCode) {
                case 10:
                    idImg = data.getStringExtra("url");
                    tv_text1.setText("*身份证正面照已上传（点击修改）");
                    tv_text1.setTextColor(getResources().getColor(R.color.x_blue));
                    break;
                case 11:
                    idBackImg = data.getStringExtra("url");
                    tv_text2.setText("*身份证反面照已上传（点击修改）");
                    tv_text2.setTextColor(getResources().getColor(R.color.x_blue));
                    break;
                case 12:
                    idInhandImg = data.getStringExtra("url");
                    tv_text3.setText("*手持身份证照已上传（点击修改）");
                    tv_text3.setTextColor(getResources().getColor(R.color.x_blue));
                    break;
                case 13:
                    licenseImg = data.getStringExtra("url");
                    tv_text4.setText("*营业执照已上传（点击修改）");
                    tv_text4.setTextColor(getResources().getColor(R.color.x_blue));
                    break;
            }
        }
    }
}
