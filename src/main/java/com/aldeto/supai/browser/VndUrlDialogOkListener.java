/*
 * OK-button handler for the browser's notice about a vnd. link it cannot open. Its onClick is
 * empty because an AlertDialog button closes the dialog on its own.
 */
package com.aldeto.supai.browser;

import android.content.DialogInterface;

/**
 * 无法打开vnd.链接时提示框的确定按钮：只关闭提示框。
 */
final class VndUrlDialogOkListener implements DialogInterface.OnClickListener {
	final BrowserActivity activity;

	VndUrlDialogOkListener(BrowserActivity browserActivity) {
		activity = browserActivity;
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
