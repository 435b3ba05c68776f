/*
 * Holds constants for building result intents: a request code, the extra keys that carry a result,
 * an image and a title, and a flag key that tells results apart from plain image-and-text returns.
 */
package com.aldeto.supai;

/**
 * @function 存放供生成intent的变量
 * 
 */
public final class GenerateIntents {
	
	private GenerateIntents(){
		
	}
	
	/**
	 * 用于返回结果的常量
	 */
	public final static int RETURN_RESLUT = 100;
	
	/**
	 * 结果返回的时候用到的常量,用于区分返回的是结果还是纯图片文字
	 */
	public final static String IS_RESULT = "IS_RESULT";
	
	/**
	 * 存放在intent里面的结果的key
	 */
	public final static String RESULT = "RESULT";
	
	/**
	 * 结果返回的时候用到的图片的key
	 */
	public final static String RESULT_IMAGE = "RESULT_IMAGE";
	
	/**
	 * 结果返回的时候用到的标题的key
	 */
	public final static String RESULT_TITLE = "RESULT_TITLE";
	
	/**
	 * 用于筛选ACTION类别的常量
	 */
	public final static String ACTION = "";
	

}
