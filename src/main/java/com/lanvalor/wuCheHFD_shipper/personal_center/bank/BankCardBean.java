/*
 * Models a bank-card list response as data holding records. Each card carries a code, holder name,
 * account, bank name and the default flag. Fields have only getters; a missing records array
 * yields null from getRecords, and a missing isDefault reads as 0.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.bank;

import java.util.List;

public class BankCardBean {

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
        private String account;
        private String bankName;
        //1 默认银行卡
        private int isDefault;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getAccount() {
            return account;
        }

        public String getBankName() {
            return bankName;
        }

        public int getIsDefault() {
            return isDefault;
        }
    }
}
