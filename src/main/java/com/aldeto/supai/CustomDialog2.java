/*
 * Dialog subclass whose two constructors only pass the context and an optional theme resource on
 * to Dialog.
 */
package com.aldeto.supai;

import android.app.Dialog;
import android.content.Context;

/**
 * 自定义页面Dialog
 */
public final class CustomDialog2 extends Dialog {
	public CustomDialog2(Context context) { 
		super(context);
	}
	
	public CustomDialog2(Context context, int theme) { 
		super(context, theme);
	}
}
