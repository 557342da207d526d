/*
 * Edits the shipper and consignee contacts and addresses of a ReleaseSourceBean received in the
 * "bean" extra, then returns it to the caller. initView fills every field from the bean. Tapping
 * either area row opens SelectAddressActivity, and its result updates the matching area text and
 * subdivision code. Save checks the sender fields and then the receiver fields, and shows a toast
 * for the first problem found. Only when all checks pass are the values written back into the same
 * bean, which is returned with ADD_ROUTE_CODE before the screen closes.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.home.send_goods.select_address.SelectAddressActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.TextCheckUtil;

public class AddRouteActivity extends WCBaseActivity implements BaseView<String> {
    /**
     * Result code the caller checks before reading the edited bean from the returned intent.
     */
    public final static int ADD_ROUTE_CODE = 104;

    /**
     * Read from the intent in initView, where its getters are called at once, so the extra must be
     * present. This same object is edited and sent back.
     */
    private ReleaseSourceBean mReleaseSourceBean;
    /**
     * mCity1 and mCode1 hold the shipper area and subdivision code, and mCity2 and mCode2 hold the
     * consignee's. They start from the bean and change only when an address is picked.
     */
    private String mCity1;
    private String mCode1;
    private String mCity2;
    private String mCode2;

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

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        appBar("新增路线");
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

    @OnClick({R.id.rl_deliveryAddressLayout, R.id.rl_shippingAddressLayout, R.id.btn_save})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_deliveryAddressLayout:     //发货人地址
                Intent intent = new Intent(this, SelectAddressActivity.class);
                // Request code 10 marks the shipper area and 11 the consignee area when the result
                // comes back in onActivityResult.
                startActivityForResult(intent, 10);
                break;
            case R.id.rl_shippingAddressLayout:     //收货人地址
                Intent intent1 = new Intent(this, SelectAddressActivity.class);
                startActivityForResult(intent1, 11);
                break;
            case R.id.btn_save:
                String senderName = getETString(et_name1);
                String senderPhone = getETString(et_phone1);
                // The area is read from the text view, which onActivityResult keeps equal to the
                // picked city.
                String senderArea = tv_sit1.getText().toString();
                String senderAddress = getETString(et_address1);
                // Each failed check shows a toast and breaks out of the switch, so nothing is
                // saved. A blank sender name stops here even when every receiver field is also
                // wrong.
                if (TextUtils.isEmpty(senderName)) {
                    toastShow("请输入发货人姓名");
                    break;
                }
                if (!TextCheckUtil.isMobile(senderPhone)) {
                    toastShow("发货人电话不正确");
                    break;
                }
                if (TextUtils.isEmpty(senderArea)) {
                    toastShow("请选择发货地址");
                    break;
                }
                if (TextUtils.isEmpty(senderAddress)) {
                    toastShow("请输入发货详细地址");
                    break;
                }
                String receiverName = getETString(et_name2);
                String receiverPhone = getETString(et_phone2);
                String receiverArea = tv_sit2.getText().toString();
                String receiverAddress = getETString(et_address2);
                if (TextUtils.isEmpty(receiverName)) {
                    toastShow("请输入收货人姓名");
                    break;
                }
                if (!TextCheckUtil.isMobile(receiverPhone)) {
                    toastShow("收货人电话不正确");
                    break;
                }
                if (TextUtils.isEmpty(receiverArea)) {
                    toastShow("请选择收货地址");
                    break;
                }
                if (TextUtils.isEmpty(receiverAddress)) {
                    toastShow("请输入收货详细地址");
                    break;
                }
                // Reached only when all eight inputs pass. The codes come from mCode1 and mCode2,
                // so an area the user did not change keeps the code loaded from the bean.
                mReleaseSourceBean.setShipperName(senderName);
                mReleaseSourceBean.setShipperPhone(senderPhone);
                mReleaseSourceBean.setShipperAddress(senderArea);
                mReleaseSourceBean.setShipperDetailAddress(senderAddress);
                mReleaseSourceBean.setShipperSubdivisionCode(mCode1);

                mReleaseSourceBean.setConsigneeName(receiverName);
                mReleaseSourceBean.setConsigneePhone(receiverPhone);
                mReleaseSourceBean.setConsigneeAddress(receiverArea);
                mReleaseSourceBean.setConsigneeDetailAddress(receiverAddress);
                mReleaseSourceBean.setConsigneeSubdivisionCode(mCode2);

                Intent intent3 = new Intent();
                intent3.putExtra("bean", mReleaseSourceBean);
                // The edited bean goes back under the same "bean" key it arrived with.
                setResult(ADD_ROUTE_CODE, intent3);
                finish();
                break;
        }

    }

    /**
     * This screen issues no requests itself, so these view callbacks have nothing to handle.
     */
    @Override
    public void success(String result) {

    }

    @Override
    public void refresh(String result) {

    }

    @Override
    public void loadMore(String result) {

    }

    @Override
    public void failed(String result) {

    }

    @Override
    public void others(String result, int code) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as backing out of the picker, leaves both areas unchanged,
        // and data is never read.
        if (resultCode != SelectAddressActivity.SELECT_ADDRESS_CODE) return;
        switch (requestCode) {
            case 10:    //发货人地址
                mCity1 = data.getStringExtra("city");
                mCode1 = data.getStringExtra("code");
                tv_sit1.setText(mCity1);
                break;
            case 11:    //收货人地址
                mCity2 = data.getStringExtra("city");
                mCode2 = data.getStringExtra("code");
                tv_sit2.setText(mCity2);
                break;
        }
    }
}
