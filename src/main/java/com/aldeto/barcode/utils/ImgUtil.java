package com.aldeto.barcode.utils;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;

public class ImgUtil {
    
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;

    /**
     * Uses UTF-8 as the default character set.
     */
    public static String read(String path) {
        return read(path, "UTF-8");
    }
    
    /**
     * Returns null when no barcode is found or any exception occurs. The exception is swallowed,
     * so callers must check for null.
     */
    public static Result read(Bitmap readBitmap, String coding) {
    	Result result=null;
        try {
        	// A new reader is made on each call, so decodeWithState never shares state between
        	// calls.
        	MultiFormatReader reader = new MultiFormatReader();
            LuminanceSource source = new RGBLuminanceSource(readBitmap);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            Hashtable hints = new Hashtable();
            hints.put(DecodeHintType.CHARACTER_SET, coding);
            reader.setHints(hints);
            result = reader.decodeWithState(bitmap);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns only the decoded text, or null on any failure, including an unreadable file.
     */
    public static String read(String path, String coding) {
    	String strResult=null;
        try {
        	Reader reader = new MultiFormatReader();
            LuminanceSource source = new RGBLuminanceSource(path);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            Hashtable hints = new Hashtable();
            hints.put(DecodeHintType.CHARACTER_SET, coding);
            
            Result result = reader.decode(bitmap, hints);
            strResult=result.getText();
        } catch (Exception e) {
        }
        return strResult;
    }
   
}
