/*
 * Static accessors over SPUtils: the history lives under one key as a single newline-joined string
 * that is split again on every read, and each player switch is a boolean under its own key with
 * its own default.
 */
package com.torrino.zhuanzhuan.utils;

import android.text.TextUtils;

import com.leibown.base.utils.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The search history (newest first, no repeats) and the player's switches, kept in SPUtils.
 */
public class SettingConfigsUtils {
    private static final String KEY_SEARCH_HISTORY = "search_history";
    private static final String KEY_AUTO_NEXT = "auto_next";
    private static final String KEY_NO_WIFI_AUTO_PLAY = "no_wifi_auto_play";
    private static final String KEY_NO_WIFI_DOWNLOAD = "no_wifi_download";
    private static final String SEPARATOR = "\n";

    public static List<String> getSearchHistory() {
        String history = SPUtils.getInstance().getString(KEY_SEARCH_HISTORY, "");
        if (TextUtils.isEmpty(history)) {
            return new ArrayList<>();
        }
        // Wrapped in an ArrayList because Arrays.asList is fixed-size and addSearchHistory removes
        // and inserts; a keyword that itself contains a newline comes back as two entries.
        return new ArrayList<>(Arrays.asList(history.split(SEPARATOR)));
    }

    public static void addSearchHistory(String keyword) {
        List<String> history = getSearchHistory();
        // remove drops only the first equal entry, which is enough since stored entries carry no
        // repeats; for example, stored a,b,c plus "b" becomes b,a,c.
        history.remove(keyword);
        history.add(0, keyword);
        SPUtils.getInstance().put(KEY_SEARCH_HISTORY, TextUtils.join(SEPARATOR, history));
    }

    public static void clearHistory() {
        SPUtils.getInstance().remove(KEY_SEARCH_HISTORY);
    }

    public static boolean isAutoNext() {
        // Auto-next defaults to on; both no-Wi-Fi switches default to off.
        return SPUtils.getInstance().getBoolean(KEY_AUTO_NEXT, true);
    }

    public static void setIsAutoNext(boolean autoNext) {
        SPUtils.getInstance().put(KEY_AUTO_NEXT, autoNext);
    }

    public static boolean isNoWifiAutoPlay() {
        return SPUtils.getInstance().getBoolean(KEY_NO_WIFI_AUTO_PLAY, false);
    }

    public static void setNoWifiAutoPlay(boolean noWifiAutoPlay) {
        SPUtils.getInstance().put(KEY_NO_WIFI_AUTO_PLAY, noWifiAutoPlay);
    }

    public static boolean isNoWifiDownload() {
        return SPUtils.getInstance().getBoolean(KEY_NO_WIFI_DOWNLOAD, false);
    }

    public static void setNoWifiDownload(boolean noWifiDownload) {
        SPUtils.getInstance().put(KEY_NO_WIFI_DOWNLOAD, noWifiDownload);
    }
}
