/*
 * Static helpers for a barcode-scanning Android app: string and date checks, DES/CBC encryption of
 * message bodies, Gson conversion, and building intents for barcode encoding, browsing and market
 * links. The main path is toBarcodeResult. It takes a decoded scan and tests it against match
 * rules, kept as JSON in default shared preferences or in matchStr, using checkMatch. It then
 * opens a result, ticket, product, book or chat-room flow and records history. Messages travel as
 * Message objects: toJSON serializes them for postCommit, fromJSON reads replies, and
 * getMessageContent decrypts the body when the head flags it as encrypted. LoginChatRoomAsyn
 * combines these steps: it posts a login request in the background and opens the chat room on
 * success.
 */
package com.aldeto.supai.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.aldeto.barcode.BarcodeResultActivity;
import com.aldeto.barcode.BeepManager;
import com.aldeto.barcode.Contents;
import com.aldeto.barcode.encode.QRCodeEncoder;
import com.aldeto.barcode.history.BookmarkHistoryManager;
import com.aldeto.supai.ChatRoomActivity;
import com.aldeto.supai.R;
import com.aldeto.supai.ShowDouBookActivity;
import com.aldeto.supai.ShowProductActivity;
import com.aldeto.supai.ShowTrainTicketsActivity;
import com.aldeto.supai.control.Base64;
import com.aldeto.supai.control.HTTPCommit;
import com.aldeto.supai.control.MyAsyncTask;
import com.aldeto.supai.model.ChatLogin;
import com.aldeto.supai.model.ChatLoginResultInfo;
import com.aldeto.supai.model.ChatRoom;
import com.aldeto.supai.model.InstallationStatistics;
import com.aldeto.supai.model.Match;
import com.aldeto.supai.model.MatchInfo;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.model.PromotionContentInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ResultParser;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.security.spec.AlgorithmParameterSpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import java.util.zip.ZipInputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class Utils {
	/**
	 * Extra key under which showTextAsBarcode passes the text to display next to the encoded data.
	 */
	public static final String ENCODE_CONTENT = "ENCODE_CONTENT";
	public static final String MYCARD = "MYCARD";
	public static final String PROMOTION = "PROMOTION";
	public static final String PROMOTION2 = "PROMOTION2";
	/**
	 * Index of "number" within PHONES_PROJECTION, used when reading the phones cursor in
	 * getContact.
	 */
	public static final int PHONES_NUMBER_COLUMN = 1;
	/**
	 * Default scan rules, parsed into MatchInfo by toBarcodeResult when the "MatchInfo" preference
	 * is unset. Each entry pairs a regex with a cmd: 1 and 2 build a link to open, 3 opens the
	 * ticket screen. Both digit-only rules are anchored at start and end, so text of 1 to 50
	 * digits takes cmd 2 and exactly 144 digits takes cmd 3.
	 */
	public static final String matchStr = "{\"matchs\":[{\"match\":\"^http://s.i-oid.org/q.aspx?.code\\u003d\",\"cmd\":1},{\"match\":\"^http://s.i-oid.org.cn/q.aspx?.code\\u003d\",\"cmd\":1},{\"match\":\"^http://s.i-oid.org/q.aspx?.ewm\\u003d\",\"cmd\":1},{\"match\":\"^http://s.i-oid.org.cn/q.aspx?.ewm\\u003d\",\"cmd\":1},{\"match\":\"^http://m.scan.example/q.aspx?.ewm\\u003d\",\"cmd\":1},{\"match\":\"^http://mb.partner.example/dm.aspx?.ewm\\u003d\",\"cmd\":1},{\"match\":\"^\\\\d{1,50}$\",\"cmd\":2},{\"match\":\"^\\\\d{144}$\",\"cmd\":3},{\"match\":\"^http://mb.partner.example/dm.aspx?.code\\u003d\",\"cmd\":1},{\"match\":\"^http://m.scan.example/q.aspx?.code\\u003d\",\"cmd\":1}]}";
	/**
	 * Columns read from the "phones" sub-URI in getContact; they are read by index, so their order
	 * matters.
	 */
	public static final String[] PHONES_PROJECTION = new String[] {
        "_id", "number"
    };
	/**
	 * Columns read from the "contact_methods" sub-URI: kind selects email (1) or postal (2), and
	 * data holds the value.
	 */
	public static final String[] METHODS_PROJECTION = new String[] {
        "_id", "kind", "data"
    };
    /**
     * Indexes into METHODS_PROJECTION, matching its column order.
     */
    public static final int METHODS_KIND_COLUMN = 1;
    public static final int METHODS_DATA_COLUMN = 2;
    /**
     * Return codes of checGoMarket(String), which gives -1 when no market scheme is found;
     * launchIntentToMarket compares against ANZHI_MARKET and GFAN_MARKET to pick its fallback
     * dialog.
     */
    public static final int ANDROID_MARKET = 0;
    public static final int ANZHI_MARKET = 1;
    public static final int GFAN_MARKET = 2;

	/**
	 * Builds a pick-image intent that asks for a square crop of half the shorter screen side, with
	 * the bitmap returned in the result; on a 1080×1920 display the crop is 540×540.
	 */
	public static Intent goLocalImage(Activity context){
    	 DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    	 context.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
    	 int i = Math.min(localDisplayMetrics.widthPixels, localDisplayMetrics.heightPixels);
    	 Intent localIntent = new Intent("android.intent.action.GET_CONTENT", null);
    	 localIntent.addCategory("android.intent.category.OPENABLE");
         localIntent.setType("image/*");
         localIntent.putExtra("crop", "true");
         localIntent.putExtra("outputX", i / 2);
         localIntent.putExtra("outputY", i / 2);
         localIntent.putExtra("return-data", true);
         return localIntent;
    }
	 /** 
     * 校验身份证中的生日，有效时返回null，否则返回错误提示
     * @param isNumber 
     * @return 
     */ 
    public static String getIsNumberToBirthday( String isNumber){
    	// message is the return value: a prompt or error text, or null once every check below
    	// passes.
    	String message = "";
    	String strYear = "";//年
    	String strMonth = "";//月
    	String strDay = "";//日
    	String isNum = "";//身份证号码
        // isEmpty also treats the text "null" as missing, so it gets the same prompt as null or
        // "".
        if(isEmpty(isNumber)){
        	message = "请输入身份证号";
        }else{
        //获得身份证年月日
        
        if (isNumber.length() == 18)
        {
           
            // For 18 characters, indices 6–13 hold yyyyMMdd, so "19900515" there gives year 1990,
            // month 05, day 15; only the first 17 characters go to the digit check, so the final
            // check character may be a letter.
            strYear = isNumber.substring(6, 14);
            strMonth = strYear.substring(4, 6);
            strDay = strYear.substring(6, 8);
            strYear = strYear.substring(0, 4);
            isNum = isNumber.substring(0, 17);
        }
        else if (isNumber.length() == 15)
        {           
            // For 15 characters, indices 6–11 hold yyMMdd and the century is fixed at 19, so
            // "850312" gives year 1985, month 03, day 12.
            String num = isNumber.substring(6,12);
            strYear = "19" + num.substring(0, 2);
            strMonth = num.substring(2, 4);
            strDay = num.substring(4, 6);
            isNum = isNumber;
            
        }

        // Any other length leaves isNum empty, which passes isNumeric; parseInt of the empty year
        // then throws and the catch keeps the parse-error message.
        if (!isNumeric(isNum))
        {
        	
        	message = "身份证15位号码都应为数字 ; 18位号码除最后一位外，都应为数字。";
        }else{
        String time = strYear + "-" +strMonth + "-" +strDay;
        // Set in advance so that a NumberFormatException returns this parse-error text; each
        // branch below overwrites it. The day check only bounds 1–31 and ignores the month, so day
        // 31 in any month passes.
        message = "身份证日期解析错误";
        try{
            
            if( Integer.parseInt(strYear) >= 1800 && Integer.parseInt(strYear) <= 2100)
            {

                if (Integer.parseInt(strMonth) <= 12 && Integer.parseInt(strMonth) != 0)
                {
                    if ( Integer.parseInt(strDay) <= 31 && Integer.parseInt(strDay) != 0)
                    {
                    	message = null;
                    }
                    else
                    {
                    	message = "身份证日期无效";

                    }
                }
                else
                {
                	message = "身份证月份无效";
                }

            }
            else
            {
    			message = "身份证生日不在（1800-2100）年的有效范围";

            }
       }catch(NumberFormatException e){
       }
      }
    }
    return message;
  }
    /**
     * 判断字符串是否是数字
     */
    public static boolean isNumeric(String str){ 
         // matches() requires the whole string to be digits; the * quantifier lets an empty string
         // pass.
         Pattern pattern = Pattern.compile("[0-9]*"); 
         Matcher isNum = pattern.matcher(str);
         if( !isNum.matches() ){
             return false; 
         } 
         return true; 
    }
	/**
	 * 自动添加0
	 * @param time
	 * @return
	 */
	public static String formatTime(int time){
		String timeStr; 
		// Pads single-digit values to two characters: 7 becomes "07", and 12 stays "12".
		if(time<10){
			timeStr= "0"+String.valueOf(time);
		}else{
			timeStr = String.valueOf(time);
		}
		return timeStr;
	}
	/**
	 * 时间转换
	 * @param text
	 * @return
	 */
	public static int[] forNums(String text){
		// Splits on "-" and parses each part. The first part that is not a number throws, and the
		// catch leaves that slot and every later one at 0, so "12-x-7" yields [12, 0, 0].
		String[] date= text.trim().split("-"); 
		int[] nums=new int[date.length];
		try{
			for(int i=0;i<date.length;i++){ 
			    nums[i] = Integer.parseInt(date[i]); 
			} 
		}catch(Exception e){
		}
		return nums;
	}
	public static int[] forTimeNums(String text){
		// Same as forNums but splits on ":", so "08:30" gives [8, 30].
		String[] date= text.trim().split(":"); 
		int[] nums=new int[date.length];
		try{
			for(int i=0;i<date.length;i++){ 
			    nums[i] = Integer.parseInt(date[i]); 
			} 
		}catch(Exception e){
		}
		return nums;
	}
	/**
	 * 加密
	 * @param uid
	 * @return
	 */
	public static String encrypt(String uid){
		// Key and IV text come from KeyUtils after loading the native library jnikey; a load error
		// is swallowed here and the steps below go on regardless.
		String KEY="";
		String IV="";
		try {
			System.loadLibrary("jnikey");
		    KEY = KeyUtils.getKey();
		    IV = KeyUtils.getIv();
		} catch (UnsatisfiedLinkError e) {
		} catch (SecurityException e) {
		}
		byte[] key=null;
		byte[] iv=null;
		try {
			key = KEY.getBytes("utf-8");
			iv = IV.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
		}
		String result=null;
    	// Any failure in key setup or ciphering is caught, so callers get null both for empty
    	// input and for any error and must check for it.
    	try{
    		if(!(isEmpty(uid))){
    			byte[] tmpOriginalStr=uid.getBytes("utf-8");
        		// DESKeySpec takes the first 8 key bytes. PKCS5 padding rounds the ciphertext up
        		// to the next multiple of 8 bytes: 5 input bytes give 8 and 8 give 16.
        		SecretKeyFactory keyFactory=SecretKeyFactory.getInstance("DES");          
        		// DESKeySpec是一个表示DES密钥的KeySpec(密钥规范)
        		DESKeySpec dks=new DESKeySpec(key);
        		// 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
        		SecretKey secretKey=keyFactory.generateSecret(dks);
        		// 使用DES密钥规则创建AlgorithmParameterSpec对象
        		AlgorithmParameterSpec param=new IvParameterSpec(iv);
    			Cipher cp = Cipher.getInstance("DES/CBC/PKCS5Padding");
    			cp.init(Cipher.ENCRYPT_MODE, secretKey, param);	
    			byte[] tmpEncypt=cp.doFinal(tmpOriginalStr);
    			if (tmpEncypt!=null) {
    				// The ciphertext is turned into Base64 text so it can sit in a JSON string;
    				// decrypt reverses both steps in the opposite order.
    				byte[] Base64Str=Base64.encode(tmpEncypt, 0);
    				result=new String(Base64Str,"utf-8");
    			}
    		}
		}catch(Exception e){
			
		}finally {
		}
    	return result;
    }

	/** 
	 * 解密 
	 * @param uid
	 * @return
	 */
    public static String decrypt(String uid) {

    	// Key and IV are loaded exactly as in encrypt; both sides must use the same pair for
    	// decryption to succeed.
    	String KEY="";
		String IV="";
		try {
			System.loadLibrary("jnikey");
		    KEY = KeyUtils.getKey();
		    IV = KeyUtils.getIv();
		} catch (UnsatisfiedLinkError e) {
		} catch (SecurityException e) {
		}
		byte[] key=null;
		byte[] iv=null;
		try {
			key = KEY.getBytes("utf-8");
			iv = IV.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
		}
    	String result=null;
    	// Mirrors encrypt: Base64-decode, then DES/CBC-decrypt. Bad Base64, a wrong key or bad
    	// padding all end in the catch and return null.
    	try{
    		if(!(isEmpty(uid))){     			
    			byte[] tmpEncrypStr=Base64.decode(uid, 0);
        		SecretKeyFactory keyFactory=SecretKeyFactory.getInstance("DES");          
        		// DESKeySpec是一个表示DES密钥的KeySpec(密钥规范)
        		DESKeySpec dks=new DESKeySpec(key);
        		// 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
        		SecretKey secretKey=keyFactory.generateSecret(dks);
        		// 使用DES密钥规则创建AlgorithmParameterSpec对象
        		AlgorithmParameterSpec param=new IvParameterSpec(iv);
    			Cipher cp = Cipher.getInstance("DES/CBC/PKCS5Padding");
    			cp.init(Cipher.DECRYPT_MODE, secretKey, param);
    			byte[] tmpDecrypt=cp.doFinal(tmpEncrypStr);
    			if (tmpDecrypt!=null) {
    				result=new String(tmpDecrypt,"utf-8");
    			}
    		}
		}catch(Exception e){
		}finally {
		}
		return result;
    }
	/**
	 * 判断字符串是否为空
	 * @param str
	 * @return
	 */
	public static boolean isEmpty(String str){
		// The literal text "null" is rejected just like null and "".
		return (str==null || str.equals("") || str.equals("null"))?true:false;
	}
	/**
	 * 获取temp enum 值
	 * @param temp
	 * @return
	 */
	public static int getTempValue(com.aldeto.supai.control.Enum.Temp temp){
		// Scans every Temp constant and returns the value of the one equal to temp; a null temp
		// matches none and gives 0.
		int id=0;
		for(com.aldeto.supai.control.Enum.Temp t : com.aldeto.supai.control.Enum.Temp.values()){
			if(t.equals(temp)){
				 id=t.getValue();
			}			
		 }
		return id;
	}
	/**
	 * 上传提交
	 * @param url
	 * @param message
	 * @return
	 */
	public static String postCommit(String url,Message message){
		// Serializes the message with toJSON and posts it with 30000 as the timeout argument; a
		// null reply or any exception gives "", never null.
		String result="";
		try {
			HTTPCommit commit=new HTTPCommit(url);
			String messageStr=toJSON(message);
			byte[] b=commit.PostCommit(messageStr, 30000);
			if(b!=null){
				result=new String(b,"UTF8");
			}
			
		} catch (UnsupportedEncodingException e) {
		}catch(Exception e){
			
		}
		return result;
	}
	/**
	 * 上传提交
	 * @param url
	 * @param message
	 * @param timeOut
	 * @return
	 */
	public static String postCommit(String url,Message message,int timeOut){
		// Same as the two-argument postCommit, but with the caller's timeout.
		String result="";
		try {
			HTTPCommit commit=new HTTPCommit(url);
			String messageStr=toJSON(message);
			byte[] b=commit.PostCommit(messageStr,timeOut);
			if(b!=null){
				result=new String(b,"UTF8");
			}
			
		} catch (UnsupportedEncodingException e) {
		}catch(Exception e){
			
		}
		return result;
	}
	/**
	 * 反序列化
	 * @param jsonString
	 * @param dataType
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static Object fromJSON(String jsonString, Type dataType){
		// Malformed JSON and any other exception or error return null instead of throwing; callers
		// cast the result to the type they passed. serializeNulls only shapes output, so it has no
		// effect when parsing.
		try{
			GsonBuilder builder =new GsonBuilder();
			builder.serializeNulls();
			Gson gson= builder.create();
           	Object objectVal = gson.fromJson(jsonString, dataType);
            return objectVal;
       } catch(Exception e){
           
       }catch (Throwable e){
    	  
       }
       return null;
       
   }
	/**
	 * 序列化
	 * @param objectVal
	 * @return
	 */
    public static String toJSON(Object objectVal){
            // serializeNulls writes null fields as explicit JSON nulls rather than leaving them
            // out.
            GsonBuilder builder =new GsonBuilder();
            builder.serializeNulls();
            Gson gson= builder.create();
            return gson.toJson(objectVal);
    }
    /**
     * 获取JSON流转换成Message对
     * @param Json
     * @return
     */
    public static Message jsonToMessage(String Json){
    	Message message=null;
    	// Null or "" returns null without parsing; a parse failure inside fromJSON also gives
    	// null.
    	if(Json!=null&&!Json.equals("")){
    		Type type=new Message().getClass();
        	message=(Message)fromJSON(Json,type);
    	}
    	return message;
    }
    /**
     * 获取Message内容
     * @param message
     * @param isEncrypt
     * @return
     */
    public static String getMessageContent(Message message,boolean isEncrypt){
    	String content="";
    	// message must not be null; when isEncrypt is set, decrypt returns null for content it
    	// cannot decrypt.
    	content=message.getMessagebody().getContent();
    	if(isEncrypt){
    		content=decrypt(content);
    	}
    	return content;
    }
    /**
     * 获取message内容
     * @param message
     * @return
     */
    public static String getMessageContent(Message message){
    	String content=null;
    	if(message!=null){
        	//从消息头获取是否加密
        	boolean isEncrypt = message.getMessagehead().getIsEncrypt();
        	//获取内容
    		content=message.getMessagebody().getContent();
        	if(isEncrypt){
        		content=decrypt(content);
        	}
    	}
    	return content;
    }
    /**
     * 错误提示 text
     * @param et
     * @param text
     */
    public static void editTextError(EditText et,String text){
        // setError shows the text on the field, and requestFocus moves the user to it.
        et.setError(text);
        et.requestFocus();
    }
    /**
     * 错误提示 btn
     * @param btn
     * @param text
     */
    public static void editTextError(Button btn,String text){
        btn.setError(text);
        btn.requestFocus();
    }
    /**
     * 根据相应的格式转换日期
     * @param dateText
     * @param fomcat
     * @return
     */
    public static String getDateFormat(String dateText,String fomcat){
    	String date = "";
    	// Parses with fomcat but always outputs year-month-day without zero padding, so month 3,
    	// day 5 ends in "-3-5"; getYear counts from 1900, hence the offset. Null text or a parse
    	// failure gives "".
    	SimpleDateFormat mSimpleDateFormat=new SimpleDateFormat(fomcat);
		try {
			Date d = mSimpleDateFormat.parse(dateText);
			date=(d.getYear()+1900)+"-"+(d.getMonth()+1)+"-"+d.getDate();
		} catch(NullPointerException e){
		} catch (ParseException e) {
		}
		return date;
    }
    /**
     * 根据相应的格式转换日期
     * @param dateText
     * @return
     */
    public static String getDateFormat(String dateText){
    	String date = "";
    	// date starts empty, so the first pattern is always tried; the second runs only if the
    	// first gave "". DateFormat.parse may stop before the end of the text, so a date-time
    	// string already succeeds with the first pattern.
    	boolean isEmpty = isEmpty(date);
		if(isEmpty){
			date+=getDateFormat(dateText,"yyyy-MM-dd");
		}
		isEmpty = isEmpty(date);
		if(isEmpty){
			date+=getDateFormat(dateText,"yyyy-MM-dd hh:mm:ss");
		}
		return date;
    }
    /**
     * 转换日期
     * @param dateText
     * @return
     */
    public static long getDateTime(String dateText){
    	// Returns milliseconds since the epoch for midnight of that day in the default time zone,
    	// or -1 for null or unparseable text.
    	SimpleDateFormat mSimpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
		long time = -1;
		try {
			Date d = mSimpleDateFormat.parse(dateText);
			time = d.getTime();
		} catch (NullPointerException e) {
		}catch (ParseException e) {
		}
		return time;
    }
    /**
     * 设置
     * @param view
     * @param isEnabled
     */
    public static void setEnabled(View view,boolean isEnabled){
    	// Focusable changes together with enabled, so a disabled view also stops taking focus.
    	view.setEnabled(isEnabled);
    	view.setFocusable(isEnabled);
	}
    /**
	 * 获取当前时间
	 * @return
	 */
	public static String getCurrentTime(){
		//获取默认当前时间时间
		Calendar c = Calendar.getInstance(); 
		int mYear = c.get(Calendar.YEAR); // 获取当前年份
		String mMonth = formatTime(c.get(Calendar.MONTH) + 1);// 获取当前月份
		String mDay = formatTime(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码
		String mHear = formatTime(c.get(Calendar.HOUR_OF_DAY));//获取当前小时
	    String mMinute = formatTime(c.get(Calendar.MINUTE));//获取当前分钟
	    String mSecond = formatTime(c.get(Calendar.SECOND));//获取当前秒
		// Calendar months start at 0, hence the +1 above; every field except the year is padded to
		// two digits by formatTime.
		String time=String.valueOf(mYear)+"-"+mMonth+"-"+mDay+" "+mHear+":"+mMinute+":"+mSecond;
		return time;
	}
	/**
	 * 赋值下拉列表
	 * @param context
	 * @param spinner
	 * @param strs
	 * @param selectStr
	 */
	public static void addSpinner(Context context,Spinner spinner,String[] strs,String selectStr){
		// The array is copied into a list because the adapter and indexOf below both work on it.
		List<String> list=new ArrayList<String>();  
		for(int i=0;i<strs.length;i++){
			list.add(strs[i]);
		}                  
		//建立Adapter并且绑定数据源  
		ArrayAdapter<String> adapter=new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list);  
		//绑定 Adapter到控件  
		adapter.setDropDownViewResource(R.layout.sp_spinner_dropdown_item);  
		spinner.setAdapter(adapter);  
		// Selects selectStr when present and otherwise the first entry; an empty array leaves
		// nothing selected.
		int index=list.indexOf(selectStr);
		if(list.size()>0&&index!=-1){
			spinner.setSelection(index);
		}else if(index==-1 && list.size()>0){
			spinner.setSelection(0);
		}
	}
	/**
	 * 展示二维码
	 * @param ENCODE_TYPE
	 * @param contents
	 * @return
	 */
	public static Intent showTextAsBarcode(String ENCODE_TYPE,String contents){
		// Returns null when there is nothing to encode; the intent targets the app's own encode
		// action and always asks for QR_CODE format.
		if (contents == null) {
			return null;
		}
		// Use Intents to handle displaying a barcode for us device can handle
		// this.
		Intent intent = new Intent("com.aldeto.supai.barcode.ENCODE");
		intent.putExtra("ENCODE_TYPE", ENCODE_TYPE);	
		intent.putExtra("ENCODE_DATA", contents);
		intent.putExtra("ENCODE_FORMAT", BarcodeFormat.QR_CODE.toString());
		return intent;
	}
	/**
	 * 展示二维码
	 * @param ENCODE_TYPE
	 * @param contents
	 * @param displayContents
	 * @return
	 */
	public static Intent showTextAsBarcode(String ENCODE_TYPE,String contents,String displayContents) {
		// Shortcut that passes isPrefix as true.
		return showTextAsBarcode(ENCODE_TYPE, contents, displayContents, true);
	}
	/**
	 * 展示二维码
	 * @param ENCODE_TYPE
	 * @param contents
	 * @param displayContents
	 * @param isPrefix
	 * @return
	 */
	public static Intent showTextAsBarcode(String ENCODE_TYPE,String contents,String displayContents,boolean isPrefix){
		if (contents == null) {
			return null;
		}
		// Use Intents to handle displaying a barcode for us device can handle
		// this.
		Intent intent = new Intent("com.aldeto.supai.barcode.ENCODE");
		intent.putExtra("ENCODE_TYPE", ENCODE_TYPE);	
		intent.putExtra("ENCODE_DATA", contents);
		// The display text goes under ENCODE_CONTENT and the prefix flag under
		// QRCodeEncoder.IS_PREFIX, alongside the same type, data and format extras as the
		// two-argument form.
		intent.putExtra(ENCODE_CONTENT, displayContents);
		intent.putExtra(QRCodeEncoder.IS_PREFIX, isPrefix);
		intent.putExtra("ENCODE_FORMAT", BarcodeFormat.QR_CODE.toString());
		return intent;
	}
	
	/**
	 * 展示日程二维码
	 * @param contents
	 * @return
	 */
	public static Intent showScheduleAsBarcode(String contents){
		if (contents == null) {
			return null;
		}
		// Use Intents to handle displaying a barcode for us device can handle
		// this.
		Intent intent = new Intent("com.aldeto.supai.barcode.ENCODE");
		// The type is fixed to the CALENDAR parsed-result name instead of coming from the caller.
		intent.putExtra("ENCODE_TYPE", ParsedResultType.CALENDAR.toString());	
		intent.putExtra("ENCODE_DATA", contents);
		intent.putExtra("ENCODE_FORMAT", BarcodeFormat.QR_CODE.toString());
		return intent;
	}
	/**
	 * 生产二维码
	 * @param type
	 * @param data
	 * @return
	 */
	public static Intent encodeBarcode(String type, String data) {
		// Sets no ENCODE_FORMAT extra, unlike the showTextAsBarcode variants.
		Intent intent = new Intent("com.aldeto.supai.barcode.ENCODE");
		intent.putExtra("ENCODE_TYPE", type);
		intent.putExtra("ENCODE_DATA", data);
		return intent;
	}
	/**
	 * 
	 * @param type
	 * @param data
	 * @return
	 */
	public static Intent encodeBarcode(String type, Bundle data) {
		// Same as the String overload but carries a Bundle, the shape returned by getContact and
		// getContact8.
		Intent intent = new Intent("com.aldeto.supai.barcode.ENCODE");
		intent.putExtra("ENCODE_TYPE", type);
		intent.putExtra("ENCODE_DATA", data);
		return intent;
	}
	/**
	 * 获取联系人二维码
	 * @param context
	 * @param contactUri
	 * @return
	 */
	public static Bundle getContact(Context context, Uri contactUri) {
	    // Reads a contact through the "phones" and "contact_methods" sub-paths of contactUri. A
	    // null URI, an IllegalArgumentException from the query, or an empty cursor returns null.
	    if (contactUri == null) {
	      return null;
	    }
	    ContentResolver resolver =context.getContentResolver();
	    Cursor contactCursor;
	    try {
	      contactCursor = resolver.query(contactUri, null, null, null, null);
	    } catch (IllegalArgumentException iae) {
	      return null;
	    }
	    if (contactCursor == null || !contactCursor.moveToFirst()) {
	      return null;
	    }

	    Bundle bundle = new Bundle();
	    // Get contact name
	    int nameColumn = contactCursor.getColumnIndex("name");
	    // The name is stored only when the column exists and holds non-empty text.
	    if (nameColumn >= 0) {
	      String name = contactCursor.getString(nameColumn);
	      if (name != null && name.length() > 0) {
	        bundle.putString("name", massageContactData(name));
	      }
	    }
	    // The contact cursor is closed before the sub-queries open their own cursors.
	    contactCursor.close();

	    // Query and set phone numbers
	    Uri phonesUri = Uri.withAppendedPath(contactUri, "phones");
	    Cursor phonesCursor = resolver.query(phonesUri, PHONES_PROJECTION, null, null, null);
	    if (phonesCursor != null) {
	      int foundPhone = 0;
	      // Numbers fill the PHONE_KEYS slots in row order; once every slot is used, further rows
	      // are read but dropped.
	      while (phonesCursor.moveToNext()) {
	        String number = phonesCursor.getString(PHONES_NUMBER_COLUMN);	            
	        if (foundPhone < Contents.PHONE_KEYS.length) {
	          bundle.putString(Contents.PHONE_KEYS[foundPhone], massageContactData(number));	              
	          foundPhone++;
	        }            	
	      }
	      phonesCursor.close();
	    }

	    // Query and set email addresses
	    Uri methodsUri = Uri.withAppendedPath(contactUri, "contact_methods");
	    Cursor methodsCursor = resolver.query(methodsUri, METHODS_PROJECTION, null, null, null);
	    if (methodsCursor != null) {
	      int foundEmail = 0;
	      boolean foundPostal = false;
	      while (methodsCursor.moveToNext()) {
	        int kind = methodsCursor.getInt(METHODS_KIND_COLUMN);
	        String data = methodsCursor.getString(METHODS_DATA_COLUMN);
	        // Kind 1 fills the EMAIL_KEYS slots in order, kind 2 keeps only the first postal
	        // value, and other kinds are ignored.
	        switch (kind) {
	          case 1: // email
	            if (foundEmail < Contents.EMAIL_KEYS.length) {
	              bundle.putString(Contents.EMAIL_KEYS[foundEmail], massageContactData(data));
	              foundEmail++;
	            }
	            break;
	          case 2: // postal
	            if (!foundPostal) {
	              bundle.putString("postal", massageContactData(data));
	              foundPostal = true;
	            }
	            break;
	        }
	      }
	      methodsCursor.close();
	    }
	    
	    return bundle;
	  }
	/**
	 * 获取联系人二维码
	 * @param context
	 * @param contactUri
	 * @return
	 */
	public static Bundle getContact8(Context context, Uri contactUri) {
		// Builds the same kind of bundle through ContactsContract: name and id from the picked
		// row, then phone, email, organization and postal rows looked up by that id.
		if (contactUri == null) {
			return null;
		}
		ContentResolver resolver = context.getContentResolver();
		Cursor contactCursor;
		try {
			contactCursor = resolver.query(contactUri, null, null, null, null);
		} catch (IllegalArgumentException iae) {
			return null;
		}
		if (contactCursor == null || !contactCursor.moveToFirst()) {
			return null;
		}
		
		Bundle bundle = new Bundle();
		// Get contact name
		int nameColumn = contactCursor
				.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
		String name = contactCursor.getString(nameColumn);
		bundle.putString(ContactsContract.Contacts.DISPLAY_NAME,
				massageContactData(name));
		// The id is read as a long and concatenated into each selection string below, so every
		// selection holds only a number.
		long contactid = contactCursor.getLong(contactCursor
				.getColumnIndex(ContactsContract.Contacts._ID));
		contactCursor.close();
		// Query and set phone numbers
		Cursor phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
				ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = "
						+ contactid, null, null);
		int foundPhone = 0;
		// Walks the rows by position; numbers fill the PHONE_KEYS slots in order, and the extra
		// ones are skipped.
		for (int j = 0; j < phone.getCount(); j++) {
			phone.moveToPosition(j);
			String strPhoneNumber = phone
					.getString(phone
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
			if (foundPhone < Contents.PHONE_KEYS.length) {
				bundle.putString(Contents.PHONE_KEYS[foundPhone],
						massageContactData(strPhoneNumber));
				foundPhone++;
			}
		}
		phone.close();
		// Query and set email addresses
		Cursor emails = resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
				ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + contactid, null, null);
		int foundEmail = 0;
		// Emails fill the EMAIL_KEYS slots the same way.
		for (int j = 0; j < emails.getCount(); j++) {
			emails.moveToPosition(j);
			String strEmail = emails
					.getString(emails
							.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
			if (foundEmail < Contents.EMAIL_KEYS.length) {
				bundle.putString(Contents.EMAIL_KEYS[foundEmail],
						massageContactData(strEmail));
				foundEmail++;
			}
		}
		emails.close();

		// Query and set organization
		String address = "";
		Cursor organizations = resolver
				.query(ContactsContract.Data.CONTENT_URI,null,
						ContactsContract.Data.CONTACT_ID
								+ "="
								+ contactid
								+ " AND "
								+ ContactsContract.Data.MIMETYPE
								+ "='"
								+ ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
								+ "'", null, null);
		// Only the first organization row is used, trimmed; "organization" is always put, possibly
		// as "".
		for (int j = 0; j < organizations.getCount(); j++) {
			organizations.moveToPosition(j);
			String company = organizations
					.getString(organizations
							.getColumnIndex(ContactsContract.CommonDataKinds.Organization.DATA));
			if (j == 0 && company != null) {
				address = company.trim();
			}
		}
		bundle.putString("organization", address);
		organizations.close();
		
		
		// Query and set address
		String addressStr = "";
		Cursor addresss = resolver
				.query(ContactsContract.Data.CONTENT_URI,null,
						ContactsContract.Data.CONTACT_ID
								+ "="
								+ contactid
								+ " AND "
								+ ContactsContract.Data.MIMETYPE
								+ "='"
								+ ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE
								+ "'", null, null);
		// Only the first postal row is used: region, city and street are joined with no separator
		// and null parts are skipped. "address" is always put.
		for (int j = 0; j < addresss.getCount(); j++) {
			addresss.moveToPosition(j);
			String sheng = addresss
					.getString(addresss
							.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION));
			String city = addresss
					.getString(addresss
							.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY));
			String zhu = addresss
					.getString(addresss
							.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET));
			if (j == 0) {
				if(sheng!=null){
					addressStr += sheng;
				}
				if(city!=null){
					addressStr += city;
				}
				if(zhu!=null){
					addressStr += zhu;
				}
			}
		}
		bundle.putString("address", addressStr);
		addresss.close();
		return bundle;
	}
	private static String massageContactData(String data) {
		// Replaces line breaks with spaces so each stored field stays on one line: "a\nb" becomes
		// "a b".
		if (data.indexOf('\n') >= 0) {
			data = data.replace("\n", " ");
		}
		if (data.indexOf('\r') >= 0) {
			data = data.replace("\r", " ");
		}
		return data;
	}
	/**
	 * 根据推广权重排序
	 * @param promotionContentInfo
	 */
	public static void promotionContentInfoTaxis(PromotionContentInfo[] promotionContentInfo){
		// In-place bubble sort by weight, highest first: n passes over the n-1 adjacent pairs. The
		// strict < keeps equal weights in their original order. Example [1,3,2]: the first pass
		// gives [3,1,2] and then [3,2,1], and later passes change nothing.
		for(int j=1;j<=promotionContentInfo.length;j++){
			for(int i=0;i<promotionContentInfo.length-1;i++){
				if(promotionContentInfo[i].getWeight()<promotionContentInfo[i+1].getWeight()){
					PromotionContentInfo temp=promotionContentInfo[i];
					promotionContentInfo[i]=promotionContentInfo[i+1];
					promotionContentInfo[i+1]=temp;
				}
			}
		}
	}
	/**
	 * 检查uri格式是否正确
	 * @param uri
	 * @return
	 */
	public static boolean checkHttp(String uri) {
		// After the host there may be a port of 1–5 digits, followed by "/", "?" or the end of the
		// text.
		String PATTERN_END = "(:\\d{1,5})?(/|\\?|$)"; // port; root
		// The protocol form needs a scheme of at least two letters or digits before "://", then
		// one or more dot-separated host labels.
		Pattern URL_WITH_PROTOCOL_PATTERN = Pattern.compile("[a-zA-Z0-9]{2,}://[a-zA-Z0-9\\-]+(\\.[a-zA-Z0-9\\-]+)*"+PATTERN_END); 
		// The bare form needs at least one "label." followed by a final label of two or more
		// characters, so "ab.cd" passes and "abcd" fails.
		Pattern URL_WITHOUT_PROTOCOL_PATTERN = Pattern.compile("([a-zA-Z0-9\\-]+\\.)+[a-zA-Z0-9\\-]{2,}"+PATTERN_END); 
		boolean ret = true;
		Pattern pCur = URL_WITH_PROTOCOL_PATTERN;
		Matcher mWithProtocol = pCur.matcher(uri);
		// find() together with start()==0 anchors the match to the start only; text after the end
		// marker is not checked.
		if (mWithProtocol.find() && mWithProtocol.start() == 0) {
			return ret = true;
		} else {
			pCur = URL_WITHOUT_PROTOCOL_PATTERN;
			Matcher mWithoutProtocol = pCur.matcher(uri);
			if (mWithoutProtocol.find() && mWithoutProtocol.start() == 0) {
				return ret = true;
			} else {
				ret = false;
			}
		}
		return ret;
	}
	/**
	 * 打开网页
	 * @param url
	 */
	public static Intent goUrl(String url){
		Intent intent=null;
    	try {
    	   // Wraps the URL in the app's own browser action; a null url makes Uri.parse throw, and
    	   // the catch then returns null, so callers that start the intent must expect null.
    	   intent= new Intent("com.aldeto.supai.browser.VIEW",Uri.parse(url));
		} catch (NullPointerException e) {
			
		}catch (ActivityNotFoundException e) {
		}catch(Exception e){
		}
		return intent;
    }
	/**
	 * 获取版本名称
	 * @param context
	 * @return
	 */
	public static String getVersionName(Context context) {
		// Stays "0.0.0" if the package lookup fails.
		String version = "0.0.0";
		PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(
			context.getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return version.trim();
	}
	/**
	 * 或者包名称
	 * @param context
	 * @return
	 */
	public static String getPackageName(Context context){
		// Null unless the package lookup succeeds.
		String s=null;
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo packageInfo = pm.getPackageInfo(
			context.getPackageName(), 0);
			s = packageInfo.packageName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return s;
	}
	/**
	 * 处理扫码结果（可选响铃和振动）
	 * @param activity
	 * @param rawResult
	 * @param barcode
	 * @param isBeep
	 */
	public static void toBarcodeResult(Activity activity,Result rawResult,Bitmap barcode,boolean isBeep,int scanMode,boolean isShowIcode){
		// Any exception anywhere in this flow, including during parsing, ends in the "解码失败!"
		// toast.
		try{
		    if (isBeep) {//判断是否响铃震动
		    	BeepManager beepManager = new BeepManager(activity);
		    	beepManager.playBeepSoundAndVibrate();
			}
		    final BookmarkHistoryManager HISTORY_MANAGER = new BookmarkHistoryManager(activity);
			ParsedResult parsedResult = ResultParser.parseResult(rawResult);
			// Rules come from the "MatchInfo" default preference, with matchStr when that is
			// unset; JSON that cannot be parsed gives a null matchInfo and skips rule matching.
			String matchInfoStr = PreferenceManager.getDefaultSharedPreferences(activity).getString("MatchInfo", matchStr);
			MatchInfo matchInfo = null;
			if(!Utils.isEmpty(matchInfoStr)){
		    	matchInfo=(MatchInfo)Utils.fromJSON(matchInfoStr, MatchInfo.class);
			}
			// Rules apply only to QR_CODE and DATA_MATRIX scans; other formats go straight to the
			// type checks below.
			if(matchInfo!=null&&matchInfo.getMatchs()!=null&&matchInfo.getMatchs().size()>0&&(rawResult.getBarcodeFormat()==BarcodeFormat.QR_CODE||rawResult.getBarcodeFormat()==BarcodeFormat.DATA_MATRIX)){
				List<Match> matchs=matchInfo.getMatchs();
				// Rules are tried in list order, and the first rule that matches ends the method,
				// so list order decides precedence.
				for(int i=0;i<matchs.size();i++){
					String text = rawResult.getText();
					StringBuffer Icode =new StringBuffer();
					Match match = matchs.get(i);
					// For cmd 1, Icode starts as the scanned text and goes through
					// ICodeUtils.setParameter; for cmd 2 it holds the result of
					// ICodeUtils.getServerURL.
					if(match!=null&&checkMatch(match.getMatch(), text)){
						if(match.getCmd()==1){
	    				  Icode.append(text);
	    				  ICodeUtils.setParameter(activity, Icode, rawResult.getBarcodeFormat().name(), scanMode, 2);
	    			  }else if(match.getCmd()==2){
	    				  Icode.append(ICodeUtils.getServerURL(activity, rawResult.getBarcodeFormat().name(), text, scanMode));
	    			  }else if(match.getCmd()==3){
	    				  //添加历史记录
	    				  HISTORY_MANAGER.addHistoryItem(rawResult, parsedResult,null);
	    				  //跳到车票界面
	    				  Intent intent = new Intent(activity, ShowTrainTicketsActivity.class);
	    				  intent.putExtra("ticketsNum", text);
	    				  activity.startActivity(intent);
	    				  // cmd 3 records history itself and returns, so the history step at the
	    				  // end does not run twice.
	    				  return;
	    			  }
	    			  // Reached by any matching rule that has not returned, including a cmd
	    			  // outside 1–3, which leaves Icode empty.
	    			  try{
		    			  // With isShowIcode the result screen opens flagged as IS_ICODE, without
		    			  // a history entry. Otherwise the Icode link is recorded and opened in
		    			  // the app browser; a null intent from goUrl or a failed start lands in
		    			  // the catch and shows "无法打开此链接".
		    			  if(isShowIcode){
	    					  Intent intent=new Intent(activity, BarcodeResultActivity.class);
		    				  intent.putExtra(BarcodeResultActivity.IS_ICODE, true);
		    				  Bundle mBundle = new Bundle();
		    				  mBundle.putSerializable(BarcodeResultActivity.KEY_RESULT, rawResult);
		    				  intent.putExtras(mBundle);
		    				  // putExtras has already copied the entries into the intent, so
		    				  // clearing the local bundle leaves the intent's extras intact.
		    				  mBundle.clear();
		    				  activity.startActivity(intent);
		    				  return;
		    			  }else{
		    			    	HISTORY_MANAGER.addHistoryItem(rawResult, parsedResult,Icode.toString());
		    			        activity.startActivity(goUrl(Icode.toString()));
		    			        return;
		    			  }
		    			}catch(Exception e){
		    				Toast.makeText(activity, "无法打开此链接", Toast.LENGTH_SHORT).show();
		    				return;
		    			}
					}
				}
			}
			// 扫到本应用的下载链接时，按其中的room参数登录聊天室
			if (parsedResult.getType().name().equals(ParsedResultType.URI.name())&&checGoMarket("http://d.scan.example/app.apk", rawResult.getText())) {
				Map<String, String> mapRequest= UrlUtils.urlRequest(rawResult.getText());
				Iterator<String> it = mapRequest.keySet().iterator(); 
				while (it.hasNext()) {
				 String strRequestKey = (String) it.next();
				 String strRequestValue = (String) mapRequest.get(strRequestKey);
				 if (strRequestKey.equals("room")) {
					 SharedPreferences sharedPreferences=activity.getSharedPreferences(activity.getString(R.string.default_shared_preferences),Context.MODE_PRIVATE);
					 
					// The logged-in person id comes from the app's private preferences and is 0
					// when none is stored.
					int loginedPersonId = sharedPreferences.getInt("hasloginedPersonId", 0);
					try{
					  // A room value that is not a number is ignored. Otherwise the login runs in
					  // the background for hall 1, and LoginChatRoomAsyn opens the room if it
					  // succeeds.
					  int roomId = Integer.parseInt(strRequestValue);
					  ChatLogin chatLogin = new ChatLogin();
					  chatLogin.setHallid(1);
					  chatLogin.setPersonid(loginedPersonId);
					  chatLogin.setRoomid(roomId);
					  LoginChatRoomAsyn loginChatRoomAsyn = new LoginChatRoomAsyn(activity,chatLogin);
					  loginChatRoomAsyn.execute(null);
					}catch(NumberFormatException e){
						
					}
				 }
				}
			}else if (parsedResult.getType().name().equals(ParsedResultType.PRODUCT.name())) {
				//如果是商品的话，跳到比价界面
				Intent intent = new Intent(activity, ShowProductActivity.class);
				intent.putExtra("content", rawResult.getText());
				activity.startActivity(intent);
			}else if(parsedResult.getType().name().equals(ParsedResultType.TRAIN.name())){
				Intent intent = new Intent(activity, ShowTrainTicketsActivity.class);
				intent.putExtra("ticketsNum", rawResult.getText());
				activity.startActivity(intent);
			}else if(parsedResult.getType().name().equals(ParsedResultType.ISBN.name())){
				//如果是书的话，跳到图书比价界面
				Intent intent = new Intent(activity, ShowDouBookActivity.class);
				intent.putExtra("bookIsbn", rawResult.getText());
				Bundle mBundle = new Bundle();
				// The barcode image is passed as bytes only when one was captured.
				if(barcode!=null){
					mBundle.putByteArray("bitmapResult", IconUtils.bitmapToBytes(barcode));
				}
				intent.putExtras(mBundle);
				mBundle.clear();
				activity.startActivity(intent);
			}else {
				// Show result in activity
				Intent intent = new Intent(activity,BarcodeResultActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable(BarcodeResultActivity.KEY_RESULT, rawResult);
				if(barcode!=null){
				  mBundle.putByteArray(BarcodeResultActivity.KEY_BITMAP_RESULT, IconUtils.bitmapToBytes(barcode));
				}
		        intent.putExtras(mBundle);
		        mBundle.clear();
		        activity.startActivity(intent);
			}
			//添加历史记录
		    HISTORY_MANAGER.addHistoryItem(rawResult, parsedResult);
		}catch(Exception e){
			Toast.makeText(activity, "解码失败!", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * 验证iCode字符串
	 * @param url
	 * @return
	 */
	public static String checkIcode(String url) {
		try{
			// Captures the value after the first "code=" or "ewm=", up to "&" or a space, so
			// "q?code=AB12&x=1" gives "AB12"; the loop returns on its first find, and no match
			// gives "".
			Pattern p = Pattern.compile("(code|ewm)=([^\\& ]+)");
	        Matcher m = p.matcher(url);
	        while (m.find()) {
	            MatchResult mr = m.toMatchResult();
	            return mr.group(2);
	        }
		}catch(IllegalStateException e){
    		
    	}catch (PatternSyntaxException e) {
    		
    	}
        return "";
	}
	/**
	 * 检查是否为应用市场链接，返回对应的市场，否则返回-1
	 * @param url
	 * @return
	 */
	public static int checGoMarket(String url){
		// Tries three market schemes in a fixed order, each searched anywhere in url; the first
		// hit decides the return code.
		boolean b = checGoMarket("(market://search\\?q=pname:)", url);
		if(b){
			//是否是安卓官网
			return ANDROID_MARKET;
		}else{
			b = checGoMarket("(gomarket://details\\?id=)", url);
			if(b){
				//是否是安智市场
				return ANZHI_MARKET;
			}else{
				b = checGoMarket("(gfan://fetch\\?p=pid:)", url);
				if(b){
					//机锋市场
					return GFAN_MARKET;
				}
			}
		}
		return -1;
	}
	/**
	 * 检查字符串是否匹配正则
	 * @param compile
	 * @param url
	 * @return
	 */
	public static boolean checGoMarket(String compile,String url){
		// True when compile occurs anywhere in url; an invalid pattern is caught and gives false.
		boolean b = false;
		try{
			Pattern p = Pattern.compile(compile);
	        Matcher m = p.matcher(url);
	        while (m.find()) {
	            MatchResult mr = m.toMatchResult();
	            if(url.length()>=mr.group().length()){
		            b = true;
	            }
	        }
	        return b;
		}catch(IllegalStateException e){
    		
    	}catch (PatternSyntaxException e) {
    		
    	}
        return b;
	}
	
	/**
	 * Same search as checGoMarket(String,String), applied to rule patterns from MatchInfo. A
	 * malformed pattern gives false, so that rule is skipped and the remaining rules still run.
	 */
	public static boolean checkMatch(String compile,String url){
		boolean b = false;
		try{
		Pattern p = Pattern.compile(compile);
        Matcher m = p.matcher(url);
        while (m.find()) {
            MatchResult mr = m.toMatchResult();
            if(url.length() >= mr.group().length()){
	            b = true;
            }
        }
        return b;
		}catch (IllegalStateException e) {
		} catch (PatternSyntaxException e) {
		}
		return b;
	}
	
	/**
	 * 跳转到市场
	 * @param url
	 * @param market
	 */
	public static void launchIntentToMarket(final Activity activity,String url,int market){
		// Tries ACTION_VIEW first, and shows a dialog only when no activity handles it. Links for
		// ANZHI_MARKET or GFAN_MARKET get a download offer; every other case, ANDROID_MARKET
		// included, gets a plain failure message.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(R.string.app_name);
			if(market==ANZHI_MARKET){
				builder.setMessage("不支持安智市场软件下载，请安装安智市场!");
				builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The download link opens through goUrl, in the app's own browser action.
						activity.startActivity(Utils.goUrl("http://m.anzhi.com/redirect.php?do=dlapk&puid=97"));
					}
				});
				builder.setNegativeButton("取消", null);
			}else if(market==GFAN_MARKET){
				builder.setMessage("不支持机锋市场软件下载，请安装机锋市场!");
				builder.setPositiveButton("下载", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(Utils.goUrl("http://down.gfan.com/gfan/product/a/gfanmobile/beta/GfanMobile_web157.apk"));
					}
				});
				builder.setNegativeButton("取消", null);
			}else{
				builder.setMessage(R.string.msg_intent_failed);
				builder.setPositiveButton(R.string.button_ok, null);
			}
			builder.show();
		}
	}
	
	/**
	 * 检查是否有网络，但不是判断能不能上网
	 * @param context
	 * @return
	 */
	public static boolean isConnectedNet(Context context){
		ConnectivityManager cManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cManager.getActiveNetworkInfo();
		// With no active network, getActiveNetworkInfo returns null, which gives false.
		return info!=null&&info.isAvailable();
	}
	
	/**
	 * 反射获取ID,包名为R.xxx.key
	 * @param className 类名,一般包名为R.layout,则此参数传入layout
	 * @param fieldName 字段名,比如R.layout.item,则传入item
	 * @param context
	 */
	public static int getIdByReflection(String className,String fieldName,Context context){
		int i=0;
		try{
			// Loads the nested R class by name under the context's package, so className "layout"
			// and fieldName "item" read R$layout.item. The field is static, so the argument passed
			// to getInt is ignored. Any failure returns 0 and is passed to outErrorLog.
			Class<?> idClass = Class.forName(context.getPackageName()+".R$"+className);
			Field idField = idClass.getField(fieldName);
			i = idField.getInt(fieldName);
		}catch(Exception e){
			Utils.outErrorLog("Utils","getIdByReflection():"+e.getMessage());
		}
		return i;
	}
	
	/**
	 * 错误日志输出，当前不做处理
	 * @param context 上下文
	 * @param exception 异常实例
	 */
	public static void outErrorLog(Context context,Throwable exception){
	}
	/**
	 * 错误日志输出，当前不做处理
	 * @param context 上下文
	 * @param exception 错误信息
	 */
	public static void outErrorLog(Context context,String exception){
	}
	/**
	 * 错误日志输出，当前不做处理
	 * @param TAG 类名
	 * @param exception 错误信息
	 */
	public static void outErrorLog(String TAG,String exception){
	}
	
	/**
	 * 错误日志输出，当前不做处理
	 * @param context 上下文
	 * @param TAG 类名
	 * @param exception 错误信息
	 */
	public static void outErrorLog(Context context,String TAG,String exception){
	}
	
	/**
	 * Vibrates for 100 ms; the app needs the vibrate permission for this call.
	 */
	public static void vibrator(Context context){
		((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100L);
	}
	
	public static InstallationStatistics getStatisticsInfo(Context context){
		InstallationStatistics statisticsInfo=new InstallationStatistics();
		// getDeviceId and getSubscriberId need the phone-state permission. The installation date
		// is left as "", and the version comes from ICodeUtils.getVersionName, not from this
		// class's getVersionName.
		TelephonyManager tm=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String imei=tm.getDeviceId();
		String imsi=tm.getSubscriberId();
		String phoneModel=Build.MODEL;
		String systemVersion=Build.VERSION.RELEASE;
		statisticsInfo.setImei(imei);
		statisticsInfo.setImsi(imsi);
		statisticsInfo.setInstallationDate("");
		statisticsInfo.setPhoneModel(phoneModel);
		statisticsInfo.setSoftType(context.getString(R.string.app_name));
		statisticsInfo.setSoftVersion(ICodeUtils.getVersionName(context));
		statisticsInfo.setSystemName("Android");
		statisticsInfo.setSystemVersion(systemVersion);
		return statisticsInfo;
	}
	
	/**
	 * 把raw资源中压缩的数据库解压到指定路径，返回写入的字节数
	 */
	public static String intallZipDB(Context context,String dbPathString,int mDBRawResource) {
		// Copies the first zip entry of the raw resource to dbPathString through a 1024-byte
		// buffer and returns the total written as text; a 3000-byte entry read as 1024+1024+952
		// returns "3000". Entries after the first are never read.
		int len=1024;
		int readSum=0;
		InputStream inputStream=null;
		OutputStream output=null;
		try{
		byte[] buffer=new byte[len];
		inputStream = context.getResources().openRawResource(mDBRawResource);
	    // An IOException at any step returns the count so far, so "0" or a short count means an
	    // incomplete copy; the finally block closes both streams either way.
	    output=new FileOutputStream(dbPathString);
	    ZipInputStream zipInputStream=new ZipInputStream(new BufferedInputStream(inputStream));
	    zipInputStream.getNextEntry();
	    BufferedInputStream zipBuffer=new BufferedInputStream(zipInputStream);
	    int readCount;
	    while ((readCount=zipBuffer.read(buffer))!=-1) {
	    	output.write(buffer, 0, readCount);
	    	readSum+=readCount;
		}
	    output.flush();
	    output.close();
	    zipBuffer.close();
		}catch(IOException e){
			
		}finally{
			try{
				if(output!=null){
					output.close();
				}
				if(inputStream!=null){
					inputStream.close();
				}
			}catch(IOException e){
			}
		}
		return String.valueOf(readSum);

	}
	
	/**
	 * Background chat-room login: doInBackground posts the ChatLogin wrapped in a Message, and
	 * onPostExecute parses the reply and opens ChatRoomActivity on success.
	 */
	public static class LoginChatRoomAsyn extends MyAsyncTask{

		/**
		 * Used for the toasts and for starting ChatRoomActivity, and to read the upload URL
		 * string.
		 */
		private Context context;
		/**
		 * Request data; its room and hall ids are copied into the room bundle on success.
		 */
		private ChatLogin chatLogin;
		public LoginChatRoomAsyn(Context context,ChatLogin chatLogin) {
			this.context=context;
			this.chatLogin=chatLogin;
		}

		@Override
		protected void onPostExecute(Object res) {
			// An empty reply shows the failure toast; a reply whose content comes back null or
			// empty shows nothing.
			if(res!=null&&!res.equals("")){
				Message msg= (Message) Utils.fromJSON((String)res, Message.class);
				String loginChatResult = Utils.getMessageContent(msg);
				if(loginChatResult!=null &&!loginChatResult.equals("")){
					ChatLoginResultInfo chatLoginResultInfo =
							(ChatLoginResultInfo) Utils.fromJSON(loginChatResult, ChatLoginResultInfo.class);
					
					// Result code 810 takes the success path; any other code shows the server's
					// resultInfo text.
					if(chatLoginResultInfo.getResult()==810){//登陆成功
						Toast.makeText(context,
								chatLoginResultInfo.getResultInfo(), Toast.LENGTH_SHORT).show();
						
						//跳转到聊天室
						Intent intent = new Intent(context,ChatRoomActivity.class);
						
						//bundle 包括聊天室后台返回的数据
						ChatRoom chatroom = chatLoginResultInfo.getChatroom();
						// The bundle combines the room data returned by the server, the ids from
						// the request and the raw result JSON, and travels nested under
						// "chatRoomInfo".
						Bundle bundle = new Bundle();
						bundle.putString("roomName", chatroom.getRoomname());
						bundle.putInt("roomPersonNum", chatLoginResultInfo.getChatroom().getRoomPersonCount());
						bundle.putString("roomInfo", chatroom.getRoomInfo());
						bundle.putInt("roomId", chatLogin.getRoomid());
						bundle.putInt("hallId", chatLogin.getHallid());
						bundle.putString("loginChatResult", loginChatResult);
						intent.putExtra("chatRoomInfo", bundle);
						context.startActivity(intent);
					}else{
						Toast.makeText(context,
								chatLoginResultInfo.getResultInfo(), Toast.LENGTH_SHORT).show();
					}
				}
			}else{
				Toast.makeText(context, "聊天室登录失败", Toast.LENGTH_SHORT).show();
			}
			super.onPostExecute(res);
		}

		@Override
		protected Object doInBackground(Object... params) {
			// Builds the request Message from the CHATROOMLOGIN value, the flag true and the
			// ChatLogin as JSON. postCommit returns "" on failure, which onPostExecute treats as a
			// failed login.
			Message message = new Message(Utils.getTempValue(com.aldeto.supai.control.Enum.Temp.CHATROOMLOGIN),true,Utils.toJSON(chatLogin));
			String result=Utils.postCommit(context.getString(R.string.upload_url),message);
			return result;
		}
	}
}
