/*
 * Holds a parsed dictionary reply: a status code and a list of groups, each group carrying its own
 * list of entries with code, name and type strings.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods;

import java.util.List;

public class DictBean {

    private int status;
    /**
     * No setters exist, so a field absent from the input leaves data null and status 0.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<DictListBean> dictList;

        public List<DictListBean> getDictList() {
            return dictList;
        }
    }

    public static class DictListBean {
        private String code;
        private String name;
        private String type;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
