package com.google.gdata.data;

/**
 * Stand-in for gdata's person (see com.google.gdata.client.douban.DoubanService): an author.
 */
public class Person {

	private final String name;

	public Person(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
