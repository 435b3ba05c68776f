/*
 * Converts an Android bitmap, given directly or loaded from a file path, into the
 * one-byte-per-pixel greyscale array that ZXing binarizers read. The conversion runs once in the
 * constructor. getMatrix and getRow then serve that array row-major, width bytes per row.
 */
package com.aldeto.barcode.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.LuminanceSource;

import java.io.FileNotFoundException;

/**
 * 图片处理
 *
 */
public final class BitmapLuminanceSource extends LuminanceSource {
	private final byte[] matrix;
	
	/**
	 * 
	 * @param filePath 需要解析的图片的地址。
	 * @throws FileNotFoundException
	 */
	public BitmapLuminanceSource(String filePath) throws FileNotFoundException {
		this(openBitmap(filePath));
	}
	
	private static Bitmap openBitmap(String filePath) throws FileNotFoundException {
		Bitmap bitmap = BitmapFactory.decodeFile(filePath);
		// BitmapFactory.decodeFile returns null for a missing or undecodable file, which is
		// reported as FileNotFoundException.
		if (bitmap == null) {
			throw new FileNotFoundException("Couldn't open " + filePath);
		}
		return bitmap;
	}
	
	/**
	 * 构造方法 （把Bitmap类型图片，转成灰度亮度矩阵。
	 * @param bitmap 需要转换的Bitmap
	 */
	public BitmapLuminanceSource(Bitmap bitmap) {
		super(bitmap.getWidth(), bitmap.getHeight());
		
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		matrix = new byte[width * height];
		for (int y = 0; y < height; y++) {
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				int pixel = pixels[offset + x];
				// Alpha is dropped; only the RGB channels feed the luminance.
				int r = (pixel >> 16) & 0xff;
				int g = (pixel >> 8) & 0xff;
				int b = pixel & 0xff;
				// For example, r=200, g=100, b=0 gives (200+100+100+0)>>2 = 100, with green
				// counted twice.
				if (r == g && g == b) {
					// Image is already greyscale, so pick any channel.
					matrix[offset + x] = (byte) r;
				} else {
					// Calculate luminance cheaply, favoring green.
					matrix[offset + x] = (byte) ((r + g + g + b) >> 2);
				}
			}
		}
	}

	/**
	 * 获取位图矩阵
	 */
	@Override
	public final byte[] getMatrix() {
		// Returns the internal array itself, not a copy.
		return matrix;
	}

	/**
	 * 获取指定行的亮度数据
	 */
	@Override
	public final byte[] getRow(int y, byte[] row) {
		if (y < 0 || y >= getHeight()) {
			throw new IllegalArgumentException("Requested row is outside the image: " + y);
		}
		int width = getWidth();
		// A caller's buffer is reused when it is long enough, otherwise a new one is allocated.
		// Either way only the first width bytes are written.
		if (row == null || row.length < width) {
			row = new byte[width];
		}
		System.arraycopy(matrix, y * width, row, 0, width);
		return row;
	}
}
