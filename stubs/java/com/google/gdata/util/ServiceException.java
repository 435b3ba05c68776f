package com.google.gdata.util;

/**
 * Stand-in for gdata's service exception (see com.google.gdata.client.douban.DoubanService): a
 * failure reported by the service.
 */
public class ServiceException extends Exception {
}
