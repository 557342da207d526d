/*
 * Shows one complaint record, passed in the launching intent as a serializable bean, and lets the
 * user rate how it was handled. initView fills the texts and lays out the attached images four per
 * row; tapping an image opens ViewPagerActivity at that index. It also decides from isHandle,
 * abnormalFrom and satisfy whether the rating row and the rating text show. A rating tap posts the
 * record code with satisfy 1 or 2. success then toasts the server message and closes the screen
 * only when status is 0.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.complaint_record;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.image.ShowPictureAdapter;
import com.lanvalor.wuCheHFD_shipper.image.ViewPagerActivity;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;

//投诉详情
public class ComplaintDetailsActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_complaintDescription)
    TextView tv_complaintDescription;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_orderNumber)
    TextView tv_orderNumber;
    @BindView(R.id.tv_processResult)
    TextView tv_processResult;
    @BindView(R.id.tv_processingStatus)
    TextView tv_processingStatus;
    @BindView(R.id.tv_satisfaction)
    TextView tv_satisfaction;
    @BindView(R.id.tv_sit)
    TextView tv_sit;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_text)
    TextView tv_text;

    private BasePresenterImpl mPresenter;
    /**
     * Record code taken from the bean and kept for the rating request, since the bean itself is
     * not stored.
     */
    private String mCode;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_complaint_details;
    }

    @Override
    protected void initView() {
        appBar("投诉详情");

        // Four images per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // Callers must put the record under the bean key; every later line in initView reads from
        // it.
        ComplaintRecordBean.RecordsBean bean = (ComplaintRecordBean.RecordsBean) getIntent().getSerializableExtra("bean");
        mCode = bean.getCode();
        // abnormalFrom 0 labels the shown person as the one complained about (被投诉人); any other
        // value labels them as the complainant (投诉人).
        tv_text.setText(bean.getAbnormalFrom() == 0 ? "被投诉人：" : "投诉人：");
        tv_name.setText(bean.getDriverName());
        tv_orderNumber.setText(bean.getMainOrderNumber());
        tv_complaintDescription.setText(bean.getAbnormalRemark());
        tv_sit.setText(bean.getAddress());
        tv_time.setText(bean.getOccurrenceTime());

        final ArrayList<String> imageList = bean.getAbnormalImageList();
        final ShowPictureAdapter showPictureAdapter = new ShowPictureAdapter(imageList);
        mRecyclerView.setAdapter(showPictureAdapter);

        // Only the string 1 counts as handled; null or any other value shows as in progress.
        boolean isHandle = bean.getIsHandle() != null && bean.getIsHandle().equals("1");
        tv_processingStatus.setText(isHandle ? "已处理" : "处理中");
        tv_processResult.setText(bean.getHandleIdea());

        // The rating row is changed only for a handled complaint with abnormalFrom 0, and then
        // shows only while satisfy is still 0. In every other case it keeps the visibility set in
        // the layout.
        if (isHandle && bean.getAbnormalFrom() == 0) {
            ll_layout.setVisibility(bean.getSatisfy().equals("0") ? View.VISIBLE : View.GONE);
        }

        // Satisfy 0 hides the rating text. A value of 1 shows it as satisfied, and any other value
        // shows it as unsatisfied, for example 2 from the unsatisfied button.
        tv_satisfaction.setVisibility(!bean.getSatisfy().equals("0") ? View.VISIBLE : View.GONE);
        tv_satisfaction.setText("满意度:" + (bean.getSatisfy().equals("1") ? "满意" : "不满意"));

//        点击事件
        showPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mBundle is shared, so it is cleared before the image list and the start position
                // are put in.
                mBundle.clear();
                mBundle.putSerializable("imageList", imageList);
                mBundle.putInt("page", position);
                openActivity(ViewPagerActivity.class, mBundle);
            }
        });

        // Created last in initView; only the rating taps in onClick use it.
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
    }

    @Override
    @OnClick({R.id.btn_satisfied, R.id.btn_unSatisfied})
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.btn_satisfied: {//满意
                showDialog();
                // mParams is shared, so it is cleared first; the request sends only the code and
                // satisfy 1.
                mParams.clear();
                mParams.put("code", mCode);
                mParams.put("satisfy", 1);
                mPresenter.postData(UrlContent.SATISFY_URL, mParams, mHeaders, 200);
                break;
            }
            case R.id.btn_unSatisfied: {//不满意
                showDialog();
                mParams.clear();
                mParams.put("code", mCode);
                // 2 is the unsatisfied value, which initView shows as unsatisfied when the record
                // is opened again.
                mParams.put("satisfy", 2);
                mPresenter.postData(UrlContent.SATISFY_URL, mParams, mHeaders, 200);
                break;
            }
        }
    }

    @Override
    public void success(String data) {
        hideDialog();
        BaseBean baseBean = JsonUtils.GsonToBean(data, BaseBean.class);
        toastShow(baseBean.msg);
        // Status 0 closes the screen; any other status leaves it open with the message shown.
        if (baseBean.status == 0) {
            finish();
        }
    }

    @Override
    public void refresh(String data) {

    }

    @Override
    public void loadMore(String data) {

    }

    @Override
    public void failed(String errorMsg) {
        // Unlike success, a failure always keeps the screen open so the user can tap again.
        toastShow(errorMsg);
        hideDialog();
    }

    @Override
    public void others(String data, int id) {

    }
}
