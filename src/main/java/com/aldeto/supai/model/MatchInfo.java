/*
 * Wrapper whose single list field gives the stored JSON an object shape; the list is null until
 * set.
 */
package com.aldeto.supai.model;

import java.util.List;

/**
 * The list of match rules, kept as JSON under "MatchInfo" in the default preferences.
 */
public class MatchInfo {
	private List<Match> matchs;

	public List<Match> getMatchs() {
		return matchs;
	}

	public void setMatchs(List<Match> matchs) {
		this.matchs = matchs;
	}
}
