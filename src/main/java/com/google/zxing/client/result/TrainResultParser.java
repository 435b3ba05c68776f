/*
 * Accepts a scan only if its trimmed text is exactly 144 digits and its format is QR code,
 * wrapping it in TrainParsedResult; any other scan gives null. The length test runs first, so
 * isNumeric only runs on 144-character text.
 */
package com.google.zxing.client.result;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class TrainResultParser extends ResultParser {

  public boolean isNumeric(String str) {
    for (int i = 0; i < str.length(); i++) {
      if (!Character.isDigit(str.charAt(i))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public TrainParsedResult parse(Result result) {
    String rawText = result.getText().trim();
    if (rawText.length() == 144 && isNumeric(rawText)
        && result.getBarcodeFormat().toString()
            .equals(BarcodeFormat.QR_CODE.name())) {
      return new TrainParsedResult(rawText);
    }
    return null;
  }

}
