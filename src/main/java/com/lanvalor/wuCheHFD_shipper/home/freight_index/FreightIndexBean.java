package com.lanvalor.wuCheHFD_shipper.home.freight_index;

import java.util.List;

/**
 * Models a freight-index list response: data wraps a list of records, each with a title, content
 * and a gmtCreated time kept as a raw string. FreightIndexAdapter shows that time unchanged; only
 * getters exist.
 */
public class FreightIndexBean {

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
        private String title;
        private String content;
        private String gmtCreated;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }
    }
}
