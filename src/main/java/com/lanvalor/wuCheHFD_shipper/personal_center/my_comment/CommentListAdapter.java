/*
 * Binds one comment record to each row: the driver's avatar cropped to a circle, the driver's
 * name, a star rating with its number, the date and order number, the comment text, and a
 * three-column grid of images. The grade source depends on commentType: 0 reads avgBasicGrade, and
 * any other value reads the string avgShipBasicGrade.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.my_comment;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lanvalor.wuCheHFD_shipper.MainActivity;
import com.lanvalor.wuCheHFD_shipper.R;
import com.lanvalor.wuCheHFD_shipper.image.ShowPictureAdapter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xu.xbase.tools.NumberUtils;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<CommentListBean.RecordsBean, BaseViewHolder> {

    public CommentListAdapter(@Nullable List<CommentListBean.RecordsBean> data) {
        super(R.layout.item_comment_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.RecordsBean item) {
        Glide.with(mContext).load(item.getDriverHeadImg()).apply(MainActivity.mCircleRequestOptions).into((ImageView) helper.getView(R.id.iv_headImg));
        helper.setText(R.id.tv_driverName, item.getDriverName());

        Float grade;
        if (item.getCommentType() == 0)
            grade = NumberUtils.getDecimal(item.getAvgBasicGrade());
        else
            grade = NumberUtils.getDecimal(Float.valueOf(TextUtils.isEmpty(item.getAvgShipBasicGrade()) ? "0" : item.getAvgShipBasicGrade()));
        helper.setRating(R.id.rating_bar, grade);
        helper.setText(R.id.tv_avgBasicGrade, "" + grade);

        helper.setText(R.id.tv_info, item.getGmtCreated() + " 订单号:" + item.getOrderDetailNumber());
        helper.setText(R.id.tv_commentContent, item.getCommentContent());
        // A new grid manager and ShowPictureAdapter are set on every bind, so a recycled row shows
        // this record's images rather than the previous record's.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new ShowPictureAdapter(item.getImageUrlList()));
    }
}
