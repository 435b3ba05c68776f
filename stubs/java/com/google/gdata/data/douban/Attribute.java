package com.google.gdata.data.douban;

/**
 * Stand-in for the Douban gdata attribute (see DoubanService): a named value of a book, such as
 * price or publisher.
 */
public interface Attribute {

	String getName();

	String getContent();
}
