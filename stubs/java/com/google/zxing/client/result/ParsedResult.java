/*
 * Stand-in for com.google.zxing.client.result.ParsedResult of the app's modified zxing core (no
 * registry serves it): the jar's members (core 3.5.4, as javap lists them) plus the history strings
 * toTitleString()/toContentString() of IHistoryVisable. Written from the callers and the jar's
 * signatures; it shadows the jar's class, which the jar's own result classes extend.
 */
package com.google.zxing.client.result;

/**
 * A decoded barcode's content, interpreted as a type (URI, contact, ...).
 */
public abstract class ParsedResult implements IHistoryVisable {

  private final ParsedResultType type;

  protected ParsedResult(ParsedResultType type) {
    this.type = type;
  }

  public final ParsedResultType getType() {
    return type;
  }

  /** The content as readable lines. */
  public abstract String getDisplayResult();

  /** History title: the type's value. */
  public String toTitleString() {
    return type.getValue();
  }

  /** History details: the displayed content. */
  public String toContentString() {
    return getDisplayResult();
  }

  @Override
  public final String toString() {
    return getDisplayResult();
  }

  /** Appends value on a line of its own; null or empty values are skipped. */
  public static void maybeAppend(String value, StringBuilder result) {
    if (value != null && !value.isEmpty()) {
      if (result.length() > 0) {
        result.append('\n');
      }
      result.append(value);
    }
  }

  public static void maybeAppend(String[] values, StringBuilder result) {
    if (values != null) {
      for (String value : values) {
        maybeAppend(value, result);
      }
    }
  }

}
