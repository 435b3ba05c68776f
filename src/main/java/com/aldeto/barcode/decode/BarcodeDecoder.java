/*
 * Decodes a barcode from an Android Bitmap or an image file path using ZXing's MultiFormatReader
 * with a character-set hint. Both paths wrap the pixels in BitmapLuminanceSource and a
 * HybridBinarizer. Any exception returns null instead of propagating.
 */
package com.aldeto.barcode.decode;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Hashtable;

public final class BarcodeDecoder {
	/**
	 * 
	 * @param bmp
	 *            需要解析的二维码图片
	 * @param charset
	 *            字符集编码 ，如UTF-8
	 * @return 解码结果
	 */
	public static Result read(Bitmap bmp, String charset) {
		Result result = null;
		try {
			MultiFormatReader multiFormatReader = new MultiFormatReader();
			BitmapLuminanceSource luminanceSource = new BitmapLuminanceSource(bmp);
			BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(luminanceSource));
			// 解码设置编码方式
			Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
			hints.put(DecodeHintType.CHARACTER_SET, charset);
			// setHints stores the hints on the reader and decodeWithState reuses them, so the
			// charset must be set before decoding.
			multiFormatReader.setHints(hints);
			result = multiFormatReader.decodeWithState(binaryBitmap);
		} catch (Exception e) {
			return null;
		}
		return result;
	}
	
	public static String read(String filePath) {
		// Uses UTF-8 when the caller gives no charset.
		return read(filePath, "UTF-8");
	}

	public static String read(String filePath, String charset) {
		String str = null;
		try {
			Reader multiFormatReader = new MultiFormatReader();
			BitmapLuminanceSource luminanceSource = new BitmapLuminanceSource(filePath);
			BinaryBitmap binaryBitmap= new BinaryBitmap(new HybridBinarizer(luminanceSource));
			Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
			hints.put(DecodeHintType.CHARACTER_SET, charset);
			Result result = multiFormatReader.decode(binaryBitmap, hints);
			// Only the decoded text is returned. A failed decode, including an unreadable file,
			// lands in the catch and yields null.
			str = result.getText();
		} catch (Exception e) {
			return null;
		}
		return str;
	}
}
