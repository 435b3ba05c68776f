/*
 * Dialog button handler, used by VoiceInputClickListener, that opens the market details page for
 * the voice search package. It uses a VIEW intent started from the owner's InputCodeActivity.
 */
package com.aldeto.supai;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

final class MarketDownloadListener
    implements android.content.DialogInterface.OnClickListener
{
    MarketDownloadListener(VoiceInputClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        try
        {
            Uri uri = Uri.parse("market://details?id=com.google.android.voicesearch");
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(uri);
            owner.activity.startActivity(intent);
            return;
        }
        catch(ActivityNotFoundException e)
        {
            // When no installed app handles market: URIs, startActivity throws
            // ActivityNotFoundException and a short toast is shown. The pressed button is not
            // checked.
            Toast.makeText(owner.activity, "\u8BF7\u5B89\u88C5\u5E02\u573A\u7C7B\u8F6F\u4EF6", Toast.LENGTH_SHORT).show();
        }
    }

    final VoiceInputClickListener owner;
}
