package com.google.gdata.data.douban;

/**
 * Stand-in for the Douban gdata attribute (see DoubanService): a named value of a book, such as
 * price or publisher.
 */
public class Attribute {

	private final String name;
	private final String content;

	public Attribute(String name, String content) {
		this.name = name;
		this.content = content;
	}

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}
}
