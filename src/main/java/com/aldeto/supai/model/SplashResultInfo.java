/*
 * Adds the configuration version and the skin list to the ResultInfo code and text; the list is
 * null if the reply lacks it.
 */
package com.aldeto.supai.model;

import java.util.List;

/**
 * 启动画面配置的返回结果: the configuration version and its skins.
 */
public class SplashResultInfo extends ResultInfo {
	private int version;
	private List<SplashSkinInfo> splashSkinInfo;

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public List<SplashSkinInfo> getSplashSkinInfo() {
		return splashSkinInfo;
	}
}
