/*
 * Static browser helpers. One reports whether external storage is mounted read-write and, if
 * asked, explains why not in a dialog. The other puts plain text on the system clipboard and
 * confirms with a short toast.
 */
package com.aldeto.supai.browser.util;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.aldeto.supai.R;

/**
 * 浏览器工具类：SD卡状态检查、复制文字到剪贴板。
 */
public final class BrowserUtils {

	/**
	 * 检查SD卡是否可写(下载文件存放在SD卡上)
	 *
	 * @param context 上下文
	 * @param showDialog 不可写时是否弹出提示框
	 * @return SD卡可写返回true
	 */
	public static boolean checkCardState(Context context, boolean showDialog) {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}
		if (showDialog) {
			// Removed or badly removed media get the no-card message; any other state, such as
			// read-only or shared, gets the unavailable message.
			int message = Environment.MEDIA_REMOVED.equals(state) || Environment.MEDIA_BAD_REMOVAL.equals(state)
					? R.string.Commons_SDCardErrorNoSDMsg : R.string.Commons_SDCardErrorSDUnavailable;
			new AlertDialog.Builder(context).setTitle(R.string.Commons_SDCardErrorTitle).setMessage(message)
					.setPositiveButton(android.R.string.ok, new DialogDismissListener()).show();
		}
		return false;
	}

	/**
	 * 复制文字到剪贴板并提示
	 *
	 * @param context 上下文
	 * @param text 要复制的文字
	 * @param toast 提示信息
	 */
	public static void copyTextToClipboard(Context context, String text, String toast) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip label is null; only the text is set.
		clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
		Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
	}
}
