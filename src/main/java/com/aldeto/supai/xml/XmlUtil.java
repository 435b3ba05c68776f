/*
 * Reads XML strings with XmlPullParser and pulls out element texts as flat lists, name-to-text
 * maps, per-record lists or a single value. The two static methods make their own parser on each
 * call. The instance methods share the parser field and rebind it with setInput, so one instance
 * should run only one parse at a time. Each method returns whatever it gathered before a parse
 * error; getPropertiesListMap returns without logging, and the others log through
 * CommonUtils.outErrorLog.
 */
package com.aldeto.supai.xml;

import android.util.Xml;

import com.aldeto.supai.utils.CommonUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class XmlUtil {

	/**
	 * Shared by every instance method; setInput at the start of each call resets it to the new
	 * document.
	 */
	private XmlPullParser parser = Xml.newPullParser();

	/**
	 * Each start tag not named xml becomes a separate one-entry map from tag name to text, kept in
	 * document order; a null xml makes the StringReader throw, which leaves the list empty.
	 */
	public static List<HashMap<String, String>> getPropertiesListMap(String xml) {
		
		List<HashMap<String,String>> list=new ArrayList<HashMap<String,String>>();
		try {
			
			/**
			 * 创建一个xmlPull解析的工厂
			 */
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			// 设置支持xml的命名空间
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			parser.setInput(new StringReader(xml));
			// 取得事件类型
			int eventType = parser.getEventType();
			
			// 如果事件类型不是文档结束
			while (eventType != XmlPullParser.END_DOCUMENT) {

				// 判断事件类型是否是元素的开头
				switch (eventType) {

					case XmlPullParser.START_TAG: {
						HashMap<String, String> map=new HashMap<String, String>();
						//得到元素的名字
						String tagName = parser.getName();
						String value = "";
						// The event after the start tag is read here and becomes the value only if
						// it is text, so <a>1</a><b><c>2</c></b> yields [{a=1}, {b=}, {c=2}];
						// whitespace right after a tag would become the value.
						if((eventType = parser.next())==XmlPullParser.TEXT){
							value = parser.getText();
						}
						 
						if(!tagName.equals("xml"))
						{
							 map.put(tagName, value);
							 list.add(map);
						}
						// 已读取下一个事件，直接进入下一轮
						continue;
					}
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
		}
		
		return list;
		

	}
	
	/**
	 * Uses the same walk as getPropertiesListMap but fills a single map, so a tag name seen twice
	 * keeps the later text.
	 */
	public static HashMap<String, String> getPropertiesMap(String xml) {
		XmlPullParser parser = Xml.newPullParser(); // 由android. util包提供的
		HashMap<String, String> map = new HashMap<String, String>();
		try {

			parser.setInput(new StringReader(xml));
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {

				// 判断事件类型是否是元素的开头
				switch (eventType) {

					case XmlPullParser.START_TAG: {
						String name = parser.getName();
						String text = "";
						if((eventType = parser.next())==XmlPullParser.TEXT)
						{
							text = parser.getText();
						}
						if(!name.equals("xml"))
						{
							map.put(name, text);
						}
						// 已读取下一个事件，直接进入下一轮
						continue;
					}
				}
				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {
				CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (IOException e) {
			
			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		}
		catch (Exception e) {
			
			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		}

		return map;

	}

	/**
	 * For each element named tag, pairs the text of its child named key with that of its child
	 * named value and stores the pair when tag closes; with tag item, key id and value name,
	 * <item><id>3</id><name>x</name></item> gives {3=x}.
	 */
	public final Map<String, String> getMapProperties(String xml, String tag,
			String key, String value) {

		Map<String, String> map = new HashMap<String, String>();
		String k = "";
		String v = "";
		try {

			parser.setInput(new StringReader(xml));
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {

				// 判断事件类型是否是元素的开头
				switch (eventType) {
				case XmlPullParser.START_TAG:
					// nextText leaves the parser on the child's end tag, so the loop's next()
					// steps past it and that end tag never reaches the END_TAG case.
					if (parser.getName().equals(key))
						k = parser.nextText();
					else if (parser.getName().equals(value))
						v = parser.nextText();
					break;
				case XmlPullParser.END_TAG:
					if (parser.getName().equals(tag))
						map.put(k, v);
					break;
				}

				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {

			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (IOException e) {

			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		}catch (Exception e) {
			
			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		}

		return map;
	}

	/**
	 * Collects every text node that is not only whitespace, untrimmed and in order: <a> 1
	 * <b>2</b></a> gives [" 1 ", "2"].
	 */
	public final List<String> getProperties(String xml) {

		List<String> texts = new ArrayList<String>();
		try {

			parser.setInput(new StringReader(xml));
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {

				// 判断事件类型是否是文本
				switch (eventType) {
				case XmlPullParser.TEXT:
					String text = parser.getText();
					if (!text.trim().equals(""))
						texts.add(text);
					break;
				}

				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {

			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());

		} catch (IOException e) {

			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (Exception e) {
			
			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		}

		return texts;
	}

	/**
	 * Collects the non-blank text inside elements named tag, including text of nested children; a
	 * nested element with the same name turns collection off at its own end tag.
	 */
	public final List<String> getProperties(String xml, String tag) {

		List<String> texts = new ArrayList<String>();
		boolean inTag = false;
		try {

			parser.setInput(new StringReader(xml));
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {

				// 判断事件类型是否是元素的开头
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if (parser.getName().equals(tag))
						inTag = true;
					break;
				case XmlPullParser.END_TAG:
					if (parser.getName().equals(tag))
						inTag = false;
					break;
				case XmlPullParser.TEXT:
					if (inTag) {
						String text = parser.getText();
						if (!text.trim().equals(""))
							texts.add(text);
					}
					break;
				}

				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {

			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (IOException e) {

			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (Exception e) {
			
			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		}

		return texts;
	}

	/**
	 * Adds the text of each element whose name is in tags, in document order; for tags [id, name],
	 * <r><id>3</id><name>x</name></r> gives [3, x].
	 */
	public final List<String> getProperties(String xml, List<String> tags) {

		List<String> texts = new ArrayList<String>();
		try {

			parser.setInput(new StringReader(xml));
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {

				// 判断事件类型是否是元素的开头
				switch (eventType) {
				case XmlPullParser.START_TAG:
					for (String tag : tags)
						if (parser.getName().equals(tag))
							texts.add(parser.nextText());
					break;
				}

				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {

			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (IOException e) {

			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (Exception e) {
			
			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		}

		return texts;
	}

	/**
	 * Maps the names of the tag element's children to their text, read with nextText.
	 */
	public final Map<String, String> getPropertiesMap(String xml, String tag) {

		Map<String, String> map = new HashMap<String, String>();
		boolean inTag = false;
		try {

			parser.setInput(new StringReader(xml));
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {

				// 判断事件类型是否是元素的开头
				switch (eventType) {
				// The first start tag named tag turns collection on, and every later start tag,
				// even one named tag, is stored; with tag r, <r><id>7</id><n>x</n></r> gives
				// {id=7, n=x}, and several r elements merge, with later texts winning.
				case XmlPullParser.START_TAG:
					if (inTag)
						map.put(parser.getName(), parser.nextText());
					else if (parser.getName().equals(tag))
						inTag = true;
					break;
				case XmlPullParser.END_TAG:
					if (parser.getName().equals(tag))
						inTag = false;
					break;
				}

				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {

			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (IOException e) {

			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (Exception e) {
			
			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		}

		return map;
	}

	/**
	 * Returns the text of the first element named tag, or "" when there is none or parsing fails
	 * first; nextText throws if that element has child elements, which also yields "".
	 */
	public final String getProperty(String xml, String tag) {

		try {

			parser.setInput(new StringReader(xml));
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {

				// 判断事件类型是否是元素的开头
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if (parser.getName().equals(tag))
						return parser.nextText();
					break;
				}

				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {

			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (IOException e) {

			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (Exception e) {
			
			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		}

		return "";
	}

	/**
	 * Starts a new list at each start tag named tag and adds it to the result at the matching end
	 * tag; with tag r, <r><a>1</a><b>2</b></r><r><a>3</a></r> gives [[1, 2], [3]].
	 */
	public final List<List<String>> getSubProperties(String xml, String tag) {

		List<List<String>> lists = new ArrayList<List<String>>();
		List<String> texts = null;
		boolean inTag = false;
		try {

			parser.setInput(new StringReader(xml));
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {

				// 判断事件类型是否是元素的开头
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if (parser.getName().equals(tag)) {
						texts = new ArrayList<String>();
						inTag = true;
					}
					break;
				case XmlPullParser.END_TAG:
					if (parser.getName().equals(tag)) {
						lists.add(texts);
						inTag = false;
					}
					break;
				case XmlPullParser.TEXT:
					if (inTag) {
						String text = parser.getText();
						if (!text.trim().equals(""))
							texts.add(text);
					}
					break;
				}

				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {

			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (IOException e) {

			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		} catch (Exception e) {
			
			CommonUtils.outErrorLog("WSXmUtil", e.getMessage());
		}

		return lists;
	}
}
