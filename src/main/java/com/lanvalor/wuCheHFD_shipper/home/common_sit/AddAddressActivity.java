/*
 * Form for creating or editing a saved route made of a consignor side and a consignee side, each
 * with a name, phone, region and detailed address. The intent's "type" extra picks the mode: 0
 * creates with a POST, and any other value edits with a PUT to the same URL. A "bean" extra
 * pre-fills the form and supplies the route code. Regions are picked in SelectAddressActivity,
 * whose result fills the region text and a county code for each side. Save validates every field
 * in form order and sends the request, and a successful response shows the server message and
 * closes the screen.
 */
package com.lanvalor.wuCheHFD_shipper.home.common_sit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.TextCheckUtil;

public class AddAddressActivity extends WCBaseActivity implements BaseView<String> {

    @BindView(R.id.et_name1)
    EditText et_name1;
    @BindView(R.id.et_name2)
    EditText et_name2;

    @BindView(R.id.et_phone1)
    EditText et_phone1;
    @BindView(R.id.et_phone2)
    EditText et_phone2;

    @BindView(R.id.tv_sit1)
    TextView tv_sit1;
    @BindView(R.id.tv_sit2)
    TextView tv_sit2;

    @BindView(R.id.et_address1)
    EditText et_address1;
    @BindView(R.id.et_address2)
    EditText et_address2;

    private BasePresenterImpl mPresenter;
    private int mType;
    /**
     * Route code sent with every save; stays empty when no bean was passed, as for a new route.
     */
    private String mCode = "";
    /**
     * Not null after initView; it receives the form values on save, though the request itself is
     * built from mParams.
     */
    private CommonRouteBean mCommonRoute;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        mType = getIntent().getIntExtra("type", 0);
        appBar(mType == 0 ? "新增常用路线" : "修改常用路线");

        mCommonRoute = (CommonRouteBean) getIntent().getSerializableExtra("bean");

