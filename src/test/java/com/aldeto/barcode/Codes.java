/*
 * Draws text as a barcode with zxing's MultiFormatWriter, either as an ARGB bitmap for
 * picture-based flows or as a greyscale NV21 preview frame for the camera callback. Both go
 * through matrix, which fixes the size for each format.
 */
package com.aldeto.barcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Arrays;

/** Codes drawn with zxing's writer: as a picture, or as a camera preview frame (NV21, 640x480). */
public final class Codes {

	private Codes() {
	}

	private static BitMatrix matrix(String text, BarcodeFormat format) {
		try {
			boolean square = format == BarcodeFormat.QR_CODE;
			// QR codes are drawn at 300×300 and linear formats at 400×120, wide and short.
			// Encoding failures are rethrown unchecked.
			return new MultiFormatWriter().encode(text, format, square ? 300 : 400, square ? 300 : 120);
		} catch (WriterException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** The code as a picture; a null text gives a blank one. */
	public static Bitmap picture(String text, BarcodeFormat format) {
		// A null text gives an all-white 300×300 matrix.
		BitMatrix m = text == null ? new BitMatrix(300) : matrix(text, format);
		int w = m.getWidth(), h = m.getHeight();
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				pixels[y * w + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}

	/** The code in the middle of a 640x480 preview frame. */
	public static byte[] frame(String text, BarcodeFormat format) {
		int w = 640, h = 480;
		BitMatrix m = matrix(text, format);
		// NV21 is a full luminance plane followed by half as many chroma bytes: 640×480×3/2 =
		// 460800 bytes. Only the luminance plane is drawn on, so the whole frame is filled with
		// 255 first.
		byte[] nv21 = new byte[w * h * 3 / 2];
		Arrays.fill(nv21, (byte) 255);
		// Centres the code: a 300-wide QR matrix starts at x = (640−300)/2 = 170 and y =
		// (480−300)/2 = 90.
		int ox = (w - m.getWidth()) / 2, oy = (h - m.getHeight()) / 2;
		for (int y = 0; y < m.getHeight(); y++) {
			for (int x = 0; x < m.getWidth(); x++) {
				nv21[(oy + y) * w + ox + x] = m.get(x, y) ? 0 : (byte) 255;
			}
		}
		return nv21;
	}
}
