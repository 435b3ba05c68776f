/*
 * Image button that sends a title, text and image to YnoteSendActivity, authorizing first when
 * needed. A click checks YnoteApiClient.isOauth. When authorized, startActivity launches the send
 * screen; otherwise a progress dialog opens and OauthRequestTask begins. The host must pass
 * activity results to onViewResult, which hands the verifier to OauthTokenTask; that task closes
 * the dialog through progressDismiss and launches the send screen on success.
 */
package com.aldeto.supai.components;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.aldeto.supai.R;
import com.aldeto.supai.YnoteSendActivity;
import com.aldeto.supai.control.OauthListener;
import com.aldeto.supai.utils.BitmapUtils;
import com.aldeto.supai.utils.CommonUtils;
import com.aldeto.supai.utils.YnoteApiClient;

/**
 * 为图片和文字添加做准备工作。 设置批注图片，文字或者标题，再直接使用Intent方式转向发送Activity
 * com.aldeto.supai.components.YnoteOauthButton
 */
public class YnoteOauthButton extends ImageButton implements View.OnClickListener {
	
	private String title;
	private String text;
	private Bitmap image;

	private OauthListener oauthListener = null;
	Context context;

	/**
	 * Unlike the XML constructor, this one sets no background resource.
	 */
	public YnoteOauthButton(Context context) {
		super(context);
		this.context = context;
		this.setOnClickListener(this);
	}
	
	public YnoteOauthButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.setOnClickListener(this);
		this.setBackgroundResource(R.drawable.ynote_send);
	}

	public Bitmap getOauthImage() {
		return this.image;
	}

	public String getOauthText() {
		return this.text;
	}

	public String getOauthTitle() {
		return this.title;
	}

	@Override
	public void onClick(View view) {
		try {
			boolean isOAuth = YnoteApiClient.isOauth(context);
			if (isOAuth) {
				// 已经授权
				startActivity();
			} else {
				// 未授权
				progressDialog = ProgressDialog.show(context, "正在授权", "请稍等...",
						true, false);
				new OauthRequestTask(this).execute((String[]) null);
			}
		} catch (Exception e) {
			// Any failure while checking authorization is treated as not authorized and starts the
			// same request flow.
			progressDialog = ProgressDialog.show(context, "正在授权", "请稍等...",
					true, false);
			new OauthRequestTask(this).execute((String[]) null);
		}
	}

	ProgressDialog progressDialog;
	/**
	 * Any result other than RESULT_OK, or a request code other than 1000, only closes the dialog.
	 */
	public void onViewResult(int requestcode, int resultCode, Intent intent) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestcode == 1000) {
				// 请求成功
				intent.getStringExtra("oauth_token");
				String oauth_verifier = intent.getStringExtra("oauth_verifier");
				// Only the verifier is passed on; the dialog shown in onClick stays open until
				// OauthTokenTask finishes.
				new OauthTokenTask(this).execute(oauth_verifier);
			} else {
				progressDismiss();
			}
		} else {
			progressDismiss();
		}
	}
	
	public void progressDismiss() {
		// Does nothing when no dialog was shown or it is already closed, so every result path can
		// call it.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public void setOauthImage(Bitmap image) {
		this.image = image;
	}

	public void setOauthText(String text) {
		this.text = text;
	}

	public void setOauthTitle(String title) {
		this.title = title;
	}

	public void setOauthListener(OauthListener oauthListener) {
		this.oauthListener = oauthListener;
	}

	public void startActivity() {
		Intent intent = new Intent(this.context, YnoteSendActivity.class);
		// Title and text are added only when non-empty, and the image only when set, converted to
		// bytes by BitmapUtils.bitmapToBytes, so YnoteSendActivity may get any subset of the three
		// extras.
		if (!CommonUtils.isEmpty(this.title)) {
			intent.putExtra("ynote_title", this.title);
		}
		if (!CommonUtils.isEmpty(this.text)) {
			intent.putExtra("ynote_text", this.text);
		}
		if (this.image != null) {
			intent.putExtra("ynote_image",
					BitmapUtils.bitmapToBytes(this.image));
		}
		this.context.startActivity(intent);
	}
}
