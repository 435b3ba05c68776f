/*
 * On a click, starts voice recognition on InputCodeActivity when a recognizer is present and the
 * network is connected, and shows a short toast when there is no network. Without a recognizer it
 * opens a DialogBuilder prompt whose buttons are a MarketDownloadListener and a
 * NoOpCancelListener.
 */
package com.aldeto.supai;

import android.view.View;
import android.widget.Toast;

final class VoiceInputClickListener
    implements android.view.View.OnClickListener
{
    VoiceInputClickListener(InputCodeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        if(activity.isVoiceRecognizerPresent())
        {
            // The network is only checked once a recognizer is found, so a device without one gets
            // the download prompt even when offline.
            if(activity.isNetworkConnected())
            {
                activity.startVoiceRecognition();
                return;
            } else
            {
                Toast.makeText(activity, "\u8FDE\u63A5\u4E0D\u5230\u7F51\u7EDC", Toast.LENGTH_SHORT).show();
                return;
            }
        } else
        {
            (new DialogBuilder(activity)).setTitle("\u6e29\u99a8\u63d0\u793a").setMessage("\u60a8\u7684\u624b\u673a\u6682\u4e0d\u652f\u6301\u8bed\u97f3\u8f93\u5165\u529f\u80fd,\u662f\u5426\u4e0b\u8f7d\u8bed\u97f3\u6a21\u5757?").setPositiveButton("\u7acb\u5373\u4e0b\u8f7d", new MarketDownloadListener(this)).setNegativeButton("\u7a0d\u540e\u518d\u8bf4", new NoOpCancelListener(this)).create().show();
            return;
        }
    }

    final InputCodeActivity activity;
}
