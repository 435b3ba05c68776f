package com.aldeto.supai;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog对话框
 */
@SuppressWarnings({"deprecation", "DanglingJavadoc"})
public final class DialogBuilder2 {
	// Builds a CustomDialog2 with a title, a message or custom view, and up to three buttons. Set
	// all fields before create().
	private Context context;
	private String positiveText;
	private String title;
	private String message;
	private String negativeText;
	private String middleText;
	// Package-private so the Dialog*Listener classes can call them.
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;
	DialogInterface.OnClickListener middleListener;
	private View contentView;
	
	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	public DialogBuilder2(Context context) {
		this.context = context;
	}

	/**
	 * 设置Title
	 * 
	 * @param resource
	 * @return
	 */
	public DialogBuilder2 setTitle(int resource) {
		// The resource must be plain text. Styled text comes back as a non-String CharSequence,
		// and the cast throws.
		this.title = (String) this.context.getText(resource);
		return this;
	}

	/**
	 * 设置Title
	 * 
	 * @param resource
	 * @return
	 */
	public DialogBuilder2 setTitle(String resource) {
		this.title = resource;
		return this;
	}

	/**
	 * 设置message
	 * 
	 * @param resource
	 * @return
	 */
	public DialogBuilder2 setMessage(String resource) {
		this.message = resource;
		return this;
	}
	
	/**
	 * 设置message
	 * 
	 * @param resource
	 * @return
	 */
	public DialogBuilder2 setMessage(int resource) {
		// The resource must be plain text, or the String cast throws.
		this.message = (String) this.context.getText(resource);
		return this;
	}
	
	/**
	 * 设置确认按钮
	 * 
	 * @param resource
	 * @param listener
	 * @return
	 */
	public DialogBuilder2 setPositiveButton(int resource, DialogInterface.OnClickListener listener) {
		// The resource must be plain text, or the String cast throws.
		this.positiveText = (String) this.context.getText(resource);
		this.positiveListener = listener;
		return this;
	}


	/**
	 * 设置确认按钮
	 * 
	 * @param resource
	 * @param listener
	 * @return
	 */
	public DialogBuilder2 setPositiveButton(String resource, DialogInterface.OnClickListener listener) {
		this.positiveText = resource;
		this.positiveListener = listener;
		return this;
	}

	/**
	 * 设置取消按钮
	 * 
	 * @param resource
	 * @param listener
	 * @return
	 */
	public DialogBuilder2 setNegativeButton(int resource, DialogInterface.OnClickListener listener) {
		this.negativeText = (String) this.context.getText(resource);
		this.negativeListener = listener;
		return this;
	}

	/**
	 * 设置取消按钮
	 * 
	 * @param resource
	 * @param listener
	 * @return
	 */
	public DialogBuilder2 setNegativeButton(String resource, DialogInterface.OnClickListener listener) {
		this.negativeText = resource;
		this.negativeListener = listener;
		return this;
	}
	
	/**
	 * 设置中间按钮
	 * 
	 * @param resource
	 * @param listener
	 * @return
	 */
	public DialogBuilder2 setMiddleButton(int resource, DialogInterface.OnClickListener listener) {
		this.middleText = (String) this.context.getText(resource);
		this.middleListener = listener;
		return this;
	}

	/**
	 * 设置中间按钮
	 * 
	 * @param resource
	 * @param listener
	 * @return
	 */
	public DialogBuilder2 setMiddleButton(String resource, DialogInterface.OnClickListener listener) {
		this.middleText = resource;
		this.middleListener = listener;
		return this;
	}

	/**
	 * 设置内容
	 * 
	 * @param v
	 * @return
	 */
	public DialogBuilder2 setContentView(View v) {
		this.contentView = v;
		return this;
	}

	/**
	 * create方法创建对话框
	 * 
	 * @return
	 */
	public CustomDialog2 create() {
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// instantiate the dialog with the custom Theme
		final CustomDialog2 dialog = new CustomDialog2(context, R.style.D_dialog);
		View layout = inflater.inflate(R.layout.custom_dialog_layout2, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// make the dialog 90% of the screen width
		Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// 90% of the display width, e.g. 480 px gives 432 px. The height wraps the content.
		params.width = (int) (display.getWidth() * 0.9);
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(params);
		// set the title
		((TextView) layout.findViewById(R.id.d_text_title)).setText(this.title);
		// set the confirm button
		if (this.positiveText != null) {
			((Button) layout.findViewById(R.id.positiveButton)).setText(this.positiveText);
			// With text but no listener, the button is shown but clicking it does nothing and does
			// not dismiss the dialog.
			if (this.positiveListener != null) {
				((Button) layout.findViewById(R.id.positiveButton)).setOnClickListener(new DialogPositiveListener(this, dialog));
			}
		} else {
			// if no confirm button just set the visibility to GONE
			layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
		}
		
		// A null text hides the button. The same rule applies to the positive and negative
		// buttons.
		if (this.middleText != null) {
			((Button) layout.findViewById(R.id.middleButton)).setText(this.middleText);
			if (this.middleListener != null) {
				((Button) layout.findViewById(R.id.middleButton)).setOnClickListener(new DialogMiddleListener(this, dialog));
			}
		} else {
			// if no middle button just set the visibility to GONE
			layout.findViewById(R.id.middleButton).setVisibility(View.GONE);
		}
		
		// set the cancel button
		if (this.negativeText != null) {
			((Button) layout.findViewById(R.id.negativeButton)).setText(this.negativeText);
			// With text but no listener, clicking does nothing and the dialog stays open.
			if (this.negativeListener != null) {
				((Button) layout.findViewById(R.id.negativeButton)).setOnClickListener(new DialogNegativeListener(this, dialog));
			}
		} else {
			// if no cancel button just set the visibility to GONE
			layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
		}
		// set the content message
		if (this.message != null) {
			((TextView) layout.findViewById(R.id.d_text)).setText(this.message);
		} else if (this.contentView != null) {
			// if no message set
			// add the contentView to the dialog body
			((LinearLayout) layout.findViewById(R.id.d_body)).removeAllViews();
			((LinearLayout) layout.findViewById(R.id.d_body)).addView(this.contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		// Replaces the content added by addContentView, so the filled layout is attached once. The
		// message takes priority over contentView; if both are null, the layout's own body stays.
		dialog.setContentView(layout);
		return dialog;
	}
}
