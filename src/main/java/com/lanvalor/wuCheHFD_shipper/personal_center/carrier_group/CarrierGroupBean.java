/*
 * Models a carrier-group list response: data holds records, each with a code, a name and a
 * gmtCreated string. Values can be read only through getters, and absent JSON keys read as null.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.carrier_group;

import java.util.List;

public class CarrierGroupBean {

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
        private String code;
        private String name;
        private String gmtCreated;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }
    }
}
