/*
 * Parsed route-list response whose records are CommonRouteBean objects, handed directly to
 * CommonSitActivity's adapter.
 */
package com.lanvalor.wuCheHFD_shipper.home.common_sit;

import java.util.List;

public class CommonSitBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CommonRouteBean> records;

        public List<CommonRouteBean> getRecords() {
            return records;
        }
    }
}
