/*
 * Holds one package-prefixed permission name as a compile-time string constant.
 */
package com.lanvalor.wuCheQC_shipper;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.lanvalor.wuCheQC_shipper.permission.JPUSH_MESSAGE";
    }
}
