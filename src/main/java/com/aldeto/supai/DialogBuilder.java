/*
 * Collects a dialog's title, a message or a custom content view, and up to two button labels with
 * listeners; create() then turns them into a CustomDialog. Setters return the builder for chaining
 * and may be called in any order before create(), with later calls overwriting earlier ones.
 * Button clicks go through PositiveButtonListener and NegativeButtonListener, which read the
 * listener fields at click time, call them with the matching button constant and then dismiss the
 * dialog.
 */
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
 * 自定义对话框
 */
public final class DialogBuilder {
	private Context context;
	private String title; // 标题
	private String message; // 信息提示

	private String positiveText; // 积极按钮名称
	private String negativeText; // 消极按钮名称

	private View contentView; // 对话框显示内容
	/**
	 * Package-visible so the button wrapper classes can read it when a button is clicked.
	 */
	DialogInterface.OnClickListener positiveListener; // 积极按钮事件监听
	DialogInterface.OnClickListener negativeListener; // 消极按钮事件监听

	public DialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * 建立自定义对话框
	 * 
	 * @return
	 */
	public CustomDialog create() {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
		View vDialog = inflater.inflate(R.layout.dialog, null);
		dialog.addContentView(vDialog, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// 获取屏幕宽、高用
		Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams windowLayoutParams = dialog.getWindow().getAttributes();
		// The width is 90% of the display width; a 720-pixel-wide screen, for example, gives 648
		// pixels, while the height wraps the content.
		windowLayoutParams.width = (int) (display.getWidth() * 0.9); // 宽度为屏幕90%
		windowLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// The changed attributes have to be written back to the window for the new size to take
		// effect.
		dialog.getWindow().setAttributes(windowLayoutParams);

		// 设置标题
		TextView vDialogTitle = (TextView) vDialog.findViewById(R.id.dialog_title);
		vDialogTitle.setText(title);

		// 设置积极按钮文字及监听器
		if (positiveText != null) {
			// A label on its own shows the button; without a listener the button does nothing when
			// clicked, and with no label the else branch hides it.
			Button btnPos = (Button) vDialog.findViewById(R.id.dialog_pos_btn);
			btnPos.setText(positiveText);

			// 显示
			if (positiveListener != null) {
				btnPos.setOnClickListener(new PositiveButtonListener(this, dialog));
			}
		} else {
			// 隐藏
			vDialog.findViewById(R.id.dialog_pos_btn).setVisibility(View.GONE);
		}

		// 设置消极按钮文字及监听器
		if (negativeText != null) {
			Button btnNeg = (Button) vDialog.findViewById(R.id.dialog_neg_btn);
			btnNeg.setText(negativeText);

			// 显示
			if (negativeListener != null) {
				btnNeg.setOnClickListener(new NegativeButtonListener(this, dialog));
			}
		} else {
			// 隐藏
			vDialog.findViewById(R.id.dialog_neg_btn).setVisibility(View.GONE);
		}

		// 设置显示信息
		if (message != null) {
			// If both a message and a content view are set, only the message is used.
			TextView vDialogMessage = (TextView) vDialog.findViewById(R.id.dialog_message);
			vDialogMessage.setText(message);
		} else if (contentView != null) {

			// 移除对话框示例内容
			LinearLayout vDialogContent = (LinearLayout) vDialog.findViewById(R.id.dialog_content);
			// Clearing the layout's placeholder children first leaves the supplied view as the
			// only content.
			vDialogContent.removeAllViews();

			// 添加对话框显示内容
			vDialogContent.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		// The same inflated view is set as the content again, now with its title, buttons and
		// message filled in.
		dialog.setContentView(vDialog);

		return dialog;
	}

	/**
	 * 添加对话框内容
	 * 
	 * @param v
	 * @return
	 */
	public DialogBuilder setContentView(View v) {
		contentView = v;
		return this;
	}

	/**
	 * 设置对话框提示信息
	 * 
	 * @param messageResId
	 * @return
	 */
	public DialogBuilder setMessage(int messageResId) {
		// Precondition: the resource must be a plain, unstyled string, because the CharSequence
		// returned by getText is cast to String; the same applies to the other resource-id
		// setters.
		message = (String) context.getText(messageResId);
		return this;
	}

	/**
	 * 设置对话框提示信息
	 * 
	 * @param messageText
	 * @return
	 */
	public DialogBuilder setMessage(String messageText) {
		// A null message lets create() fall through to the content view instead.
		message = messageText;
		return this;
	}

	/**
	 * 设置取消按钮
	 * 
	 * @param negativeResId
	 * @param listener
	 * @return
	 */
	public DialogBuilder setNegativeButton(int negativeResId, DialogInterface.OnClickListener listener) {
		negativeText = (String) context.getText(negativeResId);
		negativeListener = listener;
		return this;
	}

	/**
	 * 设置取消按钮
	 * 
	 * @param negativeText
	 * @param listener
	 * @return
	 */
	public DialogBuilder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
		this.negativeText = negativeText;
		negativeListener = listener;
		return this;
	}

	/**
	 * 设置确定按钮
	 * 
	 * @param positiveResId
	 * @param listener
	 * @return
	 */
	public DialogBuilder setPositiveButton(int positiveResId, DialogInterface.OnClickListener listener) {
		positiveText = (String) context.getText(positiveResId);
		positiveListener = listener;
		return this;
	}

	/**
	 * 设置确定按钮
	 * 
	 * @param positiveText
	 * @param listener
	 * @return
	 */
	public DialogBuilder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
		this.positiveText = positiveText;
		positiveListener = listener;
		return this;
	}

	/**
	 * 设置对话框标题
	 * 
	 * @param titleResId
	 * @return
	 */
	public DialogBuilder setTitle(int titleResId) {
		title = (String) context.getText(titleResId);
		return this;
	}

	/**
	 * 设置对话框标题
	 * 
	 * @param title
	 * @return
	 */
	public DialogBuilder setTitle(String title) {
		// A null title is passed straight to setText when create() runs.
		this.title = title;
		return this;
	}
}
