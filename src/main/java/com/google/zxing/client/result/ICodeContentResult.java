/*
 * Contract for results that render themselves as an array of display strings.
 */
package com.google.zxing.client.result;

public interface ICodeContentResult {
  public abstract String[] toDisplayResult();
}
