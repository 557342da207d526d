/*
 * Holds a paged list of transaction records under data.records. Each RecordsBean carries only
 * strings, including the paid item, creation time, order detail number and the amounts. With no
 * setters, only a reflection-based JSON mapper fills them.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.account;

import java.util.List;

public class TransactionRecordBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null, not empty, when the payload has no records key, so callers must check before
         * iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    /**
     * Declared beside DataBean rather than inside it, so it is addressed as
     * TransactionRecordBean.RecordsBean.
     */
    public static class RecordsBean {
        private String paidItem;
        private String gmtCreated;
        private String orderDetailNumber;
        /**
         * Amounts are strings and need parsing by the caller before any calculation.
         */
        private String accountAmount;
        private String paidFeeType;
        private String paidAmount;

        public String getPaidItem() {
            return paidItem;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public String getOrderDetailNumber() {
            return orderDetailNumber;
        }

        public String getAccountAmount() {
            return accountAmount;
        }

        public String getPaidFeeType() {
            return paidFeeType;
        }

        public String getPaidAmount() {
            return paidAmount;
        }
    }
}
