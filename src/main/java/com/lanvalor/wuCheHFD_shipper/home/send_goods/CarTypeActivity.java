/*
 * Lets the user pick vehicle types and lengths from two tag lists fetched from the dictionary
 * endpoint, then returns the picked names to the caller. initView requests both dictionaries in
 * one call. success parses the response, fills both flow layouts and restores earlier picks from
 * the static sets. The confirm button stores the current picks back into those sets, so they
 * reappear when the screen is reopened in the same process, and it returns a string such as "t0,t2
 * l1" through setResult.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.common.UrlContent;
import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 车型车长
 */
public class CarTypeActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.flowlayout1)
    TagFlowLayout mFlowLayout1;
    @BindView(R.id.flowlayout2)
    TagFlowLayout mFlowLayout2;

    /**
     * Passed to setResult as the result code, not as a request code, so the caller has to compare
     * resultCode with it.
     */
    public static final int CAR_TYPE_CODE = 102;
    //已选车型、车长的位置（用于回显）
    public static Set<Integer> set1 = new HashSet<>();
    /**
     * Holds positions, not dictionary codes: each is an index into the list from the last
     * response, so restored picks are only correct while the server returns the lists in the same
     * order.
     */
    public static Set<Integer> set2 = new HashSet<>();

    private BasePresenterImpl mPresenter;
    /**
     * Both lists stay null until success runs; onClick treats a null mDictList1 as data that has
     * not loaded yet.
     */
    private List<DictBean.DictListBean> mDictList1, mDictList2;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_car_type;
    }

    @Override
    protected void initView() {
        appBar("车型车长");
        showDialog();
        mPresenter = new BasePresenterImpl(this, this, new BaseModelImpl());
        // mParams is shared base-class state, so it is cleared first to avoid sending leftover
        // entries with this request.
        mParams.clear();
        // Requests two dictionaries in one call; success reads data index 0 as types and index 1
        // as lengths, so it assumes the response keeps this order.
        mParams.put("types", "vehicleType,vehicleLength");
        mPresenter.getData(UrlContent.DICT_URL, mParams, mHeaders, 200);
    }

    @OnClick({R.id.btn_determine})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_determine:
                // Ignores the tap until the data has loaded; mDictList1 and mDictList2 are
                // assigned together in success, so checking one is enough.
                if (mDictList1 == null) {
                    return;
                }
                Set<Integer> selected1 = mFlowLayout1.getSelectedList();
                Set<Integer> selected2 = mFlowLayout2.getSelectedList();
                // At least one tag across both layouts must be picked; picking only a type or only
                // a length is accepted.
                if (selected1.isEmpty() && selected2.isEmpty()) {
                    toastShow("请选择车型车长");
                    return;
                }
                // Replaces the static sets with the layouts' current selections so that the next
                // opening restores exactly these picks.
                set1 = selected1;
                set2 = selected2;
                Intent intent = new Intent();
                // Types and lengths are joined with a space and then trimmed, so a missing side
                // leaves no stray space; e.g. types {0,2} with no lengths give "t0,t2".
                intent.putExtra("carType", (getNames(mDictList1, set1) + " " + getNames(mDictList2, set2)).trim());
                setResult(CAR_TYPE_CODE, intent);
                finish();
                break;
        }
    }

    /**
     * Joins the names at the selected positions in ascending order. TreeSet sorts the positions,
     * each name gets a leading comma, and substring(1) drops the first comma; e.g. {2,0} over
     * [a,b,c] builds ",a,c" and returns "a,c". An empty set returns "". Every position must be a
     * valid index into list.
     */
    private String getNames(List<DictBean.DictListBean> list, Set<Integer> set) {
        String names = "";
        for (Integer key : new TreeSet<>(set)) {
            names += "," + list.get(key).getName();
        }
        return names.isEmpty() ? "" : names.substring(1);
    }

    /**
     * Fills a flow layout with one TextView per dictionary entry, inflated from R.layout.tv and
     * showing the entry's name, then preselects the given positions.
     */
    private void setTags(TagFlowLayout flowLayout, List<DictBean.DictListBean> list, Set<Integer> set) {
        TagAdapter<DictBean.DictListBean> adapter = new TagAdapter<DictBean.DictListBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, DictBean.DictListBean bean) {
                // Inflating with the parent and attachToRoot false applies the flow layout's
                // layout params without adding the view; the flow layout adds it itself.
                TextView tv = (TextView) LayoutInflater.from(CarTypeActivity.this).inflate(R.layout.tv, parent, false);
                tv.setText(bean.getName());
                return tv;
            }
        };
        flowLayout.setAdapter(adapter);
        adapter.setSelectedList(set);
    }

    @Override
    public void success(String response) {
        hideDialog();
        // Expects data to hold at least two entries, types first and lengths second, matching the
        // order of the "types" parameter.
        DictBean dictBean = JsonUtils.GsonToBean(response, DictBean.class);
        mDictList1 = dictBean.getData().get(0).getDictList();
        mDictList2 = dictBean.getData().get(1).getDictList();
        setTags(mFlowLayout1, mDictList1, set1);
        setTags(mFlowLayout2, mDictList2, set2);
    }

    @Override
    public void refresh(String response) {
    }

    @Override
    public void loadMore(String response) {
    }

    /**
     * Closes the loading dialog opened in initView and shows the failure text unchanged.
     */
    @Override
    public void failed(String response) {
        hideDialog();
        toastShow(response);
    }

    @Override
    public void others(String response, int code) {
    }
}
