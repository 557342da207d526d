/*
 * Holds a response describing one driver group: the comma-separated codes of its drivers, and a
 * page of driver records with display fields such as name, grade, license number and load status.
 * The classes have no setters or constructors with arguments. Their values can only be set by
 * reflection, as a JSON mapper like Gson does, matching JSON keys to field names.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.carrier_group;

import java.util.List;

public class ModifyGroupBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        //分组内司机编号，逗号分隔
        private String driverCodes;
        private PageBean page;

        public String getDriverCodes() {
            return driverCodes;
        }

        public PageBean getPage() {
            return page;
        }
    }

    public static class PageBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean {
        private String code;
        private String headImg;
        private String driverName;
        private String avgBasicGrade;
        private String classificationCodeName;
        private String licenseNumber;
        private String loadStatusName;
        private String loadWeight;

        public String getCode() {
            return code;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getAvgBasicGrade() {
            return avgBasicGrade;
        }

        public String getClassificationCodeName() {
            return classificationCodeName;
        }

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public String getLoadStatusName() {
            return loadStatusName;
        }

        public String getLoadWeight() {
            return loadWeight;
        }
    }
}
