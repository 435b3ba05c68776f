/*
 * Shared static settings for calling the web service: namespace, endpoint and password, of which
 * the last two can be reassigned.
 */
package com.aldeto.supai.xml;

public final class WebServiceConfig {

	public static final String NAMESPACE = "http://tempuri.org/";

	public static String WSDL = "http://api.i-oid.org/oid.asmx";

	public static String PWD = "YOUR_SERVICE_PASSWORD";
}
