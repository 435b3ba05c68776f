/*
 * Makes a SOAP call over HttpURLConnection. It writes the envelope as a string, posts it with the
 * SOAPAction header, and pull-parses the reply until it meets the result element or a fault. Only
 * the result's text comes back, wrapped in a ksoap2 SoapPrimitive.
 */
package com.aldeto.supai.xml;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.ksoap2.serialization.SoapPrimitive;
import org.xmlpull.v1.XmlPullParser;

/**
 * 调用WebService: a SOAP 1.1 call in the .NET style (the parameters as child elements of the
 * method element in its namespace, SOAPAction = namespace + method).
 */
public final class SoapClient {

	private static final int TIMEOUT = 30000;

	/**
	 * Returns the text of the reply's &lt;method&gt;Result element as a SoapPrimitive, or null when
	 * the reply has none. A SOAP fault or an HTTP error throws.
	 */
	public static Object getObjectByCallingWS(String nameSpace, String methodName,
			Map<String, Object> params, String wsdl) throws Exception {
		StringBuilder body = new StringBuilder();
		body.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
				.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"")
				.append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"")
				.append(" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>")
				.append('<').append(methodName).append(" xmlns=\"").append(nameSpace).append("\">");
		// Each value goes through String.valueOf, so a null becomes the text "null"; the keys
		// become element names without escaping.
		for (Map.Entry<String, Object> param : params.entrySet()) {
			body.append('<').append(param.getKey()).append('>')
					.append(escape(String.valueOf(param.getValue())))
					.append("</").append(param.getKey()).append('>');
		}
		body.append("</").append(methodName).append("></soap:Body></soap:Envelope>");

		HttpURLConnection conn = (HttpURLConnection) new URL(wsdl).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			// The two parts are joined with no separator, so the namespace must end with its own
			// '/' when the service expects one.
			conn.setRequestProperty("SOAPAction", "\"" + nameSpace + methodName + "\"");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("utf-8"));
			out.close();
			int code = conn.getResponseCode();
			// A fault comes back with an error status, so for 400 and above the error stream is
			// read to find its faultstring.
			InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
			if (in == null) {
				throw new IOException("HTTP " + code);
			}
			try {
				XmlPullParser parser = Xml.newPullParser();
				// With namespaces on, getName gives the local name, so prefixes such as soap: do
				// not affect the matching below.
				parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
				parser.setInput(in, "utf-8");
				String resultName = methodName + "Result";
				for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
					if (event != XmlPullParser.START_TAG) {
						continue;
					}
					if (resultName.equals(parser.getName())) {
						// nextText reads the element's text, and throws if the result holds child
						// elements instead of text.
						return new SoapPrimitive(parser.nextText());
					}
					if ("faultstring".equals(parser.getName())) {
						throw new IOException(parser.nextText());
					}
				}
			} finally {
				in.close();
			}
			// Reached only when neither a result nor a fault was found; an error status then
			// fails, and a success returns null.
			if (code >= 400) {
				throw new IOException("HTTP " + code);
			}
			return null;
		} finally {
			conn.disconnect();
		}
	}

	private static String escape(String text) {
		// '&' is replaced first so that the '&' of the later entities is not escaped again.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
