/*
 * Lets the shipper pick goods types in two levels: initView requests the big categories, success
 * shows them as tags in a TagFlowLayout, and each tag selection requests that category's small
 * types, which others appends as rows to a RecyclerView list. The static mMap keeps chosen
 * positions between visits so both levels can be shown selected again, and mIntegers ties each
 * list row to the tag position it came from. On confirm, the chosen codes, names and positions are
 * joined into a SelectGoodsBean and returned to the caller as the activity result.
 */
package com.lanvalor.wuCheQC_shipper.home.send_goods.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvalor.wuCheQC_shipper.R;
import com.lanvalor.wuCheQC_shipper.common.UrlContent;
import com.lanvalor.wuCheQC_shipper.x_base.WCBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.bases.BasesActivity;
import com.xu.xbase.tools.JsonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class GoodsNameActivity extends WCBaseActivity implements BaseView<String> {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    private BasePresenterImpl mPresenter;
    //大分类
    private List<GoodsNameBean.RecordsBean> mRecords;
    private LayoutInflater mInflater;
    private TagAdapter<GoodsNameBean.RecordsBean> mStringTagAdapter;
    //大分类（用于回显已选中的位置）
    public static Map<Integer, Set<Integer>> mMap = new HashMap<>();
    private GoodsListAdapter mGoodsListAdapter;
    //已加载小分类列表对应的大分类位置，取消选中时同时删除
    private ArrayList<Integer> mIntegers=new ArrayList<>();
    private SelectGoodsBean mSelectGoodsBean;
    /**
     * Passed as the result code, not a request code, when the selection is returned.
     */
    public static final int GOODS_NAME_CODE = 101;

    //选择货物类型

    @Override
    protected int getContentViewX() {
        return R.layout.activity_goods_name;
    }


    @Override
    protected void initView() {
        appBar("选择货物类型");
        setRecycleViewLayoutManager(mRecyclerView);
        mSelectGoodsBean = new SelectGoodsBean();
        mGoodsListAdapter = new GoodsListAdapter(null);
        mRecyclerView.setAdapter(mGoodsListAdapter);
        showDialog();
        mPresenter=new BasePresenterImpl(this,this,new BaseModelImpl());
        // mParams and mHeaders are shared fields reused for every request, so the params are
        // cleared before each call.
        mParams.clear();
        mParams.put("parentCode","goodsBigType");
        mPresenter.getData(UrlContent.GOODS_LIST_URL,mParams,mHeaders,200);
        mInflater=LayoutInflater.from(this);
    }

    @OnClick({R.id.btn_determine})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_determine:
                // Nothing is returned unless at least one tag is chosen and every loaded row has
                // at least one small type chosen.
                Set<Integer> selectedList = mFlowLayout.getSelectedList();
                if (selectedList.size()==0){
                    toastShow("请选择货物类型");
                }else {
                    String code="";
                    String name="";
                    String type="";
                    //拼接选中的大分类编码、名称和位置
                    for (Integer key : selectedList){
                        code+=","+mRecords.get(key).getCode();
                        name+=","+mRecords.get(key).getName();
                        type+=","+key;
                    }
                    // Each value was built with a leading comma, so dropping the first character
                    // leaves a comma-joined list; for tags 0 and 2 with codes A and C, code ",A,C"
                    // becomes "A,C" and type becomes "0,2".
                    code=code.substring(1,code.length());
                    name=name.substring(1,name.length());
                    type=type.substring(1,type.length());
                    mSelectGoodsBean.setGoodsType(type);
                    mSelectGoodsBean.setGoodsTypeCode(code);
                    mSelectGoodsBean.setGoodsTypeName(name);
                    ArrayList<SelectGoodsBean.SmallType> smallTypes=new ArrayList<>();
                    List<GoodsNameBean.DataBean> bean = mGoodsListAdapter.getData();

                    // An empty list means no chosen tag produced any small types, for example when
                    // every response had a total of zero.
                    if (bean.isEmpty()){
                        toastShow("请选择具体货物类型");
                        return;
                    }

                    for (int i=0;i<bean.size();i++) {
                        String smallTypeCode="";
                        String smallTypeName="";
                        String smallType="";
                        GoodsNameBean.DataBean dataBean = bean.get(i);
                        Set<Integer> select = dataBean.getSelect();
                        if (select != null && select.size()  > 0) {
                                //得到小分类已经选中的位置key值
                            TreeSet<Integer> treeSet = new TreeSet<>();
                            treeSet.addAll(select);
                                for (Integer key : treeSet) {
                                    //通过大分类集合中的小分类中Data的选中的位置Key值得到具体选择数据
                                    smallTypeName+= ","+bean.get(i).getRecords().get(key).getName();
                                    smallTypeCode+=","+bean.get(i).getRecords().get(key).getCode();
                                    smallType+=","+key;
                                }
                                smallTypeName=smallTypeName.substring(1,smallTypeName.length());
                                smallTypeCode=smallTypeCode.substring(1,smallTypeCode.length());
                                smallType=smallType.substring(1,smallType.length());
                                // Row i maps back to its tag position through mIntegers, and that
                                // position is the key under which the selection is stored in mMap.
                                int key = mIntegers.get(i);
                                //每次选择的大分类，再次添加
                                mMap.put(key,select);
                                smallTypes.add(new SelectGoodsBean.SmallType(smallType,smallTypeCode,smallTypeName));
                        } else {
                            toastShow("请选择具体货物类型");
                            // A row with no selection aborts the whole confirm and wipes every
                            // remembered selection, including the tag set under key 100.
                            mMap.clear();
                            return;
                        }
                    }
                    mSelectGoodsBean.setSmallTypes(smallTypes);
                    // Stored last, only after every row has passed, so a later visit re-selects
                    // these tags.
                    mMap.put(100,selectedList);

                    Intent intent=new Intent();
                    intent.putExtra("bean",mSelectGoodsBean);
                    setResult(GOODS_NAME_CODE,intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    //大分类集合(父节点)
    @Override
    public void success(String s) {
        // Parses the big-category response and rebuilds the tag adapter over its records, which
        // onClick later indexes by tag position.
        hideDialog();
        GoodsNameBean goodsNameBean=JsonUtils.GsonToBean(s, GoodsNameBean.class);
        mRecords = goodsNameBean.getData().getRecords();
        mStringTagAdapter = new TagAdapter<GoodsNameBean.RecordsBean>(mRecords) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsNameBean.RecordsBean bean) {
                TextView tv=(TextView) mInflater.inflate(R.layout.tv,mFlowLayout,false);
                tv.setText(bean.getName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Selecting a tag fetches its small types, passing the tag position as the request
                // type so others can record which tag the list belongs to.
                showDialog();
                mParams.clear();
                mParams.put("parentCode",mRecords.get(position).getCode());
                mPresenter.getData(UrlContent.GOODS_LIST_URL,mParams,mHeaders,position);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                // A tag whose request returned no small types has no row, so indexOf gives -1 and
                // nothing is removed.
                int i = mIntegers.indexOf(position);
                if (i!=-1){
                    //移除对应list集合，同时移除对应显示item
                    mGoodsListAdapter.remove(i);
                    mIntegers.remove(i);
                    mMap.remove(position);
                }
            }
        };
        mFlowLayout.setAdapter(mStringTagAdapter);
        // Pre-selects the tags saved at the last confirm; mMap.get(100) is null until a confirm
        // has stored it.
        mStringTagAdapter.setSelectedList(mMap.get(100));
    }

    @Override
    public void refresh(String bean) {

    }

    @Override
    public void loadMore(String bean) {

    }

    @Override
    public void failed(String content) {
        // A failed request only closes the loading dialog and shows the message, leaving
        // selections and rows unchanged.
        hideDialog();
        toastShow(content);
    }

    //小分类集合(子节点)
    @Override
    public void others(String bean, int type) {
        // Handles the small-type list for the tag at position type; that tag's earlier selection
        // is attached to the data so its items can show as chosen, and the tag position is
        // recorded alongside the new row.
        hideDialog();
        GoodsNameBean goodsNameBean=JsonUtils.GsonToBean(bean, GoodsNameBean.class);
        GoodsNameBean.DataBean data = goodsNameBean.getData();
        // A response with total zero adds no row and no mIntegers entry, keeping both lists
        // aligned.
        if (data.getTotal()!=0){
            data.setSelect(mMap.get(type));
            mIntegers.add(type);
            mGoodsListAdapter.addData(data);
        }
    }
}