        if (mCommonRoute != null) {
            et_name1.setText(mCommonRoute.getConsignorName());
            et_phone1.setText(mCommonRoute.getConsignorPhone());
            tv_sit1.setText(mCommonRoute.getConsignorAddress());
            et_address1.setText(mCommonRoute.getConsignorDetailAddress());
            // The pre-filled region and county code are kept so an edit that does not reselect a
            // region still sends the existing code.
            mCity1 = mCommonRoute.getConsignorAddress();
            mCode1 = mCommonRoute.getConsignorCountyCode();

            et_name2.setText(mCommonRoute.getConsigneeName());
            et_phone2.setText(mCommonRoute.getConsigneePhone());
            tv_sit2.setText(mCommonRoute.getConsigneeAddress());
            et_address2.setText(mCommonRoute.getConsigneeDetailAddress());
            mCity2 = mCommonRoute.getConsigneeAddress();
            mCode2 = mCommonRoute.getConsigneeCountyCode();

            mCode = mCommonRoute.getCode();
        } else {
            mCommonRoute = new CommonRouteBean();
        }
    }

    @Override
    @OnClick({R.id.rl_deliveryAddressLayout, R.id.rl_shippingAddressLayout, R.id.btn_save})
    public void onClick(View view) {
        super.onClick(view);
        Intent intent;

        switch (view.getId()) {
            case R.id.rl_deliveryAddressLayout://发货地址
                intent = new Intent(AddAddressActivity.this, SelectAddressActivity.class);
                // Request codes 10 and 11 tell onActivityResult which side the picked region
                // belongs to.
                startActivityForResult(intent, 10);
                break;
            case R.id.rl_shippingAddressLayout://收货地址
                intent = new Intent(AddAddressActivity.this, SelectAddressActivity.class);
                startActivityForResult(intent, 11);
                break;

            case R.id.btn_save:
                String name1 = getETString(et_name1);
                String phone1 = getETString(et_phone1);
                String sit1 = tv_sit1.getText().toString();
                String address1 = getETString(et_address1);

                if (TextUtils.isEmpty(name1)) {
                    toastShow("请输入发货人姓名");
                    return;
                }

                // Phones must pass TextCheckUtil.isMobile, so an empty phone also fails here with
                // the phone message.
                if (!TextCheckUtil.isMobile(phone1)) {
                    toastShow("发货人电话不正确");
                    return;
                }

                // The region is checked through its displayed text, not mCode1; the text and code
                // are set together in onActivityResult or initView.
                if (TextUtils.isEmpty(sit1)) {
                    toastShow("请选择发货地址");
                    return;
                }

                if (TextUtils.isEmpty(address1)) {
                    toastShow("请输入发货详细地址");
                    return;
                }

                String name2 = getETString(et_name2);
                String phone2 = getETString(et_phone2);
                String sit2 = tv_sit2.getText().toString();
                String address2 = getETString(et_address2);

                if (TextUtils.isEmpty(name2)) {
                    toastShow("请输入收货人姓名");
                    return;
                }

                if (!TextCheckUtil.isMobile(phone2)) {
                    toastShow("收货人电话不正确");
                    return;
                }

                if (TextUtils.isEmpty(sit2)) {
                    toastShow("请选择收货地址");
                    return;
                }

                if (TextUtils.isEmpty(address2)) {
                    toastShow("请输入收货详细地址");
                    return;
                }

                // Copying the values into mCommonRoute does not change the request, which is built
                // from mParams.
                mCommonRoute.setConsignorName(name1);
                mCommonRoute.setConsignorPhone(phone1);
                mCommonRoute.setConsignorAddress(sit1);
                mCommonRoute.setConsignorDetailAddress(address1);
                mCommonRoute.setConsignorCountyCode(mCode1);

                mCommonRoute.setConsigneeName(name2);
                mCommonRoute.setConsigneePhone(phone2);
                mCommonRoute.setConsigneeAddress(sit2);
                mCommonRoute.setConsigneeDetailAddress(address2);
                mCommonRoute.setConsigneeCountyCode(mCode2);

                mParams.clear();
                mParams.put("consignorName", name1);
                mParams.put("consignorPhone", phone1);
                mParams.put("consignorCountyCode", mCode1);
                mParams.put("consignorAddress", sit1);
                mParams.put("consignorDetailAddress", address1);
                mParams.put("consigneeName", name2);
                mParams.put("consigneePhone", phone2);
                mParams.put("consigneeCountyCode", mCode2);
                mParams.put("consigneeAddress", sit2);
                mParams.put("consigneeDetailAddress", address2);
                mParams.put("code", mCode);
                showDialog();
                // Both modes use request code 200 and the same URL; only the HTTP method differs.
                if (mType == 0) {
                    mPresenter.postData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 200);
                } else {
                    mPresenter.putData(UrlContent.COMMON_ROUTE_URL, mParams, mHeaders, 200);
                }

                break;
        }
    }

    /**
     * Region name and county code for each side: 1 is the consignor (request 10) and 2 the
     * consignee (request 11). They stay null until a region is picked or a bean pre-fills them.
     */
    private String mCity1;
    private String mCode1;
    private String mCity2;
    private String mCode2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results returned with SelectAddressActivity.SELECT_ADDRESS_CODE are used, so
        // backing out of the picker leaves the current region unchanged.
        if (resultCode == SelectAddressActivity.SELECT_ADDRESS_CODE) {
            switch (requestCode) {
                case 10://发货
                    mCity1 = data.getStringExtra("city");
                    mCode1 = data.getStringExtra("code");
                    tv_sit1.setText(mCity1);
                    break;

                case 11://收货
                    mCity2 = data.getStringExtra("city");
                    mCode2 = data.getStringExtra("code");
                    tv_sit2.setText(mCity2);
                    break;
            }
        }
    }

    @Override
    public void success(String result) {
        hideDialog();

        // Shows the server's msg and closes the screen; no status field is read here.
        BaseBean baseBean = JsonUtils.GsonToBean(result, BaseBean.class);
        toastShow(baseBean.msg);
        finish();
    }

    @Override
    public void refresh(String result) {

    }

    @Override
    public void loadMore(String result) {

    }

    @Override
    public void failed(String result) {
        // On failure the form stays open with its input so the user can retry.
        hideDialog();
        toastShow(result);
    }

    @Override
    public void others(String result, int requestCode) {

    }
}
