/*
 * Shows the two reviews attached to an order detail, switched by a two-tab segment control. Each
 * tab selection stores the tab index in mPosition and requests the detail endpoint with
 * commentType set to that index, and success reads mPosition to choose the layout. Tab 0 fills
 * four rating bars with the service, speed, safety and satisfaction grades. Tab 1 reuses the first
 * two bars for the truthfulness and payment-timeliness grades and hides ll_layout2 and ll_layout3.
 * Image URLs fill a four-column grid whose items open a full-screen pager.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.evaluation;

import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

import java.util.ArrayList;

public class ViewEvaluationActivity extends WCBaseActivity implements BaseView<String>, OnTabSelectListener {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_view_evaluation;
    }

    @BindView(R.id.rating_bar1)
    AppCompatRatingBar rating_bar1;

    @BindView(R.id.rating_bar2)
    AppCompatRatingBar rating_bar2;

    @BindView(R.id.rating_bar3)
    AppCompatRatingBar rating_bar3;

    @BindView(R.id.rating_bar4)
    AppCompatRatingBar rating_bar4;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.tv_text)
    TextView tv_text;

    @BindView(R.id.tv_text2)
    TextView tv_text2;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ShowPictureAdapter mShowPictureAdapter;

    @BindView(R.id.ll_layout1)
    LinearLayout mLinearLayout1;

    @BindView(R.id.ll_layout2)
    LinearLayout mLinearLayout2;

    @BindView(R.id.ll_layout3)
    LinearLayout mLinearLayout3;

    @BindView(R.id.tl_1)
    SegmentTabLayout mSegmentTabLayout;
    /**
     * The tab index is sent as commentType, so this order must stay 0 then 1.
     */
    private String[] mTitles = {"我评论的", "评论我的"};
    private String mCode;
    private BasePresenterImpl mPresenter;
    /**
     * Index of the tab whose review was last requested; success uses it to choose between the two
     * layouts.
     */
    private int mPosition = 0;

    @Override
    protected void initView() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mSegmentTabLayout.setTabData(mTitles);
        mSegmentTabLayout.setOnTabSelectListener(this);

        mCode = getIntent().getStringExtra("code");
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // Called directly so the first review loads when the screen opens; mCode and mPresenter
        // are set just above.
        onTabSelect(0);
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        // Only iv_back is bound to this handler, and handling is left to the base class.
        super.onClick(v);
    }

    @Override
    public void success(String response) {
        ViewEvaluationBean viewEvaluationBean = JsonUtils.GsonToBean(response, ViewEvaluationBean.class);
        ViewEvaluationBean.DataBean data = viewEvaluationBean.getData();
        if (mPosition == 0) {
            rating_bar1.setRating(getFloat(data.getServiceGrade()));
            rating_bar2.setRating(getFloat(data.getSpeedGrade()));
            rating_bar3.setRating(getFloat(data.getSafetyGrade()));
            rating_bar4.setRating(getFloat(data.getSatisfactionGrade()));
            tv_content.setText(data.getCommentContent());
            mLinearLayout2.setVisibility(View.VISIBLE);
            mLinearLayout3.setVisibility(View.VISIBLE);

            tv_text.setText("服务态度");
            tv_text2.setText("配送速度");
        } else {
            rating_bar1.setRating(getFloat(data.getTruthGrade()));
            rating_bar2.setRating(getFloat(data.getTimeGrade()));
            tv_content.setText(data.getCommentContent());

            mLinearLayout2.setVisibility(View.GONE);
            mLinearLayout3.setVisibility(View.GONE);

            tv_text.setText("货源真实性");
            tv_text2.setText("付款实效性");
        }
        final ArrayList<String> imageUrlList = data.getImageUrlList();
        // The adapter is created on the first response and refilled on later ones, so switching
        // tabs replaces the shown images.
        if (mShowPictureAdapter == null) {
            mShowPictureAdapter = new ShowPictureAdapter(imageUrlList);
            mRecyclerView.setAdapter(mShowPictureAdapter);
        } else {
            mShowPictureAdapter.setNewData(imageUrlList);
        }

        // The listener is set again on each response. It reads adapter.getData() at click time, so
        // the pager gets the list shown at that moment.
        mShowPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> data = (ArrayList<String>) adapter.getData();
                mBundle.clear();
                mBundle.putSerializable("imageList", data);
                mBundle.putInt("page", position);
                openActivity(ViewPagerActivity.class, mBundle);
            }
        });
    }

    @Override
    public void refresh(String response) {

    }

    @Override
    public void loadMore(String response) {

    }

    /**
     * A failed request leaves the views as the last successful response set them.
     */
    @Override
    public void failed(String msg) {

    }

    @Override
    public void others(String str, int type) {

    }

    @Override
    public void onTabSelect(int position) {
        mParams.clear();
        mParams.put("orderDetailCode", mCode);
        // mPosition is updated before the request goes out so that success can branch on it.
        mPosition = position;
        mParams.put("commentType", mPosition);//1物流->货主 0货主->物流
        mPresenter.getData(UrlContent.EVALUATION_DETAILS_URL, mParams, mHeaders, 200);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * A null or empty grade gives 0, an empty bar, and "4.5" gives 4.5f. A non-numeric string
     * makes Float.valueOf throw NumberFormatException, which is not caught here.
     */
    public float getFloat(String string) {
        if (TextUtils.isEmpty(string)) {
            return 0;
        }
        return Float.valueOf(string);
    }
}
