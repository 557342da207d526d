/*
 * Holds an upstream-customer list response, where data wraps records and each record has a user
 * code, a customer name, a total fee, a unit price and a charging type. Only RecordsBean is
 * Serializable, so a single record can go into an Intent extra or a Bundle, but the wrappers
 * cannot.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods.upstream_customer;

import java.io.Serializable;
import java.util.List;

public class UpstreamCustomerBean {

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

    public static class RecordsBean implements Serializable {
        private String userCode;
        private String upstreamCustomerName;
        /**
         * allFee is text while price is a double, so any sum or comparison with the total must
         * parse it first.
         */
        private String allFee;
        private double price;
        //计费方式 0 按重量 1 按里程 2 固定
        private int chargingType;

        public String getUserCode() {
            return userCode;
        }

        public String getUpstreamCustomerName() {
            return upstreamCustomerName;
        }

        public String getAllFee() {
            return allFee;
        }

        public double getPrice() {
            return price;
        }

        public int getChargingType() {
            return chargingType;
        }
    }
}
