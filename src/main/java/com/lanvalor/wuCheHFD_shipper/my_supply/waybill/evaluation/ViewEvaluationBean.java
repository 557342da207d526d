/*
 * Response model for a shown evaluation: DataBean holds six grade values, the comment text and a
 * list of image URLs. Fields have no setters and are filled from JSON, so their names must match
 * the response keys.
 */
package com.lanvalor.wuCheHFD_shipper.my_supply.waybill.evaluation;

import java.util.ArrayList;

public class ViewEvaluationBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Grades are Strings as sent, not numbers, so no range is enforced here; absent keys stay
         * null.
         */
        private String serviceGrade;
        private String speedGrade;
        private String safetyGrade;
        private String satisfactionGrade;
        private String truthGrade;
        private String timeGrade;
        private String commentContent;
        private ArrayList<String> imageUrlList;

        public String getServiceGrade() {
            return serviceGrade;
        }

        public String getSpeedGrade() {
            return speedGrade;
        }

        public String getSafetyGrade() {
            return safetyGrade;
        }

        public String getSatisfactionGrade() {
            return satisfactionGrade;
        }

        public String getTruthGrade() {
            return truthGrade;
        }

        public String getTimeGrade() {
            return timeGrade;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public ArrayList<String> getImageUrlList() {
            return imageUrlList;
        }
    }
}
