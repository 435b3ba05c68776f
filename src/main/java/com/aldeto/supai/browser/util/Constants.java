package com.aldeto.supai.browser.util;

/**
 * 浏览器常量。
 */
public final class Constants {
	/** 默认搜索地址模板，%s为搜索词 */
	public static final String URL_SEARCH_BAIDU = "http://www.baidu.com/s?wd=%s";
}
