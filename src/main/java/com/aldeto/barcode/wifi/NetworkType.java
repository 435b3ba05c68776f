package com.aldeto.barcode.wifi;

enum NetworkType {

  WEP,
  WPA,
  NO_PASSWORD;
  
  /**
   * Null or "nopass" means no password. Matching is case-sensitive, and any other value throws
   * IllegalArgumentException.
   */
  static NetworkType forIntentValue(String networkTypeString) {
    if (networkTypeString == null) {
      return NO_PASSWORD;
    }
    if ("WPA".equals(networkTypeString)) {
      return WPA;
    }
    if ("WEP".equals(networkTypeString)) {
      return WEP;
    }
    if ("nopass".equals(networkTypeString)) {
      return NO_PASSWORD;
    }
    throw new IllegalArgumentException(networkTypeString);
  }

}
