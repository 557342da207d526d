/*
 * Shows the account's avatar, name and phone, and lets the user replace the avatar, open the
 * password, phone and LogoutActivity screens, or log out. Profile data is fetched on every
 * onResume, so returning from the edit screens reloads it, and success fills the views. Changing
 * the avatar is a chain. A tap on the header opens the picture picker, and onActivityResult posts
 * the chosen compressed file. refresh then receives the upload reply, shows the returned image and
 * posts it as headImg, and loadMore shows the server message. mParams is cleared before each
 * request because all of them share it.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.user_info;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.image.UploadBean;
import com.lanvalor.wuCheHFD_shipper.personal_center.UserInfoBean;
import com.lanvalor.wuCheHFD_shipper.personal_center.user_info.logout.LogoutActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCPopupWindow;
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

public class UserInfoActivity extends WCBaseActivity implements BaseView<String> {
    private BasePresenterImpl mPresenter;
    private PictureSelectionModel mPictureSelectionModel;
    private WCPopupWindow mWCPopupWindow;

    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @Override
    protected void initView() {
        appBar("个人信息");

        // The loading dialog opens before the first info request; success, failed or others closes
        // it.
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());

        // Built once and reused for every header tap: it selects a single image, shows a camera
        // button, and compresses the result so that onActivityResult can read the compressed path.
        mPictureSelectionModel = PictureSelector
                .create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(false)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true);

        mWCPopupWindow = new WCPopupWindow(this);
        // Confirmation popup for tv_log_out. Its listener acts only when the value is the string
        // "1": it then empties the token, clears the saved preferences, stops push and closes this
        // screen. Any other value leaves the session as it is.
        mWCPopupWindow.setShow("操作提醒", "确定要退出当前帐号吗？", "", "");
        mWCPopupWindow.setClickListener(new BasePopupWindow.ClickListener() {
            @Override
            public void onClickListener(Object value) {
                if (value.equals("1")) {
                    UrlContent.TOKEN = "";
                    SPUtils.clear(UserInfoActivity.this);
                    JPushInterface.stopPush(getApplicationContext());
                    finish();
                }
            }
        });
    }

    @Override
    protected int getContentViewX() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onResume() {
        // Relies on mPresenter already being set by initView. The trailing numbers differ per
        // request: 200 here, 201 for the upload and 202 for the avatar update.
        super.onResume();
        mParams.clear();
        mPresenter.getData(UrlContent.USER_INFO_URL, mParams, mHeaders, 200);
    }

    @Override
    @OnClick({R.id.tv_log_out, R.id.iv_header, R.id.tv_phone, R.id.ll_modify_password, R.id.ll_phone, R.id.tv_logout})
    public void onClick(View view) {
        super.onClick(view);
        // tv_logout opens LogoutActivity, while tv_log_out only opens the confirmation popup.
        // tv_phone is bound to this handler but has no case, so it falls into default.
        switch (view.getId()) {
            case R.id.iv_header:
                mPictureSelectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.ll_modify_password:
                openActivity(ModifyPasswordActivity.class);
                break;
            case R.id.ll_phone:
                openActivity(ModifyPhoneActivity.class);
                break;
            case R.id.tv_logout:
                openActivity(LogoutActivity.class);
                break;
            case R.id.tv_log_out:
                // tv_phone serves only as the anchor that gives the popup a window; Gravity.CENTER
                // with zero offsets centres it on screen.
                mWCPopupWindow.showAtLocation(tv_phone, Gravity.CENTER, 0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void success(String bean) {
        hideDialog();
        // The info reply is parsed into UserInfoBean, and its data part drives all three views.
        // The avatar is drawn with mCircleRequestOptions from the base class.
        UserInfoBean userInfoBean = JsonUtils.GsonToBean(bean, UserInfoBean.class);
        UserInfoBean.DataBean mData = userInfoBean.getData();
        Glide.with(UserInfoActivity.this).load(mData.getHeadImg())
                .apply(mCircleRequestOptions).into(iv_header);
        tv_name.setText(mData.getName());
        tv_phone.setText(mData.getPhone());
    }

    @Override
    public void refresh(String bean) {
        // The upload reply's data is taken as the image address; it is shown at once and then
        // posted as headImg. The dialog opened in onActivityResult stays up until loadMore or
        // failed.
        UploadBean uploadBean = JsonUtils.GsonToBean(bean, UploadBean.class);
        String headImg = uploadBean.getData();
        Glide.with(UserInfoActivity.this).load(headImg)
                .apply(mCircleRequestOptions).into(iv_header);
        mParams.clear();
        mParams.put("headImg", headImg);
        mPresenter.postData(UrlContent.MODIFY_INFO_URL, mParams, mHeaders, 202);
    }

    @Override
    public void loadMore(String bean) {
        hideDialog();
        // Last step of the avatar change: only the server message is shown, and the profile is not
        // fetched again here.
        BaseBean baseBean = JsonUtils.GsonToBean(bean, BaseBean.class);
        toastShow(baseBean.msg);
    }

    @Override
    public void failed(String content) {
        hideDialog();
        toastShow(content);
    }

    @Override
    public void others(String bean, int type) {
        // Only closes the dialog; the content is ignored.
        hideDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a different result code, so nothing is sent.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:// 图片选择
                    try {
                        // An empty list makes get(0) throw, and a missing compressed path makes
                        // new File throw. Both land in the catch, which closes the dialog and
                        // shows the format error instead of uploading.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        showDialog();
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
                default:
                    break;
            }
        }
    }

    @Override
    public void finish() {
        // Only delegates to the base finish, so logging out and the edit flows close the screen
        // exactly as the base class does.
        super.finish();
    }

}
