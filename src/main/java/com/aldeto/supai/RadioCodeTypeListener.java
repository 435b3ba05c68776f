/*
 * Keeps InputCodeActivity.formatIndex in step with the checked radio button, mapping rb1, rb2 and
 * rb3 to 0, 1 and 2.
 */
package com.aldeto.supai;

import android.widget.RadioGroup;

final class RadioCodeTypeListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{
    RadioCodeTypeListener(InputCodeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Map the checked radio button to the format index
        int buttonId = group.getCheckedRadioButtonId();
        // The id is read back from the group rather than taken from checkedId. Any other id, such
        // as -1 when nothing is checked, leaves formatIndex unchanged.
        if(buttonId == R.id.inputcode_rb1)
            activity.formatIndex = 0;
        else
        if(buttonId == R.id.inputcode_rb2)
            activity.formatIndex = 1;
        else
        if(buttonId == R.id.inputcode_rb3)
            activity.formatIndex = 2;
    }

    final InputCodeActivity activity;
}
