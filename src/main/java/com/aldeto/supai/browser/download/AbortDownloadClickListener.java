/*
 * Stops one download when its abort button is pressed. It marks the item aborted, shows the
 * aborted text in its row and cancels its notification. It then removes the item from the
 * DownloadManager list that backs the in-progress adapter and refreshes both adapters, so the row
 * leaves the in-progress page.
 */
package com.aldeto.supai.browser.download;

import android.view.View;
import android.widget.TextView;

import com.aldeto.supai.R;
import com.aldeto.supai.browser.download.list.DownloadItem;
import com.aldeto.supai.browser.download.manager.DownloadManager;

final class AbortDownloadClickListener implements android.view.View.OnClickListener {

    private final DownloadItem download;
    private final TextView statusView;
    final DownloadListAdapter adapter;
    
    AbortDownloadClickListener(DownloadListAdapter adapter, DownloadItem download, TextView status) {
        this.adapter = adapter;
        this.download = download;
        statusView = status;
    }

    public final void onClick(View view) {
        download.abortDownload();
        statusView.setText(String.format(adapter.context.getResources().getString(
                R.string.download_aborted), download.getFileName()));
        adapter.activity.notificationManager.cancel(download.getNotificationId());
        DownloadManager.getInstance().getDownloadList().remove(download);
        adapter.activity.inProgressAdapter.notifyDataSetChanged();
        adapter.activity.finishedAdapter.notifyDataSetChanged();
    }
}
