/*
 * Screen for creating a driver group: the user types a name, picks drivers on AddDriverActivity,
 * and saves. The picked driver codes come back as a comma-separated string in onActivityResult and
 * are kept in mDriverCodes. They are sent back to the picker as its "partyCode" extra whenever it
 * is reopened. Saving posts the name and codes through the presenter; refresh hides the dialog,
 * shows the server message and closes the screen, while failed hides the dialog and shows the
 * error text.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.carrier_group;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

/**
 *  Class annotation：新增分组
 */

public class AddGroupActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.et_teamName)
    EditText et_teamName;
    @BindView(R.id.tv_driver)
    TextView tv_driver;

    /**
     * Request code passed to startActivityForResult for the driver picker; onActivityResult
     * matches on AddDriverActivity's result code instead.
     */
    public static final int ADD_GROUP_CODE = 112;

    private BasePresenterImpl mPresenter;
    //已选司机编号，逗号分隔
    private String mDriverCodes = "";

    @Override
    protected int getContentViewX() {
        return R.layout.activity_add_group;
    }

    @Override
    protected void initView() {
        appBar("新增分组");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @OnClick({R.id.tv_driver, R.id.btn_save})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_driver:
                Intent intent = new Intent(this, AddDriverActivity.class);
                intent.putExtra("partyCode", mDriverCodes);
                startActivityForResult(intent, ADD_GROUP_CODE);
                break;
            case R.id.btn_save:
                String teamName = getETString(et_teamName);
                if (TextUtils.isEmpty(teamName)) {
                    toastShow("请输入分组名称");
                } else {
                    showDialog();
                    // mParams comes from the base class and can still hold entries from an earlier
                    // request, so it is cleared before this one is built.
                    mParams.clear();
                    mParams.put("name", teamName);
                    // Only the name is checked, so driverCodes may be sent empty when no drivers
                    // were picked.
                    mParams.put("driverCodes", mDriverCodes);
                    mPresenter.postData(UrlContent.ADD_VEHICLE_TEAM_URL, mParams, mHeaders, 201);
                }
                break;
        }
    }

    @Override
    public void success(String result) {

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
    public void others(String result, int code) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The driver count shown in the label comes from splitting on commas, e.g. "A1,B2,C3"
        // gives "已选择3名司机" (3 drivers selected). An empty result clears the label instead.
        if (resultCode == AddDriverActivity.ADD_DRIVER_CODE) {
            mDriverCodes = data.getStringExtra("partyCode");
            tv_driver.setText(TextUtils.isEmpty(mDriverCodes) ? "" : "已选择" + mDriverCodes.split(",").length + "名司机");
        }
    }
}
