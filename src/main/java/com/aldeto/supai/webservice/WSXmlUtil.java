/*
 * Pulls element text out of web-service XML replies, turning a document into one string, a list,
 * nested lists or key-value maps. The instance methods all reuse one pull parser and reset it with
 * setInput at the start of each call, so calls on the same instance must not overlap. The two
 * static methods build their own parser. Each method walks events with next until END_DOCUMENT. On
 * an exception, every method except getPropertiesListMap logs the message through
 * Utils.outErrorLog, and each returns what it had collected, or an empty string for getProperty.
 */
package com.aldeto.supai.webservice;

import android.util.Xml;

import com.aldeto.supai.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class WSXmlUtil {

	/**
	 * Shared by every instance method; its input and position are replaced on each call.
	 */
	private XmlPullParser parser = Xml.newPullParser();

	/**
	 * Returns the text of the first element named propertyName in document order, or an empty
	 * string when there is none or parsing fails; a matching element with child elements makes
	 * nextText throw, which also ends in an empty string.
	 */
	public String getProperty(String xml, String propertyName) {
		try {
			parser.setInput(new StringReader(xml));

			int eventType = parser.getEventType();

			boolean done = false;
			while (eventType != XmlPullParser.END_DOCUMENT && !done) {

				switch (eventType) {

				case XmlPullParser.START_DOCUMENT:
					break;

				case XmlPullParser.START_TAG:

					if (parser.getName().equals(propertyName)) {
						return parser.nextText();

					}
				}

				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (IOException e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (Exception e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		}
		return "";
	}

	/**
	 * Collects the text of every element whose name appears in propertyNames, in document order,
	 * so the result can hold more or fewer entries than propertyNames and is not matched to it by
	 * index.
	 */
	public List<String> getProperties(String xml, List<String> propertyNames) {
		List<String> values = new ArrayList<String>();
		try {
			parser.setInput(new StringReader(xml));

			int eventType = parser.getEventType();

			boolean done = false;
			while (eventType != XmlPullParser.END_DOCUMENT && !done) {

				switch (eventType) {

				case XmlPullParser.START_TAG:

					for (String prop : propertyNames) {
						if (parser.getName().equals(prop)) {
							values.add(parser.nextText());
						}
					}

					break;
				}

				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (IOException e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (Exception e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		}
		return values;
	}

	/**
	 * Collects every text node that is not all whitespace, from anywhere in the document, keeping
	 * the text untrimmed.
	 */
	public List<String> getProperties(String xml) {
		List<String> values = new ArrayList<String>();
		try {
			parser.setInput(new StringReader(xml));

			int eventType = parser.getEventType();

			boolean done = false;
			while (eventType != XmlPullParser.END_DOCUMENT && !done) {

				switch (eventType) {
				case XmlPullParser.TEXT:
					String value = parser.getText();

					// Whitespace between tags arrives as TEXT events; the trim test drops it.
					if (!value.trim().equals("")) {
						values.add(value);
					}

					break;
				}

				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (IOException e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (Exception e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		}
		return values;
	}

	/**
	 * Collects only non-blank text lying inside a propertyName element, including text of its
	 * nested children. For <a><n>x</n><m>y</m></a> with propertyName "a", the result is [x, y].
	 */
	public List<String> getProperties(String xml, String propertyName) {
		List<String> values = new ArrayList<String>();
		// Set by the opening propertyName tag and cleared by the next closing propertyName tag, so
		// a nested element with the same name clears it at its own end.
		Boolean addValueFlag = false;
		try {
			parser.setInput(new StringReader(xml));

			int eventType = parser.getEventType();

			boolean done = false;
			while (eventType != XmlPullParser.END_DOCUMENT && !done) {

				switch (eventType) {

				case XmlPullParser.START_TAG:
					if (parser.getName().equals(propertyName)) {
						addValueFlag = true;

					}

					break;

				case XmlPullParser.END_TAG:
					if (parser.getName().equals(propertyName)) {
						addValueFlag = false;
					}

					break;
				case XmlPullParser.TEXT:
					if (addValueFlag) {
						String value = parser.getText();

						if (!value.trim().equals("")) {
							values.add(value);
						}
					}

					break;
				}

				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (IOException e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (Exception e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		}
		return values;
	}

	/**
	 * Returns one list per propertyName element, each holding the non-blank texts found inside it,
	 * in order. For <r><i><a>1</a><b>2</b></i><i><a>3</a></i></r> with "i", the result is [[1, 2],
	 * [3]].
	 */
	public List<List<String>> getSubProperties(String xml, String propertyName) {
		List<List<String>> values = new ArrayList<List<String>>();
		Boolean addValueFlag = false;
		List<String> temp = null;
		try {
			parser.setInput(new StringReader(xml));

			int eventType = parser.getEventType();

			boolean done = false;
			while (eventType != XmlPullParser.END_DOCUMENT && !done) {

				switch (eventType) {

				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if (parser.getName().equals(propertyName)) {
						// A fresh list per element keeps each record's texts apart; temp stays
						// null until the first match, and text is added only while the flag is
						// set.
						temp = new ArrayList<String>();
						addValueFlag = true;

					}

					break;

				case XmlPullParser.END_TAG:
					if (parser.getName().equals(propertyName)) {
						// Added at the closing tag, so an element with no non-blank text still
						// contributes an empty list.
						values.add(temp);
						addValueFlag = false;
					}

					break;
				case XmlPullParser.TEXT:
					if (addValueFlag) {
						String value = parser.getText();
						if (!value.trim().equals("")) {
							temp.add(value);
						}
					}

					break;
				}

				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (IOException e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (Exception e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		}
		return values;
	}

	/**
	 * Builds one map entry per propertyName element from the texts of its keyProperty and
	 * valueProperty children, written when the propertyName element closes. For
	 * <e><k>a</k><v>1</v></e> with names e, k, v, the map is {a=1}; a repeated key keeps the last
	 * value.
	 */
	public Map<String, String> getMapProperties(String xml, String propertyName,
			String keyProperty, String valueProperty) {
		Map<String, String> map = new HashMap<String, String>();
		String key = "";
		String value = "";
		try {
			parser.setInput(new StringReader(xml));

			int eventType = parser.getEventType();

			boolean done = false;
			while (eventType != XmlPullParser.END_DOCUMENT && !done) {

				switch (eventType) {

				case XmlPullParser.START_TAG:

					// nextText leaves the parser on the child's END_TAG, so the following next
					// moves past it.
					if (parser.getName().equals(keyProperty)) {
						key = parser.nextText();
					} else if (parser.getName().equals(valueProperty)) {
						value = parser.nextText();
					}

					break;

				case XmlPullParser.END_TAG:
					// key and value are not reset after each put; they keep the last text read.
					if (parser.getName().equals(propertyName)) {
						map.put(key, value);
					}

					break;
				}

				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (IOException e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (Exception e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		}
		return map;
	}

	/**
	 * Maps each child element of the propertyName element to its text, read with nextText. A
	 * later duplicate tag name overwrites the earlier entry.
	 */
	public Map<String, String> getPropertiesMap(String xml, String propertyName) {
		Map<String, String> map = new HashMap<String, String>();
		Boolean addValueFlag = false;

		try {
			parser.setInput(new StringReader(xml));

			int eventType = parser.getEventType();

			boolean done = false;
			while (eventType != XmlPullParser.END_DOCUMENT && !done) {

				switch (eventType) {

				case XmlPullParser.START_TAG:
					// Once inside, any start tag at any depth is taken as a key.
					if (addValueFlag) {
						String key = parser.getName();
						String value = parser.nextText();
						map.put(key, value);
					} else if (parser.getName().equals(propertyName)) {
						addValueFlag = true;
					}

					break;

				case XmlPullParser.END_TAG:
					if (parser.getName().equals(propertyName)) {
						addValueFlag = false;
					}

					break;
				}

				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (IOException e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (Exception e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		}
		return map;
	}

	/**
	 * Maps every element name in the document to the text event directly after its start tag,
	 * skipping elements named "xml". For <r><a>1</a></r>, r maps to the empty string and a maps to
	 * 1.
	 */
	public static HashMap<String, String> getPropertiesMap(String xml) {
		XmlPullParser parser = Xml.newPullParser();
		HashMap<String, String> map = new HashMap<String, String>();
		String value = "";
		try {
			parser.setInput(new StringReader(xml));

			int eventType = parser.getEventType();

			boolean done = false;
			while (eventType != XmlPullParser.END_DOCUMENT && !done) {

				if (eventType == XmlPullParser.START_TAG) {
					String key = parser.getName();
					// The event after the start tag is only inspected; if it is another START_TAG,
					// the next loop pass handles it as a new key.
					eventType = parser.next();

					if (eventType == XmlPullParser.TEXT) {
						value = parser.getText();
					}
					// value is not reset per tag, so a tag with no text directly after it gets the
					// last value read.
					if (!key.equals("xml")) {
						map.put(key, value);
					}
				} else {
					eventType = parser.next();
				}
			}

		} catch (XmlPullParserException e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (IOException e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (Exception e) {
			Utils.outErrorLog("WSXmUtil", e.getMessage());
		}
		return map;
	}

	/**
	 * Like the static getPropertiesMap, but each element becomes its own single-entry map in
	 * document order, so repeated names are all kept.
	 */
	public static List<HashMap<String, String>> getPropertiesListMap(
			String xmlString) {
		List<HashMap<String, String>> mapList = new ArrayList<HashMap<String, String>>();
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			// With namespace awareness on, getName returns local names without prefixes.
			factory.setNamespaceAware(true);

			XmlPullParser xpp = factory.newPullParser();

			xpp.setInput(new StringReader(xmlString.toString()));
			int eventType = xpp.getEventType();

			while (true) {

				if (eventType == XmlPullParser.END_DOCUMENT) {
					break;
				}
				// Reset for each element, so a tag with no text directly after it maps to an empty
				// string.
				String value = "";
				if (eventType == XmlPullParser.START_TAG) {
					HashMap<String, String> XmlParserHashMap = new HashMap<String, String>();
					String key = xpp.getName();
					eventType = xpp.next();
					if (eventType == XmlPullParser.TEXT) {
						value = xpp.getText();
					}
					if (!key.equals("xml")) {
						XmlParserHashMap.put(key, value);
						mapList.add(XmlParserHashMap);
					}
				} else {
					eventType = xpp.next();
				}
			}
		} catch (Exception ex) {
			// parse errors end the scan; entries read so far are returned
		}
		return mapList;
	}
	
}
