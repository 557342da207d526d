/*
 * Shows the user's profile summary and a menu of account, service and help entries. getUserInfo
 * either resets the screen to its logged-out state when UrlContent.TOKEN is empty, or asks the
 * presenter to load the user-info URL; the presenter then calls back success or failed. success
 * fills the views and writes shared static fields in UrlContent (party type, auth status,
 * independent checkout, phone), which other screens can read. onClick routes each entry to an
 * activity, and most entries are gated first by MainActivity.loginAuthentication and clickToJudge.
 * initView must run before getUserInfo, because it sets mMainActivity and mPresenter.
 */
package com.lanvalor.wuCheQC_shipper.personal_center;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheQC_shipper.MainActivity;
import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.personal_center.about_us.AboutUsActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.account.AccountActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.account.CertificationActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.bank.BankCardActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.carrier_group.CarrierGroupActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.common_problem.CommonProblemActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.complaint_record.ComplaintRecordActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.data_statistics.DataStatisticsActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.electronic_contract.ElectronicContractActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.general_information.GeneralInformationActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.guaranteed_amount.GuaranteedAmountActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.insurance_policy.InsurancePolicyActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.invoice_request.InvoiceRequestActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.login_register.LoginActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.my_comment.CommentListActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.user_info.UserInfoActivity;
import com.lanvalor.wuCheQC_shipper.personal_center.workes.WorkersActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseViewLoadingAndRefresh;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.bases.BasesFragment;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.SPUtils;

/**
 * 个人中心
 */

public class PersonalCenterFragment extends BasesFragment implements BaseViewLoadingAndRefresh<String> {

    /**
     * Host activity cast in initView, so this fragment must be attached to MainActivity or the
     * cast throws; it supplies the loading dialog, image loading and the login and click gates.
     */
    private MainActivity mMainActivity;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Takes no arguments and sets none, so each call simply returns a new fragment.
     */
    public static PersonalCenterFragment getInstance() {
        PersonalCenterFragment personalCenterFragment = new PersonalCenterFragment();
        return personalCenterFragment;
    }

