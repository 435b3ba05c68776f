package com.google.gdata.data;

/**
 * Stand-in for gdata's link (see com.google.gdata.client.douban.DoubanService): rel and address
 * of a linked resource, such as a book's cover image.
 */
public class Link {

	private final String rel;
	private final String href;

	public Link(String rel, String href) {
		this.rel = rel;
		this.href = href;
	}

	public String getRel() {
		return rel;
	}

	public String getHref() {
		return href;
	}
}
