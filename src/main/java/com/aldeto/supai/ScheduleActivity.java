/*
 * Builds the text of one calendar event in iCalendar VEVENT form from a form with a name, start
 * and end date/time buttons, an all-day check box, a location and a description. onCreate fills
 * every date and time button with the current moment, ticks the all-day box and gives the save
 * button ScheduleBarcodeClickListener. getText checks the name, then picks allDayDateRange or
 * timedDateRange from the check box, then adds optional LOCATION and DESCRIPTION lines. Each check
 * throws ExpressException with a message, and the first failure stops the build.
 */
package com.aldeto.supai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.aldeto.supai.base.BaseActivity;
import com.aldeto.supai.control.DatePickerClickListener;
import com.aldeto.supai.control.ExpressException;
import com.aldeto.supai.control.TimePickerListener;
import com.aldeto.supai.utils.CommonUtils;
import com.aldeto.supai.ynoteapi.YnoteResultHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 创建日程的界面。
 * 配合ScheduleBarcodeClickListener，ScheduleCheckedListener使用。
 */
public class ScheduleActivity extends BaseActivity {
    EditText nameInput;
    private EditText locationInput;
    private EditText descriptionInput;
    Button startTimeButton;
    Button endTimeButton;
    /**
     * Read from the "IS_RESULT" extra in onCreate; stays false when there is no intent or no such
     * extra.
     */
    boolean isResultMode;
    private Button startDateButton;
    private Button endDateButton;
    private CheckBox allDayCheckBox;
    /**
     * Built when the field is initialised, with this activity, and attached to the save button at
     * the end of onCreate.
     */
    final View.OnClickListener saveListener = new ScheduleBarcodeClickListener(
            this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android only accepts requestWindowFeature before content is set, so it comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.schedule);
        Intent intent = getIntent();
        if (intent != null) {
            isResultMode = intent.getBooleanExtra("IS_RESULT",
                    false);
        }
        Calendar calendar = Calendar.getInstance();
        // Gives a "year-month-day" string for the "yyyy-MM-dd" parsers below. Calendar.MONTH
        // counts from zero, so January comes back as 0 and the +1 turns it into 1.
        String currentDate = calendar.get(Calendar.YEAR) + "-"
                + CommonUtils.formatTime(calendar.get(Calendar.MONTH) + 1) + "-"
                + CommonUtils.formatTime(calendar.get(Calendar.DAY_OF_MONTH));
        // Uses HOUR_OF_DAY (0 to 23), not the 12-hour field, to match the "HH:mm" part of the
        // pattern in timedDateRange.
        String currentTime = CommonUtils.formatTime(calendar
                .get(Calendar.HOUR_OF_DAY))
                + ":"
                + CommonUtils.formatTime(calendar.get(Calendar.MINUTE));

        nameInput = (EditText) findViewById(R.id.schedule_name);
        startDateButton = (Button) findViewById(R.id.start_date);
        // Start and end each get their own listener instance, built with this activity.
        startDateButton.setOnClickListener(new DatePickerClickListener(this));
        startTimeButton = (Button) findViewById(R.id.start_time);
        startTimeButton.setOnClickListener(new TimePickerListener(this));

        endDateButton = (Button) findViewById(R.id.end_date);
        endDateButton.setOnClickListener(new DatePickerClickListener(this));
        endTimeButton = (Button) findViewById(R.id.end_time);
        endTimeButton.setOnClickListener(new TimePickerListener(this));

        // Start and end both begin at the same moment. An untouched form still passes the range
        // checks, because Date.after is strict and is false for equal values.
        startDateButton.setText(currentDate);
        startTimeButton.setText(currentTime);
        endDateButton.setText(currentDate);
        endTimeButton.setText(currentTime);

        locationInput = (EditText) findViewById(R.id.schedule_location_input);
        descriptionInput = (EditText) findViewById(R.id.schedule_description_input);

        allDayCheckBox = (CheckBox) findViewById(R.id.schedule_alldatevent_input);
        allDayCheckBox.setOnCheckedChangeListener(new ScheduleCheckedListener(
                this));
        // Called after the listener is attached, so the listener sees this change if the box
        // starts unticked. All-day is the default, so getText uses allDayDateRange until the user
        // unticks it.
        allDayCheckBox.setChecked(true);

