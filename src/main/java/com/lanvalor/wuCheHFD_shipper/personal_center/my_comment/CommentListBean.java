/*
 * Holds a comment-list response as data → records, where each record carries the driver's head
 * image and name, comment type, two grades, creation time, order number, text and image URLs. The
 * fields are private with getters only and no setters or constructors, so the shown code reads
 * these values but never sets them.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.my_comment;

import java.util.ArrayList;
import java.util.List;

public class CommentListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean {
        private String driverHeadImg;
        private String driverName;
        //0 我评论的 1 评论我的
        private int commentType;
        /**
         * avgBasicGrade is a float, while avgShipBasicGrade next to it is a String, so callers
         * read the two grades differently.
         */
        private float avgBasicGrade;
        private String avgShipBasicGrade;
        private String gmtCreated;
        private String orderDetailNumber;
        private String commentContent;
        private ArrayList<String> imageUrlList;

        public String getDriverHeadImg() {
            return driverHeadImg;
        }

        public String getDriverName() {
            return driverName;
        }

        public int getCommentType() {
            return commentType;
        }

        public float getAvgBasicGrade() {
            return avgBasicGrade;
        }

        public String getAvgShipBasicGrade() {
            return avgShipBasicGrade;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public String getOrderDetailNumber() {
            return orderDetailNumber;
        }

        public String getCommentContent() {
            return commentContent;
        }

        /**
         * Returns the stored list itself, so changes made by a caller affect this record.
         */
        public ArrayList<String> getImageUrlList() {
            return imageUrlList;
        }
    }
}
