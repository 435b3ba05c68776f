package com.google.gdata.data;

/**
 * Stand-in for gdata's text construct (see com.google.gdata.client.douban.DoubanService): a title.
 */
public class TextConstruct {

	private final String text;

	public TextConstruct(String text) {
		this.text = text;
	}

	public String getPlainText() {
		return text;
	}
}
