// Stand-in for PictureSelector's PictureMimeType: the kind of media to pick and the image suffix.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";

    public static int ofImage() {
        return 1;
    }
}
