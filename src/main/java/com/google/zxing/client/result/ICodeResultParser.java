/*
 * Accepts a scan only if it is a QR code whose trimmed text is all digits and whose length is not
 * 144, wrapping it in ICodeParsedResult; any other scan gives null.
 */
package com.google.zxing.client.result;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class ICodeResultParser extends ResultParser {

  /**
   * An empty string passes because the loop never runs, and Character.isDigit also accepts
   * non-ASCII digits.
   */
  public boolean isNumeric(String str) {
	for (int i = 0; i < str.length(); i++){
	  if (!Character.isDigit(str.charAt(i))){ 
	    return false;
	  }
	}
	return true;
  }
  
  @Override
  public ICodeParsedResult parse(Result result) {
	String rawText = result.getText().trim();
	// 144-digit codes are left to TrainResultParser
	if (rawText.length() != 144 && result.getBarcodeFormat().toString().equals(BarcodeFormat.QR_CODE.name()) && isNumeric(rawText)){
	  return new ICodeParsedResult(rawText);
	}
    return null;
  }

}
