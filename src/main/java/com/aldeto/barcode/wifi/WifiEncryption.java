package com.aldeto.barcode.wifi;

/**
 * The different types of WiFi encryption specified in the barcode formatting
 * for WiFi-use QR codes
 * 
 *
 */
enum WifiEncryption {

  WEP,
  WPA,
  NO_PASSWORD;

  /**
   * null and "nopass" mean no password. Matching is case-sensitive, and any other value throws
   * IllegalArgumentException.
   */
  static WifiEncryption fromString(String encryption) {
    if (encryption == null) {
      return NO_PASSWORD;
    }
    if ("WPA".equals(encryption)) {
      return WPA;
    }
    if ("WEP".equals(encryption)) {
      return WEP;
    }
    if ("nopass".equals(encryption)) {
      return NO_PASSWORD;
    }
    throw new IllegalArgumentException(encryption);
  }

}
