/*
 * Base screen that other activities extend for shared UI helpers: toasts, message dialogs, and
 * list, multi-choice, single-choice, date and time pickers. Picker results come back through a
 * Handler.Callback as a Message whose Bundle holds a "token" entry, built by the listener classes
 * in this package. The state flag is set in onStop and cleared in onResume, so while the screen is
 * stopped the message-style ShowDialog overloads and stringToMessage do nothing. The
 * selected-result string is shared by the list and single-choice listeners and
 * ConfirmClickListener.
 */
package com.aldeto.supai.base;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.aldeto.supai.DialogBuilder;
import com.aldeto.supai.MainActivity;
import com.aldeto.supai.R;
import com.aldeto.supai.control.BMSApplication;
import com.aldeto.supai.model.Message;
import com.aldeto.supai.utils.CommonUtils;
import com.aldeto.umid.click.UMBaseActivity;

import java.util.Calendar;

public class BaseActivity extends UMBaseActivity {

	/**
	 * Result codes this screen passes to setResult; onActivityResult forwards RESULT_SUCCEED to
	 * the caller.
	 */
	public static final int RESULT_NOTHING = 2;

	public static final int RESULT_SUCCEED = 4;

	public static final int RESULT_FAILED = 8;

	/**
	 * True from onStop until the next onResume.
	 */
	private boolean state = false;

	/**
	 * Last text picked in a list or single-choice dialog; it starts empty and is not cleared
	 * between dialogs.
	 */
	private String result = "";
	
