package com.aldeto.barcode.result;

import android.app.Activity;

import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ICodeParsedResult;
import com.google.zxing.client.result.ICodeResultParser;
import com.google.zxing.client.result.ISBNParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ProductParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.TextParsedResult;
import com.google.zxing.client.result.TrainParsedResult;
import com.google.zxing.client.result.TrainResultParser;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

/**
 * Factory class used to efficiently obtain ParsedResult and ResultHandler objects for the currently
 * scanned barcode.
 */
public final class ResultHandlerFactory {
  
  /**
   * Only static methods; instances are never created.
   */
  private ResultHandlerFactory() {}
  
  /**
   * 
   * @param activity activity
   * @param rawResult 解码结果
   * @return 结果展现接口
   */
  public static ResultHandler makeResultHandler(Activity activity, Result rawResult) {
    ParsedResult result = parseResult(rawResult);
    ResultHandler resultHandler;
    // Types not listed here, including TRAIN, fall through to TextResultHandler. The
    // EMAIL_ADDRESS, URI and TEL handlers get no raw Result.
    switch (result.getType()) {
      case ADDRESSBOOK:
        resultHandler = new AddressBookResultHandler(activity, result, rawResult);
        break;
      case EMAIL_ADDRESS:
        resultHandler = new EmailAddressResultHandler(activity, result);
        break;
      case PRODUCT:
        resultHandler = new ProductResultHandler(activity, result, rawResult);
        break;
      case URI:
        resultHandler = new URIResultHandler(activity, result);
        break;
      case GEO:
        resultHandler = new GeoResultHandler(activity, result, rawResult);
        break;
      case TEL:
        resultHandler = new TelResultHandler(activity, result);
        break;
      case SMS:
        resultHandler = new SMSResultHandler(activity, result, rawResult);
        break;
      case CALENDAR:
        resultHandler = new CalendarResultHandler(activity, result, rawResult);
        break;
      case WIFI:
        resultHandler = new WifiResultHandler(activity, result, rawResult);
        break;
      case ISBN:
    	  resultHandler = new ISBNResultHandler(activity, result, rawResult);
    	  break;
      case ICODE:
    	  resultHandler = new ICodeResultHandler(activity, result, rawResult);
    	  break;
      default:
        resultHandler = new TextResultHandler(activity, result, rawResult);
        break;
    }
    return resultHandler;
  }
  
  
  
  /**
   * Returns the same object it was given. Each cast only checks that the object is the subclass
   * named by its type. Any type not listed falls to the TextParsedResult cast, which throws
   * ClassCastException unless the object really is a TextParsedResult.
   */
  public static ParsedResult makeParsedResult(Activity activity, Result rawResult, ParsedResult parsedResult) {
	    ParsedResult result;
	    switch (parsedResult.getType()) {
	      case ADDRESSBOOK:
	        result = (AddressBookParsedResult) parsedResult;
	        break;
	      case EMAIL_ADDRESS:
	        result = (EmailAddressParsedResult) parsedResult;
	        break;
	      case PRODUCT:
	        result = (ProductParsedResult) parsedResult;
	        break;
	      case URI:
	        result = (URIParsedResult) parsedResult;
	        break;
	      case GEO:
	        result = (GeoParsedResult) parsedResult;
	        break;
	      case TEL:
	        result = (TelParsedResult) parsedResult;
	        break;
	      case SMS:
	        result = (SMSParsedResult) parsedResult;
	        break;
	      case CALENDAR:
	        result = (CalendarParsedResult) parsedResult;
	        break;
	      case WIFI:
	        result = (WifiParsedResult) parsedResult;
	        break;
	      case ISBN:
	    	  result = (ISBNParsedResult) parsedResult;
	    	  break;
	      case ICODE:
	    	  result = (ICodeParsedResult) parsedResult;
	    	  break;
	      case TRAIN:
	    	  result = (TrainParsedResult) parsedResult;
	    	  break;    	  
	      default:
	        result = (TextParsedResult) parsedResult;
	        break;
	    }
	    return result;
	  }
  
  
  
  /**
   * 解析结果
   * @param rawResult 解码结果
   * @return 封装后的结果
   */
  public static ParsedResult parseResult(Result rawResult) {
    // The project's train-ticket and ICODE parsers come first; otherwise ZXing's ResultParser
    // picks the ParsedResult subclass, and getType() on it drives the switches above.
    ParsedResult result = new TrainResultParser().parse(rawResult);
    if (result == null) {
      result = new ICodeResultParser().parse(rawResult);
    }
    return result != null ? result : ResultParser.parseResult(rawResult);
  }

}
