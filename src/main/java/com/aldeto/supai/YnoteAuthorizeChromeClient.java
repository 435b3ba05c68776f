/*
 * Browser callbacks for the authorization WebView. Page alert, confirm and prompt calls become
 * native dialogs, and their listener classes answer the page's JsResult. Load progress drives the
 * activity's progress bar, and page titles go to the activity title and titleView. Alerts are
 * built on dialogContext and the other dialogs on the activity itself.
 */
package com.aldeto.supai;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.aldeto.supai.browser.components.MyWebView;

final class YnoteAuthorizeChromeClient extends WebChromeClient {
	final YnoteAuthorizeActivity activity;
	private final Activity dialogContext;

	YnoteAuthorizeChromeClient(YnoteAuthorizeActivity activity, Activity dialogContext) {
		this.activity = activity;
		this.dialogContext = dialogContext;
	}

	public final boolean onCreateWindow(WebView webview, boolean isDialog, boolean isUserGesture,Message message) {
		// A request for a new window is given activity.webView itself, so pop-ups load in the same
		// view.
		android.webkit.WebView.WebViewTransport transport = (android.webkit.WebView.WebViewTransport) message.obj;
		transport.setWebView(activity.webView);
		message.sendToTarget();
		return false;
	}

	public final boolean onJsAlert(WebView webview, String url, String text,
			JsResult result) {
		(new AlertDialog.Builder(dialogContext)).setTitle(R.string.app_name).setMessage(text).setPositiveButton(android.R.string.ok, new JsAlertOkListener(this,result)).setCancelable(false).create().show();
		return true;
	}

	public final boolean onJsConfirm(WebView webview, String url, String text,JsResult result) {
		(new AlertDialog.Builder(activity)).setTitle(R.string.app_name).setMessage(text).setPositiveButton(android.R.string.ok,new JsConfirmOkListener(this,result)).setNegativeButton(android.R.string.cancel, new JsConfirmCancelListener(this,result)).setOnCancelListener(new JsConfirmCancelListener(this,result)).create().show();
		// Returning true tells the WebView that the dialog is handled here, so the page waits for
		// the listener's answer.
		return true;
	}

	public final boolean onJsPrompt(WebView webview, String url, String text,String defaultValue, JsPromptResult result) {
		// The dialog_prompt view shows the message and an input prefilled with the page's default
		// value, and is passed to the OK listener so it can read the answer.
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_prompt, null);
		((TextView) view.findViewById(R.id.prompt_message_text)).setText(text);
		((EditText)view.findViewById(R.id.prompt_input_field)).setText(defaultValue);
		(new AlertDialog.Builder(activity)).setTitle(R.string.app_name).setView(view).setPositiveButton(android.R.string.ok, new JsPromptOkListener(this,view,result)).setNegativeButton(android.R.string.cancel, new JsPromptCancelListener(this,result)).setOnCancelListener(new JsPromptDismissListener(this,result)).show();
		return true;
	}

	public final void onProgressChanged(WebView webview, int newProgress) {
		((MyWebView)webview).setProgress(newProgress);
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.progressBar.setProgress(activity.webView.getProgress());
		// The bar is hidden at 0 and 100 and shown for any value in between.
		if(newProgress == 100 || newProgress == 0)
		{
			activity.progressBar.setVisibility(View.GONE);
		}else{
			activity.progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onReceivedIcon(WebView webView, Bitmap icon) {
		super.onReceivedIcon(webView, icon);
	}

	@Override
	public void onReceivedTitle(WebView webView, String title) {
		// Any exception from setting either title is dropped, so the super call still runs.
		try{
        	activity.setTitle(title);
        	activity.titleView.setText(title);
        }catch (Exception e) {
        }
        super.onReceivedTitle(webView, title);
	}
	
}
