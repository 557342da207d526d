/*
 * Lets the user edit the shipper (fields ending in 1) and consignee (fields ending in 2) of a
 * ReleaseSourceBean passed in under the extra "bean". The form is prefilled from the bean, and the
 * region text and code for either side can be replaced through SelectAddressActivity. Save
 * validates every field before writing them back into the same bean. The edited bean is returned
 * to the caller with result code ADD_ROUTE_CODE and the activity finishes.
 */
package com.lanvalor.wuCheQC_shipper.home.send_goods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.TextCheckUtil;

public class AddRouteActivity extends WCBaseActivity implements BaseView<String> {

    /**
     * Result code sent back on save; the caller must compare resultCode with this value rather
     * than with RESULT_OK.
     */
    public static final int ADD_ROUTE_CODE=104;

    @BindView(R.id.tv_sit1)
    TextView tv_sit1;
    @BindView(R.id.et_name1)
    EditText et_name1;
    @BindView(R.id.et_phone1)
    EditText et_phone1;
    @BindView(R.id.et_address1)
    EditText et_address1;
    @BindView(R.id.tv_sit2)
    TextView tv_sit2;
    @BindView(R.id.et_name2)
    EditText et_name2;
    @BindView(R.id.et_phone2)
    EditText et_phone2;
    @BindView(R.id.et_address2)
    EditText et_address2;

    /**
     * The region code for each side starts as the bean's subdivision code and changes only when a
     * region is picked; it is written back on save together with the region text.
     */
    private String mCity1;
    private String mCode1;
    private String mCity2;
    private String mCode2;
    private ReleaseSourceBean mReleaseSourceBean;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        appBar("新增路线");
        // The caller must supply the bean, because its getters are used right away.
        mReleaseSourceBean = (ReleaseSourceBean) getIntent().getSerializableExtra("bean");
        et_name1.setText(mReleaseSourceBean.getShipperName());
        et_phone1.setText(mReleaseSourceBean.getShipperPhone());
        tv_sit1.setText(mReleaseSourceBean.getShipperAddress());
        et_address1.setText(mReleaseSourceBean.getShipperDetailAddress());
        mCity1 = mReleaseSourceBean.getShipperAddress();
        mCode1 = mReleaseSourceBean.getShipperSubdivisionCode();

        et_name2.setText(mReleaseSourceBean.getConsigneeName());
        et_phone2.setText(mReleaseSourceBean.getConsigneePhone());
        tv_sit2.setText(mReleaseSourceBean.getConsigneeAddress());
        et_address2.setText(mReleaseSourceBean.getConsigneeDetailAddress());
        mCity2 = mReleaseSourceBean.getConsigneeAddress();
        mCode2 = mReleaseSourceBean.getConsigneeSubdivisionCode();
    }

    @OnClick({R.id.rl_deliveryAddressLayout,R.id.rl_shippingAddressLayout,R.id.btn_save})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.rl_deliveryAddressLayout:
                Intent intent10 = new Intent(this, SelectAddressActivity.class);
                // Request code 10 updates the shipper side (tv_sit1, mCode1) in onActivityResult,
                // and 11 updates the consignee side.
                startActivityForResult(intent10, 10);
                break;
            case R.id.rl_shippingAddressLayout:
                Intent intent11 = new Intent(this, SelectAddressActivity.class);
                startActivityForResult(intent11, 11);
                break;
            case R.id.btn_save:
                // Checks run for the shipper first and then the consignee, each in the order name,
                // phone, region, detail address; the first failure shows a message and returns,
                // leaving the bean untouched.
                String name1 = getETString(et_name1);
                String phone1 = getETString(et_phone1);
                // The region text comes from the TextView, which changes only through the prefill
                // or a picked result.
                String sit1= tv_sit1.getText().toString();

                String address1 = getETString(et_address1);
                if (TextUtils.isEmpty(name1)) {
                    toastShow("请输入发货人姓名");
                    return;
                }
                if (!TextCheckUtil.isMobile(phone1)) {
                    toastShow("发货人电话不正确");
                    return;
                }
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
                String sit2= tv_sit2.getText().toString();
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

                // The bean is modified only after every check passes; the saved region text is
                // what tv_sit shows, paired with the code from the last pick or from the original
                // bean.
                mReleaseSourceBean.setShipperName(name1);
                mReleaseSourceBean.setShipperPhone(phone1);
                mReleaseSourceBean.setShipperAddress(sit1);
                mReleaseSourceBean.setShipperDetailAddress(address1);
                mReleaseSourceBean.setShipperSubdivisionCode(mCode1);

                mReleaseSourceBean.setConsigneeName(name2);
                mReleaseSourceBean.setConsigneePhone(phone2);
                mReleaseSourceBean.setConsigneeAddress(sit2);
                mReleaseSourceBean.setConsigneeDetailAddress(address2);
                mReleaseSourceBean.setConsigneeSubdivisionCode(mCode2);

                Intent intent = new Intent();
                intent.putExtra("bean",mReleaseSourceBean);
                // The same bean instance read from the intent is sent back under "bean".
                setResult(ADD_ROUTE_CODE,intent);
                finish();
                break;
        }
    }

    @Override
    public void success(String response) {

    }

    @Override
    public void refresh(String response) {

    }

    @Override
    public void loadMore(String response) {

    }

    @Override
    public void failed(String response) {

    }

    @Override
    public void others(String response, int code) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves both sides unchanged.
        if (resultCode == SelectAddressActivity.SELECT_ADDRESS_CODE) {
            switch (requestCode) {
                case 10:
                    mCity1 = data.getStringExtra("city");
                    mCode1 = data.getStringExtra("code");
                    tv_sit1.setText(mCity1);
                    break;
                case 11:
                    mCity2 = data.getStringExtra("city");
                    mCode2 = data.getStringExtra("code");
                    tv_sit2.setText(mCity2);
                    break;
            }
        }
    }

}
