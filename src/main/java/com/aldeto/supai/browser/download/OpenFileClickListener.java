/*
 * Opens a finished download when its open button is pressed. It takes the item at the stored
 * position and builds the file path from the download folder and the item's file name. It shows
 * that path in a toast, then passes the file to ExpandableListViewActivity.openFile.
 */
package com.aldeto.supai.browser.download;

import android.view.View;
import android.widget.Toast;

import com.aldeto.supai.R;
import com.aldeto.supai.browser.download.storage.FolderUtils;

import java.io.File;

final class OpenFileClickListener implements android.view.View.OnClickListener {

    private final int position;
    final DownloadListAdapter adapter;

    OpenFileClickListener(DownloadListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position is the one bound when the row was drawn; the item is read from the list at
        // click time.
        String fileName = adapter.downloads.get(position).getFileName();
        File file = new File(FolderUtils.getDownloadFolder(), fileName);
        String info = String.format(adapter.activity.getString(R.string.download_open_download),
                file.getAbsoluteFile());
        Toast.makeText(adapter.activity.getApplicationContext(), info, Toast.LENGTH_SHORT)
                .show();
        adapter.activity.openFile(file);
    }
}
