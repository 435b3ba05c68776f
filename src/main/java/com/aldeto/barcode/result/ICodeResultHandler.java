package com.aldeto.barcode.result;

import android.app.Activity;

import com.aldeto.supai.R;
import com.aldeto.supai.utils.ScanUtils;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public final class ICodeResultHandler extends ResultHandler {
  private static final int[] buttons = {
		  R.string.button_icode_message,
          R.string.button_custom_product_search
  };
  
  private Result rawResult;
  private ParsedResult result;
  private Activity activity;

  public ICodeResultHandler(Activity activity, ParsedResult parsedResult, Result rawResult) {
	super(activity,parsedResult,rawResult);  
    this.rawResult=rawResult;
    this.result=parsedResult;
    this.activity=activity;
  }

  @Override
  public int getButtonCount() {
    // The custom product search button must stay last in buttons: when hasCustomProductSearch() is
    // false the count drops by one, which hides only the final entry.
    return hasCustomProductSearch() ? buttons.length : buttons.length - 1;
  }

  @Override
  public int getButtonText(int index) {
    return buttons[index];
  }

  @Override
  public void handleButtonPress(int index) {
	  String icodeurl = ScanUtils.getServerURL(activity, rawResult.getBarcodeFormat().name(), rawResult.getText(), 0);
	  
	    
	    String text = getResult().getDisplayResult();
	    switch (index) {
	      case 0:
	        openURL(icodeurl);
	        break;
	      case 1:
	        openURL(fillInCustomSearchURL(text));
	        break;
	    }
  }

  @Override
  public int getDisplayTitle() {
    return R.string.result_text;
  }

}
