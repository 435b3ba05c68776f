package com.google.gdata.data.extensions;

/**
 * Stand-in for gdata's rating (see com.google.gdata.client.douban.DoubanService): average and
 * number of raters.
 */
public interface Rating {

	Float getAverage();

	Integer getNumRaters();
}