    @BindView(R.id.iv_headImg)
    ImageView iv_headImg;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.ll_notLogin)
    LinearLayout ll_notLogin;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_carNumber)
    TextView tv_carNumber;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    /**
     * view1 and ll_layout16 are shown only when success sees the SHIPMENT_COMPANY party type;
     * otherwise both are gone.
     */
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ll_layout16)
    LinearLayout ll_layout16;
    @BindView(R.id.ll_layout17)
    LinearLayout ll_layout17;
    @BindView(R.id.tv_margin)
    TextView tv_margin;

    /**
     * Created in initView with this fragment as its view, so request results come back through
     * success and failed.
     */
    private BasePresenterImpl mPresenter;

    @BindView(R.id.tv_tel)
    TextView tv_tel;

    @Override
    public int getLayoutId() {
        return R.layout.framgent_personal_center;
    }

    @Override
    public void initView() {
        // The fragment is its own refresh listener, so a pull-down gesture ends in onRefresh,
        // which calls getUserInfo.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mMainActivity = (MainActivity) mActivity;
        mPresenter = new BasePresenterImpl(mActivity, this, new BaseModelImpl());

        // The same static number is dialed when tv_tel is tapped.
        tv_tel.setText(UrlContent.TEL_PHONE);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {

        // TextUtils.isEmpty is true for both null and "", so either value shows the logged-out
        // layout without any network call. The dialog opened in onResume is hidden here, because
        // no success or failed callback will close it. mHeaders is cleared so later requests carry
        // no headers left from an earlier session.
        if (TextUtils.isEmpty(UrlContent.TOKEN)) {
            ll_login.setVisibility(View.GONE);
            ll_notLogin.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setRefreshing(false);
            mMainActivity.hideDialog();
            mHeaders.clear();
            tv_carNumber.setText("0");
            tv_balance.setText("0");
        } else {
            // mParams is a shared field, so it is cleared to keep keys from earlier requests out
            // of this call.
            mParams.clear();
            mPresenter.getData(UrlContent.USER_INFO_URL, mParams, mHeaders, 200);
        }
    }

    /**
     * 获取用户信息
     */
    @Override
    public void onResume() {
        super.onResume();

        // Loads only while the fragment is visible; a fragment hidden by its host skips both the
        // dialog and the request.
        if (!isHidden()) {
            mMainActivity.showDialog();
            getUserInfo();
        }
    }

    @OnClick({R.id.ll_notLogin, R.id.ll_layout1, R.id.ll_layout2, R.id.ll_layout3, R.id.ll_layout4, R.id.ll_layout5,
            R.id.ll_layout6, R.id.ll_layout7, R.id.ll_layout8, R.id.ll_layout9, R.id.ll_layout10, R.id.ll_layout11,
            R.id.ll_layout12, R.id.ll_layout13, R.id.ll_layout14, R.id.ll_layout15, R.id.ll_login, R.id.ll_layout16, R.id.ll_layout17, R.id.tv_tel})
    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Entries behind both gates open only when loginAuthentication and clickToJudge both
        // return false. Bank card and certification check login alone, and legal advice, feedback,
        // common problems and about us have no gate.
        switch (v.getId()) {
            case R.id.ll_login:
                openActivity(UserInfoActivity.class);
                break;
            case R.id.ll_notLogin:
                openActivity(LoginActivity.class);
                break;
            case R.id.tv_tel:
                // Nothing happens when no number is set. ACTION_DIAL opens the dialer with the
                // number filled in and leaves placing the call to the user.
                if (!TextUtils.isEmpty(UrlContent.TEL_PHONE)){
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + UrlContent.TEL_PHONE);
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            case R.id.ll_layout1:
                if (!mMainActivity.loginAuthentication()) {
                    if (!mMainActivity.clickToJudge()) {
                        openActivity(AccountActivity.class);
                    }
                }
                break;
            case R.id.ll_layout2: //银行卡
                if (!mMainActivity.loginAuthentication()) {
                    openActivity(BankCardActivity.class);
                }
                break;
            case R.id.ll_layout3: //认证
                if (!mMainActivity.loginAuthentication()) {
                    openActivity(CertificationActivity.class);
                }
                break;
            case R.id.ll_layout4:
                if (!mMainActivity.loginAuthentication()) {
                    if (!mMainActivity.clickToJudge()) {
                        openActivity(CarrierGroupActivity.class);
                    }
                }
                break;
            case R.id.ll_layout5: //法律咨询
                // mBundle is reused between clicks, so it is cleared before the title and type
                // extras are set. CommonProblemActivity gets type "5" here and "4" for common
                // problems.
                mBundle.clear();
                mBundle.putString("title", "法律咨询");
                mBundle.putString("type", "5");
                openActivity(CommonProblemActivity.class, mBundle);
                break;
            case R.id.ll_layout6: //数据统计
                if (!mMainActivity.loginAuthentication()) {
                    if (!mMainActivity.clickToJudge()) {
                        openActivity(DataStatisticsActivity.class);
                    }
                }
                break;
            case R.id.ll_layout7: //基本信息
                if (!mMainActivity.loginAuthentication()) {
                    if (!mMainActivity.clickToJudge()) {
                        openActivity(GeneralInformationActivity.class);
                    }
                }
                break;
            case R.id.ll_layout8: //我的评价
                if (!mMainActivity.loginAuthentication()) {
                    if (!mMainActivity.clickToJudge()) {
                        openActivity(CommentListActivity.class);
                    }
                }
                break;
            case R.id.ll_layout9: //投诉记录
                if (!mMainActivity.loginAuthentication()) {
                    if (!mMainActivity.clickToJudge()) {
                        openActivity(ComplaintRecordActivity.class);
                    }
                }
                break;
            case R.id.ll_layout10: //意见反馈
                openActivity(FeedbackActivity.class);
                break;
            case R.id.ll_layout11: //常见问题
                mBundle.clear();
                mBundle.putString("title", "常见问题");
                mBundle.putString("type", "4");
                openActivity(CommonProblemActivity.class, mBundle);
                break;
            case R.id.ll_layout12: //关于我们
                openActivity(AboutUsActivity.class);
                break;
            case R.id.ll_layout13://保险保单
                if (!mMainActivity.loginAuthentication()) {
                    if (!mMainActivity.clickToJudge()) {
                        openActivity(InsurancePolicyActivity.class);
                    }
                }
                break;
            case R.id.ll_layout14://电子协议
                if (!mMainActivity.loginAuthentication()) {
                    if (!mMainActivity.clickToJudge()) {
                        openActivity(ElectronicContractActivity.class);
                    }
                }
                break;
            case R.id.ll_layout15://开票申请
                if (!mMainActivity.loginAuthentication()) {
                    if (!mMainActivity.clickToJudge()) {
                        openActivity(InvoiceRequestActivity.class);
                    }
                }
                break;
            case R.id.ll_layout16://人员管理
                if (!mMainActivity.loginAuthentication()) {
                    if (!mMainActivity.clickToJudge()) {
                        openActivity(WorkersActivity.class);
                    }
                }
                break;
            case R.id.ll_layout17://保证金服务
                if (!mMainActivity.loginAuthentication()) {
                    if (!mMainActivity.clickToJudge()) {
                        openActivity(GuaranteedAmountActivity.class);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Unlike onResume this path shows no dialog, since the refresh layout shows its own
        // spinner.
        getUserInfo();
    }

    /**
     * Left empty because this screen loads a single record and does no paging.
     */
    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void success(String response) {
        // Both progress indicators are stopped first, since either onResume or a pull-down may
        // have started the request.
        mSwipeRefreshLayout.setRefreshing(false);
        mMainActivity.hideDialog();
        // The fields below are read straight from the parsed DataBean, with no checks.
        UserInfoBean userInfoBean = JsonUtils.GsonToBean(response, UserInfoBean.class);

        ll_login.setVisibility(View.VISIBLE);
        ll_notLogin.setVisibility(View.GONE);
        UserInfoBean.DataBean data = userInfoBean.getData();
        tv_name.setText(data.getName());
        tv_phone.setText(data.getPhone());

        mMainActivity.glide(data.getHeadImg(), iv_headImg, BasesActivity.mCircleRequestOptions);
        // The party type is kept globally, so screens opened from this menu can read it without a
        // new request.
        UrlContent.PARTY_TYPE = data.getPartyType();
        ll_layout16.setVisibility(data.getPartyType().equals("SHIPMENT_COMPANY") ? View.VISIBLE : View.GONE);
        view1.setVisibility(data.getPartyType().equals("SHIPMENT_COMPANY") ? View.VISIBLE : View.GONE);
        // Concatenating with "" turns the card count into text; an int passed to setText would be
        // read as a string resource id.
        tv_carNumber.setText(data.getBankCardNum() + "");
        tv_balance.setText(data.getBalance());

        // The auth status and independent-checkout flag are stored statically on each load, so
        // they follow the latest response.
        UrlContent.AUTH_STATUS = data.getAuthStatus();
        UrlContent.INDEPENDENT_CHECKOUT = data.getIsIndependentCheckout();

        // The phone is saved to preferences under "user_phone" and held in UrlContent.USER_PHONE,
        // so it is available both after a restart and for the current run.
        SPUtils.put(mActivity, "user_phone", data.getPhone());

        UrlContent.USER_PHONE = data.getPhone();

        // An isEnsure of 0 hides the deposit-service entry, and any other value, for example 1,
        // shows it with the amount below.
        ll_layout17.setVisibility(data.getIsEnsure()==0? View.GONE : View.VISIBLE);
        tv_margin.setText(data.getEnsureFeeAmount());
    }

    @Override
    public void refresh(String response) {

    }

    @Override
    public void loadMore(String response) {

    }

    @Override
    public void failed(String message) {
        // Puts the screen in the same logged-out state as the empty-token branch of getUserInfo,
        // then shows the message as a toast.
        mSwipeRefreshLayout.setRefreshing(false);
        mMainActivity.hideDialog();
        ll_login.setVisibility(View.GONE);
        ll_notLogin.setVisibility(View.VISIBLE);

        tv_carNumber.setText("0");
        tv_balance.setText("0");

        // Headers are cleared as in the logged-out branch, so the next request does not reuse
        // them.
        mHeaders.clear();

        toastShow(message);
    }

    @Override
    public void others(String response, int code) {

    }
}
