package com.google.gdata.data.douban;

import com.google.gdata.data.Link;
import com.google.gdata.data.Person;
import com.google.gdata.data.TextConstruct;
import com.google.gdata.data.extensions.Rating;

import java.util.List;

/**
 * Stand-in for the Douban gdata subject entry (see DoubanService): one book of a search, with its
 * title, authors, links, attributes and rating.
 */
public class SubjectEntry {

	private final TextConstruct title;
	private final List<Person> authors;
	private final List<Link> links;
	private final List<Attribute> attributes;
	private final Rating rating;

	public SubjectEntry(TextConstruct title, List<Person> authors, List<Link> links,
			List<Attribute> attributes, Rating rating) {
		this.title = title;
		this.authors = authors;
		this.links = links;
		this.attributes = attributes;
		this.rating = rating;
	}

	public TextConstruct getTitle() {
		return title;
	}

	public List<Person> getAuthors() {
		return authors;
	}

	/** The first link of the given rel, or null (the stand-in's links carry no type). */
	public Link getLink(String rel, String type) {
		for (Link link : links) {
			if (rel.equals(link.getRel())) {
				return link;
			}
		}
		return null;
	}

	public List<Attribute> getAttributes() {
		return attributes;
	}

	public Rating getRating() {
		return rating;
	}
}
