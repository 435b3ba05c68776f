/*
 * Adds nothing and inherits every field and accessor from RecentCommentResultInfo.
 */
package com.aldeto.supai.model;

public class ChatCommentResultInfo extends RecentCommentResultInfo {

}
