/*
 * Converts between Bitmap, PNG bytes and Base64 text; imgToStr and strToDrawable form the round
 * trip, and each is built on the byte helpers.
 */
package com.aldeto.supai.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片转换: bitmaps to PNG bytes and Base64 text and back.
 */
public final class BitmapUtils {

	public static byte[] bitmapToBytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality 100 is ignored and the bytes decode back to the same
		// pixels.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	public static Bitmap bytes2Bitmap(byte[] bytes) {
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	/**
	 * 图片转为Base64字符串
	 */
	public static String imgToStr(Bitmap bitmap) {
		return Base64.encodeToString(bitmapToBytes(bitmap), Base64.DEFAULT);
	}

	/**
	 * Base64字符串转为图片; null when the text is empty or holds no image.
	 */
	public static Drawable strToDrawable(String str) {
		if (CommonUtils.isEmpty(str)) {
			return null;
		}
		// Base64.decode throws IllegalArgumentException on malformed text, and nothing here
		// catches it.
		byte[] bytes = Base64.decode(str, Base64.DEFAULT);
		Bitmap bitmap = bytes2Bitmap(bytes);
		return bitmap == null ? null : new BitmapDrawable(bitmap);
	}
}
