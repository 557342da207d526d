// Stand-in for PictureSelector's LocalMedia: one chosen file; it is not compressed, so its compressed path is its path.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return path;
    }
}
