/*
 * Declares three comment operations that each return an int. The last one takes an int argument.
 */
package com.aldeto.supai.model;

/**
 * 评论
 */
public interface CommentController {
	int displayComment();
	int commentCommodity();
	int commentCommodityHandler(int cmdtNo);
}
