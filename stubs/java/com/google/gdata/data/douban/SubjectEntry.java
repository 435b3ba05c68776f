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
public interface SubjectEntry {

	TextConstruct getTitle();

	List<Person> getAuthors();

	Link getLink(String rel, String type);

	List<Attribute> getAttributes();

	Rating getRating();
}
