package com.aldeto.supai;

import android.content.DialogInterface;

final class SymbolInsertListener
    implements android.content.DialogInterface.OnClickListener
{
    SymbolInsertListener(InputCodeActivity activity, String[] symbols)
    {
        this.activity = activity;
        this.symbols = symbols;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Appends symbols[which], then trims. A space appended at the end is dropped: "AB" plus " "
        // stays "AB".
        String text = activity.codeInput.getText().append(symbols[which]).toString().trim();
        activity.codeInput.setText(text);
    }

    final InputCodeActivity activity;
    private final String symbols[];
}
