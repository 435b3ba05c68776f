/*
 * Request holder for two int arrays, application numbers and advertisement numbers. The setters
 * store the caller's array itself, so later edits to that array show through here.
 */
package com.aldeto.supai.model;

/**
 * 请求结构
 * @ClassName AppRequest
 */
public class AppRequest {
	private int[] appids;		//应用程序序号
	private int[] adverticeids;	//广告序号
	
	public int[] getAdverticeids() {
		return adverticeids;
	}
	public int[] getAppids() {
		return appids;
	}
	public void setAdverticeids(int[] adverticeids) {
		this.adverticeids = adverticeids;
	}
	public void setAppids(int[] appids) {
		this.appids = appids;
	}
}
