/*
 * Models a list response of electronic contracts; each record gives the contract's path, number,
 * shipper name, amount and creation time, all as strings. Only getters exist, so values can only
 * be set by reflection, matching field names.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.electronic_contract;

import java.util.List;

public class ElectronicContractBean {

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
        private String contractPath;
        private String contractNo;
        private String shipperName;
        /**
         * The amount is a string, so any arithmetic on it must parse it first.
         */
        private String amount;
        private String gmtCreated;

        public String getContractPath() {
            return contractPath;
        }

        public String getContractNo() {
            return contractNo;
        }

        public String getShipperName() {
            return shipperName;
        }

        public String getAmount() {
            return amount;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }
    }
}
