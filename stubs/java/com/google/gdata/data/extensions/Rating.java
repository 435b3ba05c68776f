package com.google.gdata.data.extensions;

/**
 * Stand-in for gdata's rating (see com.google.gdata.client.douban.DoubanService): average and
 * number of raters.
 */
public class Rating {

	private final Float average;
	private final Integer numRaters;

	public Rating(Float average, Integer numRaters) {
		this.average = average;
		this.numRaters = numRaters;
	}

	public Float getAverage() {
		return average;
	}

	public Integer getNumRaters() {
		return numRaters;
	}
}
