package com.lanvalor.wuCheHFD_shipper.home.message;

import java.util.List;

/**
 * Models a message list response: data wraps a list of records, each with an integer type, a
 * gmtCreated time string and content text. There are getters only, and nothing here gives meaning
 * to the type values.
 */
public class MessageBean {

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
        private int type;
        private String gmtCreated;
        private String content;

        public int getType() {
            return type;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public String getContent() {
            return content;
        }
    }
}
