package com.google.gdata.data;

/**
 * Stand-in for gdata's link (see com.google.gdata.client.douban.DoubanService): the address of a
 * linked resource, such as a book's cover image.
 */
public interface Link {

	String getHref();
}
