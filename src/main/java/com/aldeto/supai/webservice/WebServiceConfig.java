/*
 * Holds static settings for web-service calls: the namespace, the service address and PWD.
 */
package com.aldeto.supai.webservice;

/**
 * Web Service相关配置信息
 */
public class WebServiceConfig {
	 public static final String NAMESPACE = "http://tempuri.org/";
	
	public static String WSDL = "http://api.i-oid.org/oid.asmx";
	public static String PWD = "YOUR_WEBSERVICE_PASSWORD";
	
}
