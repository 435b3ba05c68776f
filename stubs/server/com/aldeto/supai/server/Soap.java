package com.aldeto.supai.server;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;

/**
 * Stand-in for the app's own web service oid.asmx (host api.i-oid.org, namespace
 * http://tempuri.org/), SOAP 1.1: GetMatchList gives the QR match rules as
 * &lt;matchs&gt;&lt;match&gt;regex&lt;/match&gt;&lt;cmd&gt;n&lt;/cmd&gt;...&lt;/matchs&gt;, GetParament gives
 * &lt;xml&gt;&lt;para&gt;...&lt;/para&gt;&lt;value&gt;...&lt;/value&gt;&lt;/xml&gt;; both from data.json. The result
 * XML is the escaped text of &lt;MethodResult&gt; in the SOAP reply. The pwd parameter is accepted as sent.
 */
final class Soap {

	private static final Pattern METHOD = Pattern.compile("<(?:[\\w.-]+:)?(GetMatchList|GetParament)[\\s>/]");

	private Soap() {
	}

	/** The reply envelope, or null when the call names neither method (the caller answers a fault). */
	static String answer(Store store, String soapAction, String body) {
		Matcher m = METHOD.matcher(body);
		String method = m.find() ? m.group(1) : soapAction != null && soapAction.contains("GetMatchList") ? "GetMatchList"
				: soapAction != null && soapAction.contains("GetParament") ? "GetParament" : null;
		if (method == null) {
			return null;
		}
		StringBuilder xml = new StringBuilder();
		if (method.equals("GetMatchList")) {
			xml.append("<matchs>");
			for (JsonObject rule : store.table("matchrules")) {
				xml.append("<match>").append(escape(Api.s(rule, "match"))).append("</match><cmd>").append(Api.i(rule, "cmd")).append("</cmd>");
			}
			xml.append("</matchs>");
		} else {
			JsonObject p = store.single("parament");
			xml.append("<xml><para>").append(escape(Api.s(p, "para"))).append("</para><value>").append(escape(Api.s(p, "value")))
					.append("</value></xml>");
		}
		return envelope("<" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + escape(xml.toString())
				+ "</" + method + "Result></" + method + "Response>");
	}

	static String fault(String text) {
		return envelope("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(text) + "</faultstring></soap:Fault>");
	}

	private static String envelope(String body) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>"
				+ body + "</soap:Body></soap:Envelope>";
	}

	private static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