	public int mTheme = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, 

            Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When the screen started with request code 1 reports RESULT_SUCCEED, this screen reports
		// the same to its own caller and closes, so a success passes back through each
		// BaseActivity started this way.
		if(requestCode==1&&resultCode==RESULT_SUCCEED)
		{
			setResult(RESULT_SUCCEED);
			finish();
		}
	}
	
	protected void ShowExitDialog() {
		
		// Cancel only lets the dialog close; Exit finishes this activity.
		new DialogBuilder(this)
				.setTitle("退出")
				.setMessage("真的要退出速拍吗？")
				.setNegativeButton("取消", new CancelClickListener(this))
				.setPositiveButton("退出", new ExitClickListener(this)).create().show();
		
	}

	public void ShowToast(String msg) {
		ShowToast(msg, Toast.LENGTH_SHORT);
	}

	public void ShowToast(String msg, int time) {
		// time is a Toast duration such as Toast.LENGTH_SHORT; the text is shown in the msg_tip
		// layout at the bottom, offset 50 pixels upward.
		Toast toast = new Toast(this);
		toast.setGravity(Gravity.BOTTOM, 0, 50);
		toast.setDuration(time);
		View view = this.getLayoutInflater().inflate(
				R.layout.msg_tip,
				(ViewGroup) findViewById(R.id.msg_tip_root));
		TextView text = (TextView) view
				.findViewById(R.id.msg_tip_text);
		text.setText(msg);
		toast.setView(view);
		toast.show();
	}

	public void ShowDialog(String title, String msg) {

		// Skipped while stopped, that is between onStop and the next onResume.
		if (!getState()) {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(title);
			builder.setMessage(msg);
			// The single button only closes the dialog.
			builder.setNegativeButton("确定", new NoOpClickListener(this));
			builder.create().show();
		}
	}

	public void ShowDialog(String title, String msg,
			DialogInterface.OnClickListener okPressListener) {

		if (!getState()) {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(title);
			builder.setMessage(msg);
			builder.setNegativeButton("确定", okPressListener);
			builder.create().show();
		}
	}

	public void ShowDialog(String title, String msg,
			DialogInterface.OnClickListener cancelPressListener,
			DialogInterface.OnClickListener okPressListener) {

		if (!getState()) {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(title);
			builder.setMessage(msg);
			// Yes runs okPressListener and No runs cancelPressListener; note that the parameters
			// take cancel first.
			builder.setPositiveButton("是", okPressListener);
			builder.setNegativeButton("否", cancelPressListener);
			builder.create().show();
		}
	}

	public String ShowDialog(String title, final String[] values, Handler.Callback data) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		// ItemClickListener stores values[position] as the selected result and sends the index to
		// data under "token".
		builder.setItems(values, new ItemClickListener(this, values, data));
		builder.create().show();

		return getSelectedResult();
	}

	public void ShowMultiChoiceDialog(String title, final String[] values,
			final boolean[] checked, Handler.Callback data) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		// The dialog writes each toggle into checked, so the confirm and select-all listeners read
		// and change the same array the caller passed in.
		builder.setMultiChoiceItems(values, checked,
				new MultiChoiceListener(this));

		builder.setPositiveButton("确定", new MultiChoiceConfirmListener(this,
				values, checked, data));
		builder.setNeutralButton("否", new NeutralClickListener(this));
		// The negative slot carries select-all; SelectAllListener reopens the dialog from this
		// builder after changing checked.
		builder.setNegativeButton("全选", new SelectAllListener(this, checked,
				builder));
		builder.create().show();
	}

	public void ShowSingleChoiceDialog(String title, final String[] values,
			Handler.Callback data) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		// -1 starts with nothing checked; pressing confirm before any pick sends whatever result
		// was already stored.
		builder.setSingleChoiceItems(values, -1, new SingleChoiceListener(this,
				values));
		builder.setPositiveButton("确定", new ConfirmClickListener(this, data));
		builder.create().show();
	}

	public void ShowDateDialog(String token, Handler.Callback data) {
		
		int year = 0;
		int month = 0;
		int day = 0;
		
		// 如果token为空则设置当前日期
		if(CommonUtils.isEmpty(token))
		{
			Calendar c = Calendar.getInstance();
			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH);
			day = c.get(Calendar.DAY_OF_MONTH);
		} else {
			//设置token的日期
			int[] dates = CommonUtils.forNums(token);
			// dates[0..2] are read as year, month, day; the token month counts from 1 but
			// DatePickerDialog counts from 0, so a month of 3 becomes index 2, and DateSetListener
			// adds the 1 back.
			year = dates[0];
			month = dates[1] - 1;
			day = dates[2]; 
		}
		
		DatePickerDialog dateDialog = new DatePickerDialog(this, 
				new DateSetListener(this, data), year, month, day);
		
		dateDialog.show();
	}

	public void ShowTimeDialog(String token, Handler.Callback data) {
		int hour = 0;
		int minute = 0;
		
		// 如果token为空则设置当前时间
		if(CommonUtils.isEmpty(token))
		{
			Calendar c = Calendar.getInstance();
			hour = c.get(Calendar.HOUR_OF_DAY);
			minute = c.get(Calendar.MINUTE);
		} else {
			//设置token的时间
			int[] times = CommonUtils.forTimeNums(token);
			hour = times[0];
			minute = times[1]; 
		}
		
		// true opens a 24-hour picker, matching the HOUR_OF_DAY value read above.
		TimePickerDialog timeDialog = new TimePickerDialog(this, 
				new TimeSetListener(this, data), hour, minute, true);
		
		timeDialog.show();
	}

	public Message stringToMessage(String value) {
		// Returns null while stopped or for null or empty input; the null test runs before equals,
		// so equals is never called on null.
		return (getState()||value==null||value.equals("")) ? null : CommonUtils
				.jsonToMessage(value);
	}

	protected String getSelectedResult() {
		return result;
	}

	protected void setSelectedResult(String result) {
		this.result = result;
	}

	public boolean getState() {
		return state;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	@Override
	public void onResume() {

		// Cleared here so a subclass that calls super.onResume first can show dialogs in the rest
		// of its own onResume.
		this.setState(false);

		super.onResume();
	}

	@Override
	public void onStop() {

		this.setState(true);

		super.onStop();
	}

	/**
	 * Restarts this screen with the intent it was started with and with transitions turned off;
	 * when currentFinished is false the current instance is not finished.
	 */
	public void reload(boolean currentFinished) {

		Intent intent = this.getIntent();

		// overridePendingTransition(0, 0) is called both before and after finish, so neither the
		// closing nor the reopening step animates.
		this.overridePendingTransition(0, 0);

		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		if (currentFinished)
			this.finish();

		this.overridePendingTransition(0, 0);

		this.startActivity(intent);
	}
	
	/**
	 * context only supplies the package for the target class; the start and the optional finish
	 * act on this activity.
	 */
	public void SkipActivity(Context context, boolean isFinish) {
		Intent intent = new Intent();
		intent.setClass(context, MainActivity.class);
		this.startActivity(intent);
		if(isFinish) this.finish();
	}

	public BMSApplication getBMSApplication() {
		// Throws ClassCastException if the application object is not a BMSApplication.
		return ((BMSApplication) this.getApplication());
	}
}
