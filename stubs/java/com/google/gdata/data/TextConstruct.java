package com.google.gdata.data;

/**
 * Stand-in for gdata's text construct (see com.google.gdata.client.douban.DoubanService): a title.
 */
public interface TextConstruct {

	String getPlainText();
}
