/*
 * Parsed goods-name page: a total count and a list of code and name records, plus a set of
 * selected positions that is kept only on the device.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods.goods;

import java.util.List;
import java.util.Set;

public class GoodsNameBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total;
        private List<RecordsBean> records;
        //已选中的小分类位置（本地）
        private transient Set<Integer> select;

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Null until setSelect is called; being transient, the field is skipped by Java
         * serialization and by Gson's default handling.
         */
        public Set<Integer> getSelect() {
            return select;
        }

        public void setSelect(Set<Integer> select) {
            this.select = select;
        }
    }

    public static class RecordsBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
