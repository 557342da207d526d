/*
 * Upload reply, whose data holds the stored image's URL; UploadImageActivity reads it after an
 * upload succeeds.
 */
package com.lanvalor.wuCheHFD_shipper.image;

public class UploadBean {

    private String data;

    public String getData() {
        return data;
    }
}
