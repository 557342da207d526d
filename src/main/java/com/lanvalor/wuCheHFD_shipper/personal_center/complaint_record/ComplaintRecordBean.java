/*
 * Models a list response of complaint records. data holds the records, each giving the driver,
 * order number, remark, address and times of a reported exception, together with its handling
 * state, satisfaction value and image list. Only getters exist, so values can only be set by
 * reflection, as a JSON mapper does, matching field names. RecordsBean is Serializable so a single
 * record can be passed as an Intent or Bundle extra.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.complaint_record;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ComplaintRecordBean {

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
        private String code;
        private String driverName;
        private String driverPhone;
        private String mainOrderNumber;
        private String abnormalRemark;
        private String address;
        private String occurrenceTime;
        private String gmtCreated;
        private String isHandle;
        private String handleIdea;
        private String satisfy;
        /**
         * The only numeric field; every other scalar, including isHandle and satisfy, is kept as a
         * string.
         */
        private int abnormalFrom;
        /**
         * Declared as ArrayList, a Serializable type, so the record serializes as a whole and the
         * list can be passed where an ArrayList is required, such as string-list extras.
         */
        private ArrayList<String> abnormalImageList;

        public String getCode() {
            return code;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public String getMainOrderNumber() {
            return mainOrderNumber;
        }

        public String getAbnormalRemark() {
            return abnormalRemark;
        }

        public String getAddress() {
            return address;
        }

        public String getOccurrenceTime() {
            return occurrenceTime;
        }

        public String getGmtCreated() {
            return gmtCreated;
        }

        public String getIsHandle() {
            return isHandle;
        }

        public String getHandleIdea() {
            return handleIdea;
        }

        public String getSatisfy() {
            return satisfy;
        }

        public int getAbnormalFrom() {
            return abnormalFrom;
        }

        public ArrayList<String> getAbnormalImageList() {
            return abnormalImageList;
        }
    }
}
