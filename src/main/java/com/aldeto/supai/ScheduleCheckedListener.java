/*
 * Keeps both time buttons enabled only while the box is unchecked, disabling them whenever it is
 * checked.
 */
package com.aldeto.supai;

import android.widget.CompoundButton;

final class ScheduleCheckedListener implements
        CompoundButton.OnCheckedChangeListener {
    final ScheduleActivity activity;

    ScheduleCheckedListener(ScheduleActivity activity) {
        this.activity = activity;
    }

    public final void onCheckedChanged(CompoundButton compound, boolean checked) {
        activity.startTimeButton.setEnabled(!checked);
        activity.endTimeButton.setEnabled(!checked);
    }
}
