package com.google.gdata.data.douban;

import java.util.List;

/**
 * Stand-in for the Douban gdata feed of subjects (see DoubanService): the entries found.
 */
public class SubjectFeed {

	private final List<SubjectEntry> entries;

	public SubjectFeed(List<SubjectEntry> entries) {
		this.entries = entries;
	}

	public List<SubjectEntry> getEntries() {
		return entries;
	}
}
