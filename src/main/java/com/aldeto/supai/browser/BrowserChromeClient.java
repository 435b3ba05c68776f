/*
 * Turns the browser WebView's chrome events into UI for BrowserActivity. JavaScript dialogs are
 * rebuilt as AlertDialogs on dialogContext, and each button gets a listener holding the page's
 * result object, so the script resumes only after the user answers. Progress is stored on
 * MyWebView and then mirrored to the activity's bar. Titles go to both the window and titleView,
 * and upload requests park their callback on the activity before the chooser opens.
 */
package com.aldeto.supai.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.aldeto.supai.R;
import com.aldeto.supai.browser.components.MyWebView;

/**
 * 浏览器的WebChromeClient：JavaScript的alert/confirm/prompt对话框、加载进度、页面标题和上传文件的选择。
 */
final class BrowserChromeClient extends WebChromeClient {
	final BrowserActivity activity;
	private final Activity dialogContext;

	BrowserChromeClient(BrowserActivity browserActivity, Activity dialogContext) {
		activity = browserActivity;
		this.dialogContext = dialogContext;
	}

	public final boolean onJsAlert(WebView webview, String url, String message, JsResult jsresult) {
		(new AlertDialog.Builder(dialogContext)).setTitle(R.string.app_name).setMessage(message).setPositiveButton(android.R.string.ok, new JsAlertListener(this, jsresult)).setCancelable(false).create().show();
		// Returning true means this client must answer jsresult itself. setCancelable(false)
		// leaves the OK button, whose listener holds jsresult, as the only way to close the
		// dialog.
		return true;
	}

	public final boolean onJsConfirm(WebView webview, String url, String message, JsResult jsresult) {
		(new AlertDialog.Builder(dialogContext)).setTitle(R.string.app_name).setMessage(message).setPositiveButton(android.R.string.ok, new JsConfirmOkListener(this, jsresult)).setNegativeButton(android.R.string.cancel, new JsConfirmCancelListener(this, jsresult)).setOnCancelListener(new JsConfirmCancelListener(this, jsresult)).create().show();
		// Back or an outside touch goes to the same cancel listener as the Cancel button, so the
		// page gets the same handling either way.
		return true;
	}

	public final boolean onJsPrompt(WebView webview, String url, String message, String defaultValue, JsPromptResult jspromptresult) {
		// The prompt view holds the message and an editable value. The OK listener receives the
		// whole view so it can read the typed text at the moment OK is pressed.
		View view = LayoutInflater.from(dialogContext).inflate(R.layout.javascriptpromptdialog, null);
		((TextView) view.findViewById(R.id.JavaScriptPromptMessage)).setText(message);
		((EditText) view.findViewById(R.id.value)).setText(defaultValue);
		(new AlertDialog.Builder(dialogContext)).setTitle(R.string.app_name).setView(view).setPositiveButton(android.R.string.ok, new JsPromptOkListener(this, view, jspromptresult)).setNegativeButton(android.R.string.cancel, new JsPromptCancelListener(this, jspromptresult)).setOnCancelListener(new JsPromptDismissListener(this, jspromptresult)).show();
		return true;
	}

	public final void onProgressChanged(WebView webview, int newProgress) {
		((MyWebView) webview).setProgress(newProgress);
		// The bar reads the value back from the activity's webView, not newProgress, so it shows
		// what MyWebView now holds.
		activity.progressBar.setProgress(activity.webView.getProgress());
		// Both 0 and 100 hide the bar: MyWebView holds 0 when a page starts and 100 when loading
		// finishes.
		if (newProgress == 100 || newProgress == 0) {
			activity.progressBar.setVisibility(View.GONE);
		} else {
			activity.progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onReceivedTitle(WebView webView, String title) {
		activity.setTitle(title);
		activity.titleView.setText(title);
		super.onReceivedTitle(webView, title);
	}

	/**
	 * 网页上传文件：选择的文件在BrowserActivity.onActivityResult(请求码12)中交给uploadMessage
	 */
	@Override
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		activity.uploadMessage = uploadMsg;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType(acceptType == null || acceptType.length() == 0 ? "*/*" : acceptType);
		activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), BrowserActivity.FILE_SELECTED);
	}
}
