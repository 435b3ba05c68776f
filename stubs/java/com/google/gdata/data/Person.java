package com.google.gdata.data;

/**
 * Stand-in for gdata's person (see com.google.gdata.client.douban.DoubanService): an author.
 */
public interface Person {

	String getName();
}
