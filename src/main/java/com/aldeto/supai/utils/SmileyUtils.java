/*
 * Converts smileys between three forms: image spans in an editor, img tags in that editor's
 * Html.toHtml output, and "[name]" codes in sent text. frameHashmap builds both static lookup
 * tables once from the resource entry names. FilterHtml turns img tags into codes and strips the
 * rest of the HTML, while addSmileySpans turns codes back into 22dp images. FilterHtml does not
 * build the tables itself, so frameHashmap must have run before it.
 */
package com.aldeto.supai.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.aldeto.supai.R;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 小表情: 编辑框中的表情是 &lt;img src='资源ID'&gt;, 发送时换成表情编码 (如 [face_01]),
 * 显示时再把表情编码换回图片
 */
public class SmileyUtils {

	/** 表情图片, 表情面板按此顺序显示 */
	public static final int[] mImagesInt = { R.drawable.face_01, R.drawable.face_02,
			R.drawable.face_03, R.drawable.face_04, R.drawable.face_05,
			R.drawable.face_06, R.drawable.face_07, R.drawable.face_08,
			R.drawable.face_09, R.drawable.face_10, R.drawable.face_11,
			R.drawable.face_12 };

	/** 与 mImagesInt 相同顺序的资源ID字符串, 用作 img 标签的 src */
	public static final String[] mImage = new String[mImagesInt.length];

	/** 表情编码 -> 图片资源ID */
	private static final HashMap<String, Integer> codeToImage = new HashMap<String, Integer>();
	/** 图片资源ID -> 表情编码 */
	private static final HashMap<String, String> imageToCode = new HashMap<String, String>();

	/**
	 * The captured group is the resource ID as decimal text, the same string kept in mImage and
	 * used as the key of imageToCode.
	 */
	private static final Pattern IMG = Pattern.compile("<img src=\"(\\d+)\">");
	/**
	 * Matches any bracketed run without nested brackets, e.g. "[face_01]"; text such as "[ok]"
	 * matches as well but is skipped because it is not in the table.
	 */
	private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]+\\]");

	static {
		for (int i = 0; i < mImagesInt.length; i++) {
			mImage[i] = String.valueOf(mImagesInt[i]);
		}
	}

	/**
	 * 建立表情编码和表情图片的对应表, 编码为 "[图片名]"
	 */
	public static void frameHashmap(Context context) {
		// The tables are built only once; later calls return at once.
		if (!codeToImage.isEmpty()) {
			return;
		}
		Resources res = context.getResources();
		for (int i = 0; i < mImagesInt.length; i++) {
			String code = "[" + res.getResourceEntryName(mImagesInt[i]) + "]";
			codeToImage.put(code, mImagesInt[i]);
			imageToCode.put(mImage[i], code);
		}
	}

	/**
	 * 把 Html.toHtml 得到的编辑框内容变回纯文本, 其中的表情图片换成表情编码
	 */
	public static String FilterHtml(String html) {
		Matcher m = IMG.matcher(html);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String code = imageToCode.get(m.group(1));
			// quoteReplacement stops a '$' or '\' in a code from being read as a group reference;
			// an id with no code drops its image.
			m.appendReplacement(sb, code == null ? "" : Matcher.quoteReplacement(code));
		}
		m.appendTail(sb);
		return Html.fromHtml(sb.toString()).toString().trim();
	}

	/**
	 * 把文本中的表情编码显示为表情图片 (22dp)
	 */
	public static CharSequence addSmileySpans(String text, Context context) {
		frameHashmap(context);
		Resources res = context.getResources();
		// Converts 22dp to pixels, e.g. 33 on a screen with density 1.5.
		int size = (int) (22 * res.getDisplayMetrics().density);
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		Matcher m = CODE.matcher(text);
		while (m.find()) {
			Integer resId = codeToImage.get(m.group());
			if (resId != null) {
				Drawable d = res.getDrawable(resId);
				d.setBounds(0, 0, size, size);
				builder.setSpan(new ImageSpan(d, String.valueOf(resId)), m.start(), m.end(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return builder;
	}
}
