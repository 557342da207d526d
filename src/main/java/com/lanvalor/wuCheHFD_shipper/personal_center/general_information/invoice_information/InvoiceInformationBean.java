/*
 * Models a list response of invoice profiles. Each record carries the title, tax number, bank name
 * and account, registered address and phone, the invoice type code and name, and the receiver.
 * Only getters exist, so values can only be set by reflection, matching field names. RecordsBean
 * is Serializable so AddInvoiceActivity can read one from its "bean" extra to prefill the edit
 * form.
 */
package com.lanvalor.wuCheHFD_shipper.personal_center.general_information.invoice_information;

import java.io.Serializable;
import java.util.List;

public class InvoiceInformationBean {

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
        private String invoiceTitle;
        private String taxRegistrationNumber;
        private String bankName;
        private String accountNumber;
        private String registeredAddress;
        private String registeredFixedPhone;
        /**
         * The dictionary code that AddInvoiceActivity sends as "type"; typeName is its display
         * label.
         */
        private String type;
        private String typeName;
        private String receiverUserName;

        public String getCode() {
            return code;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public String getTaxRegistrationNumber() {
            return taxRegistrationNumber;
        }

        public String getBankName() {
            return bankName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getRegisteredAddress() {
            return registeredAddress;
        }

        public String getRegisteredFixedPhone() {
            return registeredFixedPhone;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getReceiverUserName() {
            return receiverUserName;
        }
    }
}
