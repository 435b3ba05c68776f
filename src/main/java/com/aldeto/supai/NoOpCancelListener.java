/*
 * Negative-button handler for VoiceInputClickListener's dialog; its empty body means the click has
 * no effect beyond what the dialog itself does.
 */
package com.aldeto.supai;

import android.content.DialogInterface;

final class NoOpCancelListener
    implements android.content.DialogInterface.OnClickListener
{
    NoOpCancelListener(VoiceInputClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }

    final VoiceInputClickListener owner;
}
