/*
 * Lets the user type feedback and post it to the feedback URL, then shows the server's message and
 * closes the screen on success. The presenter is built in initView with this activity as its view,
 * and results come back through success or failed. refresh, loadMore and others do nothing here.
 * The inherited mParams map is cleared before each request, so keys left from earlier calls are
 * not sent.
 */
package com.lanvalor.wuCheQC_shipper.personal_center;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.KeyBoardUtils;

/**
 * 发送反馈
 */

public class FeedbackActivity extends WCBaseActivity implements BaseView<String> {


    @BindView(R.id.et_content)
    EditText et_content;

    private BasePresenterImpl mPresenter;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        appBar("意见反馈");

        // This activity is passed as both context and callback view, so the request result lands
        // in success or failed below.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @OnClick({R.id.btn_determine})
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_determine:
                String content = getETString(et_content);

                // Empty or null input stops here with a toast, and no request is sent.
                if (TextUtils.isEmpty(content)) {
                    toastShow("请输入您的意见");
                    return;
                }

                // The dialog opened here is closed in both success and failed.
                showDialog();
                mParams.clear();

                mParams.put("content", content);

                mPresenter.postData(UrlContent.FEEDBACK_URL, mParams, mHeaders, 200);

                break;
            default:
                break;
        }
    }

    @Override
    public void success(String response) {
        hideDialog();

        // Only msg is read from the parsed response; the screen hides the keyboard and finishes
        // whatever that message says.
        BaseBean baseBean = JsonUtils.GsonToBean(response, BaseBean.class);

        toastShow(baseBean.msg);

        KeyBoardUtils.hideSoftInput(this);
        finish();
    }

    @Override
    public void refresh(String response) {

    }

    @Override
    public void loadMore(String response) {

    }

    /**
     * Shows the error and closes the dialog, leaving the typed text in place so the user can try
     * again.
     */
    @Override
    public void failed(String message) {
        toastShow(message);
        hideDialog();
    }

    @Override
    public void others(String response, int code) {

    }
}
