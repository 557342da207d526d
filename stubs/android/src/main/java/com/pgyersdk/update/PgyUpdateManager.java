// Stand-in for the Pgyer update SDK: the app-store update service is not rebuilt, so every check reports no update
// and a download reports failure.
package com.pgyersdk.update;

import java.io.File;

public class PgyUpdateManager {
    private static DownloadFileListener sDownloadFileListener;

    public static void downLoadApk(String downloadURL) {
        if (sDownloadFileListener != null) sDownloadFileListener.downloadFailed();
    }

    public static void installApk(File file) {
    }

    public static class Builder {
        private UpdateManagerListener mUpdateManagerListener;
        private DownloadFileListener mDownloadFileListener;

        public Builder setUpdateManagerListener(UpdateManagerListener updateManagerListener) {
            mUpdateManagerListener = updateManagerListener;
            return this;
        }

        public Builder setDownloadFileListener(DownloadFileListener downloadFileListener) {
            mDownloadFileListener = downloadFileListener;
            return this;
        }

        public void register() {
            sDownloadFileListener = mDownloadFileListener;
            if (mUpdateManagerListener != null) mUpdateManagerListener.onNoUpdateAvailable();
        }
    }
}
