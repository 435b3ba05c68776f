/*
 * Turns the extras of an encode Intent into a barcode image: the constructor checks the input and
 * fixes the format, the text actually encoded (scheme prefix plus data), the display text and a
 * type title, and encodeAsBitmap later renders that text at a square size. The type only picks the
 * prefix and title; missing or unknown types encode the data unchanged under the plain text title.
 * IS_PREFIX drops the prefix when the data already carries its own scheme.
 */
package com.aldeto.barcode.encode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.aldeto.supai.R;
import com.aldeto.supai.utils.CommonUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码编码器：从ENCODE意图读取内容（ENCODE_DATA）、类型（ENCODE_TYPE）和格式（ENCODE_FORMAT），
 * 生成指定边长的条码图片
 */
public final class BarcodeEncoder {

	/** 意图附加数据的键：为true时ENCODE_DATA已是带前缀的完整格式（MECARD:、WIFI:、BEGIN:VEVENT、market://），按原样编码 */
	public static final String IS_PREFIX = "IS_PREFIX";

	/**
	 * Opaque ARGB colors for unset and set matrix cells.
	 */
	private static final int WHITE = 0xFFFFFFFF;
	private static final int BLACK = 0xFF000000;

	private final int dimension;
	private final BarcodeFormat format;
	private final String contents;
	private final String displayContents;
	private final String title;

	/**
	 * @param context 上下文，用于读取标题文字
	 * @param intent ENCODE意图
	 * @param dimension 图片边长（像素）
	 * @param useVCard 联系人是否用vCard格式；联系人内容到达时已是MECARD文本，按原样编码
	 * @throws WriterException 没有可编码的内容
	 */
	public BarcodeEncoder(Context context, Intent intent, int dimension, boolean useVCard)
			throws WriterException {
		this.dimension = dimension;
		String formatString = intent.getStringExtra("ENCODE_FORMAT");
		// 未指定格式时生成二维码；无法识别的格式抛出IllegalArgumentException
		format = formatString == null ? BarcodeFormat.QR_CODE : BarcodeFormat.valueOf(formatString);
		String type = intent.getStringExtra("ENCODE_TYPE");
		String data = intent.getStringExtra("ENCODE_DATA");
		// Blank or whitespace-only data is rejected before any other work.
		if (data == null || data.trim().length() == 0) {
			throw new WriterException("No valid data to encode");
		}

		// Only phone, SMS and email add a scheme; every other type is encoded as given.
		String prefix = "";
		int titleId = R.string.contents_text;
		if ("URL_TYPE".equals(type)) {
			titleId = R.string.contents_url;
		} else if ("PHONE_TYPE".equals(type)) {
			prefix = "tel:";
			titleId = R.string.contents_phone;
		} else if ("SMS_TYPE".equals(type)) {
			// 号码:短信内容 → smsto:号码:短信内容
			prefix = "smsto:";
			titleId = R.string.contents_sms;
		} else if ("EMAIL_TYPE".equals(type)) {
			prefix = "mailto:";
			titleId = R.string.contents_email;
		} else if ("CONTACTS_TYPE".equals(type)) {
			titleId = R.string.contents_contact;
		} else if ("WIFI_TYPE".equals(type)) {
			titleId = R.string.contents_wifi;
		} else if ("SCHEDULE_TYPE".equals(type)) {
			titleId = R.string.contents_schedule;
		} else if ("APP_TYPE".equals(type)) {
			titleId = R.string.contents_app;
		}
		// Example: PHONE_TYPE with data "tel:123" and IS_PREFIX true encodes "tel:123", not
		// "tel:tel:123".
		if (intent.getBooleanExtra(IS_PREFIX, false)) {
			prefix = "";
		}
		contents = prefix + data;
		title = context.getString(titleId);
		String label = intent.getStringExtra(CommonUtils.ENCODE_CONTENT);
		// Without a label extra the display text is the data without its prefix.
		displayContents = CommonUtils.isEmpty(label) ? data : label;
	}

	/** 编码的内容 */
	public String getContents() {
		return contents;
	}

	/** 显示给用户的内容 */
	public String getDisplayContents() {
		return displayContents;
	}

	/** 内容类型的标题 */
	public String getTitle() {
		return title;
	}

	/**
	 * 生成条码图片（黑色模块、白色底）
	 */
	public Bitmap encodeAsBitmap() throws WriterException {
		// Null hints leave the writer on its default character set, which is enough for ASCII-only
		// text.
		Map<EncodeHintType, Object> hints = null;
		// 含非ASCII字符（如中文）时按UTF-8编码
		for (int i = 0; i < contents.length(); i++) {
			if (contents.charAt(i) > 0x7F) {
				hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
				hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
				break;
			}
		}
		// The bitmap follows the matrix's own width and height, not dimension directly.
		BitMatrix matrix = new MultiFormatWriter().encode(contents, format, dimension, dimension, hints);
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		// Row-major: cell (x, y) lands at y * width + x, the order setPixels reads with stride
		// width.
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				pixels[offset + x] = matrix.get(x, y) ? BLACK : WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
}
