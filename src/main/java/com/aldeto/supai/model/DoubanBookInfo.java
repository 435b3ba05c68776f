/*
 * Read-only mirror of the book lookup reply: the fields have no setters, so only reflection-based
 * parsing fills them, and a key missing from the reply leaves its field null (numRaters 0). Text
 * values are wrapped in T, authors are maps whose "name" entry holds a T, and the cover and
 * attributes such as the price are found by scanning the link and attribute lists.
 */
package com.aldeto.supai.model;

import java.util.HashMap;
import java.util.List;

/**
 * 豆瓣图书接口返回的JSON（键名已去掉“@”“$”“db:”“gd:”前缀），
 * 例如 {"title":{"t":"书名"},"author":[{"name":{"t":"作者"}}],
 * "link":[{"rel":"image","href":"…"}],"attribute":[{"name":"price","t":"39.00"}],
 * "rating":{"average":"8.5","numRaters":"120"}}
 * @ClassName DoubanBookInfo
 */
public class DoubanBookInfo {
	private T title;
	private List<HashMap<String, T>> author;
	private List<Link> link;
	private List<Attribute> attribute;
	private Rating rating;

	public T getTitle() {
		return title;
	}
	public List<HashMap<String, T>> getAuthor() {
		return author;
	}
	public List<Link> getLink() {
		return link;
	}
	public List<Attribute> getAttribute() {
		return attribute;
	}
	public Rating getRating() {
		return rating;
	}

	/** 文本值（原键名“$t”） */
	public static class T {
		private String t;

		public String getT() {
			return t;
		}
	}

	/** 链接，rel为“image”的是封面 */
	public static class Link {
		private String rel;
		private String href;

		public String getRel() {
			return rel;
		}
		public String getHref() {
			return href;
		}
	}

	/** 图书属性（isbn10、isbn13、price、publisher、pubdate、binding…） */
	public static class Attribute {
		private String name;
		private String t;

		public String getName() {
			return name;
		}
		/**
		 * Returns the field t; the getter's name differs from the key.
		 */
		public String getContent() {
			return t;
		}
	}

	/** 豆瓣评分 */
	public static class Rating {
		private String average;
		private int numRaters;

		public String getAverage() {
			return average;
		}
		public int getNumRaters() {
			return numRaters;
		}
	}
}
