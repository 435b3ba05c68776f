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

	YnoteAuthorizeChromeClient(YnoteAuthorizeActivity ynoteauthorizeactivity, Activity activity1) {
		activity = ynoteauthorizeactivity;
		dialogContext = activity1;
	}

	public final boolean onCreateWindow(WebView webview, boolean flag, boolean flag1,Message message) {
		android.webkit.WebView.WebViewTransport webviewtransport = (android.webkit.WebView.WebViewTransport) message.obj;
		webviewtransport.setWebView(activity.webView);
		message.sendToTarget();
		return false;
	}

	public final boolean onJsAlert(WebView webview, String s, String s1,
			JsResult jsresult) {
		(new AlertDialog.Builder(dialogContext)).setTitle(R.string.app_name).setMessage(s1).setPositiveButton(android.R.string.ok, new JsAlertOkListener(this,jsresult)).setCancelable(false).create().show();
		return true;
	}

	public final boolean onJsConfirm(WebView webview, String s, String s1,JsResult jsresult) {
		(new AlertDialog.Builder(activity)).setTitle(R.string.app_name).setMessage(s1).setPositiveButton(android.R.string.ok,new JsConfirmOkListener(this,jsresult)).setNegativeButton(android.R.string.cancel, new JsConfirmCancelListener(this,jsresult)).setOnCancelListener(new JsConfirmCancelListener(this,jsresult)).create().show();
		return true;
	}

	public final boolean onJsPrompt(WebView webview, String s, String s1,String s2, JsPromptResult jspromptresult) {
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_prompt, null);
		((TextView) view.findViewById(R.id.prompt_message_text)).setText(s1);
		((EditText)view.findViewById(R.id.prompt_input_field)).setText(s2);
		(new AlertDialog.Builder(activity)).setTitle(R.string.app_name).setView(view).setPositiveButton(android.R.string.ok, new JsPromptOkListener(this,view,jspromptresult)).setNegativeButton(android.R.string.cancel, new JsPromptCancelListener(this,jspromptresult)).setOnCancelListener(new JsPromptDismissListener(this,jspromptresult)).show();
		return true;
	}

	public final void onProgressChanged(WebView webview, int i) {
		((MyWebView)webview).setProgress(i);
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.progressBar.setProgress(activity.webView.getProgress());
		if(i == 100 || i == 0)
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
		try{
        	activity.setTitle(title);
        	activity.titleView.setText(title);
        }catch (Exception e) {
        }
        super.onReceivedTitle(webView, title);
	}
	
}
