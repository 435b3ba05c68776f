package com.aldeto.supai;

import android.content.DialogInterface;

final class SymbolInsertListener
    implements android.content.DialogInterface.OnClickListener
{
    SymbolInsertListener(InputCodeActivity inputcodeactivity, String as[])
    {
        activity = inputcodeactivity;
        symbols = as;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Appends symbols[i], then trims. A space appended at the end is dropped: "AB" plus " "
        // stays "AB".
        String s = activity.codeInput.getText().append(symbols[i]).toString().trim();
        activity.codeInput.setText(s);
    }

    final InputCodeActivity activity;
    private final String symbols[];
}
