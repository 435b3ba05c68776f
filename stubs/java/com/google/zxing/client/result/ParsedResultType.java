/*
 * Stand-in for com.google.zxing.client.result.ParsedResultType of the app's modified zxing core
 * (no registry serves it): the constants of zxing core 3.5.4 plus ICODE and TRAIN, and getValue().
 * Written from the callers and the jar's signatures; it shadows the jar's class.
 */
package com.google.zxing.client.result;

/**
 * Kinds of parsed results. ICODE is a code looked up on the app's server, TRAIN a train ticket.
 */
public enum ParsedResultType {

  ADDRESSBOOK,
  EMAIL_ADDRESS,
  PRODUCT,
  URI,
  TEXT,
  GEO,
  TEL,
  SMS,
  CALENDAR,
  WIFI,
  ISBN,
  VIN,
  ICODE,
  TRAIN;

  /**
   * The text a history row stores as its type (and as its title for ICODE rows). It equals name(),
   * so rows written either way are found again by the same type.
   */
  public String getValue() {
    return name();
  }

}
