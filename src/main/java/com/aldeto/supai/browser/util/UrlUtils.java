package com.aldeto.supai.browser.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL工具类。包含若干静态方法，可以判断URL等操作。主要针对显示在地址栏上的URL字符串。
 * 
 * 
 */
public final class UrlUtils {
    /**
     * 处理显示给用户看的URL字符串
     * 
     * @param urlString url字符串
     * @return 处理过的url字符串
     */
    public static String checkUrl(String urlString) {
        String url = urlString;
        if (url == null) {
            return url;
        }
        if ((url.length() > 0) && (!url.startsWith("file://")) && (!url.startsWith("http://")) && (!url.startsWith("https://")) && (!url.startsWith("about:blank")) && (!url.startsWith("about:start"))) {
            url = "http://" + url;
        }
        return url;
    }

    public static String getSearchUrl(Context context, String searchWord) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The stored pattern must hold one %s placeholder for the search word;
        // Constants.URL_SEARCH_BAIDU is used when no GeneralSearchUrl value is stored.
        String searchUrl = sp.getString("GeneralSearchUrl", Constants.URL_SEARCH_BAIDU);
        // searchWord is URL-encoded (UTF-8) before it fills the stored pattern, e.g. "a b&c" gives
        // "a+b%26c".
        try {
            return String.format(searchUrl, URLEncoder.encode(searchWord, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Falls back to the raw word; Java requires every platform to support UTF-8, so this
            // branch is not expected to run.
            return String.format(searchUrl, searchWord);
        }
    }

    public static boolean checkInMobileViewUrlList(Context context, String url) {
        // Always returns false; both arguments are ignored.
        return false;
    }

    public static boolean isUrl(String url) {
        // Any text containing a dot counts as a URL, so "foo.bar baz" returns true while
        // "localhost" returns false; a null url throws NullPointerException.
        if (url.equals("about:blank") || url.equals("about:start") || url.contains(".")) {
            return true;
        }
        return false;
    }
}
