/*
 * Holds one string, data, readable only through getData.
 */
package com.lanvalor.wuCheQC_shipper.image;

public class UploadBean {

    private String data;

    public String getData() {
        return data;
    }
}
