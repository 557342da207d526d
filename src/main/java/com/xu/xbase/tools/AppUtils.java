/*
 * Two static helpers built on Android services: one reads the app's own version name from its
 * package info, the other checks whether a process named exactly like a given package is running.
 */
package com.xu.xbase.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

public class AppUtils {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Hardly reachable for the app's own package; the caller then gets an empty name.
            return "";
        }
    }

    //应用进程是否在运行
    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses may return null, which is treated as not running. On newer
        // Android versions it lists only the caller's own processes.
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(packageName)) return true;
        }
        return false;
    }
}