        Button saveButton = (Button) findViewById(R.id.schedule_save_button);
        saveButton.setOnClickListener(saveListener);

    }

    /**
     * 获取全天的开始时间和结束时间
     *
     * @throws ExpressException
     *             日期无效时抛出。
     */
    private String allDayDateRange() throws ExpressException {
        // Only the date buttons are read; the time buttons do not matter for an all-day event.
        String startDate = startDateButton.getText().toString().trim();
        String endDate = endDateButton.getText().toString().trim();

        // Uses the device's default time zone. SimpleDateFormat is lenient by default, so an
        // impossible day such as the 30th of February rolls over into March instead of failing.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date startDateBean;
        Date endDateBean;
        try {
            startDateBean = dateFormat.parse(startDate);
            endDateBean = dateFormat.parse(endDate);
        } catch (ParseException e) {
            throw new ExpressException("日期解析错误");
        }
        if (startDateBean == null || endDateBean == null) {
            throw new ExpressException("开始和结束日期必须设置");
        } else if (startDateBean.after(endDateBean)) {
            throw new ExpressException("开始日期必须不能大于结束日期");
        }
        // Date-only values with no zone change. For example, 2024-03-05 to 2024-03-06 gives
        // "DTSTART:20240305" and "DTEND:20240306", each ending in CRLF as iCalendar lines need.
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyyMMdd");
        return "DTSTART:" + dateFormat2.format(startDateBean) + "\r\n"
                + "DTEND:" + dateFormat2.format(endDateBean) + "\r\n";
    }

    /**
     * 获取某时间段内的开始时间和结束时间。
     *
     * @throws ExpressException
     *             日期或时间无效时抛出。
     */
    private String timedDateRange() throws ExpressException {
        String startDate = startDateButton.getText().toString().trim();
        String startTime = startTimeButton.getText().toString().trim();
        String endDate = endDateButton.getText().toString().trim();
        String endTime = endTimeButton.getText().toString().trim();
        Date startDateBean;
        Date startTimeBean;
        Date endDateBean;
        Date endTimeBean;

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            startDateBean = dateFormat.parse(startDate);
            endDateBean = dateFormat.parse(endDate);
            // The dates are parsed alone above and then together with their times here, so a bad
            // date and a bad time both end up as ParseException.
            startTimeBean = timeFormat.parse(startDate + " " + startTime);
            endTimeBean = timeFormat.parse(endDate + " " + endTime);
            // This ExpressException is thrown inside the try but is not a ParseException, so it
            // escapes unchanged instead of being replaced by the parse-error message.
            if (startDateBean == null || endDateBean == null
                    || startTimeBean == null || endTimeBean == null) {
                throw new ExpressException("开始和结束日期/时间必须设置");
            }
        } catch (ParseException e) {
            throw new ExpressException("日期/时间解析错误");
        }
        // Compares full timestamps. Equal start and end pass, because after is strict.
        if (startTimeBean.after(endTimeBean)) {
            throw new ExpressException("结束时间必须大于开始时间.");
        }
        SimpleDateFormat dateFormat2 = new SimpleDateFormat(
                "yyyyMMdd'T'HHmmss'Z'");
        // 后缀Z表示UTC时间，需转换
        dateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Parsed in the device's zone, printed in UTC. For example, 2024-03-05 09:30 on a UTC+8
        // device becomes 20240305T013000Z.
        return "DTSTART:" + dateFormat2.format(startTimeBean) + "\r\n"
                + "DTEND:" + dateFormat2.format(endTimeBean) + "\r\n";

    }

    /**
     * 日程创建的文本内容。
     *
     * @throws ExpressException
     *             异常描述。
     */
    public String getText() throws ExpressException {
        // Trimmed first, so a name of only spaces counts as empty. A newline inside it would break
        // the SUMMARY line into two lines of the line-based output.
        String name = nameInput.getText().toString().trim();
        if (name.length() <= 0) {
            throw new ExpressException("请填写活动名称");
        } else if (name.contains("\n")) {
            throw new ExpressException("活动名不能包含字符\\n");
        }
        String eventcontent;
        String summaryinfo = "SUMMARY:" + name + "\r\n";
        // Date errors come out of here before location and description are checked, so the user
        // sees them first.
        eventcontent = allDayCheckBox.isChecked() ? allDayDateRange()
                : timedDateRange();

        String locationinfo = "";
        String location = locationInput.getText().toString().trim();
        // An empty location leaves out the whole LOCATION line rather than writing an empty value.
        if (location.length() <= 0) {
            locationinfo = "";
        } else if (location.contains("\n")) {
            throw new ExpressException("地点不应包含字符\\n");
        } else {
            locationinfo = "LOCATION:" + location + "\r\n";
        }

        String descriptioninfo = "";
        // Same rule as for the location: empty leaves the DESCRIPTION line out, and a newline is
        // rejected.
        String description = descriptionInput.getText().toString().trim();
        if (description.length() <= 0) {
            descriptioninfo = "";
        } else if (description.contains("\n")) {
            throw new ExpressException("描述不应包含字符\\n");
        } else {
            descriptioninfo = "DESCRIPTION:" + description + "\r\n";
        }

        // Property order is SUMMARY, DTSTART, DTEND, then LOCATION and DESCRIPTION if present, all
        // inside BEGIN/END:VEVENT.
        return "BEGIN:VEVENT\r\n" + summaryinfo + eventcontent + locationinfo
                + descriptioninfo + "END:VEVENT\r\n";

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Ynote helper sees the result before the base class handles it.
        YnoteResultHelper.generateActivityResult(this,requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);//支持ynote
    }
}
