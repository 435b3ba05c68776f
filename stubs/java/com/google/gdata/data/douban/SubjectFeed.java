package com.google.gdata.data.douban;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Douban gdata feed of subjects (see DoubanService): the entries found.
 */
public class SubjectFeed {

	private final List<SubjectEntry> entries = new ArrayList<SubjectEntry>();

	public List<SubjectEntry> getEntries() {
		return entries;
	}
}
