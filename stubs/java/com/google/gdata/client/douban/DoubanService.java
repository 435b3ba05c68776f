package com.google.gdata.client.douban;

import com.google.gdata.data.douban.SubjectFeed;
import com.google.gdata.util.ServiceException;

import java.io.IOException;

/**
 * Stand-in for the Douban gdata client (no registry serves it; only ShowDouBookActivity.AsynBook,
 * which nothing starts, names it): a plain stand-in with no book service behind it, so a search
 * finds no book.
 */
public class DoubanService {

	public DoubanService(String applicationName, String apiKey, String secret) {
	}

	public SubjectFeed findBook(String query, String tag, int startIndex, int maxResult)
			throws IOException, ServiceException {
		return new SubjectFeed();
	}
}
