/*
 * Holds an app-update response: the outer object wraps a data object with two integer flags, a
 * version string, a link and content text. Every field is private with a getter only, so the
 * values can only be filled reflectively, as the JSON parsing used elsewhere does.
 */
package com.lanvalor.wuCheHFD_shipper;

public class DownloadAppBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int openUpdate;
        private int forceUpdate;
        private String version;
        private String link;
        private String content;

        public int getOpenUpdate() {
            return openUpdate;
        }

        public int getForceUpdate() {
            return forceUpdate;
        }

        public String getVersion() {
            return version;
        }

        public String getLink() {
            return link;
        }

        public String getContent() {
            return content;
        }
    }
}
