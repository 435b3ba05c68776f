/*
 * Contract requiring a title string and a content string from implementers.
 */
package com.google.zxing.client.result;

public interface IHistoryVisable {
  public abstract String toTitleString();
  public abstract String toContentString();
}
