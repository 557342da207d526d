// Stand-in for the Pgyer SDK's AppBean: an available update's notes and download address.
package com.pgyersdk.update.javabean;

public class AppBean {
    private String releaseNote;
    private String downloadURL;

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
