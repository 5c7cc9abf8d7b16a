package com.leibown.base.utils;

import android.content.Context;

import java.util.Locale;

public class Utils {
    private static Context context;

    public static void init(Context context) {
        // Keeps the application context, so the static field holds no activity; getContext() is
        // null until init.
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Formats a byte count with the largest unit that keeps it at least 1, e.g. 1536 gives "1.50KB".
     */
    public static String getPrintSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        // Stops at GB: 5 TB gives "5120.00GB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
