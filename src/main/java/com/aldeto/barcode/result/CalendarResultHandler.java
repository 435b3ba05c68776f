/*
 * Offers one action for a calendar result: index 0 fills a calendar insert Intent from the parsed
 * event and launches it; any other index does nothing.
 */
package com.aldeto.barcode.result;

import android.app.Activity;
import android.content.Intent;
import android.provider.CalendarContract;

import com.aldeto.supai.R;
import com.google.zxing.Result;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.ParsedResult;

/**
 * 日程：加入日历
 */
public final class CalendarResultHandler extends ResultHandler {
	private static final int[] buttons = {
			R.string.button_add_calendar
	};

	public CalendarResultHandler(Activity activity, ParsedResult result, Result rawResult) {
		super(activity, result, rawResult, buttons);
	}

	@Override
	public void handleButtonPress(int index) {
		if (index == 0) {
			CalendarParsedResult event = (CalendarParsedResult) getResult();
			long start = event.getStartTimestamp();
			// 没有结束时间时（-1）按开始时间
			long end = event.getEndTimestamp() < 0 ? start : event.getEndTimestamp();
			Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
			intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start);
			intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end);
			// Only the start's all-day flag is passed; the end's is not read.
			intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, event.isStartAllDay());
			intent.putExtra(CalendarContract.Events.TITLE, event.getSummary());
			intent.putExtra(CalendarContract.Events.EVENT_LOCATION, event.getLocation());
			intent.putExtra(CalendarContract.Events.DESCRIPTION, event.getDescription());
			launchIntent(intent);
		}
	}

	@Override
	public int getDisplayTitle() {
		return R.string.result_calendar;
	}
}
