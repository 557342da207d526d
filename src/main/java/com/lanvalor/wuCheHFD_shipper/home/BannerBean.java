/*
 * Holds a parsed banner response: a data object with a list of records, each carrying an image, a
 * link url and a title. There are no setters, so values arrive only through JSON parsing into the
 * private fields.
 */
package com.lanvalor.wuCheHFD_shipper.home;

import java.util.List;

public class BannerBean {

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
        private String img;
        private String url;
        private String title;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }
}
