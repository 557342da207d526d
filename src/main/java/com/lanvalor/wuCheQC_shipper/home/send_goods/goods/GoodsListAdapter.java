/*
 * Shows each goods category as a row of selectable text tags, one tag per record of that category.
 * Each time a row is bound, a new TagAdapter is built over the item's records. The row's earlier
 * choices are restored from the item, and any new selection is written back to the item. Because
 * the selection is kept on the data, it stays correct when rows are recycled.
 */
package com.lanvalor.wuCheQC_shipper.home.send_goods.goods;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.wuCheQC_shipper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsNameBean.DataBean,BaseViewHolder>{

    private LayoutInflater mInflater;
    /**
     * Overwritten on every bind, so it holds the layout of the row bound most recently.
     */
    private TagFlowLayout mFlowLayout;

    public GoodsListAdapter(@Nullable List<GoodsNameBean.DataBean> data) {
        super(R.layout.item_goods_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsNameBean.DataBean item) {
        mInflater=LayoutInflater.from(mContext);
        mFlowLayout = helper.getView(R.id.id_flowlayout);
        TagAdapter<GoodsNameBean.RecordsBean> adapter=new TagAdapter<GoodsNameBean.RecordsBean>(item.getRecords()) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsNameBean.RecordsBean bean) {
                // The parent is given only for layout params, because attachToRoot is false.
                TextView tv=(TextView) mInflater.inflate(R.layout.tv,mFlowLayout,false);
                tv.setText(bean.getName());
                return tv;
            }
        };
        mFlowLayout.setAdapter(adapter);
        // Restores the selection stored on this item, so a recycled row shows this item's tags and
        // not the previous item's.
        adapter.setSelectedList(item.getSelect());
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Stores the whole selected index set on the item for the next bind.
                item.setSelect(selectPosSet);
            }
        });
    }
}
