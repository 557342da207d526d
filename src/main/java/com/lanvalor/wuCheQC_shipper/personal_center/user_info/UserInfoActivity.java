/*
 * Shows the user's avatar, name and phone, and lets the user change the avatar, open the phone,
 * password and account-logout screens, or sign out. Every request goes through one presenter,
 * which reports back through the BaseView callbacks. Each request reuses the inherited mParams and
 * mHeaders and passes an order code of 200, 201 or 202. success parses a profile response, refresh
 * an upload response, and loadMore a plain result message. The avatar change chains the gallery
 * result, a file upload and a profile update.
 */
package com.lanvalor.wuCheQC_shipper.personal_center.user_info;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.image.UploadBean;
import com.lanvalor.wuCheQC_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuCheQC_shipper.personal_center.user_info.logout.LogoutActivity;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuCheQC_shipper.x_base.WCPopupWindow;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePopupWindow;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.SPUtils;

import java.io.File;
import java.util.List;

/**
 * Description: 个人信息AC
 */

public class UserInfoActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    private BasePresenterImpl mPresenter;
    private PictureSelectionModel mPictureSelectionModel;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        appBar("个人信息");
        // Puts up the loading dialog ahead of the profile request that onResume sends. The
        // success, failed, others and loadMore callbacks take it down.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Built once and reused on every avatar tap. It allows a single image and asks for
        // compression, so onActivityResult reads the first item's compressed path.
        mPictureSelectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                //每行显示个数
                .imageSpanCount(4)
                //单选
                .selectionMode(PictureConfig.SINGLE)
                //是否可预览图片
                .previewImage(false)
                //是否显示拍照按钮
                .isCamera(true)
                //保存png格式
                .imageFormat(".png")
                //是否开启动画效果
                .isZoomAnim(true)
                //缩放比例
                .sizeMultiplier(0.5f)
                //拍后的图片保存路径
                .setOutputCameraPath("/CustomPath")
                //是否压缩
                .compress(true)
                //最小压缩大小
                .minimumCompressSize(100)
                //启用异步压缩
                .synOrAsy(true);

        mWCPopupWindow = new WCPopupWindow(this);
        // Sets only a title and message; the two empty strings are passed as they stand.
        mWCPopupWindow.setShow("操作提醒", "确定要退出当前帐号吗？", "", "");
        //设置弹窗点击监听
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object obj) {
                // Only the value "1" signs out: the in-memory token and the stored preferences are
                // cleared, push is stopped and the screen closes. Any other value leaves the
                // session as it was.
                if (obj.equals("1")) {
                    //退出登录清空储存的数据  然后关闭当前页
                    UrlContent.TOKEN = "";
                    SPUtils.clear(UserInfoActivity.this);
                    //关闭推送
                    JPushInterface.stopPush(getApplicationContext());
                    finish();
                }
            }
        });
    }

    private WCPopupWindow mWCPopupWindow;

    @Override
    protected void onResume() {
        super.onResume();
        // mParams is shared by every request in this screen, so it is emptied before each one to
        // keep earlier keys out.
        mParams.clear();
        // Runs on every resume, so the profile shown is refreshed after returning from the phone
        // or password screens.
        mPresenter.getData(UrlContent.USER_INFO_URL, mParams, mHeaders, 200);
    }

    @OnClick({R.id.iv_header, R.id.ll_phone, R.id.ll_modify_password, R.id.tv_logout, R.id.tv_log_out, R.id.tv_phone})
    public void onClick(View v) {
        // The base class sees the click before the switch handles the view id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_header:
                //头像
                mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.ll_phone:
                //修改电话
                openActivity(ModifyPhoneActivity.class);
                break;
            case R.id.ll_modify_password:
                //修改密码
                openActivity(ModifyPasswordActivity.class);
                break;
            case R.id.tv_logout:
                openActivity(LogoutActivity.class);
                break;
            case R.id.tv_log_out:
                // tv_phone serves only as the anchor for the window, which appears centred with no
                // offset.
                mWCPopupWindow.showAtLocation(tv_phone, Gravity.CENTER, 0, 0);
                break;
        }
    }

    @Override
    public void success(String content) {
        hideDialog();
        UserInfoBean mUserInfoBean = JsonUtils.GsonToBean(content, UserInfoBean.class);
        UserInfoBean.DataBean mData = mUserInfoBean.getData();
        // Loads the avatar URL into the header view with the inherited round-crop options.
        Glide.with(this).load(mData.getHeadImg()).apply(mCircleRequestOptions).into(iv_header);
        tv_name.setText(mData.getName());
        tv_phone.setText(mData.getPhone());
    }

    @Override
    public void refresh(String content) {
        // The upload response's data field holds the new image location. It is shown at once and
        // then sent as headImg in a profile update.
        UploadBean mUploadBean = JsonUtils.GsonToBean(content, UploadBean.class);
        String mData = mUploadBean.getData();
        //刷新头像并上传到服务器修改头像
        Glide.with(this).load(mData).apply(mCircleRequestOptions).into(iv_header);
        mParams.clear();
        mParams.put("headImg", mData);
        // Unlike the other callbacks, this one keeps the loading dialog up while the second
        // request runs. Whichever callback answers that request takes it down.
        mPresenter.postData(UrlContent.MODIFY_INFO_URL, mParams, mHeaders, 202);
    }

    @Override
    public void loadMore(String content) {
        hideDialog();
        //请求成功有回执信息时取回执信息
        BaseBean mBaseBean = JsonUtils.GsonToBean(content, BaseBean.class);
        toastShow(mBaseBean.msg);
    }

    @Override
    public void failed(String content) {
        hideDialog();
        toastShow(content);
    }

    @Override
    public void others(String content, int order) {
        hideDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or not OK are ignored, and so are request codes other than
        // the picture chooser's.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    try {
                        // 图片选择结果回调
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        showDialog();
                        //上传图片服务器
                        File file = new File(selectList.get(0).getCompressPath());
                        mParams.clear();
                        mParams.put("file", file);
                        mPresenter.postData(UrlContent.UPLOAD_IMAGE_URL, mParams, mHeaders, 201);
                    } catch (Exception e) {
                        hideDialog();
                        toastShow("上传图片失败，不支持的图片格式");
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
