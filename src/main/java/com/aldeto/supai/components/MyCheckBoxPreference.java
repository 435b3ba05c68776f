/*
 * Setting row defined in layout XML and bound to one boolean in the default SharedPreferences. The
 * constructor reads key, default, title and message from attributes and shows the stored value.
 * From then on, every check change is written back before the optional CheckChangeListener hears
 * of it.
 */
package com.aldeto.supai.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldeto.supai.R;
import com.aldeto.supai.control.CheckChangeListener;

/**
 * 设置项：标题、说明与复选框，选中状态以 key 保存在默认的 SharedPreferences 中
 */
public class MyCheckBoxPreference extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

	CheckBox checkBox;

	private String key;

	private SharedPreferences preferences;

	private CheckChangeListener listener;

	public MyCheckBoxPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyCheckBoxPreference);
		boolean defaultValue = a.getBoolean(R.styleable.MyCheckBoxPreference_defaultValue, false);
		key = a.getString(R.styleable.MyCheckBoxPreference_key);
		String title = a.getString(R.styleable.MyCheckBoxPreference_title);
		String message = a.getString(R.styleable.MyCheckBoxPreference_message);
		a.recycle();

		LayoutInflater.from(context).inflate(R.layout.sp_setup_item, this, true);
		((TextView) findViewById(R.id.setup_item_tv_title)).setText(title);
		TextView messageView = (TextView) findViewById(R.id.setup_item_tv_message);
		// Without a message attribute the second line is hidden, and the row shows only the title.
		if (message == null) {
			messageView.setVisibility(View.GONE);
		} else {
			messageView.setText(message);
		}
		checkBox = (CheckBox) findViewById(R.id.setup_item_cb);
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// The stored value wins; defaultValue applies only while nothing is stored under key. The
		// listener is attached after this, so loading the value neither writes it back nor
		// notifies anyone.
		checkBox.setChecked(preferences.getBoolean(key, defaultValue));
		checkBox.setOnCheckedChangeListener(this);
		// 点击整行切换复选框
		setOnClickListener(new CheckBoxToggleListener(this));
	}

	public boolean isChecked() {
		return checkBox.isChecked();
	}

	public CheckBox getCheckBox() {
		return checkBox;
	}

	public void setIOnCheckedChangeListener(CheckChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// commit writes synchronously, so the stored value is current before the listener runs.
		preferences.edit().putBoolean(key, isChecked).commit();
		if (listener != null) {
			listener.onCheckedChanged(buttonView, isChecked);
		}
	}
}
