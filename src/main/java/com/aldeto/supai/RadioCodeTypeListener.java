package com.aldeto.supai;

import android.widget.RadioGroup;

final class RadioCodeTypeListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{
    RadioCodeTypeListener(InputCodeActivity inputcodeactivity)
    {
        activity = inputcodeactivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // Map the checked radio button to the format index
        int j = radiogroup.getCheckedRadioButtonId();
        // An unmatched button id leaves formatIndex unchanged. Indexes 0 to 2 select entries of
        // formats on submit.
        if(j == 0x7f080130)
            activity.formatIndex = 0;
        else
        if(j == 0x7f080131)
            activity.formatIndex = 1;
        else
        if(j == 0x7f080132)
            activity.formatIndex = 2;
    }

    final InputCodeActivity activity;
}
