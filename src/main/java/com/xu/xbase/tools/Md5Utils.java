/*
 * Base64-encodes a string's UTF-8 bytes as a single line without breaks; it computes no hash.
 */
package com.xu.xbase.tools;

import android.util.Base64;

import java.nio.charset.Charset;

public class Md5Utils {
    public static String getBase64(String str) {
        return Base64.encodeToString(str.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
